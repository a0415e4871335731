/*
 * Popup offering invoice types. Its two text options send their clicks to the caller's listener.
 * Tapping the outside view, or releasing a touch above the item_invoice_bg panel, closes it. The
 * second option is shown only when isVat is 2.
 */
package pelnotor.com.bcecap.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import pelnotor.com.bcecap.R;

public class PayInvoiceTypePopWin extends PopupWindow {
    Context context;
    private View view;
    TextView papaer;
    TextView zpzz;
    int isVat;
    View outside;

    public PayInvoiceTypePopWin(Context context, View.OnClickListener itemsetonClick, int isVat) {
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.item_invoice_type, null);
        this.isVat = isVat;
        papaer = (TextView) view.findViewById(R.id.invoice_type_paper);
        outside = view.findViewById(R.id.outside);
        zpzz = (TextView) view.findViewById(R.id.invoice_type_zpzz);
        papaer.setClickable(true);
        zpzz.setClickable(true);
        outside.setClickable(true);
        outside.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        papaer.setOnClickListener(itemsetonClick);
        zpzz.setOnClickListener(itemsetonClick);
        // Any other isVat value, including 0 or a negative number, hides the second option.
        if (isVat == 2) {
            zpzz.setVisibility(View.VISIBLE);
        } else {
            zpzz.setVisibility(View.GONE);
        }
        // The popup does not close itself on outside touches, so it closes only through the
        // outside view or the touch listener below.
        setOutsideTouchable(false);
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Compares the release point with the panel's top: with a top of 600, releasing at
                // y 400 closes the popup, while releasing at 700 keeps it open.
                int height = view.findViewById(R.id.item_invoice_bg).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                // Returns true so every touch on the root view is consumed here.
                return true;
            }
        });
        setContentView(view);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
    }
}
