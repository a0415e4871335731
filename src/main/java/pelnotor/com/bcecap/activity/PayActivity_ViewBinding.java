/*
 * Copies view references from an inflated layout into the fields of a PayActivity, and later
 * clears them. The constructor resolves each field by resource id in one pass over the source
 * view. unbind reverses this by nulling the same fields in the same order. The two lists must stay
 * in step, because a field that is bound but never cleared keeps its view reachable after unbind.
 * The target is held from construction until unbind, which can succeed only once.
 */
package pelnotor.com.bcecap.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import pelnotor.com.bcecap.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * T lets a subclass of PayActivity reuse this binding. Only fields declared on PayActivity are
 * written.
 */
public class PayActivity_ViewBinding<T extends PayActivity> implements Unbinder {
  /**
   * Kept so unbind can reach the fields. A null value marks the binding as already released.
   */
  protected T target;

  /**
   * Each lookup throws at once, naming the quoted field, when the id is absent from source or the
   * view found there is not of the given class. A layout change that drops or retypes one of these
   * views therefore breaks construction instead of leaving a null field.
   */
  @UiThread
  public PayActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Field names do not always echo their ids: title_back comes from judgebj_back, the same back
    // button id that PayOverActivity binds, so renaming that id in a layout means editing it here
    // too.
    target.title_back = Utils.findRequiredViewAsType(source, R.id.judgebj_back, "field 'title_back'", LinearLayout.class);
    target.tv_woodfeeall = Utils.findRequiredViewAsType(source, R.id.tv_woodfeeall, "field 'tv_woodfeeall'", TextView.class);
    // tv_paytype reads order_paytype, while tv_bottom_paytype further down reads pay_paytype.
    // Likewise tv_paytimehas and tv_paytime come from order_paytime and pay_paytime, so keep each
    // pair apart when editing.
    target.tv_paytype = Utils.findRequiredViewAsType(source, R.id.order_paytype, "field 'tv_paytype'", TextView.class);
    target.tv_paytimehas = Utils.findRequiredViewAsType(source, R.id.order_paytime, "field 'tv_paytimehas'", TextView.class);
    target.tv_username = Utils.findRequiredViewAsType(source, R.id.order_username, "field 'tv_username'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.order_phone, "field 'tv_phone'", TextView.class);
    target.tv_addr = Utils.findRequiredViewAsType(source, R.id.order_addr, "field 'tv_addr'", TextView.class);
    target.tv_msg = Utils.findRequiredViewAsType(source, R.id.order_msg, "field 'tv_msg'", TextView.class);
    target.tv_gysname = Utils.findRequiredViewAsType(source, R.id.order_gysname, "field 'tv_gysname'", TextView.class);
    target.tv_gystype = Utils.findRequiredViewAsType(source, R.id.order_gystype, "field 'tv_gystype'", TextView.class);
    // Two RecyclerView fields are bound, rv_order here and logistics_rv from order_logistics_rv.
    // At this point they are only looked up; no adapter is attached here.
    target.rv_order = Utils.findRequiredViewAsType(source, R.id.order_rv, "field 'rv_order'", RecyclerView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.order_num, "field 'tv_num'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.order_price, "field 'tv_price'", TextView.class);
    target.invoice_type = Utils.findRequiredViewAsType(source, R.id.pay_invoice_type, "field 'invoice_type'", TextView.class);
    target.invoice_title = Utils.findRequiredViewAsType(source, R.id.pay_invoice_title, "field 'invoice_title'", TextView.class);
    target.invoice_content = Utils.findRequiredViewAsType(source, R.id.pay_invoice_content, "field 'invoice_content'", TextView.class);
    target.invoice_para = Utils.findRequiredViewAsType(source, R.id.pay_invoice_para, "field 'invoice_para'", TextView.class);
    target.tv_paymenu = Utils.findRequiredViewAsType(source, R.id.pay_menu, "field 'tv_paymenu'", TextView.class);
    target.tv_createtime = Utils.findRequiredViewAsType(source, R.id.pay_createtime, "field 'tv_createtime'", TextView.class);
    target.tv_paytime = Utils.findRequiredViewAsType(source, R.id.pay_paytime, "field 'tv_paytime'", TextView.class);
    target.tv_delorder = Utils.findRequiredViewAsType(source, R.id.pay_delorder, "field 'tv_delorder'", TextView.class);
    target.tv_sure = Utils.findRequiredViewAsType(source, R.id.pay_sure, "field 'tv_sure'", TextView.class);
    target.tv_delete = Utils.findRequiredViewAsType(source, R.id.pay_delete, "field 'tv_delete'", TextView.class);
    target.invoice_bg = Utils.findRequiredViewAsType(source, R.id.invoice_bg, "field 'invoice_bg'", LinearLayout.class);
    target.csb_bg = Utils.findRequiredViewAsType(source, R.id.csb_bg, "field 'csb_bg'", LinearLayout.class);
    target.tv_sjtj = Utils.findRequiredViewAsType(source, R.id.tv_sjtj, "field 'tv_sjtj'", TextView.class);
    target.tv_jmzk = Utils.findRequiredViewAsType(source, R.id.tv_jmzk, "field 'tv_jmzk'", TextView.class);
    target.tv_sfprice = Utils.findRequiredViewAsType(source, R.id.tv_sfprice, "field 'tv_sfprice'", TextView.class);
    target.pay_bottom_bg = Utils.findRequiredViewAsType(source, R.id.pay_bottom_bg, "field 'pay_bottom_bg'", LinearLayout.class);
    target.tvVoucher = Utils.findRequiredViewAsType(source, R.id.tv_voucher, "field 'tvVoucher'", TextView.class);
    target.voucher_bg = Utils.findRequiredViewAsType(source, R.id.voucher_bg, "field 'voucher_bg'", LinearLayout.class);
    target.inmenu_item_yanjian = Utils.findRequiredViewAsType(source, R.id.inmenu_item_yanjian, "field 'inmenu_item_yanjian'", TextView.class);
    target.guifan_content = Utils.findRequiredViewAsType(source, R.id.guifan_content, "field 'guifan_content'", TextView.class);
    target.pay_check_photo_bg = Utils.findRequiredViewAsType(source, R.id.pay_check_photo_bg, "field 'pay_check_photo_bg'", LinearLayout.class);
    target.pay_logistics_bg = Utils.findRequiredViewAsType(source, R.id.pay_logistics_bg, "field 'pay_logistics_bg'", LinearLayout.class);
    target.order_logistics = Utils.findRequiredViewAsType(source, R.id.order_logistics, "field 'order_logistics'", TextView.class);
    target.logistics_rv = Utils.findRequiredViewAsType(source, R.id.order_logistics_rv, "field 'logistics_rv'", RecyclerView.class);
    target.tv_bottom_paytype = Utils.findRequiredViewAsType(source, R.id.pay_paytype, "field 'tv_bottom_paytype'", TextView.class);
  }

  /**
   * A second call throws, because the first call leaves target null. Any caller that might release
   * twice has to guard against that itself.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Read into a local so the null check and all the clearing work on one reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title_back = null;
    target.tv_woodfeeall = null;
    target.tv_paytype = null;
    target.tv_paytimehas = null;
    target.tv_username = null;
    target.tv_phone = null;
    target.tv_addr = null;
    target.tv_msg = null;
    target.tv_gysname = null;
    target.tv_gystype = null;
    target.rv_order = null;
    target.tv_num = null;
    target.tv_price = null;
    target.invoice_type = null;
    target.invoice_title = null;
    target.invoice_content = null;
    target.invoice_para = null;
    target.tv_paymenu = null;
    target.tv_createtime = null;
    target.tv_paytime = null;
    target.tv_delorder = null;
    target.tv_sure = null;
    target.tv_delete = null;
    target.invoice_bg = null;
    target.csb_bg = null;
    target.tv_sjtj = null;
    target.tv_jmzk = null;
    target.tv_sfprice = null;
    target.pay_bottom_bg = null;
    target.tvVoucher = null;
    target.voucher_bg = null;
    target.inmenu_item_yanjian = null;
    target.guifan_content = null;
    target.pay_check_photo_bg = null;
    target.pay_logistics_bg = null;
    target.order_logistics = null;
    target.logistics_rv = null;
    target.tv_bottom_paytype = null;

    // Dropped last, after every field is cleared, so the binding no longer holds the activity and
    // any later call fails the null check.
    this.target = null;
  }
}
