package pelnotor.com.bcecap.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import pelnotor.com.bcecap.AppCase;
import pelnotor.com.bcecap.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** J18: an insurance enquiry from its list; "优选方案" is chosen and the stand-in keeps the plan. */
public class InsuranceXjActivityTest extends AppCase {

    @Test
    public void choosesTheOptimalPlan() throws Exception {
        logIn();
        InsuranceXjActivity screen = open(InsuranceXjActivity.class, new Intent().putExtra("cgorder", 103)
                .putExtra("PnameStr", "前保险杠皮,左前叶子板").putExtra("status", "已报价").putExtra("isCanAdd", false));
        waitUntil(() -> "朗逸 1.6L 手动 舒适版".equals(((TextView) screen.findViewById(R.id.offer_brand)).getText().toString()));
        click(screen, R.id.good_select_bg);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> "选择优选方案成功".equals(toast()));
        List<?> plan = (List<?>) standIn.store().find("enquiries", "askListTid", 103).get("plan");
        assertFalse(plan.isEmpty());
        assertEquals(plan.size() + "", ((TextView) screen.findViewById(R.id.now_count)).getText().toString());
    }
}
