/*
 * Exercises the MineMsgActivity profile page. It waits for the nickname and phone, then edits the
 * nickname and afterwards the sex, each through MineItemMsgActivity opened from the Intent the
 * profile started. Each save waits for the profile's own TextView to show the new value, which
 * proves the change reached the parent screen. Last, a picked head photo is checked in the users
 * record with tid 1.
 */
package pelnotor.com.bcecap.activity;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;

import java.io.File;

import pelnotor.com.bcecap.AppCase;
import pelnotor.com.bcecap.R;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** the profile is shown; a new nickname and sex are saved and shown again; a picked photo becomes the avatar. */
public class MineMsgActivityTest extends AppCase {

    @Test
    public void editNameAndSex() throws Exception {
        logIn();
        final MineMsgActivity msg = open(MineMsgActivity.class, new Intent());
        final TextView name = msg.findViewById(R.id.msg_name);
        final TextView sex = msg.findViewById(R.id.msg_sex);
        waitUntil(() -> "张师傅".equals(name.getText().toString()));
        assertEquals("13800000000", ((TextView) msg.findViewById(R.id.msg_phone)).getText().toString());

        click(msg, R.id.ll_name);
        MineItemMsgActivity item = open(MineItemMsgActivity.class, shadowOf(msg).getNextStartedActivity());
        ((EditText) item.findViewById(R.id.mine_item_et)).setText("王师傅");
        click(item, R.id.main_right);
        waitUntil(() -> "王师傅".equals(name.getText().toString()));
        // The edit screen finishes itself after a successful save.
        assertEquals(true, item.isFinishing());

        click(msg, R.id.ll_sex);
        item = open(MineItemMsgActivity.class, shadowOf(msg).getNextStartedActivity());
        click(item, R.id.mine_item_women);
        click(item, R.id.main_right);
        waitUntil(() -> "女".equals(sex.getText().toString()));
        // Checked after the sex change, so the second save is shown not to undo the nickname
        // written by the first.
        assertEquals("王师傅", standIn.store().find("users", "tid", 1).get("name"));

        File photo = photo("head");
        click(msg, R.id.ll_img);
        pick(photo);
        // No view shows the avatar's file name, so the wait polls the stored headsculpture value
        // for a digits-then-.jpg name.
        waitUntil(() -> standIn.store().find("users", "tid", 1).get("headsculpture").toString().matches("\\d+\\.jpg"));
    }
}
