/*
 * Builds the order screen: one AllinmenuFragment per TITLES entry, each given its index as
 * "state", shown in a ViewPager with tabs. BaseFragment calls init before onViewCreated, so titles
 * and fragmentList are ready when the pager adapter is created.
 */
package pelnotor.com.bcecap.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.adapter.InmenuAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 订单：按状态分标签（全部、待付款、待发货、待收货、已收货）
 */
public class InMenuFragment extends BaseFragment {

    TabLayout inmenuTab;
    ViewPager inmenuVp;
    InmenuAdapter adapter;
    List<String> titles;
    List<Fragment> fragmentList;

    @Override
    protected int getContentResourseId() {
        return R.layout.fragment_in_menu;
    }

    @Override
    protected void init() {
        titles = new ArrayList<>(Arrays.asList(AllinmenuFragment.TITLES));
        fragmentList = new ArrayList<>();
        for (int i = 0; i < titles.size(); i++) {
            AllinmenuFragment fragment = new AllinmenuFragment();
            Bundle bundle = new Bundle();
            // Index i selects both the tab title and the list the child loads.
            bundle.putInt("state", i);
            fragment.setArguments(bundle);
            fragmentList.add(fragment);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        inmenuTab = (TabLayout) view.findViewById(R.id.inmenu_tab);
        inmenuVp = (ViewPager) view.findViewById(R.id.inmenu_vp);
        adapter = new InmenuAdapter(getChildFragmentManager(), titles, fragmentList);
        // With the limit equal to the tab count (5), no page's view is torn down when swiping
        // between tabs.
        inmenuVp.setOffscreenPageLimit(titles.size());
        inmenuVp.setAdapter(adapter);
        inmenuTab.setupWithViewPager(inmenuVp);
    }
}
