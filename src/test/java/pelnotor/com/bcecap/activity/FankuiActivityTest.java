/*
 * Sends feedback text from the feedback screen. On success the screen finishes, shows a thanks
 * toast and the text is held as a feedbacks row on the standIn server; with the server stopped the
 * failure message shows instead.
 */
package pelnotor.com.bcecap.activity;

import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;

import pelnotor.com.bcecap.AppCase;
import pelnotor.com.bcecap.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** feedback is sent and held by the stand-in; a lost network is shown. */
public class FankuiActivityTest extends AppCase {

    @Test
    public void sendsFeedback() throws Exception {
        logIn();
        FankuiActivity fankui = open(FankuiActivity.class, new Intent());
        ((EditText) fankui.findViewById(R.id.fankui_content)).setText("配件图片不清楚");
        click(fankui, R.id.fankui_sure);
        // The toast is read only once the screen is finishing, which follows a successful send.
        waitUntil(fankui::isFinishing);
        assertEquals("提交成功，感谢您的反馈", toast());
        assertNotNull(standIn.store().find("feedbacks", "content", "配件图片不清楚"));
    }

    @Test
    public void feedbackShowsMessageWhenNetworkFails() throws Exception {
        logIn();
        FankuiActivity fankui = open(FankuiActivity.class, new Intent());
        ((EditText) fankui.findViewById(R.id.fankui_content)).setText("配件图片不清楚");
        // The server stops after the text is typed, so only the send fails.
        standIn.stop();
        click(fankui, R.id.fankui_sure);
        waitForNetworkFailure();
    }
}
