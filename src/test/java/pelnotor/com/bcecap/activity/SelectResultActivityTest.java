/*
 * Shows supplier prices for one part and sends a chosen price to the cart. partPrices builds the
 * intent, with the part picked by its HKS code. The taller screen qualifier lets the lists lay out
 * enough rows for all() to find them. The countdown test moves the main looper's clock forward
 * instead of waiting in real time, then checks that the enquiry button comes back and sends again.
 */
package pelnotor.com.bcecap.activity;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.Map;

import pelnotor.com.bcecap.AppCase;
import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.fragment.PeijianFragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** supplier prices of the picked part; a price goes to the cart, "确定" opens the cart screen. */
public class SelectResultActivityTest extends AppCase {

    @Test
    @Config(qualifiers = "+h2000dp")
    public void supplierPriceGoesToCart() throws Exception {
        logIn();
        Intent intent = partPrices("2803010");
        final SelectResultActivity result = open(SelectResultActivity.class, intent);
        // This part has two supplier rows in the seeded data.
        waitUntil(() -> all(result, R.id.result_pj_item_shop_bg).size() == 2);
        tap(all(result, R.id.result_pj_item_shop_bg).get(0));
        // The cart already holds one seeded line, so the new price becomes the second entry, at
        // index 1.
        waitUntil(() -> standIn.store().list("cart").size() == 2);
        Map<String, Object> line = standIn.store().list("cart").get(1);
        assertEquals("前保险杠皮", line.get("pname"));
        assertEquals("朗逸 1.6L 手动 舒适版", line.get("cartype"));
        click(result, R.id.pj_sure);
        assertEquals(SelectShopActivity.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());
        // The same intent is reused with only HKS changed, to a code with no quotes, so the
        // right-hand price list hides.
        final SelectResultActivity unquoted = open(SelectResultActivity.class, intent.putExtra("HKS", "2803030"));
        waitUntil(() -> unquoted.findViewById(R.id.select_result_right_rv).getVisibility() == View.GONE);
    }

    @Test
    @Config(qualifiers = "+h2000dp")
    public void supplierPriceShowsMessageWhenNetworkFails() throws Exception {
        logIn();
        final SelectResultActivity result = open(SelectResultActivity.class, partPrices("2803010"));
        click(result, R.id.result_qps);
        waitUntil(() -> all(result, R.id.result_pj_item_shop).stream().anyMatch(View::isShown));
        standIn.stop();
        tap(all(result, R.id.result_pj_item_shop).stream().filter(View::isShown).findFirst().get());
        waitUntil(() -> "网络连接失败".equals(toast()));
    }

    @Test
    @Config(qualifiers = "+h2000dp")
    public void enquiringAgainAfterTheCountdownSendsAnotherEnquiry() throws Exception {
        logIn();
        final SelectResultActivity result = open(SelectResultActivity.class, partPrices("2803030"));
        View page = null;
        // The enquiry controls live in the PeijianFragment's page; if no such fragment were
        // present, page would stay null and the lookup below would fail.
        for (Fragment f : result.getSupportFragmentManager().getFragments()) {
            if (f instanceof PeijianFragment) page = f.getView();
        }
        final View xunjia = page.findViewById(R.id.btn_xunjia), timeBar = page.findViewById(R.id.timeBar);
        waitUntil(() -> xunjia.getVisibility() == View.VISIBLE);
        int before = standIn.store().list("enquiries").size();
        tap(xunjia);
        waitUntil(() -> xunjia.getVisibility() == View.GONE && timeBar.getVisibility() == View.VISIBLE);
        // Moves the looper's clock forward ten seconds so the countdown ends without any real
        // waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        waitUntil(() -> xunjia.getVisibility() == View.VISIBLE);
        tap(xunjia);
        // Each tap adds one enquiry, so two taps raise the count by exactly two over the starting
        // number.
        waitUntil(() -> standIn.store().list("enquiries").size() == before + 2);
    }

    /** The intent that opens the supplier prices of one part of the Lavida by its HKS code. */
    private static Intent partPrices(String hks) {
        Intent intent = new Intent();
        intent.putExtra("carName", "朗逸 1.6L 手动 舒适版");
        intent.putExtra("brand", "大众");
        intent.putExtra("HKS", hks);
        intent.putExtra("VIN", "LSVAM4187C2184832");
        // The number extra holds the same single code as HKS.
        intent.putExtra("number", new String[]{hks});
        return intent;
    }
}
