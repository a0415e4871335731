/*
 * Connects an OfferBjActivity to the views of its layout: the constructor looks up each view by id
 * in source, checks its type and stores it in the matching target field, and unbind sets all those
 * fields back to null and drops the target reference. Construction must happen after the layout
 * exists, and unbind may run once; a second call throws IllegalStateException. Fields and ids are
 * matched one to one, so adding or renaming a view means editing both the constructor and unbind.
 */
package pelnotor.com.bcecap.activity;

import android.inputmethodservice.KeyboardView;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import pelnotor.com.bcecap.view.HeaderBar;

import pelnotor.com.bcecap.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * T may be OfferBjActivity or a subclass, so the same binding fills the inherited fields of
 * either.
 */
public class OfferBjActivity_ViewBinding<T extends OfferBjActivity> implements Unbinder {
    /**
     * Non-null between construction and unbind; unbind uses null here to detect a repeated call.
     */
    protected T target;

    @UiThread
    public OfferBjActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.offer_gs_rv = Utils.findRequiredViewAsType(source, R.id.offer_gs_rv, "field 'offer_gs_rv'", RecyclerView.class);
        target.offer_pj_rv = Utils.findRequiredViewAsType(source, R.id.offer_pj_rv, "field 'offer_pj_rv'", RecyclerView.class);
        // Several field names differ from their ids: offervin reads offer_vin, headerBar reads
        // hb_offerbj, offerName reads offerbj_name, offer_gs_price reads offer_gsprice, and
        // offer4s and offerZc read offer_price_4s and offer_price_zc; search by id, not by field
        // name, when changing the layout.
        target.offervin = Utils.findRequiredViewAsType(source, R.id.offer_vin, "field 'offervin'", TextView.class);
        target.offer_add = Utils.findRequiredViewAsType(source, R.id.offer_add, "field 'offer_add'", TextView.class);
        target.offer_save = Utils.findRequiredViewAsType(source, R.id.offer_save, "field 'offer_save'", TextView.class);
        target.offer_discount_tv = Utils.findRequiredViewAsType(source, R.id.offer_discount_tv, "field 'offer_discount_tv'", TextView.class);
        target.offerGs = Utils.findRequiredViewAsType(source, R.id.offer_gs, "field 'offerGs'", LinearLayout.class);
        target.headerBar = Utils.findRequiredViewAsType(source, R.id.hb_offerbj, "field 'headerBar'", HeaderBar.class);
        target.offerBrand = Utils.findRequiredViewAsType(source, R.id.offer_brand, "field 'offerBrand'", TextView.class);
        // offerCarage, offerCarnumber, offerPhone and offerName are bound as EditText, so the
        // layout views with these ids must be EditText or a subclass of it.
        target.offerCarage = Utils.findRequiredViewAsType(source, R.id.offer_carage, "field 'offerCarage'", EditText.class);
        target.offerCarnumber = Utils.findRequiredViewAsType(source, R.id.offer_carnumber, "field 'offerCarnumber'", EditText.class);
        target.offerPhone = Utils.findRequiredViewAsType(source, R.id.offer_phone, "field 'offerPhone'", EditText.class);
        target.offer_carnumber_bg = Utils.findRequiredViewAsType(source, R.id.offer_carnumber_bg, "field 'offer_carnumber_bg'", LinearLayout.class);
        target.offerbj_carname_bg = Utils.findRequiredViewAsType(source, R.id.offerbj_carname_bg, "field 'offerbj_carname_bg'", LinearLayout.class);
        target.offerbj_carage_bg = Utils.findRequiredViewAsType(source, R.id.offerbj_carage_bg, "field 'offerbj_carage_bg'", LinearLayout.class);
        target.offer_carname_bg = Utils.findRequiredViewAsType(source, R.id.offer_carname_bg, "field 'offer_carname_bg'", LinearLayout.class);
        target.offerbj_vin_bg = Utils.findRequiredViewAsType(source, R.id.offerbj_vin_bg, "field 'offerbj_vin_bg'", LinearLayout.class);
        target.offerbj_tel = Utils.findRequiredViewAsType(source, R.id.offerbj_tel, "field 'offerbj_tel'", LinearLayout.class);
        target.offerName = Utils.findRequiredViewAsType(source, R.id.offerbj_name, "field 'offerName'", EditText.class);
        target.offer_gs_price = Utils.findRequiredViewAsType(source, R.id.offer_gsprice, "field 'offer_gs_price'", TextView.class);
        target.offer_pj_price = Utils.findRequiredViewAsType(source, R.id.offer_pj_price, "field 'offer_pj_price'", TextView.class);
        target.offer_allprice = Utils.findRequiredViewAsType(source, R.id.offer_allprice, "field 'offer_allprice'", TextView.class);
        // offer_discount, offer4s and offerZc are bound as FrameLayout, while iv_offer_4s,
        // iv_offer_zc, tv_offer_4s and tv_offer_zc are bound as separate ImageView and TextView
        // fields.
        target.offer_discount = Utils.findRequiredViewAsType(source, R.id.offer_discount, "field 'offer_discount'", FrameLayout.class);
        target.offer4s = Utils.findRequiredViewAsType(source, R.id.offer_price_4s, "field 'offer4s'", FrameLayout.class);
        target.offerZc = Utils.findRequiredViewAsType(source, R.id.offer_price_zc, "field 'offerZc'", FrameLayout.class);
        target.iv_offer_4s = Utils.findRequiredViewAsType(source, R.id.iv_offer_4s, "field 'iv_offer_4s'", ImageView.class);
        target.iv_offer_zc = Utils.findRequiredViewAsType(source, R.id.iv_offer_zc, "field 'iv_offer_zc'", ImageView.class);
        target.tv_offer_4s = Utils.findRequiredViewAsType(source, R.id.tv_offer_4s, "field 'tv_offer_4s'", TextView.class);
        target.tv_offer_zc = Utils.findRequiredViewAsType(source, R.id.tv_offer_zc, "field 'tv_offer_zc'", TextView.class);
        target.offer_gs_price_4s = Utils.findRequiredViewAsType(source, R.id.offer_gs_price_4s, "field 'offer_gs_price_4s'", TextView.class);
        target.offer_pj_price_4s = Utils.findRequiredViewAsType(source, R.id.offer_pj_price_4s, "field 'offer_pj_price_4s'", TextView.class);
        target.gs_bg = Utils.findRequiredViewAsType(source, R.id.gs_bg, "field 'gs_bg'", LinearLayout.class);
        target.offer_bj_price_bg = Utils.findRequiredViewAsType(source, R.id.offer_bj_price_bg, "field 'offer_bj_price_bg'", LinearLayout.class);
        target.keyboardView = Utils.findRequiredViewAsType(source, R.id.keyboard_view, "field 'keyboardView'", KeyboardView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The field is copied to a local before the check so the null test and the clearing below
        // use the same reference.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing every field stops the activity from keeping views of its old layout reachable
        // after unbind; any code that reads these fields afterwards sees null.
        target.offer_gs_rv = null;
        target.offer_pj_rv = null;
        target.offervin = null;
        target.offer_add = null;
        target.offer_save = null;
        target.offer_discount_tv = null;
        target.offerGs = null;
        target.headerBar = null;
        target.offerBrand = null;
        target.offerCarage = null;
        target.offerCarnumber = null;
        target.offerPhone = null;
        target.offer_carnumber_bg = null;
        target.offerbj_carname_bg = null;
        target.offerbj_carage_bg = null;
        target.offer_carname_bg = null;
        target.offerbj_vin_bg = null;
        target.offerbj_tel = null;
        target.offerName = null;
        target.offer_gs_price = null;
        target.offer_pj_price = null;
        target.offer_allprice = null;
        target.offer_discount = null;
        target.offer4s = null;
        target.offerZc = null;
        target.iv_offer_4s = null;
        target.iv_offer_zc = null;
        target.tv_offer_4s = null;
        target.tv_offer_zc = null;
        target.offer_gs_price_4s = null;
        target.offer_pj_price_4s = null;
        target.gs_bg = null;
        target.offer_bj_price_bg = null;
        target.keyboardView = null;

        // Dropping the target last marks the binding as cleared, which makes the check above throw
        // on a second unbind.
        this.target = null;
    }
}
