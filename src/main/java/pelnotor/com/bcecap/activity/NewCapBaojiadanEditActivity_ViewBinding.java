/*
 * Binds the views of NewCapBaojiadanEditActivity's layout into the activity's fields and sends
 * clicks on fourteen of them to one handler, target.onViewClicked(View). The constructor finds
 * each view under the source view and stores it on the target. For each clickable view it also
 * keeps a reference in a numbered private field, so unbind can later detach the listener. Calls
 * must go constructor first, then unbind once; a second unbind throws IllegalStateException
 * because target is already null.
 */
package pelnotor.com.bcecap.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.view.HeaderBar;
import pelnotor.com.bcecap.widget.MyListview;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * T lets the same binding serve the activity or any subclass of it, so the target's fields and its
 * onViewClicked handler are reached without casts.
 */
public class NewCapBaojiadanEditActivity_ViewBinding<T extends NewCapBaojiadanEditActivity> implements Unbinder {
  /**
   * Held so unbind can clear the fields it filled; it is set to null at the end of unbind, and
   * that null is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Each numbered field holds a view that got a click listener in the constructor. They exist so
   * unbind can remove that listener, because the target's own field for the same view is already
   * null by then.
   */
  private View view2131755881;

  private View view2131755884;

  private View view2131755885;

  private View view2131755886;

  private View view2131755887;

  private View view2131755898;

  private View view2131755899;

  private View view2131755900;

  private View view2131755901;

  private View view2131755897;

  private View view2131755882;

  private View view2131755889;

  private View view2131755888;

  private View view2131755896;

  @UiThread
  public NewCapBaojiadanEditActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view: looked up once, cast into the target field, saved in its
    // numbered field for unbind, then given the listener.
    View view;
    target.xunjiaDetailNewHbTitle = Utils.findRequiredViewAsType(source, R.id.xunjia_detail_new_hb_title, "field 'xunjiaDetailNewHbTitle'", HeaderBar.class);
    target.tvAllP = Utils.findRequiredViewAsType(source, R.id.tv_all_p, "field 'tvAllP'", TextView.class);
    // The description names both the field and the handler, so a failed lookup reports that the
    // view was needed for both.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
    view2131755881 = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still pending
    // on the main thread, so a quick double tap on submit reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards to this same handler with the clicked view, so onViewClicked has
        // to tell the views apart itself, for example by p0.getId().
        target.onViewClicked(p0);
      }
    });
    target.layBot = Utils.findRequiredViewAsType(source, R.id.lay_bot, "field 'layBot'", LinearLayout.class);
    target.tvCarinfoCarType = Utils.findRequiredViewAsType(source, R.id.tv_carinfo_car_type, "field 'tvCarinfoCarType'", TextView.class);
    target.tvCarinfoCarVin = Utils.findRequiredViewAsType(source, R.id.tv_carinfo_car_vin, "field 'tvCarinfoCarVin'", TextView.class);
    target.tvCarinfoCarLic = Utils.findRequiredViewAsType(source, R.id.tv_carinfo_car_lic, "field 'tvCarinfoCarLic'", TextView.class);
    target.ivIconMgj = Utils.findRequiredViewAsType(source, R.id.iv_icon_mgj, "field 'ivIconMgj'", ImageView.class);
    target.tvOrderOtherAllPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_other_all_price, "field 'tvOrderOtherAllPrice'", TextView.class);
    // Same pattern as btnSubmit: the view is found once, then stored both in ivAddOrder and in its
    // numbered field so its listener can be removed later.
    view = Utils.findRequiredView(source, R.id.iv_add_order, "field 'ivAddOrder' and method 'onViewClicked'");
    target.ivAddOrder = Utils.castView(view, R.id.iv_add_order, "field 'ivAddOrder'", ImageView.class);
    view2131755884 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvOtherType1 to tvOtherType3 each get their own listener object, but all three call the same
    // handler as every other clickable view here.
    view = Utils.findRequiredView(source, R.id.tv_other_type1, "field 'tvOtherType1' and method 'onViewClicked'");
    target.tvOtherType1 = Utils.castView(view, R.id.tv_other_type1, "field 'tvOtherType1'", TextView.class);
    view2131755885 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_other_type2, "field 'tvOtherType2' and method 'onViewClicked'");
    target.tvOtherType2 = Utils.castView(view, R.id.tv_other_type2, "field 'tvOtherType2'", TextView.class);
    view2131755886 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_other_type3, "field 'tvOtherType3' and method 'onViewClicked'");
    target.tvOtherType3 = Utils.castView(view, R.id.tv_other_type3, "field 'tvOtherType3'", TextView.class);
    view2131755887 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views bound only as fields, with no listener, need nothing beyond being set to null in
    // unbind.
    target.tvOrderFavoAllPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_favo_all_price, "field 'tvOrderFavoAllPrice'", TextView.class);
    target.tvFavoAllPriceShow = Utils.findRequiredViewAsType(source, R.id.tv_favo_all_price_show, "field 'tvFavoAllPriceShow'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", MyListview.class);
    target.lvOrder = Utils.findRequiredViewAsType(source, R.id.lv_order, "field 'lvOrder'", MyListview.class);
    target.scro = Utils.findRequiredViewAsType(source, R.id.scro, "field 'scro'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_p_9, "field 'tvP9' and method 'onViewClicked'");
    target.tvP9 = Utils.castView(view, R.id.tv_p_9, "field 'tvP9'", TextView.class);
    view2131755898 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_p_8, "field 'tvP8' and method 'onViewClicked'");
    target.tvP8 = Utils.castView(view, R.id.tv_p_8, "field 'tvP8'", TextView.class);
    view2131755899 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_p_7, "field 'tvP7' and method 'onViewClicked'");
    target.tvP7 = Utils.castView(view, R.id.tv_p_7, "field 'tvP7'", TextView.class);
    view2131755900 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_p_select, "field 'tvPSelect' and method 'onViewClicked'");
    target.tvPSelect = Utils.castView(view, R.id.tv_p_select, "field 'tvPSelect'", TextView.class);
    view2131755901 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // etInputFavoP is an EditText but also gets a click listener, so taps on the input field reach
    // onViewClicked as well as opening it for typing.
    view = Utils.findRequiredView(source, R.id.et_input_favo_p, "field 'etInputFavoP' and method 'onViewClicked'");
    target.etInputFavoP = Utils.castView(view, R.id.et_input_favo_p, "field 'etInputFavoP'", EditText.class);
    view2131755897 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_show_pic, "field 'tvShowPic' and method 'onViewClicked'");
    target.tvShowPic = Utils.castView(view, R.id.tv_show_pic, "field 'tvShowPic'", TextView.class);
    view2131755882 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_p_cur_level, "field 'tvPCurLevel' and method 'onViewClicked'");
    target.tvPCurLevel = Utils.castView(view, R.id.tv_p_cur_level, "field 'tvPCurLevel'", TextView.class);
    view2131755889 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv4sAll = Utils.findRequiredViewAsType(source, R.id.tv_4s_all, "field 'tv4sAll'", TextView.class);
    target.tvCkAll = Utils.findRequiredViewAsType(source, R.id.tv_ck_all, "field 'tvCkAll'", TextView.class);
    target.tv4sRateAll = Utils.findRequiredViewAsType(source, R.id.tv_4s_rate_all, "field 'tv4sRateAll'", TextView.class);
    target.tvPartRateAll = Utils.findRequiredViewAsType(source, R.id.tv_part_rate_all, "field 'tvPartRateAll'", TextView.class);
    // tvOtherType4 is bound after the total fields rather than next to types 1 to 3. The order
    // only affects which lookup fails first in a mismatched layout, not how clicks are routed.
    view = Utils.findRequiredView(source, R.id.tv_other_type4, "field 'tvOtherType4' and method 'onViewClicked'");
    target.tvOtherType4 = Utils.castView(view, R.id.tv_other_type4, "field 'tvOtherType4'", TextView.class);
    view2131755888 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCkAllK = Utils.findRequiredViewAsType(source, R.id.tv_ck_all_k, "field 'tvCkAllK'", TextView.class);
    target.lvOrderWl = Utils.findRequiredViewAsType(source, R.id.lv_order_wl, "field 'lvOrderWl'", MyListview.class);
    // The last clickable view. Its numbered field must be cleared in unbind like the others, or
    // the listener would keep a reference to the target.
    view = Utils.findRequiredView(source, R.id.iv_add_order_wl, "field 'ivAddOrderWl' and method 'onViewClicked'");
    target.ivAddOrderWl = Utils.castView(view, R.id.iv_add_order_wl, "field 'ivAddOrderWl'", ImageView.class);
    view2131755896 = view;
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
    // target is null only after an earlier unbind, so a second call fails here instead of touching
    // views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // All thirty-four fields filled by the constructor are reset, so the activity stops holding
    // its layout's views after unbinding.
    target.xunjiaDetailNewHbTitle = null;
    target.tvAllP = null;
    target.btnSubmit = null;
    target.layBot = null;
    target.tvCarinfoCarType = null;
    target.tvCarinfoCarVin = null;
    target.tvCarinfoCarLic = null;
    target.ivIconMgj = null;
    target.tvOrderOtherAllPrice = null;
    target.ivAddOrder = null;
    target.tvOtherType1 = null;
    target.tvOtherType2 = null;
    target.tvOtherType3 = null;
    target.tvOrderFavoAllPrice = null;
    target.tvFavoAllPriceShow = null;
    target.ll = null;
    target.lv = null;
    target.lvOrder = null;
    target.scro = null;
    target.tvP9 = null;
    target.tvP8 = null;
    target.tvP7 = null;
    target.tvPSelect = null;
    target.etInputFavoP = null;
    target.tvShowPic = null;
    target.tvPCurLevel = null;
    target.tv4sAll = null;
    target.tvCkAll = null;
    target.tv4sRateAll = null;
    target.tvPartRateAll = null;
    target.tvOtherType4 = null;
    target.tvCkAllK = null;
    target.lvOrderWl = null;
    target.ivAddOrderWl = null;

    // The listeners are cleared through the numbered fields because the target's view fields were
    // nulled above. Removing them drops the anonymous listeners, each of which captured the
    // target.
    view2131755881.setOnClickListener(null);
    view2131755881 = null;
    view2131755884.setOnClickListener(null);
    view2131755884 = null;
    view2131755885.setOnClickListener(null);
    view2131755885 = null;
    view2131755886.setOnClickListener(null);
    view2131755886 = null;
    view2131755887.setOnClickListener(null);
    view2131755887 = null;
    view2131755898.setOnClickListener(null);
    view2131755898 = null;
    view2131755899.setOnClickListener(null);
    view2131755899 = null;
    view2131755900.setOnClickListener(null);
    view2131755900 = null;
    view2131755901.setOnClickListener(null);
    view2131755901 = null;
    view2131755897.setOnClickListener(null);
    view2131755897 = null;
    view2131755882.setOnClickListener(null);
    view2131755882 = null;
    view2131755889.setOnClickListener(null);
    view2131755889 = null;
    view2131755888.setOnClickListener(null);
    view2131755888 = null;
    view2131755896.setOnClickListener(null);
    view2131755896 = null;

    // Clearing target last releases the activity and marks this binding as spent for the check at
    // the top.
    this.target = null;
  }
}
