/*
 * Binds HorScrollQpsFragment's rv field to the hor_scroll_rv view, and clears it when unbound.
 */
package pelnotor.com.bcecap.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.view.FreeRecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class HorScrollQpsFragment_ViewBinding<T extends HorScrollQpsFragment> implements Unbinder {
  protected T target;

  @UiThread
  public HorScrollQpsFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if hor_scroll_rv is missing or is not a FreeRecyclerView.
    target.rv = Utils.findRequiredViewAsType(source, R.id.hor_scroll_rv, "field 'rv'", FreeRecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv = null;

    this.target = null;
  }
}
