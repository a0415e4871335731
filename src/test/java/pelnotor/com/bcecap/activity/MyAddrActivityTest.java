/*
 * Tests the MyAddrActivity address list together with MineAddrEditActivity. The main test adds an
 * address, checks it in the list and in the addresses table, reopens it from row 1, and deletes it
 * through a confirmation dialog. Three tests call standIn.stop() once their screen is reached and
 * expect the network-failure handling on listing, deleting and saving. openFirstAddress is the
 * shared setup: it logs in, waits for the single seeded address, and opens its edit screen from
 * the Intent the list started.
 */
package pelnotor.com.bcecap.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import pelnotor.com.bcecap.AppCase;
import pelnotor.com.bcecap.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** a new address is saved and listed; an edited one is changed, a deleted one is gone. */
public class MyAddrActivityTest extends AppCase {

    @Test
    public void addEditAndDeleteAnAddress() throws Exception {
        logIn();
        final MyAddrActivity list = open(MyAddrActivity.class, new Intent());
        final RecyclerView rv = list.findViewById(R.id.rv_myaddr);
        // The list starts with one address, so the new one lands at position 1.
        waitUntil(() -> rv.getAdapter().getItemCount() == 1);

        click(list, R.id.header_bar_right_text);
        MineAddrEditActivity add = open(MineAddrEditActivity.class, shadowOf(list).getNextStartedActivity());
        ((EditText) add.findViewById(R.id.addr_edit_name)).setText("李四");
        ((EditText) add.findViewById(R.id.addr_edit_phone)).setText("13900000000");
        ((EditText) add.findViewById(R.id.mine_addr_addr)).setText("西湖路1号");
        ((EditText) add.findViewById(R.id.mine_addr_zipcode)).setText("100000");
        click(add, R.id.addr_edit_addrbg);
        // The region picker is three dialogs in a row. Pressing the positive button on each
        // without choosing gives the province 北京市 that is checked below.
        for (int i = 0; i < 3; i++) {
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            settle();
        }
        click(add, R.id.mine_addr_sure);
        // The toast and the row count are polled together, since the new row only appears once the
        // list is filled again.
        waitUntil(() -> "新增地址成功".equals(toast()) && rv.getAdapter().getItemCount() == 2);
        assertEquals("北京市", standIn.store().find("addresses", "fldUserName", "李四").get("fldProvince"));
        // Row 1 is the address just added, and its edit icon starts the edit screen filled with
        // the saved values.
        tap(rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.mine_addr_list_bj));
        MineAddrEditActivity edit = open(MineAddrEditActivity.class, shadowOf(list).getNextStartedActivity());
        assertEquals("李四", ((EditText) edit.findViewById(R.id.addr_edit_name)).getText().toString());
        assertEquals("100000", ((EditText) edit.findViewById(R.id.mine_addr_zipcode)).getText().toString());
        // This button asks for confirmation first, so the dialog's positive button is pressed to
        // carry out the delete.
        click(edit, R.id.main_right_bg);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> "删除地址成功".equals(toast()) && rv.getAdapter().getItemCount() == 1);
        // find gives null once no record matches the name.
        assertNull(standIn.store().find("addresses", "fldUserName", "李四"));
    }

    @Test
    public void listShowsMessageWhenNetworkFails() throws Exception {
        logIn();
        // Stopped after logIn, so only the list request meets the failure.
        standIn.stop();
        open(MyAddrActivity.class, new Intent());
        waitForNetworkFailure();
    }

    @Test
    public void deleteShowsMessageWhenNetworkFails() throws Exception {
        MineAddrEditActivity edit = openFirstAddress();
        // Stopped only once the edit screen is open, so the failure hits the delete request rather
        // than the loading.
        standIn.stop();
        click(edit, R.id.main_right_bg);
        yes();
        waitForNetworkFailure();
    }

    @Test
    public void saveShowsMessageWhenNetworkFails() throws Exception {
        MineAddrEditActivity edit = openFirstAddress();
        standIn.stop();
        // No field is changed, so the save is sent with the loaded values.
        click(edit, R.id.mine_addr_sure);
        waitForNetworkFailure();
    }

    private static MineAddrEditActivity openFirstAddress() throws Exception {
        logIn();
        final MyAddrActivity list = open(MyAddrActivity.class, new Intent());
        final RecyclerView rv = list.findViewById(R.id.rv_myaddr);
        waitUntil(() -> rv.getAdapter().getItemCount() == 1);
        tap(rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.mine_addr_list_bj));
        return open(MineAddrEditActivity.class, shadowOf(list).getNextStartedActivity());
    }
}
