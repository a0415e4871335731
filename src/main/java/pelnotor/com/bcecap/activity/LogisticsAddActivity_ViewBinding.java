/*
 * Binds the edit field, the back area and the save button, and sends clicks on the back area and
 * the save button to the activity's onClicked. unbind removes those listeners and clears the
 * fields. The two clicked views are kept in fields of their own because unbind still needs them
 * after the activity's fields are nulled.
 */
package pelnotor.com.bcecap.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import pelnotor.com.bcecap.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LogisticsAddActivity_ViewBinding<T extends LogisticsAddActivity> implements Unbinder {
    protected T target;

    private View view_titile_back;

    private View view_logistics_add_save;

    @UiThread
    public LogisticsAddActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.et_log = Utils.findRequiredViewAsType(source, R.id.logistics_edit, "field 'et_log'", EditText.class);
        // The failure message names both the field and the method, since this view serves both;
        // castView then checks that it is a LinearLayout.
        view = Utils.findRequiredView(source, R.id.titile_back, "field 'title_back' and method 'onClicked'");
        target.title_back = Utils.castView(view, R.id.titile_back, "field 'title_back'", LinearLayout.class);
        view_titile_back = view;
        // DebouncingOnClickListener drops clicks that follow a handled one before it re-enables,
        // so a quick double tap calls onClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Both views call the same onClicked with the clicked view, so the activity has to
                // tell them apart by id.
                target.onClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.logistics_add_save, "field 'tv_save' and method 'onClicked'");
        target.tv_save = Utils.castView(view, R.id.logistics_add_save, "field 'tv_save'", TextView.class);
        view_logistics_add_save = view;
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
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.title_back = null;
        target.tv_save = null;
        target.et_log = null;

        // Detaching the listeners drops the anonymous listeners that hold target.
        view_titile_back.setOnClickListener(null);
        view_titile_back = null;
        view_logistics_add_save.setOnClickListener(null);
        view_logistics_add_save = null;

        this.target = null;
    }
}
