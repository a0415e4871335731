/*
 * Connects SelectActivity's view fields to its layout. The constructor looks up each field's view
 * by id and type in source. unbind clears every field and then the target, so calling unbind twice
 * throws IllegalStateException.
 */
package pelnotor.com.bcecap.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import pelnotor.com.bcecap.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

/**
 * The type parameter lets a subclass of SelectActivity reuse the same binding.
 */
public class SelectActivity_ViewBinding<T extends SelectActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SelectActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.fl_0 = Utils.findRequiredViewAsType(source, R.id.select_0, "field 'fl_0'", FrameLayout.class);
    // Several field names differ from their layout ids, for example select_carname comes from
    // car_name, titleBack from select_back and mainBg from select_bg, so renaming an id means
    // changing the matching line here rather than searching by field name.
    target.select_carname = Utils.findRequiredViewAsType(source, R.id.car_name, "field 'select_carname'", TextView.class);
    target.select_sure = Utils.findRequiredViewAsType(source, R.id.select_sure, "field 'select_sure'", TextView.class);
    target.select_peijian = Utils.findRequiredViewAsType(source, R.id.select_peijian_list, "field 'select_peijian'", ListView.class);
    target.select_tuijian = Utils.findRequiredViewAsType(source, R.id.select_tuijian, "field 'select_tuijian'", RecyclerView.class);
    target.select_content = Utils.findRequiredViewAsType(source, R.id.select_content, "field 'select_content'", RecyclerView.class);
    target.select_head = Utils.findRequiredViewAsType(source, R.id.select_tj_head, "field 'select_head'", LinearLayout.class);
    target.select_search = Utils.findRequiredViewAsType(source, R.id.select_search, "field 'select_search'", EditText.class);
    target.ll_1 = Utils.findRequiredViewAsType(source, R.id.select_1, "field 'll_1'", LinearLayout.class);
    target.ll_2 = Utils.findRequiredViewAsType(source, R.id.select_2, "field 'll_2'", LinearLayout.class);
    // Three RecyclerView fields are bound from different ids (select_tuijian, select_content,
    // swipe_target), so the layout must hold each one; a missing id makes construction fail with
    // the field name shown in the message.
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.CarBuwei = Utils.findRequiredViewAsType(source, R.id.select_buwei, "field 'CarBuwei'", LinearLayout.class);
    target.SearchDel = Utils.findRequiredViewAsType(source, R.id.select_search_del, "field 'SearchDel'", ImageView.class);
    target.titleBack = Utils.findRequiredViewAsType(source, R.id.select_back, "field 'titleBack'", LinearLayout.class);
    target.selectBg = Utils.findRequiredViewAsType(source, R.id.select_yd_bg, "field 'selectBg'", FrameLayout.class);
    target.mainBg = Utils.findRequiredViewAsType(source, R.id.select_bg, "field 'mainBg'", LinearLayout.class);
    target.left_del = Utils.findRequiredViewAsType(source, R.id.left_del, "field 'left_del'", LinearLayout.class);
    target.iv_imgright = Utils.findRequiredViewAsType(source, R.id.select_right, "field 'iv_imgright'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields drops the references to the views, so they can't be reached through the
    // activity after unbind.
    target.fl_0 = null;
    target.select_carname = null;
    target.select_sure = null;
    target.select_peijian = null;
    target.select_tuijian = null;
    target.select_content = null;
    target.select_head = null;
    target.select_search = null;
    target.ll_1 = null;
    target.ll_2 = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
    target.CarBuwei = null;
    target.SearchDel = null;
    target.titleBack = null;
    target.selectBg = null;
    target.mainBg = null;
    target.left_del = null;
    target.iv_imgright = null;

    // Nulling target last is what makes a repeated unbind hit the check above.
    this.target = null;
  }
}
