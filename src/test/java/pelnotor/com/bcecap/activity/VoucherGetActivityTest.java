package pelnotor.com.bcecap.activity;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;

import pelnotor.com.bcecap.AppCase;
import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.bean.VoucherEventBean;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J24: choose a coupon for an order amount; my coupons opens from the mine tab with its three tabs. */
public class VoucherGetActivityTest extends AppCase {

    VoucherEventBean chosen;

    @Subscribe
    public void onChosen(VoucherEventBean bean) {
        chosen = bean;
    }

    @Test
    public void chooseCouponMarksItUsedAndReturnsIt() throws Exception {
        logIn();
        Intent intent = new Intent();
        intent.putExtra("price", 1100.0);
        intent.putExtra("voucherID", 0);
        final VoucherGetActivity get = open(VoucherGetActivity.class, intent);
        waitUntil(() -> all(get, R.id.voucher_img).size() == 2);
        assertEquals(View.INVISIBLE, all(get, R.id.voucher_img).get(1).getVisibility());
        tap(all(get, R.id.voucher_img).get(0));
        EventBus.getDefault().register(this);
        try {
            click(get, R.id.voucher_sure);
            waitUntil(() -> chosen != null);
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertEquals(1, chosen.getVoucherId());
        assertEquals(50.0, chosen.getCouponAmount(), 0);
        assertEquals(1L, ((Number) standIn.store().find("coupons", "couponUserTid", 1).get("used")).longValue());

        HomeActivity home = open(HomeActivity.class, new Intent());
        click(home, R.id.main_mine);
        click(home, R.id.mine_voucher);
        MineVoucherActivity mine = open(MineVoucherActivity.class, shadowOf(home).getNextStartedActivity());
        TabLayout tabs = mine.findViewById(R.id.inmenu_tab);
        assertEquals("已过期", tabs.getTabAt(2).getText().toString());
    }
}
