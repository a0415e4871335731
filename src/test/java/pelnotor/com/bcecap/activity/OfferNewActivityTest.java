/*
 * Tests the parts-list screens OfferNewActivity, OfferNewSureActivity and PurchaseActivity for
 * estimate 1. The main test saves the list and keeps the Intent it started for
 * OfferNewSureActivity. It launches the enquiry from PurchaseActivity, and only then opens the
 * confirmed list, whose "询价单" button must start PurchaseActivity with the order number stored for
 * bjdid 1. The second test stops standIn and expects the confirmed list's failure handling. shown
 * checks the VIN field, and nextOf skips started Intents until one targets the wanted class.
 */
package pelnotor.com.bcecap.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;

import pelnotor.com.bcecap.AppCase;
import pelnotor.com.bcecap.R;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** save the parts list, launch its enquiry, then the confirmed list's "询价单" opens the enquiry with its order. */
public class OfferNewActivityTest extends AppCase {

    @Test
    public void savesListAndLaunchesEnquiry() throws Exception {
        logIn();
        OfferNewActivity list = open(OfferNewActivity.class, new Intent().putExtra("BJDID", "1"));
        waitUntil(() -> shown(list, "LSVAM4187C2184832"));
        click(list, R.id.offer_save);
        waitUntil(() -> "保存配件清单成功".equals(toast()));
        // Taken now but opened only after the enquiry exists, so the confirmed list loads with an
        // order.
        Intent sureIntent = nextOf(list, OfferNewSureActivity.class);
        PurchaseActivity purchase = open(PurchaseActivity.class, new Intent().putExtra("BJDID", "1"));
        waitUntil(() -> shown(purchase, "LSVAM4187C2184832"));
        click(purchase, R.id.xunjia_new_sure);
        waitUntil(() -> "发起询价成功".equals(toast()));
        // The stored order is a number, turned into the string form the cgorder extra is compared
        // with.
        String order = String.valueOf(((Number) standIn.store().find("purchaseOrders", "bjdid", 1).get("order")).longValue());
        OfferNewSureActivity sure = open(OfferNewSureActivity.class, sureIntent);
        waitUntil(() -> "询价单".equals(((TextView) sure.findViewById(R.id.offer_bj)).getText().toString()));
        click(sure, R.id.offer_bj);
        Intent enquiry = nextOf(sure, PurchaseActivity.class);
        assertEquals("1", enquiry.getStringExtra("BJDID"));
        assertEquals(order, enquiry.getStringExtra("cgorder"));
    }

    @Test
    public void confirmedListShowsMessageWhenNetworkFails() throws Exception {
        logIn();
        standIn.stop();
        open(OfferNewSureActivity.class, new Intent().putExtra("BJDID", "1"));
        waitForNetworkFailure();
    }

    private static boolean shown(Activity a, String vin) {
        return vin.equals(((TextView) a.findViewById(R.id.offer_vin)).getText().toString());
    }

    private static Intent nextOf(Activity a, Class<?> cls) {
        Intent next;
        // Gives null if the started Intents run out before one matches.
        do {
            next = shadowOf(a).getNextStartedActivity();
        } while (next != null && !next.getComponent().getClassName().equals(cls.getName()));
        return next;
    }
}
