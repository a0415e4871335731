/*
 * Opens the claim-information screen: onCreate inflates its layout, binds views and hides the base
 * title, and then calls the two init hooks, which are empty.
 */
package pelnotor.com.bcecap.activity;

import android.os.Bundle;

import pelnotor.com.bcecap.R;

import butterknife.ButterKnife;

public class DscClaimInfomationActivity extends BaseActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dsc_claim_infomation);
        ButterKnife.bind(this);
        setTtileHide();
        initData();
        initView();
    }

    private void initView() {
    }

    private void initData() {
    }
}
