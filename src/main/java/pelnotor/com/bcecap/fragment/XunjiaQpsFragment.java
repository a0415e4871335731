/*
 * Shows the details of one inquiry order in two lists. On init it registers with EventBus, reads
 * the "order" argument and sends one signed GET request. The JSON reply fills leftData with
 * supplier groups. The first group is selected and its items are copied into rightData. Tapping a
 * left row repeats that selection for the tapped group. Sticky events add prices to a running
 * total and a badge count, and start an icon that flies along a curve toward the price label; the
 * animator listener removes the icon afterwards. The confirm button posts an event and opens
 * SelectShopActivity.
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
import pelnotor.com.bcecap.adapter.XunjiaQpsDetailLeftAdapter;
import pelnotor.com.bcecap.adapter.XunjiaQpsRightAdapter;
import pelnotor.com.bcecap.bean.BaseErrorBean;
import pelnotor.com.bcecap.bean.BezierBean;
import pelnotor.com.bcecap.bean.HomeToFragEventBean;
import pelnotor.com.bcecap.bean.PJAddNumEventBean;
import pelnotor.com.bcecap.bean.ShopActToXJEventBean;
import pelnotor.com.bcecap.bean.XunjiaQpsBean;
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

public class XunjiaQpsFragment extends BaseFragment implements View.OnClickListener, Animator.AnimatorListener {

    /**
     * These view fields are filled by XunjiaQpsFragment_ViewBinding from the inflated layout and
     * set back to null on unbind, so touch them only while the view exists.
     */
    @BindView(R.id.select_qps_left_rv)
    RecyclerView rv_left;
    @BindView(R.id.select_qps_right_rv)
    RecyclerView rv_right;

    @BindView(R.id.qps_price)
    TextView qps_price;
    @BindView(R.id.qps_sure)
    TextView sure;
    @BindView(R.id.red_dot)
    TextView red_dot;
    /**
     * The flying icons are added to this container, and its window position is the origin for
     * every animation coordinate.
     */
    @BindView(R.id.xjqps_bg)
    RelativeLayout qps_bg;

    MyDialog myDialog;
    /**
     * Taken from the "order" argument and sent as the order field of the detail request.
     */
    String order;
    XunjiaQpsDetailLeftAdapter leftAdapter;
    XunjiaQpsRightAdapter adapter;
    /**
     * Supplier groups. After any selection exactly one element has its check flag set; the right
     * list shows that group's items.
     */
    List<XunjiaQpsBean.DataBeanXX> leftData;
    /**
     * Items of the selected group. The list is cleared and refilled on each selection and then the
     * right adapter is notified.
     */
    List<XunjiaQpsBean.DataBeanXX.DataBeanX.DataBean> rightData;
    /**
     * Incremented once per PJAddNumEventBean and shown on the red badge; this class never resets
     * it.
     */
    int SelectNum=0;
    /**
     * A boxed running sum, so each event's price must be non-null or unboxing in += throws.
     */
    Double SelectPrice=0.0;
    @Override
    protected int getContentResourseId() {
        return R.layout.fragment_xunjia_qps;
    }

    @Override
    protected void init() {
        // EventBus throws if the same subscriber registers twice, so the check keeps a repeated
        // init from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // initData must run first because it creates the lists that initView hands to the
        // adapters. The request it starts is asynchronous and posts its UI work to the main
        // thread, so the adapters exist before that work runs.
        initData();
        initView();
    }

    private void initData() {
        // getArguments() must be non-null; a fragment created without arguments throws here.
        order = getArguments().getString("order");
        leftData = new ArrayList<>();
        rightData = new ArrayList<>();
        myDialog = new MyDialog(getActivity());
        sure.setClickable(true);
        sure.setOnClickListener(this);
        getContent();
    }

    private void initView() {

        leftAdapter = new XunjiaQpsDetailLeftAdapter(c, leftData);
        rv_left.setLayoutManager(new LinearLayoutManager(c));
        rv_left.setAdapter(leftAdapter);
        leftAdapter.setOnListItemClickListener(new OnListItemClickListener() {
            @Override
            public void onItemClickListener(int position, View v) {
                // Guards an empty list. The loop then clears every flag before marking the tapped
                // row, which keeps the selection single.
                if(leftData.size()!=0){
                    for (int i = 0; i < leftData.size(); i++) {
                        leftData.get(i).setCheck(false);
                    }
                    leftData.get(position).setCheck(true);
                    rightData.clear();
                    List<XunjiaQpsBean.DataBeanXX.DataBeanX.DataBean> data = leftData.get(position).getData().getData();
                    rightData.addAll(data);
                    // Passes the tapped group's supplier name, code and phone to the right adapter
                    // before it redraws.
                    adapter.setGys(leftData.get(position).getGysname(),leftData.get(position).getData().getGyscode(),leftData.get(position).getData().getGystel());
                    adapter.notifyDataSetChanged();
                    leftAdapter.notifyDataSetChanged();
                }
            }
        });


        adapter = new XunjiaQpsRightAdapter(c, rightData);
        rv_right.setLayoutManager(new LinearLayoutManager(c));
        rv_right.setAdapter(adapter);
    }

    /**
     * Shows the loading dialog. The failure, error and success paths each dismiss it, but only if
     * the fragment still has an activity.
     */
    private void getContent() {
        myDialog.dialogShow();
        String URL = GlobalContant.INDEX;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("function", "InquiryListDetails");
            jsonObject.put("order", order);
            jsonObject.put("status", "2");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The request JSON is appended raw to INDEX, for example INDEX +
        // {"function":"InquiryListDetails","order":...,"status":"2"}; status is the string "2"
        // here.
        URL += jsonObject.toString();
        String time = AppUtils.getTime();
        // The Key header is md5(tid + time + fixed string) followed by tid and time. For tid 7 and
        // time T it is md5("7"+T+fixed) + "7" + T.
        final String md5Org = DataBase.getInt(GlobalContant.USER_TID) + time + "YOUR_API_SECRET";
        String key = StringUtil.makeMd5(md5Org) + DataBase.getInt(GlobalContant.USER_TID) + time;
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
        final Request request = new Request.Builder().
                addHeader("Key", key).
                url(URL).
                build();
        Call call = okHttpClient.newCall(request);
        // OkHttp calls these methods on a background thread, so all dialog and adapter work is
        // sent through runOnUiThread. getActivity() is null once the fragment is detached.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Activity activity = getActivity();
                if (activity != null) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            myDialog.dialogDismiss();
                        }
                    });
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read whole and parsed whatever the HTTP status was; the errcode
                // field alone decides between the error toast and parsing.
                final String data = response.body().string();
                final BaseErrorBean baseErrorBean = GsonUtil.parseJson(data, BaseErrorBean.class);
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
                    // Runs on the OkHttp thread; parseJsonData itself moves the UI part to the
                    // main thread.
                    parseJsonData(data);
                }
            }
        });

    }

    /**
     * leftData is appended on the background thread before the activity check, so rows are added
     * even if the fragment has detached. bean.getData() must be non-null because addAll throws on
     * null. A second call appends rather than replaces.
     */
    private void parseJsonData(final String data) {
        Gson gson = new Gson();
        XunjiaQpsBean bean = gson.fromJson(data, XunjiaQpsBean.class);
        List<XunjiaQpsBean.DataBeanXX> data1 = bean.getData();
        leftData.addAll(data1);
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                myDialog.dialogDismiss();
                leftAdapter.notifyDataSetChanged();
                // Selects the first group the same way the click handler does, so the right list
                // is never empty while groups exist.
                if (leftData.size() != 0) {
                    for (int i = 0; i < leftData.size(); i++) {
                        leftData.get(i).setCheck(false);
                    }
                    leftData.get(0).setCheck(true);
                    rightData.clear();
                    List<XunjiaQpsBean.DataBeanXX.DataBeanX.DataBean> data = leftData.get(0).getData().getData();
                    rightData.addAll(data);
                    adapter.setGys(leftData.get(0).getGysname(),leftData.get(0).getData().getGyscode(),leftData.get(0).getData().getGystel());
                    adapter.notifyDataSetChanged();
                    leftAdapter.notifyDataSetChanged();
                }
            }
        });

    }

    /**
     * Only qps_sure is handled. The HomeToFragEventBean("shop") event is posted before
     * SelectShopActivity starts.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.qps_sure:
                EventBus.getDefault().post(new HomeToFragEventBean("shop"));
                Intent intent=new Intent(getActivity(),SelectShopActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getMsgFromShopAct(ShopActToXJEventBean bean) {

    }

    /**
     * Sticky, so a fragment that registers later still receives the most recently posted event and
     * counts it. Each event adds one to the badge. For prices 12.5 and then 30.0 the label reads
     * "合计: ¥42.5" and the badge reads "2".
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getPriceFrompj(PJAddNumEventBean bean) {
        Double price=bean.getPrice();
        SelectPrice+=price;
        qps_price.setText("合计: ¥"+SelectPrice);
        SelectNum++;
        red_dot.setVisibility(View.VISIBLE);
        red_dot.setText(SelectNum+"");
    }

    /**
     * Window coordinates of the tapped image, the container and the price label are all turned
     * into container-relative coordinates by subtracting the container's position. Example: image
     * (400,900), container (0,200), label (60,1700) with width 240. Start is (400,700). End is
     * (60+240/6, 1500) = (100,1500), using integer division. Control is (100-300, 700-100) =
     * (-200,600).
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getBezierAni(BezierBean bezierBean) {
        ImageView imageView=bezierBean.getIv();
        //获取物品的坐标
        int[] childCoordinate = new int[2];
        int[] parentCoordinate = new int[2];
        int[] shopCoordinate = new int[2];

        imageView.getLocationInWindow(childCoordinate);
        qps_bg.getLocationInWindow(parentCoordinate);
        qps_price.getLocationInWindow(shopCoordinate);
        //设置开始的坐标
        MoveImageView img = new MoveImageView(getActivity());
        img.setImageResource(R.mipmap.shopping_on);
        // The icon is a child of qps_bg, so setX and setY take the container-relative start point.
        img.setX(childCoordinate[0] - parentCoordinate[0]);
        img.setY(childCoordinate[1] - parentCoordinate[1]);

        //加入到根布局中
        qps_bg.addView(img);

        //属性动画
        //坐标
        PointF startP = new PointF();
        PointF endP = new PointF();
        PointF controlP = new PointF();


        //开始的坐标围绕根布局开始的坐标
        //结束的坐标围绕购物车的坐标
        startP.x = childCoordinate[0] - parentCoordinate[0];
        startP.y = childCoordinate[1] - parentCoordinate[1];
        endP.x = shopCoordinate[0] - parentCoordinate[0] + qps_price.getWidth() / 6;
        endP.y = shopCoordinate[1] - parentCoordinate[1];
        controlP.x = endP.x - 300;
        controlP.y = startP.y - 100;



        //借助二次贝塞尔曲线
        ObjectAnimator animator = ObjectAnimator.ofObject(img, "mPointF", new PointFTypeEvaluator(controlP), startP, endP);
        animator.setDuration(600);
        // This fragment's onAnimationEnd removes the icon from the container once it arrives.
        animator.addListener(this);
        animator.start();

    }

    //友盟统计
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("XunjiaQpsFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("XunjiaQpsFragment");
    }
    /**
     * Pairs with the register in init. Without it EventBus would keep delivering events to a
     * destroyed fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    /**
     * Android also calls onAnimationEnd after a cancel, so the added icon is removed in both cases
     * and icons do not pile up in qps_bg.
     */
    @Override
    public void onAnimationEnd(Animator animation) {
        ObjectAnimator animator = (ObjectAnimator) animation;
        View image= (View) animator.getTarget();
        qps_bg.removeView(image);
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
