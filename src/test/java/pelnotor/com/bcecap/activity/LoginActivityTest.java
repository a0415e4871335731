/*
 * Checks logging in against the standIn server. A successful login stores the user's id, name and
 * token and starts home. The login screen refuses an empty password with a toast before any
 * request, and a wrong password once the server answers, starting no screen.
 */
package pelnotor.com.bcecap.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;

import pelnotor.com.bcecap.AppCase;
import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.global.GlobalContant;
import pelnotor.com.bcecap.utils.DataBase;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** log in, and the toasts of an empty field and a wrong password. */
public class LoginActivityTest extends AppCase {

    @Test
    public void logInStoresTheUserAndOpensHome() throws Exception {
        Activity login = logIn();
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // The seeded user test has id 1 and the token checked below.
        assertEquals(1, DataBase.getInt(GlobalContant.USER_TID));
        assertEquals("test", DataBase.getString(GlobalContant.USER_NAME));
        assertEquals("ecap-test-0001", DataBase.getString(GlobalContant.USER_ECAP_TOKEN));
        assertNoAddressHolds("123456");
    }

    @Test
    public void emptyFieldAndWrongPasswordAreRefused() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_name)).setText("test");
        // Only the name is filled, so the empty-password toast shows at once with no wait.
        click(login, R.id.btn_login);
        assertEquals("请输入密码", toast());
        ((EditText) login.findViewById(R.id.login_pwd)).setText("wrong");
        click(login, R.id.btn_login);
        // A wrong password needs the server's answer, hence the wait, and no screen may start
        // after it.
        waitUntil(() -> "用户名或密码错误".equals(toast()));
        assertEquals(null, shadowOf(login).getNextStartedActivity());
    }
}
