/*
 * Hosts the main tabbed screen, where a five-item bottom navigation bar drives a CustomViewPager
 * holding five fragments. onCreate sets the layout, hides the base title bar, binds views, creates
 * the fragments with their type arguments, builds the bar and then fills the pager. Tab positions
 * and page indexes line up one to one, so adding or reordering a tab means changing setUpBottoum,
 * setUpPage and onTabSelected together.
 */
package pelnotor.com.bcecap.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.fragment.BaseFragment;
import pelnotor.com.bcecap.fragment.MainFragment;
import pelnotor.com.bcecap.fragment.MenuFragment;
import pelnotor.com.bcecap.fragment.MineFragment;
import pelnotor.com.bcecap.fragment.PurchaseListFragment;
import pelnotor.com.bcecap.fragment.ShopFragment;
import pelnotor.com.bcecap.fragment.XunjiaFragment;
import pelnotor.com.bcecap.widget.CustomViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;

import java.util.ArrayList;
import java.util.List;

public class BottomDemoActivity extends BaseActivity implements BottomNavigationBar.OnTabSelectedListener {
    @BindView(R.id.bottom_navigation_bar)
    BottomNavigationBar bottomNavigationBar;
    @BindView(R.id.home_pager)
    CustomViewPager pages;
    MainFragment mainFragment;
    MineFragment mineFragment;
    PurchaseListFragment purchaseListFragment;
    MenuFragment menuFragment;
    XunjiaFragment xunjiaFragment;
    ShopFragment shopFragment;
    /**
     * Page list read by rootAdapter; it stays null until setUpPage, so the adapter must not be
     * attached before then.
     */
    List<BaseFragment> rootPages;
    /**
     * Used both as the bar's first selected tab and as the pager's first page, which keeps the two
     * in step at start.
     */
    int defaultPageIndex = 0;
    /**
     * Serves fragments straight from rootPages, so the page count and order are exactly those of
     * that list.
     */
    FragmentPagerAdapter rootAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
        @Override
        public Fragment getItem(int position) {
            return rootPages.get(position);
        }
        @Override
        public int getCount() {
            return rootPages.size();
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bottom_demo);
        // setTtileHide relies on the title bar fields that setContentView just filled, so it must
        // come after it.
        setTtileHide();
        // Binding comes after setContentView so the bar and pager ids can be found.
        ButterKnife.bind(this);
        initData(savedInstanceState);
        setUpBottoum();
        // setUpPage runs after initData because it adds the fragment fields to rootPages; before
        // that they would be null.
        setUpPage();
    }
    private void initData(Bundle savedInstanceState) {
        // On a fresh activity every fragment field is null, so each check below creates its
        // fragment.
        if (mainFragment == null) {
            mainFragment = new MainFragment();
            Bundle bundle = new Bundle();
            bundle.putString("type", "main");
            mainFragment.setArguments(bundle);
        }
        if (mineFragment == null) {
            mineFragment = new MineFragment();
            Bundle bundle = new Bundle();
            bundle.putString("type","mine");
            mineFragment.setArguments(bundle);
        }
        if (purchaseListFragment == null) {

            purchaseListFragment = new PurchaseListFragment();
            Bundle bundle = new Bundle();
            bundle.putString("type","msg");
            purchaseListFragment.setArguments(bundle);
        }
        if (shopFragment == null) {
            shopFragment = new ShopFragment();
            Bundle bundle = new Bundle();
            bundle.putString("type","shengyi");
            shopFragment.setArguments(bundle);
        }
        if (menuFragment == null) {
            menuFragment = new MenuFragment();
            Bundle bundle = new Bundle();
            bundle.putString("type","chat");
            // savedInstanceState may be null on a first start; putBundle stores it as it is under
            // the savein key.
            bundle.putBundle("savein",savedInstanceState);
            menuFragment.setArguments(bundle);
        }
    }
    void setUpBottoum() {
        // clearAll removes any existing items before the five below are added.
        bottomNavigationBar.clearAll();
        bottomNavigationBar.setMode(BottomNavigationBar.MODE_FIXED);//设置为Fixed模式（MODE_FIXED）。
        bottomNavigationBar.setBackgroundStyle(BottomNavigationBar.BACKGROUND_STYLE_STATIC);//设置为Static模式（BACKGROUND_STYLE_STATIC）。
        bottomNavigationBar.setTabSelectedListener(this);
        bottomNavigationBar.setBackgroundResource(R.color.white);
        // Items are added in tab order 0 to 4 (tab_home, tab_xunjia, tab_shop, tab_menu,
        // tab_mine), and each pairs an on icon and an off icon with the shared active and inactive
        // colors.
        bottomNavigationBar
                .addItem(new BottomNavigationItem(R.mipmap.icon_new_home_on, getString(R.string.tab_home)).setInactiveIconResource(R.mipmap.icon_new_home_off).setActiveColorResource(R.color.tv_public_blue).setInActiveColorResource(R.color.base_text))
                .addItem(new BottomNavigationItem(R.mipmap.icon_new_cost_on, getString(R.string.tab_xunjia)).setInactiveIconResource(R.mipmap.icon_new_cost_off).setActiveColorResource(R.color.tv_public_blue).setInActiveColorResource(R.color.base_text))
                .addItem(new BottomNavigationItem(R.mipmap.icon_new_shopping_on, getString(R.string.tab_shop)).setInactiveIconResource(R.mipmap.icon_new_shopping_off).setActiveColorResource(R.color.tv_public_blue).setInActiveColorResource(R.color.base_text))
                .addItem(new BottomNavigationItem(R.mipmap.icon_new_order_on, getString(R.string.tab_menu)).setInactiveIconResource(R.mipmap.icon_new_order_off).setActiveColorResource(R.color.tv_public_blue).setInActiveColorResource(R.color.base_text))
                .addItem(new BottomNavigationItem(R.mipmap.icon_new_me_on, getString(R.string.tab_mine)).setInactiveIconResource(R.mipmap.icon_new_me_off).setActiveColorResource(R.color.tv_public_blue).setInActiveColorResource(R.color.base_text));

        // initialise applies the mode, background and items set above, with the first selected
        // position taken from defaultPageIndex.
        bottomNavigationBar
                .setFirstSelectedPosition(defaultPageIndex)
                .initialise();
    }
    void setUpPage(){
        rootPages = new ArrayList<>();
        // Page order must match the tab order: tab 1 (tab_xunjia) shows purchaseListFragment, tab
        // 2 shopFragment, tab 3 menuFragment and tab 4 mineFragment.
        rootPages.add(mainFragment);
        rootPages.add(purchaseListFragment);
        rootPages.add(shopFragment);
        rootPages.add(menuFragment);
        rootPages.add(mineFragment);
        pages.setNoScroll(true);
        // With five pages the offscreen limit is 5, so every fragment stays attached once created
        // instead of being torn down while switching tabs.
        pages.setOffscreenPageLimit(rootPages.size());
        // Attaching the adapter here, after rootPages is filled, lets its getCount return 5.
        pages.setAdapter(rootAdapter);
        pages.setCurrentItem(defaultPageIndex);

    }

    @Override
    public void onTabSelected(int position) {
        // Positions 0 to 4 map to the same page index; any other position is ignored and the pager
        // stays where it is.
        if (position == 0) {
            pages.setCurrentItem(0);
        } else if (position == 1) {
            pages.setCurrentItem(1);
        } else if (position == 2) {
            pages.setCurrentItem(2);
        } else if (position == 3) {
            pages.setCurrentItem(3);
        } else if (position == 4) {
            pages.setCurrentItem(4);
        }
    }

    /**
     * Unselect and reselect need no work because the selected tab alone decides the page.
     */
    @Override
    public void onTabUnselected(int position) {

    }

    @Override
    public void onTabReselected(int position) {

    }
}
