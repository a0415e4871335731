/*
 * A bottom popup offering camera and gallery choices, both forwarded to the caller's listener,
 * plus a cancel button that dismisses it here. A touch released above the panel also dismisses it.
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
 * 拍照识别VIN / 从相册选择 的底部弹窗
 */
public class TakePhotoPopWin extends PopupWindow {

    private View view;
    private Context mContext;

    public TakePhotoPopWin(Context context, View.OnClickListener itemsetonClick) {
        mContext = context;
        view = LayoutInflater.from(context).inflate(R.layout.pop_take_photo, null);
        // The caller tells the two choices apart by view id. The popup stays open after either is
        // tapped unless that listener dismisses it.
        View camera = view.findViewById(R.id.bottom_camera);
        View photo = view.findViewById(R.id.bottom_photo);
        camera.setOnClickListener(itemsetonClick);
        photo.setOnClickListener(itemsetonClick);
        view.findViewById(R.id.bottom_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        this.setOutsideTouchable(true);
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // An ACTION_UP whose y is above the panel's top, as reported relative to its
                // parent, closes the popup; returning true consumes touches that reach the root.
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
