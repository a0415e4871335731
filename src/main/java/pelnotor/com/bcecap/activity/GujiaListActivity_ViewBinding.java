/*
 * Binds GujiaListActivity's header, refresh view, search field, clear and voice icons and confirm
 * button from the given root view, and releases them all in unbind.
 */
package pelnotor.com.bcecap.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.view.HeaderBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.refreshview.CustomRefreshView;

public class GujiaListActivity_ViewBinding<T extends GujiaListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public GujiaListActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or has another type, putting the quoted field name
    // in the message, so a layout change shows up at bind time.
    target.headerBar = Utils.findRequiredViewAsType(source, R.id.hb_gujialist, "field 'headerBar'", HeaderBar.class);
    target.crv = Utils.findRequiredViewAsType(source, R.id.gujia_cs, "field 'crv'", CustomRefreshView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.select_search, "field 'etSearch'", EditText.class);
    target.SearchDel = Utils.findRequiredViewAsType(source, R.id.select_search_del, "field 'SearchDel'", ImageView.class);
    target.tvLug = Utils.findRequiredViewAsType(source, R.id.select_lug, "field 'tvLug'", ImageView.class);
    target.SearchSure = Utils.findRequiredViewAsType(source, R.id.select_sure, "field 'SearchSure'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // Unbinding twice fails here, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headerBar = null;
    target.crv = null;
    target.etSearch = null;
    target.SearchDel = null;
    target.tvLug = null;
    target.SearchSure = null;

    // Dropping target lets the activity be collected and marks the binding as already used.
    this.target = null;
  }
}
