package pelnotor.com.bcecap.activity;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import pelnotor.com.bcecap.AppCase;
import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.bean.VoucherEventBean;
import pelnotor.com.bcecap.fragment.VoucherExpiredFragment;
import pelnotor.com.bcecap.fragment.VoucherNousedFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** choose a coupon for an order amount; my coupons opens from the mine tab with its three tabs. */
public class VoucherGetActivityTest extends AppCase {

    /**
     * Filled in by onChosen when the choice is posted; the test polls it with waitUntil.
     */
    VoucherEventBean chosen;

    @Subscribe
    public void onChosen(VoucherEventBean bean) {
        chosen = bean;
    }

    @Test
    public void chooseCouponMarksItUsedAndReturnsIt() throws Exception {
        final VoucherGetActivity get = chooseFirst();
        // After the first coupon is ticked, the second one's tick mark is hidden, so only one
        // coupon can be chosen.
        assertEquals(View.INVISIBLE, all(get, R.id.voucher_img).get(1).getVisibility());
        // Registered only around the confirm, and unregistered in finally, so a failed wait
        // doesn't leave this instance subscribed for later tests.
        EventBus.getDefault().register(this);
        try {
            click(get, R.id.voucher_sure);
            waitUntil(() -> chosen != null);
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertEquals(1, chosen.getVoucherId());
        assertEquals(50.0, chosen.getCouponAmount(), 0);
        // The stored used flag is read as a Number, since the store may hold it as any numeric
        // type.
        assertEquals(1L, ((Number) standIn.store().find("coupons", "couponUserTid", 1).get("used")).longValue());

        HomeActivity home = open(HomeActivity.class, new Intent());
        click(home, R.id.main_mine);
        click(home, R.id.mine_voucher);
        MineVoucherActivity mine = open(MineVoucherActivity.class, shadowOf(home).getNextStartedActivity());
        TabLayout tabs = mine.findViewById(R.id.inmenu_tab);
        assertEquals("已过期", tabs.getTabAt(2).getText().toString());
        // The unused tab loads on its own and lists only 满2000减200 once its answer is in.
        waitUntil(() -> names(mine, VoucherNousedFragment.class).equals("[满2000减200]"));
        tabs.getTabAt(2).select();
        waitUntil(() -> names(mine, VoucherExpiredFragment.class).equals("[新人券]"));
        // With the table emptied, a fresh screen must show its empty view, which names() reports
        // as "[]".
        standIn.store().list("coupons").clear();
        MineVoucherActivity none = open(MineVoucherActivity.class, new Intent());
        waitUntil(() -> names(none, VoucherNousedFragment.class).equals("[]"));
    }

    @Test
    public void couponListShowsMessageWhenNetworkFails() throws Exception {
        VoucherGetActivity get = chooseFirst();
        SmartRefreshLayout srl = get.findViewById(R.id.voucher_srl);
        standIn.stop();
        srl.autoRefresh();
        waitUntil(() -> "网络连接失败".equals(toast()));
        // The refresh must end after the failure instead of staying open.
        assertFalse(srl.getState().isOpening);
    }

    @Test
    public void refreshingAfterTheCouponsAreGoneEmptiesTheList() throws Exception {
        VoucherGetActivity get = chooseFirst();
        standIn.store().list("coupons").clear();
        ((SmartRefreshLayout) get.findViewById(R.id.voucher_srl)).autoRefresh();
        waitUntil(() -> all(get, R.id.voucher_img).isEmpty());
    }

    @Test
    public void savingCouponShowsMessageWhenNetworkFails() throws Exception {
        VoucherGetActivity get = chooseFirst();
        standIn.stop();
        click(get, R.id.voucher_sure);
        waitForNetworkFailure();
    }

    @Test
    public void savingACouponTheServerNoLongerHasShowsItsMessageAndClosesTheDialog() throws Exception {
        VoucherGetActivity get = chooseFirst();
        // Removing the ticked coupon from the store makes the save answer with the server's
        // message.
        standIn.store().delete("coupons", "couponUserTid", 1);
        click(get, R.id.voucher_sure);
        waitForMessage("优惠券不存在");
    }

    @Test
    public void untickingTheCouponAfterAFailedSaveConfirmsWithoutIt() throws Exception {
        VoucherGetActivity get = chooseFirst();
        int port = standIn.port();
        standIn.stop();
        click(get, R.id.voucher_sure);
        waitForNetworkFailure();
        standIn = server.Server.start(port);
        // Unticking the coupon means the confirm has nothing to save, so the screen finishes and
        // the coupon stays unused at 0.
        tap(all(get, R.id.voucher_img).get(0));
        click(get, R.id.voucher_sure);
        settle();
        assertTrue(get.isFinishing());
        assertEquals(0L, ((Number) standIn.store().find("coupons", "couponUserTid", 1).get("used")).longValue());
    }

    /** Opens the coupon choice for an 1100 order and ticks its first coupon (满500减50). */
    private static VoucherGetActivity chooseFirst() throws Exception {
        logIn();
        Intent intent = new Intent();
        intent.putExtra("price", 1100.0);
        intent.putExtra("voucherID", 0);
        final VoucherGetActivity get = open(VoucherGetActivity.class, intent);
        waitUntil(() -> all(get, R.id.voucher_img).size() == 2);
        tap(all(get, R.id.voucher_img).get(0));
        return get;
    }

    /** The coupon names that the tab of this class lists, once it has its answer. */
    private static String names(MineVoucherActivity mine, Class<?> tab) {
        for (Fragment f : mine.getSupportFragmentManager().getFragments()) {
            if (f.getClass() == tab && f.getView() != null) {
                List<String> out = new ArrayList<>();
                for (View v : all(f.getView(), R.id.voucher_name)) out.add(((TextView) v).getText().toString());
                // A tab showing neither rows nor its empty view has no answer yet, so "" is
                // returned and the caller keeps waiting; an empty tab with its empty view shown
                // gives "[]".
                return out.isEmpty() && f.getView().findViewById(R.id.voucher_null).getVisibility() != View.VISIBLE ? "" : out.toString();
            }
        }
        // Returned when the tab's fragment has no view yet, which keeps callers polling.
        return "";
    }
}
