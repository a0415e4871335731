/*
 * Looks up the activity's views in a given root view by id and stores each one in a field of the
 * activity, then clears those fields again on unbind. The constructor must run on the UI thread
 * against a view tree that already holds all eighteen ids. Unbind undoes the binding once and
 * leaves it unusable, so a second call throws.
 */
package pelnotor.com.bcecap.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import pelnotor.com.bcecap.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.refreshview.CustomRefreshView;

public class HelpFindDetailActivity_ViewBinding<T extends HelpFindDetailActivity> implements Unbinder {
  /**
   * Set by the constructor and null after unbind, which is how unbind detects a repeated call.
   */
  protected T target;

  @UiThread
  public HelpFindDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException quoting the field description string if the id
    // is absent from source or the view is not of the given class, so the activity never receives
    // a null or wrongly typed field here.
    target.title_back = Utils.findRequiredViewAsType(source, R.id.judgebj_back, "field 'title_back'", LinearLayout.class);
    target.etCx = Utils.findRequiredViewAsType(source, R.id.hb_cx, "field 'etCx'", TextView.class);
    target.etVin = Utils.findRequiredViewAsType(source, R.id.hb_vin, "field 'etVin'", TextView.class);
    target.etMsg = Utils.findRequiredViewAsType(source, R.id.hb_msg, "field 'etMsg'", TextView.class);
    target.imgrv = Utils.findRequiredViewAsType(source, R.id.hb_detail_rv, "field 'imgrv'", RecyclerView.class);
    target.title_bg = Utils.findRequiredViewAsType(source, R.id.hb_appbar_title_bg, "field 'title_bg'", LinearLayout.class);
    target.fl = Utils.findRequiredViewAsType(source, R.id.hf_detail_fl, "field 'fl'", FrameLayout.class);
    target.tv_bj = Utils.findRequiredViewAsType(source, R.id.hf_tv_bj, "field 'tv_bj'", TextView.class);
    target.bottomSheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'bottomSheet'", NestedScrollView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.crv = Utils.findRequiredViewAsType(source, R.id.hf_detail_crv, "field 'crv'", CustomRefreshView.class);
    target.shop_sure_bg = Utils.findRequiredViewAsType(source, R.id.purchase_shop_sure_bg, "field 'shop_sure_bg'", LinearLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.qps_price, "field 'tvPrice'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.qps_num, "field 'tvNum'", TextView.class);
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.qps_sure, "field 'tvSure'", TextView.class);
    target.shop_sure_bg_new = Utils.findRequiredViewAsType(source, R.id.purchase_shop_sure_bg_new, "field 'shop_sure_bg_new'", FrameLayout.class);
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FloatingActionButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against double unbinding: target is cleared at the end, so a second call lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field drops the activity's references to the view tree, so the views are not
    // kept reachable through the activity after unbinding.
    target.title_back = null;
    target.etCx = null;
    target.etVin = null;
    target.etMsg = null;
    target.imgrv = null;
    target.title_bg = null;
    target.fl = null;
    target.tv_bj = null;
    target.bottomSheet = null;
    target.viewPager = null;
    target.tabLayout = null;
    target.crv = null;
    target.shop_sure_bg = null;
    target.tvPrice = null;
    target.tvNum = null;
    target.tvSure = null;
    target.shop_sure_bg_new = null;
    target.fab = null;

    this.target = null;
  }
}
