/*
 * Checks the help-find enquiry detail with the server stopped: the service button must do nothing
 * while no detail has arrived, and the load must show the failure message.
 */
package pelnotor.com.bcecap.activity;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import pelnotor.com.bcecap.AppCase;
import pelnotor.com.bcecap.R;

import static org.junit.Assert.assertEquals;

/** a help-find enquiry's detail with the suppliers' quotes. */
public class HelpFindDetailActivityTest extends AppCase {

    @Test
    public void serviceButtonDoesNothingBeforeTheDetailArrives() throws Exception {
        logIn();
        standIn.stop();
        HelpFindDetailActivity screen = open(HelpFindDetailActivity.class, new Intent().putExtra("orderid", 1));
        // Backing out of the loading dialog leaves the screen without a detail.
        ShadowDialog.getLatestDialog().onBackPressed();
        click(screen, R.id.fab);
        // Alpha still 1 shows the click changed nothing on the window.
        assertEquals(1f, screen.getWindow().getAttributes().alpha, 0f);
    }

    @Test
    public void detailShowsMessageWhenNetworkFails() throws Exception {
        logIn();
        standIn.stop();
        open(HelpFindDetailActivity.class, new Intent().putExtra("orderid", 1));
        waitForNetworkFailure();
    }
}
