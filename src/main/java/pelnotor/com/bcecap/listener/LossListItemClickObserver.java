/*
 * Implementers receive the tapped row view and its list position.
 */
package pelnotor.com.bcecap.listener;

import android.view.View;

/**
 * 定损单列表条目点击
 */
public interface LossListItemClickObserver {
    void itemLossListClick(View view, int pos);
}
