/*
 * Drives the messages tab end to end against the standIn server. The path is log in, home, the
 * messages screen, then the notice list; reading a notice must lower the unread count, add a read
 * row to the server's store, and clear that notice's red dot in the news list. The failure tests
 * stop the server once the screens they need are up, then expect the failure message. openNotices
 * repeats the shared path up to a loaded notice list.
 */
package pelnotor.com.bcecap.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import pelnotor.com.bcecap.AppCase;
import pelnotor.com.bcecap.R;
import server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** the messages tab shows the unread notices; opening one marks it read there and in the notices list. */
public class ChatActivityTest extends AppCase {

    @Test
    public void readASystemNotice() throws Exception {
        // The activity logIn returns has started home; its next started intent is the one opened
        // here.
        HomeActivity home = open(HomeActivity.class, shadowOf(logIn()).getNextStartedActivity());
        click(home, R.id.main_msg);
        final ChatActivity chat = open(ChatActivity.class, shadowOf(home).getNextStartedActivity());
        final TextView unread = chat.findViewById(R.id.unread_number_tip);
        // The seeded store holds two unread notices, so the tip must read 2 before the title is
        // checked.
        waitUntil(() -> "2".equals(unread.getText().toString()));
        assertEquals("系统升级通知", ((TextView) chat.findViewById(R.id.system_title)).getText().toString());

        click(chat, R.id.system_msg);
        SystemMsgActivity msgs = open(SystemMsgActivity.class, shadowOf(chat).getNextStartedActivity());
        final RecyclerView rv = msgs.findViewById(R.id.systemmsg_rv);
        waitUntil(() -> rv.getAdapter().getItemCount() == 2);
        // Tapping the first notice starts a web page carrying the notice title and marks that
        // notice read.
        tap(item(rv, 0));
        Intent web = shadowOf(msgs).getNextStartedActivity();
        assertEquals("系统升级通知", web.getStringExtra("title"));
        // One of two read leaves 1; the chat screen is still live, so its tip updates in place.
        waitUntil(() -> "1".equals(unread.getText().toString()));
        assertNotNull(standIn.store().find("noticeReads", "systemNoticeTid", 1, "eCapUserName", "test"));

        // A fresh news screen must show the read first notice without a red dot and the unread
        // second with one.
        SystemNewsActivity news = open(SystemNewsActivity.class, new Intent());
        final RecyclerView rv2 = news.findViewById(R.id.RecyclerView);
        waitUntil(() -> rv2.getAdapter().getItemCount() == 2);
        assertEquals(View.GONE, item(rv2, 0).findViewById(R.id.item_sys_reddot).getVisibility());
        assertEquals(View.VISIBLE, item(rv2, 1).findViewById(R.id.item_sys_reddot).getVisibility());
    }

    @Test
    public void messagesTabShowsMessageWhenNetworkFails() throws Exception {
        logIn();
        standIn.stop();
        open(ChatActivity.class, new Intent());
        waitForNetworkFailure();
    }

    @Test
    public void noticesShowMessageWhenNetworkFails() throws Exception {
        SystemMsgActivity msgs = openNotices();
        SmartRefreshLayout srl = msgs.findViewById(R.id.systemmsg_srl);
        // The server stops only after the first page loaded, so the pull-to-refresh is what meets
        // it stopped.
        standIn.stop();
        srl.autoRefresh();
        waitForNetworkFailure();
        assertFalse(srl.getState().isOpening);
    }

    @Test
    public void readingANoticeShowsMessageWhenNetworkFails() throws Exception {
        SystemMsgActivity msgs = openNotices();
        standIn.stop();
        tap(item((RecyclerView) msgs.findViewById(R.id.systemmsg_rv), 0));
        waitForNetworkFailure();
    }

    @Test
    public void readingAWithdrawnNoticeClosesTheDialog() throws Exception {
        SystemMsgActivity msgs = openNotices();
        // Emptying the server's notices after the list loaded leaves the tapped notice missing
        // there; the loading dialog must still close.
        standIn.store().list("notices").clear();
        tap(item((RecyclerView) msgs.findViewById(R.id.systemmsg_rv), 0));
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void loadMoreAddsOnlyTheNextPageOfNotices() throws Exception {
        logIn();
        // Ten copies with ids 3 to 12 plus the two seeded notices make 12; the first page shows
        // 10, so one load-more must add exactly 2.
        for (int i = 3; i <= 12; i++) {
            Map<String, Object> n = Store.copy(standIn.store().list("notices").get(0));
            n.put("systemNoticeTid", i);
            standIn.store().list("notices").add(n);
        }
        SystemMsgActivity msgs = open(SystemMsgActivity.class, new Intent());
        final RecyclerView rv = msgs.findViewById(R.id.systemmsg_rv);
        waitUntil(() -> rv.getAdapter().getItemCount() == 10);
        SmartRefreshLayout srl = msgs.findViewById(R.id.systemmsg_srl);
        srl.autoLoadMore();
        waitUntil(() -> rv.getAdapter().getItemCount() == 12);
        // Lets pending work run out, so a page appended twice would push the count past 12.
        settle();
        assertEquals(12, rv.getAdapter().getItemCount());
        assertFalse(srl.getState().isOpening);
    }

    private static SystemMsgActivity openNotices() throws Exception {
        HomeActivity home = open(HomeActivity.class, shadowOf(logIn()).getNextStartedActivity());
        click(home, R.id.main_msg);
        final ChatActivity chat = open(ChatActivity.class, shadowOf(home).getNextStartedActivity());
        waitUntil(() -> "2".equals(((TextView) chat.findViewById(R.id.unread_number_tip)).getText().toString()));
        click(chat, R.id.system_msg);
        SystemMsgActivity msgs = open(SystemMsgActivity.class, shadowOf(chat).getNextStartedActivity());
        final RecyclerView rv = msgs.findViewById(R.id.systemmsg_rv);
        waitUntil(() -> rv.getAdapter().getItemCount() == 2);
        return msgs;
    }

    /**
     * findViewHolderForAdapterPosition gives null for a position not laid out, so only rows on
     * screen can be read.
     */
    private static View item(RecyclerView rv, int pos) {
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }
}
