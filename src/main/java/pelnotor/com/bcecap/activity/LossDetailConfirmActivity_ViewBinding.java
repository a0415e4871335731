/*
 * Connects a LossDetailConfirmActivity to its inflated layout. The constructor looks up each
 * required view in the source, stores it in the activity's fields, and gives eight of them a
 * debounced listener that calls the activity's shared onViewClicked. Here the four section header
 * texts, the two bottom texts, the fixer telephone text and the tv_yanjianinfo text are all
 * clickable, and each is also kept as a field. unbind reverses the constructor exactly once,
 * clearing fields, listeners and the target, so any binding added to the constructor needs a
 * matching clear in unbind.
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
import pelnotor.com.bcecap.utils.CusScrollview;
import pelnotor.com.bcecap.view.HeaderBar;
import pelnotor.com.bcecap.widget.MyGridView;
import pelnotor.com.bcecap.widget.MyListview;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Bound to LossDetailConfirmActivity subtypes so the binder can assign their view fields directly.
 * Its target is non-null only between construction and unbind.
 */
public class LossDetailConfirmActivity_ViewBinding<T extends LossDetailConfirmActivity> implements Unbinder {
  /**
   * Null after unbind. The guard at the top of unbind depends on this to reject a second call.
   */
  protected T target;

  /**
   * This and the seven other view fields keep the clickable views, so unbind can remove exactly
   * the listeners the constructor installed.
   */
  private View view2131755699;

  private View view2131755700;

  private View view2131755702;

  private View view2131755703;

  private View view2131755704;

  private View view2131755705;

  private View view2131755715;

  private View view2131755726;

  /**
   * Must be called on the UI thread. Every lookup is required: a missing id or a view of another
   * class throws right away, naming the field from the description string. The order of lookups
   * has no effect on the result, because each one reads only the source view.
   */
  @UiThread
  public LossDetailConfirmActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Scratch reference reused for each view that needs both a typed field and a click listener.
    View view;
    target.hbFh = Utils.findRequiredViewAsType(source, R.id.hb_fh, "field 'hbFh'", HeaderBar.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", MyListview.class);
    target.lvPlan = Utils.findRequiredViewAsType(source, R.id.lv_plan, "field 'lvPlan'", MyListview.class);
    target.tvAllCount = Utils.findRequiredViewAsType(source, R.id.tv_all_count, "field 'tvAllCount'", TextView.class);
    target.tvAllPrice = Utils.findRequiredViewAsType(source, R.id.tv_all_price, "field 'tvAllPrice'", TextView.class);
    // Uses findRequiredView then castView instead of one typed lookup, because the untyped view is
    // needed again to attach the listener and to save it for unbind.
    view = Utils.findRequiredView(source, R.id.tv_bottom_change_qua, "field 'tvBottomChangeQua' and method 'onViewClicked'");
    target.tvBottomChangeQua = Utils.castView(view, R.id.tv_bottom_change_qua, "field 'tvBottomChangeQua'", TextView.class);
    view2131755699 = view;
    // Taps in quick succession are debounced by ButterKnife. Every listener forwards the tapped
    // view to the same onViewClicked, so the activity must branch on that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener captures the final target, which keeps the activity referenced until unbind
        // clears the listener.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bottom_xlc, "field 'tvBottomXlc' and method 'onViewClicked'");
    target.tvBottomXlc = Utils.castView(view, R.id.tv_bottom_xlc, "field 'tvBottomXlc'", TextView.class);
    view2131755700 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layBottom = Utils.findRequiredViewAsType(source, R.id.lay_bottom, "field 'layBottom'", LinearLayout.class);
    // The scroll field is typed as CusScrollview, so the layout must declare that class at this id
    // or the cast check throws.
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", CusScrollview.class);
    target.vV = Utils.findRequiredViewAsType(source, R.id.v_v, "field 'vV'", LinearLayout.class);
    // The section header texts are clickable in this binding, so each is bound with a listener and
    // saved for later clearing.
    view = Utils.findRequiredView(source, R.id.tv_lay_up_car_info, "field 'tvLayUpCarInfo' and method 'onViewClicked'");
    target.tvLayUpCarInfo = Utils.castView(view, R.id.tv_lay_up_car_info, "field 'tvLayUpCarInfo'", TextView.class);
    view2131755702 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lay_up_car_fix_info, "field 'tvLayUpCarFixInfo' and method 'onViewClicked'");
    target.tvLayUpCarFixInfo = Utils.castView(view, R.id.tv_lay_up_car_fix_info, "field 'tvLayUpCarFixInfo'", TextView.class);
    view2131755703 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lay_up_car_part_info, "field 'tvLayUpCarPartInfo' and method 'onViewClicked'");
    target.tvLayUpCarPartInfo = Utils.castView(view, R.id.tv_lay_up_car_part_info, "field 'tvLayUpCarPartInfo'", TextView.class);
    view2131755704 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lay_up_car_price_info, "field 'tvLayUpCarPriceInfo' and method 'onViewClicked'");
    target.tvLayUpCarPriceInfo = Utils.castView(view, R.id.tv_lay_up_car_price_info, "field 'tvLayUpCarPriceInfo'", TextView.class);
    view2131755705 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.carInfoType = Utils.findRequiredViewAsType(source, R.id.car_info_type, "field 'carInfoType'", TextView.class);
    target.carInfoVin = Utils.findRequiredViewAsType(source, R.id.car_info_vin, "field 'carInfoVin'", TextView.class);
    target.carInfoLic = Utils.findRequiredViewAsType(source, R.id.car_info_lic, "field 'carInfoLic'", TextView.class);
    target.workjobsAddpictureGv = Utils.findRequiredViewAsType(source, R.id.workjobs_addpicture_gv, "field 'workjobsAddpictureGv'", MyGridView.class);
    target.lay1 = Utils.findRequiredViewAsType(source, R.id.lay_1, "field 'lay1'", LinearLayout.class);
    target.fixInfoBzh = Utils.findRequiredViewAsType(source, R.id.fix_info_bzh, "field 'fixInfoBzh'", TextView.class);
    target.fixInfoName = Utils.findRequiredViewAsType(source, R.id.fix_info_name, "field 'fixInfoName'", TextView.class);
    target.fixInfoUserName = Utils.findRequiredViewAsType(source, R.id.fix_info_user_name, "field 'fixInfoUserName'", TextView.class);
    // The fixer telephone text is both a field and a click target, handled the same way as the
    // section headers.
    view = Utils.findRequiredView(source, R.id.fix_info_user_tel, "field 'fixInfoUserTel' and method 'onViewClicked'");
    target.fixInfoUserTel = Utils.castView(view, R.id.fix_info_user_tel, "field 'fixInfoUserTel'", TextView.class);
    view2131755715 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lay2 = Utils.findRequiredViewAsType(source, R.id.lay_2, "field 'lay2'", LinearLayout.class);
    target.lay3PartinfoGv = Utils.findRequiredViewAsType(source, R.id.lay3_partinfo_gv, "field 'lay3PartinfoGv'", MyGridView.class);
    target.lay3 = Utils.findRequiredViewAsType(source, R.id.lay_3, "field 'lay3'", LinearLayout.class);
    target.lay4 = Utils.findRequiredViewAsType(source, R.id.lay_4, "field 'lay4'", LinearLayout.class);
    target.priceNum = Utils.findRequiredViewAsType(source, R.id.price_num, "field 'priceNum'", TextView.class);
    target.priceMoneyAll = Utils.findRequiredViewAsType(source, R.id.price_money_all, "field 'priceMoneyAll'", TextView.class);
    target.priceMoneyAllAll = Utils.findRequiredViewAsType(source, R.id.price_money_all_all, "field 'priceMoneyAllAll'", TextView.class);
    // The activity field is named mJudgeDetailRvPj, while the id is judge_detail_rv_pj. The
    // description string uses the field name, so errors report the field.
    target.mJudgeDetailRvPj = Utils.findRequiredViewAsType(source, R.id.judge_detail_rv_pj, "field 'mJudgeDetailRvPj'", RecyclerView.class);
    // The last clickable view. After it, the remaining lookups are plain typed fields with no
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_yanjianinfo, "field 'tvYanjianinfo' and method 'onViewClicked'");
    target.tvYanjianinfo = Utils.castView(view, R.id.tv_yanjianinfo, "field 'tvYanjianinfo'", TextView.class);
    view2131755726 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.xunjiaIvShuoming = Utils.findRequiredViewAsType(source, R.id.xunjia_iv_shuoming, "field 'xunjiaIvShuoming'", ImageView.class);
    target.xunjiaLlShuoming = Utils.findRequiredViewAsType(source, R.id.xunjia_ll_shuoming, "field 'xunjiaLlShuoming'", LinearLayout.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.tvAllPriceWood = Utils.findRequiredViewAsType(source, R.id.tv_all_price_wood, "field 'tvAllPriceWood'", TextView.class);
    target.tvCopyLr = Utils.findRequiredViewAsType(source, R.id.tv_copy_lr, "field 'tvCopyLr'", TextView.class);
    target.tvCopyDsje = Utils.findRequiredViewAsType(source, R.id.tv_copy_dsje, "field 'tvCopyDsje'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Fails fast on a repeated unbind, since the target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each field set in the constructor is nulled here so that the activity stops referencing the
    // view hierarchy. A field added to the constructor but not cleared here would stay referenced
    // after unbind.
    target.hbFh = null;
    target.lv = null;
    target.lvPlan = null;
    target.tvAllCount = null;
    target.tvAllPrice = null;
    target.tvBottomChangeQua = null;
    target.tvBottomXlc = null;
    target.layBottom = null;
    target.scroll = null;
    target.vV = null;
    target.tvLayUpCarInfo = null;
    target.tvLayUpCarFixInfo = null;
    target.tvLayUpCarPartInfo = null;
    target.tvLayUpCarPriceInfo = null;
    target.carInfoType = null;
    target.carInfoVin = null;
    target.carInfoLic = null;
    target.workjobsAddpictureGv = null;
    target.lay1 = null;
    target.fixInfoBzh = null;
    target.fixInfoName = null;
    target.fixInfoUserName = null;
    target.fixInfoUserTel = null;
    target.lay2 = null;
    target.lay3PartinfoGv = null;
    target.lay3 = null;
    target.lay4 = null;
    target.priceNum = null;
    target.priceMoneyAll = null;
    target.priceMoneyAllAll = null;
    target.mJudgeDetailRvPj = null;
    target.tvYanjianinfo = null;
    target.xunjiaIvShuoming = null;
    target.xunjiaLlShuoming = null;
    target.tvOrderStatus = null;
    target.tvAllPriceWood = null;
    target.tvCopyLr = null;
    target.tvCopyDsje = null;

    // Detaching each listener breaks the reference from the view to the anonymous listener, and so
    // to the activity. Each saved view is then nulled.
    view2131755699.setOnClickListener(null);
    view2131755699 = null;
    view2131755700.setOnClickListener(null);
    view2131755700 = null;
    view2131755702.setOnClickListener(null);
    view2131755702 = null;
    view2131755703.setOnClickListener(null);
    view2131755703 = null;
    view2131755704.setOnClickListener(null);
    view2131755704 = null;
    view2131755705.setOnClickListener(null);
    view2131755705 = null;
    view2131755715.setOnClickListener(null);
    view2131755715 = null;
    view2131755726.setOnClickListener(null);
    view2131755726 = null;

    // Cleared last, after all other cleanup, so the guard above rejects any later unbind.
    this.target = null;
  }
}
