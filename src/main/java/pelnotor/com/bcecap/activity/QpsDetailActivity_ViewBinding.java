/*
 * Binds the views of the QpsDetailActivity screen into the activity's fields and releases them
 * again, implementing ButterKnife's Unbinder. The constructor looks up each view by id under the
 * given root and stores it on the target. unbind clears the same ten fields and drops the target
 * reference, so it must come after binding and can run only once.
 */
package pelnotor.com.bcecap.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import pelnotor.com.bcecap.view.HeaderBar;

import pelnotor.com.bcecap.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class QpsDetailActivity_ViewBinding<T extends QpsDetailActivity> implements Unbinder {
    /**
     * Holds the activity from construction until unbind; a null value marks the bindings as
     * already released.
     */
    protected T target;

    @UiThread
    public QpsDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is absent from source or the
        // view is not of the expected class, so a layout change that drops or retypes one of these
        // ids stops the activity at bind time.
        target.headerBar = Utils.findRequiredViewAsType(source, R.id.hb_qps_detail, "field 'headerBar'", HeaderBar.class);
        target.etname = Utils.findRequiredViewAsType(source, R.id.qps_detail_name, "field 'etname'", TextView.class);
        target.etaddr = Utils.findRequiredViewAsType(source, R.id.qps_detail_addr, "field 'etaddr'", TextView.class);
        target.ettime = Utils.findRequiredViewAsType(source, R.id.qps_detail_time, "field 'ettime'", TextView.class);
        target.gysname = Utils.findRequiredViewAsType(source, R.id.qps_detail_gysname, "field 'gysname'", TextView.class);
        target.etphone = Utils.findRequiredViewAsType(source, R.id.qps_detail_phone, "field 'etphone'", TextView.class);
        target.msg = Utils.findRequiredViewAsType(source, R.id.qps_detail_msg, "field 'msg'", LinearLayout.class);
        target.call = Utils.findRequiredViewAsType(source, R.id.qps_detail_call, "field 'call'", LinearLayout.class);
        target.guazhang = Utils.findRequiredViewAsType(source, R.id.qps_detail_guazhang, "field 'guazhang'", LinearLayout.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.qps_detail_rv, "field 'rv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind reaches this line and throws, because the first call set target to null
        // at the end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.headerBar = null;
        target.etname = null;
        target.etaddr = null;
        target.ettime = null;
        target.gysname = null;
        target.etphone = null;
        target.msg = null;
        target.call = null;
        target.guazhang = null;
        target.rv = null;

        this.target = null;
    }
}
