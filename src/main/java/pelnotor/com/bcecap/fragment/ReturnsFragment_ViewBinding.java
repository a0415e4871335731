/*
 * Butter Knife view binding for ReturnsFragment. It stores the layout's tab bar and view pager in
 * the fragment's fields when constructed and clears them in unbind, which throws if the bindings
 * were already cleared.
 */
package pelnotor.com.bcecap.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import pelnotor.com.bcecap.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ReturnsFragment_ViewBinding<T extends ReturnsFragment> implements Unbinder {
    protected T target;

    @UiThread
    public ReturnsFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // Both lookups fail at construction if either id is missing or the view has a different
        // class.
        target.returnsTab = Utils.findRequiredViewAsType(source, R.id.returns_tab, "field 'returnsTab'", TabLayout.class);
        target.returnsVp = Utils.findRequiredViewAsType(source, R.id.returns_vp, "field 'returnsVp'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.returnsTab = null;
        target.returnsVp = null;

        this.target = null;
    }
}
