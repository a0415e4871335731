/*
 * Binds LogisticsPartActivity's views: the constructor looks each one up by id in source and
 * assigns it to the activity's package-visible field, and unbind sets those fields and target back
 * to null.
 */
package pelnotor.com.bcecap.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import pelnotor.com.bcecap.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LogisticsPartActivity_ViewBinding<T extends LogisticsPartActivity> implements Unbinder {
    protected T target;

    @UiThread
    public LogisticsPartActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Throws if the view is missing or of the wrong type; the quoted text names the field in
        // that error.
        target.rv = Utils.findRequiredViewAsType(source, R.id.log_rv, "field 'rv'", RecyclerView.class);
        target.title_back = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'title_back'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call fails here because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rv = null;
        target.title_back = null;

        this.target = null;
    }
}
