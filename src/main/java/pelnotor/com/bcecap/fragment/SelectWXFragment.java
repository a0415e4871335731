/*
 * Holds the state of a selection fragment: views bound through the @BindView fields by
 * SelectWXFragment_ViewBinding, paging counters, search and car-description strings, adapters with
 * their data lists, and a Handler. The layout it shows is fragment_select_wx, returned by
 * getContentResourseId. It implements the SwipeToLoadLayout listener interfaces so that it can
 * receive pull-to-refresh and load-more callbacks.
 */
package pelnotor.com.bcecap.fragment;

import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.adapter.SelectContentAdapter;
import pelnotor.com.bcecap.adapter.SelectListAdapter;
import pelnotor.com.bcecap.adapter.SelectSearchAdapter;
import pelnotor.com.bcecap.adapter.SelectTJAdapter;
import pelnotor.com.bcecap.bean.NewContentSecondBean;
import pelnotor.com.bcecap.bean.SelectPeijianBean;
import pelnotor.com.bcecap.bean.SelectSearchBean;
import pelnotor.com.bcecap.bean.SelectTuijianBean;
import pelnotor.com.bcecap.view.ToMainPopWin;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

import java.util.ArrayList;
import java.util.List;

public class SelectWXFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener  {
    /**
     * Distinct codes 1 through 5, so no two outcomes share a value.
     */
    private static final int ASSESS_BILL_INFO = 0x0001;
    // 失败
    private static final int FAILURE_NETWORK = 0x0002;
    // 数据保存成功
    private static final int SAVE_DATA_SUCCESS = 0x0003;

    private static final int DELETE_FAILURE = 0x0004;
    // 删除成功
    private static final int DELETE_SUCCESS = 0x0005;

    /**
     * These fields have no access modifier, so the binding class in the same package can assign
     * and clear them directly.
     */
    @BindView(R.id.select_0)
    FrameLayout fl_0;
    @BindView(R.id.car_name)
    TextView select_carname;
    @BindView(R.id.select_sure)
    TextView select_sure;
    @BindView(R.id.select_peijian_list)
    ListView select_peijian;
    @BindView(R.id.select_tuijian)
    RecyclerView select_tuijian;
    @BindView(R.id.select_content)
    RecyclerView select_content;
    @BindView(R.id.select_tj_head)
    LinearLayout select_head;
    @BindView(R.id.select_search)
    EditText select_search;
    @BindView(R.id.select_1)
    LinearLayout ll_1;
    @BindView(R.id.select_2)
    LinearLayout ll_2;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.select_buwei)
    LinearLayout CarBuwei;
    @BindView(R.id.select_search_del)
    ImageView SearchDel;
    @BindView(R.id.select_yd_bg)
    FrameLayout selectBg;
    @BindView(R.id.select_bg)
    LinearLayout mainBg;
    @BindView(R.id.left_del)
    LinearLayout left_del;

    int totalpage;
    /**
     * The page counter starts at 1, so the first page is numbered 1 rather than 0.
     */
    int curPage = 1;

    String brand;
    String carage;
    String careinfo;
    String menu;
    /**
     * tid, VIN and strRand start as empty strings; the other String fields start as null.
     */
    String tid = "";
    String VIN = "";
    String Searchurl;
    String count;
    String familyName;
    String factory;
    String carNumber;
    String marketData;
    String carNo;
    String strRand = "";

    boolean flag;
    boolean hasData;
    boolean isJudgeAdd = false;

    String[] msg;
    String[] msgName;
    ArrayList<String> imageUrl = new ArrayList<>();
    /**
     * Two mipmap drawable ids, paired with ydItem, which starts at 0.
     */
    int[] imgArr = {R.mipmap.yd_3, R.mipmap.yd_4};
    int ydItem = 0;
    int pos;
    int TJSelectNum = 0;
    int TJSelectLeftNum = 0;
    boolean isFir = true;

    /**
     * A Handler built with the no-argument constructor attaches to the Looper of the thread that
     * creates the fragment, so its messages run on that thread. handleMessage only defers to the
     * superclass.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };


    SelectSearchAdapter searchAdapter;  //搜索适配器
    List<SelectSearchBean.DataBean> searchData;  //搜索列表数据
    SelectListAdapter listAdapter;
    List<SelectPeijianBean.DataInfoBean> content;
    List<SelectPeijianBean.DataInfoBean> contentCopy;
    SelectPeijianBean.DataInfoBean.ValueBean TJSelectBean;
    SelectTJAdapter tjAdapter;
    List<SelectTuijianBean.DataInfoBean> tjData;
    SelectContentAdapter adapter;
    ToMainPopWin toMainPopWin;
    List<NewContentSecondBean.DataBeanX.DataBean> leftData;

    /**
     * Starts as an empty CharSequence rather than null, so a read before any input gets a non-null
     * value.
     */
    CharSequence write = "";

    @Override
    protected int getContentResourseId() {
        return R.layout.fragment_select_wx;
    }

    @Override
    protected void init() {

    }

    /**
     * Called by a SwipeToLoadLayout when a pull-down refresh starts, once this fragment is
     * registered as its refresh listener.
     */
    @Override
    public void onRefresh() {

    }

    /**
     * Called by a SwipeToLoadLayout when a pull-up load-more starts, once this fragment is
     * registered as its load-more listener.
     */
    @Override
    public void onLoadMore() {

    }
}
