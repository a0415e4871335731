package pelnotor.com.bcecap.activity;

import android.support.v7.widget.RecyclerView;

import org.junit.Test;

import pelnotor.com.bcecap.AppCase;
import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.fragment.ReturnsFragmentTest;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** shipped parts of an order, and a return's review steps and logistics timeline from its detail. */
public class ReturnExamineDetailActivityTest extends AppCase {

    @Test
    public void shippedPartsAndReturnTimeline() throws Exception {
        logIn();
        final PayActivity pay = PayActivityTest.order("DD20240420001", "DB20240420001");
        final RecyclerView sent = pay.findViewById(R.id.order_logistics_rv);
        // The seeded order has one shipment, so exactly one row appears once the order has loaded.
        waitUntil(() -> sent.getChildCount() == 1);
        tap(sent.getChildAt(0));
        LogisticsPartActivity parts = open(LogisticsPartActivity.class, shadowOf(pay).getNextStartedActivity());
        assertEquals("左前大灯", text(parts, R.id.log_partname));
        assertEquals("x1", text(parts, R.id.log_count));

        ReturnDetailNewActivity detail = ReturnsFragmentTest.openReturn();
        click(detail, R.id.return_detail_examine_bg);
        final ReturnExamineDetailActivity review = open(ReturnExamineDetailActivity.class, shadowOf(detail).getNextStartedActivity());
        // Three review steps are seeded for this return; the assertion then reads the first of
        // them.
        waitUntil(() -> all(review, R.id.return_detail_examine_detail_processname).size() == 3);
        assertEquals("提交申请", text(review, R.id.return_detail_examine_detail_processname));
        click(review, R.id.main_right);
        final LogisticsStatusActivity status = open(LogisticsStatusActivity.class, shadowOf(review).getNextStartedActivity());
        // The logistics history of this return holds a single entry.
        waitUntil(() -> all(status, R.id.return_detail_examine_detail_processname).size() == 1);
        assertEquals("修理厂发起退货申请", text(status, R.id.return_detail_examine_detail_processname));
    }

    @Test
    public void returnTimelineShowsMessageWhenNetworkFails() throws Exception {
        logIn();
        ReturnDetailNewActivity detail = ReturnsFragmentTest.openReturn();
        click(detail, R.id.return_detail_examine_bg);
        final ReturnExamineDetailActivity review = open(ReturnExamineDetailActivity.class, shadowOf(detail).getNextStartedActivity());
        waitUntil(() -> all(review, R.id.return_detail_examine_detail_processname).size() == 3);
        click(review, R.id.main_right);
        // Stopped after the review screen has loaded but before the logistics screen opens, so
        // only the logistics request fails.
        standIn.stop();
        open(LogisticsStatusActivity.class, shadowOf(review).getNextStartedActivity());
        waitForNetworkFailure();
    }
}
