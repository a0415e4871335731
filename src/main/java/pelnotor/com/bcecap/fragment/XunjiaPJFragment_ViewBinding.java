/*
 * Looks up a XunjiaPJFragment's two RecyclerViews, price and badge TextViews, root RelativeLayout
 * and confirm button by id and stores them in its fields; unbind sets the same six fields and the
 * target to null.
 */
package pelnotor.com.bcecap.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import pelnotor.com.bcecap.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class XunjiaPJFragment_ViewBinding<T extends XunjiaPJFragment> implements Unbinder {
  protected T target;

  @UiThread
  public XunjiaPJFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.left_rv = Utils.findRequiredViewAsType(source, R.id.xunjia_detail_left_rv, "field 'left_rv'", RecyclerView.class);
    target.right_rv = Utils.findRequiredViewAsType(source, R.id.xunjia_detail_right_rv, "field 'right_rv'", RecyclerView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.xunjia_price, "field 'tv_price'", TextView.class);
    target.redDot = Utils.findRequiredViewAsType(source, R.id.red_dot, "field 'redDot'", TextView.class);
    target.bg_pj = Utils.findRequiredViewAsType(source, R.id.fragment_xunjia_pj, "field 'bg_pj'", RelativeLayout.class);
    // Every lookup is required, so a layout lacking any of these ids fails at bind time with the
    // field name in the message.
    target.tv_sure = Utils.findRequiredViewAsType(source, R.id.xunjia_sure, "field 'tv_sure'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A binding can be cleared only once, and a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.left_rv = null;
    target.right_rv = null;
    target.tv_price = null;
    target.redDot = null;
    target.bg_pj = null;
    target.tv_sure = null;

    this.target = null;
  }
}
