/*
 * Shows the insurance inquiry screen: onCreate inflates the layout, binds the declared views with
 * ButterKnife, hides the inherited title bar and puts the title on the layout's own HeaderBar,
 * while onResume and onPause report the screen's session to the Umeng analytics agent.
 */
package pelnotor.com.bcecap.activity;

import android.inputmethodservice.KeyboardView;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.view.HeaderBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;

/**
 * 发起保险询价（表单由布局中的 NewOrderLaunchInsureFragment 处理）
 */
public class NewOrderLaunchInsureActivity extends BaseActivity {

    /**
     * The fields below are filled by ButterKnife.bind from ids in
     * activity_new_order_launch_insure; of them, only hbFh is used in this class.
     */
    @BindView(R.id.btn_send)
    TextView btnSend;
    @BindView(R.id.tv_select_company)
    TextView tvSelectCompany;
    @BindView(R.id.tv_select_person)
    TextView tvSelectPerson;
    @BindView(R.id.et_check_msg)
    EditText etCheckMsg;
    @BindView(R.id.tv_check_msg)
    TextView tvCheckMsg;
    @BindView(R.id.lay_check_msg)
    LinearLayout layCheckMsg;
    @BindView(R.id.et_ba_num)
    TextView etBaNum;
    @BindView(R.id.et_cph)
    TextView etCph;
    @BindView(R.id.afh_iv_xingshizheng)
    ImageView afhIvXingshizheng;
    @BindView(R.id.afh_iv_xingshizheng_del)
    ImageView afhIvXingshizhengDel;
    @BindView(R.id.apd_iv_pj_zheng)
    ImageView apdIvPjZheng;
    @BindView(R.id.apd_iv_pj_zheng_del)
    ImageView apdIvPjZhengDel;
    @BindView(R.id.apd_rv_zheng)
    RelativeLayout apdRvZheng;
    @BindView(R.id.apd_iv_pj_zuo)
    ImageView apdIvPjZuo;
    @BindView(R.id.apd_iv_pj_zuo_del)
    ImageView apdIvPjZuoDel;
    @BindView(R.id.apd_rv_zuo)
    RelativeLayout apdRvZuo;
    @BindView(R.id.fh_rv)
    RecyclerView fhRv;
    @BindView(R.id.fh_rv_xj)
    RecyclerView fhRvXj;
    @BindView(R.id.et_msg)
    EditText etMsg;
    @BindView(R.id.select_lug)
    ImageView selectLug;
    @BindView(R.id.scro)
    ScrollView scro;
    @BindView(R.id.afh_keyboard_view)
    KeyboardView afhKeyboardView;
    @BindView(R.id.lay_root)
    RelativeLayout layRoot;
    @BindView(R.id.hb_fh)
    HeaderBar hbFh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_order_launch_insure);
        // Binding must come after setContentView, because the views are looked up in the inflated
        // layout; called earlier, the required lookups would find nothing.
        ButterKnife.bind(this);
        // The inherited rlTitle is hidden so that only the HeaderBar hbFh shows a title.
        rlTitle.setVisibility(View.GONE);
        hbFh.setTitle("保险询价");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the onPause call below so the analytics agent can measure the time spent on
        // this screen.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
