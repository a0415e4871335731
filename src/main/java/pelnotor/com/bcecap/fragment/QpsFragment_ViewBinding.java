/*
 * Connects the six view fields of QpsFragment to the views with matching ids under a root view,
 * and clears them again on unbind.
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

public class QpsFragment_ViewBinding<T extends QpsFragment> implements Unbinder {
  protected T target;

  /**
   * Each lookup throws if the id is absent or the view is not of the expected class; the quoted
   * field name only labels that error.
   */
  @UiThread
  public QpsFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.rv_left = Utils.findRequiredViewAsType(source, R.id.select_qps_left_rv, "field 'rv_left'", RecyclerView.class);
    target.rv_right = Utils.findRequiredViewAsType(source, R.id.select_qps_right_rv, "field 'rv_right'", RecyclerView.class);
    target.qps_price = Utils.findRequiredViewAsType(source, R.id.qps_price, "field 'qps_price'", TextView.class);
    target.sure = Utils.findRequiredViewAsType(source, R.id.qps_sure, "field 'sure'", TextView.class);
    target.red_dot = Utils.findRequiredViewAsType(source, R.id.red_dot, "field 'red_dot'", TextView.class);
    target.qps_bg = Utils.findRequiredViewAsType(source, R.id.qps_bg, "field 'qps_bg'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv_left = null;
    target.rv_right = null;
    target.qps_price = null;
    target.sure = null;
    target.red_dot = null;
    target.qps_bg = null;

    // Dropping target ends this object's hold on the fragment and makes the check above fail on
    // any later call.
    this.target = null;
  }
}
