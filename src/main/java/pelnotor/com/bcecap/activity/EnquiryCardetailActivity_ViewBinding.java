/*
 * Binds EnquiryCardetailActivity's six view fields from a root view and sends clicks on title_back
 * to the activity's onClicked. unbind clears the fields, detaches that listener, and can run only
 * once.
 */
package pelnotor.com.bcecap.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import pelnotor.com.bcecap.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EnquiryCardetailActivity_ViewBinding<T extends EnquiryCardetailActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the title_back view so unbind can still remove its listener after the field has been
   * nulled.
   */
  private View view2131755213;

  @UiThread
  public EnquiryCardetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "field 'title_back' and method 'onClicked'");
    target.title_back = Utils.castView(view, R.id.title_back, "field 'title_back'", LinearLayout.class);
    view2131755213 = view;
    // The listener is debounced, so taps in quick succession call onClicked, and therefore finish,
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    // Each lookup throws if the id is missing from the layout or if the view has a different
    // class.
    target.tvCartype = Utils.findRequiredViewAsType(source, R.id.hb_cx, "field 'tvCartype'", TextView.class);
    target.tvVin = Utils.findRequiredViewAsType(source, R.id.hb_vin, "field 'tvVin'", TextView.class);
    target.img_rv = Utils.findRequiredViewAsType(source, R.id.hb_detail_rv, "field 'img_rv'", RecyclerView.class);
    target.tvAddr = Utils.findRequiredViewAsType(source, R.id.xunjia_new_addr, "field 'tvAddr'", TextView.class);
    target.tvFp = Utils.findRequiredViewAsType(source, R.id.fp_tv, "field 'tvFp'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Fails on a second call, because the first call set target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.title_back = null;
    target.tvCartype = null;
    target.tvVin = null;
    target.img_rv = null;
    target.tvAddr = null;
    target.tvFp = null;

    view2131755213.setOnClickListener(null);
    view2131755213 = null;

    this.target = null;
  }
}
