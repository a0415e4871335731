/*
 * Binds SelectShopActivity's title, refreshable shop list, price, confirm, voucher and select-all
 * views into its fields, and nulls them on unbind, which may run only once. No click listeners are
 * attached here.
 */
package pelnotor.com.bcecap.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.example.refreshview.CustomRefreshView;

import pelnotor.com.bcecap.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SelectShopActivity_ViewBinding<T extends SelectShopActivity> implements Unbinder {
    protected T target;

    @UiThread
    public SelectShopActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.main_right = Utils.findRequiredViewAsType(source, R.id.main_right, "field 'main_right'", TextView.class);
        // title_back is looked up by the judgebj_back id, so the layout must contain that id for
        // binding to succeed.
        target.title_back = Utils.findRequiredViewAsType(source, R.id.judgebj_back, "field 'title_back'", LinearLayout.class);
        // shop_rv must be a CustomRefreshView; a plain list under this id would fail the type
        // check.
        target.shop_rv = Utils.findRequiredViewAsType(source, R.id.shop_rv, "field 'shop_rv'", CustomRefreshView.class);
        target.shop_price = Utils.findRequiredViewAsType(source, R.id.shop_price, "field 'shop_price'", TextView.class);
        target.shop_sure = Utils.findRequiredViewAsType(source, R.id.shop_sure, "field 'shop_sure'", TextView.class);
        target.tv_voucher = Utils.findRequiredViewAsType(source, R.id.shop_voucher, "field 'tv_voucher'", TextView.class);
        target.shopall_bg = Utils.findRequiredViewAsType(source, R.id.shop_all_bg, "field 'shopall_bg'", LinearLayout.class);
        target.iv_shop_all = Utils.findRequiredViewAsType(source, R.id.iv_shop_all, "field 'iv_shop_all'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.main_right = null;
        target.title_back = null;
        target.shop_rv = null;
        target.shop_price = null;
        target.shop_sure = null;
        target.tv_voucher = null;
        target.shopall_bg = null;
        target.iv_shop_all = null;

        // Dropping the target last lets a later unbind detect that the bindings are already
        // cleared.
        this.target = null;
    }
}
