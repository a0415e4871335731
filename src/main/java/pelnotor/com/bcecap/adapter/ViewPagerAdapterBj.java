/*
 * Pages one EvaluateManageFragment per status entry and titles each tab with that entry's status.
 * Each fragment receives the entry's sort value as its "ZB_LossListStatus" argument. Fragments are
 * cached in an array sized from the list at construction.
 */
package pelnotor.com.bcecap.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import pelnotor.com.bcecap.bean.EvaluateStatusBean;
import pelnotor.com.bcecap.fragment.EvaluateManageFragment;

import java.util.List;

public class ViewPagerAdapterBj extends FragmentPagerAdapter {

    private Fragment[] mFragments;
    private List<EvaluateStatusBean.ResultBean> mResultBeans;

    public ViewPagerAdapterBj(Context context, FragmentManager fm, List<EvaluateStatusBean.ResultBean> askReplyInfoBeans) {
        super(fm);
        mResultBeans = askReplyInfoBeans;
        // The cache length is fixed here, so positions must stay below the size of the list passed
        // in.
        mFragments = new Fragment[mResultBeans.size()];
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mResultBeans.get(position).getStatus();
    }

    @Override
    public Fragment getItem(int position) {
        if (mFragments[position] == null) {
            mFragments[position] = new EvaluateManageFragment();
        }
        // A new Bundle is built and set on each call, including on cached fragments.
        Bundle bundle = new Bundle();
        bundle.putString("ZB_LossListStatus", mResultBeans.get(position).getSort());
        mFragments[position].setArguments(bundle);
        return mFragments[position];
    }

    @Override
    public int getCount() {
        return mResultBeans.size();
    }

}
