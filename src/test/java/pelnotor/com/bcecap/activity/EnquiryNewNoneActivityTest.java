package pelnotor.com.bcecap.activity;

import android.content.Intent;

import org.junit.Test;

import pelnotor.com.bcecap.AppCase;


/** the detail of an enquiry not yet quoted. */
public class EnquiryNewNoneActivityTest extends AppCase {

    @Test
    public void detailShowsMessageWhenNetworkFails() throws Exception {
        logIn();
        standIn.stop();
        open(EnquiryNewNoneActivity.class, new Intent().putExtra("orderid", 2));
        waitForNetworkFailure();
    }
}
