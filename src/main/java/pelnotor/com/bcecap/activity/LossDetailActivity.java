/*
 * Shows the full detail of one loss order and lets the user change part counts from it. onCreate
 * reads the serialized list item from the "extra" intent key and passes its lossListTid to
 * getData. getData sends a GET with the stored bearer token; when the reply has status 1 it fills
 * the parts list, the plan list, the totals and four collapsible sections (car with picture grid,
 * repair info, part grid, prices). Row add, subtract and delete taps go through setSub2AddData,
 * which POSTs the new absolute count. On status 1 it calls getData again, so every view is rebuilt
 * from a fresh bean. Four header tabs open at most one of lay1 to lay4, tracked in layTab.
 */
package pelnotor.com.bcecap.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.MotionEvent;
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
import pelnotor.com.bcecap.utils.LogUtil;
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
 * Acts as the observer for three sources: part-row taps from the list adapter, scroll events from
 * CusScrollview, and name taps from the part grid adapter. The adapters receive this activity in
 * their constructors, which is how their callbacks arrive here.
 */
public class LossDetailActivity extends BaseActivity implements LossDetailListItemClickObserver,CusScrollview.OnScrollChangeListener, LossGvItemClickObserver {

    @BindView(R.id.hb_fh)
    HeaderBar hbFh;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.xunjia_ll_shuoming)
    LinearLayout xunjiaLlShuoming;
    @BindView(R.id.xunjia_iv_shuoming)
    ImageView xunjiaIvShuoming;
    @BindView(R.id.lv)
    MyListview lv;
    @BindView(R.id.tv_all_count)
    TextView tvAllCount;
    @BindView(R.id.tv_all_price)
    TextView tvAllPrice;
    @BindView(R.id.tv_loss_item_summary2)
    TextView tvLossItemSummary2;
    @BindView(R.id.lv_plan)
    MyListview lvPlan;
    @BindView(R.id.tv_lay_up_car_info)
    TextView tvLayUpCarInfo;
    @BindView(R.id.tv_lay_up_car_fix_info)
    TextView tvLayUpCarFixInfo;
    @BindView(R.id.tv_lay_up_car_part_info)
    TextView tvLayUpCarPartInfo;
    @BindView(R.id.tv_lay_up_car_price_info)
    TextView tvLayUpCarPriceInfo;
    @BindView(R.id.v_v)
    LinearLayout vV;
    @BindView(R.id.car_info_vin)
    TextView carInfoVin;
    @BindView(R.id.car_info_lic)
    TextView carInfoLic;
    @BindView(R.id.car_info_type)
    TextView carInfoType;
    @BindView(R.id.workjobs_addpicture_gv)
    MyGridView workjobsAddpictureGv;
    @BindView(R.id.fix_info_bzh)
    TextView fixInfoBzh;
    @BindView(R.id.fix_info_name)
    TextView fixInfoName;
    @BindView(R.id.fix_info_user_name)
    TextView fixInfoUserName;
    @BindView(R.id.fix_info_user_tel)
    TextView fixInfoUserTel;
    @BindView(R.id.lay3_partinfo_gv)
    MyGridView lay3PartinfoGv;
    @BindView(R.id.price_num)
    TextView priceNum;
    @BindView(R.id.price_money_all)
    TextView priceMoneyAll;
    @BindView(R.id.price_money_all_all)
    TextView priceMoneyAllAll;
    @BindView(R.id.lay_bottom)
    LinearLayout layBottom;
    @BindView(R.id.tv_bottom_change_qua)
    TextView tvBottomChangeQua;
    @BindView(R.id.tv_bottom_xlc)
    TextView tvBottomXlc;
    @BindView(R.id.lay_1)
    LinearLayout lay1;
    @BindView(R.id.lay_2)
    LinearLayout lay2;
    @BindView(R.id.lay_3)
    LinearLayout lay3;
    @BindView(R.id.lay_4)
    LinearLayout lay4;
    @BindView(R.id.scroll)
    CusScrollview scroll;

    /**
     * Item passed in through the "extra" intent key. It supplies the header title and lossListTid;
     * when it is null no request is made.
     */
    private QueryLossBean.DataBean queryLossBean;
    private LossDetailListItemAdapter lossDetailListItemAdapter;
    /**
     * Latest parsed detail response, null until the first reply arrives. getData replaces it on
     * every reply. The row handlers, the picture click listener and callTel all read it, so part
     * positions refer to the most recent load.
     */
    private LossDetailBean lossDetailBean;
    private LossDetailPlanItemAdapter lossDetailPlanItemAdapter;
    /**
     * Loading dialog shown in onCreate and before subtract and delete requests. Every success and
     * failure branch of both requests ends by dismissing it, either directly or through the
     * getData refresh.
     */
    private MyDialog mMyDialog;
    /**
     * String form of the order id, kept so a successful part update can reload the same order.
     */
    private String lossListTid;
    private LossDetailPartInfoGvAdapter lossDetailPartInfoGvAdapter;
    private PictureAdapter pictureAdapter;

    /**
     * Passed unchanged to the picture preview screen under the "function_config" key.
     */
    private FunctionConfig config = new FunctionConfig();// 初始化配置类
    /**
     * Each tab click sets this to the clicked tab's index, 0 to 3.
     */
    private int curLayTab = 0;
    /**
     * Each of these four counters goes up by one when its tab header is clicked.
     */
    private int curLayTabCarInfo = 0;
    private int curLayTabCarFixInfo = 0;
    private int curLayTabCarPartInfo = 0;
    private int curLayTabCarPriceInfo = 0;
    /**
     * One "0"/"1" flag per tab, with the index matching lay1 to lay4; "1" means that panel is
     * open. For example, [0,1,0,0] means only the repair-info panel is showing.
     */
    private List<String> layTab = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loss_detail);
        ButterKnife.bind(this);
        // rlTitle comes from BaseActivity; it is hidden because the HeaderBar bound above serves
        // as the title bar here.
        rlTitle.setVisibility(View.GONE);
        queryLossBean = (QueryLossBean.DataBean) getIntent().getSerializableExtra("extra");
        mMyDialog = new MyDialog(this);
        // Shown before the request starts; the null-extra branch below dismisses it at once
        // because no request will run to close it.
        mMyDialog.dialogShow();
        // The four flags must exist before any tab click, because onViewClicked calls get and set
        // on indices 0 to 3, and ArrayList.set throws IndexOutOfBoundsException on a shorter list.
        layTab.add("0");
        layTab.add("0");
        layTab.add("0");
        layTab.add("0");
        if (queryLossBean != null){
            hbFh.setTitle(queryLossBean.getVehicleName());
            // String concatenation turns the id into the string form used as the query parameter
            // and for later refreshes.
            lossListTid = "" + queryLossBean.getLossListTid();
            getData(lossListTid);
        }else {
            mMyDialog.dialogDismiss();
            AppUtils.showToast("数据错误");
        }
        scroll.setOnScrollChangeListener(this);
        // Returning true consumes every touch event, so the list's own touch handling never runs
        // on it.
        lv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        // Same touch consumption for the plan list.
        lvPlan.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        setPartInfoImg();
    }

    /**
     * Makes the explanation container visible and loads a fixed image path under BASE_URL into it
     * with Glide.
     */
    private void setPartInfoImg() {
        xunjiaLlShuoming.setVisibility(View.VISIBLE);
        Glide.with(this).load(GlobalContant.BASE_URL + "/shareimg/BackGround/eCapPartMessage.png").into(xunjiaIvShuoming);
    }

    /**
     * GETs the order detail, with lossListTid as a query parameter and the token read from
     * DataBase as a bearer header. Status 1 fills every section. Status 2 shows the server's
     * message. Any other status shows a fixed toast and leaves the views as they were.
     */
    private void getData(String lossListTid) {
        String token = DataBase.getString("token");
        Map<String, String> paramsget = new LinkedHashMap<>();
        paramsget.put("lossListTid", lossListTid);
        OkHttpUtils
                .get()
                .addHeader("Authorization", "Bearer " + token)
                .url(GlobalContant.QUERYLOSSDETAIL)
                .params(paramsget)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network error only closes the dialog and logs; the screen keeps
                        // whatever it showed before.
                        mMyDialog.dialogDismiss();
                        LogUtil.e("--------------get失败", "-------异常" + e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtil.e("---------------get成功", "" + response);
                        mMyDialog.dialogDismiss();
                        // Assigned before any view is filled, so row taps handled after this reply
                        // index into the new parts list.
                        lossDetailBean = GsonUtil.parseJson(response, LossDetailBean.class);
                        if (lossDetailBean.getStatus() == 1) {
                            tvOrderStatus.setText(lossDetailBean.getData().getLossStatusName());
                            // The activity is passed as the row observer, which routes row taps to
                            // the itemLossList methods below.
                            lossDetailListItemAdapter = new LossDetailListItemAdapter(LossDetailActivity.this, lossDetailBean, LossDetailActivity.this,"0");
                            lv.setAdapter(lossDetailListItemAdapter);
                            lossDetailPlanItemAdapter = new LossDetailPlanItemAdapter(LossDetailActivity.this, lossDetailBean);
                            lvPlan.setAdapter(lossDetailPlanItemAdapter);
                            // Wraps the count in the display pattern; for example, a partCount of
                            // 3 shows as 共(3)件.
                            tvAllCount.setText("共(" + lossDetailBean.getData().getPartCount() + ")件");
                            tvAllPrice.setText("￥" + lossDetailBean.getData().getAmount());
                            tvLossItemSummary2.setText("(含木架费￥" + lossDetailBean.getData().getWoodenAmount() + ")");
                            // Fills the four tab sections from the same bean: car, repair info,
                            // part grid, then prices.
                            setCarinfoPic(lossDetailBean);
                            setFixinfoPic(lossDetailBean);
                            setPartinfoPic(lossDetailBean);
                            setPriceifoPic(lossDetailBean);
                        } else if (lossDetailBean.getStatus() == 2) {
                            AppUtils.showToast(lossDetailBean.getMessage());
                        }  else {
                            AppUtils.showToast("请稍后，该单正在报价中");
                        }
                    }
                });
    }

    /**
     * Scans the button list from the detail. A button counts only when its name contains the
     * keyword and its isShow is 1. The change-quality button follows the first keyword. The last
     * two checks both write tvBottomXlc, and the withdraw check runs last, so it decides that
     * view's final visibility. For example, a visible repair-shop button with no visible withdraw
     * button leaves tvBottomXlc GONE.
     */
    private void setLayBottomBtn(LossDetailBean lossDetailBean) {
        boolean isChange = false;
        boolean isXlc = false;
        boolean isCh = false;
        for (int i = 0; i < lossDetailBean.getData().getBttons().size(); i++) {
            if (lossDetailBean.getData().getBttons().get(i).getButtonName().contains("品质") && lossDetailBean.getData().getBttons().get(i).getIsShow() == 1) {
                isChange = true;
            }
            if (lossDetailBean.getData().getBttons().get(i).getButtonName().contains("修理厂") && lossDetailBean.getData().getBttons().get(i).getIsShow() == 1) {
                isXlc = true;
            }
            if (lossDetailBean.getData().getBttons().get(i).getButtonName().contains("撤回") && lossDetailBean.getData().getBttons().get(i).getIsShow() == 1) {
                isCh = true;
            }
        }
        if (isChange) {
            tvBottomChangeQua.setVisibility(View.VISIBLE);
        } else {
            tvBottomChangeQua.setVisibility(View.GONE);
        }
        if (isXlc) {
            tvBottomXlc.setVisibility(View.VISIBLE);
            tvBottomXlc.setText("推送修理厂");
        } else {
            tvBottomXlc.setVisibility(View.GONE);
        }
        if (isCh) {
            tvBottomXlc.setVisibility(View.VISIBLE);
            tvBottomXlc.setText("撤回");
        } else {
            tvBottomXlc.setVisibility(View.GONE);
        }
    }

    /**
     * Price section: the part count, incomeAmount as the first total, and amount as the overall
     * total.
     */
    private void setPriceifoPic(LossDetailBean lossDetailBean) {
        priceNum.setText("共" + lossDetailBean.getData().getPartCount() + "个");
        priceMoneyAll.setText("￥" + lossDetailBean.getData().getIncomeAmount());
        priceMoneyAllAll.setText("￥" + lossDetailBean.getData().getAmount());
    }

    private void setPartinfoPic(LossDetailBean lossDetailBean) {
        // The activity is passed as the grid observer, so name taps in the grid reach
        // itemLossPartNameClick.
        lossDetailPartInfoGvAdapter = new LossDetailPartInfoGvAdapter(this, lossDetailBean, this);
        lay3PartinfoGv.setAdapter(lossDetailPartInfoGvAdapter);
    }

    /**
     * Repair section: the report number comes from the base block, and the company name, contact
     * name and phone come from the company block.
     */
    private void setFixinfoPic(LossDetailBean lossDetailBean) {
        fixInfoBzh.setText(lossDetailBean.getData().getBase().getReportNum());
        fixInfoName.setText(lossDetailBean.getData().getCompany().getCompanyName());
        fixInfoUserName.setText(lossDetailBean.getData().getCompany().getTrueName());
        fixInfoUserTel.setText(lossDetailBean.getData().getCompany().getPhone());
    }

    /**
     * Car section: VIN, plate and vehicle name, plus a picture grid built from the same bean.
     */
    private void setCarinfoPic(LossDetailBean lossDetailBean) {
        carInfoVin.setText(lossDetailBean.getData().getCar().getVin());
        carInfoLic.setText(lossDetailBean.getData().getCar().getCarLicense());
        carInfoType.setText(lossDetailBean.getData().getCar().getVehicleName());
        // Resumes Glide on the application context; onDestroy pauses the same request manager.
        Glide.with(getApplicationContext()).resumeRequests();
        workjobsAddpictureGv.setVisibility(View.VISIBLE);
        pictureAdapter = new PictureAdapter(this, lossDetailBean);
        workjobsAddpictureGv.setAdapter(pictureAdapter);
        // A tap rebuilds a LocalMedia list from every image URL in the detail. It passes that list
        // as both previewList and previewSelectList and opens the preview screen starting at the
        // tapped position.
        workjobsAddpictureGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
                List<LocalMedia> localMediaList2 = new ArrayList<>();
                localMediaList2.clear();
                // Reads the images from the bean captured when this listener was set, not from the
                // field, so it shows the pictures of the load that built the grid.
                for (int i = 0; i < lossDetailBean.getData().getImages().size(); i++) {
                    LocalMedia media = new LocalMedia();
                    media.setPath(lossDetailBean.getData().getImages().get(i).getImageUrl());
                    localMediaList2.add(media);
                }
                Intent intent = new Intent();
                intent.putExtra("previewList", (Serializable) localMediaList2);
                intent.putExtra("previewSelectList", (Serializable) localMediaList2);
                intent.putExtra("position", pos);
                intent.putExtra("bottom_preview", true);
                intent.putExtra("function_config", config);
                intent.putExtra("hide_bottom", true);
                intent.putExtra("save_image", true);
                intent.setClass(LossDetailActivity.this, PicturePreviewActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Forwards the tapped row index, as a string, to the list adapter's check position along with
     * an empty list.
     */
    @Override
    public void itemLossListClick(View view, int pos) {
        LogUtil.e("-----------------hit loss detail ", "---hit-" + pos);
        List<String> mtemp = new ArrayList<>();
        lossDetailListItemAdapter.setCheckPosition(""+pos,mtemp);
    }

    /**
     * Reads the row's current count from the on-screen row view at pos and subtracts one. The new
     * absolute count is sent, not a delta: a row showing 2 sends "1". The count text must parse as
     * an int, or parseInt throws NumberFormatException.
     */
    @Override
    public void itemLossListSubClick(View view, int pos) {
        LogUtil.e("-----------------hit loss detail Sub", "---hit-" + pos);
        TextView tvCount = (TextView) lv.getChildAt(pos).findViewById(R.id.tv_count);
        int mTemp = Integer.parseInt(tvCount.getText().toString());
        mTemp--;
        mMyDialog.dialogShow();
        setSub2AddData(""+lossDetailBean.getData().getParts().get(pos).getLossDetailTid(),""+mTemp);
    }

    /**
     * Same as subtract but adds one, so a row showing 2 sends "3". This path does not show the
     * loading dialog before sending.
     */
    @Override
    public void itemLossListAddClick(View view, int pos) {
        TextView tvCount = (TextView) lv.getChildAt(pos).findViewById(R.id.tv_count);
        int mTemp = Integer.parseInt(tvCount.getText().toString());
        mTemp++;
        setSub2AddData(""+lossDetailBean.getData().getParts().get(pos).getLossDetailTid(),""+mTemp);
    }

    /**
     * Deletion sends a count of "0" for the part's lossDetailTid.
     */
    @Override
    public void itemLossListDelClick(View view, int pos) {
        mMyDialog.dialogShow();
        setSub2AddData(""+lossDetailBean.getData().getParts().get(pos).getLossDetailTid(),"0");
    }

    /**
     * POSTs {"lossDetailTid": tid, "partCount": count}, both as strings, to the update endpoint
     * with the bearer token. A new OkHttpClient is built for each call. The enqueued callback runs
     * on an OkHttp background thread, not the main thread.
     */
    private void setSub2AddData(String tid, String count){
        JSONObject sendUpdateLossPartJO = new JSONObject();
        try {
            sendUpdateLossPartJO.put("lossDetailTid",tid);
            sendUpdateLossPartJO.put("partCount",count);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtil.e("-------------------sendJs=", "" + sendUpdateLossPartJO.toString());
        String tempStrJson = sendUpdateLossPartJO.toString();
        String token = DataBase.getString("token");
        OkHttpClient client = new OkHttpClient();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), tempStrJson);
        final Request request = new Request.Builder()
                .url(GlobalContant.UPDATELOSSPART)
                .addHeader("Authorization", "Bearer " + token)
                .post(requestBody)
                .build();
        Call call = client.newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.e("-------------post------", "------失败" + e);
                mMyDialog.dialogDismiss();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // body().string() reads the whole reply at once and closes the body, so it can be
                // read only once.
                String tempResponse = response.body().string();
                ChangeQualityResponseBean changeQualityResponseBean = GsonUtil.parseJson(tempResponse, ChangeQualityResponseBean.class);
                // On status 1 the dialog stays up; getData's callback dismisses it after the
                // reload redraws the list with the server's counts.
                if (changeQualityResponseBean != null && changeQualityResponseBean.getStatus() == 1) {
                    AppUtils.showToast(changeQualityResponseBean.getMessage());
                    getData(lossListTid);
                } else if (changeQualityResponseBean != null && changeQualityResponseBean.getStatus() == 2) {
                    AppUtils.showToast(changeQualityResponseBean.getMessage());
                    mMyDialog.dialogDismiss();
                } else {
                    // Toast needs a Looper on the calling thread, so a new thread prepares one,
                    // shows the fixed message and then blocks in Looper.loop to keep that Looper
                    // running.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            Looper.prepare();
                            AppUtils.showToast("请稍后，该单正在报价中");
                            Looper.loop();
                        }
                    }).start();
                    mMyDialog.dialogDismiss();
                }
            }
        });
    }

    /**
     * Handles the four tab headers, the phone field and the bottom repair-shop button.
     */
    @OnClick({R.id.tv_lay_up_car_info, R.id.tv_lay_up_car_fix_info, R.id.tv_lay_up_car_part_info, R.id.tv_lay_up_car_price_info, R.id.fix_info_user_tel, R.id.tv_bottom_xlc})
    public void onViewClicked(View view) {
        // Each tab case has the same three steps. It flips the clicked tab's flag and clears the
        // others when opening. It styles all four headers with the clicked one white and shows
        // only its panel. It then re-checks the flag and hides that panel again if the click
        // closed it.
        switch (view.getId()) {
            case R.id.tv_bottom_xlc:
                getXlcData();
                break;
            case R.id.tv_lay_up_car_info:
                // Opening clears the other flags. For example, tapping car info while repair info
                // is open turns [0,1,0,0] into [1,0,0,0].
                if (layTab.get(0).equals("0")) {
                    layTab.set(0, "1");
                    layTab.set(1, "0");
                    layTab.set(2, "0");
                    layTab.set(3, "0");
                } else {
                    layTab.set(0, "0");
                }
                curLayTabCarInfo++;
                curLayTab = 0;
                tvLayUpCarInfo.setBackgroundResource(R.color.white);
                tvLayUpCarInfo.setTextColor(getResources().getColor(R.color.new_pelnotor_blue_text));
                tvLayUpCarFixInfo.setBackgroundResource(R.color.new_pelnotor_blue_text);
                tvLayUpCarFixInfo.setTextColor(getResources().getColor(R.color.white));
                tvLayUpCarPartInfo.setBackgroundResource(R.color.new_pelnotor_blue_text);
                tvLayUpCarPartInfo.setTextColor(getResources().getColor(R.color.white));
                tvLayUpCarPriceInfo.setBackgroundResource(R.color.new_pelnotor_blue_text);
                tvLayUpCarPriceInfo.setTextColor(getResources().getColor(R.color.white));
                lay1.setVisibility(View.VISIBLE);
                lay2.setVisibility(View.GONE);
                lay3.setVisibility(View.GONE);
                lay4.setVisibility(View.GONE);
                // Runs after the panel was made visible above. With the flag now "0", meaning a
                // second tap on an open tab, the panel ends GONE and the header returns to blue.
                // The other three cases repeat this pattern with their own index.
                if (layTab.get(0).equals("0")) {
                    tvLayUpCarInfo.setBackgroundResource(R.color.new_pelnotor_blue_text);
                    tvLayUpCarInfo.setTextColor(getResources().getColor(R.color.white));
                    lay1.setVisibility(View.GONE);
                } else {
                    tvLayUpCarInfo.setBackgroundResource(R.color.white);
                    tvLayUpCarInfo.setTextColor(getResources().getColor(R.color.new_pelnotor_blue_text));
                    lay1.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_lay_up_car_fix_info:
                // Same toggle for index 1, the repair-info panel lay2.
                if (layTab.get(1).equals("0")) {
                    layTab.set(1, "1");
                    layTab.set(0, "0");
                    layTab.set(2, "0");
                    layTab.set(3, "0");
                } else {
                    layTab.set(1, "0");
                }
                curLayTabCarFixInfo++;
                curLayTab = 1;
                tvLayUpCarInfo.setBackgroundResource(R.color.new_pelnotor_blue_text);
                tvLayUpCarInfo.setTextColor(getResources().getColor(R.color.white));
                tvLayUpCarFixInfo.setBackgroundResource(R.color.white);
                tvLayUpCarFixInfo.setTextColor(getResources().getColor(R.color.new_pelnotor_blue_text));
                tvLayUpCarPartInfo.setBackgroundResource(R.color.new_pelnotor_blue_text);
                tvLayUpCarPartInfo.setTextColor(getResources().getColor(R.color.white));
                tvLayUpCarPriceInfo.setBackgroundResource(R.color.new_pelnotor_blue_text);
                tvLayUpCarPriceInfo.setTextColor(getResources().getColor(R.color.white));
                lay1.setVisibility(View.GONE);
                lay2.setVisibility(View.VISIBLE);
                lay3.setVisibility(View.GONE);
                lay4.setVisibility(View.GONE);
                if (layTab.get(1).equals("0")) {
                    tvLayUpCarFixInfo.setBackgroundResource(R.color.new_pelnotor_blue_text);
                    tvLayUpCarFixInfo.setTextColor(getResources().getColor(R.color.white));
                    lay2.setVisibility(View.GONE);
                } else {
                    tvLayUpCarFixInfo.setBackgroundResource(R.color.white);
                    tvLayUpCarFixInfo.setTextColor(getResources().getColor(R.color.new_pelnotor_blue_text));
                    lay2.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_lay_up_car_part_info:
                // Same toggle for index 2, the part-grid panel lay3.
                if (layTab.get(2).equals("0")) {
                    layTab.set(2, "1");
                    layTab.set(0, "0");
                    layTab.set(1, "0");
                    layTab.set(3, "0");
                } else {
                    layTab.set(2, "0");
                }
                curLayTabCarPartInfo++;
                curLayTab = 2;
                tvLayUpCarInfo.setBackgroundResource(R.color.new_pelnotor_blue_text);
                tvLayUpCarInfo.setTextColor(getResources().getColor(R.color.white));
                tvLayUpCarFixInfo.setBackgroundResource(R.color.new_pelnotor_blue_text);
                tvLayUpCarFixInfo.setTextColor(getResources().getColor(R.color.white));
                tvLayUpCarPartInfo.setBackgroundResource(R.color.white);
                tvLayUpCarPartInfo.setTextColor(getResources().getColor(R.color.new_pelnotor_blue_text));
                tvLayUpCarPriceInfo.setBackgroundResource(R.color.new_pelnotor_blue_text);
                tvLayUpCarPriceInfo.setTextColor(getResources().getColor(R.color.white));
                lay1.setVisibility(View.GONE);
                lay2.setVisibility(View.GONE);
                lay3.setVisibility(View.VISIBLE);
                lay4.setVisibility(View.GONE);
                if (layTab.get(2).equals("0")) {
                    tvLayUpCarPartInfo.setBackgroundResource(R.color.new_pelnotor_blue_text);
                    tvLayUpCarPartInfo.setTextColor(getResources().getColor(R.color.white));
                    lay3.setVisibility(View.GONE);
                } else {
                    tvLayUpCarPartInfo.setBackgroundResource(R.color.white);
                    tvLayUpCarPartInfo.setTextColor(getResources().getColor(R.color.new_pelnotor_blue_text));
                    lay3.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_lay_up_car_price_info:
                // Same toggle for index 3, the price panel lay4.
                if (layTab.get(3).equals("0")) {
                    layTab.set(3, "1");
                    layTab.set(0, "0");
                    layTab.set(1, "0");
                    layTab.set(2, "0");
                } else {
                    layTab.set(3, "0");
                }
                curLayTabCarPriceInfo++;
                curLayTab = 3;
                tvLayUpCarInfo.setBackgroundResource(R.color.new_pelnotor_blue_text);
                tvLayUpCarInfo.setTextColor(getResources().getColor(R.color.white));
                tvLayUpCarFixInfo.setBackgroundResource(R.color.new_pelnotor_blue_text);
                tvLayUpCarFixInfo.setTextColor(getResources().getColor(R.color.white));
                tvLayUpCarPartInfo.setBackgroundResource(R.color.new_pelnotor_blue_text);
                tvLayUpCarPartInfo.setTextColor(getResources().getColor(R.color.white));
                tvLayUpCarPriceInfo.setBackgroundResource(R.color.white);
                tvLayUpCarPriceInfo.setTextColor(getResources().getColor(R.color.new_pelnotor_blue_text));
                lay1.setVisibility(View.GONE);
                lay2.setVisibility(View.GONE);
                lay3.setVisibility(View.GONE);
                lay4.setVisibility(View.VISIBLE);
                if (layTab.get(3).equals("0")) {
                    tvLayUpCarPriceInfo.setBackgroundResource(R.color.new_pelnotor_blue_text);
                    tvLayUpCarPriceInfo.setTextColor(getResources().getColor(R.color.white));
                    lay4.setVisibility(View.GONE);
                } else {
                    tvLayUpCarPriceInfo.setBackgroundResource(R.color.white);
                    tvLayUpCarPriceInfo.setTextColor(getResources().getColor(R.color.new_pelnotor_blue_text));
                    lay4.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.fix_info_user_tel:
                callTel();
                break;
        }
    }

    private void getXlcData() {

    }

    private void editXlcInfo() {

    }

    /**
     * Each of the four scroll callbacks from CusScrollview logs its event and sets isCanScroll to
     * true.
     */
    @Override
    public void onScrollToStart() {
        LogUtil.e("----------------滑到头了", "-----------Top");
        isCanScroll = true;
    }

    @Override
    public void onScrollToEnd() {
        LogUtil.e("----------------滑到底了", "-----------End");
        isCanScroll = true;
    }

    @Override
    public void onScrollToDown() {
        LogUtil.e("----------------下滑", "-----------往下滑");
        isCanScroll = true;
    }

    @Override
    public void onScrollToUp() {
        LogUtil.e("----------------上滑", "-----------往上滑");
        isCanScroll = true;
    }

    @Override
    public void onScrollToUpCanNotScroll() {

    }

    @Override
    public void onScrollToDownCanNotScroll() {

    }

    /**
     * Starts false; only the scroll callbacks above change it.
     */
    private boolean isCanScroll = false;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pauses requests on the application-context Glide manager that setCarinfoPic resumed.
        Glide.with(getApplicationContext()).pauseRequests();
    }

    /**
     * Returns silently until a detail has loaded. The dialog body shows the repair user name from
     * the base block, but the number dialled comes from the company phone. ACTION_DIAL only opens
     * the dialer with the number filled in; it does not place the call.
     */
    private void callTel() {
        if (lossDetailBean == null || lossDetailBean.getData() == null) {
            return;
        }
        AlertDialog.Builder normaldialog = new AlertDialog.Builder(LossDetailActivity.this);
        normaldialog.setTitle("温馨提示");
        normaldialog.setMessage(lossDetailBean.getData().getBase().getRepairUserName());
        normaldialog.setPositiveButton("拨打",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Intent.ACTION_DIAL);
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
        // 显示
        normaldialog.show();
    }

    /**
     * Forwards the grid position unchanged to the parts list adapter, the same call a row tap
     * makes.
     */
    @Override
    public void itemLossPartNameClick(View view, int pos) {
        LogUtil.e("--------------------gv-name-", "------click" + pos);
        List<String> mtemp = new ArrayList<>();
        lossDetailListItemAdapter.setCheckPosition(""+pos,mtemp);
    }
}
