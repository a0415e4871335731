/*
 * A bottom popup shown after payment is received. Its single close button reports to the caller's
 * listener, and a touch released above the panel dismisses it directly.
 */
package pelnotor.com.bcecap.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import pelnotor.com.bcecap.R;

/**
 * SaaS工单收款成功的底部弹窗
 */
public class SaasBalanceSurePopWin extends PopupWindow {

    private View view;
    Context context;

    public SaasBalanceSurePopWin(Context context, View.OnClickListener itemsetonClick) {
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.pop_saas_balance_sure, null);
        // This button has no dismiss of its own; the popup closes from it only if the caller's
        // listener calls dismiss.
        view.findViewById(R.id.saas_balance_sure_close).setOnClickListener(itemsetonClick);
        this.setOutsideTouchable(true);
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int height = view.findViewById(R.id.pop_layout).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                return true;
            }
        });
        this.setContentView(view);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体可聚焦
        this.setFocusable(true);
        // 设置弹出窗体动画效果
        this.setAnimationStyle(R.style.take_photo_anim);
    }
}
