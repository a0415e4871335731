/*
 * Connects the views of ZpzzFinishActivity's layout to that activity's fields and later lets go of
 * them. The constructor finds each view by id under source and assigns it to target, and unbind
 * sets every one of those fields back to null. The constructor runs first, and unbind may run once
 * after it.
 */
package pelnotor.com.bcecap.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import pelnotor.com.bcecap.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ZpzzFinishActivity_ViewBinding<T extends ZpzzFinishActivity> implements Unbinder {
  /**
   * Null after unbind, which is what makes a repeated unbind throw.
   */
  protected T target;

  @UiThread
  public ZpzzFinishActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Required lookups throw, naming the quoted field, when an id is missing from the layout or
    // the view there is not of the requested class.
    target.title_back = Utils.findRequiredViewAsType(source, R.id.main_back, "field 'title_back'", LinearLayout.class);
    target.main_right = Utils.findRequiredViewAsType(source, R.id.main_right, "field 'main_right'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.zpzz_finish_status, "field 'tv_status'", TextView.class);
    // The record fields are bound as TextView, so the finish screen only displays these values and
    // does not edit them.
    target.et_dwname = Utils.findRequiredViewAsType(source, R.id.zpzz_finish_dwname, "field 'et_dwname'", TextView.class);
    target.et_nsr = Utils.findRequiredViewAsType(source, R.id.zpzz_finish_nsr, "field 'et_nsr'", TextView.class);
    target.et_addr = Utils.findRequiredViewAsType(source, R.id.zpzz_finish_addr, "field 'et_addr'", TextView.class);
    target.et_call = Utils.findRequiredViewAsType(source, R.id.zpzz_finish_call, "field 'et_call'", TextView.class);
    target.et_bank = Utils.findRequiredViewAsType(source, R.id.zpzz_finish_bank, "field 'et_bank'", TextView.class);
    target.et_bankname = Utils.findRequiredViewAsType(source, R.id.zpzz_finish_bankname, "field 'et_bankname'", TextView.class);
    // view_dsh and view_sh are found as plain Views, so no cast is checked for them.
    target.view_dsh = Utils.findRequiredView(source, R.id.view_dsh, "field 'view_dsh'");
    target.tv_dsh = Utils.findRequiredViewAsType(source, R.id.tv_dsh, "field 'tv_dsh'", TextView.class);
    target.view_sh = Utils.findRequiredView(source, R.id.view_sh, "field 'view_sh'");
    target.iv_sh = Utils.findRequiredViewAsType(source, R.id.iv_sh, "field 'iv_sh'", ImageView.class);
    // The field tv_sh is bound to the id textView7, and its name does not match that id.
    target.tv_sh = Utils.findRequiredViewAsType(source, R.id.textView7, "field 'tv_sh'", TextView.class);
    // btn_delete uses the id zpzz_btn_sure, which is the id the activity's onClick checks to open
    // the delete popup.
    target.btn_delete = Utils.findRequiredViewAsType(source, R.id.zpzz_btn_sure, "field 'btn_delete'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title_back = null;
    target.main_right = null;
    target.tv_status = null;
    target.et_dwname = null;
    target.et_nsr = null;
    target.et_addr = null;
    target.et_call = null;
    target.et_bank = null;
    target.et_bankname = null;
    target.view_dsh = null;
    target.tv_dsh = null;
    target.view_sh = null;
    target.iv_sh = null;
    target.tv_sh = null;
    target.btn_delete = null;

    // Dropping the binding's reference makes the null check above fire on any later call.
    this.target = null;
  }
}
