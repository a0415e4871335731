/*
 * Builds a list of selected parts for one vehicle, whose details arrive as fragment arguments, and
 * saves that list as a quote. Parts can come from a recommended grid, a category list on the right
 * that is fetched once at start, a paged fuzzy search, a popup of sub-parts, or rows picked in a
 * part-diagram panel, and the shown code adds each of them to leftData, the selected-parts list on
 * the left. Most additions trigger a lookup request whose JSON reply is parsed in an OkHttp
 * callback and then pushed to the main thread to update leftData, picData and their adapters;
 * getPJimgContent and getExpandContent then load the diagram rows and their expanded entries.
 * Adapters and popups report clicks through EventBus events, so the fragment registers in init and
 * unregisters in onDestroy. Saving joins every collected OE code into one comma-separated string
 * and posts it, creating a quote or, when isBJ is 1, updating the current one.
 */
package pelnotor.com.bcecap.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.activity.OfferNewActivity;
import pelnotor.com.bcecap.adapter.NewSelectLeftAdapter;
import pelnotor.com.bcecap.adapter.NewSelectTjAdapter;
import pelnotor.com.bcecap.adapter.SelectContentAdapter;
import pelnotor.com.bcecap.adapter.SelectPicAdapter;
import pelnotor.com.bcecap.adapter.SelectSearchAdapter;
import pelnotor.com.bcecap.adapter.TextWatcherAdapter;
import pelnotor.com.bcecap.bean.BaseErrorBean;
import pelnotor.com.bcecap.bean.NewContentSecondBean;
import pelnotor.com.bcecap.bean.OfferBean;
import pelnotor.com.bcecap.bean.OfferSureAddEventBean;
import pelnotor.com.bcecap.bean.SelectAdapterToLeftEventBean;
import pelnotor.com.bcecap.bean.SelectCarSecondEventBean;
import pelnotor.com.bcecap.bean.SelectNameToPicEventBean;
import pelnotor.com.bcecap.bean.SelectNewBean;
import pelnotor.com.bcecap.bean.SelectPicEventBean;
import pelnotor.com.bcecap.bean.SelectPicExpandBean;
import pelnotor.com.bcecap.bean.SelectPicPJEventBean;
import pelnotor.com.bcecap.bean.SelectPicPjBean;
import pelnotor.com.bcecap.bean.SelectPicToLeftEventBean;
import pelnotor.com.bcecap.bean.SelectPicToNameBjdidEventBean;
import pelnotor.com.bcecap.bean.SelectPopMsgEvenBean;
import pelnotor.com.bcecap.bean.SelectSearchBean;
import pelnotor.com.bcecap.bean.SelectTJBean;
import pelnotor.com.bcecap.global.GlobalContant;
import pelnotor.com.bcecap.listener.OnListItemClickListener;
import pelnotor.com.bcecap.utils.AppUtils;
import pelnotor.com.bcecap.utils.DataBase;
import pelnotor.com.bcecap.utils.GsonUtil;
import pelnotor.com.bcecap.utils.PrefUtil;
import pelnotor.com.bcecap.utils.UiUtil;
import pelnotor.com.bcecap.widget.MyDialog;
import pelnotor.com.bcecap.widget.SelectCarPopWin;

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
import okhttp3.Callback;
import okhttp3.FormBody;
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
 *  查询配件
 */

public class SelectCarPicFragment extends BaseFragment implements View.OnClickListener,CustomRefreshView.OnLoadListener {

    @BindView(R.id.car_name)
    TextView carName;

    @BindView(R.id.select_sure)
    TextView tvSure;
    @BindView(R.id.tj_rv)
    RecyclerView tj_rv;
    @BindView(R.id.tj_bg)
    LinearLayout tj_bg;
    @BindView(R.id.sc_left_rv)
    RecyclerView left_rv;
    @BindView(R.id.right_rv)
    RecyclerView right_rv;
    @BindView(R.id.left_del)
    LinearLayout leftDel;
    @BindView(R.id.left_del_2)
    LinearLayout picDel;
    @BindView(R.id.select_lug)
    ImageView tvLug;
    @BindView(R.id.select_search)
    EditText etSearch;
    @BindView(R.id.select_pic_bg)
    LinearLayout  PicBg;
    @BindView(R.id.picbg_back)
    LinearLayout picBack;
    @BindView(R.id.left_add_bg)
    LinearLayout left_add_bg;    //添加到配件清单
    @BindView(R.id.search_name_bg)
    LinearLayout search_name_bg;


    @BindView(R.id.pic_rv)
    RecyclerView picRv;
    @BindView(R.id.search_name)
    TextView tv_search_name;   //搜索后显示的配件名称
    @BindView(R.id.pj_bg)
    LinearLayout pj_bg;
    @BindView(R.id.search_bg)
    LinearLayout search_bg;
    @BindView(R.id.pic_morepj)
    LinearLayout   pic_morepj;  //该配件没有配件图，直接添加

    @BindView(R.id.ll_yd_bg)
    LinearLayout   ll_yd_bg;

    @BindView(R.id.select_search_del)
    ImageView ivSearchDel;

    /**
     * Query text of the last search whose reply had errcode 0; onRefresh and onLoadMore send it
     * again, so paging follows the last query that got a reply rather than half-typed text.
     */
    CharSequence write = "";
    @BindView(R.id.search_crv)
    CustomRefreshView searchCrv;
    /**
     * Recommended parts shown three per row in tj_rv; the left_del action empties it and hides its
     * panel.
     */
    List<SelectTJBean.DataBean> tjData;
    NewSelectTjAdapter tjAdapter;
    NewSelectLeftAdapter leftAdapter;
    SelectContentAdapter adapter;

    SelectSearchAdapter searchAdapter;

    /**
     * Selected parts shown on the left. Each entry carries a check flag, and the code keeps at
     * most one entry checked: that entry is the current part whose diagram is loaded and whose
     * oecodeList collects the codes picked in the diagram.
     */
    List<NewContentSecondBean.DataBeanX.DataBean> leftData;
    /**
     * Category tree from the GetPartsInfo request; each DataBean holds second_type children whose
     * check flags mirror which parts are in leftData.
     */
    List<SelectNewBean.DataBean> rightData;
    /**
     * Search hits for the current query; pages are replaced or appended depending on searchtype.
     */
    List<SelectSearchBean.DataBean> searchData;
    /**
     * Diagram rows for the current part. Each row may hold expandData, filled by getExpandContent,
     * and its check flag tells whether its OE code is in the current part's oecodeList.
     */
    List<SelectPicPjBean.DataBean>     picData;

    /**
     * One-based search page number, sent with a page size of 10; the text watcher and onRefresh
     * reset it to 1 and onLoadMore increments it.
     */
    int  pageIndex = 1 ;
    int totalpage = 1;

    MyDialog myDialog;
    /**
     * HKS is rebuilt from scratch on every save as the comma-joined OE codes of all selected
     * parts; bjdid may change through events or save replies.
     */
    String careinfo, catalog, HKS = "", vin, brand;
    /**
     * Quote id. An empty or null value means no quote exists yet, which decides how the
     * select_sure click behaves.
     */
    String bjdid = "";
    String groupName, groupname, engineDesc, username;
    String Searchurl;
    SelectPicAdapter picAdapter;
    /**
     * Counts taps on the first-use guide overlay; only the values 1, 2 and 3 change anything.
     */
    int ydItem = 0;
    /**
     * Backgrounds for the guide overlay; the tap handler uses only indexes 1 and 2.
     */
    int[]    imgArr = new int[]{R.mipmap.pic_1,R.mipmap.pic_2,R.mipmap.pic_3};
    /**
     * Mode flag from the arguments: 0 builds a new quote or opens an existing one, 1 updates the
     * current quote through saveBJDByEdit; other values make the sure button do nothing.
     */
    int  isBJ ;

    boolean   isFirstPic;

    /**
     * Layout that the base fragment inflates for this screen before init runs.
     */
    @Override
    protected int getContentResourseId() {
        return R.layout.fragment_select_car_pic;
    }


    @Override
    protected void init() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Username stored at login; it goes into every parts lookup request.
        username = DataBase.getString("username");

        // The guide overlay defaults to visible until IS_FIRST_PIC has been stored as false.
        isFirstPic = PrefUtil.getBoolean(getActivity(), GlobalContant.IS_FIRST_PIC, true);
        if (isFirstPic){
            ll_yd_bg.setVisibility(View.VISIBLE);
        }else {
            ll_yd_bg.setVisibility(View.GONE);
        }

        ll_yd_bg.setClickable(true);
        ll_yd_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tap trace: the first tap shows imgArr[1], the second shows imgArr[2], and the
                // third hides the overlay and stores false so later visits skip it. From the
                // fourth tap on, ydItem keeps growing and nothing else happens.
                ydItem ++ ;
                if (ydItem == 1){
                    ll_yd_bg.setBackgroundResource(imgArr[1]);
                }else if (ydItem == 2 ){
                    ll_yd_bg.setBackgroundResource(imgArr[2]);
                }else if (ydItem == 3){
                    ll_yd_bg.setVisibility(View.GONE);
                    PrefUtil.putBoolean(getActivity(), GlobalContant.IS_FIRST_PIC, false);
                    // Reads the flag back, which now gives false.
                    isFirstPic =  PrefUtil.getBoolean(getActivity(), GlobalContant.IS_FIRST_PIC, true);
                }
            }
        });

        initData();
        initView();

    }


    /**
     * Wires the four lists to their RecyclerViews and sets up the click handling for each one, the
     * search box watcher, the paged search view and optional voice input.
     */
    private void initView() {

        // The category adapter shares myDialog, so it can show or hide the same loading dialog the
        // requests here use.
        adapter = new SelectContentAdapter(getActivity(), rightData, myDialog);  //右侧的recycleview
        right_rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        right_rv.setAdapter(adapter);

        leftAdapter = new NewSelectLeftAdapter(getActivity(), leftData);   //左侧已选配件清单
        left_rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        left_rv.setAdapter(leftAdapter);
        // Clicking a selected part makes it the current one: leftPos is updated, the check flag
        // moves to that row, and its diagram is fetched again.
        leftAdapter.setOnListItemClickListener(new OnListItemClickListener() {
            @Override
            public void onItemClickListener(int position, View v) {
                leftPos = position;
                // Guard on leaving the open diagram: at least one diagram row must be checked
                // unless picData has exactly one row, whose code parseJsonData3 and parseJsonData4
                // already put into oecodeList. With three unchecked rows the toast appears and the
                // selection stays; with no rows the size is not 1 either, so the toast also
                // appears.
                boolean ifCheck = false;
                for (int i = 0;i < picData.size();i ++){
                    boolean check = picData.get(i).isCheck();
                    if (check){
                        ifCheck = true;
                    }
                }
                if (!ifCheck && picData.size() != 1){
                    AppUtils.showToast("请选择至少一个配件");
                }else {
                    // Clears every flag before setting the clicked one, so only one row is
                    // current.
                    for (int i = 0; i < leftData.size(); i++) {
                        leftData.get(i).setCheck(false);
                    }
                    leftData.get(position).setCheck(true);
                    leftAdapter.notifyDataSetChanged();
                    String differenceCode = leftData.get(position).getDifference_code();
                    getPJimgContent(position);
                }
            }
        });

        tjAdapter = new NewSelectTjAdapter(getActivity(), tjData);
        tj_rv.setLayoutManager(new GridLayoutManager(getActivity(), 3)); // 推荐
        tj_rv.setAdapter(tjAdapter);

        // Copies a recommended part into leftData as a new entry with an empty OE code string.
        tjAdapter.setOnListItemClickListener(new OnListItemClickListener() {   //推荐配件，添加到已选配件列表里
            @Override
            public void onItemClickListener(int position, View v) {
                String hks = tjData.get(position).getHkscode();
                String difference_code = tjData.get(position).getDifference_code();
                String simple_name = tjData.get(position).getSimple_name();


                NewContentSecondBean.DataBeanX.DataBean bean = new NewContentSecondBean.DataBeanX.DataBean(hks, simple_name, difference_code, "");
                // Duplicates are matched by simple_name; a repeat shows a toast and returns before
                // anything is added.
                for (int i = 0; i < leftData.size(); i++) {
                    if (leftData.get(i).getSimple_name().equals(simple_name)) {
                        Toast.makeText(getActivity(), "请勿添加重复配件", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                leftData.add(bean);

                // The part just added becomes the only checked, current row.
                if (leftData != null && leftData.size() != 0){
                    for (int i = 0;i < leftData.size();i ++) {
                        leftData.get(i).setCheck(false);
                    }
                    leftData.get((leftData.size() - 1)).setCheck(true);
                }

                leftAdapter.notifyDataSetChanged();
            }
        });

        picAdapter = new SelectPicAdapter(c, picData, careinfo, brand, vin);
        picRv.setLayoutManager(new LinearLayoutManager(c));
        picRv.setAdapter(picAdapter);

        // Returning false lets the EditText still handle the touch itself; the listener only makes
        // sure the box can take focus again.
        etSearch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                etSearch.setFocusable(true);
                etSearch.setFocusableInTouchMode(true);

                return false;
            }
        });

        // Every text change, including clearing the box, starts a new search from page 1 in
        // replace mode and switches panels: empty text brings back the category panel, and other
        // text shows the search panel.
        etSearch.addTextChangedListener(new TextWatcherAdapter(){

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        super.onTextChanged(s, start, before, count);
                        searchName = s.toString();

                        // An empty box hides the diagram panel and shows the recommended panel
                        // only when it has items.
                        if (s.length() == 0){
                            pj_bg.setVisibility(View.VISIBLE);
                            PicBg.setVisibility(View.GONE);
                            if (tjData.size() != 0){
                                tj_bg.setVisibility(View.VISIBLE);
                            }else {
                                tj_bg.setVisibility(View.GONE);
                            }

                            search_bg.setVisibility(View.GONE);
                            ivSearchDel.setVisibility(View.GONE);
                        }else {
                            pj_bg.setVisibility(View.GONE);
                            tj_bg.setVisibility(View.GONE);
                            search_bg.setVisibility(View.VISIBLE);
                            ivSearchDel.setVisibility(View.VISIBLE);
                            // The typed text is shown in brackets on the search_name_bg row, which
                            // adds it as a part that has no code.
                            tv_search_name.setText("["+ s.toString() + "]");
                        }

                        // Clears the old hits before the request, and searchtype 0 tells the
                        // handler to replace rather than append the page that comes back.
                        searchData.clear();
                        pageIndex = 1;
                        searchtype = 0;
                        getNewSearchContent(s);

                    }
                }
        );

        searchAdapter = new SelectSearchAdapter(getActivity(), searchData);

        // Load-more starts off and is turned on by the handler only after a page arrives with 10
        // or more hits.
        searchCrv.setOnLoadListener(this);
        searchCrv.setRefreshing(true);
        searchCrv.setLoadMoreEnable(false);
        RecyclerView mRecyclerView = searchCrv.getRecyclerView();
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        searchCrv.setAdapter(searchAdapter);
        // Adds a search hit after checking that no selected part has the same pname; the lookup
        // decides whether the part exists for this vehicle.
        searchAdapter.setOnListItemClickListener(new OnListItemClickListener() {
            @Override
            public void onItemClickListener(int position, View v) {
                SelectSearchBean.DataBean dataBean = searchData.get(position);
                String name = searchData.get(position).getPname();
                boolean isHas = false;
                for (int i=0;i<leftData.size();i++){
                    String s = leftData.get(i).getPname();
                    if (s.equals(name)){
                        Toast.makeText(getActivity(),"请勿添加重复配件",Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                if (!isHas){
                    toSureIfHasPjForSearch(dataBean);
                }
            }
        });


        // Voice input is set up only when the stored USER_VOICE setting is 1. Otherwise tvLug
        // keeps the listener from initData, and onClick has no case for its id, so taps on it do
        // nothing.
        ifVoice = DataBase.getInt(GlobalContant.USER_VOICE);
        if (ifVoice == 1) {
            initVoice();
        }
    }

    int ifVoice;

    /**
     * 讯飞语音输入
     */
    private void initVoice() {
        // Partial results are appended to result and written into the search box, which fires the
        // text watcher and a search for each chunk. Trace: chunks "front" and " door" give the box
        // "front" and then "front door", and the last chunk resets result to an empty string for
        // the next dictation.
        mRListener = new RecognizerDialogListener() {
            @Override
            public void onResult(RecognizerResult results, boolean isLast) {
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
        // The dialog is built with a null init listener; errors reported by onError are dropped.
        mIatDialog = new RecognizerDialog(getActivity(), null);
        mIatDialog.setListener(mRListener);
        // Replaces the tvLug listener set in initData; each tap applies the parameters again
        // before showing the dialog.
        tvLug.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setIatParam("selectCarNameFrag");
                mIatDialog.show();
            }
        });
    }

    /**
     * Reads the vehicle and quote context from the arguments, so the fragment has to be created
     * with a Bundle holding these keys. It then attaches click handlers, creates the shared lists,
     * and starts the category request.
     */
    private void initData() {
        myDialog = new MyDialog(c);

        Bundle arguments = getArguments();
        careinfo = arguments.getString("careinfo");
        brand = arguments.getString("brand");

        vin = arguments.getString("VIN");
        catalog = arguments.getString("catalog");
        bjdid = arguments.getString("BJDID");
        engineDesc = arguments.getString("engineDesc");
        groupName = arguments.getString("groupName");
        // getInt returns 0 when the key is missing, which selects create mode.
        isBJ = arguments.getInt("isBJ");

        // Title is groupName alone, or groupName and engineDesc joined by one space when an engine
        // description exists.
        if (engineDesc == null || engineDesc.equals("")) {
            carName.setText(groupName);
        } else {
            carName.setText(groupName + " " + engineDesc);
        }

        ivSearchDel.setClickable(true);
        ivSearchDel.setOnClickListener(this);
        tvSure.setClickable(true);
        leftDel.setClickable(true);
        tvSure.setOnClickListener(this);
        leftDel.setOnClickListener(this);

        picBack.setClickable(true);
        search_name_bg.setClickable(true);
        picBack.setOnClickListener(this);
        picDel.setClickable(true);
        picDel.setOnClickListener(this);
        tvLug.setClickable(true);
        left_add_bg.setClickable(true);
        tvLug.setOnClickListener(this);
        left_add_bg.setOnClickListener(this);
        search_name_bg.setOnClickListener(this);

        // The adapters keep these exact list objects, so later code changes them in place with
        // add, remove, clear and addAll and never assigns new lists.
        rightData = new ArrayList<>();
        leftData = new ArrayList<>();
        tjData = new ArrayList<>();
        searchData = new ArrayList<>();
        picData = new ArrayList<>();
        // Fills rightData asynchronously; the category list stays empty until the reply arrives.
        getNewContent();

    }

    /**
     * Event from the category list. Checking a child sends it to toSureIfHasPj, which adds it only
     * if the server returns diagram rows; unchecking removes the selected parts whose pname
     * matches and hides the add button.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getMsgFromRightItem(SelectAdapterToLeftEventBean bean) {    //勾选已选配件
        int itemPosition = bean.getItemPosition();
        int pos = bean.getPos();
        boolean check = bean.isCheck();
        SelectNewBean.DataBean.SecondTypeBean secondTypeBean = bean.getSecondTypeBean();
        String pname = secondTypeBean.getPname();
        if (check) {
            toSureIfHasPj(pos, secondTypeBean, itemPosition);
        } else {
            for (int i = 0; i < leftData.size(); i++) {
                String s = leftData.get(i).getPname();
                if (s.equals(pname)) {
                    leftData.remove(i);
                }
            }
            left_add_bg.setVisibility(View.GONE);
        }

        leftAdapter.notifyDataSetChanged();


    }

    /*
    * 配件图页面点击事件
    *
    * */
    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public  void  getOecodeFromPicSelect(SelectPicPJEventBean  bean){
        // Toggles one diagram row's OE code in the current part's oecodeList. The current part is
        // the last checked entry in leftData; if none is checked, leftPos keeps its previous
        // value.
        String oecode = bean.getOecode();
        for (int i = 0; i < leftData.size(); i++) {
            if (leftData.get(i).isCheck()) {
                leftPos = i;
            }
        }
        // leftPos can point past the end after entries were removed, so the event is ignored then.
        if (leftPos >= leftData.size()) {
            return;
        }
        List<String> oecodeList = leftData.get(leftPos).getOecodeList();
        // A part with no picked codes yet gets a new list, which is attached through
        // setOecodeList.
        if (oecodeList == null){
            oecodeList = new ArrayList<>();
        }

        // Picking a code hides pic_morepj, the hint for adding the part without a diagram.
        if (bean.isCheck()){//选中
            oecodeList.add(oecode);
            leftData.get(leftPos).setOecodeList(oecodeList);
            pic_morepj.setVisibility(View.GONE);
        }else {
            // Unpicking removes the matching code; once the list is empty the hint shows again.
            for (int i = 0;i < oecodeList.size();i ++){
                String s = oecodeList.get(i);
                if (s.equals(oecode)){
                    oecodeList.remove(i);
                }
                if (oecodeList.size() == 0){
                    pic_morepj.setVisibility(View.VISIBLE);
                }
                leftData.get(leftPos).setOecodeList(oecodeList);
            }
        }
    }

    /**
     * Event from an expanded diagram entry. A check adds it as its own selected part with an empty
     * difference code; an uncheck removes entries whose pname and oecode both match.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getMsgFromPicList(SelectPicToLeftEventBean bean) {
        SelectPicExpandBean.DataBean bean1 = bean.getBean();
        String hkscode = bean1.getHkscode();
        String pname = bean1.getPname();
        String oecode = bean1.getOecode();

        if (!bean.isCheck()) {     //取消勾选

            for (int i = 0; i < leftData.size(); i++) {
                if (leftData.get(i).getPname().equals(bean1.getPname()) && leftData.get(i).getOecode().equals(bean1.getOecode())) {
                    leftData.remove(i);
                }
            }
        } else {
            leftData.add(new NewContentSecondBean.DataBeanX.DataBean(hkscode, pname, "", oecode));
        }


        // Sets the same flag on every expanded entry in every row with this oecode and pname, so
        // an entry that appears under several diagram rows shows the same state everywhere.
        for (int i = 0; i < picData.size(); i++) {
            List<SelectPicExpandBean.DataBean> expandData = picData.get(i).getExpandData();
            for (int j = 0; j < expandData.size(); j++) {
                if (expandData.get(j).getOecode().equals(oecode) && expandData.get(j).getPname().equals(pname) && bean.isCheck()) {
                    expandData.get(j).setCheck(true);
                } else if (expandData.get(j).getOecode().equals(oecode) && expandData.get(j).getPname().equals(pname) && !bean.isCheck()) {
                    expandData.get(j).setCheck(false);
                }
            }
        }

        leftAdapter.notifyDataSetChanged();
        picAdapter.notifyDataSetChanged();
    }


    /**
     * 二级菜单没有配件提示手动添加
     *
     * @param bean
     */


    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getMsgFromSecondAdapter(SelectCarSecondEventBean bean) {
        // Raised when a second-level category has no parts of its own: hides the loading dialog
        // and offers its sub-parts in a popup. The popup is centred on the activity root view,
        // shifted right by 200 dp, and the window is dimmed to alpha 0.2 until dismissal sets it
        // back to 1.
        if (bean.isCheck()) {
            myDialog.dialogDismiss();

            List<NewContentSecondBean.DataBeanX.DataBean> secData = bean.getSecData();
            selectCarPopWin = new SelectCarPopWin(getActivity(), secData);
            // The anchor is looked up in the host activity, so that activity's layout has to
            // contain activity_sec_select_car.
            selectCarPopWin.showAtLocation((View) getActivity().findViewById(R.id.activity_sec_select_car),      //设置弹出框显示位置 居中
                    Gravity.CENTER, UiUtil.dip2px(200), 0);
            selectCarPopWin.setOutsideTouchable(false);
            selectCarPopWin.setFocusable(true);         //获取焦点
            selectCarPopWin.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    darkenBackground(1f);
                }
            });

            darkenBackground(0.2f);       //设置阴影透明度
        }
    }

    /**
     * Kept as a field so the popup pick handler below can dismiss it.
     */
    SelectCarPopWin selectCarPopWin;

    //选择二级菜单添加配件,获取adapter传过来的值
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getMsgFromPopAdapter(SelectPopMsgEvenBean bean) {
        // A pick from the popup restores the window brightness and closes the popup, then adds the
        // part unless one with the same simple_name exists, makes it current, and loads its
        // diagram.
        darkenBackground(1f);
        if (selectCarPopWin != null) {
            selectCarPopWin.dismiss();
        }
        NewContentSecondBean.DataBeanX.DataBean dataBean = bean.getDataBean();
        for (int i = 0; i < leftData.size(); i++) {
            if (leftData.get(i).getSimple_name().equals(bean.getDataBean().getSimple_name())) {
                Toast.makeText(getActivity(), "请勿添加重复配件", Toast.LENGTH_SHORT).show();
                return;
            }
        }

        leftData.add(dataBean);
        adapter.notifyDataSetChanged();

        if (leftData != null && leftData.size() != 0){
            for (int i = 0;i < leftData.size();i ++) {
                leftData.get(i).setCheck(false);
            }
            leftData.get((leftData.size() - 1)).setCheck(true);
        }
        leftAdapter.notifyDataSetChanged();

        // The new entry is the last one in leftData, so its index is size minus 1.
        getPJimgContent(leftData.size() - 1);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getExpandMsgFromPicAdapter(SelectPicEventBean bean) {
        // Toggles the expanded state of one diagram row; expanding a row with no expanded data
        // still expands it but shows a toast.
        int pos = bean.getPos();
        if (picData.get(pos).isExpand()) {
            picData.get(pos).setExpand(false);
        } else {
            picData.get(pos).setExpand(true);
            List<SelectPicExpandBean.DataBean> expandData = picData.get(pos).getExpandData();
            if (expandData == null || expandData.size() == 0) {
                AppUtils.showToast("该配件暂无展开数据");
            }
        }

        picAdapter.notifyDataSetChanged();
    }

    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public   void  getMsgFromSelectName(SelectNameToPicEventBean  bean){
        // Takes a quote id from another screen, so the next save adds to that quote.
        String bjdid1 = bean.getBjdid();
        bjdid = bjdid1;


    }


    /**
     * 图片展开零件数据拿取
     *
     * @param pos
     */
    private void getExpandContent(int pos) {

        myDialog.dialogShow();
        String URL = GlobalContant.INDEX;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("function", "SearchParts_Epc");
            jsonObject.put("username", username);
            jsonObject.put("vehicleName", careinfo);
            jsonObject.put("hkscode", "");
            jsonObject.put("brandname", brand);
            jsonObject.put("vin", vin);
            jsonObject.put("catalog", catalog);
            jsonObject.put("filename", picData.get(pos).getFilename());
            jsonObject.put("source", "易车配");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Lookups are GET requests: the JSON text is appended straight to the base URL.
        URL += jsonObject.toString();
        String time = AppUtils.getTime();
        String key;
        // Request signature: the MD5 of tid, time and a fixed salt, followed by tid and time in
        // plain text. Trace: with tid 42 and time T the Key header is md5("42" + T + salt) + "42"
        // + T. The same recipe appears in every request here.
        String md5Org = DataBase.getInt(GlobalContant.USER_TID) + time + "YOUR_API_SALT";
        key = StringUtil.makeMd5(md5Org) + (DataBase.getInt(GlobalContant.USER_TID)) + time;
        // Each call builds its own client with a 10 second connect timeout and a 20 second read
        // timeout.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
        Request request = new Request.Builder().addHeader("Key", key).url(URL).build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read on the OkHttp thread; a non-zero errcode is shown as a toast on
                // the UI thread, and anything else goes to the parser with the row index.
                String data = response.body().string();
                BaseErrorBean baseErrorBean = GsonUtil.parseJson(data, BaseErrorBean.class);
                if (baseErrorBean.getErrcode() != 0) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            AppUtils.showToast(baseErrorBean.getErrmsg());
                        }
                    });
                } else {
                    parseJsonDataPicExpand(data, pos);
                }
            }
        });
    }

    /**
     * Parses on the calling thread and changes state on the UI thread. Expanded entries whose
     * pname and oecode match a selected part are marked checked, then attached to row pos. The
     * adapter refresh and dialog dismissal happen only for the last row index: with rows 0 to 2,
     * handling pos 2 does them.
     */
    private void parseJsonDataPicExpand(String data, int pos) {
        Gson gson = new Gson();
        SelectPicExpandBean bean = gson.fromJson(data, SelectPicExpandBean.class);
        List<SelectPicExpandBean.DataBean> data1 = bean.getData();
        UiUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (bean.isSuccess()) {
                    if (data1 != null && data1.size() != 0) {
                        for (int i = 0;i < leftData.size();i++){//更新选择框状态
                            for (int j = 0;j < data1.size();j++){
                                if (leftData.get(i).getPname().equals(data1.get(j).getPname()) && leftData.get(i).getOecode().equals(data1.get(j).getOecode())){
                                    data1.get(j).setCheck(true);
                                }
                            }

                        }

                        picData.get(pos).setExpandData(data1);
                        // The adapter also receives the entries directly, besides the copy stored
                        // on the row.
                        picAdapter.setExpandContent(data1);
                        if (pos == picData.size() - 1){
                            picAdapter.notifyDataSetChanged();
                            myDialog.dialogDismiss();

                        }

                    } else {
                        if (pos == picData.size() - 1){
                            picAdapter.notifyDataSetChanged();
                            myDialog.dialogDismiss();
                        }

                    }
                } else {
                    if (pos == picData.size() - 1){
                        picAdapter.notifyDataSetChanged();
                        myDialog.dialogDismiss();
                    }
                }
            }
        });
    }

    /**
     * 点击最后一级菜单的勾选框时，判断该配件是否有配件图
     */
    private void onRequestFailure() {
        // Shared by most request failure callbacks: hides the loading dialog and shows a network
        // error toast on the UI thread.
        UiUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                myDialog.dialogDismiss();
                AppUtils.showToast("网络连接失败");
            }
        });
    }

    /**
     * Loads the diagram rows for selected part pos. A code containing 暂无 marks a part without a
     * code, and the name is sent instead; parts added through search_name_bg are built with that
     * value. The reply is handled by parseJsonDataImg with the same pos.
     */
    private void getPJimgContent(int pos) {

        myDialog.dialogShow();
        String URL = GlobalContant.INDEX;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("function", "SearchParts_Epc");
            jsonObject.put("username", username);
            jsonObject.put("vehicleName", careinfo);

            // The hkscode must be non-null here, because contains is called on it.
            String hPS = leftData.get(pos).getHkscode();

            if (hPS.contains("暂无")){
                jsonObject.put("pname", leftData.get(pos).getPname());
            }else {
                jsonObject.put("hkscode", hPS);
            }

            jsonObject.put("brandname", brand);
            jsonObject.put("vin", vin);
            jsonObject.put("filename", "");
            jsonObject.put("catalog", catalog);
            jsonObject.put("source", "易车配");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        URL += jsonObject.toString();
        String time = AppUtils.getTime();
        String key;
        String md5Org = DataBase.getInt(GlobalContant.USER_TID) + time + "YOUR_API_SALT";
        key = StringUtil.makeMd5(md5Org) + (DataBase.getInt(GlobalContant.USER_TID)) + time;
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
        Request request = new Request.Builder().addHeader("Key", key).url(URL).build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                onRequestFailure();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String data = response.body().string();
                BaseErrorBean baseErrorBean = GsonUtil.parseJson(data, BaseErrorBean.class);
                if (baseErrorBean.getErrcode() != 0) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            AppUtils.showToast(baseErrorBean.getErrmsg());
                        }
                    });
                } else {
                    parseJsonDataImg(data, pos);
                }
            }
        });
    }

    /**
     * On a successful reply, replaces picData, switches from the category and search panels to the
     * diagram panel, restores row check flags from the part's oecodeList, and then requests
     * expanded data for each row that has a file. A reply that is not successful changes nothing,
     * and the loading dialog stays up.
     */
    private void parseJsonDataImg(String data, int pos) {
        Gson gson = new Gson();
        SelectPicPjBean bean = gson.fromJson(data, SelectPicPjBean.class);
        List<SelectPicPjBean.DataBean> data1 = bean.getData();
        if (bean.isSuccess()) {
            UiUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // clear and addAll keep the list object that picAdapter holds.
                    if (picData.size() != 0){
                        picData.clear();
                    }
                    if (data1 != null){
                        picData.addAll(data1);
                    }
                    pj_bg.setVisibility(View.GONE);
                    search_bg.setVisibility(View.GONE);
                    PicBg.setVisibility(View.VISIBLE);
                    picAdapter.notifyDataSetChanged();

                    // With at least one row, the add button and the no-diagram hint appear; the
                    // hint is hidden again if any row's code is already in the part's oecodeList.
                    if (picData.size() >= 1){
                        left_add_bg.setVisibility(View.VISIBLE);
                        pic_morepj.setVisibility(View.VISIBLE);

                        for (int i = 0;i < picData.size();i++){ //检查该配件是否已经被选中（添加到已选配件），更改其选择框状态
                            // pos is the leftData index the request was made for, so flags come
                            // from that part's picked codes.
                            List<String> oecodeList = leftData.get(pos).getOecodeList();
                            if (oecodeList != null){
                                for (int j = 0;j < oecodeList.size();j++){
                                    if (oecodeList.get(j).equals(picData.get(i).getOecode())){
                                        picData.get(i).setCheck(true);
                                        picAdapter.notifyDataSetChanged();
                                        pic_morepj.setVisibility(View.GONE);
                                    }
                                }
                            }
                        }
                    }else if(picData.size() == 1){
                        pic_morepj.setVisibility(View.GONE);
                    }

                    // Trace with rows A, which has a filename, and B, which has none: A gets a
                    // getExpandContent request and B dismisses the dialog at once; the last-row
                    // rule in parseJsonDataPicExpand does a dismissal too when the row with a file
                    // is the last one.
                    for (int i = 0;i < picData.size();i ++){//有图的展开数据拿取
                        String filename = picData.get(i).getFilename();
                        if (filename == null || filename.isEmpty()){ //没有图
                            if (myDialog != null){
                                myDialog.dialogDismiss();
                            }
                        }else //有图
                        {
                            getExpandContent(i); //获取有图的展开数据
                        }
                    }
                }
            });
        }
    }

    /**
     * 点击二级菜单的配件勾选框时，判断该配件是否有配件详情
     */
    private void toSureIfHasPj(int pos, SelectNewBean.DataBean.SecondTypeBean bean, int itemPosition) {
        myDialog.dialogShow();
        String URL = GlobalContant.INDEX;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("function", "SearchParts_Epc");
            jsonObject.put("username", username);
            jsonObject.put("vehicleName", careinfo);
            jsonObject.put("hkscode", bean.getHkscode());
            jsonObject.put("brandname", brand);
            jsonObject.put("vin", vin);
            jsonObject.put("catalog", catalog);
            jsonObject.put("filename", "");
            jsonObject.put("source", "易车配");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        URL += jsonObject.toString();
        String time = AppUtils.getTime();
        String key;
        String md5Org = DataBase.getInt(GlobalContant.USER_TID) + time + "YOUR_API_SALT";
        key = StringUtil.makeMd5(md5Org) + (DataBase.getInt(GlobalContant.USER_TID)) + time;
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
        Request request = new Request.Builder().addHeader("Key", key).url(URL).build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                onRequestFailure();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String data = response.body().string();
                BaseErrorBean baseErrorBean = GsonUtil.parseJson(data, BaseErrorBean.class);
                if (baseErrorBean.getErrcode() != 0) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            AppUtils.showToast(baseErrorBean.getErrmsg());
                        }
                    });
                } else {
                    // The child bean and both indexes travel with the reply so the parser can
                    // update the right list and create the left entry.
                    parseJsonData3(data, pos, bean, itemPosition);
                }
            }
        });
    }

    /**
     * Adds the category child to leftData only when the lookup returns at least one row; otherwise
     * it only shows that this vehicle has no such part.
     */
    private void parseJsonData3(String data, int pos, SelectNewBean.DataBean.SecondTypeBean ItemBean, int itemPosition) {
        Gson gson = new Gson();
        SelectPicPjBean bean = gson.fromJson(data, SelectPicPjBean.class);
        List<SelectPicPjBean.DataBean> data1 = bean.getData();
        if (bean.isSuccess() && (bean.getData() != null && bean.getData().size() != 0)) {
            String oecode = "";
            // Joins every row's OE code and drops the trailing comma. Trace: codes A1 and B2 give
            // "A1,B2," and then "A1,B2"; a single code X gives "X," and then "X".
            for (int i = 0; i < data1.size(); i++) {
                oecode += data1.get(i).getOecode() + ",";
            }
            if (oecode.length() > 1) {

                oecode = oecode.substring(0, oecode.length() - 1);
            }

            String hkscode = ItemBean.getHkscode();
            String pname = ItemBean.getPname();
            String difference_code = ItemBean.getDifference_code();

            // Marks the clicked child in the category list so its checkbox matches the new entry.
            rightData.get(pos).getSecond_type().get(itemPosition).setCheck(true);
            leftData.add(new NewContentSecondBean.DataBeanX.DataBean(hkscode, pname, difference_code, oecode));


            List<String> oecodeList1;

            // With exactly one diagram row its code goes straight into oecodeList, so the part is
            // saveable without opening the diagram; this is why the guards accept a single
            // unchecked row.
            if (data1.size() == 1){
                oecodeList1 = leftData.get(leftData.size() - 1).getOecodeList();
                if (oecodeList1 == null){
                    oecodeList1 = new ArrayList<>();
                }

                String oecode1 = data1.get(0).getOecode();
                oecodeList1.add(oecode1);
                leftData.get(leftData.size() -1).setOecodeList(oecodeList1);
            }

            if (leftData == null || leftData.size() == 0){

            }else {
                // The new entry becomes the only checked, current part, and leftPos follows it.
                for (int i = 0; i < leftData.size(); i++) {
                    leftData.get(i).setCheck(false);
                }
                leftData.get((leftData.size() - 1)).setCheck(true);
            }

            leftPos = leftData.size() -1;

            // UI work: the diagram for the new entry is loaded (data1 cannot be empty on this
            // branch), the dialog is hidden, and both lists are refreshed.
            UiUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    if (data1.size() >= 1){    //有配件图
                        getPJimgContent(leftData.size() - 1);
                    }
                    myDialog.dialogDismiss();
                    adapter.notifyDataSetChanged();
                    adapter.SetContentAdapter();
                    leftAdapter.notifyDataSetChanged();

                }
            });
        } else {
            // Empty or failed replies only hide the dialog and show a toast, so nothing is added.
            UiUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    myDialog.dialogDismiss();
                    AppUtils.showToast("该车型暂无此配件");
                }
            });
        }
    }

    /**
     * 点击搜索后的配件勾选框时，判断该配件是否有配件详情
     */
    private void toSureIfHasPjForSearch(SelectSearchBean.DataBean bean) {
        myDialog.dialogShow();
        String URL = GlobalContant.INDEX;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("function", "SearchParts_Epc");
            jsonObject.put("username", username);
            jsonObject.put("vehicleName", careinfo);

            String hks = bean.getHkscode();

            if (hks.contains("暂无")){
                jsonObject.put("pname", bean.getPname());
            }else {
                jsonObject.put("hkscode", hks);
            }
            jsonObject.put("brandname", brand);
            jsonObject.put("vin", vin);
            jsonObject.put("filename", "");
            jsonObject.put("source", "易车配");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        URL += jsonObject.toString();
        String time = AppUtils.getTime();
        String key;
        String md5Org = DataBase.getInt(GlobalContant.USER_TID) + time + "YOUR_API_SALT";
        key = StringUtil.makeMd5(md5Org) + (DataBase.getInt(GlobalContant.USER_TID)) + time;
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
        Request request = new Request.Builder().addHeader("Key", key).url(URL).build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                onRequestFailure();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String data = response.body().string();
                BaseErrorBean baseErrorBean = GsonUtil.parseJson(data, BaseErrorBean.class);
                if (baseErrorBean.getErrcode() != 0) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            AppUtils.showToast(baseErrorBean.getErrmsg());
                        }
                    });
                } else {
                    parseJsonData4(data, bean);
                }
            }
        });
    }

    /**
     * Works like parseJsonData3, but since a search hit has no position in the category list, it
     * checks every category child whose pname equals the added part's name.
     */
    private void parseJsonData4(String data, SelectSearchBean.DataBean itembean) {
        Gson gson = new Gson();
        SelectPicPjBean bean = gson.fromJson(data, SelectPicPjBean.class);
        List<SelectPicPjBean.DataBean> data1 = bean.getData();
        if (bean.isSuccess() && (bean.getData() != null && bean.getData().size() != 0)) {
            String oecode = "";
            for (int i = 0; i < data1.size(); i++) {
                oecode += data1.get(i).getOecode() + ",";
            }
            // Same comma join as parseJsonData3: trailing comma removed when the string is longer
            // than one character.
            if (oecode.length() > 1) {
                oecode = oecode.substring(0, oecode.length() - 1);
            }

            String hkscode = itembean.getHkscode();
            String pname = itembean.getPname();
            String difference_code = itembean.getDifference_code();

            leftData.add(new NewContentSecondBean.DataBeanX.DataBean(hkscode, pname, difference_code, oecode));

            List<String> oecodeList1;

            // A single diagram row has its code stored at once, as in parseJsonData3.
            if (data1.size() == 1){
                oecodeList1 = leftData.get(leftData.size() - 1).getOecodeList();
                if (oecodeList1 == null){
                    oecodeList1 = new ArrayList<>();
                }

                String oecode1 = data1.get(0).getOecode();
                oecodeList1.add(oecode1);
                leftData.get(leftData.size() -1).setOecodeList(oecodeList1);
            }

            if (leftData == null || leftData.size() == 0){

            }else {
                for (int i = 0; i < leftData.size(); i++) {
                    leftData.get(i).setCheck(false);
                }
                leftData.get((leftData.size() - 1)).setCheck(true);
            }

            leftPos = leftData.size() -1;

            UiUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    // Walks every second-level child of every category; all matches are checked,
                    // not only the first.
                    for (int i = 0; i < rightData.size(); i++) {
                        for (int j = 0; j < rightData.get(i).getSecond_type().size(); j++) {
                            String pname1 = rightData.get(i).getSecond_type().get(j).getPname();
                            if (pname1.equals(pname)) {
                                rightData.get(i).getSecond_type().get(j).setCheck(true);
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }

                    // data1 is non-empty on this branch, so the diagram for the new entry is
                    // always requested.
                    if (data1.size() >= 1){    //有配件图
                        getPJimgContent(leftData.size() - 1);
                    }
                    myDialog.dialogDismiss();
                    adapter.notifyDataSetChanged();
                    adapter.SetContentAdapter();
                    leftAdapter.notifyDataSetChanged();
                }
            });
        } else {
            UiUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    myDialog.dialogDismiss();
                    AppUtils.showToast("该车型暂无此配件");
                }
            });
        }
    }

    /**
     * Index in leftData of the current part. Left-row clicks, lookup replies and diagram events
     * set it, and getOecodeFromPicSelect reads it.
     */
    int leftPos ;
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Setting empty text also fires the text watcher, which restores the category panel
            // and sends a search with empty text.
            case R.id.select_search_del:
                etSearch.setText("");
                searchData.clear();
                searchAdapter.notifyDataSetChanged();
                break;
            // In create mode: no quote id and no parts shows a toast; a quote id with no parts
            // opens the quote screen directly; any parts at all go through saveBJD, whatever the
            // id. Edit mode always saves through saveBJDByEdit.
            case R.id.select_sure:     //完成，保存表
                if (isBJ == 0) {
                    if ((bjdid == null || bjdid.equals("")) && leftData.size() == 0) {
                        AppUtils.showToast("请选择配件");
                    } else if ((!(bjdid == null || bjdid.equals(""))) && leftData.size() == 0) {
                        Intent intent = new Intent(getActivity(), OfferNewActivity.class);
                        intent.putExtra("BJDID", bjdid);
                        startActivity(intent);
                    } else if ((!(bjdid == null || bjdid.equals("")))&& leftData.size() != 0){
                        saveBJD();
                    } else if ((bjdid == null || bjdid.equals("")) && leftData.size() != 0){
                        saveBJD();
                    }
                }else if (isBJ == 1){
                    saveBJDByEdit();
                }
                break;
            // Removes the checked parts and also empties the recommended grid.
            case R.id.left_del:
                for (int i = 0; i < leftData.size(); i++) {
                    if (leftData.get(i).isCheck()) {
                        leftData.remove(i);
                        tjData.clear();
                        tj_bg.setVisibility(View.GONE);
                        leftAdapter.notifyDataSetChanged();
                        tjAdapter.notifyDataSetChanged();
                    }
                }
                break;
            // Parts and picked codes are already in leftData by now, so this button only closes
            // the diagram panel and shows the category panel, under the same guard as a left-row
            // click.
            case R.id.left_add_bg:      //点击图片配件添加到已选配件
                boolean ifCheck = false;
                for (int i = 0;i < picData.size();i ++){
                    boolean check = picData.get(i).isCheck();
                    if (check){
                        ifCheck = true;
                    }
                }

                if (!ifCheck && picData.size() != 1){
                    AppUtils.showToast("请选择至少一个配件");
                }else {
                    left_add_bg.setVisibility(View.GONE);
                    pj_bg.setVisibility(View.VISIBLE);
                    PicBg.setVisibility(View.GONE);
                }



                break;
            // Adds the typed search text as a part with no code. The duplicate check compares
            // pnames with the label text, and the lookup then decides whether the part is added.
            case R.id.search_name_bg: //点击搜索后配件添加到已选配件
                boolean isHas = false;
                for (int i=0;i<leftData.size();i++){
                    String s = leftData.get(i).getPname();
                    if (s.equals(tv_search_name.getText().toString())){
                        Toast.makeText(getActivity(),"请勿添加重复配件",Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                if (!isHas){
                    toSureIfHasPjForSearch(new SelectSearchBean.DataBean(searchName,"暂无"));
                }

                break;
            // Back from the diagram panel, with the same at-least-one-checked guard.
            case R.id.picbg_back: //配件名点击返回
                boolean ifCheck1 = false;
                for (int i = 0;i < picData.size();i ++){
                    boolean check = picData.get(i).isCheck();
                    if (check){
                        ifCheck1 = true;
                    }
                }

                if (!ifCheck1 && picData.size() != 1){
                    AppUtils.showToast("请选择至少一个配件");
                }else {
                    left_add_bg.setVisibility(View.GONE);
                    pj_bg.setVisibility(View.VISIBLE);
                    PicBg.setVisibility(View.GONE);
                }
                break;
            // Removes the current part from inside the diagram panel: category children with the
            // same pname are unchecked, the entry is removed, and the view returns to the category
            // panel.
            case R.id.left_del_2:
                for (int i = 0;i < leftData.size();i ++){
                    if (leftData.get(i).isCheck()){
                        for (int j = 0;j < rightData.size();j++){
                            List<SelectNewBean.DataBean.SecondTypeBean> second_type = rightData.get(j).getSecond_type();
                            for (int k = 0;k < second_type.size();k++){
                                if (second_type.get(k).getPname().equals(leftData.get(i).getPname())){
                                    second_type.get(k).setCheck(false);
                                    adapter.SetContentAdapter();
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        }
                        leftData.remove(i);
                        PicBg.setVisibility(View.GONE);
                        pj_bg.setVisibility(View.VISIBLE);
                        left_add_bg.setVisibility(View.GONE);
                        leftAdapter.notifyDataSetChanged();
                    }
                }
                break;
        }
    }

    /**
     * Update path for an existing quote: collects all picked OE codes and posts them with the
     * current BJDID. Trace: parts with codes [A, B], none and [C] give HKS "A,B,C"; parts without
     * an oecodeList add nothing.
     */
    private void saveBJDByEdit() {   //修改订单
        myDialog.dialogShow();
        HKS = "";
        for (int i = 0; i < leftData.size(); i++) {
            List<String> oecodeList = leftData.get(i).getOecodeList();
            if (oecodeList != null) {
                for (int j = 0; j < leftData.get(i).getOecodeList().size(); j++) {
                    String oecode = leftData.get(i).getOecodeList().get(j);
                    HKS += oecode + ",";
                }
            }
        }
        if (HKS.length() > 1) {
            HKS = HKS.substring(0, HKS.length() - 1);
        }
        /*加密机制*/
        String key;
        String time = AppUtils.getTime();
        String md5Org = DataBase.getInt(GlobalContant.USER_TID) + time + "YOUR_API_SALT";
        key = StringUtil.makeMd5(md5Org) + (DataBase.getInt(GlobalContant.USER_TID)) + time;
        String URL = GlobalContant.INDEX1;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("function", "e_GetPartsArray");
            jsonObject.put("username", username);
            jsonObject.put("vehicleName", careinfo);
            jsonObject.put("status", 1);
            jsonObject.put("hkscode", "");
            jsonObject.put("brandname", brand);
            jsonObject.put("oecode", HKS);
            // A missing VIN is sent as an empty string instead of being left out.
            jsonObject.put("vin", vin == null ? "" : vin);
            jsonObject.put("BJDID", bjdid);
            jsonObject.put("catalog", catalog);
            jsonObject.put("groupname","");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Saves are POST requests with one form field, data, holding the JSON, unlike the lookups,
        // which append the JSON to the URL.
        FormBody.Builder params = new FormBody.Builder();
        params.add("data", jsonObject.toString());
        FormBody build = params.build();
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
        Request request = new Request.Builder().addHeader("Key", key).url(URL).post(build).build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                onRequestFailure();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String data = response.body().string();
                parseJsonDataEdite(data);
            }
        });

    }

    /**
     * On success with a non-empty BJDID, stores the id, posts OfferSureAddEventBean(true) and
     * closes the host activity; a success with an empty id does nothing more. Failures show the
     * server error. The dialog is hidden at the end on every path.
     */
    private void parseJsonDataEdite(String data) {
        Gson gson = new Gson();
        OfferBean bean = gson.fromJson(data, OfferBean.class);
        List<OfferBean.DataBean> data1 = bean.getData();
        UiUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (bean.isSuccess()) {
                    bjdid = bean.getBJDID();   //重新获取
                    if (bjdid == null || bjdid.equals("")) {

                    } else {
                        EventBus.getDefault().post(new OfferSureAddEventBean(true));
                        getActivity().finish();
                    }
                } else {
                    BaseErrorBean baseErrorBean = GsonUtil.parseJson(data, BaseErrorBean.class);
                    if (baseErrorBean.getErrcode() != 0) {
                        AppUtils.showToast(baseErrorBean.getErrmsg());
                    }
                }
                myDialog.dialogDismiss();
            }
        });
    }



    /**
     * Create path: sends the same request as saveBJDByEdit, including any existing bjdid, and
     * differs only in how the reply is handled.
     */
    private void saveBJD() {
        myDialog.dialogShow();
        HKS = "";
        for (int i = 0; i < leftData.size(); i++) {
            List<String> oecodeList = leftData.get(i).getOecodeList();
            if (oecodeList != null) {
                for (int j = 0; j < leftData.get(i).getOecodeList().size(); j++) {
                    String oecode = leftData.get(i).getOecodeList().get(j);
                    HKS += oecode + ",";
                }
            }
        }
        if (HKS.length() > 1) {
            HKS = HKS.substring(0, HKS.length() - 1);
        }
        /*加密机制*/
        String key;
        String time = AppUtils.getTime();
        String md5Org = DataBase.getInt(GlobalContant.USER_TID) + time + "YOUR_API_SALT";
        key = StringUtil.makeMd5(md5Org) + (DataBase.getInt(GlobalContant.USER_TID)) + time;
        String URL = GlobalContant.INDEX1;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("function", "e_GetPartsArray");
            jsonObject.put("username", username);
            jsonObject.put("vehicleName", careinfo);
            jsonObject.put("status", 1);
            jsonObject.put("hkscode", "");
            jsonObject.put("brandname", brand);
            jsonObject.put("oecode", HKS);
            jsonObject.put("vin", vin == null ? "" : vin);
            jsonObject.put("BJDID", bjdid);
            jsonObject.put("catalog", catalog);
            jsonObject.put("groupname","");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        FormBody.Builder params = new FormBody.Builder();
        params.add("data", jsonObject.toString());
        FormBody build = params.build();
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
        Request request = new Request.Builder().addHeader("Key", key).url(URL).post(build).build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                onRequestFailure();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String data = response.body().string();
                parseJsonData(data);
            }
        });
    }

    /**
     * On success, the returned id replaces bjdid, so later saves send it. A non-empty id is
     * broadcast with SelectPicToNameBjdidEventBean and the quote screen is opened for it.
     */
    private void parseJsonData(String data) {
        Gson gson = new Gson();
        OfferBean bean = gson.fromJson(data, OfferBean.class);
        List<OfferBean.DataBean> data1 = bean.getData();
        UiUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (bean.isSuccess()) {
                    bjdid = bean.getBJDID();
                    myDialog.dialogDismiss();
                    if (bjdid == null || bjdid.equals("")) {

                    } else {
                        EventBus.getDefault().post(new SelectPicToNameBjdidEventBean(bjdid));
                        Intent intent = new Intent(getActivity(), OfferNewActivity.class);
                        intent.putExtra("BJDID", bjdid);
                        startActivity(intent);
                    }
                } else {
                    BaseErrorBean baseErrorBean = GsonUtil.parseJson(data, BaseErrorBean.class);
                    if (baseErrorBean.getErrcode() != 0) {
                        AppUtils.showToast(baseErrorBean.getErrmsg());
                    }
                    myDialog.dialogDismiss();
                }
            }
        });
    }

    /**
     * Raw text of the search box, used as the name for the search_name_bg add; searchtype 0 makes
     * the next page replace the hits and 1 makes it append.
     */
    String searchName = "";
    int searchtype =0;

    /**
     * Sends a fuzzy search for one page of 10 hits and hands the reply to the handler, either a
     * parsed SelectSearchBean or the raw error text. Failures are ignored, and write changes only
     * when the reply has errcode 0.
     */
    private void getNewSearchContent(CharSequence s) {
        String URL = GlobalContant.INDEX;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("function", "Fuzzy_Seach");
            jsonObject.put("pageIndex", pageIndex);
            jsonObject.put("pageCount", 10);
            jsonObject.put("searchastr", s.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        URL += jsonObject.toString();
        String time = AppUtils.getTime();
        String key;
        String md5Org = DataBase.getInt(GlobalContant.USER_TID) + time + "YOUR_API_SALT";
        key = StringUtil.makeMd5(md5Org) + (DataBase.getInt(GlobalContant.USER_TID)) + time;
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
        Request request = new Request.Builder().addHeader("Key", key).url(URL).build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String data = response.body().string();
                BaseErrorBean baseErrorBean = GsonUtil.parseJson(data, BaseErrorBean.class);
                if (baseErrorBean.getErrcode() != 0) {
                    handler.obtainMessage(ERROR, data).sendToTarget();
                } else {
                    // Remembers the query that produced this reply, for refresh and load-more.
                    write = s;
                    Gson gson = new Gson();
                    SelectSearchBean selectSearchBean = gson.fromJson(data, SelectSearchBean.class);
                    handler.obtainMessage(SEARCH_CONTENT, selectSearchBean).sendToTarget();
                }
            }
        });
    }

    /**
     * what codes for the handler messages; handleMessage acts on SEARCH_CONTENT and ERROR.
     */
    private static final int DELETE_MENU = 1;
    private static final int SEARCH_CONTENT = 2;
    private static final int ERROR = 3;

    /**
     * A Handler made with the no-argument constructor is bound to the looper of the thread that
     * creates the fragment, so handleMessage runs there and may touch views when that thread is
     * the main thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SEARCH_CONTENT:
                    SelectSearchBean searchBean = (SelectSearchBean) msg.obj;
                    if (searchBean.isSuccess()) {
                        List<SelectSearchBean.DataBean> data = searchBean.getData();
                        // In replace mode the old hits are cleared before the new page is added;
                        // in append mode the page is added after them.
                        if (searchData.size() != 0) {
                            if (searchtype == 0){
                                searchData.clear();
                            }
                        }
                        if (data != null && data.size() != 0) {
                            searchData.addAll(data);
                        }

                        searchAdapter.notifyDataSetChanged();

                        // A short page means there is nothing more to load. Trace: page 1 returns
                        // 10 hits, so load-more turns on; page 2 returns 4, so it turns off.
                        if (data == null || data.size() < 10){
                            searchCrv.setLoadMoreEnable(false);
                        }else {
                            searchCrv.setLoadMoreEnable(true);
                        }
                    }
                    break;
                case ERROR:
                    // The raw error reply is parsed again to get its message for the toast.
                    BaseErrorBean baseErrorBean = GsonUtil.parseJson(msg.obj.toString(), BaseErrorBean.class);
                    AppUtils.showToast(baseErrorBean.getErrmsg());
                    break;
            }
        }
    };

    /**
     * Requests the category tree with degree "1"; the reply feeds the right-hand list.
     */
    private void getNewContent() {  //最新 常用 配件
        String URL = GlobalContant.INDEX;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("function", "GetPartsInfo");
            jsonObject.put("degree", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        URL += jsonObject.toString();
        String time = AppUtils.getTime();
        String key;
        String md5Org = DataBase.getInt(GlobalContant.USER_TID) + time + "YOUR_API_SALT";
        key = StringUtil.makeMd5(md5Org) + (DataBase.getInt(GlobalContant.USER_TID)) + time;
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
        Request request = new Request.Builder().addHeader("Key", key).url(URL).build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String data = response.body().string();
                BaseErrorBean baseErrorBean = GsonUtil.parseJson(data, BaseErrorBean.class);
                if (baseErrorBean.getErrcode() != 0) {
                    getActivity().runOnUiThread(new Runnable() {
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
     * Appends the categories to rightData and refreshes the category adapter on the UI thread;
     * since it appends, a second call would add the list again.
     */
    private void parseJsonDataNewContent(String data) {
        Gson gson = new Gson();
        SelectNewBean bean = gson.fromJson(data, SelectNewBean.class);
        List<SelectNewBean.DataBean> data1 = bean.getData();
        rightData.addAll(data1);
        UiUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 使用讯飞语音
     */
    private SpeechRecognizer mIat;
    private RecognizerDialog mIatDialog;
    private RecognizerDialogListener mRListener;

    /**
     * Sets up the speech recognition dialog for one dictation: cloud engine, JSON results,
     * Mandarin Chinese, silence limits of 4000 ms at the start and 2000 ms at the end, and the
     * recording saved as a wav file under MyApplication on external storage, named after filename.
     */
    private void setIatParam(String filename) {
        // Setting params to null first clears whatever was set before, so only the values below
        // apply.
        mIatDialog.setParameter("params", null);
        mIatDialog.setParameter("engine_type", "cloud");
        mIatDialog.setParameter("result_type", "json");
        mIatDialog.setParameter("language", "zh_cn");
        mIatDialog.setParameter("accent", "mandarin");
        mIatDialog.setParameter("vad_bos", "4000");
        mIatDialog.setParameter("vad_eos", "2000");
        mIatDialog.setParameter("asr_ptt", "0");
        mIatDialog.setParameter("audio_format", "wav");
        mIatDialog.setParameter("asr_audio_path", Environment.getExternalStorageDirectory()
                + "/MyApplication/" + filename + ".wav");

    }

    /**
     * Text gathered so far in the current dictation; it is reset after the last chunk.
     */
    private String result = "";

    /**
     * Joins the first candidate word of each item in the ws array. Trace:
     * {"ws":[{"cw":[{"w":"front"}]},{"cw":[{"w":" door"}]}]} gives "front door". On malformed JSON
     * the exception is swallowed, and the words read before the error are returned.
     */
    public static String parseIatResult(String json) {
        StringBuffer ret = new StringBuffer();
        try {
            JSONTokener tokener = new JSONTokener(json);
            JSONObject joResult = new JSONObject(tokener);
            JSONArray words = joResult.getJSONArray("ws");
            for (int i = 0; i < words.length(); i++) {
                JSONObject wsItem = words.getJSONObject(i);
                JSONArray items = wsItem.getJSONArray("cw");
                JSONObject obj = items.getJSONObject(0);
                ret.append(obj.getString("w"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret.toString();
    }

    /**
     * Dims or restores the host window by setting its alpha: 0.2 while the popup is open and 1 to
     * restore. FLAG_DIM_BEHIND is added on every call.
     */
    private void darkenBackground(Float bgcolor) {      //使背景变暗
        WindowManager.LayoutParams lp = getActivity().getWindow()
                .getAttributes();
        lp.alpha = bgcolor;
        getActivity().getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getActivity().getWindow().setAttributes(lp);
    }

    @Override
    public void onResume() {
        super.onResume();
        //友盟统计
        MobclickAgent.onPageStart("SelectCarPicFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        //友盟统计
        MobclickAgent.onPageEnd("SelectCarPicFragment");
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    /**
     * 下拉刷新时触发
     */
    @Override
    public void onRefresh() {
        pageIndex = 1;
        searchtype = 0;


        getNewSearchContent(write);
        searchCrv.complete();
    }

    /**
     * 加载更多时触发
     */
    @Override
    public void onLoadMore() {
        pageIndex = pageIndex + 1;
        searchtype = 1;
        getNewSearchContent(write);
        searchCrv.complete();
    }

}
