/*
 * Shows the user's vouchers in three swipeable tabs: unused, used and expired. initData builds a
 * title list and a fragment list in matching order and gives both to InmenuAdapter on the
 * ViewPager. TabLayout then takes its tab labels from that adapter.
 */
package pelnotor.com.bcecap.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.adapter.InmenuAdapter;
import pelnotor.com.bcecap.fragment.VoucherExpiredFragment;
import pelnotor.com.bcecap.fragment.VoucherNousedFragment;
import pelnotor.com.bcecap.fragment.VoucherUsedFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class MineVoucherActivity extends BaseActivity {
    @BindView(R.id.judgebj_back)
    LinearLayout title_back;

    @BindView(R.id.inmenu_tab)
    TabLayout inmenuTab;
    @BindView(R.id.inmenu_vp)
    ViewPager inmenuVp;

    /**
     * titles and fragmentList must keep the same length and order; title i labels fragment i.
     */
    List<String> titles;
    List<Fragment> fragmentList;
    InmenuAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_voucher);
        setTtileHide();
        // Binding must come before initData, which uses inmenuVp and inmenuTab.
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        titles = new ArrayList<>();
        titles.add("未使用");
        titles.add("已使用");
        titles.add("已过期");
        fragmentList = new ArrayList<>();
        fragmentList.add(new VoucherNousedFragment());
        fragmentList.add(new VoucherUsedFragment());
        fragmentList.add(new VoucherExpiredFragment());
        adapter = new InmenuAdapter(getSupportFragmentManager(), titles, fragmentList);
        inmenuVp.setAdapter(adapter);
        // Must run after setAdapter, because the tabs are built from the adapter's pages and
        // titles.
        inmenuTab.setupWithViewPager(inmenuVp);
    }


}
