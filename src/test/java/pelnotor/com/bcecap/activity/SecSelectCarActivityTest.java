/*
 * Opens a car catalog, ticks one part in the body group and confirms. The confirm must start
 * OfferNewActivity with a BJDID naming a stored parts list. That list is checked for its owner and
 * its first part's OE code.
 */
package pelnotor.com.bcecap.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;

import java.util.List;
import java.util.Map;

import pelnotor.com.bcecap.AppCase;
import pelnotor.com.bcecap.R;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** a part ticked in the car's catalog is saved as a new parts list (BJD) that OfferNewActivity opens. */
public class SecSelectCarActivityTest extends AppCase {

    @Test
    public void tickedPartIsSavedAsAPartsList() throws Exception {
        // The intent started by logging in is taken off first, so later reads see only this
        // screen's intents.
        shadowOf(logIn()).getNextStartedActivity();
        SecSelectCarActivity sec = open(SecSelectCarActivity.class, new Intent().putExtra("catalog", "SVW-LAVIDA-2013")
                .putExtra("carInfo", "朗逸").putExtra("groupName", "朗逸 2013款").putExtra("brand", "大众"));
        RecyclerView groups = (RecyclerView) sec.findViewById(R.id.right_rv);
        waitUntil(() -> groups.getAdapter().getItemCount() > 0);
        // HistoryVinActivityTest.row finds the row whose text matches; the body group's row holds
        // a nested list of parts.
        View body = HistoryVinActivityTest.row(groups, "车身");
        tap(HistoryVinActivityTest.row((RecyclerView) body.findViewById(R.id.select_content_list), "前保险杠皮"));
        settle();
        click(sec, R.id.select_sure);
        // peek waits for the intent without using it up.
        waitUntil(() -> shadowOf(sec).peekNextStartedActivity() != null);
        Intent offer = shadowOf(sec).getNextStartedActivity();
        assertEquals(OfferNewActivity.class.getName(), offer.getComponent().getClassName());
        // The BJDID extra is read as a string and used to look up the record by tid.
        Map<String, Object> bjd = standIn.store().find("bjds", "tid", offer.getStringExtra("BJDID"));
        // The list is stored under the logged-in username "test".
        assertEquals("test", bjd.get("username"));
        assertEquals("18D807221GRU", ((List<Map<String, Object>>) bjd.get("parts")).get(0).get("oecode"));
    }
}
