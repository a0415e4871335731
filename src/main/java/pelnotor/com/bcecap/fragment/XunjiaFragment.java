/*
 * Supplier screen with three tabs, shown as a ViewPager of three child fragments labelled by a
 * TabLayout, under a header whose left button is hidden. init builds the titles and the fragments,
 * hands both to InmenuAdapter and links the tabs to the pager. Page start and end are reported to
 * MobclickAgent on resume and on pause.
 */
package pelnotor.com.bcecap.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.adapter.InmenuAdapter;
import pelnotor.com.bcecap.view.HeaderBar;

import butterknife.BindView;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class XunjiaFragment extends BaseFragment {
    @BindView(R.id.xunjia_tab)
    TabLayout mTab;
    @BindView(R.id.xunjia_vp)
    ViewPager mVp;

    List<String> titles;
    InmenuAdapter adapter;
    @BindView(R.id.hb_xunjia)
    HeaderBar headerBar;
    List<Fragment> fragmentList;

    @Override
    protected int getContentResourseId() {
        return R.layout.fragment_xunjia;
    }

    @Override
    protected void init() {

        //隐藏title的左按钮
        headerBar.setTitle("供应商");
        headerBar.hiddenLeft(true);

        titles = new ArrayList<>();
        titles.add("报价中");
        titles.add("已报价");
        titles.add("已失效");

        // Fragments are added in the same order as titles, so tab i shows fragment i, and the two
        // lists have to be kept in step.
        fragmentList=new ArrayList<>();
        fragmentList.add(new BJZFragment());
        fragmentList.add(new YBJFragment());
        fragmentList.add(new YSXFragment());

        adapter = new InmenuAdapter(getChildFragmentManager(), titles, fragmentList);
        mVp.setAdapter(adapter);
        // setupWithViewPager takes its tab labels from the pager adapter set just above, so the
        // adapter must be in place first.
        mTab.setupWithViewPager(mVp);


    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("XunjiaFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("XunjiaFragment");
    }
}
