/*
 * Binds ReturnExamineDetailActivity's list, back button and right title button, and routes clicks
 * on both buttons to the activity's onClicked. The constructor stores each view on the target and
 * keeps its own reference to the two clickable views. unbind nulls the target fields, removes the
 * listeners through those references and drops the target, and can run only once.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ReturnExamineDetailActivity_ViewBinding<T extends ReturnExamineDetailActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can detach the listener even though the target's field is cleared first.
     */
    private View view_title_back;

    private View view_main_right;

    @UiThread
    public ReturnExamineDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.title_back, "field 'title_back' and method 'onClicked'");
        target.title_back = Utils.castView(view, R.id.title_back, "field 'title_back'", LinearLayout.class);
        view_title_back = view;
        // DebouncingOnClickListener filters out rapid repeated clicks, so a quick double tap on
        // back reaches onClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.main_right, "field 'main_right' and method 'onClicked'");
        target.main_right = Utils.castView(view, R.id.main_right, "field 'main_right'", TextView.class);
        view_main_right = view;
        // The right button shares the same onClicked, which tells the two apart by view id.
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
        target.main_right = null;
        target.rv = null;

        // Removing the listeners releases the anonymous classes that capture target, so the views
        // no longer hold the activity.
        view_title_back.setOnClickListener(null);
        view_title_back = null;
        view_main_right.setOnClickListener(null);
        view_main_right = null;

        this.target = null;
    }
}
