/*
 * Covers the quote table reached from a quoted enquiry's detail. Choosing the optimal plan fills
 * the cart and leads to the order, and a quote tapped in then out must not stay in the cart. The
 * comparison screen must report a stopped server. fromDetail opens enquiry 101's detail, presses a
 * button and skips started intents until one names the wanted screen; quote finds the select
 * control of the cell showing a price.
 */
package pelnotor.com.bcecap.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;

import pelnotor.com.bcecap.AppCase;
import pelnotor.com.bcecap.R;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** from a quoted enquiry to the quote table; the optimal plan goes to the cart and "确定" opens the order. */
public class EnquiryNewActivityTest extends AppCase {

    @Test
    public void addsOptimalPlanToCart() throws Exception {
        logIn();
        EnquiryNewActivity table = open(EnquiryNewActivity.class, fromDetail(R.id.xunjia_detail_new_see_baojia, EnquiryNewActivity.class));
        waitUntil(() -> "朗逸 1.6L 手动 舒适版".equals(text(table, R.id.tv_enquiry_cartype)));
        settle();
        click(table, R.id.xunjia_draw_youxuan);
        // The toast alone is not enough; the total must also have been updated to a non-empty
        // price other than ¥0.
        waitUntil(() -> "添加购物车成功".equals(toast()) && !"¥0".equals(text(table, R.id.qps_price)) && !text(table, R.id.qps_price).isEmpty());
        // The optimal plan of loss sheet 201 puts two lines in the cart.
        int lines = standIn.store().where("cart", "lossListTid", 201).size();
        assertEquals(2, lines);
        while (shadowOf(table).getNextStartedActivity() != null) ;
        // With the started intents drained above, the next one read is the one the confirm button
        // starts.
        click(table, R.id.qps_sure);
        settle();
        assertEquals(OrderActivity.class.getName(), shadowOf(table).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void preferredPlanAddsOnlyPreferredQuotesAfterATappedQuoteWasTakenOut() throws Exception {
        logIn();
        EnquiryNewActivity table = open(EnquiryNewActivity.class, new Intent().putExtra("orderid", 1));
        waitUntil(() -> "朗逸 1.6L 手动 舒适版".equals(text(table, R.id.tv_enquiry_cartype)));
        settle();
        // The first tap adds the ¥680 quote and the second takes it out; the plan chosen after
        // must leave its two lines, not three.
        tap(quote(table, "¥680"));
        waitUntil(() -> "添加购物车成功".equals(toast()));
        settle();
        tap(quote(table, "¥680"));
        waitUntil(() -> "取消配件成功".equals(toast()));
        settle();
        click(table, R.id.xunjia_draw_youxuan);
        waitUntil(() -> "添加购物车成功".equals(toast()));
        settle();
        assertEquals(2, standIn.store().where("cart", "lossListTid", 201).size());
    }

    @Test
    public void comparisonShowsMessageWhenNetworkFails() throws Exception {
        logIn();
        Intent next = fromDetail(R.id.xunjia_detail_new_see_baojia_his, XunjiaDrawActivity.class);
        // The server stops after the detail loaded and its intent was taken, so only the
        // comparison screen's load fails.
        standIn.stop();
        open(XunjiaDrawActivity.class, next);
        waitForNetworkFailure();
    }

    /** Opens the quoted enquiry 101's detail, taps the button and gives the intent it starts for that screen. */
    private static Intent fromDetail(int button, Class<?> screen) throws Exception {
        XunjiaDetailNew2Activity detail = open(XunjiaDetailNew2Activity.class, new Intent().putExtra("orderid", 1)
                .putExtra("askListTid", "101").putExtra("vin", "LSVAM4187C2184832").putExtra("lossListTid", "201"));
        waitUntil(() -> "朗逸 1.6L 手动 舒适版".equals(text(detail, R.id.tv_car_type)));
        click(detail, button);
        Intent next;
        // Intents are skipped until one names the wanted screen; a null from the queue would
        // throw, so the button must start that screen.
        do {
            next = shadowOf(detail).getNextStartedActivity();
        } while (!next.getComponent().getClassName().equals(screen.getName()));
        return next;
    }

    /**
     * Cells match on the exact text of their price field; the first match's select control is
     * returned, and no match throws.
     */
    private static View quote(Activity a, String price) {
        for (View cell : all(a, R.id.xunjia_draw_price_bg)) {
            if (price.equals(((TextView) cell.findViewById(R.id.xunjia_draw_price)).getText().toString())) {
                return cell.findViewById(R.id.xunjia_draw_price_select);
            }
        }
        throw new AssertionError("no quote " + price);
    }
}
