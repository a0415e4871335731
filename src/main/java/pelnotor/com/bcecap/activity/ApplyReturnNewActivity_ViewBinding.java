/*
 * Binds the return-application screen's views to fields of ApplyReturnNewActivity and wires four
 * of them to its onClicked handler. The constructor looks up each required view by id inside
 * source, casts it to the field's type and stores it on the target. The four clickable views are
 * also kept in this binder's own view fields so that unbind can detach their listeners later.
 * unbind reverses the work once: it nulls every target field, clears the four listeners and
 * finally drops the target, so a second call throws.
 */
package pelnotor.com.bcecap.activity;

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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ApplyReturnNewActivity_ViewBinding<T extends ApplyReturnNewActivity>
    implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here means the bindings were already
   * released.
   */
  protected T target;

  /**
   * Keeps the title_back view so unbind can remove its click listener; the three fields below do
   * the same for minus_bg, add_bg and tvSure.
   */
  private View view2131755213;

  private View view2131755227;

  private View view2131755229;

  private View view2131755236;

  @UiThread
  public ApplyReturnNewActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source has no view with this id, so a layout without title_back
    // fails here at bind time rather than later with a null field.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'title_back' and method 'onClicked'");
    target.title_back = Utils.castView(view, R.id.title_back, "field 'title_back'", LinearLayout.class);
    view2131755213 = view;
    // The debouncing listener passes the tapped view to onClicked, so the activity can tell the
    // four clickable views apart by their ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    target.main_title = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'main_title'", TextView.class);
    target.imOrigin = Utils.findRequiredViewAsType(source, R.id.return_part_origin, "field 'imOrigin'", ImageView.class);
    target.tvNeedType = Utils.findRequiredViewAsType(source, R.id.return_part_needtype, "field 'tvNeedType'", TextView.class);
    target.tvVin = Utils.findRequiredViewAsType(source, R.id.return_vin, "field 'tvVin'", TextView.class);
    target.tvBrand = Utils.findRequiredViewAsType(source, R.id.return_brand, "field 'tvBrand'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.return_company, "field 'tvCompany'", TextView.class);
    target.tvPartName = Utils.findRequiredViewAsType(source, R.id.return_part_pname, "field 'tvPartName'", TextView.class);
    target.tvPartOecode = Utils.findRequiredViewAsType(source, R.id.return_part_oecode, "field 'tvPartOecode'", TextView.class);
    target.tvPartPrice = Utils.findRequiredViewAsType(source, R.id.return_part_price, "field 'tvPartPrice'", TextView.class);
    target.tvPartWoodfee = Utils.findRequiredViewAsType(source, R.id.return_part_woodfee, "field 'tvPartWoodfee'", TextView.class);
    // minus_bg, add_bg and tvSure follow the same pattern as title_back: look up, cast, remember
    // in a view field, then attach a listener that forwards to onClicked.
    view = Utils.findRequiredView(source, R.id.th_minus_bg, "field 'minus_bg' and method 'onClicked'");
    target.minus_bg = Utils.castView(view, R.id.th_minus_bg, "field 'minus_bg'", ImageView.class);
    view2131755227 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    target.tvPartNum = Utils.findRequiredViewAsType(source, R.id.th_et_count, "field 'tvPartNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.th_add_bg, "field 'add_bg' and method 'onClicked'");
    target.add_bg = Utils.castView(view, R.id.th_add_bg, "field 'add_bg'", ImageView.class);
    view2131755229 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    target.tvAllCount = Utils.findRequiredViewAsType(source, R.id.return_part_allcount, "field 'tvAllCount'", TextView.class);
    target.tvAllAmount = Utils.findRequiredViewAsType(source, R.id.return_part_allamount, "field 'tvAllAmount'", TextView.class);
    target.etExplain = Utils.findRequiredViewAsType(source, R.id.return_edit, "field 'etExplain'", EditText.class);
    target.img_rv = Utils.findRequiredViewAsType(source, R.id.return_img_rv, "field 'img_rv'", RecyclerView.class);
    target.tv_return_remark = Utils.findRequiredViewAsType(source, R.id.apply_return_remark_tv, "field 'tv_return_remark'", TextView.class);
    view = Utils.findRequiredView(source, R.id.return_sure, "field 'tvSure' and method 'onClicked'");
    target.tvSure = Utils.castView(view, R.id.return_sure, "field 'tvSure'", TextView.class);
    view2131755236 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind; after the first call target is null and the call fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Drops the activity's references to every bound view.
    target.title_back = null;
    target.main_title = null;
    target.imOrigin = null;
    target.tvNeedType = null;
    target.tvVin = null;
    target.tvBrand = null;
    target.tvCompany = null;
    target.tvPartName = null;
    target.tvPartOecode = null;
    target.tvPartPrice = null;
    target.tvPartWoodfee = null;
    target.minus_bg = null;
    target.tvPartNum = null;
    target.add_bg = null;
    target.tvAllCount = null;
    target.tvAllAmount = null;
    target.etExplain = null;
    target.img_rv = null;
    target.tv_return_remark = null;
    target.tvSure = null;

    // Each listener is removed before its view reference is cleared; the anonymous listeners hold
    // the target, so leaving them set would keep the activity reachable from its views.
    view2131755213.setOnClickListener(null);
    view2131755213 = null;
    view2131755227.setOnClickListener(null);
    view2131755227 = null;
    view2131755229.setOnClickListener(null);
    view2131755229 = null;
    view2131755236.setOnClickListener(null);
    view2131755236 = null;

    // Cleared last so the guard above rejects any later call.
    this.target = null;
  }
}
