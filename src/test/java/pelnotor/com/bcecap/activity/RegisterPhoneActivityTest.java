package pelnotor.com.bcecap.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import pelnotor.com.bcecap.AppCase;
import pelnotor.com.bcecap.R;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** phone → password → shop details, and the new user is held by the stand-in. */
public class RegisterPhoneActivityTest extends AppCase {

    @Test
    public void registersANewShopByPhone() throws Exception {
        RegisterPhoneActivity phone = open(RegisterPhoneActivity.class, new Intent());
        ((EditText) phone.findViewById(R.id.et_phone)).setText("13912345678");
        // The phone number alone is enough to move on; no server answer is awaited before the next
        // screen is opened.
        click(phone, R.id.btn_next);
        RegisterNewActivity pwd = open(RegisterNewActivity.class, shadowOf(phone).getNextStartedActivity());
        ((EditText) pwd.findViewById(R.id.reg_new_pwd)).setText("abc123");
        ((EditText) pwd.findViewById(R.id.reg_new_pwd2)).setText("abc124");
        click(pwd, R.id.btn_next);
        // The mismatch is caught on the screen itself, so the toast is already there without
        // polling.
        assertEquals("两次输入的密码不一致", toast());
        ((EditText) pwd.findViewById(R.id.reg_new_pwd2)).setText("abc123");
        click(pwd, R.id.btn_next);

        RegisterSecondActivity shop = open(RegisterSecondActivity.class, shadowOf(pwd).getNextStartedActivity());
        ((EditText) shop.findViewById(R.id.reg_sec_gysname)).setText("新新汽修");
        ((EditText) shop.findViewById(R.id.reg_sec_name)).setText("李师傅");
        ((EditText) shop.findViewById(R.id.reg_sec_addr)).setText("文一路1号");
        click(shop, R.id.reg_sec_addrbg);
        // The address picker asks in three steps; settle lets each confirmed dialog bring up the
        // next before getLatestDialog is read again.
        for (int i = 0; i < 3; i++) {
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            settle();
        }
        // The first submit runs with the server down, so only the failure message can follow.
        standIn.stop();
        click(shop, R.id.reg_sec_sure);
        waitForNetworkFailure();
        // Reusing the old port matters: a new port would leave the app sending to an address
        // nothing listens on.
        standIn = server.Server.start(standIn.port());
        click(shop, R.id.reg_sec_sure);
        waitUntil(() -> "注册成功，请等待审核后登录".equals(toast()));
        Map<String, Object> user = standIn.store().find("users", "username", "13912345678");
        assertEquals("abc123", user.get("password"));
        assertEquals("新新汽修", user.get("companyname"));
        assertNoAddressHolds("abc123");
    }
}
