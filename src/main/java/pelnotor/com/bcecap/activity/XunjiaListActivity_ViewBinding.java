/*
 * Assigns XunjiaListActivity's six view fields (refresh list, app bar, collapsing toolbar, search
 * box, a linear layout and the header bar) from views found by id in the source view. unbind sets
 * them all back to null.
 */
package pelnotor.com.bcecap.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.view.View;
import android.widget.LinearLayout;
import com.example.refreshview.CustomRefreshView;
import pelnotor.com.bcecap.view.HeaderBar;
import pelnotor.com.bcecap.widget.ClearEditText;

import pelnotor.com.bcecap.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class XunjiaListActivity_ViewBinding<T extends XunjiaListActivity> implements Unbinder {
    protected T target;

    @UiThread
    public XunjiaListActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Each lookup requires the id to exist in source with the given type, so a layout missing
        // any of these views cannot be bound.
        target.mFxjLvListNew = Utils.findRequiredViewAsType(source, R.id.fxj_lv_list_new, "field 'mFxjLvListNew'", CustomRefreshView.class);
        target.mFxjAppbar = Utils.findRequiredViewAsType(source, R.id.fxj_appbar, "field 'mFxjAppbar'", AppBarLayout.class);
        target.mFxjColl = Utils.findRequiredViewAsType(source, R.id.fxj_coll, "field 'mFxjColl'", CollapsingToolbarLayout.class);
        target.mFxjCeSearch = Utils.findRequiredViewAsType(source, R.id.fxj_ce_search, "field 'mFxjCeSearch'", ClearEditText.class);
        target.mFxjCd = Utils.findRequiredViewAsType(source, R.id.fxj_cd, "field 'mFxjCd'", LinearLayout.class);
        target.mXunjiaListHbTitle = Utils.findRequiredViewAsType(source, R.id.xunjia_list_hb_title, "field 'mXunjiaListHbTitle'", HeaderBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Unbinding works only once; a second call throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mFxjLvListNew = null;
        target.mFxjAppbar = null;
        target.mFxjColl = null;
        target.mFxjCeSearch = null;
        target.mFxjCd = null;
        target.mXunjiaListHbTitle = null;

        // Clearing target is what makes a repeated unbind fail the check above.
        this.target = null;
    }
}
