/*
 * Tests the insurance enquiry flows against the standIn server. The list is InsuranceXjFragment
 * hosted in a bare FragmentActivity, with search, refresh and paging. On the detail screen the
 * optimal plan or a supplier's plan is chosen and single quotes are added. Failure tests stop the
 * server or delete the enquiry or its replies from the store after the detail loaded. They then
 * check the message and that nothing shows as chosen. Most detail tests start from openDetail's
 * loaded enquiry 104; addEnquiries gives the list a second page.
 */
package pelnotor.com.bcecap.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.refreshview.CustomRefreshView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pelnotor.com.bcecap.AppCase;
import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.fragment.InsuranceXjFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** an insurance enquiry from its list; "优选方案" is chosen and the stand-in keeps the plan. */
public class InsuranceXjActivityTest extends AppCase {

    @Test
    public void choosesTheOptimalPlan() throws Exception {
        logIn();
        FragmentActivity host = openList();
        // The two seeded enquiries show in the list, the first with two suppliers' quotes.
        waitUntil(() -> all(host, R.id.offerlist_status).size() == 2);
        assertEquals("有2家报价", ((TextView) all(host, R.id.offerlist_status).get(0)).getText().toString());
        // Enquiry 103 is already submitted, so choosing a plan on it is refused with a toast.
        InsuranceXjActivity confirmed = open(InsuranceXjActivity.class, new Intent().putExtra("cgorder", 103).putExtra("isCanAdd", false));
        waitUntil(() -> "朗逸 1.6L 手动 舒适版".equals(((TextView) confirmed.findViewById(R.id.offer_brand)).getText().toString()));
        click(confirmed, R.id.good_select_bg);
        assertEquals("该单据已提交，不能更改", toast());
        InsuranceXjActivity screen = open(InsuranceXjActivity.class, new Intent().putExtra("cgorder", 104)
                .putExtra("PnameStr", "前保险杠皮").putExtra("status", "已报价").putExtra("isCanAdd", false));
        waitUntil(() -> "雅阁 2.0L 自动 舒适版".equals(((TextView) screen.findViewById(R.id.offer_brand)).getText().toString()));
        // On 104 the choice asks for confirmation, and the positive button sends it.
        click(screen, R.id.good_select_bg);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> "选择优选方案成功".equals(toast()));
        // The server keeps the chosen plan on the enquiry row; the screen's count must equal the
        // plan's size.
        List<?> plan = (List<?>) standIn.store().find("enquiries", "askListTid", 104).get("plan");
        assertFalse(plan.isEmpty());
        assertEquals(plan.size() + "", ((TextView) screen.findViewById(R.id.now_count)).getText().toString());
    }

    @Test
    public void serviceButtonDoesNothingBeforeTheDetailArrives() throws Exception {
        logIn();
        standIn.stop();
        InsuranceXjActivity screen = open(InsuranceXjActivity.class, new Intent().putExtra("cgorder", 104).putExtra("isCanAdd", false));
        // Dismissing the loading dialog leaves a screen that never got its detail.
        ShadowDialog.getLatestDialog().onBackPressed();
        click(screen, R.id.fab);
        // Alpha still 1 shows the click changed nothing on the window.
        assertEquals(1f, screen.getWindow().getAttributes().alpha, 0f);
    }

    @Test
    public void newSearchAfterLoadMoreStartsAtFirstPage() throws Exception {
        logIn();
        addEnquiries();
        FragmentActivity host = openList();
        RecyclerView rows = host.findViewById(R.id.RecyclerView);
        waitUntil(() -> rows.getAdapter().getItemCount() == 11);
        // Scrolling to the end fires load-more, 11 rows becoming 12; the list is scrolled back up
        // before the search.
        rows.scrollBy(0, 100000);
        waitUntil(() -> rows.getAdapter().getItemCount() == 12);
        rows.scrollBy(0, -100000);
        ((EditText) host.findViewById(R.id.select_search)).setText("雅阁");
        click(host, R.id.select_sure);
        // The loading dialog closing marks the search's answer as handled. settle then lets late
        // loads land, so a stale second page would add a row.
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        settle();
        assertEquals(1, all(host, R.id.offerlist_brand).size());
        assertEquals("雅阁 2.0L 自动 舒适版", text(host, R.id.offerlist_brand));
    }

    @Test
    public void refreshAfterASearchKeepsTheSearch() throws Exception {
        logIn();
        FragmentActivity host = openList();
        waitUntil(() -> all(host, R.id.offerlist_brand).size() == 2);
        ((EditText) host.findViewById(R.id.select_search)).setText("雅阁");
        click(host, R.id.select_sure);
        waitUntil(() -> all(host, R.id.offerlist_brand).size() == 1);
        ((CustomRefreshView) host.findViewById(R.id.gujia_cs)).setRefreshing(true);
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        settle();
        assertEquals(1, all(host, R.id.offerlist_brand).size());
        assertEquals("雅阁 2.0L 自动 舒适版", text(host, R.id.offerlist_brand));
    }

    @Test
    public void listLoadMoreShowsMessageWhenNetworkFailsAndLaterLoadsTheSkippedPage() throws Exception {
        logIn();
        addEnquiries();
        FragmentActivity host = openList();
        RecyclerView rows = host.findViewById(R.id.RecyclerView);
        waitUntil(() -> rows.getAdapter().getItemCount() == 11);
        // The port is kept so the restarted server answers at the address the app already uses.
        int port = standIn.port();
        standIn.stop();
        rows.scrollBy(0, 100000);
        waitForNetworkFailure();
        // The restarted server's store is given the ten copies again so a second page exists.
        standIn = server.Server.start(port);
        addEnquiries();
        // Up then down fires load-more again; reaching 12 shows the page that failed is asked for
        // again, not skipped.
        rows.scrollBy(0, -100000);
        rows.scrollBy(0, 100000);
        waitUntil(() -> rows.getAdapter().getItemCount() == 12);
    }

    @Test
    public void listShowsMessageWhenNetworkFails() throws Exception {
        logIn();
        standIn.stop();
        FragmentActivity host = openList();
        waitForNetworkFailure();
    }

    @Test
    public void detailShowsMessageWhenNetworkFails() throws Exception {
        logIn();
        standIn.stop();
        open(InsuranceXjActivity.class, new Intent().putExtra("cgorder", 104).putExtra("isCanAdd", false));
        waitForNetworkFailure();
    }

    @Test
    public void detailOfAWithdrawnEnquiryShowsTheServersMessage() throws Exception {
        logIn();
        // With 104 deleted, the detail request must end in the server's not-found message.
        standIn.store().delete("enquiries", "askListTid", 104);
        open(InsuranceXjActivity.class, new Intent().putExtra("cgorder", 104).putExtra("isCanAdd", false));
        waitForMessage("询价单不存在");
    }

    @Test
    public void optimalPlanShowsMessageWhenNetworkFails() throws Exception {
        logIn();
        InsuranceXjActivity screen = openDetail();
        standIn.stop();
        click(screen, R.id.good_select_bg);
        yes();
        waitForNetworkFailure();
        // After the failure the optimal plan must still look unticked.
        assertPlanNotChosen(screen);
    }

    @Test
    public void optimalPlanRefusedByTheServerIsNotShownAsChosen() throws Exception {
        logIn();
        InsuranceXjActivity screen = openDetail();
        // Deleting 104's replies makes the server refuse the plan with its message.
        standIn.store().delete("replies", "askListTid", 104);
        click(screen, R.id.good_select_bg);
        yes();
        waitForMessage("报价不存在");
        assertPlanNotChosen(screen);
    }

    @Test
    public void supplierPlanShowsMessageWhenNetworkFails() throws Exception {
        logIn();
        InsuranceXjActivity screen = openDetail();
        standIn.stop();
        click(screen, R.id.select_pp_bg);
        waitForNetworkFailure();
        // The supplier-plan label must keep its unselected colour after the failure.
        assertEquals(Color.parseColor("#67717D"), ((TextView) screen.findViewById(R.id.tv_select_pp_1)).getCurrentTextColor());
    }

    @Test
    public void supplierPlanRefusedByTheServerIsNotShownAsChosen() throws Exception {
        logIn();
        InsuranceXjActivity screen = openDetail();
        standIn.store().delete("replies", "askListTid", 104);
        click(screen, R.id.select_pp_bg);
        waitForMessage("报价不存在");
        assertEquals(Color.parseColor("#67717D"), ((TextView) screen.findViewById(R.id.tv_select_pp_1)).getCurrentTextColor());
    }

    @Test
    public void quoteShowsMessageWhenNetworkFails() throws Exception {
        logIn();
        InsuranceXjActivity screen = openDetail();
        // At least one quote row must be shown before the server stops, so there is a row to tap.
        waitUntil(() -> !all(screen, R.id.item_pj_yc_bg).isEmpty());
        standIn.stop();
        tap(all(screen, R.id.item_pj_yc_bg).get(0));
        waitForNetworkFailure();
    }

    @Test
    public void aQuoteAddedAfterReopeningTheEnquiryIsConfirmedOnce() throws Exception {
        logIn();
        // Built by hand rather than with open, so it can be taken through pause, stop and destroy.
        ActivityController<InsuranceXjActivity> first = Robolectric.buildActivity(InsuranceXjActivity.class,
                new Intent().putExtra("cgorder", 104).putExtra("isCanAdd", false)).setup();
        waitUntil(() -> !all(first.get(), R.id.item_pj_yc_bg).isEmpty());
        first.pause().stop().destroy();
        // screens other tests left open still listen, so the closed one is checked itself, not by counting toasts
        assertFalse(EventBus.getDefault().isRegistered(first.get().qpsNewFragment));
        // A second screen on the same enquiry; its one tap must be confirmed once.
        InsuranceXjActivity screen = openDetail();
        waitUntil(() -> !all(screen, R.id.item_pj_yc_bg).isEmpty());
        tap(all(screen, R.id.item_pj_yc_bg).get(0));
        waitUntil(() -> "添加到保险单成功".equals(toast()));
    }

    @Test
    public void withdrawnQuotesCloseTheLoadingDialog() throws Exception {
        logIn();
        InsuranceXjActivity screen = openDetail();
        waitUntil(() -> !all(screen, R.id.item_pj_yc_bg).isEmpty());
        // Deleting the replies after the rows show makes the tapped quote invalid; both the toast
        // and the dialog closing are required.
        standIn.store().delete("replies", "askListTid", 104);
        tap(all(screen, R.id.item_pj_yc_bg).get(0));
        waitUntil(() -> "无效的请求".equals(toast()) && !ShadowDialog.getLatestDialog().isShowing());
        // The screen must still answer afterwards: the supplier-plan request gets the server's
        // not-found message.
        click(screen, R.id.select_pp_bg);
        waitForMessage("报价不存在");
    }

    /** Opens the quoted insurance enquiry 104 and waits for its detail. */
    private static InsuranceXjActivity openDetail() throws Exception {
        InsuranceXjActivity screen = open(InsuranceXjActivity.class, new Intent().putExtra("cgorder", 104).putExtra("isCanAdd", false));
        waitUntil(() -> "雅阁 2.0L 自动 舒适版".equals(((TextView) screen.findViewById(R.id.offer_brand)).getText().toString()));
        return screen;
    }

    /** The optimal plan shows unticked, in the look the screen gives it when a supplier's plan replaces it. */
    private static void assertPlanNotChosen(InsuranceXjActivity screen) {
        // The colour and the check_off icon are checked together, so neither the label nor the
        // icon may show the plan as chosen.
        assertEquals(Color.parseColor("#2E2E2E"), ((TextView) screen.findViewById(R.id.tv_good_select)).getCurrentTextColor());
        assertEquals(R.mipmap.check_off, shadowOf(((ImageView) screen.findViewById(R.id.iv_good_select)).getDrawable()).getCreatedFromResId());
    }

    /** Gives the stand-in's user ten more insurance enquiries, copies of 103, so the list has a second page. */
    private static void addEnquiries() {
        Map<String, Object> first = standIn.store().find("enquiries", "askListTid", 103);
        // Copies 1 to 10 get ids 901 to 910 in both id fields and their own order numbers, so each
        // is its own row.
        for (int i = 1; i <= 10; i++) {
            Map<String, Object> e = new HashMap<>(first);
            e.put("askListTid", 900 + i);
            e.put("helpMeSearchTid", 900 + i);
            e.put("orderNo", "XJ202406" + (10 + i) + "001");
            standIn.store().insert("enquiries", null, e);
        }
    }

    /** Shows the insurance enquiry list, a fragment, in a plain host activity. */
    private static FragmentActivity openList() {
        // Set up with no intent; commitNow attaches the fragment at once, so its views can be
        // found on return.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new InsuranceXjFragment()).commitNow();
        return host;
    }
}
