/*
 * Hosts two selection fragments, SelectWXFragment and SelectBYFragment, in one container and
 * switches between them with two text tabs. onCreate binds the views, copies the launch Intent's
 * extras into fields, and builds both fragments with the same car-detail arguments. stateCheck
 * either adds the first fragment on a fresh start or re-adopts the fragments the FragmentManager
 * restored by tag. switchContent hides one fragment and shows the other, adding it on first use,
 * while mContent tracks which fragment is on screen. A right-hand button toggles a popup that
 * leads to HomeActivity or ChatActivity.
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
import pelnotor.com.bcecap.fragment.SelectBYFragment;
import pelnotor.com.bcecap.fragment.SelectWXFragment;
import pelnotor.com.bcecap.view.ToMainPopWin;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class NewSelectActivity extends BaseActivity{

    /**
     * ButterKnife.bind in onCreate injects these views through NewSelectActivity_ViewBinding, so
     * they are null before that call.
     */
    @BindView(R.id.newselect_back)
    ImageButton back;
    @BindView(R.id.newselect_wx)
    TextView tv_wx;
    @BindView(R.id.newselect_by)
    TextView tv_by;
    @BindView(R.id.newselect_right)
    ImageButton iv_right;
    @BindView(R.id.main_frag)
    FrameLayout mainFrag;
    /**
     * Fragment tags, indexed by the pos argument of switchContent. stateCheck looks fragments up
     * by the same strings, so changing one breaks restoration.
     */
    String[] tags = new String[]{"wx", "by"};
    SelectWXFragment wxFragment;
    SelectBYFragment byFragment;
    /**
     * Fragment currently on screen. switchContent compares against it to skip redundant
     * transactions.
     */
    private Fragment mContent;
    FragmentManager fm;
    ToMainPopWin toMainPopWin;
    String careinfo;
    String brand;
    /**
     * initIntentContent overwrites these empty-string defaults, and getStringExtra yields null for
     * an absent extra.
     */
    String tid = "";
    String VIN = "";
    String carNo;
    String menu;
    String factory;
    String carNumber;
    String carage;
    String familyName;
    boolean isJudgeAdd =false;
    ArrayList<String> imageUrl = new ArrayList<>();
    String marketData;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_select);
        ButterKnife.bind(this);
        setTtileHide();
        // The extras must be read before initData, because initData copies these fields into the
        // fragment arguments.
        initIntentContent();
        initData(savedInstanceState);
    }
    /**
     *初始化 接收到的内容
     */
    private void initIntentContent() {
        Intent intent = getIntent();
        careinfo = intent.getStringExtra("carInfo");
        brand= intent.getStringExtra("brand");
        tid=intent.getStringExtra("tid");
        familyName=intent.getStringExtra("familyName");
        VIN= intent.getStringExtra("VIN");
        carNo= intent.getStringExtra("carNo");
        menu= intent.getStringExtra("menu");
        factory= intent.getStringExtra("factory");
        carNumber= intent.getStringExtra("carNumber");
        carage= intent.getStringExtra("carage");
        // getStringArrayListExtra returns null when the extra is absent, which replaces the empty
        // list set at the field.
        imageUrl= intent.getStringArrayListExtra("imageUrl");
        isJudgeAdd=intent.getBooleanExtra("isJudgeAdd",false);
        marketData=intent.getStringExtra("marketData");
    }
    private void initData(Bundle savedInstanceState) {
        // tomainclickListener is a field initializer, so it already exists when this runs inside
        // onCreate.
        toMainPopWin = new ToMainPopWin(this, tomainclickListener);
        toMainPopWin.setFocusable(true);
        tv_wx.setClickable(true);
        tv_by.setClickable(true);
        tv_wx.setOnClickListener(this);
        tv_by.setOnClickListener(this);
        back.setClickable(true);
        back.setOnClickListener(this);
        iv_right.setOnClickListener(this);

        // initData is only called from onCreate, where both fields are still null, so these
        // branches run every time. A restored state later swaps in the fragments the manager kept.
        if (wxFragment == null) {
            wxFragment = new SelectWXFragment();
            // Both fragments get the same ten car-detail strings. The first key here is careinfo
            // in lowercase, while the Intent key read earlier is carInfo.
            Bundle bundle=new Bundle();
            bundle.putString("careinfo",careinfo);
            bundle.putString("brand",brand);
            bundle.putString("tid",tid);
            bundle.putString("familyName",familyName);
            bundle.putString("VIN",VIN);
            bundle.putString("carNo",carNo);
            bundle.putString("menu",menu);
            bundle.putString("factory",factory);
            bundle.putString("carNumber",carNumber);
            bundle.putString("carage",carage);
            wxFragment.setArguments(bundle);
        }
        if (byFragment == null) {
            byFragment = new SelectBYFragment();
            Bundle bundle=new Bundle();
            bundle.putString("careinfo",careinfo);
            bundle.putString("brand",brand);
            bundle.putString("tid",tid);
            bundle.putString("familyName",familyName);
            bundle.putString("VIN",VIN);
            bundle.putString("carNo",carNo);
            bundle.putString("menu",menu);
            bundle.putString("factory",factory);
            bundle.putString("carNumber",carNumber);
            bundle.putString("carage",carage);
            byFragment.setArguments(bundle);
        }
        // fm must be set before stateCheck, which begins its transaction on it.
        fm = getSupportFragmentManager();
        stateCheck(savedInstanceState);
        // After a fresh start, stateCheck has already set mContent to wxFragment, so this call
        // finds mContent equal to its target and does nothing. It only acts when restoration found
        // no wx fragment and left mContent null.
        switchContent(byFragment, wxFragment, 0);
    }

    /**
     * Routes clicks from the back button, both tabs and the right button. Each tab click first
     * switches fragments, then swaps the text colours and the left and right background drawables
     * so the chosen tab looks selected.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.newselect_back:
                finish();
                break;
            case R.id.newselect_wx:
                switchContent(byFragment, wxFragment, 0);
                tv_wx.setTextColor(Color.parseColor("#3F90FD"));
                tv_wx.setBackgroundResource(R.drawable.white_bg_left);
                tv_by.setTextColor(0xffffffff);
                tv_by.setBackgroundResource(R.drawable.blue_bg_right);
                break;
            case R.id.newselect_by:
                switchContent(wxFragment, byFragment, 1);
                tv_wx.setTextColor(0xffffffff);
                tv_wx.setBackgroundResource(R.drawable.blue_bg_left);
                tv_by.setTextColor(Color.parseColor("#3F90FD"));
                tv_by.setBackgroundResource(R.drawable.white_bg_right);
                break;
            case R.id.newselect_right:
                // Toggles the popup. A tap while it is open closes it, and otherwise it opens
                // anchored under the button.
                if (toMainPopWin.isShowing()) {
                    toMainPopWin.dismiss();
                } else {
                    toMainPopWin.showAsDropDown(iv_right);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Hides from1 and shows to in one committed transaction, adding to under tags[pos] the first
     * time. pos must be 0 for wxFragment and 1 for byFragment to match the lookups in stateCheck.
     * Example: tapping the second tab calls (wxFragment, byFragment, 1), and if byFragment was
     * never added it is added with tag "by". Tapping the active tab again does nothing, because
     * mContent already equals to.
     */
    public void switchContent(Fragment from1, Fragment to, int pos) {
        if (mContent != to) {
            mContent = to;
            FragmentTransaction transaction = fm.beginTransaction();
            if (!to.isAdded()) {
                transaction.hide(from1).add(R.id.main_frag, to, tags[pos]).show(to).commit();
            } else {
                transaction.hide(from1).show(to).commit();
            }
        }
    }

    /**
     * On a fresh start (null bundle) only wxFragment is added and made current. On recreation the
     * manager has already re-attached the saved fragments. They are fetched by tag and replace the
     * new instances built in initData, so the container does not get a second copy. The wx
     * fragment is shown and made current, and the by fragment is hidden.
     */
    private void stateCheck(Bundle saveInstanceState) {
        if (saveInstanceState == null) {
            FragmentTransaction frs = fm.beginTransaction();
            mContent = wxFragment;
            frs.add(R.id.main_frag, mContent, tags[0]).show(mContent);
            frs.commit();
        } else {
            SelectWXFragment restoredWx = (SelectWXFragment) getSupportFragmentManager().findFragmentByTag(tags[0]);
            SelectBYFragment restoredBy = (SelectBYFragment) getSupportFragmentManager().findFragmentByTag(tags[1]);
            FragmentTransaction frs = fm.beginTransaction();
            if (restoredWx != null) {
                wxFragment = restoredWx;
                mContent = wxFragment;
                frs.show(wxFragment);
            }
            if (restoredBy != null) {
                byFragment = restoredBy;
                frs.hide(byFragment);
            }
            frs.commit();
        }

    }

    /**
     * Click handler passed to ToMainPopWin in initData. The home id opens HomeActivity and
     * finishes this screen. The message id opens ChatActivity, closes the popup and keeps this
     * screen. Any other id is ignored.
     */
    View.OnClickListener tomainclickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            switch (id) {
                case R.id.tomain_main_bg:
                    Intent intent = new Intent(NewSelectActivity.this, HomeActivity.class);
                    startActivity(intent);
                    finish();
                    break;
                case R.id.tomain_msg_bg:
                    Intent intent1 = new Intent(NewSelectActivity.this, ChatActivity.class);
                    startActivity(intent1);
                    toMainPopWin.dismiss();
                    break;
            }
        }
    };

    /**
     * Umeng's MobclickAgent expects onResume and onPause to be reported as a pair for each screen.
     */
    @Override
    public void onResume() {
        super.onResume();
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
