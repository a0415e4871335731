/*
 * Fills the form fields of RegisterSecondActivity from the inflated layout and releases them in
 * unbind. Every lookup runs in the constructor, so binding fails at once with an exception if any
 * of the 23 ids is absent or holds a view of another class. No click listeners are attached here,
 * so unbind has nothing to detach; it only nulls the fields before dropping the target.
 */
package pelnotor.com.bcecap.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.widget.RoundImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RegisterSecondActivity_ViewBinding<T extends RegisterSecondActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, which also uses it to detect a second call.
   */
  protected T target;

  @UiThread
  public RegisterSecondActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The title_back field is filled from the view with id judgebj_back, so the layout must keep
    // that id.
    target.title_back = Utils.findRequiredViewAsType(source, R.id.judgebj_back, "field 'title_back'", LinearLayout.class);
    target.main_right = Utils.findRequiredViewAsType(source, R.id.main_right, "field 'main_right'", TextView.class);
    target.et_gysname = Utils.findRequiredViewAsType(source, R.id.reg_sec_gysname, "field 'et_gysname'", EditText.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.reg_sec_name, "field 'et_name'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.reg_sec_phone, "field 'et_phone'", EditText.class);
    // In the address rows, addr_bg must be a LinearLayout and the three region labels must be
    // TextViews.
    target.addr_bg = Utils.findRequiredViewAsType(source, R.id.reg_sec_addrbg, "field 'addr_bg'", LinearLayout.class);
    target.tv_province = Utils.findRequiredViewAsType(source, R.id.reg_sec_province, "field 'tv_province'", TextView.class);
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.reg_sec_city, "field 'tv_city'", TextView.class);
    target.tv_region = Utils.findRequiredViewAsType(source, R.id.reg_sec_region, "field 'tv_region'", TextView.class);
    target.et_addr = Utils.findRequiredViewAsType(source, R.id.reg_sec_addr, "field 'et_addr'", EditText.class);
    target.et_dsphone = Utils.findRequiredViewAsType(source, R.id.reg_ds_phone, "field 'et_dsphone'", EditText.class);
    target.et_jsnumber = Utils.findRequiredViewAsType(source, R.id.reg_sec_jsnumber, "field 'et_jsnumber'", EditText.class);
    target.et_jdnumber = Utils.findRequiredViewAsType(source, R.id.reg_sec_jdnumber, "field 'et_jdnumber'", EditText.class);
    target.et_bpnumber = Utils.findRequiredViewAsType(source, R.id.reg_sec_bpnumber, "field 'et_bpnumber'", EditText.class);
    // et_commit must be an EditText in the layout.
    target.et_commit = Utils.findRequiredViewAsType(source, R.id.reg_sec_commit, "field 'et_commit'", EditText.class);
    // The seven image slots below all require the custom RoundImageView class; a plain ImageView
    // under these ids would throw.
    target.img_yyzz = Utils.findRequiredViewAsType(source, R.id.reg_sec_yyzz, "field 'img_yyzz'", RoundImageView.class);
    target.img_idcard_zheng = Utils.findRequiredViewAsType(source, R.id.reg_sec_idcard_zheng, "field 'img_idcard_zheng'", RoundImageView.class);
    target.img_idcard_fan = Utils.findRequiredViewAsType(source, R.id.reg_sec_idcard_fan, "field 'img_idcard_fan'", RoundImageView.class);
    target.img_mentou = Utils.findRequiredViewAsType(source, R.id.reg_sec_mentou, "field 'img_mentou'", RoundImageView.class);
    target.img_xiuxi = Utils.findRequiredViewAsType(source, R.id.reg_sec_xiuxi, "field 'img_xiuxi'", RoundImageView.class);
    target.img_gw1 = Utils.findRequiredViewAsType(source, R.id.reg_sec_gw1, "field 'img_gw1'", RoundImageView.class);
    target.img_gw2 = Utils.findRequiredViewAsType(source, R.id.reg_sec_gw2, "field 'img_gw2'", RoundImageView.class);
    // The lookups do not depend on one another, so their order does not change the result.
    target.tv_sure = Utils.findRequiredViewAsType(source, R.id.reg_sec_sure, "field 'tv_sure'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws IllegalStateException rather than silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field lets the views be collected even while the activity object lives on. This
    // list must match the constructor's.
    target.title_back = null;
    target.main_right = null;
    target.et_gysname = null;
    target.et_name = null;
    target.et_phone = null;
    target.addr_bg = null;
    target.tv_province = null;
    target.tv_city = null;
    target.tv_region = null;
    target.et_addr = null;
    target.et_dsphone = null;
    target.et_jsnumber = null;
    target.et_jdnumber = null;
    target.et_bpnumber = null;
    target.et_commit = null;
    target.img_yyzz = null;
    target.img_idcard_zheng = null;
    target.img_idcard_fan = null;
    target.img_mentou = null;
    target.img_xiuxi = null;
    target.img_gw1 = null;
    target.img_gw2 = null;
    target.tv_sure = null;

    // Cleared last, so the guard above trips on any later call.
    this.target = null;
  }
}
