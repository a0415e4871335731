/*
 * Fills HelpFindQpsFragment's five @BindView fields from the inflated view tree, and sets them
 * back to null when the fragment is unbound.
 */
package pelnotor.com.bcecap.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import pelnotor.com.bcecap.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class HelpFindQpsFragment_ViewBinding<T extends HelpFindQpsFragment> implements Unbinder {
  protected T target;

  @UiThread
  public HelpFindQpsFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.call_bg = Utils.findRequiredViewAsType(source, R.id.qps_call_bg, "field 'call_bg'", LinearLayout.class);
    target.nsl = Utils.findRequiredViewAsType(source, R.id.findhelp_nsl, "field 'nsl'", NestedScrollView.class);
    target.qps_detail_to = Utils.findRequiredViewAsType(source, R.id.qps_detail, "field 'qps_detail_to'", LinearLayout.class);
    target.right_rv = Utils.findRequiredViewAsType(source, R.id.qps_right_rv, "field 'right_rv'", RecyclerView.class);
    target.left_rv = Utils.findRequiredViewAsType(source, R.id.qps_left_rv, "field 'left_rv'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding a second time throws, because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.call_bg = null;
    target.nsl = null;
    target.qps_detail_to = null;
    target.right_rv = null;
    target.left_rv = null;

    // Dropping the reference stops the binder from holding on to the fragment.
    this.target = null;
  }
}
