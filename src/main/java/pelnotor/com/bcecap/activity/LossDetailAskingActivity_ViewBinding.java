/*
 * Connects a LossDetailAskingActivity to the views of its inflated layout. The constructor finds
 * each required child of the source view, stores it in the matching activity field, and sends taps
 * on six of those views to the activity's one onViewClicked method. unbind undoes all of this by
 * clearing every field and listener it set. The constructor must run before unbind, and unbind may
 * run only once on each instance.
 */
package pelnotor.com.bcecap.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.view.HeaderBar;
import pelnotor.com.bcecap.widget.MyGridView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * The type parameter lets the binder write straight into the fields of any
 * LossDetailAskingActivity subtype. The target stays non-null from construction until unbind.
 */
public class LossDetailAskingActivity_ViewBinding<T extends LossDetailAskingActivity> implements Unbinder {
  /**
   * Holds the bound activity. It is set back to null by unbind, and that null is what the
   * double-unbind check looks for.
   */
  protected T target;

  /**
   * This field and the five like it keep each view that got a click listener, so that unbind can
   * detach those listeners later.
   */
  private View view2131755715;

  private View view2131755733;

  private View view2131755734;

  private View view2131755736;

  private View view2131755737;

  private View view2131755738;

  /**
   * Must run on the UI thread. Each lookup throws if its id is missing from the layout or has the
   * wrong view class, and the quoted description goes into the error message. A mismatched layout
   * therefore fails here instead of as a later null dereference.
   */
  @UiThread
  public LossDetailAskingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // One scratch variable is reused for every view that needs both a field and a click listener.
    View view;
    target.hbFh = Utils.findRequiredViewAsType(source, R.id.hb_fh, "field 'hbFh'", HeaderBar.class);
    target.tvLayUpCarInfo = Utils.findRequiredViewAsType(source, R.id.tv_lay_up_car_info, "field 'tvLayUpCarInfo'", TextView.class);
    target.carInfoType = Utils.findRequiredViewAsType(source, R.id.car_info_type, "field 'carInfoType'", TextView.class);
    target.carInfoVin = Utils.findRequiredViewAsType(source, R.id.car_info_vin, "field 'carInfoVin'", TextView.class);
    target.carInfoLic = Utils.findRequiredViewAsType(source, R.id.car_info_lic, "field 'carInfoLic'", TextView.class);
    target.workjobsAddpictureGv = Utils.findRequiredViewAsType(source, R.id.workjobs_addpicture_gv, "field 'workjobsAddpictureGv'", MyGridView.class);
    target.lay1 = Utils.findRequiredViewAsType(source, R.id.lay_1, "field 'lay1'", LinearLayout.class);
    target.tvLayUpCarFixInfo = Utils.findRequiredViewAsType(source, R.id.tv_lay_up_car_fix_info, "field 'tvLayUpCarFixInfo'", TextView.class);
    target.fixInfoBzh = Utils.findRequiredViewAsType(source, R.id.fix_info_bzh, "field 'fixInfoBzh'", TextView.class);
    target.fixInfoName = Utils.findRequiredViewAsType(source, R.id.fix_info_name, "field 'fixInfoName'", TextView.class);
    target.fixInfoUserName = Utils.findRequiredViewAsType(source, R.id.fix_info_user_name, "field 'fixInfoUserName'", TextView.class);
    // The lookup and the cast are split because the same view is needed twice, once as a typed
    // field and once for the listener. The description names both uses.
    view = Utils.findRequiredView(source, R.id.fix_info_user_tel, "field 'fixInfoUserTel' and method 'onViewClicked'");
    target.fixInfoUserTel = Utils.castView(view, R.id.fix_info_user_tel, "field 'fixInfoUserTel'", TextView.class);
    view2131755715 = view;
    // ButterKnife's DebouncingOnClickListener drops taps that arrive in quick succession. All six
    // listeners call the same onViewClicked with the tapped view, so the activity has to tell them
    // apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Captures the final target parameter. Each listener keeps the activity reachable until
        // unbind removes it.
        target.onViewClicked(p0);
      }
    });
    target.lay2 = Utils.findRequiredViewAsType(source, R.id.lay_2, "field 'lay2'", LinearLayout.class);
    target.tvLayUpCarPartInfo = Utils.findRequiredViewAsType(source, R.id.tv_lay_up_car_part_info, "field 'tvLayUpCarPartInfo'", TextView.class);
    target.lay3PartinfoGv = Utils.findRequiredViewAsType(source, R.id.lay3_partinfo_gv, "field 'lay3PartinfoGv'", MyGridView.class);
    target.lay3 = Utils.findRequiredViewAsType(source, R.id.lay_3, "field 'lay3'", LinearLayout.class);
    target.tvLayUpCarPriceInfo = Utils.findRequiredViewAsType(source, R.id.tv_lay_up_car_price_info, "field 'tvLayUpCarPriceInfo'", TextView.class);
    target.priceNum = Utils.findRequiredViewAsType(source, R.id.price_num, "field 'priceNum'", TextView.class);
    target.priceMoneyAll = Utils.findRequiredViewAsType(source, R.id.price_money_all, "field 'priceMoneyAll'", TextView.class);
    target.priceMoneyAllAll = Utils.findRequiredViewAsType(source, R.id.price_money_all_all, "field 'priceMoneyAllAll'", TextView.class);
    target.lay4 = Utils.findRequiredViewAsType(source, R.id.lay_4, "field 'lay4'", LinearLayout.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollView.class);
    target.tvDetailStatus = Utils.findRequiredViewAsType(source, R.id.tv_detail_status, "field 'tvDetailStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_status_qt_g_other, "field 'tvStatusQtGOther' and method 'onViewClicked'");
    target.tvStatusQtGOther = Utils.castView(view, R.id.tv_status_qt_g_other, "field 'tvStatusQtGOther'", TextView.class);
    view2131755733 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_status_qt_other, "field 'tvStatusQtOther' and method 'onViewClicked'");
    target.tvStatusQtOther = Utils.castView(view, R.id.tv_status_qt_other, "field 'tvStatusQtOther'", TextView.class);
    view2131755734 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layCarInfoChangeReson = Utils.findRequiredViewAsType(source, R.id.lay_car_info_change_reson, "field 'layCarInfoChangeReson'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_status_cbj, "field 'tvStatusCbj' and method 'onViewClicked'");
    target.tvStatusCbj = Utils.castView(view, R.id.tv_status_cbj, "field 'tvStatusCbj'", TextView.class);
    view2131755736 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_status_ycb, "field 'tvStatusYcb' and method 'onViewClicked'");
    target.tvStatusYcb = Utils.castView(view, R.id.tv_status_ycb, "field 'tvStatusYcb'", TextView.class);
    view2131755737 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layCarInfoChange = Utils.findRequiredViewAsType(source, R.id.lay_car_info_change, "field 'layCarInfoChange'", RelativeLayout.class);
    target.layBottom = Utils.findRequiredViewAsType(source, R.id.lay_bottom, "field 'layBottom'", LinearLayout.class);
    // tv_back is bound only for its click and has no activity field, so view2131755738 is the only
    // reference unbind can use to clear it.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    view2131755738 = view;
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
    // A second unbind, or one after the target was cleared, fails here before it touches any
    // field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every view field releases the activity's hold on the view tree.
    target.hbFh = null;
    target.tvLayUpCarInfo = null;
    target.carInfoType = null;
    target.carInfoVin = null;
    target.carInfoLic = null;
    target.workjobsAddpictureGv = null;
    target.lay1 = null;
    target.tvLayUpCarFixInfo = null;
    target.fixInfoBzh = null;
    target.fixInfoName = null;
    target.fixInfoUserName = null;
    target.fixInfoUserTel = null;
    target.lay2 = null;
    target.tvLayUpCarPartInfo = null;
    target.lay3PartinfoGv = null;
    target.lay3 = null;
    target.tvLayUpCarPriceInfo = null;
    target.priceNum = null;
    target.priceMoneyAll = null;
    target.priceMoneyAllAll = null;
    target.lay4 = null;
    target.scroll = null;
    target.tvDetailStatus = null;
    target.tvStatusQtGOther = null;
    target.tvStatusQtOther = null;
    target.layCarInfoChangeReson = null;
    target.tvStatusCbj = null;
    target.tvStatusYcb = null;
    target.layCarInfoChange = null;
    target.layBottom = null;

    // Removing the listeners drops the anonymous classes that capture the activity. Each saved
    // view is then nulled so the binder keeps no views either.
    view2131755715.setOnClickListener(null);
    view2131755715 = null;
    view2131755733.setOnClickListener(null);
    view2131755733 = null;
    view2131755734.setOnClickListener(null);
    view2131755734 = null;
    view2131755736.setOnClickListener(null);
    view2131755736 = null;
    view2131755737.setOnClickListener(null);
    view2131755737 = null;
    view2131755738.setOnClickListener(null);
    view2131755738 = null;

    // Cleared last so that any later unbind call hits the IllegalStateException above.
    this.target = null;
  }
}
