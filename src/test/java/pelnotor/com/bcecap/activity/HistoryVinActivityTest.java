/*
 * Opens the VIN history from the EPC search screen and picks a VIN. The history screen must finish
 * and the search's VIN field must hold the pick. With the server stopped, the history shows the
 * failure message. row returns the first attached row with a text view showing the exact text, and
 * has searches nested views for it.
 */
package pelnotor.com.bcecap.activity;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;

import pelnotor.com.bcecap.AppCase;
import pelnotor.com.bcecap.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** a VIN picked from the history fills the VIN field of the EPC search. */
public class HistoryVinActivityTest extends AppCase {

    @Test
    public void pickedHistoryVinFillsTheSearch() throws Exception {
        // Takes the intent logIn started off the queue, so the next one read is the history
        // screen's.
        shadowOf(logIn()).getNextStartedActivity();
        MainEpcFindActivity epc = open(MainEpcFindActivity.class, new Intent());
        click(epc, R.id.history_car);
        HistoryVinActivity history = open(HistoryVinActivity.class, shadowOf(epc).getNextStartedActivity());
        RecyclerView rv = (RecyclerView) history.findViewById(R.id.historyvin_rv);
        waitUntil(() -> rv.getAdapter().getItemCount() > 0);
        tap(row(rv, "LHGCR2650E8012345"));
        assertTrue(history.isFinishing());
        // epc is still live, so the picked VIN is read straight from its field.
        assertEquals("LHGCR2650E8012345", ((EditText) epc.findViewById(R.id.input_vin)).getText().toString());
    }

    @Test
    public void historyShowsMessageWhenNetworkFails() throws Exception {
        shadowOf(logIn()).getNextStartedActivity();
        MainEpcFindActivity epc = open(MainEpcFindActivity.class, new Intent());
        click(epc, R.id.history_car);
        standIn.stop();
        open(HistoryVinActivity.class, shadowOf(epc).getNextStartedActivity());
        waitForNetworkFailure();
    }

    static View row(RecyclerView rv, String text) {
        // Runs the main looper 20 ms so rows are laid out; only attached children are checked, so
        // an off-screen row is not found and throws.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (has(rv.getChildAt(i), text)) {
                return rv.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text);
    }

    /**
     * Depth-first: true when v or any descendant is a TextView whose text equals text exactly.
     */
    private static boolean has(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (has(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
