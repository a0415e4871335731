/*
 * Exercises the QUERYPAYMETHOD answer of PayPopWin after logIn. With a valid token the list fills
 * with four methods; with a stale token the lapse toast appears and the list keeps no adapter.
 */
package pelnotor.com.bcecap.view;

import android.app.Activity;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;

import pelnotor.com.bcecap.AppCase;
import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.global.GlobalContant;
import pelnotor.com.bcecap.utils.DataBase;

import static org.junit.Assert.assertNull;

/** Bearer convention (QUERYPAYMETHOD): status 1 lists the pay methods, status 2 shows its message. */
public class PayPopWinTest extends AppCase {

    @Test
    public void payMethodsOrTheLapseMessage() throws Exception {
        logIn();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        final ListView list = new PayPopWin(host, null, "¥100.00").getContentView().findViewById(R.id.list_pay);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 4);

        // Overwriting the saved token makes the same query answer status 2.
        DataBase.saveString(GlobalContant.USER_ECAP_TOKEN, "stale-token");
        final ListView none = new PayPopWin(host, null, "¥100.00").getContentView().findViewById(R.id.list_pay);
        waitUntil(() -> "登录失效，请重新登录".equals(toast()));
        // Lets pending callbacks finish, so a late adapter would still be caught.
        settle();
        assertNull(none.getAdapter());
    }
}
