/*
 * Binds the ptrlv field of a LossListFragment to the view with id ptrlv on construction; unbind
 * nulls that field and the target, and a second unbind throws IllegalStateException.
 */
package pelnotor.com.bcecap.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import pelnotor.com.bcecap.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LossListFragment_ViewBinding<T extends LossListFragment> implements Unbinder {
    protected T target;

    @UiThread
    public LossListFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // Throws if the view is missing or is not a PullToRefreshListView.
        target.ptrlv = Utils.findRequiredViewAsType(source, R.id.ptrlv, "field 'ptrlv'", PullToRefreshListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ptrlv = null;

        this.target = null;
    }
}
