/*
 * Opens unquoted enquiry 2 for VIN LHGCR2650E8012345 and taps "add new part". It follows the
 * started intents to FindHelpActivity, then sends a part message. The server's enquiries table
 * must then hold exactly one request with that message, the car's name and the VIN.
 */
package pelnotor.com.bcecap.activity;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;

import java.util.List;
import java.util.Map;

import pelnotor.com.bcecap.AppCase;
import pelnotor.com.bcecap.R;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** "add new part" of an unquoted enquiry opens 帮我找 with its car; the request reaches the stand-in. */
public class FindHelpActivityTest extends AppCase {

    @Test
    public void sendsHelpRequestForTheCar() throws Exception {
        logIn();
        EnquiryNewNoneActivity enquiry = open(EnquiryNewNoneActivity.class, new Intent().putExtra("orderid", 2).putExtra("vin", "LHGCR2650E8012345"));
        // Waiting for the VIN to show confirms that the enquiry has loaded before its button is
        // used.
        waitUntil(() -> "LHGCR2650E8012345".equals(((TextView) enquiry.findViewById(R.id.hb_vin)).getText().toString()));
        click(enquiry, R.id.enquiry_add_new_part);
        Intent next;
        // Skips any other started intents; if FindHelpActivity is never started, next becomes null
        // and the loop throws.
        do {
            next = shadowOf(enquiry).getNextStartedActivity();
        } while (!next.getComponent().getClassName().equals(FindHelpActivity.class.getName()));
        FindHelpActivity help = open(FindHelpActivity.class, next);
        ((EditText) help.findViewById(R.id.findhelp_msg)).setText("空气滤清器滤芯一个");
        click(help, R.id.findhelp_sure);
        waitUntil(() -> "提交成功，请等待平台帮您寻找".equals(toast()));
        List<Map<String, Object>> sent = standIn.store().where("enquiries", "partsMessage", "空气滤清器滤芯一个");
        assertEquals(1, sent.size());
        // The test never typed the vehicle name, so it must come from the enquiry loaded for this
        // VIN.
        assertEquals("雅阁 2.0L 自动 舒适版", sent.get(0).get("vehicleName"));
        assertEquals("LHGCR2650E8012345", sent.get(0).get("vin"));
    }
}
