/*
 * Shows one quote, picked by the BJDID intent extra, with its car details, parts list and labour
 * list, and totals both against 4S-shop prices. onCreate binds the views and registers on
 * EventBus. initData then reads the id and calls getContent, which sends a signed OkHttp GET.
 * parseJsonData turns the JSON reply into list rows and price totals on the UI thread. The reply
 * is posted back through runOnUiThread, so initView, which runs synchronously right after
 * initData, has built both adapters before the rows arrive. A saved event from the edit screen
 * resets the lists and totals and fetches again.
 */
package pelnotor.com.bcecap.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.adapter.OfferSureGsAdapter;
import pelnotor.com.bcecap.adapter.OfferSurePjAdapter;
import pelnotor.com.bcecap.bean.BaseErrorBean;
import pelnotor.com.bcecap.bean.OfferBJToSureEventBean;
import pelnotor.com.bcecap.bean.OfferSureBean;
import pelnotor.com.bcecap.global.GlobalContant;
import pelnotor.com.bcecap.utils.AppUtils;
import pelnotor.com.bcecap.utils.DataBase;
import pelnotor.com.bcecap.utils.GsonUtil;
import pelnotor.com.bcecap.view.HeaderBar;
import pelnotor.com.bcecap.widget.MyDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.google.gson.Gson;
import com.netease.nim.uikit.common.util.string.StringUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class OfferSureActivity extends BaseActivity {
    @BindView(R.id.hb_offersure)
    HeaderBar headerBar;
    @BindView(R.id.offer_brand)
    TextView offerBrand;
    @BindView(R.id.offer_carage)
    TextView offerCarage;
    @BindView(R.id.offer_carnumber)
    TextView offerCarnumber;
    @BindView(R.id.offer_phone)
    TextView offerPhone;
    @BindView(R.id.offer_name)
    TextView offercname;
    @BindView(R.id.offer_vin)
    TextView offervin;
    @BindView(R.id.offer_pj_price)
    TextView offer_pj_price;
    @BindView(R.id.offer_gsprice)
    TextView offer_gs_price;
    @BindView(R.id.offer_pj_rv)
    RecyclerView offer_pj_rv;
    OfferSurePjAdapter pjAdapter;
    OfferSureGsAdapter gsAdapter;
    @BindView(R.id.offer_gs_rv)
    RecyclerView offer_gs_rv;
    @BindView(R.id.offersure_unedit_bg)
    LinearLayout offersure_share;
    @BindView(R.id.offersure_bj_bg)
    LinearLayout offersure_bj;
    @BindView(R.id.offersure_discount)
    TextView offersure_discount;
    @BindView(R.id.offersure_all_price)
    TextView offersure_allprice;
    @BindView(R.id.offer_pj_price_4s)
    TextView offersure_pj_chajia;
    @BindView(R.id.offer_gs_price_4s)
    TextView offersure_gs_chajia;
    @BindView(R.id.offer_gs)
    LinearLayout offerGs;
    @BindView(R.id.offersure_scroll)
    ScrollView mScrollView;
    @BindView(R.id.offersure_all_price_2)
    TextView offersure_allprice_2;
    @BindView(R.id.offersure_gs_msg)
    LinearLayout offersure_gs_msg;
    @BindView(R.id.offersure_gs_price_bg1)
    LinearLayout offersure_gs_price_bg1;
    @BindView(R.id.offersure_gs_price_bg2)
    LinearLayout offersure_gs_price_bg2;
    @BindView(R.id.pj_4s_bj)
    LinearLayout pj_4s_bj;
    /**
     * Created in initData; the adapters hold these same list objects, so rows are changed in place
     * and followed by notifyDataSetChanged.
     */
    List<OfferSureBean.PartsBean> pjdata;
    List<OfferSureBean.GsBean> gsdata;
    List<OfferSureBean.DataBean> carData;
    /**
     * type starts as "0" and is what the first parts adapter receives; parseJsonData replaces it
     * with the server's value.
     */
    String type = "0", username;
    int bjdid = 0;
    MyDialog myDialog;
    /**
     * Running sums that parseJsonData only adds to, so they must be zeroed before any refetch, as
     * getMsgFromBJ does.
     */
    double totalPJ = 0.00;
    double totalPJ_4s = 0.00;
    double totalGs = 0.00;
    double totalGs_4s = 0.00;
    double totalPrice = 0.00;
    /**
     * Two decimals and at least one integer digit, with no grouping, so 1234.5 becomes "1234.50"
     * and 0.5 becomes "0.50".
     */
    DecimalFormat df = new DecimalFormat("#0.00");
    /**
     * Tracks whether the 4S comparison columns are visible; the header button flips it.
     */
    boolean isShow4s = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offer_sure);
        ButterKnife.bind(this);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);

        }
        setTtileHide();
        headerBar.setTitle("配件清单详情");
        headerBar.setRightTextSize("隐藏4S", 12);
        // The header text toggles between hide and show; the 4S parts heading, the savings line
        // and the 4S labour total are hidden or shown together.
        headerBar.setOnRightTextClickListsner(new HeaderBar.OnCustonClickListener() {
            @Override
            public void customClick(View v) {
                if (isShow4s) {
                    isShow4s = false;
                    pj_4s_bj.setVisibility(View.GONE);
                    offersure_discount.setVisibility(View.GONE);
                    offersure_gs_price_bg2.setVisibility(View.GONE);
                    headerBar.setRightTextSize("显示4S", 12);

                } else {
                    isShow4s = true;
                    headerBar.setRightTextSize("隐藏4S", 12);
                    pj_4s_bj.setVisibility(View.VISIBLE);
                    offersure_discount.setVisibility(View.VISIBLE);
                    offersure_gs_price_bg2.setVisibility(View.VISIBLE);

                }
                // Each part carries its own flag because the parts adapter reads it per row, so
                // every item is updated before the refresh.
                for (int i = 0; i < pjdata.size(); i++) {
                    pjdata.get(i).setShow4s(isShow4s);
                }
                pjAdapter.notifyDataSetChanged();
            }
        });
        initData();
        initView();
    }

    private void initView() {
        // Built with the default type and an empty list; parseJsonData swaps in a new adapter once
        // the server's type is known.
        pjAdapter = new OfferSurePjAdapter(this, pjdata, type);
        offer_pj_rv.setLayoutManager(new LinearLayoutManager(this));
        offer_pj_rv.setAdapter(pjAdapter);
        pjAdapter.notifyDataSetChanged();
        // Nested scrolling is off so these lists move with the enclosing ScrollView instead of
        // scrolling on their own.
        offer_pj_rv.setNestedScrollingEnabled(false);

        gsAdapter = new OfferSureGsAdapter(this, gsdata);
        offer_gs_rv.setLayoutManager(new LinearLayoutManager(this));
        offer_gs_rv.setAdapter(gsAdapter);
        offer_gs_rv.setNestedScrollingEnabled(false);
        gsAdapter.notifyDataSetChanged();
    }

    private void initData() {
        username = DataBase.getString("username");
        myDialog = new MyDialog(OfferSureActivity.this);
        pjdata = new ArrayList<>();
        gsdata = new ArrayList<>();
        carData = new ArrayList<>();
        offersure_bj.setClickable(true);
        offersure_bj.setOnClickListener(this);
        offersure_share.setClickable(true);
        offersure_share.setOnClickListener(this);
        // A missing extra yields quote id 0, which is still sent to the server.
        bjdid = getIntent().getIntExtra("BJDID", 0);
        getContent();

    }

    /**
     * Sticky delivery on the main thread lets an event posted while this screen was not registered
     * still arrive on registration. The lists and totals are cleared first because parseJsonData
     * appends rows and adds to the sums; without the reset, rows would repeat and totals double.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getMsgFromBJ(OfferBJToSureEventBean bean) {
        if (bean.isSave()) {
            AppUtils.showToast("保存配件清单成功");
            pjdata.clear();
            gsdata.clear();
            totalPJ = 0.00;
            totalPJ_4s = 0.00;
            totalGs = 0.00;
            totalGs_4s = 0.00;
            getContent();
        }
    }

    /**
     * The request JSON is appended as text to the base URL rather than sent as a body.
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
        URL = URL + jsonObject.toString();
        String time = AppUtils.getTime();
        String key = "MD5_SALT_PLACEHOLDER";
        // The Key header is the MD5 of user tid + time + the fixed salt, followed by the tid and
        // time in clear. For tid 12 and time T the header is md5("12"+T+salt)+"12"+T, which lets
        // the server recompute the hash.
        String md5Org = DataBase.getInt(GlobalContant.USER_TID) + time + key;
        key = StringUtil.makeMd5(md5Org) + DataBase.getInt(GlobalContant.USER_TID) + time;
        // A new client is built for each call, with a 10-second connect and 20-second read
        // timeout.
        OkHttpClient okHttpClient = new OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS).readTimeout(20, TimeUnit.SECONDS).build();
        Request request = new Request.Builder().addHeader("Key", key).url(URL).build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        myDialog.dialogDismiss();
                        AppUtils.showToast("网络请求失败");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body can be read only once, so it is kept as a string and parsed twice:
                // first for errcode, then fully by parseJsonData.
                String data = response.body().string();
                final BaseErrorBean baseErrorBean = GsonUtil.parseJson(data, BaseErrorBean.class);
                if (baseErrorBean.getErrcode() != 0) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            AppUtils.showToast(baseErrorBean.getErrmsg());
                            myDialog.dialogDismiss();
                        }
                    });
                } else {
                    // Still on the network thread; parseJsonData parses here and touches views
                    // only inside its runOnUiThread block.
                    parseJsonData(data);

                }
            }
        });
    }

    private void parseJsonData(String data) {
        Gson gson = new Gson();
        OfferSureBean bean = gson.fromJson(data, OfferSureBean.class);
        if (bean.isSuccess()) {
            final List<OfferSureBean.DataBean> data1 = bean.getData();
            final List<OfferSureBean.PartsBean> parts = bean.getParts();
            final List<OfferSureBean.GsBean> gs = bean.getGs();
            carData.addAll(data1);

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The labour price rows and message appear only when the reply contains at
                    // least one labour item.
                    if (gs.size() != 0) {
                        offersure_gs_price_bg1.setVisibility(View.VISIBLE);
                        offersure_gs_price_bg2.setVisibility(View.VISIBLE);
                        offersure_gs_msg.setVisibility(View.VISIBLE);
                    } else {
                        offersure_gs_price_bg1.setVisibility(View.GONE);
                        offersure_gs_price_bg2.setVisibility(View.GONE);
                        offersure_gs_msg.setVisibility(View.GONE);
                    }
                    // Car details and type all come from the first data record. A new adapter is
                    // built because type reaches OfferSurePjAdapter only through its constructor.
                    type = data1.get(0).getType();
                    pjAdapter = new OfferSurePjAdapter(OfferSureActivity.this, pjdata, type);
                    offer_pj_rv.setAdapter(pjAdapter);
                    offerBrand.setText(data1.get(0).getMxcx());
                    offerCarage.setText("" + data1.get(0).getCoty());
                    offerCarnumber.setText(data1.get(0).getCph());
                    offerPhone.setText(data1.get(0).getTel());
                    offercname.setText(data1.get(0).getCname());
                    offervin.setText(data1.get(0).getVin());
                    pjdata.addAll(parts);
                    // Newly added parts start with their 4S price visible.
                    for (int i = 0; i < pjdata.size(); i++) {
                        pjdata.get(i).setShow4s(true);
                    }
                    pjAdapter.setCarimg(data1.get(0).getMxcx(), data1.get(0).getBrandname());
                    pjAdapter.notifyDataSetChanged();
                    gsdata.addAll(gs);
                    gsAdapter.notifyDataSetChanged();
                    // Parts total adds count × amount; the 4S total adds count × price_4s parsed
                    // from text. A part with count 2, amount 35.5 and price_4s "50" adds 71 and
                    // 100, and the difference shown is 29.00.
                    for (int i = 0; i < parts.size(); i++) {
                        int count = parts.get(i).getCount();
                        double amount = parts.get(i).getAmount();
                        String price_4s = parts.get(i).getPrice_4s();

                        totalPJ += count * amount;
                        totalPJ_4s += count * Double.valueOf(price_4s);
                    }
                    offer_pj_price.setText(df.format(totalPJ));
                    offersure_pj_chajia.setText(df.format(totalPJ_4s - totalPJ));
                    // A null or empty labour total counts as 0. Totals "120" and "" with gs_4s 150
                    // and 40 give 120 and 190, so the difference shown is 70.00.
                    for (int i = 0; i < gs.size(); i++) {
                        String total = gs.get(i).getTotal();
                        double gs_4s = gs.get(i).getGs_4s();
                        totalGs += Double.valueOf(total == null || total.equals("") ? "0" : total);
                        totalGs_4s += gs_4s;
                    }
                    offer_gs_price.setText(df.format(totalGs));
                    offersure_gs_chajia.setText(df.format(totalGs_4s - totalGs));
                    // The grand total of parts and labour is shown in two places.
                    offersure_allprice.setText(df.format(totalGs + totalPJ));
                    offersure_allprice_2.setText(df.format(totalGs + totalPJ));
                    // Savings are combined 4S minus combined actual. With the examples above,
                    // (100+190)−(71+120) = 99, shown as 99.00 inside the message.
                    offersure_discount.setText("低于4S店价格" + df.format(totalGs_4s + totalPJ_4s - (totalGs + totalPJ)) + "元");
                    myDialog.dialogDismiss();
                }
            });
        }
    }

    /**
     * Both buttons pass the same quote id. The unedit background opens the purchase screen, and
     * the bj background opens the edit screen, whose save reaches getMsgFromBJ.
     */
    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.offersure_unedit_bg:
                intent = new Intent(this, PurchaseActivity.class);
                intent.putExtra("BJDID", bjdid);
                startActivity(intent);
                break;
            case R.id.offersure_bj_bg:
                intent = new Intent(this, OfferBjActivity.class);
                intent.putExtra("BJDID", bjdid);
                startActivity(intent);
                break;
        }
    }

    /**
     * Renders the whole scroll content, not just the visible part, to a PNG named after time and
     * then opens the share dialog with it.
     */
    public void getScrollViewBitmap(ScrollView scrollView, String time) {
        int h = 0;
        Bitmap bitmap = null;
        // 获取ScrollView实际高度
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            // Summing the child heights gives the full content height; with width 1080 and a
            // 3000-pixel child, the ARGB_8888 bitmap takes 1080×3000×4 = 12,960,000 bytes.
            h += scrollView.getChildAt(i).getHeight();
        }
        // 创建对应大小的bitmap
        bitmap = Bitmap.createBitmap(scrollView.getWidth(), h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // 绘制到bitmap
        scrollView.draw(canvas);

        String SavePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/YiChaTongImages";

        try {
            File path = new File(SavePath);
            String filepath = SavePath + "/" + time + ".png";
            File file = new File(filepath);
            // The folder is created before the file because createNewFile throws when the parent
            // directory is missing; any exception is printed and nothing is shared.
            if (!path.exists()) {
                path.mkdirs();
            }
            if (!file.exists()) {
                file.createNewFile();
            }

            FileOutputStream fos = new FileOutputStream(file);

            if (null != fos) {
                // PNG is lossless, so the quality argument of 100 is ignored by the encoder.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
                fos.close();
                // Sharing starts only after the stream is flushed and closed, so the file on disk
                // is complete.
                showShare(filepath);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showShare(String filepath) {
        // Only the local image path and the site name carry values; title, text and links are
        // null, so the shared content is the image.
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();//关闭sso授权

        oks.setTitle(null);
        oks.setTitleUrl(null);
        oks.setText(null);
        // imagePath是图片的本地路径
        oks.setImagePath(filepath);
        oks.setUrl(null);

        oks.setComment("我是测试评论文本");
        oks.setSite(getString(R.string.app_name));
        oks.setSiteUrl(null);

        // 启动分享GUI
        oks.show(this);
    }

    /**
     * Unregistering releases the bus's reference to this activity so it stops receiving events
     * after destruction.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
