/*
 * Binds the two views of a PictureAdapter.ViewHolder by resource id when it is built, and clears
 * them in unbind. A second unbind throws IllegalStateException, because the target reference is
 * cleared on the first call.
 */
package pelnotor.com.bcecap.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import pelnotor.com.bcecap.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PictureAdapter$ViewHolder_ViewBinding<T extends PictureAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public PictureAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent from the row layout or the view has another
    // type, so the layout and holder fields must agree.
    target.workordeAddpicIv = Utils.findRequiredViewAsType(source, R.id.workorde_addpic_iv, "field 'workordeAddpicIv'", ImageView.class);
    target.layPic = Utils.findRequiredViewAsType(source, R.id.lay_pic, "field 'layPic'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.workordeAddpicIv = null;
    target.layPic = null;

    this.target = null;
  }
}
