/*
 * Assigns HelpActivity's back-button layout and WebView from the root view by id; unbind nulls
 * both fields and the target, so a second unbind throws.
 */
package pelnotor.com.bcecap.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import pelnotor.com.bcecap.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class HelpActivity_ViewBinding<T extends HelpActivity> implements Unbinder {
  protected T target;

  @UiThread
  public HelpActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Both ids must exist in the bound layout with the declared types, or binding fails at once.
    target.title_back = Utils.findRequiredViewAsType(source, R.id.main_back, "field 'title_back'", LinearLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.help_wb, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title_back = null;
    target.webView = null;

    this.target = null;
  }
}
