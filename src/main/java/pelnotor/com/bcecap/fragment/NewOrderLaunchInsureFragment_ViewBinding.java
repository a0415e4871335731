/*
 * Binds the fragment's layout views from a source view into fields of the target fragment and
 * sends clicks on eleven of them to the target's single onViewClicked handler. The constructor
 * looks up each view by id and casts it to the expected widget type. For each clickable view it
 * also keeps a private reference and attaches a debouncing listener. unbind reverses this: it
 * nulls the target's view fields, detaches and drops the listeners, then clears target, so a
 * second unbind call throws instead of repeating the work.
 */
package pelnotor.com.bcecap.fragment;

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

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * The type parameter lets one binding serve the fragment or any subclass of it, and the target
 * fields are assigned directly, so they must be visible to this package.
 */
public class NewOrderLaunchInsureFragment_ViewBinding<T extends NewOrderLaunchInsureFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null here as its "already cleared"
   * marker.
   */
  protected T target;

  /**
   * Each private view field holds one clickable view, so unbind can still reach it to remove its
   * listener after the matching target field has been set to null.
   */
  private View view2131755656;

  private View view2131755658;

  private View view2131755659;

  private View view2131755665;

  private View view2131755668;

  private View view2131755669;

  private View view2131755671;

  private View view2131755672;

  private View view2131755359;

  private View view2131755666;

  private View view2131755662;

  @UiThread
  public NewOrderLaunchInsureFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Reused for every clickable lookup; each found view is stored both in a target field and in a
    // private field before the next lookup overwrites this local.
    View view;
    // Finding as a plain View first and casting separately lets the listener attach to the same
    // object that castView checks against TextView.
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onViewClicked'");
    target.btnSend = Utils.castView(view, R.id.btn_send, "field 'btnSend'", TextView.class);
    view2131755656 = view;
    // The debouncing base class filters out rapid repeated clicks before calling doClick, so a
    // fast double tap on the send button reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener captures target, so it keeps the fragment reachable from the view until
        // unbind removes it. The clicked view is passed through as p0, so onViewClicked must tell
        // the eleven views apart itself.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_company, "field 'tvSelectCompany' and method 'onViewClicked'");
    target.tvSelectCompany = Utils.castView(view, R.id.tv_select_company, "field 'tvSelectCompany'", TextView.class);
    view2131755658 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_person, "field 'tvSelectPerson' and method 'onViewClicked'");
    target.tvSelectPerson = Utils.castView(view, R.id.tv_select_person, "field 'tvSelectPerson'", TextView.class);
    view2131755659 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.afh_iv_xingshizheng, "field 'afhIvXingshizheng' and method 'onViewClicked'");
    target.afhIvXingshizheng = Utils.castView(view, R.id.afh_iv_xingshizheng, "field 'afhIvXingshizheng'", ImageView.class);
    view2131755665 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.apd_iv_pj_zheng, "field 'apdIvPjZheng' and method 'onViewClicked'");
    target.apdIvPjZheng = Utils.castView(view, R.id.apd_iv_pj_zheng, "field 'apdIvPjZheng'", ImageView.class);
    view2131755668 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.apd_iv_pj_zheng_del, "field 'apdIvPjZhengDel' and method 'onViewClicked'");
    target.apdIvPjZhengDel = Utils.castView(view, R.id.apd_iv_pj_zheng_del, "field 'apdIvPjZhengDel'", ImageView.class);
    view2131755669 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler use findRequiredViewAsType, which finds and casts in one call
    // and keeps no private reference because there is no listener to detach later.
    target.apdRvZheng = Utils.findRequiredViewAsType(source, R.id.apd_rv_zheng, "field 'apdRvZheng'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.apd_iv_pj_zuo, "field 'apdIvPjZuo' and method 'onViewClicked'");
    target.apdIvPjZuo = Utils.castView(view, R.id.apd_iv_pj_zuo, "field 'apdIvPjZuo'", ImageView.class);
    view2131755671 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.apd_iv_pj_zuo_del, "field 'apdIvPjZuoDel' and method 'onViewClicked'");
    target.apdIvPjZuoDel = Utils.castView(view, R.id.apd_iv_pj_zuo_del, "field 'apdIvPjZuoDel'", ImageView.class);
    view2131755672 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.apdRvZuo = Utils.findRequiredViewAsType(source, R.id.apd_rv_zuo, "field 'apdRvZuo'", RelativeLayout.class);
    // Both RecyclerViews are only bound here; adapters and layout managers must be set by the
    // fragment after binding.
    target.fhRv = Utils.findRequiredViewAsType(source, R.id.fh_rv, "field 'fhRv'", RecyclerView.class);
    target.fhRvXj = Utils.findRequiredViewAsType(source, R.id.fh_rv_xj, "field 'fhRvXj'", RecyclerView.class);
    target.etMsg = Utils.findRequiredViewAsType(source, R.id.et_msg, "field 'etMsg'", EditText.class);
    view = Utils.findRequiredView(source, R.id.select_lug, "field 'selectLug' and method 'onViewClicked'");
    target.selectLug = Utils.castView(view, R.id.select_lug, "field 'selectLug'", ImageView.class);
    view2131755359 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layRoot = Utils.findRequiredViewAsType(source, R.id.lay_root, "field 'layRoot'", RelativeLayout.class);
    target.etBaNum = Utils.findRequiredViewAsType(source, R.id.et_ba_num, "field 'etBaNum'", EditText.class);
    target.etCph = Utils.findRequiredViewAsType(source, R.id.et_cph, "field 'etCph'", EditText.class);
    // The KeyboardView comes from the platform input-method package and is bound like any other
    // view; showing or hiding it is left to the fragment.
    target.afhKeyboardView = Utils.findRequiredViewAsType(source, R.id.afh_keyboard_view, "field 'afhKeyboardView'", KeyboardView.class);
    target.scro = Utils.findRequiredViewAsType(source, R.id.scro, "field 'scro'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.afh_iv_xingshizheng_del, "field 'afhIvXingshizhengDel' and method 'onViewClicked'");
    target.afhIvXingshizhengDel = Utils.castView(view, R.id.afh_iv_xingshizheng_del, "field 'afhIvXingshizhengDel'", ImageView.class);
    view2131755666 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etCheckMsg = Utils.findRequiredViewAsType(source, R.id.et_check_msg, "field 'etCheckMsg'", EditText.class);
    target.layCheckMsg = Utils.findRequiredViewAsType(source, R.id.lay_check_msg, "field 'layCheckMsg'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_check_msg, "field 'tvCheckMsg' and method 'onViewClicked'");
    target.tvCheckMsg = Utils.castView(view, R.id.tv_check_msg, "field 'tvCheckMsg'", TextView.class);
    view2131755662 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Subclasses overriding unbind must call super, as CallSuper requires. The order matters: check
   * target, clear its fields, detach listeners, and clear target last.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Reached when unbind runs twice, since the previous call ended by setting target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every bound field drops the fragment's references to views of a layout that is going
    // away, so a retained fragment instance does not keep the old views alive.
    target.btnSend = null;
    target.tvSelectCompany = null;
    target.tvSelectPerson = null;
    target.afhIvXingshizheng = null;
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
    target.layRoot = null;
    target.etBaNum = null;
    target.etCph = null;
    target.afhKeyboardView = null;
    target.scro = null;
    target.afhIvXingshizhengDel = null;
    target.etCheckMsg = null;
    target.layCheckMsg = null;
    target.tvCheckMsg = null;

    // Removing each listener breaks the link from the view back to the captured target. Without
    // it, a view still held elsewhere would keep the fragment reachable and could call
    // onViewClicked after unbind.
    view2131755656.setOnClickListener(null);
    view2131755656 = null;
    view2131755658.setOnClickListener(null);
    view2131755658 = null;
    view2131755659.setOnClickListener(null);
    view2131755659 = null;
    view2131755665.setOnClickListener(null);
    view2131755665 = null;
    view2131755668.setOnClickListener(null);
    view2131755668 = null;
    view2131755669.setOnClickListener(null);
    view2131755669 = null;
    view2131755671.setOnClickListener(null);
    view2131755671 = null;
    view2131755672.setOnClickListener(null);
    view2131755672 = null;
    view2131755359.setOnClickListener(null);
    view2131755359 = null;
    view2131755666.setOnClickListener(null);
    view2131755666 = null;
    view2131755662.setOnClickListener(null);
    view2131755662 = null;

    // Cleared only after all other work, so an exception from a listener removal above leaves
    // target set and the failure is not mistaken for a completed unbind.
    this.target = null;
  }
}
