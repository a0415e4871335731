/*
 * Binds a VoucherNousedFragment's views Butter Knife style: the constructor fills its rv and
 * tvNull fields from the root view, and unbind nulls them and the target.
 */
package pelnotor.com.bcecap.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import pelnotor.com.bcecap.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class VoucherNousedFragment_ViewBinding<T extends VoucherNousedFragment> implements Unbinder {
  protected T target;

  @UiThread
  public VoucherNousedFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is of another type; the quoted string only labels the
    // field in that error.
    target.rv = Utils.findRequiredViewAsType(source, R.id.voucher_rv, "field 'rv'", RecyclerView.class);
    target.tvNull = Utils.findRequiredViewAsType(source, R.id.voucher_null, "field 'tvNull'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv = null;
    target.tvNull = null;

    this.target = null;
  }
}
