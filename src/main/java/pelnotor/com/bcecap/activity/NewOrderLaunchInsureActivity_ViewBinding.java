/*
 * Wires the views of an order-launch layout into fields of NewOrderLaunchInsureActivity and later
 * clears them. The constructor runs ButterKnife's Utils.findRequiredViewAsType against the source
 * view for each of the 24 fields, casts the result to the declared widget type and assigns it
 * straight onto the target. unbind nulls the same 24 fields and then drops the target. The
 * constructor must run first, and unbind may run only once, because a second call fails instead of
 * silently passing.
 */
package pelnotor.com.bcecap.activity;

import android.inputmethodservice.KeyboardView;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.view.HeaderBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class NewOrderLaunchInsureActivity_ViewBinding<T extends NewOrderLaunchInsureActivity> implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets it to null, and that null is what marks the
   * binding as already cleared.
   */
  protected T target;

  /**
   * Must run on the main thread with a source view that already holds every listed id. Lookups run
   * in the order written. findRequiredViewAsType throws IllegalStateException for a missing id or
   * a wrong type, and the message names the quoted field. Fields assigned before the failing
   * lookup stay set.
   */
  @UiThread
  public NewOrderLaunchInsureActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.btnSend = Utils.findRequiredViewAsType(source, R.id.btn_send, "field 'btnSend'", TextView.class);
    target.tvSelectCompany = Utils.findRequiredViewAsType(source, R.id.tv_select_company, "field 'tvSelectCompany'", TextView.class);
    target.tvSelectPerson = Utils.findRequiredViewAsType(source, R.id.tv_select_person, "field 'tvSelectPerson'", TextView.class);
    target.etCheckMsg = Utils.findRequiredViewAsType(source, R.id.et_check_msg, "field 'etCheckMsg'", EditText.class);
    target.tvCheckMsg = Utils.findRequiredViewAsType(source, R.id.tv_check_msg, "field 'tvCheckMsg'", TextView.class);
    target.layCheckMsg = Utils.findRequiredViewAsType(source, R.id.lay_check_msg, "field 'layCheckMsg'", LinearLayout.class);
    // etBaNum and etCph are typed only as TextView, so any TextView subclass under these ids,
    // including an EditText, satisfies the cast.
    target.etBaNum = Utils.findRequiredViewAsType(source, R.id.et_ba_num, "field 'etBaNum'", TextView.class);
    target.etCph = Utils.findRequiredViewAsType(source, R.id.et_cph, "field 'etCph'", TextView.class);
    target.afhIvXingshizheng = Utils.findRequiredViewAsType(source, R.id.afh_iv_xingshizheng, "field 'afhIvXingshizheng'", ImageView.class);
    target.afhIvXingshizhengDel = Utils.findRequiredViewAsType(source, R.id.afh_iv_xingshizheng_del, "field 'afhIvXingshizhengDel'", ImageView.class);
    target.apdIvPjZheng = Utils.findRequiredViewAsType(source, R.id.apd_iv_pj_zheng, "field 'apdIvPjZheng'", ImageView.class);
    target.apdIvPjZhengDel = Utils.findRequiredViewAsType(source, R.id.apd_iv_pj_zheng_del, "field 'apdIvPjZhengDel'", ImageView.class);
    target.apdRvZheng = Utils.findRequiredViewAsType(source, R.id.apd_rv_zheng, "field 'apdRvZheng'", RelativeLayout.class);
    target.apdIvPjZuo = Utils.findRequiredViewAsType(source, R.id.apd_iv_pj_zuo, "field 'apdIvPjZuo'", ImageView.class);
    target.apdIvPjZuoDel = Utils.findRequiredViewAsType(source, R.id.apd_iv_pj_zuo_del, "field 'apdIvPjZuoDel'", ImageView.class);
    target.apdRvZuo = Utils.findRequiredViewAsType(source, R.id.apd_rv_zuo, "field 'apdRvZuo'", RelativeLayout.class);
    // Both lists are bound only as RecyclerView. Adapters and layout managers are left to the
    // activity.
    target.fhRv = Utils.findRequiredViewAsType(source, R.id.fh_rv, "field 'fhRv'", RecyclerView.class);
    target.fhRvXj = Utils.findRequiredViewAsType(source, R.id.fh_rv_xj, "field 'fhRvXj'", RecyclerView.class);
    target.etMsg = Utils.findRequiredViewAsType(source, R.id.et_msg, "field 'etMsg'", EditText.class);
    target.selectLug = Utils.findRequiredViewAsType(source, R.id.select_lug, "field 'selectLug'", ImageView.class);
    target.scro = Utils.findRequiredViewAsType(source, R.id.scro, "field 'scro'", ScrollView.class);
    target.afhKeyboardView = Utils.findRequiredViewAsType(source, R.id.afh_keyboard_view, "field 'afhKeyboardView'", KeyboardView.class);
    target.layRoot = Utils.findRequiredViewAsType(source, R.id.lay_root, "field 'layRoot'", RelativeLayout.class);
    // HeaderBar is the app's own view class, so hb_fh must resolve to that class or a subclass of
    // it.
    target.hbFh = Utils.findRequiredViewAsType(source, R.id.hb_fh, "field 'hbFh'", HeaderBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target null and throws here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnSend = null;
    target.tvSelectCompany = null;
    target.tvSelectPerson = null;
    target.etCheckMsg = null;
    target.tvCheckMsg = null;
    target.layCheckMsg = null;
    target.etBaNum = null;
    target.etCph = null;
    target.afhIvXingshizheng = null;
    target.afhIvXingshizhengDel = null;
    target.apdIvPjZheng = null;
    target.apdIvPjZhengDel = null;
    target.apdRvZheng = null;
    target.apdIvPjZuo = null;
    target.apdIvPjZuoDel = null;
    target.apdRvZuo = null;
    target.fhRv = null;
    target.fhRvXj = null;
    target.etMsg = null;
    target.selectLug = null;
    target.scro = null;
    target.afhKeyboardView = null;
    target.layRoot = null;
    target.hbFh = null;

    this.target = null;
  }
}
