/*
 * Shows a paged, searchable list of inquiry orders and reloads it from a server. A search is typed
 * or spoken into the search box. Search, refresh and load-more actions all call getContent, which
 * signs and posts a JSON page request with OkHttp. The reply comes back on a background thread and
 * is forwarded as a Message to the handler. The handler runs on the main thread, merges the page
 * into listData and updates the refresh view, the empty-state view and the loading dialog. The
 * shared fields pageIndex, type and write carry the page number, the replace-or-append mode and
 * the search text between these calls.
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
import pelnotor.com.bcecap.activity.InsuranceXjActivity;
import pelnotor.com.bcecap.activity.LoginActivity;
import pelnotor.com.bcecap.adapter.InsuranceXjAdapter;
import pelnotor.com.bcecap.adapter.TextWatcherAdapter;
import pelnotor.com.bcecap.bean.BaseErrorBean;
import pelnotor.com.bcecap.bean.InsuranceXjListNewBean;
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

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Fragment that owns the list state and acts as both the click listener for the search buttons and
 * the refresh/load-more listener of the CustomRefreshView.
 */
public class InsuranceXjFragment extends BaseFragment implements View.OnClickListener, CustomRefreshView.OnLoadListener {
    @BindView(R.id.select_search)
    EditText etSearch;

    @BindView(R.id.select_search_del)
    ImageView SearchDel;
    @BindView(R.id.select_lug)
    ImageView tvLug;
    @BindView(R.id.gujia_cs)
    CustomRefreshView crv;
    @BindView(R.id.select_sure)
    TextView SearchSure;
    @BindView(R.id.search_bg)
    LinearLayout search_bg;
    @BindView(R.id.menu_bg_kong)
    LinearLayout null_bg;

    InsuranceXjAdapter adapter;
    List<InsuranceXjListNewBean.ResultBean> listData;
    /**
     * Latest text of the search box, kept current by the text watcher; every request sends
     * write.toString() as the search string, so an empty value requests the unfiltered list.
     */
    CharSequence write = "";
    String username;
    /**
     * Page number sent to the server, starting at 1; search and refresh reset it to 1, load-more
     * increments it, and a failed load-more steps it back.
     */
    int pageIndex = 1;
    MyDialog myDialog;
    boolean isStart = true;

    /**
     * Message codes that tell the handler whether msg.obj is a parsed list bean (GUJIA_LIST) or
     * raw JSON error text (ERROR).
     */
    private static final int GUJIA_LIST = 1;
    private static final int ERROR = 3;

    @Override
    protected int getContentResourseId() {
        return R.layout.fragment_insurance_xj;
    }

    @Override
    protected void init() {
        // initData must run first because it creates listData, which initView hands to the
        // adapter.
        initData();
        initView();
    }

    private void initView() {
        // The adapter receives the same list instance that the handler later clears and fills, so
        // notifyDataSetChanged is enough to show new pages.
        adapter = new InsuranceXjAdapter(c, listData);
        RecyclerView recyclerView = crv.getRecyclerView();
        recyclerView.setBackgroundColor(Color.parseColor("#F0EFF5"));
        // With clipping off and a 70dp top padding, the first row starts below the search bar, and
        // rows can still scroll underneath it.
        recyclerView.setClipToPadding(false);
        recyclerView.setPadding(0, UiUtil.dip2px(70), 0, 0);
        recyclerView.addOnScrollListener(new HidingScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Uses the top edge of the first visible child to decide whether the list is at
                // its top. For example, a top of -35 maps to -2 and disables pull-to-refresh,
                // while a top of 0 keeps it enabled, so a pull only refreshes when the list cannot
                // scroll further up.
                int firstItemPosition = 0;
                if (recyclerView != null && recyclerView.getChildCount() != 0)
                    firstItemPosition = recyclerView.getChildAt(0).getTop();
                int topRowVerticalPosition = (firstItemPosition < 0) ? -2 : firstItemPosition;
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
                int widthPixels = dm.widthPixels;
                int height = dm.heightPixels;
                // Slides the search bar up by the full screen height, moving it off screen, with
                // an accelerating 800 ms animation; onShow brings it back to its resting offset of
                // 0.
                search_bg.animate()
                        .translationY(-height)
                        .setDuration(800).setInterpolator(new AccelerateInterpolator(2))
                        .start();
            }

            @Override
            public void onShow() {
                search_bg.animate()
                        .translationY(0)
                        .setInterpolator(new DecelerateInterpolator(2))
                        .setDuration(800)
                        .start();
            }

        });
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Returning true consumes touches so the list ignores them while mIsRefreshing is
                // set; returning false lets normal scrolling proceed.
                if (mIsRefreshing) {
                    return true;
                }
                return false;
            }
        });
        crv.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        adapter.setOnListItemClickListener(new OnListItemClickListener() {
            @Override
            public void onItemClickListener(int position, View v) {
                // Orders whose status is still under pricing or under inquiry only show a toast;
                // every other status opens the detail activity with the order id, part names and
                // status, and with adding disabled.
                if (listData.get(position).getAskListStatus().equals("核价中")) {
                    AppUtils.showToast("该订单在核价中");
                } else if (listData.get(position).getAskListStatus().equals("询价中")) {
                    AppUtils.showToast("该订单在询价中");
                } else {
                    Intent intent = new Intent(getActivity(), InsuranceXjActivity.class);
                    intent.putExtra("cgorder", listData.get(position).getAskListTid());
                    intent.putExtra("PnameStr", listData.get(position).getPartNameList());
                    intent.putExtra("status", listData.get(position).getAskListStatus());
                    intent.putExtra("isCanAdd", false);
                    startActivity(intent);
                }
            }
        });
        etSearch.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // Keeps write in step with the box, including text set by speech results or
                // cleared by the delete button, and shows the clear icon only when there is text.
                write = s;
                if (s == null || s.length() == 0) {
                    SearchDel.setVisibility(View.GONE);
                } else {
                    SearchDel.setVisibility(View.VISIBLE);
                }
            }
        });
        etSearch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touch turns focus back on and returns false, so the EditText still gets the
                // touch and opens the keyboard.
                etSearch.setFocusableInTouchMode(true);
                etSearch.setFocusable(true);
                return false;
            }
        });
        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key code is checked, so this branch reacts to any Enter key event. It
                // hides the keyboard and starts a fresh first-page search unless the box is empty.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    if (!etSearch.getText().toString().equals("")) {
                        pageIndex = 1;
                        type = 0;
                        getContent(write.toString());
                    } else {
                        AppUtils.showToast("请输入询价单信息");
                    }
                }
                return false;
            }
        });
        // The microphone button is wired up only when the stored voice setting equals 1; otherwise
        // it has no click handler.
        ifVoice = DataBase.getInt(GlobalContant.USER_VOICE);
        if (ifVoice == 1) {
            initVoice();
        }
    }

    private SpeechRecognizer mIat;
    private RecognizerDialog mIatDialog;
    private RecognizerDialogListener mRListener;
    /**
     * Buffer of text recognized so far in the current dictation; it is appended to on each partial
     * result and reset after the last one.
     */
    private String result = "";
    int ifVoice;

    private void initVoice() {
        mRListener = new RecognizerDialogListener() {
            @Override
            public void onResult(RecognizerResult results, boolean isLast) {
                // Each partial result is parsed to plain text and appended to the buffer. The
                // whole buffer is then written to the search box, which also updates write through
                // the text watcher. isLast clears the buffer so the next dictation starts fresh.
                String text = parseIatResult(results.getResultString());
                result = result + text;
                etSearch.setText(result);
                if (isLast) {
                    result = "";
                }
            }

            @Override
            public void onError(SpeechError speechError) {
            }
        };
        // The dialog is created once and reused; setIatParam is called before every show so all
        // parameters are reapplied each time.
        mIatDialog = new RecognizerDialog(getActivity(), null);
        mIatDialog.setListener(mRListener);
        tvLug.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setIatParam("selectCarNameFrag");
                mIatDialog.show();
            }
        });
    }

    private void setIatParam(String filename) {
        // 清空参数
        mIatDialog.setParameter("params", null);
        // 设置识别引擎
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
        // 设置标点符号,设置为"0"返回结果无标点
        mIatDialog.setParameter("asr_ptt", "0");
        // 设置音频保存格式和路径
        mIatDialog.setParameter("audio_format", "wav");
        // Recorded audio for each session is written to a fixed file under the external storage
        // root, named from the filename argument, so every session overwrites the same file.
        mIatDialog.setParameter("asr_audio_path", Environment.getExternalStorageDirectory() + "/MyApplication/" + filename + ".wav");
    }

    /**
     * Builds the recognized sentence from the result JSON. For each entry of the "ws" array it
     * takes the first candidate in its "cw" array and appends its "w" text. On any parsing error
     * it returns whatever text was collected before the error, or an empty string.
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

    private void initData() {
        // Reads the same voice setting that initView reads again later.
        ifVoice = DataBase.getInt(GlobalContant.USER_VOICE);
        listData = new ArrayList<>();
        username = DataBase.getString(GlobalContant.USER_NAME);
        myDialog = new MyDialog(getActivity());
        // The loading dialog is shown before any request is made; the handler dismisses it when a
        // reply or failure arrives.
        myDialog.dialogShow();
        crv.setOnLoadListener(this);
        crv.setRefreshing(true);
        SearchSure.setClickable(true);
        SearchSure.setOnClickListener(this);
        SearchDel.setClickable(true);
        SearchDel.setOnClickListener(this);
    }

    private void getContent(String search) {
        myDialog.dialogShow();
        AppUtils.getVersionName(getActivity());
        // Request body fields: search text, status filter "0", the current page and a fixed page
        // size of 10 sent as strings, the logged-in user name and the platform. A JSONException
        // here would leave some fields unset but the request would still be sent.
        JSONObject tempStrJson = new JSONObject();
        try {
            tempStrJson.put("searchStr", search);
            tempStrJson.put("askListStatus", "0");
            tempStrJson.put("pageIndex", "" + pageIndex);
            tempStrJson.put("pageSize", "10");
            tempStrJson.put("userName", username);
            tempStrJson.put("app", "Android");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String time = AppUtils.getTime();
        // The Key header is the MD5 of user tid + time + a fixed suffix, followed by the tid and
        // the time in plain form. For tid 42 and time T it is md5("42T" + suffix) + "42" + "T", so
        // the server can rebuild and check the hash.
        String md5Org = DataBase.getInt(GlobalContant.USER_TID) + time + "YOUR_SIGN_SALT";
        String key = StringUtil.makeMd5(md5Org) + DataBase.getInt(GlobalContant.USER_TID) + time;

        OkHttpClient client = new OkHttpClient();
        RequestBody formBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), tempStrJson.toString());
        Request request = new Request.Builder()
                .addHeader("Key", key)
                .url(GlobalContant.NEW_INSURANCE_XJ_LIST)
                .post(formBody)
                .build();

        // OkHttp runs these callbacks on a background thread, so they only post messages and leave
        // all view work to the handler.
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("-------------post------", "------失败" + e);
                // Network failures are turned into the same JSON shape as a server error, so the
                // ERROR branch can parse an errmsg from either source.
                handler.obtainMessage(ERROR, "{\"errcode\":1,\"errmsg\":\"网络连接失败\"}").sendToTarget();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String data = response.body().string();
                Gson gson = new Gson();
                InsuranceXjListNewBean bean = gson.fromJson(data, InsuranceXjListNewBean.class);
                // A reply that does not parse into a bean with a status is passed on as raw text
                // to the ERROR branch.
                if (bean != null && bean.getStatus() != null) {
                    handler.obtainMessage(GUJIA_LIST, bean).sendToTarget();
                } else {
                    handler.obtainMessage(ERROR, data).sendToTarget();
                }
            }
        });

    }

    /**
     * Created on the main thread, so handleMessage runs there and can safely touch views and
     * listData.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case GUJIA_LIST:
                    InsuranceXjListNewBean bean = (InsuranceXjListNewBean) msg.obj;
                    List<InsuranceXjListNewBean.ResultBean> data = bean.getResult();
                    // On success, type 0 replaces the list and type 1 appends to it. A page with
                    // fewer than 10 rows, or none, turns load-more off: 7 rows means no further
                    // pages, while exactly 10 keeps it on.
                    if (bean.getStatus().equals("success")) {
                        if (type == 0)
                            listData.clear();
                        if (data == null || data.size() == 0) {
                            crv.setLoadMoreEnable(false);
                        } else {
                            listData.addAll(data);
                            if (data.size() < 10) {
                                crv.setLoadMoreEnable(false);
                            } else {
                                crv.setLoadMoreEnable(true);
                            }
                        }
                    } else if (bean.getStatus().equals("return")) {
                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                        startActivity(intent);
                        getActivity().finish();
                    } else {
                        AppUtils.showToast("刷新失败，请稍后再试");
                    }
                    adapter.notifyDataSetChanged();
                    crv.complete();
                    // The empty-state view follows the list size after the merge, so a successful
                    // search with no results shows it.
                    if (listData.size() == 0) {
                        null_bg.setVisibility(View.VISIBLE);
                    } else {
                        null_bg.setVisibility(View.GONE);
                    }
                    myDialog.dialogDismiss();
                    break;
                case ERROR:
                    myDialog.dialogDismiss();
                    // If the error text cannot be parsed, a generic server-error toast is shown
                    // instead of the server's message.
                    BaseErrorBean baseErrorBean = GsonUtil.parseJson(msg.obj.toString(), BaseErrorBean.class);
                    AppUtils.showToast(baseErrorBean == null ? "服务器异常" : baseErrorBean.getErrmsg());
                    // A failed load-more rolls the page back. If page 2 fails, pageIndex returns
                    // to 1, so the next load-more asks for page 2 again.
                    if (type == 1) {
                        pageIndex -= 1;
                    }
                    adapter.notifyDataSetChanged();

                    crv.complete();
                    break;
            }
        }
    };
    private boolean mIsRefreshing = false;
    /**
     * Request mode read by the handler: 0 replaces listData with the reply, 1 appends the reply as
     * the next page.
     */
    int type = 0;

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads from page 1 using the current search text and replaces the list.
        pageIndex = 1;
        type = 0;
        getContent(write.toString());
        crv.complete();
    }

    @Override
    public void onLoadMore() {
        // Load-more asks for the next page and appends it; the handler undoes the increment if the
        // request fails.
        pageIndex++;
        type = 1;
        getContent(write.toString());
        crv.complete();
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.select_search_del) {
            // Clearing resets write directly as well as through the watcher, but does not reload
            // the list; the old results stay until the next search or refresh.
            write = "";
            etSearch.setText("");
            SearchDel.setVisibility(View.GONE);
        } else if (i == R.id.select_sure) {
            // The confirm button always searches from page 1, even when the text is empty, unlike
            // the Enter key, which refuses an empty search.
            pageIndex = 1;
            type = 0;
            getContent(write.toString());
        }
    }

}
