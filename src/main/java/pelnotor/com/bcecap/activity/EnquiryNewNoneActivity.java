/*
 * Shows the details of one enquiry, fetched by the order id passed in the Intent. getContent posts
 * a signed JSON request through OkHttp, and the response is parsed with Gson on the callback
 * thread. The result is handed to the main-thread handler, which fills the text fields and the
 * image grid. Tapping an image opens a full-screen preview of all image URLs. The add button
 * forwards the loaded vehicle fields to FindHelpActivity and does nothing until a detail has been
 * loaded.
 */
package pelnotor.com.bcecap.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.adapter.EnquiryImgAdapter;
import pelnotor.com.bcecap.bean.BaseErrorBean;
import pelnotor.com.bcecap.bean.EnquiryDetailBean;
import pelnotor.com.bcecap.global.GlobalContant;
import pelnotor.com.bcecap.listener.OnListItemClickListener;
import pelnotor.com.bcecap.utils.AppUtils;
import pelnotor.com.bcecap.utils.DataBase;
import pelnotor.com.bcecap.utils.GsonUtil;
import pelnotor.com.bcecap.widget.MyDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.luck.picture.lib.model.FunctionConfig;
import com.luck.picture.lib.ui.PicturePreviewActivity;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.yalantis.ucrop.entity.LocalMedia;

import java.io.IOException;
import java.io.Serializable;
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

import org.json.JSONException;
import org.json.JSONObject;

public class EnquiryNewNoneActivity extends BaseActivity {
    /**
     * Message codes for the handler: CONTENT carries a parsed EnquiryDetailBean, ERROR carries a
     * JSON string in the BaseErrorBean shape.
     */
    private static final int CONTENT = 1;
    private static final int ERROR = 3;
    @BindView(R.id.title_back)
    LinearLayout title_back;
    @BindView(R.id.hb_cx)
    TextView tvCartype;
    @BindView(R.id.hb_vin)
    TextView tvVin;
    @BindView(R.id.hb_msg)
    TextView tvPartMsg;
    @BindView(R.id.hb_detail_rv)
    RecyclerView img_rv;
    @BindView(R.id.xunjia_new_addr)
    TextView tvAddr;
    @BindView(R.id.fp_tv)
    TextView tvFp;
    @BindView(R.id.enquiry_new_none_img_bg)
    LinearLayout img_bg;
    @BindView(R.id.enquiry_add_new_part)
    TextView tvSure;

    MyDialog myDialog;
    int orderid;
    /**
     * Stays null until a successful response with a non-null result, which is why onClicked checks
     * it before reading vehicle fields.
     */
    EnquiryDetailBean.ResultBean result;
    /**
     * imgList backs the grid adapter and localMediaList holds the same URLs in the same order for
     * the preview screen, so an adapter position indexes both.
     */
    List<EnquiryDetailBean.ResultBean.PartsMatterImagesListBean> imgList;
    EnquiryImgAdapter imgAdapter;
    List<LocalMedia> localMediaList;
    FunctionConfig config = new FunctionConfig();

    /**
     * Built in a field initializer on the main thread, so it is tied to the main looper; the
     * OkHttp callbacks post here so that views are only touched on the main thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case CONTENT:
                    EnquiryDetailBean detailBean = (EnquiryDetailBean) msg.obj;
                    // Any status other than "success" shows the server message instead of filling
                    // the views.
                    if (detailBean.getStatus().equals("success")) {
                        result = detailBean.getResult();
                        if (result != null) {
                            String vehicleName = result.getVehicleName();
                            tvCartype.setText(vehicleName);
                            String vin = result.getVin();
                            tvVin.setText(vin);
                            String partsMessage = result.getPartsMessage();
                            tvPartMsg.setText(partsMessage);
                            List<EnquiryDetailBean.ResultBean.PartsMatterImagesListBean> partsMatterImagesList = result.getPartsMatterImagesList();
                            if (partsMatterImagesList == null || partsMatterImagesList.size() == 0) {
                                img_bg.setVisibility(View.GONE);
                            } else {
                                // Clearing before addAll keeps a repeated load from stacking
                                // images; loading 3 images twice would otherwise leave 6 in each
                                // list.
                                if (imgList.size() != 0) {
                                    imgList.clear();
                                }
                                if (localMediaList.size() != 0) {
                                    localMediaList.clear();
                                }
                                imgList.addAll(partsMatterImagesList);
                                // mirror the image urls for the picture preview screen
                                for (int i=0;i<partsMatterImagesList.size();i++) {
                                    LocalMedia media = new LocalMedia();
                                    media.setPath(partsMatterImagesList.get(i).getImageUrl());
                                    localMediaList.add(media);
                                }
                                img_bg.setVisibility(View.VISIBLE);
                            }
                            // Runs in both branches, so the grid refreshes whether the image
                            // section was shown or hidden.
                            imgAdapter.notifyDataSetChanged();
                            String city = result.getCity();
                            String province = result.getProvince();
                            // Province and city are joined with no separator.
                            tvAddr.setText(province + city);
                            boolean isNeedInvoice = result.isIsNeedInvoice();
                            // Picks one of two fixed labels from the invoice flag.
                            tvFp.setText(isNeedInvoice ? "是" : "否");
                        } else {
                            AppUtils.showToast(detailBean.getMessage());
                        }
                    } else {
                        AppUtils.showToast(detailBean.getMessage());
                    }
                    // Reached on every CONTENT path, so the loading dialog closes whether or not
                    // the data was usable.
                    myDialog.dialogDismiss();
                    break;
                case ERROR:
                    // The text is either a raw server body whose status was missing or the locally
                    // built failure JSON; both are read as BaseErrorBean.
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
        setContentView(R.layout.activity_enquiry_new_none);
        ButterKnife.bind(this);
        setTtileHide();
        // initData must run first because it creates the lists the adapter wraps. Its request is
        // asynchronous and its reply is queued on the main looper, so the handler only runs after
        // onCreate returns and imgAdapter exists.
        initData();
        initView();
    }

    private void initView() {
        imgAdapter = new EnquiryImgAdapter(this, imgList);
        // Three images per row.
        img_rv.setLayoutManager(new GridLayoutManager(this, 3));
        img_rv.setHasFixedSize(true);
        img_rv.setNestedScrollingEnabled(false);
        img_rv.setAdapter(imgAdapter);
        imgAdapter.notifyDataSetChanged();
        imgAdapter.setOnListItemClickListener(new OnListItemClickListener() {
            @Override
            public void onItemClickListener(int position, View v) {
                Intent intent = new Intent();
                // The same list serves as the preview list and the selection, and position picks
                // the starting image because the list is aligned with the grid.
                intent.putExtra("previewList", (Serializable) localMediaList);
                intent.putExtra("previewSelectList", (Serializable) localMediaList);
                intent.putExtra("position", position);
                intent.putExtra("bottom_preview", true);
                intent.putExtra("function_config", config);
                intent.putExtra("hide_bottom", true);
                intent.putExtra("save_image", true);
                intent.setClass(EnquiryNewNoneActivity.this, PicturePreviewActivity.class);
                startActivity(intent);
            }
        });
    }

    private void initData() {
        myDialog = new MyDialog(this);
        imgList = new ArrayList<>();
        localMediaList = new ArrayList<>();
        // Defaults to 0 when the extra is missing; the request is still sent with that id.
        orderid = getIntent().getIntExtra("orderid", 0);
        getContent();
    }

    @OnClick({R.id.title_back, R.id.enquiry_add_new_part})
    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.enquiry_add_new_part:
                if (result == null) {
                    break;
                }
                Intent intent = new Intent(this, FindHelpActivity.class);
                intent.putExtra("carInfo", result.getVehicleName());
                intent.putExtra("brand", result.getBrandName());
                // An empty tid is passed along with the vehicle fields.
                intent.putExtra("tid", "");
                intent.putExtra("VIN", result.getVin());
                intent.putExtra("engineDesc", result.getDisplacement());
                intent.putExtra("groupName", result.getGroupName());
                intent.putExtra("engineStyle", result.getEngineStyle());
                intent.putExtra("gearboxName", result.getGearBox());
                intent.putExtra("yearPattern", result.getRecordDate());
                startActivity(intent);
                break;
        }
    }

    private void getContent() {
        // Shown here and dismissed only by the handler, once a CONTENT or ERROR message arrives.
        myDialog.dialogShow();
        String URL = GlobalContant.NEW_ENQUIRY_DETAIL;
        String time = AppUtils.getTime();
        // The Key header is the MD5 of user tid + timestamp + a constant suffix, followed by the
        // tid and timestamp in plain text. For example, tid 42 and time T give md5("42" + T +
        // suffix) + "42" + T.
        String combine_key = DataBase.getInt(GlobalContant.USER_TID) + time + "YOUR_PRIVATE_KEY";
        String md5key = StringUtil.makeMd5(combine_key);
        String key = md5key + DataBase.getInt(GlobalContant.USER_TID) + time;
        MediaType mediaType = MediaType.parse("application/json");
        JSONObject jsonObject = new JSONObject();
        try {
            // The body is a single field, {"helpMeSearchTid": orderid}.
            jsonObject.put("helpMeSearchTid", orderid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("ccccc", jsonObject.toString());
        RequestBody requestBody = RequestBody.create(mediaType, jsonObject.toString());
        // A new client is built for each call, with a 10 s connect and a 20 s read timeout.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS).build();
        Request request = new Request.Builder().addHeader("Key", key).url(URL).post(requestBody).build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure is turned into an error JSON so it goes through the same ERROR
                // path as a server error.
                handler.obtainMessage(ERROR, "{\"errcode\":1,\"errmsg\":\"网络连接失败\"}").sendToTarget();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String data = response.body().string();
                    Gson gson = new Gson();
                    EnquiryDetailBean bean = gson.fromJson(data, EnquiryDetailBean.class);
                    // A null status means the body did not match the detail schema, so the raw
                    // text is passed on to be read as an error object.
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
}
