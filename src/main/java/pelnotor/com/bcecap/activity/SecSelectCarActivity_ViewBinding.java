/*
 * Binds SecSelectCarActivity's annotated view fields to the views of its inflated layout and
 * clears them again: the constructor fills the fields, and unbind resets them to null, after which
 * the binding can't be used again.
 */
package pelnotor.com.bcecap.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import pelnotor.com.bcecap.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SecSelectCarActivity_ViewBinding<T extends SecSelectCarActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SecSelectCarActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup finds the view by id in source and casts it to the given type; a missing view
    // fails with the quoted field name in its message, so the layout must contain all six ids.
    target.toolbar_back = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbar_back'", LinearLayout.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.result_back, "field 'btnBack'", ImageButton.class);
    target.scPic = Utils.findRequiredViewAsType(source, R.id.sc_pic, "field 'scPic'", TextView.class);
    target.scName = Utils.findRequiredViewAsType(source, R.id.sc_name, "field 'scName'", TextView.class);
    target.titleMore = Utils.findRequiredViewAsType(source, R.id.result_right, "field 'titleMore'", ImageButton.class);
    target.mainFrag = Utils.findRequiredViewAsType(source, R.id.main_frag, "field 'mainFrag'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar_back = null;
    target.btnBack = null;
    target.scPic = null;
    target.scName = null;
    target.titleMore = null;
    target.mainFrag = null;

    this.target = null;
  }
}
