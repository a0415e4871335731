/*
 * Copies the seven view references PayOverActivity needs from its inflated layout, and clears them
 * in the same order on unbind. Each lookup throws if its id is absent or the view is of the wrong
 * class. A second unbind throws because target is already null.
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

public class PayOverActivity_ViewBinding<T extends PayOverActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PayOverActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.title_back = Utils.findRequiredViewAsType(source, R.id.judgebj_back, "field 'title_back'", LinearLayout.class);
    target.tv_username = Utils.findRequiredViewAsType(source, R.id.order_username, "field 'tv_username'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.order_phone, "field 'tv_phone'", TextView.class);
    target.tv_addr = Utils.findRequiredViewAsType(source, R.id.order_addr, "field 'tv_addr'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.order_price, "field 'tv_price'", TextView.class);
    // tv_find and tv_back come from pay_delorder and pay_sure, the ids that PayOverActivity's
    // onClick switches on. These ids must stay in step with that switch.
    target.tv_find = Utils.findRequiredViewAsType(source, R.id.pay_delorder, "field 'tv_find'", TextView.class);
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.pay_sure, "field 'tv_back'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title_back = null;
    target.tv_username = null;
    target.tv_phone = null;
    target.tv_addr = null;
    target.tv_price = null;
    target.tv_find = null;
    target.tv_back = null;

    // Cleared after the fields, so the activity is no longer held and a repeat call fails the null
    // check.
    this.target = null;
  }
}
