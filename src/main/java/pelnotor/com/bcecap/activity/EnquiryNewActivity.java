/*
 * Shows a parts enquiry as a price-comparison table, with one row per part offering and one column
 * per supplier, next to a slide-up shopping cart, and keeps both in step with the server. Each
 * network call is an asynchronous OkHttp request carrying a Key header. Its response callback
 * parses the reply and posts it to the static handlerRun, which switches on a message code and
 * updates views on the main thread. Loading runs getContent first; the CONTENT branch then builds
 * the table through initFrag and, when the enquiry has a loss-list id, fetches the cart through
 * getShopContent. Table cells, supplier header buttons, the preferred-plan button and quantity
 * events posted over EventBus all change the cart, and on success each one re-reads the cart or
 * the whole enquiry so counts and totals come from the server.
 */
package pelnotor.com.bcecap.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.adapter.EnquiryPartListAdapter;
import pelnotor.com.bcecap.adapter.EnquiryShopAdapter;
import pelnotor.com.bcecap.bean.BaseErrorBean;
import pelnotor.com.bcecap.bean.EnquiryDetailBean;
import pelnotor.com.bcecap.bean.EnquiryPartEventBean;
import pelnotor.com.bcecap.bean.EnquiryShopDeleteBean;
import pelnotor.com.bcecap.bean.EnquiryShopDeleteItemBean;
import pelnotor.com.bcecap.bean.EnquiryShopDeleteZicaiBean;
import pelnotor.com.bcecap.bean.EnquiryShopDetailBean;
import pelnotor.com.bcecap.bean.FindHelpShopItemUpdateBean;
import pelnotor.com.bcecap.bean.HelpFindAddResutBean;
import pelnotor.com.bcecap.bean.HelpFindAddToShopBean;
import pelnotor.com.bcecap.bean.HelpFindShopItemDeleteBean;
import pelnotor.com.bcecap.bean.XunjiaDrawDsBean;
import pelnotor.com.bcecap.global.GlobalContant;
import pelnotor.com.bcecap.listener.OnListItemClickListener;
import pelnotor.com.bcecap.listener.OnTextChangeListener;
import pelnotor.com.bcecap.utils.AppUtils;
import pelnotor.com.bcecap.utils.DataBase;
import pelnotor.com.bcecap.utils.GsonUtil;
import pelnotor.com.bcecap.utils.LogUtil;
import pelnotor.com.bcecap.vhtableview.VHBaseAdapter;
import pelnotor.com.bcecap.vhtableview.VHTableView;
import pelnotor.com.bcecap.vhtableview.XunjiaPartsBean;
import pelnotor.com.bcecap.view.MaxHeightRecyclerView;
import pelnotor.com.bcecap.widget.CustomPopWin;
import pelnotor.com.bcecap.widget.MyDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.common.util.string.StringUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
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

public class EnquiryNewActivity extends BaseActivity {
    /**
     * Message codes carried in Message.what; each response callback posts one of them with its
     * parsed bean, or ERROR with the raw body, and handlerRun.handleMessage branches on it.
     */
    private static final int CONTENT = 1;
    private static final int ADD_SHOP = 3;
    private static final int SHOP_DETAIL = 4;
    private static final int SHOPLIST_ADD_SHOP = 5;
    private static final int ZICAI_SHOP_DELETE = 6;
    private static final int DELETE_ALL_SHOP = 7;
    private static final int ERROR = 8;
    /**
     * The two variants serve the preferred-plan replace flow: deleteAllShop2 replies with
     * DELETE_ALL_SHOP2, whose branch calls addAllYouxuan, which in turn replies with ADD_SHOP2.
     */
    private static final int ADD_SHOP2 = 33;
    private static final int DELETE_ALL_SHOP2 = 77;

    /**
     * Views are injected by ButterKnife.bind in onCreate and are null before that call, so nothing
     * may touch them earlier; initData reads dark_bg only after binding.
     */
    @BindView(R.id.vht_table)
    VHTableView vht_table;
    @BindView(R.id.xunjia_draw_top)
    ImageView img_top;
    @BindView(R.id.xunjia_draw_custom)
    ImageView img_custom;
    @BindView(R.id.xunjia_draw_youxuan)
    TextView xunjiaDrawYouxuan;
    @BindView(R.id.xunjia_draw_directory)
    ImageView img_directory;
    @BindView(R.id.xunjia_draw_partslist)
    RecyclerView parts_list;
    /**
     * Cart list inside the slide-up panel, driven by EnquiryShopAdapter over shoplist.
     */
    @BindView(R.id.enquiry_rv)
    MaxHeightRecyclerView rv;
    @BindView(R.id.enquiry_shop_bg)
    LinearLayout enquiry_shop_bg;
    @BindView(R.id.enquiry_yhq)
    LinearLayout tvYhq;
    @BindView(R.id.enquiry_yhq_outside)
    LinearLayout enquiry_yhq_outside;
    @BindView(R.id.enquiry_shop_delete)
    LinearLayout tvDelete;
    @BindView(R.id.enquiry_shop_all_count)
    TextView tvCount;
    /**
     * Full-screen overlay whose foreground alpha dims the page while the cart panel is open;
     * changeViewBackground sets that alpha.
     */
    @BindView(R.id.dark_bg)
    FrameLayout dark_bg;
    @BindView(R.id.enquiry_shop_img)
    ImageView shop_img;
    @BindView(R.id.enquiry_reddot)
    TextView red_dot;
    @BindView(R.id.qps_replenish)
    TextView tvReplenish;
    @BindView(R.id.qps_sure)
    TextView quiry_sure;
    @BindView(R.id.qps_price)
    TextView quiry_price;
    @BindView(R.id.enquiry_detail_cardetail)
    LinearLayout cardetail_bg;
    /**
     * Drawer whose panel enquiry_draw_bg holds the parts directory list parts_list.
     */
    @BindView(R.id.enquiry_new_act)
    DrawerLayout drawerLayout;
    @BindView(R.id.enquiry_draw_bg)
    LinearLayout enquiry_draw_bg;
    @BindView(R.id.enquiry_fl)
    FrameLayout enquiry_fl;
    @BindView(R.id.tv_enquiry_cartype)
    TextView tv_cartype;
    @BindView(R.id.title_back)
    LinearLayout title_back;

    MyDialog myDialog;
    /**
     * Payload for sendToShop and addAllYouxuan: the askReplyDetailTid of each cell to add to the
     * cart; it is cleared and refilled before every send.
     */
    List<XunjiaDrawDsBean> dsList;
    /**
     * Payload for deleteShop; a cell click puts exactly one entry in it.
     */
    List<EnquiryShopDeleteItemBean> shopDeleteList;
    EnquiryPartListAdapter partListAdapter;
    EnquiryShopAdapter adapter;
    /**
     * Last successful enquiry detail; null until the first CONTENT reply, which is why the click
     * handlers that read it check for null first.
     */
    EnquiryDetailBean.ResultBean result;
    /**
     * Cart lines from the last SHOP_DETAIL reply; the list is cleared and refilled in place so the
     * same object stays in use by the adapter and the click handlers.
     */
    List<EnquiryShopDetailBean.ResultBean.CartListBean> shoplist;
    /**
     * mShowAction slides the cart panel down out of view and mShowAction2 slides it up into place;
     * both are built in initMathView.
     */
    TranslateAnimation mShowAction, mShowAction2;
    /**
     * contentAllData holds the rows the table shows: index 0 of a row is the row-header bean and
     * each later index is one supplier's reply cell. contentData is the full-data snapshot that
     * toggleData restores from.
     */
    List<List<XunjiaPartsBean>> contentData, contentAllData;
    /**
     * Column header beans: index 0 is a blank placeholder above the row-title column, followed by
     * one bean per supplier; each bean also stores that column's isSelect state.
     */
    List<XunjiaPartsBean> titleData;
    /**
     * Parts shown in the drawer directory; tapping one scrolls the table to the same index.
     */
    List<EnquiryDetailBean.ResultBean.EcapAskDetailBean.PartsInfoBean> partsList;
    String username;
    /**
     * Cart key taken from the enquiry detail; while it is 0 the cart is never requested.
     */
    int lossListTid;
    /**
     * Enquiry id read from the "orderid" extra (default 0) and sent as helpMeSearchTid.
     */
    int orderid;
    /**
     * Created only when the detail carries service info; until then the customer-service button
     * does nothing.
     */
    CustomPopWin customPopWin;
    /**
     * Drives the yx_btn image in every title view; both supplier header buttons reset it to false.
     */
    boolean isYx;
    int PmWidth;
    /**
     * Pixel sizes filled in by each VHTableAdapter constructor.
     */
    private int title0Width;
    private int titleWidth;
    private int titleHieght;
    private int cellHieght;
    private int titleLeftPadding;
    private int mScrollX;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: views are bound first, then the bus is registered, then initData
        // starts the detail request and initView creates the adapters. The reply is handled on the
        // main thread, so it cannot run before onCreate returns and the adapters exist.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enquiry_new);
        ButterKnife.bind(this);
        setTtileHide();
        // EventBus throws if the same subscriber registers twice, hence the guard.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initData();
        initMathView();
        initView();
    }

    private void initView() {
        // Builds the cart adapter over shoplist and routes quantity edits into EventBus events.
        adapter = new EnquiryShopAdapter(this, shoplist);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        ((DefaultItemAnimator) rv.getItemAnimator()).setSupportsChangeAnimations(false);
        adapter.setOnTextChangeListener(new OnTextChangeListener() {
            @Override
            public void onTextChanged(int pos, String str) {
                Log.e("-------------pos=", pos + "   str=" + str);
                // Skips an event that matches the last update sent. Example: after count 3 is sent
                // for row 2, tempItem is "2-3", so a later (2, "3") is ignored but (2, "4") goes
                // through.
                if (!(pos + "-" + str).equals(tempItem)) {
                    // Empty text or "0" becomes a removal request; any other text is parsed with
                    // Integer.parseInt, which throws on text that is not an integer.
                    if (!TextUtils.isEmpty(str) && !str.equals("0")) {
                        if (str.length() == 1) {
                            lastOne = str;
                        }
                        // The event is posted to this same activity over EventBus and arrives in
                        // onChangePartNumByAdapter on the main thread.
                        EventBus.getDefault().post(new EnquiryPartEventBean(shoplist.get(pos).getTid(), Integer.parseInt(str), 1, pos));
                    } else {
                        EventBus.getDefault().post(new EnquiryPartEventBean(shoplist.get(pos).getTid(), 0, 2, pos));
                    }
                }
            }

        });
        // The drawer's parts directory; a tap scrolls the comparison table and closes the drawer.
        partListAdapter = new EnquiryPartListAdapter(this, partsList);
        parts_list.setLayoutManager(new LinearLayoutManager(this));
        parts_list.setAdapter(partListAdapter);
        partListAdapter.notifyDataSetChanged();
        partListAdapter.setOnListItemClickListener(new OnListItemClickListener() {
            @Override
            public void onItemClickListener(int position, View v) {
                if (vht_table != null) {
                    // The adapter position is passed straight to ScrollTo, so the table scrolls to
                    // the row with the same index.
                    vht_table.ScrollTo(position);
                    if (drawerLayout.isDrawerOpen(enquiry_draw_bg)) {
                        drawerLayout.closeDrawer(enquiry_draw_bg);
                    }
                }
            }
        });

    }

    /**
     * Counts every good-plan cell in contentAllData and how many of them are in the cart, then
     * shows the preferred dot blue when the two counts match, otherwise gray. Example: 3 good-plan
     * cells with 2 in the cart gives gray. With no good-plan cells both counts are 0, so the dot
     * is blue.
     */
    private void setYouxuanBg() {
        int goodPlanCount = 0;
        int goodPlanCheckCount = 0;
        for (int i = 0; i < contentAllData.size(); i++) {
            for (int j = 0; j < contentAllData.get(i).size(); j++) {
                if (contentAllData.get(i).get(j).getIsGoodPlan() == 1) {
                    goodPlanCount++;
                }
                if (contentAllData.get(i).get(j).getIsGoodPlan() == 1 && contentAllData.get(i).get(j).getIsCart() == 1) {
                    goodPlanCheckCount++;
                }
            }
        }
        if (goodPlanCheckCount == goodPlanCount) {
            xunjiaDrawYouxuan.setBackgroundResource(R.drawable.blue_dot);
        } else {
            xunjiaDrawYouxuan.setBackgroundResource(R.drawable.gray_dot);
        }
    }

    private void initData() {
        username = DataBase.getString(GlobalContant.USER_NAME);
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // Screen width in pixels, read through the older Display.getWidth call.
        PmWidth = wm.getDefaultDisplay().getWidth();
        myDialog = new MyDialog(this);
        dsList = new ArrayList<>();
        shopDeleteList = new ArrayList<>();
        shoplist = new ArrayList<>();
        partsList = new ArrayList<>();
        // A missing extra yields 0, which is then sent to the server as the enquiry id.
        orderid = getIntent().getIntExtra("orderid", 0);
        // The overlay starts fully transparent; the null check covers a layout whose overlay has
        // no foreground drawable.
        if (dark_bg.getForeground() != null) {
            dark_bg.getForeground().setAlpha(0);
        }
        // getContent shows myDialog, so it must run after the dialog is created above.
        getContent();

    }

    /**
     * Key "position-count" of the last quantity update sent; compared in onTextChanged to drop
     * repeats.
     */
    private String tempItem = "";
    private String lastOne = "";

    /**
     * Runs on the main thread. Because it is declared sticky, registering also delivers the latest
     * event of this type if one was posted with postSticky.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onChangePartNumByAdapter(EnquiryPartEventBean bean) {
        // A removal asks for confirmation first, then deletes that single cart line through
        // deleteAllShop. updatePos is set to -1 so the later cart refresh redraws the whole list.
        if (bean.getType() == 2) {
            clickType = 0;
            updatePos = -1;
            delPos = bean.getPos();
            DeleteShopList("" + bean.getAskReplyDetailTid());
        } else {
            // For a count change, updatePos remembers the cart row so the SHOP_DETAIL branch
            // rebinds only that row, and tempItem records the value just sent.
            clickType = 1;
            updatePos = bean.getPos();
            LogUtil.e("-------------+- --pos", bean.getPos() + "");
            tempItem = bean.getPos() + "-" + bean.getCount();
            updataContent(bean.getAskReplyDetailTid(), bean.getCount(), bean.getPos());
        }
    }

    int clickType = 0;

    /**
     * Posts the loss-list id, the user name and an "Android_" plus version label to the cart
     * endpoint, and hands the reply to SHOP_DETAIL or ERROR. It shows no loading dialog of its
     * own.
     */
    private void getShopContent() {
        String URL = GlobalContant.NEW_ENQUIRY_SHOP_DETAIL;
        String time = AppUtils.getTime();
        // The Key header is makeMd5 of the user tid, the current time and a fixed suffix, followed
        // by the same tid and time in clear; every request in this class builds it the same way.
        String md5Org = DataBase.getInt(GlobalContant.USER_TID) + time + "YOUR_SIGN_SALT";
        String key = StringUtil.makeMd5(md5Org) + DataBase.getInt(GlobalContant.USER_TID) + time;
        final MediaType mediaType = MediaType.parse("application/json");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("lossListTid", lossListTid);
            jsonObject.put("repairUserName", username);
            jsonObject.put("app", "Android_" + AppUtils.getVersionName(EnquiryNewActivity.this));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("ccccc", jsonObject.toString());
        RequestBody requestBody = RequestBody.create(mediaType, jsonObject.toString());
        // A new client is built for each request, with a 10 s connect timeout and a 20 s read
        // timeout.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
        Request request = new Request.Builder()
                .addHeader("Key", key)
                .url(URL)
                .post(requestBody)
                .build();
        Call call = okHttpClient.newCall(request);
        // OkHttp runs these callbacks on a background thread, so they touch no views and pass
        // every result through handler.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                onRequestFailure();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String data = response.body().string();
                    Gson gson = new Gson();
                    EnquiryShopDetailBean bean = gson.fromJson(data, EnquiryShopDetailBean.class);
                    // A body without a status field is treated as an error body and its raw text
                    // goes to ERROR, which parses it as BaseErrorBean.
                    if (bean.getStatus() != null) {
                        handler.obtainMessage(SHOP_DETAIL, bean).sendToTarget();
                    } else {
                        handler.obtainMessage(ERROR, data).sendToTarget();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * onFailure runs off the main thread, so the dialog dismissal and the network-failure toast
     * are posted to the handler to run on the main thread.
     */
    private void onRequestFailure() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                myDialog.dialogDismiss();
                AppUtils.showToast("网络连接失败，请稍后重试");
            }
        });
    }

    /**
     * Created in a field initializer, so it binds to the looper of the thread that constructs the
     * activity, which is the main thread.
     */
    handlerRun handler = new handlerRun(this);
    /**
     * Static and holding only a WeakReference, so queued messages do not keep a finished activity
     * alive; a message that arrives after the activity is collected is dropped.
     */
    static class handlerRun extends Handler {
        WeakReference<EnquiryNewActivity> wf;

        handlerRun(EnquiryNewActivity reference) {
            wf = new WeakReference<>(reference);
        }

        @Override
        public void handleMessage(Message msg) {
            final EnquiryNewActivity reference = wf.get();
            if (reference == null) {
                return;
            }
            switch (msg.what) {
                // getContent posts CONTENT only when the status is non-null, so the equals call
                // below cannot meet a null status.
                case CONTENT:
                    EnquiryDetailBean bean0 = (EnquiryDetailBean) msg.obj;
                    if (bean0.getStatus().equals("success")) {
                        reference.result = bean0.getResult();
                        if (reference.result != null) {
                            String vehicleName = reference.result.getVehicleName();
                            reference.tv_cartype.setText(vehicleName);
                            reference.lossListTid = reference.result.getLossListTid();
                            // When lossListTid is 0 no cart request is made, and the cart keeps
                            // whatever it held before.
                            if (reference.lossListTid != 0) {
                                reference.getShopContent();
                            }
                            List<EnquiryDetailBean.ResultBean.EcapAskDetailBean.PartsInfoBean> partsInfo = reference.result.getEcapAskDetail().getPartsInfo();
                            // A null or empty parts list leaves the previous drawer contents in
                            // place.
                            if (partsInfo != null && partsInfo.size() != 0) {
                                if (reference.partsList.size() != 0) {
                                    reference.partsList.clear();
                                }
                                reference.partsList.addAll(partsInfo);
                            }
                            reference.partListAdapter.notifyDataSetChanged();
                            EnquiryDetailBean.ResultBean.EcapAskDetailBean.ServiceInfoBean serviceInfo = reference.result.getEcapAskDetail().getServiceInfo();
                            if (serviceInfo != null) {
                                final String bcTel = serviceInfo.getBCTel();
                                final String serviceID = serviceInfo.getServiceID();
                                // The popup has two actions: online chat opens a peer-to-peer
                                // session with the service id, and phone opens the dialer with a
                                // tel: URI. ACTION_DIAL only fills in the number and does not
                                // place the call.
                                reference.customPopWin = new CustomPopWin(reference, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        switch (v.getId()) {
                                            case R.id.tv_cus_online:
                                                NimUIKit.startP2PSession(reference, serviceID);
                                                break;
                                            case R.id.tv_cus_phone:
                                                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + bcTel));
                                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                reference.startActivity(intent);
                                                break;
                                        }
                                    }
                                });
                                // Undoes the window dimming applied with alpha 0.2 when the popup
                                // opens.
                                reference.customPopWin.setOnDismissListener(new PopupWindow.OnDismissListener() {
                                    @Override
                                    public void onDismiss() {
                                        reference.darkenBackground(1f);
                                    }
                                });
                            }
                            // initFrag must run first because setYouxuanBg reads the
                            // contentAllData that initFrag builds.
                            reference.initFrag();
                            reference.setYouxuanBg();
                        }
                    } else {
                        AppUtils.showToast(bean0.getMessage());
                    }
                    // The loading dialog from getContent is closed whether the status was success
                    // or not.
                    reference.myDialog.dialogDismiss();


                    break;
                // Reply to sendToShop. The table is redrawn with the isCart flags already changed
                // locally, and on success the cart is re-read from the server.
                case ADD_SHOP:
                    HelpFindAddResutBean bean = (HelpFindAddResutBean) msg.obj;
                    if (bean.getStatus().equals("success")) {
                        if (reference.vht_table != null) {
                            reference.vht_table.NotifyChangeAdapter();
                        }
                        AppUtils.showToast("添加购物车成功");
                        reference.getShopContent();
                    } else {
                        AppUtils.showToast(bean.getMessage());
                    }
                            reference.myDialog.dialogDismiss();

                    break;
                case SHOP_DETAIL:
                    EnquiryShopDetailBean bean1 = (EnquiryShopDetailBean) msg.obj;
                    if (bean1.getStatus().equals("success")) {
                        // The server cart replaces shoplist in place; a null or empty cartList
                        // leaves shoplist empty.
                        List<EnquiryShopDetailBean.ResultBean.CartListBean> cartList = bean1.getResult().getCartList();
                        if (reference.shoplist.size() != 0) {
                            reference.shoplist.clear();
                        }
                        if (cartList != null && cartList.size() != 0) {
                            reference.shoplist.addAll(cartList);
                            // The confirm button is only recoloured here; its click handler makes
                            // its own emptiness check.
                            reference.quiry_sure.setBackgroundColor(Color.parseColor("#F03B48"));
                        } else {
                            //购物车为空
                            reference.quiry_sure.setBackgroundColor(Color.parseColor("#D1D8DD"));
                            reference.quiry_price.setText("¥0");
                            reference.red_dot.setVisibility(View.GONE);
                        }
                        if (reference.shoplist.size() != 0) {
                            // Sums quantities and amounts over every line. Example: lines with
                            // counts 2 and 3 and amounts 10.5 and 20 show a badge of 5, "(共5件)"
                            // and a price formatted from 30.5.
                            int count = 0;
                            double AllAmount = 0;
                            for (int i = 0; i < reference.shoplist.size(); i++) {
                                count += reference.shoplist.get(i).getCount();
                                AllAmount += reference.shoplist.get(i).getAmount();
                            }
                            reference.red_dot.setVisibility(View.VISIBLE);
                            reference.red_dot.setText(count + "");
                            reference.tvCount.setText("(共" + count + "件)");
                            reference.quiry_price.setText("¥" + AppUtils.doubleToZeroString(AllAmount));
                        }
                        LogUtil.e("-----------update ", reference.updatePos + "");
                        // A quantity update leaves updatePos at the edited row, so only that row
                        // is rebound; every other path sets -1 and rebinds the whole list.
                        if (reference.updatePos != -1) {
                            reference.adapter.notifyItemChanged(reference.updatePos);
                        } else {
                            reference.adapter.notifyDataSetChanged();
                        }
                    } else {
                        AppUtils.showToast(bean1.getMessage());
                    }
                    break;
                // Reply to updataContent; on success the cart is re-read, and since updatePos
                // still holds the row, only that row refreshes.
                case SHOPLIST_ADD_SHOP:
                    FindHelpShopItemUpdateBean bean2 = (FindHelpShopItemUpdateBean) msg.obj;
                    if (bean2.isSuccess()) {
                        reference.getShopContent();
                    } else {
                        AppUtils.showToast("添加到购物车失败");
                    }
                    break;
                // Reply to deleteShop after a cell is taken out of the cart; on success the table
                // is redrawn and the cart re-read.
                case ZICAI_SHOP_DELETE:
                    EnquiryShopDeleteZicaiBean bean3 = (EnquiryShopDeleteZicaiBean) msg.obj;
                    if (bean3.getStatus().equals("success")) {
                        AppUtils.showToast("取消配件成功");
                        if (reference.vht_table != null) {
                            reference.vht_table.NotifyChangeAdapter();
                        }
                        reference.getShopContent();
                    } else {
                        AppUtils.showToast(bean3.getMessage());
                    }
                    reference.myDialog.dialogDismiss();
                    break;
                // Handles error bodies from any request; the raw JSON string is parsed and its
                // errmsg is shown.
                case ERROR:
                    BaseErrorBean baseErrorBean = GsonUtil.parseJson(msg.obj.toString(), BaseErrorBean.class);
                    AppUtils.showToast(baseErrorBean.getErrmsg());
                    break;
                // Reply to deleteAllShop, used both for clearing the whole cart and for removing
                // one line. On success the panel is collapsed and the enquiry is reloaded.
                case DELETE_ALL_SHOP:
                    HelpFindShopItemDeleteBean bean4 = (HelpFindShopItemDeleteBean) msg.obj;
                    if (bean4.isSuccess()) {
                        AppUtils.showToast("清空购物车成功");
                        reference.isChange = false;
                        reference.enquiry_shop_bg.startAnimation(reference.mShowAction);
                        reference.changeViewBackground(0);
                        // The 500 ms delay matches the duration of mShowAction, so the panel is
                        // hidden only after its slide-down has finished.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                reference.enquiry_shop_bg.setVisibility(View.GONE);
                                reference.dark_bg.setVisibility(View.INVISIBLE);
                                reference.enquiry_yhq_outside.setVisibility(View.VISIBLE);
                            }
                        }, 500);
                        // Reloading the detail rebuilds the table with fresh isCart flags; its
                        // CONTENT branch then re-reads the cart.
                        reference.getContent();
                    } else {
                        AppUtils.showToast("清空购物车失败");
                    }
                    reference.myDialog.dialogDismiss();


                    break;
                case ADD_SHOP2:
                    HelpFindAddResutBean bean5 = (HelpFindAddResutBean) msg.obj;
                    if (bean5.getStatus().equals("success")) {
                        if (reference.vht_table != null) {
                            reference.vht_table.NotifyChangeAdapter();
                        }
                        AppUtils.showToast("添加购物车成功");
                        reference.getShopContent();
                    } else {
                        AppUtils.showToast(bean5.getMessage());
                    }
                            reference.myDialog.dialogDismiss();

                    break;
                // Second half of the preferred-plan replace flow: once the old cart is cleared,
                // every good-plan cell is added again. addAllYouxuan builds its payload
                // synchronously from the current rows, before the reply to getContent can be
                // handled on this same thread.
                case DELETE_ALL_SHOP2:
                    HelpFindShopItemDeleteBean bean6 = (HelpFindShopItemDeleteBean) msg.obj;
                    if (bean6.isSuccess()) {
                        reference.isChange = false;
                        reference.enquiry_shop_bg.startAnimation(reference.mShowAction);
                        reference.changeViewBackground(0);
                        reference.getContent();
                        reference.dsList.clear();
                        reference.addAllYouxuan();
                    }
                    reference.myDialog.dialogDismiss();


                    break;
            }
        }
    }

    /**
     * Builds titleData and contentAllData from the enquiry detail and installs a fresh table
     * adapter.
     */
    private void initFrag() {
        // Leaves hide-same mode before the rows are rebuilt. Because && short-circuits,
        // contentAllData, which is null before the first build, is never read while the flag is
        // false.
        if (isComparsionSame && !contentAllData.isEmpty()) {
            toggleData();
        }
        try {
            List<EnquiryDetailBean.ResultBean.EcapAskDetailBean.SupplierInfoBean> supplierInfo = result.getEcapAskDetail().getSupplierInfo();
            // One column per supplier, labelled with its star level and keyed by supplierUserTid;
            // cells find their column through the same id in qpsID.
            titleData = new ArrayList<>();
            XunjiaPartsBean partsBean = new XunjiaPartsBean();
            partsBean.setName("");
            titleData.add(partsBean);
            if (supplierInfo != null && supplierInfo.size() != 0) {
                for (int i = 0; i < supplierInfo.size(); i++) {
                    XunjiaPartsBean partsBean1 = new XunjiaPartsBean();
                    partsBean1.setName(supplierInfo.get(i).getStarLevel());
                    partsBean1.setQpsID(supplierInfo.get(i).getSupplierUserTid());
                    titleData.add(partsBean1);
                }
            }
            // A new list replaces the rows; the contentData snapshot is not touched here.
            contentAllData = new ArrayList<>();
            List<EnquiryDetailBean.ResultBean.EcapAskDetailBean.AskReplyDetailInfoBeanX> askReplyDetailInfo = result.getEcapAskDetail().getAskReplyDetailInfo();
            if (askReplyDetailInfo != null && askReplyDetailInfo.size() != 0) {
                // Creates one row per offering of each part. Example: a part "A" with two
                // offerings and a part "B" with one give three rows, where the second row is not a
                // header because its title repeats "A", and the third row is.
                for (int i = 0; i < askReplyDetailInfo.size(); i++) {
                    List<EnquiryDetailBean.ResultBean.EcapAskDetailBean.AskReplyDetailInfoBeanX.SupplierPartsInfoBean> supplierPartsInfo = askReplyDetailInfo.get(i).getSupplierPartsInfo();
                    if (supplierPartsInfo != null && supplierPartsInfo.size() != 0) {
                        for (int j = 0; j < supplierPartsInfo.size(); j++) {
                            List<XunjiaPartsBean> contentRowData = new ArrayList<>();
                            XunjiaPartsBean partsBean4 = new XunjiaPartsBean();
                            partsBean4.setName(supplierPartsInfo.get(j).getOrgin());
                            partsBean4.setOrigin(supplierPartsInfo.get(j).getOrgin());
                            partsBean4.setOecode(askReplyDetailInfo.get(i).getOeCode());
                            // A row is a header when its part name differs from the title of the
                            // row before it; the very first row keeps the bean's default header
                            // value.
                            if (!contentAllData.isEmpty()) {
                                XunjiaPartsBean lastpartsBean = contentAllData.get(contentAllData.size() - 1).get(0);
                                partsBean4.setHeader(!lastpartsBean.getRowTitle().equals(askReplyDetailInfo.get(i).getPartName()));
                            }
                            partsBean4.setRowTitle(askReplyDetailInfo.get(i).getPartName());
                            contentRowData.add(partsBean4);
                            // valueSame starts true and is updated only while it is still true, so
                            // one mismatch keeps it false; the result is stored on the row-header
                            // bean.
                            boolean valueSame = true;
                            String value = null;
                            List<EnquiryDetailBean.ResultBean.EcapAskDetailBean.AskReplyDetailInfoBeanX.SupplierPartsInfoBean.AskReplyDetailListInfoBean> askReplyDetailListInfo = supplierPartsInfo.get(j).getAskReplyDetailListInfo();
                            if (askReplyDetailListInfo != null && askReplyDetailListInfo.size() != 0) {
                                for (int k = 0; k < askReplyDetailListInfo.size(); k++) {
                                    XunjiaPartsBean partsBean5 = new XunjiaPartsBean();
                                    partsBean5.setPartPrice(askReplyDetailListInfo.get(k).getAskReplyDetailInfo().getPartPrice());
                                    partsBean5.setNeedType(askReplyDetailListInfo.get(k).getAskReplyDetailInfo().getNeedGoodType());
                                    partsBean5.setOrigin(askReplyDetailListInfo.get(k).getAskReplyDetailInfo().getOrigin());
                                    partsBean5.setPartName(askReplyDetailInfo.get(i).getOeCode());
                                    partsBean5.setQpsID(askReplyDetailListInfo.get(k).getAskReplyDetailInfo().getSupplierUserTid());
                                    partsBean5.setIsLowest(askReplyDetailListInfo.get(k).getAskReplyDetailInfo().getIsLowest());
                                    partsBean5.setIsGoodPlan(askReplyDetailListInfo.get(k).getAskReplyDetailInfo().getIsGoodPlan());
                                    partsBean5.setIsOptimal(askReplyDetailListInfo.get(k).getAskReplyDetailInfo().getIsOptimal());
                                    partsBean5.setIsCart(askReplyDetailListInfo.get(k).getAskReplyDetailInfo().getIsCart());
                                    partsBean5.setAskReplyDetailTid(askReplyDetailListInfo.get(k).getAskReplyDetailInfo().getAskReplyDetailTid());
                                    contentRowData.add(partsBean5);
                                    if (valueSame) {
                                        if (!TextUtils.isEmpty(value)) {
                                            valueSame = value.equals(partsBean5.getPartPrice());
                                        }
                                        value = partsBean5.getName();
                                    }
                                }
                                // The same flag is set only when the row has reply cells;
                                // otherwise the header bean keeps its default.
                                partsBean4.setSame(valueSame);
                            }
                            contentAllData.add(contentRowData);
                        }
                    }
                }
                // The table adapter is replaced only when the detail has reply data.
                setAdapter();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 为true时隐藏报价相同的行
     */
    private boolean isComparsionSame;

    /**
     * Flips hide-same mode. Turning it on snapshots the rows and removes every row marked same;
     * turning it off restores the snapshot. In both cases the table adapter is rebuilt.
     */
    private void toggleData() {
        isComparsionSame = !isComparsionSame;

        if (isComparsionSame) {
            if (contentData == null) {
                contentData = new ArrayList<>();
            }
            contentData.clear();
            try {
                // The snapshot is a deep copy taken before any header flag is promoted below, so
                // turning the mode off brings back the original header flags.
                contentData.addAll(deepCopy(contentAllData));
            } catch (IOException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }

            //收集报价相同的行
            List<List<XunjiaPartsBean>> temp = new ArrayList<>();
            // Title of the group whose header row is being removed, kept until a kept row of the
            // same group can take over the header role.
            String rowTitle = null;
            // Example: rows A1 (header, same), A2 (not a header, not same) and B1 (header, same)
            // put A1 and B1 in temp and make A2 a header, so only A2 stays.
            for (List<XunjiaPartsBean> partsBeans : contentAllData) {
                XunjiaPartsBean partsBean = partsBeans.get(0);
                if (partsBean.isSame()) {
                    temp.add(partsBeans);
                    if (partsBean.isHeader()) {
                        rowTitle = partsBean.getRowTitle();
                    }
                    continue;
                }
                //非相同项：所属分组的标题行被移除时，由该行显示标题
                if (!partsBean.isHeader() && partsBean.getRowTitle().equals(rowTitle)) {
                    partsBean.setHeader(true);
                    rowTitle = null;
                }
            }
            // Rows are removed only after the loop, because removing them inside the for-each
            // would throw ConcurrentModificationException.
            contentAllData.removeAll(temp);
        } else {
            // Restores the full rows from the snapshot taken when the mode was switched on.
            contentAllData.clear();
            contentAllData.addAll(contentData);
        }
        setAdapter();
    }

    /**
     * Copies the list by writing it through Java serialization and reading it back, so every
     * element must be Serializable; otherwise writeObject throws NotSerializableException, which
     * is an IOException.
     */
    public static <T> List<T> deepCopy(List<T> src) throws IOException, ClassNotFoundException {
        ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(byteOut);
        out.writeObject(src);

        ByteArrayInputStream byteIn = new ByteArrayInputStream(byteOut.toByteArray());
        ObjectInputStream in = new ObjectInputStream(byteIn);
        List<T> dest = (List<T>) in.readObject();
        return dest;
    }

    private void initMathView() {
        // Hides the panel: it moves from its own position down by 1.0 of its own height over 500
        // ms.
        mShowAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f);
        mShowAction.setDuration(500);

        // Shows the panel: it starts one own-height lower and moves up into place over 500 ms.
        mShowAction2 = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        mShowAction2.setDuration(500);

    }

    /**
     * Single click handler for every bound button, dispatched on the view id.
     */
    @OnClick({R.id.title_back, R.id.enquiry_yhq,
            R.id.enquiry_yhq_outside, R.id.enquiry_shop_delete,
            R.id.qps_replenish, R.id.qps_sure, R.id.enquiry_shop_img, R.id.dark_bg,
            R.id.xunjia_draw_directory, R.id.xunjia_draw_top,
            R.id.xunjia_draw_youxuan, R.id.xunjia_draw_custom,
            R.id.enquiry_detail_cardetail})
    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.enquiry_detail_cardetail:
                // The car-detail screen needs the loaded detail, so the click does nothing until
                // the first CONTENT reply.
                if (result == null) {
                    break;
                }
                List<EnquiryDetailBean.ResultBean.PartsMatterImagesListBean> partsMatterImagesList = result.getPartsMatterImagesList();
                Intent intent = new Intent(this, EnquiryCardetailActivity.class);
                intent.putExtra("VIN", result.getVin());
                intent.putExtra("cartype", result.getVehicleName());
                // The image list is passed as a Serializable extra, so the runtime list must be
                // Serializable for putExtra to succeed.
                intent.putExtra("imglist", (Serializable) partsMatterImagesList);
                // Province and city are joined with no separator.
                intent.putExtra("addr", result.getProvince() + result.getCity());
                intent.putExtra("fp", result.isIsNeedInvoice());
                startActivity(intent);
                break;
            case R.id.xunjia_draw_custom:
                if (customPopWin != null) {
                    // Dims the window to alpha 0.2 before showing the popup at the bottom; the
                    // popup's dismiss listener restores 1.
                    darkenBackground(.2f);
                    customPopWin.showAtLocation((View) findViewById(R.id.enquiry_new_act), Gravity.BOTTOM, 0, 0);
                }
                break;
            case R.id.xunjia_draw_youxuan:
                testListSend();
                break;
            case R.id.xunjia_draw_directory:
                if (!drawerLayout.isDrawerOpen(enquiry_draw_bg)) {
                    drawerLayout.openDrawer(enquiry_draw_bg);
                }
                break;
            case R.id.xunjia_draw_top:
                if (vht_table != null) {
                    vht_table.ScrollTo(0);
                }
                break;
            // Tapping the dim overlay collapses the cart panel the same way as a second tap on the
            // cart icon.
            case R.id.dark_bg:
                isChange = false;
                enquiry_shop_bg.startAnimation(mShowAction);
                changeViewBackground(0);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        enquiry_shop_bg.setVisibility(View.GONE);
                        dark_bg.setVisibility(View.INVISIBLE);
                        enquiry_yhq_outside.setVisibility(View.VISIBLE);
                    }
                }, 500);
                break;
            case R.id.enquiry_yhq_outside:
                intent = new Intent(this, XieYiWebActivity.class);
                // Both coupon entries open the same web page, with the user name passed as a query
                // parameter.
                String web = GlobalContant.H5_BASE_URL + "/couponH5/index.html" + "?username=" + username;
                intent.putExtra("web", web);
                intent.putExtra("title", "领券中心");
                startActivity(intent);
                break;
            case R.id.enquiry_yhq:
                intent = new Intent(this, XieYiWebActivity.class);
                web = GlobalContant.H5_BASE_URL + "/couponH5/index.html" + "?username=" + username;
                intent.putExtra("web", web);
                intent.putExtra("title", "领券中心");
                startActivity(intent);
                break;
            case R.id.enquiry_shop_delete:
                DeleteAllShopList();
                break;
            case R.id.qps_replenish:
                if (result == null) {
                    break;
                }
                // Opens the parts-finder screen prefilled with this vehicle's data and an empty
                // tid.
                intent = new Intent(this, FindHelpActivity.class);
                intent.putExtra("carInfo", result.getVehicleName());
                intent.putExtra("brand", result.getBrandName());
                intent.putExtra("tid", "");
                intent.putExtra("VIN", result.getVin());
                intent.putExtra("engineDesc", result.getDisplacement());
                intent.putExtra("groupName", result.getGroupName());
                intent.putExtra("engineStyle", result.getEngineStyle());
                intent.putExtra("gearboxName", result.getGearBox());
                intent.putExtra("yearPattern", result.getRecordDate());
                startActivity(intent);
                break;
            case R.id.qps_sure:
                // Joins every cart line tid with a trailing comma; a length above 1 means at least
                // one tid. Example: 12 and 15 give "12,15,", which is trimmed to "12,15".
                String tids = "";
                for (int i = 0; i < shoplist.size(); i++) {
                    tids += shoplist.get(i).getTid() + ",";
                }
                if (tids.length() > 1) {

                    String substring = tids.substring(0, tids.length() - 1);
                    intent = new Intent(this, OrderActivity.class);
                    intent.putExtra("tid", substring);
                    startActivity(intent);
                }
                break;
            case R.id.enquiry_shop_img:
                // isChange records whether the panel is open; the icon closes an open panel and
                // opens a closed one only when the cart has lines.
                if (isChange) {
                    isChange = false;
                    enquiry_shop_bg.startAnimation(mShowAction);
                    changeViewBackground(0);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            enquiry_shop_bg.setVisibility(View.GONE);
                            dark_bg.setVisibility(View.INVISIBLE);
                            enquiry_yhq_outside.setVisibility(View.VISIBLE);
                        }
                    }, 500);
                } else {
                    if (shoplist.size() != 0) {
                        isChange = true;
                        enquiry_shop_bg.setVisibility(View.VISIBLE);
                        enquiry_shop_bg.startAnimation(mShowAction2);
                        enquiry_yhq_outside.setVisibility(View.GONE);
                        dark_bg.setVisibility(View.VISIBLE);
                        // 127 is about half of the 0 to 255 drawable alpha range, dimming the page
                        // behind the open panel.
                        changeViewBackground(127);
                    }
                }
                break;
            default:
                break;
        }
    }


    /*
    购物车非空时：优选已全部加入则清空购物车，否则清空后重新加入全部优选；
    购物车为空时直接加入全部优选
    */

    private void testListSend() {
        // Uses the same good-plan counts as setYouxuanBg to decide between clearing the cart and
        // replacing its contents.
        String tid = "";
        if (shoplist.size() != 0) {
            int goodPlanCount = 0;
            int goodPlanCheckCount = 0;
            for (int i = 0; i < contentAllData.size(); i++) {
                for (int j = 0; j < contentAllData.get(i).size(); j++) {
                    if (contentAllData.get(i).get(j).getIsGoodPlan() == 1) {
                        goodPlanCount++;
                    }
                    if (contentAllData.get(i).get(j).getIsGoodPlan() == 1 && contentAllData.get(i).get(j).getIsCart() == 1) {
                        goodPlanCheckCount++;
                    }
                }
            }
            // Example: 4 good-plan cells with all 4 in the cart means the preferred set is already
            // chosen, so the press clears the cart; with 3 of 4 it goes to deleteAllShop2, which
            // clears the cart and then adds all 4.
            if (goodPlanCheckCount == goodPlanCount) {
                xunjiaDrawYouxuan.setBackgroundResource(R.drawable.blue_dot);

                for (int i = 0; i < shoplist.size(); i++) {
                    tid += shoplist.get(i).getTid() + ",";
                }
                if (tid != null || !TextUtils.isEmpty(tid)) {
                    // shoplist is non-empty in this branch, so tid ends in a comma and the
                    // substring only strips that comma.
                    tid = tid.substring(0, tid.length() - 1);
                }
                delPos = 0;
                updatePos = -1;
                deleteAllShop(tid);
            } else {
                xunjiaDrawYouxuan.setBackgroundResource(R.drawable.gray_dot);
                for (int i = 0; i < shoplist.size(); i++) {
                    tid += shoplist.get(i).getTid() + ",";
                }
                if (tid != null || !TextUtils.isEmpty(tid)) {
                    tid = tid.substring(0, tid.length() - 1);
                }
                delPos = 0;
                updatePos = -1;
                deleteAllShop2(tid);
            }
        } else {
            // An empty cart skips the delete step and adds every good-plan cell straight away.
            xunjiaDrawYouxuan.setBackgroundResource(R.drawable.blue_dot);
            addAllYouxuan();
        }

    }

    /**
     * Collects the tid of every good-plan cell into dsList, marks those cells as in the cart
     * locally, then posts them to the add-to-cart endpoint; the reply goes to ADD_SHOP2.
     */
    private void addAllYouxuan() {
        dsList.clear();
        for (int i = 0; i < contentAllData.size(); i++) {
            for (int j = 0; j < contentAllData.get(i).size(); j++) {
                if (contentAllData.get(i).get(j).getIsGoodPlan() == 1) {
                    dsList.add(new XunjiaDrawDsBean(contentAllData.get(i).get(j).getAskReplyDetailTid()));
                    // isCart is set before the request, so the redraw in the ADD_SHOP2 branch
                    // already shows the cells as selected.
                    contentAllData.get(i).get(j).setIsCart(1);
                }
            }
        }
        myDialog.dialogShow();
        Gson gson = new Gson();
        String time = AppUtils.getTime();
        String md5Org = DataBase.getInt(GlobalContant.USER_TID) + time + "YOUR_SIGN_SALT";
        String key = StringUtil.makeMd5(md5Org) + DataBase.getInt(GlobalContant.USER_TID) + time;
        String URL = GlobalContant.NEW_HELPSEARCH_ADDTOSHOP;

        HelpFindAddToShopBean postBean = new HelpFindAddToShopBean(dsList);
        String posJson = gson.toJson(postBean);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), posJson);

        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
        Request request = new Request.Builder()
                .addHeader("Key", key)
                .url(URL)
                .post(requestBody)
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                onRequestFailure();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String data = response.body().string();
                Gson gson = new Gson();
                HelpFindAddResutBean bean = gson.fromJson(data, HelpFindAddResutBean.class);
                handler.obtainMessage(ADD_SHOP2, bean).sendToTarget();
            }
        });
    }


    /**
     * Shows the loading dialog and posts the enquiry id to the detail endpoint; a reply with a
     * status goes to CONTENT and one without goes to ERROR.
     */
    private void getContent() {
        myDialog.dialogShow();
        String URL = GlobalContant.NEW_ENQUIRY_DETAIL;
        String time = AppUtils.getTime();
        String md5Org = DataBase.getInt(GlobalContant.USER_TID) + time + "YOUR_SIGN_SALT";
        String key = StringUtil.makeMd5(md5Org) + DataBase.getInt(GlobalContant.USER_TID) + time;
        final MediaType mediaType = MediaType.parse("application/json");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("helpMeSearchTid", orderid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("ccccc", jsonObject.toString());
        RequestBody requestBody = RequestBody.create(mediaType, jsonObject.toString());
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
        Request request = new Request.Builder()
                .addHeader("Key", key)
                .url(URL)
                .post(requestBody)
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                onRequestFailure();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String data = response.body().string();
                    Gson gson = new Gson();
                    LogUtil.e("------------自采询价单detail", data + "----");
                    EnquiryDetailBean bean = gson.fromJson(data, EnquiryDetailBean.class);
                    // Exceptions in parsing are caught and printed, and no message is sent for
                    // them.
                    if (bean.getStatus() != null) {
                        handler.obtainMessage(CONTENT, bean).sendToTarget();
                    } else {
                        handler.obtainMessage(ERROR, data).sendToTarget();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Installs a new VHTableAdapter and, when the table has a title area, adds a floating part
     * header that tracks the first visible row.
     */
    private void setAdapter() {
        VHTableAdapter tableAdapter = new VHTableAdapter(this);
        vht_table.setAdapter(tableAdapter);
        // Touch handling starts on the first row's horizontal scroll view.
        vht_table.setCurrentTouchView(vht_table.getFirstHListViewScrollView());
        if (vht_table.getTitleLayout() != null) {
            View suspensionView = LayoutInflater.from(this).inflate(R.layout.item_xunjia_draw_parts_bg, null);
            final TextView tvPartName = (TextView) suspensionView.findViewById(R.id.xunjia_draw_partsname);
            final TextView tvOEcode = (TextView) suspensionView.findViewById(R.id.xunjia_draw_oecode);
            vht_table.addTitleLayout(suspensionView);
            // Scrolling updates the floating header with the first visible row's part title and OE
            // code, and pushes it up as the next group's header approaches.
            vht_table.getListView().setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {

                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                    Log.i("w", "setOnScrollListener" + firstVisibleItem + "==" + visibleItemCount + "===" + totalItemCount);
                    String rowTitle = "";
                    String nextRowTitle = "";
                    String oecode = "";
                    // firstVisibleItem + 1 is read below, so the update runs only while a next row
                    // exists; on the last row the header keeps its previous text.
                    if (contentAllData.size() - 1 > firstVisibleItem) {
                        rowTitle = contentAllData.get(firstVisibleItem).get(0).getRowTitle();
                        nextRowTitle = contentAllData.get(firstVisibleItem + 1).get(0).getRowTitle();
                        oecode = contentAllData.get(firstVisibleItem).get(0).getOecode();
                        tvPartName.setText(rowTitle);
                        tvOEcode.setText("OE号:" + oecode);
                        // Inside one group the floating header stays pinned at the top.
                        if (TextUtils.equals(rowTitle, nextRowTitle)) {
                            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) vht_table.getTitleLayout().getLayoutParams();
                            params.topMargin = 0;
                            vht_table.getTitleLayout().setLayoutParams(params);
                        }
                        // At a group boundary the header moves up by the part of its height not
                        // covered by the first row. Example: header height 60 and child bottom 20
                        // give a top margin of -40.
                        if (!TextUtils.equals(rowTitle, nextRowTitle)) {
                            View childView = view.getChildAt(0);
                            if (childView != null) {
                                int titleHeight = vht_table.getTitleLayout().getHeight();//得到那个悬浮着的view的高度
                                int bottom = childView.getBottom();//得到第一个可见项底部到列表顶部的距离
                                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) vht_table.getTitleLayout().getLayoutParams();
                                if (bottom < titleHeight) {
                                    float pushedDistance = bottom - titleHeight;
                                    params.topMargin = (int) pushedDistance;
                                    vht_table.getTitleLayout().setLayoutParams(params);
                                } else {
                                    if (params.topMargin != 0) {
                                        params.topMargin = 0;
                                        vht_table.getTitleLayout().setLayoutParams(params);
                                    }
                                }
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Posts the scroll to the table's message queue so it runs after pending layout, then shifts
     * the table horizontally to x.
     */
    private void scrollLastPoint(final int x) {
        vht_table.post(new Runnable() {
            @Override
            public void run() {
                vht_table.onUIScrollChanged(x, 0);
            }
        });
    }

    /**
     * Sends an Update_Cart request as a GET, with the JSON object appended to the INDEX URL as it
     * stands. A non-zero errcode goes to ERROR, anything else to SHOPLIST_ADD_SHOP.
     */
    private void updataContent(int tid, int count, int mPos) {
        String URL = GlobalContant.INDEX;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("function", "Update_Cart");
            jsonObject.put("tid", tid);
            jsonObject.put("count", count);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        URL += jsonObject.toString();
        String time = AppUtils.getTime();
        String md5Org = DataBase.getInt(GlobalContant.USER_TID) + time + "YOUR_SIGN_SALT";
        String key = StringUtil.makeMd5(md5Org) + DataBase.getInt(GlobalContant.USER_TID) + time;
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
        Request request = new Request.Builder()
                .addHeader("Key", key)
                .url(URL)
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                onRequestFailure();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String data = response.body().string();
                BaseErrorBean baseErrorBean = GsonUtil.parseJson(data, BaseErrorBean.class);
                // The body is parsed twice: first as BaseErrorBean to read errcode, then as the
                // success bean.
                if (baseErrorBean.getErrcode() != 0) {
                    handler.obtainMessage(ERROR, data).sendToTarget();
                } else {
                    Gson gson = new Gson();
                    FindHelpShopItemUpdateBean bean = gson.fromJson(data, FindHelpShopItemUpdateBean.class);
                    handler.obtainMessage(SHOPLIST_ADD_SHOP, bean).sendToTarget();
                }
            }
        });
    }

    /**
     * Inner adapter that reads the activity's contentAllData and titleData on every call, so it
     * always reflects the current lists; setAdapter creates a new one each time.
     */
    public class VHTableAdapter implements VHBaseAdapter {
        private Context context;

        public VHTableAdapter(Context context) {
            this.context = context;
            // Dimension resources are converted to pixels and stored in the outer fields.
            title0Width = getResources().getDimensionPixelSize(R.dimen.dimen_size_60dp);
            titleWidth = getResources().getDimensionPixelSize(R.dimen.dimen_size_30dp);
            titleHieght = getResources().getDimensionPixelSize(R.dimen.dimen_size_75dp);
            cellHieght = (int) getResources().getDimension(R.dimen.dimen_size_50dp);
            //返回dimen.xml里面尺寸的像素数值
            titleLeftPadding = getResources().getDimensionPixelSize(R.dimen.dimen_size_3dp);
        }

        /**
         * One table row per entry in contentAllData and one column per title bean, with column 0
         * being the row-title column.
         */
        @Override
        public int getContentRows() {
            return contentAllData.size();
        }

        @Override
        public int getContentColumn() {
            return titleData.size();
        }

        /**
         * Builds a supplier column header with a lowest-price button and a featured button. A
         * press selects that column's lowest or featured cells, adds them to the cart, and
         * rebuilds the table.
         */
        @Override
        public View getTitleView(int columnPosition, ViewGroup parent) {
            FrameLayout view = (FrameLayout) LayoutInflater.from(EnquiryNewActivity.this).inflate(R.layout.item_xunjia_draw_title_bg, null);
            view.setMinimumWidth(titleWidth);
            final LinearLayout qps_bg = (LinearLayout) view.findViewById(R.id.item_table_title_bg);
            final LinearLayout table_bg = (LinearLayout) view.findViewById(R.id.item_table_bg);
            final LinearLayout lowest_bg = (LinearLayout) view.findViewById(R.id.xunjia_draw_lowest);
            final LinearLayout option_bg = (LinearLayout) view.findViewById(R.id.xunjia_draw_option);
            final ImageView lowest_img = (ImageView) view.findViewById(R.id.xunjia_draw_lowest_iv);
            final TextView lowest_tv = (TextView) view.findViewById(R.id.xunjia_draw_lowest_tv);
            final TextView option_tv = (TextView) view.findViewById(R.id.xunjia_draw_option_tv);
            final ImageView option_img = (ImageView) view.findViewById(R.id.xunjia_draw_option_iv);
            final ImageView yx_btn = (ImageView) view.findViewById(R.id.yx_btn);
            final TextView tvName = (TextView) view.findViewById(R.id.xunjia_draw_qps_name);
            // The inner background is always hidden in title views.
            table_bg.setVisibility(View.INVISIBLE);
            XunjiaPartsBean partsBean = titleData.get(columnPosition);
            final int qpsID = partsBean.getQpsID();
            // A one-element array, so the click listeners below can change the state while the
            // local stays effectively final.
            final int[] isSelect = {partsBean.getIsSelect()};//0为未选中 1为最低价 2为精选
            // Column 0 sits above the row titles, so it hides the supplier panel.
            if (columnPosition == 0) {
                qps_bg.setVisibility(View.GONE);

            } else {
                qps_bg.setVisibility(View.VISIBLE);
                tvName.setText(partsBean.getName());
            }

            // Every title view shows the same isYx state.
            yx_btn.setImageResource(isYx ? R.mipmap.invoice_btn_on : R.mipmap.invoice_btn_off);
            if (isSelect[0] == 0) //未选状态
            {
                qps_bg.setBackgroundResource(R.mipmap.qp_bg_off);
                lowest_img.setImageResource(R.mipmap.cycle_select_off);
                lowest_tv.setTextColor(Color.parseColor("#67717D"));
                option_img.setImageResource(R.mipmap.cycle_select_off);
                option_tv.setTextColor(Color.parseColor("#67717D"));
            } else if (isSelect[0] == 1)//最低价选中
            {
                qps_bg.setBackgroundResource(R.mipmap.qp_bg);
                option_img.setImageResource(R.mipmap.cycle_select_off);
                option_tv.setTextColor(Color.parseColor("#67717D"));
                lowest_img.setImageResource(R.mipmap.cycle_select_on);
                lowest_tv.setTextColor(Color.parseColor("#5882FF"));
            } else {//精选选中
                qps_bg.setBackgroundResource(R.mipmap.qp_bg);
                lowest_img.setImageResource(R.mipmap.cycle_select_off);
                lowest_tv.setTextColor(Color.parseColor("#67717D"));
                option_img.setImageResource(R.mipmap.cycle_select_on);
                option_tv.setTextColor(Color.parseColor("#5882FF"));
            }
            lowest_bg.setClickable(true);
            // A press on an already selected column clears the selection and every cell check.
            // Otherwise it selects lowest price and checks this supplier's cells whose isLowest is
            // 1, collecting their tids.
            lowest_bg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isYx = false;
                    yx_btn.setImageResource(R.mipmap.invoice_btn_off);
                    dsList.clear();
                    if (isSelect[0] == 1 || isSelect[0] == 2) {
                        isSelect[0] = 0;
                        lowest_img.setImageResource(R.mipmap.cycle_select_off);
                        lowest_tv.setTextColor(Color.parseColor("#67717D"));
                        option_img.setImageResource(R.mipmap.cycle_select_off);
                        option_tv.setTextColor(Color.parseColor("#67717D"));
                        for (int i = 0; i < contentAllData.size(); i++) {
                            for (int j = 0; j < contentAllData.get(i).size(); j++) {
                                contentAllData.get(i).get(j).setCheck(false);
                            }
                        }
                    } else {
                        isSelect[0] = 1;
                        option_img.setImageResource(R.mipmap.cycle_select_off);
                        option_tv.setTextColor(Color.parseColor("#67717D"));
                        lowest_img.setImageResource(R.mipmap.cycle_select_on);
                        lowest_tv.setTextColor(Color.parseColor("#5882FF"));
                        for (int i = 0; i < contentAllData.size(); i++) {
                            for (int j = 0; j < contentAllData.get(i).size(); j++) {
                                contentAllData.get(i).get(j).setCheck(false);
                            }
                        }
                        for (int i = 0; i < contentAllData.size(); i++) {
                            for (int j = 0; j < contentAllData.get(i).size(); j++) {
                                if (contentAllData.get(i).get(j).getIsLowest() == 1 && qpsID == contentAllData.get(i).get(j).getQpsID()) {
                                    contentAllData.get(i).get(j).setCheck(true);
                                    dsList.add(new XunjiaDrawDsBean(contentAllData.get(i).get(j).getAskReplyDetailTid()));
                                }
                            }
                        }
                    }
                    // Only one column can be selected: every column is reset to 0 before this one
                    // stores its new state.
                    for (int i = 0; i < titleData.size(); i++) {
                        titleData.get(i).setIsSelect(0);
                    }
                    titleData.get(columnPosition).setIsSelect(isSelect[0]);

                    // A deselect leaves dsList empty and sends nothing, so the cart keeps what it
                    // had.
                    if (!dsList.isEmpty()) {
                        sendToShop();
                    }
                    // Rebuilding the adapter redraws every title from titleData, which applies the
                    // single-selection reset on screen.
                    setAdapter();
                }
            });
            option_bg.setClickable(true);
            // Same flow as the lowest-price button, but it selects state 2 and the cells whose
            // isOptimal is 1 for this supplier.
            option_bg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isYx = false;
                    yx_btn.setImageResource(R.mipmap.invoice_btn_off);
                    dsList.clear();
                    if (isSelect[0] == 1 || isSelect[0] == 2) {//修改当前item状态为未选
                        isSelect[0] = 0;
                        lowest_img.setImageResource(R.mipmap.cycle_select_off);
                        lowest_tv.setTextColor(Color.parseColor("#67717D"));
                        option_img.setImageResource(R.mipmap.cycle_select_off);
                        option_tv.setTextColor(Color.parseColor("#67717D"));

                        for (int i = 0; i < contentAllData.size(); i++) {//清除所有选中
                            for (int j = 0; j < contentAllData.get(i).size(); j++) {
                                contentAllData.get(i).get(j).setCheck(false);
                            }
                        }

                    } else {
                        isSelect[0] = 2;
                        //修改精选按钮的状态为选中

                        lowest_img.setImageResource(R.mipmap.cycle_select_off);
                        lowest_tv.setTextColor(Color.parseColor("#67717D"));
                        option_img.setImageResource(R.mipmap.cycle_select_on);
                        option_tv.setTextColor(Color.parseColor("#5882FF"));

                        //清除所有选中
                        for (int i = 0; i < contentAllData.size(); i++) {
                            for (int j = 0; j < contentAllData.get(i).size(); j++) {
                                contentAllData.get(i).get(j).setCheck(false);
                            }
                        }
                        //遍历所有数据 取出当前列的精选
                        for (int i = 0; i < contentAllData.size(); i++) {
                            for (int j = 0; j < contentAllData.get(i).size(); j++) {
                                if (contentAllData.get(i).get(j).getIsOptimal() == 1 && qpsID == contentAllData.get(i).get(j).getQpsID()) {
                                    contentAllData.get(i).get(j).setCheck(true);
                                    dsList.add(new XunjiaDrawDsBean(contentAllData.get(i).get(j).getAskReplyDetailTid()));
                                }
                            }
                        }
                    }
                    for (int i = 0; i < titleData.size(); i++) {
                        titleData.get(i).setIsSelect(0);
                    }
                    titleData.get(columnPosition).setIsSelect(isSelect[0]);
                    if (!dsList.isEmpty()) {
                        sendToShop();
                    }
                    setAdapter();
                }
            });
            return view;
        }

        /**
         * Binds one price cell, reusing the view holder kept in the view's tag, and toggles that
         * cell's cart membership on tap.
         */
        @Override
        public View getTableCellView(final int contentRow, final int contentColum, View convertView, ViewGroup parent) {
            TableCellView tableCellView = null;
            if (convertView == null) {
                tableCellView = new TableCellView();
                convertView = LayoutInflater.from(EnquiryNewActivity.this).inflate(R.layout.item_xunjia_draw_tablecell_bg, null);
                tableCellView.price_bg = (LinearLayout) convertView.findViewById(R.id.xunjia_draw_price_bg);
                tableCellView.price_select = (LinearLayout) convertView.findViewById(R.id.xunjia_draw_price_select);
                tableCellView.tvPrice = (TextView) convertView.findViewById(R.id.xunjia_draw_price);
                tableCellView.tvNeedType = (TextView) convertView.findViewById(R.id.xunjia_draw_needtype);
                tableCellView.tvOrigin = (TextView) convertView.findViewById(R.id.xunjia_draw_origin);
                tableCellView.imgOrigin = (ImageView) convertView.findViewById(R.id.xunjia_draw_origin_icon);
                convertView.setTag(tableCellView);
            } else {
                tableCellView = (TableCellView) convertView.getTag();
            }
            // Column 0 is the row-title column, so its price area is hidden.
            if (contentColum == 0) {
                tableCellView.price_bg.setVisibility(View.GONE);
            }
            final List<XunjiaPartsBean> partsBeenItems = contentAllData.get(contentRow);
            final XunjiaPartsBean partsBean = partsBeenItems.get(contentColum);
            int size = partsBeenItems.size();

            boolean isSame = partsBeenItems.get(0).isSame();
            final double partPrice = partsBean.getPartPrice();
            String origin = partsBean.getOrigin();
            tableCellView.tvOrigin.setText(origin);
            // Picks the origin icon: "原厂件" and "配套件" each have their own icon, any other text uses
            // icon_pp, and a null origin leaves the icon as it was.
            if (origin != null) {
                if (origin.equals("原厂件")) {
                    tableCellView.imgOrigin.setImageResource(R.mipmap.icon_yc);
                } else if (origin.equals("配套件")) {
                    tableCellView.imgOrigin.setImageResource(R.mipmap.icon_pt);
                } else {
                    tableCellView.imgOrigin.setImageResource(R.mipmap.icon_pp);
                }
            }
            // A price of 0 means the supplier did not quote: the need type shows "--" and the
            // price is hidden.
            if (partPrice == 0) {
                tableCellView.tvNeedType.setText("--");
                tableCellView.tvPrice.setText("¥0");
                tableCellView.tvPrice.setVisibility(View.INVISIBLE);
            } else {
                tableCellView.tvNeedType.setText(partsBean.getNeedType());
                tableCellView.tvPrice.setText("¥" + AppUtils.doubleToZeroString(partPrice));
                tableCellView.tvPrice.setVisibility(View.VISIBLE);
            }
            boolean isFirstColum;
            if (contentColum == 0) {
                isFirstColum = true;
            } else {
                isFirstColum = false;
            }

            int isCart = contentAllData.get(contentRow).get(contentColum).getIsCart();
            int isGoodPlan = contentAllData.get(contentRow).get(contentColum).getIsGoodPlan();

            tableCellView.price_select.setClickable(true);
            // Four backgrounds: in the cart and good plan gives yx_check, in the cart only gives
            // pt_check, good plan only gives yx_check_off, and neither gives price_bg.
            tableCellView.price_select.setBackgroundResource(isCart == 1 ? (isGoodPlan == 1 ? R.mipmap.yx_check : R
                    .mipmap.pt_check) : (isGoodPlan == 1 ? R.mipmap.yx_check_off : R.mipmap.price_bg));
            tableCellView.price_select.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cells without a price ignore taps. A cell in the cart is removed through
                    // deleteShop; any other cell is added through sendToShop, each with a
                    // one-entry payload.
                    if (partPrice != 0) {
                        int qpsID = contentAllData.get(contentRow).get(contentColum).getQpsID();
                        String partName = contentAllData.get(contentRow).get(contentColum).getPartName();
                        int isCart = contentAllData.get(contentRow).get(contentColum).getIsCart();
                        final int askReplyDetailTid = contentAllData.get(contentRow).get(contentColum).getAskReplyDetailTid();
                        clickType = 0;
                        if (isCart == 1) {
                            isCart = 0;
                            if (shopDeleteList.size() != 0) {
                                shopDeleteList.clear();
                            }
                            shopDeleteList.add(new EnquiryShopDeleteItemBean(askReplyDetailTid));
                            deleteShop();
                        } else {
                            isCart = 1;
                            if (dsList.size() != 0) {
                                dsList.clear();
                            }
                            dsList.add(new XunjiaDrawDsBean(askReplyDetailTid));
                            sendToShop();
                        }
                        // The local flag flips before the server answers, so setYouxuanBg and the
                        // next redraw already show the new state.
                        contentAllData.get(contentRow).get(contentColum).setIsCart(isCart);
                        setYouxuanBg();
                    }
                }
            });
            return convertView;
        }

        /**
         * Binds the row-title view; only header rows are visible, so each part group shows its
         * title once.
         */
        @Override
        public View getTableRowTitlrView(int contentRow, View convertView) {
            TableRowTitlrView tableRowTitlrView = null;
            if (convertView == null) {
                tableRowTitlrView = new TableRowTitlrView();
                convertView = LayoutInflater.from(EnquiryNewActivity.this).inflate(R.layout.item_xunjia_draw_parts_bg, null);
                tableRowTitlrView.tvPartName = (TextView) convertView.findViewById(R.id.xunjia_draw_partsname);
                tableRowTitlrView.tvOecode = (TextView) convertView.findViewById(R.id.xunjia_draw_oecode);
                convertView.setTag(tableRowTitlrView);
            } else {
                tableRowTitlrView = (TableRowTitlrView) convertView.getTag();
            }

            final XunjiaPartsBean partsBean = contentAllData.get(contentRow).get(0);


            int visibility = partsBean.isHeader() ? View.VISIBLE : View.GONE;
            // Visibility and text are set only when they change, which skips redundant updates on
            // recycled views.
            if (visibility != convertView.getVisibility()) {
                convertView.setVisibility(visibility);
            }

            if (!tableRowTitlrView.tvPartName.getText().equals(partsBean.getRowTitle())) {
                tableRowTitlrView.tvPartName.setText(partsBean.getRowTitle());
            }

            tableRowTitlrView.tvOecode.setText("OE号:" + partsBean.getOecode());
            return convertView;
        }

        /**
         * A white footer with empty title and subtitle, used as trailing space under the table.
         */
        @Override
        public View getFooterView(ListView view) {
            View footer = LayoutInflater.from(context).inflate(R.layout.layout_comparison_cell_footer, null);
            TextView tvTitle = (TextView) footer.findViewById(R.id.tv_title);
            TextView tvsubTitle = (TextView) footer.findViewById(R.id.tv_subtitle);
            footer.setBackgroundColor(getResources().getColor(R.color.white));
            tvTitle.setText("");
            tvTitle.setPadding(0, 0, 0, 0);
            tvTitle.setTextColor(getResources().getColor(R.color.text_selected));
            tvsubTitle.setText(null);
            return footer;
        }

        /**
         * Returns the whole row list, with the header bean first.
         */
        @Override
        public Object getItem(int contentRow) {
            return contentAllData.get(contentRow);
        }

        @Override
        public void OnClickContentRowItem(int row, View convertView) {
        }

        /**
         * View holder for price cells, stored in the cell view's tag.
         */
        class TableCellView {
            LinearLayout price_bg;
            LinearLayout price_select;
            TextView tvPrice;
            TextView tvNeedType;
            TextView tvOrigin;
            ImageView imgOrigin;
        }

        class TableRowTitlrView {
            TextView tvPartName;
            TextView tvOecode;
        }

    }

    /**
     * Row of shoplist that the next SHOP_DETAIL reply rebinds; -1 means rebind the whole list.
     */
    private int updatePos = -1;

    /**
     * Posts dsList to the add-to-cart endpoint with the loading dialog shown; the reply goes to
     * ADD_SHOP, whose branch closes the dialog.
     */
    private void sendToShop() {
        myDialog.dialogShow();
        Gson gson = new Gson();
        String time = AppUtils.getTime();
        String md5Org = DataBase.getInt(GlobalContant.USER_TID) + time + "YOUR_SIGN_SALT";
        String key = StringUtil.makeMd5(md5Org) + DataBase.getInt(GlobalContant.USER_TID) + time;
        String URL = GlobalContant.NEW_HELPSEARCH_ADDTOSHOP;

        HelpFindAddToShopBean postBean = new HelpFindAddToShopBean(dsList);
        String posJson = gson.toJson(postBean);
        LogUtil.e("------send-add", posJson);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), posJson);

        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
        Request request = new Request.Builder()
                .addHeader("Key", key)
                .url(URL)
                .post(requestBody)
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                onRequestFailure();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String data = response.body().string();
                Gson gson = new Gson();
                HelpFindAddResutBean bean = gson.fromJson(data, HelpFindAddResutBean.class);
                handler.obtainMessage(ADD_SHOP, bean).sendToTarget();
            }
        });
    }

    /**
     * Posts shopDeleteList with the user name and an app label to the enquiry cart-delete
     * endpoint; the reply goes to ZICAI_SHOP_DELETE, or to ERROR when it has no status.
     */
    private void deleteShop() {
        myDialog.dialogShow();
        Gson gson = new Gson();
        String time = AppUtils.getTime();
        String URL = GlobalContant.NEW_ENQUIRY_DELETE_SHOP;
        String md5Org = DataBase.getInt(GlobalContant.USER_TID) + time + "YOUR_SIGN_SALT";
        String key = StringUtil.makeMd5(md5Org) + DataBase.getInt(GlobalContant.USER_TID) + time;
        EnquiryShopDeleteBean postBean = new EnquiryShopDeleteBean(shopDeleteList, username,
                "Android_" + AppUtils.getVersionName(EnquiryNewActivity.this));
        String posJson = gson.toJson(postBean);
        LogUtil.e("------send-del", posJson);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), posJson);

        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
        Request request = new Request.Builder()
                .addHeader("Key", key)
                .url(URL)
                .post(requestBody)
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                onRequestFailure();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String data = response.body().string();
                Gson gson = new Gson();
                EnquiryShopDeleteZicaiBean bean = gson.fromJson(data, EnquiryShopDeleteZicaiBean.class);
                if (bean.getStatus() != null) {
                    handler.obtainMessage(ZICAI_SHOP_DELETE, bean).sendToTarget();
                } else {
                    handler.obtainMessage(ERROR, data).sendToTarget();
                }
            }
        });
    }

     /**
      * Sets the window alpha: 0.2 while the service popup is shown and 1 when it closes.
      */
     private void darkenBackground(Float bgcolor) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgcolor;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    /**
     * True while the cart panel is open; every collapse path resets it.
     */
    boolean isChange = false;

    /**
     * Sets the overlay foreground alpha, which runs from 0 (clear) to 255 (opaque).
     */
    private void changeViewBackground(int aplha) {
        dark_bg.getForeground().setAlpha(aplha);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so events stop reaching a destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Asks for confirmation, then clears the cart by sending every line tid to deleteAllShop.
     */
    private void DeleteAllShopList() {
        AlertDialog.Builder normaldialog = new AlertDialog.Builder(this);
        normaldialog.setTitle("提示");
        normaldialog.setMessage("确定清空购物车吗?");
        normaldialog.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String tid = "";
                        for (int i = 0; i < shoplist.size(); i++) {
                            tid += shoplist.get(i).getTid() + ",";
                        }
                        // The empty check keeps substring from running on an empty string when the
                        // cart has no lines.
                        if (!TextUtils.isEmpty(tid)) {
                            tid = tid.substring(0, tid.length() - 1);
                        }
                        delPos = 0;
                        updatePos = -1;
                        deleteAllShop(tid);
                    }
                });
        normaldialog.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        normaldialog.show();
    }

    private int delPos = -1;

    /**
     * Asks for confirmation before removing one cart line, after its quantity has been cleared or
     * set to 0; cancel sends nothing.
     */
    private void DeleteShopList(final String tid) {
        AlertDialog.Builder normaldialog = new AlertDialog.Builder(this);
        normaldialog.setTitle("提示");
        normaldialog.setMessage("该配件将被清空，是否确认");
        normaldialog.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        updatePos = -1;
                        deleteAllShop(tid);
                    }
                });
        normaldialog.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        normaldialog.show();
    }

    /**
     * Shows the loading dialog and sends Delete_Cart as a GET, with the comma-joined tid list
     * inside the JSON appended to the URL. A non-zero errcode goes to ERROR, anything else to
     * DELETE_ALL_SHOP.
     */
    private void deleteAllShop(String tid) {
        myDialog.dialogShow();
        String URL = GlobalContant.INDEX;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("function", "Delete_Cart");
            jsonObject.put("tid", tid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        URL += jsonObject.toString();
        String time = AppUtils.getTime();
        String md5Org = DataBase.getInt(GlobalContant.USER_TID) + time + "YOUR_SIGN_SALT";
        String key = StringUtil.makeMd5(md5Org) + DataBase.getInt(GlobalContant.USER_TID) + time;
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
        Request request = new Request.Builder()
                .addHeader("Key", key)
                .url(URL)
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                onRequestFailure();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String data = response.body().string();
                BaseErrorBean baseErrorBean = GsonUtil.parseJson(data, BaseErrorBean.class);
                if (baseErrorBean.getErrcode() != 0) {
                    handler.obtainMessage(ERROR, data).sendToTarget();
                } else {
                    Gson gson = new Gson();
                    HelpFindShopItemDeleteBean bean = gson.fromJson(data, HelpFindShopItemDeleteBean.class);
                    handler.obtainMessage(DELETE_ALL_SHOP, bean).sendToTarget();
                }
            }
        });
    }

    /**
     * Same request as deleteAllShop, but success goes to DELETE_ALL_SHOP2, which then adds every
     * preferred cell again.
     */
    private void deleteAllShop2(String tid) {
        myDialog.dialogShow();
        String URL = GlobalContant.INDEX;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("function", "Delete_Cart");
            jsonObject.put("tid", tid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        URL += jsonObject.toString();
        String time = AppUtils.getTime();
        String md5Org = DataBase.getInt(GlobalContant.USER_TID) + time + "YOUR_SIGN_SALT";
        String key = StringUtil.makeMd5(md5Org) + DataBase.getInt(GlobalContant.USER_TID) + time;

        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
        Request request = new Request.Builder()
                .addHeader("Key", key)
                .url(URL)
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                onRequestFailure();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String data = response.body().string();
                BaseErrorBean baseErrorBean = GsonUtil.parseJson(data, BaseErrorBean.class);
                if (baseErrorBean.getErrcode() != 0) {
                    handler.obtainMessage(ERROR, data).sendToTarget();
                } else {
                    Gson gson = new Gson();
                    HelpFindShopItemDeleteBean bean = gson.fromJson(data, HelpFindShopItemDeleteBean.class);
                    handler.obtainMessage(DELETE_ALL_SHOP2, bean).sendToTarget();
                }
            }
        });
    }

}
