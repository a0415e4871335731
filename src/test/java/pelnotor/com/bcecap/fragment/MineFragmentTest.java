/*
 * Opens HomeActivity from the intent that the login step starts, switches to the mine tab and
 * checks the profile fields it loads. It then clicks each entry in turn and compares the started
 * activity with the screens array. ids and screens are parallel arrays: index i of one pairs with
 * index i of the other. They must keep the same length and order.
 */
package pelnotor.com.bcecap.fragment;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Test;

import pelnotor.com.bcecap.AppCase;
import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.activity.HomeActivity;
import pelnotor.com.bcecap.activity.MarketYZActivity;
import pelnotor.com.bcecap.activity.MineMarketActivity;
import pelnotor.com.bcecap.activity.MineMsgActivity;
import pelnotor.com.bcecap.activity.MineVoucherActivity;
import pelnotor.com.bcecap.activity.MyAddrActivity;
import pelnotor.com.bcecap.activity.OnAccountActivity;
import pelnotor.com.bcecap.activity.ZpzzActivity;
import pelnotor.com.bcecap.activity.ZpzzFinishActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The mine tab: the profile it shows, and each entry opens the screen its id names. */
public class MineFragmentTest extends AppCase {

    @Test
    public void entriesOpenTheirScreens() throws Exception {
        // shadowOf(logIn()) reads the intent started by the activity that logIn() returns, and
        // that intent opens home.
        final HomeActivity home = open(HomeActivity.class, shadowOf(logIn()).getNextStartedActivity());
        click(home, R.id.main_mine);
        // The name appearing is the sign that profile data has arrived. The two fields after it
        // are read without waiting.
        waitUntil(() -> "张师傅".equals(((TextView) home.findViewById(R.id.mine_name)).getText().toString()));
        assertEquals("已认证", ((TextView) home.findViewById(R.id.mine_rz)).getText().toString());
        assertEquals("¥980.00", ((TextView) home.findViewById(R.id.tv_onaccount)).getText().toString());
        // The name and the avatar both lead to MineMsgActivity, and the last two entries both lead
        // to ZpzzFinishActivity.
        int[] ids = {R.id.mine_name, R.id.mine_img, R.id.mine_renzheng, R.id.mine_market, R.id.mine_addr, R.id.mine_onaccount,
                R.id.mine_voucher, R.id.mine_zpzz, R.id.mine_fp, R.id.mine_open_fp};
        Class<?>[] screens = {MineMsgActivity.class, MineMsgActivity.class, MarketYZActivity.class, MineMarketActivity.class,
                MyAddrActivity.class, OnAccountActivity.class, MineVoucherActivity.class, ZpzzActivity.class,
                ZpzzFinishActivity.class, ZpzzFinishActivity.class};
        for (int i = 0; i < ids.length; i++) {
            click(home, ids[i]);
            // getNextStartedActivity removes each intent it returns, so each click is checked only
            // against what it started.
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
