/*
 * Looks up the five views of RegisterPhoneActivity in the inflated layout, stores them in its
 * fields, and clears them again in unbind, following ButterKnife's Unbinder contract.
 */
package pelnotor.com.bcecap.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import pelnotor.com.bcecap.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RegisterPhoneActivity_ViewBinding<T extends RegisterPhoneActivity> implements Unbinder {
  protected T target;

  @UiThread
  public RegisterPhoneActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted text names the field in that error.
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'tv_phone'", EditText.class);
    target.SearchDel = Utils.findRequiredViewAsType(source, R.id.select_search_del, "field 'SearchDel'", ImageView.class);
    // name_line is looked up without a class check, so any View under that id is accepted.
    target.name_line = Utils.findRequiredView(source, R.id.login_name_line, "field 'name_line'");
    target.btn_next = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btn_next'", TextView.class);
    target.btn_login = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btn_login'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_phone = null;
    target.SearchDel = null;
    target.name_line = null;
    target.btn_next = null;
    target.btn_login = null;

    this.target = null;
  }
}
