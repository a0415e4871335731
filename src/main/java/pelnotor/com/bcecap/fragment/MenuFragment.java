/*
 * Shows one of two child fragments, a menu list and a returns list, in a single container and
 * switches between them with two tab labels. Both children are added once and then only hidden or
 * shown, so each keeps its state while out of sight. After a restore the children are looked up
 * again by tag instead of being added twice. The page start and end are also reported to Umeng
 * analytics.
 */
package pelnotor.com.bcecap.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import pelnotor.com.bcecap.R;

import butterknife.BindView;

import com.umeng.analytics.MobclickAgent;

public class MenuFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.menu_menu)
    TextView menu_menu;
    @BindView(R.id.menu_returns)
    TextView menu_returns;
    @BindView(R.id.menu_frag)
    FrameLayout menu_frag;

    /**
     * The child currently shown; it starts null, so the first switchContent always runs its
     * transaction.
     */
    private Fragment mContent;
    InMenuFragment inMenuFragment;
    ReturnsFragment returnsFragment;
    FragmentManager fm;
    /**
     * Tags under which the children are added, needed to find the same instances again after the
     * activity is recreated.
     */
    String[] tags = {"inmenu", "returns"};

    @Override
    protected int getContentResourseId() {
        return R.layout.fragment_menu;
    }

    @Override
    protected void init() {
        initData();
    }

    private void initData() {
        menu_menu.setClickable(true);
        menu_returns.setClickable(true);
        menu_menu.setOnClickListener(this);
        menu_returns.setOnClickListener(this);
        // The arguments must be set and may hold a "savein" bundle; a null result takes the
        // first-launch path in stateCheck.
        Bundle savein = getArguments().getBundle("savein");
        // A child is created only when its field is still empty, so a repeated init reuses the
        // existing instance.
        if (inMenuFragment == null) {
            inMenuFragment = new InMenuFragment();
            Bundle bundle = new Bundle();
            bundle.putString("type", "inmenu");
            inMenuFragment.setArguments(bundle);
        }
        if (returnsFragment == null) {
            returnsFragment = new ReturnsFragment();
            Bundle bundle = new Bundle();
            bundle.putString("type", "returns");
            returnsFragment.setArguments(bundle);
        }

        // The activity's manager is used rather than a child manager, so the tags are looked up at
        // activity level.
        fm = getActivity().getSupportFragmentManager();
        stateCheck(savein);
        // After a first launch both children were added visible with inMenuFragment shown; this
        // call hides returnsFragment and sets mContent to inMenuFragment, so the menu tab is what
        // shows.
        switchContent(returnsFragment, inMenuFragment, 0);
    }

    @Override
    public void onClick(View v) {
        // Tapping the tab already shown only reapplies its colours, because switchContent skips
        // the transaction when the target is already mContent.
        switch (v.getId()) {
            case R.id.menu_menu:
                switchContent(returnsFragment, inMenuFragment, 0);
                menu_menu.setTextColor(Color.WHITE);
                menu_menu.setBackgroundResource(R.drawable.white_bg_left);
                menu_returns.setTextColor(Color.parseColor("#67717D"));
                menu_returns.setBackgroundResource(R.drawable.blue_bg_right);
                break;
            case R.id.menu_returns:
                switchContent(inMenuFragment, returnsFragment, 1);
                menu_menu.setTextColor(Color.parseColor("#67717D"));
                menu_menu.setBackgroundResource(R.drawable.blue_bg_right);
                menu_returns.setTextColor(Color.WHITE);
                menu_returns.setBackgroundResource(R.drawable.white_bg_left);
                break;
        }
    }

    /**
     * pos is not read; only the from and to fragments decide the transaction.
     */
    public void switchContent(final Fragment from, Fragment to, int pos) {
        if (mContent != to) {
            this.mContent = to;
            FragmentTransaction transaction = fm.beginTransaction();
            // Allowing state loss keeps a tap that arrives after the state is saved from throwing,
            // at the cost of losing that switch if the activity is recreated.
            transaction.hide(from).show(to).commitAllowingStateLoss();
        }
    }

    private void stateCheck(Bundle saveInstanceState) {
        if (saveInstanceState == null) {
            FragmentTransaction frs = fm.beginTransaction();
            frs.add(R.id.menu_frag, inMenuFragment, tags[0]).add(R.id.menu_frag, returnsFragment, tags[1])
                    .show(inMenuFragment);
            frs.commit();
        } else {

            // On restore the manager already holds both children, so the fresh instances from
            // initData are swapped for the tagged ones before being shown or hidden.
            inMenuFragment = (InMenuFragment) getActivity().getSupportFragmentManager()
                    .findFragmentByTag(MenuFragment.this.tags[0]);
            returnsFragment = (ReturnsFragment) getActivity().getSupportFragmentManager()
                    .findFragmentByTag(MenuFragment.this.tags[1]);
            getActivity().getSupportFragmentManager().beginTransaction()
                    .show(inMenuFragment).hide(returnsFragment).commit();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The start here and the end in onPause form pairs that mark each visit to this page.
        MobclickAgent.onPageStart("MenuFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("MenuFragment");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
