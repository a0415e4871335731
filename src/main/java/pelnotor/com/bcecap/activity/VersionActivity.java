/*
 * Version-check dialog screen whose onCreate only defers to the library's parent activity.
 */
package pelnotor.com.bcecap.activity;

import android.os.Bundle;

import com.allenliu.versionchecklib.core.VersionDialogActivity;

public class VersionActivity extends VersionDialogActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
