/*
 * Opens the applied-state screen: onCreate inflates its layout, binds views, hides the base title,
 * and then runs the two init hooks, which are empty.
 */
package pelnotor.com.bcecap.activity;

import android.os.Bundle;

import pelnotor.com.bcecap.R;

import butterknife.ButterKnife;

public class DscApplyedActivity extends BaseActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dsc_applyed);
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
