/*
 * Looks up twenty views in a root view by id and stores each in a field of the activity, and
 * unbind nulls those fields again. The lookups all happen in the constructor on the UI thread.
 * Unbind may run only once, since it clears target at the end and throws when target is already
 * null.
 */
package pelnotor.com.bcecap.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import pelnotor.com.bcecap.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class HomeActivity_ViewBinding<T extends HomeActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; the null check in unbind relies on this.
   */
  protected T target;

  @UiThread
  public HomeActivity_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup throw an IllegalStateException
    // naming the field from the description string, so binding fails at once rather than leaving a
    // null field.
    target.mainHome = Utils.findRequiredViewAsType(source, R.id.main_home, "field 'mainHome'", LinearLayout.class);
    target.iv_home = Utils.findRequiredViewAsType(source, R.id.iv_main_home, "field 'iv_home'", ImageView.class);
    target.tv_home = Utils.findRequiredViewAsType(source, R.id.tv_main_home, "field 'tv_home'", TextView.class);
    target.mainXunjia = Utils.findRequiredViewAsType(source, R.id.main_xunjia, "field 'mainXunjia'", LinearLayout.class);
    target.iv_xunjia = Utils.findRequiredViewAsType(source, R.id.iv_main_xunjia, "field 'iv_xunjia'", ImageView.class);
    target.tv_xunjia = Utils.findRequiredViewAsType(source, R.id.tv_main_xunjia, "field 'tv_xunjia'", TextView.class);
    target.mainShop = Utils.findRequiredViewAsType(source, R.id.main_shop, "field 'mainShop'", LinearLayout.class);
    target.iv_shop = Utils.findRequiredViewAsType(source, R.id.iv_main_shop, "field 'iv_shop'", ImageView.class);
    target.tv_shop = Utils.findRequiredViewAsType(source, R.id.tv_main_shop, "field 'tv_shop'", TextView.class);
    target.mainMenu = Utils.findRequiredViewAsType(source, R.id.main_menu, "field 'mainMenu'", LinearLayout.class);
    target.iv_menu = Utils.findRequiredViewAsType(source, R.id.iv_main_menu, "field 'iv_menu'", ImageView.class);
    target.tv_menu = Utils.findRequiredViewAsType(source, R.id.tv_main_menu, "field 'tv_menu'", TextView.class);
    // This entry expects a RelativeLayout, unlike the other container entries, which expect
    // LinearLayout; changing the view type in the layout must be matched here or the class check
    // throws.
    target.mainMine = Utils.findRequiredViewAsType(source, R.id.main_mine, "field 'mainMine'", RelativeLayout.class);
    target.iv_mine = Utils.findRequiredViewAsType(source, R.id.iv_main_mine, "field 'iv_mine'", ImageView.class);
    target.tv_mine = Utils.findRequiredViewAsType(source, R.id.tv_main_mine, "field 'tv_mine'", TextView.class);
    target.mainFrag = Utils.findRequiredViewAsType(source, R.id.main_frag, "field 'mainFrag'", FrameLayout.class);
    target.mainMsg = Utils.findRequiredViewAsType(source, R.id.main_msg, "field 'mainMsg'", LinearLayout.class);
    target.iv_msg = Utils.findRequiredViewAsType(source, R.id.iv_main_msg, "field 'iv_msg'", ImageView.class);
    target.tv_reddot = Utils.findRequiredViewAsType(source, R.id.xunjia_reddot, "field 'tv_reddot'", TextView.class);
    target.tv_msg = Utils.findRequiredViewAsType(source, R.id.tv_main_msg, "field 'tv_msg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind reaches this throw because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing each field lets the views be collected even while the activity instance stays
    // reachable.
    target.mainHome = null;
    target.iv_home = null;
    target.tv_home = null;
    target.mainXunjia = null;
    target.iv_xunjia = null;
    target.tv_xunjia = null;
    target.mainShop = null;
    target.iv_shop = null;
    target.tv_shop = null;
    target.mainMenu = null;
    target.iv_menu = null;
    target.tv_menu = null;
    target.mainMine = null;
    target.iv_mine = null;
    target.tv_mine = null;
    target.mainFrag = null;
    target.mainMsg = null;
    target.iv_msg = null;
    target.tv_reddot = null;
    target.tv_msg = null;

    // Marks the binding as spent; after this, unbind can only end in the exception above.
    this.target = null;
  }
}
