/*
 * Shows car-part search results in two linked lists and lets the user request quotes and add parts
 * to a running total. On init it reads car details from the fragment arguments and sends one
 * signed OkHttp GET to the search endpoint. The reply fills the left list of groups, and the
 * selected group supplies the right list. When every entry in the selected group has an empty
 * gysname, the right list is hidden and the xunjia button is shown instead; tapping it sends the
 * collected oecodes and starts a circular progress bar. Sticky EventBus events add prices to the
 * total and fly an icon to the price label, and network callbacks touch views only through
 * runOnUiThread.
 */
package pelnotor.com.bcecap.fragment;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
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
import pelnotor.com.bcecap.adapter.ResultLeftAdapter;
import pelnotor.com.bcecap.adapter.ResultRightAdapter;
import pelnotor.com.bcecap.bean.BaseErrorBean;
import pelnotor.com.bcecap.bean.BezierBean;
import pelnotor.com.bcecap.bean.HomeToFragEventBean;
import pelnotor.com.bcecap.bean.PJAddNumEventBean;
import pelnotor.com.bcecap.bean.PeijianBean;
import pelnotor.com.bcecap.bean.XunjiaPJBean;
import pelnotor.com.bcecap.global.GlobalContant;
import pelnotor.com.bcecap.listener.OnListItemClickListener;
import pelnotor.com.bcecap.utils.AppUtils;
import pelnotor.com.bcecap.utils.DataBase;
import pelnotor.com.bcecap.utils.GsonUtil;
import pelnotor.com.bcecap.view.CircleTextProgressbar;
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

/**
 * 配件
 */
public class PeijianFragment extends BaseFragment implements View.OnClickListener, Animator.AnimatorListener {
    @BindView(R.id.select_result_left_rv)
    RecyclerView rv_left;
    @BindView(R.id.select_result_right_rv)
    RecyclerView rv_right;
    @BindView(R.id.btn_xunjia) ImageView xunjia;
    @BindView(R.id.timeBar) CircleTextProgressbar timeBar;
    @BindView(R.id.red_dot)  TextView redDot;
    @BindView(R.id.pj_price) TextView tv_price;
    @BindView(R.id.pj_sure)  TextView tv_sure;
    @BindView(R.id.bg_pj)
    RelativeLayout bg_pj;

    ResultLeftAdapter leftAdapter;
    ResultRightAdapter rightAdapter;
    /**
     * The adapters receive these exact list instances, so later code changes them in place with
     * clear and addAll and then calls notifyDataSetChanged; assigning new lists would leave the
     * adapters showing the old ones.
     */
    List<PeijianBean.DataBeanXX> leftData;
    List<PeijianBean.DataBeanXX.DataBeanX> rightData;
    MyDialog myDialog;//加载动画

    /**
     * Sent as the page value of the search query, next to a fixed page size of 20.
     */
    int curPage = 1;
    /**
     * groupname has a fixed default that goes into the search query. strRand is read from DataBase
     * in initData and sent as the order parameter of the xunjia request.
     */
    String carUrl,carName,HKS,VIN,username,brand, strRand, Searchurl, groupname = "人保市公司";

    @Override
    protected int getContentResourseId() {
        return R.layout.fragment_peijian;
    }

    /**
     * The isRegistered guard keeps init from registering twice, and onDestroy undoes the
     * registration. Because both handlers are sticky, the last event of each type that was posted
     * with postSticky is delivered as soon as registration happens.
     */
    @Override
    protected void init() {
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);//订阅
        }
        initData();
    }

    /**
     * Order matters: myDialog must exist before getContent shows it, initIntentContent fills
     * carName, HKS, brand and VIN before the query is built, and both lists must exist before the
     * callback appends to them. The callback reaches the adapters only through runOnUiThread,
     * which runs after this main-thread method, and so initView, have returned.
     */
    private void initData() {
        xunjia.setClickable(true); xunjia.setOnClickListener(this);
        tv_sure.setClickable(true); tv_sure.setOnClickListener(this);

        myDialog = new MyDialog(getActivity());
        strRand = DataBase.getString("strRand");

        initIntentContent();

        leftData = new ArrayList<>();
        rightData = new ArrayList<>();
        getContent(carUrl);
        initView();
    }

    private void initView(){
        leftAdapter = new ResultLeftAdapter(c,leftData);
        rv_left.setLayoutManager(new LinearLayoutManager(c));
        rv_left.setAdapter(leftAdapter);
        leftAdapter.notifyDataSetChanged();
        // Marks only the tapped group as checked and copies its entries into rightData. It
        // rebuilds noCarOEcode from scratch from the entries with an empty gysname. Example: two
        // entries, both with an empty gysname and oecodes A,B and C, give noCarNum 2, which equals
        // the size, so noCarOEcode is "A,B,C,", LeftXunjiaPos becomes position and the button
        // replaces the right list. If only one entry had an empty gysname, the right list would
        // stay visible. An empty group gives 0 == 0 and also shows the button.
        leftAdapter.setOnListItemClickListener(new OnListItemClickListener() {
            @Override
            public void onItemClickListener(int position, View v) {
                for (int i=0;i<leftData.size();i++){
                    leftData.get(i).setCheck(false);
                }
                leftData.get(position).setCheck(true);
                leftAdapter.notifyDataSetChanged();

                rightData.clear();
                List<PeijianBean.DataBeanXX.DataBeanX> data = leftData.get(position).getData();
                rightData.addAll(data);

                int noCarNum = 0;
                noCarOEcode = "";
                for (int i=0;i<data.size();i++){
                    if (data.get(i).getGysname().equals("")){
                        noCarNum += 1;
                        int size = data.get(i).getData().size();
                        for (int j=0;j<size;j++){
                            String oecode = data.get(i).getData().get(j).getOecode();
                            noCarOEcode += oecode + ",";
                        }
                    }
                }

                if (noCarNum==data.size()){
                    LeftXunjiaPos = position;
                    xunjia.setVisibility(View.VISIBLE);
                    rv_right.setVisibility(View.GONE);
                }
                else {
                    xunjia.setVisibility(View.GONE);
                    rv_right.setVisibility(View.VISIBLE);
                }

                rightAdapter.notifyDataSetChanged();
            }
        });

        // Unlike the left adapter, the right adapter also receives carName, so initIntentContent
        // must have run before this point.
        rightAdapter = new ResultRightAdapter(c,rightData,carName);
        rv_right.setLayoutManager(new LinearLayoutManager(c));
        rv_right.setAdapter(rightAdapter);
        rightAdapter.notifyDataSetChanged();
    }

    //得到传递过来的参数
    private void initIntentContent() {
        // getArguments must return a Bundle, or this line throws. A key that is missing yields
        // null, which string concatenation in getContent turns into the text "null" in the query.
        Bundle arguments = getArguments();
        carUrl = arguments.getString("carUrl");
        carName = arguments.getString("carName");
        brand = arguments.getString("brand");
        VIN = arguments.getString("VIN");
        HKS = arguments.getString("HKS");

        username = DataBase.getString("username");
    }

    //得到数据 调用车辆配件搜索api [key为必须]
    private void getContent(String carUrl) {
        myDialog.dialogShow();
        Searchurl = GlobalContant.SELECT_RESULT;
        String endUrl = "{\"vehicleName\":\"" + carName + "\",\"hkscode\":\"" + HKS + "\",\"brandname\":\"" + brand +
                "\",\"page\":\"" + curPage + "\",\"pagesize\":\"" + 20 + "\",\"username\":\"" + username +
                "\",\"oecode\":\""+"" + "\",\"vin\":\""+ VIN + "\",\"status\":\""+1+"\",\"groupname\":\"" + groupname + "\"}";
        Searchurl += endUrl;
        String time = AppUtils.getTime();
        // The Key header is the makeMd5 result of user tid + time + the constant, followed by the
        // tid and the time in plain form. For tid 42 and time T it is makeMd5("42" + T + constant)
        // + "42" + T.
        String md5Org = DataBase.getInt(GlobalContant.USER_TID) + time + "YOUR_API_SALT";
        String key = StringUtil.makeMd5(md5Org) + DataBase.getInt(GlobalContant.USER_TID) + time;
        // A new client with a 10 s connect timeout and a 20 s read timeout is built for each call.
        OkHttpClient okHttpClient = new OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS).readTimeout(20, TimeUnit.SECONDS).build();
        Request request = new Request.Builder().addHeader("Key",key).url(Searchurl).build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // The fragment may already be detached when the callback fires; getActivity then
                // returns null and the failure is dropped without any UI update.
                final Activity activity = getActivity();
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
                // A response body can be read only once, so the text is kept in data. It is parsed
                // twice: as BaseErrorBean to check errcode, and then, when errcode is 0, as
                // PeijianBean.
                final String data = response.body().string();
                final BaseErrorBean baseErrorBean = GsonUtil.parseJson(data, BaseErrorBean.class);
                if (baseErrorBean.getErrcode() != 0) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            myDialog.dialogDismiss();
                            AppUtils.showToast(baseErrorBean.getErrmsg());
                        }
                    });
                }
                else {
                    parseJsonData(data);
                }
            }
        });
    }

    /**
     * Runs on the OkHttp callback thread. It appends the parsed groups to leftData rather than
     * replacing them, then uses the UI thread to select group 0 with the same rule as the click
     * handler. With an empty result it skips the selection and only refreshes both adapters.
     */
    private void parseJsonData(String data) {
        Gson gson = new Gson();
        PeijianBean bean = gson.fromJson(data, PeijianBean.class);
        List<PeijianBean.DataBeanXX> data1 = bean.getData();
        leftData.addAll(data1);

        final Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                myDialog.dialogDismiss();

                if (leftData.size()!=0) {
                    for (int i=0;i<leftData.size();i++){
                        leftData.get(i).setCheck(false);
                    }
                    leftData.get(0).setCheck(true);

                    rightData.clear();
                    List<PeijianBean.DataBeanXX.DataBeanX> data = leftData.get(0).getData();
                    rightData.addAll(data);

                    int noCarNum = 0;
                    for (int i=0;i<data.size();i++){
                        if (data.get(i).getGysname().equals("")){
                            noCarNum += 1;
                            for (int j=0;j<data.get(i).getData().size();j++){
                                String oecode = data.get(i).getData().get(j).getOecode();
                                // Unlike the click handler, this loop appends to noCarOEcode
                                // without clearing it first.
                                noCarOEcode += oecode + ",";
                            }
                        }
                    }

                    if (noCarNum==data.size()){
                        LeftXunjiaPos = 0;
                        xunjia.setVisibility(View.VISIBLE);
                        rv_right.setVisibility(View.GONE);
                    }
                    else {
                        xunjia.setVisibility(View.GONE);
                        rv_right.setVisibility(View.VISIBLE);
                    }
                }

                rightAdapter.notifyDataSetChanged();
                leftAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The xunjia branch starts the countdown at the same moment it sends the request, without
        // waiting for the reply. The pj_sure branch posts a "shop" event, opens SelectShopActivity
        // and clears the stored strRand; the strRand field in memory keeps its old value.
        switch (v.getId()){
            case R.id.btn_xunjia://询价
                findxunjia();
                initTimeBar();
                break;
            case R.id.pj_sure://确认所选配件
                EventBus.getDefault().post(new HomeToFragEventBean("shop"));
                Intent intent = new Intent(getActivity(),SelectShopActivity.class);
                startActivity(intent);
                DataBase.saveString("strRand","");
                break;
        }
    }

    //调用询价api
    String noCarOEcode = "";
    private void findxunjia() {
        String URL = GlobalContant.XUNJIA;
        // Strips the single trailing comma, so "A,B," becomes "A,B"; an empty string stays empty.
        String substring = noCarOEcode.endsWith(",") ? noCarOEcode.substring(0, noCarOEcode.length() - 1) : noCarOEcode;
        // The parameters are joined into the query string as they are, ttime is seconds since the
        // epoch, and pname comes from the group at LeftXunjiaPos.
        URL = URL + "username=" + username + "&city=杭州市&ycbh=" + substring + "&brandname=" + brand +
                "&mxcx=" + carName + "&ttime=" + System.currentTimeMillis() / 1000 + "&pname=" + leftData.get(LeftXunjiaPos).getPname()
                + "&order=" + strRand;
        String time = AppUtils.getTime();
        String md5Org = DataBase.getInt(GlobalContant.USER_TID) + time + "YOUR_API_SALT";
        String key = StringUtil.makeMd5(md5Org) + DataBase.getInt(GlobalContant.USER_TID) + time;
        OkHttpClient okHttpClient = new OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS).readTimeout(20, TimeUnit.SECONDS).build();
        Request request = new Request.Builder().addHeader("Key",key).url(URL).build();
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
                }
                else {
                    parseJsonData1(data);
                }
            }
        });
    }

    /**
     * Only a success value of "succeed" hides the button, shows the timer and clears the codes;
     * any other value changes nothing.
     */
    private void parseJsonData1(String data) {
        Gson gson = new Gson();
        final XunjiaPJBean bean = gson.fromJson(data, XunjiaPJBean.class);
        if (bean.getSuccess().equals("succeed")){
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    xunjia.setVisibility(View.GONE);
                    timeBar.setVisibility(View.VISIBLE);
                    noCarOEcode = "";
                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Index in leftData of the last group whose entries all had an empty gysname; findxunjia reads
     * its pname.
     */
    int LeftXunjiaPos = 0;

    //倒计时动画
    private CircleTextProgressbar.OnCountdownProgressListener progressListener = new CircleTextProgressbar.OnCountdownProgressListener() {

        @Override
        public void onProgress(int what, int progress) {
            if (what == 1) {
                timeBar.setText(progress + "%");
            }
            if (progress == 100) {
                xunjia.setVisibility(View.VISIBLE);
                timeBar.setVisibility(View.GONE);
            }
        }
    };

    private void initTimeBar() {
        timeBar.setProgressType(CircleTextProgressbar.ProgressType.COUNT);
        timeBar.setProgressColor(Color.parseColor("#46ABEE"));
        timeBar.setCountdownProgressListener(1,progressListener);
        timeBar.start();
    }

    /**
     * Running totals for the fragment's lifetime; nothing in this class resets them.
     */
    int SelectNum = 0; Double SelectPrice = 0.0;
    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void getPriceFrompj(PJAddNumEventBean bean){
        Double price = bean.getPrice();
        SelectPrice += price;
        tv_price.setText("合计: ¥" + SelectPrice);

        SelectNum++;
        redDot.setVisibility(View.VISIBLE);
        redDot.setText("" + SelectNum);
    }

    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void getBezierAni(BezierBean bezierBean){
        ImageView imageView = bezierBean.getIv();

        int[] childCoordinate = new int[2];
        int[] parentCoordinate = new int[2];
        int[] shopCoordinate = new int[2];
        imageView.getLocationInWindow(childCoordinate);
        bg_pj.getLocationInWindow(parentCoordinate);
        tv_price.getLocationInWindow(shopCoordinate);

        MoveImageView img = new MoveImageView(getActivity());
        img.setImageResource(R.mipmap.shopping_on);
        img.setX(childCoordinate[0]-parentCoordinate[0]);
        img.setY(childCoordinate[1]-parentCoordinate[1]);
        bg_pj.addView(img);

        final PointF startP = new PointF();
        PointF endP = new PointF();
        PointF controlP = new PointF();

        startP.x = childCoordinate[0]-parentCoordinate[0]  ;
        startP.y = childCoordinate[1]-parentCoordinate[1]  ;
        endP.x = shopCoordinate[0]-parentCoordinate[0]+tv_price.getWidth()/6 ;
        endP.y = shopCoordinate[1]-parentCoordinate[1] ;
        controlP.x = endP.x - 300;
        controlP.y = startP.y - 100;

        // ObjectAnimator finds the property "mPointF" by reflection through a setter named
        // setMPointF on MoveImageView, and it drives that setter with points from the evaluator.
        ObjectAnimator animator = ObjectAnimator.ofObject(img, "mPointF",
                new PointFTypeEvaluator(controlP), startP, endP);
        animator.setDuration(600);

        animator.addListener(this);
        animator.start();
    }

    /**
     * Undoes the registration made in init, so events are no longer delivered to a destroyed
     * fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if(EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    //object animator回调
    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        Object target = ((ObjectAnimator)animator).getTarget();
        bg_pj.removeView((View)target);
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
