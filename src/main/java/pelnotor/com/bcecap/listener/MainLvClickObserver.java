/*
 * One callback carrying the tapped view and the row's position in the list.
 */
package pelnotor.com.bcecap.listener;

import android.view.View;

/**
 * 首页列表条目点击
 */
public interface MainLvClickObserver {
    void itemLvClick(View view, int pos);
}
