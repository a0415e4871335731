/*
 * Shows an inquiry's supplier quotes as two linked lists: suppliers on the left (gysData, from the
 * "listdata" argument) and the parts of the supplier picked there on the right (rightData). Two
 * toggle buttons send the picked supplier's lowest-price or optimal-original part list to the
 * NEW_ADDXJTODS endpoint with OkHttp. The reply is passed through the Handler to the UI thread,
 * which on success re-checks the quotes flagged for that choice. Two sticky EventBus subscribers
 * react to other screens: one checks every good-plan quote, the other checks one added quote by
 * its askReplyDetailTid. gysData, rightData, leftPos, selectType and isGoodPlan are shared by all
 * of these paths.
 */
package pelnotor.com.bcecap.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.adapter.InsuranceXjLeftAdapter;
import pelnotor.com.bcecap.adapter.InsuranceXjRightAdapter;
import pelnotor.com.bcecap.bean.BaseErrorBean;
import pelnotor.com.bcecap.bean.InsuranceGoodplanEventBean;
import pelnotor.com.bcecap.bean.InsuranceLowestAndOptEventBean;
import pelnotor.com.bcecap.bean.InsuranceNewEventBusBean;
import pelnotor.com.bcecap.bean.InsuranceXjDetailNewBean;
import pelnotor.com.bcecap.bean.InsuranceXjToDsAddNewBean;
import pelnotor.com.bcecap.bean.InsuranceXjToDsAddPostBean;
import pelnotor.com.bcecap.bean.PurchaseFragBean;
import pelnotor.com.bcecap.bean.QpsToInsuranceGoodPlanEventBean;
import pelnotor.com.bcecap.global.GlobalContant;
import pelnotor.com.bcecap.listener.OnListItemClickListener;
import pelnotor.com.bcecap.utils.AppUtils;
import pelnotor.com.bcecap.utils.DataBase;
import pelnotor.com.bcecap.utils.GsonUtil;
import pelnotor.com.bcecap.widget.MyDialog;

import butterknife.BindView;

import com.google.gson.Gson;
import com.hedgehog.ratingbar.RatingBar;
import com.netease.nim.uikit.common.util.string.StringUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Needs the arguments cgorder, addLoss, likeLoss, askListTid and listdata before init runs. It
 * also needs the layout to hold every bound view, because initData uses them at once.
 */
public class QpsInsuranceXjFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.qps_left_rv)
    RecyclerView left_rv;
    @BindView(R.id.qps_right_rv)
    RecyclerView right_rv;

    @BindView(R.id.qps_null_bg)
    LinearLayout null_bg;//没有评价信息
    @BindView(R.id.qps_call_bg)
    LinearLayout call_bg;

    @BindView(R.id.qps_null_sure)
    TextView pjSure;
    @BindView(R.id.qps_null_pjxx)
    TextView pjxx;//找不到商家，去评价信息提交

    @BindView(R.id.qps_rating)
    RatingBar ratingBar;

    @BindView(R.id.select_bg)
    LinearLayout select_bg;
    @BindView(R.id.select_yc_bg)
    LinearLayout select_yc_bg;
    @BindView(R.id.select_pp_bg)
    LinearLayout select_pp_bg;
    @BindView(R.id.qps_detail)
    LinearLayout qps_detail_to;//查看详情
    @BindView(R.id.iv_select_yc_1)
    ImageView iv_select_yc;
    @BindView(R.id.iv_select_pp_1)
    ImageView iv_select_pp;
    @BindView(R.id.tv_select_yc_1)
    TextView tv_select_yc_1;
    @BindView(R.id.tv_select_pp_1)
    TextView tv_select_pp_1;

    /**
     * Supplier rows, replaced in initData by the list from the arguments. The left adapter holds
     * this same list, so changing a row's fields appears after notifyDataSetChanged. Once initData
     * has run it has one extra empty row at the end.
     */
    List<InsuranceXjDetailNewBean.ResultBean.AskReplyInfoBean> gysData;
    /**
     * The only instance given to the right adapter. It is cleared and refilled but never
     * reassigned, because assigning a new list would leave the adapter showing the old one.
     */
    List<InsuranceXjDetailNewBean.ResultBean.AskReplyInfoBean.PartsInfoBeanX> rightData;
    List<PurchaseFragBean.DataBeanXX> qpsData;
    InsuranceXjLeftAdapter leftAdapter;
    InsuranceXjRightAdapter rightAdapter;

    private static final int CONTENT = 1;
    private static final int GETORDERCONTENT = 2;
    /**
     * Message codes the network callback sends to the handler. Only INSURANCE_XUNJIA and ERROR
     * have a case there.
     */
    private static final int INSURANCE_XUNJIA = 3;
    private static final int ERROR = 4;

    MyDialog myDialog;
    String username;
    /**
     * Index of the supplier row clicked last. It starts at 0 to match the row selected by default,
     * and onClick, the handler and getInsuranceFromAdd all act on this row.
     */
    int leftPos;
    int likeLoss;
    /**
     * Taken from the arguments. A value of 1 means the document is not yet submitted and lets the
     * two buttons send requests; the right adapter gets it too.
     */
    int addLoss;
    int cgorder;
    int askListTid;
    /**
     * 1 means the optimal-original choice and 2 the lowest-price choice. It is set before the
     * request and read when the reply is handled, so it always holds the most recent tap.
     */
    int selectType;
    /**
     * Becomes true once a good-plan event with choose true arrives, and nothing shown here sets it
     * back to false. While it is true, the handler and getInsuranceFromAdd first clear checks on
     * every supplier.
     */
    boolean isGoodPlan;

    @Override
    protected int getContentResourseId() {
        return R.layout.fragment_qps_new;
    }

    @Override
    protected void init() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        initData();
    }

    private void initData() {
        // The username is read once here and later sent in every request body.
        username = DataBase.getString("username");
        myDialog = new MyDialog(getActivity());

        qpsData = new ArrayList<>();
        rightData = new ArrayList<>();
        gysData = new ArrayList<>();

        // Listeners go on five views, but onClick only acts on the two select buttons; clicks on
        // the other three fall through its switch.
        pjSure.setClickable(true);
        call_bg.setClickable(true);
        qps_detail_to.setClickable(true);
        select_pp_bg.setClickable(true);
        select_yc_bg.setClickable(true);
        pjSure.setOnClickListener(this);
        call_bg.setOnClickListener(this);
        qps_detail_to.setOnClickListener(this);
        select_pp_bg.setOnClickListener(this);
        select_yc_bg.setOnClickListener(this);

        Bundle arguments = getArguments();
        // getArguments must not be null here, or the first getInt throws.
        cgorder = arguments.getInt("cgorder");
        addLoss = arguments.getInt("addLoss");
        likeLoss = arguments.getInt("likeLoss");
        askListTid = arguments.getInt("askListTid");
        // This replaces the empty list created above. If the argument is missing or empty,
        // initView never runs, so the adapters are never created.
        gysData = (List<InsuranceXjDetailNewBean.ResultBean.AskReplyInfoBean>) arguments.getSerializable("listdata");

        // The select bar is shown even when there are no suppliers.
        select_bg.setVisibility(View.VISIBLE);
        //  ----默认展示第一个----
        if (gysData != null && gysData.size() != 0) {
            //展示第一个的detail
            List<InsuranceXjDetailNewBean.ResultBean.AskReplyInfoBean.PartsInfoBeanX> partsInfo = gysData.get(0).getPartsInfo();
            // The two button labels come only from the first supplier and are not changed when
            // another row is clicked.
            String minPriceName = gysData.get(0).getMinPriceName();
            tv_select_pp_1.setText(minPriceName);
            String optimalOriginPriceName = gysData.get(0).getOptimalOriginPriceName();
            tv_select_yc_1.setText(optimalOriginPriceName);
            if (partsInfo != null) {
                // The first supplier's parts are loaded at once so the right list has content
                // before any click.
                rightData.addAll(partsInfo);
            }
            //顶部星级
            int level_type = gysData.get(0).getLevel();
            ratingBar.setStar(Integer.valueOf(level_type));
            ratingBar.setmClickable(false);
            //在数据源底部添加一条空数据
            gysData.add(new InsuranceXjDetailNewBean.ResultBean.AskReplyInfoBean());
            initView();
        }

    }

    /**
     * Builds both adapters. The left click listener is set before rightAdapter exists, which works
     * because the listener only reads rightAdapter when a click happens, after this method has
     * finished.
     */
    private void initView() {
        leftAdapter = new InsuranceXjLeftAdapter(getActivity(), gysData);
        left_rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        left_rv.setAdapter(leftAdapter);
        leftAdapter.notifyDataSetChanged();

        leftAdapter.setOnListItemClickListener(new OnListItemClickListener() {
            @Override
            public void onItemClickListener(int position, View v) {
                // leftPos is updated before the early return below, so the select buttons act on
                // the clicked row even when its detail is not shown.
                leftPos = position;
                // This local value hides the field and only restores the button look stored for
                // this supplier: 1 lights the original button, 2 the lowest-price button, and
                // anything else turns both off.
                int selectType = gysData.get(position).getSelectType();
                if (selectType == 1) {
                    ShowYc();
                    HidePp();
                } else if (selectType == 2) {
                    ShowPp();
                    HideYc();
                } else {
                    HidePp();
                    HideYc();
                }

                String gysname = gysData.get(position).getStarLevel();
                // A row with no star level leaves the right list, the checks and the rating as
                // they were.
                if (gysname == null || gysname.isEmpty()) {
                    return;
                }
                List<InsuranceXjDetailNewBean.ResultBean.AskReplyInfoBean.PartsInfoBeanX> partsInfo = gysData.get(position).getPartsInfo();
                // The right list is refilled in place so the adapter keeps its reference. addAll
                // stores the same part objects, so checks changed in rightData also change the
                // supplier's own parts.
                if (rightData.size() != 0) {
                    rightData.clear();
                }
                if (partsInfo != null) {
                    rightData.addAll(partsInfo);
                }

                // Keeps exactly one supplier row checked.
                for (int i = 0; i < gysData.size(); i++) {
                    gysData.get(i).setCheck(false);
                }
                gysData.get(position).setCheck(true);
                int level_type = gysData.get(position).getLevel();
                ratingBar.setStar(Integer.valueOf(level_type));
                leftAdapter.notifyDataSetChanged();
                rightAdapter.notifyDataSetChanged();
            }
        });

        // The right adapter gets the shared dialog and askListTid. setAddLoss is called before the
        // adapter is attached.
        rightAdapter = new InsuranceXjRightAdapter(getActivity(), rightData, myDialog, askListTid);
        rightAdapter.setAddLoss(addLoss);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setSmoothScrollbarEnabled(true);
        // Auto-measure, fixed size and disabled nested scrolling together let the list size itself
        // inside a scrolling parent.
        layoutManager.setAutoMeasureEnabled(true);
        right_rv.setLayoutManager(layoutManager);
        right_rv.setHasFixedSize(true);
        right_rv.setNestedScrollingEnabled(false);
        right_rv.setAdapter(rightAdapter);
        rightAdapter.notifyDataSetChanged();

        // Marks row 0 as checked so the highlight matches the parts that initData loaded into
        // rightData.
        for (int i = 0; i < gysData.size(); i++) {
            gysData.get(i).setCheck(false);
        }
        if (gysData != null && gysData.size() != 0) {
            gysData.get(0).setCheck(true);
        }
        leftAdapter.notifyDataSetChanged();

    }


    @Override
    public void onClick(View v) {
        // Only the two select buttons have cases here; any other id does nothing.
        switch (v.getId()) {
            case R.id.select_pp_bg:
                // When addLoss is not 1 the buttons only show a toast saying the document was
                // already submitted.
                if (addLoss == 1) { //未提交
                    // The button look and the event are updated before the request is sent; if the
                    // request fails, the handler turns both buttons off again.
                    ShowPp();
                    HideYc();
                    EventBus.getDefault().post(new QpsToInsuranceGoodPlanEventBean(true));
                    // Set before sendToDs because the handler reads it when the reply arrives. The
                    // lowest-price choice sends the row's minPartsTid list.
                    selectType = 2;
                    List<InsuranceXjDetailNewBean.ResultBean.AskReplyInfoBean.MinPartsTidBean> minPartsTid = gysData.get(leftPos).getMinPartsTid();
                    sendToDs(minPartsTid);
                } else {
                    AppUtils.showToast("该单据已提交，不能更改");
                }
                break;
            case R.id.select_yc_bg:
                if (addLoss == 1) {//未提交
                    ShowYc();
                    HidePp();
                    EventBus.getDefault().post(new QpsToInsuranceGoodPlanEventBean(true));
                    selectType = 1;
                    // The original choice sends the row's optimalOriginPartsPrice list.
                    List<InsuranceXjDetailNewBean.ResultBean.AskReplyInfoBean.OptimalOriginPartsPriceBean> optimalOriginPartsPrice = gysData.get(leftPos).getOptimalOriginPartsPrice();
                    sendToDs(optimalOriginPartsPrice);
                } else {
                    AppUtils.showToast("该单据已提交，不能更改");
                }
                break;
        }


    }

    //只做添加保险单、不做去重
    private void sendToDs(List<?> list) {
        // Shows the dialog; every handler branch dismisses it.
        myDialog.dialogShow();
        // The body is the JSON of askListTid, the chosen part list, the platform label and the
        // username. Duplicates are not removed before sending.
        final InsuranceXjToDsAddPostBean postBean = new InsuranceXjToDsAddPostBean(
                askListTid,
                list,
                "Android",
                username
        );
        Gson gson = new Gson();
        String posJson = gson.toJson(postBean);//要上传的信息
        String time = AppUtils.getTime();
        //请求头Key：md5(用户tid+时间+密钥)+用户tid+时间
        String md5 = StringUtil.makeMd5(DataBase.getInt(GlobalContant.USER_TID) + time + "YOUR_API_SECRET");
        String Key = md5 + DataBase.getInt(GlobalContant.USER_TID) + time;
        // A new client is created on every call.
        OkHttpClient client = new OkHttpClient();
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        // FormBody.create is the inherited RequestBody.create, so the body is raw JSON with this
        // media type, not form-encoded.
        RequestBody requestBody = FormBody.create(JSON, posJson);
        Request request = new Request.Builder().addHeader("Key", Key).url(GlobalContant.NEW_ADDXJTODS).post(requestBody).build();
        // enqueue runs both callbacks on an OkHttp background thread, so results go through the
        // handler instead of touching views here.
        client.newCall(request).enqueue(new okhttp3.Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("-------------post------", "------失败" + e);
                // The literal has the errcode/errmsg shape that BaseErrorBean parses, so the ERROR
                // branch can show its message.
                handler.obtainMessage(ERROR, "{\"errcode\":1,\"errmsg\":\"网络连接失败\"}").sendToTarget();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A response body can be read only once, so the string is kept and reused for the
                // fallback.
                String data = response.body().string();
                Gson gson = new Gson();
                InsuranceXjToDsAddNewBean bean = gson.fromJson(data, InsuranceXjToDsAddNewBean.class);
                // A reply that does not parse, or that has no status, is sent on as raw text for
                // the ERROR branch to parse.
                if (bean != null && bean.getStatus() != null) {
                    handler.obtainMessage(INSURANCE_XUNJIA, bean).sendToTarget();
                } else {
                    handler.obtainMessage(ERROR, data).sendToTarget();
                }
            }
        });
    }


    /**
     * Made with no Looper argument, so it uses the looper of the thread that builds the fragment.
     * Messages from the OkHttp thread are then handled there.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case INSURANCE_XUNJIA://添加保险单返回
                    InsuranceXjToDsAddNewBean addNewBean = (InsuranceXjToDsAddNewBean) msg.obj;
                    // Only the exact status "success" counts; any other status shows the server
                    // message and turns both buttons off.
                    if (addNewBean.getStatus().equals("success")) {

                        // Saved on the supplier so a later click on its row lights the matching
                        // button again.
                        gysData.get(leftPos).setSelectType(selectType);
                        // In good-plan mode, every check on every supplier is cleared first, so
                        // checks left by ChangeBtn do not stay next to the new ones.
                        if (isGoodPlan) {

                            for (int i = 0; i < gysData.size(); i++) {
                                List<InsuranceXjDetailNewBean.ResultBean.AskReplyInfoBean.PartsInfoBeanX> partsInfo = gysData.get(i).getPartsInfo();
                                if (partsInfo != null && partsInfo.size() != 0) {
                                    for (int j = 0; j < partsInfo.size(); j++) {
                                        List<InsuranceXjDetailNewBean.ResultBean.AskReplyInfoBean.PartsInfoBeanX.AskReplyDetailInfoBean> askReplyDetailInfo1 = gysData.get(i).getPartsInfo().get(j).getAskReplyDetailInfo();
                                        if (askReplyDetailInfo1 != null && askReplyDetailInfo1.size() != 0) {
                                            for (int k = 0; k < askReplyDetailInfo1.size(); k++) {
                                                List<InsuranceXjDetailNewBean.ResultBean.AskReplyInfoBean.PartsInfoBeanX.AskReplyDetailInfoBean> askReplyDetailInfo = gysData.get(i).getPartsInfo().get(j).getAskReplyDetailInfo();
                                                askReplyDetailInfo.get(k).setCheck(false);
                                            }
                                        }

                                    }
                                }
                            }
                        }

                        //右侧对pp和原厂进行筛选
                        for (int i = 0; i < rightData.size(); i++) {
                            if (rightData.get(i).getAskReplyDetailInfo() == null || rightData.get(i).getAskReplyDetailInfo().size() == 0) {
                                continue;
                            }

                            for (int j = 0; j < rightData.get(i).getAskReplyDetailInfo().size(); j++) {
                                rightData.get(i).getAskReplyDetailInfo().get(j).setCheck(false);
                            }

                            for (int j = 0; j < rightData.get(i).getAskReplyDetailInfo().size(); j++) {
                                if (selectType == 1) {
                                    if (rightData.get(i).getAskReplyDetailInfo().get(j).getIsOptimal() == 1) {
                                        rightData.get(i).getAskReplyDetailInfo().get(j).setCheck(true);
                                    }
                                } else if (selectType == 2) {
                                    if (rightData.get(i).getAskReplyDetailInfo().get(j).getIsLowest() == 1) {
                                        rightData.get(i).getAskReplyDetailInfo().get(j).setCheck(true);
                                    }
                                }

                            }


                        }


                        // Does the same pass on the parts of the supplier at leftPos. This matters
                        // when rightData holds another supplier's parts, because the clicked row
                        // returned early.
                        if (gysData.get(leftPos).getPartsInfo() == null || gysData.get(leftPos).getPartsInfo().size() == 0) {
                        } else {
                            List<InsuranceXjDetailNewBean.ResultBean.AskReplyInfoBean.PartsInfoBeanX> partsInfo = gysData.get(leftPos).getPartsInfo();
                            if (partsInfo == null || partsInfo.size() == 0) {
                            } else {
                                for (int j = 0; j < partsInfo.size(); j++) {
                                    List<InsuranceXjDetailNewBean.ResultBean.AskReplyInfoBean.PartsInfoBeanX.AskReplyDetailInfoBean> askReplyDetailInfo = gysData.get(leftPos).getPartsInfo().get(j).getAskReplyDetailInfo();
                                    if (askReplyDetailInfo == null || askReplyDetailInfo.size() == 0) {
                                    } else {
                                        for (int k = 0; k < askReplyDetailInfo.size(); k++) {
                                            gysData.get(leftPos).getPartsInfo().get(j).getAskReplyDetailInfo().get(k).setCheck(false);
                                        }
                                        for (int k = 0; k < askReplyDetailInfo.size(); k++) {
                                            if (selectType == 1) {
                                                if (gysData.get(leftPos).getPartsInfo().get(j).getAskReplyDetailInfo().get(k).getIsOptimal() == 1) {
                                                    gysData.get(leftPos).getPartsInfo().get(j).getAskReplyDetailInfo().get(k).setCheck(true);
                                                }
                                            } else if (selectType == 2) {
                                                if (gysData.get(leftPos).getPartsInfo().get(j).getAskReplyDetailInfo().get(k).getIsLowest() == 1) {
                                                    gysData.get(leftPos).getPartsInfo().get(j).getAskReplyDetailInfo().get(k).setCheck(true);
                                                }
                                            }

                                        }


                                    }
                                }
                            }
                        }


                        rightAdapter.notifyDataSetChanged();
                        myDialog.dialogDismiss();

                        // The server result is posted for other subscribers once the local checks
                        // have been updated.
                        InsuranceXjToDsAddNewBean.ResultBean result = addNewBean.getResult();
                        EventBus.getDefault().post(new InsuranceLowestAndOptEventBean(result));
                    } else {
                        AppUtils.showToast(addNewBean.getMessage());
                        HidePp();
                        HideYc();
                        myDialog.dialogDismiss();
                    }
                    break;
                case ERROR:
                    // msg.obj is either the failure literal or the raw reply text; if parsing
                    // gives null, a generic server error toast is shown.
                    BaseErrorBean baseErrorBean = GsonUtil.parseJson(msg.obj.toString(), BaseErrorBean.class);
                    AppUtils.showToast(baseErrorBean == null ? "服务器异常" : baseErrorBean.getErrmsg());
                    HidePp();
                    HideYc();
                    myDialog.dialogDismiss();
                    break;
            }
        }
    };


    //选中所有商家中属于好方案的报价
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void ChangeBtn(InsuranceGoodplanEventBean goodplanEventBean) {
        boolean choose = goodplanEventBean.isChoose();
        if (!choose) {
            return;
        }
        isGoodPlan = true;
        // For every supplier, each quote is unchecked and then checked again only if its
        // isGoodPlan flag is 1. Suppliers or parts with no quotes are skipped.
        for (int i = 0; i < gysData.size(); i++) {
            List<InsuranceXjDetailNewBean.ResultBean.AskReplyInfoBean.PartsInfoBeanX> partsInfo = gysData.get(i).getPartsInfo();
            if (partsInfo == null || partsInfo.size() == 0) {
                continue;
            }

            for (int j = 0; j < partsInfo.size(); j++) {
                List<InsuranceXjDetailNewBean.ResultBean.AskReplyInfoBean.PartsInfoBeanX.AskReplyDetailInfoBean> askReplyDetailInfo1 = gysData.get(i).getPartsInfo().get(j).getAskReplyDetailInfo();
                if (askReplyDetailInfo1 == null || askReplyDetailInfo1.size() == 0) {
                    continue;
                }

                for (int k = 0; k < askReplyDetailInfo1.size(); k++) {
                    List<InsuranceXjDetailNewBean.ResultBean.AskReplyInfoBean.PartsInfoBeanX.AskReplyDetailInfoBean> askReplyDetailInfo = gysData.get(i).getPartsInfo().get(j).getAskReplyDetailInfo();
                    askReplyDetailInfo.get(k).setCheck(false);
                    if (askReplyDetailInfo.get(k).getIsGoodPlan() == 1) {
                        askReplyDetailInfo.get(k).setCheck(true);
                    }
                }
            }
        }

        // Only the right list is refreshed; the left rows' look is not updated here.
        rightAdapter.notifyDataSetChanged();
    }


    //接收添加保险单返回
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getInsuranceFromAdd(InsuranceNewEventBusBean bean) {
        int pos = bean.getPos();
        int askReplyDetailTid = bean.getAskReplyDetailTid();
        //取消选中全部适用
        gysData.get(pos).setLowestCheck(false);
        gysData.get(pos).setOptimalCheck(false);

        // In good-plan mode, all checks on all suppliers are cleared first.
        if (isGoodPlan) {
            for (int i = 0; i < gysData.size(); i++) {
                List<InsuranceXjDetailNewBean.ResultBean.AskReplyInfoBean.PartsInfoBeanX> partsInfo = gysData.get(i).getPartsInfo();
                if (partsInfo == null || partsInfo.size() == 0) {
                    continue;
                }

                for (int j = 0; j < partsInfo.size(); j++) {
                    List<InsuranceXjDetailNewBean.ResultBean.AskReplyInfoBean.PartsInfoBeanX.AskReplyDetailInfoBean> askReplyDetailInfo1 = gysData.get(i).getPartsInfo().get(j).getAskReplyDetailInfo();
                    if (askReplyDetailInfo1 == null || askReplyDetailInfo1.size() == 0) {
                        continue;
                    }

                    for (int k = 0; k < gysData.get(i).getPartsInfo().get(j).getAskReplyDetailInfo().size(); k++) {
                        List<InsuranceXjDetailNewBean.ResultBean.AskReplyInfoBean.PartsInfoBeanX.AskReplyDetailInfoBean> askReplyDetailInfo = gysData.get(i).getPartsInfo().get(j).getAskReplyDetailInfo();
                        askReplyDetailInfo.get(k).setCheck(false);
                    }
                }
            }
        }

        if (gysData.get(leftPos).getPartsInfo() == null || gysData.get(leftPos).getPartsInfo().size() == 0) {
        } else {
            //遍历整个商家，找到选中的id，一样则选中  不一样全部不选中
            for (int j = 0; j < gysData.get(leftPos).getPartsInfo().size(); j++) {
                List<InsuranceXjDetailNewBean.ResultBean.AskReplyInfoBean.PartsInfoBeanX.AskReplyDetailInfoBean> askReplyDetailInfo = gysData.get(leftPos).getPartsInfo().get(j).getAskReplyDetailInfo();
                if (askReplyDetailInfo == null || askReplyDetailInfo.size() == 0) {
                    continue;
                }

                for (int k = 0; k < askReplyDetailInfo.size(); k++) {
                    int askReplyDetailTid1 = gysData.get(leftPos).getPartsInfo().get(j).getAskReplyDetailInfo().get(k).getAskReplyDetailTid();
                    if (askReplyDetailTid1 == askReplyDetailTid) {
                        gysData.get(leftPos).getPartsInfo().get(j).getAskReplyDetailInfo().get(k).setCheck(true);
                        for (int l = 0; l < askReplyDetailInfo.size(); l++) {
                            int askReplyDetailTid2 = gysData.get(leftPos).getPartsInfo().get(j).getAskReplyDetailInfo().get(l).getAskReplyDetailTid();
                            if (!(askReplyDetailTid2 == askReplyDetailTid)) {
                                gysData.get(leftPos).getPartsInfo().get(j).getAskReplyDetailInfo().get(l).setCheck(false);
                            }
                        }
                        break;
                    }
                }
            }
        }

        //全体刷新
        for (int i = 0; i < rightData.size(); i++) {
            if (rightData.get(i).getAskReplyDetailInfo() == null || rightData.get(i).getAskReplyDetailInfo().size() == 0) {
                continue;
            }
            //遍历整个商家
            for (int j = 0; j < rightData.get(i).getAskReplyDetailInfo().size(); j++) {
                int askReplyDetailTid1 = rightData.get(i).getAskReplyDetailInfo().get(j).getAskReplyDetailTid();
                if (askReplyDetailTid1 == askReplyDetailTid) {
                    rightData.get(i).getAskReplyDetailInfo().get(j).setCheck(true);
                    for (int k = 0; k < rightData.get(i).getAskReplyDetailInfo().size(); k++) {
                        int askReplyDetailTid2 = rightData.get(i).getAskReplyDetailInfo().get(k).getAskReplyDetailTid();
                        if (!(askReplyDetailTid2 == askReplyDetailTid)) {
                            rightData.get(i).getAskReplyDetailInfo().get(k).setCheck(false);
                        }
                    }
                    break;
                }
            }
        }
        rightAdapter.notifyDataSetChanged();

        // Only the background and text colour are reset here; unlike HideYc and HidePp, the icons
        // are left unchanged.
        select_yc_bg.setBackgroundResource(R.drawable.item_selectall_off);
        tv_select_yc_1.setTextColor(Color.parseColor("#444E62"));
        select_pp_bg.setBackgroundResource(R.drawable.item_selectall_off);
        tv_select_pp_1.setTextColor(Color.parseColor("#444E62"));

        //还原左侧商家的全部适用并不展示
        EventBus.getDefault().post(new QpsToInsuranceGoodPlanEventBean(true));
        // Reset to 0 so a later click on this row shows neither button as selected.
        gysData.get(leftPos).setSelectType(0);
        rightAdapter.notifyDataSetChanged();
        AppUtils.showToast("添加到保险单成功");
        myDialog.dialogDismiss();
    }

    /**
     * ShowYc and ShowPp apply the selected look (background, white text, on icon); HideYc and
     * HidePp apply the unselected look.
     */
    public void ShowYc() {
        select_yc_bg.setBackgroundResource(R.drawable.item_selectall);
        iv_select_yc.setImageResource(R.mipmap.icon_qx_on);
        tv_select_yc_1.setTextColor(Color.parseColor("#FFFFFF"));
    }

    public void HideYc() {
        select_yc_bg.setBackgroundResource(R.drawable.item_selectall_off);
        iv_select_yc.setImageResource(R.mipmap.new_qx_off);
        tv_select_yc_1.setTextColor(Color.parseColor("#67717D"));
    }

    public void ShowPp() {
        select_pp_bg.setBackgroundResource(R.drawable.item_selectall);
        tv_select_pp_1.setTextColor(Color.parseColor("#FFFFFF"));
        iv_select_pp.setImageResource(R.mipmap.icon_qx_on);
    }

    public void HidePp() {
        select_pp_bg.setBackgroundResource(R.drawable.item_selectall_off);
        tv_select_pp_1.setTextColor(Color.parseColor("#67717D"));
        iv_select_pp.setImageResource(R.mipmap.new_qx_off);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


}
