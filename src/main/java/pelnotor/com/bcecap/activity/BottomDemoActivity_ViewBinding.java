/*
 * Fills BottomDemoActivity's bottom navigation bar and pager fields from a root view when
 * constructed, and sets them back to null in unbind. unbind may be called only once: the second
 * call finds target already null and throws IllegalStateException.
 */
package pelnotor.com.bcecap.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import pelnotor.com.bcecap.widget.CustomViewPager;

import pelnotor.com.bcecap.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BottomDemoActivity_ViewBinding<T extends BottomDemoActivity> implements Unbinder {
    protected T target;

    @UiThread
    public BottomDemoActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has another type, and
        // names the field in the message.
        target.bottomNavigationBar = Utils.findRequiredViewAsType(source, R.id.bottom_navigation_bar, "field 'bottomNavigationBar'", BottomNavigationBar.class);
        target.pages = Utils.findRequiredViewAsType(source, R.id.home_pager, "field 'pages'", CustomViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.bottomNavigationBar = null;
        target.pages = null;

        this.target = null;
    }
}
