/*
 * Shows a full-screen advertising popup whose image Glide loads asynchronously from the given URL.
 * Taps on the image go to the caller's listener. The close icon dismisses the popup, and so does a
 * release above the content block.
 */
package pelnotor.com.bcecap.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import pelnotor.com.bcecap.R;

import com.bumptech.glide.Glide;

public class AdvertPopWin extends PopupWindow {

    private View view;
    private RoundImageView imgBg;
    private ImageView close;
    Context context;
    String imgUrl;
    String url,title;
    /**
     * The listener is the caller's only hook for image taps, and this class does not dismiss on
     * them, so the listener must close the popup if that is wanted.
     */
    public AdvertPopWin(Context context, String imgUrl,View.OnClickListener itemsetonClick) {
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.item_adver_pop, null);
        imgBg = (RoundImageView) view.findViewById(R.id.advert_pop_img);
        close= (ImageView)view.findViewById(R.id.advert_pop_close);

        this.imgUrl=imgUrl;

        close.setClickable(true);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                        dismiss();
            }
        });
        Glide.with(context).load(imgUrl).into(imgBg);
        imgBg.setClickable(true);
        imgBg.setOnClickListener(itemsetonClick);
        // 设置弹出窗体外部可触摸
        this.setOutsideTouchable(true);

        // A release is compared with the top of ll_advert_pop: with that top at 400 px, a release
        // at y = 250 dismisses and one at y = 500 does not. Returning true consumes every event
        // that reaches the root view.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int height = view.findViewById(R.id.ll_advert_pop).getTop();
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
        // 设置弹出窗体动画效果
        this.setAnimationStyle(R.style.take_photo_anim);
    }
}
