/*
 * Builds an insurance enquiry on NewOrderLaunchInsureActivity. The licence photo is supplied by
 * answering the camera's activity result with a temp file path, and the plate and parts text are
 * typed in. The repair shop and the contact are each picked as the first row of a
 * DialogSingleChoice. Send must then create a loss record for the plate with one enquiry linked to
 * it.
 */
package pelnotor.com.bcecap.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Map;

import pelnotor.com.bcecap.AppCase;
import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.widget.DialogSingleChoice;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** an insurance enquiry is created from licence photo, plate, repair shop, contact and parts text. */
public class NewOrderLaunchInsureActivityTest extends AppCase {

    @Test
    public void createsInsuranceEnquiry() throws Exception {
        logIn();
        NewOrderLaunchInsureActivity screen = open(NewOrderLaunchInsureActivity.class, new Intent());
        click(screen, R.id.afh_iv_xingshizheng);
        // The photo source is picked in a popup window, found through the application's shadow,
        // and bottom_camera starts an activity for result.
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.bottom_camera));
        ShadowActivity.IntentForResult crop = shadowOf(screen).getNextStartedActivityForResult();
        File photo = File.createTempFile("licence", ".jpg");
        // The result is fed back directly with RESULT_OK and an IMAGE_PATH extra naming an empty
        // temp file, and the upload shows up as one DrivingLicense image in the store.
        shadowOf(screen).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra("IMAGE_PATH", photo.getPath()));
        waitUntil(() -> standIn.store().where("images", "imageType", "DrivingLicense").size() == 1);
        // settle lets the screen finish handling the upload before the fields are filled.
        settle();
        ((EditText) screen.findViewById(R.id.et_cph)).setText("粤A88888");
        ((EditText) screen.findViewById(R.id.et_msg)).setText("前保险杠皮");
        choose(screen, R.id.tv_select_company);
        choose(screen, R.id.tv_select_person);
        click(screen, R.id.btn_send);
        waitUntil(() -> "发起保险询价成功".equals(toast()));
        Map<String, Object> loss = standIn.store().find("losses", "carLicense", "粤A88888");
        // Enquiries are linked by the lossListTid the send created, so they are counted by that
        // id.
        assertEquals(1, standIn.store().where("enquiries", "lossListTid", loss.get("lossListTid")).size());
    }

    private static void choose(Activity screen, int picker) throws Exception {
        // The dialog shown before the click is kept, so the wait below accepts only a dialog
        // opened by this click.
        Dialog before = ShadowDialog.getLatestDialog();
        click(screen, picker);
        waitUntil(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog() instanceof DialogSingleChoice);
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_list);
        // Rows fill later, so the first must be bound before it is tapped; index 0 takes whichever
        // entry comes first.
        waitUntil(() -> list.findViewHolderForAdapterPosition(0) != null);
        tap(list.findViewHolderForAdapterPosition(0).itemView);
    }
}
