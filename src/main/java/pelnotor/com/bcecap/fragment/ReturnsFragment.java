/*
 * Hosts three list fragments in a ViewPager with a TabLayout linked to it, one tab per page.
 */
package pelnotor.com.bcecap.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.adapter.InmenuAdapter;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

public class ReturnsFragment extends BaseFragment {
    @BindView(R.id.returns_tab)
    TabLayout returnsTab;
    @BindView(R.id.returns_vp)
    ViewPager returnsVp;
    InmenuAdapter adapter;
    List<String> titles;
    List<Fragment> fragmentList;

    @Override
    protected int getContentResourseId() {
        return R.layout.fragment_returns;
    }

    @Override
    protected void init() {
        initData();
    }

    /**
     * Titles and fragments are paired by index, so both lists must keep the same order and length;
     * the child fragment manager is used because the pages live inside this fragment.
     */
    private void initData() {
        titles = new ArrayList<>();
        titles.add("退货列表");
        titles.add("退款列表");
        titles.add("换货列表");
        fragmentList = new ArrayList<>();
        fragmentList.add(new TuiHuoListFragment());
        fragmentList.add(new TuiKuanListFragment());
        fragmentList.add(new HuanHuoListFragment());
        adapter = new InmenuAdapter(getChildFragmentManager(), titles, fragmentList);
        returnsVp.setAdapter(adapter);
        // Linked after setAdapter so the tabs are built from the adapter's pages.
        returnsTab.setupWithViewPager(returnsVp);
    }
}
