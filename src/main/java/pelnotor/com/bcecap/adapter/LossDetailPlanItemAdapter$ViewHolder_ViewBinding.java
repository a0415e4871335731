/*
 * Wires the four TextViews of a plan-row holder to views looked up by id in the row view, and
 * undoes that wiring on unbind. The constructor must run first. unbind clears the holder's fields
 * and then the stored target, so each binding can be released only once.
 */
package pelnotor.com.bcecap.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import pelnotor.com.bcecap.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LossDetailPlanItemAdapter$ViewHolder_ViewBinding<T extends LossDetailPlanItemAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public LossDetailPlanItemAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required: a missing id, or a view of another type, ends in an exception whose
    // message names the field in the quoted text.
    target.tvLossDetailPlanPlan = Utils.findRequiredViewAsType(source, R.id.tv_loss_detail_plan_plan, "field 'tvLossDetailPlanPlan'", TextView.class);
    target.tvLossDetailPlanLr = Utils.findRequiredViewAsType(source, R.id.tv_loss_detail_plan_lr, "field 'tvLossDetailPlanLr'", TextView.class);
    target.tvLossDetailPlanDs = Utils.findRequiredViewAsType(source, R.id.tv_loss_detail_plan_ds, "field 'tvLossDetailPlanDs'", TextView.class);
    target.tvLossDetailPlanStatus = Utils.findRequiredViewAsType(source, R.id.tv_loss_detail_plan_status, "field 'tvLossDetailPlanStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of this method, so a second unbind lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvLossDetailPlanPlan = null;
    target.tvLossDetailPlanLr = null;
    target.tvLossDetailPlanDs = null;
    target.tvLossDetailPlanStatus = null;

    this.target = null;
  }
}
