/*
 * Exercises the cart tab of HomeActivity against cart lines in standIn.store(). cart() logs in,
 * opens the tab and waits for an exact number of lines, and total() reads the shown total. The
 * base line has tid 1. Two tests copy it as tid 2 with changed fields, before cart() is called, to
 * set up a second line.
 */
package pelnotor.com.bcecap.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.Map;

import pelnotor.com.bcecap.AppCase;
import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.activity.HomeActivity;
import pelnotor.com.bcecap.activity.OrderActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** the cart tab, its totals, quantity change, delete and checkout. */
public class ShopFragmentTest extends AppCase {

    /**
     * lines must equal the exact number of cart rows expected, or the wait never ends.
     */
    private HomeActivity cart(final int lines) throws Exception {
        logIn();
        final HomeActivity home = open(HomeActivity.class, new Intent());
        click(home, R.id.main_shop);
        // Searches the whole decor view, so rows inside the cart fragment are found.
        waitUntil(() -> all(home.getWindow().getDecorView(), R.id.shop_item_select).size() == lines);
        return home;
    }

    private static String total(Activity a) {
        return ((TextView) a.findViewById(R.id.shop_price)).getText().toString();
    }

    @Test
    public void tickRaiseQuantityAndCheckOut() throws Exception {
        final HomeActivity home = cart(1);
        View root = home.getWindow().getDecorView();
        tap(all(root, R.id.shop_item_typename).get(0));
        assertEquals("朗逸 1.6L 手动 舒适版", shadowOf(home).getNextStartedActivity().getStringExtra("cartype"));
        tap(all(root, R.id.shop_item_select).get(0));
        settle();
        assertEquals("90.00", total(home));
        // Ticking the one line shows 90.00, and one tap on plus makes 135.00. So the unit price is
        // 45.00 and the count goes from 2 to 3, which the store's count confirms.
        tap(all(root, R.id.shop_item_jia).get(0));
        waitUntil(() -> "135.00".equals(total(home)));
        assertEquals(3L, ((Number) standIn.store().find("cart", "tid", 1).get("count")).longValue());
        click(home, R.id.shop_sure);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(OrderActivity.class.getName(), next.getComponent().getClassName());
        // Checkout passes the ticked line's tid as a string.
        assertEquals("1", next.getStringExtra("tid"));
    }

    @Test
    @Config(qualifiers = "+h2000dp")
    public void totalsFollowTickedLinesWithWoodFeeAndDeleteRemovesThem() throws Exception {
        Map<String, Object> line = new java.util.HashMap<>(standIn.store().find("cart", "tid", 1));
        line.put("tid", 2);
        line.put("cartype", "思域 1.5T");
        line.put("count", 2);
        line.put("price", 100);
        line.put("woodenFrameFee", 10);
        standIn.store().insert("cart", "tid", line);
        final HomeActivity home = cart(2);
        click(home, R.id.shop_all_bg);
        assertEquals("310.00", total(home));
        tap(all(home, R.id.shop_select_car).get(0));
        settle();
        assertEquals("220.00", total(home));
        for (android.support.v4.app.Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof ShopFragment) {
                // After main_right on the ShopFragment's view, shop_sure asks for confirmation,
                // and yes() removes the ticked line. One line is left with nothing ticked, so the
                // total reads 0.00.
                tap(f.getView().findViewById(R.id.main_right));
            }
        }
        click(home, R.id.shop_sure);
        yes();
        waitUntil(() -> all(home, R.id.shop_item_select).size() == 1);
        assertEquals(1, standIn.store().list("cart").size());
        assertEquals("0.00", total(home));
    }

    @Test
    @Config(qualifiers = "+h2000dp")
    public void checkoutIgnoresAnOverdueLineLeftUnticked() throws Exception {
        Map<String, Object> line = new java.util.HashMap<>(standIn.store().find("cart", "tid", 1));
        line.put("tid", 2);
        line.put("cartype", "思域 1.5T");
        line.put("isOverDate", 1);
        line.put("showOrderDateName", "已过期");
        standIn.store().insert("cart", "tid", line);
        final HomeActivity home = cart(2);
        tap(all(home.getWindow().getDecorView(), R.id.shop_item_select).get(0));
        settle();
        click(home, R.id.shop_sure);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(OrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("tid"));
    }
}
