/*
 * Butter Knife view binding for NewOrderLaunchPurchaseFragment. The constructor looks up sixteen
 * views in the inflated layout by id and stores each one in a field of the target fragment. It
 * also attaches debounced click listeners to nine of them, and all nine forward to the fragment's
 * single onViewClicked method. Those nine views are also kept in this object's own fields so that
 * unbind can detach their listeners later. The constructor must run on the UI thread once the
 * layout exists. unbind may run only once, and afterwards both the target's fields and this
 * object's references are null.
 */
package pelnotor.com.bcecap.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import pelnotor.com.bcecap.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NewOrderLaunchPurchaseFragment_ViewBinding<T extends NewOrderLaunchPurchaseFragment> implements Unbinder {
    protected T target;

    /**
     * Each view_* field holds the untyped clickable view so unbind can clear its listener. Each
     * one is set once in the constructor and nulled in unbind.
     */
    private View view_select_lug;

    private View view_btn_send;

    private View view_afh_iv_xingshizheng;

    private View view_afh_iv_xingshizheng_del;

    private View view_apd_iv_pj_zheng;

    private View view_apd_iv_pj_zheng_del;

    private View view_apd_iv_pj_zuo;

    private View view_apd_iv_pj_zuo_del;

    private View view_tv_select_area;

    @UiThread
    public NewOrderLaunchPurchaseFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent from source or the view is not of the
        // given class, and the quoted text is used in that error message. A layout change that
        // drops or retypes one of these views therefore fails at bind time rather than later.
        target.fhRv = Utils.findRequiredViewAsType(source, R.id.fh_rv, "field 'fhRv'", RecyclerView.class);
        target.fhRvXj = Utils.findRequiredViewAsType(source, R.id.fh_rv_xj, "field 'fhRvXj'", RecyclerView.class);
        target.etMsg = Utils.findRequiredViewAsType(source, R.id.et_msg, "field 'etMsg'", EditText.class);
        target.apdRvZheng = Utils.findRequiredViewAsType(source, R.id.apd_rv_zheng, "field 'apdRvZheng'", RelativeLayout.class);
        target.apdRvZuo = Utils.findRequiredViewAsType(source, R.id.apd_rv_zuo, "field 'apdRvZuo'", RelativeLayout.class);
        target.layRoot = Utils.findRequiredViewAsType(source, R.id.lay_root, "field 'layRoot'", RelativeLayout.class);
        target.scro = Utils.findRequiredViewAsType(source, R.id.scro, "field 'scro'", ScrollView.class);
        // For clickable views, lookup and cast are separate steps. The untyped view is needed for
        // setOnClickListener and the view_* field, while castView gives the typed reference stored
        // in the fragment.
        view = Utils.findRequiredView(source, R.id.select_lug, "field 'selectLug' and method 'onViewClicked'");
        target.selectLug = Utils.castView(view, R.id.select_lug, "field 'selectLug'", ImageView.class);
        view_select_lug = view;
        // The debouncing listener ignores further clicks until it re-enables itself on a later
        // main-thread message, so a quick double tap calls onViewClicked once. The clicked view is
        // passed through so the shared handler can tell the nine sources apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Same pattern as above. Every clickable view in this binding shares the one onViewClicked
        // handler, so the handler must distinguish them by the view it receives.
        view = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onViewClicked'");
        target.btnSend = Utils.castView(view, R.id.btn_send, "field 'btnSend'", TextView.class);
        view_btn_send = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.afh_iv_xingshizheng, "field 'afhIvXingshizheng' and method 'onViewClicked'");
        target.afhIvXingshizheng = Utils.castView(view, R.id.afh_iv_xingshizheng, "field 'afhIvXingshizheng'", ImageView.class);
        view_afh_iv_xingshizheng = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.afh_iv_xingshizheng_del, "field 'afhIvXingshizhengDel' and method 'onViewClicked'");
        target.afhIvXingshizhengDel = Utils.castView(view, R.id.afh_iv_xingshizheng_del, "field 'afhIvXingshizhengDel'", ImageView.class);
        view_afh_iv_xingshizheng_del = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.apd_iv_pj_zheng, "field 'apdIvPjZheng' and method 'onViewClicked'");
        target.apdIvPjZheng = Utils.castView(view, R.id.apd_iv_pj_zheng, "field 'apdIvPjZheng'", ImageView.class);
        view_apd_iv_pj_zheng = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.apd_iv_pj_zheng_del, "field 'apdIvPjZhengDel' and method 'onViewClicked'");
        target.apdIvPjZhengDel = Utils.castView(view, R.id.apd_iv_pj_zheng_del, "field 'apdIvPjZhengDel'", ImageView.class);
        view_apd_iv_pj_zheng_del = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.apd_iv_pj_zuo, "field 'apdIvPjZuo' and method 'onViewClicked'");
        target.apdIvPjZuo = Utils.castView(view, R.id.apd_iv_pj_zuo, "field 'apdIvPjZuo'", ImageView.class);
        view_apd_iv_pj_zuo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.apd_iv_pj_zuo_del, "field 'apdIvPjZuoDel' and method 'onViewClicked'");
        target.apdIvPjZuoDel = Utils.castView(view, R.id.apd_iv_pj_zuo_del, "field 'apdIvPjZuoDel'", ImageView.class);
        view_apd_iv_pj_zuo_del = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_select_area, "field 'tvSelectArea' and method 'onViewClicked'");
        target.tvSelectArea = Utils.castView(view, R.id.tv_select_area, "field 'tvSelectArea'", TextView.class);
        view_tv_select_area = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Reverses the constructor. It first clears the target's view fields so the fragment stops
     * holding the view hierarchy, then detaches and drops the nine listeners.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call finds target already null and throws, so unbind may be called at most once
        // per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.fhRv = null;
        target.btnSend = null;
        target.fhRvXj = null;
        target.afhIvXingshizheng = null;
        target.afhIvXingshizhengDel = null;
        target.tvSelectArea = null;
        target.etMsg = null;
        target.apdIvPjZheng = null;
        target.apdRvZheng = null;
        target.apdIvPjZhengDel = null;
        target.apdIvPjZuo = null;
        target.apdRvZuo = null;
        target.apdIvPjZuoDel = null;
        target.layRoot = null;
        target.scro = null;
        target.selectLug = null;

        // Removing each listener matters because each anonymous listener captures target. Left
        // attached, it would keep the fragment reachable from the view.
        view_select_lug.setOnClickListener(null);
        view_select_lug = null;
        view_btn_send.setOnClickListener(null);
        view_btn_send = null;
        view_afh_iv_xingshizheng.setOnClickListener(null);
        view_afh_iv_xingshizheng = null;
        view_afh_iv_xingshizheng_del.setOnClickListener(null);
        view_afh_iv_xingshizheng_del = null;
        view_apd_iv_pj_zheng.setOnClickListener(null);
        view_apd_iv_pj_zheng = null;
        view_apd_iv_pj_zheng_del.setOnClickListener(null);
        view_apd_iv_pj_zheng_del = null;
        view_apd_iv_pj_zuo.setOnClickListener(null);
        view_apd_iv_pj_zuo = null;
        view_apd_iv_pj_zuo_del.setOnClickListener(null);
        view_apd_iv_pj_zuo_del = null;
        view_tv_select_area.setOnClickListener(null);
        view_tv_select_area = null;

        // Clearing target last is what makes a repeated unbind fail the check at the top.
        this.target = null;
    }
}
