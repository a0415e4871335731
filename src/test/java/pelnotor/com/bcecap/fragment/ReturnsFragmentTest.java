/*
 * Cancels a return from its detail screen and reopens it to see the new status. openReturn is
 * public and static, so other tests can call it. It reaches the detail screen from HomeActivity's
 * orders tab and returns list, and expects exactly one return, whose status is 待审核. The cancel is
 * confirmed with yes(), and the result is checked both in standIn.store() and on a freshly opened
 * screen.
 */
package pelnotor.com.bcecap.fragment;

import android.content.Intent;

import org.junit.Test;

import pelnotor.com.bcecap.AppCase;
import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.activity.HomeActivity;
import pelnotor.com.bcecap.activity.ReturnDetailNewActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** my returns list, the return's detail, and cancelling it in the stand-in. */
public class ReturnsFragmentTest extends AppCase {

    @Test
    public void openReturnAndCancelIt() throws Exception {
        logIn();
        final ReturnDetailNewActivity detail = openReturn();
        // The intent is kept so the same return can be reopened after this screen finishes.
        Intent next = detail.getIntent();
        assertEquals("退货详情", text(detail, R.id.main_title));
        assertEquals("灯壳有裂纹", text(detail, R.id.return_detail_reason));
        click(detail, R.id.return_sure);
        yes();
        // The screen is expected to close itself after the confirmation.
        waitUntil(detail::isFinishing);
        assertEquals("取消退换货成功", toast());
        // The return with tid 1 now has type 已取消 in the store, and a new screen built from the
        // saved intent must show the same status.
        assertEquals("已取消", standIn.store().find("returns", "tid", 1).get("type"));
        final ReturnDetailNewActivity cancelled = open(ReturnDetailNewActivity.class, next);
        waitUntil(() -> "已取消".equals(text(cancelled, R.id.return_detail_status)));
    }

    /** Opens the only return of the stand-in's user from the orders tab's 退换货 list, as a user does. */
    public static ReturnDetailNewActivity openReturn() throws Exception {
        final HomeActivity home = open(HomeActivity.class, new Intent());
        click(home, R.id.main_menu);
        click(home, R.id.menu_returns);
        waitUntil(() -> all(home, R.id.offerlist_pname).size() == 1);
        assertEquals("左前大灯", text(home, R.id.offerlist_pname));
        // The tap goes to the parent of the part-name view, not to the text itself.
        tap((android.view.View) all(home, R.id.offerlist_pname).get(0).getParent());
        final ReturnDetailNewActivity detail = open(ReturnDetailNewActivity.class, shadowOf(home).getNextStartedActivity());
        waitUntil(() -> "待审核".equals(text(detail, R.id.return_detail_status)));
        return detail;
    }
}
