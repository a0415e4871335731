/*
 * Assigns XrvDemoActivity's list and refresh layout fields from views found by id in the source
 * view, and sets them back to null on unbind.
 */
package pelnotor.com.bcecap.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import pelnotor.com.bcecap.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class XrvDemoActivity_ViewBinding<T extends XrvDemoActivity> implements Unbinder {
    protected T target;

    @UiThread
    public XrvDemoActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Each lookup requires the id to exist in source with the given view type.
        target.rv = Utils.findRequiredViewAsType(source, R.id.demo_rv, "field 'rv'", RecyclerView.class);
        target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Unbinding works only once; a second call throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rv = null;
        target.srl = null;

        this.target = null;
    }
}
