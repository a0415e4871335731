/*
 * Main screen that holds five tab fragments in one container and switches between them by hiding
 * and showing, never replacing. A sixth bottom button opens the chat list. initData adds each
 * fragment once under the tag "home_tab_i", so after recreation the fragments already in the
 * manager are reused instead of being added again. selectTab keeps current, the visible fragment
 * and the bottom-bar icons in step. It is called from clicks, from new or launching Intents
 * carrying "shop"="payover", and from SwitchBarEventBean events. On start, the screen also fetches
 * a common config and caches the raw reply, and it exits only on a second back press within two
 * seconds.
 */
package pelnotor.com.bcecap.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.bean.HomeToFragEventBean;
import pelnotor.com.bcecap.bean.SwitchBarEventBean;
import pelnotor.com.bcecap.fragment.MainFragment;
import pelnotor.com.bcecap.fragment.MenuFragment;
import pelnotor.com.bcecap.fragment.MineFragment;
import pelnotor.com.bcecap.fragment.PurchaseListFragment;
import pelnotor.com.bcecap.fragment.ShopFragment;
import pelnotor.com.bcecap.global.GlobalContant;
import pelnotor.com.bcecap.utils.AppUtils;
import pelnotor.com.bcecap.utils.DataBase;

import com.netease.nim.uikit.common.util.string.StringUtil;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import butterknife.BindView;
import butterknife.ButterKnife;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页：底部六个标签（首页、询价、购物车、订单、我的、消息）
 */
public class HomeActivity extends BaseActivity {

    @BindView(R.id.main_home)
    LinearLayout mainHome;
    @BindView(R.id.iv_main_home)
    ImageView iv_home;
    @BindView(R.id.tv_main_home)
    TextView tv_home;
    @BindView(R.id.main_xunjia)
    LinearLayout mainXunjia;
    @BindView(R.id.iv_main_xunjia)
    ImageView iv_xunjia;
    @BindView(R.id.tv_main_xunjia)
    TextView tv_xunjia;
    @BindView(R.id.main_shop)
    LinearLayout mainShop;
    @BindView(R.id.iv_main_shop)
    ImageView iv_shop;
    @BindView(R.id.tv_main_shop)
    TextView tv_shop;
    @BindView(R.id.main_menu)
    LinearLayout mainMenu;
    @BindView(R.id.iv_main_menu)
    ImageView iv_menu;
    @BindView(R.id.tv_main_menu)
    TextView tv_menu;
    @BindView(R.id.main_mine)
    RelativeLayout mainMine;
    @BindView(R.id.iv_main_mine)
    ImageView iv_mine;
    @BindView(R.id.tv_main_mine)
    TextView tv_mine;
    @BindView(R.id.main_frag)
    FrameLayout mainFrag;
    @BindView(R.id.main_msg)
    LinearLayout mainMsg;
    @BindView(R.id.iv_main_msg)
    ImageView iv_msg;
    @BindView(R.id.xunjia_reddot)
    TextView tv_reddot;
    @BindView(R.id.tv_main_msg)
    TextView tv_msg;

    MainFragment mainFragment;
    PurchaseListFragment purchaseListFragment;
    ShopFragment shopFragment;
    MenuFragment menuFragment;
    MineFragment mineFragment;
    Fragment[] fragments;
    /**
     * -1 means no tab is shown yet, so the first selectTab call has nothing to hide.
     */
    int current = -1;
    /**
     * Time in milliseconds of the last back press that showed the exit toast; 0 until then.
     */
    long exitTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        setTtileHide();
        ButterKnife.bind(this);
        // EventBus throws if a subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Must run before selectTab, which indexes the fragments array filled here.
        initData(savedInstanceState);
        getCommonConfig();
        mainHome.setOnClickListener(this);
        mainXunjia.setOnClickListener(this);
        mainShop.setOnClickListener(this);
        mainMenu.setOnClickListener(this);
        mainMine.setOnClickListener(this);
        mainMsg.setOnClickListener(this);
        // A "payover" extra opens tab 3; anything else, including no extra, opens tab 0.
        selectTab("payover".equals(getIntent().getStringExtra("shop")) ? 3 : 0);
    }

    private void initData(Bundle savedInstanceState) {
        mainFragment = new MainFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", "main");
        mainFragment.setArguments(bundle);

        purchaseListFragment = new PurchaseListFragment();
        bundle = new Bundle();
        bundle.putString("type", "msg");
        purchaseListFragment.setArguments(bundle);

        shopFragment = new ShopFragment();
        bundle = new Bundle();
        bundle.putString("type", "shengyi");
        shopFragment.setArguments(bundle);

        menuFragment = new MenuFragment();
        bundle = new Bundle();
        bundle.putString("type", "chat");
        // Passes the activity's saved state, possibly null, to the menu fragment through its
        // arguments.
        bundle.putBundle("savein", savedInstanceState);
        menuFragment.setArguments(bundle);

        mineFragment = new MineFragment();
        bundle = new Bundle();
        bundle.putString("type", "mine");
        mineFragment.setArguments(bundle);

        // Array order fixes the tab indices 0 to 4 used by onClick, selectTab and the icon arrays.
        fragments = new Fragment[]{mainFragment, purchaseListFragment, shopFragment, menuFragment, mineFragment};
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            // After recreation the manager already holds the old fragment under this tag; that
            // instance takes the array slot so no duplicate is stacked in main_frag.
            Fragment restored = getSupportFragmentManager().findFragmentByTag("home_tab_" + i);
            if (restored != null) {
                fragments[i] = restored;
                transaction.hide(restored);
            } else {
                // New fragments are added and hidden in the same transaction, so nothing is
                // visible until selectTab shows one.
                transaction.add(R.id.main_frag, fragments[i], "home_tab_" + i).hide(fragments[i]);
            }
        }
        // The commit is queued, and selectTab's transaction is queued after it, so the fragments
        // exist before one is shown.
        transaction.commit();
    }

    /**
     * 读取公共配置（自采询价支持的地区），存入 RegionStr
     */
    private void getCommonConfig() {
        String time = AppUtils.getTime();
        // The Key header is the MD5 of tid, time and a constant, followed by tid and time in plain
        // text. For example, with tid 12 and time T it is md5("12"+T+constant)+"12"+T.
        String md5Org = DataBase.getInt(GlobalContant.USER_TID) + time + "YOUR_API_SALT";
        String key = StringUtil.makeMd5(md5Org) + DataBase.getInt(GlobalContant.USER_TID) + time;
        Request request = new Request.Builder().addHeader("Key", key)
                .url(GlobalContant.INDEX + "{\"function\":\"GetCommonConfig\"}").build();
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The raw body is stored under "RegionStr"; on failure nothing is written, so any
                // earlier cached value stays.
                DataBase.saveString("RegionStr", response.body().string());
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls see the new extras rather than the launching ones.
        setIntent(intent);
        selectTab("payover".equals(intent.getStringExtra("shop")) ? 3 : 0);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.main_home:
                selectTab(0);
                break;
            case R.id.main_xunjia:
                selectTab(1);
                // The event is posted after the tab is shown so the fragment can react while it is
                // visible.
                EventBus.getDefault().post(new HomeToFragEventBean("xunjia"));
                break;
            case R.id.main_shop:
                selectTab(2);
                EventBus.getDefault().post(new HomeToFragEventBean("shop"));
                break;
            case R.id.main_menu:
                selectTab(3);
                break;
            case R.id.main_mine:
                selectTab(4);
                break;
            case R.id.main_msg:
                //消息：会话列表
                startActivity(new Intent(this, ChatActivity.class));
                break;
        }
    }

    /**
     * 切换底部标签
     */
    private void selectTab(int pos) {
        // Re-selecting the current tab skips the transaction but still repaints the bar.
        if (pos != current) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            if (current != -1) {
                transaction.hide(fragments[current]);
            }
            // commitAllowingStateLoss lets a switch from onNewIntent or an EventBus event go
            // through even after state has been saved.
            transaction.show(fragments[pos]).commitAllowingStateLoss();
            current = pos;
        }
        // These arrays follow the fragment indices; the message button is not among them, so its
        // icon never changes here.
        ImageView[] ivs = {iv_home, iv_xunjia, iv_shop, iv_menu, iv_mine};
        TextView[] tvs = {tv_home, tv_xunjia, tv_shop, tv_menu, tv_mine};
        int[] on = {R.mipmap.icon_new_home_on, R.mipmap.icon_new_cost_on, R.mipmap.icon_new_shopping_on,
                R.mipmap.icon_new_order_on, R.mipmap.icon_new_me_on};
        int[] off = {R.mipmap.icon_new_home_off, R.mipmap.icon_new_cost_off, R.mipmap.icon_new_shopping_off,
                R.mipmap.icon_new_order_off, R.mipmap.icon_new_me_off};
        for (int i = 0; i < ivs.length; i++) {
            ivs[i].setImageResource(i == pos ? on[i] : off[i]);
            tvs[i].setTextColor(i == pos ? Color.parseColor("#1E88E5") : Color.parseColor("#333333"));
        }
    }

    /**
     * 首页"订单"：切换到订单标签
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void switchBar(SwitchBarEventBean bean) {
        // Only events with isSwitch true move to tab 3; false ones are ignored.
        if (bean.isSwitch()) {
            selectTab(3);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Two-second window: a press at t=0 shows the toast, a press at t=1.5 s finishes,
            // while a press at t=2.5 s shows the toast again and restarts the window.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                AppUtils.showToast("再按一次退出易车配");
                exitTime = System.currentTimeMillis();
            } else {
                finish();
            }
            // Returning true consumes the back key, so the default back handling never runs for
            // it.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the onCreate registration so EventBus stops holding this finished activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
