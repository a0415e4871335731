/*
 * Exercises the purchase-order screens against records put straight into standIn's store.
 * addsQuoteToCart seeds a purchase order and adds the first quote to the cart, checking that the
 * user's cart grows by one row. It then moves on to XunjiaNewActivity, attaches a photo and
 * submits, and checks that the stored image carries an OE code.
 * orderWithoutPartsClosesTheLoadingDialog checks that a quotation sheet with no parts still ends
 * its loading dialog. newSearchAfterLoadMoreStartsAtFirstPage loads two pages of twelve orders,
 * then searches, and expects a fresh first page of ten.
 */
package pelnotor.com.bcecap.fragment;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import pelnotor.com.bcecap.AppCase;
import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.activity.PurchaseActivity;
import pelnotor.com.bcecap.activity.XunjiaNewActivity;
import pelnotor.com.bcecap.activity.PurchaseListActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** a purchase order's quotes by supplier; "+" on an original-factory price puts it in the cart of the stand-in. */
public class QpsNewFragmentTest extends AppCase {

    /**
     * The tall screen gives the quote list room to bind its first row.
     */
    @Test
    @Config(qualifiers = "+h1200dp")
    public void addsQuoteToCart() throws Exception {
        logIn();
        Map<String, Object> order = new HashMap<>();
        // A long here; the list screen shows it as text after its label, which the wait below
        // compares.
        order.put("order", 20240001001L);
        order.put("bjdid", 1);
        order.put("username", "test");
        order.put("ispurchase", 0);
        // Seconds, the unit of Api's epoch(). Api's AskListNew_Detail sets isaddcart only while
        // fewer than seven days have passed since ttime, so a current value keeps the order inside
        // that window.
        order.put("ttime", System.currentTimeMillis() / 1000);
        standIn.store().insert("purchaseOrders", null, order);
        PurchaseListActivity list = open(PurchaseListActivity.class, new Intent());
        waitUntil(() -> "询价单号: 20240001001".equals(text(list, R.id.offerlist_menu)));
        // BJDID 1 matches the bjdid of the seeded order, so the screen and the order refer to the
        // same quotation sheet.
        PurchaseActivity screen = open(PurchaseActivity.class, new Intent().putExtra("BJDID", "1")
                .putExtra("PnameStr", "前保险杠皮").putExtra("coty", 3).putExtra("cgorder", "20240001001"));
        waitUntil(() -> screen.findViewById(R.id.qps_right_rv) != null);
        RecyclerView quotes = screen.findViewById(R.id.qps_right_rv);
        waitUntil(() -> quotes.findViewHolderForAdapterPosition(0) != null);
        // Counted before the tap because the user may already have cart rows; the assertion checks
        // growth by one, not an absolute count.
        int before = standIn.store().where("cart", "username", "test").size();
        tap(quotes.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_qps_yc_add));
        waitUntil(() -> "添加成功".equals(toast()));
        assertEquals(before + 1, standIn.store().where("cart", "username", "test").size());

        // XunjiaNewActivity is opened with the very intent PurchaseActivity started, so it gets
        // the same extras the app would pass.
        click(screen, R.id.main_right);
        XunjiaNewActivity again = open(XunjiaNewActivity.class, shadowOf(screen).getNextStartedActivity());
        waitUntil(() -> "前保险杠皮".equals(text(again, R.id.xunjia_new_name)) && all(again, R.id.show_img).size() == 1);
        tap(all(again, R.id.show_img).get(0));
        File photo = photo("part");
        pick(photo);
        click(again, R.id.xunjia_new_sure);
        waitUntil(() -> "发起询价成功".equals(toast()) && again.isFinishing());
        // The image is looked up by orderid, the purchase order number, and must carry the part's
        // OE code.
        assertEquals("18D807221GRU", standIn.store().find("images", "orderid", "20240001001").get("oecode"));
    }

    @Test
    public void orderWithoutPartsClosesTheLoadingDialog() throws Exception {
        logIn();
        Map<String, Object> bjd = new HashMap<>();
        bjd.put("tid", 9001);
        // The empty parts list is the case under test: the screen must still dismiss its loading
        // dialog when there is nothing to show.
        bjd.put("parts", new ArrayList<Object>());
        standIn.store().insert("bjds", null, bjd);
        Map<String, Object> order = new HashMap<>();
        order.put("order", 20240009001L);
        order.put("bjdid", 9001);
        order.put("username", "test");
        standIn.store().insert("purchaseOrders", null, order);
        XunjiaNewActivity screen = open(XunjiaNewActivity.class, new Intent().putExtra("order", "20240009001"));
        // getLatestDialog is the last dialog Robolectric saw shown, here the loading dialog, so
        // this waits for it to be dismissed.
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("", text(screen, R.id.xunjia_new_num));
    }

    @Test
    public void newSearchAfterLoadMoreStartsAtFirstPage() throws Exception {
        logIn();
        // Twelve orders: the waits below expect ten on the first page and the last two only after
        // a load-more.
        for (int i = 1; i <= 12; i++) {
            Map<String, Object> order = new HashMap<>();
            order.put("order", 20240001000L + i);
            order.put("bjdid", 1);
            order.put("username", "test");
            order.put("ispurchase", 0);
            order.put("ttime", System.currentTimeMillis() / 1000);
            standIn.store().insert("purchaseOrders", null, order);
        }
        PurchaseListActivity list = open(PurchaseListActivity.class, new Intent());
        WaitPurchaseFragment wait = null;
        for (Fragment f : list.getSupportFragmentManager().getFragments())
            if (f instanceof WaitPurchaseFragment) wait = (WaitPurchaseFragment) f;
        final WaitPurchaseFragment fragment = wait;
        waitUntil(() -> fragment.listData.size() == 10);
        // Scrolling far past the end makes the list ask for its next page.
        fragment.crv.getRecyclerView().scrollBy(0, 100000);
        waitUntil(() -> fragment.listData.size() == 12);
        // The term matches all twelve order numbers, so a search from the first page returns a
        // full page of ten; any other size means it did not start there.
        fragment.etSearch.setText("2024");
        tap(fragment.SearchSure);
        // Any size other than twelve shows the search answer has arrived; settle() then lets
        // pending work finish before the exact size is checked.
        waitUntil(() -> fragment.listData.size() != 12);
        settle();
        assertEquals(10, fragment.listData.size());
        // The first row must be the first order inserted, another sign that page one was loaded.
        assertEquals("20240001001", fragment.listData.get(0).getNo());
    }
}
