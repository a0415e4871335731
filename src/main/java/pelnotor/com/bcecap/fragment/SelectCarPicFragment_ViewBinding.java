/*
 * Connects twenty-two views of a car-picture selection fragment to the fragment's fields, and
 * clears them again on unbind; the views include several lists, a search box and background
 * panels. The constructor needs a view tree that holds every one of these ids, since each lookup
 * is required. unbind nulls the same fields in the same order and then drops the target, so
 * calling it a second time throws.
 */
package pelnotor.com.bcecap.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import pelnotor.com.bcecap.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.refreshview.CustomRefreshView;

public class SelectCarPicFragment_ViewBinding<T extends SelectCarPicFragment> implements Unbinder {
  /**
   * Set only between construction and unbind; null afterwards.
   */
  protected T target;

  /**
   * source is the root view searched for every id. A single missing id or wrong view type stops
   * the constructor with an IllegalStateException naming the field. Fields before that lookup stay
   * assigned and later ones stay unassigned.
   */
  @UiThread
  public SelectCarPicFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.left_rv = Utils.findRequiredViewAsType(source, R.id.sc_left_rv, "field 'left_rv'", RecyclerView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.select_search, "field 'etSearch'", EditText.class);
    target.search_name_bg = Utils.findRequiredViewAsType(source, R.id.search_name_bg, "field 'search_name_bg'", LinearLayout.class);
    target.tv_search_name = Utils.findRequiredViewAsType(source, R.id.search_name, "field 'tv_search_name'", TextView.class);
    target.ivSearchDel = Utils.findRequiredViewAsType(source, R.id.select_search_del, "field 'ivSearchDel'", ImageView.class);
    target.right_rv = Utils.findRequiredViewAsType(source, R.id.right_rv, "field 'right_rv'", RecyclerView.class);
    target.carName = Utils.findRequiredViewAsType(source, R.id.car_name, "field 'carName'", TextView.class);
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.select_sure, "field 'tvSure'", TextView.class);
    target.tj_rv = Utils.findRequiredViewAsType(source, R.id.tj_rv, "field 'tj_rv'", RecyclerView.class);
    target.tj_bg = Utils.findRequiredViewAsType(source, R.id.tj_bg, "field 'tj_bg'", LinearLayout.class);
    target.pj_bg = Utils.findRequiredViewAsType(source, R.id.pj_bg, "field 'pj_bg'", LinearLayout.class);
    target.search_bg = Utils.findRequiredViewAsType(source, R.id.search_bg, "field 'search_bg'", LinearLayout.class);
    // searchCrv is typed as CustomRefreshView from the refreshview library rather than a plain
    // RecyclerView, so the search_crv element in the layout must be of that class.
    target.searchCrv = Utils.findRequiredViewAsType(source, R.id.search_crv, "field 'searchCrv'", CustomRefreshView.class);
    target.leftDel = Utils.findRequiredViewAsType(source, R.id.left_del, "field 'leftDel'", LinearLayout.class);
    target.left_add_bg = Utils.findRequiredViewAsType(source, R.id.left_add_bg, "field 'left_add_bg'", LinearLayout.class);
    target.PicBg = Utils.findRequiredViewAsType(source, R.id.select_pic_bg, "field 'PicBg'", LinearLayout.class);
    // leftDel and picDel come from two separate ids, left_del and left_del_2, so they are distinct
    // views.
    target.picDel = Utils.findRequiredViewAsType(source, R.id.left_del_2, "field 'picDel'", LinearLayout.class);
    target.picRv = Utils.findRequiredViewAsType(source, R.id.pic_rv, "field 'picRv'", RecyclerView.class);
    target.picBack = Utils.findRequiredViewAsType(source, R.id.picbg_back, "field 'picBack'", LinearLayout.class);
    target.tvLug = Utils.findRequiredViewAsType(source, R.id.select_lug, "field 'tvLug'", ImageView.class);
    target.ll_yd_bg = Utils.findRequiredViewAsType(source, R.id.ll_yd_bg, "field 'll_yd_bg'", LinearLayout.class);
    target.pic_morepj = Utils.findRequiredViewAsType(source, R.id.pic_morepj, "field 'pic_morepj'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.left_rv = null;
    target.etSearch = null;
    target.search_name_bg = null;
    target.tv_search_name = null;
    target.ivSearchDel = null;
    target.right_rv = null;
    target.carName = null;
    target.tvSure = null;
    target.tj_rv = null;
    target.tj_bg = null;
    target.pj_bg = null;
    target.search_bg = null;
    target.searchCrv = null;
    target.leftDel = null;
    target.left_add_bg = null;
    target.PicBg = null;
    target.picDel = null;
    target.picRv = null;
    target.picBack = null;
    target.tvLug = null;
    target.ll_yd_bg = null;
    target.pic_morepj = null;

    // Clearing target last makes the null check above reject any further unbind.
    this.target = null;
  }
}
