/*
 * Assigns TuyaDemoActivity's two view fields from views found by id in the source view, and sets
 * them back to null on unbind.
 */
package pelnotor.com.bcecap.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import pelnotor.com.bcecap.view.MySurfaceView;

import pelnotor.com.bcecap.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TuyaDemoActivity_ViewBinding<T extends TuyaDemoActivity> implements Unbinder {
    protected T target;

    @UiThread
    public TuyaDemoActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType requires each id to exist in source with the given type.
        target.mySurfaceView = Utils.findRequiredViewAsType(source, R.id.myfurcae, "field 'mySurfaceView'", MySurfaceView.class);
        target.button = Utils.findRequiredViewAsType(source, R.id.btn_clear, "field 'button'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Unbinding works only once; a second call throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mySurfaceView = null;
        target.button = null;

        this.target = null;
    }
}
