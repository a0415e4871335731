/*
 * Connects PurchaseListFragment's seven view fields to views found by id under a root view, and
 * clears them again on unbind. Each lookup fails when the id is missing or the view has another
 * type. unbind nulls the same fields and then drops the target, so calling it twice throws
 * IllegalStateException.
 */
package pelnotor.com.bcecap.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.view.HeaderBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PurchaseListFragment_ViewBinding<T extends PurchaseListFragment> implements Unbinder {
  /**
   * Stays non-null until unbind; a null value means the bindings are already gone.
   */
  protected T target;

  @UiThread
  public PurchaseListFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.headerBar = Utils.findRequiredViewAsType(source, R.id.hb_purch, "field 'headerBar'", HeaderBar.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.result_back, "field 'btnBack'", ImageButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.btn_top_title, "field 'tvTitle'", TextView.class);
    target.scPic = Utils.findRequiredViewAsType(source, R.id.sc_pic, "field 'scPic'", TextView.class);
    target.scName = Utils.findRequiredViewAsType(source, R.id.sc_name, "field 'scName'", TextView.class);
    target.titleMore = Utils.findRequiredViewAsType(source, R.id.result_right, "field 'titleMore'", ImageButton.class);
    target.mainFrag = Utils.findRequiredViewAsType(source, R.id.purchase_frag, "field 'mainFrag'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, after which the fields would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headerBar = null;
    target.btnBack = null;
    target.tvTitle = null;
    target.scPic = null;
    target.scName = null;
    target.titleMore = null;
    target.mainFrag = null;

    this.target = null;
  }
}
