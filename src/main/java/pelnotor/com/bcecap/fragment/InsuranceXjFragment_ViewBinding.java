/*
 * Connects the fragment's @BindView fields to views inside the given root view and releases them
 * on unbind. The constructor looks up each id with Utils.findRequiredViewAsType, which fails when
 * a view is missing or of the wrong type.
 */
package pelnotor.com.bcecap.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import pelnotor.com.bcecap.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.refreshview.CustomRefreshView;

public class InsuranceXjFragment_ViewBinding<T extends InsuranceXjFragment> implements Unbinder {
  protected T target;

  @UiThread
  public InsuranceXjFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.search_bg = Utils.findRequiredViewAsType(source, R.id.search_bg, "field 'search_bg'", LinearLayout.class);
    target.crv = Utils.findRequiredViewAsType(source, R.id.gujia_cs, "field 'crv'", CustomRefreshView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.select_search, "field 'etSearch'", EditText.class);
    target.SearchDel = Utils.findRequiredViewAsType(source, R.id.select_search_del, "field 'SearchDel'", ImageView.class);
    target.tvLug = Utils.findRequiredViewAsType(source, R.id.select_lug, "field 'tvLug'", ImageView.class);
    target.SearchSure = Utils.findRequiredViewAsType(source, R.id.select_sure, "field 'SearchSure'", TextView.class);
    target.null_bg = Utils.findRequiredViewAsType(source, R.id.menu_bg_kong, "field 'null_bg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because target is cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field stops the fragment from holding onto views after unbinding, and
    // @CallSuper requires any override of this method to call this version too.
    target.search_bg = null;
    target.crv = null;
    target.etSearch = null;
    target.SearchDel = null;
    target.tvLug = null;
    target.SearchSure = null;
    target.null_bg = null;

    this.target = null;
  }
}
