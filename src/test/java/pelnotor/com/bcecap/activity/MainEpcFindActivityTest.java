/*
 * Feeds key codes straight to the OnKeyboardActionListener of the VIN keyboard on
 * MainEpcFindActivity. Characters go in by their char code, and as the tests show, -3 submits and
 * -7 deletes one character. A known 17-character VIN opens SecSelectCarActivity with brand and
 * group and adds one vinHistory entry. Empty, short and unknown VINs give toasts and start
 * nothing.
 */
package pelnotor.com.bcecap.activity;

import android.content.Intent;
import android.inputmethodservice.KeyboardView;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;

import org.junit.Test;

import java.lang.reflect.Method;

import pelnotor.com.bcecap.AppCase;
import pelnotor.com.bcecap.R;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** a VIN typed on the VIN keyboard finds the car; the keyboard's checks and an unknown VIN. */
public class MainEpcFindActivityTest extends AppCase {

    @Test
    public void typedVinOpensTheCarsPartsCatalog() throws Exception {
        shadowOf(logIn()).getNextStartedActivity();
        MainEpcFindActivity epc = open(MainEpcFindActivity.class, new Intent());
        keys(epc, "LSVAM4187C2184832");
        // Submitting starts a lookup that answers later, hence the wait on the next started
        // activity.
        key(epc, -3);
        waitUntil(() -> shadowOf(epc).peekNextStartedActivity() != null);
        Intent car = shadowOf(epc).getNextStartedActivity();
        assertEquals(SecSelectCarActivity.class.getName(), car.getComponent().getClassName());
        assertEquals("LSVAM4187C2184832", car.getStringExtra("VIN"));
        assertEquals("大众", car.getStringExtra("brand"));
        assertEquals("朗逸 2013款", car.getStringExtra("groupName"));
        // The successful lookup records this VIN exactly once in vinHistory.
        assertEquals(1, standIn.store().where("vinHistory", "vin", "LSVAM4187C2184832").size());
    }

    @Test
    public void keyboardChecksTheVinAndUnknownVinIsReported() throws Exception {
        shadowOf(logIn()).getNextStartedActivity();
        MainEpcFindActivity epc = open(MainEpcFindActivity.class, new Intent());
        EditText vin = (EditText) epc.findViewById(R.id.input_vin);
        key(epc, -3);
        // Submitting with nothing typed is refused at once, with no wait.
        assertEquals(epc.getString(R.string.toast_no_vin), toast());
        keys(epc, "LSV1");
        key(epc, -7);
        // -7 removed the last character typed, so "LSV1" became "LSV".
        assertEquals("LSV", vin.getText().toString());
        key(epc, -3);
        // Three characters are refused at once as a wrong VIN.
        assertEquals(epc.getString(R.string.toast_vin_wrong), toast());
        // 3 kept plus 14 appended gives 17 characters, differing from the known VIN only in its
        // last two digits, so the search answers with no car.
        keys(epc, "AM4187C2184800");
        key(epc, -3);
        waitUntil(() -> "没有找到对应的车型！".equals(toast()));
        assertEquals(null, shadowOf(epc).getNextStartedActivity());
    }

    /**
     * Each character is passed as its char code, e.g. 'L' as 76.
     */
    private static void keys(MainEpcFindActivity epc, String text) throws Exception {
        for (char c : text.toCharArray()) {
            key(epc, c);
        }
    }

    private static void key(MainEpcFindActivity epc, int code) throws Exception {
        KeyboardView keyboard = (KeyboardView) epc.findViewById(R.id.keyboard_view);
        // getOnKeyboardActionListener is protected on KeyboardView, so it is reached by
        // reflection.
        Method listener = KeyboardView.class.getDeclaredMethod("getOnKeyboardActionListener");
        listener.setAccessible(true);
        // When no listener is set yet, an ACTION_DOWN at (1,1) is sent to the VIN field first; the
        // second invoke below relies on that touch having attached one, or onKey would be called
        // on null.
        if (listener.invoke(keyboard) == null) {
            long now = SystemClock.uptimeMillis();
            epc.findViewById(R.id.input_vin).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        }
        ((KeyboardView.OnKeyboardActionListener) listener.invoke(keyboard)).onKey(code, new int[]{code});
    }
}
