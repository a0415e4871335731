/*
 * Binds MyCameraNewActivity's view fields from a root view and routes three clicks, on back,
 * confirm and shutter, to the activity's onViewClicked. The constructor looks up each view by id
 * and stores it in the target. unbind reverses this and may be called only once.
 */
package pelnotor.com.bcecap.camera;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import pelnotor.com.bcecap.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Lookups use ButterKnife's required-view helpers, which throw when an id is missing or the view
 * has the wrong type, so every id listed here must exist in the layout.
 */
public class MyCameraNewActivity_ViewBinding<T extends MyCameraNewActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can remove the click listener even after the target fields are cleared.
     */
    private View view_oc_tv_new_back;

    private View view_oc_tv_new_confirm;

    private View view_camera_shutter_new;

    @UiThread
    public MyCameraNewActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Views without click handling are only cast and assigned to their fields.
        target.cameraPreviewNew = Utils.findRequiredViewAsType(source, R.id.camera_preview_new, "field 'cameraPreviewNew'", SurfaceView.class);
        target.recoRecognizeBarNew = Utils.findRequiredViewAsType(source, R.id.reco_recognize_bar_new, "field 'recoRecognizeBarNew'", ProgressBar.class);
        target.amcRvHsNew = Utils.findRequiredViewAsType(source, R.id.amc_rv_hs_new, "field 'amcRvHsNew'", RecyclerView.class);
        target.mycameraCameraMenu = Utils.findRequiredViewAsType(source, R.id.mycamera_camera_menu, "field 'mycameraCameraMenu'", RelativeLayout.class);
        // The description string is used only in the error message if this id cannot be found.
        view = Utils.findRequiredView(source, R.id.oc_tv_new_back, "field 'ocTvNewBack' and method 'onViewClicked'");
        target.ocTvNewBack = Utils.castView(view, R.id.oc_tv_new_back, "field 'ocTvNewBack'", TextView.class);
        view_oc_tv_new_back = view;
        // DebouncingOnClickListener drops clicks that arrive before the previous one has been
        // handled, so a double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.oc_tv_new_confirm, "field 'ocTvNewConfirm' and method 'onViewClicked'");
        target.ocTvNewConfirm = Utils.castView(view, R.id.oc_tv_new_confirm, "field 'ocTvNewConfirm'", TextView.class);
        view_oc_tv_new_confirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.camera_shutter_new, "field 'cameraShutterNew' and method 'onViewClicked'");
        target.cameraShutterNew = Utils.castView(view, R.id.camera_shutter_new, "field 'cameraShutterNew'", ImageButton.class);
        view_camera_shutter_new = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing the fields stops the activity from holding the views after unbinding.
        target.cameraShutterNew = null;
        target.cameraPreviewNew = null;
        target.recoRecognizeBarNew = null;
        target.amcRvHsNew = null;
        target.mycameraCameraMenu = null;
        target.ocTvNewBack = null;
        target.ocTvNewConfirm = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // back into the target.
        view_oc_tv_new_back.setOnClickListener(null);
        view_oc_tv_new_back = null;
        view_oc_tv_new_confirm.setOnClickListener(null);
        view_oc_tv_new_confirm = null;
        view_camera_shutter_new.setOnClickListener(null);
        view_camera_shutter_new = null;

        this.target = null;
    }
}
