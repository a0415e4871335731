/*
 * Tests the OnAccountActivity credit summary and the OnAccountReturnListActivity repayment list,
 * then the "网络连接失败" toast when standIn is stopped before the summary loads.
 */
package pelnotor.com.bcecap.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;

import pelnotor.com.bcecap.AppCase;
import pelnotor.com.bcecap.R;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** the on-account credit totals, and the repayment records behind "还款记录". */
public class OnAccountActivityTest extends AppCase {

    @Test
    public void creditTotalsAndRepayments() throws Exception {
        logIn();
        final OnAccountActivity account = open(OnAccountActivity.class, new Intent());
        final TextView total = account.findViewById(R.id.onaccount_allprice);
        waitUntil(() -> "¥10000.00".equals(total.getText().toString()));
        assertEquals("¥980.00", ((TextView) account.findViewById(R.id.onaccount_nowprice)).getText().toString());
        // The three figures fit together: 10000.00 minus 980.00 is 9020.00.
        assertEquals("¥9020.00", ((TextView) account.findViewById(R.id.onaccount_continue)).getText().toString());

        // main_right opens the repayment list, which is built from the Intent the summary started.
        click(account, R.id.main_right);
        OnAccountReturnListActivity list = open(OnAccountReturnListActivity.class, shadowOf(account).getNextStartedActivity());
        final RecyclerView rv = list.findViewById(R.id.cv_onaccount_return_list);
        waitUntil(() -> rv.getAdapter().getItemCount() == 2);
        // Row 0 shows its amount with two decimals and the 元 suffix.
        assertEquals("1500.00元", ((TextView) rv.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.onaccount_return_list_price)).getText().toString());
    }

    @Test
    public void creditShowsMessageWhenNetworkFails() throws Exception {
        logIn();
        standIn.stop();
        open(OnAccountActivity.class, new Intent());
        // The toast is polled rather than read once, since the failure only arrives after the
        // screen has opened.
        waitUntil(() -> "网络连接失败".equals(toast()));
    }
}
