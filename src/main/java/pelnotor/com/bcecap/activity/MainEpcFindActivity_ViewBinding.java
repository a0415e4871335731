/*
 * Looks up eleven required views of a MainEpcFindActivity in the source hierarchy and assigns them
 * to the target's fields. unbind nulls the same fields and then the target reference. This binding
 * sets no click listeners, so it has no View fields to clean up, and a second unbind throws
 * IllegalStateException.
 */
package pelnotor.com.bcecap.activity;

import android.inputmethodservice.KeyboardView;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.sortlistview.ClearEditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Unlike the MainActivity binding, this one stores only the target, because no listeners need
 * detaching later.
 */
public class MainEpcFindActivity_ViewBinding<T extends MainEpcFindActivity> implements Unbinder {
    protected T target;

    @UiThread
    public MainEpcFindActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.title_back = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'title_back'", LinearLayout.class);
        // fr_bg is bound to main_fr and fl to shadow_bg_a, so these field names differ from their
        // layout ids.
        target.fr_bg = Utils.findRequiredViewAsType(source, R.id.main_fr, "field 'fr_bg'", LinearLayout.class);
        target.inputVin = Utils.findRequiredViewAsType(source, R.id.input_vin, "field 'inputVin'", ClearEditText.class);
        target.fl = Utils.findRequiredViewAsType(source, R.id.shadow_bg_a, "field 'fl'", FrameLayout.class);
        target.cameraVin = Utils.findRequiredViewAsType(source, R.id.camera_vin, "field 'cameraVin'", ImageView.class);
        target.delete_img = Utils.findRequiredViewAsType(source, R.id.delete_img, "field 'delete_img'", ImageView.class);
        // searchByBrand and historyCar are typed as TextView here, whereas MainActivity's binding
        // types the same ids as LinearLayout, so each layout must use the matching widget class.
        target.searchByBrand = Utils.findRequiredViewAsType(source, R.id.search_by_brand, "field 'searchByBrand'", TextView.class);
        target.historyCar = Utils.findRequiredViewAsType(source, R.id.history_car, "field 'historyCar'", TextView.class);
        target.rlKey = Utils.findRequiredViewAsType(source, R.id.ll_key, "field 'rlKey'", LinearLayout.class);
        target.search_part = Utils.findRequiredViewAsType(source, R.id.search_part, "field 'search_part'", TextView.class);
        target.keyboardView = Utils.findRequiredViewAsType(source, R.id.keyboard_view, "field 'keyboardView'", KeyboardView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran for this instance.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.title_back = null;
        target.fr_bg = null;
        target.inputVin = null;
        target.fl = null;
        target.cameraVin = null;
        target.delete_img = null;
        target.searchByBrand = null;
        target.historyCar = null;
        target.rlKey = null;
        target.search_part = null;
        target.keyboardView = null;

        this.target = null;
    }
}
