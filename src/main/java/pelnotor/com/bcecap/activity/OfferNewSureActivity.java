/*
 * Loads one record, picked by the BJDID intent extra, from the server. It fills the header fields
 * and a parts list from that record. From this screen the user can share a screenshot of the page,
 * push the record to another user, edit it, or continue to a purchase screen. Each request runs on
 * an OkHttp background thread and posts its parsed result to the handler, which runs on the main
 * thread and is where the record's values reach the views. The parts list newData is shared by the
 * handler that fills it, the event subscribers that clear it and reload, and the click handler
 * that refuses to continue while it is empty. The loading dialog is shown before every request and
 * dismissed in every handler branch.
 */
package pelnotor.com.bcecap.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.adapter.NewOfferAdapter;
import pelnotor.com.bcecap.application.MyApplication;
import pelnotor.com.bcecap.bean.BaseErrorBean;
import pelnotor.com.bcecap.bean.OfferNewBean;
import pelnotor.com.bcecap.bean.OfferNewBjToSureEventBean;
import pelnotor.com.bcecap.bean.OfferPushEventBean;
import pelnotor.com.bcecap.bean.OfferSurePushBean;
import pelnotor.com.bcecap.bean.PurchaseToOfferSureEventBean;
import pelnotor.com.bcecap.bean.XunjiaListUpdateEventBean;
import pelnotor.com.bcecap.global.GlobalContant;
import pelnotor.com.bcecap.utils.AppUtils;
import pelnotor.com.bcecap.utils.DataBase;
import pelnotor.com.bcecap.utils.DateUtils;
import pelnotor.com.bcecap.utils.GsonUtil;
import pelnotor.com.bcecap.widget.MyDialog;
import pelnotor.com.bcecap.widget.OfferPushPopWin;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.google.gson.Gson;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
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
 * Implements the click listener for the toolbar and bottom buttons through onClick, and subscribes
 * to three sticky bus events that trigger a reload or a push.
 */
public class OfferNewSureActivity extends BaseActivity {

    @BindView(R.id.toolbar_back)
    LinearLayout toolbar_back;

    @BindView(R.id.offersure_edit)
    LinearLayout toolbar_edit;

    @BindView(R.id.offer_right)
    LinearLayout toolbar_share;

    @BindView(R.id.offersure_titlesure)
    LinearLayout toolbar_sure;

    @BindView(R.id.offer_vin)
    TextView offerVin;

    @BindView(R.id.offer_brand)
    TextView offerBrand;

    @BindView(R.id.offer_carage)
    TextView offerAge;

    @BindView(R.id.offer_allprice)
    TextView offerPrice;

    @BindView(R.id.offer_list_price)
    TextView etListPrice;

    @BindView(R.id.scroll_price)
    TextView tv_scroll_price;

    @BindView(R.id.offer_order)
    TextView etOrder;

    @BindView(R.id.offer_time)
    TextView etTime;

    @BindView(R.id.offer_share)
    TextView offerAdd;

    @BindView(R.id.offer_allnum)
    TextView etAllNum;

    @BindView(R.id.offer_num)
    TextView etNum;

    @BindView(R.id.offer_push)
    TextView offerPush;

    @BindView(R.id.offer_bj)
    TextView offerSave;

    @BindView(R.id.offer_new_rv)
    RecyclerView offerRv;

    @BindView(R.id.offer_bsx)
    TextView mBsx;

    @BindView(R.id.offer_nk)
    TextView mNk;

    @BindView(R.id.offer_group)
    TextView mGroup;

    @BindView(R.id.offer_pl)
    TextView mPl;

    @BindView(R.id.offer_pinpai)
    TextView mPinpai;

    @BindView(R.id.offer_scr)
    ScrollView mScrollView;

    /**
     * Rebuilt by initView after every successful load, so it always wraps the current newData
     * list.
     */
    NewOfferAdapter adapter;

    /**
     * Created in initData and only appended to by the OFFER_DETAIL branch, so callers that reload
     * must clear it first or every part would appear twice.
     */
    List<OfferNewBean.PartsBean> newData;

    @BindView(R.id.sure_bg)
    LinearLayout sureBg;


    /**
     * Message codes the network callbacks use to tell the handler which result they carry.
     */
    private static final int OFFER_PUSH = 1;

    private static final int OFFER_DETAIL = 2;
    private static final int ERROR = 3;
    /**
     * Copied from the first data entry of each successful load, and later passed to the adapter
     * and to PurchaseActivity.
     */
    String mxcx;
    String groupname;
    String pl;
    String bjdid;
    String vin;
    int coty;
    String cgorder;
    double allPrice;
    String username;
    /**
     * Read from storage in onCreate; 0 hides the purchase button, while 1 or 2 shows it.
     */
    int usertype;
    MyDialog myDialog;
    String PnameStr;
    /**
     * Assigned only when the push button opens the popup; the OFFER_PUSH branch dismisses this
     * instance after a successful push.
     */
    OfferPushPopWin offerPushPopWin;
    /**
     * Built with the no-argument constructor during construction on the main thread, so it binds
     * to the main looper and every message posted from OkHttp threads is handled where touching
     * views is allowed.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // On success the popup is closed; on failure only a toast is shown, so the popup
                // stays open and the user can pick another target and try again.
                case OFFER_PUSH:
                    OfferSurePushBean bean = (OfferSurePushBean) msg.obj;

                    if (bean.isSuccess()) {
                        AppUtils.showToast("推送成功");
                        offerPushPopWin.dismiss();
                    } else {
                        AppUtils.showToast("推送失败");
                    }
                    myDialog.dialogDismiss();
                    break;
                case OFFER_DETAIL:
                    OfferNewBean offerNewBean = (OfferNewBean) msg.obj;
                    // Only data entry 0 is read, so a successful response needs at least one data
                    // entry.
                    if (offerNewBean.isSuccess()) {
                        List<OfferNewBean.DataBean> data1 = offerNewBean.getData();
                        List<OfferNewBean.PartsBean> parts = offerNewBean.getParts();
                        vin = data1.get(0).getVin();
                        mxcx = data1.get(0).getMxcx();
                        coty = data1.get(0).getCoty();
                        cgorder = data1.get(0).getOrderid();
                        // When an orderid is present the button is shown with a different label.
                        // This runs after onCreate's usertype check and overrides that visibility
                        // on every load.
                        if (cgorder != null && !cgorder.isEmpty()) {
                            offerSave.setText("询价单");
                            offerSave.setVisibility(View.VISIBLE);
                        } else {
                            offerSave.setText("发起询价");
                            offerSave.setVisibility(View.GONE);
                        }
                        String brandname = data1.get(0).getBrandname();
                        String order = data1.get(0).getOrder();
                        Long ttime = data1.get(0).getTtime();

                        etOrder.setText(order);
                        etTime.setText(DateUtils.timedate(String.valueOf(ttime)));

                        groupname = data1.get(0).getGroupname();
                        pl = data1.get(0).getPl();
                        String engineStyle = data1.get(0).getEngineStyle();
                        String gearbox = data1.get(0).getGearbox();
                        // Brand line rule, for example groupname "A" with pl "1.6" gives "A 1.6".
                        // The same groupname with pl "0" gives "A". An empty groupname falls back
                        // to mxcx.
                        if (groupname == null || groupname.equals("")) {
                            offerBrand.setText(mxcx);
                        } else {
                            if (pl == null || pl.equals("") || pl.equals("0")) {
                                offerBrand.setText(groupname);
                            } else {
                                offerBrand.setText(groupname + " " + pl);
                            }
                        }
                        // Each empty or missing detail shows the same placeholder text, and pl
                        // also treats "0" as missing.
                        if (pl == null || pl.equals("") || pl.equals("0")) {
                            mPl.setText("暂无");
                        } else {
                            mPl.setText(pl);
                        }
                        if (groupname == null || groupname.equals("")) {
                            mGroup.setText("暂无");
                        } else {
                            mGroup.setText(groupname);
                        }
                        if (gearbox == null || gearbox.equals("")) {
                            mBsx.setText("暂无");
                        } else {
                            mBsx.setText(gearbox);
                        }
                        if (engineStyle == null || engineStyle.equals("")) {
                            mNk.setText("暂无");
                        } else {
                            mNk.setText(engineStyle);
                        }
                        if (brandname == null || brandname.equals("")) {
                            mPinpai.setText("暂无");
                        } else {
                            mPinpai.setText(brandname);
                        }
                        offerVin.setText(vin);

                        // The value -1 is the sentinel for an unknown coty and shows the
                        // placeholder.
                        offerAge.setText(coty == -1 ? "暂无" : coty + "");

                        // Appends rather than replaces, which is why every reload path clears
                        // newData before calling getContent.
                        newData.addAll(parts);
                        // Reset before summing so repeated loads don't accumulate. For example,
                        // parts with cljg 120.0 and 35.5 give 155.5, shown as "155.5" and
                        // "¥155.5", and the count label reads "共2件".
                        allPrice = 0;
                        for (int i = 0; i < newData.size(); i++) {
                            double price_4s = newData.get(i).getCljg();
                            allPrice = allPrice + price_4s;
                        }

                        // With no parts both count labels are blank instead of showing zero.
                        etAllNum.setText(newData.size() == 0 ? "" : "共" + newData.size() + "件");
                        etNum.setText(newData.size() == 0 ? "" : "共" + newData.size() + "件");
                        offerPrice.setText(allPrice + "");
                        tv_scroll_price.setText(allPrice + "");
                        etListPrice.setText("¥" + allPrice);


                        // Creates a new adapter over newData each time, so the list reflects the
                        // freshly loaded parts.
                        initView();//Rv适配器
                    } else {
                        AppUtils.showToast("加载失败，请重新尝试");
                    }
                    myDialog.dialogDismiss();
                    break;
                case ERROR:
                    // Both server errors and the synthetic network-failure JSON reach this branch,
                    // so both are parsed the same way for errmsg.
                    BaseErrorBean baseErrorBean = GsonUtil.parseJson(msg.obj.toString(), BaseErrorBean.class);
                    AppUtils.showToast(baseErrorBean.getErrmsg());
                    myDialog.dialogDismiss();
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offer_new_sure);
        ButterKnife.bind(this);
        // The check avoids registering twice. Because the subscriptions are sticky, the last
        // posted event of each type is delivered as soon as registration happens.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        ((MyApplication) getApplication()).addList(this);


        username = DataBase.getString(GlobalContant.USER_NAME);
        usertype = DataBase.getInt(GlobalContant.USER_TYPE);

        myDialog = new MyDialog(this);
        // Only types 0, 1 and 2 change the button, so any other value keeps the layout's default
        // visibility.
        if (usertype == 0) {
            offerSave.setVisibility(View.GONE);
        } else if (usertype == 1 || usertype == 2) {
            offerSave.setVisibility(View.VISIBLE);
        }
        setTtileHide();
        // Must run after username and myDialog are set, because initData ends with getContent,
        // which shows the dialog and sends username.
        initData();

    }

    /**
     * Attaches a fresh adapter and layout manager. Nested scrolling is disabled so the list
     * scrolls together with the surrounding ScrollView.
     */
    private void initView() {
        adapter = new NewOfferAdapter(this, newData, 2,mxcx,vin,bjdid);
        offerRv.setLayoutManager(new LinearLayoutManager(this));
        offerRv.setNestedScrollingEnabled(false);
        adapter.SetVinAndMxcx(vin,mxcx);
        offerRv.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    private void initData() {
        toolbar_back.setClickable(true);
        toolbar_edit.setClickable(true);
        toolbar_share.setClickable(true);
        toolbar_sure.setClickable(true);

        //监听设置
        toolbar_back.setOnClickListener(this);
        toolbar_edit.setOnClickListener(this);
        toolbar_share.setOnClickListener(this);
        toolbar_sure.setOnClickListener(this);


        //获取传入参数
        Intent intent = getIntent();
        // bjdid identifies the record for every request, the edit screen and the purchase screen,
        // and is only set here.
        bjdid = intent.getStringExtra("BJDID");
        PnameStr = intent.getStringExtra("PnameStr");
        boolean isFirst = intent.getBooleanExtra("isFirst", false);
        // isFirst chooses between two button sets. The first-time set shows the confirm and
        // share-text buttons. The other set shows the share and edit toolbar icons and the push
        // button.
        if (isFirst) {
            toolbar_sure.setVisibility(View.VISIBLE);
            toolbar_share.setVisibility(View.GONE);
            toolbar_edit.setVisibility(View.GONE);
            offerAdd.setVisibility(View.VISIBLE);
            offerPush.setVisibility(View.GONE);
        } else {
            toolbar_sure.setVisibility(View.GONE);
            toolbar_share.setVisibility(View.VISIBLE);
            toolbar_edit.setVisibility(View.VISIBLE);
            offerPush.setVisibility(View.VISIBLE);
            offerAdd.setVisibility(View.GONE);
        }
        // Created before getContent so the handler's addAll has a list to fill.
        newData = new ArrayList<>();

        offerAdd.setClickable(true);
        offerSave.setClickable(true);
        offerPush.setClickable(true);

        offerAdd.setOnClickListener(this);
        offerSave.setOnClickListener(this);
        offerPush.setOnClickListener(this);
        getContent();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void PurchaseToUpdate(PurchaseToOfferSureEventBean bean) {
        // A purchase event clears the loaded parts and fetches the record again. Other values of
        // the event are ignored.
        if (bean.isPurchase()) {
            newData.clear();
            getContent();
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getMsgFromBJ(OfferNewBjToSureEventBean bean) {
        // A save event reloads the record. Clearing first stops addAll in the handler from
        // duplicating the parts.
        if (bean.isSave()) {
            if (newData.size() != 0) {
                newData.clear();
            }
            getContent();
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void OfferPush(OfferPushEventBean bean) {
        // Sends the push to the user named in the event. The OFFER_PUSH result then closes the
        // popup on success.
        String yctname = bean.getYctname();
        senPushToYct(yctname);
    }

    /**
     * Sends a push request naming yctname as the receiver and the stored username as the sender
     * for the current bjdid. The result is routed to the handler as OFFER_PUSH or ERROR.
     */
    private void senPushToYct(String yctname) {

        myDialog.dialogShow();
        String URL = GlobalContant.INDEX;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("function", "Insert_bjdtoPush");
            jsonObject.put("username", yctname);
            jsonObject.put("username_xlc", username);
            jsonObject.put("bjdid", bjdid);
            jsonObject.put("name_xlc", "");
            jsonObject.put("type", "D");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The request is a GET whose URL is INDEX with the JSON text appended directly after it.
        URL += jsonObject.toString();
        String time = AppUtils.getTime();
        // The Key header is the MD5 of the stored tid, the current time and a fixed salt, followed
        // by the tid and time in plain form. For example, tid 42 and time T give
        // md5("42"+T+salt)+"42"+T.
        String md5Org = DataBase.getInt(GlobalContant.USER_TID) + time + "YOUR_API_SALT";
        String key = StringUtil.makeMd5(md5Org) + DataBase.getInt(GlobalContant.USER_TID) + time;
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();

        final Request request = new Request.Builder()
                .addHeader("Key", key)
                .url(URL)
                .build();

        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure is turned into the same JSON shape as a server error, so the
                // ERROR branch handles both.
                handler.obtainMessage(ERROR, "{\"errcode\":1,\"errmsg\":\"网络连接失败\"}").sendToTarget();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String data = response.body().string();
                BaseErrorBean baseErrorBean = GsonUtil.parseJson(data, BaseErrorBean.class);
                // Any non-zero errcode sends the raw body to ERROR; only errcode 0 is parsed into
                // the push result.
                if (baseErrorBean.getErrcode() != 0) {
                    handler.obtainMessage(ERROR, data).sendToTarget();
                } else {
                    Gson gson = new Gson();
                    OfferSurePushBean bean = gson.fromJson(data, OfferSurePushBean.class);
                    handler.obtainMessage(OFFER_PUSH, bean).sendToTarget();
                }
            }
        });
    }

    /**
     * Requests page 1 of the record for bjdid as the current user. The parsed result is delivered
     * to the handler as OFFER_DETAIL or ERROR.
     */
    private void getContent() {
        myDialog.dialogShow();
        String URL = GlobalContant.INDEX;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("function", "BJD_ListOrDetail");
            jsonObject.put("username", username);
            jsonObject.put("pageIndex", 1);
            jsonObject.put("BJDID", bjdid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        URL += jsonObject.toString();
        String time = AppUtils.getTime();
        // Builds the same Key header as the push request, from the stored tid, the current time
        // and the salt.
        String md5Org = DataBase.getInt(GlobalContant.USER_TID) + time + "YOUR_API_SALT";
        String key = StringUtil.makeMd5(md5Org) + DataBase.getInt(GlobalContant.USER_TID) + time;
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();

        final Request request = new Request.Builder()
                .addHeader("Key", key)
                .url(URL)
                .build();

        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                handler.obtainMessage(ERROR, "{\"errcode\":1,\"errmsg\":\"网络连接失败\"}").sendToTarget();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String data = response.body().string();
                BaseErrorBean baseErrorBean = GsonUtil.parseJson(data, BaseErrorBean.class);
                // The body is parsed twice: first to check errcode, then, only when it is 0, into
                // the full record bean.
                if (baseErrorBean.getErrcode() != 0) {
                    handler.obtainMessage(ERROR, data).sendToTarget();
                } else {
                    Gson gson = new Gson();
                    OfferNewBean bean = gson.fromJson(data, OfferNewBean.class);
                    handler.obtainMessage(OFFER_DETAIL, bean).sendToTarget();
                }
            }
        });
    }

    @Override
    public void onClick(final View view) {
        int id = view.getId();
        switch (id) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.offersure_edit:
                Intent intent = new Intent(this, OfferNewBjActivity.class);
                intent.putExtra("BJDID", bjdid);
                startActivity(intent);
                break;
            case R.id.offer_right:
                // Both share buttons take a snapshot named by the current time in milliseconds, so
                // each press writes a new file.
                long l1 = System.currentTimeMillis();
                String NowTime1 = String.valueOf(l1);
                getScrollViewBitmap(mScrollView, NowTime1);
                break;
            case R.id.offersure_titlesure:
                ((MyApplication) getApplication()).delete();
                break;
            case R.id.offer_share:
                long l = System.currentTimeMillis();
                String NowTime = String.valueOf(l);
                getScrollViewBitmap(mScrollView, NowTime);
                break;
            case R.id.offer_push:
                offerPushPopWin = new OfferPushPopWin(OfferNewSureActivity.this);
                offerPushPopWin.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        darkenBackground(1f);
                    }
                });
                // Dims the window before showing the popup; the dismiss listener set above
                // restores full opacity.
                darkenBackground(0.2f);
                offerPushPopWin.showAtLocation((View) findViewById(R.id.activity_offer_sure), Gravity.CENTER, 0, 0);
                break;
            case R.id.offer_bj:
                // Moving on requires at least one loaded part. The list-update event is posted
                // before the purchase screen starts.
                if (newData.size() != 0) {
                    EventBus.getDefault().post(new XunjiaListUpdateEventBean(true));
                    Intent intent1 = new Intent(this, PurchaseActivity.class);
                    intent1.putExtra("BJDID", bjdid);
                    intent1.putExtra("PnameStr", PnameStr);
                    intent1.putExtra("coty", coty);
                    intent1.putExtra("cgorder", cgorder);
                    startActivity(intent1);
                } else {
                    AppUtils.showToast("请先选择配件");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds a dialog with a custom view whose buttons only close it, since both handlers are
     * empty.
     */
    private void getAlert() {
        final AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle("推送通知");
        dialog.setMessage("将配件清单推送给定损员");
        View myLoginView = LayoutInflater.from(this).inflate(R.layout.item_offer_alert, null);
        dialog.setView(myLoginView);
        dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        dialog.show();
    }

    public void getScrollViewBitmap(ScrollView scrollView, String time) {
        int h = 0;
        Bitmap bitmap = null;
  /*获取ScrollView中内容实际高度*/
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            h += scrollView.getChildAt(i).getHeight();
        }
  /*创建对应大小的bitmap*/
        bitmap = Bitmap.createBitmap(scrollView.getWidth(), h, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap);
        // Drawing the ScrollView onto a canvas of the full content height captures all of the
        // content in one image.
        scrollView.draw(canvas);
        String SavePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/YiChaTongImages";
        try {
            /*判断文件夹是否存在,如果不存在则创建文件夹*/
            File path = new File(SavePath);
            // Files go into a fixed folder on external storage, named by the time string, for
            // example "1700000000000.png".
            String filepath = SavePath + "/" + time + ".png";
            File file = new File(filepath);
            if (!path.exists()) {
                path.mkdirs();
            }
            if (!file.exists()) {
                file.createNewFile();
            }
            FileOutputStream out = new FileOutputStream(file);
            if (out != null) {
                // PNG is lossless, so the quality argument has no effect. The share sheet opens
                // only after the stream is flushed and closed.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.flush();
                out.close();
                showShare(filepath);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Opens the one-key share sheet with only the local image path, a fixed comment and the app
     * name as site. The other fields are null.
     */
    private void showShare(String filepath) {
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        // 标题
        oks.setTitle(null);
        // 标题链接
        oks.setTitleUrl(null);
        // 分享文本
        oks.setText(null);
        // 图片的本地路径
        oks.setImagePath(filepath);
        // 分享链接
        oks.setUrl(null);
        // 评论
        oks.setComment("我是测试评论文本");
        // 网站名称
        oks.setSite(getString(R.string.app_name));
        // 网站地址
        oks.setSiteUrl(null);
        // 启动分享GUI
        oks.show(this);
    }

    /*
          以下为统计代码
          */
    @Override
    public void onResume() {
        // Reports page start and end to the analytics agent under the activity's name.
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("OfferNewSureActivity");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("OfferNewSureActivity");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops bus events from reaching a destroyed activity, and the loading
        // dialog is dismissed in case a request is still pending.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (myDialog != null) {
            myDialog.dialogDismiss();
        }

    }

    /**
     * Sets the alpha of the whole activity window and adds the dim-behind flag. A value of 0.2
     * makes the page mostly transparent under the popup, and 1 restores it.
     */
    private void darkenBackground(Float bgcolor) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgcolor;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }
}
