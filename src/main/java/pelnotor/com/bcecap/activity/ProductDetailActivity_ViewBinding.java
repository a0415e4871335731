/*
 * Binds the 22 views of the product detail layout onto the matching fields of a
 * ProductDetailActivity. The constructor does one required lookup per field, in declaration order.
 * unbind nulls the same 22 fields and then drops its own target reference, so the activity is no
 * longer held and a second call is refused.
 */
package pelnotor.com.bcecap.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import pelnotor.com.bcecap.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ProductDetailActivity_ViewBinding<T extends ProductDetailActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared at the end of unbind; a null value means unbind has already
   * run.
   */
  protected T target;

  @UiThread
  public ProductDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup finds the id inside source and casts the view to the given class. A missing view
    // or a view of another type throws, and the quoted field text names the field in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.detail_title, "field 'title'", TextView.class);
    target.carSize = Utils.findRequiredViewAsType(source, R.id.detail_carsize, "field 'carSize'", TextView.class);
    target.OEcode = Utils.findRequiredViewAsType(source, R.id.detail_oe, "field 'OEcode'", TextView.class);
    target.error = Utils.findRequiredViewAsType(source, R.id.detail_error, "field 'error'", TextView.class);
    target.share = Utils.findRequiredViewAsType(source, R.id.detail_share, "field 'share'", TextView.class);
    target.guige = Utils.findRequiredViewAsType(source, R.id.detail_guige, "field 'guige'", TextView.class);
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.detail_peijian1, "field 'll1'", LinearLayout.class);
    target.select1 = Utils.findRequiredViewAsType(source, R.id.detail_select_1, "field 'select1'", ImageView.class);
    target.price1 = Utils.findRequiredViewAsType(source, R.id.detail_price_1, "field 'price1'", TextView.class);
    target.pinpai1 = Utils.findRequiredViewAsType(source, R.id.detail_pinpai_1, "field 'pinpai1'", TextView.class);
    target.company1 = Utils.findRequiredViewAsType(source, R.id.detail_company_1, "field 'company1'", TextView.class);
    target.phone1 = Utils.findRequiredViewAsType(source, R.id.detail_phone_1, "field 'phone1'", ImageView.class);
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.detail_peijian2, "field 'll2'", LinearLayout.class);
    target.select2 = Utils.findRequiredViewAsType(source, R.id.detail_select_2, "field 'select2'", ImageView.class);
    target.price2 = Utils.findRequiredViewAsType(source, R.id.detail_price_2, "field 'price2'", TextView.class);
    target.pinpai2 = Utils.findRequiredViewAsType(source, R.id.detail_pinpai_2, "field 'pinpai2'", TextView.class);
    target.company2 = Utils.findRequiredViewAsType(source, R.id.detail_company_2, "field 'company2'", TextView.class);
    target.phone2 = Utils.findRequiredViewAsType(source, R.id.detail_phone_2, "field 'phone2'", ImageView.class);
    target.chat1 = Utils.findRequiredViewAsType(source, R.id.detail_chat_1, "field 'chat1'", ImageView.class);
    target.chat2 = Utils.findRequiredViewAsType(source, R.id.detail_chat_2, "field 'chat2'", ImageView.class);
    target.sure = Utils.findRequiredViewAsType(source, R.id.detail_sure, "field 'sure'", TextView.class);
    // Uses findRequiredView without a cast, which matches the field's plain View type.
    target.lineView = Utils.findRequiredView(source, R.id.detail_view, "field 'lineView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Makes a repeated unbind fail immediately instead of writing nulls into a target that was
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field assigned in the constructor is cleared here too. A field added to only one of
    // the two lists would keep its view referenced after unbind.
    target.title = null;
    target.carSize = null;
    target.OEcode = null;
    target.error = null;
    target.share = null;
    target.guige = null;
    target.ll1 = null;
    target.select1 = null;
    target.price1 = null;
    target.pinpai1 = null;
    target.company1 = null;
    target.phone1 = null;
    target.ll2 = null;
    target.select2 = null;
    target.price2 = null;
    target.pinpai2 = null;
    target.company2 = null;
    target.phone2 = null;
    target.chat1 = null;
    target.chat2 = null;
    target.sure = null;
    target.lineView = null;

    // Released last, after the fields are nulled, which is also what makes the guard above trip on
    // any later call.
    this.target = null;
  }
}
