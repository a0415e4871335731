/*
 * Binds each view field of the order-detail row holder to its child view in a row layout, and
 * clears those fields again on unbind. The constructor stores the holder as target and fills all
 * thirteen fields by id. unbind nulls the same thirteen fields and then the target, so a second
 * unbind finds no target and throws.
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

/**
 * ButterKnife.bind(holder, view) finds this class by its name, which is the holder class name plus
 * "_ViewBinding", and runs its constructor.
 */
public class NewCapOrderDetailAdapter$ViewHolder_ViewBinding<T extends NewCapOrderDetailAdapter.ViewHolder> implements Unbinder {
  /**
   * The holder being filled; it is null once unbind has run, which marks this binding as spent.
   */
  protected T target;

  @UiThread
  public NewCapOrderDetailAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup searches source for the id and casts the view to the given class. If the id is
    // missing or the view has another type, it fails with an exception whose message includes the
    // quoted field description.
    target.orderMNum = Utils.findRequiredViewAsType(source, R.id.order_m_num, "field 'orderMNum'", TextView.class);
    target.orderPartName = Utils.findRequiredViewAsType(source, R.id.order_part_name, "field 'orderPartName'", TextView.class);
    target.orderPartNum = Utils.findRequiredViewAsType(source, R.id.order_part_num, "field 'orderPartNum'", TextView.class);
    target.orderIvZhigong = Utils.findRequiredViewAsType(source, R.id.order_iv_zhigong, "field 'orderIvZhigong'", ImageView.class);
    target.orderPartOrg = Utils.findRequiredViewAsType(source, R.id.order_part_org, "field 'orderPartOrg'", TextView.class);
    target.orderPartFac = Utils.findRequiredViewAsType(source, R.id.order_part_fac, "field 'orderPartFac'", TextView.class);
    target.orderPartNeed = Utils.findRequiredViewAsType(source, R.id.order_part_need, "field 'orderPartNeed'", TextView.class);
    target.orderPartCgP = Utils.findRequiredViewAsType(source, R.id.order_part_cg_p, "field 'orderPartCgP'", TextView.class);
    target.orderPartXsP = Utils.findRequiredViewAsType(source, R.id.order_part_xs_p, "field 'orderPartXsP'", TextView.class);
    target.orderPartFunBj = Utils.findRequiredViewAsType(source, R.id.order_part_fun_bj, "field 'orderPartFunBj'", TextView.class);
    target.orderPartDel = Utils.findRequiredViewAsType(source, R.id.order_part_del, "field 'orderPartDel'", TextView.class);
    target.lay = Utils.findRequiredViewAsType(source, R.id.lay, "field 'lay'", LinearLayout.class);
    target.layZg = Utils.findRequiredViewAsType(source, R.id.lay_zg, "field 'layZg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run once for this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.orderMNum = null;
    target.orderPartName = null;
    target.orderPartNum = null;
    target.orderIvZhigong = null;
    target.orderPartOrg = null;
    target.orderPartFac = null;
    target.orderPartNeed = null;
    target.orderPartCgP = null;
    target.orderPartXsP = null;
    target.orderPartFunBj = null;
    target.orderPartDel = null;
    target.lay = null;
    target.layZg = null;

    // Cleared last so that any repeat call hits the guard above.
    this.target = null;
  }
}
