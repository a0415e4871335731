/*
 * Loads supplier gys01 and checks its name, contact and two brand rows. It then checks that the
 * call button dials only after its confirm dialog is accepted, and that the message button starts
 * a chat with that supplier's code.
 */
package pelnotor.com.bcecap.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import pelnotor.com.bcecap.AppCase;
import pelnotor.com.bcecap.R;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** the supplier card shows the supplier and its brands; "call" dials its phone, "chat" opens the service chat. */
public class QpsDetailActivityTest extends AppCase {

    @Test
    public void supplierCardCallsAndChats() throws Exception {
        logIn();
        final QpsDetailActivity qps = open(QpsDetailActivity.class, new Intent().putExtra("gyscode", "gys01"));
        final TextView name = qps.findViewById(R.id.qps_detail_gysname);
        waitUntil(() -> "广州众诚汽配".equals(name.getText().toString()));
        assertEquals("李经理", ((TextView) qps.findViewById(R.id.qps_detail_name)).getText().toString());
        // Two brand rows are expected for this supplier.
        assertEquals(2, ((RecyclerView) qps.findViewById(R.id.qps_detail_rv)).getAdapter().getItemCount());

        click(qps, R.id.qps_detail_call);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        // The dial intent's data is a tel: URI of the supplier's phone.
        assertEquals("tel:020-88880001", shadowOf(qps).getNextStartedActivity().getData().toString());
        click(qps, R.id.qps_detail_msg);
        // The chat toast ends with the supplier code gys01.
        assertEquals("发起聊天：gys01", toast());
    }
}
