/*
 * Opens the xunjia tab of HomeActivity, checks the first enquiry row's number, and checks where
 * two rows lead. The first row starts EnquiryNewNoneActivity with an int orderid, and the second
 * starts XunjiaDetailNew2Activity with a string askListTid. rowText reads a TextView from a bound
 * row. drain discards recorded intents, so each tap's intent is read alone.
 */
package pelnotor.com.bcecap.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.annotation.Config;

import pelnotor.com.bcecap.AppCase;
import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.activity.EnquiryNewNoneActivity;
import pelnotor.com.bcecap.activity.HomeActivity;
import pelnotor.com.bcecap.activity.XunjiaDetailNew2Activity;
import com.example.refreshview.CustomRefreshView;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** the home xunjia tab lists my enquiries; a quoted one opens the quotes, one not yet quoted its detail. */
public class PurchasedFragmentTest extends AppCase {

    @Test
    @Config(qualifiers = "+h1200dp")
    public void listsEnquiriesAndOpensByStatus() throws Exception {
        HomeActivity home = open(HomeActivity.class, shadowOf(logIn()).getNextStartedActivity());
        click(home, R.id.main_xunjia);
        RecyclerView rows = ((CustomRefreshView) home.findViewById(R.id.offerlist_crv)).getRecyclerView();
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so this
        // wait covers binding as well as data.
        waitUntil(() -> rows.getAdapter().getItemCount() >= 2 && rows.findViewHolderForAdapterPosition(1) != null);
        assertEquals("单号: ZC20240502001", rowText(rows, 0, R.id.offerlist_menu));
        // Intents started while the tab loaded are discarded first.
        drain(home);
        tap(rows.findViewHolderForAdapterPosition(0).itemView);
        Intent none = shadowOf(home).getNextStartedActivity();
        assertEquals(EnquiryNewNoneActivity.class.getName(), none.getComponent().getClassName());
        assertEquals(2, none.getIntExtra("orderid", 0));
        tap(rows.findViewHolderForAdapterPosition(1).itemView);
        Intent quoted = shadowOf(home).getNextStartedActivity();
        assertEquals(XunjiaDetailNew2Activity.class.getName(), quoted.getComponent().getClassName());
        assertEquals("101", quoted.getStringExtra("askListTid"));
    }

    private static String rowText(RecyclerView rows, int pos, int id) {
        return ((TextView) rows.findViewHolderForAdapterPosition(pos).itemView.findViewById(id)).getText().toString();
    }

    private static void drain(Activity a) {
        while (shadowOf(a).getNextStartedActivity() != null) ;
    }
}
