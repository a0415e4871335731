/*
 * Connects MineFragment's profile header, refresh layout, rows and labels to their views by id in
 * the inflated layout, then clears them again in unbind. Each lookup checks both that the id
 * exists under source and that the view has the expected class. No listeners are attached here, so
 * unbind has only fields to clear before dropping the target. The constructor must run before
 * unbind, and unbind may run only once.
 */
package pelnotor.com.bcecap.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.widget.OvalCornerImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MineFragment_ViewBinding<T extends MineFragment> implements Unbinder {
  protected T target;

  /**
   * Any missing id or wrong view class throws during construction, naming the field in the
   * message, so the fragment never receives a partly bound layout.
   */
  @UiThread
  public MineFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Several ids differ from their field names, such as srl_mine_frag for srl, mine_demotest for
    // MineTest and img_rz for iv_Rz, so a rename has to touch both the layout id and the matching
    // line here.
    target.MineName = Utils.findRequiredViewAsType(source, R.id.mine_name, "field 'MineName'", TextView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl_mine_frag, "field 'srl'", SmartRefreshLayout.class);
    target.MineRenzheng = Utils.findRequiredViewAsType(source, R.id.mine_renzheng, "field 'MineRenzheng'", LinearLayout.class);
    // The view with id mine_img must be declared in the layout as an OvalCornerImageView, since
    // the type check fails for a plain ImageView.
    target.MineImg = Utils.findRequiredViewAsType(source, R.id.mine_img, "field 'MineImg'", OvalCornerImageView.class);
    target.MineBindwx = Utils.findRequiredViewAsType(source, R.id.mine_bindwx, "field 'MineBindwx'", LinearLayout.class);
    target.tv_mineBindwx = Utils.findRequiredViewAsType(source, R.id.mine_tvbindwx, "field 'tv_mineBindwx'", TextView.class);
    target.MineOnaccount = Utils.findRequiredViewAsType(source, R.id.mine_onaccount, "field 'MineOnaccount'", LinearLayout.class);
    target.MineAddr = Utils.findRequiredViewAsType(source, R.id.mine_addr, "field 'MineAddr'", LinearLayout.class);
    target.MineMarket = Utils.findRequiredViewAsType(source, R.id.mine_market, "field 'MineMarket'", LinearLayout.class);
    target.MineSetting = Utils.findRequiredViewAsType(source, R.id.mine_setting, "field 'MineSetting'", LinearLayout.class);
    target.mine_open_fp = Utils.findRequiredViewAsType(source, R.id.mine_open_fp, "field 'mine_open_fp'", LinearLayout.class);
    target.MineVoucher = Utils.findRequiredViewAsType(source, R.id.mine_voucher, "field 'MineVoucher'", LinearLayout.class);
    target.MineZpzz = Utils.findRequiredViewAsType(source, R.id.mine_zpzz, "field 'MineZpzz'", LinearLayout.class);
    target.tv_onaccount = Utils.findRequiredViewAsType(source, R.id.tv_onaccount, "field 'tv_onaccount'", TextView.class);
    target.tv_coupon_count = Utils.findRequiredViewAsType(source, R.id.tv_coupon_count, "field 'tv_coupon_count'", TextView.class);
    target.onccount_null_bg = Utils.findRequiredViewAsType(source, R.id.onccount_null_bg, "field 'onccount_null_bg'", LinearLayout.class);
    target.img_onaccount_null = Utils.findRequiredViewAsType(source, R.id.img_onaccount_null, "field 'img_onaccount_null'", ImageView.class);
    target.tv_onaccount_null = Utils.findRequiredViewAsType(source, R.id.tv_onaccount_null, "field 'tv_onaccount_null'", TextView.class);
    target.MineHelp = Utils.findRequiredViewAsType(source, R.id.mine_help, "field 'MineHelp'", LinearLayout.class);
    target.MineShare = Utils.findRequiredViewAsType(source, R.id.mine_share, "field 'MineShare'", LinearLayout.class);
    target.MineTest = Utils.findRequiredViewAsType(source, R.id.mine_demotest, "field 'MineTest'", LinearLayout.class);
    target.mine_bg = Utils.findRequiredViewAsType(source, R.id.mine_bg, "field 'mine_bg'", LinearLayout.class);
    target.mineRz = Utils.findRequiredViewAsType(source, R.id.mine_rz, "field 'mineRz'", TextView.class);
    target.iv_Rz = Utils.findRequiredViewAsType(source, R.id.img_rz, "field 'iv_Rz'", ImageView.class);
    target.mineUpdate = Utils.findRequiredViewAsType(source, R.id.mine_update, "field 'mineUpdate'", LinearLayout.class);
    target.mineFp = Utils.findRequiredViewAsType(source, R.id.mine_fp, "field 'mineFp'", LinearLayout.class);
  }

  /**
   * Subclasses overriding unbind must call this version, as the annotation requires.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call fails here because the first one ends by setting target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields keeps the fragment from holding the old view tree once its view is
    // destroyed.
    target.MineName = null;
    target.srl = null;
    target.MineRenzheng = null;
    target.MineImg = null;
    target.MineBindwx = null;
    target.tv_mineBindwx = null;
    target.MineOnaccount = null;
    target.MineAddr = null;
    target.MineMarket = null;
    target.MineSetting = null;
    target.mine_open_fp = null;
    target.MineVoucher = null;
    target.MineZpzz = null;
    target.tv_onaccount = null;
    target.tv_coupon_count = null;
    target.onccount_null_bg = null;
    target.img_onaccount_null = null;
    target.tv_onaccount_null = null;
    target.MineHelp = null;
    target.MineShare = null;
    target.MineTest = null;
    target.mine_bg = null;
    target.mineRz = null;
    target.iv_Rz = null;
    target.mineUpdate = null;
    target.mineFp = null;

    this.target = null;
  }
}
