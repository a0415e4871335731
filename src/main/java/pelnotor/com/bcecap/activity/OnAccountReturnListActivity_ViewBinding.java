/*
 * Looks up the list activity's header bar and recycler view by id in the inflated layout when
 * constructed, and nulls both fields on unbind so the activity no longer holds the views.
 */
package pelnotor.com.bcecap.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import pelnotor.com.bcecap.view.HeaderBar;

import pelnotor.com.bcecap.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class OnAccountReturnListActivity_ViewBinding<T extends OnAccountReturnListActivity> implements Unbinder {
    protected T target;

    @UiThread
    public OnAccountReturnListActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.headerBar = Utils.findRequiredViewAsType(source, R.id.hb_onaccount_return_list, "field 'headerBar'", HeaderBar.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.cv_onaccount_return_list, "field 'rv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is nulled at the end of unbind, so a second call lands here and throws; unbind
        // may run only once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.headerBar = null;
        target.rv = null;

        this.target = null;
    }
}
