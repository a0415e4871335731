/*
 * Binds a XunjiaFragment's tab layout, pager and header bar by id, each one required, and sets all
 * three back to null on unbind.
 */
package pelnotor.com.bcecap.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.view.HeaderBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class XunjiaFragment_ViewBinding<T extends XunjiaFragment> implements Unbinder {
  protected T target;

  @UiThread
  public XunjiaFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type, naming the field in its message.
    target.mTab = Utils.findRequiredViewAsType(source, R.id.xunjia_tab, "field 'mTab'", TabLayout.class);
    target.mVp = Utils.findRequiredViewAsType(source, R.id.xunjia_vp, "field 'mVp'", ViewPager.class);
    target.headerBar = Utils.findRequiredViewAsType(source, R.id.hb_xunjia, "field 'headerBar'", HeaderBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTab = null;
    target.mVp = null;
    target.headerBar = null;

    this.target = null;
  }
}
