/*
 * Small fixed-size popup with three tappable rows. All three send their clicks to one caller
 * listener, which must tell them apart by view id. The size is 170 by 120 dp, converted to pixels
 * through UiUtil.
 */
package pelnotor.com.bcecap.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.utils.UiUtil;

public class ToMainPopWin extends PopupWindow {
    Context context;
    private View view;
    LinearLayout main_bg;
    LinearLayout msg_bg;
    LinearLayout error_bg;

    public ToMainPopWin(Context context, View.OnClickListener itemsetonClick) {
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.item_pop_tomain, null);
        main_bg = (LinearLayout) view.findViewById(R.id.tomain_main_bg);
        msg_bg = (LinearLayout) view.findViewById(R.id.tomain_msg_bg);
        error_bg= (LinearLayout) view.findViewById(R.id.tomain_error_bg);
        main_bg.setClickable(true);
        msg_bg.setClickable(true);
        error_bg.setClickable(true);
        main_bg.setOnClickListener(itemsetonClick);
        msg_bg.setOnClickListener(itemsetonClick);
        error_bg.setOnClickListener(itemsetonClick);
        // Outside touches are marked as handled by the popup, but it is not made focusable here.
        setOutsideTouchable(true);
        setContentView(view);
        // Height and width are fixed, not wrap-content, so content larger than 120 by 170 dp is
        // cut off.
        setHeight(UiUtil.dip2px(120));
        setWidth(UiUtil.dip2px(170));
    }
}
