/*
 * Three callbacks, one per row button, each given the clicked view and the row position.
 */
package pelnotor.com.bcecap.listener;

import android.view.View;

/**
 * 报价单条目点击（报价、选择、删除）
 */
public interface NewCapOrderItemClickObserver {
    void itemOrderBjClick(View view, int pos);

    void itemOrderSelectClick(View view, int pos);

    void itemOrderDelClick(View view, int pos);
}
