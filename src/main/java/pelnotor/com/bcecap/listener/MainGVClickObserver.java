/*
 * Implementers receive the tapped cell view and its grid index i.
 */
package pelnotor.com.bcecap.listener;

import android.view.View;

/**
 * 首页宫格点击
 */
public interface MainGVClickObserver {
    void itemGvClick(View view, int i);
}
