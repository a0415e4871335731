/*
 * Wires DsdNewDetailActivity's view fields to the views inside a given root view, and sends clicks
 * on five of them to the activity's single onViewClicked method; unbind undoes all of this. The
 * constructor looks up every view by id through ButterKnife's Utils, which throws when a required
 * view is absent, so the layout must contain each id used here. Each clickable view is also kept
 * in a private field, because unbind needs those exact views to detach their listeners after it
 * has nulled the target's fields. The constructor must run on the UI thread, and unbind works only
 * once per binding.
 */
package pelnotor.com.bcecap.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.view.HeaderBar;
import pelnotor.com.bcecap.widget.MyListview;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * The type parameter lets a subclass of DsdNewDetailActivity use this binding, since every
 * assignment goes through fields that T inherits.
 */
public class DsdNewDetailActivity_ViewBinding<T extends DsdNewDetailActivity> implements Unbinder {
  /**
   * Holds the bound activity until unbind and is null afterwards, which is how unbind detects a
   * second call.
   */
  protected T target;

  /**
   * Keeps the plan_push_cb view so unbind can remove its click listener; the four view fields
   * below do the same for lay_tips, tv_shop, tv_submit_plan and s_switch, in that order.
   */
  private View view2131755379;

  private View view2131755377;

  private View view2131755364;

  private View view2131755365;

  private View view2131755390;

  @UiThread
  public DsdNewDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found once, cast into the target field, remembered,
    // and given a listener.
    View view;
    // The quoted description only feeds the exception message raised when the id is missing or the
    // view is not of the requested class.
    target.hbFh = Utils.findRequiredViewAsType(source, R.id.hb_fh, "field 'hbFh'", HeaderBar.class);
    target.tvVin = Utils.findRequiredViewAsType(source, R.id.tv_vin, "field 'tvVin'", TextView.class);
    target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
    target.tvCarOld = Utils.findRequiredViewAsType(source, R.id.tv_car_old, "field 'tvCarOld'", TextView.class);
    target.tvCarLic = Utils.findRequiredViewAsType(source, R.id.tv_car_lic, "field 'tvCarLic'", TextView.class);
    target.tvCarP = Utils.findRequiredViewAsType(source, R.id.tv_car_p, "field 'tvCarP'", TextView.class);
    target.tvFace = Utils.findRequiredViewAsType(source, R.id.tv_face, "field 'tvFace'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", MyListview.class);
    // Clickable views are first looked up untyped, so the same View object can both be cast into
    // the field and carry the listener.
    view = Utils.findRequiredView(source, R.id.plan_push_cb, "field 'planPushCb' and method 'onViewClicked'");
    target.planPushCb = Utils.castView(view, R.id.plan_push_cb, "field 'planPushCb'", ImageView.class);
    view2131755379 = view;
    // The debouncing listener drops clicks that arrive too soon after the previous one, so a fast
    // double tap reaches onViewClicked once. All five listeners call the same method, which must
    // tell the views apart by the view it is passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mMtvTuijianCaigou = Utils.findRequiredViewAsType(source, R.id.tv_tuijian_caigou, "field 'mMtvTuijianCaigou'", TextView.class);
    target.mMtvTuijianYugu = Utils.findRequiredViewAsType(source, R.id.tv_tuijian_yugu, "field 'mMtvTuijianYugu'", TextView.class);
    target.mMtvTuijianMapolilv = Utils.findRequiredViewAsType(source, R.id.tv_tuijian_mapolilv, "field 'mMtvTuijianMapolilv'", TextView.class);
    target.mMtvTuijianLirun = Utils.findRequiredViewAsType(source, R.id.tv_tuijian_lirun, "field 'mMtvTuijianLirun'", TextView.class);
    target.mMtvCurrentCaigou = Utils.findRequiredViewAsType(source, R.id.tv_current_caigou, "field 'mMtvCurrentCaigou'", TextView.class);
    target.mMtvCurrentYugu = Utils.findRequiredViewAsType(source, R.id.tv_current_yugu, "field 'mMtvCurrentYugu'", TextView.class);
    target.mMtvCurrentMaolilv = Utils.findRequiredViewAsType(source, R.id.tv_current_maolilv, "field 'mMtvCurrentMaolilv'", TextView.class);
    target.mMtvCurrentLirun = Utils.findRequiredViewAsType(source, R.id.tv_current_lirun, "field 'mMtvCurrentLirun'", TextView.class);
    target.dsdNewDetail = Utils.findRequiredViewAsType(source, R.id.dsd_new_detail, "field 'dsdNewDetail'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.lay_tips, "field 'layTips' and method 'onViewClicked'");
    target.layTips = Utils.castView(view, R.id.lay_tips, "field 'layTips'", LinearLayout.class);
    view2131755377 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDsy = Utils.findRequiredViewAsType(source, R.id.tv_dsy, "field 'tvDsy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_shop, "field 'tvShop' and method 'onViewClicked'");
    target.tvShop = Utils.castView(view, R.id.tv_shop, "field 'tvShop'", TextView.class);
    view2131755364 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit_plan, "field 'tvSubmitPlan' and method 'onViewClicked'");
    target.tvSubmitPlan = Utils.castView(view, R.id.tv_submit_plan, "field 'tvSubmitPlan'", TextView.class);
    view2131755365 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layCarInfo = Utils.findRequiredViewAsType(source, R.id.lay_car_info, "field 'layCarInfo'", LinearLayout.class);
    target.layCarBxInfo = Utils.findRequiredViewAsType(source, R.id.lay_car_bx_info, "field 'layCarBxInfo'", LinearLayout.class);
    target.layPlan = Utils.findRequiredViewAsType(source, R.id.lay_plan, "field 'layPlan'", LinearLayout.class);
    target.layLvTitle = Utils.findRequiredViewAsType(source, R.id.lay_lv_title, "field 'layLvTitle'", LinearLayout.class);
    target.layBottom = Utils.findRequiredViewAsType(source, R.id.lay_bottom, "field 'layBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.s_switch, "field 'sSwitch' and method 'onViewClicked'");
    target.sSwitch = Utils.castView(view, R.id.s_switch, "field 'sSwitch'", Switch.class);
    view2131755390 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layTitleZhigong = Utils.findRequiredViewAsType(source, R.id.lay_title_zhigong, "field 'layTitleZhigong'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and fails, rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the fields stops the activity from holding on to views after unbind; code that uses
    // them afterwards gets a NullPointerException.
    target.hbFh = null;
    target.tvVin = null;
    target.tvCarType = null;
    target.tvCarOld = null;
    target.tvCarLic = null;
    target.tvCarP = null;
    target.tvFace = null;
    target.tvCode = null;
    target.tvCompany = null;
    target.lv = null;
    target.planPushCb = null;
    target.mMtvTuijianCaigou = null;
    target.mMtvTuijianYugu = null;
    target.mMtvTuijianMapolilv = null;
    target.mMtvTuijianLirun = null;
    target.mMtvCurrentCaigou = null;
    target.mMtvCurrentYugu = null;
    target.mMtvCurrentMaolilv = null;
    target.mMtvCurrentLirun = null;
    target.dsdNewDetail = null;
    target.layTips = null;
    target.tvDsy = null;
    target.tvShop = null;
    target.tvSubmitPlan = null;
    target.layCarInfo = null;
    target.layCarBxInfo = null;
    target.layPlan = null;
    target.layLvTitle = null;
    target.layBottom = null;
    target.sSwitch = null;
    target.layTitleZhigong = null;

    // Listeners are removed through the stored views rather than through the target's fields,
    // because those fields were just set to null.
    view2131755379.setOnClickListener(null);
    view2131755379 = null;
    view2131755377.setOnClickListener(null);
    view2131755377 = null;
    view2131755364.setOnClickListener(null);
    view2131755364 = null;
    view2131755365.setOnClickListener(null);
    view2131755365 = null;
    view2131755390.setOnClickListener(null);
    view2131755390 = null;

    // Cleared last, so the null check at the top guards the whole method.
    this.target = null;
  }
}
