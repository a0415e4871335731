/*
 * Shows a two-tab screen that swaps between a parts fragment and a quote fragment inside the
 * main_frag container, both built for the same order value read from the launching Intent.
 * onCreate binds the views and calls initData, which creates both fragments; stateCheck then
 * either adds the parts fragment on a fresh start or reattaches the fragments the FragmentManager
 * restored. After that, onClick drives switchContent, which hides the current fragment and shows
 * the chosen one, adding it first if needed. mContent records which fragment is visible, and tags
 * links each fragment to the tag it is registered under, so a restore can find it again.
 */
package pelnotor.com.bcecap.activity;

import android.content.Intent;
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
import pelnotor.com.bcecap.fragment.PeijianFragment;
import pelnotor.com.bcecap.fragment.QpsFragment;
import pelnotor.com.bcecap.fragment.XunjiaPJFragment;
import pelnotor.com.bcecap.fragment.XunjiaQpsFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;

public class XunjiaDetailActivity extends BaseActivity {
    @BindView(R.id.result_back)
    ImageButton back;
    @BindView(R.id.result_peijian)
    TextView peijian;
    @BindView(R.id.result_qps)
    TextView qps;
    @BindView(R.id.select_result_carname)
    TextView tvcarName;
    @BindView(R.id.select_result_carDate)
    TextView tvcarDate;
    @BindView(R.id.main_frag)
    FrameLayout mainFrag;
    /**
     * The fragment currently shown; switchContent compares against it to skip redundant
     * transactions.
     */
    private Fragment mContent;
    FragmentManager fm;
    XunjiaPJFragment peijianFragment;
    XunjiaQpsFragment qpsFragment;
    /**
     * Index 0 is the tag for the parts fragment and index 1 the tag for the quote fragment;
     * switchContent's pos and stateCheck's lookups both index into this array.
     */
    String[] tags = {"xjpeijian", "xjqps"};
    String cartype;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xunjia_detail);
        setTtileHide();
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout, and must precede initData, which uses them.
        ButterKnife.bind(this);
        initData(savedInstanceState);
    }

    private void initData(Bundle savedInstanceState) {
        peijian.setClickable(true);
        qps.setClickable(true);
        // The activity itself is passed as the listener, so taps on these three views arrive in
        // onClick below.
        peijian.setOnClickListener(this);
        qps.setOnClickListener(this);
        back.setClickable(true);
        back.setOnClickListener(this);
        Intent intent = getIntent();
        // Either extra is null when the Intent lacks it; order is passed unchanged into each
        // fragment's arguments.
        String order = intent.getStringExtra("order");
        cartype = intent.getStringExtra("cartype");
        tvcarName.setText(cartype);
        if (peijianFragment == null) {
            peijianFragment = new XunjiaPJFragment();
            Bundle bundle = new Bundle();
            bundle.putString("type", "peijian");
            bundle.putString("order", order);
            peijianFragment.setArguments(bundle);
        }
        if (qpsFragment == null) {
            qpsFragment = new XunjiaQpsFragment();
            Bundle bundle = new Bundle();
            bundle.putString("type", "qps");
            bundle.putString("order", order);
            qpsFragment.setArguments(bundle);
        }
        // fm must be set before stateCheck and switchContent, which both begin transactions on it.
        fm = getSupportFragmentManager();
        stateCheck(savedInstanceState);
        // stateCheck has already set mContent to the parts fragment, so this call finds mContent
        // equal to to and starts no transaction.
        switchContent(qpsFragment, peijianFragment, 0);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.result_back:
                finish();
                break;
            // Parts tab: hide the quote fragment and show parts, then restyle so the parts tab
            // looks selected and the quote tab unselected.
            case R.id.result_peijian:
                switchContent(qpsFragment, peijianFragment, 0);
                peijian.setTextColor(Color.parseColor("#3F90FD"));
                peijian.setBackgroundResource(R.drawable.white_bg_left);
                qps.setTextColor(Color.WHITE);
                qps.setBackgroundResource(R.drawable.blue_bg_right);
                break;
            case R.id.result_qps:
                // pos 1 registers the quote fragment under tags[1] the first time it is added.
                switchContent(peijianFragment, qpsFragment, 1);
                peijian.setTextColor(Color.WHITE);
                peijian.setBackgroundResource(R.drawable.blue_bg_left);
                qps.setTextColor(Color.parseColor("#3F90FD"));
                qps.setBackgroundResource(R.drawable.white_bg_right);
                break;
        }
    }

    /**
     * Nothing happens when to is already current; otherwise from is hidden and to is shown, and to
     * is added under tags[pos] only on first use. Example: on the first quote tap mContent is
     * parts and the quote fragment is not added, so it is added as "xjqps"; a later parts tap
     * finds parts already added and only toggles visibility. A pos outside 0..1 throws
     * ArrayIndexOutOfBoundsException.
     */
    public void switchContent(Fragment from, Fragment to, int pos) {
        if (mContent != to) {
            mContent = to;
            FragmentTransaction transaction = fm.beginTransaction();
            if (!to.isAdded()) {
                transaction.hide(from).add(R.id.main_frag, to, tags[pos]).show(to).commit();

            } else {
                transaction.hide(from).show(to).commit();

            }
        }
    }

    /**
     * On first start adds the parts fragment; on restore shows the tagged parts
     * fragment and hides the tagged quote fragment.
     */
    private void stateCheck(Bundle saveInstanceState) {
        if (saveInstanceState == null) {
            FragmentTransaction frs = fm.beginTransaction();
            mContent = peijianFragment;
            frs.add(R.id.main_frag, mContent, tags[0]).show(mContent);
            frs.commit();
        } else {
            // After recreation the FragmentManager restores the fragments itself, so the instances
            // made in initData are replaced by the restored ones found by tag.
            XunjiaPJFragment restoredPj = (XunjiaPJFragment) getSupportFragmentManager().findFragmentByTag(tags[0]);
            XunjiaQpsFragment restoredQps = (XunjiaQpsFragment) getSupportFragmentManager().findFragmentByTag(tags[1]);
            FragmentTransaction frs = fm.beginTransaction();
            if (restoredPj != null) {
                peijianFragment = restoredPj;
                frs.show(peijianFragment);
            } else {
                // If no parts fragment was restored, the new one from initData is added so the
                // container still gets it.
                frs.add(R.id.main_frag, peijianFragment, tags[0]);
            }
            if (restoredQps != null) {
                qpsFragment = restoredQps;
                frs.hide(qpsFragment);
            }
            mContent = peijianFragment;
            frs.commit();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the call in onPause so the Umeng analytics SDK can record this screen's
        // sessions.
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
