/*
 * Shows a paged, searchable list of enquiry entries loaded from a server, with pull-to-refresh,
 * load-more and optional voice input into the search box. Each trigger sets pageindex and type and
 * then calls getContent with the current search text in write. The triggers are refresh,
 * load-more, the Enter key, the confirm button, the clear button and a finish event. getContent
 * posts a signed JSON body through OkHttp; its background callback hands the parsed result to
 * handler, which on the main thread replaces or extends listData, toggles load-more, shows the
 * empty view and redraws the adapter. onResume can close the host activity when either of two
 * stored flags is "1".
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
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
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
import pelnotor.com.bcecap.activity.EnquiryNewNoneActivity;
import pelnotor.com.bcecap.activity.LoginActivity;
import pelnotor.com.bcecap.activity.XunjiaDetailNew2Activity;
import pelnotor.com.bcecap.adapter.FindHelpListAdapter;
import pelnotor.com.bcecap.adapter.TextWatcherAdapter;
import pelnotor.com.bcecap.bean.BaseErrorBean;
import pelnotor.com.bcecap.bean.FindHelpListBean;
import pelnotor.com.bcecap.bean.SwitchBarEvent2Bean;
import pelnotor.com.bcecap.bean.XunjiaFinishEventBean;
import pelnotor.com.bcecap.global.GlobalContant;
import pelnotor.com.bcecap.listener.OnListItemClickListener;
import pelnotor.com.bcecap.utils.AppUtils;
import pelnotor.com.bcecap.utils.DataBase;
import pelnotor.com.bcecap.utils.GsonUtil;
import pelnotor.com.bcecap.utils.UiUtil;
import pelnotor.com.bcecap.view.HidingScrollListener;

import butterknife.BindView;

import com.example.refreshview.CustomRefreshView;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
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
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class PurchasedFragment extends BaseFragment implements CustomRefreshView.OnLoadListener,View.OnClickListener{
    /**
     * Page number sent as pageIndex; every fresh query resets it to 1 and onLoadMore increments it
     * before requesting.
     */
    int pageindex = 1;

    int pagesize = 10;

    FindHelpListAdapter adapter;

    /**
     * The same list instance is held by the adapter, so handler mutates it in place rather than
     * replacing it; it must exist before initView builds the adapter.
     */
    List<FindHelpListBean.ResultBean> listData;

    /**
     * handler clears listData before adding a response only when type is 0, so a type 1 response
     * is appended to what is already shown.
     */
    int type =0;//0顶部刷新 1底部加载

    /**
     * Current search text, kept in step by the text watcher; refresh and load-more also pass it,
     * so paging keeps the active filter.
     */
    CharSequence write = "";

    @BindView(R.id.select_lug)
    ImageView tvLug;

    String msgSearch="";

    /**
     * Read once in initData and sent as ecapUserName with every query.
     */
    String username;

    @BindView(R.id.offerlist_crv)
    CustomRefreshView crv;

    @BindView(R.id.title_back)
    LinearLayout title_back;

    @BindView(R.id.menu_bg_kong)
    LinearLayout null_bg;

    @BindView(R.id.select_search)
    EditText etSearch;

    //搜索功能
    @BindView(R.id.search_bg)
    LinearLayout search_bg;

    @BindView(R.id.select_search_del)
    ImageView SearchDel;

    @BindView(R.id.select_sure)
    TextView SearchSure;

    /**
     * Voice input is wired up only when this stored value is exactly 1.
     */
    int ifVoice;
    @Override
    protected int getContentResourseId() {
        return R.layout.fragment_purchased;
    }

    @Override
    protected void init() {
        // EventBus throws if the same subscriber registers twice, hence the check; onDestroy does
        // the matching unregister.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // initData must run first because it creates listData, which initView passes to the
        // adapter.
        initData();
        initView();
    }

    private void initData() {
        username = DataBase.getString("username");
        listData = new ArrayList<>();
        crv.setOnLoadListener(this);
        crv.setRefreshing(true);
        SearchSure.setClickable(true);
        SearchDel.setClickable(true);
        etSearch.setClickable(true);
        title_back.setClickable(true);
        SearchSure.setOnClickListener(this);
        SearchDel.setOnClickListener(this);
        etSearch.setOnClickListener(this);
        title_back.setOnClickListener(this);
    }

    private void initView() {
        adapter  = new FindHelpListAdapter(c,listData);
        RecyclerView recyclerView = crv.getRecyclerView();
        recyclerView.setBackgroundColor(Color.parseColor("#F0EFF5"));
        recyclerView.setClipToPadding(false);
        // With clipToPadding off, the first row starts 70dp down but rows can still scroll up
        // through the padding area.
        recyclerView.setPadding(0,UiUtil.dip2px(70),0,0);
        recyclerView.addOnScrollListener(new HidingScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView view, int scrollState) {
                // The top of the first visible child goes negative once the list is scrolled away
                // from its start; pull-to-refresh is then disabled so a downward drag scrolls the
                // list instead. An empty or null list counts as 0, which keeps refresh enabled.
                int topRowVerticalPosition =(view==null||view.getChildCount()==0)?0:view.getChildAt(0).getTop();
                if (topRowVerticalPosition<0){
                    crv.setRefreshEnable(false);
                }else {
                    crv.setRefreshEnable(true);
                }
            }

            @Override
            public void onHide() {
                Resources resources = getActivity().getResources();
                DisplayMetrics dm = resources.getDisplayMetrics();
                float density = dm.density;
                int kuan = dm.widthPixels;
                int height = dm.heightPixels;
                // Moving the search bar up by the full screen height puts it off screen whatever
                // its own size; onShow animates it back to 0.
                search_bg.animate().translationY(-height).setDuration(800).setInterpolator(new AccelerateInterpolator(2)).start();
            }
            @Override
            public void onShow() {
                search_bg.animate().translationY(0).setInterpolator(new DecelerateInterpolator(2)).setDuration(800).start();
            }
        });
        crv.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        adapter.setOnListItemClickListener(new OnListItemClickListener() {
            @Override
            public void onItemClickListener(int position, View v) {
                // Entries whose status is "已报价" open the detail screen with the ask and loss ids;
                // any other status, including null, opens EnquiryNewNoneActivity with only the
                // order id and vin.
                String helpMeSearchStatus =  listData.get(position).getHelpMeSearchStatus();
                if (helpMeSearchStatus!=null && helpMeSearchStatus.equals("已报价")){
                    Intent intent = new Intent(getActivity(), XunjiaDetailNew2Activity.class);
                    intent.putExtra("orderid",listData.get(position).getHelpMeSearchTid());
                    // Concatenating with "" turns the ids into strings, so the receiving activity
                    // has to read these extras as String.
                    intent.putExtra("askListTid",""+listData.get(position).getAskListTid());
                    intent.putExtra("vin",listData.get(position).getVin());
                    intent.putExtra("lossListTid",""+listData.get(position).getLossListTid());
                    startActivity(intent);
                }else {
                    Intent intent = new Intent(getActivity(), EnquiryNewNoneActivity.class);
                    intent.putExtra("orderid",listData.get(position).getHelpMeSearchTid());
                    intent.putExtra("vin",listData.get(position).getVin());
                    startActivity(intent);
                }
            }
        });


        etSearch.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                if(s != null){
                    // Typing only records the text and toggles the clear icon; the server is
                    // queried only on Enter, the confirm button or the clear button.
                    write = s;
                    if(!TextUtils.isEmpty(s)){
                        SearchDel.setVisibility(View.VISIBLE);
                    }else {
                        SearchDel.setVisibility(View.GONE);
                    }
                }else{
                    write = "";
                    SearchDel.setVisibility(View.GONE);
                }

            }
        });
        etSearch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Focus is enabled on the first touch; returning false lets the EditText still
                // handle the touch itself.
                etSearch.setFocusableInTouchMode(true);
                etSearch.setFocusable(true);
                return false;
            }
        });
        //搜索
        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter hides the soft keyboard and then starts a page-1 replace query. The check
                // reads the box itself while the query sends write, which the watcher keeps equal
                // to it. Returning false lets the key event continue to the EditText.
                if (keyCode == event.KEYCODE_ENTER) {
                    InputMethodManager imm =
                            (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    if (!etSearch.getText().toString().equals("")) {
                        pageindex = 1;
                        type = 0;
                        getContent(write.toString());
                    } else {
                        AppUtils.showToast("请输入询价单信息");
                    }
                }
                return false;
            }
        });

        // When the stored value is not 1, tvLug gets no click listener at all.
        ifVoice = DataBase.getInt(GlobalContant.USER_VOICE);
        if(ifVoice == 1){
            initVoice();
        }
    }

    private void initVoice() {
        mRListener = new RecognizerDialogListener() {

            @Override
            public void onResult(RecognizerResult results, boolean isLast) {

                // Partial results are appended to result and the whole text is put in the box,
                // which also updates write through the watcher. After the last segment result is
                // reset, so the next dictation starts from empty.
                String text = PurchasedFragment.parseIatResult(results.getResultString());
                result = result + text;
                //result为识别的汉字
                etSearch.setText(result);
                if (isLast) {
                    result = "";
                }

            }
            @Override
            public void onError(SpeechError speechError) {
            }

        };
        mIatDialog = new RecognizerDialog(getActivity(), null);
        mIatDialog.setListener(mRListener);
        tvLug.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Parameters are applied before show so they take effect for this session; the
                // name given here becomes the saved wav file name.
                setIatParam("selectCarNameFrag");
                mIatDialog.show();
            }
        });
    }

    //申请询价列表
    private void getContent(String filtrate) {
        // The body carries the filter, the current page, a fixed page size of "10", the user and
        // an "Android_" plus version label. A JSONException is only logged, so the request can go
        // out with a partial body.
        String  VersionName =  AppUtils.getVersionName(getActivity());
        JSONObject tempStrJson = new JSONObject();
        try {
            tempStrJson.put("searchStr", filtrate);
            tempStrJson.put("pageIndex", pageindex);
            tempStrJson.put("pageSize", "10");
            tempStrJson.put("ecapUserName", username);
            tempStrJson.put("app", "Android_"+VersionName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String time = AppUtils.getTime();
        // The Key header is the MD5 of user tid + time + a fixed salt, followed by the plain tid
        // and time. For tid 42 and time T it is md5("42" + T + salt) + "42" + T.
        String md5Org = DataBase.getInt(GlobalContant.USER_TID) + time + "YOUR_SIGN_SALT";
        String key = StringUtil.makeMd5(md5Org) + DataBase.getInt(GlobalContant.USER_TID) + time;
        OkHttpClient client = new OkHttpClient();
        RequestBody requestBody = FormBody.create(MediaType.parse("application/json; charset=utf-8"), tempStrJson.toString());
        Request request = new Request.Builder()
                .addHeader("Key", key)
                .url(GlobalContant.NEW_HELPSEARCH_LIST)
                .post(requestBody)
                .build();
        // enqueue delivers the callback on a background thread, so results reach the views only
        // through handler. A network failure is just logged and sends no message.
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("-------------post------", "------失败" + e);
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String tempResponse = response.body().string();
                Log.e("-------------成功New", tempResponse + "");
                String data = tempResponse;
                Gson gson = new Gson();
                FindHelpListBean bean = null;
                try {
                    bean = gson.fromJson(data, FindHelpListBean.class);
                } catch (JsonParseException e) {
                    e.printStackTrace();
                }
                // An unparseable body sends FAIR, which only redraws and ends the refresh state
                // without touching the list.
                if (bean == null) {
                    handler.obtainMessage(FAIR).sendToTarget();
                    return;
                }
                // A parsed body with a status goes on as CONTENT. Without a status, the raw text
                // is passed as ERROR to be read as a BaseErrorBean.
                if (bean.getStatus() != null) {
                    handler.obtainMessage(CONTENT, bean).sendToTarget();
                } else {
                    handler.obtainMessage(ERROR, data).sendToTarget();
                }
            }
        });
    }
    private static final int CONTENT = 1;
    private static final int FAIR = 2;
    private static final int ERROR = 3;
    /**
     * A Handler built without a Looper binds to the creating thread's Looper, so handleMessage
     * runs on that thread and can touch views.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(final Message msg) {
            switch (msg.what) {
                case CONTENT:
                    FindHelpListBean bean = (FindHelpListBean) msg.obj;
                    if (bean.getStatus().equals("success")) {
                        List<FindHelpListBean.ResultBean> data1 = bean.getResult();
                        // For example, a load-more of page 2 returning 10 rows grows the list to
                        // 20 and keeps load-more on. A page returning 4 rows, or none, switches it
                        // off because fewer than 10 rows marks the last page.
                        if(type == 0){
                            listData.clear();
                        }
                        if (data1 != null && data1.size() != 0) {
                            listData.addAll(data1);
                            if (data1.size() < 10) {
                                crv.setLoadMoreEnable(false);
                            } else {
                                crv.setLoadMoreEnable(true);
                            }
                        } else {
                            crv.setLoadMoreEnable(false);
                        }
                    } else {
                        // Status "return" sends the user to login and closes the host activity.
                        // Any other non-success status shows the server message and leaves the
                        // list as it was.
                        if (bean.getStatus().equals("return")){
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            startActivity(intent);
                            getActivity().finish();
                        }else {
                            AppUtils.showToast(bean.getMessage());

                        }
                    }
                    // The empty view is updated after every CONTENT outcome, including failures
                    // that leave an earlier, empty list.
                    if (listData.size() == 0) {
                        null_bg.setVisibility(View.VISIBLE);
                    } else {
                        null_bg.setVisibility(View.GONE);
                    }
                    adapter.notifyDataSetChanged();
                    crv.complete();
                    break;
                case FAIR:
                    adapter.notifyDataSetChanged();
                    crv.complete();
                    break;
                case ERROR:
                    // Raw text that had no status is parsed as a BaseErrorBean and its errmsg is
                    // shown as a toast.
                    BaseErrorBean baseErrorBean = GsonUtil.parseJson(msg.obj.toString(), BaseErrorBean.class);
                    AppUtils.showToast(baseErrorBean.getErrmsg());
                    adapter.notifyDataSetChanged();
                    crv.complete();
                    break;
            }

        }
    };
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("PurchasedFragment");
        // Each flag is reset to "0" before acting so it fires only once; when set, it posts
        // SwitchBarEvent2Bean(true) and closes the host activity. Both blocks run if both flags
        // are "1".
        if (DataBase.getString(GlobalContant.NEW_ZICAI_ADDSHOP).equals("1")){
            DataBase.saveString(GlobalContant.NEW_ZICAI_ADDSHOP,"0");
            EventBus.getDefault().post(new SwitchBarEvent2Bean(true));
            getActivity().finish();
        }
        if (DataBase.getString(GlobalContant.NEW_ZICAI_ADDSHOP2).equals("1")){
            DataBase.saveString(GlobalContant.NEW_ZICAI_ADDSHOP2,"0");
            EventBus.getDefault().post(new SwitchBarEvent2Bean(true));
            getActivity().finish();
        }

    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("PurchasedFragment");

    }
    // 语音控件
    private SpeechRecognizer mIat;
    private RecognizerDialog mIatDialog;

    private RecognizerDialogListener mRListener;

    // 存储听写结果
    private String result = "";

    @Override
    public void onRefresh() {
        // Refresh reloads page 1 in replace mode. complete() is called right after queueing the
        // request, and handler calls it again when the response arrives.
        pageindex = 1;
        type = 0;
        getContent(write.toString());
        crv.complete();
    }

    @Override
    public void onLoadMore() {
        // Moves to the next page before requesting, so after page 1 the request asks for 2, and
        // the response is appended because type is 1.
        pageindex++;
        type = 1;
        getContent(write.toString());
        crv.complete();

    }


    /**
     * As a sticky subscriber, this also receives a XunjiaFinishEventBean posted before
     * registration in init. A finished event reloads page 1 with the current filter.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getXunjiaToUpdate(XunjiaFinishEventBean finishEventBean) {
        if (finishEventBean.isFinish()){
            pageindex = 1;
            type = 0;
            getContent(write.toString());
            crv.complete();
        }

    }

    /**
     * 参数设置
     * @param filename
     */
    private void setIatParam(String filename) {

        mIatDialog.setParameter("params",null);
        // 引擎类型
        mIatDialog. setParameter("engine_type", "cloud");
        // 设置返回结果格式
        mIatDialog.setParameter("result_type", "json");

        //设置语言
        mIatDialog.setParameter("language", "zh_cn");
        // 设置语言区域
        mIatDialog.setParameter("accent","mandarin");

        mIatDialog.setParameter("vad_bos", "4000");
        mIatDialog.setParameter("vad_eos", "2000");

        // 设置标点符号,设置为"0"返回结果无标点,设置为"1"返回结果有标点
        mIatDialog.setParameter("asr_ptt","0");
        // 设置音频保存路径
        mIatDialog.setParameter("audio_format","wav");
        // The recording is saved under MyApplication on external storage as the given name plus
        // .wav.
        mIatDialog.setParameter("asr_audio_path", Environment.getExternalStorageDirectory()+"/MyApplication/" +filename+".wav");
    }

    /**
     * Joins the first candidate word ("w" of the first "cw" entry) of each "ws" element. For ws
     * [{cw:[{w:"A"}]},{cw:[{w:"B"},{w:"C"}]}] the result is "AB". A JSON error stops parsing and
     * returns the words gathered so far, which may be "".
     */
    public static String parseIatResult(String json) {
        StringBuffer ret = new StringBuffer();
        try {
            JSONTokener tokener = new JSONTokener(json);
            JSONObject joResult = new JSONObject(tokener);

            JSONArray words = joResult.getJSONArray("ws");
            for (int i = 0; i < words.length(); i++) {
                // 转写结果词，默认使用第一个结果
                JSONArray items = words.getJSONObject(i).getJSONArray("cw");
                JSONObject obj = items.getJSONObject(0);
                ret.append(obj.getString("w"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret.toString();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            // Clearing empties write and the box before the page-1 query, so the reload is
            // unfiltered; setText("") also triggers the watcher.
            case R.id.select_search_del:
                write = "";
                etSearch.setText("");
                SearchDel.setVisibility(View.GONE);
                pageindex = 1;
                type = 0;
                getContent(write.toString());
                break;
            // Unlike the Enter key, the confirm button queries without checking for empty text, so
            // an empty box loads the unfiltered list.
            case R.id.select_sure:
                pageindex = 1;
                type = 0;
                getContent(write.toString());
                break;
            default:
                break;
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in init so the bus drops its reference to this fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

}
