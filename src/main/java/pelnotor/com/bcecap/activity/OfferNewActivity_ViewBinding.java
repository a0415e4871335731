/*
 * Binds the views of OfferNewActivity for ButterKnife. The constructor looks up each required view
 * in source by id, casts it to the field's declared type and stores it in the matching field of
 * the target. unbind sets those same fields back to null and drops the target, so a second call
 * fails.
 */
package pelnotor.com.bcecap.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import pelnotor.com.bcecap.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class OfferNewActivity_ViewBinding<T extends OfferNewActivity> implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind uses it to detect a repeated call.
   */
  protected T target;

  @UiThread
  public OfferNewActivity_ViewBinding(T target, View source) {
    this.target = target;

    // ButterKnife's required lookup throws if the id is missing or the view is not of the given
    // type, and the quoted field name appears in that error.
    target.toolbar_back = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbar_back'", LinearLayout.class);
    target.offerBrand = Utils.findRequiredViewAsType(source, R.id.offer_brand, "field 'offerBrand'", TextView.class);
    target.offerVin = Utils.findRequiredViewAsType(source, R.id.offer_vin, "field 'offerVin'", TextView.class);
    target.offerAge = Utils.findRequiredViewAsType(source, R.id.offer_carage, "field 'offerAge'", EditText.class);
    target.offerRv = Utils.findRequiredViewAsType(source, R.id.offer_new_rv, "field 'offerRv'", RecyclerView.class);
    target.offerPrice = Utils.findRequiredViewAsType(source, R.id.offer_allprice, "field 'offerPrice'", TextView.class);
    target.offerAdd = Utils.findRequiredViewAsType(source, R.id.offer_add, "field 'offerAdd'", TextView.class);
    target.offerSave = Utils.findRequiredViewAsType(source, R.id.offer_save, "field 'offerSave'", TextView.class);
    target.sureBg = Utils.findRequiredViewAsType(source, R.id.sure_bg, "field 'sureBg'", LinearLayout.class);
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
    // A second unbind reaches this check, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar_back = null;
    target.offerBrand = null;
    target.offerVin = null;
    target.offerAge = null;
    target.offerRv = null;
    target.offerPrice = null;
    target.offerAdd = null;
    target.offerSave = null;
    target.sureBg = null;
    target.mNk = null;
    target.mBsx = null;
    target.mPl = null;
    target.mGroup = null;
    target.mPinpai = null;

    // Cleared last, after the fields, so the guard above holds on any later call.
    this.target = null;
  }
}
