/*
 * Builds a reusable title bar by inflating the header_bar layout into this horizontal LinearLayout
 * and keeping references to four of its child views. Tapping the left area finishes the hosting
 * Activity. The title is set as text. The right side offers a text and an image button; each
 * setter fills its view and makes it visible, and each click setter forwards taps to an
 * OnCustonClickListener supplied by the page.
 */
package pelnotor.com.bcecap.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import pelnotor.com.bcecap.R;

/**
 * 标题栏：左边返回（默认关闭当前Activity），中间标题，右边文字或图片按钮
 */
public class HeaderBar extends LinearLayout {

    private LinearLayout top_left_bg;
    private TextView top_title;
    private TextView top_right_text;
    private ImageButton top_right_btn;

    public HeaderBar(Context context) {
        this(context, null);
    }

    public HeaderBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Inflating with attachToRoot true adds the layout's views as children of this bar, so the
        // findViewById calls below only work after this line.
        LayoutInflater.from(context).inflate(R.layout.header_bar, this, true);
        top_left_bg = (LinearLayout) findViewById(R.id.header_bar_left);
        top_title = (TextView) findViewById(R.id.header_bar_title);
        top_right_text = (TextView) findViewById(R.id.header_bar_right_text);
        top_right_btn = (ImageButton) findViewById(R.id.header_bar_right_btn);
        top_left_bg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an Activity context can be finished; with any other context, such as an
                // application context, the tap does nothing.
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                }
            }
        });
    }

    public void setTitle(String title) {
        top_title.setText(title);
    }

    /**
     * 隐藏左边的返回
     */
    public void hiddenLeft(boolean hidden) {
        // INVISIBLE rather than GONE means the hidden area still takes up its space in the layout.
        top_left_bg.setVisibility(hidden ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * 右边文字及字号(sp)
     */
    public void setRightTextSize(String text, float size) {
        top_right_text.setText(text);
        // The size is read as scaled pixels, so 16 matches 16sp in XML and follows the user's font
        // scale setting.
        top_right_text.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        top_right_text.setVisibility(View.VISIBLE);
    }

    public void setOnRightTextClickListsner(final OnCustonClickListener listener) {
        top_right_text.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener passed to the setter is called on every click, so it must not be
                // null; calling the setter again replaces it.
                listener.customClick(v);
            }
        });
    }

    public void setRightBtnSrc(int resId) {
        top_right_btn.setImageResource(resId);
        top_right_btn.setVisibility(View.VISIBLE);
    }

    public void setOnRightBtnClickListener(final OnCustonClickListener listener) {
        top_right_btn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.customClick(v);
            }
        });
    }

    /**
     * Gives callers direct access to the right image button for changes the setters do not cover.
     */
    public ImageButton getTop_right_btn() {
        return top_right_btn;
    }

    public interface OnCustonClickListener {
        void customClick(View v);
    }
}
