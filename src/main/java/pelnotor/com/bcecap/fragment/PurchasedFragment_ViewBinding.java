/*
 * Assigns each view field of a PurchasedFragment from the inflated layout by resource id when
 * constructed, and sets them all back to null on unbind. After unbind the fragment's view fields
 * must not be used.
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

public class PurchasedFragment_ViewBinding<T extends PurchasedFragment> implements Unbinder {
  protected T target;

  @UiThread
  public PurchasedFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view has another type, naming the field in
    // the message.
    target.title_back = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'title_back'", LinearLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.select_search, "field 'etSearch'", EditText.class);
    target.search_bg = Utils.findRequiredViewAsType(source, R.id.search_bg, "field 'search_bg'", LinearLayout.class);
    target.SearchDel = Utils.findRequiredViewAsType(source, R.id.select_search_del, "field 'SearchDel'", ImageView.class);
    target.SearchSure = Utils.findRequiredViewAsType(source, R.id.select_sure, "field 'SearchSure'", TextView.class);
    target.crv = Utils.findRequiredViewAsType(source, R.id.offerlist_crv, "field 'crv'", CustomRefreshView.class);
    target.null_bg = Utils.findRequiredViewAsType(source, R.id.menu_bg_kong, "field 'null_bg'", LinearLayout.class);
    target.tvLug = Utils.findRequiredViewAsType(source, R.id.select_lug, "field 'tvLug'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title_back = null;
    target.etSearch = null;
    target.search_bg = null;
    target.SearchDel = null;
    target.SearchSure = null;
    target.crv = null;
    target.null_bg = null;
    target.tvLug = null;

    // Dropping target also releases this binding's reference to the fragment.
    this.target = null;
  }
}
