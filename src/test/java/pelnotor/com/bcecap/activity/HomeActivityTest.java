/*
 * Tests the home screen. Grid entry 1 starts MainEpcFindActivity and entry 0 shows MenuFragment.
 * The first banner page opens the server's PDF page. Scan results are fed straight to
 * MainFragment.onActivityResult with request code 104. A code for user test opens PayActivity with
 * its order number, another user's code gives the no-such-order toast, and text without the
 * expected fields gives the format-error toast.
 */
package pelnotor.com.bcecap.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.widget.GridView;

import org.junit.Test;

import pelnotor.com.bcecap.AppCase;
import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.fragment.MainFragment;
import pelnotor.com.bcecap.fragment.MenuFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** home grid entries, and a scanned payment code of the user opens PayActivity for the order. */
public class HomeActivityTest extends AppCase {

    @Test
    public void gridOpensEpcAndOrdersAndScanOpensPayment() throws Exception {
        Activity login = logIn();
        HomeActivity home = open(HomeActivity.class, shadowOf(login).getNextStartedActivity());
        MainFragment main = fragment(home, MainFragment.class);
        GridView grid = (GridView) main.getView().findViewById(R.id.gv_main);
        // Grid children are positions as laid out on screen, so indexes 1 and 0 depend on the
        // grid's entry order.
        tap(grid.getChildAt(1));
        assertEquals(MainEpcFindActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        tap(grid.getChildAt(0));
        settle();
        assertTrue(fragment(home, MenuFragment.class).isVisible());

        // Returns to the home tab so MainFragment's banner is shown and can be tapped.
        click(home, R.id.main_home);
        // The banner's first child's first child is the page view that takes the tap.
        tap(((ViewGroup) ((ViewGroup) main.getView().findViewById(R.id.banner)).getChildAt(0)).getChildAt(0));
        // The expected URL is built from this run's server port, so the page address follows the
        // configured server.
        assertEquals("http://127.0.0.1:" + standIn.port() + "/h5/pdf/index.html", shadowOf(home).getNextStartedActivity().getStringExtra("web"));
        // Request 104 stands in for the scanner's answer. The result reads
        // userName:<user>&order:<number>, so "userName:test&order:DD2024001" yields payorder
        // DD2024001.
        main.onActivityResult(104, Activity.RESULT_OK, new Intent().putExtra("qr_scan_result", "userName:test&order:DD2024001"));
        Intent pay = shadowOf(home).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("DD2024001", pay.getStringExtra("payorder"));
        main.onActivityResult(104, Activity.RESULT_OK, new Intent().putExtra("qr_scan_result", "userName:other&order:DD2024001"));
        assertEquals("抱歉,暂无此订单", toast());
        main.onActivityResult(104, Activity.RESULT_OK, new Intent().putExtra("qr_scan_result", "hello"));
        assertEquals("二维码格式错误", toast());
    }

    /**
     * Returns the first current fragment of the class and fails with the class's simple name if
     * there is none.
     */
    private static <T extends Fragment> T fragment(HomeActivity home, Class<T> cls) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        throw new AssertionError(cls.getSimpleName());
    }
}
