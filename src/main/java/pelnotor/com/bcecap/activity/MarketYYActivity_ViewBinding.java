/*
 * Assigns the required title_back and img_yy views of a MarketYYActivity to its fields; unbind
 * nulls both fields and the target, and a second unbind throws IllegalStateException. No listeners
 * are set here, because MarketYYActivity registers itself as the click listener in initView.
 */
package pelnotor.com.bcecap.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.widget.RoundImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MarketYYActivity_ViewBinding<T extends MarketYYActivity> implements Unbinder {
    protected T target;

    @UiThread
    public MarketYYActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.title_back = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'title_back'", LinearLayout.class);
        // The img_yy view must be a RoundImageView in the layout, or the typed lookup fails at
        // bind time.
        target.iv = Utils.findRequiredViewAsType(source, R.id.img_yy, "field 'iv'", RoundImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means this binding was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.title_back = null;
        target.iv = null;

        this.target = null;
    }
}
