/*
 * Shows the parts list of a quote request as two panes: the left pane lists parts from the
 * fragment arguments and the right pane lists detail rows for the selected part, under a header
 * with OE code, drawing number and image. init registers with EventBus and reads the arguments,
 * then initView builds both adapters and preselects the first part. A left tap refills the shared
 * rightData list and the header, while a header tap opens ProDetailActivity for the part at
 * selectedPosition. Network replies arrive on OkHttp threads and are moved to the main thread
 * through the handler or runOnUiThread, and a shared MyDialog is shown and dismissed around
 * requests and add events.
 */
package pelnotor.com.bcecap.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.activity.ProDetailActivity;
import pelnotor.com.bcecap.adapter.PurchasePJLeftAdapter;
import pelnotor.com.bcecap.adapter.PurchasePjItemAdapter;
import pelnotor.com.bcecap.bean.BaseErrorBean;
import pelnotor.com.bcecap.bean.InsuranceEventBusBean;
import pelnotor.com.bcecap.bean.InsuranceXjDetailBean;
import pelnotor.com.bcecap.bean.PJAddNumEventBean;
import pelnotor.com.bcecap.bean.PurchaseFragBean;
import pelnotor.com.bcecap.bean.PurchaseOrderBean;
import pelnotor.com.bcecap.bean.PurchaseXjEventBean;
import pelnotor.com.bcecap.bean.QpsToPJorderEventBean;
import pelnotor.com.bcecap.bean.XunjiaNewBean;
import pelnotor.com.bcecap.global.GlobalContant;
import pelnotor.com.bcecap.listener.OnListItemClickListener;
import pelnotor.com.bcecap.utils.AppUtils;
import pelnotor.com.bcecap.utils.DataBase;
import pelnotor.com.bcecap.utils.GsonUtil;
import pelnotor.com.bcecap.widget.MyDialog;
import pelnotor.com.bcecap.widget.RoundImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.umeng.analytics.MobclickAgent;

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
 * 询价中的配件fragment
 */

public class PJNewFragment extends BaseFragment implements View.OnClickListener {


    @BindView(R.id.pj_left_rv)
    RecyclerView left_rv;
    @BindView(R.id.purchase_pj_img)
    RoundImageView roundImageView;
    @BindView(R.id.purchase_pj_oecode)
    TextView tvOecode;
    @BindView(R.id.purchase_pj_imgnumber)
    TextView tvImgnumber;
    @BindView(R.id.purchase_pj_4s)
    TextView tv4sprice;
    @BindView(R.id.pj_msg_bg)
    LinearLayout pj_msg_bg;
    @BindView(R.id.pj_right_rv)
    RecyclerView right_rv;

    /**
     * Filled only by parseJsonData; the left adapter is built on partsData instead.
     */
    List<PurchaseFragBean.DataBeanXX> leftData;
    /**
     * Detail rows of the selected part; this same list object is given to rightAdapter, so it is
     * cleared and refilled in place, never reassigned.
     */
    List<XunjiaNewBean.DataBean.PartsBean.PartsdetailBean> rightData;
    List<XunjiaNewBean.DataBean.PartsBean> partsData;
    PurchasePJLeftAdapter leftAdapter;
    PurchasePjItemAdapter rightAdapter;
    MyDialog myDialog;
    String bjdid;//询价id
    private static final int CONTENT = 0x01;
    boolean isFromInsurance;//保险则true 询价流程false
    int isNeedInvoice;//是否需要发票 1 需要 0 不需要
    String cgorder;
    String VinCode;
    String carType, brandname;//车型
    /**
     * Index into partsData read by onClick; it is only set to a real part, because taps on the
     * empty trailing item return before assigning it.
     */
    int selectedPosition;//当前选中的配件位置



    @Override
    protected int getContentResourseId() {
        return R.layout.fragment_pjnew;
    }

    @Override
    protected void init() {
        // The guard avoids registering twice, which EventBus rejects with an exception; onDestroy
        // undoes this with a matching check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);//订阅
        }
        initData();
        if (partsData != null && partsData.size() != 0) {
            initView();
        }
    }

    private void initData() {
        myDialog = new MyDialog(getActivity());
        leftData = new ArrayList<>();
        rightData = new ArrayList<>();
        pj_msg_bg.setClickable(true);
        pj_msg_bg.setOnClickListener(this);

        Bundle arguments = getArguments();
        // The fragment must be created with an arguments Bundle, or getArguments() returns null
        // and this line throws.
        bjdid = arguments.getString("bjdid");
        cgorder = arguments.getString("cgorder");
        VinCode = arguments.getString("vin");
        carType = arguments.getString("cartype");
        brandname = arguments.getString("brandname");
        isNeedInvoice = arguments.getInt("isNeedInvoice");//是否需要发票
        // Unchecked cast; null when "listdata" is absent, which skips all view setup below.
        partsData = (List<XunjiaNewBean.DataBean.PartsBean>) arguments.getSerializable("listdata");
        isFromInsurance = arguments.getBoolean("isFromInsurance", false);//是否来自保险
        if (partsData != null && partsData.size() != 0) {
            // The first part's details are read before the placeholder is added, so the right pane
            // starts with part 0.
            List<XunjiaNewBean.DataBean.PartsBean.PartsdetailBean> firstData = partsData.get(0).getPartsdetail();
            // Adds an empty-named part after the real ones, so 3 parts become a list of 4; the
            // click handler ignores it by its empty pname.
            partsData.add(new XunjiaNewBean.DataBean.PartsBean(""));//末尾补一条空数据
            if (firstData != null) {
                rightData.addAll(firstData);
            }
        }

        if (partsData != null && partsData.size() != 0) {
            initView();
        }
    }

    private void initView() {
        leftAdapter = new PurchasePJLeftAdapter(getActivity(), partsData);
        left_rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        left_rv.setAdapter(leftAdapter);
        leftAdapter.notifyDataSetChanged();

        leftAdapter.setOnListItemClickListener(new OnListItemClickListener() {
            @Override
            public void onItemClickListener(int position, View v) {

                // A null or empty name marks the trailing placeholder: the tap changes nothing,
                // not even the selection.
                String pname = partsData.get(position).getPname();
                if (pname == null || pname.isEmpty()) {//点击到空白没用的一条
                    return;
                }
                selectedPosition = position;
                List<XunjiaNewBean.DataBean.PartsBean.PartsdetailBean> partsdetail = partsData.get(position).getPartsdetail();
                if (rightData.size() != 0) {
                    rightData.clear();
                }
                // The header changes only when the part has detail rows; a part with none empties
                // the right pane but keeps the previous part's OE code and image.
                if (partsdetail != null) {
                    if (partsdetail.size() != 0) {
                        rightData.addAll(partsdetail);

                        String pcode = partsData.get(position).getOecode();
                        String filename = partsData.get(position).getFilename();//图片
                        String npjbh = partsData.get(position).getNpjbh();//图号

                        tvOecode.setText("OE号: " + pcode);
                        tvImgnumber.setText("图号: " + npjbh);
                        RequestOptions options = new RequestOptions().error(R.mipmap.icon_img_sans)//错误
                                .placeholder(R.mipmap.icon_img_fail);//正在加载
                        // Image URL is IMAGE_BASE_URL followed by filename; a null filename is
                        // appended as the text "null".
                        Glide.with(c).load(GlobalContant.IMAGE_BASE_URL + filename).apply(options)
                                .into(roundImageView);
                    }
                }
                // Single selection: clear every check flag, then set the tapped one.
                for (int i = 0; i < partsData.size(); i++) {
                    partsData.get(i).setCheck(false);
                }
                partsData.get(position).setCheck(true);
                leftAdapter.notifyDataSetChanged();
                // rightAdapter is assigned further down in initView, but this runs only on a tap,
                // after initView has finished.
                rightAdapter.notifyDataSetChanged();
            }
        });


        rightAdapter = new PurchasePjItemAdapter(getActivity(), rightData, myDialog, isNeedInvoice);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        right_rv.setLayoutManager(layoutManager);
        right_rv.setHasFixedSize(true);//rv是自定义view的高 设为true 使不被子view高度影响
        right_rv.setNestedScrollingEnabled(false);
        right_rv.setAdapter(rightAdapter);
        // Passes the insurance-versus-quote flag on to the adapter.
        rightAdapter.isFromInsuranceAdapter(isFromInsurance);
        rightAdapter.notifyDataSetChanged();
        //触摸时让右侧列表可获取焦点
        right_rv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                right_rv.setFocusable(true);
                right_rv.setFocusableInTouchMode(true);
                // Returning false leaves the event unconsumed, so the list still scrolls normally
                // after gaining focusability.
                return false;
            }
        });


        // The header starts from the first part, matching the preselected row and the right pane
        // filled in initData.
        String pcode = partsData.get(0).getOecode();
        String filename = partsData.get(0).getFilename();//图片
        String npjbh = partsData.get(0).getNpjbh();//图号
        List<XunjiaNewBean.DataBean.PartsBean.PartsdetailBean> partsdetail = partsData.get(0).getPartsdetail();

        tvOecode.setText("OE号: " + pcode);
        tvImgnumber.setText("图号: " + npjbh);
        // The 4S price is always shown as 0.0 here; no code in this class sets another value.
        tv4sprice.setText("" + 0.0);


        RequestOptions options = new RequestOptions().error(R.mipmap.icon_img_sans)//错误
                .placeholder(R.mipmap.icon_img_fail);//正在加载

        Glide.with(c).load(GlobalContant.IMAGE_BASE_URL + filename).apply(options)
                .into(roundImageView);
        for (int i = 0; i < partsData.size(); i++) {
            partsData.get(i).setCheck(false);
        }
        // Same reset-then-check pattern as the tap handler, with selectedPosition kept in step for
        // onClick.
        partsData.get(0).setCheck(true);//第一条为选中状态
        selectedPosition = 0;
        leftAdapter.notifyDataSetChanged();
    }


    //添加配件
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getPriceFromAdd(PJAddNumEventBean bean) {
        // A sticky subscription also delivers the last event of this type posted before register,
        // so this toast can appear right when the fragment starts.
        AppUtils.showToast("添加成功");
        myDialog.dialogDismiss();
    }

    //下单时的orderid
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getOrderFromQps(QpsToPJorderEventBean bean) {
        String order = bean.getOrder();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getXjMsg(PurchaseXjEventBean bean) {


    }

    //接收保险推送来的消息 添加保险单的统编
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getInsuranceFromAdd(InsuranceEventBusBean bean) {
        // Success gives a fixed toast, otherwise the server message is shown; the dialog is
        // dismissed either way.
        InsuranceXjDetailBean bean1 = bean.getBean();
        if (bean1.isSuccess()) {
            AppUtils.showToast("添加到保险单成功");
        } else {
            AppUtils.showToast(bean1.getMessage());
        }
        myDialog.dialogDismiss();
    }

    private void getContent() {
        // The dialog shown here is only dismissed at the end of parseJsonData, after the second
        // request succeeds.
        myDialog.dialogShow();
        String URL = GlobalContant.INDEX;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("function", "e_PurchaseOrders");
            jsonObject.put("bjdid", bjdid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The request JSON is appended to the base URL as raw text and sent as a GET.
        URL += jsonObject.toString();
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)//设置连接超时时间
                .readTimeout(20, TimeUnit.SECONDS)//设置读取超时时间
                .build();
        Request request = new Request.Builder()
                .url(URL)
                .build();
        Call call = okHttpClient.newCall(request);
        // enqueue runs the callbacks on an OkHttp worker thread, so no views are touched inside
        // them.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body can be read only once; the whole string goes to parseJsonDataOrder.
                String data = response.body().string();
                parseJsonDataOrder(data);
            }
        });
    }

    //解析获取得到的order
    private void parseJsonDataOrder(String data) {
        Gson gson = new Gson();
        PurchaseOrderBean bean = gson.fromJson(data, PurchaseOrderBean.class);
        // Hands the parsed bean to handler, which continues on the main thread with
        // getOrderContent.
        handler.obtainMessage(CONTENT, bean).sendToTarget();
    }

    //刷新配件列表 order
    private void getOrderContent(String order) {
        myDialog.dialogShow();
        String URL = GlobalContant.INDEX;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("function", "PurchhaseOrderList");
            // Fixed status and type values sent with the order id.
            jsonObject.put("status", 1);
            jsonObject.put("type", 1);
            jsonObject.put("order", order);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        URL += jsonObject.toString();
        String time = AppUtils.getTime();
        // Signed key: MD5 of user id + time + a fixed suffix, then the id and time appended in
        // clear; e.g. id 42 and time T give md5("42T"+suffix)+"42T".
        String md5Org = DataBase.getInt(GlobalContant.USER_TID) + time + "YOUR_API_SALT";
        String key = StringUtil.makeMd5(md5Org) + DataBase.getInt(GlobalContant.USER_TID) + time;
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)//设置连接超时时间
                .readTimeout(20, TimeUnit.SECONDS)//设置读取超时时间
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
                String data = response.body().string();
                // A nonzero errcode shows the server message on the UI thread and skips parsing,
                // so the dialog stays open.
                final BaseErrorBean baseErrorBean = GsonUtil.parseJson(data, BaseErrorBean.class);
                if (baseErrorBean.getErrcode() != 0) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            AppUtils.showToast(baseErrorBean.getErrmsg());
                        }
                    });
                }else {
                    parseJsonData(data);
                }

            }
        });
    }
    //解析数据
    private void parseJsonData(String data) {
        Gson gson = new Gson();
        // JSON is parsed on the worker thread; only list changes and adapter updates are posted to
        // the UI thread.
        final PurchaseFragBean bean = gson.fromJson(data, PurchaseFragBean.class);
        final List<PurchaseFragBean.DataBeanXX> data1 = bean.getData();
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // leftData is replaced entirely by the reply; a null data list leaves it empty and
                // no item is checked.
                if (leftData.size() != 0) {
                    leftData.clear();
                }
                if (data1 != null) {
                    leftData.addAll(data1);
                }
                if (leftData.size() != 0) {
                    for (int i = 0; i < leftData.size(); i++) {
                        leftData.get(i).setCheck(false);
                    }
                    leftData.get(0).setCheck(true);//默认左侧第一个选中
                    leftData.get(0).getData();
                    // Emptying rightData makes the right pane blank after every refresh.
                    if (rightData.size() != 0) {
                        rightData.clear();
                    }
                    if (rightData.size() != 0) {
                    }
                }
                rightAdapter.notifyDataSetChanged();
                leftAdapter.notifyDataSetChanged();
                myDialog.dialogDismiss();
            }
        });

    }

    /**
     * A Handler made without a Looper uses the looper of the thread that constructs the fragment.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case CONTENT:
                    PurchaseOrderBean bean = (PurchaseOrderBean) msg.obj;
                    // A reply with success false ends the chain here: no list request is made.
                    if (bean.isSuccess()) {
                        String order = bean.getOrder();
                        getOrderContent(order);
                    }
                    break;
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Page tracking is paired by name with onPageEnd in onPause.
        MobclickAgent.onPageStart("PJNewFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("PJNewFragment");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);//解除订阅
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.pj_msg_bg:
                Intent intent = new Intent(c, ProDetailActivity.class);
                intent.putExtra("cartype", carType);
                intent.putExtra("brandname", brandname);
                // These read the part at selectedPosition, which stays 0 until a real left item is
                // tapped.
                intent.putExtra("pname", partsData.get(selectedPosition).getPname());
                intent.putExtra("oecode", partsData.get(selectedPosition).getOecode());
                intent.putExtra("remark", partsData.get(selectedPosition).getRemark());
                // Origin comes from the first detail row only and is left out when the selected
                // part has none.
                if (rightData.size() != 0) {
                    intent.putExtra("origin", rightData.get(0).getOrigin());
                }
                intent.putExtra("VIN", VinCode);
                c.startActivity(intent);
                break;
        }
    }

}
