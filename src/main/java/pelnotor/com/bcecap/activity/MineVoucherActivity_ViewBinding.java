/*
 * Butter Knife binding for MineVoucherActivity. The constructor looks up three views by id in
 * source and stores them in the activity's fields, failing if a view is missing or has the wrong
 * type. unbind clears those fields and the target, and a second call throws IllegalStateException.
 */
package pelnotor.com.bcecap.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import pelnotor.com.bcecap.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MineVoucherActivity_ViewBinding<T extends MineVoucherActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MineVoucherActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field description is used only in the error message when the view is missing.
    target.title_back = Utils.findRequiredViewAsType(source, R.id.judgebj_back, "field 'title_back'", LinearLayout.class);
    target.inmenuTab = Utils.findRequiredViewAsType(source, R.id.inmenu_tab, "field 'inmenuTab'", TabLayout.class);
    target.inmenuVp = Utils.findRequiredViewAsType(source, R.id.inmenu_vp, "field 'inmenuVp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The null target marks bindings that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title_back = null;
    target.inmenuTab = null;
    target.inmenuVp = null;

    this.target = null;
  }
}
