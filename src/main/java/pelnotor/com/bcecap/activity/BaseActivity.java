/*
 * Base screen for the app's activities. setContentView wraps each subclass layout inside a shared
 * activity_base frame with a title bar, and the setters below change that bar afterwards. The
 * title views are cached as fields during setContentView, so setTvCenter, setTopView,
 * setRightIcon, setRightImage and setTtileHide only work after it has run. Tapping the left area
 * finishes the activity, and every startActivity call made on it adds a slide transition.
 */
package pelnotor.com.bcecap.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import pelnotor.com.bcecap.R;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class BaseActivity extends FragmentActivity implements View.OnClickListener{
     /**
      * These title bar views stay null until setContentView has inflated the base layout.
      */
     public LinearLayout rlTitle;
     public TextView btnRight,tvCenter;
     private LinearLayout ivLeftbg;
     public ImageButton iv_btnRight;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
        // Requests portrait when this overload runs; setContentView makes the same request as
        // well.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
    @Override
    public void setContentView(int layoutResID) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        View layoutView = getLayoutInflater().inflate(R.layout.activity_base, null);
        // The subclass layout is inflated without a parent and added as a child of flContent, the
        // content frame inside the base layout.
        FrameLayout flContent = (FrameLayout) layoutView.findViewById(R.id.flContent);
        View cView = getLayoutInflater().inflate(layoutResID, null);
        flContent.addView(cView);
        tvCenter = (TextView) layoutView.findViewById(R.id.tv_center);
        tvCenter.setVisibility(View.VISIBLE);
        btnRight = (TextView) layoutView.findViewById(R.id.btn_right);
        iv_btnRight = (ImageButton) layoutView.findViewById(R.id.base_right);
        ivLeftbg = (LinearLayout) layoutView.findViewById(R.id.ivLeft_bg);
        rlTitle = (LinearLayout) layoutView.findViewById(R.id.rlTitle);
        // The right text button starts invisible; setRightIcon makes it visible again.
        btnRight.setVisibility(View.INVISIBLE);
        // Only the left area uses this activity as its click listener, so onClick needs to handle
        // just ivLeft_bg.
        ivLeftbg.setOnClickListener(this);
        // setStatusBarColor exists from Lollipop on, so older versions keep the default status
        // bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.setStatusBarColor(Color.parseColor("#ff000000"));
        }
        //此处的layoutView便是你调用setContentView所要设置的View
        super.setContentView(layoutView);
        // Runs after the content is set; both reflective steps catch and print any exception, so a
        // platform without these hidden members simply continues.
        closeAndroidPDialog();
    }
    public void setTvCenter(String center){
        ivLeftbg.setVisibility(View.VISIBLE);
        tvCenter.setText(center);
    }
    /**
     * Looks up the current ActivityThread through reflection and sets its mHiddenApiWarningShown
     * field to true.
     */
    private void closeAndroidPDialog(){
        try {
            Class aClass = Class.forName("android.content.pm.PackageParser$Package");
            Constructor declaredConstructor = aClass.getDeclaredConstructor(String.class);
            declaredConstructor.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Class cls = Class.forName("android.app.ActivityThread");
            Method declaredMethod = cls.getDeclaredMethod("currentActivityThread");
            declaredMethod.setAccessible(true);
            Object activityThread = declaredMethod.invoke(null);
            Field mHiddenApiWarningShown = cls.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void setRightImage(){
        iv_btnRight.setVisibility(View.VISIBLE);
    }
    /************************************
     * 设置title
     **************************************************/
    public void setTopView(boolean flag, String title) {
        if(flag){
            ivLeftbg.setVisibility(View.VISIBLE);
        }else{
            // INVISIBLE rather than GONE keeps the left area's space in the layout.
            ivLeftbg.setVisibility(View.INVISIBLE);
        }
        tvCenter.setText(title);
    }
    /**
     * Text wins over the image: with a nonempty txt, resId is ignored, and resId 0 means no
     * background change. For example, (null, someIcon, "") sets only the background and keeps any
     * earlier click listener, since a null intent attaches none.
     */
    public void setRightIcon(final Intent intent, int resId, String txt) {
        if(intent!=null){
            btnRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Goes through this class's startActivity, so the slide transition applies.
                    startActivity(intent);
                }
            });
        }
        if (!TextUtils.isEmpty(txt)) {
            btnRight.setText(txt);
        } else {
            if(resId!=0){
                btnRight.setBackgroundResource(resId);
            }
        }
        btnRight.setVisibility(View.VISIBLE);
    }
    public void setTtileHide(){
        // GONE removes the whole title bar from the layout, unlike the INVISIBLE used for the left
        // area.
        rlTitle.setVisibility(View.GONE);
    }
    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.ivLeft_bg) {
            finish();

        }
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // Called right after super.startActivity, so the right-in, left-out animation replaces the
        // default one for this transition.
        overridePendingTransition(R.anim.from_right_in, R.anim.to_left_out);
    }

    @Override
    public void finish() {
        super.finish();
    }
}
