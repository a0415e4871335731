/*
 * Hosts the self-purchase inquiry in a one-page MyViewPager: onCreate binds the views, hides the
 * inherited title bar, titles the HeaderBar and sets an adapter that serves the single
 * NewOrderLaunchPurchaseFragment created here; onResume and onPause report the session to the
 * analytics agent.
 */
package pelnotor.com.bcecap.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.fragment.NewOrderLaunchPurchaseFragment;
import pelnotor.com.bcecap.view.HeaderBar;
import pelnotor.com.bcecap.widget.MyViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;

/**
 * 自采单：买个件（自采询价）
 */
public class NewOrderZicaiActivity extends BaseActivity {

    @BindView(R.id.hb_fh)
    HeaderBar hbFh;
    @BindView(R.id.vp_content)
    MyViewPager vpContent;

    NewOrderLaunchPurchaseFragment purchaseFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_order_zicai);
        ButterKnife.bind(this);
        rlTitle.setVisibility(View.GONE);
        hbFh.setTitle("买个件");
        // Created once per onCreate and returned by getItem whatever the position, so the pager
        // holds exactly this one fragment.
        purchaseFragment = new NewOrderLaunchPurchaseFragment();
        vpContent.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return purchaseFragment;
            }

            @Override
            public int getCount() {
                // With a count of 1 the pager only asks for position 0, so swiping reaches no
                // other page.
                return 1;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
