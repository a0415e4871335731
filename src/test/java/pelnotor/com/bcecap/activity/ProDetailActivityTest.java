/*
 * Builds a supplier part in the test, passes it with a car type to ProDetailActivity, raises the
 * quantity and confirms. The screen must finish and leave one cart line holding the count, the
 * supplier name and the car type.
 */
package pelnotor.com.bcecap.activity;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;

import java.util.Map;

import pelnotor.com.bcecap.AppCase;
import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.bean.ShopListBean;

import static org.junit.Assert.assertEquals;

/** a supplier's part from a quote list; two of it go to the cart, which the stand-in then holds. */
public class ProDetailActivityTest extends AppCase {

    @Test
    public void addsPartToCart() throws Exception {
        logIn();
        // The part is built by hand and passed as the databean extra, so no list screen is needed.
        ShopListBean.DataBeanX.DataBean part = new ShopListBean.DataBeanX.DataBean();
        part.setBrandname("大众");
        part.setPname("左前大灯");
        part.setPcode("18D941005");
        part.setPrice(980);
        part.setUnit("个");
        part.setGyscode("gys02");
        part.setGysname("佛山顺达汽配");
        part.setGystel("0757-8666002");
        part.setOrigin("品牌件");
        ProDetailActivity screen = open(ProDetailActivity.class, new Intent().putExtra("databean", part).putExtra("cartype", "朗逸 1.6L 手动 舒适版"));
        // One press of add takes the count shown to 2, so it starts at 1.
        click(screen, R.id.newdetail_add);
        assertEquals("2", ((TextView) screen.findViewById(R.id.newdetail_num)).getText().toString());
        click(screen, R.id.newdetail_sure);
        waitUntil(() -> screen.isFinishing());
        Map<String, Object> line = standIn.store().find("cart", "pcode", "18D941005");
        // The count is compared as a long, since the stored number's exact type is not fixed.
        assertEquals(2L, ((Number) line.get("count")).longValue());
        assertEquals("佛山顺达汽配", line.get("gysname"));
        // cartype comes from the intent extra, not from the part bean.
        assertEquals("朗逸 1.6L 手动 舒适版", line.get("cartype"));
    }
}
