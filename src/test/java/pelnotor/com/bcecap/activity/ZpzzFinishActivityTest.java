package pelnotor.com.bcecap.activity;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import pelnotor.com.bcecap.AppCase;
import pelnotor.com.bcecap.R;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** the VAT qualification under review is deleted, filled in again and shown under review. */
public class ZpzzFinishActivityTest extends AppCase {

    @Test
    public void deleteAndResubmitTheQualification() throws Exception {
        final ZpzzFinishActivity status = underReview();
        click(status, R.id.main_right);
        // Deletion asks first in a pop-up window, reached through the application's latest pop-up.
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.zpzz_pop_yes));
        waitUntil(() -> "删除单据成功".equals(toast()));
        assertEquals(0, standIn.store().list("vatInvoices").size());
        // With no qualification stored, a fresh status screen leaves the company name empty.
        ZpzzFinishActivity none = open(ZpzzFinishActivity.class, new Intent());
        settle();
        assertEquals("", ((TextView) none.findViewById(R.id.zpzz_finish_dwname)).getText().toString());

        final ZpzzActivity form = open(ZpzzActivity.class, shadowOf(status).getNextStartedActivity());
        settle();
        // Every field is filled with distinct text built from its id.
        int[] ids = {R.id.zpzz_dwname, R.id.zpzz_nsr, R.id.zpzz_addr, R.id.zpzz_call, R.id.zpzz_bank, R.id.zpzz_bankname};
        for (int id : ids) {
            ((EditText) form.findViewById(id)).setText("新星" + id);
        }
        click(form, R.id.zpzz_btn_sure);
        // The agreement box is checked on the screen itself, so the toast appears before anything
        // is sent.
        assertEquals("请阅读并同意《增票资质确认书》", toast());
        click(form, R.id.zpzz_check);
        click(form, R.id.zpzz_btn_sure);
        waitUntil(() -> "提交成功".equals(toast()));

        // The form's started intent leads back to the status screen, which must show the new
        // submission under review.
        ZpzzFinishActivity again = open(ZpzzFinishActivity.class, shadowOf(form).getNextStartedActivity());
        final TextView tv2 = again.findViewById(R.id.zpzz_finish_status);
        waitUntil(() -> "已提交审核，请耐心等待".equals(tv2.getText().toString()));
    }

    @Test
    public void qualificationShowsMessageWhenNetworkFails() throws Exception {
        logIn();
        standIn.stop();
        open(ZpzzFinishActivity.class, new Intent());
        waitForNetworkFailure();
    }

    @Test
    public void deletingClosesTheDialog() throws Exception {
        final ZpzzFinishActivity status = underReview();
        click(status, R.id.main_right);
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.zpzz_pop_yes));
        waitForMessage("删除单据成功");
    }

    @Test
    public void deletingShowsMessageWhenNetworkFails() throws Exception {
        final ZpzzFinishActivity status = underReview();
        click(status, R.id.main_right);
        // Stopped after the pop-up is up, so only the delete request fails.
        standIn.stop();
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.zpzz_pop_yes));
        waitForNetworkFailure();
    }

    /** Logs in and opens the status screen of the stand-in's qualification under review. */
    private static ZpzzFinishActivity underReview() throws Exception {
        logIn();
        final ZpzzFinishActivity status = open(ZpzzFinishActivity.class, new Intent());
        final TextView tv = status.findViewById(R.id.zpzz_finish_status);
        waitUntil(() -> "已提交审核，请耐心等待".equals(tv.getText().toString()));
        return status;
    }
}
