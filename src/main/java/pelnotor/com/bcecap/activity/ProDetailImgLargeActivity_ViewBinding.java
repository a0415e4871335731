/*
 * Binds three required views from a source view onto a ProDetailImgLargeActivity's fields, and
 * unbind clears them again. The constructor must run before any of those fields are read, and
 * unbind may run only once per binding.
 */
package pelnotor.com.bcecap.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import pelnotor.com.bcecap.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.senab.photoview.PhotoView;

public class ProDetailImgLargeActivity_ViewBinding<T extends ProDetailImgLargeActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ProDetailImgLargeActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.iv = Utils.findRequiredViewAsType(source, R.id.large_img, "field 'iv'", ImageView.class);
    target.title_back = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'title_back'", LinearLayout.class);
    target.photoView = Utils.findRequiredViewAsType(source, R.id.large_photo, "field 'photoView'", PhotoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv = null;
    target.title_back = null;
    target.photoView = null;

    this.target = null;
  }
}
