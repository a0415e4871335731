/*
 * Binds the fifteen views of the ApplyTuihuoActivity screen to fields of the target activity and
 * releases them again. The constructor resolves each id inside source, checks its type and stores
 * it on the target. It sets no listeners and keeps no views of its own, so unbind has only fields
 * to clear. unbind can run once; after that target is null and any further call throws.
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
import butterknife.internal.Utils;

public class ApplyTuihuoActivity_ViewBinding<T extends ApplyTuihuoActivity>
    implements Unbinder {
  protected T target;

  @UiThread
  public ApplyTuihuoActivity_ViewBinding(T target, View source) {
    this.target = target;

    // title_back is looked up under judgebj_back, not title_back, so the layout must contain that
    // id or binding throws here.
    target.title_back = Utils.findRequiredViewAsType(source, R.id.judgebj_back, "field 'title_back'", LinearLayout.class);
    target.main_title = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'main_title'", TextView.class);
    target.th_cartype = Utils.findRequiredViewAsType(source, R.id.th_cartype, "field 'th_cartype'", TextView.class);
    target.th_pname = Utils.findRequiredViewAsType(source, R.id.th_pname, "field 'th_pname'", TextView.class);
    target.th_oecode = Utils.findRequiredViewAsType(source, R.id.th_oecode, "field 'th_oecode'", TextView.class);
    target.th_origin = Utils.findRequiredViewAsType(source, R.id.th_origin, "field 'th_origin'", TextView.class);
    target.th_ettk = Utils.findRequiredViewAsType(source, R.id.th_ettk, "field 'th_ettk'", EditText.class);
    target.crv = Utils.findRequiredViewAsType(source, R.id.th_rcy, "field 'crv'", RecyclerView.class);
    target.tvSm = Utils.findRequiredViewAsType(source, R.id.th_sm, "field 'tvSm'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.th_price, "field 'tvPrice'", TextView.class);
    target.price_bg = Utils.findRequiredViewAsType(source, R.id.th_price_bg, "field 'price_bg'", LinearLayout.class);
    target.bg_minus = Utils.findRequiredViewAsType(source, R.id.th_minus_bg, "field 'bg_minus'", ImageView.class);
    target.bg_add = Utils.findRequiredViewAsType(source, R.id.th_add_bg, "field 'bg_add'", ImageView.class);
    // et_count is typed as TextView; the type check accepts any view that is an instance of
    // TextView, including its subclasses.
    target.et_count = Utils.findRequiredViewAsType(source, R.id.th_et_count, "field 'et_count'", TextView.class);
    target.th_sure = Utils.findRequiredViewAsType(source, R.id.th_sure, "field 'th_sure'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title_back = null;
    target.main_title = null;
    target.th_cartype = null;
    target.th_pname = null;
    target.th_oecode = null;
    target.th_origin = null;
    target.th_ettk = null;
    target.crv = null;
    target.tvSm = null;
    target.tvPrice = null;
    target.price_bg = null;
    target.bg_minus = null;
    target.bg_add = null;
    target.et_count = null;
    target.th_sure = null;

    // Clearing target last marks this binder as spent.
    this.target = null;
  }
}
