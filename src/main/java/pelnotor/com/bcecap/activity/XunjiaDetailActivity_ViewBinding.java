/*
 * ButterKnife binding class that fills XunjiaDetailActivity's six @BindView fields from the
 * inflated layout when ButterKnife.bind is called, and clears them again in unbind.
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

public class XunjiaDetailActivity_ViewBinding<T extends XunjiaDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public XunjiaDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // field name is used in that error message.
    target.back = Utils.findRequiredViewAsType(source, R.id.result_back, "field 'back'", ImageButton.class);
    target.peijian = Utils.findRequiredViewAsType(source, R.id.result_peijian, "field 'peijian'", TextView.class);
    target.qps = Utils.findRequiredViewAsType(source, R.id.result_qps, "field 'qps'", TextView.class);
    target.tvcarName = Utils.findRequiredViewAsType(source, R.id.select_result_carname, "field 'tvcarName'", TextView.class);
    target.tvcarDate = Utils.findRequiredViewAsType(source, R.id.select_result_carDate, "field 'tvcarDate'", TextView.class);
    target.mainFrag = Utils.findRequiredViewAsType(source, R.id.main_frag, "field 'mainFrag'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.peijian = null;
    target.qps = null;
    target.tvcarName = null;
    target.tvcarDate = null;
    target.mainFrag = null;

    // With target cleared, this binding no longer references the activity.
    this.target = null;
  }
}
