package pelnotor.com.bcecap.activity;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Map;

import pelnotor.com.bcecap.AppCase;
import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.global.GlobalContant;
import pelnotor.com.bcecap.utils.DataBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** pay an order on account; online methods stay unpaid; the INDEX error answer shows its errmsg. */
public class PayActivityTest extends AppCase {

    /**
     * Shared with ReturnExamineDetailActivityTest. It does not wait for anything, so callers must
     * poll for the loaded state themselves before touching the screen.
     */
    static PayActivity order(String payorder, String sendOrderNo) throws Exception {
        Intent intent = new Intent();
        intent.putExtra("payorder", payorder);
        intent.putExtra("sendOrderNo", sendOrderNo);
        return open(PayActivity.class, intent);
    }

    @Test
    public void payOnAccountIsRecordedAndOpensPayOver() throws Exception {
        // Removes the intent the log-in screen started from the queue; otherwise the peek further
        // down could find that intent instead of the one PayActivity starts.
        shadowOf(logIn()).getNextStartedActivity();
        // Stored before the screen opens, so it is already in place when the screen loads; the
        // online-payment test leaves it unset and never uses the on-account option.
        DataBase.saveBoolean(GlobalContant.USER_JOINCSB, true);
        final PayActivity pay = order("DD20240501001", "DB20240501001");
        // Both conditions are needed: the label alone can appear before onaccount leaves -1, and
        // the pop-up opened below would then be built without the account state.
        waitUntil(() -> "去付款".equals(text(pay, R.id.pay_sure)) && pay.onaccount != -1);
        assertEquals("待付款", text(pay, R.id.order_gystype));
        click(pay, R.id.pay_sure);
        View onAccount = pay.payPopWin.getContentView().findViewById(R.id.pay_onaccount);
        assertEquals(View.VISIBLE, onAccount.getVisibility());
        tap(onAccount);
        // Starting PayOverActivity happens after the server answers, so the test polls rather than
        // reading the queue at once.
        waitUntil(() -> shadowOf(pay).peekNextStartedActivity() != null);
        Intent next = shadowOf(pay).getNextStartedActivity();
        assertEquals(PayOverActivity.class.getName(), next.getComponent().getClassName());
        // Looked up by the same order number passed to order(), so this is the row the payment
        // changed.
        Map<String, Object> o = standIn.store().find("orders", "orderno", "DD20240501001");
        assertEquals("1", o.get("ispay"));
        assertEquals("onaccount", o.get("paytype"));
        // The intent PayActivity started is opened directly, so PayOverActivity gets exactly the
        // extras PayActivity put in it.
        PayOverActivity over = open(PayOverActivity.class, next);
        assertEquals("¥1100.00", text(over, R.id.order_price));
    }

    @Test
    public void onlinePayStaysUnpaidAndErrorAnswerShowsErrmsg() throws Exception {
        logIn();
        final PayActivity pay = order("DD20240501001", "DB20240501001");
        waitUntil(() -> "去付款".equals(text(pay, R.id.pay_sure)));
        click(pay, R.id.pay_sure);
        // No payment app completes the Alipay payment here, so the screen reports an unfinished
        // payment and the store keeps ispay at "0".
        tap(pay.payPopWin.getContentView().findViewById(R.id.pay_zfb));
        waitUntil(() -> "支付未完成".equals(toast()));
        assertEquals("0", standIn.store().find("orders", "orderno", "DD20240501001").get("ispay"));
        order("DD00000000000", "DB00000000000");
        waitUntil(() -> "暂无此订单".equals(toast()));
    }

    @Test
    public void leavingPayOverBeforeTheCouponAnswerShowsNoPopupAndDoesNotCrash() throws Exception {
        shadowOf(logIn()).getNextStartedActivity();
        ActivityController<PayOverActivity> over;
        synchronized (standIn.store()) { // the stand-in answers once the user has gone back
            over = Robolectric.buildActivity(PayOverActivity.class, new Intent()).setup();
            over.get().onBackPressed();
        }
        // Destroyed before settle, so the answer released when the lock was dropped reaches an
        // activity that is already gone.
        over.pause().stop().destroy();
        settle();
        // The coupon pop-up is never created for the destroyed screen.
        assertNull(over.get().goOnPayRedBagPopWin);
    }
}
