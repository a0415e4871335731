/*
 * Tests OfferActivity, the estimate built from the parts numbers in its Intent, along with
 * GongshiActivity for labour, SelectActivity for picking parts, OfferListActivity and
 * OfferSureActivity. The main test adds labour, edits its amount, fills in the customer, saves,
 * and follows a list row to the detail Intent. Other tests check that an amount of only "." counts
 * as zero, that a count change shows only after the main looper runs, and that a row keeps its own
 * price after the row above is deleted. Two more cover the detail screen for a missing estimate
 * and for 4S prices. openFrontBumperEstimate and saveFirstLabour are the shared setup.
 */
package pelnotor.com.bcecap.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.Map;

import pelnotor.com.bcecap.AppCase;
import pelnotor.com.bcecap.R;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** the parts picked in SelectActivity make an estimate; saving it opens the estimate list, whose row opens its detail. */
public class OfferActivityTest extends AppCase {

    /**
     * The 2000dp-tall screen gives the estimate's lists room to lay out their rows, so the rows
     * can be looked up.
     */
    @Test
    @Config(qualifiers = "+h2000dp")
    public void saveEstimateThenOpenItFromTheList() throws Exception {
        logIn();
        Intent intent = new Intent();
        intent.putExtra("carName", "朗逸 1.6L 手动 舒适版");
        intent.putExtra("brand", "大众");
        intent.putExtra("number", new String[]{"2803010"});
        intent.putExtra("name", new String[]{"前杠"});
        intent.putExtra("VIN", "LSVAM4187C2184832");
        intent.putExtra("carNumber", "粤A88888");
        intent.putExtra("carage", "2");
        final OfferActivity offer = open(OfferActivity.class, intent);
        // 前保险杠皮 is the name loaded for number 2803010, so seeing it means the parts have arrived.
        waitUntil(() -> "前保险杠皮".equals(text(offer, R.id.offer_item_pname)));
        final GongshiActivity gs = saveFirstLabour(offer);
        waitUntil(gs::isFinishing);
        assertEquals("保存工时成功", toast());
        // 80.00 is the price of the first labour item, stored as "80" as checked below.
        waitUntil(() -> "80.00".equals(text(offer, R.id.judge_gs_item_tmoney)));
        ((EditText) all(offer, R.id.judge_gs_item_tmoney).get(0)).setText("120");
        // Read before saving, while the stored labour is still 80 and the 120 typed above exists
        // only on screen.
        final String bjdId = offer.BJDid;
        List<?> labour = (List<?>) standIn.store().find("bjds", "tid", bjdId).get("gs");
        assertEquals("拆装前保险杠", ((Map<?, ?>) labour.get(0)).get("wxxm"));
        assertEquals("80", ((Map<?, ?>) labour.get(0)).get("price"));
        ((EditText) offer.findViewById(R.id.offer_phone)).setText("13900001111");
        ((EditText) offer.findViewById(R.id.offer_name)).setText("李先生");
        click(offer, R.id.offer_save);
        waitUntil(() -> "保存报价单成功".equals(toast()));
        waitUntil(() -> "120.00".equals(text(offer, R.id.judge_gs_item_tmoney)));
        // Looked up by plate number, which finds the record the save wrote, holding one part.
        Map<String, Object> bjd = standIn.store().find("bjds", "cph", "粤A88888");
        assertEquals("13900001111", bjd.get("tel"));
        assertEquals("李先生", bjd.get("cname"));
        assertEquals(1, ((List<?>) bjd.get("parts")).size());
        final OfferListActivity list = open(OfferListActivity.class, shadowOf(offer).getNextStartedActivity());
        // Two rows: the estimate just saved and one already in the store.
        waitUntil(() -> all(list, R.id.offerlist_bg).size() == 2);
        // The parent of offerlist_bg is tapped, so the click lands on the list row itself.
        tap((android.view.View) all(list, R.id.offerlist_bg).get(0).getParent());
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(OfferSureActivity.class.getName(), next.getComponent().getClassName());
        // The detail Intent must carry the saved record's tid as BJDID. The fallback 0 would not
        // match it.
        assertEquals(((Number) bjd.get("tid")).intValue(), next.getIntExtra("BJDID", 0));
    }

    @Test
    public void deletingAPickedPartRemovesIt() throws Exception {
        logIn();
        final SelectActivity select = open(SelectActivity.class, new Intent().putExtra("carInfo", "朗逸 1.6L 手动 舒适版"));
        click(select, R.id.select_yd_bg);
        click(select, R.id.select_yd_bg);
        ((EditText) select.findViewById(R.id.select_search)).setText("前杠");
        final RecyclerView found = select.findViewById(R.id.swipe_target);
        waitUntil(() -> found.getAdapter().getItemCount() == 1);
        // Tapping the single search result adds it to the picked list read below.
        tap(found.findViewHolderForAdapterPosition(0).itemView);
        final ListView picked = select.findViewById(R.id.select_peijian_list);
        assertEquals(1, picked.getAdapter().getCount());
        // left_del removes the picked part, leaving the list with 0 entries.
        click(select, R.id.left_del);
        assertEquals(0, picked.getAdapter().getCount());
    }

    @Test
    @Config(qualifiers = "+h2000dp")
    public void labourAmountOfOnlyAPointCountsAsZero() throws Exception {
        final OfferActivity offer = openFrontBumperEstimate();
        saveFirstLabour(offer);
        waitUntil(() -> "80.00".equals(text(offer, R.id.judge_gs_item_tmoney)));
        ((EditText) all(offer, R.id.judge_gs_item_tmoney).get(0)).setText(".");
        // A labour amount of only "." is read as 0, so the total offer_gsprice shows 0.00.
        assertEquals("0.00", text(offer, R.id.offer_gsprice));
    }

    @Test
    @Config(qualifiers = "+h2000dp")
    public void partPriceOfOnlyAPointCountsAsZero() throws Exception {
        final OfferActivity offer = openFrontBumperEstimate();
        ((EditText) offer.findViewById(R.id.offer_item_price)).setText("120");
        // The parts total uses one decimal, so 120 shows as 120.0, unlike the two-decimal labour
        // total.
        assertEquals("120.0", text(offer, R.id.offer_pj_price));
        ((EditText) offer.findViewById(R.id.offer_item_price)).setText(".");
        // A price of only "." counts as 0, so the total drops to 0.0.
        assertEquals("0.0", text(offer, R.id.offer_pj_price));
    }

    @Test
    @Config(qualifiers = "+h2000dp")
    public void partCountChangesWhenTheScreenTakesTheAnswer() throws Exception {
        final OfferActivity offer = openFrontBumperEstimate();
        // Holds the stored part, so the loop below can watch its count change once the add request
        // reaches the store.
        final Map<String, Object> part = (Map<String, Object>) ((List<?>) standIn.store().find("bjds", "tid", offer.BJDid).get("parts")).get(0);
        click(offer, R.id.offer_item_add);
        // the answer arrives on okhttp's thread: the list the screen shows stays as it is until the main looper runs
        for (int i = 0; i < 1000 && !"2".equals(String.valueOf(part.get("count"))); i++) {
            // Up to 1000 sleeps of 20 ms, about 20 seconds in all, until the store shows count 2.
            Thread.sleep(20);
        }
        // A further 300 ms lets the answer finish on its own thread while the main looper has not
        // run.
        Thread.sleep(300);
        // Still 1 after the sleeps, since nothing has run the main looper yet. The wait below then
        // lets the screen take the answer.
        assertEquals(1, offer.pjData.get(0).getCount());
        waitUntil(() -> "2".equals(text(offer, R.id.offer_item_num)));
        assertEquals(2, offer.pjData.get(0).getCount());
    }

    @Test
    @Config(qualifiers = "+h2000dp")
    public void aPartsRowShowsItsOwnPriceAfterTheRowAboveIsDeleted() throws Exception {
        logIn();
        Intent intent = new Intent().putExtra("carName", "朗逸 1.6L 手动 舒适版");
        // Two parts. Row 0 is priced 120 and then deleted, so the remaining row must not inherit
        // that 120.
        final OfferActivity offer = open(OfferActivity.class, intent.putExtra("number", new String[]{"2803010", "2803030"}));
        waitUntil(() -> all(offer, R.id.offer_item_pname).size() == 2);
        ((EditText) all(offer, R.id.offer_item_price).get(0)).setText("120");
        tap(all(offer, R.id.offer_item_del_img).get(0));
        // Confirms the delete dialog.
        yes();
        waitUntil(() -> all(offer, R.id.offer_item_pname).size() == 1);
        assertEquals("前保险杠支架", text(offer, R.id.offer_item_pname));
        // 160.0 is 前保险杠支架's own price, not the 120 typed into the deleted row.
        assertEquals("160.0", text(offer, R.id.offer_item_price));
    }

    @Test
    public void missingEstimateDetailShowsMessageAndClosesTheDialog() throws Exception {
        logIn();
        // 999 is an estimate id with no record in the store.
        open(OfferSureActivity.class, new Intent().putExtra("BJDID", 999));
        waitForMessage("报价单不存在");
    }

    @Test
    public void anEstimateAt4sPricesShowsThe4sPriceOfItsParts() throws Exception {
        logIn();
        ((Map<String, Object>) ((List<?>) standIn.store().find("bjds", "tid", 1).get("parts")).get(0)).put("cljg", 1000);
        final OfferSureActivity sure = open(OfferSureActivity.class, new Intent().putExtra("BJDID", 1));
        waitUntil(() -> "前保险杠皮".equals(text(sure, R.id.offer_item_pname)));
        assertEquals("1280.00", text(sure, R.id.offer_item_price)); // the estimate's type is 1
    }

    /** Logs in and opens an estimate of the front bumper, waiting for its part row. */
    private static OfferActivity openFrontBumperEstimate() throws Exception {
        logIn();
        Intent intent = new Intent();
        intent.putExtra("carName", "朗逸 1.6L 手动 舒适版");
        intent.putExtra("number", new String[]{"2803010"});
        intent.putExtra("name", new String[]{"前杠"});
        final OfferActivity offer = open(OfferActivity.class, intent);
        waitUntil(() -> "前保险杠皮".equals(text(offer, R.id.offer_item_pname)));
        return offer;
    }

    /**
     * Opens GongshiActivity from the estimate, waits for its two labour items, picks the first and
     * saves. The caller waits for the outcome.
     */
    private static GongshiActivity saveFirstLabour(OfferActivity offer) throws Exception {
        click(offer, R.id.offer_gs);
        final GongshiActivity gs = open(GongshiActivity.class, shadowOf(offer).getNextStartedActivity());
        final ListView items = gs.findViewById(R.id.gs_right);
        waitUntil(() -> items.getAdapter().getCount() == 2);
        // performItemClick needs a row view, so one is made from the adapter for position 0.
        items.performItemClick(items.getAdapter().getView(0, null, items), 0, 0);
        click(gs, R.id.gs_save);
        return gs;
    }
}
