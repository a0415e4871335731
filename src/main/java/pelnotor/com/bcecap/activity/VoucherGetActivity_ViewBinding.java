/*
 * Binding class for VoucherGetActivity. The constructor finds the five required views under the
 * given root and stores them in the activity's fields; unbind sets those fields and its own target
 * back to null, dropping every view reference it made.
 */
package pelnotor.com.bcecap.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import pelnotor.com.bcecap.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VoucherGetActivity_ViewBinding<T extends VoucherGetActivity> implements Unbinder {
  protected T target;

  @UiThread
  public VoucherGetActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.main_right = Utils.findRequiredViewAsType(source, R.id.main_right_bg, "field 'main_right'", FrameLayout.class);
    target.title_back = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'title_back'", LinearLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.voucher_rv, "field 'rv'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.voucher_srl, "field 'srl'", SmartRefreshLayout.class);
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.voucher_sure, "field 'tvSure'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.main_right = null;
    target.title_back = null;
    target.rv = null;
    target.srl = null;
    target.tvSure = null;

    this.target = null;
  }
}
