/*
 * Binds views from a layout to fields of an OfferNewSureActivity and clears them again. The
 * constructor stores the target, then looks up each id in the source view with
 * findRequiredViewAsType, which throws if the view is absent or not of the requested class. A
 * layout missing any of these ids therefore fails at bind time rather than on first use. unbind
 * nulls every field it set, then drops the target, so a second call finds the target null and
 * throws.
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

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * The type parameter lets the same binder serve OfferNewSureActivity or a subclass. Because this
 * class assigns the inherited fields directly, those fields must not be private.
 */
public class OfferNewSureActivity_ViewBinding<T extends OfferNewSureActivity> implements Unbinder {
  protected T target;

  @UiThread
  public OfferNewSureActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbar_back = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbar_back'", LinearLayout.class);
    // Field names and ids do not always match: toolbar_share comes from offer_right, offerAdd from
    // offer_share and offerSave from offer_bj, so look a field up by its id here before renaming
    // either.
    target.toolbar_share = Utils.findRequiredViewAsType(source, R.id.offer_right, "field 'toolbar_share'", LinearLayout.class);
    target.toolbar_edit = Utils.findRequiredViewAsType(source, R.id.offersure_edit, "field 'toolbar_edit'", LinearLayout.class);
    target.toolbar_sure = Utils.findRequiredViewAsType(source, R.id.offersure_titlesure, "field 'toolbar_sure'", LinearLayout.class);
    target.offerBrand = Utils.findRequiredViewAsType(source, R.id.offer_brand, "field 'offerBrand'", TextView.class);
    target.offerVin = Utils.findRequiredViewAsType(source, R.id.offer_vin, "field 'offerVin'", TextView.class);
    target.offerAge = Utils.findRequiredViewAsType(source, R.id.offer_carage, "field 'offerAge'", TextView.class);
    target.offerRv = Utils.findRequiredViewAsType(source, R.id.offer_new_rv, "field 'offerRv'", RecyclerView.class);
    target.offerPrice = Utils.findRequiredViewAsType(source, R.id.offer_allprice, "field 'offerPrice'", TextView.class);
    target.offerAdd = Utils.findRequiredViewAsType(source, R.id.offer_share, "field 'offerAdd'", TextView.class);
    target.offerPush = Utils.findRequiredViewAsType(source, R.id.offer_push, "field 'offerPush'", TextView.class);
    target.offerSave = Utils.findRequiredViewAsType(source, R.id.offer_bj, "field 'offerSave'", TextView.class);
    target.sureBg = Utils.findRequiredViewAsType(source, R.id.sure_bg, "field 'sureBg'", LinearLayout.class);
    target.tv_scroll_price = Utils.findRequiredViewAsType(source, R.id.scroll_price, "field 'tv_scroll_price'", TextView.class);
    target.etOrder = Utils.findRequiredViewAsType(source, R.id.offer_order, "field 'etOrder'", TextView.class);
    target.etTime = Utils.findRequiredViewAsType(source, R.id.offer_time, "field 'etTime'", TextView.class);
    target.etNum = Utils.findRequiredViewAsType(source, R.id.offer_num, "field 'etNum'", TextView.class);
    target.etListPrice = Utils.findRequiredViewAsType(source, R.id.offer_list_price, "field 'etListPrice'", TextView.class);
    target.etAllNum = Utils.findRequiredViewAsType(source, R.id.offer_allnum, "field 'etAllNum'", TextView.class);
    // This is the only ScrollView lookup; if offer_scr is any other view type, the class check
    // fails here.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.offer_scr, "field 'mScrollView'", ScrollView.class);
    target.mNk = Utils.findRequiredViewAsType(source, R.id.offer_nk, "field 'mNk'", TextView.class);
    target.mBsx = Utils.findRequiredViewAsType(source, R.id.offer_bsx, "field 'mBsx'", TextView.class);
    target.mPl = Utils.findRequiredViewAsType(source, R.id.offer_pl, "field 'mPl'", TextView.class);
    target.mGroup = Utils.findRequiredViewAsType(source, R.id.offer_group, "field 'mGroup'", TextView.class);
    target.mPinpai = Utils.findRequiredViewAsType(source, R.id.offer_pinpai, "field 'mPinpai'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target marks a binder already unbound, and this check turns a repeated unbind into an
    // immediate error instead of a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar_back = null;
    target.toolbar_share = null;
    target.toolbar_edit = null;
    target.toolbar_sure = null;
    target.offerBrand = null;
    target.offerVin = null;
    target.offerAge = null;
    target.offerRv = null;
    target.offerPrice = null;
    target.offerAdd = null;
    target.offerPush = null;
    target.offerSave = null;
    target.sureBg = null;
    target.tv_scroll_price = null;
    target.etOrder = null;
    target.etTime = null;
    target.etNum = null;
    target.etListPrice = null;
    target.etAllNum = null;
    target.mScrollView = null;
    target.mNk = null;
    target.mBsx = null;
    target.mPl = null;
    target.mGroup = null;
    target.mPinpai = null;

    // The target is dropped last, after the fields, so the binder holds no reference to the
    // activity once unbinding completes.
    this.target = null;
  }
}
