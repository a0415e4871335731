/*
 * Fills the five @BindView fields of NewSelectActivity when ButterKnife.bind is called with the
 * activity, and nulls them on unbind. Each field and id pair here must match the annotations in
 * the activity. A missing id or a wrong widget type throws from the constructor, and calling
 * unbind twice throws IllegalStateException.
 */
package pelnotor.com.bcecap.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import pelnotor.com.bcecap.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class NewSelectActivity_ViewBinding<T extends NewSelectActivity> implements Unbinder {
  protected T target;

  @UiThread
  public NewSelectActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.newselect_back, "field 'back'", ImageButton.class);
    target.tv_wx = Utils.findRequiredViewAsType(source, R.id.newselect_wx, "field 'tv_wx'", TextView.class);
    target.tv_by = Utils.findRequiredViewAsType(source, R.id.newselect_by, "field 'tv_by'", TextView.class);
    target.iv_right = Utils.findRequiredViewAsType(source, R.id.newselect_right, "field 'iv_right'", ImageButton.class);
    // mainFrag is bound to main_frag, the id the activity's fragment transactions use as their
    // container.
    target.mainFrag = Utils.findRequiredViewAsType(source, R.id.main_frag, "field 'mainFrag'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.tv_wx = null;
    target.tv_by = null;
    target.iv_right = null;
    target.mainFrag = null;

    this.target = null;
  }
}
