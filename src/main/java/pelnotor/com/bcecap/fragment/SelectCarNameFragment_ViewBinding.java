/*
 * Looks up thirteen views of a car-name selection fragment by id and stores them in the fragment's
 * fields, then releases them on unbind. The constructor fills every field of the target in one
 * pass. unbind reverses this by nulling the same fields and then the target, so an instance can be
 * unbound only once.
 */
package pelnotor.com.bcecap.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import pelnotor.com.bcecap.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SelectCarNameFragment_ViewBinding<T extends SelectCarNameFragment> implements Unbinder {
  /**
   * Fragment whose fields were filled; unbind sets it to null, and that null value is the marker
   * that the bindings are already cleared.
   */
  protected T target;

  /**
   * Each lookup searches source for the id and casts the view to the given class. A missing id or
   * a view of another type makes ButterKnife throw IllegalStateException carrying the quoted field
   * description.
   */
  @UiThread
  public SelectCarNameFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.nameRv = Utils.findRequiredViewAsType(source, R.id.select_name_rv, "field 'nameRv'", RecyclerView.class);
    target.ll_bg = Utils.findRequiredViewAsType(source, R.id.fragment_select_name, "field 'll_bg'", RelativeLayout.class);
    target.data_null_bg = Utils.findRequiredViewAsType(source, R.id.data_null_bg, "field 'data_null_bg'", LinearLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.select_search, "field 'etSearch'", EditText.class);
    target.ivDel = Utils.findRequiredViewAsType(source, R.id.select_search_del, "field 'ivDel'", ImageView.class);
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.select_sure, "field 'tvSure'", TextView.class);
    target.carname = Utils.findRequiredViewAsType(source, R.id.car_name, "field 'carname'", TextView.class);
    // tvLug is looked up as an ImageView, so the select_lug view must be an ImageView in the
    // layout.
    target.tvLug = Utils.findRequiredViewAsType(source, R.id.select_lug, "field 'tvLug'", ImageView.class);
    target.sure = Utils.findRequiredViewAsType(source, R.id.select_finish, "field 'sure'", TextView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.select_name_more, "field 'tvMore'", TextView.class);
    target.tv_more_bg = Utils.findRequiredViewAsType(source, R.id.select_name_more_bg, "field 'tv_more_bg'", LinearLayout.class);
    target.bottom_bg = Utils.findRequiredViewAsType(source, R.id.select_bottom_bg, "field 'bottom_bg'", LinearLayout.class);
    target.tjRv = Utils.findRequiredViewAsType(source, R.id.select_name_tj, "field 'tjRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call ends here, because the first call set target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.nameRv = null;
    target.ll_bg = null;
    target.data_null_bg = null;
    target.etSearch = null;
    target.ivDel = null;
    target.tvSure = null;
    target.carname = null;
    target.tvLug = null;
    target.sure = null;
    target.tvMore = null;
    target.tv_more_bg = null;
    target.bottom_bg = null;
    target.tjRv = null;

    this.target = null;
  }
}
