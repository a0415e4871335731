/*
 * Binds a ForgetPwdActivity's save row, phone, password, confirmation and code inputs, code text
 * view and header bar into the activity's fields by id. Each lookup fails when the view is missing
 * or of another type. No listeners are registered, so unbind only nulls those fields and the
 * target, and a second unbind throws.
 */
package pelnotor.com.bcecap.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import pelnotor.com.bcecap.view.HeaderBar;

import pelnotor.com.bcecap.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ForgetPwdActivity_ViewBinding<T extends ForgetPwdActivity> implements Unbinder {
    /**
     * Null after unbind, which is what the repeated-call check tests.
     */
    protected T target;

    @UiThread
    public ForgetPwdActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.Save = Utils.findRequiredViewAsType(source, R.id.reg_save, "field 'Save'", LinearLayout.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.headerBar = Utils.findRequiredViewAsType(source, R.id.hb_forgetpwd, "field 'headerBar'", HeaderBar.class);
        target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
        target.etPwdSure = Utils.findRequiredViewAsType(source, R.id.et_pwd_sure, "field 'etPwdSure'", EditText.class);
        target.etYanz = Utils.findRequiredViewAsType(source, R.id.et_yanzhengma, "field 'etYanz'", EditText.class);
        target.tvYanz = Utils.findRequiredViewAsType(source, R.id.tv_yanzhengma, "field 'tvYanz'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Stops a repeated unbind from running against an activity whose fields were already
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.Save = null;
        target.etPhone = null;
        target.headerBar = null;
        target.etPwd = null;
        target.etPwdSure = null;
        target.etYanz = null;
        target.tvYanz = null;

        this.target = null;
    }
}
