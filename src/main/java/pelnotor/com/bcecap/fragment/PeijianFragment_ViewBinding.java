/*
 * Connects PeijianFragment's eight view fields to the views with matching ids under a root view,
 * and clears them again on unbind. findRequiredViewAsType fails when an id is missing or the view
 * has another type. unbind nulls the same fields and then drops the target, so a second call
 * throws IllegalStateException.
 */
package pelnotor.com.bcecap.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.view.CircleTextProgressbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PeijianFragment_ViewBinding<T extends PeijianFragment> implements Unbinder {
  /**
   * Set to null by unbind; that null is how a repeated unbind is detected.
   */
  protected T target;

  @UiThread
  public PeijianFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field description appears in the error message when the lookup fails.
    target.rv_left = Utils.findRequiredViewAsType(source, R.id.select_result_left_rv, "field 'rv_left'", RecyclerView.class);
    target.rv_right = Utils.findRequiredViewAsType(source, R.id.select_result_right_rv, "field 'rv_right'", RecyclerView.class);
    target.xunjia = Utils.findRequiredViewAsType(source, R.id.btn_xunjia, "field 'xunjia'", ImageView.class);
    target.timeBar = Utils.findRequiredViewAsType(source, R.id.timeBar, "field 'timeBar'", CircleTextProgressbar.class);
    target.redDot = Utils.findRequiredViewAsType(source, R.id.red_dot, "field 'redDot'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.pj_price, "field 'tv_price'", TextView.class);
    target.tv_sure = Utils.findRequiredViewAsType(source, R.id.pj_sure, "field 'tv_sure'", TextView.class);
    target.bg_pj = Utils.findRequiredViewAsType(source, R.id.bg_pj, "field 'bg_pj'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv_left = null;
    target.rv_right = null;
    target.xunjia = null;
    target.timeBar = null;
    target.redDot = null;
    target.tv_price = null;
    target.tv_sure = null;
    target.bg_pj = null;

    this.target = null;
  }
}
