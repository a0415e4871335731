/*
 * Binds the seven views of a main-list row holder by id and clears them on unbind. Five are
 * TextViews, tvLine is a plain View, and layTv is the LinearLayout that takes row clicks. The
 * constructor sets every field; unbind nulls them and then target, so a second call throws.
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

public class MainLvAdapter$ViewHolder_ViewBinding<T extends MainLvAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MainLvAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
    target.tvCarLic = Utils.findRequiredViewAsType(source, R.id.tv_car_lic, "field 'tvCarLic'", TextView.class);
    target.tvCarPart = Utils.findRequiredViewAsType(source, R.id.tv_car_part, "field 'tvCarPart'", TextView.class);
    target.tvCarTtime = Utils.findRequiredViewAsType(source, R.id.tv_car_ttime, "field 'tvCarTtime'", TextView.class);
    // tvLine is declared as a plain View, so it is looked up without a type check; a missing id
    // still throws.
    target.tvLine = Utils.findRequiredView(source, R.id.tv_line, "field 'tvLine'");
    target.layTv = Utils.findRequiredViewAsType(source, R.id.lay_tv, "field 'layTv'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after a first unbind has finished.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCompany = null;
    target.tvCarType = null;
    target.tvCarLic = null;
    target.tvCarPart = null;
    target.tvCarTtime = null;
    target.tvLine = null;
    target.layTv = null;

    this.target = null;
  }
}
