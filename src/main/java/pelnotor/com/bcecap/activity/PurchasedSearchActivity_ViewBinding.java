/*
 * Binds views to PurchasedSearchActivity's fields. The constructor finds each view by id in the
 * source view and assigns it to the matching field of the target. A view that is missing or of the
 * wrong type fails at bind time with a message naming that field. unbind clears every field it set
 * and the target itself, so a second unbind throws IllegalStateException.
 */
package pelnotor.com.bcecap.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.view.HeaderBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * The type parameter lets the same binding serve subclasses of the activity.
 */
public class PurchasedSearchActivity_ViewBinding<T extends PurchasedSearchActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PurchasedSearchActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The string argument only appears in the error message when the id is absent or the view is
    // not the expected class.
    target.headerBar = Utils.findRequiredViewAsType(source, R.id.hb_purchasesearch, "field 'headerBar'", HeaderBar.class);
    target.tvCarName = Utils.findRequiredViewAsType(source, R.id.offer_brand, "field 'tvCarName'", TextView.class);
    target.tvVin = Utils.findRequiredViewAsType(source, R.id.offer_vin, "field 'tvVin'", TextView.class);
    target.tvCarAge = Utils.findRequiredViewAsType(source, R.id.offer_carage, "field 'tvCarAge'", EditText.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.offerbj_name, "field 'tvName'", EditText.class);
    target.pjBg = Utils.findRequiredViewAsType(source, R.id.left_bg, "field 'pjBg'", FrameLayout.class);
    // The underline fields are plain View, so findRequiredView is used without a type check.
    target.pj_line = Utils.findRequiredView(source, R.id.left_line, "field 'pj_line'");
    target.PjName = Utils.findRequiredViewAsType(source, R.id.left_name, "field 'PjName'", TextView.class);
    target.qpsBg = Utils.findRequiredViewAsType(source, R.id.right_bg, "field 'qpsBg'", FrameLayout.class);
    target.qps_line = Utils.findRequiredView(source, R.id.right_line, "field 'qps_line'");
    target.QpsName = Utils.findRequiredViewAsType(source, R.id.right_name, "field 'QpsName'", TextView.class);
    target.mainFrag = Utils.findRequiredViewAsType(source, R.id.main_frag, "field 'mainFrag'", FrameLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.qps_price, "field 'tvPrice'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.qps_num, "field 'tvNum'", TextView.class);
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.qps_sure, "field 'tvSure'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Nulling target marks the binding as spent, which is why a repeat call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headerBar = null;
    target.tvCarName = null;
    target.tvVin = null;
    target.tvCarAge = null;
    target.tvName = null;
    target.pjBg = null;
    target.pj_line = null;
    target.PjName = null;
    target.qpsBg = null;
    target.qps_line = null;
    target.QpsName = null;
    target.mainFrag = null;
    target.tvPrice = null;
    target.tvNum = null;
    target.tvSure = null;

    // Releasing the activity reference lets it be collected even if this binding object is still
    // reachable.
    this.target = null;
  }
}
