package pelnotor.com.bcecap.activity;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

import pelnotor.com.bcecap.AppCase;
import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.camera.licensecamera.CropActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J12: 买个件 takes the driving-licence photo, which the stand-in stores, and asks next for the region. */
public class NewOrderZicaiActivityTest extends AppCase {

    @Test
    public void uploadsLicenceThenAsksForRegion() throws Exception {
        logIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE");
        NewOrderZicaiActivity screen = open(NewOrderZicaiActivity.class, new Intent());
        waitUntil(() -> screen.findViewById(R.id.afh_iv_xingshizheng) != null);
        click(screen, R.id.afh_iv_xingshizheng);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.bottom_camera).performClick();
        ShadowActivity.IntentForResult crop = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(CropActivity.class.getName(), crop.intent.getComponent().getClassName());
        File photo = File.createTempFile("licence", ".jpg");
        shadowOf(screen).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra("IMAGE_PATH", photo.getPath()));
        waitUntil(() -> standIn.store().where("images", "imageType", "DrivingLicense").size() == 1);
        settle();
        click(screen, R.id.btn_send);
        settle();
        assertEquals("请选择询价地区", toast());
    }
}
