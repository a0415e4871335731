/*
 * Binds the views of MineMarketItemActivity for ButterKnife. The constructor looks up each
 * required view by id in the source view and stores it in the target's field. unbind nulls those
 * fields and the target reference, so the activity's views are no longer held.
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

public class MineMarketItemActivity_ViewBinding<T extends MineMarketItemActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MineMarketItemActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup takes the id, a field description used in the error message when the view is
    // missing, and the expected view class.
    target.title_back = Utils.findRequiredViewAsType(source, R.id.judgebj_back, "field 'title_back'", LinearLayout.class);
    target.main_right = Utils.findRequiredViewAsType(source, R.id.main_right, "field 'main_right'", TextView.class);
    target.et_Name = Utils.findRequiredViewAsType(source, R.id.mine_item_et, "field 'et_Name'", EditText.class);
    target.del = Utils.findRequiredViewAsType(source, R.id.mine_item_x, "field 'del'", ImageView.class);
    target.save = Utils.findRequiredViewAsType(source, R.id.mine_item_save, "field 'save'", TextView.class);
    target.ll_cpbg = Utils.findRequiredViewAsType(source, R.id.marketitem_company, "field 'll_cpbg'", LinearLayout.class);
    target.tv_cpaddr = Utils.findRequiredViewAsType(source, R.id.marketitem_city, "field 'tv_cpaddr'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first call sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title_back = null;
    target.main_right = null;
    target.et_Name = null;
    target.del = null;
    target.save = null;
    target.ll_cpbg = null;
    target.tv_cpaddr = null;

    this.target = null;
  }
}
