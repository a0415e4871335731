package pelnotor.com.bcecap.activity;

import android.content.Intent;

import org.junit.Test;

import pelnotor.com.bcecap.AppCase;
import pelnotor.com.bcecap.R;


/** the detail of a return, and cancelling it. */
public class TuiHuoActivityTest extends AppCase {

    @Test
    public void detailShowsMessageWhenNetworkFails() throws Exception {
        logIn();
        standIn.stop();
        open(TuiHuoActivity.class, new Intent().putExtra("tid", 1).putExtra("type", "退货"));
        waitForNetworkFailure();
    }

    @Test
    public void detailOfAnUnknownReturnShowsTheServersMessage() throws Exception {
        logIn();
        // No return has tid 99, so the server's own error message must be shown.
        open(TuiHuoActivity.class, new Intent().putExtra("tid", 99).putExtra("type", "退货"));
        waitForMessage("退换货单不存在");
    }

    @Test
    public void cancelShowsMessageWhenNetworkFails() throws Exception {
        logIn();
        final TuiHuoActivity detail = open(TuiHuoActivity.class, new Intent().putExtra("tid", 1).putExtra("type", "退货"));
        // Waits for the loaded detail so that only the cancel request meets the stopped server.
        waitUntil(() -> "TH20240425001".equals(text(detail, R.id.th_order_content)));
        standIn.stop();
        click(detail, R.id.tv_cancel);
        yes();
        waitUntil(() -> "网络连接失败".equals(toast()));
    }
}
