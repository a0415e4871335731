/*
 * Binds the views of ReturnDetailNewActivity and routes clicks on six of them to the activity's
 * single onClicked handler. The constructor looks up every view by id. For each clickable one it
 * keeps the view in a private field and installs a DebouncingOnClickListener that forwards the
 * clicked view, so onClicked must tell the sources apart by id. unbind nulls all 41 activity
 * fields, detaches the six listeners it installed and finally drops the target. Any field or
 * handler added to the activity needs a matching lookup here and a matching cleanup in unbind.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ReturnDetailNewActivity_ViewBinding<T extends ReturnDetailNewActivity> implements Unbinder {
  /**
   * Set in the constructor and nulled at the end of unbind, which treats null as already unbound.
   */
  protected T target;

  /**
   * This field and the five below keep the clickable views only so unbind can remove their
   * listeners; the activity never sees them.
   */
  private View examineBgView;

  private View phoneView;

  private View getgoodsView;

  private View sendView;

  private View sureView;

  private View titleBackView;

  @UiThread
  public ReturnDetailNewActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view: looked up once, cast to its field type, saved, and given a
    // listener.
    View view;
    target.tvVin = Utils.findRequiredViewAsType(source, R.id.return_vin, "field 'tvVin'", TextView.class);
    target.main_title = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'main_title'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.return_detail_status, "field 'tvStatus'", TextView.class);
    // The description names both the field and the method, so a lookup failure reports which
    // binding failed.
    view = Utils.findRequiredView(source, R.id.return_detail_examine_bg, "field 'examine_bg' and method 'onClicked'");
    // castView checks the view already found against the field's class and throws if it differs,
    // without looking it up again.
    target.examine_bg = Utils.castView(view, R.id.return_detail_examine_bg, "field 'examine_bg'", LinearLayout.class);
    examineBgView = view;
    // ButterKnife's debouncing listener drops a click that arrives before the re-enable posted by
    // the previous click has run, so a quick double tap usually reaches onClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    // jindu1 and jindu2 are plain View fields, so no class check is made.
    target.jindu1 = Utils.findRequiredView(source, R.id.return_detail_jindu1, "field 'jindu1'");
    target.jindu2 = Utils.findRequiredView(source, R.id.return_detail_jindu2, "field 'jindu2'");
    target.st2 = Utils.findRequiredViewAsType(source, R.id.return_detail_st2, "field 'st2'", ImageView.class);
    target.st3 = Utils.findRequiredViewAsType(source, R.id.return_detail_st3, "field 'st3'", ImageView.class);
    target.tvBrand = Utils.findRequiredViewAsType(source, R.id.return_brand, "field 'tvBrand'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.return_company, "field 'tvCompany'", TextView.class);
    target.tvPartBrand = Utils.findRequiredViewAsType(source, R.id.return_part_brand, "field 'tvPartBrand'", TextView.class);
    target.tvPartName = Utils.findRequiredViewAsType(source, R.id.return_part_name, "field 'tvPartName'", TextView.class);
    target.tvPartOecode = Utils.findRequiredViewAsType(source, R.id.return_part_oecode, "field 'tvPartOecode'", TextView.class);
    target.tvPartPrice = Utils.findRequiredViewAsType(source, R.id.return_part_price, "field 'tvPartPrice'", TextView.class);
    target.tvPartWoodfee = Utils.findRequiredViewAsType(source, R.id.return_part_woodfee, "field 'tvPartWoodfee'", TextView.class);
    target.tvPartNum = Utils.findRequiredViewAsType(source, R.id.return_detail_part_count, "field 'tvPartNum'", TextView.class);
    target.tvAllCount = Utils.findRequiredViewAsType(source, R.id.return_part_allcount, "field 'tvAllCount'", TextView.class);
    target.tvAllAmount = Utils.findRequiredViewAsType(source, R.id.return_part_allamount, "field 'tvAllAmount'", TextView.class);
    target.tvPersonName = Utils.findRequiredViewAsType(source, R.id.return_detail_personname, "field 'tvPersonName'", TextView.class);
    // The phone text is one of the click sources; its view is kept in phoneView for unbind.
    view = Utils.findRequiredView(source, R.id.return_detail_phone, "field 'tvPhone' and method 'onClicked'");
    target.tvPhone = Utils.castView(view, R.id.return_detail_phone, "field 'tvPhone'", TextView.class);
    phoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    target.tvAddr = Utils.findRequiredViewAsType(source, R.id.return_detail_addr, "field 'tvAddr'", TextView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.return_edit, "field 'tvEdit'", TextView.class);
    // img_rv here and yj_rv further down must be RecyclerView instances.
    target.img_rv = Utils.findRequiredViewAsType(source, R.id.return_img_rv, "field 'img_rv'", RecyclerView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.return_orderno, "field 'tvOrderNo'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.return_time, "field 'tvOrderTime'", TextView.class);
    target.tvSuccess = Utils.findRequiredViewAsType(source, R.id.return_detail_success_tv, "field 'tvSuccess'", TextView.class);
    target.isshow_bg = Utils.findRequiredViewAsType(source, R.id.return_detail_ishow, "field 'isshow_bg'", LinearLayout.class);
    // The get-goods, send and sure views below follow the same pattern: look up, cast, keep, then
    // set a forwarding listener.
    view = Utils.findRequiredView(source, R.id.return_getgoods, "field 'tvGetgoods' and method 'onClicked'");
    target.tvGetgoods = Utils.castView(view, R.id.return_getgoods, "field 'tvGetgoods'", TextView.class);
    getgoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.return_detail_reason, "field 'tvReason'", TextView.class);
    target.tvJinduReason = Utils.findRequiredViewAsType(source, R.id.return_detail_jindunreason, "field 'tvJinduReason'", TextView.class);
    target.yj_rv = Utils.findRequiredViewAsType(source, R.id.return_yj_rv, "field 'yj_rv'", RecyclerView.class);
    target.yj_bg = Utils.findRequiredViewAsType(source, R.id.return_detail_jy_bg, "field 'yj_bg'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.return_issend, "field 'tvSend' and method 'onClicked'");
    target.tvSend = Utils.castView(view, R.id.return_issend, "field 'tvSend'", TextView.class);
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    target.btn_bg = Utils.findRequiredViewAsType(source, R.id.return_btn_bg, "field 'btn_bg'", LinearLayout.class);
    target.remark_tv = Utils.findRequiredViewAsType(source, R.id.return_detail_remark_tv, "field 'remark_tv'", TextView.class);
    target.msg_tv = Utils.findRequiredViewAsType(source, R.id.return_detail_msg_tv, "field 'msg_tv'", TextView.class);
    target.order_tv = Utils.findRequiredViewAsType(source, R.id.return_detail_oder_tv, "field 'order_tv'", TextView.class);
    target.time_tv = Utils.findRequiredViewAsType(source, R.id.return_detail_time_tv, "field 'time_tv'", TextView.class);
    target.part_partamount = Utils.findRequiredViewAsType(source, R.id.return_part_partamount, "field 'part_partamount'", TextView.class);
    target.part_yhq = Utils.findRequiredViewAsType(source, R.id.return_part_yhq, "field 'part_yhq'", TextView.class);
    view = Utils.findRequiredView(source, R.id.return_sure, "field 'tvSure' and method 'onClicked'");
    target.tvSure = Utils.castView(view, R.id.return_sure, "field 'tvSure'", TextView.class);
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    // title_back gets a click handler only; the activity has no field for it, so nothing is
    // assigned on the target.
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onClicked'");
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The guard runs before anything is touched, so a second call cannot dereference the
    // already-null listener views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // This field list mirrors the constructor; a field left out here would keep its view
    // referenced after unbind.
    target.tvVin = null;
    target.main_title = null;
    target.tvStatus = null;
    target.examine_bg = null;
    target.jindu1 = null;
    target.jindu2 = null;
    target.st2 = null;
    target.st3 = null;
    target.tvBrand = null;
    target.tvCompany = null;
    target.tvPartBrand = null;
    target.tvPartName = null;
    target.tvPartOecode = null;
    target.tvPartPrice = null;
    target.tvPartWoodfee = null;
    target.tvPartNum = null;
    target.tvAllCount = null;
    target.tvAllAmount = null;
    target.tvPersonName = null;
    target.tvPhone = null;
    target.tvAddr = null;
    target.tvEdit = null;
    target.img_rv = null;
    target.tvOrderNo = null;
    target.tvOrderTime = null;
    target.tvSuccess = null;
    target.isshow_bg = null;
    target.tvGetgoods = null;
    target.tvReason = null;
    target.tvJinduReason = null;
    target.yj_rv = null;
    target.yj_bg = null;
    target.tvSend = null;
    target.btn_bg = null;
    target.remark_tv = null;
    target.msg_tv = null;
    target.order_tv = null;
    target.time_tv = null;
    target.part_partamount = null;
    target.part_yhq = null;
    target.tvSure = null;

    // Removing each listener breaks the link from the view to the anonymous listener, and through
    // it to the activity.
    examineBgView.setOnClickListener(null);
    examineBgView = null;
    phoneView.setOnClickListener(null);
    phoneView = null;
    getgoodsView.setOnClickListener(null);
    getgoodsView = null;
    sendView.setOnClickListener(null);
    sendView = null;
    sureView.setOnClickListener(null);
    sureView = null;
    titleBackView.setOnClickListener(null);
    titleBackView = null;

    // Cleared last, so the guard above rejects any further call.
    this.target = null;
  }
}
