/*
 * Binds vht_table on the activity from the given source view and clears it again on unbind; the
 * activity calls ButterKnife.bind before it uses the table.
 */
package pelnotor.com.bcecap.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.vhtableview.VHTableView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class XunjiaDemoActivity_ViewBinding<T extends XunjiaDemoActivity> implements Unbinder {
  protected T target;

  @UiThread
  public XunjiaDemoActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.vht_table = Utils.findRequiredViewAsType(source, R.id.vht_table, "field 'vht_table'", VHTableView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vht_table = null;

    this.target = null;
  }
}
