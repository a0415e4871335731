package pelnotor.com.bcecap;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.EditText;

import org.junit.Before;
import butterknife.internal.DebouncingOnClickListener;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import pelnotor.com.bcecap.activity.LoginActivity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the server stand-in runs in-process on one loopback port (GlobalContant reads the
 * address once), started afresh from its data file before each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppCase {

    protected static server.Server standIn;

    @Before
    public void startStandIn() throws Exception {
        int port = standIn == null ? 0 : standIn.port();
        if (standIn != null) {
            standIn.stop();
        }
        standIn = server.Server.start(port);
        System.setProperty("bcecap.server", "http://127.0.0.1:" + standIn.port());
        // butterknife's click debounce is static and re-enabled by a posted task that a test may leave unrun
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** Runs the main looper until the condition holds (answers of the stand-in arrive on okhttp's threads). */
    protected static void waitUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("condition not met in time");
            }
            Thread.sleep(20);
        }
    }

    /** Waits for the lost-network message and checks the loading dialog was closed with it. */
    protected static void waitForNetworkFailure() throws Exception {
        waitForMessage("网络连接失败");
    }

    /** Waits for the message and checks the loading dialog was closed with it. */
    protected static void waitForMessage(String message) throws Exception {
        waitUntil(() -> message.equals(toast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** Checks that no request address the stand-in received holds the text (a password goes in the body). */
    protected static void assertNoAddressHolds(String text) {
        for (String address : standIn.targets()) {
            assertFalse(address, address.contains(text));
        }
    }

    /** A small JPEG on disk, as the camera or the album gives one. */
    protected static File photo(String name) throws Exception {
        File photo = File.createTempFile(name, ".jpg");
        Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, new FileOutputStream(photo));
        return photo;
    }

    /** Picks the photo in the picture picker's path dialog, which the latest tap opened. */
    protected static void pick(File photo) throws Exception {
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) ((ViewGroup) picker.findViewById(android.R.id.custom)).getChildAt(0)).setText(photo.getPath());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    /** Lets the screen settle: pending answers arrive and the looper runs their messages. */
    protected static void settle() throws Exception {
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs in through the launcher screen, as a user does; returns the activity it opens. */
    protected static Activity logIn() throws Exception {
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_name)).setText("test");
        ((EditText) login.findViewById(R.id.login_pwd)).setText("123456");
        login.findViewById(R.id.btn_login).performClick();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(login).peekNextStartedActivity() != null || login.isFinishing();
            }
        });
        return login;
    }

    protected static <T extends Activity> T open(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static void click(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /** Clicks a view as a user does: it must be shown on the screen with a size to touch. */
    protected static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0) {
            fail("not shown to tap: " + view + " " + view.getWidth() + "x" + view.getHeight());
        }
        view.performClick();
    }

    /** Every view with the id under the root (list rows repeat their ids). */
    protected static List<View> all(View v, int id) {
        List<View> out = new ArrayList<>();
        if (v.getId() == id) out.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(all(((ViewGroup) v).getChildAt(i), id));
        return out;
    }

    protected static List<View> all(Activity a, int id) {
        return all(a.getWindow().getDecorView(), id);
    }

    /** The text of the first view with the id. */
    protected static String text(Activity a, int id) {
        List<View> v = all(a, id);
        return v.isEmpty() ? null : ((TextView) v.get(0)).getText().toString();
    }

    /** Presses the positive button of the latest AlertDialog. */
    protected static void yes() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i) instanceof AlertDialog) {
                ((AlertDialog) shown.get(i)).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                return;
            }
        }
    }
}
