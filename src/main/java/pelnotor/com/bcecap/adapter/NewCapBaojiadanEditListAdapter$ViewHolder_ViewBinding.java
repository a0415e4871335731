/*
 * Connects the edit-list row holder's fields to the views of an inflated row. The constructor
 * looks up seven views by id and casts each one to its field's type. unbind clears them again, so
 * the holder stops referencing the row.
 */
package pelnotor.com.bcecap.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import pelnotor.com.bcecap.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class NewCapBaojiadanEditListAdapter$ViewHolder_ViewBinding<T extends NewCapBaojiadanEditListAdapter.ViewHolder> implements Unbinder {
  /**
   * Holder whose fields get filled; unbind sets it to null, and that null is how a second unbind
   * call is detected.
   */
  protected T target;

  @UiThread
  public NewCapBaojiadanEditListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an exception that quotes the given field text when the id is absent from
    // source or the view is not of the requested class; the price field here must be an EditText.
    target.itemTvNum = Utils.findRequiredViewAsType(source, R.id.item_tv_num, "field 'itemTvNum'", TextView.class);
    target.itemTvPartName = Utils.findRequiredViewAsType(source, R.id.item_tv_part_name, "field 'itemTvPartName'", TextView.class);
    target.itemTvPart4sp = Utils.findRequiredViewAsType(source, R.id.item_tv_part_4sp, "field 'itemTvPart4sp'", TextView.class);
    target.itemTvPartLookP = Utils.findRequiredViewAsType(source, R.id.item_tv_part_look_p, "field 'itemTvPartLookP'", EditText.class);
    target.itemTvPartCount = Utils.findRequiredViewAsType(source, R.id.item_tv_part_count, "field 'itemTvPartCount'", TextView.class);
    target.itemIvPartDel = Utils.findRequiredViewAsType(source, R.id.item_iv_part_del, "field 'itemIvPartDel'", ImageView.class);
    target.itemTvPartOrg = Utils.findRequiredViewAsType(source, R.id.item_tv_part_org, "field 'itemTvPartOrg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Only one unbind per binding is allowed; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemTvNum = null;
    target.itemTvPartName = null;
    target.itemTvPart4sp = null;
    target.itemTvPartLookP = null;
    target.itemTvPartCount = null;
    target.itemIvPartDel = null;
    target.itemTvPartOrg = null;

    this.target = null;
  }
}
