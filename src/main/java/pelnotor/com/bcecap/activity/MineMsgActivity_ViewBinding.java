/*
 * Finds the profile screen's avatar image, back button, four row containers and three text views
 * in the given root and stores them in MineMsgActivity's fields. unbind nulls the same nine
 * fields. No click listeners are attached here, so any tap handling for these rows is wired
 * elsewhere.
 */
package pelnotor.com.bcecap.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import pelnotor.com.bcecap.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MineMsgActivity_ViewBinding<T extends MineMsgActivity> implements Unbinder {
    protected T target;

    @UiThread
    public MineMsgActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, and the
        // quoted text names the field in that error.
        target.mine_head = Utils.findRequiredViewAsType(source, R.id.mine_head_img, "field 'mine_head'", ImageView.class);
        // The field title_back is bound to the view with id main_back.
        target.title_back = Utils.findRequiredViewAsType(source, R.id.main_back, "field 'title_back'", LinearLayout.class);
        target.llImg = Utils.findRequiredViewAsType(source, R.id.ll_img, "field 'llImg'", LinearLayout.class);
        target.llName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'llName'", LinearLayout.class);
        target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
        target.llSex = Utils.findRequiredViewAsType(source, R.id.ll_sex, "field 'llSex'", LinearLayout.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.msg_name, "field 'tvName'", TextView.class);
        target.tvSex = Utils.findRequiredViewAsType(source, R.id.msg_sex, "field 'tvSex'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.msg_phone, "field 'tvPhone'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // The target is nulled at the end of a successful unbind, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mine_head = null;
        target.title_back = null;
        target.llImg = null;
        target.llName = null;
        target.llPhone = null;
        target.llSex = null;
        target.tvName = null;
        target.tvSex = null;
        target.tvPhone = null;

        this.target = null;
    }
}
