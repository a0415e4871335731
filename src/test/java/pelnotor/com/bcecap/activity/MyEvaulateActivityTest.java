/*
 * Covers MyEvaulateActivity, which rates the parts of the order named by the orderid extra. The
 * first test checks that sending with no part rating is refused. It then rates one part and the
 * service by tapping star children, submits, and reads the saved evaluation back. Next it follows
 * EvaluteFinishActivity's Intent to a second MyEvaulateActivity that shows the result. The second
 * test adds a copy of the order's item before opening, picks a photo into row 0, and redraws both
 * rows to check the photo stays in row 0. layout and images read a row's view and the size of its
 * photo list.
 */
package pelnotor.com.bcecap.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pelnotor.com.bcecap.AppCase;
import pelnotor.com.bcecap.R;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** stars and a comment for a received order are submitted; the finish screen leads to the evaluation shown. */
public class MyEvaulateActivityTest extends AppCase {

    @Test
    public void evaluateAReceivedOrder() throws Exception {
        logIn();
        final MyEvaulateActivity eva = open(MyEvaulateActivity.class, new Intent().putExtra("orderid", "DD20240420001"));
        final RecyclerView rv = eva.findViewById(R.id.eva_rv);
        // The adapter may be unset until the order arrives, hence the null check before counting.
        waitUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 1);
        assertEquals("佛山顺达汽配", ((TextView) eva.findViewById(R.id.eva_gysname)).getText().toString());
        click(eva, R.id.eva_sure);
        // Sent before any star is tapped, so the refusal names the only part, 左前大灯.
        assertEquals("请为左前大灯评分", toast());

        View item = layout(rv, 0);
        // Child 3 is the fourth star, which the saved part records as starnum 4.0. Child 2 of the
        // service bar gives "3" below.
        tap(((ViewGroup) item.findViewById(R.id.eva_list_rating)).getChildAt(3));
        ((EditText) item.findViewById(R.id.eva_list_comment)).setText("质量很好");
        tap(((ViewGroup) eva.findViewById(R.id.eva_rating_service)).getChildAt(2));
        click(eva, R.id.eva_sure);
        waitUntil(() -> eva.isFinishing());
        Map<String, Object> saved = standIn.store().find("evaluations", "orderno", "DD20240420001");
        // The service rating is stored as the string "3", while a part's starnum comes back as a
        // number, hence the two kinds of check.
        assertEquals("3", saved.get("starnum_service"));
        Map<?, ?> part = (Map<?, ?>) ((List<?>) saved.get("parts")).get(0);
        assertEquals("质量很好", part.get("comment"));
        assertEquals(4.0, ((Number) part.get("starnum")).doubleValue(), 0);

        // The evaluate screen started the finish screen on success.
        EvaluteFinishActivity finish = open(EvaluteFinishActivity.class, shadowOf(eva).getNextStartedActivity());
        click(finish, R.id.tv_eva_finish);
        final MyEvaulateActivity shown = open(MyEvaulateActivity.class, shadowOf(finish).getNextStartedActivity());
        final RecyclerView rv2 = shown.findViewById(R.id.eva_rv);
        waitUntil(() -> rv2.getAdapter() != null && rv2.getAdapter().getItemCount() == 1);
        assertEquals("佛山顺达汽配", ((TextView) layout(rv2, 0).findViewById(R.id.myeva_gysname)).getText().toString());
    }

    @Test
    public void aPartsPhotoStaysWithItsOwnRow() throws Exception {
        logIn();
        // The order's items list is changed before the screen opens. The wait for 2 rows relies on
        // that change reaching the loaded order.
        List<Map<String, Object>> items = (List<Map<String, Object>>) standIn.store().find("orders", "orderno", "DD20240420001").get("items");
        // A copy with only pname changed, so the two rows differ by name alone.
        Map<String, Object> second = new HashMap<>(items.get(0));
        second.put("pname", "右前大灯");
        items.add(second);
        final MyEvaulateActivity eva = open(MyEvaulateActivity.class, new Intent().putExtra("orderid", "DD20240420001"));
        final RecyclerView rv = eva.findViewById(R.id.eva_rv);
        waitUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 2);
        File photo = photo("part");
        settle();
        tap(((RecyclerView) layout(rv, 0).findViewById(R.id.eva_list_imglist)).getChildAt(0).findViewById(R.id.show_img));
        pick(photo);
        // Two entries: the picked photo plus the add button.
        assertEquals(2, images(rv, 0));
        tap(layout(rv, 0).findViewById(R.id.eva_list_anonymous_bg)); // each tap draws its row again
        settle();
        // Row 1 is redrawn too, so any photo carried over from row 0 would show in its count.
        tap(layout(rv, 1).findViewById(R.id.eva_list_anonymous_bg));
        settle();
        assertEquals(2, images(rv, 0));
        assertEquals(1, images(rv, 1)); // only the add button
    }

    private static int images(RecyclerView rv, int pos) {
        return ((RecyclerView) layout(rv, pos).findViewById(R.id.eva_list_imglist)).getAdapter().getItemCount();
    }

    private static View layout(RecyclerView rv, int pos) {
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }
}
