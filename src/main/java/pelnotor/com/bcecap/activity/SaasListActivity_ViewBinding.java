/*
 * Binds the seven @BindView fields of SaasListActivity to views found under a root view, and
 * clears them again. The constructor looks up each id and casts the view to the field's type.
 * unbind nulls the same seven fields and then target, so a second unbind throws.
 */
package pelnotor.com.bcecap.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import pelnotor.com.bcecap.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SaasListActivity_ViewBinding<T extends SaasListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SaasListActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another class; the quoted field name
    // appears in that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.saas_list_srl, "field 'srl'", SmartRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.saas_list_saas, "field 'rv'", RecyclerView.class);
    target.tv_sure = Utils.findRequiredViewAsType(source, R.id.saas_list_jieche, "field 'tv_sure'", TextView.class);
    target.listtime_twoday = Utils.findRequiredViewAsType(source, R.id.listtime_twoday, "field 'listtime_twoday'", TextView.class);
    target.listtime_all = Utils.findRequiredViewAsType(source, R.id.listtime_all, "field 'listtime_all'", TextView.class);
    target.null_bg = Utils.findRequiredViewAsType(source, R.id.menu_bg_kong, "field 'null_bg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guard against a second unbind; target is cleared only after all fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.srl = null;
    target.rv = null;
    target.tv_sure = null;
    target.listtime_twoday = null;
    target.listtime_all = null;
    target.null_bg = null;

    this.target = null;
  }
}
