/*
 * Fills the activity's view fields from its layout: title-bar controls, tabs with their ViewPager,
 * car name, VIN and totals, and two parallel "now" and "good" groups. Each group holds count,
 * amount, loss amount, loss income and rate. The rest are a good-select row, a floating button and
 * bottom bars. Every lookup is required and throws on a missing id, so the constructor needs a
 * root that contains all of them; unbind releases every reference it set.
 */
package pelnotor.com.bcecap.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import pelnotor.com.bcecap.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class InsuranceXjActivity_ViewBinding<T extends InsuranceXjActivity> implements Unbinder {
    /**
     * Held only between construction and unbind; its null value also marks the bindings as
     * cleared.
     */
    protected T target;

    @UiThread
    public InsuranceXjActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Each lookup casts to the declared type; a view of another class at that id fails here,
        // with the quoted field name in the message.
        target.main_right = Utils.findRequiredViewAsType(source, R.id.main_right, "field 'main_right'", TextView.class);
        // tabLayout and viewPager are only stored here and are not linked to each other.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
        target.tvCarName = Utils.findRequiredViewAsType(source, R.id.offer_brand, "field 'tvCarName'", TextView.class);
        target.tvVin = Utils.findRequiredViewAsType(source, R.id.offer_vin, "field 'tvVin'", TextView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.qps_num, "field 'tvNum'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.qps_price, "field 'tvPrice'", TextView.class);
        target.tvSure = Utils.findRequiredViewAsType(source, R.id.qps_sure, "field 'tvSure'", TextView.class);
        // title_back comes from R.id.judgebj_back, the same id GujiaActivity uses for its back
        // area.
        target.title_back = Utils.findRequiredViewAsType(source, R.id.judgebj_back, "field 'title_back'", LinearLayout.class);
        target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FloatingActionButton.class);
        // tv_carprice and tv_youqimian use the gujia_carprice and gujia_youqimian ids that
        // GujiaActivity also binds.
        target.tv_carprice = Utils.findRequiredViewAsType(source, R.id.gujia_carprice, "field 'tv_carprice'", TextView.class);
        target.tv_youqimian = Utils.findRequiredViewAsType(source, R.id.gujia_youqimian, "field 'tv_youqimian'", TextView.class);
        // The now_* ids feed the tv_now_* fields, one TextView each for count, amount, loss
        // amount, loss income and rate.
        target.tv_now_count = Utils.findRequiredViewAsType(source, R.id.now_count, "field 'tv_now_count'", TextView.class);
        target.tv_now_amount = Utils.findRequiredViewAsType(source, R.id.now_amount, "field 'tv_now_amount'", TextView.class);
        target.tv_now_lossamount = Utils.findRequiredViewAsType(source, R.id.now_lossamount, "field 'tv_now_lossamount'", TextView.class);
        target.tv_now_lossincome = Utils.findRequiredViewAsType(source, R.id.now_lossincome, "field 'tv_now_lossincome'", TextView.class);
        target.tv_now_rate = Utils.findRequiredViewAsType(source, R.id.now_rate, "field 'tv_now_rate'", TextView.class);
        // The good_* ids mirror the now_* group field for field.
        target.tv_good_count = Utils.findRequiredViewAsType(source, R.id.good_count, "field 'tv_good_count'", TextView.class);
        target.tv_good_amount = Utils.findRequiredViewAsType(source, R.id.good_amount, "field 'tv_good_amount'", TextView.class);
        target.tv_good_lossamount = Utils.findRequiredViewAsType(source, R.id.good_lossamount, "field 'tv_good_lossamount'", TextView.class);
        target.tv_good_lossincome = Utils.findRequiredViewAsType(source, R.id.good_lossincome, "field 'tv_good_lossincome'", TextView.class);
        target.tv_good_rate = Utils.findRequiredViewAsType(source, R.id.good_rate, "field 'tv_good_rate'", TextView.class);
        target.bg_good_select = Utils.findRequiredViewAsType(source, R.id.good_select_bg, "field 'bg_good_select'", LinearLayout.class);
        target.tv_good_select = Utils.findRequiredViewAsType(source, R.id.tv_good_select, "field 'tv_good_select'", TextView.class);
        target.iv_good_select = Utils.findRequiredViewAsType(source, R.id.iv_good_select, "field 'iv_good_select'", ImageView.class);
        // tv_kefu is bound as a LinearLayout, which its declared field type must accept.
        target.tv_kefu = Utils.findRequiredViewAsType(source, R.id.insurance_kefu, "field 'tv_kefu'", LinearLayout.class);
        target.shop_sure_bg = Utils.findRequiredViewAsType(source, R.id.purchase_shop_sure_bg, "field 'shop_sure_bg'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The first call clears target, so any later call throws here.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.main_right = null;
        target.tabLayout = null;
        target.viewPager = null;
        target.tvCarName = null;
        target.tvVin = null;
        target.tvNum = null;
        target.tvPrice = null;
        target.tvSure = null;
        target.title_back = null;
        target.fab = null;
        target.tv_carprice = null;
        target.tv_youqimian = null;
        target.tv_now_count = null;
        target.tv_now_amount = null;
        target.tv_now_lossamount = null;
        target.tv_now_lossincome = null;
        target.tv_now_rate = null;
        target.tv_good_count = null;
        target.tv_good_amount = null;
        target.tv_good_lossamount = null;
        target.tv_good_lossincome = null;
        target.tv_good_rate = null;
        target.bg_good_select = null;
        target.tv_good_select = null;
        target.iv_good_select = null;
        target.tv_kefu = null;
        target.shop_sure_bg = null;

        // Cleared last, after the fields, so the null check above passes only once.
        this.target = null;
    }
}
