/*
 * Shows a titled page that hosts one PurchasedFragment, created with type "have", in the
 * purchase_frag container. It hooks up the header buttons, adds the child once per instance
 * through the activity's fragment manager and records it as mContent. switchContent can hide the
 * current fragment and show another, and MobclickAgent receives page start and end on resume and
 * pause.
 */
package pelnotor.com.bcecap.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.view.HeaderBar;

import butterknife.BindView;

import com.umeng.analytics.MobclickAgent;

/**
 * 询价单
 */
public class PurchaseListFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.result_back)   ImageButton btnBack;
    @BindView(R.id.btn_top_title) TextView tvTitle;
    @BindView(R.id.sc_pic)        TextView scPic;
    @BindView(R.id.sc_name)       TextView scName;
    @BindView(R.id.result_right)  ImageButton titleMore;
    @BindView(R.id.purchase_frag) FrameLayout mainFrag;
    @BindView(R.id.hb_purch)      HeaderBar headerBar;//标题栏

    private Fragment mContent;
    FragmentManager fm;
    PurchasedFragment purchasedFragment;
    String[] tags = {"wait","have"};
    @Override
    protected int getContentResourseId() {
        return R.layout.fragment_purchase_list;
    }

    @Override
    protected void init() {
        // The title is set both on the plain TextView and on the HeaderBar, whose left side is
        // hidden.
        tvTitle.setText("询价单"); headerBar.setTitle("询价单"); headerBar.hiddenLeft(true);

        // initData receives savedInstanceState but never reads it.
        initData(savedInstanceState);
    }

    private void initData(Bundle savedInstanceState) {
        btnBack.setClickable(true);    btnBack.setOnClickListener(this);
        scPic.setClickable(true);      scPic.setOnClickListener(this);
        scName.setClickable(true);     scName.setOnClickListener(this);
        titleMore.setClickable(true);  titleMore.setOnClickListener(this);

        // The null check creates the child only once per fragment instance, with "have" as its
        // type argument.
        if (purchasedFragment == null){
            purchasedFragment = new PurchasedFragment();
            Bundle bundle = new Bundle();
            bundle.putString("type","have");
            purchasedFragment.setArguments(bundle);
        }

        // Uses the activity's fragment manager rather than a child manager, so the added fragment
        // belongs to the activity. It is tagged with tags[1].
        fm = getActivity().getSupportFragmentManager();
        fm.beginTransaction().add(R.id.purchase_frag, purchasedFragment, tags[1]).commit();
        mContent = purchasedFragment;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    /**
     * Does nothing when to is already current. hide and show do not add fragments, so to must
     * already be in fm. commitAllowingStateLoss allows the commit after the state has been saved,
     * at the cost of losing the change if that state is restored.
     */
    public void switchContent(Fragment from, Fragment to, int pos) {
        if (mContent != to) {
            mContent = to;
            FragmentTransaction transaction = fm.beginTransaction();//开启事物.用于切换
            transaction.hide(from).show(to).commitAllowingStateLoss();//控制fragment的隐藏显示
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onPageStart here and onPageEnd in onPause bracket each time the page is visible.
        MobclickAgent.onPageStart("PurchaseListFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("PurchaseListFragment");
    }
}
