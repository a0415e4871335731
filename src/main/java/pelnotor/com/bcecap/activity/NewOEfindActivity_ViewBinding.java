/*
 * Looks up thirteen views from NewOEfindActivity's layout, stores them in the activity's fields,
 * and sets those fields back to null in unbind. No listeners are attached here, so no extra view
 * references are kept. The constructor must run before unbind, and unbind works only once.
 */
package pelnotor.com.bcecap.activity;

import android.inputmethodservice.KeyboardView;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.sortlistview.ClearEditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class NewOEfindActivity_ViewBinding<T extends NewOEfindActivity> implements Unbinder {
  protected T target;

  @UiThread
  public NewOEfindActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsingToolbarLayout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbarlayout, "field 'appBarLayout'", AppBarLayout.class);
    target.shadow_bg = Utils.findRequiredViewAsType(source, R.id.shadow_edit_bg, "field 'shadow_bg'", LinearLayout.class);
    target.selectCar = Utils.findRequiredViewAsType(source, R.id.arf_ll_chexing, "field 'selectCar'", LinearLayout.class);
    target.tvSelectCar = Utils.findRequiredViewAsType(source, R.id.arf_tv_chexing, "field 'tvSelectCar'", TextView.class);
    // etResult is typed as ClearEditText, so the view at et_result_fitting_info must be that class
    // or a subclass for the cast to succeed.
    target.etResult = Utils.findRequiredViewAsType(source, R.id.et_result_fitting_info, "field 'etResult'", ClearEditText.class);
    target.ivVoice = Utils.findRequiredViewAsType(source, R.id.iv_result_voice, "field 'ivVoice'", ImageView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_result_voice_delete, "field 'ivDelete'", ImageView.class);
    target.btnSure = Utils.findRequiredViewAsType(source, R.id.btn_result_find_fitting, "field 'btnSure'", Button.class);
    target.newRecy = Utils.findRequiredViewAsType(source, R.id.newoefind_recy, "field 'newRecy'", RecyclerView.class);
    target.keyboardView = Utils.findRequiredViewAsType(source, R.id.keyboard_view, "field 'keyboardView'", KeyboardView.class);
    target.nsl = Utils.findRequiredViewAsType(source, R.id.oefind_nsl, "field 'nsl'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after a previous unbind, so a second call throws here instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field set in the constructor is cleared here; a field added there without a matching
    // line here would keep its view alive after unbinding.
    target.collapsingToolbarLayout = null;
    target.toolbar = null;
    target.appBarLayout = null;
    target.shadow_bg = null;
    target.selectCar = null;
    target.tvSelectCar = null;
    target.etResult = null;
    target.ivVoice = null;
    target.ivDelete = null;
    target.btnSure = null;
    target.newRecy = null;
    target.keyboardView = null;
    target.nsl = null;

    // Dropping target releases the activity and makes any later unbind fail at the null check
    // above.
    this.target = null;
  }
}
