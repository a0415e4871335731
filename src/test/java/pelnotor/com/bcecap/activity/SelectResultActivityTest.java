package pelnotor.com.bcecap.activity;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.Map;

import pelnotor.com.bcecap.AppCase;
import pelnotor.com.bcecap.R;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J22: supplier prices of the picked part; a price goes to the cart, "确定" opens the cart screen. */
public class SelectResultActivityTest extends AppCase {

    @Test
    @Config(qualifiers = "+h2000dp")
    public void supplierPriceGoesToCart() throws Exception {
        logIn();
        Intent intent = new Intent();
        intent.putExtra("carName", "朗逸 1.6L 手动 舒适版");
        intent.putExtra("brand", "大众");
        intent.putExtra("HKS", "2803010");
        intent.putExtra("VIN", "LSVAM4187C2184832");
        intent.putExtra("number", new String[]{"2803010"});
        final SelectResultActivity result = open(SelectResultActivity.class, intent);
        waitUntil(() -> all(result, R.id.result_pj_item_shop_bg).size() == 2);
        tap(all(result, R.id.result_pj_item_shop_bg).get(0));
        waitUntil(() -> standIn.store().list("cart").size() == 2);
        Map<String, Object> line = standIn.store().list("cart").get(1);
        assertEquals("前保险杠皮", line.get("pname"));
        assertEquals("朗逸 1.6L 手动 舒适版", line.get("cartype"));
        click(result, R.id.pj_sure);
        assertEquals(SelectShopActivity.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());
        final SelectResultActivity unquoted = open(SelectResultActivity.class, intent.putExtra("HKS", "2803030"));
        waitUntil(() -> unquoted.findViewById(R.id.select_result_right_rv).getVisibility() == android.view.View.GONE);
    }
}
