/*
 * Implementers receive the tapped part-name view and its grid position.
 */
package pelnotor.com.bcecap.listener;

import android.view.View;

/**
 * 定损单配件宫格的配件名点击
 */
public interface LossGvItemClickObserver {
    void itemLossPartNameClick(View view, int pos);
}
