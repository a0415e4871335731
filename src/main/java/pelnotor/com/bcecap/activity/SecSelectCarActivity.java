/*
 * Hosts a two-tab screen whose body switches between a picture-based and a name-based car
 * selection fragment inside one container, with a popup menu from the title bar. The starting
 * intent's extras are copied into fields and passed to both fragments as arguments. onCreate runs
 * the steps in a fixed order: views are bound, the EventBus subscription is made, the extras are
 * read, then the fragments are built and attached. Tab clicks go through switchContent, which
 * tracks the visible fragment in mContent and hides or shows fragments rather than replacing them,
 * so each keeps its state. A sticky OfferToSelectEventBean can close the screen.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.application.MyApplication;
import pelnotor.com.bcecap.bean.OfferToSelectEventBean;
import pelnotor.com.bcecap.fragment.SelectCarNameFragment;
import pelnotor.com.bcecap.fragment.SelectCarPicFragment;
import pelnotor.com.bcecap.view.ToMainPopWin;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SecSelectCarActivity extends BaseActivity {
    @BindView(R.id.result_back)
    ImageButton btnBack;
    @BindView(R.id.sc_pic)
    TextView scPic;
    @BindView(R.id.sc_name)
    TextView scName;
    @BindView(R.id.main_frag)
    FrameLayout mainFrag;
    @BindView(R.id.result_right)
    ImageButton titleMore;
    @BindView(R.id.toolbar_back)
    LinearLayout toolbar_back;

    /**
     * Index 0 tags the picture fragment and index 1 the name fragment; switchContent's pos and
     * stateCheck both rely on this order to find fragments by tag.
     */
    String[] tags = {"pic", "name"};
    String careinfo, brand, VIN, engineDesc, groupName, catalog;
    String familyName;
    int isBJ;

    ToMainPopWin toMainPopWin;
    String bjdid = "";
    int ydItem = 0;
    SelectCarPicFragment picFragment;
    SelectCarNameFragment nameFragment;
    FragmentManager fm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sec_select_car);
        ButterKnife.bind(this);
        // The registration is guarded because registering the same subscriber twice makes EventBus
        // throw. Because the subscriber is sticky, a matching event that was already posted is
        // delivered right away.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        ((MyApplication) getApplication()).addList(this);
        setTtileHide();//封装的隐藏titlebar
        initIntent();
        initData(savedInstanceState);
    }

    /**
     * Any missing string extra stays null, and isBJ falls back to 0 when absent.
     */
    private void initIntent() {
        Intent intent = getIntent();
        careinfo = intent.getStringExtra("carInfo");
        brand = intent.getStringExtra("brand");
        familyName = intent.getStringExtra("familyName");
        groupName = intent.getStringExtra("groupName");
        engineDesc = intent.getStringExtra("engineDesc");
        bjdid = intent.getStringExtra("BJDID");
        VIN = intent.getStringExtra("VIN");
        catalog = intent.getStringExtra("catalog");
        isBJ = intent.getIntExtra("isBJ", 0);
    }

    private void initData(Bundle savedInstanceState) {
        btnBack.setClickable(true);
        toolbar_back.setClickable(true);
        btnBack.setOnClickListener(this);
        toolbar_back.setOnClickListener(this);

        scPic.setClickable(true);
        scPic.setOnClickListener(this);
        scName.setClickable(true);
        scName.setOnClickListener(this);

        titleMore.setClickable(true);
        titleMore.setOnClickListener(this);
        toMainPopWin = new ToMainPopWin(SecSelectCarActivity.this, tomainclickListener);
        toMainPopWin.setFocusable(true);

        // The fields are always null here on a fresh instance, so both fragments are built on
        // every onCreate. When state is being restored, stateCheck replaces them with the
        // instances the FragmentManager recreated.
        if (picFragment == null) {
            picFragment = new SelectCarPicFragment();
            Bundle bundle = new Bundle();
            bundle.putString("type", "pic");
            bundle.putString("careinfo", careinfo);
            bundle.putString("brand", brand);
            bundle.putString("VIN", VIN);
            bundle.putInt("isBJ", isBJ);
            bundle.putString("catalog", catalog);
            bundle.putString("engineDesc", engineDesc);
            bundle.putString("groupName", groupName);
            bundle.putString("familyName", familyName);
            // The picture fragment gets an empty string when no BJDID extra was sent. The name
            // fragment below gets the value as it came.
            bundle.putString("BJDID", bjdid != null ? bjdid : "");
            picFragment.setArguments(bundle);
        }
        if (nameFragment == null) {
            nameFragment = new SelectCarNameFragment();
            Bundle bundle = new Bundle();
            bundle.putString("type", "name");
            bundle.putString("careinfo", careinfo);
            bundle.putString("brand", brand);
            bundle.putString("VIN", VIN);
            bundle.putInt("isBJ", isBJ);
            bundle.putString("engineDesc", engineDesc);
            bundle.putString("groupName", groupName);
            bundle.putString("familyName", familyName);
            bundle.putString("BJDID", bjdid);
            bundle.putString("catalog", catalog);
            nameFragment.setArguments(bundle);
        }
        fm = getSupportFragmentManager();
        // This must run after both fragments exist and fm is set, because stateCheck either
        // attaches the fragments or looks them up.
        stateCheck(savedInstanceState);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getMsgFromOfferNewFinish(OfferToSelectEventBean mBean) {
        // Sticky delivery means this can fire as soon as the activity registers. If the stored
        // event is marked finished, the screen closes before the user sees it.
        if (mBean.isFinish()) {
            finish();
        }
    }

    View.OnClickListener tomainclickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tomain_error_bg:
                    Intent toFankAc = new Intent(SecSelectCarActivity.this, FankuiActivity.class);
                    startActivity(toFankAc);
                    toMainPopWin.dismiss();

                    break;
                // Unlike the other two options, this branch starts no activity and leaves the
                // popup as it is; it only calls the application's delete.
                case R.id.tomain_main_bg:
                    ((MyApplication) getApplication()).delete();

                    break;
                case R.id.tomain_msg_bg:
                    Intent chatintent = new Intent(SecSelectCarActivity.this, ChatActivity.class);
                    startActivity(chatintent);
                    toMainPopWin.dismiss();
                    break;
            }
        }
    };

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The back icon and the whole toolbar back area do the same thing: they close the
            // screen.
            case R.id.result_back:
                finish();
                break;
            case R.id.result_right:
                // The title button toggles the popup: a second tap dismisses it, and otherwise it
                // drops down anchored under the button.
                if (toMainPopWin.isShowing()) {
                    toMainPopWin.dismiss();
                } else {
                    toMainPopWin.showAsDropDown(titleMore);
                }
                break;
            case R.id.toolbar_back:
                finish();
                break;
            // The active tab shows blue text on a white background and the inactive one white text
            // on blue. The left and right drawables keep the rounded ends on the correct side.
            case R.id.sc_pic:
                switchContent(nameFragment, picFragment, 0);
                scPic.setTextColor(Color.parseColor("#3F90FD"));
                scPic.setBackgroundResource(R.drawable.white_bg_left);
                scName.setTextColor(Color.WHITE);
                scName.setBackgroundResource(R.drawable.blue_bg_right);
                break;
            case R.id.sc_name:
                switchContent(picFragment, nameFragment, 1);
                scPic.setTextColor(Color.WHITE);
                scPic.setBackgroundResource(R.drawable.blue_bg_left);
                scName.setTextColor(Color.parseColor("#3F90FD"));
                scName.setBackgroundResource(R.drawable.white_bg_right);
                break;
        }
    }

    /**
     * This is the fragment currently shown. Both switchContent and stateCheck set it, so switching
     * to the tab that is already visible does nothing.
     */
    private Fragment mContent;//当前fragment

    //显示与隐藏切换
    public void switchContent(Fragment from, Fragment to, int pos) {
        // No transaction is made when the target is already showing. Otherwise from is hidden and
        // to is shown. If to was never added, it is first added under tags[pos]. Example: pressing
        // the name tab while the pictures show calls this with from=picFragment, to=nameFragment
        // and pos=1, so a first-time add uses tag "name".
        if (mContent != to) {
            mContent = to;
            FragmentTransaction transaction = fm.beginTransaction();
            if (!to.isAdded()) { // 先判断是否被add过
                transaction.hide(from).add(R.id.main_frag, to, tags[pos]).show(to).commit(); // 隐藏当前的fragment，add下一个到Activity中
            } else {
                transaction.hide(from).show(to).commit(); // 隐藏当前的fragment，显示下一个
            }
        }
    }

    private void stateCheck(Bundle saveInstanceState) {
        // On a fresh launch both fragments are added at once, with the name fragment hidden, so
        // later switches only toggle visibility.
        if (saveInstanceState == null) {
            FragmentTransaction frs = fm.beginTransaction();
            mContent = picFragment;
            // tagged so they can be found again after the activity is recreated
            frs.add(R.id.main_frag, mContent, tags[0]).add(R.id.main_frag, nameFragment, tags[1]).hide(nameFragment).show(mContent);
            frs.commit();
        } else {
            // After recreation the FragmentManager has already re-added both fragments under their
            // tags. Looking them up keeps the fields pointing at the attached instances rather
            // than the unattached ones built in initData. The picture tab is then shown again as
            // the default.
            picFragment = (SelectCarPicFragment) getSupportFragmentManager().findFragmentByTag(tags[0]);
            nameFragment = (SelectCarNameFragment) getSupportFragmentManager().findFragmentByTag(tags[1]);
            mContent = picFragment;
            getSupportFragmentManager().beginTransaction().show(picFragment).hide(nameFragment).commit();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The Umeng analytics session is resumed and paused in step with the activity lifecycle.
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
        // Unregistering stops EventBus from keeping a reference to, and posting to, a destroyed
        // activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
