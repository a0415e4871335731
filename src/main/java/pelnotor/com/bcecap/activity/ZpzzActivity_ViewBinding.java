/*
 * Connects the views of ZpzzActivity's layout to the activity's fields and later lets go of them.
 * The constructor finds each view by id under source and stores it in the matching field of
 * target. unbind sets those same fields back to null. The constructor runs first, and unbind may
 * run once after it.
 */
package pelnotor.com.bcecap.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import pelnotor.com.bcecap.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ZpzzActivity_ViewBinding<T extends ZpzzActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value here is how a repeated unbind is
   * detected.
   */
  protected T target;

  @UiThread
  public ZpzzActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup uses ButterKnife's required variant, so a layout that lacks one of these ids, or
    // holds a view of another class under it, makes binding fail with the quoted field name in the
    // message.
    target.title_back = Utils.findRequiredViewAsType(source, R.id.main_back, "field 'title_back'", LinearLayout.class);
    target.main_right = Utils.findRequiredViewAsType(source, R.id.main_right, "field 'main_right'", TextView.class);
    target.et_dwname = Utils.findRequiredViewAsType(source, R.id.zpzz_dwname, "field 'et_dwname'", EditText.class);
    target.et_nsr = Utils.findRequiredViewAsType(source, R.id.zpzz_nsr, "field 'et_nsr'", EditText.class);
    target.et_addr = Utils.findRequiredViewAsType(source, R.id.zpzz_addr, "field 'et_addr'", EditText.class);
    target.et_call = Utils.findRequiredViewAsType(source, R.id.zpzz_call, "field 'et_call'", EditText.class);
    target.et_bank = Utils.findRequiredViewAsType(source, R.id.zpzz_bank, "field 'et_bank'", EditText.class);
    target.et_bankname = Utils.findRequiredViewAsType(source, R.id.zpzz_bankname, "field 'et_bankname'", EditText.class);
    target.img_check = Utils.findRequiredViewAsType(source, R.id.zpzz_check, "field 'img_check'", ImageView.class);
    target.tv_book = Utils.findRequiredViewAsType(source, R.id.zpzz_book, "field 'tv_book'", TextView.class);
    // view_dsh is found as a plain View, so no cast is checked for it.
    target.view_dsh = Utils.findRequiredView(source, R.id.view_dsh, "field 'view_dsh'");
    target.tv_dsh = Utils.findRequiredViewAsType(source, R.id.tv_dsh, "field 'tv_dsh'", TextView.class);
    target.btn_sure = Utils.findRequiredViewAsType(source, R.id.zpzz_btn_sure, "field 'btn_sure'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the null check and the clearing below act on the same reference.
    T target = this.target;
    // A second unbind throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title_back = null;
    target.main_right = null;
    target.et_dwname = null;
    target.et_nsr = null;
    target.et_addr = null;
    target.et_call = null;
    target.et_bank = null;
    target.et_bankname = null;
    target.img_check = null;
    target.tv_book = null;
    target.view_dsh = null;
    target.tv_dsh = null;
    target.btn_sure = null;

    // Clearing the binding's own reference is what makes the check above fire on any later call.
    this.target = null;
  }
}
