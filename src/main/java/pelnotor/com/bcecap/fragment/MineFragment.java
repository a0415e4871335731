/*
 * Fills the profile tab. getContent requests the user's profile, and the reply is parsed off the
 * main thread and posted to handler, which fills name, avatar, certification, WeChat binding,
 * coupon count and on-account credit, then stops the pull-to-refresh. The request runs at init, on
 * each pull-down and whenever a MineEventBus event arrives. Clicks on the menu rows open other
 * screens or start a share or a version check; the setting row confirms and logs out.
 */
package pelnotor.com.bcecap.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.activity.HelpActivity;
import pelnotor.com.bcecap.activity.LoginActivity;
import pelnotor.com.bcecap.activity.MarketYZActivity;
import pelnotor.com.bcecap.activity.MineMarketActivity;
import pelnotor.com.bcecap.activity.MineMsgActivity;
import pelnotor.com.bcecap.activity.MineVoucherActivity;
import pelnotor.com.bcecap.activity.MyAddrActivity;
import pelnotor.com.bcecap.activity.OnAccountActivity;
import pelnotor.com.bcecap.activity.VersionActivity;
import pelnotor.com.bcecap.activity.ZpzzActivity;
import pelnotor.com.bcecap.activity.ZpzzFinishActivity;
import pelnotor.com.bcecap.bean.BaseErrorBean;
import pelnotor.com.bcecap.bean.MineEventBus;
import pelnotor.com.bcecap.bean.MineInfoBean;
import pelnotor.com.bcecap.global.GlobalContant;
import pelnotor.com.bcecap.service.VersionUpdateService;
import pelnotor.com.bcecap.utils.AppUtils;
import pelnotor.com.bcecap.utils.DataBase;
import pelnotor.com.bcecap.utils.GsonUtil;
import pelnotor.com.bcecap.widget.OvalCornerImageView;

import butterknife.BindView;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.allenliu.versionchecklib.core.VersionParams;
import com.allenliu.versionchecklib.core.http.HttpRequestMethod;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的
 */
public class MineFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.mine_name)
    TextView MineName;
    /**
     * Pull-down container; both handler branches stop its spinner.
     */
    @BindView(R.id.srl_mine_frag)
    SmartRefreshLayout srl;
    @BindView(R.id.mine_renzheng)
    LinearLayout MineRenzheng;
    @BindView(R.id.mine_img)
    OvalCornerImageView MineImg;
    @BindView(R.id.mine_bindwx)
    LinearLayout MineBindwx;
    @BindView(R.id.mine_tvbindwx)
    TextView tv_mineBindwx;
    @BindView(R.id.mine_onaccount)
    LinearLayout MineOnaccount;
    @BindView(R.id.mine_addr)
    LinearLayout MineAddr;
    @BindView(R.id.mine_market)
    LinearLayout MineMarket;
    @BindView(R.id.mine_setting)
    LinearLayout MineSetting;
    @BindView(R.id.mine_open_fp)
    LinearLayout mine_open_fp;
    @BindView(R.id.mine_voucher)
    LinearLayout MineVoucher;
    @BindView(R.id.mine_zpzz)
    LinearLayout MineZpzz;
    @BindView(R.id.tv_onaccount)
    TextView tv_onaccount;
    @BindView(R.id.tv_coupon_count)
    TextView tv_coupon_count;
    @BindView(R.id.onccount_null_bg)
    LinearLayout onccount_null_bg;
    @BindView(R.id.img_onaccount_null)
    ImageView img_onaccount_null;
    @BindView(R.id.tv_onaccount_null)
    TextView tv_onaccount_null;
    @BindView(R.id.mine_help)
    LinearLayout MineHelp;
    @BindView(R.id.mine_share)
    LinearLayout MineShare;
    @BindView(R.id.mine_demotest)
    LinearLayout MineTest;
    @BindView(R.id.mine_bg)
    LinearLayout mine_bg;
    @BindView(R.id.mine_rz)
    TextView mineRz;
    @BindView(R.id.img_rz)
    ImageView iv_Rz;
    @BindView(R.id.mine_update)
    LinearLayout mineUpdate;
    @BindView(R.id.mine_fp)
    LinearLayout mineFp;

    /**
     * Message codes from getContent's callback to handler.
     */
    private static final int CONTENT = 1;
    private static final int ERROR = 2;
    /**
     * Login name, read once in init and sent with every profile request.
     */
    String username;

    /**
     * Created on the main thread, so views are updated here; the request callback only posts to
     * it.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case CONTENT:
                    MineInfoBean bean = (MineInfoBean) msg.obj;
                    // Views change only for a success flag and a non-empty list, using the first
                    // entry; otherwise the current values stay and the refresh just finishes.
                    if (bean.isSuccess() && bean.getData() != null && bean.getData().size() != 0) {
                        MineInfoBean.DataBean data = bean.getData().get(0);
                        // Falls back to the company name when the personal name is null or empty.
                        MineName.setText(data.getName() == null || data.getName().isEmpty() ? data.getCompanyname() : data.getName());
                        // Without an avatar URL the previous image stays.
                        if (data.getHeadsculpture() != null && !data.getHeadsculpture().isEmpty()) {
                            Glide.with(c).load(data.getHeadsculpture()).into(MineImg);
                        }
                        //认证状态
                        if (data.getFldStatus() == 1) {
                            // Only fldStatus 1 counts as certified; any other value shows 未认证.
                            mineRz.setText("已认证");
                            iv_Rz.setImageResource(R.mipmap.zzsh);
                        } else {
                            mineRz.setText("未认证");
                            iv_Rz.setImageResource(R.mipmap.zzsh_no);
                        }
                        //微信绑定
                        tv_mineBindwx.setText(data.getOpenid() == null || data.getOpenid().isEmpty() ? "未绑定" : "已绑定");
                        //优惠券
                        tv_coupon_count.setText(data.getCouponCount() + "张");
                        //账期
                        if (data.getIsOnAccount() == 1) {
                            // isOnAccount 1 shows the current amount after ¥, formatted by
                            // AppUtils.doubleToString; any other value hides it and shows the
                            // empty box.
                            tv_onaccount.setVisibility(View.VISIBLE);
                            onccount_null_bg.setVisibility(View.GONE);
                            tv_onaccount.setText("¥" + AppUtils.doubleToString(data.getOnAccouuntNowAmount()));
                        } else {
                            tv_onaccount.setVisibility(View.GONE);
                            onccount_null_bg.setVisibility(View.VISIBLE);
                            tv_onaccount_null.setText("暂未开通账期");
                        }
                    }
                    // Also runs when the data was unusable, so every CONTENT reply stops the
                    // spinner.
                    srl.finishRefresh();
                    break;
                case ERROR:
                    // The raw body is parsed again for errmsg.
                    BaseErrorBean baseErrorBean = GsonUtil.parseJson(msg.obj.toString(), BaseErrorBean.class);
                    AppUtils.showToast(baseErrorBean.getErrmsg());
                    srl.finishRefresh();
                    break;
            }
        }
    };

    @Override
    protected int getContentResourseId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void init() {
        // The isRegistered check keeps init from registering twice when the view is rebuilt, which
        // EventBus would reject.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        username = DataBase.getString(GlobalContant.USER_NAME);
        // These thirteen rows all route to onClick; the avatar and the name get the listener
        // separately.
        LinearLayout[] items = {MineRenzheng, MineBindwx, MineOnaccount, MineAddr, MineMarket, MineSetting, mine_open_fp,
                MineVoucher, MineZpzz, MineHelp, MineShare, mineUpdate, mineFp};
        for (LinearLayout item : items) {
            item.setClickable(true);
            item.setOnClickListener(this);
        }
        MineImg.setOnClickListener(this);
        MineName.setOnClickListener(this);
        // The test row is always hidden and gets no listener.
        MineTest.setVisibility(View.GONE);
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getContent();
            }
        });
        // First load; each pull-down repeats it.
        getContent();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Avatar and name open the same profile screen.
            case R.id.mine_img:
            case R.id.mine_name:
                startActivity(new Intent(c, MineMsgActivity.class));
                break;
            case R.id.mine_renzheng:
                startActivity(new Intent(c, MarketYZActivity.class));
                break;
            case R.id.mine_market:
                startActivity(new Intent(c, MineMarketActivity.class));
                break;
            case R.id.mine_addr:
                startActivity(new Intent(c, MyAddrActivity.class));
                break;
            case R.id.mine_onaccount:
                startActivity(new Intent(c, OnAccountActivity.class));
                break;
            case R.id.mine_voucher:
                startActivity(new Intent(c, MineVoucherActivity.class));
                break;
            case R.id.mine_zpzz:
                //增票资质：已提交过则进入审核状态
                startActivity(new Intent(c, ZpzzActivity.class));
                break;
            // Both invoice rows open ZpzzFinishActivity.
            case R.id.mine_fp:
            case R.id.mine_open_fp:
                startActivity(new Intent(c, ZpzzFinishActivity.class));
                break;
            case R.id.mine_help:
                startActivity(new Intent(c, HelpActivity.class));
                break;
            case R.id.mine_bindwx:
                // Only shows a toast.
                AppUtils.showToast("请在微信中完成绑定");
                break;
            case R.id.mine_share:
                // Shares the app name, a fixed slogan and H5_BASE_URL through the ShareSDK one-key
                // panel.
                OnekeyShare oks = new OnekeyShare();
                oks.disableSSOWhenAuthorize();
                oks.setTitle(getString(R.string.app_name));
                oks.setText(getString(R.string.app_name) + "，修理厂的配件采购平台");
                oks.setUrl(GlobalContant.H5_BASE_URL);
                oks.show(c);
                break;
            case R.id.mine_update:
                // The request URL is INDEX plus a fixed JSON with function Versions, sent by GET,
                // with VersionActivity as the download screen; the params reach
                // VersionUpdateService under "VERSION_PARAMS_KEY".
                VersionParams params = new VersionParams.Builder()
                        .setRequestUrl(GlobalContant.INDEX + "{\"function\":\"Versions\",\"name\":\"ycp\"}")
                        .setRequestMethod(HttpRequestMethod.GET)
                        .setCustomDownloadActivityClass(VersionActivity.class)
                        .build();
                Intent intent = new Intent(c, VersionUpdateService.class);
                intent.putExtra("VERSION_PARAMS_KEY", params);
                c.startService(intent);
                break;
            case R.id.mine_setting:
                new AlertDialog.Builder(c).setMessage("确定退出登录？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Clears the stored tid and the name and token strings before
                                // opening the login screen.
                                DataBase.saveInt(GlobalContant.USER_TID, 0);
                                DataBase.saveString(GlobalContant.USER_NAME, "");
                                DataBase.saveString("username", "");
                                DataBase.saveString("token", "");
                                DataBase.saveString(GlobalContant.USER_ECAP_TOKEN, "");
                                Intent login = new Intent(c, LoginActivity.class);
                                // NEW_TASK with CLEAR_TASK drops the existing task, so Back on the
                                // login screen cannot return here.
                                login.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(login);
                            }
                        })
                        .setNegativeButton("取消", null).show();
                break;
        }
    }

    /**
     * 个人信息（头像、优惠券数、账期）
     */
    private void getContent() {
        // Same scheme as the order list: JSON appended to INDEX, and a Key header of MD5(tid +
        // time + secret) followed by the tid and time, with this fragment's own secret constant.
        String URL = GlobalContant.INDEX;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("function", "EditInfomation");
            jsonObject.put("status", 0);
            jsonObject.put("username", username);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        URL += jsonObject.toString();
        String time = AppUtils.getTime();
        String md5Org = DataBase.getInt(GlobalContant.USER_TID) + time + "YOUR_API_SECRET";
        String key = StringUtil.makeMd5(md5Org) + DataBase.getInt(GlobalContant.USER_TID) + time;
        // New client per call: 10 s connect, 20 s read.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
        Request request = new Request.Builder().addHeader("Key", key).url(URL).build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Runs on an OkHttp worker thread; a nonzero errcode sends the raw body as ERROR,
                // otherwise the parsed MineInfoBean goes as CONTENT.
                String result = response.body().string();
                BaseErrorBean baseErrorBean = GsonUtil.parseJson(result, BaseErrorBean.class);
                if (baseErrorBean.getErrcode() != 0) {
                    handler.obtainMessage(ERROR, result).sendToTarget();
                } else {
                    MineInfoBean bean = new Gson().fromJson(result, MineInfoBean.class);
                    handler.obtainMessage(CONTENT, bean).sendToTarget();
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMsg(MineEventBus bean) {
        // Any posted MineEventBus reloads the profile, whatever it holds.
        getContent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded register in init.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
