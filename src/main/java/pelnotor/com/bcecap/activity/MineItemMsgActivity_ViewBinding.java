/*
 * Connects MineItemMsgActivity's annotated view fields to views inside an inflated layout and
 * later releases them. The constructor looks up each id under source and assigns the view with a
 * cast to the field's type. findRequiredViewAsType throws, naming the field, if a view is missing
 * or of the wrong type. unbind nulls every field and then target itself, so the activity no longer
 * holds the views.
 */
package pelnotor.com.bcecap.activity;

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

public class MineItemMsgActivity_ViewBinding<T extends MineItemMsgActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MineItemMsgActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.main_back = Utils.findRequiredViewAsType(source, R.id.main_back, "field 'main_back'", LinearLayout.class);
    target.main_title = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'main_title'", TextView.class);
    target.main_right = Utils.findRequiredViewAsType(source, R.id.main_right, "field 'main_right'", TextView.class);
    target.et_Name = Utils.findRequiredViewAsType(source, R.id.mine_item_et, "field 'et_Name'", EditText.class);
    target.del = Utils.findRequiredViewAsType(source, R.id.mine_item_x, "field 'del'", ImageView.class);
    target.save = Utils.findRequiredViewAsType(source, R.id.mine_item_save, "field 'save'", TextView.class);
    target.imgMan = Utils.findRequiredViewAsType(source, R.id.mine_item_sex_man, "field 'imgMan'", ImageView.class);
    target.imgWomen = Utils.findRequiredViewAsType(source, R.id.mine_item_sex_women, "field 'imgWomen'", ImageView.class);
    target.itemWomen = Utils.findRequiredViewAsType(source, R.id.mine_item_women, "field 'itemWomen'", LinearLayout.class);
    target.itemMan = Utils.findRequiredViewAsType(source, R.id.mine_item_man, "field 'itemMan'", LinearLayout.class);
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.mine_item_bg1, "field 'll1'", LinearLayout.class);
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.mine_item_bg2, "field 'll2'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind, so a second call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.main_back = null;
    target.main_title = null;
    target.main_right = null;
    target.et_Name = null;
    target.del = null;
    target.save = null;
    target.imgMan = null;
    target.imgWomen = null;
    target.itemWomen = null;
    target.itemMan = null;
    target.ll1 = null;
    target.ll2 = null;

    this.target = null;
  }
}
