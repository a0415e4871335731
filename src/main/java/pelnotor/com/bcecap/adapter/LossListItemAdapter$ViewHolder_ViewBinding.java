/*
 * Binds the nine views of a loss-list row holder by id lookup in the row view, and releases them
 * on unbind. These are seven TextViews, one ImageView and the clickable RelativeLayout.
 * Construction fills every field before the adapter touches them. unbind nulls them all and then
 * its own target, which makes it single-use.
 */
package pelnotor.com.bcecap.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import pelnotor.com.bcecap.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LossListItemAdapter$ViewHolder_ViewBinding<T extends LossListItemAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public LossListItemAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id, or a view whose type doesn't match the field, throws with the quoted field
    // text in the message.
    target.tvLossItemBah = Utils.findRequiredViewAsType(source, R.id.tv_loss_item_bah, "field 'tvLossItemBah'", TextView.class);
    target.tvLossItemCx = Utils.findRequiredViewAsType(source, R.id.tv_loss_item_cx, "field 'tvLossItemCx'", TextView.class);
    target.tvLossItemVin = Utils.findRequiredViewAsType(source, R.id.tv_loss_item_vin, "field 'tvLossItemVin'", TextView.class);
    target.tvLossItemCompany = Utils.findRequiredViewAsType(source, R.id.tv_loss_item_company, "field 'tvLossItemCompany'", TextView.class);
    target.tvLossItemDate = Utils.findRequiredViewAsType(source, R.id.tv_loss_item_date, "field 'tvLossItemDate'", TextView.class);
    target.tvLossItemBx = Utils.findRequiredViewAsType(source, R.id.tv_loss_item_bx, "field 'tvLossItemBx'", TextView.class);
    target.tvLossItemSummary = Utils.findRequiredViewAsType(source, R.id.tv_loss_item_summary, "field 'tvLossItemSummary'", TextView.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    // layItem is the view the adapter tags with the row position and attaches its click listener
    // to.
    target.layItem = Utils.findRequiredViewAsType(source, R.id.lay_item, "field 'layItem'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Reached on a second unbind, since the end of this method nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvLossItemBah = null;
    target.tvLossItemCx = null;
    target.tvLossItemVin = null;
    target.tvLossItemCompany = null;
    target.tvLossItemDate = null;
    target.tvLossItemBx = null;
    target.tvLossItemSummary = null;
    target.ivStatus = null;
    target.layItem = null;

    this.target = null;
  }
}
