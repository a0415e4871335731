/*
 * Tests NewOrderZicaiActivity, the self-purchase enquiry screen opened from HomeActivity's
 * lay_right. The main test grants camera and storage permissions and sends one photo through three
 * routes: the camera with a crop result, the photo popup for two damage spots, and slot 0 of the
 * parts list. Each upload is checked in the images table by imageType. It then types the message,
 * confirms a region the screen refuses, picks list item 4 and a region it accepts, and checks the
 * stored enquiry. The second test types into the voice dialog and checks that the text is appended
 * to the message.
 */
package pelnotor.com.bcecap.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.List;
import java.util.Map;

import pelnotor.com.bcecap.AppCase;
import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.utils.DataBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 买个件 from the home entry uploads licence, car and parts-list photos, refuses an unsupported region and stores the enquiry. */
public class NewOrderZicaiActivityTest extends AppCase {

    @Test
    public void submitsSelfPurchaseEnquiry() throws Exception {
        // Home is opened from the Intent that logIn's activity started, so the normal start-up
        // path runs.
        HomeActivity home = open(HomeActivity.class, shadowOf(logIn()).getNextStartedActivity());
        // Waits until the stored RegionStr includes 广东省 before the screen with the region picker
        // opens.
        waitUntil(() -> DataBase.getString("RegionStr").contains("广东省"));
        click(home, R.id.lay_right);
        NewOrderZicaiActivity screen = open(NewOrderZicaiActivity.class, shadowOf(home).getNextStartedActivity());
        // Granted before any photo button is pressed, so the camera route is not held up by a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE");
        waitUntil(() -> screen.findViewById(R.id.afh_iv_xingshizheng) != null);
        File photo = photo("photo");
        click(screen, R.id.afh_iv_xingshizheng);
        popup(R.id.bottom_camera);
        // The camera choice starts an activity for result. Answering it with RESULT_OK and an
        // IMAGE_PATH extra hands the screen the photo as the cropped picture.
        ShadowActivity.IntentForResult crop = shadowOf(screen).getNextStartedActivityForResult();
        shadowOf(screen).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra("IMAGE_PATH", photo.getPath()));
        waitUntil(() -> standIn.store().where("images", "imageType", "DrivingLicense").size() == 1);
        // The licence delete icon only shows once the licence photo is set.
        waitUntil(() -> screen.findViewById(R.id.afh_iv_xingshizheng_del).isShown());
        click(screen, R.id.apd_iv_pj_zheng);
        popup(R.id.bottom_photo);
        pick(photo);
        click(screen, R.id.apd_iv_pj_zuo);
        popup(R.id.bottom_photo);
        pick(photo);
        waitUntil(() -> standIn.store().where("images", "imageType", "DamageLocation").size() == 2);
        // Of the two damage photos, exactly one carries locationRemark 车尾.
        assertEquals(1, standIn.store().where("images", "locationRemark", "车尾").size());
        RecyclerView parts = screen.findViewById(R.id.fh_rv);
        tap(parts.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.show_img));
        pick(photo);
        waitUntil(() -> standIn.store().where("images", "imageType", "OtherImage").size() == 1);
        ((EditText) screen.findViewById(R.id.et_msg)).setText("左前大灯一个");
        click(screen, R.id.tv_select_area);
        // The three dialogs are confirmed without choosing, which leaves a region outside 广东省 and
        // 浙江省, and the send below is refused.
        region();
        click(screen, R.id.btn_send);
        assertEquals("自采询价只支持广东省、浙江省地区，请重新选择", toast());
        settle();
        click(screen, R.id.tv_select_area);
        // Picking item 4 of the list leads to 广东省 广州市, which is asserted at the end.
        dialog().getListView().performItemClick(null, 4, 4);
        region();
        click(screen, R.id.btn_send);
        waitUntil(() -> "提交自采单据成功".equals(toast()));
        assertTrue(screen.isFinishing());
        Map<String, Object> e = standIn.store().find("enquiries", "partsMessage", "左前大灯一个");
        assertEquals("广东省 广州市", e.get("province") + " " + e.get("city"));
        // Four images: the licence, the two damage spots and one parts-list photo.
        assertEquals(4, ((List<?>) e.get("images")).size());
    }

    @Test
    public void dictationIsAddedToTheTypedMessage() throws Exception {
        logIn();
        NewOrderZicaiActivity screen = open(NewOrderZicaiActivity.class, new Intent());
        waitUntil(() -> screen.findViewById(R.id.et_msg) != null);
        EditText msg = screen.findViewById(R.id.et_msg);
        msg.setText("左前大灯");
        click(screen, R.id.select_lug);
        Dialog voice = ShadowDialog.getLatestDialog();
        // The voice dialog's first content child is a box holding the text field at index 0 and
        // the confirm control at index 1.
        ViewGroup box = (ViewGroup) ((ViewGroup) voice.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) box.getChildAt(0)).setText("一个");
        tap(box.getChildAt(1));
        // The dictated text is appended to what was typed, not put in its place.
        assertEquals("左前大灯一个", msg.getText().toString());
    }

    private static void region() throws Exception {
        // Three dialogs in a row, with a settle after each so the next one is the latest when
        // dialog() runs.
        for (int i = 0; i < 3; i++) {
            dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            settle();
        }
    }

    private static void popup(int id) {
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id));
    }

    private static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }
}
