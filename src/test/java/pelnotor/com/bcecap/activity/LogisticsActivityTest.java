/*
 * Checks the carrier list: it loads three carriers, and adding one through LogisticsAddActivity
 * stores it under the user's name and grows the list to four. Tapping the new row then posts a
 * LogisticsEventBean on the default EventBus and finishes the list. The test class subscribes to
 * that bus itself to catch the posted bean.
 */
package pelnotor.com.bcecap.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;

import pelnotor.com.bcecap.AppCase;
import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.bean.LogisticsEventBean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** add a carrier, then pick it for the order. */
public class LogisticsActivityTest extends AppCase {

    /**
     * Set by onPicked when the list posts its choice and read after the tap.
     */
    LogisticsEventBean picked;

    @Subscribe
    public void onPicked(LogisticsEventBean bean) {
        picked = bean;
    }

    @Test
    public void addCarrierThenPickIt() throws Exception {
        logIn();
        final LogisticsActivity list = open(LogisticsActivity.class, new Intent());
        waitUntil(() -> all(list, R.id.logistics_name).size() == 3);
        click(list, R.id.logistics_add_new);
        // The add screen is built from the intent the list started, so it gets whatever extras the
        // list passed.
        final LogisticsAddActivity add = open(LogisticsAddActivity.class, shadowOf(list).getNextStartedActivity());
        ((EditText) add.findViewById(R.id.logistics_edit)).setText("德邦物流");
        click(add, R.id.logistics_add_save);
        // The save asks for confirmation, and yes accepts it before the wait for the add screen to
        // finish.
        yes();
        waitUntil(add::isFinishing);
        assertEquals("test", standIn.store().find("logistics", "logisticsName", "德邦物流").get("userName"));
        waitUntil(() -> all(list, R.id.logistics_name).size() == 4);
        // Registration spans only the tap, and the finally block unregisters even if the tap
        // throws, so this test object stays off the shared default bus afterwards.
        EventBus.getDefault().register(this);
        try {
            // The parent of the fourth name view (index 3), which is the row of the carrier just
            // added, receives the tap.
            tap((View) all(list, R.id.logistics_name).get(3).getParent());
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertEquals("德邦物流", picked.getLogisticsName());
        assertEquals(4, picked.getLogisticsTid());
        assertTrue(list.isFinishing());
    }
}
