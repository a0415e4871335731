/*
 * Hosts a full-screen drawing surface and a button that resets it, and registers for the sticky
 * surface event in onCreate and unregisters in onDestroy. The surface gets the whole screen size
 * with no header subtracted. removeDuplicate is a static list helper.
 */
package pelnotor.com.bcecap.activity;

import android.graphics.PixelFormat;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.bean.SurfaceViewToActEventBean;
import pelnotor.com.bcecap.view.MySurfaceView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TuyaDemoActivity extends BaseActivity {


    @BindView(R.id.myfurcae)
    MySurfaceView mySurfaceView;
    @BindView(R.id.btn_clear)
    Button button;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tuya_demo);
        setTtileHide();
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int widthPixels = dm.widthPixels;
        int heightPixels = dm.heightPixels;
        // Binding must come before mySurfaceView and button are used, since both fields are null
        // until then.
        ButterKnife.bind(this);
        // Z-order on top with a translucent format draws the surface above the window with
        // see-through pixels.
        mySurfaceView.setZOrderOnTop(true);
        mySurfaceView.getHeightAndWidth(widthPixels,heightPixels);
        mySurfaceView.getHolder().setFormat(PixelFormat.TRANSLUCENT);

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mySurfaceView.reset();
            }
        });


    }


    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void isLoginBack(SurfaceViewToActEventBean bean){
    }

    /**
     * Removes repeats in place while keeping first-seen order, and returns the same list. For
     * example, [3, 1, 3, 2, 1] becomes [3, 1, 2]. The list passed in must be modifiable.
     */
    public static List<Integer> removeDuplicate(List<Integer> list) {
        Set<Integer> set = new LinkedHashSet<Integer>();
        set.addAll(list);
        list.clear();
        list.addAll(set);
        return list;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

}
