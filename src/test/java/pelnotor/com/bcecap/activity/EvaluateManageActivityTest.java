/*
 * Two tests of the loss-sheet list opened with tab 0. One waits for sheet DS20240501001, taps its
 * row and expects DsdNewDetailActivity with LossListTid 201. The other saves "expired" under
 * USER_YUNXIN_PWD after login. It then expects the screen to finish, LoginActivity to start and
 * the login-expired toast to show.
 */
package pelnotor.com.bcecap.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;

import pelnotor.com.bcecap.AppCase;
import pelnotor.com.bcecap.global.GlobalContant;
import pelnotor.com.bcecap.utils.DataBase;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** the loss sheets of home "保险单", a tap opens the sheet's detail; a lapsed session goes back to login. */
public class EvaluateManageActivityTest extends AppCase {

    @Test
    public void listsSheetsAndOpensDetail() throws Exception {
        logIn();
        EvaluateManageActivity screen = open(EvaluateManageActivity.class, new Intent().putExtra("tab", "0"));
        waitUntil(() -> find(screen.getWindow().getDecorView(), "定损单号：DS20240501001") != null);
        // The row is the label's parent, and tap needs it shown with a nonzero size.
        tap((View) find(screen.getWindow().getDecorView(), "定损单号：DS20240501001").getParent());
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(DsdNewDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(201, next.getIntExtra("LossListTid", 0));
    }

    @Test
    public void lapsedSessionReturnsToLogin() throws Exception {
        logIn();
        // This is saved after logIn has finished, so login itself is unaffected and only the list
        // screen opened next starts from the altered value.
        DataBase.saveString(GlobalContant.USER_YUNXIN_PWD, "expired");
        EvaluateManageActivity screen = open(EvaluateManageActivity.class, new Intent().putExtra("tab", "0"));
        waitUntil(() -> screen.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals("登录失效，请重新登录", toast());
    }

    /**
     * Depth-first search for the first TextView whose text matches exactly; it returns null when
     * none does, which the waitUntil above polls on.
     */
    static TextView find(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return (TextView) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            TextView t = find(((ViewGroup) v).getChildAt(i), text);
            if (t != null) return t;
        }
        return null;
    }
}
