/*
 * Binds SelectCarActivity's fl_bg field to the show_layout FrameLayout and clears it on unbind,
 * which throws if called a second time.
 */
package pelnotor.com.bcecap.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import pelnotor.com.bcecap.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SelectCarActivity_ViewBinding<T extends SelectCarActivity> implements Unbinder {
    protected T target;

    @UiThread
    public SelectCarActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Throws at bind time if show_layout is missing from source or is not a FrameLayout.
        target.fl_bg = Utils.findRequiredViewAsType(source, R.id.show_layout, "field 'fl_bg'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.fl_bg = null;

        this.target = null;
    }
}
