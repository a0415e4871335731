/*
 * A full-screen popup asking to confirm a deletion. The yes button only runs the caller's
 * listener, so the caller must dismiss the popup itself. The no button, or a release above the
 * pop_layout panel, dismisses it.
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
 * 删除增票资质的确认弹窗
 */
public class ZpzzDeletePopWin extends PopupWindow {

    private View view;
    Context context;

    public ZpzzDeletePopWin(Context context, View.OnClickListener itemsetonClick) {
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.pop_zpzz_delete, null);
        view.findViewById(R.id.zpzz_pop_yes).setOnClickListener(itemsetonClick);
        view.findViewById(R.id.zpzz_pop_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        this.setOutsideTouchable(true);
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The panel's top is read on every touch. An ACTION_UP above it dismisses the
                // popup, and other touches that reach the root view are consumed without effect.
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
