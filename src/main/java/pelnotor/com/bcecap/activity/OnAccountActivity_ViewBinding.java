/*
 * Binds nine views of an account screen, including a CustomRefreshView list, onto an
 * OnAccountActivity and releases them in unbind. The constructor must run first, and unbind may
 * run only once because it clears the target it checks.
 */
package pelnotor.com.bcecap.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import pelnotor.com.bcecap.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.refreshview.CustomRefreshView;

/**
 * Generic over T so that subclasses of OnAccountActivity can reuse the same binding.
 */
public class OnAccountActivity_ViewBinding<T extends OnAccountActivity> implements Unbinder {
  protected T target;

  /**
   * Each lookup is required, so a missing id, or a view that is not of the requested class, throws
   * IllegalStateException naming the quoted field.
   */
  @UiThread
  public OnAccountActivity_ViewBinding(T target, View source) {
    this.target = target;

    // title_back and null_bg are bound to main_back and menu_bg_kong, ids whose names differ from
    // the fields.
    target.title_back = Utils.findRequiredViewAsType(source, R.id.main_back, "field 'title_back'", LinearLayout.class);
    target.null_bg = Utils.findRequiredViewAsType(source, R.id.menu_bg_kong, "field 'null_bg'", LinearLayout.class);
    target.main_right = Utils.findRequiredViewAsType(source, R.id.main_right, "field 'main_right'", TextView.class);
    target.tv_allprice = Utils.findRequiredViewAsType(source, R.id.onaccount_allprice, "field 'tv_allprice'", TextView.class);
    target.tv_continueprice = Utils.findRequiredViewAsType(source, R.id.onaccount_continue, "field 'tv_continueprice'", TextView.class);
    target.tv_nowprice = Utils.findRequiredViewAsType(source, R.id.onaccount_nowprice, "field 'tv_nowprice'", TextView.class);
    target.tv_HK = Utils.findRequiredViewAsType(source, R.id.onaccount_huankuan, "field 'tv_HK'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.onaccount_time, "field 'tv_time'", TextView.class);
    target.crv = Utils.findRequiredViewAsType(source, R.id.crv_onaccount, "field 'crv'", CustomRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since target is set to null at the end of this method.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title_back = null;
    target.null_bg = null;
    target.main_right = null;
    target.tv_allprice = null;
    target.tv_continueprice = null;
    target.tv_nowprice = null;
    target.tv_HK = null;
    target.tv_time = null;
    target.crv = null;

    this.target = null;
  }
}
