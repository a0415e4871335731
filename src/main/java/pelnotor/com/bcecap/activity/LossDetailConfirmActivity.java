/*
 * Shows a confirmed loss sheet read-only and offers two actions: change quality and push to a
 * repair shop. onCreate reads the list item from the "extra" intent field, then getData fetches
 * the detail with a bearer token. A status-1 response goes to setContent, which fills the car,
 * repair-shop, parts and price sections and uses the server's button list to decide which bottom
 * actions appear. showTab keeps at most one of the four sections open. pushToXlc posts the sheet
 * id and calls getData again on success, so the page redraws from fresh data.
 */
package pelnotor.com.bcecap.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.adapter.LossDetailListItemAdapter;
import pelnotor.com.bcecap.adapter.LossDetailPartInfoGvAdapter;
import pelnotor.com.bcecap.adapter.LossDetailPlanItemAdapter;
import pelnotor.com.bcecap.adapter.PictureAdapter;
import pelnotor.com.bcecap.bean.ChangeQualityResponseBean;
import pelnotor.com.bcecap.bean.LossDetailBean;
import pelnotor.com.bcecap.bean.QueryLossBean;
import pelnotor.com.bcecap.global.GlobalContant;
import pelnotor.com.bcecap.http.OkHttpUtils;
import pelnotor.com.bcecap.http.callback.StringCallback;
import pelnotor.com.bcecap.listener.LossDetailListItemClickObserver;
import pelnotor.com.bcecap.listener.LossGvItemClickObserver;
import pelnotor.com.bcecap.utils.AppUtils;
import pelnotor.com.bcecap.utils.CusScrollview;
import pelnotor.com.bcecap.utils.DataBase;
import pelnotor.com.bcecap.utils.GsonUtil;
import pelnotor.com.bcecap.view.HeaderBar;
import pelnotor.com.bcecap.widget.MyDialog;
import pelnotor.com.bcecap.widget.MyGridView;
import pelnotor.com.bcecap.widget.MyListview;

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
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 已确认的定损单详情：车辆、修理厂、配件、方案与金额，只读；可推送修理厂或更换品质
 */
public class LossDetailConfirmActivity extends BaseActivity implements LossDetailListItemClickObserver, LossGvItemClickObserver {

    @BindView(R.id.hb_fh)
    HeaderBar hbFh;
    @BindView(R.id.lv)
    MyListview lv;
    @BindView(R.id.lv_plan)
    MyListview lvPlan;
    @BindView(R.id.tv_all_count)
    TextView tvAllCount;
    @BindView(R.id.tv_all_price)
    TextView tvAllPrice;
    @BindView(R.id.tv_bottom_change_qua)
    TextView tvBottomChangeQua;
    @BindView(R.id.tv_bottom_xlc)
    TextView tvBottomXlc;
    @BindView(R.id.lay_bottom)
    LinearLayout layBottom;
    @BindView(R.id.scroll)
    CusScrollview scroll;
    @BindView(R.id.v_v)
    LinearLayout vV;
    @BindView(R.id.tv_lay_up_car_info)
    TextView tvLayUpCarInfo;
    @BindView(R.id.tv_lay_up_car_fix_info)
    TextView tvLayUpCarFixInfo;
    @BindView(R.id.tv_lay_up_car_part_info)
    TextView tvLayUpCarPartInfo;
    @BindView(R.id.tv_lay_up_car_price_info)
    TextView tvLayUpCarPriceInfo;
    @BindView(R.id.car_info_type)
    TextView carInfoType;
    @BindView(R.id.car_info_vin)
    TextView carInfoVin;
    @BindView(R.id.car_info_lic)
    TextView carInfoLic;
    @BindView(R.id.workjobs_addpicture_gv)
    MyGridView workjobsAddpictureGv;
    @BindView(R.id.lay_1)
    LinearLayout lay1;
    @BindView(R.id.fix_info_bzh)
    TextView fixInfoBzh;
    @BindView(R.id.fix_info_name)
    TextView fixInfoName;
    @BindView(R.id.fix_info_user_name)
    TextView fixInfoUserName;
    @BindView(R.id.fix_info_user_tel)
    TextView fixInfoUserTel;
    @BindView(R.id.lay_2)
    LinearLayout lay2;
    @BindView(R.id.lay3_partinfo_gv)
    MyGridView lay3PartinfoGv;
    @BindView(R.id.lay_3)
    LinearLayout lay3;
    @BindView(R.id.lay_4)
    LinearLayout lay4;
    @BindView(R.id.price_num)
    TextView priceNum;
    @BindView(R.id.price_money_all)
    TextView priceMoneyAll;
    @BindView(R.id.price_money_all_all)
    TextView priceMoneyAllAll;
    @BindView(R.id.judge_detail_rv_pj)
    RecyclerView mJudgeDetailRvPj;
    @BindView(R.id.tv_yanjianinfo)
    TextView tvYanjianinfo;
    @BindView(R.id.xunjia_iv_shuoming)
    ImageView xunjiaIvShuoming;
    @BindView(R.id.xunjia_ll_shuoming)
    LinearLayout xunjiaLlShuoming;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.tv_all_price_wood)
    TextView tvAllPriceWood;
    @BindView(R.id.tv_copy_lr)
    TextView tvCopyLr;
    @BindView(R.id.tv_copy_dsje)
    TextView tvCopyDsje;

    /**
     * Row from the previous list screen. Its tid keys every request here, and it is forwarded
     * unchanged to LossDetailActivity.
     */
    private QueryLossBean.DataBean queryLossBean;
    /**
     * Null until the first response parses. It is overwritten on every parsed response, even when
     * the status is not 1.
     */
    private LossDetailBean lossDetailBean;
    private MyDialog mMyDialog;
    /**
     * Sheet tid turned into a string by concatenating it with "". It is sent both as a query
     * parameter and as a JSON field.
     */
    private String lossListTid;
    /**
     * Default configuration handed to the picture preview screen on every image tap.
     */
    private FunctionConfig config = new FunctionConfig();
    /**
     * Index of the open section, or -1 when all four are collapsed.
     */
    private int curLayTab = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loss_detail_confirm);
        ButterKnife.bind(this);
        // The base title bar is hidden because this layout's HeaderBar carries the vehicle name as
        // its title.
        rlTitle.setVisibility(View.GONE);
        queryLossBean = (QueryLossBean.DataBean) getIntent().getSerializableExtra("extra");
        mMyDialog = new MyDialog(this);
        // The bottom bar stays hidden until setContent finds at least one visible button.
        mJudgeDetailRvPj.setVisibility(View.GONE);
        layBottom.setVisibility(View.GONE);
        // curLayTab already equals -1, so the toggle in showTab keeps it at -1 and all four
        // sections start collapsed.
        showTab(-1);
        if (queryLossBean != null) {
            hbFh.setTitle(queryLossBean.getVehicleName());
            lossListTid = "" + queryLossBean.getLossListTid();
            // The loading dialog is dismissed in both request callbacks.
            mMyDialog.dialogShow();
            getData();
        } else {
            // Without the extra, no request is sent and the sections stay empty.
            AppUtils.showToast("数据错误");
        }
        xunjiaLlShuoming.setVisibility(View.VISIBLE);
        // The instruction image is loaded from the server base URL whether or not the sheet data
        // arrived.
        Glide.with(this).load(GlobalContant.BASE_URL + "/shareimg/BackGround/eCapPartMessage.png").into(xunjiaIvShuoming);
    }

    /**
     * Sends a GET to QUERYLOSSDETAIL with lossListTid. A parsed status 1 fills the page; any other
     * status toasts the server message or a fallback text; a response that fails to parse shows
     * nothing.
     */
    private void getData() {
        Map<String, String> paramsget = new LinkedHashMap<>();
        paramsget.put("lossListTid", lossListTid);
        OkHttpUtils.get()
                .addHeader("Authorization", "Bearer " + DataBase.getString("token"))
                .url(GlobalContant.QUERYLOSSDETAIL)
                .params(paramsget)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mMyDialog.dialogDismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        mMyDialog.dialogDismiss();
                        lossDetailBean = GsonUtil.parseJson(response, LossDetailBean.class);
                        if (lossDetailBean != null && lossDetailBean.getStatus() == 1) {
                            setContent();
                        } else if (lossDetailBean != null) {
                            AppUtils.showToast(lossDetailBean.getMessage() == null ? "服务器异常" : lossDetailBean.getMessage());
                        }
                    }
                });
    }

    /**
     * Reads data.getCar(), getBase() and getCompany() without null checks, so a status-1 response
     * has to carry all three objects.
     */
    private void setContent() {
        LossDetailBean.DataBean data = lossDetailBean.getData();
        tvOrderStatus.setText(data.getLossStatusName());
        // This activity is passed as the item observer, and its observer methods are empty, so
        // taps inside the list do nothing here.
        lv.setAdapter(new LossDetailListItemAdapter(this, lossDetailBean, this, "1"));
        lvPlan.setAdapter(new LossDetailPlanItemAdapter(this, lossDetailBean));
        // Example: partCount 3 shows "共(3)件", and amount 1200 shows "￥1200" both here and in the
        // price section.
        tvAllCount.setText("共(" + data.getPartCount() + ")件");
        tvAllPrice.setText("￥" + data.getAmount());
        tvAllPriceWood.setText("(含木架费￥" + data.getWoodenAmount() + ")");
        tvCopyLr.setText("利润：￥" + data.getIncomeAmount());
        tvCopyDsje.setText("定损金额：￥" + data.getAmount());
        carInfoVin.setText(data.getCar().getVin());
        carInfoLic.setText(data.getCar().getCarLicense());
        carInfoType.setText(data.getCar().getVehicleName());
        workjobsAddpictureGv.setAdapter(new PictureAdapter(this, lossDetailBean));
        // A tap builds a LocalMedia list from every image URL of the current detail. The same list
        // is passed as both the preview list and the selected list, opened at the tapped position.
        workjobsAddpictureGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
                // The list is rebuilt on each tap from lossDetailBean, so it follows the latest
                // reload.
                List<LocalMedia> list = new ArrayList<>();
                for (int i = 0; i < lossDetailBean.getData().getImages().size(); i++) {
                    LocalMedia media = new LocalMedia();
                    media.setPath(lossDetailBean.getData().getImages().get(i).getImageUrl());
                    list.add(media);
                }
                Intent intent = new Intent();
                intent.putExtra("previewList", (Serializable) list);
                intent.putExtra("previewSelectList", (Serializable) list);
                intent.putExtra("position", pos);
                intent.putExtra("bottom_preview", true);
                intent.putExtra("function_config", config);
                intent.putExtra("hide_bottom", true);
                intent.putExtra("save_image", true);
                intent.setClass(LossDetailConfirmActivity.this, PicturePreviewActivity.class);
                startActivity(intent);
            }
        });
        fixInfoBzh.setText(data.getBase().getReportNum());
        fixInfoName.setText(data.getCompany().getCompanyName());
        fixInfoUserName.setText(data.getCompany().getTrueName());
        fixInfoUserTel.setText(data.getCompany().getPhone());
        lay3PartinfoGv.setAdapter(new LossDetailPartInfoGvAdapter(this, lossDetailBean, this));
        priceNum.setText("共" + data.getPartCount() + "个");
        priceMoneyAll.setText("￥" + data.getIncomeAmount());
        priceMoneyAllAll.setText("￥" + data.getAmount());
        // Only buttons with isShow 1 and a non-null name count. A name containing 品质 enables the
        // change-quality action and one containing 修理厂 enables push. Example: 更换品质 shown and 推送修理厂
        // hidden gives only the change button, with the bar visible.
        boolean isChange = false, isXlc = false;
        if (data.getBttons() != null) {
            for (int i = 0; i < data.getBttons().size(); i++) {
                String name = data.getBttons().get(i).getButtonName();
                if (data.getBttons().get(i).getIsShow() == 1 && name != null) {
                    isChange = isChange || name.contains("品质");
                    isXlc = isXlc || name.contains("修理厂");
                }
            }
        }
        tvBottomChangeQua.setVisibility(isChange ? View.VISIBLE : View.GONE);
        tvBottomXlc.setVisibility(isXlc ? View.VISIBLE : View.GONE);
        // The label is fixed here, whatever name the server gave that button.
        tvBottomXlc.setText("推送修理厂");
        // With neither action enabled the whole bar is hidden, so no empty strip remains.
        layBottom.setVisibility(isChange || isXlc ? View.VISIBLE : View.GONE);
    }

    // 四个信息栏：车辆信息、修理厂信息、配件信息、价格信息，再次点击收起
    private void showTab(int tab) {
        // Tapping the open section closes it. Example: curLayTab 2 and showTab(2) gives -1, all
        // collapsed; then showTab(1) opens section 1 and closes the rest.
        curLayTab = curLayTab == tab ? -1 : tab;
        // Parallel arrays: index i pairs a header with its section, in the order of the tab
        // numbers passed in.
        TextView[] tvs = {tvLayUpCarInfo, tvLayUpCarFixInfo, tvLayUpCarPartInfo, tvLayUpCarPriceInfo};
        LinearLayout[] lays = {lay1, lay2, lay3, lay4};
        for (int i = 0; i < tvs.length; i++) {
            boolean on = i == curLayTab;
            // The open header gets a white background with blue text, and the closed headers get
            // the reverse.
            tvs[i].setBackgroundResource(on ? R.color.white : R.color.new_pelnotor_blue_text);
            tvs[i].setTextColor(getResources().getColor(on ? R.color.new_pelnotor_blue_text : R.color.white));
            lays[i].setVisibility(on ? View.VISIBLE : View.GONE);
        }
    }

    @OnClick({R.id.tv_bottom_change_qua, R.id.tv_bottom_xlc, R.id.tv_lay_up_car_info, R.id.tv_lay_up_car_fix_info,
            R.id.tv_lay_up_car_part_info, R.id.tv_lay_up_car_price_info, R.id.fix_info_user_tel, R.id.tv_yanjianinfo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_bottom_change_qua:   //更换品质：进入可修改的定损单
                // The original row is forwarded so the editable screen loads the same sheet.
                Intent intent = new Intent(this, LossDetailActivity.class);
                intent.putExtra("extra", queryLossBean);
                startActivity(intent);
                break;
            case R.id.tv_bottom_xlc:
                pushToXlc();
                break;
            case R.id.tv_lay_up_car_info:
                showTab(0);
                break;
            case R.id.tv_lay_up_car_fix_info:
                showTab(1);
                break;
            case R.id.tv_lay_up_car_part_info:
            // The inspection-info link opens the parts section just like its header, and shares
            // the same toggle, so a tap while it is open closes it.
            case R.id.tv_yanjianinfo:
                showTab(2);
                break;
            case R.id.tv_lay_up_car_price_info:
                showTab(3);
                break;
            case R.id.fix_info_user_tel:
                callTel();
                break;
        }
    }

    // 推送修理厂
    private void pushToXlc() {
        // Posts {"lossListTid": …} as JSON to FORCEDPUSH with the bearer token on a new
        // OkHttpClient. onResponse runs on OkHttp's worker thread, so the body is read and parsed
        // there and UI work moves to the main thread.
        mMyDialog.dialogShow();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("lossListTid", lossListTid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        Request request = new Request.Builder().url(GlobalContant.FORCEDPUSH)
                .addHeader("Authorization", "Bearer " + DataBase.getString("token")).post(requestBody).build();
        new OkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mMyDialog.dialogDismiss();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final ChangeQualityResponseBean bean = GsonUtil.parseJson(response.body().string(), ChangeQualityResponseBean.class);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mMyDialog.dialogDismiss();
                        if (bean != null) {
                            AppUtils.showToast(bean.getMessage() == null ? "服务器异常" : bean.getMessage());
                            // The server message is toasted whenever the body parses, and only
                            // status 1 triggers a reload so the status and buttons refresh.
                            if (bean.getStatus() == 1) {
                                getData();
                            }
                        }
                    }
                });
            }
        });
    }

    private void callTel() {
        // Until detail has loaded, the dialog shows an empty number.
        final String tel = lossDetailBean == null ? "" : lossDetailBean.getData().getCompany().getPhone();
        new AlertDialog.Builder(this)
                .setTitle("温馨提示")
                .setMessage(tel)
                .setPositiveButton("拨打", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // ACTION_DIAL only opens the dialer with the number filled in; the user
                        // still places the call.
                        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel)));
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * Required by the two observer interfaces; all five are empty, so taps in the part list and
     * grid change nothing on this screen.
     */
    @Override
    public void itemLossListClick(View view, int pos) {
    }

    @Override
    public void itemLossListSubClick(View view, int pos) {
    }

    @Override
    public void itemLossListAddClick(View view, int pos) {
    }

    @Override
    public void itemLossListDelClick(View view, int pos) {
    }

    @Override
    public void itemLossPartNameClick(View view, int pos) {
    }
}
