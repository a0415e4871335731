/*
 * Connects each of ProDetailActivity's annotated view fields to its view in the inflated layout by
 * resource id, and sets them back to null on unbind.
 */
package pelnotor.com.bcecap.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.view.HeaderBar;
import pelnotor.com.bcecap.widget.RoundImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ProDetailActivity_ViewBinding<T extends ProDetailActivity> implements Unbinder {
  /**
   * Activity whose fields are filled; it is null after unbind.
   */
  protected T target;

  /**
   * Each lookup is required, so findRequiredViewAsType throws if an id is missing or its view is
   * not the expected type, naming the field in the message.
   */
  @UiThread
  public ProDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.headerBar = Utils.findRequiredViewAsType(source, R.id.hb_prodetail, "field 'headerBar'", HeaderBar.class);
    target.tv_pname = Utils.findRequiredViewAsType(source, R.id.newdetail_pname, "field 'tv_pname'", TextView.class);
    target.tv_oecode = Utils.findRequiredViewAsType(source, R.id.newdetail_oecode, "field 'tv_oecode'", TextView.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.newdetail_remark, "field 'tv_remark'", TextView.class);
    target.tv_origin = Utils.findRequiredViewAsType(source, R.id.newdetail_origin, "field 'tv_origin'", TextView.class);
    target.tv_4sprice = Utils.findRequiredViewAsType(source, R.id.newdetail_4sprice, "field 'tv_4sprice'", TextView.class);
    target.tv_carsize = Utils.findRequiredViewAsType(source, R.id.newdetail_carsize, "field 'tv_carsize'", TextView.class);
    target.iv_add = Utils.findRequiredViewAsType(source, R.id.newdetail_add, "field 'iv_add'", ImageView.class);
    target.iv_minus = Utils.findRequiredViewAsType(source, R.id.newdetail_minus, "field 'iv_minus'", ImageView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.newdetail_num, "field 'tv_num'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.newdetail_price, "field 'tv_price'", TextView.class);
    target.tv_sure = Utils.findRequiredViewAsType(source, R.id.newdetail_sure, "field 'tv_sure'", TextView.class);
    target.carimg = Utils.findRequiredViewAsType(source, R.id.detail_img, "field 'carimg'", RoundImageView.class);
    target.carimgnumber = Utils.findRequiredViewAsType(source, R.id.newdetail_imgnumber, "field 'carimgnumber'", TextView.class);
  }

  /**
   * One-shot unbind: a second call finds target null and throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headerBar = null;
    target.tv_pname = null;
    target.tv_oecode = null;
    target.tv_remark = null;
    target.tv_origin = null;
    target.tv_4sprice = null;
    target.tv_carsize = null;
    target.iv_add = null;
    target.iv_minus = null;
    target.tv_num = null;
    target.tv_price = null;
    target.tv_sure = null;
    target.carimg = null;
    target.carimgnumber = null;

    // Clearing target marks this binding as used and lets the activity be freed.
    this.target = null;
  }
}
