/*
 * Implementers receive the tapped view and its list position for each of four row actions.
 */
package pelnotor.com.bcecap.listener;

import android.view.View;

/**
 * 定损单详情配件列表的点击（条目、减、加、删除）
 */
public interface LossDetailListItemClickObserver {
    void itemLossListClick(View view, int pos);

    void itemLossListSubClick(View view, int pos);

    void itemLossListAddClick(View view, int pos);

    void itemLossListDelClick(View view, int pos);
}
