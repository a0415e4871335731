/*
 * Binds twenty views of an order screen onto an OrderActivity and releases them. The constructor
 * fills each field from the inflated layout by id. unbind nulls the same fields and then drops the
 * target, so it can run only once.
 */
package pelnotor.com.bcecap.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import pelnotor.com.bcecap.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * T lets subclasses of OrderActivity share this binding.
 */
public class OrderActivity_ViewBinding<T extends OrderActivity> implements Unbinder {
  /**
   * Non-null between construction and unbind. Its nullness is the only guard against unbinding
   * twice.
   */
  protected T target;

  /**
   * Runs on the UI thread. Every lookup is required, so a missing id, or a view that is not of the
   * requested class, throws IllegalStateException quoting the field name.
   */
  @UiThread
  public OrderActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.orderRv = Utils.findRequiredViewAsType(source, R.id.order_rv, "field 'orderRv'", RecyclerView.class);
    // Several fields take ids with different names: csb_bg uses csb_join_bg, tv_jm uses
    // tv_csb_jianmian, title_back uses judgebj_back, gufian_content uses guifan_content and cus_bg
    // uses order_customer_bg. tvRz is a LinearLayout under order_rz.
    target.csb_bg = Utils.findRequiredViewAsType(source, R.id.csb_join_bg, "field 'csb_bg'", LinearLayout.class);
    target.tv_jm = Utils.findRequiredViewAsType(source, R.id.tv_csb_jianmian, "field 'tv_jm'", TextView.class);
    target.tv_csb_price = Utils.findRequiredViewAsType(source, R.id.tv_csb_price, "field 'tv_csb_price'", TextView.class);
    target.title_back = Utils.findRequiredViewAsType(source, R.id.judgebj_back, "field 'title_back'", LinearLayout.class);
    target.tv_addr_default = Utils.findRequiredViewAsType(source, R.id.order_addr_default, "field 'tv_addr_default'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.order_name, "field 'name'", TextView.class);
    target.call = Utils.findRequiredViewAsType(source, R.id.order_call, "field 'call'", TextView.class);
    target.mAddr = Utils.findRequiredViewAsType(source, R.id.order_addr, "field 'mAddr'", TextView.class);
    target.goodsAllPrice = Utils.findRequiredViewAsType(source, R.id.order_allprice, "field 'goodsAllPrice'", TextView.class);
    target.sure = Utils.findRequiredViewAsType(source, R.id.order_sure, "field 'sure'", TextView.class);
    target.order_addr_bg = Utils.findRequiredViewAsType(source, R.id.order_addr_bg, "field 'order_addr_bg'", LinearLayout.class);
    target.tvRz = Utils.findRequiredViewAsType(source, R.id.order_rz, "field 'tvRz'", LinearLayout.class);
    target.tvVoucherMsg = Utils.findRequiredViewAsType(source, R.id.voucher_msg, "field 'tvVoucherMsg'", TextView.class);
    target.voucher_into = Utils.findRequiredViewAsType(source, R.id.voucher_into, "field 'voucher_into'", LinearLayout.class);
    target.guifan_img = Utils.findRequiredViewAsType(source, R.id.guifan_img, "field 'guifan_img'", ImageView.class);
    target.gufian_content = Utils.findRequiredViewAsType(source, R.id.guifan_content, "field 'gufian_content'", TextView.class);
    target.logistics_bg = Utils.findRequiredViewAsType(source, R.id.logistics_bg, "field 'logistics_bg'", LinearLayout.class);
    target.order_logistics = Utils.findRequiredViewAsType(source, R.id.order_logistics, "field 'order_logistics'", TextView.class);
    target.cus_bg = Utils.findRequiredViewAsType(source, R.id.order_customer_bg, "field 'cus_bg'", LinearLayout.class);
  }

  /**
   * Lets the activity drop every view reference set in the constructor. A subclass that overrides
   * this method must call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second call, because the target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.orderRv = null;
    target.csb_bg = null;
    target.tv_jm = null;
    target.tv_csb_price = null;
    target.title_back = null;
    target.tv_addr_default = null;
    target.name = null;
    target.call = null;
    target.mAddr = null;
    target.goodsAllPrice = null;
    target.sure = null;
    target.order_addr_bg = null;
    target.tvRz = null;
    target.tvVoucherMsg = null;
    target.voucher_into = null;
    target.guifan_img = null;
    target.gufian_content = null;
    target.logistics_bg = null;
    target.order_logistics = null;
    target.cus_bg = null;

    // Set to null after the fields are nulled, so any later unbind call hits the guard and throws.
    this.target = null;
  }
}
