/*
 * Fills the eight view fields of FindHelpPjFragment from the inflated source view in its
 * constructor, and each lookup is required and checked by type. No listeners are set, so unbind
 * only has to clear fields and the target, and a second call throws IllegalStateException.
 */
package pelnotor.com.bcecap.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.widget.RoundImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class FindHelpPjFragment_ViewBinding<T extends FindHelpPjFragment> implements Unbinder {
  protected T target;

  @UiThread
  public FindHelpPjFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view has another type; the quoted text names
    // the field in that error.
    target.left_rv = Utils.findRequiredViewAsType(source, R.id.pj_left_rv, "field 'left_rv'", RecyclerView.class);
    target.roundImageView = Utils.findRequiredViewAsType(source, R.id.purchase_pj_img, "field 'roundImageView'", RoundImageView.class);
    target.tvOecode = Utils.findRequiredViewAsType(source, R.id.purchase_pj_oecode, "field 'tvOecode'", TextView.class);
    target.tvImgnumber = Utils.findRequiredViewAsType(source, R.id.purchase_pj_imgnumber, "field 'tvImgnumber'", TextView.class);
    target.tv4sprice = Utils.findRequiredViewAsType(source, R.id.purchase_pj_4s, "field 'tv4sprice'", TextView.class);
    target.null_bg = Utils.findRequiredViewAsType(source, R.id.pj_null_bg, "field 'null_bg'", LinearLayout.class);
    target.pj_msg_bg = Utils.findRequiredViewAsType(source, R.id.pj_msg_bg, "field 'pj_msg_bg'", LinearLayout.class);
    target.right_rv = Utils.findRequiredViewAsType(source, R.id.pj_right_rv, "field 'right_rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local so the null check and the field clearing below use the same reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.left_rv = null;
    target.roundImageView = null;
    target.tvOecode = null;
    target.tvImgnumber = null;
    target.tv4sprice = null;
    target.null_bg = null;
    target.pj_msg_bg = null;
    target.right_rv = null;

    // Clearing target marks the binding as used, which makes any later unbind call fail fast.
    this.target = null;
  }
}
