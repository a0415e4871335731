/*
 * Shows a full-screen popup whose image, loaded by Glide from the given URL, forwards taps to the
 * caller's listener. A close button and a touch released above the content panel both dismiss it.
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

import com.bumptech.glide.Glide;

/**
 * 支付完成后领取红包（优惠券）的弹窗，点击图片领取
 */
public class GoOnPayRedBagPopWin extends PopupWindow {

    private View view;
    private ImageView img;
    Context context;

    public GoOnPayRedBagPopWin(Context context, String imgUrl, View.OnClickListener itemsetonClick) {
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.pop_go_on_pay_red_bag, null);
        img = (ImageView) view.findViewById(R.id.gopay_redbag_img);
        // Glide loads asynchronously, so the image may appear after the popup is already on
        // screen.
        Glide.with(context).load(imgUrl).into(img);
        img.setClickable(true);
        img.setOnClickListener(itemsetonClick);
        view.findViewById(R.id.gopay_redbag_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Outside touches only count beyond the window's bounds, and this window fills the screen,
        // so closing from the empty area is handled by the touch listener below.
        this.setOutsideTouchable(true);
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // getTop is read on each event, after layout, and is relative to the panel's
                // parent. An ACTION_UP above that line closes the popup. Returning true consumes
                // every touch that reaches the root.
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
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体可聚焦
        this.setFocusable(true);
    }
}
