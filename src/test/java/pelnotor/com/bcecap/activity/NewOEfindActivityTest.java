/*
 * Searches NewOEfindActivity, opened with an empty OE extra, by typing an OE number and pressing
 * find. A known number fills the result list, and tapping the first row starts ProDetailActivity
 * with that part's oecode and pname. An empty field is refused at once, and an unknown number
 * gives the failure toast and leaves the list empty.
 */
package pelnotor.com.bcecap.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import org.junit.Test;

import pelnotor.com.bcecap.AppCase;
import pelnotor.com.bcecap.R;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** an OE number's 4S price from the home grid; a result row opens the part detail; the NEW_ fail answer is shown. */
public class NewOEfindActivityTest extends AppCase {

    @Test
    public void findsOeAndOpensPart() throws Exception {
        logIn();
        NewOEfindActivity screen = open(NewOEfindActivity.class, new Intent().putExtra("OE", ""));
        ((EditText) screen.findViewById(R.id.et_result_fitting_info)).setText("18D807221GRU");
        click(screen, R.id.btn_result_find_fitting);
        RecyclerView rows = screen.findViewById(R.id.newoefind_recy);
        // Waits for data and also for the first row to be bound, since
        // findViewHolderForAdapterPosition gives null until the row is laid out.
        waitUntil(() -> rows.getAdapter().getItemCount() > 0 && rows.findViewHolderForAdapterPosition(0) != null);
        assertEquals("OE号: 18D807221GRU", ((android.widget.TextView) rows.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.offernew_oecode)).getText().toString());
        tap(rows.findViewHolderForAdapterPosition(0).itemView);
        Intent next = shadowOf(screen).getNextStartedActivity();
        // The row tap may start other activities first, so the queue is drained until the
        // ProDetailActivity intent turns up; if none does, next ends as null and the assertion
        // below throws.
        while (next != null && !next.getComponent().getClassName().equals(ProDetailActivity.class.getName())) {
            next = shadowOf(screen).getNextStartedActivity();
        }
        assertEquals("18D807221GRU", next.getStringExtra("oecode"));
        assertEquals("前保险杠皮", next.getStringExtra("pname"));
    }

    @Test
    public void emptyInputAndFailAnswerAreShown() throws Exception {
        logIn();
        NewOEfindActivity screen = open(NewOEfindActivity.class, new Intent().putExtra("OE", ""));
        click(screen, R.id.btn_result_find_fitting);
        // An empty field is refused at once, before any request.
        assertEquals("请先输入OE号", toast());
        ((EditText) screen.findViewById(R.id.et_result_fitting_info)).setText("NOSUCHOE");
        click(screen, R.id.btn_result_find_fitting);
        waitUntil(() -> "未查询到该OE号的配件".equals(toast()));
        // The failure answer leaves the result list empty.
        assertEquals(0, ((RecyclerView) screen.findViewById(R.id.newoefind_recy)).getAdapter().getItemCount());
    }
}
