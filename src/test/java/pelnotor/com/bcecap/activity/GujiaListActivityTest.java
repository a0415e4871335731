/*
 * Checks the insurance loss-sheet list. After load-more has fetched a second page, a new search
 * must start again from page one and show only its match. A stopped server must show the failure
 * message.
 */
package pelnotor.com.bcecap.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

import pelnotor.com.bcecap.AppCase;
import pelnotor.com.bcecap.R;

import static org.junit.Assert.assertEquals;

/** the repair shop's insurance loss sheets, searched and paged. */
public class GujiaListActivityTest extends AppCase {

    @Test
    public void newSearchAfterLoadMoreStartsAtFirstPage() throws Exception {
        logIn();
        Map<String, Object> first = standIn.store().find("losses", "lossListTid", 201);
        // Nine copies of loss 201, ids 901 to 909, each get their own order number, giving the
        // list a second page.
        for (int i = 1; i <= 9; i++) {
            Map<String, Object> loss = new HashMap<>(first);
            loss.put("lossListTid", 900 + i);
            loss.put("lossListOrderNo", "DS202406" + (10 + i) + "001");
            standIn.store().insert("losses", null, loss);
        }
        GujiaListActivity screen = open(GujiaListActivity.class, new Intent());
        RecyclerView rows = screen.findViewById(R.id.RecyclerView);
        waitUntil(() -> rows.getAdapter().getItemCount() == 11);
        // Scrolling far down fires load-more; the count going from 11 to 12 shows the second page
        // arrived.
        rows.scrollBy(0, 100000);
        waitUntil(() -> rows.getAdapter().getItemCount() == 12);
        rows.scrollBy(0, -100000);
        ((EditText) screen.findViewById(R.id.select_search)).setText("雅阁");
        click(screen, R.id.select_sure);
        // Exactly one row is expected, which holds only if the search restarted at page one.
        waitUntil(() -> all(screen, R.id.tv_car_type).size() == 1);
        assertEquals("雅阁 2.0L 自动 舒适版", text(screen, R.id.tv_car_type));
    }

    @Test
    public void listShowsMessageWhenNetworkFails() throws Exception {
        logIn();
        standIn.stop();
        open(GujiaListActivity.class, new Intent());
        waitForNetworkFailure();
    }
}
