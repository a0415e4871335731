/*
 * Runs a step-by-step car picker. It fetches the brand list over HTTP and merges the rows into one
 * entry per brand. It sorts the brands by the first letter of their pinyin spelling into a list
 * that a side letter bar can jump through. It then leads the user through popups for sub-brand
 * names, classify/group pairs and car types. Each network method queues an OkHttp call and posts a
 * Message to the shared handler, whose switch updates fields and opens the next popup on the UI
 * thread. The steps share fields such as brand, brandName, group and newBrandNameAndGroupList, so
 * each popup depends on the earlier step having set them.
 */
package pelnotor.com.bcecap.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.adapter.carTypePopupAdapter;
import pelnotor.com.bcecap.adapter.newPopupAdapter;
import pelnotor.com.bcecap.application.MyApplication;
import pelnotor.com.bcecap.bean.BaseErrorBean;
import pelnotor.com.bcecap.bean.BrandList;
import pelnotor.com.bcecap.bean.BrandNameAndClassidy;
import pelnotor.com.bcecap.bean.BrandNameAndClassidyData;
import pelnotor.com.bcecap.bean.BrandNameAndGroup;
import pelnotor.com.bcecap.bean.BrandNameAndGroupData;
import pelnotor.com.bcecap.bean.BrandlistBean;
import pelnotor.com.bcecap.bean.CarBrandData;
import pelnotor.com.bcecap.bean.CarTypeDataBean;
import pelnotor.com.bcecap.bean.ClassifyDataBean;
import pelnotor.com.bcecap.bean.GroupDataBean;
import pelnotor.com.bcecap.bean.NewCarBrandData;
import pelnotor.com.bcecap.bean.NewCarType;
import pelnotor.com.bcecap.bean.NewCarTypeDataBean;
import pelnotor.com.bcecap.global.GlobalContant;
import pelnotor.com.bcecap.sortlistview.CharacterParser;
import pelnotor.com.bcecap.sortlistview.ClearEditText;
import pelnotor.com.bcecap.sortlistview.PinyinComparator;
import pelnotor.com.bcecap.sortlistview.SideBar;
import pelnotor.com.bcecap.sortlistview.SortAdapter;
import pelnotor.com.bcecap.sortlistview.SortModel;
import pelnotor.com.bcecap.utils.AppUtils;
import pelnotor.com.bcecap.utils.DataBase;
import pelnotor.com.bcecap.utils.GsonUtil;
import pelnotor.com.bcecap.utils.LogUtil;
import pelnotor.com.bcecap.utils.ToastUtil;
import pelnotor.com.bcecap.view.ToMainPopWin;
import pelnotor.com.bcecap.widget.MyDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.netease.nim.uikit.common.util.string.StringUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 该Activity主要用于车系的选择（型号的选择第一步）
 * 需要先通过http请求获得所有的车型信息，然后通过字母来索引数据。
 */
public class SelectCarActivity extends BaseActivity {

    /**
     * Must stay 0: getDataFromNetwork posts its result with the literal what value 0, not with
     * this constant.
     */
    private static final int MSG_SUCCESS = 0;
    /**
     * Sent on a failed or unreadable request; the handler dismisses the loading dialog and shows a
     * toast.
     */
    public static final int MAG_FAILUE = 8;
    /**
     * Sent when the brand request returns a JSON object instead of the expected array; the handler
     * only shows a toast and does not touch the dialog.
     */
    public static final int MAG_ERROOR = 7;
    public static final int REQUEST_VIN_CODE = 0x000002;
    public static final int RESULTCODE_SELECT_CAR = 0x000001;
    /**
     * Message codes for the classify, group and car-type steps; each carries its parsed bean in
     * msg.obj.
     */
    public static final int MSG_CLASSIFY_SUCCESS = 3;
    public static final int MSG_GROUP_SUCCESS = 4;
    public static final int SHOW_NEW_POPUP = 5;
    public static final int MSG_CAR_TYPE_SUCCESS = 6;
    /**
     * Carries the raw response JSON in msg.obj, which the handler parses into BaseErrorBean to
     * show its errmsg.
     */
    private static final int ERROR = 9;
    private ClearEditText mClearEditText;
    private Button btnSelect;
    private Button btnNewSelect;
    private PopupWindow popupWindow;
    private PopupWindow newPopupWindow;
    private PopupWindow carTypePopupWindow;
    private TextView tvLeft;
    private TextView tvBrand;
    private TextView tvNewLeft;
    private TextView tvNewBrand;
    private TextView tvCarTypeLeft;
    private TextView tvCarTypeBrand;
    private ImageView btnCarTypeSelect;
    private ListView lvPopup;
    private ListView lvNewPopup;
    private ListView lvCarTypePopup;

    /**
     * Working state for changeData: the name list of the brand being built, the finished brand
     * entries and the entry being filled.
     */
    private ArrayList<String> strings;
    private ArrayList<BrandList> brandLists;
    private BrandList brandList;
    /**
     * Sub-brand names of the brand tapped in the main list; the first popup's item click indexes
     * it by position.
     */
    private ArrayList<String> popupData;
    /**
     * Copy of popupData that backs GroupAdapter; it is replaced on each showPopupWindow call.
     */
    private List<String> popList = new ArrayList<>();
    /**
     * Holds "chexing" when the caller wants a brand name returned through setResult(1002);
     * otherwise it is "" and the full popup chain runs.
     */
    private String flagchexing = "";
    private ListView sortListView;
    private SideBar sideBar;
    private TextView dialog;
    private SortAdapter adapter;
    private CharacterParser characterParser;
    /**
     * Sorted models backing sortListView; the item click indexes this same list by position, so it
     * must be the list handed to the adapter.
     */
    private List<SortModel> SourceDateList;
    /**
     * 根据拼音来排列ListView里面的数据类
     */
    private PinyinComparator pinyinComparator;
    /**
     * Selection state shared across steps: brand from the main list, group from the group popup,
     * classify and brandName from the sub-brand and classify steps.
     */
    private String brand;
    private String group;
    private String classify;
    private String brandName;
    /**
     * Built by changeData from brandLists and only logged here.
     */
    private NewCarBrandData newCarBrandData;
    private List<SortModel> mSortList;
    /**
     * Raw brand rows from the server, one per brand and sub-brand name pair, before changeData
     * merges them.
     */
    private ArrayList<BrandlistBean> brandlist;
    /**
     * Collects the groups of every classify response; it is reset in MSG_CLASSIFY_SUCCESS and
     * appended to in MSG_GROUP_SUCCESS.
     */
    private ArrayList<BrandNameAndGroup> newBrandNameAndGroupList;
    private newPopupAdapter newPopupAdapter;
    private GroupAdapter groupAdapter;
    /**
     * Car types from the last car-type response; the car-type popup's item click reads them by
     * position.
     */
    private ArrayList<NewCarType> newCarTypeList;
    private NewCarTypeDataBean newCarTypeDataBean;
    @BindView(R.id.show_layout)
    FrameLayout fl_bg;
    /**
     * Loading dialog shown by each classify, group and car-type request and dismissed by the
     * matching handler case.
     */
    MyDialog myDialog;

    /**
     * 消息处理者
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                //处理车系信息
                case MSG_SUCCESS:
                    // Brand step: merge the rows per brand, turn them into sort models, sort them
                    // by letter and attach a new adapter and click handler.
                    CarBrandData carBrandData = (CarBrandData) msg.obj;
                    brandlist = carBrandData.getBrandlist();
                    // Must run before filledData, because it rebuilds brandLists from the freshly
                    // set brandlist.
                    changeData();
                    SourceDateList = filledData(brandLists);
                    // Orders the models with PinyinComparator, so a list position here matches the
                    // adapter's position for the side-bar jump.
                    Collections.sort(SourceDateList, pinyinComparator);
                    adapter = new SortAdapter(SelectCarActivity.this, SourceDateList);
                    sortListView.setAdapter(adapter);
                    sortListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                            adapter.notifyDataSetChanged();
                            // Stored in the field so the first popup's select button can later
                            // pass it to NewSelectActivity.
                            brand = SourceDateList.get(position).getName();
                            LogUtil.e("brandbrandbrandbrandbrandbrandbrandbrandbrandbrandbrandbrandbrand", brand);
                            // Must be set before showPopupWindow, which copies it into popList for
                            // the adapter.
                            popupData = SourceDateList.get(position).getBrandnameList();
                            // In "chexing" mode only the brand 马自达 opens the sub-brand popup; any
                            // other brand is returned to the caller at once.
                            if (flagchexing.equals("chexing")) {
                                if (brand.equals("马自达")) {
                                    showPopupWindow(rlTitle, brand);
                                } else {
                                    Intent intent = new Intent();
                                    intent.putExtra("brand", brand);
                                    // Result code 1002 with extra "brand" is what the caller
                                    // receives in "chexing" mode.
                                    setResult(1002, intent);
                                    finish();
                                }
                            } else {
                                showPopupWindow(rlTitle, brand);
                            }

                        }
                    });

                    break;
                //处理类别
                case MSG_CLASSIFY_SUCCESS:
                    myDialog.dialogDismiss();
                    // Classify step: for each classify, one group request is issued with the same
                    // brand name.
                    BrandNameAndClassidyData brandNameAndClassidyData = (BrandNameAndClassidyData) msg.obj;
                    ArrayList<BrandNameAndClassidy> brandNameAndClassidyList = brandNameAndClassidyData.getBrandNameAndClassidies();

                    // Reset before the group requests go out, because each group response appends
                    // to this list.
                    newBrandNameAndGroupList = new ArrayList<>();
                    //在这里通过类别请求组
                    for (int i = 0; i < brandNameAndClassidyList.size(); i++) {
                        // The fields are overwritten on every pass, so after the loop they hold
                        // the last classify; each request gets its own classify through the final
                        // parameter of getGroupDataFromNetwork.
                        classify = brandNameAndClassidyList.get(i).getClassifity();
                        brandName = brandNameAndClassidyList.get(i).getBrandname();
                        LogUtil.e("classify", classify);
                        LogUtil.e("brandname", brandName);
                        // The query is a JSON object appended to the base URL, e.g. brandname A
                        // and classify B give GET_GROUP_DATA followed by
                        // {"brandname":"A","classify":"B"}.
                        String url = GlobalContant.GET_GROUP_DATA + "{\"brandname\":\"" + brandName + "\",\"classify\":\"" + classify + "\"}";
                        getGroupDataFromNetwork(url, classify);
                    }

                    break;
                //处理组
                case MSG_GROUP_SUCCESS:
                    // Group step: each response copies its entries into newBrandNameAndGroupList.
                    // With two classifies, two such messages arrive and each one asks for the
                    // popup to be shown with the list gathered so far.
                    myDialog.dialogDismiss();
                    BrandNameAndGroupData brandNameAndGroupData = (BrandNameAndGroupData) msg.obj;
                    ArrayList<BrandNameAndGroup> brandNameAndGroupList = brandNameAndGroupData.getBrandNameAndGroupList();

                    for (int j = 0; j < brandNameAndGroupList.size(); j++) {
                        BrandNameAndGroup brandNameAndGroup = new BrandNameAndGroup();
                        brandNameAndGroup.setBrandname(brandNameAndGroupList.get(j).getBrandname());
                        brandNameAndGroup.setClassifity(brandNameAndGroupList.get(j).getClassifity());
                        brandNameAndGroup.setGroup(brandNameAndGroupList.get(j).getGroup());
                        newBrandNameAndGroupList.add(brandNameAndGroup);
                    }
                    LogUtil.e("newBrandNameAndGroupList", newBrandNameAndGroupList.toString());

                    // Opening the popup goes through a separate message, so it runs after this
                    // case has finished adding entries.
                    handler.sendEmptyMessage(SHOW_NEW_POPUP);
                    break;
                case SHOW_NEW_POPUP:
                    showNewPopupWindow(rlTitle);
                    break;
                case MSG_CAR_TYPE_SUCCESS:
                    myDialog.dialogDismiss();
                    // Kept in fields so the car-type popup's item click can read the list by
                    // position.
                    newCarTypeDataBean = (NewCarTypeDataBean) msg.obj;
                    newCarTypeList = newCarTypeDataBean.getNewCarTypeList();
                    LogUtil.e("newCarTypeList", newCarTypeList.toString());
                    showCarTypePopupWindow(rlTitle);
                    break;
                case MAG_ERROOR:
                    ToastUtil.show("服务器出错了！");
                    break;

                case MAG_FAILUE:
                    myDialog.dialogDismiss();
                    ToastUtil.show("服务器出错了！");
                    break;
                case ERROR:
                    // Only the ERROR case expects msg.obj to be the raw JSON string posted by the
                    // classify, group or car-type callbacks.
                    BaseErrorBean baseErrorBean = GsonUtil.parseJson(msg.obj.toString(), BaseErrorBean.class);
                    AppUtils.showToast(baseErrorBean.getErrmsg());
                    break;
            }
        }
    };

    /**
     * Merges consecutive rows that share a brand into one BrandList with that brand's logo and all
     * its sub-brand names. Rows of the same brand must be adjacent, because a brand seen again
     * after another brand starts a second entry. Rows (A,a1),(A,a2),(A,a3),(B,b1) give A with
     * [a2,a3,a1] and B with [b1]: the first name goes in at index 0, and later names are inserted
     * at j, which starts again at 0.
     */
    private void changeData() {
        String preBrand = "";
        newCarBrandData = new NewCarBrandData();
        brandLists = new ArrayList<>();
        String brand, brandname;
        BrandlistBean brandlistBean = null;
        int m = 0;
        int j = 0;
        for (int i = 0; i < brandlist.size(); i++) {
            brandlistBean = brandlist.get(i);
            brand = brandlist.get(i).getBrand();
            brandname = brandlist.get(i).getBrandname();
            // A brand change starts a new entry: the logo is taken from the first row of that
            // brand, and j is reset to 0.
            if (!preBrand.equals(brand)) {
                preBrand = brand;
                brandList = new BrandList();
                strings = new ArrayList<>();
                j = 0;
                brandList.setBrand(brand);
                brandList.setLogpic(brandlistBean.getLogpic());
                strings.add(j, brandname);
                brandList.setBrandnameList(strings);
                // m counts the entries added so far, so add(m, ...) appends brands in the order
                // they first appear.
                brandLists.add(m, brandList);
                m++;
            } else {
                if (i != 0) {
                    // add(j++, ...) inserts at j and then advances it. The second name is
                    // therefore placed ahead of the first, and each later name just before that
                    // first name.
                    strings.add(j++, brandname);
                    brandList.setBrandnameList(strings);
                }

            }
        }
        newCarBrandData.setBrandList(brandLists);
        LogUtil.e("NewCarBrandData", newCarBrandData.toString());
    }

    /**
     * Handles the taps in the top-right menu popup: Home starts HomeActivity and finishes this
     * screen, while chat and feedback open their screens and only close the menu.
     */
    View.OnClickListener tomainclickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tomain_main_bg:
                    Intent mainIntent = new Intent(SelectCarActivity.this, HomeActivity.class);
                    startActivity(mainIntent);
                    finish();
                    break;
                case R.id.tomain_msg_bg:
                    Intent chatIntent = new Intent(SelectCarActivity.this, ChatActivity.class);
                    startActivity(chatIntent);
                    toMainPopWin.dismiss();
                    break;
                case R.id.tomain_error_bg:
                    Intent feedbackIntent = new Intent(SelectCarActivity.this, FankuiActivity.class);
                    startActivity(feedbackIntent);
                    toMainPopWin.dismiss();
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Assigned in initView; the right-button listener in onCreate reads it only when tapped, which
     * happens after initView has run.
     */
    ToMainPopWin toMainPopWin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_car);
        // ButterKnife binds fl_bg and needs the content view already set.
        ButterKnife.bind(this);
        setRightImage();
        setTopView(true, getString(R.string.all_car_model));
        // The top-right button toggles the menu popup, dropping it below the button or closing it
        // if it is open.
        iv_btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (toMainPopWin.isShowing()) {
                    toMainPopWin.dismiss();
                } else {
                    toMainPopWin.showAsDropDown(iv_btnRight);
                }
            }
        });

        // initView must come first: initData and the brand response use sideBar, sortListView,
        // characterParser and pinyinComparator, which initView creates.
        initView();
        initData();
    }

    /**
     * Creates the helpers and views the later steps use, plus the menu popup, and reads the mode
     * flag from the launching intent.
     */
    private void initView() {
        myDialog = new MyDialog(this);
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinComparator();
        sideBar = (SideBar) findViewById(R.id.sidrbar);
        dialog = (TextView) findViewById(R.id.dialog);
        sortListView = (ListView) findViewById(R.id.country_lvcountry);

        sideBar.setTextView(dialog);

        toMainPopWin = new ToMainPopWin(this, tomainclickListener);
        toMainPopWin.setFocusable(true);

        // A missing or empty extra becomes "", so the equals checks in the click handlers compare
        // against a non-null value.
        if (getIntent().getStringExtra("flagchexing") != null
                && !getIntent().getStringExtra("flagchexing").equals("")) {
            flagchexing = getIntent().getStringExtra("flagchexing");
        } else {
            flagchexing = "";
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Starts the brand request and wires the side letter bar, which scrolls the brand list to the
     * first brand under the touched letter.
     */
    private void initData() {
        // 获取网络数据
        getDataFromNetwork(GlobalContant.GET_BRAND_DATA);
        // 设置右边触摸监听
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // Touches before the brand response has arrived are ignored, because the adapter
                // is only created in MSG_SUCCESS.
                if (adapter == null) {
                    return;
                }
                // 该字母首次出现的位置
                int position = adapter.getPositionForSection(s.charAt(0));
                // -1 means no brand starts with that letter, so the list stays where it is.
                if (position != -1) {
                    sortListView.setSelection(position);
                }

            }
        });
    }


    /**
     * Turns each BrandList into a SortModel with name, logo, sub-brand names and a section letter.
     * The letter is the uppercased first character of the pinyin spelling of the brand, e.g. a
     * spelling starting with "b" gives "B". Any character other than A–Z files the brand under
     * "#".
     */
    private List<SortModel> filledData(ArrayList<BrandList> data) {
        mSortList = new ArrayList<>();
        String pingyin;
        for (int i = 0; i < data.size(); i++) {
            SortModel sortModel = new SortModel();

            sortModel.setName(data.get(i).getBrand());

            sortModel.setPicLog(data.get(i).getLogpic());
            sortModel.setBrandnameList(data.get(i).getBrandnameList());

            // 取汉字的第一个拼音
            pingyin = characterParser.getSelling(data.get(i).getBrand()).substring(0, 1).toUpperCase();

            if (pingyin.matches("[A-Z]")) {
                sortModel.setSortLetters(pingyin.toUpperCase());

            } else {
                sortModel.setSortLetters("#");
            }
            // mSortList is rebuilt on every call, so the returned list only holds the current
            // response's brands.
            mSortList.add(sortModel);
        }
        return mSortList;
    }




    /**
     * Shows the sub-brand popup for the tapped brand. The window and its adapter are inflated once
     * and reused; later calls only replace popList and rebind the listeners, which capture the
     * current brand argument. A tapped name either goes back to the caller or starts the classify
     * request.
     */
    private void showPopupWindow(View parent, String brand) {
        popList = new ArrayList<>(popupData);
        if (popupWindow == null) {
            View view = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popup_list, null);
            tvLeft = (TextView) view.findViewById(R.id.tv_left);
            tvBrand = (TextView) view.findViewById(R.id.tv_brand);
            btnSelect = (Button) view.findViewById(R.id.btn_select);
            lvPopup = (ListView) view.findViewById(R.id.lv_popup);

            groupAdapter = new GroupAdapter();
            lvPopup.setAdapter(groupAdapter);


            // The popup matches the brand list's size at the moment it is first created; by the
            // time a user taps an item, that list has been laid out.
            int height = sortListView.getHeight();
            int width = sortListView.getWidth();


            popupWindow = new PopupWindow(view, width, height);
        }
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // Focusable, outside-touchable and a background together let a tap outside the popup close
        // it; older Android versions need the background for this.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        WindowManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        // Shifts the popup left by half its width under the anchor, e.g. a width of 1080 px gives
        // an x offset of -540 and a y offset of 4 px.
        int xPos = -popupWindow.getWidth() / 2;
        popupWindow.showAsDropDown(parent, xPos, 4);

        tvBrand.setText(brand);

        // Skips the later steps: it closes this screen and opens NewSelectActivity with the brand
        // and the current group field, which is only set once a group has been tapped.
        btnSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                newBrandNameAndGroupList = null;
                finish();
                Intent intent = new Intent(SelectCarActivity.this, NewSelectActivity.class);
                intent.putExtra("carInfo", group);
                intent.putExtra("brand", brand);
                startActivity(intent);

            }
        });

        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }

            }
        });
        lvPopup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // popList is a copy of popupData, so the same position picks the same name shown
                // in the row.
                brandName = popupData.get(position);
                LogUtil.e("brandNamebrandNamebrandNamebrandName", brandName);
                // In "chexing" mode the chosen sub-brand name goes back to the caller under
                // "brand" with result 1002.
                if (flagchexing.equals("chexing")) {
                    Intent intent = new Intent();
                    intent.putExtra("brand", brandName);
                    setResult(1002, intent);
                    finish();
                } else {
                    //获取类别
                    String url = GlobalContant.GET_CLASSIFY_DATA + "{\"brandname\":\"" + brandName + "\"}";
                    // Requests the classify list for the chosen sub-brand; brandName stays in the
                    // field for the following group and car-type steps.
                    getClassifyDataFromNetwork(url);
                }
            }

        });
    }

    /**
     * Shows the group popup over the classify/group pairs gathered so far, with brandName as its
     * title. The window is inflated once; the adapter and listeners are created anew on each call.
     */
    private void showNewPopupWindow(View parent) {
        if (newPopupWindow == null) {
            View view = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.new_popup_list, null);
            tvNewLeft = (TextView) view.findViewById(R.id.tv_new_left);
            tvNewBrand = (TextView) view.findViewById(R.id.tv_new_brand);
            btnNewSelect = (Button) view.findViewById(R.id.btn_new_select);
            lvNewPopup = (ListView) view.findViewById(R.id.lv_new_popup);

            int height = sortListView.getHeight();
            int width = sortListView.getWidth();
            newPopupWindow = new PopupWindow(view, width, height);
        }
        // A new adapter on each call makes the popup show the current contents of
        // newBrandNameAndGroupList.
        newPopupAdapter = new newPopupAdapter(getApplicationContext(), newBrandNameAndGroupList);
        lvNewPopup.setAdapter(newPopupAdapter);

        tvNewBrand.setText(brandName);
        newPopupWindow.setFocusable(true);
        newPopupWindow.setOutsideTouchable(true);
        newPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        WindowManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        int xPos = -newPopupWindow.getWidth() / 2;
        newPopupWindow.showAsDropDown(parent, xPos, 4);

        // Finishes this screen and opens SecSelectCarActivity with the group chosen so far as
        // "carInfo".
        btnNewSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (newPopupWindow != null) {
                    newPopupWindow.dismiss();
                }
                finish();
                Intent intent = new Intent(SelectCarActivity.this, SecSelectCarActivity.class);
                intent.putExtra("carInfo", group);
                startActivity(intent);

            }
        });

        // Going back from the group popup closes both the group popup and the sub-brand popup
        // under it.
        tvNewLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (newPopupWindow != null) {
                    newPopupWindow.dismiss();
                    popupWindow.dismiss();
                }
            }
        });

        lvNewPopup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // Attaches a click handler to the classify icon inside the tapped row, so it only
                // answers icon taps after this row has been tapped once; that tap opens
                // SelectActivity with the group.
                ImageView ivClassidy = (ImageView) view.findViewById(R.id.iv_classidy);
                ivClassidy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                        Intent intent = new Intent(SelectCarActivity.this, SelectActivity.class);
                        intent.putExtra("carInfo", group);
                        startActivity(intent);
                    }
                });
                // The group field is read later for the car-type popup title and by the car-type
                // callback, which stamps it onto every car type.
                group = newBrandNameAndGroupList.get(i).getGroup();
                String classify = newBrandNameAndGroupList.get(i).getClassifity();
                // The car-type query carries all three keys, e.g.
                // {"brandname":"A","classify":"B","groupName":"C"} appended to GET_CAR_TYPE_DATA.
                String url = GlobalContant.GET_CAR_TYPE_DATA + "{\"brandname\":\"" + brandName + "\",\"classify\":\"" + classify + "\",\"groupName\":\"" + group + "\"}";
                LogUtil.e("url", url);
                getCarTypeDataFromNetwork(url);
            }
        });
    }

    /**
     * Shows the car-type popup for the chosen group, titled with that group, following the same
     * create-once and rebind-each-time pattern as the other popups.
     */
    private void showCarTypePopupWindow(View parent) {
        if (carTypePopupWindow == null) {
            View view = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.car_type_popup_list, null);
            tvCarTypeLeft = (TextView) view.findViewById(R.id.tv_car_type_left);
            tvCarTypeBrand = (TextView) view.findViewById(R.id.tv_car_type_brand);
            btnCarTypeSelect = (ImageView) view.findViewById(R.id.btn_car_type_select);
            lvCarTypePopup = (ListView) view.findViewById(R.id.lv_car_type_popup);

            int height = sortListView.getHeight();
            int width = sortListView.getWidth();
            carTypePopupWindow = new PopupWindow(view, width, height);
        }

        carTypePopupAdapter carTypePopupAdapter = new carTypePopupAdapter(getApplicationContext(), newCarTypeList);
        lvCarTypePopup.setAdapter(carTypePopupAdapter);

        tvCarTypeBrand.setText(group);
        carTypePopupWindow.setFocusable(true);
        carTypePopupWindow.setOutsideTouchable(true);
        carTypePopupWindow.setBackgroundDrawable(new BitmapDrawable());
        WindowManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        int xPos = -carTypePopupWindow.getWidth() / 2;
        carTypePopupWindow.showAsDropDown(parent, xPos, 4);

        // The icon skips picking a car type and opens SelectActivity with the group.
        btnCarTypeSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (carTypePopupWindow != null) {
                    carTypePopupWindow.dismiss();
                }
                finish();
                Intent intent = new Intent(SelectCarActivity.this, SelectActivity.class);
                intent.putExtra("carInfo", group);
                startActivity(intent);

            }
        });

        // Going back here closes all three stacked popups at once.
        tvCarTypeLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (carTypePopupWindow != null) {
                    carTypePopupWindow.dismiss();
                    newPopupWindow.dismiss();
                    popupWindow.dismiss();
                }
            }
        });

        lvCarTypePopup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Picking a car type ends the flow: this screen is finished and
                // SecSelectCarActivity gets brand, car type and family name, with empty tid and
                // carNumber.
                String cartype = newCarTypeList.get(i).getCartype();
                String engineDesc = newCarTypeList.get(i).getEngineDesc().trim();
                String tempg = newCarTypeList.get(i).getGroup();
                // A local variable hides the group field here, so the field keeps its value.
                String group;
                // Cuts the group at its first "(", e.g. "Foo(bar)" becomes "Foo"; without a "("
                // the group is kept whole.
                if (tempg.indexOf("(") != -1) {
                    group = tempg.substring(0, tempg.indexOf("("));
                } else {
                    group = tempg;
                }
                if (carTypePopupWindow != null) {
                    carTypePopupWindow.dismiss();
                }
                finish();
                Intent intent = new Intent(SelectCarActivity.this, SecSelectCarActivity.class);
                intent.putExtra("brand", brandName);
                intent.putExtra("carInfo", cartype);
                intent.putExtra("familyName", group);
                intent.putExtra("tid", "");
                intent.putExtra("carNumber", "");
                startActivity(intent);
            }

        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    /**
     * 请求第一个界面的车品牌信息
     */
    private void getDataFromNetwork(String url) {
        //通过http请求得到车品牌信息
        String time = AppUtils.getTime();
        // The Key header is the MD5 of tid + time + the app string, followed by the same tid and
        // time in plain text; each request method builds it the same way.
        String cs = DataBase.getInt(GlobalContant.USER_TID) + time + "YOUR_API_SECRET";
        String keystr = StringUtil.makeMd5(cs) + DataBase.getInt(GlobalContant.USER_TID) + time;

        // A new client is built per request, with a 10 s connect timeout and a 20 s read timeout.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
        Request request = new Request.Builder()
                .addHeader("Key", keystr)
                .url(url)
                .build();
        Call call = okHttpClient.newCall(request);
        // enqueue runs the callback on an OkHttp thread, so results only reach the views through
        // handler messages.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(MAG_FAILUE);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // A failed body read leaves the result null, which is reported as MAG_FAILUE.
                String resultBackJson = null;
                try {
                    resultBackJson = response.body().string();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (resultBackJson == null) {
                    handler.sendEmptyMessage(MAG_FAILUE);
                    return;
                }
                // A successful brand reply is a bare JSON array. An object reply is treated as a
                // server error.
                if (resultBackJson.startsWith("{")) {
                    handler.sendEmptyMessage(MAG_ERROOR);
                } else {


                    // Wraps the array as {list:[...]} so Gson can map it into CarBrandData; the
                    // unquoted key is accepted because Gson.fromJson reads leniently.
                    String json = "{list:" + resultBackJson + "}";
                    LogUtil.e("SelectCarActivity", json);
                    Gson gson = new Gson();
                    CarBrandData carBrandData = gson.fromJson(json, CarBrandData.class);
                    // The what value 0 is MSG_SUCCESS.
                    handler.obtainMessage(0, carBrandData).sendToTarget();
                }

            }
        });

    }

    /**
     * Fetches the classify names for brandName and posts them as brand/classify pairs. A non-zero
     * errcode in the reply is passed to the handler as ERROR with the raw JSON.
     */
    private void getClassifyDataFromNetwork(String url) {
        // The dialog is shown here and dismissed by the MSG_CLASSIFY_SUCCESS or MAG_FAILUE case.
        myDialog.dialogShow();
        String time = AppUtils.getTime();
        String cs = DataBase.getInt(GlobalContant.USER_TID) + time + "YOUR_API_SECRET";
        String keystr = StringUtil.makeMd5(cs) + DataBase.getInt(GlobalContant.USER_TID) + time;

        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
        Request request = new Request.Builder()
                .addHeader("Key", keystr)
                .url(url)
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(MAG_FAILUE);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String resultBackJson = response.body().string();
                BaseErrorBean baseErrorBean = GsonUtil.parseJson(resultBackJson, BaseErrorBean.class);
                if (baseErrorBean.getErrcode() != 0) {
                    handler.obtainMessage(ERROR, resultBackJson).sendToTarget();
                } else {
                    // Wraps the reply array under "classifyList" to match ClassifyDataBean.
                    String json = "{\"classifyList\":" + resultBackJson + "}";
                    LogUtil.e("SelectCarActivity", json);
                    Gson gson = new Gson();
                    ClassifyDataBean classifyDataBean = gson.fromJson(json, ClassifyDataBean.class);
                    List<ClassifyDataBean.ClassifyListBean> classifyList = classifyDataBean.getClassifyList();

                    BrandNameAndClassidyData brandNameAndClassidyData = new BrandNameAndClassidyData();
                    ArrayList<BrandNameAndClassidy> nameAndClassidyArrayList = new ArrayList<>();
                    for (int i = 0; i < classifyList.size(); i++) {
                        BrandNameAndClassidy brandNameAndClassidy = new BrandNameAndClassidy();
                        // brandName is the field value at the time the response is processed, read
                        // on the OkHttp thread.
                        brandNameAndClassidy.setBrandname(brandName);
                        brandNameAndClassidy.setClassifity(classifyList.get(i).getClassify());
                        nameAndClassidyArrayList.add(i, brandNameAndClassidy);
                    }
                    brandNameAndClassidyData.setBrandNameAndClassidies(nameAndClassidyArrayList);

                    handler.obtainMessage(MSG_CLASSIFY_SUCCESS, brandNameAndClassidyData).sendToTarget();
                }
            }
        });
    }

    /**
     * Fetches the groups of one classify and posts them as brand/classify/group triples. The
     * classify argument is final, so each response keeps its own value while the caller's loop
     * moves on.
     */
    private void getGroupDataFromNetwork(String url, final String classify) {
        myDialog.dialogShow();
        String time = AppUtils.getTime();
        String cs = DataBase.getInt(GlobalContant.USER_TID) + time + "YOUR_API_SECRET";
        String keystr = StringUtil.makeMd5(cs) + DataBase.getInt(GlobalContant.USER_TID) + time;

        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
        Request request = new Request.Builder()
                .addHeader("Key", keystr)
                .url(url)
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(MAG_FAILUE);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String resultBackJson = response.body().string();
                BaseErrorBean baseErrorBean = GsonUtil.parseJson(resultBackJson, BaseErrorBean.class);
                if (baseErrorBean.getErrcode() != 0) {
                    handler.obtainMessage(ERROR, resultBackJson).sendToTarget();
                } else {
                    // Wraps the reply array under "groupList" to match GroupDataBean.
                    String json = "{\"groupList\":" + resultBackJson + "}";
                    LogUtil.e("groupList", json);
                    Gson gson = new Gson();
                    GroupDataBean groupDataBean = gson.fromJson(json, GroupDataBean.class);
                    List<GroupDataBean.GroupListBean> groupList = groupDataBean.getGroupList();

                    BrandNameAndGroupData brandNameAndGroupData = new BrandNameAndGroupData();
                    ArrayList<BrandNameAndGroup> brandNameAndGroupList = new ArrayList<>();
                    for (int i = 0; i < groupList.size(); i++) {
                        BrandNameAndGroup brandNameAndGroup = new BrandNameAndGroup();
                        brandNameAndGroup.setClassifity(classify);
                        brandNameAndGroup.setBrandname(brandName);
                        brandNameAndGroup.setGroup(groupList.get(i).getGroupName());
                        brandNameAndGroupList.add(i, brandNameAndGroup);
                    }
                    brandNameAndGroupData.setBrandNameAndGroupList(brandNameAndGroupList);

                    handler.obtainMessage(MSG_GROUP_SUCCESS, brandNameAndGroupData).sendToTarget();
                }
            }
        });
    }

    /**
     * Fetches the car types of the chosen group. Each one gets the group field as it stands when
     * the response is processed.
     */
    private void getCarTypeDataFromNetwork(String url) {
        myDialog.dialogShow();
        String time = AppUtils.getTime();
        String cs = DataBase.getInt(GlobalContant.USER_TID) + time + "YOUR_API_SECRET";
        String keystr = StringUtil.makeMd5(cs) + DataBase.getInt(GlobalContant.USER_TID) + time;

        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
        Request request = new Request.Builder()
                .addHeader("Key", keystr)
                .url(url)
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(MAG_FAILUE);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String resultBackJson = response.body().string();
                BaseErrorBean baseErrorBean = GsonUtil.parseJson(resultBackJson, BaseErrorBean.class);
                if (baseErrorBean.getErrcode() != 0) {
                    handler.obtainMessage(ERROR, resultBackJson).sendToTarget();
                } else {
                    LogUtil.e("groupList", resultBackJson);
                    // Wraps the reply array under "carTypeList" to match CarTypeDataBean.
                    String json = "{\"carTypeList\":" + resultBackJson + "}";
                    LogUtil.e("groupList", json);
                    Gson gson = new Gson();
                    CarTypeDataBean carTypeDataBean = gson.fromJson(json, CarTypeDataBean.class);
                    List<CarTypeDataBean.CarTypeListBean> carTypeList = carTypeDataBean.getCarTypeList();

                    NewCarTypeDataBean newCarTypeDataBean = new NewCarTypeDataBean();
                    ArrayList<NewCarType> newCarTypeList = new ArrayList<>();
                    for (int i = 0; i < carTypeList.size(); i++) {
                        NewCarType newCarType = new NewCarType();
                        newCarType.setCartype(carTypeList.get(i).getCartype());
                        newCarType.setEngineDesc(carTypeList.get(i).getEngineDesc());
                        // The group field is the value set by the group tap that started this
                        // request.
                        newCarType.setGroup(group);
                        newCarTypeList.add(newCarType);
                    }
                    newCarTypeDataBean.setNewCarTypeList(newCarTypeList);
                    handler.obtainMessage(MSG_CAR_TYPE_SUCCESS, newCarTypeDataBean).sendToTarget();
                }
            }
        });
    }

    /**
     * Dismisses each popup that was created, so none stays attached once the activity window goes
     * away.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        if (newPopupWindow != null) {
            newPopupWindow.dismiss();
        }
        if (carTypePopupWindow != null) {
            carTypePopupWindow.dismiss();
        }
    }

    /**
     * Backs the sub-brand popup with popList, showing one name per row from popup_list_items.
     */
    private class GroupAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return popList.size();
        }

        @Override
        public String getItem(int i) {
            return popList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder viewHolder;
            // Rows are inflated only when no view is recycled; recycled rows reuse the TextView
            // stored in their tag.
            if (view == null) {
                viewHolder = new ViewHolder();
                view = LayoutInflater.from(MyApplication.mContext).inflate(R.layout.popup_list_items, null);
                viewHolder.tv_popup = (TextView) view.findViewById(R.id.tv_popup);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            viewHolder.tv_popup.setText(getItem(i));
            return view;
        }

    }

    /**
     * Holds the row's TextView so getView skips findViewById when it reuses a row.
     */
    static final class ViewHolder {
        TextView tv_popup;
    }
}
