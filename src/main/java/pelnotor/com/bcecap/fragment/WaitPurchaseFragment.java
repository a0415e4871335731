/*
 * Shows a paged, searchable list loaded from the server through the "GetAskList" function, and
 * opens PurchaseActivity for a tapped row. Pull-to-refresh, load-more, the confirm button, the
 * Enter key and four sticky EventBus subscribers all end in getContent. getContent builds a JSON
 * query, appends it to GlobalContant.INDEX, signs it in a "Key" header and enqueues it on OkHttp.
 * A good body is parsed into PurchaseListBean and posted to handler. On the main thread, handler
 * replaces or appends listData according to the shared type field, toggles the empty view and
 * load-more, and refreshes the adapter. When enabled, voice input types recognized speech into the
 * search box.
 */
package pelnotor.com.bcecap.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.activity.PurchaseActivity;
import pelnotor.com.bcecap.adapter.TextWatcherAdapter;
import pelnotor.com.bcecap.adapter.WaitPurchaseAdapter;
import pelnotor.com.bcecap.bean.BaseErrorBean;
import pelnotor.com.bcecap.bean.HomeToFragEventBean;
import pelnotor.com.bcecap.bean.LoginDBEventBean;
import pelnotor.com.bcecap.bean.PurchaseListBean;
import pelnotor.com.bcecap.bean.XunjiaListEventBean;
import pelnotor.com.bcecap.bean.XunjiaListUpdateEventBean;
import pelnotor.com.bcecap.global.GlobalContant;
import pelnotor.com.bcecap.listener.OnListItemClickListener;
import pelnotor.com.bcecap.utils.AppUtils;
import pelnotor.com.bcecap.utils.DataBase;
import pelnotor.com.bcecap.utils.GsonUtil;
import pelnotor.com.bcecap.utils.UiUtil;
import pelnotor.com.bcecap.view.HidingScrollListener;
import pelnotor.com.bcecap.widget.MyDialog;

import butterknife.BindView;

import com.example.refreshview.CustomRefreshView;
import com.google.gson.Gson;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.iflytek.cloud.ui.RecognizerDialogListener;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Serves as crv's refresh and load-more listener and as the click listener for the search box, the
 * clear icon and the confirm button.
 */
public class WaitPurchaseFragment extends BaseFragment implements CustomRefreshView.OnLoadListener,View.OnClickListener{
    @BindView(R.id.select_search)
    EditText etSearch;
    @BindView(R.id.search_bg)
    LinearLayout search_bg;
    @BindView(R.id.select_sure)
    TextView SearchSure;
    @BindView(R.id.select_search_del)
    ImageView SearchDel;
    @BindView(R.id.offerlist_crv)
    CustomRefreshView crv;
    @BindView(R.id.menu_bg_kong)
    LinearLayout null_bg;
    @BindView(R.id.select_lug)
    ImageView tvLug;
    /**
     * The only message code handler handles; parseJsonData sends the parsed bean with it.
     */
    private static final int CONTENT = 1;
    /**
     * Read and changed in place by handler, and read by position in the item click listener, so
     * its order must match the adapter's rows.
     */
    List<PurchaseListBean.DataBean> listData;
    WaitPurchaseAdapter adapter;

    /**
     * One-based page number sent as pageindex; reset to 1 by every type-0 load and raised by one
     * in onLoadMore.
     */
    int pageIndex = 1;
    /**
     * handler compares a page's length with the literal 10, not with this field, so the two values
     * go together.
     */
    int pagesize = 10;
    String username;

    /**
     * Kept equal to the search text by the TextWatcher; refresh, load-more and the confirm button
     * send it as sqlwhere.
     */
    CharSequence write = "";

    /**
     * 以下为语音所需
     */
    private RecognizerDialog mIatDialog;
    private RecognizerDialogListener mRListener;
    private SpeechRecognizer mIat;
    /**
     * Collects partial voice results across callbacks until the last one arrives.
     */
    private String result ="";
    /**
     * Read from DataBase; voice input is set up only when this is 1.
     */
    int ifVoice;

    /**
     * Shown at the start of each getContent and dismissed on network failure, on a server error or
     * once handler has processed the result.
     */
    MyDialog myDialog;

    @Override
    protected int getContentResourseId() {
        return R.layout.fragment_wait_purchase;
    }

    @Override
    protected void init() {
        // initData must run first because it creates listData, which the adapter in initView
        // wraps, and myDialog, which getContent needs. Registering last matters because sticky
        // events are delivered during register and at once call getContent, which needs both steps
        // done.
        initData();
        initView();
        if(!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    private void initData() {
        myDialog = new MyDialog(c);

        username = pelnotor.com.bcecap.utils.DataBase.getString("username");
        listData = new ArrayList<>();
        crv.setOnLoadListener(this);
        crv.setRefreshing(true);
        SearchSure.setClickable(true);
        SearchDel.setClickable(true);
        etSearch.setClickable(true);
        SearchSure.setOnClickListener(this);
        SearchDel.setOnClickListener(this);
        etSearch.setOnClickListener(this);

    }

    private void initView() {
        adapter = new WaitPurchaseAdapter(c, listData);
        RecyclerView recyclerView = crv.getRecyclerView();
        recyclerView.setBackgroundColor(Color.parseColor("#F0EFF5"));
        recyclerView.setClipToPadding(false);

        // A 70dp top padding with clipToPadding off lets the first row start below the overlaid
        // search bar and then scroll under it.
        recyclerView.setPadding(0, UiUtil.dip2px(70), 0, 0);
        recyclerView.addOnScrollListener(new HidingScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newStates) {
                // A negative top on the first visible child means the list has scrolled away from
                // its start. Pull-to-refresh is then turned off, so it only triggers at the very
                // top.
                View topView = recyclerView.getChildAt(0);
                int topRowVerticalPosition = (recyclerView == null || recyclerView.getChildCount() == 0) ?
                        0 : topView.getTop();
                if (topRowVerticalPosition < 0) {
                    crv.setRefreshEnable(false);
                } else {
                    crv.setRefreshEnable(true);
                }
            }

            @Override
            public void onHide() {
                Resources resources = getActivity().getResources();
                DisplayMetrics dm = resources.getDisplayMetrics();
                float density = dm.density;
                int gao = dm.widthPixels;// 宽度
                int height = dm.heightPixels;
                // Moving up by the full screen height in pixels puts the bar off screen whatever
                // its own height.
                search_bg.animate().translationY(-height).setDuration(800).setInterpolator(new AccelerateInterpolator(2)).start();
            }

            @Override
            public void onShow() {
                search_bg.animate().translationY(0).setInterpolator(new DecelerateInterpolator(2)).setDuration(800).start();
            }
        });
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return mIsRefreshing;//正在刷新时拦截触摸事件
            }
        });
        crv.setEmptyView("暂无数据");
        crv.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        adapter.setOnListItemClickListener(new OnListItemClickListener() {
            @Override
            public void onItemClickListener(int position, View v) {
                // Passes the tapped row's number, name and status, and isCanAdd false, to
                // PurchaseActivity.
                Intent intent = new Intent(getActivity(),PurchaseActivity.class);
                intent.putExtra("cgorder",listData.get(position).getNo());
                intent.putExtra("PnameStr",listData.get(position).getName());
                intent.putExtra("status",listData.get(position).getStatus());
                intent.putExtra("isCanAdd",false);
                startActivity(intent);
            }
        });

        etSearch.addTextChangedListener(new TextWatcherAdapter(){
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // The clear icon is visible only while the box holds text.
                write = s;
                if(s==null||s.length()==0){
                    SearchDel.setVisibility(View.GONE);
                }else
                    SearchDel.setVisibility(View.VISIBLE);

            }
        });
        etSearch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                etSearch.setFocusableInTouchMode(true);
                etSearch.setFocusable(true);
                return false;
            }
        });
        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                //修改回车键功能
                switch(keyCode){
                    //修改回车键
                    case KeyEvent.KEYCODE_ENTER:
                        //先隐藏键盘
                        ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE))
                                .hideSoftInputFromWindow(getActivity().
                                        getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        //提交
                        if(!etSearch.getText().toString().equals("")){
                            // Setting the field to 0 makes handler clear the old rows before
                            // adding the results.
                            type=0;
                            getContent(write.toString(),0);
                        }else
                            AppUtils.showToast("请输入询价单信息");
                        break;
                    default:
                        break;
                }
                return false;
            }
        });

        ifVoice = pelnotor.com.bcecap.utils.DataBase.getInt(GlobalContant.USER_VOICE);
        if(ifVoice==1){// 1为开启
            initVoice();
        }
    }
    /**
     * 语音
     */
    private void initVoice() {
        mRListener = new RecognizerDialogListener() {
            @Override
            public void onResult(RecognizerResult results, boolean isLast) {
                // Each callback adds its words to result, so the box shows the running transcript.
                // Clearing after the last part makes the next session start empty.
                String text = parseIatResult(results.getResultString());

                result = result+text;
                etSearch.setText(result);
                if(isLast){
                    result = "";
                }
            }
            @Override
            public void onError(SpeechError speechError) {}
        };
        mIatDialog = new RecognizerDialog(getActivity(), null);
        mIatDialog.setListener(mRListener);

        tvLug.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Parameters are set again before every show, so each session records to
                // selectCarNameFrag.wav.
                setIatParam("selectCarNameFrag");

                mIatDialog.show();
            }
        });
    }

    /**
     * Read by the recycler's touch listener, which swallows touches while this is true.
     */
    private boolean mIsRefreshing = false;

    /**
     * All four subscribers are sticky and run on the main thread. A matching event posted before
     * registration is therefore delivered during init, and triggers a page-1 reload with an empty
     * filter.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void forLoginToUpadate(LoginDBEventBean loginDBEventBean){
        // After a new login the user name is reread from GlobalContant.USER_NAME before reloading.
        if(loginDBEventBean.isLoginNew()){
            username = pelnotor.com.bcecap.utils.DataBase.getString(pelnotor.com.bcecap.global.GlobalContant.USER_NAME);
            type = 0;
            getContent("",type);
        }

    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void forXunjiaToUpadate(XunjiaListUpdateEventBean xunjiaListUpdateEventBean){
        if(xunjiaListUpdateEventBean.isAdd()){
            username = pelnotor.com.bcecap.utils.DataBase.getString(pelnotor.com.bcecap.global.GlobalContant.USER_NAME);
            type = 0;
            getContent("",type);
        }

    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void XunjiaToUpdate(HomeToFragEventBean homeToFragEventBean){
        // Reloads only when the message text equals "xunjia".
        if(homeToFragEventBean.getMsg().equals("xunjia")){
            username = pelnotor.com.bcecap.utils.DataBase.getString(pelnotor.com.bcecap.global.GlobalContant.USER_NAME);
            type = 0;
            getContent("",type);
        }

    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getMsgFromXunjia(XunjiaListEventBean xunjiaListEventBean){
        // Unlike the other three subscribers, this one keeps the current username.
        if(xunjiaListEventBean.isXunjia()){
            type = 0;
            getContent("",type);

        }
    }

    /**
     * handler reads this field, not getContent's parameter, so every caller sets it before
     * calling. A value of 0 clears listData on the response; 1 appends to it.
     */
    int type = 0;
    /**
     *
     * @param filtrate
     * @param type 0为刷新  1为加载
     */
    private void getContent(String filtrate,final int type){
        if (type == 0) {
            pageIndex = 1;
        }
        // 显示进度条
        myDialog.dialogShow();
        String URL =GlobalContant.INDEX;
        JSONObject jsonObject = new JSONObject();
        try {
            // The query holds a fixed status of 10, the filter text, the user name and the paging
            // pair.
            jsonObject.put("function", "GetAskList");
            jsonObject.put("status",10);
            jsonObject.put("sqlwhere",filtrate);
            jsonObject.put("username",username);
            jsonObject.put("pageindex",pageIndex);
            jsonObject.put("pagesize",pagesize);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The whole query travels as JSON text appended directly to GlobalContant.INDEX.
        URL = URL+jsonObject.toString();
        String TimeString = AppUtils.getTime();
        // Key is makeMd5(tid + time + salt) followed by the same tid and time in plain text. For
        // tid 7 and time T it is makeMd5("7" + T + salt) + "7" + T.
        String md5Org = DataBase.getInt(GlobalContant.USER_TID) + TimeString + "YOUR_API_SALT";
        String tempStr = StringUtil.makeMd5(md5Org) +  DataBase.getInt(GlobalContant.USER_TID) + TimeString;
        // Each request builds its own client, with a 10s connect timeout and a 20s read timeout.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
        Request request = new Request.Builder()
                .addHeader("Key",tempStr)
                .url(URL)
                .build();
        Call call = okHttpClient.newCall(request);
        // OkHttp runs these callbacks off the main thread, so all view work is posted through
        // handler.
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // On failure, the dialog and the refresh indicator are both closed so the screen
                // does not stay blocked.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        myDialog.dialogDismiss();
                        crv.complete();
                        AppUtils.showToast("刷新失败，请稍后再试");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // 获取请求成功后返回的数据
                final String data = response.body().string();
                final BaseErrorBean baseErrorBean = GsonUtil.parseJson(data,BaseErrorBean.class);
                // A null (unparseable) result or a non-zero errcode shows errmsg when present and
                // the generic message otherwise. Here crv.complete is not called.
                if (baseErrorBean == null || baseErrorBean.getErrcode() != 0) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            myDialog.dialogDismiss();
                            AppUtils.showToast(baseErrorBean != null ? baseErrorBean.getErrmsg() : "刷新失败，请稍后再试");
                        }
                    });

                }else {
                    parseJsonData(data,type);
                }
            }
        });
    }


    /**
     * Gson parses on the OkHttp thread, and the bean is handed to the main thread as a CONTENT
     * message.
     */
    private void parseJsonData(String data,int type){
        Gson gson = new Gson();
        PurchaseListBean bean = gson.fromJson(data, PurchaseListBean.class);
        handler.obtainMessage(CONTENT, bean).sendToTarget();
    }



    /**
     * A Handler built without a Looper uses the constructing thread's Looper. The fragment is
     * built on the main thread, so handleMessage can touch views.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case CONTENT:
                    PurchaseListBean bean = (PurchaseListBean) msg.obj;
                    List<PurchaseListBean.DataBean> data =  bean.getData();
                    // If isSuccess is false, listData and the views are left unchanged and only a
                    // toast is shown.
                    if (bean.isSuccess()){
                        if(type==0){
                            listData.clear();
                        }
                        // A null or empty page adds nothing; after a type-0 clear the list stays
                        // empty and the empty view appears.
                        if (data != null && data.size() != 0){
                            listData.addAll(data);
                        }
                        if(listData.size()==0){
                            null_bg.setVisibility(View.VISIBLE);
                        }else
                            null_bg.setVisibility(View.GONE);

                        // A full page of 10 keeps load-more enabled; a page of 7, or none, marks
                        // the last page and turns it off.
                        if (data == null || data.size() < 10){
                            crv.setLoadMoreEnable(false);
                        }else {
                            crv.setLoadMoreEnable(true);
                        }
                        adapter.notifyDataSetChanged();
                        crv.complete();
                    }else {
                        AppUtils.showToast("刷新失败，请稍后再试");
                    }
                    myDialog.dialogDismiss();
                    break;
            }
        }
    };

    @Override
    public void onRefresh() {
        // Reloads page 1 with the current filter. crv.complete runs right after the request is
        // queued, and handler calls it again when data arrives.
        pageIndex = 1;
        type = 0;
        getContent(write.toString(),type);
        crv.complete();
    }

    @Override
    public void onLoadMore() {
        // pageIndex is raised before the request, so the response fills the next page and handler
        // appends it.
        pageIndex = pageIndex+1;
        type = 1;
        getContent(write.toString(),type);
        crv.complete();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page-start call here pairs with the page-end call in onPause under the same page
        // name.
        MobclickAgent.onPageStart("WaitPurchaseFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("WaitPurchaseFragment");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in init, so events no longer reach a destroyed fragment.
        if(EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id){
            case R.id.select_search_del:
                // Clears both the filter and the box but does not reload the list.
                write = "";
                etSearch.setText("");
                SearchDel.setVisibility(View.GONE);
                break;
            case R.id.select_sure:
                // Unlike the Enter key, the confirm button also reloads when the filter is empty,
                // so it then fetches the unfiltered first page.
                type = 0;
                getContent(write.toString(), 0);
                break;
        }
    }

    /**
     * filename only sets the name of the recorded audio file; the other parameters fix a cloud,
     * Mandarin, JSON-result setup.
     */
    private void setIatParam(String filename) {
        mIatDialog.setParameter("params", null);
        mIatDialog.setParameter("engine_type", "cloud");
        mIatDialog.setParameter("result_type", "json");
        mIatDialog.setParameter("language", "zh_cn");
        mIatDialog.setParameter("accent", "mandarin");

        // 设置语音前端点:静音超时时间，即用户多长时间不说话则当做超时处理
        mIatDialog.setParameter("vad_bos", "4000");
        // The session ends after 2000 ms of silence once speech has started.
        mIatDialog.setParameter("vad_eos", "2000");

        mIatDialog.setParameter("asr_ptt", "0");
        mIatDialog.setParameter("audio_format", "wav");
        // Records each session as a wav file under MyApplication on external storage.
        mIatDialog.setParameter("asr_audio_path", Environment.getExternalStorageDirectory()+"/MyApplication/"+filename+".wav");
    }

    /**
     * Expects an object whose "ws" array holds entries with a "cw" array, and takes the first
     * candidate's "w" from each. For ws [{cw:[{w:"a"}]},{cw:[{w:"b"}]}] it returns "ab". On any
     * exception it returns whatever was appended so far, which is "" for unreadable input.
     */
    public static String parseIatResult(String json) {
        StringBuffer ret = new StringBuffer();
        try {
            JSONTokener tokener = new JSONTokener(json);
            JSONArray words = new JSONObject(tokener).getJSONArray("ws");
            for (int i = 0; i < words.length(); i++) {
                ret.append(words.getJSONObject(i).getJSONArray("cw").getJSONObject(0).getString("w"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret.toString();
    }
}
