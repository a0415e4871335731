/*
 * Binds five views of SelectResult2Activity (an expandable list, a confirm text, a background
 * layout, and the car date and name texts) into its fields, and nulls them again on unbind.
 */
package pelnotor.com.bcecap.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import pelnotor.com.bcecap.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SelectResult2Activity_ViewBinding<T extends SelectResult2Activity> implements Unbinder {
    protected T target;

    @UiThread
    public SelectResult2Activity_ViewBinding(final T target, View source) {
        this.target = target;

        // Each lookup throws at bind time if its id is missing from source or the view has another
        // type.
        target.resultExpand = Utils.findRequiredViewAsType(source, R.id.result_expand, "field 'resultExpand'", ExpandableListView.class);
        target.Sure = Utils.findRequiredViewAsType(source, R.id.select_result_sure, "field 'Sure'", TextView.class);
        target.resultBg = Utils.findRequiredViewAsType(source, R.id.result_new_bg, "field 'resultBg'", RelativeLayout.class);
        target.tvcarDate = Utils.findRequiredViewAsType(source, R.id.select_result_carDate, "field 'tvcarDate'", TextView.class);
        target.tvcarName = Utils.findRequiredViewAsType(source, R.id.select_result_carname, "field 'tvcarName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Throws on a second unbind, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.resultExpand = null;
        target.Sure = null;
        target.resultBg = null;
        target.tvcarDate = null;
        target.tvcarName = null;

        this.target = null;
    }
}
