/*
 * Binds the logistics list screen's back area, RecyclerView, add button and logistics_any
 * container into the activity's fields. unbind nulls them and refuses a second call.
 */
package pelnotor.com.bcecap.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import pelnotor.com.bcecap.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LogisticsActivity_ViewBinding<T extends LogisticsActivity> implements Unbinder {
    protected T target;

    @UiThread
    public LogisticsActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // The back area is looked up by R.id.titile_back as spelled, and tv_add must be a
        // TextView.
        target.title_back = Utils.findRequiredViewAsType(source, R.id.titile_back, "field 'title_back'", LinearLayout.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.tv_add = Utils.findRequiredViewAsType(source, R.id.logistics_add_new, "field 'tv_add'", TextView.class);
        target.logistics_any = Utils.findRequiredViewAsType(source, R.id.logistics_any, "field 'logistics_any'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target doubles as the cleared marker, so unbinding twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.title_back = null;
        target.rv = null;
        target.tv_add = null;
        target.logistics_any = null;

        this.target = null;
    }
}
