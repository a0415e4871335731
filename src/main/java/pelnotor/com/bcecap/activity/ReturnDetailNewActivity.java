/*
 * Shows one return or exchange order: its progress, part and amounts, return address and
 * application details, with actions to cancel, view logistics or open the approval steps. onCreate
 * reads tid, type and brand from the intent and calls getContent, which sends a request through
 * sendContent. The OkHttp callback posts the parsed bean to mHandler, which dismisses the progress
 * dialog and hands the first data item to setContent. The status stored by setContent decides
 * which progress steps, sections and buttons are visible and is forwarded to the approval screen.
 * Cancelling sends a second request along the same path.
 */
package pelnotor.com.bcecap.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.adapter.ReturnGoodsDetaiImgAdapter;
import pelnotor.com.bcecap.bean.BaseErrorBean;
import pelnotor.com.bcecap.bean.CancelReturnBean;
import pelnotor.com.bcecap.bean.ReturnDetailNewBean;
import pelnotor.com.bcecap.bean.ReturnGoodsDetailBean;
import pelnotor.com.bcecap.bean.ReturnGoodsEventBean;
import pelnotor.com.bcecap.global.GlobalContant;
import pelnotor.com.bcecap.utils.AppUtils;
import pelnotor.com.bcecap.utils.DataBase;
import pelnotor.com.bcecap.utils.GsonUtil;
import pelnotor.com.bcecap.widget.MyDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.netease.nim.uikit.common.util.string.StringUtil;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 退换货详情（进度、配件、寄回地址、取消申请）
 */
public class ReturnDetailNewActivity extends BaseActivity {

    @BindView(R.id.return_vin)
    TextView tvVin;
    @BindView(R.id.main_title)
    TextView main_title;
    @BindView(R.id.return_detail_status)
    TextView tvStatus;
    @BindView(R.id.return_detail_examine_bg)
    LinearLayout examine_bg;
    @BindView(R.id.return_detail_jindu1)
    View jindu1;
    @BindView(R.id.return_detail_jindu2)
    View jindu2;
    @BindView(R.id.return_detail_st2)
    ImageView st2;
    @BindView(R.id.return_detail_st3)
    ImageView st3;
    @BindView(R.id.return_brand)
    TextView tvBrand;
    @BindView(R.id.return_company)
    TextView tvCompany;
    @BindView(R.id.return_part_brand)
    TextView tvPartBrand;
    @BindView(R.id.return_part_name)
    TextView tvPartName;
    @BindView(R.id.return_part_oecode)
    TextView tvPartOecode;
    @BindView(R.id.return_part_price)
    TextView tvPartPrice;
    @BindView(R.id.return_part_woodfee)
    TextView tvPartWoodfee;
    @BindView(R.id.return_detail_part_count)
    TextView tvPartNum;
    @BindView(R.id.return_part_allcount)
    TextView tvAllCount;
    @BindView(R.id.return_part_allamount)
    TextView tvAllAmount;
    @BindView(R.id.return_detail_personname)
    TextView tvPersonName;
    @BindView(R.id.return_detail_phone)
    TextView tvPhone;
    @BindView(R.id.return_detail_addr)
    TextView tvAddr;
    @BindView(R.id.return_edit)
    TextView tvEdit;
    @BindView(R.id.return_img_rv)
    RecyclerView img_rv;
    @BindView(R.id.return_orderno)
    TextView tvOrderNo;
    @BindView(R.id.return_time)
    TextView tvOrderTime;
    @BindView(R.id.return_detail_success_tv)
    TextView tvSuccess;
    @BindView(R.id.return_detail_ishow)
    LinearLayout isshow_bg;
    @BindView(R.id.return_getgoods)
    TextView tvGetgoods;
    @BindView(R.id.return_detail_reason)
    TextView tvReason;
    @BindView(R.id.return_detail_jindunreason)
    TextView tvJinduReason;
    @BindView(R.id.return_yj_rv)
    RecyclerView yj_rv;
    @BindView(R.id.return_detail_jy_bg)
    LinearLayout yj_bg;
    @BindView(R.id.return_issend)
    TextView tvSend;
    @BindView(R.id.return_btn_bg)
    LinearLayout btn_bg;
    @BindView(R.id.return_detail_remark_tv)
    TextView remark_tv;
    @BindView(R.id.return_detail_msg_tv)
    TextView msg_tv;
    @BindView(R.id.return_detail_oder_tv)
    TextView order_tv;
    @BindView(R.id.return_detail_time_tv)
    TextView time_tv;
    @BindView(R.id.return_part_partamount)
    TextView part_partamount;
    @BindView(R.id.return_part_yhq)
    TextView part_yhq;
    @BindView(R.id.return_sure)
    TextView tvSure;

    /**
     * Message codes shared by sendContent's callers and mHandler: each request names the code its
     * result is delivered under, while ERROR carries the raw response body instead of a bean.
     */
    private static final int GET_CONTENT = 1;
    private static final int CANCEL_RETURN = 2;
    private static final int ERROR = 3;
    /**
     * Identifies the order in every request and in the screens started from here; it is 0 when the
     * intent carries no tid.
     */
    int tid;
    /**
     * Last status received, kept so onClicked can forward it to the approval screen.
     */
    int status;
    String type, brand;
    MyDialog myDialog;
    List<String> imgList = new ArrayList<>();
    /**
     * Stays null until a response containing an approval object arrives.
     */
    List<ReturnDetailNewBean.DataBean.ApprovalBean.ProcessListBean> processList;
    ReturnGoodsDetaiImgAdapter imgAdapter;

    /**
     * Created while the activity is constructed on the main thread, so messages sent from the
     * network thread are handled where views may be touched. Every message dismisses the dialog
     * first, whatever its code.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            myDialog.dialogDismiss();
            switch (msg.what) {
                case GET_CONTENT:
                    ReturnGoodsDetailBean bean = (ReturnGoodsDetailBean) msg.obj;
                    // Only the first element of data is shown; an unsuccessful or empty response
                    // leaves the screen as it was.
                    if (bean.isSuccess() && bean.getData() != null && bean.getData().size() != 0) {
                        setContent(bean.getData().get(0));
                    }
                    break;
                case CANCEL_RETURN:
                    CancelReturnBean returnBean = (CancelReturnBean) msg.obj;
                    if (returnBean.getStatus().equals("success")) {
                        AppUtils.showToast("取消退换货成功");
                        // Posting ReturnGoodsEventBean(true) before finishing lets subscribers
                        // learn that the order was cancelled.
                        EventBus.getDefault().post(new ReturnGoodsEventBean(true));
                        finish();
                    } else {
                        AppUtils.showToast(returnBean.getMessage());
                    }
                    break;
                case ERROR:
                    // Here msg.obj is the unparsed response text, so it is parsed again to read
                    // errmsg.
                    BaseErrorBean baseErrorBean = GsonUtil.parseJson(msg.obj.toString(), BaseErrorBean.class);
                    AppUtils.showToast(baseErrorBean.getErrmsg());
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_return_detail_new);
        setTtileHide();
        ButterKnife.bind(this);
        myDialog = new MyDialog(this);
        Intent intent = getIntent();
        tid = intent.getIntExtra("tid", 0);
        type = intent.getStringExtra("type");
        brand = intent.getStringExtra("brand");
        // type falls back to "退换货" when absent, so the five labels below read, for example,
        // "退换货详情" and "退换货单号"; a caller can pass another word to relabel them all.
        if (type == null) {
            type = "退换货";
        }
        main_title.setText(type + "详情");
        msg_tv.setText(type + "信息");
        order_tv.setText(type + "单号");
        time_tv.setText(type + "时间");
        remark_tv.setText(type + "说明");
        tvBrand.setText(brand);
        imgAdapter = new ReturnGoodsDetaiImgAdapter(this, imgList);
        // Images show three per row; the adapter holds imgList, which setContent clears and
        // refills in place.
        img_rv.setLayoutManager(new GridLayoutManager(this, 3));
        img_rv.setAdapter(imgAdapter);
        // These two views start hidden and setContent does not change them.
        yj_bg.setVisibility(View.GONE);
        tvGetgoods.setVisibility(View.GONE);
        // Issued after the adapter is attached, so the response always has an adapter to notify.
        getContent();
    }

    private void setContent(ReturnGoodsDetailBean.DataBean data) {
        status = data.getStatus();
        if (data.getApproval() != null) {
            processList = data.getApproval().getProcessList();
        }
        //进度：0 待审核，1 审核通过（寄回配件），2 已完成，-1 审核未通过，-2 已取消
        String[] names = {"待审核", "审核通过，请寄回配件", type + "完成"};
        int blue = Color.parseColor("#1E8AFF");
        int gray = Color.parseColor("#D1D8DD");
        if (status == -1) {
            tvStatus.setText("审核未通过");
        } else if (status == -2) {
            tvStatus.setText("已取消");
        } else {
            // Statuses 0 to 2 index names directly and Math.min caps larger values at the
            // completed label, so status 3 shows names[2]; -1 and -2 never reach this line.
            tvStatus.setText(names[Math.min(status, 2)]);
        }
        // Bars and step icons light up cumulatively: status 1 colours the first bar and second
        // icon, status 2 also the second bar and third icon, and -1 or -2 leave all grey like 0.
        jindu1.setBackgroundColor(status >= 1 ? blue : gray);
        st2.setImageResource(status >= 1 ? R.mipmap.zzsh : R.mipmap.zzsh_no);
        jindu2.setBackgroundColor(status >= 2 ? blue : gray);
        st3.setImageResource(status >= 2 ? R.mipmap.zzsh : R.mipmap.zzsh_no);
        tvSuccess.setVisibility(status == 2 ? View.VISIBLE : View.GONE);
        tvSuccess.setText(type + "已完成");
        tvJinduReason.setText(data.getRemark() == null ? "" : data.getRemark());
        //配件
        tvVin.setText("VIN : " + data.getVin());
        tvCompany.setText(data.getGysname());
        tvPartBrand.setText(brand);
        tvPartName.setText(data.getPname());
        tvPartOecode.setText("OE号 : " + data.getOecode());
        // Money fields go through AppUtils.doubleToString; payAmount is the total line, amount the
        // part subtotal, and couponAmount is shown with a leading minus.
        tvPartPrice.setText("¥" + AppUtils.doubleToString(data.getPrice()));
        tvPartWoodfee.setText("木架费 : ¥" + AppUtils.doubleToString(data.getWoodenFrameFee()));
        tvPartNum.setText("x" + data.getCount());
        tvAllCount.setText("共" + data.getCount() + "件");
        tvAllAmount.setText("¥" + AppUtils.doubleToString(data.getPayAmount()));
        part_partamount.setText("¥" + AppUtils.doubleToString(data.getAmount()));
        part_yhq.setText("-¥" + AppUtils.doubleToString(data.getCouponAmount()));
        //寄回地址（审核通过后显示）
        isshow_bg.setVisibility(status >= 1 ? View.VISIBLE : View.GONE);
        // The address texts are filled whatever the status; only the container's visibility hides
        // them before approval.
        tvPersonName.setText("收件人 : " + data.getReturnName());
        tvPhone.setText(data.getReturnPhone());
        tvAddr.setText("寄回地址 : " + data.getReturnAddress());
        //申请信息
        tvReason.setText(data.getApply_reason());
        // The application reason is written into both tvReason and tvEdit.
        tvEdit.setText(data.getApply_reason());
        tvOrderNo.setText(data.getOrderno());
        // createtime is turned into a string before AppUtils.timedate formats it.
        tvOrderTime.setText(AppUtils.timedate(String.valueOf(data.getCreatetime())));
        // Clearing first keeps a repeated load from duplicating images; only non-empty img1 and
        // img2 are added, so the grid shows zero to two pictures.
        imgList.clear();
        if (data.getImg1() != null && !data.getImg1().isEmpty()) {
            imgList.add(data.getImg1());
        }
        if (data.getImg2() != null && !data.getImg2().isEmpty()) {
            imgList.add(data.getImg2());
        }
        imgAdapter.notifyDataSetChanged();
        //按钮：待审核可取消，审核通过可查看物流
        btn_bg.setVisibility(status == 0 || status == 1 ? View.VISIBLE : View.GONE);
        // Status 0 shows only the cancel button and status 1 only the logistics button; for any
        // other status the whole container is hidden so no empty bar remains.
        tvSure.setVisibility(status == 0 ? View.VISIBLE : View.GONE);
        tvSend.setVisibility(status == 1 ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.return_detail_examine_bg, R.id.return_detail_phone, R.id.return_getgoods, R.id.return_issend,
            R.id.return_sure, R.id.title_back})
    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.return_detail_examine_bg:
                // status is sent both as status and as currentStep, and processList goes as a
                // Serializable that is null when no approval data has arrived.
                Intent intent = new Intent(this, ReturnExamineDetailActivity.class);
                intent.putExtra("tid", tid);
                intent.putExtra("status", status);
                intent.putExtra("currentStep", status);
                intent.putExtra("list", (Serializable) processList);
                startActivity(intent);
                break;
            case R.id.return_detail_phone:
                // Dials whatever text setContent last wrote into tvPhone.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tvPhone.getText().toString())));
                break;
            case R.id.return_issend:
                Intent logistics = new Intent(this, LogisticsStatusActivity.class);
                logistics.putExtra("tid", tid);
                startActivity(logistics);
                break;
            case R.id.return_getgoods:
                break;
            case R.id.return_sure:
                // Cancelling needs confirmation: only the positive button sends CancelReturnGood
                // with this order's tid, and its result comes back as CANCEL_RETURN.
                new AlertDialog.Builder(this).setMessage("确定取消" + type + "申请？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                JSONObject jsonObject = new JSONObject();
                                try {
                                    jsonObject.put("function", "CancelReturnGood");
                                    jsonObject.put("returnOrderTid", tid);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                sendContent(jsonObject, CANCEL_RETURN, CancelReturnBean.class);
                            }
                        })
                        .setNegativeButton("取消", null).show();
                break;
        }
    }

    private void getContent() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("function", "GetGoodsReturnDetail");
            jsonObject.put("tid", tid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendContent(jsonObject, GET_CONTENT, ReturnGoodsDetailBean.class);
    }

    private void sendContent(JSONObject jsonObject, final int what, final Class<?> cls) {
        myDialog.dialogShow();
        // A GET request whose URL is GlobalContant.INDEX with the JSON text appended directly.
        String URL = GlobalContant.INDEX + jsonObject.toString();
        String time = AppUtils.getTime();
        String md5Org = DataBase.getInt(GlobalContant.USER_TID) + time + "YOUR_API_SALT";
        // The Key header is the MD5 of user tid + time + a fixed salt, followed by the same tid
        // and time; for tid 42 and time t it is md5("42" + t + salt) + "42" + t.
        String key = StringUtil.makeMd5(md5Org) + DataBase.getInt(GlobalContant.USER_TID) + time;
        // A new client with a 10 s connect and 20 s read timeout is built for each request.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
        Request request = new Request.Builder().addHeader("Key", key).url(URL).build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // onResponse runs on an OkHttp worker thread, so results are handed to mHandler
                // instead of touching views here.
                String result = response.body().string();
                BaseErrorBean baseErrorBean = GsonUtil.parseJson(result, BaseErrorBean.class);
                // A non-zero errcode sends the raw body as ERROR; otherwise the body is parsed
                // into cls on the worker thread and delivered under the caller's code.
                if (baseErrorBean.getErrcode() != 0) {
                    mHandler.obtainMessage(ERROR, result).sendToTarget();
                } else {
                    mHandler.obtainMessage(what, new Gson().fromJson(result, cls)).sendToTarget();
                }
            }
        });
    }
}
