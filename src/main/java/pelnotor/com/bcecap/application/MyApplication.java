/*
 * Application subclass that, in onCreate, stores itself and its application context in static
 * fields and sets up the speech SDK with an appid parameter string. It also keeps a list of
 * activities that addList records and delete later finishes and empties.
 */
package pelnotor.com.bcecap.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.iflytek.cloud.SpeechUtility;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用入口：全局上下文、语音初始化、需要一起关闭的页面列表
 */
public class MyApplication extends Application {

    /**
     * Null until onCreate runs, so getApplication returns null before then.
     */
    private static MyApplication application;
    public static Context mContext;

    private List<Activity> activityList = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        mContext = getApplicationContext();
        // 讯飞语音
        SpeechUtility.createUtility(this, "appid=" + "YOUR_APP_ID");
    }

    public static MyApplication getApplication() {
        return application;
    }

    /**
     * 记录页面，流程结束时由 delete() 一起关闭
     */
    public void addList(Activity activity) {
        // No duplicate check: an activity added twice appears twice.
        activityList.add(activity);
    }

    /**
     * 关闭记录的所有页面
     */
    public void delete() {
        // Finishes entries in the order added, skipping null ones and ones already finishing; the
        // list is then cleared, skipped entries too, so a second call does nothing.
        for (Activity activity : activityList) {
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
        activityList.clear();
    }
}
