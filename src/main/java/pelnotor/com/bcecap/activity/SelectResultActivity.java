/*
 * Shows search results for a car and swaps between two fragments, one for parts and one for the
 * other result tab, in the shared container. onCreate binds the views, then initIntentGet reads
 * the extras, fills the header and builds the hkscode fragment carUrl. initData then hands carUrl
 * and the car fields to both fragments and shows the parts fragment first. mContent tracks the
 * visible fragment so that switchContent commits a transaction only when the target changes. The
 * tab clicks restyle the two headers, and the right button toggles a popup that links to other
 * screens.
 */
package pelnotor.com.bcecap.activity;

import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.adapter.MyExpandableListViewAdapter;
import pelnotor.com.bcecap.bean.NewResultBean;
import pelnotor.com.bcecap.fragment.PeijianFragment;
import pelnotor.com.bcecap.fragment.QpsFragment;
import pelnotor.com.bcecap.utils.DataBase;
import pelnotor.com.bcecap.view.ToMainPopWin;
import pelnotor.com.bcecap.widget.MyDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class SelectResultActivity extends BaseActivity implements View.OnClickListener {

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
    @BindView(R.id.result_right)
    ImageButton iv_right;

    @BindView(R.id.main_frag) FrameLayout mainFrag;
    private Fragment mContent;
    FragmentManager fm;
    QpsFragment qpsFragment;
    PeijianFragment peijianFragment;
    String[] tags = {"peijian", "qps"};

    ToMainPopWin toMainPopWin;

    String marketData;
    String carAge;
    String carName;
    String familyName;
    String HKS;
    String brand;
    String CarPosition;
    String orderno;
    String factory;
    String username;
    String carNumber;
    String City;
    LocationManager mLocationManager;
    String menu;
    String carage;
    String carNo;
    MyDialog dialog;
    Location mLocation;
    String carUrl = "";
    String[] msg;
    String[] msgName;
    int curPage = 1;
    String tid = "";
    String VIN = "";
    ArrayList<String> imageUrl=new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_result);
        setTtileHide();
        ButterKnife.bind(this);
        initIntentGet();
        initData(savedInstanceState);
    }


    boolean isLeftSelect = true;

   /**
    * Must run before initData, because carUrl, brand, VIN, carName and HKS are copied into the
    * fragment arguments there.
    */
   private void initIntentGet() {
        Intent intent = getIntent();
        marketData = intent.getStringExtra("marketData");
        isJudgeAdd = intent.getBooleanExtra("isJudgeAdd", false);

        if (isJudgeAdd) {

        }
        carAge = intent.getStringExtra("carage");
           carName = intent.getStringExtra("carName");
        HKS = intent.getStringExtra("HKS");
        brand = intent.getStringExtra("brand");
        VIN = intent.getStringExtra("VIN");
        // A missing or empty "number" array becomes an empty array, so the later loop sees a
        // non-null msg.
        if (intent.getStringArrayExtra("number") != null && intent.getStringArrayExtra("number").length != 0)
            msg = intent.getStringArrayExtra("number");
        else msg = new String[0];

        // marketData is taken as a year, and the car age is the current year minus it; a year
        // three years back gives 3. A non-numeric value throws NumberFormatException from
        // Integer.valueOf, which ends onCreate.
        if (marketData != null && !marketData.equals("")) {
            int now = Calendar.getInstance().get(Calendar.YEAR);
            int date = now - Integer.valueOf(marketData);
            carage = String.valueOf(date);
            tvcarDate.setVisibility(View.VISIBLE);
            tvcarDate.setText("车龄 : " + date+"年");
        } else tvcarDate.setVisibility(View.GONE);
        // The "carage" extra is used only when marketData gave no age.
        if ((carage == null || carage.equals("")) && carAge != null && !carAge.equals("")) {
            carage = carAge;
            tvcarDate.setVisibility(View.VISIBLE);
            tvcarDate.setText("车龄 : " + carAge+"年");
        }
        carNo = intent.getStringExtra("carNo");
        msgName = intent.getStringArrayExtra("name");

        familyName = intent.getStringExtra("familyName");
        CarPosition = intent.getStringExtra("carPosition");
        isCarPosition = intent.getBooleanExtra("isCarPosition", false);
        menu = intent.getStringExtra("menu");
       factory=intent.getStringExtra("factory");
       carNumber=intent.getStringExtra("carNumber");
       imageUrl=intent.getStringArrayListExtra("imageUrl");
       // With no tid extra, tid is reset to "" and that empty value is also stored under the "tid"
       // key through DataBase.
       if (intent.getStringExtra("tid") != null && !intent.getStringExtra("tid").equals(""))
            tid = intent.getStringExtra("tid");
        else {
            tid = "";
            DataBase.saveString("tid", tid);
        }
        tvcarName.setText(carName);

        // With no codes, carUrl stays "", and the fragments receive an empty string.
        if (msg == null || msg.length == 0)
            return;
        // builds the fragment "hkscode":"code1,code2,...",
        for (int i = 0; i < msg.length; i++) {
            if (i != msg.length - 1) {
                if (i == 0)
                    carUrl += "\"hkscode\":\"" + msg[i] + ",";
                else
                    carUrl += msg[i] + ",";
            } else {
                if (i == 0)
                    carUrl += "\"hkscode\":\"" + msg[i];
                else
                    carUrl += msg[i];
            }
            if (i == msg.length - 1)
                carUrl += "\",";
        }
    }





    /**
     * Runs after initIntentGet, so the arguments carry the parsed values. On this path both
     * fragment fields are still null, so both are created; they get the same arguments except
     * "type".
     */
    private void initData(Bundle savedInstanceState) {

        toMainPopWin = new ToMainPopWin(this, tomainclickListener);
        toMainPopWin.setFocusable(true);
        peijian.setClickable(true);
        qps.setClickable(true);
        peijian.setOnClickListener(this);
        qps.setOnClickListener(this);
        back.setClickable(true);
        back.setOnClickListener(this);
        iv_right.setOnClickListener(this);
        if (peijianFragment == null) {
            peijianFragment = new PeijianFragment();
            Bundle bundle = new Bundle();
            bundle.putString("type", "peijian");
            bundle.putString("carUrl", carUrl);
            bundle.putString("brand", brand);
            bundle.putString("VIN", VIN);
            bundle.putString("carName",carName);
            bundle.putString("carUrl",carUrl);
            bundle.putString("HKS",HKS);
            peijianFragment.setArguments(bundle);
        }
        if (qpsFragment == null) {
            qpsFragment = new QpsFragment();
            Bundle bundle = new Bundle();
            bundle.putString("type", "qps");
            bundle.putString("carUrl", carUrl);
            bundle.putString("brand", brand);
            bundle.putString("VIN", VIN);
            bundle.putString("carName",carName);
            bundle.putString("carUrl",carUrl);
            bundle.putString("HKS",HKS);
            qpsFragment.setArguments(bundle);
        }

        fm = getSupportFragmentManager();

        // stateCheck leaves mContent set to peijianFragment, so the following switchContent(qps,
        // peijian, 0) finds mContent == to and commits nothing.
        stateCheck(savedInstanceState);
        switchContent(qpsFragment, peijianFragment, 0);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.result_back:
                finish();
                break;
            // Toggles the popup, opening it below the right button or closing it if it is already
            // open.
            case R.id.result_right:
                if (toMainPopWin.isShowing()) {
                    toMainPopWin.dismiss();
                } else {
                    toMainPopWin.showAsDropDown(iv_right);
                }
                break;
            // Each tab case swaps the fragment and then inverts the two headers' colours, so the
            // selected tab has the white background.
            case R.id.result_peijian:
                switchContent(qpsFragment, peijianFragment, 0);
                peijian.setTextColor(Color.parseColor("#3F90FD"));
                peijian.setBackgroundResource(R.drawable.white_bg_left);
                qps.setTextColor(Color.WHITE);
                qps.setBackgroundResource(R.drawable.blue_bg_right);
                break;
            case R.id.result_qps:
                switchContent(peijianFragment, qpsFragment, 1);
                peijian.setTextColor(Color.WHITE);
                peijian.setBackgroundResource(R.drawable.blue_bg_left);
                qps.setTextColor(Color.parseColor("#3F90FD"));
                qps.setBackgroundResource(R.drawable.white_bg_right);
                break;

        }

    }
    boolean isJudgeAdd = false;

    /**
     * pos must match the target fragment, 0 for peijian and 1 for qps, because tags[pos] is the
     * tag that stateCheck later uses to find it after a restore. The target is added only on its
     * first show; after that it is just shown again, and from1 is always hidden.
     */
    public void switchContent(Fragment from1, Fragment to, int pos) {
        if (mContent != to) {
            mContent = to;
            FragmentTransaction transaction = fm.beginTransaction();
            if (!to.isAdded()) {    // 先判断是否被add过
                transaction.hide(from1).add(R.id.main_frag, to, tags[pos]).show(to).commit(); // 隐藏当前的fragment，add下一个到Activity中
            } else {
                transaction.hide(from1).show(to).commit(); // 隐藏当前的fragment，显示下一个
            }
        }
    }

    /**
     * On a fresh start it adds only the parts fragment. On a restore, the fragments that the
     * manager kept are found by tag and replace the new instances from initData, so arguments and
     * state come from the restored objects. The parts fragment is shown and the other one is
     * hidden, which matches mContent.
     */
    private void stateCheck(Bundle saveInstanceState) {
        if (saveInstanceState == null) {
            FragmentTransaction frs;
            frs = fm.beginTransaction();
            mContent = peijianFragment;
            frs.add(R.id.main_frag, mContent, tags[0]).show(mContent);
            frs.commit();
        } else {
            PeijianFragment savedPeijian = (PeijianFragment) getSupportFragmentManager().findFragmentByTag(tags[0]);
            QpsFragment savedQps = (QpsFragment) getSupportFragmentManager().findFragmentByTag(tags[1]);
            FragmentTransaction frs = getSupportFragmentManager().beginTransaction();
            if (savedPeijian != null) {
                peijianFragment = savedPeijian;
                frs.show(peijianFragment);
            } else {
                frs.add(R.id.main_frag, peijianFragment, tags[0]).show(peijianFragment);
            }
            if (savedQps != null) {
                qpsFragment = savedQps;
                frs.hide(qpsFragment);
            }
            mContent = peijianFragment;
            frs.commit();

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The Umeng analytics calls in onResume and onPause are paired, marking this activity's
        // session start and end.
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

    /**
     * Home starts HomeActivity and finishes this screen; the chat and feedback entries keep it and
     * only dismiss the popup.
     */
    View.OnClickListener tomainclickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tomain_main_bg:
                    Intent intent = new Intent(SelectResultActivity.this, HomeActivity.class);
                    startActivity(intent);
                    finish();
                    break;
                case R.id.tomain_msg_bg:
                    Intent i1=new Intent(SelectResultActivity.this, ChatActivity.class);
                    startActivity(i1);
                    toMainPopWin.dismiss();
                    break;
                case R.id.tomain_error_bg:
                    Intent i2=new Intent(SelectResultActivity.this,FankuiActivity.class);
                    startActivity(i2);
                    toMainPopWin.dismiss();
                    break;
            }
        }
    };

    String Searchurl;
    boolean isCarPosition;
    String ttime;

    List<NewResultBean.DetailBean> Resultdata;


    MyExpandableListViewAdapter adapter;

}
