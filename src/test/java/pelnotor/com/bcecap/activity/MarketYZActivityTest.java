/*
 * Drives the MarketYZActivity certification form. fillIn types the four text fields, and
 * chooseRegionAndPhoto confirms three region dialogs and picks a licence photo into slot 0 of
 * rz_rv. The save button R.id.main_right is then clicked, and the outcome is read from the latest
 * toast and from the users record with tid 1. One test expects "请输入公司地址" before a region is
 * chosen, then a full save. The other deletes the picked photo and expects the save to be refused
 * with the stored licence unchanged.
 */
package pelnotor.com.bcecap.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Map;

import pelnotor.com.bcecap.AppCase;
import pelnotor.com.bcecap.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** the certification form with region and licence photo is saved ("认证成功"). */
public class MarketYZActivityTest extends AppCase {

    @Test
    public void certifyTheStore() throws Exception {
        logIn();
        MarketYZActivity yz = open(MarketYZActivity.class, new Intent());
        fillIn(yz);
        click(yz, R.id.main_right);
        // Asserted right after the click with no wait, at a point where the region dialogs have
        // not yet been confirmed.
        assertEquals("请输入公司地址", toast());
        chooseRegionAndPhoto(yz);
        click(yz, R.id.main_right);
        waitUntil(() -> "认证成功".equals(toast()));
        Map<String, Object> user = standIn.store().find("users", "tid", 1);
        assertEquals("新星汽修厂", user.get("companyname"));
        assertEquals("浙江省", user.get("province"));
        // Only the suffix is checked, because the test cannot know the stored file name.
        assertTrue(user.get("license").toString().endsWith(".jpg"));
    }

    @Test
    public void deletedPhotoIsNotUploaded() throws Exception {
        logIn();
        MarketYZActivity yz = open(MarketYZActivity.class, new Intent());
        fillIn(yz);
        RecyclerView rv = chooseRegionAndPhoto(yz);
        // Slot 0 holds the photo just picked, so tapping its delete icon leaves the form without a
        // photo.
        tap(rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.show_img_delete));
        settle();
        // Read before saving, so the last assertion can show the refused save wrote nothing.
        Object licence = standIn.store().find("users", "tid", 1).get("license");
        click(yz, R.id.main_right);
        // Waiting for either toast means a save that is wrongly accepted also ends the wait, and
        // it then fails on the assertion below instead of timing out.
        waitUntil(() -> "请选择图片".equals(toast()) || "认证成功".equals(toast()));
        assertEquals("请选择图片", toast());
        assertEquals(licence, standIn.store().find("users", "tid", 1).get("license"));
    }

    private static void fillIn(MarketYZActivity yz) {
        ((EditText) yz.findViewById(R.id.et_companyname)).setText("新星汽修厂");
        ((EditText) yz.findViewById(R.id.et_name)).setText("赵六");
        ((EditText) yz.findViewById(R.id.et_companyphone)).setText("020-12345678");
        ((EditText) yz.findViewById(R.id.et_companyaddr)).setText("西湖路1号");
    }

    private static RecyclerView chooseRegionAndPhoto(MarketYZActivity yz) throws Exception {
        click(yz, R.id.reg_company);
        // There is one positive click per dialog. The settle after each lets the next dialog
        // become the latest before dialog() looks it up.
        for (int i = 0; i < 3; i++) {
            dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            settle();
        }
        File photo = photo("licence");
        RecyclerView rv = yz.findViewById(R.id.rz_rv);
        // Tapping slot 0's image starts the picker, and pick(photo) then supplies the file.
        tap(rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.show_img));
        pick(photo);
        return rv;
    }

    private static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }
}
