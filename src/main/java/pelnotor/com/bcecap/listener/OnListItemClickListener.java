/*
 * Single callback with the row position first and the clicked view second.
 */
package pelnotor.com.bcecap.listener;

import android.view.View;

/**
 * 列表条目点击监听
 */
public interface OnListItemClickListener {
    void onItemClickListener(int position, View v);
}
