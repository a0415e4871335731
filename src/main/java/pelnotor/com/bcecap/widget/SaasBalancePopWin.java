/*
 * A bottom sheet for settling a work order. The four payment rows, the confirm button and the
 * close button all report to one caller listener, which tells them apart by view id. setSelectType
 * redraws the check marks to match a choice. The popup never changes the selection by itself; the
 * marks change only through setSelectType.
 */
package pelnotor.com.bcecap.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.ImageView;

import pelnotor.com.bcecap.R;

/**
 * SaaS工单结算：选择收款方式（现金/微信/支付宝/刷卡）并确认收款的底部弹窗
 */
public class SaasBalancePopWin extends PopupWindow {

    private View view;
    Context context;
    ImageView ivMoney, ivWx, ivZfb, ivCard;

    public SaasBalancePopWin(Context context, View.OnClickListener itemsetonClick) {
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.pop_saas_balance, null);
        ivMoney = (ImageView) view.findViewById(R.id.saas_iv_money);
        ivWx = (ImageView) view.findViewById(R.id.saas_iv_wx);
        ivZfb = (ImageView) view.findViewById(R.id.saas_iv_zfb);
        ivCard = (ImageView) view.findViewById(R.id.saas_iv_card);
        // Close is in this list as well, so closing goes through the caller's listener rather than
        // dismissing here. A touch released above the panel still dismisses directly.
        int[] ids = {R.id.saas_ll_money, R.id.saas_ll_wx, R.id.saas_ll_zfb, R.id.saas_ll_card, R.id.saas_sure, R.id.saas_balance_close};
        for (int id : ids) {
            view.findViewById(id).setOnClickListener(itemsetonClick);
        }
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

    /**
     * 选中的收款方式打勾
     */
    public void setSelectType(String selectType) {
        // Each icon is on only when selectType exactly equals its label, so at most one is marked;
        // null or any other string turns all four off.
        ivMoney.setImageResource("现金".equals(selectType) ? R.mipmap.cycle_select_on : R.mipmap.cycle_select_off);
        ivWx.setImageResource("微信".equals(selectType) ? R.mipmap.cycle_select_on : R.mipmap.cycle_select_off);
        ivZfb.setImageResource("支付宝".equals(selectType) ? R.mipmap.cycle_select_on : R.mipmap.cycle_select_off);
        ivCard.setImageResource("刷卡".equals(selectType) ? R.mipmap.cycle_select_on : R.mipmap.cycle_select_off);
    }
}
