/*
 * Connects MenuFragment's two tab labels and its child container to their views by id, and clears
 * those fields again in unbind.
 */
package pelnotor.com.bcecap.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import pelnotor.com.bcecap.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MenuFragment_ViewBinding<T extends MenuFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MenuFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.menu_menu = Utils.findRequiredViewAsType(source, R.id.menu_menu, "field 'menu_menu'", TextView.class);
    target.menu_returns = Utils.findRequiredViewAsType(source, R.id.menu_returns, "field 'menu_returns'", TextView.class);
    target.menu_frag = Utils.findRequiredViewAsType(source, R.id.menu_frag, "field 'menu_frag'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws here, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.menu_menu = null;
    target.menu_returns = null;
    target.menu_frag = null;

    this.target = null;
  }
}
