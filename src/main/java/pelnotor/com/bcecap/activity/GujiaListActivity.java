/*
 * Shows a paged, searchable list of loss-assessment records fetched from a server, with
 * pull-to-refresh, load-more and optional voice input into the search box. The search text is
 * mirrored into the write field. The search button, the Enter key, refresh and load-more each
 * reset or advance pageIndex and isStart, then call getContent, which sends a signed GET request
 * on an OkHttp background thread. The reply is posted as a Message to handler, which runs on the
 * main thread. It dismisses the loading dialog and then either replaces or extends gujiaList and
 * notifies the adapter, or shows the server's error message as a toast.
 */
package pelnotor.com.bcecap.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.adapter.GujiaListAdapter;
import pelnotor.com.bcecap.adapter.TextWatcherAdapter;
import pelnotor.com.bcecap.bean.BaseErrorBean;
import pelnotor.com.bcecap.bean.DingSunListBean;
import pelnotor.com.bcecap.bean.DingSunNewBean;
import pelnotor.com.bcecap.global.GlobalContant;
import pelnotor.com.bcecap.listener.OnListItemClickListener;
import pelnotor.com.bcecap.utils.AppUtils;
import pelnotor.com.bcecap.utils.DataBase;
import pelnotor.com.bcecap.utils.GsonUtil;
import pelnotor.com.bcecap.view.HeaderBar;
import pelnotor.com.bcecap.widget.MyDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.refreshview.CustomRefreshView;
import com.google.gson.Gson;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.iflytek.cloud.ui.RecognizerDialogListener;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class GujiaListActivity extends BaseActivity implements CustomRefreshView.OnLoadListener {

    @BindView(R.id.hb_gujialist)
    HeaderBar headerBar;
    @BindView(R.id.gujia_cs)
    CustomRefreshView crv;
    @BindView(R.id.select_search)
    EditText etSearch;
    @BindView(R.id.select_search_del)
    ImageView SearchDel;
    @BindView(R.id.select_lug)
    ImageView tvLug;				//语音输入
    @BindView(R.id.select_sure)
    TextView SearchSure;

    String username;

    /**
     * Latest search text, updated on every edit; every request sends it, so refresh and load-more
     * reuse the last typed query even if it was never submitted, and the first request sends an
     * empty filter.
     */
    CharSequence write = "";

    //讯飞
    private SpeechRecognizer mIat;
    private RecognizerDialog mIatDialog;// 听写对话框
    private RecognizerDialogListener mRListener;
    /**
     * Accumulates partial recognition results within one dictation session and is reset to empty
     * after the last one.
     */
    private String result = "";
    /**
     * Read once in onCreate; only the value 1 sets up voice input, otherwise the microphone icon
     * gets no click listener.
     */
    int ifVoice;// 是否使用语音

    MyDialog myDialog;
    private static final int GUJIA_LIST = 1;   //保险定损单列表
    private static final int ERROR = 3;

    /**
     * One-based page number sent as pageindex; reset to 1 for a new search or refresh and
     * incremented by onLoadMore.
     */
    int pageIndex = 1;

    /**
     * True means the next successful reply replaces the list, false means it is appended; for
     * example, after one load-more pageIndex is 2, isStart is false, and items 11 to 20 are added
     * after the first ten.
     */
    boolean isStart = true;

    GujiaListAdapter adapter;
    /**
     * The same list instance is handed to the adapter and indexed by the item click listener, so
     * it is mutated in place rather than reassigned.
     */
    List<DingSunNewBean.ResultBean> gujiaList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gujia_list);
        ButterKnife.bind(this);
        setTtileHide();

        ifVoice = DataBase.getInt(GlobalContant.USER_VOICE);   //获取是否使用语音

        // initData must run before initView because the adapter is built from gujiaList, which
        // initData creates; both rely on ButterKnife.bind having filled the view fields.
        initData();
        initView();
    }

    private void initView(){

        adapter = new GujiaListAdapter(this, gujiaList);

        RecyclerView recyclerView = crv.getRecyclerView();

        recyclerView.setBackgroundColor(Color.parseColor("#F0EFF5"));

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

                // Takes the top edge of the first attached child; once that child is scrolled
                // partly off screen its top is negative and pull-to-refresh is disabled, with an
                // empty list counting as 0 so refresh stays enabled.
                int topRowVerticalPosition =
                        (recyclerView == null || recyclerView.getChildCount() == 0) ?
                                0 : recyclerView.getChildAt(0).getTop();
                crv.setRefreshEnable(topRowVerticalPosition >= 0);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }

        });

        crv.setAdapter(adapter);



        adapter.setOnListItemClickListener(new OnListItemClickListener() {
            @Override
            public void onItemClickListener(int position, View v) {
                // The position indexes gujiaList directly, so the adapter's rows must map
                // one-to-one onto the list in the same order.
                int tid = gujiaList.get(position).getLossListTid();

                Intent intent = new Intent(GujiaListActivity.this, GujiaActivity.class);
                intent.putExtra("tid", tid);
                startActivity(intent);

            }
        });

        etSearch.addTextChangedListener(new TextWatcherAdapter(){

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);

                // Also fires for programmatic setText from voice results and the clear button,
                // keeping write in step with the field.
                write = s;

                if (s == null || s.length() == 0) {    //有无字符
                    SearchDel.setVisibility(View.GONE);
                } else {
                    SearchDel.setVisibility(View.VISIBLE);
                }

            }
        });

        etSearch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false lets the EditText's own touch handling, such as cursor placement
                // and showing the keyboard, still run.
                etSearch.setFocusableInTouchMode(true);
                etSearch.setFocusable(true);

                return false;
            }
        });

        // 回车键隐藏键盘并搜索
        etSearch.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Returning false below leaves the key for the EditText's default handling after
                // the keyboard is hidden.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                                    InputMethodManager.HIDE_NOT_ALWAYS);

                    // An empty field shows a prompt instead of searching; otherwise the search
                    // restarts from page 1 and replaces the list.
                    if (!etSearch.getText().toString().equals("")) {

                        pageIndex = 1;
                        isStart = true;
                        getContent(write.toString());



                    } else {
                        AppUtils.showToast("请输入估价单信息");
                    }
                }

                return false;
            }

        });

        if (ifVoice==1){   //语音配置
            initVoice();
        }

    }


    /**
     * 初始化语音
     */
    private void initVoice() {

        mRListener = new RecognizerDialogListener(){
            @Override
            public void onResult(RecognizerResult results, boolean isLast) {
                // Each partial result is reduced to plain words and appended, and the whole
                // accumulated text replaces the field, which through the text watcher also updates
                // write.
                String text = parseIatResult(results.getResultString());
                result += text;

                etSearch.setText(result);

                if (isLast) {
                    result = "";
                }
            }

            @Override
            public void onError(SpeechError speechError) {

            }
        };
        // The dialog is created once and reused; its parameters are set again before every show.
        mIatDialog = new RecognizerDialog(GujiaListActivity.this, null);
        mIatDialog.setListener(mRListener);

        tvLug.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The argument only becomes the file name of the saved recording.
                setIatParam("selectCarNameFrag");
                mIatDialog.show();
            }
        });

    }


    private void initData(){

        headerBar.setTitle("保险定损单列表");

        username = DataBase.getString(GlobalContant.USER_NAME);

        myDialog = new MyDialog(this);

        gujiaList = new ArrayList<>();

        // The loading dialog shown here is dismissed only when handler receives a list or an error
        // message.
        myDialog.dialogShow();

        crv.setOnLoadListener(this);
        crv.setRefreshing(true);

        SearchSure.setClickable(true);
        // Clicks on the search button and the clear icon are dispatched by view id in onClick.
        SearchSure.setOnClickListener(this);

        SearchDel.setClickable(true);
        SearchDel.setOnClickListener(this);

    }


    /**
     * 查询估价单数据
     *
     */
    private void getContent(String search) {

        // The request parameters travel as the JSON text appended to the base URL, e.g. function,
        // sqlwhere with the search text, username_xlc, pageindex and pagesize 10.
        String URL = GlobalContant.INDEX;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("function", "GetbjdToPushList");
            jsonObject.put("sqlwhere", search);
            jsonObject.put("username_xlc", username);
            jsonObject.put("pageindex", pageIndex);
            // The page size of 10 matches the check in handler, where only a full page of 10 keeps
            // load-more enabled.
            jsonObject.put("pagesize", 10);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        URL = URL + jsonObject.toString();
        String time = AppUtils.getTime();
        // The header key is the MD5 of user tid, current time and a fixed string, followed by the
        // tid and time themselves, so the receiver gets both the hash inputs and the hash.
        String md5Org = DataBase.getInt(GlobalContant.USER_TID) + time + "YOUR_API_SALT";
        String key = StringUtil.makeMd5(md5Org) + DataBase.getInt(GlobalContant.USER_TID) + time;

        // A new client is built for each request, with a 10-second connect and 20-second read
        // timeout.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
        Request request = new Request.Builder()
                .addHeader("Key", key)
                .url(URL)
                .build();
        Call call = okHttpClient.newCall(request);
        // Callbacks run on an OkHttp worker thread, so results are passed to handler rather than
        // touching views here.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A failure is turned into the same errcode/errmsg JSON shape the server uses, so
                // the ERROR case parses both alike and toasts the message.
                handler.obtainMessage(ERROR, "{\"errcode\":1,\"errmsg\":\"网络连接失败\"}").sendToTarget();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                String data = response.body().string();

                // A nonzero errcode forwards the raw body for the error toast; errcode 0 sends the
                // parsed list bean instead.
                BaseErrorBean baseErrorBean = GsonUtil.parseJson(data, BaseErrorBean.class);
                if (baseErrorBean.getErrcode()!=0){
                    handler.obtainMessage(ERROR, data).sendToTarget();

                }else {

                    Gson gson = new Gson();
                    DingSunListBean bean = gson.fromJson(data, DingSunListBean.class);

                    handler.obtainMessage(GUJIA_LIST, bean).sendToTarget();

                }

            }
        });

    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {

        // Refresh restarts at page 1 with the current search text; complete() is called as soon as
        // the request is queued, not when it returns.
        pageIndex = 1;

        isStart = true;

        getContent(write.toString());

        crv.complete();
    }

    /**
     * 上拉加载
     */
    @Override
    public void onLoadMore() {


        // Requests the next page and marks the reply to be appended instead of replacing the list.
        pageIndex++;

        isStart = false;

        getContent(write.toString());

        crv.complete();
    }

    /**
     * Created as a field on the main thread, so handleMessage runs there and may update views and
     * the adapter.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case GUJIA_LIST:

                    myDialog.dialogDismiss();

                    DingSunNewBean bean = (DingSunNewBean) msg.obj;

                    // Only a status of "success" changes the list; any other status leaves it
                    // unchanged, though the adapter is still notified.
                    if (bean.getStatus().equals("success")) {

                        List<DingSunNewBean.ResultBean> data = bean.getResult();

                        //下拉刷新用
                        if (isStart) {
                            // Clearing happens only for a first page, so a new search or refresh
                            // drops old rows before adding the new ones.
                            gujiaList.clear();
                        }


                        if (data != null && data.size() != 0) {

                            gujiaList.addAll(data);

                        }

                        // A full page of 10 enables load-more; 7 items, an empty page or no result
                        // disables it.
                        if (data == null || data.size() != 10) {
                            crv.setLoadMoreEnable(false);
                        } else {
                            crv.setLoadMoreEnable(true);
                        }

                    }

                    adapter.notifyDataSetChanged();
                    break;

                case ERROR:
                    myDialog.dialogDismiss();
                    // msg.obj is either the synthetic network-failure JSON or the raw server body
                    // with a nonzero errcode.
                    BaseErrorBean baseErrorBean = GsonUtil.parseJson(msg.obj.toString(), BaseErrorBean.class);
                    AppUtils.showToast(baseErrorBean.getErrmsg());
                    break;
            }

        }
    };

    @Override
    public void onClick(View view) {

        int id = view.getId();
        switch (id){
            case R.id.select_search_del:
                // write is cleared here directly as well as through the text watcher; the list is
                // not reloaded until the next search.
                write = "";
                etSearch.setText("");
                SearchDel.setVisibility(View.GONE);
                break;
            case R.id.select_sure:
                // The search button behaves like Enter but does not check for empty text, so an
                // empty query reloads the unfiltered first page.
                pageIndex = 1;
                isStart = true;
                getContent(write.toString());
                break;
        }


    }

    /**
     * 设置听写参数
     */
    private void setIatParam(String filename) {
        // 清空参数
        mIatDialog.setParameter("params",null);
        // 设置听写引擎
        mIatDialog.setParameter("engine_type", "cloud");
        // 设置返回结果格式
        mIatDialog.setParameter("result_type", "json");
        // 设置语言
        mIatDialog.setParameter("language", "zh_cn");
        // 设置语言区域
        mIatDialog.setParameter("accent", "mandarin");
        // 设置语音前端点:静音超时时间，即用户多长时间不说话则当做超时处理
        mIatDialog.setParameter("vad_bos", "4000");
        // 设置语音后端点:后端点静音检测时间，即用户停止说话多长时间内即认为不再输入， 自动停止录音
        mIatDialog.setParameter("vad_eos", "2000");
        // 设置标点符号,设置为"0"返回结果无标点,设置为"1"返回结果有标点
        mIatDialog.setParameter("asr_ptt", "0");
        // 设置音频保存格式和路径
        mIatDialog.setParameter("audio_format","wav");
        // The recording is saved as filename plus ".wav" in a MyApplication folder under external
        // storage.
        mIatDialog.setParameter("asr_audio_path", Environment.getExternalStorageDirectory()+"/MyApplication/" + filename +".wav");
    }

    /**
     * Expects an object whose "ws" array holds entries with a "cw" candidate array and keeps the
     * first candidate's "w" of each; for example ws [{cw:[{w:"a"}]},{cw:[{w:"b"}]}] gives "ab". On
     * any parse error it returns what was gathered so far, possibly an empty string.
     */
    public static String parseIatResult(String json) {
        StringBuffer ret = new StringBuffer();
        try {
            JSONTokener tokener = new JSONTokener(json);
            JSONObject joResult = new JSONObject(tokener);
            JSONArray words = joResult.getJSONArray("ws");
            for (int i = 0; i < words.length(); i++) {
                JSONArray items = words.getJSONObject(i).getJSONArray("cw");
                ret.append(items.getJSONObject(0).getString("w"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret.toString();
    }


}
