/*
 * Binds twenty-four views of an offer confirmation screen to fields of an OfferSureActivity and
 * later clears them. The constructor looks up each view by id in the source view and stores it on
 * the target. unbind then nulls those same fields and drops the target. Call the constructor once
 * the layout is in place. Call unbind at most once afterwards, because a second call throws.
 */
package pelnotor.com.bcecap.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.view.HeaderBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * The type parameter lets this binding serve OfferSureActivity or any subclass, with the fields
 * reached through T.
 */
public class OfferSureActivity_ViewBinding<T extends OfferSureActivity> implements Unbinder {
  /**
   * Holds the bound activity until unbind runs and is null after that, which is how a repeated
   * unbind is detected.
   */
  protected T target;

  /**
   * Runs on the UI thread. Every lookup is required, so a missing id, or a view of another class
   * under one of these ids, throws IllegalStateException whose message quotes the field
   * description instead of leaving a null field.
   */
  @UiThread
  public OfferSureActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.headerBar = Utils.findRequiredViewAsType(source, R.id.hb_offersure, "field 'headerBar'", HeaderBar.class);
    target.offerBrand = Utils.findRequiredViewAsType(source, R.id.offer_brand, "field 'offerBrand'", TextView.class);
    target.offerCarage = Utils.findRequiredViewAsType(source, R.id.offer_carage, "field 'offerCarage'", TextView.class);
    target.offerCarnumber = Utils.findRequiredViewAsType(source, R.id.offer_carnumber, "field 'offerCarnumber'", TextView.class);
    target.offerPhone = Utils.findRequiredViewAsType(source, R.id.offer_phone, "field 'offerPhone'", TextView.class);
    target.offercname = Utils.findRequiredViewAsType(source, R.id.offer_name, "field 'offercname'", TextView.class);
    target.offervin = Utils.findRequiredViewAsType(source, R.id.offer_vin, "field 'offervin'", TextView.class);
    target.offer_pj_rv = Utils.findRequiredViewAsType(source, R.id.offer_pj_rv, "field 'offer_pj_rv'", RecyclerView.class);
    target.offer_pj_price = Utils.findRequiredViewAsType(source, R.id.offer_pj_price, "field 'offer_pj_price'", TextView.class);
    target.offerGs = Utils.findRequiredViewAsType(source, R.id.offer_gs, "field 'offerGs'", LinearLayout.class);
    target.offer_gs_rv = Utils.findRequiredViewAsType(source, R.id.offer_gs_rv, "field 'offer_gs_rv'", RecyclerView.class);
    target.offer_gs_price = Utils.findRequiredViewAsType(source, R.id.offer_gsprice, "field 'offer_gs_price'", TextView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.offersure_scroll, "field 'mScrollView'", ScrollView.class);
    target.offersure_gs_price_bg1 = Utils.findRequiredViewAsType(source, R.id.offersure_gs_price_bg1, "field 'offersure_gs_price_bg1'", LinearLayout.class);
    target.offersure_gs_price_bg2 = Utils.findRequiredViewAsType(source, R.id.offersure_gs_price_bg2, "field 'offersure_gs_price_bg2'", LinearLayout.class);
    target.offersure_gs_msg = Utils.findRequiredViewAsType(source, R.id.offersure_gs_msg, "field 'offersure_gs_msg'", LinearLayout.class);
    target.offersure_allprice = Utils.findRequiredViewAsType(source, R.id.offersure_all_price, "field 'offersure_allprice'", TextView.class);
    // Several fields take ids with different names, so search by id when editing the layout:
    // offersure_share uses offersure_unedit_bg, offersure_bj uses offersure_bj_bg, and the two
    // chajia fields use offer_gs_price_4s and offer_pj_price_4s.
    target.offersure_share = Utils.findRequiredViewAsType(source, R.id.offersure_unedit_bg, "field 'offersure_share'", LinearLayout.class);
    target.offersure_bj = Utils.findRequiredViewAsType(source, R.id.offersure_bj_bg, "field 'offersure_bj'", LinearLayout.class);
    target.offersure_gs_chajia = Utils.findRequiredViewAsType(source, R.id.offer_gs_price_4s, "field 'offersure_gs_chajia'", TextView.class);
    target.offersure_pj_chajia = Utils.findRequiredViewAsType(source, R.id.offer_pj_price_4s, "field 'offersure_pj_chajia'", TextView.class);
    target.offersure_discount = Utils.findRequiredViewAsType(source, R.id.offersure_discount, "field 'offersure_discount'", TextView.class);
    target.offersure_allprice_2 = Utils.findRequiredViewAsType(source, R.id.offersure_all_price_2, "field 'offersure_allprice_2'", TextView.class);
    target.pj_4s_bj = Utils.findRequiredViewAsType(source, R.id.pj_4s_bj, "field 'pj_4s_bj'", LinearLayout.class);
  }

  /**
   * Releases every view reference taken in the constructor so the activity no longer holds the
   * views. A subclass that overrides this method must call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws here rather than quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headerBar = null;
    target.offerBrand = null;
    target.offerCarage = null;
    target.offerCarnumber = null;
    target.offerPhone = null;
    target.offercname = null;
    target.offervin = null;
    target.offer_pj_rv = null;
    target.offer_pj_price = null;
    target.offerGs = null;
    target.offer_gs_rv = null;
    target.offer_gs_price = null;
    target.mScrollView = null;
    target.offersure_gs_price_bg1 = null;
    target.offersure_gs_price_bg2 = null;
    target.offersure_gs_msg = null;
    target.offersure_allprice = null;
    target.offersure_share = null;
    target.offersure_bj = null;
    target.offersure_gs_chajia = null;
    target.offersure_pj_chajia = null;
    target.offersure_discount = null;
    target.offersure_allprice_2 = null;
    target.pj_4s_bj = null;

    // Cleared only after the fields, so any later call trips the guard above.
    this.target = null;
  }
}
