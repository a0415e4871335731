/*
 * FragmentPagerAdapter whose page count is fixed at construction and whose page fragments come
 * from a TabPagerListener callback. Page titles are read from the data list by position.
 * setListener must be called before the pager asks for a page, since getItem calls the listener
 * without a null check.
 */
package pelnotor.com.bcecap.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 通用的标签页适配器，每页的Fragment由TabPagerListener提供
 */
public class CommonTabPagerAdapter extends FragmentPagerAdapter {

    private TabPagerListener listener;
    private List<String> mData;
    private int mCount;
    private Context mContext;

    public CommonTabPagerAdapter(FragmentManager fm, int count, List<String> data, Context context) {
        super(fm);
        // mCount does not depend on mData's size; titles are looked up by position, so mData needs
        // at least count entries.
        this.mCount = count;
        this.mData = data;
        this.mContext = context;
    }

    public void setListener(TabPagerListener listener) {
        this.listener = listener;
    }

    @Override
    public Fragment getItem(int position) {
        return listener.getFragment(position);
    }

    @Override
    public int getCount() {
        return mCount;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mData.get(position);
    }

    public interface TabPagerListener {
        Fragment getFragment(int position);
    }
}
