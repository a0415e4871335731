/*
 * Opens LossDetailAskingActivity for sheet 201 and waits for the loaded status. One test presses
 * tv_status_cbj and checks that the store's urged value for 201 becomes 1. The other taps the
 * shown number, confirms, and checks the tel: intent.
 */
package pelnotor.com.bcecap.activity;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;

import pelnotor.com.bcecap.AppCase;
import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.bean.QueryLossBean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** a sheet still inquiring; "催报价" is recorded by the stand-in. */
public class LossDetailAskingActivityTest extends AppCase {

    @Test
    public void urgesQuotes() throws Exception {
        logIn();
        QueryLossBean.DataBean sheet = new QueryLossBean.DataBean();
        sheet.setLossListTid(201);
        sheet.setVehicleName("朗逸 1.6L 手动 舒适版");
        LossDetailAskingActivity screen = open(LossDetailAskingActivity.class, new Intent().putExtra("extra", sheet));
        waitUntil(() -> "询价中".equals(((TextView) screen.findViewById(R.id.tv_detail_status)).getText().toString()));
        // tv_status_qt_other stays hidden for a sheet in this status.
        assertFalse(screen.findViewById(R.id.tv_status_qt_other).isShown());
        click(screen, R.id.tv_status_cbj);
        waitUntil(() -> "催报价成功".equals(toast()));
        // The store's numeric type is not fixed here, so the value is read through Number and
        // compared as a long.
        assertEquals(1L, ((Number) standIn.store().find("losses", "lossListTid", 201).get("urged")).longValue());
    }

    @Test
    public void dialsTheAssessorsPhone() throws Exception {
        logIn();
        QueryLossBean.DataBean sheet = new QueryLossBean.DataBean();
        sheet.setLossListTid(201);
        LossDetailAskingActivity screen = open(LossDetailAskingActivity.class, new Intent().putExtra("extra", sheet));
        waitUntil(() -> "13900000001".equals(text(screen, R.id.fix_info_user_tel)));
        click(screen, R.id.fix_info_user_tel);
        // The number is dialled only after the confirmation is accepted, and settle lets the
        // resulting start happen before the intent is read.
        yes();
        settle();
        assertEquals("tel:13900000001", shadowOf(screen).getNextStartedActivity().getDataString());
    }
}
