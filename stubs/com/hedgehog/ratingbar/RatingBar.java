// Stand-in for RatingBar of hedgehog (com.hedgehog.ratingbar), not served by Maven Central:
// a row of five stars (drawn as text, no resources); clicking the n-th star (when clickable) or setStar(n) shows n stars
// and calls onRatingChange(n).
package com.hedgehog.ratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class RatingBar extends LinearLayout {
    /**
     * Fixed at five; the library takes the star count from the layout's attributes.
     */
    private static final int STAR_COUNT = 5;
    private boolean mClickable = true;
    private OnRatingChangeListener onRatingChangeListener;

    public interface OnRatingChangeListener {

        void onRatingChange(float RatingCount);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < STAR_COUNT; i++) {
            final int count = i + 1;
            TextView star = new TextView(context);
            star.setTextSize(18);
            star.setTextColor(0xFFFFB400);
            star.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mClickable) {
                        setStar(count);
                    }
                }
            });
            addView(star);
        }
        showStars(0);
    }

    public void setmClickable(boolean clickable) {
        mClickable = clickable;
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        onRatingChangeListener = listener;
    }

    public void setStar(float starCount) {
        // Rounds to whole stars, so 3.5 shows four; the library can show a half star when half
        // stars are enabled.
        showStars(Math.round(starCount));
        if (onRatingChangeListener != null) {
            onRatingChangeListener.onRatingChange(starCount);
        }
    }

    private void showStars(int count) {
        for (int i = 0; i < STAR_COUNT; i++) {
            ((TextView) getChildAt(i)).setText(i < count ? "★" : "☆");
        }
    }
}
