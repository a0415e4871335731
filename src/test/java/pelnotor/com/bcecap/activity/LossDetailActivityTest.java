/*
 * Opens LossDetailActivity for loss sheet 201 with only an id and a vehicle name in the extra,
 * then waits until the fetched detail fills the car and status fields. The first test expands part
 * rows to press add and delete and reads the parts back from standIn's store. The second dials the
 * phone number shown in the repair info.
 */
package pelnotor.com.bcecap.activity;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;

import java.util.List;
import java.util.Map;

import pelnotor.com.bcecap.AppCase;
import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.bean.QueryLossBean;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** a loss sheet's detail; "+" on a part raises its count, which the stand-in keeps, and its delete takes the part off the sheet. */
public class LossDetailActivityTest extends AppCase {

    @Test
    public void showsSheetAndChangesQuantity() throws Exception {
        logIn();
        QueryLossBean.DataBean sheet = new QueryLossBean.DataBean();
        sheet.setLossListTid(201);
        sheet.setVehicleName("朗逸 1.6L 手动 舒适版");
        // The extra carries only the id and vehicle name; the VIN and status checked below come
        // from the detail the screen loads for 201, hence the waitUntil.
        LossDetailActivity screen = open(LossDetailActivity.class, new Intent().putExtra("extra", sheet));
        waitUntil(() -> "LSVAM4187C2184832".equals(((TextView) screen.findViewById(R.id.car_info_vin)).getText().toString()));
        assertEquals("询价中", ((TextView) screen.findViewById(R.id.tv_order_status)).getText().toString());
        // tv_add and iv_del on a row are tapped only after lay_up on that same row, and settle
        // lets that tap take effect before the next one.
        tap(((ListView) screen.findViewById(R.id.lv)).getChildAt(0).findViewById(R.id.lay_up));
        settle();
        tap(((ListView) screen.findViewById(R.id.lv)).getChildAt(0).findViewById(R.id.tv_add));
        waitUntil(() -> "修改成功".equals(toast()));
        // This list reference is polled again after the delete, so the final wait can only pass if
        // the store shrinks this same list object.
        List<Map<String, Object>> parts = (List<Map<String, Object>>) standIn.store().find("losses", "lossListTid", 201).get("parts");
        // One tap on tv_add leaves the first part's count at 2.
        assertEquals(2L, ((Number) parts.get(0).get("partCount")).longValue());
        settle();
        tap(((ListView) screen.findViewById(R.id.lv)).getChildAt(1).findViewById(R.id.lay_up));
        settle();
        tap(((ListView) screen.findViewById(R.id.lv)).getChildAt(1).findViewById(R.id.iv_del));
        waitUntil(() -> parts.size() == 1);
    }

    @Test
    public void dialsTheShownPhoneNumber() throws Exception {
        logIn();
        QueryLossBean.DataBean sheet = new QueryLossBean.DataBean();
        sheet.setLossListTid(201);
        LossDetailActivity screen = open(LossDetailActivity.class, new Intent().putExtra("extra", sheet));
        waitUntil(() -> "13900000001".equals(((TextView) screen.findViewById(R.id.fix_info_user_tel)).getText().toString()));
        click(screen, R.id.tv_lay_up_car_fix_info);
        click(screen, R.id.fix_info_user_tel);
        while (shadowOf(screen).getNextStartedActivity() != null) ;
        yes();
        settle();
        assertEquals("tel:13900000001", shadowOf(screen).getNextStartedActivity().getDataString());
    }
}
