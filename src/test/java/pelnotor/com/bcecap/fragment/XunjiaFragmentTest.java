/*
 * Hosts XunjiaFragment on its own in a bare FragmentActivity and checks that tapping the first
 * enquiry row starts XunjiaDetailActivity for that enquiry, whose parts list then shows two rows.
 * The second test stops the server before the detail screen loads and expects the network-failure
 * handling.
 */
package pelnotor.com.bcecap.fragment;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.example.refreshview.CustomRefreshView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import pelnotor.com.bcecap.AppCase;
import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.activity.XunjiaDetailActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** the legacy "报价中" enquiries; a tap on one with first quotes opens the quotes by part. */
public class XunjiaFragmentTest extends AppCase {

    /**
     * The tall screen gives the enquiry list and the parts list room to bind the rows read below.
     */
    @Test
    @Config(qualifiers = "+h1200dp")
    public void enquiryOpensItsQuotes() throws Exception {
        logIn();
        // Sets statusSort 1 on the stored enquiry 101 before the fragment loads, so the list is
        // built from the changed record.
        standIn.store().find("enquiries", "askListTid", 101).put("statusSort", 1);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        XunjiaFragment fragment = new XunjiaFragment();
        // commitNow runs the transaction at once, so the fragment is attached and its views can be
        // waited on right away.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        waitUntil(() -> fragment.fragmentList.get(0).getView() != null);
        RecyclerView rows = ((CustomRefreshView) fragment.fragmentList.get(0).getView().findViewById(R.id.crv_xunjia)).getRecyclerView();
        waitUntil(() -> rows.findViewHolderForAdapterPosition(0) != null
                && rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.xunjia_item_no) != null);
        tap(rows.findViewHolderForAdapterPosition(0).itemView);
        Intent next;
        // The tap may start other activities first; intents are taken from the queue until the one
        // for XunjiaDetailActivity.
        do {
            next = shadowOf(host).getNextStartedActivity();
        } while (!next.getComponent().getClassName().equals(XunjiaDetailActivity.class.getName()));
        assertEquals("ZC20240501001", next.getStringExtra("order"));
        XunjiaDetailActivity detail = open(XunjiaDetailActivity.class, next);
        RecyclerView parts = detail.findViewById(R.id.xunjia_detail_left_rv);
        waitUntil(() -> parts.findViewHolderForAdapterPosition(1) != null);
        // Two parts in all; the one at position 1 must be the part named below.
        assertEquals(2, parts.getAdapter().getItemCount());
        assertEquals("左前大灯", ((TextView) parts.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_result_left)).getText().toString());
    }
    @Test
    public void quotesShowMessageWhenNetworkFails() throws Exception {
        logIn();
        standIn.stop();
        open(XunjiaDetailActivity.class, new Intent().putExtra("order", "ZC20240501001"));
        waitForNetworkFailure();
    }
}
