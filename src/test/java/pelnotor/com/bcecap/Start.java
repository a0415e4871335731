/*
 * Boots the app under Robolectric off-device and dumps what the first screen shows. main starts
 * the local server, publishes its address and an optional activity name as system properties, then
 * runs the nested Launcher test through JUnit and exits with its outcome. Launcher picks the
 * manifest's launch activity, or logs in and picks the named one. It lets the main looper run so
 * network answers land, then lays the window out at 1080x1920, prints the visible tree of ids and
 * texts, and writes a PNG of it.
 */
package pelnotor.com.bcecap;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app in its host: the server stand-in on a loopback port, then Robolectric creates the manifest's
 * application class and opens the launcher activity named by the manifest's MAIN/LAUNCHER entry.
 * Run with: mvn -q test-compile exec:java
 * With a declared activity's name (-Dexec.args=pelnotor.com.bcecap.activity.SaasListActivity) it logs in on
 * LoginActivity with the stand-in's user, then opens that activity with no extras, as the host opens it by name.
 */
public class Start {

    public static void main(String[] args) throws Exception {
        // start is given 0 and the address is built from port(), so the app is pointed at whatever
        // port the server reports for this run.
        server.Server standIn = server.Server.start(0);
        // This must be set before JUnit runs Launcher, because the application created there reads
        // the server address once.
        System.setProperty("bcecap.server", "http://127.0.0.1:" + standIn.port());
        if (args.length > 0) {
            System.setProperty("bcecap.start", args[0]);
        }
        // Running Launcher through JUnit lets RobolectricTestRunner set up the Android
        // environment; failures are collected in the result rather than thrown here.
        Result result = JUnitCore.runClasses(Launcher.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        standIn.stop();
        // The process exits with 0 only when the launch test passed and 1 otherwise.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Launcher {
        @Test
        public void launch() throws Exception {
            String pkg = RuntimeEnvironment.getApplication().getPackageName();
            // getLaunchIntentForPackage resolves the MAIN/LAUNCHER activity from the manifest, and
            // this same intent is used to start it unless a name was given.
            Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
            Class<? extends Activity> cls = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
            String name = System.getProperty("bcecap.start");
            // With a name given, login runs first so the named screen starts with a session; the
            // new intent carries no extras.
            if (name != null) {
                Activity login = AppCase.logIn();
                System.out.println("logged in, next: " + shadowOf(login).peekNextStartedActivity());
                cls = Class.forName(name).asSubclass(Activity.class);
                launch = new Intent(login, cls);
            }
            Activity activity = Robolectric.buildActivity(cls, launch).setup().get();
            // 40 rounds advance 100 ms of looper time each, 4 s scheduled in all, with 50 ms of
            // real sleep each, about 2 s in all, for answers on other threads to arrive.
            for (int i = 0; i < 40; i++) {
                shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
                Thread.sleep(50);
            }
            System.out.println("application: " + RuntimeEnvironment.getApplication().getClass().getName());
            System.out.println((name == null ? "launcher: " : "activity: ") + activity.getClass().getName());
            View decor = activity.getWindow().getDecorView();
            // The decor is measured exactly and laid out at the origin so that print and draw see
            // real sizes that match the 1080x1920 bitmap.
            decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, 1080, 1920);
            print(decor, "");
            // GraphicsMode NATIVE makes this drawing produce real pixels.
            Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            // The path is relative to the working directory; try-with-resources closes the stream
            // even if compress throws.
            try (FileOutputStream out = new FileOutputStream("target/start.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screen written to target/start.png");
        }

        /**
         * Prints one line per visible view that has an id or text, indented two spaces per level.
         * An invisible or gone view returns early, so its whole subtree is skipped.
         */
        private static void print(View view, String indent) {
            if (view.getVisibility() != View.VISIBLE) {
                return;
            }
            String id = "";
            if (view.getId() != View.NO_ID) {
                try {
                    // An id with no resource entry falls back to its number.
                    id = view.getResources().getResourceEntryName(view.getId());
                } catch (android.content.res.Resources.NotFoundException e) {
                    id = String.valueOf(view.getId());
                }
            }
            String text = view instanceof TextView ? ((TextView) view).getText().toString() : "";
            // A line reads, for example, TextView #main_title "申请退货", and a view with neither an
            // id nor text prints nothing but its children are still walked.
            if (!id.isEmpty() || !text.isEmpty()) {
                System.out.println(indent + view.getClass().getSimpleName() + (id.isEmpty() ? "" : " #" + id)
                        + (text.isEmpty() ? "" : " \"" + text + "\""));
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    print(((ViewGroup) view).getChildAt(i), indent + "  ");
                }
            }
        }
    }
}
