/*
 * Binds a MainActivity's views from a layout and wires their clicks. The constructor looks up each
 * required view in the given source view, casts it to the field's type and assigns it to the
 * target. For ten of those views it also attaches a debouncing click listener that forwards the
 * clicked view to target.onViewClicked. unbind reverses this: it nulls every bound field, detaches
 * the ten listeners and drops the target reference. A second unbind call finds target null and
 * throws IllegalStateException.
 */
package pelnotor.com.bcecap.activity;

import android.inputmethodservice.KeyboardView;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.sortlistview.ClearEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * T lets a subclass of MainActivity use this same binding, with the fields reached through T.
 */
public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
    /**
     * Set in the constructor and cleared at the end of unbind; a null value is how unbind detects
     * that it already ran.
     */
    protected T target;

    /**
     * Kept only so unbind can remove the listener set on this view; each View field below plays
     * the same role for its own clickable view.
     */
    private View view2131755754;

    private View view2131755755;

    private View view2131755745;

    private View view2131755746;

    private View view2131755747;

    private View view2131755749;

    private View view2131755748;

    private View view2131755758;

    private View view2131755751;

    private View view2131755278;

    /**
     * Must run on the UI thread with a source view whose hierarchy contains every id listed here;
     * a missing id or a view of the wrong type makes the lookup fail, and the quoted field
     * description appears in the error message.
     */
    @UiThread
    public MainActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.relaMain = Utils.findRequiredViewAsType(source, R.id.rela_main, "field 'relaMain'", RelativeLayout.class);
        target.inputVin = Utils.findRequiredViewAsType(source, R.id.input_vin, "field 'inputVin'", ClearEditText.class);
        // Reused for each clickable view: it holds the raw lookup result, which is cast for the
        // target field and also kept in a field of this class for unbind.
        View view;
        view = Utils.findRequiredView(source, R.id.camera_vin, "field 'cameraVin' and method 'onViewClicked'");
        target.cameraVin = Utils.castView(view, R.id.camera_vin, "field 'cameraVin'", ImageView.class);
        view2131755754 = view;
        // DebouncingOnClickListener suppresses repeated clicks that arrive in quick succession.
        // Every listener here passes the clicked view, so a single onViewClicked method can branch
        // on the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.search_by_brand, "field 'searchByBrand' and method 'onViewClicked'");
        target.searchByBrand = Utils.castView(view, R.id.search_by_brand, "field 'searchByBrand'", LinearLayout.class);
        view2131755755 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.search_oe, "field 'searchOe' and method 'onViewClicked'");
        target.searchOe = Utils.castView(view, R.id.search_oe, "field 'searchOe'", LinearLayout.class);
        view2131755745 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.suit_search, "field 'suitSearch' and method 'onViewClicked'");
        target.suitSearch = Utils.castView(view, R.id.suit_search, "field 'suitSearch'", LinearLayout.class);
        view2131755746 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.price_order, "field 'priceOrder' and method 'onViewClicked'");
        target.priceOrder = Utils.castView(view, R.id.price_order, "field 'priceOrder'", LinearLayout.class);
        view2131755747 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.supplier, "field 'supplier' and method 'onViewClicked'");
        target.supplier = Utils.castView(view, R.id.supplier, "field 'supplier'", LinearLayout.class);
        view2131755749 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.wrong_order, "field 'wrongOrder' and method 'onViewClicked'");
        target.wrongOrder = Utils.castView(view, R.id.wrong_order, "field 'wrongOrder'", LinearLayout.class);
        view2131755748 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // baseScroll gets no listener, so it has no View field of its own, and unbind only nulls
        // it on the target.
        target.baseScroll = Utils.findRequiredViewAsType(source, R.id.base_scroll, "field 'baseScroll'", ScrollView.class);
        view = Utils.findRequiredView(source, R.id.search_part, "field 'searchPart' and method 'onViewClicked'");
        target.searchPart = Utils.castView(view, R.id.search_part, "field 'searchPart'", TextView.class);
        view2131755758 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The field personal is bound to the id btn_right, so here the field name and the layout
        // id differ, and a rename must keep them paired.
        target.personal = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'personal'", TextView.class);
        view = Utils.findRequiredView(source, R.id.jifen, "field 'jiFen' and method 'onViewClicked'");
        target.jiFen = Utils.castView(view, R.id.jifen, "field 'jiFen'", LinearLayout.class);
        view2131755751 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // rlKey is looked up by the id ll_key and typed as LinearLayout, whatever its name
        // suggests.
        target.rlKey = Utils.findRequiredViewAsType(source, R.id.ll_key, "field 'rlKey'", LinearLayout.class);
        target.keyboardView = Utils.findRequiredViewAsType(source, R.id.keyboard_view, "field 'keyboardView'", KeyboardView.class);
        target.yindaoBG = Utils.findRequiredViewAsType(source, R.id.yindao_bg, "field 'yindaoBG'", FrameLayout.class);
        target.flbg = Utils.findRequiredViewAsType(source, R.id.fl_bg, "field 'flbg'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.main_right, "field 'mainRight' and method 'onViewClicked'");
        target.mainRight = Utils.castView(view, R.id.main_right, "field 'mainRight'", TextView.class);
        view2131755278 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.history_car_icon = Utils.findRequiredViewAsType(source, R.id.history_car_icon, "field 'history_car_icon'", ImageView.class);
        target.historyCar = Utils.findRequiredViewAsType(source, R.id.history_car, "field 'historyCar'", LinearLayout.class);
        target.vin_del = Utils.findRequiredViewAsType(source, R.id.vin_del, "field 'vin_del'", ImageView.class);
        target.ll_yd_bg = Utils.findRequiredViewAsType(source, R.id.ll_yd_bg, "field 'll_yd_bg'", LinearLayout.class);
        target.iv_yd_1 = Utils.findRequiredViewAsType(source, R.id.iv_yd_1, "field 'iv_yd_1'", ImageView.class);
        target.iv_yd_2 = Utils.findRequiredViewAsType(source, R.id.iv_yd_2, "field 'iv_yd_2'", ImageView.class);
    }

    /**
     * Clears the target's fields first, then detaches and drops each stored view, and clears
     * this.target last.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Reads the target into a local once, so the null check and all the clearing below act on
        // the same reference.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.relaMain = null;
        target.inputVin = null;
        target.cameraVin = null;
        target.searchByBrand = null;
        target.searchOe = null;
        target.suitSearch = null;
        target.priceOrder = null;
        target.supplier = null;
        target.wrongOrder = null;
        target.baseScroll = null;
        target.searchPart = null;
        target.personal = null;
        target.jiFen = null;
        target.rlKey = null;
        target.keyboardView = null;
        target.yindaoBG = null;
        target.flbg = null;
        target.mainRight = null;
        target.history_car_icon = null;
        target.historyCar = null;
        target.vin_del = null;
        target.ll_yd_bg = null;
        target.iv_yd_1 = null;
        target.iv_yd_2 = null;

        // Each stored view loses its listener before its field is nulled, because the anonymous
        // listeners capture target and would otherwise keep the activity reachable from the view.
        view2131755754.setOnClickListener(null);
        view2131755754 = null;
        view2131755755.setOnClickListener(null);
        view2131755755 = null;
        view2131755745.setOnClickListener(null);
        view2131755745 = null;
        view2131755746.setOnClickListener(null);
        view2131755746 = null;
        view2131755747.setOnClickListener(null);
        view2131755747 = null;
        view2131755749.setOnClickListener(null);
        view2131755749 = null;
        view2131755748.setOnClickListener(null);
        view2131755748 = null;
        view2131755758.setOnClickListener(null);
        view2131755758 = null;
        view2131755751.setOnClickListener(null);
        view2131755751 = null;
        view2131755278.setOnClickListener(null);
        view2131755278 = null;

        // Clearing the reference last makes any later unbind call throw at the null check above.
        this.target = null;
    }
}
