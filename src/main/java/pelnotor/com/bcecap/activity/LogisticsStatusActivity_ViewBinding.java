/*
 * Binds LogisticsStatusActivity's RecyclerView and back button from the given root view, and sends
 * back-button taps through a debouncing listener to the activity's onClicked. unbind reverses this
 * by clearing both fields and detaching the listener.
 */
package pelnotor.com.bcecap.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import pelnotor.com.bcecap.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LogisticsStatusActivity_ViewBinding<T extends LogisticsStatusActivity> implements Unbinder {
    protected T target;

    private View view_title_back;

    @UiThread
    public LogisticsStatusActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.title_back, "field 'title_back' and method 'onClicked'");
        target.title_back = Utils.castView(view, R.id.title_back, "field 'title_back'", LinearLayout.class);
        // Kept here so unbind can detach the click listener after the target's own field has been
        // cleared.
        view_title_back = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is nulled at the end of a successful unbind, so a second call lands here and
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rv = null;
        target.title_back = null;

        view_title_back.setOnClickListener(null);
        view_title_back = null;

        this.target = null;
    }
}
