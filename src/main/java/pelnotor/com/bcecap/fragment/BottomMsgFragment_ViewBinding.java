/*
 * Generated view binder for the chat-list fragment. Its constructor looks up the header bar and
 * the frame layout by id and assigns them to the target. unbind() clears both fields and then the
 * target.
 */
package pelnotor.com.bcecap.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.view.HeaderBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BottomMsgFragment_ViewBinding<T extends BottomMsgFragment> implements Unbinder {
  protected T target;

  @UiThread
  public BottomMsgFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.headerBar = Utils.findRequiredViewAsType(source, R.id.hb_bottom_msg, "field 'headerBar'", HeaderBar.class);
    target.fl = Utils.findRequiredViewAsType(source, R.id.fl_bottom_msg, "field 'fl'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind sees the target already cleared and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headerBar = null;
    target.fl = null;

    this.target = null;
  }
}
