/*
 * Lets the user build a list of car parts (leftData) by picking from a fuzzy search, a grid of
 * recommended parts or a popup reached through EventBus. It then sends the parts' codes and names
 * to OfferActivity, together with the car details it received in its launching Intent. Picking a
 * part adds it to leftData, usually makes it the only checked entry, and asks the server for
 * recommendations that replace tjData. Typing in the search box asks for one page of matches,
 * which are added to searchData. Each network call runs on an OkHttp background thread and posts
 * its adapter updates back to the main thread. A first-run guide overlay, a strRand value kept in
 * DataBase and the hasData flag decide what the confirm and back actions do.
 */
package pelnotor.com.bcecap.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.adapter.SelectContentAdapter;
import pelnotor.com.bcecap.adapter.SelectListAdapter;
import pelnotor.com.bcecap.adapter.SelectSearchAdapter;
import pelnotor.com.bcecap.adapter.SelectTJAdapter;
import pelnotor.com.bcecap.adapter.TextWatcherAdapter;
import pelnotor.com.bcecap.application.MyApplication;
import pelnotor.com.bcecap.bean.BaseErrorBean;
import pelnotor.com.bcecap.bean.NewContentSecondBean;
import pelnotor.com.bcecap.bean.OfferToSelectEventBean;
import pelnotor.com.bcecap.bean.ProductDetailToResultBean;
import pelnotor.com.bcecap.bean.ResultToSelect;
import pelnotor.com.bcecap.bean.SelectCarSecondEventBean;
import pelnotor.com.bcecap.bean.SelectLeftEventBusBean;
import pelnotor.com.bcecap.bean.SelectNewBean;
import pelnotor.com.bcecap.bean.SelectPeijianBean;
import pelnotor.com.bcecap.bean.SelectPopMsgEvenBean;
import pelnotor.com.bcecap.bean.SelectSearchBean;
import pelnotor.com.bcecap.bean.SelectTidBean;
import pelnotor.com.bcecap.bean.SelectTuijianBean;
import pelnotor.com.bcecap.global.GlobalContant;
import pelnotor.com.bcecap.listener.OnListItemClickListener;
import pelnotor.com.bcecap.utils.AppUtils;
import pelnotor.com.bcecap.utils.DataBase;
import pelnotor.com.bcecap.utils.EnCodeUtil;
import pelnotor.com.bcecap.utils.GsonUtil;
import pelnotor.com.bcecap.utils.PrefUtil;
import pelnotor.com.bcecap.utils.ToastUtil;
import pelnotor.com.bcecap.utils.UiUtil;
import pelnotor.com.bcecap.view.ToMainPopWin;
import pelnotor.com.bcecap.widget.MyDialog;
import pelnotor.com.bcecap.widget.SelectCarPopWin;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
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
 * Implements the pull-to-refresh and load-more callbacks of SwipeToLoadLayout, which only drive
 * the search result list (swipeTarget).
 */
public class SelectActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    /**
     * Message codes sent to handler: FAILURE_NETWORK on an I/O failure, and ERROR, carrying the
     * raw response body as obj, when the server's errcode is non-zero.
     */
    private static final int FAILURE_NETWORK = 2;
    private static final int ERROR = 6;

    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.select_search)
    EditText select_search;
    //清空搜索
    @BindView(R.id.select_search_del)
    ImageView SearchDel;
    @BindView(R.id.select_tuijian)
    RecyclerView select_tuijian;
    @BindView(R.id.select_sure)
    TextView select_sure;
    @BindView(R.id.select_content)
    RecyclerView select_content;
    @BindView(R.id.select_peijian_list)
    ListView select_peijian;
    @BindView(R.id.select_tj_head)
    LinearLayout select_head;
    @BindView(R.id.left_del)
    LinearLayout left_del;
    @BindView(R.id.select_buwei)
    LinearLayout CarBuwei;
    @BindView(R.id.select_1)
    LinearLayout ll_1;
    @BindView(R.id.select_2)
    LinearLayout ll_2;
    @BindView(R.id.select_0)
    FrameLayout fl_0;
    @BindView(R.id.car_name)
    TextView select_carname;
    @BindView(R.id.select_right)
    ImageView iv_imgright;
    @BindView(R.id.select_yd_bg)
    FrameLayout selectBg;
    @BindView(R.id.select_bg)
    LinearLayout mainBg;
    @BindView(R.id.select_back)
    LinearLayout titleBack;

    /**
     * The parts the user has picked. Their order sets the order of the code and name arrays sent
     * to OfferActivity, and every add path rejects an entry whose simple name is already present.
     */
    List<NewContentSecondBean.DataBeanX.DataBean> leftData;
    /**
     * Collects search results across pages. It is cleared on each text change and on refresh, and
     * appended to on load-more.
     */
    List<SelectSearchBean.DataBean> searchData;
    /**
     * Common parts shown in select_content, filled by getNewContent.
     */
    List<SelectNewBean.DataBean> newData;
    SelectSearchAdapter searchAdapter;
    SelectContentAdapter adapter;
    SelectTJAdapter tjAdapter;
    SelectListAdapter listAdapter;
    /**
     * Category lists filled by parseJsonData, which also appends a final "空白" category holding
     * empty values; left_del puts a value back into the category at TJSelectNum.
     */
    List<SelectPeijianBean.DataInfoBean> content;
    /**
     * Rebuilt from SELECT_SEARCH on every search call, so the encoded query is never appended
     * twice.
     */
    String Searchurl;
    /**
     * Recommended parts for the most recently picked or tapped entry; parseJsonData1 replaces its
     * contents as a whole.
     */
    List<SelectTuijianBean.DataInfoBean> tjData;
    /**
     * 1-based page index sent as pageIndex; onRefresh resets it to 1 and onLoadMore advances it.
     */
    int curPage = 1;
    int totalpage;
    int pos;

    //头部数据
    String brand;
    /**
     * These header fields come from the launching Intent and go unchanged to OfferActivity. The
     * exception is tid, which the sticky events below may overwrite.
     */
    String careinfo;
    String familyName;
    String count;
    String carNo;
    String menu;
    String tid = "";
    String VIN = "";
    String carNumber;//车头编号
    String carage;
    String factory;
    String bjdid;//比价单ID
    /**
     * When true, both back paths finish at once and skip the hasData confirmation.
     */
    boolean isJudgeAdd = false;
    String marketData; // 市场价参照
    ArrayList<String> imageUrl = new ArrayList<>();

    /**
     * Parallel arrays rebuilt on each confirm: msg[i] holds the hkscode and msgName[i] the simple
     * name of leftData item i.
     */
    String[] msg;
    String[] msgName;
    /**
     * The latest query text. A search reply whose query differs from it is dropped, so a slow
     * reply for an older keystroke cannot fill the list.
     */
    CharSequence write = "";
    /**
     * Holds the same fetched categories as content, without the trailing blank category.
     */
    List<SelectPeijianBean.DataInfoBean> contentCopy;
    ToMainPopWin toMainPopWin;

    // 引导页
    int[] imgArr = {R.mipmap.yd_3, R.mipmap.yd_4};
    /**
     * Counts taps on the guide overlay. Tap 1 shows imgArr[1]; tap 2 hides the overlay and records
     * that the guide was seen.
     */
    int ydItem = 0;
    /**
     * Set false on the second tap so the background is never set from imgArr[2], past the end of
     * the two-element array.
     */
    boolean isFir = true;
    /**
     * Receives the FAILURE_NETWORK and ERROR messages posted from the OkHttp callbacks;
     * handleMessage just defers to the base Handler.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };
    /**
     * Popup created by getMsgFromSecondAdapter, kept so getMsgFromPopAdapter can dismiss it.
     */
    SelectCarPopWin selectCarPopWin;
    /**
     * Identifier kept in DataBase under "strRand". The first confirm creates it, and the title
     * back button clears it.
     */
    String strRand = "";
    /**
     * Reloaded from DataBase in onResume, and reset to false there when the warning dialog is
     * confirmed.
     */
    boolean hasData; // 判断是否有数据 true 代表有数据
    boolean flag ;

    private static final int SAVE_DATA_SUCCESS = 3;//保存本地数据请求

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select);
        // The guard keeps the activity from registering twice, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Binds the @BindView fields; every view access below depends on this call.
        ButterKnife.bind(this);
        ((MyApplication) getApplication()).addList(SelectActivity.this);
        setTtileHide();

        // Reuses a stored strRand so a later confirm keeps the same identifier; a null or empty
        // stored value becomes "".
        String dstrRand = DataBase.getString("strRand");
        if (dstrRand == null || dstrRand.equals("")) {
            strRand = "";
        } else {
            strRand = dstrRand;
        }

        // The guide overlay replaces the main layout until IS_FIRST_SELECT is stored as false. The
        // key defaults to true when absent, so the overlay shows until it has been dismissed.
        boolean aBoolean = PrefUtil.getBoolean(this, GlobalContant.IS_FIRST_SELECT, true);
        if (aBoolean) {
            selectBg.setVisibility(View.VISIBLE);
            mainBg.setVisibility(View.GONE);
        } else {
            selectBg.setVisibility(View.GONE);
            mainBg.setVisibility(View.VISIBLE);
        }

        selectBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ydItem++;
                // The second tap ends the guide and saves the flag, so later launches open
                // straight to mainBg.
                if (ydItem == 2) {
                    PrefUtil.putBoolean(SelectActivity.this, GlobalContant.IS_FIRST_SELECT, false);
                    selectBg.setVisibility(View.GONE);
                    mainBg.setVisibility(View.VISIBLE);
                    isFir = false;
                }
                if (isFir) {
                    selectBg.setBackgroundResource(imgArr[ydItem]);
                }

            }
        });

        Intent intent = getIntent();

        careinfo = intent.getStringExtra("carInfo");
        brand = intent.getStringExtra("brand");
        tid = intent.getStringExtra("tid");
        familyName = intent.getStringExtra("familyName");
        VIN = intent.getStringExtra("VIN");
        carNo = intent.getStringExtra("carNo");
        menu = intent.getStringExtra("menu");
        bjdid = intent.getStringExtra("BJDid");
        factory = intent.getStringExtra("factory");
        carNumber = intent.getStringExtra("carNumber");
        carage = intent.getStringExtra("carage");
        // Replaces the field's empty list with the Intent's list, which is null when that extra is
        // absent.
        imageUrl = intent.getStringArrayListExtra("imageUrl");
        isJudgeAdd = intent.getBooleanExtra("isJudgeAdd", false);
        marketData = intent.getStringExtra("marketData");
        select_carname.setText(careinfo);

        // The drop-down menu sends its clicks to tomainclickListener; the right icon toggles it
        // open and closed.
        toMainPopWin = new ToMainPopWin(this, tomainclickListener);
        toMainPopWin.setFocusable(true);
        iv_imgright.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (toMainPopWin.isShowing()) {
                    toMainPopWin.dismiss();
                } else {
                    toMainPopWin.showAsDropDown(iv_imgright);
                }
            }
        });

        select_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Builds strRand only once: six random digits 0-9 are joined, e.g. 0,4,8,2,9,1
                // give "048291", and the current seconds since the epoch are put in front. The
                // result is stored so later confirms reuse it.
                if (strRand == null || strRand.equals("")) {
                    for (int s = 0; s < 6; s++) {
                        strRand = strRand + (int) (Math.random() * 10);
                    }
                    long time = System.currentTimeMillis() / 1000;
                    String r = String.valueOf(time);
                    strRand = r + strRand;
                    DataBase.saveString("strRand", strRand);

                }
                // Confirm goes on only with at least one picked part; otherwise a toast asks the
                // user to pick one.
                if (leftData.size() != 0) {
                    msg = new String[leftData.size()];
                    msgName = new String[leftData.size()];
                    for (int i = 0; i < leftData.size(); i++) {
                        msg[i] = leftData.get(i).getHkscode();
                        msgName[i] = leftData.get(i).getSimple_name();
                    }

                    // Sends every header field plus the code and name arrays to OfferActivity;
                    // isCarPosition is always false from this screen.
                    Intent intent = new Intent(getApplicationContext(), OfferActivity.class);

                    intent.putExtra("BJDid", bjdid);
                    intent.putExtra("carName", careinfo);
                    intent.putExtra("brand", brand);
                    intent.putExtra("number", msg);
                    intent.putExtra("name", msgName);
                    intent.putExtra("isCarPosition", false);
                    intent.putExtra("tid", tid);
                    intent.putExtra("familyName", familyName);
                    intent.putExtra("VIN", VIN);
                    intent.putExtra("carNumber", carNumber);
                    intent.putExtra("menu", menu);
                    intent.putExtra("factory", factory);
                    intent.putExtra("carage", carage);
                    intent.putExtra("marketData", marketData);
                    intent.putExtra("carNo", carNo);
                    intent.putExtra("isJudgeAdd", isJudgeAdd);
                    intent.putStringArrayListExtra("imageUrl", imageUrl);
                    startActivity(intent);

                } else {

                    ToastUtil.show("请选择配件");
                }
            }
        });


        CarBuwei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // strRand is cleared before any dialog appears, so it stays cleared even if the
                // user then cancels the dialog.
                DataBase.saveString("strRand", "");
                // Screens opened with isJudgeAdd close at once. Otherwise, when stored results
                // exist (hasData), the user must confirm before leaving.
                if (isJudgeAdd) {
                    finish();
                } else {
                    if (hasData) {
                        showNormalDialog();
                    } else {
                        finish();
                    }
                }

            }
        });

        SearchDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setText("") also runs the TextWatcher, which restores the default panels and
                // hides this clear icon.
                select_search.setText("");
                getSearchContent("");
            }
        });

        left_del.setClickable(true);
        left_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the leftData entry last tapped through getDelFromList. A TJSelectNum of
                // 100 means "no category"; any other value puts TJSelectBean back at the head of
                // that category's values.
                leftData.remove(TJSelectLeftNum);
                if (TJSelectNum != 100) {
                    content.get(TJSelectNum).getValue().add(0, TJSelectBean);
                    adapter.notifyDataSetChanged();
                    listAdapter.notifyDataSetChanged();
                } else {
                    listAdapter.notifyDataSetChanged();
                }

                // When one entry is left, the recommendations are cleared; the recommendation
                // header is hidden in every case.
                if (leftData.size() == 1) {
                    tjData.clear();
                    select_head.setVisibility(View.GONE);
                    tjAdapter.notifyDataSetChanged();

                }
                select_head.setVisibility(View.GONE);
            }
        });
        initView();


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read again each time the screen comes back, so a value stored while it was in the
        // background is picked up.
        hasData = DataBase.getBoolean("hasData");
    }

    /**
     * Confirming resets hasData and TotalCount in DataBase before finishing, so the next visit
     * starts without the warning. Cancel only closes the dialog.
     */
    private void showNormalDialog() {

        AlertDialog.Builder normaldialog = new AlertDialog.Builder(this);
        normaldialog.setTitle("警告");
        normaldialog.setMessage("查询结果里已有数据，确定返回吗");
        normaldialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                flag = false;
                DataBase.saveBoolean("hasData", false);
                DataBase.saveInt("TotalCount", 0);

                finish();
            }
        });
        normaldialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                return;
            }
        });
        normaldialog.show();

    }


    /**
     * Home opens HomeActivity and finishes this screen. Messages and feedback open their screens
     * and only close the menu, leaving this screen on the stack.
     */
    View.OnClickListener tomainclickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            int id = v.getId();
            switch (id) {

                case R.id.tomain_main_bg:
                    Intent intent = new Intent(SelectActivity.this, HomeActivity.class);
                    startActivity(intent);
                    finish();
                    break;
                case R.id.tomain_msg_bg:// 我的消息
                    Intent intent1 = new Intent(SelectActivity.this, ChatActivity.class);
                    startActivity(intent1);
                    toMainPopWin.dismiss();
                    break;
                case R.id.tomain_error_bg:// 错误反馈
                    Intent intent2 = new Intent(SelectActivity.this, FankuiActivity.class);
                    startActivity(intent2);
                    toMainPopWin.dismiss();
                    break;
            }
        }
    };

    //获取上一个页面传过来的tid
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getMsgFromSelect(SelectTidBean bean) {
        // Sticky events are delivered as soon as onCreate registers, which happens before the
        // Intent extras are read. So a tid posted earlier is then replaced by the Intent's tid;
        // only events posted later keep their value.
        tid = bean.getMsg();

    }

    //OfferActivity通知关闭本页面
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getMsgFromOffer(OfferToSelectEventBean bean) {
        // Because the event is sticky, the last one posted is also delivered when a new instance
        // registers. If its isFinish is true, that instance finishes too.
        if (bean.isFinish()) {
            finish();
        }
    }

    //获取商品详情传过来的tid
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getTidFromProductDetail(ProductDetailToResultBean bean) {
        // Same sticky timing as getMsgFromSelect: only tids posted after onCreate outlast the
        // Intent value.
        tid = bean.getTid();
    }

    //获取查询结果页传过来的tid
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getMsgFromSelectReuslt(ResultToSelect bean) {
        // Last writer wins among the sticky tid events; tid is read when the user confirms.
        tid = bean.getTid();
    }


    private void initView() {
        // Pull and load-more only act on the search list, through onRefresh and onLoadMore.
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeToLoadLayout.setLoadMoreEnabled(true);
        swipeToLoadLayout.setRefreshEnabled(true);
        // The adapters below wrap these exact list objects. Later code must change them in place
        // with clear and addAll rather than assign new lists.
        leftData = new ArrayList<NewContentSecondBean.DataBeanX.DataBean>();
        content = new ArrayList<SelectPeijianBean.DataInfoBean>();
        contentCopy = new ArrayList<SelectPeijianBean.DataInfoBean>();
        tjData = new ArrayList<SelectTuijianBean.DataInfoBean>();
        searchData = new ArrayList<SelectSearchBean.DataBean>();
        newData = new ArrayList<SelectNewBean.DataBean>();

        searchAdapter = new SelectSearchAdapter(getBaseContext(), searchData);
        swipeTarget.setLayoutManager(new LinearLayoutManager(getBaseContext()));
        swipeTarget.setAdapter(searchAdapter);
        searchAdapter.notifyDataSetChanged();

        searchAdapter.setOnListItemClickListener(new OnListItemClickListener() {
            @Override
            public void onItemClickListener(int position, View v) {
                // A search hit is turned into a picked part keyed by hkscode. Its simple name also
                // serves as its display name, so duplicates are found by that name.
                String pjbh = searchData.get(position).getHkscode();
                String name = searchData.get(position).getSimple_name();
                String difference_code = searchData.get(position).getDifference_code();
                SelectPeijianBean.DataInfoBean.ValueBean bean = new SelectPeijianBean.DataInfoBean.ValueBean(name, pjbh, name, "", difference_code);

                for (int i = 0; i < leftData.size(); i++) {
                    if (leftData.get(i).getSimple_name().equals(name)) {
                        Toast.makeText(SelectActivity.this, "请勿重复添加", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                leftData.add(new NewContentSecondBean.DataBeanX.DataBean(bean.getNumber(), bean.getSimple_name(), bean.getDifference_code(), ""));
                // Unlike the grid and popup paths, this path does not move the check mark to the
                // new entry.
                listAdapter.notifyDataSetChanged();
                // Old recommendations are removed first, and the new entry's recommendations are
                // then requested from the server.
                tjData.clear();
                setTuiJian(new NewContentSecondBean.DataBeanX.DataBean(bean.getNumber(), bean.getSimple_name(), bean.getDifference_code(), ""));

            }
        });
        adapter = new SelectContentAdapter(getBaseContext(), newData, new MyDialog(this));
        listAdapter = new SelectListAdapter(getBaseContext(), leftData);
        select_peijian.setVerticalScrollBarEnabled(true);
        select_peijian.setAdapter(listAdapter);
        listAdapter.notifyDataSetChanged();
        tjAdapter = new SelectTJAdapter(getBaseContext(), tjData);
        GridLayoutManager TJmanager = new GridLayoutManager(getBaseContext(), 3);
        // With 3 columns per row, a 5-letter pjmc gets span 1 and a 3-letter one gets span 3. A
        // 10-letter name also passes the first test and gets 1, so only spans 1 and 3 are
        // returned.
        TJmanager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                //名称长度大于4占1格，否则占3格
                return tjData.get(position).getPjmc().length() > 4 ? 1 : tjData.get(position).getPjmc().length() > 8 ? 2 : 3;
            }
        });
        select_tuijian.setLayoutManager(TJmanager);
        select_tuijian.setAdapter(tjAdapter);
        tjAdapter.notifyDataSetChanged();
        // tjData was just created and is empty here, so the header starts hidden.
        if (tjData.size() == 0) {
            select_head.setVisibility(View.GONE);
        } else {
            select_head.setVisibility(View.VISIBLE);
        }


        tjAdapter.setOnListItemClickListener(new OnListItemClickListener() {
            @Override
            public void onItemClickListener(int position, View v) {
                // Recommendation tap: the item is checked for a duplicate by simple_name, added,
                // made the only checked entry, and its own recommendations then replace the grid.
                SelectTuijianBean.DataInfoBean dataInfoBean = tjData.get(position);
                String name = dataInfoBean.getPjmc();
                String difference_code = dataInfoBean.getDifference_code();
                String simple_name = dataInfoBean.getSimple_name();
                String fl = dataInfoBean.getFl();
                String number = dataInfoBean.getPjbh();
                SelectPeijianBean.DataInfoBean.ValueBean bean = new SelectPeijianBean.DataInfoBean.ValueBean(name, number, simple_name, fl, difference_code);

                for (int i = 0; i < leftData.size(); i++) {
                    if (leftData.get(i).getSimple_name().equals(simple_name)) {
                        Toast.makeText(SelectActivity.this, "请勿重复添加", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                leftData.add(new NewContentSecondBean.DataBeanX.DataBean(bean.getNumber(), bean.getSimple_name(), bean.getDifference_code(), ""));

                // Always true right after the add. Every check is cleared, and then only the new
                // last entry is marked.
                if (leftData.size() != 0) {
                    for (int i = 0; i < leftData.size(); i++) {
                        leftData.get(i).setCheck(false);
                    }

                    leftData.get(leftData.size() - 1).setCheck(true);
                    listAdapter.notifyDataSetChanged();

                }

                setTuiJian(new NewContentSecondBean.DataBeanX.DataBean(bean.getNumber(), bean.getSimple_name(), bean.getDifference_code(), ""));


            }

        });

        LinearLayoutManager manager = new LinearLayoutManager(getBaseContext());
        select_content.setLayoutManager(manager);
        select_content.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        String url = GlobalContant.SELECT_CONTENT;
        String endUrl = "{\"action\":\"GetCommomPj\"}";
        endUrl = EnCodeUtil.enCode(endUrl);
        url = url + endUrl;

        // Loads the common-parts list into newData for select_content.
        getNewContent();

        select_search.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // An empty box shows the default panels (ll_1, fl_0) and hides the results panel
                // ll_2 and the clear icon; any text reverses this.
                if (s.length() == 0) {
                    ll_1.setVisibility(View.VISIBLE);
                    fl_0.setVisibility(View.VISIBLE);
                    ll_2.setVisibility(View.GONE);
                    SearchDel.setVisibility(View.GONE);
                } else {
                    ll_1.setVisibility(View.GONE);
                    fl_0.setVisibility(View.GONE);
                    ll_2.setVisibility(View.VISIBLE);
                    SearchDel.setVisibility(View.VISIBLE);
                }
                // Each keystroke clears the results and asks for page curPage of the new text.
                // Only onRefresh resets curPage to 1.
                searchData.clear();
                getSearchContent(s);
            }
        });
    }


    private void getSearchContent(CharSequence s) {
        // Stored before the request so the reply can tell whether its query is still the latest.
        write = s;

        Searchurl = GlobalContant.SELECT_SEARCH;
        String time = AppUtils.getTime();
        // The Key header is the MD5 of user tid + time + a fixed salt, followed by the plain tid
        // and time. E.g. tid 42 and time t give md5("42"+t+salt)+"42"+t. getNewContent and
        // setTuiJian build it the same way.
        String md5Org = DataBase.getInt(GlobalContant.USER_TID) + time + "YOUR_API_SALT";
        String key = StringUtil.makeMd5(md5Org) + DataBase.getInt(GlobalContant.USER_TID) + time;

        // JSONObject.quote escapes quotes and backslashes in the typed text so the payload stays
        // valid JSON. pageCount is fixed at 20 results per page.
        String endUrl = "{\"action\":\"Fuzzy_Seach\",\"pageIndex\":\"" + curPage + "\",\"pageCount\":\"" + 20 + "\",\"seachstr\":" + JSONObject.quote(String.valueOf(s)) + "}";
        endUrl = EnCodeUtil.enCode(endUrl);
        Searchurl = Searchurl + endUrl;
        final String query = String.valueOf(s);

        // Each call builds a new client with a 10 s connect and 20 s read timeout.
        OkHttpClient okHttpClient = new OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS).readTimeout(20, TimeUnit.SECONDS).build();
        Request request = new Request.Builder().addHeader("Key", key).url(Searchurl).build();
        Call call = okHttpClient.newCall(request);
        // OkHttp runs these callbacks on a background thread, so any view or adapter work has to
        // go through runOnUiThread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(FAILURE_NETWORK);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // string() reads the whole body and can only be called once per response.
                final String data = response.body().string();
                BaseErrorBean baseErrorBean = GsonUtil.parseJson(data, BaseErrorBean.class);
                // A non-zero errcode sends the raw body to handler as ERROR. Otherwise parsing
                // happens on the UI thread.
                if (baseErrorBean.getErrcode() != 0) {
                    handler.obtainMessage(ERROR, data).sendToTarget();
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Stale replies are dropped: if the box changed while the request ran,
                            // write no longer equals query.
                            if (query.equals(String.valueOf(write))) {
                                parseJsonData2(data);
                            }
                        }
                    });
                }
            }
        });
    }

    private void getNewContent() {
        String URL = GlobalContant.INDEX;
        JSONObject jsonObject = new JSONObject();
        try {
            // The payload {"function":"GetPartsInfo"} is added to INDEX as plain JSON; unlike the
            // other requests, it does not go through EnCodeUtil.
            jsonObject.put("function", "GetPartsInfo");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        URL = URL + jsonObject.toString();

        String time = AppUtils.getTime();
        String md5Org = DataBase.getInt(GlobalContant.USER_TID) + time + "YOUR_API_SALT";
        String key = StringUtil.makeMd5(md5Org) + DataBase.getInt(GlobalContant.USER_TID) + time;

        OkHttpClient okHttpClient = new OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS).readTimeout(20, TimeUnit.SECONDS).build();
        Request request = new Request.Builder().addHeader("Key", key).url(URL).build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String data = response.body().string();
                final BaseErrorBean baseErrorBean = GsonUtil.parseJson(data, BaseErrorBean.class);
                // A server error shows errmsg as a toast on the UI thread. A success is parsed
                // here on the background thread.
                if (baseErrorBean.getErrcode() != 0) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            AppUtils.showToast(baseErrorBean.getErrmsg());

                        }
                    });

                } else {
                    parseJsonDataNewContent(data);
                }
            }
        });

    }

    /**
     * Adds the returned common parts to newData and notifies adapter on the UI thread; calling it
     * again adds to the list instead of replacing it.
     */
    private void parseJsonDataNewContent(String data) {
        Gson gson = new Gson();
        SelectNewBean bean = gson.fromJson(data, SelectNewBean.class);
        List<SelectNewBean.DataBean> data1 = bean.getData();
        newData.addAll(data1);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adapter.notifyDataSetChanged();
            }
        });

    }

    //查找页面的弹框
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getMsgFromSecondAdapter(SelectCarSecondEventBean bean) {
        // Only events with isCheck true open the popup. It is centred, offset 200 dp converted to
        // pixels, and the window is dimmed to alpha 0.2 until the popup is dismissed.
        if (bean.isCheck()) {
            List<NewContentSecondBean.DataBeanX.DataBean> secData = bean.getSecData();
            selectCarPopWin = new SelectCarPopWin(this, secData);
            selectCarPopWin.showAtLocation((View) findViewById(R.id.activity_select),
                    Gravity.CENTER, UiUtil.dip2px(200), 0);
            selectCarPopWin.setOutsideTouchable(false);
            selectCarPopWin.setFocusable(true);
            // Closing the popup in any way returns the window to full alpha.
            selectCarPopWin.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    darkenBackground(1f);
                }
            });
            //设置背景半透明
            darkenBackground(0.2f);
        }

    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getMsgFromPopAdapter(SelectPopMsgEvenBean bean) {
        // The popup is closed and the window alpha restored before the duplicate check, so
        // choosing a duplicate still closes it.
        darkenBackground(1f);
        if (selectCarPopWin != null) {
            selectCarPopWin.dismiss();
        }
        NewContentSecondBean.DataBeanX.DataBean dataBean = bean.getDataBean();
        for (int i = 0; i < leftData.size(); i++) {
            if (leftData.get(i).getSimple_name().equals(bean.getDataBean().getSimple_name())) {
                Toast.makeText(SelectActivity.this, "请勿重复添加", Toast.LENGTH_SHORT).show();
                return;
            }
        }

        // The chosen part is added, the old recommendations are cleared, and the new part becomes
        // the only checked entry.
        leftData.add(dataBean);
        listAdapter.notifyDataSetChanged();
        adapter.notifyDataSetChanged();
        tjData.clear();

        if (leftData.size() != 0) {

            for (int i = 0; i < leftData.size(); i++) {
                leftData.get(i).setCheck(false);
            }

            leftData.get(leftData.size() - 1).setCheck(true);
            listAdapter.notifyDataSetChanged();

        }

    }

    /**
     * Fetches category data without a Key header and passes it to parseJsonData on the background
     * thread.
     */
    private void getContent(String url) {
        OkHttpClient okHttpClient = new OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS).readTimeout(20, TimeUnit.SECONDS).build();
        Request request = new Request.Builder().url(url).build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(FAILURE_NETWORK);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String data = response.body().string();
                parseJsonData(data);
            }
        });
    }


    private void parseJsonData(String data) {
        Gson gson = new Gson();
        SelectPeijianBean peijianBean = gson.fromJson(data, SelectPeijianBean.class);
        count = peijianBean.getCount();
        List<SelectPeijianBean.DataInfoBean> dataInfo = peijianBean.getDataInfo();
        // content gets the fetched categories plus a final "空白" category of empty values;
        // contentCopy gets only the fetched categories.
        if (dataInfo != null && !dataInfo.equals("")) {
            content.addAll(dataInfo);
            contentCopy.addAll(dataInfo);
            kongbaishuju.add(new SelectPeijianBean.DataInfoBean.ValueBean("", "", "", "", ""));
            content.add(new SelectPeijianBean.DataInfoBean("空白", kongbaishuju));
        }

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The search box becomes focusable only once category data has loaded.
                select_search.setFocusable(true);
                select_search.setFocusableInTouchMode(true);
                adapter.notifyDataSetChanged();
            }
        });
    }


    /**
     * Replaces the recommendations with the reply's items and shows the header only when there is
     * at least one.
     */
    private void parseJsonData1(String data) {
        Gson gson = new Gson();
        SelectTuijianBean tuijianBean = gson.fromJson(data, SelectTuijianBean.class);
        List<SelectTuijianBean.DataInfoBean> dataInfo = tuijianBean.getDataInfo();
        if (tjData.size() != 0) {
            tjData.clear();
        }
        tjData.addAll(dataInfo);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (tjData.size() == 0) {
                    select_head.setVisibility(View.GONE);
                } else {
                    select_head.setVisibility(View.VISIBLE);
                }
                tjAdapter.notifyDataSetChanged();
            }
        });
    }


    /**
     * Adds the hits to the list instead of replacing it, so earlier pages stay. Clearing is left
     * to the text watcher and onRefresh.
     */
    private void parseJsonData2(String data) {
        Gson gson = new Gson();
        SelectSearchBean selectSearchBean = gson.fromJson(data, SelectSearchBean.class);
        List<SelectSearchBean.DataBean> dataInfo = selectSearchBean.getData();
        if (dataInfo.size() != 0) {
            searchData.addAll(dataInfo);
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                searchAdapter.notifyDataSetChanged();
            }
        });
    }

    //获取所选配件的推荐配件
    private void setTuiJian(NewContentSecondBean.DataBeanX.DataBean bean) {
        // Asks for the recommendations of one part, identified by hkscode and difference_code;
        // parseJsonData1 then replaces tjData with the reply.
        String url = GlobalContant.SELECT_TUJIIAN2;
        String time = AppUtils.getTime();
        String md5Org = DataBase.getInt(GlobalContant.USER_TID) + time + "YOUR_API_SALT";
        String key = StringUtil.makeMd5(md5Org) + DataBase.getInt(GlobalContant.USER_TID) + time;
        String endUrl = "{\"number\":\"" + bean.getHkscode() + "\",\"difference_code\":\"" + bean.getDifference_code() + "\"}";
        endUrl = EnCodeUtil.enCode(endUrl);
        url = url + endUrl;
        OkHttpClient okHttpClient = new OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS).readTimeout(20, TimeUnit.SECONDS).build();
        Request request = new Request.Builder().addHeader("Key", key).url(url).build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(FAILURE_NETWORK);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String data = response.body().string();
                parseJsonData1(data);
            }
        });
    }

    /**
     * Category index used by left_del; 100 means "no category" and is the only value it is given
     * in this class.
     */
    int TJSelectNum = 100;
    /**
     * Position in leftData last chosen through getDelFromList; left_del removes the entry at this
     * index.
     */
    int TJSelectLeftNum = 0;
    SelectPeijianBean.DataInfoBean.ValueBean TJSelectBean;


    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getDelFromList(SelectLeftEventBusBean busBean) {
        // Makes the tapped entry the only checked one, remembers its position for left_del, and
        // reloads its recommendations.
        for (int i = 0; i < leftData.size(); i++) {
            leftData.get(i).setCheck(false);
        }
        TJSelectLeftNum = busBean.getLeftPos();
        // getLeftPos must be a valid index into leftData, or get throws.
        leftData.get(TJSelectLeftNum).setCheck(true);
        listAdapter.notifyDataSetChanged();
        tjData.clear();
        setTuiJian(busBean.getBean());
    }


    /**
     * Value list for the blank category that parseJsonData appends; the same list is used on every
     * call.
     */
    List<SelectPeijianBean.DataInfoBean.ValueBean> kongbaishuju = new ArrayList<SelectPeijianBean.DataInfoBean.ValueBean>();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in onCreate, so EventBus no longer delivers events to a destroyed
        // screen.
        EventBus.getDefault().unregister(this);

    }

    @Override
    public void onLoadMore() {
        // After 500 ms, curPage is advanced and that page is fetched with the last query while
        // curPage ≤ totalpage. With totalpage 3, the pages go 2, 3, then a "no more" toast. The
        // spinner is stopped either way.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                curPage++;
                if (curPage <= totalpage) {
                    getSearchContent(write);
                } else {
                    Toast.makeText(SelectActivity.this, "没有更多了", Toast.LENGTH_SHORT).show();
                }

                swipeToLoadLayout.setLoadingMore(false);
            }

        }, 500);
    }

    @Override
    public void onRefresh() {
        // Starts again from page 1 with the last query. The spinner stops at once, not when the
        // reply arrives.
        curPage = 1;
        searchData.clear();
        getSearchContent(write);
        swipeToLoadLayout.setRefreshing(false);
    }


    @Override
    public void onBackPressed() {
        // Same rules as the title back button, except that strRand is left unchanged here.
        if (isJudgeAdd) {
            super.onBackPressed();
        } else {
            if (hasData) {
                showNormalDialog();
            } else {
                super.onBackPressed();
            }
        }
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgcolor 透明的程度
     */
    private void darkenBackground(Float bgcolor) {
        // Sets the whole window's alpha, so 1 is fully opaque and 0.2 mostly see-through;
        // FLAG_DIM_BEHIND is added on each call and not cleared in this method.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgcolor;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

}
