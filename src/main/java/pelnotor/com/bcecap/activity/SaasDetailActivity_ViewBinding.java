/*
 * Connects the activity's annotated view fields to views in the inflated layout and later releases
 * them. The constructor looks up each id in source, checks that the view is present and of the
 * expected class, and stores it on target. The quoted field name goes into the error reported when
 * a lookup fails. unbind reverses this by nulling every field and then the stored target.
 */
package pelnotor.com.bcecap.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import pelnotor.com.bcecap.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SaasDetailActivity_ViewBinding<T extends SaasDetailActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null as the sign that the bindings are
   * gone.
   */
  protected T target;

  @UiThread
  public SaasDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup names the layout id, the field used in the error text, and the class the view is
    // cast to, so a missing view or a wrong type fails here rather than later at first use.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.img_xsz = Utils.findRequiredViewAsType(source, R.id.img_jieche, "field 'img_xsz'", ImageView.class);
    target.tv_cph = Utils.findRequiredViewAsType(source, R.id.saas_cph, "field 'tv_cph'", EditText.class);
    target.tv_vin = Utils.findRequiredViewAsType(source, R.id.saas_vin, "field 'tv_vin'", EditText.class);
    target.tv_brand = Utils.findRequiredViewAsType(source, R.id.saas_brand, "field 'tv_brand'", EditText.class);
    target.tv_cartype = Utils.findRequiredViewAsType(source, R.id.saas_cartype, "field 'tv_cartype'", EditText.class);
    target.tv_displacement = Utils.findRequiredViewAsType(source, R.id.saas_displacement, "field 'tv_displacement'", EditText.class);
    target.tv_gearbox = Utils.findRequiredViewAsType(source, R.id.saas_gearbox, "field 'tv_gearbox'", EditText.class);
    target.tv_motor = Utils.findRequiredViewAsType(source, R.id.saas_motor, "field 'tv_motor'", EditText.class);
    target.tv_regtime = Utils.findRequiredViewAsType(source, R.id.saas_regtime, "field 'tv_regtime'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.saas_name, "field 'tv_name'", EditText.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.saas_phone, "field 'tv_phone'", EditText.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.saas_type, "field 'tv_type'", TextView.class);
    target.tv_explain = Utils.findRequiredViewAsType(source, R.id.gujia_explain, "field 'tv_explain'", EditText.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.saas_submit_rv, "field 'rv'", RecyclerView.class);
    target.tv_sure = Utils.findRequiredViewAsType(source, R.id.saas_sure, "field 'tv_sure'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind finds target already null and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields drops the activity's references to its views, so they are not held after
    // unbinding.
    target.toolbar = null;
    target.img_xsz = null;
    target.tv_cph = null;
    target.tv_vin = null;
    target.tv_brand = null;
    target.tv_cartype = null;
    target.tv_displacement = null;
    target.tv_gearbox = null;
    target.tv_motor = null;
    target.tv_regtime = null;
    target.tv_name = null;
    target.tv_phone = null;
    target.tv_type = null;
    target.tv_explain = null;
    target.rv = null;
    target.tv_sure = null;

    this.target = null;
  }
}
