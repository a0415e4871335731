/*
 * Wires an EvaluateManageActivity to its layout. The constructor looks up the header bar, tab
 * layout and view pager into the activity's fields. It also gives three buttons a debouncing click
 * listener that calls the activity's onViewClicked, and keeps those buttons in its own fields.
 * unbind reverses this by clearing the activity's fields, detaching the listeners and dropping the
 * target, so it can run only once; a second call throws.
 */
package pelnotor.com.bcecap.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import pelnotor.com.bcecap.view.HeaderBar;

import pelnotor.com.bcecap.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * The target stays set from construction until unbind, and a null target marks the bindings as
 * cleared.
 */
public class EvaluateManageActivity_ViewBinding<T extends EvaluateManageActivity> implements Unbinder {
    protected T target;

    /**
     * The button views are kept only so unbind can detach their listeners later.
     */
    private View view_evaluate_bt_cphc;

    private View view_evaluate_bt_gttz;

    private View view_evaluate_bt_dlt;

    @UiThread
    public EvaluateManageActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.mEvaluateHbTitle = Utils.findRequiredViewAsType(source, R.id.evaluate_hb_title, "field 'mEvaluateHbTitle'", HeaderBar.class);
        target.mEvaluateTabLayout = Utils.findRequiredViewAsType(source, R.id.evaluate_tabLayout, "field 'mEvaluateTabLayout'", TabLayout.class);
        target.mEvaluateViewpager = Utils.findRequiredViewAsType(source, R.id.evaluate_viewpager, "field 'mEvaluateViewpager'", ViewPager.class);
        // Each lookup fails with a message naming onViewClicked if the id is missing from the
        // layout; all three buttons share that one handler, which has to tell them apart by the
        // view it receives.
        view = Utils.findRequiredView(source, R.id.evaluate_bt_cphc, "method 'onViewClicked'");
        view_evaluate_bt_cphc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.evaluate_bt_gttz, "method 'onViewClicked'");
        view_evaluate_bt_gttz = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.evaluate_bt_dlt, "method 'onViewClicked'");
        view_evaluate_bt_dlt = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind, when the button fields below would already be null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mEvaluateHbTitle = null;
        target.mEvaluateTabLayout = null;
        target.mEvaluateViewpager = null;

        // Listeners are removed before the references are dropped, so the views no longer hold the
        // anonymous listeners that capture the target.
        view_evaluate_bt_cphc.setOnClickListener(null);
        view_evaluate_bt_cphc = null;
        view_evaluate_bt_gttz.setOnClickListener(null);
        view_evaluate_bt_gttz = null;
        view_evaluate_bt_dlt.setOnClickListener(null);
        view_evaluate_bt_dlt = null;

        this.target = null;
    }
}
