/*
 * Makes the sortlistview ClearEditText available under this package; both constructors pass
 * straight through, and all behavior comes from the parent class.
 */
package pelnotor.com.bcecap.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 有内容且获得焦点时右边显示清除图标，点击清空内容的输入框（同 sortlistview.ClearEditText）
 */
public class ClearEditText extends pelnotor.com.bcecap.sortlistview.ClearEditText {

    public ClearEditText(Context context) {
        super(context);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
