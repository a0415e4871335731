/*
 * Looks up the fifteen view fields of QpsNewFragment by id under a given root view and nulls them
 * all on unbind. Ids, field names and types match QpsInsuranceXjFragment_ViewBinding entry for
 * entry.
 */
package pelnotor.com.bcecap.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import pelnotor.com.bcecap.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hedgehog.ratingbar.RatingBar;

/**
 * The type parameter lets subclasses of QpsNewFragment reuse this binding; the stored target is
 * what unbind clears.
 */
public class QpsNewFragment_ViewBinding<T extends QpsNewFragment> implements Unbinder {
  protected T target;

  @UiThread
  public QpsNewFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Every view is required: a missing id or a view of another class throws at construction, with
    // the quoted field name in the message. Field names do not always follow ids, for instance
    // pjSure comes from qps_null_sure and iv_select_yc from iv_select_yc_1.
    target.null_bg = Utils.findRequiredViewAsType(source, R.id.qps_null_bg, "field 'null_bg'", LinearLayout.class);
    target.left_rv = Utils.findRequiredViewAsType(source, R.id.qps_left_rv, "field 'left_rv'", RecyclerView.class);
    target.pjxx = Utils.findRequiredViewAsType(source, R.id.qps_null_pjxx, "field 'pjxx'", TextView.class);
    target.pjSure = Utils.findRequiredViewAsType(source, R.id.qps_null_sure, "field 'pjSure'", TextView.class);
    target.call_bg = Utils.findRequiredViewAsType(source, R.id.qps_call_bg, "field 'call_bg'", LinearLayout.class);
    // The expected class is com.hedgehog.ratingbar.RatingBar, so the layout must use that view at
    // qps_rating.
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.qps_rating, "field 'ratingBar'", RatingBar.class);
    target.qps_detail_to = Utils.findRequiredViewAsType(source, R.id.qps_detail, "field 'qps_detail_to'", LinearLayout.class);
    target.right_rv = Utils.findRequiredViewAsType(source, R.id.qps_right_rv, "field 'right_rv'", RecyclerView.class);
    target.select_pp_bg = Utils.findRequiredViewAsType(source, R.id.select_pp_bg, "field 'select_pp_bg'", LinearLayout.class);
    target.tv_select_pp_1 = Utils.findRequiredViewAsType(source, R.id.tv_select_pp_1, "field 'tv_select_pp_1'", TextView.class);
    target.iv_select_pp = Utils.findRequiredViewAsType(source, R.id.iv_select_pp_1, "field 'iv_select_pp'", ImageView.class);
    target.select_yc_bg = Utils.findRequiredViewAsType(source, R.id.select_yc_bg, "field 'select_yc_bg'", LinearLayout.class);
    target.tv_select_yc_1 = Utils.findRequiredViewAsType(source, R.id.tv_select_yc_1, "field 'tv_select_yc_1'", TextView.class);
    target.iv_select_yc = Utils.findRequiredViewAsType(source, R.id.iv_select_yc_1, "field 'iv_select_yc'", ImageView.class);
    target.select_bg = Utils.findRequiredViewAsType(source, R.id.select_bg, "field 'select_bg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second call, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.null_bg = null;
    target.left_rv = null;
    target.pjxx = null;
    target.pjSure = null;
    target.call_bg = null;
    target.ratingBar = null;
    target.qps_detail_to = null;
    target.right_rv = null;
    target.select_pp_bg = null;
    target.tv_select_pp_1 = null;
    target.iv_select_pp = null;
    target.select_yc_bg = null;
    target.tv_select_yc_1 = null;
    target.iv_select_yc = null;
    target.select_bg = null;

    // Clearing target last means the fragment is no longer referenced once every field is nulled.
    this.target = null;
  }
}
