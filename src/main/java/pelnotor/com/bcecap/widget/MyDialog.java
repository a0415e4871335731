/*
 * Shows a loading dialog with a fixed theme and layout. dialogShow and dialogDismiss check
 * isShowing first, so repeated calls from overlapping requests add nothing.
 */
package pelnotor.com.bcecap.widget;

import android.app.Dialog;
import android.content.Context;

import pelnotor.com.bcecap.R;

/**
 * 网络请求时的加载对话框
 */
public class MyDialog extends Dialog {

    public MyDialog(Context context) {
        super(context, R.style.myDialogTheme);
        setContentView(R.layout.dialog_my);
        // Taps outside do not close it; cancelling with the back key is left at the Dialog
        // default.
        setCanceledOnTouchOutside(false);
    }

    public void dialogShow() {
        if (!isShowing()) {
            show();
        }
    }

    public void dialogDismiss() {
        if (isShowing()) {
            dismiss();
        }
    }
}
