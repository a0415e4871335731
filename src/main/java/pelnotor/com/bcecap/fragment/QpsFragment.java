/*
 * Shows a two-list picker for one vehicle. On start it reads the car details from the fragment
 * arguments, requests one page of results and fills the left list, and the checked left entry is
 * copied alone into the right list. If that page is empty, a second request by brand puts one
 * supplier entry in the right list instead. Sticky EventBus events add item prices to a running
 * total and count badge, and move an icon along a curve toward the total. Network callbacks run
 * off the main thread, so view work is posted with runOnUiThread.
 */
package pelnotor.com.bcecap.fragment;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.PointF;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.activity.SelectShopActivity;
import pelnotor.com.bcecap.adapter.QpsLeftAdapter;
import pelnotor.com.bcecap.adapter.QpsRightAdapter;
import pelnotor.com.bcecap.bean.BaseErrorBean;
import pelnotor.com.bcecap.bean.BezierBean;
import pelnotor.com.bcecap.bean.HomeToFragEventBean;
import pelnotor.com.bcecap.bean.PJAddNumEventBean;
import pelnotor.com.bcecap.bean.QpsBean;
import pelnotor.com.bcecap.bean.QpsTJBean;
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
 * Handles clicks on the confirm button, and uses animator events to remove each moving icon once
 * its animation ends.
 */
public class QpsFragment extends BaseFragment implements View.OnClickListener, Animator.AnimatorListener {

    @BindView(R.id.select_qps_left_rv)
    RecyclerView rv_left;
    @BindView(R.id.select_qps_right_rv)
    RecyclerView rv_right;
    @BindView(R.id.qps_price)
    TextView qps_price;//合计
    @BindView(R.id.qps_sure)
    TextView sure;//选好了
    @BindView(R.id.red_dot)
    TextView red_dot;
    @BindView(R.id.qps_bg)
    RelativeLayout qps_bg;
    QpsRightAdapter rightAdapter;
    QpsLeftAdapter leftAdapter;
    String carUrl, carName, brand;
    /**
     * leftData holds the server results, and after each selection exactly one entry is checked;
     * rightData holds the checked entry or a supplier entry. Both lists are handed to the
     * adapters, then changed in place and followed by notifyDataSetChanged.
     */
    List<QpsBean.DataBeanX> leftData, rightData;
    MyDialog myDialog;
    int curPage = 1;//当前第几页
    String Searchurl, HKS, VIN, username;
    String groupname = "人保市公司";
    int SelectNum = 0;//选中商品的个数
    Double SelectPrice = 0.0;

    @Override
    protected int getContentResourseId() {
        return R.layout.fragment_qps;
    }

    @Override
    protected void init() {
        // Registering once matters because the sticky subscribers below receive the latest sticky
        // event of each type as soon as registration happens; the matching unregister is in
        // onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Arguments are read first because the request started in initData builds its query from
        // them. The adapters are created only afterwards, in initView, but the response reaches
        // them only inside runnables posted to the main thread; if init runs on that thread, those
        // runnables run after initView.
        initIntentContent();
        initData();
        initView();
    }

    private void initData() {
        leftData = new ArrayList<>();
        rightData = new ArrayList<>();

        myDialog = new MyDialog(getActivity());

        sure.setClickable(true);
        sure.setOnClickListener(this);
        // Starts the first-page request; the dialog it opens is closed on the failure, error and
        // success paths.
        getContent(carUrl);
    }

    private void initView() {
        leftAdapter = new QpsLeftAdapter(c, leftData);
        rv_left.setLayoutManager(new LinearLayoutManager(c));

        rv_left.setAdapter(leftAdapter);
        leftAdapter.notifyDataSetChanged();
        //设置适配器点击事件
        leftAdapter.setOnListItemClickListener(new OnListItemClickListener() {
            @Override
            public void onItemClickListener(int position, View v) {
                // A tap unchecks every entry, checks the tapped one and makes it the only item in
                // rightData; for example, tapping position 2 of five rows leaves rightData holding
                // just that row.
                for (int i = 0; i < leftData.size(); i++) {
                    leftData.get(i).setCheck(false);
                }
                leftData.get(position).setCheck(true);
                leftAdapter.notifyDataSetChanged();
                rightData.clear();

                leftData.get(position).getData();
                QpsBean.DataBeanX dataBeanX = leftData.get(position);
                rightData.add(dataBeanX);
                rightAdapter.notifyDataSetChanged();
            }
        });

        rightAdapter = new QpsRightAdapter(c, rightData, carName);
        rv_right.setLayoutManager(new LinearLayoutManager(c));
        rv_right.setAdapter(rightAdapter);
        rightAdapter.notifyDataSetChanged();
    }

    private void getContent(String carUrl) {
        myDialog.dialogShow();
        Searchurl = GlobalContant.SELECT_RESULT;
        // The query is a JSON object written by hand and appended to the base URL: page comes from
        // curPage (1), pagesize is fixed at 20 and status at 2. Values go between quotes as they
        // are, so a null argument becomes the text null.
        String endUrl = "{\"vehicleName\":\"" + carName + "\",\"hkscode\":\"" + HKS + "\",\"brandname\":\"" + brand + "\",\"page\":\"" + curPage + "\",\"pagesize\":\"20\",\"username\":\"" + username
                + "\",\"oecode\":\"" + "" + "\",\"vin\":\"" + VIN + "\",\"status\":\"" + "2" + "\",\"groupname\":\"" + groupname + "\"}";
        Searchurl = Searchurl + endUrl;
        String time = AppUtils.getTime();
        // The Key header is the MD5 of the user tid, the current time and a fixed suffix, followed
        // by the same tid and time in plain form; with tid 42 and time T it is md5("42"+T+suffix)
        // + "42" + T.
        String md5Org = DataBase.getInt(GlobalContant.USER_TID) + time + "MD5_SALT_PLACEHOLDER";
        final String key = StringUtil.makeMd5(md5Org) + DataBase.getInt(GlobalContant.USER_TID) + time;

        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
        Request request = new Request.Builder()
                .addHeader("Key", key)
                .url(Searchurl)
                .build();
        Call call = okHttpClient.newCall(request);

        // OkHttp calls these methods on a background thread, so each UI change inside them is
        // wrapped in runOnUiThread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        myDialog.dialogDismiss();
                        AppUtils.showToast("网络连接失败");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String data = response.body().string();
                final BaseErrorBean baseErrorBean = GsonUtil.parseJson(data, BaseErrorBean.class);
                // Any nonzero errcode is treated as an error: the dialog is closed and errmsg is
                // shown, and the lists stay unchanged.
                if (baseErrorBean.getErrcode() != 0) {
                    getActivity().runOnUiThread(new Runnable() {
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
     * Runs on the OkHttp thread: addAll appends to any entries already in leftData, and only the
     * check and adapter work is moved to the main thread.
     */
    private void parseJsonData(String data) {
        Gson gson = new Gson();
        QpsBean bean = gson.fromJson(data, QpsBean.class);
        List<QpsBean.DataBeanX> data1 = bean.getData();
        leftData.addAll(data1);
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                myDialog.dialogDismiss();
                leftAdapter.notifyDataSetChanged();

                for (int i = 0; i < leftData.size(); i++) {
                    leftData.get(i).setCheck(false);
                }
                // With no results the supplier request is made; the dialog was already closed
                // above, so that request shows none and its error path only shows a toast.
                if (leftData == null || leftData.size() == 0) {
                    getTJqpsContent();
                } else {
                    leftData.get(0).setCheck(true);
                    leftAdapter.notifyDataSetChanged();
                    rightData.clear();

                    leftData.get(0).getData();
                    QpsBean.DataBeanX dataBeanX = leftData.get(0);
                    rightData.add(dataBeanX);
                    rightAdapter.notifyDataSetChanged();
                }

            }
        });


    }

    /**
     * Asks the server for suppliers of the brand in a fixed city and, on success, lets
     * parseJsonData2 add one entry to the right list. The query is built with JSONObject, so the
     * library escapes the values; the Key header is derived as in getContent.
     */
    private void getTJqpsContent() {
        String URL = GlobalContant.INDEX;
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("function", "GetSupplier");
            jsonObject.put("brandname", brand);
            jsonObject.put("city", "杭州市");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        URL = URL + jsonObject.toString();
        String time = AppUtils.getTime();
        String md5Org = DataBase.getInt(GlobalContant.USER_TID) + time + "MD5_SALT_PLACEHOLDER";
        final String key = StringUtil.makeMd5(md5Org) + DataBase.getInt(GlobalContant.USER_TID) + time;

        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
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
                final String data = response.body().string();
                final BaseErrorBean baseErrorBean = GsonUtil.parseJson(data, BaseErrorBean.class);
                if (baseErrorBean.getErrcode() != 0) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            AppUtils.showToast(baseErrorBean.getErrmsg());
                        }
                    });

                } else {
                    parseJsonData2(data);
                }

            }
        });

    }

    /**
     * Runs on the OkHttp thread. An empty supplier list returns with no change; otherwise only the
     * first supplier's gysname is copied into a new DataBeanX, appended to rightData, and just the
     * adapter refresh is posted to the main thread.
     */
    private void parseJsonData2(String data) {
        Gson gson = new Gson();
        QpsTJBean bean = gson.fromJson(data, QpsTJBean.class);
        List<QpsTJBean.DataBean> data1 = bean.getData();
        if (data1.isEmpty()) {
            return;
        }
        QpsBean.DataBeanX qpsbean = new QpsBean.DataBeanX();
        qpsbean.setGysname(data1.get(0).getGysname());
        rightData.add(qpsbean);

        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                rightAdapter.notifyDataSetChanged();

            }
        });
    }

    /**
     * The fragment must be created with an arguments bundle, since getArguments() is dereferenced
     * directly; a missing key leaves the matching field null.
     */
    private void initIntentContent() {
        Bundle arguments = getArguments();
        carUrl = arguments.getString("carUrl");
        carName = arguments.getString("carName");
        brand = arguments.getString("brand");
        VIN = arguments.getString("VIN");
        HKS = arguments.getString("HKS");
        username = DataBase.getString("username");
    }

    /**
     * Each event adds its price to the total and one to the count, then shows both; events of 12.5
     * and 7.5 give a total ending in ¥20.0 and a badge of 2. Being sticky, an event posted with
     * postSticky before registration arrives when init registers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getPriceFrompj(PJAddNumEventBean bean) {
        Double price = bean.getPrice();
        SelectPrice = SelectPrice + price;
        qps_price.setText("合计: ¥" + (SelectPrice));
        SelectNum = SelectNum + 1;
        red_dot.setVisibility(View.VISIBLE);
        red_dot.setText("" + SelectNum);
    }

    @Override
    public void onClick(View v) {
        // Only the qps_sure id is handled: it posts HomeToFragEventBean("shop") before opening
        // SelectShopActivity, then resets the stored strRand value.
        int id = v.getId();
        switch (id) {
            case R.id.qps_sure:
                EventBus.getDefault().post(new HomeToFragEventBean("shop"));
                Intent intent = new Intent(getActivity(), SelectShopActivity.class);
                startActivity(intent);
                DataBase.saveString("strRand", "");
                break;
        }
    }

    //收到一个购物车的动画
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getBezierAni(BezierBean bezierBean) {
        // Window coordinates are turned into positions inside qps_bg by subtracting the
        // container's window position, since the moving image is added to qps_bg. An icon at (400,
        // 900), container at (0, 200) and total at (100, 1500) with width 300 give start (400,
        // 700), end (150, 1300) and control point (-150, 600).
        ImageView imageView = bezierBean.getIv();
        //得到三个View在窗口中的坐标
        int[] childCoordinate = new int[2];
        int[] parentCoordinate = new int[2];
        int[] shopCoordinate = new int[2];
        imageView.getLocationInWindow(childCoordinate);
        qps_bg.getLocationInWindow(parentCoordinate);
        qps_price.getLocationInWindow(shopCoordinate);




        //实例化贝塞尔动画小图片
        MoveImageView img = new MoveImageView(getActivity());
        //设置贝塞尔初始图片
        img.setImageResource(R.mipmap.shopping_on);
        //设置图片初始位置
        img.setX(childCoordinate[0] - parentCoordinate[0]);
        img.setY(childCoordinate[1] - parentCoordinate[1] );
        //添加到容器中
        qps_bg.addView(img);
        //创建三个PointF对象
        PointF startP = new PointF();
        PointF endP = new PointF();
        PointF controlP = new PointF();
        //计算起点、终点和控制点坐标
        startP.x = childCoordinate[0] - parentCoordinate[0] ;
        startP.y = childCoordinate[1] - parentCoordinate[1] ;
        endP.x = shopCoordinate[0] - parentCoordinate[0]+qps_price.getWidth()/6;
        endP.y = shopCoordinate[1] - parentCoordinate[1];        controlP.x = endP.x - 300;
        //控制点高度为起点高度减100
        controlP.y = startP.y -100;
        // On each frame the animator sets the image's mPointF property through its setter, with
        // values from PointFTypeEvaluator, which is given the control point; it lasts 600 ms and
        // reports to this fragment's listener methods.
        ObjectAnimator animator = ObjectAnimator.ofObject(img, "mPointF", new PointFTypeEvaluator(controlP), startP, endP);
        animator.setDuration(600);
        animator.addListener(this);
        animator.start();
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    /**
     * This listener is shared by every icon animation, so the image to remove is taken from the
     * finished animator instead of a field, and overlapping animations each remove their own
     * image.
     */
    @Override
    public void onAnimationEnd(Animator animation) {
        //3. 贝塞尔动画完成后，从货布局容器中移除贝塞尔移动的小图片
        //得到动画移动的小图片
        Object target = ((ObjectAnimator) animation).getTarget();
        //从容器中移除该小图片
        qps_bg.removeView((View) target);
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

}
