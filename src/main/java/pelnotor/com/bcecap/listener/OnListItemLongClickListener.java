/*
 * Like OnListItemClickListener but for long presses; the position again comes before the view.
 */
package pelnotor.com.bcecap.listener;

import android.view.View;

/**
 * 列表条目长按监听
 */
public interface OnListItemLongClickListener {
    void onItemLongClickListener(int position, View v);
}
