/*
 * Wires the vehicle-detail activity's nine view fields to views in an inflated layout, and clears
 * them again on unbind. The constructor fills the fields by id, and unbind nulls them and the
 * stored target, so a binding can be unbound only once.
 */
package pelnotor.com.bcecap.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import pelnotor.com.bcecap.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * The type parameter accepts the detail activity or any subclass of it. The target is held from
 * construction until unbind.
 */
public class CartypeDetailActivity_ViewBinding<T extends CartypeDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CartypeDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class. The quoted field name goes into that error message.
    target.title_back = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'title_back'", LinearLayout.class);
    target.tvBrand = Utils.findRequiredViewAsType(source, R.id.cartype_detail_brand, "field 'tvBrand'", TextView.class);
    target.tvGroup = Utils.findRequiredViewAsType(source, R.id.cartype_detail_group, "field 'tvGroup'", TextView.class);
    target.tvPl = Utils.findRequiredViewAsType(source, R.id.cartype_detail_pl, "field 'tvPl'", TextView.class);
    target.tvBox = Utils.findRequiredViewAsType(source, R.id.cartype_detail_box, "field 'tvBox'", TextView.class);
    target.tvFdj = Utils.findRequiredViewAsType(source, R.id.cartype_detail_fdj, "field 'tvFdj'", TextView.class);
    target.tvVin = Utils.findRequiredViewAsType(source, R.id.cartype_detail_vin, "field 'tvVin'", TextView.class);
    target.tvGgh = Utils.findRequiredViewAsType(source, R.id.cartype_detail_ggh, "field 'tvGgh'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.cartype_detail_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing each field drops the activity's references to the views so they can be released.
    target.title_back = null;
    target.tvBrand = null;
    target.tvGroup = null;
    target.tvPl = null;
    target.tvBox = null;
    target.tvFdj = null;
    target.tvVin = null;
    target.tvGgh = null;
    target.tvTime = null;

    this.target = null;
  }
}
