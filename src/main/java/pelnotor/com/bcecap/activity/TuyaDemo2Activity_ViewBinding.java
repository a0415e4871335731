/*
 * Binding class for TuyaDemo2Activity. The constructor looks up each required view under the given
 * root and assigns it to the matching activity field; unbind clears those fields and its own
 * target reference.
 */
package pelnotor.com.bcecap.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.view.HeaderBar;
import pelnotor.com.bcecap.view.MySurfaceView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TuyaDemo2Activity_ViewBinding<T extends TuyaDemo2Activity> implements Unbinder {
  protected T target;

  @UiThread
  public TuyaDemo2Activity_ViewBinding(T target, View source) {
    this.target = target;

    target.headerBar = Utils.findRequiredViewAsType(source, R.id.hb_tydemo, "field 'headerBar'", HeaderBar.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvname = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvname'", TextView.class);
    target.mySurfaceView = Utils.findRequiredViewAsType(source, R.id.myfurcae, "field 'mySurfaceView'", MySurfaceView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headerBar = null;
    target.rv = null;
    target.tvname = null;
    target.mySurfaceView = null;

    this.target = null;
  }
}
