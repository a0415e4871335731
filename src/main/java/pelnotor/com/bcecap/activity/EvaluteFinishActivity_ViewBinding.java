/*
 * Links EvaluteFinishActivity's two view fields to the views found by id in source, and clears
 * them again on unbind.
 */
package pelnotor.com.bcecap.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.view.HeaderBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class EvaluteFinishActivity_ViewBinding<T extends EvaluteFinishActivity> implements Unbinder {
  protected T target;

  @UiThread
  public EvaluteFinishActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field if the id is missing or the view
    // is of another type.
    target.headerBar = Utils.findRequiredViewAsType(source, R.id.hb_eva_finish, "field 'headerBar'", HeaderBar.class);
    target.tv_finish = Utils.findRequiredViewAsType(source, R.id.tv_eva_finish, "field 'tv_finish'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first call clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headerBar = null;
    target.tv_finish = null;

    this.target = null;
  }
}
