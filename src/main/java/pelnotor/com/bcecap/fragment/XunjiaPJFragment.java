/*
 * Shows the parts of one inquiry order as two linked lists: a left list of groups and a right list
 * holding the items of the checked group, plus a running total and count of picked items. init
 * registers with EventBus and sends one HTTP request whose JSON reply fills the shared dataList.
 * Both the left click handler and parseJsonData copy one group's items into rightData for the
 * right adapter. Price and animation events from EventBus update the total, the red badge and a
 * flying icon that is removed when its animation ends, and onClick opens the shop screen.
 */
package pelnotor.com.bcecap.fragment;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.PointF;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.activity.SelectShopActivity;
import pelnotor.com.bcecap.adapter.XunjiaPJDetailAdapter;
import pelnotor.com.bcecap.adapter.XunjiaPJDetailLeftAdapter;
import pelnotor.com.bcecap.bean.BaseErrorBean;
import pelnotor.com.bcecap.bean.BezierBean;
import pelnotor.com.bcecap.bean.HomeToFragEventBean;
import pelnotor.com.bcecap.bean.PJAddNumEventBean;
import pelnotor.com.bcecap.bean.ShopActToXJEventBean;
import pelnotor.com.bcecap.bean.XunjiaPJDetailBean;
import pelnotor.com.bcecap.global.GlobalContant;
import pelnotor.com.bcecap.listener.OnListItemClickListener;
import pelnotor.com.bcecap.utils.AppUtils;
import pelnotor.com.bcecap.utils.DataBase;
import pelnotor.com.bcecap.utils.GsonUtil;
import pelnotor.com.bcecap.view.MoveImageView;
import pelnotor.com.bcecap.view.PointFTypeEvaluator;
import pelnotor.com.bcecap.widget.MyDialog;

import butterknife.BindView;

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
 * Acts as the click listener for the confirm button and as the animator listener for every
 * fly-to-total animation it starts.
 */
public class XunjiaPJFragment extends BaseFragment implements View.OnClickListener, Animator.AnimatorListener {

    @BindView(R.id.xunjia_detail_left_rv)
    RecyclerView left_rv;

    XunjiaPJDetailLeftAdapter leftAdapter;
    /**
     * Group list shared with leftAdapter; parseJsonData fills it and the click handler walks it,
     * leaving exactly one entry checked.
     */
    List<XunjiaPJDetailBean.DataBeanXX> dataList;

    @BindView(R.id.xunjia_detail_right_rv)
    RecyclerView right_rv;

    XunjiaPJDetailAdapter adapter;
    /**
     * Items of the checked group; this same list object is handed to the right adapter, so it is
     * cleared and refilled in place rather than replaced.
     */
    List<XunjiaPJDetailBean.DataBeanXX.DataBeanX> rightData;

    String order;
    MyDialog myDialog;
    /**
     * SelectNum and SelectPrice only grow: each price event adds one and its price, and nothing
     * here resets them.
     */
    int SelectNum = 0;
    Double SelectPrice = 0.0;
    @BindView(R.id.xunjia_price)
    TextView tv_price;

    @BindView(R.id.red_dot)
    TextView redDot;

    int LeftXunjiaPos = 0;
    String noCarOEcode = "";

    @BindView(R.id.fragment_xunjia_pj)
    RelativeLayout bg_pj;

    @BindView(R.id.xunjia_sure)
    TextView tv_sure;

    @Override
    protected int getContentResourseId() {
        return R.layout.fragment_xunjia_pj;
    }

    @Override
    protected void init() {
        // The guard stops a repeated init from registering again, which EventBus rejects with an
        // exception; onDestroy undoes the registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // initData starts the request before initView builds the adapters; both work on the same
        // dataList and rightData instances, so the reply only has to fill them and notify.
        initData();
        initView();
    }

    private void initData() {
        // Needs an arguments bundle; without one getArguments returns null and this line throws.
        order = getArguments().getString("order");
        dataList = new ArrayList<>();
        rightData = new ArrayList<>();
        myDialog = new MyDialog(getActivity());

        tv_sure.setClickable(true);
        tv_sure.setOnClickListener(this);

        getContent();
    }

    private void initView() {

        leftAdapter = new XunjiaPJDetailLeftAdapter(c, dataList);
        left_rv.setLayoutManager(new LinearLayoutManager(c));
        left_rv.setAdapter(leftAdapter);
        leftAdapter.setOnListItemClickListener(new OnListItemClickListener() {
            @Override
            public void onItemClickListener(int position, View v) {

                // position comes from the left adapter and indexes dataList directly; for example
                // clicking position 1 of three groups unchecks 0 to 2, checks 1, and replaces
                // rightData with group 1's items and name.
                if (dataList.size() != 0) {
                    for (int i = 0; i < dataList.size(); i++) {
                        dataList.get(i).setCheck(false);
                    }

                    dataList.get(position).setCheck(true);

                    rightData.clear();
                    List<XunjiaPJDetailBean.DataBeanXX.DataBeanX> data = dataList.get(position).getData();

                    adapter.setPname(dataList.get(position).getPname());

                    rightData.addAll(data);
                    // Both adapters are refreshed: the right one for the new items and the left
                    // one for the moved check mark.
                    adapter.notifyDataSetChanged();
                    leftAdapter.notifyDataSetChanged();

                }
            }
        });

        adapter = new XunjiaPJDetailAdapter(c, rightData);
        right_rv.setLayoutManager(new LinearLayoutManager(c));
        right_rv.setAdapter(adapter);
    }

    private void getContent() {
        // The dialog is dismissed on each outcome that still finds an attached activity: failure,
        // server error code, or parsed data.
        myDialog.dialogShow();
        String URL = GlobalContant.INDEX;

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("function", "InquiryListDetails");
            jsonObject.put("order", order);
            jsonObject.put("status", "1");

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The three parameters travel as raw JSON text appended to the base URL.
        URL += jsonObject.toString();

        // request key: md5(tid + time + salt) followed by tid and time
        String time = AppUtils.getTime();
        String md5Org = DataBase.getInt(GlobalContant.USER_TID) + time + "YOUR_API_SALT";
        String key = StringUtil.makeMd5(md5Org) + DataBase.getInt(GlobalContant.USER_TID) + time;


        // A new client is built for each request, with 10 seconds to connect and 20 to read.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
        Request request = new Request.Builder()
                .addHeader("Key", key)
                .url(URL)
                .build();
        Call call = okHttpClient.newCall(request);
        // enqueue runs the request off the main thread and calls back on an OkHttp worker thread,
        // so every UI change below is posted with runOnUiThread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Activity activity = getActivity();
                // A null activity means the fragment is no longer attached, and the result is
                // dropped.
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        myDialog.dialogDismiss();
                        AppUtils.showToast("网络连接失败");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                // The body can be read only once, so the same string is parsed twice: first as
                // BaseErrorBean for errcode, then in full by parseJsonData.
                String data = response.body().string();
                final BaseErrorBean baseErrorBean = GsonUtil.parseJson(data, BaseErrorBean.class);
                // A non-zero errcode is shown as the server's errmsg and nothing is added to the
                // lists.
                if (baseErrorBean.getErrcode() != 0) {
                    Activity activity = getActivity();
                    if (activity == null) {
                        return;
                    }
                    activity.runOnUiThread(new Runnable() {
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

    private void parseJsonData(String data) {
        Gson gson = new Gson();
        XunjiaPJDetailBean bean = gson.fromJson(data, XunjiaPJDetailBean.class);
        List<XunjiaPJDetailBean.DataBeanXX> data1 = bean.getData();
        // Groups are appended to whatever dataList already holds; it is not cleared first.
        dataList.addAll(data1);

        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                myDialog.dialogDismiss();
                leftAdapter.notifyDataSetChanged();
                // After a load the first group is checked and shown on the right, the same steps
                // the click handler takes for a chosen position; an empty result leaves the right
                // list as it was.
                if (dataList.size() != 0) {
                    for (int i = 0; i < dataList.size(); i++) {
                        dataList.get(i).setCheck(false);
                    }


                    dataList.get(0).setCheck(true);
                    rightData.clear();
                    List<XunjiaPJDetailBean.DataBeanXX.DataBeanX> data = dataList.get(0).getData();

                    adapter.setPname(dataList.get(0).getPname());

                    rightData.addAll(data);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.xunjia_sure:
                // The event goes out before SelectShopActivity is started.
                EventBus.getDefault().post(new HomeToFragEventBean("shop"));
                Intent intent = new Intent(getActivity(), SelectShopActivity.class);
                startActivity(intent);

                break;
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getMsgFromShopAct(ShopActToXJEventBean shopActToXJEventBean) {
    }

    /**
     * Sticky, so on registration EventBus also delivers the last sticky PJAddNumEventBean posted,
     * if any. Each event adds its price to the total and one to the badge; e.g. prices 12.5 then
     * 3.0 give "合计: ¥15.5" and a badge of 2.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getPriceFrompj(PJAddNumEventBean pjAddNumEventBean) {
        Double price = pjAddNumEventBean.getPrice();
        SelectPrice += price;
        tv_price.setText("合计: ¥" + SelectPrice);

        SelectNum++;
        redDot.setVisibility(View.VISIBLE);
        redDot.setText(SelectNum + "");

    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getBezierAni(BezierBean bezierBean) {
        // Flies a cart icon from the tapped image toward the total, inside bg_pj.
        ImageView imageView = bezierBean.getIv();

        //register anim
        int[] childCoordinate = new int[2];
        // Window coordinates of the image, the container and the total; subtracting the
        // container's gives positions in bg_pj's own frame, where the new view is placed.
        int[] parentCoordinate = new int[2];
        int[] shopCoordinate = new int[2];
        imageView.getLocationInWindow(childCoordinate);
        bg_pj.getLocationInWindow(parentCoordinate);
        tv_price.getLocationInWindow(shopCoordinate);

        MoveImageView img = new MoveImageView(getActivity());
        img.setImageResource(R.mipmap.shopping_on);
        img.setX(childCoordinate[0] - parentCoordinate[0]);
        img.setY(childCoordinate[1] - parentCoordinate[1]);

        bg_pj.addView(img);

        PointF startP = new PointF();
        PointF endP = new PointF();
        PointF controlP = new PointF();

        startP.x = childCoordinate[0] - parentCoordinate[0];
        startP.y = childCoordinate[1] - parentCoordinate[1];

        // The end point sits a sixth of the total's width past its left edge, using integer
        // division. Example: image at (400, 900), container at (0, 200), total at (100, 1500) with
        // width 300 give start (400, 700), end (150, 1300) and control (-150, 600).
        endP.x = shopCoordinate[0] - parentCoordinate[0]+tv_price.getWidth()/6;
        endP.y = shopCoordinate[1] - parentCoordinate[1];

        controlP.x = endP.x - 300;
        controlP.y = startP.y - 100;
        // ObjectAnimator drives the property named mPointF on the MoveImageView from startP to
        // endP, through PointFTypeEvaluator, which is given the control point.
        ObjectAnimator animator = ObjectAnimator.ofObject(img,
                "mPointF",
                new PointFTypeEvaluator(controlP),
                startP,
                endP);

        animator.setDuration(600);
        // This fragment is the listener, so onAnimationEnd removes the temporary view once the 600
        // ms flight ends.
        animator.addListener(this);
        animator.start();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("XunjiaPJFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("XunjiaPJFragment");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in init so EventBus stops delivering events to a destroyed
        // fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Every animation shares this listener, so the finished animator's target tells which
        // temporary view to remove.
        Object target = ((ObjectAnimator) animation).getTarget();
        bg_pj.removeView((View) target);
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
