/*
 * ButterKnife binding for XunjiaDetailNew2Activity: the constructor looks up each bound view by id
 * and assigns it to the activity's field, and for six of them also installs a click listener that
 * forwards to target.onViewClicked. Those six views are also kept in the view2131755377-style
 * fields so that unbind can detach their listeners. unbind reverses the constructor: it nulls
 * every field on the target, removes the listeners and forgets the target, and it can run only
 * once.
 */
package pelnotor.com.bcecap.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.view.HeaderBar;
import pelnotor.com.bcecap.widget.MyListview;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class XunjiaDetailNew2Activity_ViewBinding<T extends XunjiaDetailNew2Activity> implements Unbinder {
  protected T target;

  /**
   * Each of these fields keeps one clickable view so unbind can remove its listener; they are set
   * in the constructor and nulled in unbind.
   */
  private View view2131755377;

  private View view2131755379;

  private View view2131756330;

  private View view2131756331;

  private View view2131756332;

  private View view2131756333;

  @UiThread
  public XunjiaDetailNew2Activity_ViewBinding(final T target, View source) {
    this.target = target;

    target.xunjiaDetailNewHbTitle = Utils.findRequiredViewAsType(source, R.id.xunjia_detail_new_hb_title, "field 'xunjiaDetailNewHbTitle'", HeaderBar.class);
    target.tvVin = Utils.findRequiredViewAsType(source, R.id.tv_vin, "field 'tvVin'", TextView.class);
    target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
    target.tvCarOld = Utils.findRequiredViewAsType(source, R.id.tv_car_old, "field 'tvCarOld'", TextView.class);
    target.tvCarLic = Utils.findRequiredViewAsType(source, R.id.tv_car_lic, "field 'tvCarLic'", TextView.class);
    target.tvCarP = Utils.findRequiredViewAsType(source, R.id.tv_car_p, "field 'tvCarP'", TextView.class);
    target.tvFace = Utils.findRequiredViewAsType(source, R.id.tv_face, "field 'tvFace'", TextView.class);
    target.layCarInfo = Utils.findRequiredViewAsType(source, R.id.lay_car_info, "field 'layCarInfo'", LinearLayout.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.tvDsy = Utils.findRequiredViewAsType(source, R.id.tv_dsy, "field 'tvDsy'", TextView.class);
    target.layCarBxInfo = Utils.findRequiredViewAsType(source, R.id.lay_car_bx_info, "field 'layCarBxInfo'", LinearLayout.class);
    // Clickable views are fetched untyped with findRequiredView first, because the same View is
    // needed both for the cast to the field type and for attaching the listener; the message names
    // both the field and the method for the error text.
    View view = Utils.findRequiredView(source, R.id.lay_tips, "field 'layTips' and method 'onViewClicked'");
    target.layTips = Utils.castView(view, R.id.lay_tips, "field 'layTips'", LinearLayout.class);
    view2131755377 = view;
    // DebouncingOnClickListener ignores repeat taps arriving in quick succession and calls doClick
    // for the accepted one, which forwards to the activity's single shared handler, so
    // onViewClicked must tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern as lay_tips: cast to ImageView, keep the view for unbind, and forward its
    // clicks to onViewClicked.
    view = Utils.findRequiredView(source, R.id.plan_push_cb, "field 'planPushCb' and method 'onViewClicked'");
    target.planPushCb = Utils.castView(view, R.id.plan_push_cb, "field 'planPushCb'", ImageView.class);
    view2131755379 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The views bound from here through lv are display-only and get no listener.
    target.mMtvTuijianCaigou = Utils.findRequiredViewAsType(source, R.id.tv_tuijian_caigou, "field 'mMtvTuijianCaigou'", TextView.class);
    target.mMtvTuijianYugu = Utils.findRequiredViewAsType(source, R.id.tv_tuijian_yugu, "field 'mMtvTuijianYugu'", TextView.class);
    target.mMtvTuijianMapolilv = Utils.findRequiredViewAsType(source, R.id.tv_tuijian_mapolilv, "field 'mMtvTuijianMapolilv'", TextView.class);
    target.mMtvTuijianLirun = Utils.findRequiredViewAsType(source, R.id.tv_tuijian_lirun, "field 'mMtvTuijianLirun'", TextView.class);
    target.mMtvCurrentCaigou = Utils.findRequiredViewAsType(source, R.id.tv_current_caigou, "field 'mMtvCurrentCaigou'", TextView.class);
    target.mMtvCurrentYugu = Utils.findRequiredViewAsType(source, R.id.tv_current_yugu, "field 'mMtvCurrentYugu'", TextView.class);
    target.mMtvCurrentMaolilv = Utils.findRequiredViewAsType(source, R.id.tv_current_maolilv, "field 'mMtvCurrentMaolilv'", TextView.class);
    target.mMtvCurrentLirun = Utils.findRequiredViewAsType(source, R.id.tv_current_lirun, "field 'mMtvCurrentLirun'", TextView.class);
    target.layPlan = Utils.findRequiredViewAsType(source, R.id.lay_plan, "field 'layPlan'", LinearLayout.class);
    target.layLvTitle = Utils.findRequiredViewAsType(source, R.id.lay_lv_title, "field 'layLvTitle'", LinearLayout.class);
    // MyListview is a project widget; the cast only checks that the view found under R.id.lv has
    // that type.
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", MyListview.class);
    // The three text views bound next all share the onViewClicked handler.
    view = Utils.findRequiredView(source, R.id.xunjia_detail_new_see_baojia, "field 'xunjiaDetailNewSeeBaojia' and method 'onViewClicked'");
    target.xunjiaDetailNewSeeBaojia = Utils.castView(view, R.id.xunjia_detail_new_see_baojia, "field 'xunjiaDetailNewSeeBaojia'", TextView.class);
    view2131756330 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xunjia_detail_new_see_baojia_his, "field 'xunjiaDetailNewSeeBaojiaHis' and method 'onViewClicked'");
    target.xunjiaDetailNewSeeBaojiaHis = Utils.castView(view, R.id.xunjia_detail_new_see_baojia_his, "field 'xunjiaDetailNewSeeBaojiaHis'", TextView.class);
    view2131756331 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xunjia_detail_new_see_ev, "field 'xunjiaDetailNewSeeEv' and method 'onViewClicked'");
    target.xunjiaDetailNewSeeEv = Utils.castView(view, R.id.xunjia_detail_new_see_ev, "field 'xunjiaDetailNewSeeEv'", TextView.class);
    view2131756332 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.xunjiaDetailNewLlBottom = Utils.findRequiredViewAsType(source, R.id.xunjia_detail_new_ll_bottom, "field 'xunjiaDetailNewLlBottom'", LinearLayout.class);
    target.xunjiaDetailNew = Utils.findRequiredViewAsType(source, R.id.xunjia_detail_new, "field 'xunjiaDetailNew'", RelativeLayout.class);
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    // lay_check is the sixth and last clickable view; iv_check above is bound without a listener.
    view = Utils.findRequiredView(source, R.id.lay_check, "field 'layCheck' and method 'onViewClicked'");
    target.layCheck = Utils.castView(view, R.id.lay_check, "field 'layCheck'", LinearLayout.class);
    view2131756333 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a repeated call: target is nulled at the end of the first call, so calling
    // unbind twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // All 32 bound fields are nulled in the order they were assigned, so the activity no longer
    // holds these views after unbind.
    target.xunjiaDetailNewHbTitle = null;
    target.tvVin = null;
    target.tvCarType = null;
    target.tvCarOld = null;
    target.tvCarLic = null;
    target.tvCarP = null;
    target.tvFace = null;
    target.layCarInfo = null;
    target.tvCode = null;
    target.tvCompany = null;
    target.tvDsy = null;
    target.layCarBxInfo = null;
    target.layTips = null;
    target.planPushCb = null;
    target.mMtvTuijianCaigou = null;
    target.mMtvTuijianYugu = null;
    target.mMtvTuijianMapolilv = null;
    target.mMtvTuijianLirun = null;
    target.mMtvCurrentCaigou = null;
    target.mMtvCurrentYugu = null;
    target.mMtvCurrentMaolilv = null;
    target.mMtvCurrentLirun = null;
    target.layPlan = null;
    target.layLvTitle = null;
    target.lv = null;
    target.xunjiaDetailNewSeeBaojia = null;
    target.xunjiaDetailNewSeeBaojiaHis = null;
    target.xunjiaDetailNewSeeEv = null;
    target.xunjiaDetailNewLlBottom = null;
    target.xunjiaDetailNew = null;
    target.ivCheck = null;
    target.layCheck = null;

    // Removing the listeners drops the anonymous instances that captured target, so the views stop
    // referencing the activity; each stored view is then nulled. These calls rely on the
    // constructor having completed, since only then are the fields non-null.
    view2131755377.setOnClickListener(null);
    view2131755377 = null;
    view2131755379.setOnClickListener(null);
    view2131755379 = null;
    view2131756330.setOnClickListener(null);
    view2131756330 = null;
    view2131756331.setOnClickListener(null);
    view2131756331 = null;
    view2131756332.setOnClickListener(null);
    view2131756332 = null;
    view2131756333.setOnClickListener(null);
    view2131756333 = null;

    // With target cleared, this binding holds no reference to the activity.
    this.target = null;
  }
}
