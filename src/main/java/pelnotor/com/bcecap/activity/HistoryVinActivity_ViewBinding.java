/*
 * Looks up the title bar and the RecyclerView by id in the given root view and stores them in the
 * activity's title_back and rv fields; unbind clears both fields.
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

public class HistoryVinActivity_ViewBinding<T extends HistoryVinActivity> implements Unbinder {
    protected T target;

    @UiThread
    public HistoryVinActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has another type, and
        // names the field in its message.
        target.title_back = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'title_back'", LinearLayout.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.historyvin_rv, "field 'rv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.title_back = null;
        target.rv = null;

        this.target = null;
    }
}
