/*
 * Screen that loads one purchase order's inquiry items, shows the vehicle and the part list, and
 * on confirm uploads each item's chosen photos. onCreate requests the order by id, parseJsonData
 * fills pjdata and builds one parts row per entry, and the adapter sends picked photo paths back
 * through EventBus into the matching pjdata entry. Pressing confirm walks pjdata by pjDataPos:
 * each path is shrunk to a thumbnail, JPEG-compressed on an AsyncTask, then handed to the handler,
 * which stores it as image1 or image2 and posts it to the server. The province from a one-shot
 * location fix, or from the city picker, is shown in the address field.
 */
package pelnotor.com.bcecap.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.adapter.XunjiaNewAdapter;
import pelnotor.com.bcecap.bean.BaseErrorBean;
import pelnotor.com.bcecap.bean.ImageBean;
import pelnotor.com.bcecap.bean.PurchaseFragBean;
import pelnotor.com.bcecap.bean.XunjiaImgEventBean;
import pelnotor.com.bcecap.bean.XunjiaNewBean;
import pelnotor.com.bcecap.global.GlobalContant;
import pelnotor.com.bcecap.utils.AppUtils;
import pelnotor.com.bcecap.utils.DataBase;
import pelnotor.com.bcecap.utils.GsonUtil;
import pelnotor.com.bcecap.view.HeaderBar;
import pelnotor.com.bcecap.widget.MyDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.google.gson.Gson;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.netease.nim.uikit.common.util.string.StringUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class XunjiaNewActivity extends BaseActivity {

    @BindView(R.id.hb_xunjia)
    HeaderBar headerBar;
    @BindView(R.id.offer_brand)
    TextView etBrand;
    @BindView(R.id.offer_vin)
    TextView etVin;
    @BindView(R.id.offer_carage)
    TextView etCarage;
    @BindView(R.id.xunjia_new_addr_bg)
    LinearLayout addrBg;
    @BindView(R.id.xunjia_new_addr)
    TextView etAddr;
    @BindView(R.id.xunjia_new_num)
    TextView etNum;
    @BindView(R.id.xunjia_new_rv)
    RecyclerView rv;
    @BindView(R.id.xunjia_new_sure)
    TextView etSure;
    XunjiaNewAdapter adapter;

    MyDialog myDialog;
    /**
     * City picker; it must be initialised with this activity in onCreate before getAddr configures
     * and shows it.
     */
    CityPickerView mPicker = new CityPickerView();
    /**
     * Province and city from the latest successful location fix; only Province is shown on screen.
     */
    String Province;
    String city;

    /**
     * Replaced by each order response; entry i matches row i of parts and of the adapter.
     */
    List<PurchaseFragBean.DataBeanXX> pjdata;//询价全部参数
    List<PurchaseFragBean.DataBeanXX.DataBeanX> pjdata1;
    /**
     * The adapter holds this same list, so it is cleared and refilled in place rather than
     * reassigned.
     */
    List<XunjiaNewBean.DataBean.PartsBean> parts = new ArrayList<>();//列表中的配件（名称、OE号、图片）
    /**
     * Order id from the launching intent's "order" extra; sent with the list request and with
     * every image upload.
     */
    String order;


    /**
     * Message code for ImageAsync results; it is the only code the handler acts on.
     */
    private static final int IMAGE_STR = 1;
    private static final int UPLOAD_IMG_SUCCESS = 2;
    private static final int UPLOAD_IMG_FAILURE = 3;
    private static final int ADD_OR_UPDATE_SUCCESS = 4;
    private static final int ADD_OR_UPDATE_FAILURE = 5;
    private static final int UPLOAD_IMG_SUCCESS1 = 6;

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xunjia_new);
        // Views must be bound before initData and the location listener touch them.
        ButterKnife.bind(this);
        // Guarded because EventBus rejects a second registration of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        mPicker.init(this);

        setTtileHide();
        getLocation();
        // initData starts the asynchronous order request before initView creates the adapter; this
        // holds because the response's UI work is posted to the main thread and runs only after
        // onCreate returns.
        initData();
        initView();
    }

    private void initView() {
        // The adapter is given the parts list itself, so refilling parts and calling
        // notifyDataSetChanged updates the rows.
        adapter = new XunjiaNewAdapter(this, parts, true);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    private void initData() {

        headerBar.setTitle("询价单");
        // The activity is the click listener for both views; onClick dispatches by view id.
        addrBg.setClickable(true);
        addrBg.setOnClickListener(this);
        etSure.setClickable(true);
        etSure.setOnClickListener(this);
        // Stays empty until the order response arrives, so confirm does nothing before then.
        pjdata = new ArrayList<>();


        myDialog = new MyDialog(this);
        /**
         * 获取orderid
         */
        order = getIntent().getStringExtra("order");
        getOrderContent(order);
    }

    /**
     * Fetches the order's inquiry items with a GET whose URL is the INDEX base followed by the
     * JSON request text, signed by the Key header; the loading dialog stays up until a response or
     * failure is handled.
     */
    private void getOrderContent(String order) {

        myDialog.dialogShow();
        String URL = GlobalContant.INDEX;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("function", "PurchhaseOrderList");
            jsonObject.put("status", 1);
            jsonObject.put("type", 1);
            jsonObject.put("order", order);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        URL += jsonObject.toString();
        String time = AppUtils.getTime();
        // The key is the MD5 of the user tid, the current time and a fixed suffix, followed by the
        // tid and time in plain form.
        String md5Org = DataBase.getInt(GlobalContant.USER_TID) +
                time +
                "YOUR_API_SECRET";
        String key = StringUtil.makeMd5(md5Org) + DataBase.getInt(GlobalContant.USER_TID) + time;

        // A new client is built for each call, with a 10 s connect and 20 s read timeout.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
        Request request = new Request.Builder()
                .addHeader("Key", key)
                .url(URL)
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // OkHttp callbacks run off the main thread, so dialog and toast work is posted to
                // the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        myDialog.dialogDismiss();
                        // A failure closes the dialog and shows a toast; the request is not
                        // retried.
                        AppUtils.showToast("网络请求失败");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                final String data = response.body().string();
                BaseErrorBean baseErrorBean = GsonUtil.parseJson(data, BaseErrorBean.class);
                // Any nonzero errcode is shown as the server's message; only errcode 0 goes on to
                // full parsing.
                if (baseErrorBean.getErrcode() != 0) {//服务返回错误

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            myDialog.dialogDismiss();
                            AppUtils.showToast(baseErrorBean.getErrmsg());
                        }
                    });

                } else {

                    parseJsonData(data);

                }
            }
        });
    }

    /**
     * Parses the whole response on the network thread, then on the UI thread replaces pjdata,
     * fills the vehicle fields and rebuilds parts.
     */
    private void parseJsonData(String data) {
        Gson gson = new Gson();
        PurchaseFragBean bean = gson.fromJson(data, PurchaseFragBean.class);
        List<PurchaseFragBean.DataBeanXX> data1 = bean.getData();
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                if (pjdata.size() != 0) {
                    pjdata.clear();
                }
                if (data1 != null && !data1.isEmpty()) {
                    pjdata.addAll(data1);
                    // Brand, VIN and car age are read only from the first item's innermost record.
                    String cartype = pjdata.get(0).getData().get(0).getData().get(0).getCartype();
                    String vinCode = pjdata.get(0).getData().get(0).getData().get(0).getVinCode();
                    int coty = pjdata.get(0).getData().get(0).getData().get(0).getCoty();
                    etBrand.setText(cartype);
                    // A coty of 0 shows the placeholder text instead of a number.
                    etCarage.setText(coty == 0 ? "暂无" : "" + coty);
                    etVin.setText(vinCode);
                    // The count is the number of items, e.g. an order with three parts shows 3.
                    etNum.setText("" + pjdata.size());
                    parts.clear();
                    // One row per item in the same order, named by getFirst and given the item's
                    // pcode as OE code, so row i and pjdata entry i refer to the same part.
                    for (PurchaseFragBean.DataBeanXX pj : pjdata) {
                        XunjiaNewBean.DataBean.PartsBean part = new XunjiaNewBean.DataBean.PartsBean(pj.getFirst());
                        part.setOecode(pj.getData().get(0).getData().get(0).getPcode());
                        parts.add(part);
                    }

                    adapter.notifyDataSetChanged();
                    myDialog.dialogDismiss();

                } else {
                    // An empty or missing data list leaves the screen blank and only closes the
                    // dialog.
                    myDialog.dialogDismiss();
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Only the address row and the confirm button are registered, in initData.
        int id = view.getId();
        switch (id) {
            case R.id.xunjia_new_addr_bg:
                getAddr();

                break;
            case R.id.xunjia_new_sure:
                sendXunjia();
                break;
        }
    }

    /**
     * Starts the upload chain: resets the position and failure flag, skips items with no photos,
     * and queues every photo of the first item that has some; the handler moves on to later items.
     */
    private void sendXunjia() {
        if (pjdata.size() != 0) {
            pjDataPos = 0;
            imgUploadFailed = false;
            // The scan stops at the last index even if that item is empty, so pjDataPos stays a
            // valid index; e.g. with three items whose first two have no photos, it ends at 2.
            while (pjDataPos < pjdata.size() - 1 && pjdata.get(pjDataPos).getData().get(0).getData().get(0).getPathList().isEmpty())
                pjDataPos++;
            List<String> pathList = pjdata.get(pjDataPos).getData().get(0).getData().get(0).getPathList();
            // Each photo gets its own AsyncTask; the handler counts the results to know when this
            // item is done.
            for (int j = 0; j < pathList.size(); j++)
                sendImg(pathList.get(j));


        }

    }

    int pjDataPos;//当前正在上传图片的询价单下标
    /**
     * Set when any image POST fails at the network level; it blocks the final success step in
     * parseJsonDataImg.
     */
    boolean imgUploadFailed;

    /**
     * Decodes the file at path into a thumbnail of about 300 by 300 and encodes it off the main
     * thread; the result reaches the handler as an IMAGE_STR message.
     */
    private void sendImg(String path) {

        int indexOf = path.lastIndexOf("/");

        File file = new File(path.substring(0, indexOf + 1), path.substring(indexOf));
        Bitmap bitmap = createImageThumbnail(path, 300, 300);//制作缩略图
        new ImageAsync().execute(bitmap);

    }



    /**
     * 根据图片路径生成缩略图
     *
     * @return Bitmap
     */
    private Bitmap createImageThumbnail(String filepath, int newWidth, int newheight) {
//         只读取原始图片的尺寸
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // The first pass reads only the image size, without allocating pixels.
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filepath, opts);

//         计算缩放比
        int oldHeight = opts.outHeight;
        int oldWidth = opts.outWidth;
        // Integer ratios of old to target size; the smaller one becomes the sample size so neither
        // side shrinks past the target more than needed. E.g. 1200 high by 900 wide against 300 by
        // 300 gives 4 and 3, so inSampleSize is 3.
        int rationHeight = oldHeight / newheight;
        int rationWidth = oldWidth / newWidth;
        if (rationHeight < rationWidth) {
            opts.inSampleSize = rationHeight;
        } else {
            opts.inSampleSize = rationWidth;
        }
        // RGB_565 stores two bytes per pixel and drops alpha.
        opts.inPreferredConfig = Bitmap.Config.RGB_565;
        // The second pass decodes the pixels with the chosen sample size.
        opts.inJustDecodeBounds = false;
        Bitmap bm = BitmapFactory.decodeFile(filepath, opts);
        return bm;

    }

    /**
     * Compresses one bitmap to JPEG bytes on a background thread, then on the main thread wraps
     * them with a time-based file name and posts them to the handler.
     */
    class ImageAsync extends AsyncTask<Bitmap, Integer, byte[]> {


        @Override
        protected byte[] doInBackground(Bitmap... params) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // Quality 100 keeps full JPEG quality; the size reduction comes only from the
            // thumbnail step.
            params[0].compress(Bitmap.CompressFormat.JPEG, 100, baos);
            byte[] bytes = baos.toByteArray();
            return bytes;

        }

        @Override
        protected void onPostExecute(byte[] bytes) {
            super.onPostExecute(bytes);
            ImageBean imageBean = new ImageBean();
            System.out.println("bytelength" + bytes.length);
            imageBean.setStr(bytes);
            // The name is the current time in milliseconds plus ".jpg".
            imageBean.setFileName(System.currentTimeMillis() + ".jpg");

            handler.obtainMessage(IMAGE_STR, imageBean).sendToTarget();
        }
    }

    /**
     * Count of images already handled for the item at pjDataPos; 0 means the next one fills
     * image1, any later one fills image2.
     */
    int imgNum;

    /**
     * Created on the main thread, so handleMessage runs there alongside the UI callbacks that read
     * pjDataPos, imgNum and pjdata.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case IMAGE_STR:
                    final ImageBean imageBean = (ImageBean) msg.obj;
                    String fileName = imageBean.getFileName();
                    // The JPEG bytes become Base64 text for the JSON body.
                    String base64String = Base64.encodeToString(imageBean.getStr(), Base64.DEFAULT);
                    // Images that arrive after the position has passed the last item are dropped.
                    if (pjDataPos < pjdata.size()) {//如果请求大小在集合大小的范围之中

                        // Only two slots exist: the first result goes to image1, every later one
                        // overwrites image2, and each is posted as soon as it is stored.
                        if (imgNum == 0) {
                            //设置每个询价单的第一张图片的base64和名字
                            pjdata.get(pjDataPos).getData().get(0).getData().get(0).setImage1(base64String);
                            pjdata.get(pjDataPos).getData().get(0).getData().get(0).setImage1Name(fileName);
                            sendIMGtoServer(pjdata.get(pjDataPos), 1);
                        } else {
                            pjdata.get(pjDataPos).getData().get(0).getData().get(0).setImage2(base64String);
                            pjdata.get(pjDataPos).getData().get(0).getData().get(0).setImage2Name(fileName);
                            sendIMGtoServer(pjdata.get(pjDataPos), 2);
                        }
                        // Once imgNum reaches the item's photo count, e.g. 2 of 2, the item is
                        // done: move to the next item with photos, reset the count and queue its
                        // photos.
                        imgNum++;
                        int size = pjdata.get(pjDataPos).getData().get(0).getData().get(0).getPathList().size();
                        if (imgNum == size && pjDataPos <= pjdata.size()) {//当该图片全部遍历完成，就send下以个不同的询价单里的所有图片
                            pjDataPos++;
                            imgNum = 0;
                            // Unlike the scan in sendXunjia this one may run past the end;
                            // pjDataPos equal to pjdata.size() marks that every item has been
                            // queued, which parseJsonDataImg checks.
                            while (pjDataPos < pjdata.size() && pjdata.get(pjDataPos).getData().get(0).getData().get(0).getPathList().isEmpty())
                                pjDataPos++;

                            if (pjDataPos < pjdata.size()) {
                                List<String> pathList = pjdata.get(pjDataPos).getData().get(0).getData().get(0).getPathList();
                                for (int j = 0; j < pathList.size(); j++) {

                                    sendImg(pathList.get(j));
                                }
                            }

                        }
                        if (pjDataPos == pjdata.size()) {
                            for (int i = 0; i < pjdata.size(); i++) {

                            }


                        }


                    }
                    break;
            }
        }
    };

    /**
     * Configures the picker for province-only selection, starting at the preset province with
     * cyclic scrolling and setShowGAT on, and writes the chosen province into the address field.
     */
    private void getAddr() {
        CityConfig cityConfig = new CityConfig.Builder().title("选择城市")
                .confirmText("确定")
                .confirTextColor("#46ABEE")
                .cancelText("取消")
                .setCityWheelType(CityConfig.WheelType.PRO)
                .showBackground(true)
                .visibleItemsCount(7)
                .province("浙江省")
                .provinceCyclic(true)
                .setLineHeigh(1)
                .setShowGAT(true)
                .build();
        mPicker.setConfig(cityConfig);
        mPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                // A null province leaves the field unchanged; city and district are not used.
                if (province != null)
                    etAddr.setText(province.toString());

            }

            @Override
            public void onCancel() {
                ToastUtils.showLongToast(XunjiaNewActivity.this, "已取消");
            }
        });

        mPicker.showCityPicker();
    }

    /**
     * Listener for location results; a successful fix overwrites the address field with the
     * province.
     */
    public AMapLocationListener mLocationListener;

    //声明AMapLocationClient类对象
    public AMapLocationClient mLocationClient = null;
    //声明AMapLocationClientOption对象
    public AMapLocationClientOption mLocationOption = null;

    private void getLocation() {
        mLocationListener = new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {

                // Error code 0 means a good fix; any other code is only logged and the field keeps
                // its text.
                if (aMapLocation != null) {

                    if (aMapLocation.getErrorCode() == 0) {
                        city = aMapLocation.getCity();
                        Province = aMapLocation.getProvince();
                        etAddr.setText(Province);
                        System.out.println("----city: " + city);

                    } else {

                        Log.e("AmapError", "location Error, ErrCode:"

                                + aMapLocation.getErrorCode() + ", errInfo:"

                                + aMapLocation.getErrorInfo());

                    }
                }
            }
        };
        //返回此定位请求的客户端。，注意，当前定位服务并未启动。必须通过调用startLocation()启动定位服务，才可以进行连续定位。
        mLocationClient = new AMapLocationClient(getApplicationContext());

        // 设置定位监听

        mLocationClient.setLocationListener(mLocationListener);

        mLocationOption = new AMapLocationClientOption();

        // The client is started here with default options, then started again below after the
        // high-accuracy, address, no-cache and single-fix options are set.
        if (null != mLocationClient) {

            mLocationClient.setLocationOption(mLocationOption);

            //stopLocation()方法用于停止定位，此方法成功调用后，将不再触发定位请求

            mLocationClient.stopLocation();

            mLocationClient.startLocation();

        }


        // 设置定位模式为Hight_Accuracy高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式

        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

        // 设置是否返回地址信息，true;false代表仅定位
        mLocationOption.setNeedAddress(true);

        // 关闭定位缓存

        mLocationOption.setLocationCacheEnable(false);

        // 只定位一次

        mLocationOption.setOnceLocation(true);

        // 设置定位参数

        mLocationClient.setLocationOption(mLocationOption);

        // 启动定位

        mLocationClient.startLocation();
    }

    /**
     * Posts one stored image of an item as a form field named data holding JSON with the Base64
     * data, file name, order id and the item's pcode as OE code; type 1 sends image1, any other
     * type sends image2. The Key header is built as in getOrderContent.
     */
    private void sendIMGtoServer(PurchaseFragBean.DataBeanXX bean, int type) {
        String pcode = bean.getData().get(0).getData().get(0).getPcode();
        String image;
        String imageName;
        if (type == 1) {
            image = bean.getData().get(0).getData().get(0).getImage1();
            imageName = bean.getData().get(0).getData().get(0).getImage1Name();

        } else {
            image = bean.getData().get(0).getData().get(0).getImage2();
            imageName = bean.getData().get(0).getData().get(0).getImage2Name();
        }

        String time = AppUtils.getTime();
        String md5Org = DataBase.getInt(GlobalContant.USER_TID) +
                time +
                "YOUR_API_SECRET";
        String key = StringUtil.makeMd5(md5Org) + DataBase.getInt(GlobalContant.USER_TID) + time;

        String URL = GlobalContant.INDEX1;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("function", "AskListNew_Img");
            jsonObject.put("imagedata", image);
            jsonObject.put("filename", imageName);
            jsonObject.put("orderid", order);
            jsonObject.put("oecode", pcode);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Unlike the list request, this is a POST to INDEX1 with the JSON in the form body.
        FormBody.Builder params = new FormBody.Builder();
        params.add("data", jsonObject.toString());
        FormBody build = params.build();
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();

        final Request request = new Request.Builder()
                .addHeader("Key", key)
                .url(URL)
                .post(build)
                .build();
        final Call call = okHttpClient.newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A network failure only sets the flag and shows a toast; later images in
                        // the chain are still sent, since the chain is driven by the handler, not
                        // by responses.
                        imgUploadFailed = true;
                        AppUtils.showToast("图片上传失败");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read on the network thread; parseJsonDataImg moves the result
                // handling to the UI thread.
                final String data = response.body().string();
                parseJsonDataImg(data);

            }
        });
    }

    /**
     * Handles one upload response: a nonzero errcode is toasted, and a success arriving after
     * every item has been queued, with no failure flagged, shows the success toast and closes the
     * screen.
     */
    private void parseJsonDataImg(String data) {
        BaseErrorBean baseErrorBean = GsonUtil.parseJson(data, BaseErrorBean.class);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (baseErrorBean.getErrcode() != 0) {
                    AppUtils.showToast(baseErrorBean.getErrmsg());
                } else if (!imgUploadFailed && pjDataPos == pjdata.size()) {//全部询价单的图片都已上传
                    AppUtils.showToast("发起询价成功");
                    finish();
                }
            }
        });
    }

    //列表中选好的图片，交给对应询价单上传
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getImgFromAdapter(XunjiaImgEventBean bean) {
        // Copies the photo paths picked for row pos into the matching pjdata entry; this works
        // because parts was built from pjdata in the same order.
        pjdata.get(bean.getPos()).getData().get(0).getData().get(0).setPathList(parts.get(bean.getPos()).getPathList());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregister so EventBus no longer delivers events to the destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

}
