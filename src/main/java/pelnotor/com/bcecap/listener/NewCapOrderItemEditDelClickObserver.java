/*
 * Single callback given the clicked delete view and the row position.
 */
package pelnotor.com.bcecap.listener;

import android.view.View;

/**
 * 报价单编辑列表的删除点击
 */
public interface NewCapOrderItemEditDelClickObserver {
    void itemOrderEditDelClick(View view, int pos);
}
