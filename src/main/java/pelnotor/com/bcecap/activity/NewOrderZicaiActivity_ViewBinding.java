/*
 * Binds the header bar and the custom pager of NewOrderZicaiActivity from its layout, and nulls
 * both on unbind. The constructor must run before unbind, and unbind may run only once.
 */
package pelnotor.com.bcecap.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.view.HeaderBar;
import pelnotor.com.bcecap.widget.MyViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class NewOrderZicaiActivity_ViewBinding<T extends NewOrderZicaiActivity> implements Unbinder {
  protected T target;

  @UiThread
  public NewOrderZicaiActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Either lookup throws IllegalStateException if its id is absent from source or the view is
    // not of the declared class.
    target.hbFh = Utils.findRequiredViewAsType(source, R.id.hb_fh, "field 'hbFh'", HeaderBar.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", MyViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.hbFh = null;
    target.vpContent = null;

    this.target = null;
  }
}
