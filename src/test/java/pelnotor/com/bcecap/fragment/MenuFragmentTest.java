/*
 * Drives the home screen's orders tab and checks the first order of the all-orders page against
 * the records in standIn's store. The pay button starts PayActivity for that order. The delete
 * button or the cancel-order button, each confirmed in a dialog, removes the order from the store
 * and leaves one row of two. Both tests log in first, then use allOrdersPage to open the tab and
 * wait for both rows before touching any of them.
 */
package pelnotor.com.bcecap.fragment;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.robolectric.annotation.Config;

import pelnotor.com.bcecap.AppCase;
import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.activity.HomeActivity;
import pelnotor.com.bcecap.activity.PayActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** the orders tab lists all orders; "付款" opens the order to pay, delete cancels it in the stand-in. */
public class MenuFragmentTest extends AppCase {

    /**
     * The 2000dp-high screen gives room to lay out both order rows, which allOrdersPage waits for.
     */
    @Test
    @Config(qualifiers = "+h2000dp")
    public void payAndCancelFromTheAllOrdersList() throws Exception {
        logIn();
        final HomeActivity home = open(HomeActivity.class, new Intent());
        final View page = allOrdersPage(home);
        View pay = all(page, R.id.inmenu_item_isover).get(0);
        assertEquals("付款", ((android.widget.TextView) pay).getText().toString());
        tap(pay);
        // getNextStartedActivity hands back the intent the tap started without running
        // PayActivity, so the same page stays in use for the delete step below.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), next.getComponent().getClassName());
        // The order number travels in the payorder extra; the same number is later checked to be
        // gone from the store.
        assertEquals("DD20240501001", next.getStringExtra("payorder"));
        // The delete on the same first order, once confirmed, must remove the record from the
        // store, not only the row from the list.
        tap(all(page, R.id.inmenu_item_delete).get(0));
        yes();
        // The list dropping from two rows to one marks the deletion as done; only then are the
        // toast and the store read.
        waitUntil(() -> all(page, R.id.inmenu_item_isover).size() == 1);
        assertEquals("操作成功", toast());
        assertNull(standIn.store().find("orders", "orderno", "DD20240501001"));
    }

    @Test
    @Config(qualifiers = "+h2000dp")
    public void cancelOrderButtonCancelsTheUnpaidOrder() throws Exception {
        logIn();
        final View page = allOrdersPage(open(HomeActivity.class, new Intent()));
        View cancel = all(page, R.id.inmenu_item_type).get(0);
        assertEquals("取消订单", ((android.widget.TextView) cancel).getText().toString());
        tap(cancel);
        yes();
        waitUntil(() -> all(page, R.id.inmenu_item_isover).size() == 1);
        assertNull(standIn.store().find("orders", "orderno", "DD20240501001"));
    }

    /** Opens the orders tab and waits for the all-orders page to list its two orders. */
    private static View allOrdersPage(HomeActivity home) throws Exception {
        click(home, R.id.main_menu);
        final InMenuFragment in = (InMenuFragment) home.getSupportFragmentManager().findFragmentByTag("inmenu");
        // The null check comes first because the first child page may not have created its view
        // yet when the tab opens.
        waitUntil(() -> in.fragmentList.get(0).getView() != null && all(in.fragmentList.get(0).getView(), R.id.inmenu_item_isover).size() == 2);
        return in.fragmentList.get(0).getView();
    }
}
