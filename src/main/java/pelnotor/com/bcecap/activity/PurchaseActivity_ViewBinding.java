/*
 * Binds the 24 views of the purchase screen onto a PurchaseActivity's fields, and unbind clears
 * them. Layout ids and field names often differ: title_back comes from judgebj_back and tvCarName
 * from offer_brand, so the ids alone decide which view each field gets. The types checked range
 * from plain text views to a ViewPager, TabLayout, NestedScrollView, RecyclerView and
 * FloatingActionButton.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import pelnotor.com.bcecap.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PurchaseActivity_ViewBinding<T extends PurchaseActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PurchaseActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Looked up under judgebj_back, not title_back. Renaming the layout id means changing it here
    // as well, or the lookup throws.
    target.title_back = Utils.findRequiredViewAsType(source, R.id.judgebj_back, "field 'title_back'", LinearLayout.class);
    target.main_right = Utils.findRequiredViewAsType(source, R.id.main_right, "field 'main_right'", TextView.class);
    target.tvCarName = Utils.findRequiredViewAsType(source, R.id.offer_brand, "field 'tvCarName'", TextView.class);
    target.tvVin = Utils.findRequiredViewAsType(source, R.id.offer_vin, "field 'tvVin'", TextView.class);
    target.tvCarAge = Utils.findRequiredViewAsType(source, R.id.offer_carage, "field 'tvCarAge'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.offerbj_name, "field 'tvName'", TextView.class);
    // The id carries a purchase_ prefix that the field name lacks; the id string is the one that
    // must match the layout.
    target.shop_sure_bg = Utils.findRequiredViewAsType(source, R.id.purchase_shop_sure_bg, "field 'shop_sure_bg'", LinearLayout.class);
    target.xunjia_addr_bg = Utils.findRequiredViewAsType(source, R.id.xunjia_addr_bg, "field 'xunjia_addr_bg'", LinearLayout.class);
    target.img_fp = Utils.findRequiredViewAsType(source, R.id.fp_img, "field 'img_fp'", ImageView.class);
    target.tv_fp = Utils.findRequiredViewAsType(source, R.id.fp_tv, "field 'tv_fp'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.qps_price, "field 'tvPrice'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.qps_num, "field 'tvNum'", TextView.class);
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.qps_sure, "field 'tvSure'", TextView.class);
    // viewPager and tabLayout are bound as separate fields. Any linking between the two happens in
    // the activity, not in this binding.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.addrBg = Utils.findRequiredViewAsType(source, R.id.xunjia_new_addr_bg, "field 'addrBg'", LinearLayout.class);
    // etAddr and etNum are typed TextView, so any view that is a TextView or a subclass of it
    // passes the cast. The field then exposes only TextView methods.
    target.etAddr = Utils.findRequiredViewAsType(source, R.id.xunjia_new_addr, "field 'etAddr'", TextView.class);
    // pj_null is a NestedScrollView while pj_have is a LinearLayout. Changing either view's type
    // in the layout needs the class argument changed here too, or the cast check throws.
    target.pj_null = Utils.findRequiredViewAsType(source, R.id.pj_null, "field 'pj_null'", NestedScrollView.class);
    target.pj_have = Utils.findRequiredViewAsType(source, R.id.pj_have, "field 'pj_have'", LinearLayout.class);
    target.etNum = Utils.findRequiredViewAsType(source, R.id.xunjia_new_num, "field 'etNum'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.xunjia_new_rv, "field 'rv'", RecyclerView.class);
    target.etSure = Utils.findRequiredViewAsType(source, R.id.xunjia_new_sure, "field 'etSure'", TextView.class);
    // tv_kefu is bound as a LinearLayout despite its name; the cast follows the class argument,
    // not the field prefix.
    target.tv_kefu = Utils.findRequiredViewAsType(source, R.id.insurance_kefu, "field 'tv_kefu'", LinearLayout.class);
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FloatingActionButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Refuses a second unbind, because the target was released by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears the same 24 fields in the same order they were assigned above, so the views are no
    // longer referenced through the activity.
    target.title_back = null;
    target.main_right = null;
    target.tvCarName = null;
    target.tvVin = null;
    target.tvCarAge = null;
    target.tvName = null;
    target.shop_sure_bg = null;
    target.xunjia_addr_bg = null;
    target.img_fp = null;
    target.tv_fp = null;
    target.tvPrice = null;
    target.tvNum = null;
    target.tvSure = null;
    target.viewPager = null;
    target.tabLayout = null;
    target.addrBg = null;
    target.etAddr = null;
    target.pj_null = null;
    target.pj_have = null;
    target.etNum = null;
    target.rv = null;
    target.etSure = null;
    target.tv_kefu = null;
    target.fab = null;

    // Dropping the reference last leaves the binding usable for exactly one unbind.
    this.target = null;
  }
}
