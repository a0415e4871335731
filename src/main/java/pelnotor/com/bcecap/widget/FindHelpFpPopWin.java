/*
 * Keeps a need-invoice flag, true by default, and styles the two option buttons to match it. The
 * option and confirm clicks go to the caller's listener, which must call NeedFp or NoFp to change
 * the flag and styles, since the class never does so itself. The skip button and a release above
 * the content only dismiss, leaving the flag unchanged. getInovice reads the flag back.
 */
package pelnotor.com.bcecap.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import pelnotor.com.bcecap.R;

/**
 * 功能描述：提交找货页面的请发票dialog
 */

public class FindHelpFpPopWin extends PopupWindow {

    private View view;
    private TextView tvPass,tvFpNeed,tvFpNo,tvSure;
    Context context;
    /**
     * The field is public, so callers can assign it directly, but a direct assignment leaves the
     * button styles unchanged.
     */
    public boolean isNeedInvoice=true;

    public FindHelpFpPopWin(Context context, View.OnClickListener itemsetonClick) {
        this.context=context;
        view = LayoutInflater.from(context).inflate(R.layout.popup_findhelp_fp, null);
        tvPass = (TextView) view.findViewById(R.id.findhelp_pass);
        tvFpNeed = (TextView) view.findViewById(R.id.findhelp_fp_1);
        tvFpNo = (TextView) view.findViewById(R.id.findhelp_fp_2);
        tvSure= (TextView) view.findViewById(R.id.findhelp_pop_sure);

        tvPass.setClickable(true);
        tvFpNeed.setClickable(true);
        tvFpNo.setClickable(true);
        tvSure.setClickable(true);

        // Confirm also goes to the caller's listener, and this class does not dismiss on confirm.
        tvFpNeed.setOnClickListener(itemsetonClick);
        tvFpNo.setOnClickListener(itemsetonClick);
        tvSure.setOnClickListener(itemsetonClick);

        //默认 点击跳过  需要发票
        tvPass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        this.setOutsideTouchable(true);

        // A release above the top of ll_pop_findhelp dismisses, and every event that reaches the
        // root is consumed.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int height = view.findViewById(R.id.ll_pop_findhelp).getTop();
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
     * Returns true until NoFp is called or the field is set to false.
     */
    public boolean getInovice(){
            return isNeedInvoice;
    }

    //默认 点击跳过  需要发票

    public void NeedFp(){
        // Sets the flag to true. The need button gets the highlight text colour and the
        // item_fp_need background, and the other button reverts to the plain colour and
        // saas_list_bg.
        isNeedInvoice=true;
        tvFpNeed.setTextColor(Color.parseColor("#5882FF"));
        tvFpNeed.setBackgroundResource(R.drawable.item_fp_need);

        tvFpNo.setTextColor(Color.parseColor("#444E62"));
        tvFpNo.setBackgroundResource(R.drawable.saas_list_bg);
    }

    public void NoFp(){
        // Mirror of NeedFp: clears the flag and moves the highlight to the no-invoice button.
        isNeedInvoice=false;
        tvFpNo.setTextColor(Color.parseColor("#5882FF"));
        tvFpNo.setBackgroundResource(R.drawable.item_fp_need);

        tvFpNeed.setTextColor(Color.parseColor("#444E62"));
        tvFpNeed.setBackgroundResource(R.drawable.saas_list_bg);
    }
}
