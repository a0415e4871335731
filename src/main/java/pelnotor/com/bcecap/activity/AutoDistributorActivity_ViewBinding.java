/*
 * Fills the nine @BindView fields of AutoDistributorActivity from source and clears them again in
 * unbind. Each lookup throws if the id is missing or the view has another type, so a layout
 * mismatch surfaces at bind time. No listeners are set, so unbind only nulls fields and then drops
 * the target; a second call throws.
 */
package pelnotor.com.bcecap.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import pelnotor.com.bcecap.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AutoDistributorActivity_ViewBinding<T extends AutoDistributorActivity>
    implements Unbinder {
  protected T target;

  @UiThread
  public AutoDistributorActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.gysname = Utils.findRequiredViewAsType(source, R.id.auto_gysname, "field 'gysname'", TextView.class);
    target.gys_gz = Utils.findRequiredViewAsType(source, R.id.auto_gz, "field 'gys_gz'", TextView.class);
    // rv is the only field needing RecyclerView; every other field here is a TextView.
    target.rv = Utils.findRequiredViewAsType(source, R.id.auto_rv, "field 'rv'", RecyclerView.class);
    target.Name = Utils.findRequiredViewAsType(source, R.id.auto_name, "field 'Name'", TextView.class);
    target.gysphone = Utils.findRequiredViewAsType(source, R.id.auto_gysphone, "field 'gysphone'", TextView.class);
    target.gysaddr = Utils.findRequiredViewAsType(source, R.id.auto_gysaddr, "field 'gysaddr'", TextView.class);
    target.gystime = Utils.findRequiredViewAsType(source, R.id.auto_time, "field 'gystime'", TextView.class);
    target.gyscall = Utils.findRequiredViewAsType(source, R.id.auto_call, "field 'gyscall'", TextView.class);
    target.autoMsg = Utils.findRequiredViewAsType(source, R.id.auto_msg, "field 'autoMsg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.gysname = null;
    target.gys_gz = null;
    target.rv = null;
    target.Name = null;
    target.gysphone = null;
    target.gysaddr = null;
    target.gystime = null;
    target.gyscall = null;
    target.autoMsg = null;

    // Nulling target last is what makes the guard above reject repeated unbinds.
    this.target = null;
  }
}
