/*
 * Connects the fields of LossDetailListItemAdapter.ViewHolder to the views of one inflated
 * item_loss_detail_list row, and later releases them. The constructor looks up every id in the
 * given row view and stores each result in the holder. Later, unbind sets the same fields to null
 * and forgets the holder, so the two must run in that order and unbind only once. ButterKnife.bind
 * in the holder finds this class by the holder's binary name followed by "_ViewBinding", so
 * renaming either class breaks that lookup.
 */
package pelnotor.com.bcecap.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import pelnotor.com.bcecap.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LossDetailListItemAdapter$ViewHolder_ViewBinding<T extends LossDetailListItemAdapter.ViewHolder> implements Unbinder {
  /**
   * The holder whose fields are filled. It becomes null once unbind has run, which is how a second
   * unbind is detected.
   */
  protected T target;

  @UiThread
  public LossDetailListItemAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the quoted field if the id is missing
    // from the row or the view is not of the requested class. The row layout must therefore
    // contain every one of these ids.
    target.itemTvNum = Utils.findRequiredViewAsType(source, R.id.item_tv_num, "field 'itemTvNum'", TextView.class);
    target.itemTvName = Utils.findRequiredViewAsType(source, R.id.item_tv_name, "field 'itemTvName'", TextView.class);
    target.itemTvCenterLeftName = Utils.findRequiredViewAsType(source, R.id.item_tv_center_left_name, "field 'itemTvCenterLeftName'", TextView.class);
    target.itemTvCenterRightName = Utils.findRequiredViewAsType(source, R.id.item_tv_center_right_name, "field 'itemTvCenterRightName'", TextView.class);
    target.itemTvPartNum = Utils.findRequiredViewAsType(source, R.id.item_tv_part_num, "field 'itemTvPartNum'", TextView.class);
    target.itemTvPartMoney = Utils.findRequiredViewAsType(source, R.id.item_tv_part_money, "field 'itemTvPartMoney'", TextView.class);
    target.layUp = Utils.findRequiredViewAsType(source, R.id.lay_up, "field 'layUp'", LinearLayout.class);
    target.itemTvNumShow = Utils.findRequiredViewAsType(source, R.id.item_tv_num_show, "field 'itemTvNumShow'", TextView.class);
    target.itemTvNameShow = Utils.findRequiredViewAsType(source, R.id.item_tv_name_show, "field 'itemTvNameShow'", TextView.class);
    target.ivDel = Utils.findRequiredViewAsType(source, R.id.iv_del, "field 'ivDel'", ImageView.class);
    target.tvOe4s = Utils.findRequiredViewAsType(source, R.id.tv_oe_4s, "field 'tvOe4s'", TextView.class);
    target.itemTvCenterLeftNameShow = Utils.findRequiredViewAsType(source, R.id.item_tv_center_left_name_show, "field 'itemTvCenterLeftNameShow'", TextView.class);
    target.itemTvCenterRightNameShow = Utils.findRequiredViewAsType(source, R.id.item_tv_center_right_name_show, "field 'itemTvCenterRightNameShow'", TextView.class);
    target.tvSub = Utils.findRequiredViewAsType(source, R.id.tv_sub, "field 'tvSub'", TextView.class);
    // The two divider fields are declared as plain View, so they use the untyped lookup with no
    // cast.
    target.vS2aLeft = Utils.findRequiredView(source, R.id.v_s2a_left, "field 'vS2aLeft'");
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.vS2aRight = Utils.findRequiredView(source, R.id.v_s2a_right, "field 'vS2aRight'");
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
    target.layS2a = Utils.findRequiredViewAsType(source, R.id.lay_s2a, "field 'layS2a'", LinearLayout.class);
    target.tvLossItemSummary = Utils.findRequiredViewAsType(source, R.id.tv_loss_item_summary, "field 'tvLossItemSummary'", TextView.class);
    target.tvLossItemSummary2 = Utils.findRequiredViewAsType(source, R.id.tv_loss_item_summary2, "field 'tvLossItemSummary2'", TextView.class);
    target.layDown = Utils.findRequiredViewAsType(source, R.id.lay_down, "field 'layDown'", LinearLayout.class);
    target.ivCgStatus = Utils.findRequiredViewAsType(source, R.id.iv_cg_status, "field 'ivCgStatus'", ImageView.class);
    target.tvCgStatus = Utils.findRequiredViewAsType(source, R.id.tv_cg_status, "field 'tvCgStatus'", TextView.class);
    target.tvGoodType = Utils.findRequiredViewAsType(source, R.id.tv_good_type, "field 'tvGoodType'", TextView.class);
  }

  /**
   * Subclasses that override unbind must call this version, or the fields cleared here stay set.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds the target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing every field stops the holder from keeping references to the views of a row that is
    // no longer bound. The order matches the constructor's lookups.
    target.itemTvNum = null;
    target.itemTvName = null;
    target.itemTvCenterLeftName = null;
    target.itemTvCenterRightName = null;
    target.itemTvPartNum = null;
    target.itemTvPartMoney = null;
    target.layUp = null;
    target.itemTvNumShow = null;
    target.itemTvNameShow = null;
    target.ivDel = null;
    target.tvOe4s = null;
    target.itemTvCenterLeftNameShow = null;
    target.itemTvCenterRightNameShow = null;
    target.tvSub = null;
    target.vS2aLeft = null;
    target.tvCount = null;
    target.vS2aRight = null;
    target.tvAdd = null;
    target.layS2a = null;
    target.tvLossItemSummary = null;
    target.tvLossItemSummary2 = null;
    target.layDown = null;
    target.ivCgStatus = null;
    target.tvCgStatus = null;
    target.tvGoodType = null;

    // The target is dropped last, so the check above fails on any later call.
    this.target = null;
  }
}
