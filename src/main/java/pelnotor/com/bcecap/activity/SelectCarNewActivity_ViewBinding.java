/*
 * Connects SelectCarNewActivity's view fields to its layout, including a SideBar from the app's
 * sortlistview package, and clears them in unbind; once unbind has run, target is null and another
 * call throws.
 */
package pelnotor.com.bcecap.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.sortlistview.SideBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SelectCarNewActivity_ViewBinding<T extends SelectCarNewActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SelectCarNewActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.title_back = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'title_back'", LinearLayout.class);
    target.sortListView = Utils.findRequiredViewAsType(source, R.id.selectcar_listview, "field 'sortListView'", ListView.class);
    // The dialog field is bound as a TextView, so the layout view with id dialog must be a
    // TextView or the typed lookup fails.
    target.dialog = Utils.findRequiredViewAsType(source, R.id.dialog, "field 'dialog'", TextView.class);
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.selectcar_sidebar, "field 'sideBar'", SideBar.class);
    // carRv and carBrandRv come from ids that differ only by the _2 suffix; both are
    // RecyclerViews, so swapping the ids here would raise no error and would put each list into
    // the other's view.
    target.carRv = Utils.findRequiredViewAsType(source, R.id.selectcar_rv, "field 'carRv'", RecyclerView.class);
    target.carBrandRv = Utils.findRequiredViewAsType(source, R.id.selectcar_rv_2, "field 'carBrandRv'", RecyclerView.class);
    target.right_bg = Utils.findRequiredViewAsType(source, R.id.right_bg, "field 'right_bg'", LinearLayout.class);
    target.right_item_bg = Utils.findRequiredViewAsType(source, R.id.right_item_bg, "field 'right_item_bg'", LinearLayout.class);
    target.item_brand = Utils.findRequiredViewAsType(source, R.id.selectcar_item_brand, "field 'item_brand'", TextView.class);
    target.item_rv = Utils.findRequiredViewAsType(source, R.id.item_rv, "field 'item_rv'", RecyclerView.class);
    target.rightName = Utils.findRequiredViewAsType(source, R.id.selectcar_rightname, "field 'rightName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws when an earlier unbind has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title_back = null;
    target.sortListView = null;
    target.dialog = null;
    target.sideBar = null;
    target.carRv = null;
    target.carBrandRv = null;
    target.right_bg = null;
    target.right_item_bg = null;
    target.item_brand = null;
    target.item_rv = null;
    target.rightName = null;

    // Clearing target last makes any later unbind call fail the check above.
    this.target = null;
  }
}
