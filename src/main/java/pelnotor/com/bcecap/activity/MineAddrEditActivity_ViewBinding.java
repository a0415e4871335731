/*
 * Connects MineAddrEditActivity's thirteen view fields to the views in an inflated layout and
 * clears them again. The constructor looks up each id under source, checks its type and stores it
 * on the target. unbind sets those same fields, and the stored target, back to null.
 */
package pelnotor.com.bcecap.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import pelnotor.com.bcecap.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MineAddrEditActivity_ViewBinding<T extends MineAddrEditActivity> implements Unbinder {
  /**
   * The activity being bound. It is null after unbind, and unbind uses that to detect a repeated
   * call.
   */
  protected T target;

  @UiThread
  public MineAddrEditActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, when the id is missing under source
    // or the view has a different class, so the layout and these field types must match.
    target.title_back = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'title_back'", LinearLayout.class);
    target.main_right_bg = Utils.findRequiredViewAsType(source, R.id.main_right_bg, "field 'main_right_bg'", FrameLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.addr_edit_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.addr_edit_phone, "field 'etPhone'", EditText.class);
    target.bg_addr = Utils.findRequiredViewAsType(source, R.id.addr_edit_addrbg, "field 'bg_addr'", LinearLayout.class);
    target.tvProvince = Utils.findRequiredViewAsType(source, R.id.addr_edit_province, "field 'tvProvince'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.addr_edit_city, "field 'tvCity'", TextView.class);
    target.tvRegion = Utils.findRequiredViewAsType(source, R.id.addr_edit_region, "field 'tvRegion'", TextView.class);
    target.etAddr = Utils.findRequiredViewAsType(source, R.id.mine_addr_addr, "field 'etAddr'", EditText.class);
    target.etZipcode = Utils.findRequiredViewAsType(source, R.id.mine_addr_zipcode, "field 'etZipcode'", EditText.class);
    target.bg_select = Utils.findRequiredViewAsType(source, R.id.mine_addr_select_bg, "field 'bg_select'", LinearLayout.class);
    target.img_select = Utils.findRequiredViewAsType(source, R.id.mine_addr_select_image, "field 'img_select'", ImageView.class);
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.mine_addr_sure, "field 'tvSure'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title_back = null;
    target.main_right_bg = null;
    target.etName = null;
    target.etPhone = null;
    target.bg_addr = null;
    target.tvProvince = null;
    target.tvCity = null;
    target.tvRegion = null;
    target.etAddr = null;
    target.etZipcode = null;
    target.bg_select = null;
    target.img_select = null;
    target.tvSure = null;

    // Dropping the reference marks the bindings as cleared and releases the activity.
    this.target = null;
  }
}
