/*
 * Wires each TuiHuoActivity view field to the view with its id under a given root view, and sets
 * all those fields back to null on unbind. The constructor does the lookups, and unbind undoes
 * them once.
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
 * target holds the activity whose fields are filled; unbind sets it to null to mark the binding as
 * cleared.
 */
public class TuiHuoActivity_ViewBinding<T extends TuiHuoActivity> implements Unbinder {
  protected T target;

  /**
   * Each findRequiredViewAsType looks up the id under source and casts the view to the given
   * class. The quoted field name is used in the exception that ButterKnife throws when the view is
   * missing or has the wrong type.
   */
  @UiThread
  public TuiHuoActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.title_back = Utils.findRequiredViewAsType(source, R.id.judgebj_back, "field 'title_back'", LinearLayout.class);
    target.main_title = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'main_title'", TextView.class);
    target.th_msg = Utils.findRequiredViewAsType(source, R.id.th_msg, "field 'th_msg'", TextView.class);
    target.tv_reason_content = Utils.findRequiredViewAsType(source, R.id.th_tv_reason, "field 'tv_reason_content'", TextView.class);
    target.top_type = Utils.findRequiredViewAsType(source, R.id.order_paytype, "field 'top_type'", TextView.class);
    target.th_list_rv = Utils.findRequiredViewAsType(source, R.id.th_list_rv, "field 'th_list_rv'", RecyclerView.class);
    target.tv_reason = Utils.findRequiredViewAsType(source, R.id.th_reason, "field 'tv_reason'", TextView.class);
    target.th_img_rv = Utils.findRequiredViewAsType(source, R.id.th_img_rv, "field 'th_img_rv'", RecyclerView.class);
    target.th_order = Utils.findRequiredViewAsType(source, R.id.th_order, "field 'th_order'", TextView.class);
    target.th_time = Utils.findRequiredViewAsType(source, R.id.th_time, "field 'th_time'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.th_amount, "field 'tvAmount'", TextView.class);
    target.tv_order_content = Utils.findRequiredViewAsType(source, R.id.th_order_content, "field 'tv_order_content'", TextView.class);
    target.tv_time_content = Utils.findRequiredViewAsType(source, R.id.th_time_content, "field 'tv_time_content'", TextView.class);
    target.tvCouponAmount = Utils.findRequiredViewAsType(source, R.id.th_couponamont, "field 'tvCouponAmount'", TextView.class);
    target.tvPayamount = Utils.findRequiredViewAsType(source, R.id.th_payamount, "field 'tvPayamount'", TextView.class);
    target.coupon_bg = Utils.findRequiredViewAsType(source, R.id.coupon_bg, "field 'coupon_bg'", LinearLayout.class);
    target.payamount_bg = Utils.findRequiredViewAsType(source, R.id.payamount_bg, "field 'payamount_bg'", LinearLayout.class);
    target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    target.th_list_name = Utils.findRequiredViewAsType(source, R.id.th_list_name, "field 'th_list_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call finds target null and throws instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field assigned in the constructor is set back to null here, including th_list_name,
    // which the constructor assigns last.
    target.title_back = null;
    target.main_title = null;
    target.th_msg = null;
    target.tv_reason_content = null;
    target.top_type = null;
    target.th_list_rv = null;
    target.tv_reason = null;
    target.th_img_rv = null;
    target.th_order = null;
    target.th_time = null;
    target.tvAmount = null;
    target.tv_order_content = null;
    target.tv_time_content = null;
    target.tvCouponAmount = null;
    target.tvPayamount = null;
    target.coupon_bg = null;
    target.payamount_bg = null;
    target.tv_cancel = null;
    target.th_list_name = null;

    // Clearing target is what makes a later unbind call fail the null check above.
    this.target = null;
  }
}
