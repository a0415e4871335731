/*
 * Drives the return screen through the UI against the in-process server standIn. One test reaches
 * the screen from a paid order's part row and checks the return that gets stored. The other checks
 * that a photo upload and the application each show the network-failure message when the server is
 * down.
 */
package pelnotor.com.bcecap.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Map;

import pelnotor.com.bcecap.AppCase;
import pelnotor.com.bcecap.R;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** apply for a return from a received order's part row; the stand-in then holds the return. */
public class ApplyReturnNewActivityTest extends AppCase {

    @Test
    public void applyForReturnFromOrderRow() throws Exception {
        // Updates this order's type and ispay in the store, so its part row offers the return
        // button that the wait below looks for.
        standIn.store().update(standIn.store().find("orders", "orderno", "DD20240501001"), "type", "3", "ispay", "1");
        logIn();
        final PayActivity pay = PayActivityTest.order("DD20240501001", "DB20240501001");
        waitUntil(() -> all(pay, R.id.pay_th).size() == 1);
        tap(all(pay, R.id.pay_th).get(0));
        final ApplyReturnNewActivity apply = open(ApplyReturnNewActivity.class, shadowOf(pay).getNextStartedActivity());
        assertEquals("申请退货", text(apply, R.id.main_title));
        assertEquals("¥1100.00", text(apply, R.id.return_part_allamount));
        // Adding one more unit is refused with the quantity-limit toast.
        click(apply, R.id.th_add_bg);
        assertEquals("不能超过购买数量", toast());
        settle();
        // Submitting without a reason is refused before any request is sent.
        click(apply, R.id.return_sure);
        assertEquals("请输入退货原因", toast());
        settle();
        ((EditText) apply.findViewById(R.id.return_edit)).setText("尺寸不符");
        click(apply, R.id.return_sure);
        waitUntil(apply::isFinishing);
        Map<String, Object> r = standIn.store().find("returns", "itemTid", 1);
        assertEquals("退货", r.get("service_type"));
        assertEquals("尺寸不符", r.get("apply_reason"));
        assertEquals(2L, ((Number) r.get("tid")).longValue());
    }

    @Test
    public void photoAndApplicationShowMessageWhenNetworkFails() throws Exception {
        logIn();
        ApplyReturnNewActivity apply = open(ApplyReturnNewActivity.class, new Intent().putExtra("type", "退货")
                .putExtra("tid", 1).putExtra("count", 1).putExtra("price", 1100.0).putExtra("woodfee", 0.0));
        File photo = photo("part");
        // Stopping the server before the tap makes both the upload and the later application fail.
        standIn.stop();
        tap(((RecyclerView) apply.findViewById(R.id.return_img_rv)).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.show_img));
        pick(photo);
        waitForNetworkFailure();

        // Resets the toast so the second wait cannot match the first failure message.
        ShadowToast.reset();
        ((EditText) apply.findViewById(R.id.return_edit)).setText("尺寸不符");
        click(apply, R.id.return_sure);
        waitForNetworkFailure();
    }
}
