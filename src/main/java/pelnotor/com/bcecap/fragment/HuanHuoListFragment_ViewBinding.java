/*
 * Binds HuanHuoListFragment's refresh view and empty-state layout from the inflated view tree, and
 * nulls both when the fragment is unbound.
 */
package pelnotor.com.bcecap.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import pelnotor.com.bcecap.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.refreshview.CustomRefreshView;

public class HuanHuoListFragment_ViewBinding<T extends HuanHuoListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public HuanHuoListFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if dfh_cv is missing or is not a CustomRefreshView.
    target.crv = Utils.findRequiredViewAsType(source, R.id.dfh_cv, "field 'crv'", CustomRefreshView.class);
    target.menu_null_bg = Utils.findRequiredViewAsType(source, R.id.menu_bg_kong, "field 'menu_null_bg'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.crv = null;
    target.menu_null_bg = null;

    this.target = null;
  }
}
