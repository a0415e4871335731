/*
 * Shows one part's details and lets the user pick a quantity and add it to the shopping cart.
 * onCreate binds the views, then initData reads the launch Intent. When there is no partsInfoTid
 * extra (0), the text views are filled from the extras and getAllMsg fetches the image, 4S price
 * and fitting vehicles. Otherwise getNewPartMsg posts a form request, and its parsed result
 * reaches the main thread through handler as a GETCONTENT message. OkHttp callbacks run on worker
 * threads, so each view update goes back through runOnUiThread or the Handler. Quantity changes
 * use the unit price of the dataBean extra, and a successful cart insert posts a
 * HomeToFragEventBean and closes the screen.
 */
package pelnotor.com.bcecap.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.application.MyApplication;
import pelnotor.com.bcecap.bean.BaseErrorBean;
import pelnotor.com.bcecap.bean.HomeToFragEventBean;
import pelnotor.com.bcecap.bean.PartDetailNewBean;
import pelnotor.com.bcecap.bean.PjAddBean;
import pelnotor.com.bcecap.bean.ProDetail4sBean;
import pelnotor.com.bcecap.bean.ProDetailBean;
import pelnotor.com.bcecap.bean.ShopListBean;
import pelnotor.com.bcecap.global.GlobalContant;
import pelnotor.com.bcecap.utils.AppUtils;
import pelnotor.com.bcecap.utils.DataBase;
import pelnotor.com.bcecap.utils.GsonUtil;
import pelnotor.com.bcecap.view.HeaderBar;
import pelnotor.com.bcecap.view.ToMainPopWin;
import pelnotor.com.bcecap.widget.MyDialog;
import pelnotor.com.bcecap.widget.RoundImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class ProDetailActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.hb_prodetail)
    HeaderBar headerBar;
    @BindView(R.id.newdetail_pname)
    TextView tv_pname;//名称
    @BindView(R.id.newdetail_oecode)
    TextView tv_oecode;//OE Code
    @BindView(R.id.newdetail_remark)
    TextView tv_remark;//备注
    @BindView(R.id.newdetail_origin)
    TextView tv_origin;//原厂
    @BindView(R.id.newdetail_4sprice)
    TextView tv_4sprice;//4s店价
    @BindView(R.id.newdetail_carsize)
    TextView tv_carsize;//适配车型
    @BindView(R.id.newdetail_add)
    ImageView iv_add;//数量加
    @BindView(R.id.newdetail_minus)
    ImageView iv_minus;//数量减
    @BindView(R.id.newdetail_num)
    TextView tv_num;//数量
    @BindView(R.id.newdetail_price)
    TextView tv_price;//金额
    @BindView(R.id.newdetail_sure)
    TextView tv_sure;//加入购物车
    @BindView(R.id.detail_img)
    RoundImageView carimg;//图片
    @BindView(R.id.newdetail_imgnumber)
    TextView carimgnumber;//图片编号
    /**
     * Chosen quantity; it starts at 1, the minus button never takes it below 1, and it is sent as
     * the cart count.
     */
    int selectNum = 1;
    /**
     * Unit price of dataBean times selectNum, recomputed on each plus or minus click; it stays 0
     * until the first click.
     */
    double selectPrice = 0;
    /**
     * Two decimals and at least one integer digit, e.g. 12.5 becomes "12.50" and 0.456 becomes
     * "0.46".
     */
    DecimalFormat df = new DecimalFormat("#0.00");
    /**
     * The what code that getNewPartMsg sends and handler matches to apply the part-info result.
     */
    private static final int GETCONTENT = 1;
    String carType;
    MyDialog myDialog;
    String oecode;//零件OE码
    String origin;
    String pname;//名称
    String remark;//备注
    String username;
    ToMainPopWin toMainPopWin;
    String vin;
    /**
     * Full image URL set by the parse methods and passed to the large-image screen; it is null
     * until a response has set it.
     */
    String filename;
    String price_4s;//4s店价

    /**
     * List item passed in as the "databean" extra; it supplies the unit price and every cart field
     * used by onClick and saveContentToShop.
     */
    ShopListBean.DataBeanX.DataBean dataBean;
    /**
     * Reads 0 when the extra is absent, and that value selects the extras-plus-getAllMsg path in
     * initData.
     */
    int partsInfoTid;
    String brandname;
    String carsize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pro_detail);
        // Must run before initData and initView, which dereference the bound views.
        ButterKnife.bind(this);
        headerBar.setTitle("配件详情");
        setTtileHide();
        // initData installs a right-button listener that reads toMainPopWin only when clicked, so
        // creating the popup afterwards in initView is enough.
        initData();
        initView();
    }


    private void initData() {
        myDialog = new MyDialog(this);
        headerBar.setTitle("");
        headerBar.setRightBtnSrc(R.mipmap.more);
        // Toggles the popup under the header's right button.
        headerBar.setOnRightBtnClickListener(new HeaderBar.OnCustonClickListener() {
            @Override
            public void customClick(View v) {
                if (toMainPopWin.isShowing()) {
                    toMainPopWin.dismiss();
                } else {
                    toMainPopWin.showAsDropDown(headerBar.getTop_right_btn());
                }
            }
        });
        // Stored username, sent with both the parts search and the cart insert.
        username = DataBase.getString("username");
        Intent intent = getIntent();
        carType = intent.getStringExtra("cartype");
        brandname = intent.getStringExtra("brandname");
        pname = intent.getStringExtra("pname");
        oecode = intent.getStringExtra("oecode");
        vin = intent.getStringExtra("VIN");
        remark = intent.getStringExtra("remark");
        origin = intent.getStringExtra("origin");
        partsInfoTid = intent.getIntExtra("partsInfoTid", 0);
        dataBean = (ShopListBean.DataBeanX.DataBean) intent.getSerializableExtra("databean");
        // Zero means the part data came in through the extras; any other value means the part is
        // loaded by its id.
        if (partsInfoTid == 0) {
            getAllMsg();
            // The extras are shown at once, and the later response only adds the image, price and
            // image number and replaces the vehicle text with suitcartype.
            tv_pname.setText(pname);
            tv_carsize.setText(carType);
            tv_origin.setText(origin);
            tv_remark.setText(remark);
            tv_oecode.setText(oecode);
        } else {
            getNewPartMsg();//请求零件信息
        }
        // All four clickable views route to this activity's onClick, which switches on view id.
        iv_add.setClickable(true);
        iv_minus.setClickable(true);
        tv_sure.setClickable(true);
        iv_add.setOnClickListener(this);
        iv_minus.setOnClickListener(this);
        tv_sure.setOnClickListener(this);
        carimg.setOnClickListener(this);
        carimg.setClickable(true);
    }

    /**
     * The loading dialog shown here is dismissed in onFailure, or in handler after either a
     * success or an error status.
     */
    private void getNewPartMsg() {
        myDialog.dialogShow();
        String URL = GlobalContant.NEW_GETPARTINFO;
        FormBody.Builder params = new FormBody.Builder();
        // Concatenating with "" turns the int id into the string form the form body needs.
        params.add("partsInfoTid", "" + partsInfoTid );
        params.add("app", "Android");
        params.add("userTid", "2");
        params.add("userToken", "YOUR_USER_TOKEN");
        FormBody build = params.build();


        // A new client is built for each call, with a 10 s connect timeout and a 20 s read
        // timeout.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
        Request request = new Request.Builder()
                .url(URL)
                .post(build)
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // onFailure runs on an OkHttp thread, so the dialog and toast are moved to the
                // main thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        myDialog.dialogDismiss();
                        AppUtils.showToast("网络请求失败，请稍后重试");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A response body can be read only once, so the whole text is taken here and
                // parsed from the string.
                String data = response.body().string();

                Gson gson = new Gson();
                PartDetailNewBean bean = gson.fromJson(data, PartDetailNewBean.class);
                // Parsing happens on the worker thread; only the finished bean is handed to the
                // main-thread Handler as msg.obj.
                handler.obtainMessage(GETCONTENT, bean).sendToTarget();
            }
        });

    }

    private void initView() {
        // The popup reports menu taps to tomainclickListener.
        toMainPopWin = new ToMainPopWin(this, tomainclickListener);
        toMainPopWin.setFocusable(true);
    }

    /**
     * GET request whose JSON arguments are appended to the INDEX URL, signed with the same Key
     * header as the other GET calls.
     */
    private void getAllMsg() {
        String URL = GlobalContant.INDEX;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("function", "SearchParts_Epc");
            jsonObject.put("vehicleName", carType);
            jsonObject.put("vin", vin);
            jsonObject.put("brandname", brandname);
            jsonObject.put("oecode", oecode);
            jsonObject.put("username", username);
            jsonObject.put("source", "易车配");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The JSON text is appended as-is to the base URL, so the server reads the arguments from
        // the URL itself.
        URL = URL + jsonObject.toString();
        String time = AppUtils.getTime();
        // Key = md5(userTid + time + salt) followed by userTid and time, e.g. tid 2 and time T
        // give md5("2"+T+salt)+"2"+T, so the tid and time follow the digest in plain form.
        String md5Org = DataBase.getInt(GlobalContant.USER_TID) + time + "YOUR_SIGN_SALT";
        final String key = StringUtil.makeMd5(md5Org) + DataBase.getInt(GlobalContant.USER_TID) + time;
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

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String data = response.body().string();
                final BaseErrorBean baseErrorBean = GsonUtil.parseJson(data, BaseErrorBean.class);
                // A nonzero errcode shows the server's errmsg; only errcode 0 goes on to full
                // parsing.
                if (baseErrorBean.getErrcode() != 0) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            AppUtils.showToast(baseErrorBean.getErrmsg());
                        }
                    });
                } else {
                    //解析Json数据
                    parseJsonDataSave(data);
                }
            }
        });
    }

    /**
     * Parses on the calling worker thread, then uses only the first data element on the main
     * thread.
     */
    private void parseJsonDataSave(String data) {
        Gson gson = new Gson();
        final ProDetailBean bean = gson.fromJson(data, ProDetailBean.class);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                List<ProDetailBean.DataBean> data = bean.getData();
                // A missing or empty list leaves the extras' text and the image placeholder
                // unchanged.
                if (data == null || data.size() == 0) {
                    return;
                }
                String filename = data.get(0).getFilename();
                String price_4s = data.get(0).getPrice_4s();
                String npjbh = data.get(0).getNpjbh();
                String suitcartype = data.get(0).getSuitcartype();
                // The local shadows the field; the prefixed URL is copied into the field so an
                // image click can open it.
                filename = GlobalContant.IMAGE_BASE_URL + filename;
                ProDetailActivity.this.filename = filename;

                // A null or empty price is shown as "0.00", and "356.5" is shown as "356.50".
                tv_4sprice.setText(df.format(Double.valueOf(price_4s == null || price_4s.equals("") ? "0" : price_4s)));
                tv_carsize.setText(suitcartype);
                carimgnumber.setText(npjbh);

                // The placeholder shows while loading, and the error image replaces it if the load
                // fails.
                RequestOptions options = new RequestOptions()
                        .error(R.mipmap.error_image)
                        .placeholder(R.mipmap.icon_img_fail);
                Glide.with(getBaseContext()).load(filename)
                        .apply(options).into(carimg);
            }
        });
    }

    /**
     * Fetches the 4S price and vehicle data for oecode and brandname from BRANDAND4S, using the
     * same Key signing as getAllMsg.
     */
    private void get4SandBrandContent() {
        String URL = GlobalContant.BRANDAND4S;
        String time = AppUtils.getTime();
        String md5Org = DataBase.getInt(GlobalContant.USER_TID) + time + "YOUR_SIGN_SALT";
        final String key = StringUtil.makeMd5(md5Org) + DataBase.getInt(GlobalContant.USER_TID) + time;

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("oecode", oecode);
            jsonObject.put("brandname", brandname);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        URL = URL + jsonObject.toString();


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

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String data = response.body().string();

                // the response is a bare array, wrap it so it parses into ProDetail4sBean
                String data1 = "{\"data\":" + data + "}";
                // Any body whose text contains "401" is read as an error object and toasted when
                // errcode is nonzero; every other body is parsed as data.
                if (data.contains("401")) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            BaseErrorBean baseErrorBean = GsonUtil.parseJson(data, BaseErrorBean.class);
                            if (baseErrorBean.getErrcode() != 0) {
                                AppUtils.showToast(baseErrorBean.getErrmsg());
                            }
                        }
                    });
                } else {
                    //解析Json数据
                    parseJsonData1(data1);
                }
            }
        });
    }

    /**
     * Reads the first element on the worker thread and sets filename there, before the main-thread
     * block uses it.
     */
    private void parseJsonData1(String data1) {
        Gson gson = new Gson();
        ProDetail4sBean bean = gson.fromJson(data1, ProDetail4sBean.class);
        final List<ProDetail4sBean.DataBean> data = bean.getData();
        final String price_4s = data.get(0).getPrice_4s();
        final String suitcartype = data.get(0).getSuitcartype();

        filename = GlobalContant.IMAGE_BASE_URL + data.get(0).getFilename();

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only null is mapped to "0.00" here; the value is otherwise formatted with df.
                tv_4sprice.setText(df.format(Double.valueOf(price_4s == null ? "0" : price_4s)));
                tv_carsize.setText(suitcartype);
                carimgnumber.setText(data.get(0).getNpjbh());

                RequestOptions options = new RequestOptions()
                        .error(R.mipmap.icon_img_sans)
                        .placeholder(R.mipmap.icon_img_fail);
                Glide.with(ProDetailActivity.this).load(filename)
                        .apply(options).into(carimg);
            }
        });
    }

    /**
     * Handles the plus, minus, add-to-cart and image clicks that initData registered.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.newdetail_add:
                selectNum++;
                tv_num.setText("" + selectNum);
                // The total is recomputed from the unit price, e.g. price 12.5 and count 3 give
                // 37.5, shown through string concatenation and not through df.
                selectPrice = dataBean.getPrice() * selectNum;
                tv_price.setText("" + selectPrice);
                // After an increment the count is at least 2, so this step always sets the enabled
                // minus icon.
                if (selectNum == 1) {
                    iv_minus.setImageResource(R.mipmap.icon_minus_off);
                } else {
                    iv_minus.setImageResource(R.mipmap.icon_minus_on);
                }
                break;
            case R.id.newdetail_minus:
                // At 1 the count and price stay as they are; only the icon is refreshed below.
                if (selectNum >= 2) {
                    selectNum--;
                    tv_num.setText("" + selectNum);
                    selectPrice = dataBean.getPrice() * selectNum;
                    tv_price.setText("" + selectPrice);

                }
                if (selectNum == 1) {
                    iv_minus.setImageResource(R.mipmap.icon_minus_off);
                } else {
                    iv_minus.setImageResource(R.mipmap.icon_minus_on);
                }
                break;
            case R.id.newdetail_sure:
                saveContentToShop();
                break;
            case R.id.detail_img://查看大图
                Intent intent1 = new Intent(this, ProDetailImgLargeActivity.class);
                // filename may still be null if no detail response has arrived yet.
                intent1.putExtra("filename", filename);
                startActivity(intent1);
                break;

        }
    }

    // 加入购物车
    private void saveContentToShop() {
        // Adds the part to the cart with a "cart_insert" GET, signed the same way as getAllMsg,
        // and closes the screen on success.
        String URL = GlobalContant.INDEX;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("function", "cart_insert");
            jsonObject.put("pcode", dataBean.getPcode());
            jsonObject.put("pname", dataBean.getPname());
            jsonObject.put("count", selectNum);
            jsonObject.put("price", dataBean.getPrice());
            // The amount is computed afresh from price and count, so it is right even before any
            // click, when selectPrice is still 0.
            jsonObject.put("amount", dataBean.getPrice() * selectNum);
            // The unit key is left out when dataBean has no unit.
            if (dataBean.getUnit() != null) {
                jsonObject.put("unit", dataBean.getUnit());
            }
            jsonObject.put("remark", dataBean.getRemark());
            jsonObject.put("gyscode", dataBean.getGyscode());
            jsonObject.put("gysname", dataBean.getGysname());
            jsonObject.put("gystel", dataBean.getGystel());
            jsonObject.put("username", username);
            jsonObject.put("origin", dataBean.getOrigin());
            jsonObject.put("brandname", dataBean.getBrandname());
            // The vehicle type comes from the launch extra, not from dataBean.
            jsonObject.put("cartype", carType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        URL = URL + jsonObject.toString();
        String time = AppUtils.getTime();
        String md5Org = DataBase.getInt(GlobalContant.USER_TID) + time + "YOUR_SIGN_SALT";
        final String key = StringUtil.makeMd5(md5Org) + DataBase.getInt(GlobalContant.USER_TID) + time;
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

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String data = response.body().string();
                final BaseErrorBean baseErrorBean = GsonUtil.parseJson(data, BaseErrorBean.class);
                if (baseErrorBean.getErrcode() != 0) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            AppUtils.showToast(baseErrorBean.getErrmsg());
                        }
                    });
                } else {
                    //解析Json数据
                    parseJsonData(data);
                }
            }
        });
    }

    /**
     * Runs on the OkHttp thread and parses the body again as PjAddBean; on errcode 0 it posts the
     * "shop" event to the default EventBus and finishes.
     */
    private void parseJsonData(String data) {
        Gson gson = new Gson();
        PjAddBean bean = gson.fromJson(data, PjAddBean.class);
        if (bean.getErrcode() == 0) {
            EventBus.getDefault().post(new HomeToFragEventBean("shop"));
            finish();
        }
    }

    /**
     * Created as a field while the activity is built on the main thread, so it binds to the main
     * looper and handleMessage may touch views.
     */
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case GETCONTENT://零件信息
                    PartDetailNewBean bean = (PartDetailNewBean) msg.obj;
                    // Only the status "success" fills the views; any other status toasts the
                    // server message.
                    if (bean.getStatus().equals("success")) {
                        PartDetailNewBean.ResultBean result = bean.getResult();
                        String partName = result.getPartName();
                        tv_pname.setText(partName);
                        String oeCode = result.getOeCode();
                        tv_oecode.setText(oeCode);
                        String factoryRemark = result.getFactoryRemark();
                        tv_remark.setText(factoryRemark);
                        double price_4s = result.getPrice_4s();
                        // Price shown with a "¥" prefix through AppUtils.doubleToString, not
                        // through df.
                        tv_4sprice.setText("¥" + AppUtils.doubleToString(price_4s));
                        String imgNum = result.getImgNum();
                        carimgnumber.setText(imgNum);
                        String imageUrl = result.getImageUrl();

                        RequestOptions options = new RequestOptions()
                                .error(R.mipmap.error_image)
                                .placeholder(R.mipmap.icon_img_fail);
                        Glide.with(getBaseContext()).load(imageUrl)
                                .apply(options).into(carimg);
                        // Each brand is followed by a newline, e.g. brands A and B give "A\nB\n",
                        // trailing newline included.
                        String carsize = "";
                        List<PartDetailNewBean.ResultBean.BrandsInfoBean> brandsInfo = result.getBrandsInfo();
                        for (int i = 0; i < brandsInfo.size(); i++) {
                            String brand = brandsInfo.get(i).getBrand();
                            carsize = carsize + brand + "\n";
                        }
                        tv_carsize.setText(carsize);//可用车型

                    } else {
                        AppUtils.showToast(bean.getMessage());
                    }
                    // Runs after both outcomes, closing the dialog that getNewPartMsg opened.
                    myDialog.dialogDismiss();


                    break;
            }

        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Page tracking starts here and is paired with the end call in onPause.
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("ProDetailActivity");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("ProDetailActivity");

    }

    /**
     * Handles the taps on the three popup menu entries.
     */
    View.OnClickListener tomainclickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            switch (id) {
                case R.id.tomain_main_bg:
                    ((MyApplication) getApplication()).delete();
                    finish();
                    break;
                case R.id.tomain_msg_bg:
                    // Opens the chat screen and closes the popup; this activity stays on the back
                    // stack.
                    Intent intent1 = new Intent(ProDetailActivity.this, ChatActivity.class);
                    startActivity(intent1);
                    toMainPopWin.dismiss();
                    break;
                case R.id.tomain_error_bg:
                    Intent intent2 = new Intent(ProDetailActivity.this, FankuiActivity.class);
                    startActivity(intent2);
                    toMainPopWin.dismiss();
                    break;
            }
        }
    };


}
