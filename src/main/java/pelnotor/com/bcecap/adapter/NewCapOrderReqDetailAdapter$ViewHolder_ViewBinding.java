/*
 * Binds the ten view fields of the request-detail row holder to child views by id and clears them
 * again. The constructor stores the holder and fills each field. unbind nulls the same ten fields
 * and then the target, so only the first unbind succeeds and a later call throws.
 */
package pelnotor.com.bcecap.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import pelnotor.com.bcecap.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * ButterKnife.bind locates this class through its name, which is the holder class name plus
 * "_ViewBinding".
 */
public class NewCapOrderReqDetailAdapter$ViewHolder_ViewBinding<T extends NewCapOrderReqDetailAdapter.ViewHolder> implements Unbinder {
  /**
   * The holder being filled; it is null once unbind has cleared the binding.
   */
  protected T target;

  @UiThread
  public NewCapOrderReqDetailAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup fail with an exception that
    // includes the quoted field description.
    target.orderMNum = Utils.findRequiredViewAsType(source, R.id.order_m_num, "field 'orderMNum'", TextView.class);
    target.orderPartName = Utils.findRequiredViewAsType(source, R.id.order_part_name, "field 'orderPartName'", TextView.class);
    target.orderPartNum = Utils.findRequiredViewAsType(source, R.id.order_part_num, "field 'orderPartNum'", TextView.class);
    target.orderPartOrg = Utils.findRequiredViewAsType(source, R.id.order_part_org, "field 'orderPartOrg'", TextView.class);
    target.orderPartFac = Utils.findRequiredViewAsType(source, R.id.order_part_fac, "field 'orderPartFac'", TextView.class);
    target.orderPartNeed = Utils.findRequiredViewAsType(source, R.id.order_part_need, "field 'orderPartNeed'", TextView.class);
    target.orderPartCgP = Utils.findRequiredViewAsType(source, R.id.order_part_cg_p, "field 'orderPartCgP'", TextView.class);
    target.orderPartXsP = Utils.findRequiredViewAsType(source, R.id.order_part_xs_p, "field 'orderPartXsP'", TextView.class);
    target.orderPartFunBj = Utils.findRequiredViewAsType(source, R.id.order_part_fun_bj, "field 'orderPartFunBj'", TextView.class);
    target.orderPartDel = Utils.findRequiredViewAsType(source, R.id.order_part_del, "field 'orderPartDel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.orderMNum = null;
    target.orderPartName = null;
    target.orderPartNum = null;
    target.orderPartOrg = null;
    target.orderPartFac = null;
    target.orderPartNeed = null;
    target.orderPartCgP = null;
    target.orderPartXsP = null;
    target.orderPartFunBj = null;
    target.orderPartDel = null;

    // Nulling the target last arms the guard above for any repeat call.
    this.target = null;
  }
}
