/*
 * Assigns MineMarketActivity's annotated view fields from an inflated layout and clears them on
 * unbind. Each lookup by id throws, naming the field, if the view is missing or of another type;
 * img_zz must be a RoundImageView. unbind nulls every field and then target, so the activity no
 * longer holds the views.
 */
package pelnotor.com.bcecap.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.widget.RoundImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MineMarketActivity_ViewBinding<T extends MineMarketActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MineMarketActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.title_back = Utils.findRequiredViewAsType(source, R.id.judgebj_back, "field 'title_back'", LinearLayout.class);
    target.ll_name = Utils.findRequiredViewAsType(source, R.id.ll_market_name, "field 'll_name'", LinearLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.market_name, "field 'tv_name'", TextView.class);
    target.ll_addr = Utils.findRequiredViewAsType(source, R.id.ll_market_addr, "field 'll_addr'", LinearLayout.class);
    target.tv_addr = Utils.findRequiredViewAsType(source, R.id.market_addr, "field 'tv_addr'", TextView.class);
    target.ll_phone = Utils.findRequiredViewAsType(source, R.id.ll_market_phone, "field 'll_phone'", LinearLayout.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.market_phone, "field 'tv_phone'", TextView.class);
    target.img_zz = Utils.findRequiredViewAsType(source, R.id.market_zz, "field 'img_zz'", RoundImageView.class);
    target.ll_yy = Utils.findRequiredViewAsType(source, R.id.ll_market_img, "field 'll_yy'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already released; a second unbind call therefore
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title_back = null;
    target.ll_name = null;
    target.tv_name = null;
    target.ll_addr = null;
    target.tv_addr = null;
    target.ll_phone = null;
    target.tv_phone = null;
    target.img_zz = null;
    target.ll_yy = null;

    this.target = null;
  }
}
