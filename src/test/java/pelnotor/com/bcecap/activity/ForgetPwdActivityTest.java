/*
 * Walks the forgotten-password flow. It asks for an SMS code and reads the code the standIn server
 * stored for the phone. A wrong code is refused, then saving with the right one must finish the
 * screen and leave the new password on the server.
 */
package pelnotor.com.bcecap.activity;

import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;

import pelnotor.com.bcecap.AppCase;
import pelnotor.com.bcecap.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** SMS code, a wrong code refused, then the new password is saved. */
public class ForgetPwdActivityTest extends AppCase {

    @Test
    public void resetsThePasswordWithTheSmsCode() throws Exception {
        ForgetPwdActivity a = open(ForgetPwdActivity.class, new Intent().putExtra("title", "忘记密码"));
        ((EditText) a.findViewById(R.id.et_phone)).setText("13800000000");
        click(a, R.id.tv_yanzhengma);
        // The code button turning unclickable shows the request was made; cancelling timer stops
        // its countdown from running on.
        waitUntil(() -> !a.findViewById(R.id.tv_yanzhengma).isClickable());
        a.timer.cancel();
        String code = (String) standIn.store().find("smsCodes", "phone", "13800000000").get("code");
        ((EditText) a.findViewById(R.id.et_pwd)).setText("654321");
        ((EditText) a.findViewById(R.id.et_pwd_sure)).setText("654321");
        ((EditText) a.findViewById(R.id.et_yanzhengma)).setText("x" + code);
        click(a, R.id.reg_save);
        assertEquals("请输入正确验证码", toast());
        ((EditText) a.findViewById(R.id.et_yanzhengma)).setText(code);
        click(a, R.id.reg_save);
        // The right code goes to the server, so its success toast is awaited.
        waitUntil(() -> "修改成功".equals(toast()));
        assertTrue(a.isFinishing());
        assertEquals("654321", standIn.store().find("users", "username", "test").get("password"));
        assertNoAddressHolds("654321");
    }
}
