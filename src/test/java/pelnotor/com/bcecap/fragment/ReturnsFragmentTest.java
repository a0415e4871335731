/*
 * Covers the returns lists reached from the home screen's orders tab, and the return detail
 * screen, using the return the logged-in user already has in standIn's store.
 * openReturnAndCancelIt cancels that return, then checks both the stored type and a reopened
 * detail screen. The three failure tests stop the server with standIn.stop() before a list loads:
 * by load-more, by tab switch or by refresh. Each expects the network-failure toast. The load-more
 * test then restarts the server on the same port and checks that the page which failed is loaded
 * after all.
 */
package pelnotor.com.bcecap.fragment;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

import pelnotor.com.bcecap.AppCase;
import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.activity.HomeActivity;
import pelnotor.com.bcecap.activity.ReturnDetailNewActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** my returns list, the return's detail, and cancelling it in the stand-in. */
public class ReturnsFragmentTest extends AppCase {

    @Test
    public void openReturnAndCancelIt() throws Exception {
        logIn();
        final ReturnDetailNewActivity detail = openReturn();
        // The intent is kept so the detail can be reopened with the same extras after the activity
        // finishes.
        Intent next = detail.getIntent();
        assertEquals("退货详情", text(detail, R.id.main_title));
        assertEquals("灯壳有裂纹", text(detail, R.id.return_detail_reason));
        click(detail, R.id.return_sure);
        yes();
        waitUntil(detail::isFinishing);
        assertEquals("取消退换货成功", toast());
        // The store's return with tid 1 must now have the cancelled type; the reopened screen
        // below must show the same status.
        assertEquals("已取消", standIn.store().find("returns", "tid", 1).get("type"));
        final ReturnDetailNewActivity cancelled = open(ReturnDetailNewActivity.class, next);
        waitUntil(() -> "已取消".equals(text(cancelled, R.id.return_detail_status)));
    }

    @Test
    public void returnsLoadMoreShowsMessageWhenNetworkFailsAndLaterLoadsTheSkippedPage() throws Exception {
        logIn();
        // Ten copies of the first return give eleven rows: a full first page of ten and one more
        // on the next page.
        addReturns();
        HomeActivity home = openReturnsList();
        final TuiHuoListFragment list = (TuiHuoListFragment) ((ReturnsFragment) home.getSupportFragmentManager()
                .findFragmentByTag("returns")).fragmentList.get(0);
        waitUntil(() -> list.listData.size() == 10);
        RecyclerView rows = list.crv.getRecyclerView();
        // The server is stopped only after the first page is in, so only the load-more request
        // fails.
        standIn.stop();
        rows.scrollBy(0, 100000);
        waitUntil(() -> "网络连接失败".equals(toast()));
        // The restart reuses the old port so the requests the app builds still reach it;
        // addReturns runs again on the new standIn before the retry.
        standIn = server.Server.start(standIn.port());
        addReturns();
        // Scrolling back up and down again starts a new load-more; eleven rows then show that the
        // failed page was asked for again rather than skipped.
        rows.scrollBy(0, -100000);
        rows.scrollBy(0, 100000);
        waitUntil(() -> list.listData.size() == 11);
    }

    @Test
    public void exchangesListShowsMessageWhenNetworkFails() throws Exception {
        logIn();
        HomeActivity home = openReturnsList();
        // The server is stopped before the third tab, the exchanges list, is selected, so that
        // list's first request fails.
        standIn.stop();
        ((TabLayout) home.findViewById(R.id.returns_tab)).getTabAt(2).select();
        waitUntil(() -> "网络连接失败".equals(toast()));
    }

    @Test
    public void refundsListShowsMessageWhenNetworkFails() throws Exception {
        logIn();
        HomeActivity home = openReturnsList();
        // settle() lets the refunds list load while the server is still up, so only the refresh
        // below fails.
        settle();
        TuiKuanListFragment refunds = (TuiKuanListFragment) ((ReturnsFragment) home.getSupportFragmentManager()
                .findFragmentByTag("returns")).fragmentList.get(1);
        standIn.stop();
        // setRefreshing(true) starts a refresh as a pull gesture would, with the server already
        // stopped.
        refunds.crv.setRefreshing(true);
        waitUntil(() -> "网络连接失败".equals(toast()));
    }

    /** Gives the stand-in's user ten more returns than the one of data.json, so the 退货 list has a second page. */
    private static void addReturns() {
        // Relies on the user's return with tid 1; each copy keeps its fields and user but gets the
        // next tid, 2 to 11.
        Map<String, Object> first = standIn.store().find("returns", "tid", 1);
        for (int i = 2; i <= 11; i++) {
            // A new HashMap per copy, so setting tid does not change the original record or the
            // earlier copies.
            Map<String, Object> r = new HashMap<>(first);
            r.put("tid", i);
            standIn.store().insert("returns", null, r);
        }
    }

    /** Opens the orders tab's 退换货 lists, as a user does. */
    private static HomeActivity openReturnsList() throws Exception {
        HomeActivity home = open(HomeActivity.class, new Intent());
        click(home, R.id.main_menu);
        click(home, R.id.menu_returns);
        return home;
    }

    /** Opens the only return of the stand-in's user from the orders tab's 退换货 list, as a user does. */
    public static ReturnDetailNewActivity openReturn() throws Exception {
        final HomeActivity home = openReturnsList();
        waitUntil(() -> all(home, R.id.offerlist_pname).size() == 1);
        assertEquals("左前大灯", text(home, R.id.offerlist_pname));
        // The tap goes to the row, the parent of the part-name view.
        tap((android.view.View) all(home, R.id.offerlist_pname).get(0).getParent());
        final ReturnDetailNewActivity detail = open(ReturnDetailNewActivity.class, shadowOf(home).getNextStartedActivity());
        // The detail is returned only once its status shows 待审核, the pending-review state of an
        // uncancelled return.
        waitUntil(() -> "待审核".equals(text(detail, R.id.return_detail_status)));
        return detail;
    }
}
