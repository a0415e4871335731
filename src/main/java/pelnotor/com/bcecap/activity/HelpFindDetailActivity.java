/*
 * Shows the details of one help-find request, chosen by the integer "orderid" extra, and lets the
 * user act on the quotes returned for it. getContent posts a signed JSON request through OkHttp.
 * Its background callback forwards the result to the main-thread handler as a CONTENT or ERROR
 * message. A successful CONTENT fills the image grid and the reply list, stores the service
 * contacts, and builds the quote fragment, tab pager and contact popup. Quotes sit in a bottom
 * sheet opened from hf_tv_bj. Sticky EventBus events from cart additions add to a running total,
 * and qps_sure uses that total to decide whether to move on to SelectShopActivity.
 */
package pelnotor.com.bcecap.activity;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.adapter.CommonTabPagerAdapter;
import pelnotor.com.bcecap.adapter.HelpFindDetailImgAdapter;
import pelnotor.com.bcecap.adapter.HelpFindDetailMainAdapter;
import pelnotor.com.bcecap.bean.BaseErrorBean;
import pelnotor.com.bcecap.bean.HelpFindAddEventBean;
import pelnotor.com.bcecap.bean.HelpFindDetailBean;
import pelnotor.com.bcecap.bean.HomeToFragEventBean;
import pelnotor.com.bcecap.fragment.HelpFindQpsFragment;
import pelnotor.com.bcecap.global.GlobalContant;
import pelnotor.com.bcecap.utils.AppUtils;
import pelnotor.com.bcecap.utils.DataBase;
import pelnotor.com.bcecap.utils.GsonUtil;
import pelnotor.com.bcecap.utils.UiUtil;
import pelnotor.com.bcecap.widget.CustomPopWin;
import pelnotor.com.bcecap.widget.MyDialog;
import pelnotor.com.bcecap.yunxin.fghGuessAttachment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.refreshview.CustomRefreshView;
import com.google.gson.Gson;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is the pager's fragment source through getFragment and the refresh target of the
 * CustomRefreshView; the layout's click targets go to the activity's own onClick.
 */
public class HelpFindDetailActivity extends BaseActivity implements CommonTabPagerAdapter.TabPagerListener,
        CustomRefreshView.OnLoadListener {

    @BindView(R.id.judgebj_back)
    LinearLayout title_back;
    @BindView(R.id.hb_msg)
    TextView etMsg;
    @BindView(R.id.hb_cx)
    TextView etCx;
    @BindView(R.id.hb_vin)
    TextView etVin;
    @BindView(R.id.hb_detail_rv)
    RecyclerView imgrv;
    @BindView(R.id.hf_detail_crv)
    CustomRefreshView crv;

    @BindView(R.id.hf_detail_fl)
    FrameLayout fl;
    @BindView(R.id.bottom_sheet)
    NestedScrollView bottomSheet;

    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    @BindView(R.id.purchase_shop_sure_bg)
    LinearLayout shop_sure_bg;
    @BindView(R.id.purchase_shop_sure_bg_new)
    FrameLayout shop_sure_bg_new;
    @BindView(R.id.hf_tv_bj)
    TextView tv_bj;
    @BindView(R.id.qps_sure)
    TextView tvSure;
    @BindView(R.id.qps_price)
    TextView tvPrice;
    @BindView(R.id.qps_num)
    TextView tvNum;
    @BindView(R.id.fab)
    FloatingActionButton fab;
    @BindView(R.id.hb_appbar_title_bg)
    LinearLayout title_bg;

    /**
     * Stays null until the first successful load reaches initFragContent, so the fab click is
     * ignored before then.
     */
    CustomPopWin customPopWin;
    MyDialog myDialog;
    TranslateAnimation mShowAction;
    TranslateAnimation mShowAction2;


    String VinCode;
    String cgorder;
    String[] tags = {"pj", "qps"};
    HelpFindQpsFragment qpsNewFragment;


    List<Fragment> fragments;

    /**
     * Running cart total built only from successful add events; qps_sure reads it to decide
     * whether to proceed.
     */
    double allPrice = 0.00;
    /**
     * Number of successful add events, shown as the item count next to the price.
     */
    int num = 0;

    FragmentManager fm;
    private Fragment mContent;
    private CommonTabPagerAdapter adapter;
    BottomSheetBehavior behavior;
    HelpFindDetailImgAdapter imgAdapter;
    List<HelpFindDetailBean.ResultBean.PartsMatterImagesListBean> imgdata;
    List<HelpFindDetailBean.ResultBean.EcapAskDetailBean.AskReplyInfoBean> gysData;
    HelpFindDetailMainAdapter mainAdapter;
    /**
     * Defaults to 0 when the extra is absent; the sheet is then hidden, but the request is still
     * sent with tid 0.
     */
    int orderid;
    String yxid;
    int coty;
    String carType;
    String brandname;
    boolean isNeedInvoice;
    String cx;
    int IsNeedInvoice;
    int IsReplyAskList;
    /**
     * bcTel and serviceID come from the service info of each loaded detail and are read by the
     * popup's contact buttons.
     */
    String bcTel, serviceID, gystel;

    /**
     * Counts every CONTENT message, successful or not; the handler uses it to tell the first load
     * from a reload.
     */
    int openCount = 0;


    /**
     * EventBus registers before the request starts, so a sticky cart event is applied to the bound
     * price views at once. initMathView assigns behavior in the same main-thread pass, before the
     * handler can run, so handleMessage can read behavior safely.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_find_detail);
        ButterKnife.bind(this);
        setTtileHide();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        MobclickAgent.onEvent(this, "open_helpfind_act", "openAct");
        yxid = DataBase.getString(GlobalContant.USER_YUNXIN_PWD);
        initData();
        initMathView();
    }

    /**
     * Collapses the bottom sheet and sizes it once the layout has been measured, because view
     * heights are still 0 during onCreate.
     */
    private void initMathView() {
        behavior = BottomSheetBehavior.from(bottomSheet);
        behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                // BottomSheetBehavior reports -1 only when the sheet is fully hidden. That is the
                // one place the bar swaps back: tv_bj slides in and the confirm bar slides out.
                if (slideOffset == -1) {
                    tv_bj.startAnimation(mShowAction2);
                    tv_bj.setVisibility(View.VISIBLE);
                    shop_sure_bg_new.startAnimation(mShowAction);
                    shop_sure_bg_new.setVisibility(View.GONE);
                }
            }
        });

        ViewTreeObserver vto = fl.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes this a one-time measurement instead of a run
                // on every later layout pass.
                fl.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                int fl_height = fl.getHeight();
                fl.getWidth();
                title_bg.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                int height = title_bg.getHeight();
                LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) viewPager.getLayoutParams();
                // The pager fills the container minus 48dp for the tab strip. Example: fl is
                // 1200px and dip2px(48) gives 144px, so the pager is 1056px high.
                linearParams.height = fl_height - UiUtil.dip2px(48);
                viewPager.setLayoutParams(linearParams);
                // The peek height is the container height minus the title area. Example: 1200px -
                // 200px = 1000px visible while collapsed.
                int px = fl_height - height;
                behavior.setPeekHeight(px);
            }
        });
        // Returning true consumes every touch event delivered to the sheet view itself; sheet
        // state is changed from the hf_tv_bj click.
        bottomSheet.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

    }

    private void initData() {

        tv_bj.setClickable(true);
        tvSure.setClickable(true);
        fab.setClickable(true);
        title_back.setClickable(true);
        tv_bj.setOnClickListener(this);
        title_back.setOnClickListener(this);
        tvSure.setOnClickListener(this);
        fab.setOnClickListener(this);
        fab.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FFFFFF")));
        // Only pull-to-refresh is used; load-more stays off, so onLoadMore is never needed.
        crv.setRefreshEnable(true);
        crv.setLoadMoreEnable(false);
        crv.setOnLoadListener(this);
        myDialog = new MyDialog(this);
        gysData = new ArrayList<>();
        imgdata = new ArrayList<>();
        fragments = new ArrayList<>();
        orderid = getIntent().getIntExtra("orderid", 0);
        if (orderid == 0) {
            bottomSheet.setVisibility(View.GONE);
        }
        // mShowAction moves a view from its own position down by one full own height (slide out).
        // mShowAction2 is the reverse (slide in). Both run for 500 ms.
        mShowAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation
                .RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1);
        mShowAction.setDuration(500);
        mShowAction2 = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation
                .RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        mShowAction2.setDuration(500);
        // The adapter gets the same imgdata list instance that the handler later clears and
        // refills.
        imgAdapter = new HelpFindDetailImgAdapter(this, imgdata);
        imgrv.setLayoutManager(new GridLayoutManager(this, 3));
        imgrv.setAdapter(imgAdapter);
        getContent(orderid);
    }


    /**
     * Shows the loading dialog, which only the handler's CONTENT or ERROR branch dismisses.
     */
    private void getContent(int orderid) {
        myDialog.dialogShow();
        JSONObject tempStrJson = new JSONObject();
        try {
            tempStrJson.put("helpMeSearchTid", orderid);
            tempStrJson.put("app", "Android_" + AppUtils.getVersionName(this));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String time = AppUtils.getTime();

        // request signature: md5(tid + time + salt) followed by tid and time
        String md5Org = DataBase.getInt(GlobalContant.USER_TID) + time + "YOUR_API_SALT";
        String key = StringUtil.makeMd5(md5Org) + DataBase.getInt(GlobalContant.USER_TID) + time;
        OkHttpClient client = new OkHttpClient();
        // FormBody.create is the static RequestBody.create, so the body is the raw JSON text with
        // a JSON content type, not form-encoded fields.
        RequestBody requestBody = FormBody.create(MediaType.parse("application/json; charset=utf-8"), tempStrJson.toString());
        Request request = new Request.Builder()
                .addHeader("Key", key)
                .url(GlobalContant.NEW_HELPSEARCH_DETAIL)
                .post(requestBody)
                .build();

        // OkHttp runs these callbacks on a background thread, so all UI work goes through the
        // handler.
        client.newCall(request).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("-------------post------", "------失败" + e);
                // The failure text is built in the same errcode/errmsg JSON shape as server
                // errors, so the ERROR branch parses both the same way.
                handler.obtainMessage(ERROR, "{\"errcode\":1,\"errmsg\":\"网络连接失败\"}").sendToTarget();
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String data = response.body().string();
                Gson gson = new Gson();
                HelpFindDetailBean bean = gson.fromJson(data, HelpFindDetailBean.class);
                // A non-null status marks a detail response, which goes to the handler as a parsed
                // bean. Anything else is passed on as the raw body text, to be parsed as an error
                // bean.
                if (bean.getStatus() != null) {
                    handler.obtainMessage(CONTENT, bean).sendToTarget();
                } else {
                    handler.obtainMessage(ERROR, data).sendToTarget();
                }
            }
        });

    }

    /**
     * Runs after every successful load. It makes a fresh contact popup whose dismiss restores full
     * window brightness.
     */
    private void initFragContent() {

        customPopWin = new CustomPopWin(this, onClickListener);
        customPopWin.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                darkenBackground(1f);
            }
        });
        // The fragment and its arguments are made only on the first successful load, so cgorder,
        // bcTel, serviceID and isNeedInvoice are captured as they were then.
        if (qpsNewFragment == null) {
            qpsNewFragment = new HelpFindQpsFragment();

            Bundle bundle = new Bundle();

            bundle.putString("type", "qps");
            bundle.putString("cgorder", cgorder);
            bundle.putString("bcTel", bcTel);
            bundle.putString("serviceID", serviceID);
            bundle.putBoolean("isNeedInvoice", isNeedInvoice);
            bundle.putSerializable("listdata", (Serializable) gysData);
            qpsNewFragment.setArguments(bundle);

        }

        fm = getSupportFragmentManager();
        // getFragment serves the pager from this list by position.
        fragments.add(qpsNewFragment);
        initView();
    }

    /**
     * Attaches the adapter made by the handler and sets up a single-tab pager over the quote
     * fragment.
     */
    private void initView() {
        RecyclerView recyclerView = crv.getRecyclerView();
        recyclerView.setBackgroundColor(Color.parseColor("#F0EFF5"));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

                // Refresh is allowed only when the first attached row's top is at or below the
                // list top. Example: a top of -30 means the list is scrolled, so refresh is turned
                // off; a top of 0 turns it back on.
                int topRowVerticalPosition =
                        (recyclerView == null || recyclerView.getChildCount() == 0) ? 0 : recyclerView.getChildAt(0).getTop();

                if (topRowVerticalPosition < 0) {
                    crv.setRefreshEnable(false);
                } else {
                    crv.setRefreshEnable(true);
                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });
        // mainAdapter is always set in the handler just before initFragContent is called, so it is
        // non-null here.
        crv.setAdapter(mainAdapter);
        mainAdapter.notifyDataSetChanged();
        // The page count of 1 matches the single title and index 0 of fragments.
        adapter = new CommonTabPagerAdapter(getSupportFragmentManager(), 1, Arrays.asList(new String[]{"报价信息"}),
                this);
        adapter.setListener(this);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        adapter.notifyDataSetChanged();
    }

    /**
     * Sets the whole window's alpha: 0.2 while the popup is open and 1 when it closes.
     */
    private void darkenBackground(Float bgcolor) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgcolor;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    @Override
    public Fragment getFragment(int position) {
        return fragments.get(position);
    }


    @Override
    public void onClick(View view) {

        int id = view.getId();
        switch (id) {
            case R.id.judgebj_back:
                finish();
                break;
            case R.id.qps_sure:
                // Cart checkout only proceeds once at least one priced item has been added. It
                // also tells listeners to switch to "shop" and stores an empty "strRand" value.
                if (allPrice > 0) {
                    EventBus.getDefault().post(new HomeToFragEventBean("shop"));
                    Intent intent = new Intent(this, SelectShopActivity.class);
                    startActivity(intent);
                    DataBase.saveString("strRand", "");
                } else {
                    AppUtils.showToast("请选择商品");
                }
                break;
            case R.id.hf_tv_bj:
                // Expanding also swaps tv_bj for the confirm bar. Collapsing here does not swap
                // them back; that happens only in onSlide at -1.
                if (behavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                    behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                } else {
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    tv_bj.startAnimation(mShowAction);
                    tv_bj.setVisibility(View.GONE);
                    shop_sure_bg_new.startAnimation(mShowAction2);
                    shop_sure_bg_new.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.fab:
                if (customPopWin == null) {
                    break;
                }
                darkenBackground(0.2f);
                customPopWin.showAtLocation((View) findViewById(R.id.activity_findhelp), Gravity.BOTTOM,
                        0, 0);
                break;
        }

    }

    /**
     * EventBus keeps the latest sticky event of this type until it is removed, and the code shown
     * never removes it, so registering in onCreate delivers it at once.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getPriceFromAdd(HelpFindAddEventBean bean) {
        if (bean.isSuccess()) {
            AppUtils.showToast("添加到购物车成功");
            Double price = bean.getPrice();
            // Each success adds its price and one item. Example: events priced 12.5 and 7.5 give
            // allPrice 20.0 and a count of 2.
            allPrice += price;
            tvPrice.setText("¥" + AppUtils.doubleToString(allPrice));
            num++;
            // num was just incremented from a non-negative value, so this branch shows the count
            // label.
            if (num > 0) {
                tvNum.setVisibility(View.VISIBLE);
                tvNum.setText("共" + num + "件");
            } else {
                tvNum.setVisibility(View.GONE);
            }
        } else {
            AppUtils.showToast(bean.getMessage());
        }
    }

    /**
     * Click handler for the contact popup. Each button falls back to a toast when its contact
     * value is empty or null.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            switch (view.getId()) {
                case R.id.tv_cus_phone:
                    if (!TextUtils.isEmpty(bcTel)) {
                        // ACTION_DIAL only opens the dialer with the number filled in; the user
                        // still places the call.
                        Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + bcTel));
                        dialIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(dialIntent);
                    } else {
                        AppUtils.showToast("暂无客服电话");
                    }
                    break;
                case R.id.tv_cus_online:

                    if (!TextUtils.isEmpty(serviceID)) {

                        // Opens a one-to-one chat with the service account. A custom message
                        // marked as incoming from that account is then saved to local history
                        // only, not sent.
                        NimUIKit.startP2PSession(HelpFindDetailActivity.this, serviceID);
                        fghGuessAttachment attachment = new fghGuessAttachment();
                        IMMessage message = MessageBuilder.createCustomMessage(serviceID, SessionTypeEnum.P2P,
                                attachment);
                        message.setFromAccount(serviceID);
                        message.setDirect(MsgDirectionEnum.In);
                        NIMClient.getService(MsgService.class).saveMessageToLocal(message, true);
                    } else {
                        AppUtils.showToast("暂无客服联系方式");
                    }
                    break;

            }
        }
    };

    /**
     * Unregisters from EventBus so the bus stops delivering events to this activity after it is
     * destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Ends the pull indicator right after queuing the request; the loading dialog covers the wait
     * for the reply.
     */
    @Override
    public void onRefresh() {
        getContent(orderid);
        crv.complete();
    }

    @Override
    public void onLoadMore() {

    }

    /**
     * Created on the main thread, so it handles messages on the main looper. This is where the
     * background HTTP results reach the views.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case CONTENT: {

                    // Counted before the status check, so failed loads also count toward "not the
                    // first load".
                    openCount++;
                    HelpFindDetailBean bean = (HelpFindDetailBean) msg.obj;
                    // Any status other than "success" skips every update and only dismisses the
                    // dialog.
                    if (bean.getStatus().equals("success")) {
                        isNeedInvoice = bean.getResult().isIsNeedInvoice();
                        mainAdapter = new HelpFindDetailMainAdapter(HelpFindDetailActivity.this, bean);

                        List<HelpFindDetailBean.ResultBean.PartsMatterImagesListBean> partsMatterImagesList = bean.getResult().getPartsMatterImagesList();
                        HelpFindDetailBean.ResultBean.EcapAskDetailBean ecapAskDetail = bean.getResult().getEcapAskDetail();

                        if (ecapAskDetail != null) {
                            List<HelpFindDetailBean.ResultBean.EcapAskDetailBean.AskReplyInfoBean> askReplyInfo = ecapAskDetail.getAskReplyInfo();
                            HelpFindDetailBean.ResultBean.EcapAskDetailBean.ServiceInfoBean serviceInfo = ecapAskDetail.getServiceInfo();
                            bcTel = serviceInfo.getBCTel();
                            serviceID = serviceInfo.getServiceID();
                            // Lists are replaced only by non-empty new data; a reload with no
                            // replies or no images keeps the earlier contents.
                            if (askReplyInfo != null && askReplyInfo.size() != 0) {
                                if (gysData.size() != 0) {
                                    gysData.clear();
                                }
                                gysData.addAll(askReplyInfo);
                            }
                        }

                        if (partsMatterImagesList != null && partsMatterImagesList.size() != 0) {
                            if (imgdata.size() != 0) {
                                imgdata.clear();
                            }
                            imgdata.addAll(partsMatterImagesList);
                        }

                        // The quote sheet and confirm bar appear only when there is at least one
                        // supplier reply.
                        if (gysData.size() == 0) {
                            bottomSheet.setVisibility(View.GONE);
                            shop_sure_bg_new.setVisibility(View.GONE);
                        } else {
                            bottomSheet.setVisibility(View.VISIBLE);
                            shop_sure_bg_new.setVisibility(View.VISIBLE);
                            behavior.getState();
                            // On a reload where the sheet is hidden, the open button comes back
                            // and the confirm bar is hidden again.
                            if (behavior.getState() == BottomSheetBehavior.STATE_HIDDEN && openCount != 1) {
                                tv_bj.setVisibility(View.VISIBLE);
                                shop_sure_bg_new.setVisibility(View.GONE);
                            }
                        }
                        initFragContent();

                    }
                    myDialog.dialogDismiss();
                }
                break;
                case ERROR: {
                    myDialog.dialogDismiss();
                    // Both server errors and the built failure text share the errmsg field, which
                    // is shown as a toast.
                    BaseErrorBean baseErrorBean = GsonUtil.parseJson(msg.obj.toString(), BaseErrorBean.class);
                    AppUtils.showToast(baseErrorBean.getErrmsg());
                }
                break;
            }
        }
    };

    /**
     * The what codes are compile-time constants, so the switch in handleMessage can use them even
     * though they are declared after it.
     */
    private static final int CONTENT = 0x01;
    private static final int ASK_DETAIL = 0x02;
    private static final int CUSTOM = 0x02;
    private static final int ERROR = 0x03;

    public static Handler mHandler;

}
