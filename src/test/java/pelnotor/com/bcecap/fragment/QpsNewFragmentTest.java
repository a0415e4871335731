package pelnotor.com.bcecap.fragment;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

import pelnotor.com.bcecap.AppCase;
import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.activity.PurchaseActivity;
import pelnotor.com.bcecap.activity.PurchaseListActivity;

import static org.junit.Assert.assertEquals;

/** J17: a purchase order's quotes by supplier; "+" on an original-factory price puts it in the cart of the stand-in. */
public class QpsNewFragmentTest extends AppCase {

    @Test
    @Config(qualifiers = "h1200dp")
    public void addsQuoteToCart() throws Exception {
        logIn();
        Map<String, Object> order = new HashMap<>();
        order.put("order", 20240001001L);
        order.put("bjdid", 1);
        order.put("username", "test");
        order.put("ispurchase", 0);
        order.put("ttime", System.currentTimeMillis() / 1000);
        standIn.store().insert("purchaseOrders", null, order);
        PurchaseListActivity list = open(PurchaseListActivity.class, new Intent());
        waitUntil(() -> "询价单号: 20240001001".equals(text(list, R.id.offerlist_menu)));
        PurchaseActivity screen = open(PurchaseActivity.class, new Intent().putExtra("BJDID", "1")
                .putExtra("PnameStr", "前保险杠皮").putExtra("coty", 3).putExtra("cgorder", "20240001001"));
        waitUntil(() -> screen.findViewById(R.id.qps_right_rv) != null);
        RecyclerView quotes = screen.findViewById(R.id.qps_right_rv);
        waitUntil(() -> quotes.findViewHolderForAdapterPosition(0) != null);
        int before = standIn.store().where("cart", "username", "test").size();
        quotes.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_qps_yc_add).performClick();
        waitUntil(() -> "添加成功".equals(toast()));
        assertEquals(before + 1, standIn.store().where("cart", "username", "test").size());
    }
}
