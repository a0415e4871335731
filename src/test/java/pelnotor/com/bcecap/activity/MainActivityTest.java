/*
 * Launches MainActivity twice. On the first launch it starts VersionUpdateService, which is run by
 * hand and stops itself without starting any activity while the stored version is unchanged. After
 * the "ycp" entry in the store is raised to 9.9.9, the second launch shows the guide overlay. Two
 * taps hide the overlay and store IS_FIRST_YINDAO as false, and the service started this time
 * opens VersionActivity with the new version text.
 */
package pelnotor.com.bcecap.activity;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;

import pelnotor.com.bcecap.AppCase;
import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.global.GlobalContant;
import pelnotor.com.bcecap.service.VersionUpdateService;
import pelnotor.com.bcecap.utils.PrefUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** launch shows the guide until two taps, and the version check opens the update dialog for a newer version. */
public class MainActivityTest extends AppCase {

    @Test
    public void guideIsTappedAwayAndNewerVersionIsOffered() throws Exception {
        MainActivity main = open(MainActivity.class, new Intent());
        // Robolectric only records started services, so the intent MainActivity started is built
        // into a service here and given one start command with start id 1.
        VersionUpdateService current = Robolectric.buildService(VersionUpdateService.class, shadowOf(main).getNextStartedService()).create().startCommand(0, 1).get();
        waitUntil(() -> shadowOf(current).isStoppedBySelf());
        assertNull(shadowOf(current).peekNextStartedActivity());
        // Changing the stored record in place alters what the next version check reads.
        standIn.store().find("versions", "name", "ycp").put("versions", "9.9.9");
        main = open(MainActivity.class, new Intent());
        // The guide is still visible on the second launch, so the first launch alone did not clear
        // the flag.
        View guide = main.findViewById(R.id.ll_yd_bg);
        assertEquals(View.VISIBLE, guide.getVisibility());
        tap(guide);
        tap(guide);
        assertEquals(View.GONE, guide.getVisibility());
        // The default is true, so this passes only if the flag was actually stored as false.
        assertFalse(PrefUtil.getBoolean(main, GlobalContant.IS_FIRST_YINDAO, true));

        Intent check = shadowOf(main).getNextStartedService();
        assertEquals(VersionUpdateService.class.getName(), check.getComponent().getClassName());
        VersionUpdateService service = Robolectric.buildService(VersionUpdateService.class, check).create().startCommand(0, 1).get();
        // The dialog is started later from the service, so the test polls with peek, which leaves
        // the intent queued for the get below.
        waitUntil(() -> shadowOf(service).peekNextStartedActivity() != null);
        Intent dialog = shadowOf(service).getNextStartedActivity();
        assertEquals(VersionActivity.class.getName(), dialog.getComponent().getClassName());
        assertEquals("最新版本：9.9.9", dialog.getStringExtra("text"));
    }
}
