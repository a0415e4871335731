/*
 * Binds the row views of the material list adapter's holder to its fields and clears them again.
 * The constructor looks up each id in the inflated row and casts it, while unbind nulls the same
 * fields and drops the target, so each binding can be unbound only once.
 */
package pelnotor.com.bcecap.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import pelnotor.com.bcecap.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class NewCapBaojiadanWlListAdapter$ViewHolder_ViewBinding<T extends NewCapBaojiadanWlListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public NewCapBaojiadanWlListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the row layout lacks the id or the view has another type,
    // so the layout must hold all six ids.
    target.itemTvNum = Utils.findRequiredViewAsType(source, R.id.item_tv_num, "field 'itemTvNum'", TextView.class);
    target.itemTvPartName = Utils.findRequiredViewAsType(source, R.id.item_tv_part_name, "field 'itemTvPartName'", TextView.class);
    target.itemTvPart4sp = Utils.findRequiredViewAsType(source, R.id.item_tv_part_4sp, "field 'itemTvPart4sp'", TextView.class);
    target.itemTvPartLookP = Utils.findRequiredViewAsType(source, R.id.item_tv_part_look_p, "field 'itemTvPartLookP'", TextView.class);
    target.itemTvPartOrg = Utils.findRequiredViewAsType(source, R.id.item_tv_part_org, "field 'itemTvPartOrg'", TextView.class);
    target.lay = Utils.findRequiredViewAsType(source, R.id.lay, "field 'lay'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call lands here, because the first one nulled the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemTvNum = null;
    target.itemTvPartName = null;
    target.itemTvPart4sp = null;
    target.itemTvPartLookP = null;
    target.itemTvPartOrg = null;
    target.lay = null;

    this.target = null;
  }
}
