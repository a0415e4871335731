/*
 * Butter Knife view binding for PurchasedNewFragment. The constructor finds five views in the
 * inflated layout by id, checks each against its expected class, and stores it in the matching
 * field of the fragment; no click listeners are attached. unbind clears those five fields and its
 * own target reference, and throws if called again.
 */
package pelnotor.com.bcecap.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import pelnotor.com.bcecap.view.HeaderBar;
import pelnotor.com.bcecap.widget.ClearEditText;

import pelnotor.com.bcecap.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PurchasedNewFragment_ViewBinding<T extends PurchasedNewFragment> implements Unbinder {
    protected T target;

    @UiThread
    public PurchasedNewFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // Each lookup throws when the id is missing from source or the view has another class. The
        // header bar, pager, scroll view, title row and search box must therefore all be present
        // in the layout.
        target.hbFh = Utils.findRequiredViewAsType(source, R.id.hb_fh, "field 'hbFh'", HeaderBar.class);
        target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", HorizontalScrollView.class);
        target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", LinearLayout.class);
        target.etLossSearch = Utils.findRequiredViewAsType(source, R.id.et_loss_search, "field 'etLossSearch'", ClearEditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.hbFh = null;
        target.vpContent = null;
        target.scrollView = null;
        target.titleLayout = null;
        target.etLossSearch = null;

        this.target = null;
    }
}
