/*
 * Wires the views of GongshiActivity's layout to its fields. The constructor looks up each view by
 * id in source and stores it into the matching field of the target, and unbind later clears those
 * fields. The generic target lets the same binding serve subclasses of GongshiActivity.
 */
package pelnotor.com.bcecap.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.widget.WordsNavigation;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class GongshiActivity_ViewBinding<T extends GongshiActivity> implements Unbinder {
  protected T target;

  /**
   * Each lookup throws if the view is missing from source or has the wrong type, and the quoted
   * field name goes into that error message.
   */
  @UiThread
  public GongshiActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.gs_back, "field 'back'", LinearLayout.class);
    target.save = Utils.findRequiredViewAsType(source, R.id.gs_save, "field 'save'", TextView.class);
    target.gsSearch = Utils.findRequiredViewAsType(source, R.id.gs_search, "field 'gsSearch'", EditText.class);
    target.gsLeft = Utils.findRequiredViewAsType(source, R.id.gs_left, "field 'gsLeft'", RecyclerView.class);
    target.gsRight = Utils.findRequiredViewAsType(source, R.id.gs_right, "field 'gsRight'", ListView.class);
    target.centerTv = Utils.findRequiredViewAsType(source, R.id.gs_center_tv, "field 'centerTv'", TextView.class);
    target.gsWord = Utils.findRequiredViewAsType(source, R.id.gs_word, "field 'gsWord'", WordsNavigation.class);
    target.searchBG = Utils.findRequiredViewAsType(source, R.id.gs_search_bg, "field 'searchBG'", LinearLayout.class);
    target.gsBG = Utils.findRequiredViewAsType(source, R.id.gs_bg, "field 'gsBG'", LinearLayout.class);
    target.searchRV = Utils.findRequiredViewAsType(source, R.id.gs_search_rv, "field 'searchRV'", RecyclerView.class);
    target.searchDel = Utils.findRequiredViewAsType(source, R.id.select_search_del, "field 'searchDel'", ImageView.class);
    target.quxiao = Utils.findRequiredViewAsType(source, R.id.gs_quxiao, "field 'quxiao'", ImageView.class);
  }

  /**
   * Nulls every field the constructor set, so the activity no longer holds its views, and then
   * drops the target. Overrides must call this method.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.save = null;
    target.gsSearch = null;
    target.gsLeft = null;
    target.gsRight = null;
    target.centerTv = null;
    target.gsWord = null;
    target.searchBG = null;
    target.gsBG = null;
    target.searchRV = null;
    target.searchDel = null;
    target.quxiao = null;

    this.target = null;
  }
}
