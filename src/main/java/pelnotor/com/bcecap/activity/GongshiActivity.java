/*
 * Work-hour picker for a quote: onCreate reads the car and order details from the intent and
 * requests every item for that brand and model. The reply fills the category list on the left.
 * Picking a category refills the right list with that category's items sorted by pinyin, and the
 * letter strip scrolls the right list to the first row with a matching header word. Typing in the
 * search box shows matching items in place of both lists. Taps in either list go through toggle,
 * which keeps the items' check flags, checkData and the per-category counts in step. Saving sends
 * checkData and, on success, posts an EventBus event with tid and the returned data, then closes.
 * Both network calls report back through the handler.
 */
package pelnotor.com.bcecap.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.adapter.GSLeftAdapter;
import pelnotor.com.bcecap.adapter.GsRightAdapter;
import pelnotor.com.bcecap.adapter.GsSearchAdapter;
import pelnotor.com.bcecap.adapter.TextWatcherAdapter;
import pelnotor.com.bcecap.bean.BaseErrorBean;
import pelnotor.com.bcecap.bean.GSADDBean;
import pelnotor.com.bcecap.bean.GSALLBean;
import pelnotor.com.bcecap.bean.GSLeftBean;
import pelnotor.com.bcecap.bean.GSRightBean;
import pelnotor.com.bcecap.bean.GsActToOfferEventBean;
import pelnotor.com.bcecap.bean.GsRightDetailBean;
import pelnotor.com.bcecap.global.GlobalContant;
import pelnotor.com.bcecap.listener.OnListItemClickListener;
import pelnotor.com.bcecap.utils.AppUtils;
import pelnotor.com.bcecap.utils.DataBase;
import pelnotor.com.bcecap.utils.GsonUtil;
import pelnotor.com.bcecap.widget.MyDialog;
import pelnotor.com.bcecap.widget.WordsNavigation;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 工时：按分类或搜索选择维修项目工时，保存到报价单
 */
public class GongshiActivity extends BaseActivity {
    /**
     * These are message codes for the handler, and the same request method uses the code it is
     * given to say which reply arrived.
     */
    private static final int GS_CONTENT = 1;
    private static final int SAVE_CONTENT = 2;
    private static final int ERROR = 3;

    @BindView(R.id.gs_back)
    LinearLayout back;
    @BindView(R.id.gs_save)
    TextView save;
    @BindView(R.id.gs_search)
    EditText gsSearch;
    @BindView(R.id.gs_left)
    RecyclerView gsLeft;
    @BindView(R.id.gs_right)
    ListView gsRight;
    @BindView(R.id.gs_center_tv)
    TextView centerTv;
    @BindView(R.id.gs_word)
    WordsNavigation gsWord;
    @BindView(R.id.gs_search_bg)
    LinearLayout searchBG;
    @BindView(R.id.gs_bg)
    LinearLayout gsBG;
    @BindView(R.id.gs_search_rv)
    RecyclerView searchRV;
    @BindView(R.id.select_search_del)
    ImageView searchDel;
    @BindView(R.id.gs_quxiao)
    ImageView quxiao;

    /**
     * brand and carname select the items in getContent, and tid is sent back as GSTID on save and
     * in the posted event.
     */
    String carNumber, brand, carname, tid, coty;
    MyDialog myDialog;
    /**
     * Null until the first GS_CONTENT reply; search checks for that, while the list handlers only
     * fire once the lists have been filled from it.
     */
    GSALLBean allBean;
    /**
     * The adapters hold these same list objects, so they are cleared and refilled in place and
     * then notified, never reassigned.
     */
    List<LeftItem> leftData = new ArrayList<>();
    List<GsRightDetailBean> rightData = new ArrayList<>();
    List<SearchItem> searchData = new ArrayList<>();
    /**
     * Holds the same item objects as allBean's list, so check state lives on those objects, while
     * rightData rows are copies rebuilt in showRight.
     */
    List<GSALLBean.ResponseData3Bean> checkData = new ArrayList<>();   //已选工时
    GSLeftAdapter leftAdapter;
    GsRightAdapter rightAdapter;
    GsSearchAdapter searchAdapter;
    int leftPos = 0;

    // 工时分类
    static class LeftItem extends GSLeftBean.DataBean {
        String flname;
        String fldm;
        int checkNum;
        boolean leftCheck;

        LeftItem(String flname, String fldm) {
            this.flname = flname;
            this.fldm = fldm;
        }

        @Override
        public int getCheckNum() {
            return checkNum;
        }

        @Override
        public String getFlname() {
            return flname;
        }

        @Override
        public boolean isCheck() {
            return checkNum != 0;
        }

        @Override
        public boolean isLeftCheck() {
            return leftCheck;
        }
    }

    // 工时搜索结果
    static class SearchItem extends GSRightBean.DataBean {
        GSALLBean.ResponseData3Bean item;

        SearchItem(GSALLBean.ResponseData3Bean item) {
            this.item = item;
        }

        @Override
        public String getGs() {
            // Adds a label and an h suffix for display, so a value of 2.5 shows as "工时 : 2.5h".
            return "工时 : " + item.getGs() + "h";
        }

        @Override
        public String getWxxm() {
            return item.getWxxm();
        }

        @Override
        public boolean isCheck() {
            return item.isCheck();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gongshi);
        ButterKnife.bind(this);
        setTtileHide();
        carNumber = getIntent().getStringExtra("carNumber");
        brand = getIntent().getStringExtra("brand");
        carname = getIntent().getStringExtra("carname");
        tid = getIntent().getStringExtra("tid");
        coty = getIntent().getStringExtra("coty");
        centerTv.setText("工时");
        myDialog = new MyDialog(this);
        initView();
        getContent();
    }

    private void initView() {
        // The raw cast lets a List<LeftItem> be passed where the adapter expects its bean list;
        // LeftItem extends that bean.
        leftAdapter = new GSLeftAdapter(this, (List) leftData);
        gsLeft.setLayoutManager(new LinearLayoutManager(this));
        gsLeft.setAdapter(leftAdapter);
        leftAdapter.setOnListItemClickListener(new OnListItemClickListener() {
            @Override
            public void onItemClickListener(int position, View v) {
                leftPos = position;
                showRight();
            }
        });
        rightAdapter = new GsRightAdapter(rightData, this);
        gsRight.setAdapter(rightAdapter);
        // Right rows are copies, so a tap is matched back to the source item by wxxm and fldm.
        // Every item equal on both is toggled, so duplicates flip together.
        gsRight.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                GsRightDetailBean bean = rightData.get(position);
                for (GSALLBean.ResponseData3Bean item : allBean.getResponseData3()) {
                    if (item.getWxxm().equals(bean.getWxxm()) && item.getFldm().equals(bean.getFldm())) {
                        toggle(item);
                    }
                }
            }
        });
        gsWord.setOnWordsChangeListener(new WordsNavigation.onWordsChangeListener() {
            @Override
            public void wordsChange(String words) {
                // Jumps to the first row whose header word matches the touched letter, ignoring
                // case; if no row matches, the list stays where it is.
                for (int i = 0; i < rightData.size(); i++) {
                    if (rightData.get(i).getHeaderWord().equalsIgnoreCase(words)) {
                        gsRight.setSelection(i);
                        return;
                    }
                }
            }
        });
        searchAdapter = new GsSearchAdapter(this, (List) searchData);
        searchRV.setLayoutManager(new LinearLayoutManager(this));
        searchRV.setAdapter(searchAdapter);
        searchAdapter.setOnListItemClickListener(new OnListItemClickListener() {
            @Override
            public void onItemClickListener(int position, View v) {
                // toggle already refreshes the category and right lists, but the search list needs
                // its own refresh.
                toggle(searchData.get(position).item);
                searchAdapter.notifyDataSetChanged();
            }
        });
        gsSearch.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // Every edit reruns search, so clearing the text hides the results and brings back
                // the category view.
                search(s.toString().trim());
            }
        });
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.gs_back:
                        finish();
                        break;
                    case R.id.gs_save:
                        // Saving with nothing checked is refused here without any request.
                        if (checkData.size() == 0) {
                            AppUtils.showToast("请选择工时");
                        } else {
                            saveContent();
                        }
                        break;
                    // Both icons only empty the box, and the text watcher then switches the view
                    // back.
                    case R.id.select_search_del:
                    case R.id.gs_quxiao:
                        gsSearch.setText("");
                        break;
                }
            }
        };
        back.setOnClickListener(listener);
        save.setOnClickListener(listener);
        searchDel.setOnClickListener(listener);
        quxiao.setOnClickListener(listener);
        searchRV.setVisibility(View.GONE);
    }

    // 选中/取消工时项，并更新分类的已选数量
    private void toggle(GSALLBean.ResponseData3Bean item) {
        // The flag flips first, and its new value decides whether the item joins or leaves
        // checkData and whether the category count goes up or down. For example, checking a second
        // item in a category that already has one checked makes checkNum 2.
        item.setCheck(!item.isCheck());
        if (item.isCheck()) {
            checkData.add(item);
        } else {
            checkData.remove(item);
        }
        for (LeftItem left : leftData) {
            if (left.fldm.equals(item.getFldm())) {
                left.checkNum += item.isCheck() ? 1 : -1;
            }
        }
        leftAdapter.notifyDataSetChanged();
        // showRight rebuilds the right-list copies so they pick up the new flag.
        showRight();
    }

    private void showRight() {
        // Rebuilds the right list from allBean for the category at leftPos, and marks only that
        // category as selected.
        rightData.clear();
        for (int i = 0; i < leftData.size(); i++) {
            leftData.get(i).leftCheck = i == leftPos;
        }
        // Filling is skipped when leftPos is past the end, for example when there are no
        // categories, which leaves the right list empty.
        if (leftData.size() > leftPos && allBean.getResponseData3() != null) {
            String fldm = leftData.get(leftPos).fldm;
            for (GSALLBean.ResponseData3Bean item : allBean.getResponseData3()) {
                if (fldm.equals(item.getFldm())) {
                    rightData.add(new GsRightDetailBean(item.getWxxm(), item.getFldm(), item.getGs(), item.getGz(), item.isCheck()));
                }
            }
        }
        // Rows are ordered by GsRightDetailBean's pinyin string, and the letter strip's
        // first-match search in wordsChange walks them in that order.
        Collections.sort(rightData, new Comparator<GsRightDetailBean>() {
            @Override
            public int compare(GsRightDetailBean o1, GsRightDetailBean o2) {
                return o1.getPinyin().compareTo(o2.getPinyin());
            }
        });
        leftAdapter.notifyDataSetChanged();
        rightAdapter.notifyDataSetChanged();
    }

    private void search(String s) {
        searchData.clear();
        // Empty text, or no data loaded yet, switches back to the category view.
        if (s.length() == 0 || allBean == null) {
            searchRV.setVisibility(View.GONE);
            gsBG.setVisibility(View.VISIBLE);
            searchDel.setVisibility(View.GONE);
        } else {
            for (GSALLBean.ResponseData3Bean item : allBean.getResponseData3()) {
                // Plain case-sensitive substring match on wxxm across all categories; items with a
                // null wxxm are skipped.
                if (item.getWxxm() != null && item.getWxxm().contains(s)) {
                    searchData.add(new SearchItem(item));
                }
            }
            searchRV.setVisibility(View.VISIBLE);
            gsBG.setVisibility(View.GONE);
            searchDel.setVisibility(View.VISIBLE);
        }
        searchAdapter.notifyDataSetChanged();
    }

    /**
     * Same Key scheme as in FankuiActivity: the MD5 of the user tid, the time and a fixed suffix,
     * followed by the tid and time. It is rebuilt for each request so the time is current.
     */
    private String getKey() {
        String time = AppUtils.getTime();
        String md5Org = DataBase.getInt(GlobalContant.USER_TID) + time + "YOUR_SIGN_SALT";
        return StringUtil.makeMd5(md5Org) + DataBase.getInt(GlobalContant.USER_TID) + time;
    }

    /**
     * Shared by both calls: it shows the dialog, sends a GET with the Key header, and posts either
     * the body under the given what or an ERROR text. The handler dismisses the dialog whichever
     * message arrives.
     */
    private void request(String url, final int what) {
        myDialog.dialogShow();
        OkHttpClient okHttpClient = new OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS).readTimeout(20, TimeUnit.SECONDS).build();
        Request request = new Request.Builder().addHeader("Key", getKey()).url(url).build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.obtainMessage(ERROR, "网络连接异常").sendToTarget();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String data = response.body().string();
                BaseErrorBean baseErrorBean = GsonUtil.parseJson(data, BaseErrorBean.class);
                // An unparsable body, which gives a null bean, or a nonzero errcode becomes ERROR.
                // The message is errmsg when present and a generic server message otherwise.
                if (baseErrorBean == null || baseErrorBean.getErrcode() != 0) {
                    handler.obtainMessage(ERROR, baseErrorBean == null || baseErrorBean.getErrmsg() == null ? "服务器异常" : baseErrorBean.getErrmsg()).sendToTarget();
                } else {
                    handler.obtainMessage(what, data).sendToTarget();
                }
            }
        });
    }

    // 该车型的全部工时项目
    private void getContent() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("function", "GetWorkHours");
            jsonObject.put("brandname", brand);
            jsonObject.put("carname", carname);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        request(GlobalContant.INDEX + jsonObject.toString(), GS_CONTENT);
    }

    // 保存已选工时到报价单
    private void saveContent() {
        JSONArray array = new JSONArray();
        JSONObject jsonObject = new JSONObject();
        try {
            // Each checked item becomes an entry marked not deleted with tid 0, in the order it
            // was checked. The array is sent as a JSON string field, not as a nested array.
            for (GSALLBean.ResponseData3Bean item : checkData) {
                JSONObject jsonObjectItem = new JSONObject();
                jsonObjectItem.put("gs", item.getGs());
                jsonObjectItem.put("wxxm", item.getWxxm());
                jsonObjectItem.put("price", item.getPrice());
                jsonObjectItem.put("xmdm", item.getXmdm());
                jsonObjectItem.put("isdelete", false);
                jsonObjectItem.put("tid", 0);
                array.put(jsonObjectItem);
            }
            jsonObject.put("function", "EditValuationOrder");
            jsonObject.put("GSTID", tid);
            jsonObject.put("gs", array.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        request(GlobalContant.INDEX + jsonObject.toString(), SAVE_CONTENT);
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            myDialog.dialogDismiss();
            switch (msg.what) {
                case GS_CONTENT:
                    // Rebuilds the categories from ResponseData1 and resets the selection to the
                    // first one. A missing ResponseData3 is replaced with an empty list, so the
                    // later loops over it never see null.
                    allBean = new Gson().fromJson(msg.obj.toString(), GSALLBean.class);
                    leftData.clear();
                    if (allBean.getResponseData1() != null) {
                        for (GSALLBean.ResponseData1Bean bean : allBean.getResponseData1()) {
                            leftData.add(new LeftItem(bean.getFlname(), bean.getFldm()));
                        }
                    }
                    if (allBean.getResponseData3() == null) {
                        allBean.setResponseData3(new ArrayList<GSALLBean.ResponseData3Bean>());
                    }
                    leftPos = 0;
                    showRight();
                    break;
                case SAVE_CONTENT:
                    GSADDBean bean = new Gson().fromJson(msg.obj.toString(), GSADDBean.class);
                    // Only a successful result posts the event and closes the screen; otherwise
                    // the dialog is gone and the screen stays open.
                    if (bean.isSuccess()) {
                        EventBus.getDefault().post(new GsActToOfferEventBean(tid, bean.getData()));
                        AppUtils.showToast("保存工时成功");
                        finish();
                    }
                    break;
                case ERROR:
                    AppUtils.showToast(msg.obj.toString());
                    break;
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // The Umeng session calls are paired across onResume and onPause.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
