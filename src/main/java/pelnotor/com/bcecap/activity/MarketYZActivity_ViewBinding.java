/*
 * Binds MarketYZActivity's nine view fields to views looked up by id in a source view, and clears
 * them again. The constructor finds each id, checks the view's type and assigns it, throwing if a
 * required view is missing or has the wrong type. unbind nulls every field and then target, so
 * calling it a second time throws.
 */
package pelnotor.com.bcecap.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import pelnotor.com.bcecap.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MarketYZActivity_ViewBinding<T extends MarketYZActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MarketYZActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field description goes into the exception message when a lookup fails.
    target.title_back = Utils.findRequiredViewAsType(source, R.id.judgebj_back, "field 'title_back'", LinearLayout.class);
    target.main_right = Utils.findRequiredViewAsType(source, R.id.main_right, "field 'main_right'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etCPname = Utils.findRequiredViewAsType(source, R.id.et_companyname, "field 'etCPname'", EditText.class);
    target.etCPhone = Utils.findRequiredViewAsType(source, R.id.et_companyphone, "field 'etCPhone'", EditText.class);
    target.tvAddr = Utils.findRequiredViewAsType(source, R.id.reg_city, "field 'tvAddr'", TextView.class);
    target.etAddr = Utils.findRequiredViewAsType(source, R.id.et_companyaddr, "field 'etAddr'", EditText.class);
    target.renzRv = Utils.findRequiredViewAsType(source, R.id.rz_rv, "field 'renzRv'", RecyclerView.class);
    target.addrBg = Utils.findRequiredViewAsType(source, R.id.reg_company, "field 'addrBg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title_back = null;
    target.main_right = null;
    target.etName = null;
    target.etCPname = null;
    target.etCPhone = null;
    target.tvAddr = null;
    target.etAddr = null;
    target.renzRv = null;
    target.addrBg = null;

    // target is cleared last, which makes the guard at the top reject a repeated unbind.
    this.target = null;
  }
}
