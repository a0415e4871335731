/*
 * Looks up the header bar and WebView by id in the given root view and assigns them to the
 * activity's fields; unbind nulls both fields again.
 */
package pelnotor.com.bcecap.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.view.HeaderBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class GujiaH5Activity_ViewBinding<T extends GujiaH5Activity> implements Unbinder {
  protected T target;

  @UiThread
  public GujiaH5Activity_ViewBinding(T target, View source) {
    this.target = target;

    target.headerBar = Utils.findRequiredViewAsType(source, R.id.hb_gujia_h5, "field 'headerBar'", HeaderBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.gujia_wb, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // Calling unbind a second time fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headerBar = null;
    target.webView = null;

    this.target = null;
  }
}
