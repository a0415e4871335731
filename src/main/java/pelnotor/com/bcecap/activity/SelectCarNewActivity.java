/*
 * Shows a car picker in three levels. On the left is a pinyin-sorted brand list with a letter side
 * bar. On the right are the brand names of the chosen brand, then the series for one name, then
 * the car types for one series. Each level is loaded by an OkHttp GET whose Key header is an MD5
 * of the stored user id, a timestamp and a fixed string, followed by the id and the timestamp.
 * Network callbacks run off the main thread, so results reach the views through the shared Handler
 * or runOnUiThread, while the list fields are cleared and refilled before their adapter is
 * notified. Series and card picks arrive as sticky EventBus events. A final pick opens
 * SecSelectCarActivity when the launch extra type is "epc" and FindHelpActivity otherwise, while
 * the flagchexing mode instead returns the tapped brand name as a result.
 */
package pelnotor.com.bcecap.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.adapter.SelectCarAdapter;
import pelnotor.com.bcecap.adapter.SelectCarClassAdapter;
import pelnotor.com.bcecap.adapter.SelectCarNewBrandAdapter;
import pelnotor.com.bcecap.adapter.SelectCarThirdItemAdapter;
import pelnotor.com.bcecap.application.MyApplication;
import pelnotor.com.bcecap.bean.BaseErrorBean;
import pelnotor.com.bcecap.bean.BrandList;
import pelnotor.com.bcecap.bean.BrandNameAndGroup;
import pelnotor.com.bcecap.bean.BrandNameAndGroupData;
import pelnotor.com.bcecap.bean.BrandlistBean;
import pelnotor.com.bcecap.bean.CarBrandData;
import pelnotor.com.bcecap.bean.CarTypeDataBean;
import pelnotor.com.bcecap.bean.ClassifyDataBean;
import pelnotor.com.bcecap.bean.GroupDataBean;
import pelnotor.com.bcecap.bean.NewCarBrandData;
import pelnotor.com.bcecap.bean.SelectCarItemEventBean;
import pelnotor.com.bcecap.bean.SelectCarNewBrandBean;
import pelnotor.com.bcecap.bean.SelectCarSecClickEventBean;
import pelnotor.com.bcecap.bean.XunjiaFinishEventBean;
import pelnotor.com.bcecap.global.GlobalContant;
import pelnotor.com.bcecap.listener.OnListItemClickListener;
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
import pelnotor.com.bcecap.utils.UiUtil;
import pelnotor.com.bcecap.widget.MyDialog;
import pelnotor.com.bcecap.widget.VinSearchPopWin;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.umeng.analytics.MobclickAgent;
import com.wangjie.shadowviewhelper.ShadowProperty;
import com.wangjie.shadowviewhelper.ShadowViewDrawable;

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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen for choosing brand, series and car type; the right panel swaps between the brand-name
 * list, the series list and the car-type panel by toggling visibility.
 */
public class SelectCarNewActivity extends BaseActivity {
    @BindView(R.id.selectcar_rv_2)
    RecyclerView carBrandRv;
    @BindView(R.id.right_item_bg)
    LinearLayout right_item_bg;  //右侧 车型列表
    @BindView(R.id.item_rv)
    RecyclerView item_rv;        //右侧 车型列表
    @BindView(R.id.selectcar_item_brand)
    TextView item_brand;         //右侧 车型列表
    @BindView(R.id.selectcar_rv)
    RecyclerView carRv;                          //右侧父类 所有分类
    @BindView(R.id.selectcar_listview)
    ListView sortListView;                     //左侧 字母
    @BindView(R.id.selectcar_sidebar)
    SideBar sideBar;
    @BindView(R.id.right_bg)
    LinearLayout right_bg;
    @BindView(R.id.title_back)
    LinearLayout title_back;               //返回键
    @BindView(R.id.selectcar_rightname)
    TextView rightName;
    @BindView(R.id.dialog)
    TextView dialog;

    public static final int RESULTCODE_SELECT_CAR = 1;
    public static final int REQUEST_VIN_CODE = 2;
    public static final int SHOW_NEW_POPUP = 5;
    public static final int MSG_CLASSIFY_SUCCESS = 3;
    public static final int MSG_GROUP_SUCCESS = 4;
    public static final int MSG_CAR_TYPE_SUCCESS = 6;
    /**
     * MAG_ERROOR is sent when a reply body is missing or starts with "{" where an array is
     * expected, or when the series reply is not successful. MAG_FAILUE is sent when the request
     * itself fails. The handler treats both alike: a toast and closing the loading dialog.
     */
    public static final int MAG_ERROOR = 7;
    public static final int MAG_FAILUE = 8;
    /**
     * MSG_SUCCESS carries the parsed CarBrandData in msg.obj. ERROR carries the raw reply text,
     * which the handler parses again as BaseErrorBean for its errmsg.
     */
    private static final int MSG_SUCCESS = 0;
    private static final int ERROR = 9;
    private SortAdapter adapter;
    private CharacterParser characterParser;
    private PinyinComparator pinyinComparator;
    private ClearEditText mClearEditText;
    /**
     * Brands grouped by changeData, one entry per run of equal brand values, each holding its list
     * of brand names.
     */
    private ArrayList<BrandList> brandLists;
    /**
     * Sorted models behind the left list; a tapped position is looked up here, so it must stay in
     * the same order as the adapter built from it.
     */
    private List<SortModel> SourceDateList;
    private List<SortModel> mSortList;
    /**
     * Brand names of the brand tapped on the left; cleared and refilled on each tap before
     * rigthAdapter is notified.
     */
    private List<String> popupData;
    List<ClassifyDataBean.ClassifyListBean> classData;
    List<SelectCarNewBrandBean.DataBean> secondData;
    /**
     * Car types for the chosen series, replaced on each car-type reply; itemAdapterPos indexes
     * into it.
     */
    List<CarTypeDataBean.CarTypeListBean> itemData;
    private ArrayList<BrandlistBean> brandlist;
    private NewCarBrandData newCarBrandData;
    /**
     * Launch extra that picks the destination: "epc" opens SecSelectCarActivity, any other value
     * opens FindHelpActivity.
     */
    String type;
    int ifVoice;

    SelectCarAdapter rigthAdapter;   //父列表的 品牌适配器
    SelectCarNewBrandAdapter secondAdapter;  //车系的适配器
    SelectCarThirdItemAdapter itemAdapter;
    SelectCarClassAdapter rightclassadapter;


    /**
     * Last tapped row in the car-type list; VinSearchClickListener reads the same position to
     * build its extras.
     */
    int itemAdapterPos = 0;//用来记录item子条目

    int usertype;
    VinSearchPopWin vinSearchPopWin;
    VinSearchPopWin vinSearchPopWin2;   //Vin码弹窗
    MyDialog myDialog;

    private BrandList brandList;
    private ArrayList<String> strings;

    /**
     * carInfo and catalog are set by the card-click event and reused by VinSearchClickListener2.
     */
    String carInfo;
    String catalog;
    /**
     * groupName and brandname come from the EventBus events and are forwarded as the "groupName"
     * and "brand" extras.
     */
    String groupName;
    String brandname;
    private String brand;
    /**
     * Stays "" unless the launch intent carries a non-empty flagchexing extra; the value "chexing"
     * makes a brand-name tap return a result instead of loading series.
     */
    private String flagchexing = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initData runs before initView because the adapters are built with the lists it creates.
        // The brand request it starts is answered through the main-thread Handler, which runs only
        // after onCreate returns, so characterParser and pinyinComparator from initView are ready
        // by then.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_car_new);
        ButterKnife.bind(this);
        // Registering delivers the latest sticky event of each subscribed type right away, so
        // picks and finish events posted before this screen existed are handled at once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setTtileHide();
        ((MyApplication) getApplication()).addList(this);
        myDialog = new MyDialog(this);
        usertype = DataBase.getInt(GlobalContant.USER_TYPE);
        initData();
        initView();
    }

    private void initView() {

        // Semi-transparent black shadow shifted 1dp down with a 3dp blur, drawn behind a white
        // fill for the right panel.
        ShadowProperty sp = new ShadowProperty()
                .setShadowColor(0x77000000).setShadowDy(UiUtil.dip2px(1))
                .setShadowRadius(UiUtil.dip2px(3));
        ShadowViewDrawable sd = new ShadowViewDrawable(sp, 0xffffffff, 0, 0);
        ViewCompat.setBackground(right_bg, sd);
        // A software layer makes the panel render its drawable's shadow without hardware
        // acceleration.
        ViewCompat.setLayerType(right_bg, ViewCompat.LAYER_TYPE_SOFTWARE, null);

        title_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinComparator();
        sideBar.setTextView(dialog);
        //适配父列表
        carRv.setLayoutManager(new LinearLayoutManager(this));
        rigthAdapter = new SelectCarAdapter(this, popupData);
        // A tap on a brand name first empties classData, which setPopRv only appends to. In
        // "chexing" mode the name goes back as extra "brand" with result code 1002 and the screen
        // closes; otherwise its series are requested.
        rigthAdapter.setOnListItemClickListener(new OnListItemClickListener() {
            @Override
            public void onItemClickListener(int position, View v) {
                if (classData.size() != 0) {
                    classData.clear();
                }
                String brandName = popupData.get(position);
                if (flagchexing.equals("chexing")){
                    Intent intent = new Intent();
                    intent.putExtra("brand",brandName);
                    setResult(1002,intent);
                    finish();
                }else{
                    setBrandContent(brandName);  //品牌设置
                }

            }
        });
        //适配右侧子分类
        rightclassadapter = new SelectCarClassAdapter(this, classData);

        //适配车系
        secondAdapter = new SelectCarNewBrandAdapter(this, secondData);
        // The series adapter is attached now, but carBrandRv is only made visible when a
        // successful series reply has data.
        carBrandRv.setLayoutManager(new LinearLayoutManager(SelectCarNewActivity.this));
        carBrandRv.setAdapter(secondAdapter);

        //适配车型列表
        itemAdapter = new SelectCarThirdItemAdapter(this, itemData);
        item_rv.setLayoutManager(new LinearLayoutManager(SelectCarNewActivity.this));
        item_rv.setAdapter(itemAdapter);
        // A car-type tap forwards the car type, engine description, brandname and groupName of
        // that row to the screen chosen by type.
        itemAdapter.setOnListItemClickListener(new OnListItemClickListener() {
            @Override
            public void onItemClickListener(int position, View v) {
                itemAdapterPos = position;
                if (type.equals("epc")) {
                    Intent intent = new Intent(SelectCarNewActivity.this, SecSelectCarActivity.class);
                    intent.putExtra("carInfo", itemData.get(itemAdapterPos).getCartype());
                    intent.putExtra("engineDesc", itemData.get(itemAdapterPos).getEngineDesc());
                    intent.putExtra("brand", brandname);
                    intent.putExtra("groupName", groupName);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(SelectCarNewActivity.this, FindHelpActivity.class);
                    intent.putExtra("carInfo", itemData.get(itemAdapterPos).getCartype());
                    intent.putExtra("brand", brandname);
                    intent.putExtra("engineDesc", itemData.get(itemAdapterPos).getEngineDesc());
                    intent.putExtra("groupName", groupName);
                    startActivity(intent);
                }

            }
        });
    }

    private void initData() {
        brandlist = new ArrayList<>();
        brandLists = new ArrayList<>();
        strings = new ArrayList<>();
        mSortList = new ArrayList<>();
        popupData = new ArrayList<>();
        classData = new ArrayList<>();
        secondData = new ArrayList<>();
        itemData = new ArrayList<>();

        // A null or empty extra both leave flagchexing as "", so the later equals check never
        // meets a null.
        if (getIntent().getStringExtra("flagchexing") == null || getIntent().getStringExtra("flagchexing").equals("")){
            flagchexing = "";
        }else{
            flagchexing = getIntent().getStringExtra("flagchexing");
        }

        type = getIntent().getStringExtra("type");
        // Starts the brand request; its result builds the left list in the Handler's MSG_SUCCESS
        // branch.
        getDataFromNetwork(GlobalContant.GET_BRAND_DATA);
        // Touches before the brand list arrives are ignored because adapter is still null.
        // Touching a letter that no brand starts with returns -1, which leaves the list where it
        // is.
        sideBar.setOnTouchingLetterChangedListener((new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                if (adapter == null) {
                    return;
                }
                //该字母首次出现的位置
                int position = adapter.getPositionForSection((s.charAt(0)));
                if (position != -1) {
                    sortListView.setSelection(position);
                }
            }
        }));

        // Two search popups share one layout, and each has its own click listener; on dismiss each
        // one puts the window alpha back to 1f, undoing any darkening.
        vinSearchPopWin = new VinSearchPopWin(SelectCarNewActivity.this, VinSearchClickListener);
        vinSearchPopWin2 = new VinSearchPopWin(SelectCarNewActivity.this, VinSearchClickListener2);
        vinSearchPopWin.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                darkenBackground(1f);
            }
        });
        vinSearchPopWin2.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                darkenBackground(1f);
            }
        });
    }

    /**
     * Sticky, so a finish event posted before registration still closes this screen when it
     * registers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void isXunjiaFinsh(XunjiaFinishEventBean bean) {
        if (bean.isFinish()) {
            finish();
        }
    }

    /**
     * Stores brandname and groupName for the later extras, then loads the car types of that
     * series.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getMsgFromAdapterItem(SelectCarItemEventBean bean) {      //Item卡片的事件
        brandname = bean.getBrandname();
        String classify = bean.getClassify();
        groupName = bean.getGroupName();
        getAdapterItem(brandname, classify, groupName);
    }

    /**
     * Stores the four values that VinSearchClickListener2 also reads, then opens the detail screen
     * chosen by type.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getMsgFromAdapterItemClicck(SelectCarSecClickEventBean bean) {   //右边卡片点击的事件
        brandname = bean.getBrandname();
        groupName = bean.getGroupName();
        carInfo = bean.getCarInfo();
        catalog = bean.getCatalog();
        if (type.equals("epc")) {
            Intent intent = new Intent(SelectCarNewActivity.this, SecSelectCarActivity.class);
            intent.putExtra("catalog", catalog);
            intent.putExtra("carInfo", carInfo);
            intent.putExtra("groupName", groupName);
            intent.putExtra("brand", brandname);
            startActivity(intent);
        } else {
            Intent intent = new Intent(SelectCarNewActivity.this, FindHelpActivity.class);
            intent.putExtra("catalog", catalog);
            intent.putExtra("carInfo", carInfo);
            intent.putExtra("groupName", groupName);
            intent.putExtra("brand", brandname);
            startActivity(intent);
        }
    }

    //获取车型列表
    private void getAdapterItem(String brandname, String classify, final String groupName) {
        myDialog.dialogShow();
        String time = AppUtils.getTime();
        // Example: with user id 42 and time T, the key is MD5 of "42" + T + the fixed string,
        // followed by "42" and T.
        String md5Org = DataBase.getInt(GlobalContant.USER_TID) + time + "YOUR_API_SALT";
        String key = StringUtil.makeMd5(md5Org) + DataBase.getInt(GlobalContant.USER_TID) + time;
        String url = GlobalContant.GET_CAR_TYPE_DATA + "{\"brandname\":\"" + brandname + "\",\"classify\":\"" + classify + "\",\"groupName\":\"" + groupName + "\"}";
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
        final Request request = new Request.Builder()
                .addHeader("Key", key)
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
                String data = response.body().string();
                LogUtil.e("groupList", data);
                // A successful reply is a bare JSON array, so a reply starting with "{" is taken
                // as an error object.
                if (data.startsWith("{")) {
                    handler.sendEmptyMessage(MAG_ERROOR);
                    return;
                }
                // Wrapping maps the array onto CarTypeDataBean; for example "[{...}]" becomes
                // {"carTypeList":[{...}]}.
                data = "{\"carTypeList\":" + data + "}";
                LogUtil.e("groupList", data);
                Gson gson = new Gson();
                final CarTypeDataBean carTypeDataBean = gson.fromJson(data, CarTypeDataBean.class);
                // The views and itemData are changed on the main thread; the old types are
                // cleared, and the car-type panel replaces right_bg.
                SelectCarNewActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        List<CarTypeDataBean.CarTypeListBean> carTypeList = carTypeDataBean.getCarTypeList();
                        if (itemData.size() != 0) {
                            itemData.clear();
                        }
                        if (carTypeList != null) {
                            itemData.addAll(carTypeList);
                        }
                        item_brand.setText(groupName);
                        itemAdapter.notifyDataSetChanged();
                        right_item_bg.setVisibility(View.VISIBLE);
                        right_bg.setVisibility(View.GONE);
                        myDialog.dialogDismiss();
                    }
                });

            }
        });
    }

    //获取品牌数据
    private void getDataFromNetwork(final String url) {
        myDialog.dialogShow();
        String time = AppUtils.getTime();
        String md5Org = DataBase.getInt(GlobalContant.USER_TID) + time + "YOUR_API_SALT";
        String key = StringUtil.makeMd5(md5Org) + DataBase.getInt(GlobalContant.USER_TID) + time;
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
        final Request request = new Request.Builder()
                .addHeader("Key", key)
                .url(url)
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(MAG_FAILUE);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // data stays null when reading the body fails, and that case takes the same error
                // path as an object reply.
                String data = null;
                try {
                    data = response.body().string();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (data == null || data.startsWith("{")) {
                    handler.sendEmptyMessage(MAG_ERROOR);
                } else {
                    // Gson parses leniently, so the unquoted key "list" is accepted when mapping
                    // the array onto CarBrandData.
                    data = "{list:" + data + "}";
                    LogUtil.e("SelectCarActivity", data);
                    Gson gson = new Gson();
                    CarBrandData carBrandData = gson.fromJson(data, CarBrandData.class);
                    handler.obtainMessage(MSG_SUCCESS, carBrandData).sendToTarget();
                }
            }
        });
    }

    /**
     * Created while the activity is being constructed on the main thread, so handleMessage runs
     * there and may touch views.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case MSG_SUCCESS:
                    // Order matters: changeData groups brandlist into brandLists, filledData turns
                    // the groups into sort models, the sort orders them by first letter, and only
                    // then is the adapter built on that sorted list.
                    CarBrandData carBrandData = (CarBrandData) msg.obj;
                    brandlist = carBrandData.getBrandlist();
                    changeData();
                    SourceDateList = filledData(brandLists);

                    // 根据a-z进行排序源数据
                    Collections.sort(SourceDateList, pinyinComparator);
                    adapter = new SortAdapter(SelectCarNewActivity.this, SourceDateList);
                    sortListView.setAdapter(adapter);
                    // A left tap shows the brand in the header, fills popupData with its names,
                    // and resets the right side to the name list, hiding the series list and the
                    // car-type panel.
                    sortListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            adapter.notifyDataSetChanged();
                            if (popupData.size() != 0) {
                                popupData.clear();
                            }
                            brand = ((SortModel) SourceDateList.get(position)).getName();
                            rightName.setText(brand);
                            ArrayList<String> brandnameList = ((SortModel) SourceDateList.get(position)).getBrandnameList();
                            popupData.addAll(brandnameList);
                            carRv.setAdapter(rigthAdapter);
                            rigthAdapter.notifyDataSetChanged();
                            carRv.setVisibility(View.VISIBLE);
                            carBrandRv.setVisibility(View.GONE);
                            right_item_bg.setVisibility(View.GONE);
                            right_bg.setVisibility(View.VISIBLE);
                        }
                    });
                    myDialog.dialogDismiss();
                    break;
                case MAG_ERROOR:
                    ToastUtil.show("服务器出错了！");
                    myDialog.dialogDismiss();
                    break;
                case MAG_FAILUE:
                    ToastUtil.show("服务器出错了！");
                    myDialog.dialogDismiss();
                    break;
                case ERROR:
                    BaseErrorBean baseErrorBean = GsonUtil.parseJson(msg.obj.toString(), BaseErrorBean.class);
                    AppUtils.showToast(baseErrorBean.getErrmsg());
                    break;

            }
        }
    };


    //按品牌分组，将同一品牌的车型名称合并到一个列表
    private void changeData() {
        newCarBrandData = new NewCarBrandData();
        String brandLectone = "";
        brandLists = new ArrayList<>();

        int temp = 0;  //品牌 计数器
        int tempCount = 0;   //车型

        for (int i = 0; i < brandlist.size(); i++) {
            BrandlistBean brandlistBean = brandlist.get(i);
            String tempBrands;
            String brand = brandlistBean.getBrand();
            String brandname = brandlistBean.getBrandname();
            tempBrands = brand;
            if (!brandLectone.equals(tempBrands)) {    //新品牌
                brandLectone = brand;
                brandList = new BrandList();
                strings = new ArrayList<>();
                // Names are inserted at tempCount, which is reset to 0 here. Example: names A, B,
                // C, D of one brand give [A], then [B,A] with tempCount 1, then [B,C,A], then
                // [B,C,D,A].
                tempCount = 0;
                brandList.setBrand(brand);
                brandList.setLogpic(brandlistBean.getLogpic());
                strings.add(tempCount, brandname);
                brandList.setBrandnameList(strings);
                brandLists.add(temp, brandList);
                temp++;
            } else {   //车型
                // At i == 0 no group exists yet; this guard skips a first record whose brand
                // equals the initial "".
                if (i != 0) {
                    strings.add(tempCount, brandname);
                    brandList.setBrandnameList(strings);
                    tempCount++;
                }
            }
        }

        newCarBrandData.setBrandList(brandLists);
        LogUtil.e("NewCarBrandData", newCarBrandData.toString());
    }

    //生成按首字母排序用的数据
    private List<SortModel> filledData(ArrayList<BrandList> brandLists) {
        mSortList = new ArrayList<>();
        for (int i = 0; i < brandLists.size(); i++) {
            SortModel sortModel = new SortModel();
            sortModel.setName(brandLists.get(i).getBrand());
            sortModel.setPicLog(brandLists.get(i).getLogpic());
            sortModel.setBrandnameList(brandLists.get(i).getBrandnameList());
            // The sort key is the upper-cased first letter of the brand's pinyin; for example, a
            // brand starting with a digit gets "#".
            String sortString = characterParser.getSelling(brandLists.get(i).getBrand()).substring(0, 1).toUpperCase();
            if (sortString.matches("[A-Z]")) {
                sortModel.setSortLetters(sortString.toUpperCase());
            } else {
                sortModel.setSortLetters("#");
            }
            mSortList.add(sortModel);
        }
        return mSortList;
    }

    //请求品牌对应的车系
    private void setBrandContent(final String newbrand) {
        myDialog.dialogShow();
        String time = AppUtils.getTime();
        String md5Org = DataBase.getInt(GlobalContant.USER_TID) + time + "YOUR_API_SALT";
        String key = StringUtil.makeMd5(md5Org) + DataBase.getInt(GlobalContant.USER_TID) + time;
        String URL = GlobalContant.NEW_SELECT_CAR;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("brandname", newbrand);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        URL = URL + jsonObject.toString();
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
        final Request request = new Request.Builder()
                .addHeader("Key", key)
                .url(URL)
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(MAG_FAILUE);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is parsed on the OkHttp thread, and parseJsonData moves UI work to the
                // main thread itself.
                String data = response.body().string();
                parseJsonData(data);
            }
        });

    }

    //车系名称
    private void parseJsonData(final String data) {
        Gson gson = new Gson();
        final SelectCarNewBrandBean bean = gson.fromJson(data, SelectCarNewBrandBean.class);
        if (bean != null) {
            if (bean.getSuccess().equals("true")) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        List<SelectCarNewBrandBean.DataBean> data = bean.getData();
                        if (secondData.size() != 0) {
                            secondData.clear();
                        }
                        // With null data the series list stays cleared but is neither shown nor
                        // notified; the dialog is closed either way.
                        if (data != null) {
                            secondData.addAll(data);

                            carBrandRv.setVisibility(View.VISIBLE);
                            carRv.setVisibility(View.GONE);
                            secondAdapter.notifyDataSetChanged();
                        }
                        myDialog.dialogDismiss();
                    }
                });
            } else {
                handler.sendEmptyMessage(MAG_ERROOR);
            }
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    BaseErrorBean baseErrorBean = GsonUtil.parseJson(data, BaseErrorBean.class);
                    AppUtils.showToast(baseErrorBean.getErrmsg());
                }
            });
        }
    }

    /**
     * Loads the classify list for a brand, then starts one group request per classify; for
     * example, three classifies start three parallel requests.
     */
    private void setPopRv(final String brand) {
        String url = GlobalContant.GET_CLASSIFY_DATA + "{\"brandname\":\"" + brand + "\"}";
        String time = AppUtils.getTime();
        String md5Org = DataBase.getInt(GlobalContant.USER_TID) + time + "YOUR_API_SALT";
        String key = StringUtil.makeMd5(md5Org) + DataBase.getInt(GlobalContant.USER_TID) + time;
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
        final Request request = new Request.Builder()
                .addHeader("Key", key)
                .url(url)
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String data = response.body().string();
                BaseErrorBean baseErrorBean = GsonUtil.parseJson(data, BaseErrorBean.class);
                // A nonzero errcode sends the raw reply to the handler as ERROR; otherwise the
                // array is wrapped as {"classifyList":...}.
                if (baseErrorBean.getErrcode() != 0) {
                    handler.obtainMessage(ERROR, data).sendToTarget();
                } else {
                    data = "{\"classifyList\":" + data + "}";
                    LogUtil.e("SelectCarActivity", data);
                    Gson gson = new Gson();
                    final ClassifyDataBean classifyDataBean = gson.fromJson(data, ClassifyDataBean.class);
                    List<ClassifyDataBean.ClassifyListBean> classifyList = classifyDataBean.getClassifyList();
                    classData.addAll(classifyList);
                    SelectCarNewActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            for (int i = 0; i < classData.size(); i++) {
                                String classify = classData.get(i).getClassify();
                                String url = GlobalContant.GET_GROUP_DATA + "{\"brandname\":\"" + brand + "\",\"classify\":\"" + classify + "\"}";
                                getGroupDataFromNetwork(url, classify);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Maps each returned group to a BrandNameAndGroup that pairs it with the given classify and
     * the brand field.
     */
    private void getGroupDataFromNetwork(final String url, final String classify) {
        String time = AppUtils.getTime();
        String md5Org = DataBase.getInt(GlobalContant.USER_TID) + time + "YOUR_API_SALT";
        String key = StringUtil.makeMd5(md5Org) + DataBase.getInt(GlobalContant.USER_TID) + time;
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
        final Request request = new Request.Builder()
                .addHeader("Key", key)
                .url(url)
                .build();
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
                    data = "{\"groupList\":" + data + "}";
                    LogUtil.e("groupList", data);
                    Gson gson = new Gson();
                    final GroupDataBean groupDataBean = gson.fromJson(data, GroupDataBean.class);
                    List<GroupDataBean.GroupListBean> groupList = groupDataBean.getGroupList();
                    BrandNameAndGroupData brandNameAndGroupData = new BrandNameAndGroupData();
                    ArrayList<BrandNameAndGroup> brandNameAndGroupList = new ArrayList<>();
                    for (int i = 0; i < groupList.size(); i++) {
                        BrandNameAndGroup brandNameAndGroup = new BrandNameAndGroup();
                        brandNameAndGroup.setClassifity(classify);
                        // brand here is the activity field set by the last left-list tap, not the
                        // parameter of setPopRv.
                        brandNameAndGroup.setBrandname(brand);
                        brandNameAndGroup.setGroup(groupList.get(i).getGroupName());
                        brandNameAndGroupList.add(i, brandNameAndGroup);
                    }
                    brandNameAndGroupData.setBrandNameAndGroupList(brandNameAndGroupList);
                    SelectCarNewActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Each finished group request attaches the class adapter to carRv
                            // again and refreshes it.
                            carRv.setAdapter(rightclassadapter);
                            rightclassadapter.notifyDataSetChanged();
                        }
                    });
                }
            }
        });
    }


    //Vin码弹窗的点击事件
    private View.OnClickListener VinSearchClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.vin_cha:
                    if (vinSearchPopWin.isShowing()) {
                        vinSearchPopWin.dismiss();
                    }
                    break;
                case R.id.vin_peijian:
                    Intent intent = new Intent(SelectCarNewActivity.this, SecSelectCarActivity.class);
                    intent.putExtra("carInfo", itemData.get(itemAdapterPos).getCartype());
                    intent.putExtra("engineDesc", itemData.get(itemAdapterPos).getEngineDesc());
                    intent.putExtra("brand", brandname);
                    intent.putExtra("groupName", groupName);
                    startActivity(intent);
                    break;
                case R.id.vin_bangwozhao:
                    Intent intent1 = new Intent(SelectCarNewActivity.this, FindHelpActivity.class);
                    intent1.putExtra("carInfo", itemData.get(itemAdapterPos).getCartype());
                    intent1.putExtra("brand", brandname);
                    intent1.putExtra("engineDesc", itemData.get(itemAdapterPos).getEngineDesc());
                    intent1.putExtra("groupName", groupName);
                    startActivity(intent1);
                    break;
            }
        }
    };
    /**
     * Same buttons as the first popup, but the extras come from the card-click event fields
     * (catalog, carInfo, groupName, brandname) rather than from itemData.
     */
    private View.OnClickListener VinSearchClickListener2 = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.vin_cha:
                    if (vinSearchPopWin2.isShowing()) {
                        vinSearchPopWin2.dismiss();
                    }
                    break;
                case R.id.vin_peijian:
                    Intent intent = new Intent(SelectCarNewActivity.this, SecSelectCarActivity.class);
                    intent.putExtra("catalog", catalog);
                    intent.putExtra("carInfo", carInfo);
                    intent.putExtra("groupName", groupName);
                    intent.putExtra("brand", brandname);
                    startActivity(intent);
                    break;
                case R.id.vin_bangwozhao:
                    Intent intent1 = new Intent(SelectCarNewActivity.this, FindHelpActivity.class);
                    intent1.putExtra("catalog", catalog);
                    intent1.putExtra("carInfo", carInfo);
                    intent1.putExtra("groupName", groupName);
                    intent1.putExtra("brand", brandname);
                    startActivity(intent1);
                    break;
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Umeng session and page timing; onPause closes the same page name, so the two names must
        // match.
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("SelectCarNewActivity");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("SelectCarNewActivity");
    }

    @Override
    protected void onDestroy() {
        // Unregistering stops sticky events from reaching a destroyed screen.
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    /**
     * Sets the window alpha to the given value and adds FLAG_DIM_BEHIND; 1f means fully opaque.
     */
    private void darkenBackground(Float bgcolor) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgcolor;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }
}
