/*
 * Binds SaasBalanceActivity's annotated view fields to views found under a source view and clears
 * them again on unbind. The constructor looks up each id with findRequiredViewAsType, which fails
 * when a view is missing or has the wrong type, and stores it in the target's field. unbind nulls
 * the same fields and then the target reference, so a second call throws IllegalStateException.
 */
package pelnotor.com.bcecap.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import pelnotor.com.bcecap.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SaasBalanceActivity_ViewBinding<T extends SaasBalanceActivity> implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  protected T target;

  @UiThread
  public SaasBalanceActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field names appear only in the error message raised for a missing or mistyped
    // view.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_moving = Utils.findRequiredViewAsType(source, R.id.saas_balance_moving, "field 'tv_moving'", TextView.class);
    target.tv_account = Utils.findRequiredViewAsType(source, R.id.saas_balance_account, "field 'tv_account'", TextView.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.saas_name, "field 'et_name'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.saas_phone, "field 'et_phone'", EditText.class);
    target.et_type = Utils.findRequiredViewAsType(source, R.id.saas_type, "field 'et_type'", TextView.class);
    target.et_explain = Utils.findRequiredViewAsType(source, R.id.gujia_explain, "field 'et_explain'", EditText.class);
    target.et_wxexplain = Utils.findRequiredViewAsType(source, R.id.gujia_wxexplain, "field 'et_wxexplain'", EditText.class);
    target.pj_rv = Utils.findRequiredViewAsType(source, R.id.saas_balance_pj_rv, "field 'pj_rv'", RecyclerView.class);
    target.gs_rv = Utils.findRequiredViewAsType(source, R.id.saas_balance_gs_rv, "field 'gs_rv'", RecyclerView.class);
    target.tv_gsprice = Utils.findRequiredViewAsType(source, R.id.saas_balance_gs_price, "field 'tv_gsprice'", TextView.class);
    target.gspj_bg = Utils.findRequiredViewAsType(source, R.id.saas_balance_gspj_bg, "field 'gspj_bg'", LinearLayout.class);
    target.iv_qrcode = Utils.findRequiredViewAsType(source, R.id.saas_balance_qrcode, "field 'iv_qrcode'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice, since target is nulled at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tv_moving = null;
    target.tv_account = null;
    target.et_name = null;
    target.et_phone = null;
    target.et_type = null;
    target.et_explain = null;
    target.et_wxexplain = null;
    target.pj_rv = null;
    target.gs_rv = null;
    target.tv_gsprice = null;
    target.gspj_bg = null;
    target.iv_qrcode = null;

    this.target = null;
  }
}
