/*
 * Binds the eleven views of the order-detail row holder to its fields and clears them on unbind.
 * The constructor resolves each id in the inflated row and checks its type. unbind nulls every
 * field and then the target, so a repeat call fails instead of passing silently.
 */
package pelnotor.com.bcecap.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import pelnotor.com.bcecap.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class NewCapOrderDetail2Adapter$ViewHolder_ViewBinding<T extends NewCapOrderDetail2Adapter.ViewHolder> implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks a binding that is already
   * cleared.
   */
  protected T target;

  @UiThread
  public NewCapOrderDetail2Adapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The lookup throws, naming the quoted field, when the row layout lacks the id, so every id
    // here must exist in that layout.
    target.hitLaySelect = Utils.findRequiredViewAsType(source, R.id.hit_lay_select, "field 'hitLaySelect'", LinearLayout.class);
    // This id must resolve to an ImageView to match the holder field's type, or the lookup throws.
    target.tvPartSelect = Utils.findRequiredViewAsType(source, R.id.tv_part_select, "field 'tvPartSelect'", ImageView.class);
    target.tvPartNum = Utils.findRequiredViewAsType(source, R.id.tv_part_num, "field 'tvPartNum'", TextView.class);
    target.tvPartName = Utils.findRequiredViewAsType(source, R.id.tv_part_name, "field 'tvPartName'", TextView.class);
    target.tvPartCaigouP = Utils.findRequiredViewAsType(source, R.id.tv_part_caigou_p, "field 'tvPartCaigouP'", TextView.class);
    target.tvPartXiaoshouP = Utils.findRequiredViewAsType(source, R.id.tv_part_xiaoshou_p, "field 'tvPartXiaoshouP'", TextView.class);
    target.tvPartPp = Utils.findRequiredViewAsType(source, R.id.tv_part_pp, "field 'tvPartPp'", TextView.class);
    target.tvPartFrom = Utils.findRequiredViewAsType(source, R.id.tv_part_from, "field 'tvPartFrom'", TextView.class);
    target.tvPartTime = Utils.findRequiredViewAsType(source, R.id.tv_part_time, "field 'tvPartTime'", TextView.class);
    target.tvPartBj = Utils.findRequiredViewAsType(source, R.id.tv_part_bj, "field 'tvPartBj'", TextView.class);
    target.lay = Utils.findRequiredViewAsType(source, R.id.lay, "field 'lay'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since the first one leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.hitLaySelect = null;
    target.tvPartSelect = null;
    target.tvPartNum = null;
    target.tvPartName = null;
    target.tvPartCaigouP = null;
    target.tvPartXiaoshouP = null;
    target.tvPartPp = null;
    target.tvPartFrom = null;
    target.tvPartTime = null;
    target.tvPartBj = null;
    target.lay = null;

    this.target = null;
  }
}
