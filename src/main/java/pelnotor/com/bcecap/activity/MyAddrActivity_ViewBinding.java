/*
 * Butter Knife binding for MyAddrActivity. The constructor finds the header bar and the address
 * list by id in source and fails if either is missing or has the wrong type. unbind nulls both
 * fields and the target, and calling it twice throws.
 */
package pelnotor.com.bcecap.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.view.HeaderBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MyAddrActivity_ViewBinding<T extends MyAddrActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MyAddrActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.headerBar = Utils.findRequiredViewAsType(source, R.id.hb_myaddr, "field 'headerBar'", HeaderBar.class);
    target.rv_myaddr = Utils.findRequiredViewAsType(source, R.id.rv_myaddr, "field 'rv_myaddr'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // After a first unbind, target is null, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headerBar = null;
    target.rv_myaddr = null;

    this.target = null;
  }
}
