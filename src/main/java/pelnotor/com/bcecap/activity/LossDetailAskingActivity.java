/*
 * Shows the full detail of one loss record, whose list id comes from the serialized bean in the
 * "extra" intent extra. onCreate shows a loading dialog and calls getData. Its GET callback stores
 * the parsed LossDetailBean, toggles the status panels by the status name text, and fills the car,
 * repair, part and price sections. The urge-price and forced-push buttons POST the same
 * lossListTid as JSON, and on status 1 they reload the screen through getData. lossListTid and
 * lossDetailBean are set during loading and read by later clicks, so the phone dialog does nothing
 * until the first load has succeeded.
 */
package pelnotor.com.bcecap.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.adapter.LossDetailPartInfoGvAdapter;
import pelnotor.com.bcecap.adapter.PictureAdapter;
import pelnotor.com.bcecap.bean.ChangeQualityResponseBean;
import pelnotor.com.bcecap.bean.LossDetailBean;
import pelnotor.com.bcecap.bean.QueryLossBean;
import pelnotor.com.bcecap.global.GlobalContant;
import pelnotor.com.bcecap.http.OkHttpUtils;
import pelnotor.com.bcecap.http.builder.GetBuilder;
import pelnotor.com.bcecap.http.callback.StringCallback;
import pelnotor.com.bcecap.listener.LossGvItemClickObserver;
import pelnotor.com.bcecap.utils.AppUtils;
import pelnotor.com.bcecap.utils.DataBase;
import pelnotor.com.bcecap.utils.GsonUtil;
import pelnotor.com.bcecap.utils.LogUtil;
import pelnotor.com.bcecap.view.HeaderBar;
import pelnotor.com.bcecap.widget.MyDialog;
import pelnotor.com.bcecap.widget.MyGridView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.model.FunctionConfig;
import com.luck.picture.lib.ui.PicturePreviewActivity;
import com.yalantis.ucrop.entity.LocalMedia;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements LossGvItemClickObserver so the part grid adapter can report clicks; the activity
 * passes itself as that observer in setPartinfoPic.
 */
public class LossDetailAskingActivity extends BaseActivity implements LossGvItemClickObserver {

    @BindView(R.id.car_info_vin)
    TextView carInfoVin;
    @BindView(R.id.car_info_lic)
    TextView carInfoLic;
    @BindView(R.id.car_info_type)
    TextView carInfoType;
    @BindView(R.id.workjobs_addpicture_gv)
    MyGridView workjobsAddpictureGv;
    @BindView(R.id.scroll)
    ScrollView scroll;
    @BindView(R.id.tv_status_qt_g_other)
    TextView tvStatusQtGOther;
    @BindView(R.id.tv_status_qt_other)
    TextView tvStatusQtOther;
    @BindView(R.id.fix_info_bzh)
    TextView fixInfoBzh;
    @BindView(R.id.fix_info_name)
    TextView fixInfoName;
    @BindView(R.id.fix_info_user_name)
    TextView fixInfoUserName;
    @BindView(R.id.fix_info_user_tel)
    TextView fixInfoUserTel;
    @BindView(R.id.tv_lay_up_car_info)
    TextView tvLayUpCarInfo;
    @BindView(R.id.lay_1)
    LinearLayout lay1;
    @BindView(R.id.lay_2)
    LinearLayout lay2;
    @BindView(R.id.lay3_partinfo_gv)
    MyGridView lay3PartinfoGv;
    @BindView(R.id.lay_3)
    LinearLayout lay3;
    @BindView(R.id.price_num)
    TextView priceNum;
    @BindView(R.id.price_money_all)
    TextView priceMoneyAll;
    @BindView(R.id.price_money_all_all)
    TextView priceMoneyAllAll;
    @BindView(R.id.lay_4)
    LinearLayout lay4;
    @BindView(R.id.hb_fh)
    HeaderBar hbFh;
    @BindView(R.id.tv_detail_status)
    TextView tvDetailStatus;
    @BindView(R.id.lay_bottom)
    LinearLayout layBottom;
    @BindView(R.id.tv_status_cbj)
    TextView tvStatusCbj;
    @BindView(R.id.tv_status_ycb)
    TextView tvStatusYcb;
    /**
     * The list item handed over by the previous screen; only its vehicle name (for the title) and
     * its loss list id are read here.
     */
    private QueryLossBean.DataBean queryLossBean;
    @BindView(R.id.tv_lay_up_car_fix_info)
    TextView tvLayUpCarFixInfo;
    @BindView(R.id.tv_lay_up_car_part_info)
    TextView tvLayUpCarPartInfo;
    @BindView(R.id.tv_lay_up_car_price_info)
    TextView tvLayUpCarPriceInfo;
    @BindView(R.id.lay_car_info_change)
    RelativeLayout layCarInfoChange;
    @BindView(R.id.lay_car_info_change_reson)
    LinearLayout layCarInfoChangeReson;
    private PictureAdapter pictureAdapter;
    /**
     * Stays null until the first GET response is parsed. Each later click handler reads it, and
     * callTel checks it for null before building its dialog.
     */
    private LossDetailBean lossDetailBean;
    private LossDetailPartInfoGvAdapter lossDetailPartInfoGvAdapter;
    private MyDialog mMyDialog;
    /**
     * String form of the loss list id. It is the only request parameter for the detail GET and for
     * both POST actions.
     */
    private String lossListTid;
    /**
     * A default preview configuration, passed unchanged to the picture preview screen as
     * "function_config".
     */
    private FunctionConfig config = new FunctionConfig();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loss_detail_asking);
        ButterKnife.bind(this);
        // The inherited title view is hidden because the HeaderBar hbFh shows the vehicle name as
        // the screen title instead.
        rlTitle.setVisibility(View.GONE);
        mMyDialog = new MyDialog(this);
        queryLossBean = (QueryLossBean.DataBean) getIntent().getSerializableExtra("extra");
        // The loading dialog is shown before the null check, so both branches below dismiss it:
        // the branch that loads data dismisses it in the callback, and the else branch dismisses
        // it at once.
        mMyDialog.dialogShow();
        if (queryLossBean != null) {
            hbFh.setTitle(queryLossBean.getVehicleName());
            // Concatenating with "" turns the id into its text form, e.g. 1024 becomes "1024", and
            // that text is stored for the later requests.
            lossListTid = queryLossBean.getLossListTid() + "";
            getData(lossListTid);
        } else {
            mMyDialog.dialogDismiss();
            AppUtils.showToast("数据错误");
        }
    }

    /**
     * Loads the detail with an authenticated GET to QUERYLOSSNOOFFER. The saved token is sent as
     * "Bearer <token>", and lossListTid is sent as the single query parameter. Both the error and
     * response callbacks dismiss the loading dialog. This method is also called again after a
     * successful urge or push, so that the screen is refreshed.
     */
    private void getData(String lossListTid) {
        String token = DataBase.getString("token");
        LogUtil.e("-------------token-", token);
        //okhttpget
        Map<String, String> paramsget = new LinkedHashMap<String, String>();
        paramsget.put("lossListTid", lossListTid);
        GetBuilder builder = OkHttpUtils.get().addHeader("Authorization", "Bearer " + token).url(GlobalContant.QUERYLOSSNOOFFER).params(paramsget);
        builder.build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mMyDialog.dialogDismiss();
                        LogUtil.e("--------------get失败", "-------异常" + e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {

                        LogUtil.e("---------------get成功", response + "");
                        mMyDialog.dialogDismiss();
                        // The parsed result is kept in the field so that the phone dialog and the
                        // picture preview can read it later.
                        lossDetailBean = (LossDetailBean) GsonUtil.parseJson(response, LossDetailBean.class);

                        // Status 1 means the data can be shown, and status 2 shows the server's
                        // own message. Anything else, including a null parse result, shows the
                        // fixed "order is being quoted, please wait" toast and leaves the views
                        // unfilled.
                        if (lossDetailBean != null && lossDetailBean.getStatus() == 1) {
                            tvDetailStatus.setText(lossDetailBean.getData().getLossStatusName());
                            // The panels are chosen by substring matching on the status name. A
                            // name containing "询价中" shows the change panel and hides the reason
                            // panel. A name containing "已关闭" shows only the reason panel and
                            // leaves the change panel as it was. Any other name changes neither
                            // panel.
                            if (lossDetailBean.getData().getLossStatusName().contains("询价中")) {
                                layCarInfoChange.setVisibility(View.VISIBLE);
                                layCarInfoChangeReson.setVisibility(View.GONE);
                            } else if (lossDetailBean.getData().getLossStatusName().contains("已关闭")) {
                                layCarInfoChangeReson.setVisibility(View.VISIBLE);
                            }
                            // The four setters read nested objects such as car, base and company
                            // without null checks, so a status-1 response needs all of them to be
                            // present.
                            setCarinfoPic(lossDetailBean);
                            setFixinfoPic(lossDetailBean);
                            setPartinfoPic(lossDetailBean);
                            setPriceifoPic(lossDetailBean);
                        } else if (lossDetailBean != null && lossDetailBean.getStatus() == 2) {
                            AppUtils.showToast(lossDetailBean.getMessage());
                        } else {
                            AppUtils.showToast("请稍后，该单正在报价中");
                        }

                    }
                });
    }

    private void setPriceifoPic(LossDetailBean lossDetailBean) {
        // Formats the part count as a Chinese counter phrase; for example, a count of 3 becomes
        // "共3个".
        priceNum.setText("共" + lossDetailBean.getData().getPartCount() + "个");
        // Two money lines are shown, the income amount and the total amount, each with a "￥"
        // prefix.
        priceMoneyAll.setText("￥" + lossDetailBean.getData().getIncomeAmount());
        priceMoneyAllAll.setText("￥" + lossDetailBean.getData().getAmount());
    }

    private void setPartinfoPic(LossDetailBean lossDetailBean) {
        // The adapter receives the whole bean and this activity as its click observer, so that
        // itemLossPartNameClick can be called back.
        lossDetailPartInfoGvAdapter = new LossDetailPartInfoGvAdapter(this, lossDetailBean, this);
        lay3PartinfoGv.setAdapter(lossDetailPartInfoGvAdapter);
    }

    private void setFixinfoPic(LossDetailBean lossDetailBean) {
        fixInfoBzh.setText(lossDetailBean.getData().getBase().getReportNum());
        fixInfoName.setText(lossDetailBean.getData().getCompany().getCompanyName());
        fixInfoUserName.setText(lossDetailBean.getData().getCompany().getTrueName());
        fixInfoUserTel.setText(lossDetailBean.getData().getCompany().getPhone());
    }

    private void setCarinfoPic(final LossDetailBean lossDetailBean) {
        carInfoVin.setText(lossDetailBean.getData().getCar().getVin());
        carInfoLic.setText(lossDetailBean.getData().getCar().getCarLicense());
        carInfoType.setText(lossDetailBean.getData().getCar().getVehicleName());
        workjobsAddpictureGv.setVisibility(View.VISIBLE);
        // Resumes Glide loading before the picture grid is attached. This is paired with the
        // pauseRequests call in onDestroy.
        Glide.with(getApplicationContext()).resumeRequests();
        pictureAdapter = new PictureAdapter(this, lossDetailBean);
        workjobsAddpictureGv.setAdapter(pictureAdapter);
        workjobsAddpictureGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, final int pos, long id) {
                // The preview list is rebuilt on every tap from the image URLs, in the same order
                // as getImages(). The tapped grid position is then used as the starting index of
                // the preview.
                List<LocalMedia> localMediaList = new ArrayList<LocalMedia>();
                localMediaList.clear();
                for (int i = 0; i < lossDetailBean.getData().getImages().size(); i++) {
                    LocalMedia localMedia1 = new LocalMedia();
                    localMedia1.setPath(lossDetailBean.getData().getImages().get(i).getImageUrl());
                    localMediaList.add(localMedia1);
                }

                // 预览图片
                Intent intent = new Intent();
                // The same list is passed as both the preview list and the selected list, so every
                // image counts as selected in the preview screen.
                intent.putExtra("previewList", (Serializable) localMediaList);
                intent.putExtra("previewSelectList", (Serializable) localMediaList);
                intent.putExtra("position", pos);
                //  是否显示底部目录
                intent.putExtra("bottom_preview", true);
                intent.putExtra("function_config", config);
//                 hide_bottom 是否显示底部选中框
                intent.putExtra("hide_bottom", true);
//                save_image 是否显示保存图片到本地
                intent.putExtra("save_image", true);
                intent.setClass(LossDetailAskingActivity.this, PicturePreviewActivity.class);
                startActivity(intent);

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pauses Glide requests at the application-context level, which undoes the resumeRequests
        // call made when the car pictures were set.
        Glide.with(getApplicationContext()).pauseRequests();
    }

    /**
     * Routes the bound clicks. The phone field opens the dial dialog, the blue push button and the
     * urge button send POSTs, back closes the screen, and the grey push and already-urged buttons
     * only write a log line.
     */
    @OnClick({R.id.fix_info_user_tel, R.id.tv_status_qt_other, R.id.tv_status_cbj, R.id.tv_status_qt_g_other, R.id.tv_status_ycb, R.id.tv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fix_info_user_tel:
                callTel();
                break;
            case R.id.tv_status_cbj:
                LogUtil.e("-------------报价中--催报价-", "-----------");
                setCbData();
                break;
            case R.id.tv_status_qt_other:
                LogUtil.e("-------------已关闭--申请强推 蓝-", "-----------");
                setQtData();
                break;
            case R.id.tv_status_qt_g_other:
                LogUtil.e("-------------已关闭--申请强推 灰-", "-----------");
                break;
            case R.id.tv_status_ycb:
                LogUtil.e("-------------报价中--已催报-", "-----------");
                break;
            case R.id.tv_back:
                finish();
                break;

        }
    }

    /**
     * Asks the server for a forced push. It POSTs {"lossListTid": "<id>"} to FORCEDPUSH with the
     * bearer token. Status 1 shows the server message and reloads the detail through getData.
     * Status 2 shows the message, and any other status shows the fixed toast; both of these
     * dismiss the dialog. A network failure is only logged.
     */
    private void setQtData() {
        JSONObject sendUpdateLossPartJO = new JSONObject();
        try {
            // JSONObject.put declares JSONException, so a catch is needed even though the key here
            // is a fixed string.
            sendUpdateLossPartJO.put("lossListTid", lossListTid);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        LogUtil.e("-------------------sendJs=", sendUpdateLossPartJO.toString() + "");

        String tempStrJson = sendUpdateLossPartJO.toString();
        String token = DataBase.getString("token");
        // A new OkHttpClient is created for each press, separate from the one OkHttpUtils uses for
        // the GET.
        OkHttpClient client = new OkHttpClient();
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        // This is RequestBody's static create, reached through FormBody. The body is the raw JSON
        // string with a JSON media type, not form-encoded fields.
        RequestBody requestBody = FormBody.create(JSON, tempStrJson);
        final Request request = new Request.Builder()
                .url(GlobalContant.FORCEDPUSH)
                .addHeader("Authorization", "Bearer " + token)
                .post(requestBody)
                .build();
        Call call = client.newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.e("-------------post------", "------失败" + e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // An OkHttp response body can be read only once, so the string is stored and then
                // parsed from that copy.
                String tempResponse = response.body().string();
                ChangeQualityResponseBean changeQualityResponseBean = (ChangeQualityResponseBean) GsonUtil.parseJson(tempResponse, ChangeQualityResponseBean.class);
                if (changeQualityResponseBean.getStatus() == 1) {
                    AppUtils.showToast(changeQualityResponseBean.getMessage());
                    getData(lossListTid);
                } else if (changeQualityResponseBean.getStatus() == 2) {
                    AppUtils.showToast(changeQualityResponseBean.getMessage());
                    mMyDialog.dialogDismiss();
                } else {
                    AppUtils.showToast("请稍后，该单正在报价中");
                    mMyDialog.dialogDismiss();
                }
            }
        });
    }

    /**
     * Does the same as setQtData, including the same JSON body and the same handling of status 1,
     * 2 and other values, but sends it to URGEPRICE to ask for a price quote.
     */
    private void setCbData() {
        JSONObject sendUpdateLossPartJO = new JSONObject();
        try {
            sendUpdateLossPartJO.put("lossListTid", lossListTid);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        LogUtil.e("-------------------sendJs=", sendUpdateLossPartJO.toString() + "");

        String tempStrJson = sendUpdateLossPartJO.toString();
        String token = DataBase.getString("token");
        OkHttpClient client = new OkHttpClient();
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = FormBody.create(JSON, tempStrJson);
        final Request request = new Request.Builder()
                .url(GlobalContant.URGEPRICE)
                .addHeader("Authorization", "Bearer " + token)
                .post(requestBody)
                .build();
        Call call = client.newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.e("-------------post------", "------失败" + e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String tempResponse = response.body().string();
                ChangeQualityResponseBean changeQualityResponseBean = (ChangeQualityResponseBean) GsonUtil.parseJson(tempResponse, ChangeQualityResponseBean.class);

                if (changeQualityResponseBean.getStatus() == 1) {
                    AppUtils.showToast(changeQualityResponseBean.getMessage());
                    getData(lossListTid);
                } else if (changeQualityResponseBean.getStatus() == 2) {
                    AppUtils.showToast(changeQualityResponseBean.getMessage());
                    mMyDialog.dialogDismiss();
                } else {
                    AppUtils.showToast("请稍后，该单正在报价中");
                    mMyDialog.dialogDismiss();
                }
            }
        });
    }

    /**
     * Returns without doing anything until a detail has been loaded. Otherwise it shows a confirm
     * dialog whose message is the repair user name from the base data. The confirm button opens
     * the dialer with the company phone number filled in; ACTION_DIAL does not place the call
     * itself.
     */
    private void callTel() {
        if (lossDetailBean == null || lossDetailBean.getData() == null) {
            return;
        }
        AlertDialog.Builder normaldialog = new AlertDialog.Builder(this);
        normaldialog.setTitle("温馨提示");
        normaldialog.setMessage(lossDetailBean.getData().getBase().getRepairUserName());
        normaldialog.setPositiveButton("拨打",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //系统拨打电话
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        // Builds a "tel:" URI from the company phone, the same number shown in
                        // fixInfoUserTel.
                        Uri data = Uri.parse("tel:" + lossDetailBean.getData().getCompany().getPhone());
                        intent.setData(data);
                        startActivity(intent);
                        dialog.dismiss();
                    }
                });
        normaldialog.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        normaldialog.show();
    }

    /**
     * The part grid adapter calls this when a part name is clicked; this screen takes no action on
     * that click.
     */
    @Override
    public void itemLossPartNameClick(View view, int pos) {

    }
}
