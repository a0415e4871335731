/*
 * Checks the MineMarketActivity store page. It waits for the name, address and phone to load, then
 * edits the name through MineMarketItemActivity and uploads a licence photo through
 * MarketYYActivity. Each child screen is opened from the Intent the market screen started last, so
 * the clicks must run in this order. Results are read from the market screen's views and from the
 * users record with tid 1.
 */
package pelnotor.com.bcecap.activity;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;

import java.io.File;

import pelnotor.com.bcecap.AppCase;
import pelnotor.com.bcecap.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** the store is shown; a new company name and a licence photo are saved and shown. */
public class MineMarketActivityTest extends AppCase {

    @Test
    public void editNameAndUploadLicence() throws Exception {
        logIn();
        final MineMarketActivity market = open(MineMarketActivity.class, new Intent());
        final TextView name = market.findViewById(R.id.market_name);
        waitUntil(() -> "测试汽修厂".equals(name.getText().toString()));
        assertEquals("广东省广州市天河区天河路100号", ((TextView) market.findViewById(R.id.market_addr)).getText().toString());
        assertEquals("020-87654321", ((TextView) market.findViewById(R.id.market_phone)).getText().toString());

        click(market, R.id.ll_market_name);
        MineMarketItemActivity item = open(MineMarketItemActivity.class, shadowOf(market).getNextStartedActivity());
        ((EditText) item.findViewById(R.id.mine_item_et)).setText("新星汽修厂");
        click(item, R.id.main_right);
        waitUntil(() -> "新星汽修厂".equals(name.getText().toString()));
        // The phone must be unchanged, which shows that saving the name left the record's other
        // fields alone.
        assertEquals("13800000000", standIn.store().find("users", "tid", 1).get("phone"));

        click(market, R.id.ll_market_img);
        MarketYYActivity yy = open(MarketYYActivity.class, shadowOf(market).getNextStartedActivity());
        File photo = photo("licence");
        click(yy, R.id.img_yy);
        pick(photo);
        waitUntil(() -> "上传营业执照成功".equals(toast()));
        // Only a digits-then-.jpg shape is checked, since the exact stored name is not known to
        // the test.
        assertTrue(standIn.store().find("users", "tid", 1).get("license").toString().matches("\\d+\\.jpg"));
        // The upload screen is expected to close itself after the success toast.
        assertTrue(yy.isFinishing());
    }
}
