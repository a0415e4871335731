/*
 * Binds SystemNewsActivity's header bar and refresh view from the ids hb_system and cs_system, and
 * fails through findRequiredViewAsType if either view is absent or has the wrong type. unbind
 * nulls both fields and the target, so a second call throws IllegalStateException.
 */
package pelnotor.com.bcecap.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.view.HeaderBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.refreshview.CustomRefreshView;

public class SystemNewsActivity_ViewBinding<T extends SystemNewsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SystemNewsActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.headerBar = Utils.findRequiredViewAsType(source, R.id.hb_system, "field 'headerBar'", HeaderBar.class);
    target.crv = Utils.findRequiredViewAsType(source, R.id.cs_system, "field 'crv'", CustomRefreshView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.headerBar = null;
    target.crv = null;

    // Clearing target also drops the activity reference this binding holds.
    this.target = null;
  }
}
