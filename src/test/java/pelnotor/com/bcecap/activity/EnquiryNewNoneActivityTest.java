/*
 * Checks the detail of an enquiry not yet quoted under three faults: a stopped server, an unknown
 * enquiry id, and a tap on add-part before any detail arrived.
 */
package pelnotor.com.bcecap.activity;

import android.content.Intent;

import org.junit.Test;

import pelnotor.com.bcecap.AppCase;
import pelnotor.com.bcecap.R;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;


/** the detail of an enquiry not yet quoted. */
public class EnquiryNewNoneActivityTest extends AppCase {

    @Test
    public void detailShowsMessageWhenNetworkFails() throws Exception {
        logIn();
        standIn.stop();
        open(EnquiryNewNoneActivity.class, new Intent().putExtra("orderid", 2));
        waitForNetworkFailure();
    }

    @Test
    public void detailOfAnUnknownEnquiryClosesTheDialogWithTheServersMessage() throws Exception {
        logIn();
        // No enquiry 999 is seeded, so the server's not-found message must close the dialog.
        open(EnquiryNewNoneActivity.class, new Intent().putExtra("orderid", 999));
        waitForMessage("询价单不存在");
    }

    @Test
    public void addingAPartBeforeTheDetailHasLoadedDoesNothing() throws Exception {
        shadowOf(logIn()).getNextStartedActivity();
        standIn.stop();
        EnquiryNewNoneActivity detail = open(EnquiryNewNoneActivity.class, new Intent().putExtra("orderid", 2));
        waitForNetworkFailure();
        // The detail never loaded, so the add-part button must start no screen.
        click(detail, R.id.enquiry_add_new_part);
        assertNull(shadowOf(detail).getNextStartedActivity());
    }
}
