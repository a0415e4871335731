/*
 * Hosts two list fragments in one frame and swaps between them with two text views that act as
 * tabs. onCreate binds the views and registers the activity through addList. initData then builds
 * both fragments with a "type" argument, and stateCheck either adds the first fragment on a fresh
 * start or adjusts the restored fragments by tag. Later taps go through switchContent, which
 * tracks the shown fragment in mContent and hides the other one instead of removing it. Resume and
 * pause are reported to MobclickAgent.
 */
package pelnotor.com.bcecap.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.application.MyApplication;
import pelnotor.com.bcecap.fragment.PurchasedFragment;
import pelnotor.com.bcecap.fragment.WaitPurchaseFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;

public class PurchaseListActivity extends BaseActivity {

    @BindView(R.id.result_back)
    ImageButton btnBack;
    @BindView(R.id.sc_pic)
    TextView scPic;
    @BindView(R.id.sc_name)
    TextView scName;
    @BindView(R.id.result_right)
    ImageButton titleMore;
    @BindView(R.id.main_frag)
    FrameLayout mainFrag;
    WaitPurchaseFragment waitPurchaseFragment;
    PurchasedFragment purchasedFragment;
    /**
     * The fragment currently shown; switchContent compares against it so that a tap on the tab
     * already showing does nothing.
     */
    private Fragment mContent;

    FragmentManager fm;
    /**
     * The index matches switchContent's pos argument: 0 for the waiting fragment and 1 for the
     * purchased one. stateCheck uses the same tags to find the fragments after recreation.
     */
    String[] tags = {"wait", "have"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase_list);
        ButterKnife.bind(this);
        ((MyApplication) getApplication()).addList(this);
        initData(savedInstanceState);
    }

    private void initData(Bundle savedInstanceState) {
        btnBack.setClickable(true);
        // The activity is the listener for all four views. onClick acts only on the back button
        // and the two tab views, so titleMore taps reach the default branch.
        btnBack.setOnClickListener(this);
        scPic.setClickable(true);
        scPic.setOnClickListener(this);
        scName.setClickable(true);
        scName.setOnClickListener(this);
        titleMore.setClickable(true);
        titleMore.setOnClickListener(this);
        if (waitPurchaseFragment == null) {
            waitPurchaseFragment = new WaitPurchaseFragment();
            Bundle bundle = new Bundle();
            // The "type" values "wait" and "have" are the same strings as tags[0] and tags[1].
            bundle.putString("type", "wait");
            waitPurchaseFragment.setArguments(bundle);
        }
        if(purchasedFragment == null){
            purchasedFragment = new PurchasedFragment();
            Bundle bundle = new Bundle();
            bundle.putString("type", "have");
            purchasedFragment.setArguments(bundle);
        }
        // fm must be set before stateCheck and any switchContent call, because both begin
        // transactions on it.
        fm = getSupportFragmentManager();
        stateCheck(savedInstanceState);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.result_back:
                finish();
                break;
            case R.id.sc_pic:
                // Passing the purchased fragment as from1 and the waiting fragment with pos 0
                // hides the first and shows the second. The colours then give scPic the selected
                // look and scName the unselected one.
                switchContent(purchasedFragment,waitPurchaseFragment,0);
                scPic.setTextColor(Color.parseColor("#3F90FD"));
                scPic.setBackgroundResource(R.drawable.white_bg_left);
                scName.setTextColor(Color.WHITE);
                scName.setBackgroundResource(R.drawable.blue_bg_right);
                break;
            case R.id.sc_name:
                // The mirror case: hides the waiting fragment, shows the purchased one under tag
                // index 1, and swaps which text view looks selected.
                switchContent(waitPurchaseFragment, purchasedFragment,1);
                scPic.setTextColor(Color.WHITE);
                scPic.setBackgroundResource(R.drawable.blue_bg_left);
                scName.setTextColor(Color.parseColor("#3F90FD"));
                scName.setBackgroundResource(R.drawable.white_bg_right);
                break;
            default:
                break;
        }
    }

    public void switchContent(Fragment from1, Fragment to,int pos) {
        // Example: with mContent as the waiting fragment, tapping sc_name calls
        // switchContent(wait, purchased, 1). The purchased fragment is not yet added, so it is
        // added under "have" and shown while wait is hidden. A second tap finds mContent == to and
        // skips, and returning to sc_pic only hides and shows, since both fragments are now added.
        if (mContent != to) {
            mContent = to;
            FragmentTransaction transaction = fm.beginTransaction();
            if (!to.isAdded())
                transaction.hide(from1).add(R.id.main_frag, to,tags[pos]).show(to).commit();
            else
                transaction.hide(from1).show(to).commit();
        }
    }

    private void stateCheck(Bundle saveInstanceState){
        // On a fresh start only the waiting fragment is added and tagged "wait"; the purchased one
        // is added the first time switchContent shows it.
        if(saveInstanceState == null){
            FragmentTransaction frs = fm.beginTransaction();
            mContent = waitPurchaseFragment;
            frs.add(R.id.main_frag,mContent,tags[0]).show(mContent);
            frs.commit();
        }else{
            // restored fragments are looked up by tag; the purchased one exists only if it was opened before
            WaitPurchaseFragment waitPurchaseFragment = (WaitPurchaseFragment) getSupportFragmentManager().findFragmentByTag(tags[0]);
            PurchasedFragment purchasedFragment = (PurchasedFragment) getSupportFragmentManager().findFragmentByTag(tags[1]);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // After recreation the waiting fragment is shown and the purchased one, if present, is
            // hidden, which puts the first tab forward.
            if (waitPurchaseFragment != null)
                transaction.show(waitPurchaseFragment);
            if (purchasedFragment != null)
                transaction.hide(purchasedFragment);
            transaction.commit();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with MobclickAgent.onPause in onPause; the two calls are kept in matching
        // lifecycle callbacks so each resume report has a pause report.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
