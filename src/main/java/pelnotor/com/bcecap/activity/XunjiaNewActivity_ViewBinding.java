/*
 * Binds the inquiry screen's views: the constructor looks up each id under the given root view and
 * assigns it, checked against its expected type, to the matching field of the target, and unbind
 * clears those fields and the stored target. The description strings name each field for the error
 * raised when a required view is missing or of another type. unbind can run only once, since a
 * second call finds the target already cleared and throws.
 */
package pelnotor.com.bcecap.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.view.HeaderBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class XunjiaNewActivity_ViewBinding<T extends XunjiaNewActivity> implements Unbinder {
  protected T target;

  @UiThread
  public XunjiaNewActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.headerBar = Utils.findRequiredViewAsType(source, R.id.hb_xunjia, "field 'headerBar'", HeaderBar.class);
    target.etBrand = Utils.findRequiredViewAsType(source, R.id.offer_brand, "field 'etBrand'", TextView.class);
    target.etVin = Utils.findRequiredViewAsType(source, R.id.offer_vin, "field 'etVin'", TextView.class);
    target.etCarage = Utils.findRequiredViewAsType(source, R.id.offer_carage, "field 'etCarage'", TextView.class);
    target.addrBg = Utils.findRequiredViewAsType(source, R.id.xunjia_new_addr_bg, "field 'addrBg'", LinearLayout.class);
    target.etAddr = Utils.findRequiredViewAsType(source, R.id.xunjia_new_addr, "field 'etAddr'", TextView.class);
    target.etNum = Utils.findRequiredViewAsType(source, R.id.xunjia_new_num, "field 'etNum'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.xunjia_new_rv, "field 'rv'", RecyclerView.class);
    target.etSure = Utils.findRequiredViewAsType(source, R.id.xunjia_new_sure, "field 'etSure'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headerBar = null;
    target.etBrand = null;
    target.etVin = null;
    target.etCarage = null;
    target.addrBg = null;
    target.etAddr = null;
    target.etNum = null;
    target.rv = null;
    target.etSure = null;

    // Dropping the reference ends the binder's hold on the activity.
    this.target = null;
  }
}
