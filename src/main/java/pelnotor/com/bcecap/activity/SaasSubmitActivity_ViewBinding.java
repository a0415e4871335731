/*
 * Binds sixteen view fields of SaasSubmitActivity from a root view and clears them on unbind. The
 * constructor assigns every field through a required lookup. unbind resets each field before
 * clearing target, so a repeated call throws IllegalStateException.
 */
package pelnotor.com.bcecap.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import pelnotor.com.bcecap.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SaasSubmitActivity_ViewBinding<T extends SaasSubmitActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SaasSubmitActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Lookups fail fast: a missing id or a view of the wrong class throws during construction, and
    // the message names the field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.img_jieche = Utils.findRequiredViewAsType(source, R.id.img_jieche, "field 'img_jieche'", ImageView.class);
    target.et_vin = Utils.findRequiredViewAsType(source, R.id.saas_vin, "field 'et_vin'", EditText.class);
    target.et_brand = Utils.findRequiredViewAsType(source, R.id.saas_brand, "field 'et_brand'", EditText.class);
    target.et_cartype = Utils.findRequiredViewAsType(source, R.id.saas_cartype, "field 'et_cartype'", EditText.class);
    target.et_displacement = Utils.findRequiredViewAsType(source, R.id.saas_displacement, "field 'et_displacement'", EditText.class);
    target.et_gearbox = Utils.findRequiredViewAsType(source, R.id.saas_gearbox, "field 'et_gearbox'", EditText.class);
    target.et_motor = Utils.findRequiredViewAsType(source, R.id.saas_motor, "field 'et_motor'", EditText.class);
    // et_regtime is bound as a TextView, not an EditText, so the field it fills must accept a
    // TextView.
    target.et_regtime = Utils.findRequiredViewAsType(source, R.id.saas_regtime, "field 'et_regtime'", TextView.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.saas_name, "field 'et_name'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.saas_phone, "field 'et_phone'", EditText.class);
    // sp_type is the only Spinner here; the class passed must match the view in the layout, or the
    // lookup throws.
    target.sp_type = Utils.findRequiredViewAsType(source, R.id.saas_type, "field 'sp_type'", Spinner.class);
    // This id does not use the saas_ prefix that the other ids share, so the layout must define
    // gujia_explain itself.
    target.et_explain = Utils.findRequiredViewAsType(source, R.id.gujia_explain, "field 'et_explain'", EditText.class);
    target.et_cph = Utils.findRequiredViewAsType(source, R.id.saas_cph, "field 'et_cph'", EditText.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.saas_submit_rv, "field 'rv'", RecyclerView.class);
    target.tv_sure = Utils.findRequiredViewAsType(source, R.id.saas_sure, "field 'tv_sure'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Local copy of target, so the fields are cleared through one reference before the field
    // itself is nulled.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.img_jieche = null;
    target.et_vin = null;
    target.et_brand = null;
    target.et_cartype = null;
    target.et_displacement = null;
    target.et_gearbox = null;
    target.et_motor = null;
    target.et_regtime = null;
    target.et_name = null;
    target.et_phone = null;
    target.sp_type = null;
    target.et_explain = null;
    target.et_cph = null;
    target.rv = null;
    target.tv_sure = null;

    this.target = null;
  }
}
