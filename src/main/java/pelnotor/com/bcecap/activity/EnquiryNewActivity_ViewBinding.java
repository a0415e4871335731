/*
 * Connects an EnquiryNewActivity to its inflated layout. The constructor looks up 24 views by id
 * in source, stores each in a field of target, and gives 13 of them a debouncing click listener
 * that calls target.onClicked. Those 13 clickable views are also kept in this object's own View
 * fields so that unbind can detach their listeners later. unbind may run once, after the
 * constructor: it nulls every bound field on target, removes each listener and drops target, and a
 * second call throws IllegalStateException.
 */
package pelnotor.com.bcecap.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.vhtableview.VHTableView;
import pelnotor.com.bcecap.view.MaxHeightRecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EnquiryNewActivity_ViewBinding<T extends EnquiryNewActivity> implements Unbinder {
  /**
   * The bound activity. The constructor sets it and unbind nulls it, and unbind treats null as the
   * sign that bindings are already cleared.
   */
  protected T target;

  /**
   * Holds the clickable title_back view so unbind can remove its listener. Each View field below
   * does the same for one other clickable view, one field per view.
   */
  private View view2131755213;

  private View view2131755399;

  private View view2131755420;

  private View view2131755403;

  private View view2131755418;

  private View view2131755419;

  private View view2131755405;

  private View view2131755406;

  private View view2131755410;

  private View view2131755414;

  private View view2131755408;

  private View view2131755412;

  private View view2131755404;

  /**
   * Must run on the UI thread, with source as a root that contains every id used below.
   * findRequiredView throws instead of returning null when an id is absent, so a layout missing
   * any of these views fails here rather than at first use. The description string passed with
   * each lookup names the field and method for that error.
   */
  @UiThread
  public EnquiryNewActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each clickable view follows the same steps: find it as a plain View, cast it to the field's
    // type with castView, keep it in a View field, then attach the listener.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'title_back' and method 'onClicked'");
    target.title_back = Utils.castView(view, R.id.title_back, "field 'title_back'", LinearLayout.class);
    view2131755213 = view;
    // The debouncing listener ignores a repeat tap that arrives before the previous click has been
    // handled, so a fast double tap does not call onClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view itself is passed on, so the activity's single onClicked handler must
        // branch on which view it received.
        target.onClicked(p0);
      }
    });
    // A view without a click handler is found and cast in one step and needs no View field here,
    // because there is no listener to remove later.
    target.enquiry_fl = Utils.findRequiredViewAsType(source, R.id.enquiry_fl, "field 'enquiry_fl'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.enquiry_detail_cardetail, "field 'cardetail_bg' and method 'onClicked'");
    target.cardetail_bg = Utils.castView(view, R.id.enquiry_detail_cardetail, "field 'cardetail_bg'", LinearLayout.class);
    view2131755399 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    target.tv_cartype = Utils.findRequiredViewAsType(source, R.id.tv_enquiry_cartype, "field 'tv_cartype'", TextView.class);
    // The cast is checked. If the layout places a different class at this id, binding fails with
    // an exception that names the field.
    target.vht_table = Utils.findRequiredViewAsType(source, R.id.vht_table, "field 'vht_table'", VHTableView.class);
    target.quiry_price = Utils.findRequiredViewAsType(source, R.id.qps_price, "field 'quiry_price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.enquiry_shop_img, "field 'shop_img' and method 'onClicked'");
    target.shop_img = Utils.castView(view, R.id.enquiry_shop_img, "field 'shop_img'", ImageView.class);
    view2131755420 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xunjia_draw_custom, "field 'img_custom' and method 'onClicked'");
    target.img_custom = Utils.castView(view, R.id.xunjia_draw_custom, "field 'img_custom'", ImageView.class);
    view2131755403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    target.red_dot = Utils.findRequiredViewAsType(source, R.id.enquiry_reddot, "field 'red_dot'", TextView.class);
    view = Utils.findRequiredView(source, R.id.qps_replenish, "field 'tvReplenish' and method 'onClicked'");
    target.tvReplenish = Utils.castView(view, R.id.qps_replenish, "field 'tvReplenish'", TextView.class);
    view2131755418 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qps_sure, "field 'quiry_sure' and method 'onClicked'");
    target.quiry_sure = Utils.castView(view, R.id.qps_sure, "field 'quiry_sure'", TextView.class);
    view2131755419 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xunjia_draw_directory, "field 'img_directory' and method 'onClicked'");
    target.img_directory = Utils.castView(view, R.id.xunjia_draw_directory, "field 'img_directory'", ImageView.class);
    view2131755405 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    target.parts_list = Utils.findRequiredViewAsType(source, R.id.xunjia_draw_partslist, "field 'parts_list'", RecyclerView.class);
    // The drawer field is bound to the id enquiry_new_act, so the element with that id in the
    // layout must itself be a DrawerLayout.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.enquiry_new_act, "field 'drawerLayout'", DrawerLayout.class);
    target.enquiry_shop_bg = Utils.findRequiredViewAsType(source, R.id.enquiry_shop_bg, "field 'enquiry_shop_bg'", LinearLayout.class);
    target.enquiry_draw_bg = Utils.findRequiredViewAsType(source, R.id.enquiry_draw_bg, "field 'enquiry_draw_bg'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.xunjia_draw_top, "field 'img_top' and method 'onClicked'");
    target.img_top = Utils.castView(view, R.id.xunjia_draw_top, "field 'img_top'", ImageView.class);
    view2131755406 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.enquiry_yhq_outside, "field 'enquiry_yhq_outside' and method 'onClicked'");
    target.enquiry_yhq_outside = Utils.castView(view, R.id.enquiry_yhq_outside, "field 'enquiry_yhq_outside'", LinearLayout.class);
    view2131755410 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.enquiry_rv, "field 'rv'", MaxHeightRecyclerView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.enquiry_shop_all_count, "field 'tvCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.enquiry_shop_delete, "field 'tvDelete' and method 'onClicked'");
    target.tvDelete = Utils.castView(view, R.id.enquiry_shop_delete, "field 'tvDelete'", LinearLayout.class);
    view2131755414 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    // The dark_bg overlay is clickable as well, so taps on it reach the same onClicked handler as
    // the buttons.
    view = Utils.findRequiredView(source, R.id.dark_bg, "field 'dark_bg' and method 'onClicked'");
    target.dark_bg = Utils.castView(view, R.id.dark_bg, "field 'dark_bg'", FrameLayout.class);
    view2131755408 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.enquiry_yhq, "field 'tvYhq' and method 'onClicked'");
    target.tvYhq = Utils.castView(view, R.id.enquiry_yhq, "field 'tvYhq'", LinearLayout.class);
    view2131755412 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xunjia_draw_youxuan, "field 'xunjiaDrawYouxuan' and method 'onClicked'");
    target.xunjiaDrawYouxuan = Utils.castView(view, R.id.xunjia_draw_youxuan, "field 'xunjiaDrawYouxuan'", TextView.class);
    view2131755404 = view;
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
    // A second call, or any call after target was cleared, fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the views be released while the activity object is still referenced.
    // Any later use of these fields then fails with a NullPointerException instead of touching a
    // stale layout.
    target.title_back = null;
    target.enquiry_fl = null;
    target.cardetail_bg = null;
    target.tv_cartype = null;
    target.vht_table = null;
    target.quiry_price = null;
    target.shop_img = null;
    target.img_custom = null;
    target.red_dot = null;
    target.tvReplenish = null;
    target.quiry_sure = null;
    target.img_directory = null;
    target.parts_list = null;
    target.drawerLayout = null;
    target.enquiry_shop_bg = null;
    target.enquiry_draw_bg = null;
    target.img_top = null;
    target.enquiry_yhq_outside = null;
    target.rv = null;
    target.tvCount = null;
    target.tvDelete = null;
    target.dark_bg = null;
    target.tvYhq = null;
    target.xunjiaDrawYouxuan = null;

    // Each anonymous listener captured target, so removing it breaks the reference from the view
    // back to the activity.
    view2131755213.setOnClickListener(null);
    view2131755213 = null;
    view2131755399.setOnClickListener(null);
    view2131755399 = null;
    view2131755420.setOnClickListener(null);
    view2131755420 = null;
    view2131755403.setOnClickListener(null);
    view2131755403 = null;
    view2131755418.setOnClickListener(null);
    view2131755418 = null;
    view2131755419.setOnClickListener(null);
    view2131755419 = null;
    view2131755405.setOnClickListener(null);
    view2131755405 = null;
    view2131755406.setOnClickListener(null);
    view2131755406 = null;
    view2131755410.setOnClickListener(null);
    view2131755410 = null;
    view2131755414.setOnClickListener(null);
    view2131755414 = null;
    view2131755408.setOnClickListener(null);
    view2131755408 = null;
    view2131755412.setOnClickListener(null);
    view2131755412 = null;
    view2131755404.setOnClickListener(null);
    view2131755404 = null;

    // Clearing target is what makes the null check above reject a repeated unbind.
    this.target = null;
  }
}
