/*
 * Links SystemMsgActivity's four view fields to views found by id under a source view, and clears
 * them again. The constructor fails through findRequiredViewAsType when an id is missing or a view
 * has another type, and the message names the field. unbind nulls the fields and the target, so a
 * second unbind throws IllegalStateException.
 */
package pelnotor.com.bcecap.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import pelnotor.com.bcecap.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SystemMsgActivity_ViewBinding<T extends SystemMsgActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SystemMsgActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.title_back = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'title_back'", LinearLayout.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.systemmsg_srl, "field 'srl'", SmartRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.systemmsg_rv, "field 'rv'", RecyclerView.class);
    target.null_bg = Utils.findRequiredViewAsType(source, R.id.menu_bg_kong, "field 'null_bg'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.title_back = null;
    target.srl = null;
    target.rv = null;
    target.null_bg = null;

    // Clearing target also drops this binding's reference to the activity.
    this.target = null;
  }
}
