/*
 * Fetches the quotation comparison for one inquiry order from a server and shows it as a two-way
 * scrolling VHTableView, with a part-name header pinned to the top. On create, the user name and
 * order id are read, a signed JSON POST is sent through OkHttp, and the Gson-parsed reply is
 * posted through the Handler to the main thread. If the reply status is "success", initFrag turns
 * the result into titleData (one blank column, then one column per supplier) and contentAllData
 * (one row per supplier part entry). setAdapter then builds a VHTableAdapter that reads those
 * shared lists. toggleData switches between all rows and only the rows not flagged same, keeping a
 * deep-copied backup in contentData.
 */
package pelnotor.com.bcecap.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.bean.BaseErrorBean;
import pelnotor.com.bcecap.bean.XunjiaDrawDetailBean;
import pelnotor.com.bcecap.global.GlobalContant;
import pelnotor.com.bcecap.utils.AppUtils;
import pelnotor.com.bcecap.utils.DataBase;
import pelnotor.com.bcecap.utils.GsonUtil;
import pelnotor.com.bcecap.vhtableview.VHBaseAdapter;
import pelnotor.com.bcecap.vhtableview.VHTableView;
import pelnotor.com.bcecap.vhtableview.XunjiaPartsBean;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.netease.nim.uikit.common.util.string.StringUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class XunjiaDemoActivity extends BaseActivity {
    /**
     * Bound by ButterKnife in onCreate, so it is null until bind has run.
     */
    @BindView(R.id.vht_table)
    VHTableView vht_table;
    /**
     * Pixel sizes written by the VHTableAdapter constructor each time an adapter is built.
     */
    private int title0Width;
    private int titleWidth;
    private int cellHieght;
    private int titleHieght;
    private int titleLeftPadding;
    /**
     * Last horizontal scroll offset of the table, reapplied after every adapter rebuild so the
     * columns keep their position.
     */
    private int mScrollX;
    XunjiaDrawDetailBean.ResultBean result;
    /**
     * Rows currently shown. In each inner list, index 0 is the row-title cell (part name, header
     * and same flags) and the later indices are the per-supplier price cells.
     */
    List<List<XunjiaPartsBean>> contentAllData;
    /**
     * Deep-copied backup of the full row list, taken when the filtered view is switched on and
     * restored when it is switched off.
     */
    List<List<XunjiaPartsBean>> contentData;
    /**
     * Column headers: index 0 is blank for the row-title column, then one entry per supplier in
     * result order.
     */
    List<XunjiaPartsBean> titleData;
    /**
     * True while the table shows only the rows whose first cell is not flagged same.
     */
    private boolean isComparsionSame;
    String username;
    int orderid;
    /**
     * Message codes that the network callback sends to the Handler.
     */
    private static final int CONTENT = 1;
    private static final int ERROR = 2;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xunjia_demo);
        setTtileHide();
        // Binding must run before initView, which registers a listener on the bound table view.
        ButterKnife.bind(this);
        initData();
        initView();
    }

    private void initView() {
        vht_table.setOnUIScrollChanged(new VHTableView.OnUIScrollChanged() {
            @Override
            public void onUIScrollChanged(int l, int oldl, int maxScrollX, int getScrollX) {
                // Saves the new left offset so scrollLastPoint can restore it when setAdapter
                // replaces the adapter.
                mScrollX = l;
            }
        });
    }
    private void initFrag() {
        // If the filtered view is active, toggling here switches it off before the rows are
        // rebuilt. On first load the flag is false, so the null contentAllData is never reached.
        if(isComparsionSame&&!contentAllData.isEmpty()) toggleData();
        try {
            vht_table.setVisibility(View.VISIBLE);
            List<XunjiaDrawDetailBean.ResultBean.SupplierInfoBean> supplierInfo = result.getSupplierInfo();
            // Column 0 gets an empty name because it sits above the row-title column. Each
            // supplier column is then labelled with its star level.
            titleData = new ArrayList<>();
            XunjiaPartsBean partsBean = new XunjiaPartsBean();
            partsBean.setName("");
            titleData.add(partsBean);
            if(supplierInfo!=null&& supplierInfo.size()!=0) {
                for (int i = 0; i < supplierInfo.size(); i++) {
                    XunjiaPartsBean partsBeans = new XunjiaPartsBean();
                    partsBeans.setName(supplierInfo.get(i).getStarLevel());
                    titleData.add(partsBeans);
                }
            }
            // The row list is rebuilt from scratch, so rows from an earlier load are dropped.
            contentAllData = new ArrayList<>();
            List<XunjiaDrawDetailBean.ResultBean.AskReplyDetailInfoBeanX> askReplyDetailInfo = result.getAskReplyDetailInfo();
            if(askReplyDetailInfo!=null&& askReplyDetailInfo.size()!=0) {
                for (int i = 0; i < askReplyDetailInfo.size(); i++) {
                    List<XunjiaDrawDetailBean.ResultBean.AskReplyDetailInfoBeanX.SupplierPartsInfoBean> supplierPartsInfo = askReplyDetailInfo.get(i).getSupplierPartsInfo();
                    if(supplierPartsInfo!=null&&supplierPartsInfo.size()!=0) {
                        for (int j = 0; j < supplierPartsInfo.size(); j++) {
                            List<XunjiaPartsBean> contentRowData = new ArrayList<>();
                            XunjiaPartsBean partsBeans = new XunjiaPartsBean();
                            partsBeans.setName(supplierPartsInfo.get(j).getOrgin());
                            partsBeans.setOrigin(supplierPartsInfo.get(j).getOrgin());
                            // A row is marked as a group header when its part name differs from
                            // the previous row's part name. For example, parts A, A, B give header
                            // false on the second A and header true on B. The first row is never
                            // set here and keeps the bean's default.
                            if (!contentAllData.isEmpty()) {
                                XunjiaPartsBean lastpartsBean = contentAllData.get(contentAllData.size() - 1).get(0);
                                partsBeans.setHeader(!lastpartsBean.getRowTitle().equals(askReplyDetailInfo.get(i).getPartName()));
                            }
                            partsBeans.setRowTitle(askReplyDetailInfo.get(i).getPartName());
                            contentRowData.add(partsBeans);
                            // valueSame starts true and, once false, is not compared again. Its
                            // result becomes the row's same flag, which toggleData uses to hide
                            // rows and the adapter reads per row.
                            boolean valueSame = true;
                            String value = null;
                            List<XunjiaDrawDetailBean.ResultBean.AskReplyDetailInfoBeanX.SupplierPartsInfoBean.AskReplyDetailListInfoBean> askReplyDetailListInfo = supplierPartsInfo.get(j).getAskReplyDetailListInfo();
                            if(askReplyDetailListInfo!=null&&askReplyDetailListInfo.size()!=0) {
                                for (int k = 0; k < askReplyDetailListInfo.size(); k++) {
                                    XunjiaPartsBean partsBeans1 = new XunjiaPartsBean();
                                    partsBeans1.setPartPrice(askReplyDetailListInfo.get(k).getAskReplyDetailInfo().getPartPrice());
                                    partsBeans1.setNeedType(askReplyDetailListInfo.get(k).getAskReplyDetailInfo().getNeedGoodType());
                                    partsBeans1.setOrigin(askReplyDetailListInfo.get(k).getAskReplyDetailInfo().getOrigin());
                                    contentRowData.add(partsBeans1);
                                    if (valueSame) {
                                        if (!TextUtils.isEmpty(value)) {
                                            valueSame = value.equals(partsBeans1.getPartPrice());
                                        }
                                        value = partsBeans1.getName();
                                    }
                                }
                                // The flag is stored only when the entry has reply details, so an
                                // entry with none keeps the bean's default.
                                partsBeans.setSame(valueSame);
                            }
                            contentAllData.add(contentRowData);
                        }
                    }
                }
                // The adapter is rebuilt only when there is at least one part entry. Otherwise the
                // table is shown with whatever adapter it already had.
                setAdapter();
            }
        }catch (Exception e){
            // Any exception while building is printed and swallowed, which can leave the lists
            // partly filled.
            e.printStackTrace();
        }
    }

    private void initData() {
        username = DataBase.getString(GlobalContant.USER_NAME);
        // Falls back to 0 when the launching intent carries no order id.
        orderid = getIntent().getIntExtra("orderid",0);
        getContent();
    }
    /**
     * 进行数据交换
     */
    private void toggleData() {
        // The flag is flipped first, so each branch below applies the new mode.
        isComparsionSame = !isComparsionSame;
        if (isComparsionSame) {
            // 备份原始数据
            if (contentData == null) contentData = new ArrayList<>();
            contentData.clear();
            try {
                contentData.addAll(deepCopy(contentAllData));
            } catch (IOException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }

            // 将相同的数据行删除
            List<List<XunjiaPartsBean>> temp = new ArrayList<>();
            String rowTitle = null;
            for (List<XunjiaPartsBean> partsBeens : contentAllData) {
                XunjiaPartsBean partsBean = partsBeens.get(0);
                if (partsBean.isSame()) {
                    temp.add(partsBeens);
                    if (partsBean.isHeader()) {
                        rowTitle = partsBean.getRowTitle();
                    }
                } else {
                    if (!partsBean.isHeader() && partsBean.getRowTitle().equals(rowTitle)) {
                        partsBean.setHeader(true);
                        rowTitle = null;
                    }
                }
            }
            contentAllData.removeAll(temp);
        } else {
            // Restores the backed-up copies, which replace the filtered list and its changed
            // header flags.
            contentAllData.clear();
            contentAllData.addAll(contentData);
        }
        // A fresh adapter is needed because the row count has changed.
        setAdapter();
    }

    /**
     * Copies by serializing the list and reading it back, so every element and anything it
     * references must be Serializable, or writeObject throws an IOException. The returned list
     * holds new objects that do not share state with src.
     */
    public static <T> List<T> deepCopy(List<T> src) throws IOException, ClassNotFoundException {
        ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(byteOut);
        out.writeObject(src);
        ByteArrayInputStream byteIn = new ByteArrayInputStream(byteOut.toByteArray());
        ObjectInputStream in = new ObjectInputStream(byteIn);
        List<T> dest = (List<T>) in.readObject();
        return dest;
    }

    private void setAdapter() {
        // A new adapter is built on every call. Its constructor also refreshes the activity's size
        // fields.
        final VHTableAdapter tableAdapter = new VHTableAdapter(XunjiaDemoActivity.this);
        vht_table.setAdapter(tableAdapter);
        vht_table.setCurrentTouchView(vht_table.getFirstHListViewScrollView());
        //设置悬停的View
        if (vht_table.getTitleLayout() != null) {
            // The floating header uses the same layout as the row-title views, so it looks like
            // the group's first row.
            View suspensionView = LayoutInflater.from(XunjiaDemoActivity.this).inflate(R.layout.item_xunjia_draw_parts_bg, null);
            final TextView tvPartName = (TextView) suspensionView.findViewById(R.id.xunjia_draw_partsname);
            final TextView view1 = (TextView) suspensionView.findViewById(R.id.xunjia_draw_oecode);
            vht_table.addTitleLayout(suspensionView);
            vht_table.getListView().setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                    Log.i("w", "setOnScrollListener" + firstVisibleItem + "==" + visibleItemCount + "===" + totalItemCount);
                    // Needs the row after the first visible one, so nothing changes when the top
                    // row is the last row or when the list is empty.
                    if (contentAllData.size() - 1 > firstVisibleItem) {
                        // The floating header always shows the part name of the row at the top.
                        String rowTitle = contentAllData.get(firstVisibleItem).get(0).getRowTitle();
                        String nextRowTitle = contentAllData.get(firstVisibleItem + 1).get(0).getRowTitle();
                        tvPartName.setText(rowTitle);
                        // While the next row belongs to the same part, the header stays pinned at
                        // the top.
                        if (TextUtils.equals(rowTitle, nextRowTitle)) {
                            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) vht_table.getTitleLayout().getLayoutParams();
                            params.topMargin = 0;
                            vht_table.getTitleLayout().setLayoutParams(params);
                        }
                        // When the next row starts a new part, the header is pushed up as the top
                        // row's bottom rises above the header height. For example, a height of 60
                        // and a bottom of 40 give a top margin of -20.
                        if (!TextUtils.equals(rowTitle, nextRowTitle)) {
                            View childView = view.getChildAt(0);
                            if (childView != null) {
                                int titleHeight = vht_table.getTitleLayout().getHeight();
                                int bottom = childView.getBottom();
                                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) vht_table.getTitleLayout().getLayoutParams();
                                if (bottom < titleHeight) {
                                    float pushedDistance = bottom - titleHeight;
                                    params.topMargin = (int) pushedDistance;
                                    vht_table.getTitleLayout().setLayoutParams(params);
                                } else {
                                    // The margin is reset only when it is not already zero, which
                                    // avoids a layout request on every scroll event.
                                    if (params.topMargin != 0) {
                                        params.topMargin = 0;
                                        vht_table.getTitleLayout().setLayoutParams(params);
                                    }
                                }
                            }
                        }
                    }
                }
            });
        }
        // Reapplies the saved horizontal offset to the new adapter's rows.
        scrollLastPoint(mScrollX);
    }

    private void scrollLastPoint(final int x) {
        // Posted to the view's queue so it runs after the table has laid out the new adapter.
        vht_table.post(new Runnable() {
            @Override
            public void run() {
                vht_table.onUIScrollChanged(x, 0);
            }
        });
    }

    private void getContent() {
        String URL = GlobalContant.NEW_XUNJIA_SLIDE;
        String time = AppUtils.getTime();
        // The Key header is the MD5 of the user tid, a timestamp and a fixed secret, followed by
        // the tid and the timestamp in plain text.
        String md5Org = DataBase.getInt(GlobalContant.USER_TID) + time + "YOUR_API_SECRET";
        String key =  StringUtil.makeMd5(md5Org) + DataBase.getInt(GlobalContant.USER_TID) + time;
        MediaType mediaType = MediaType.parse("application/json");
        JSONObject jsonObject = new JSONObject();
        try {
            // The request body carries the order id, the user name and the app version name.
            jsonObject.put("askListTid",orderid);
            jsonObject.put("userName",username);
            jsonObject.put("app", "Android_" + AppUtils.getVersionName(this));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e("ccccc", jsonObject.toString());
        RequestBody requestBody = RequestBody.create(mediaType,jsonObject.toString());
        // A new client is built for each request, with a 10 second connect timeout and a 20 second
        // read timeout.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
        Request request = new Request.Builder()
                .addHeader("Key",key)
                .url(URL)
                .post(requestBody)
                .build();
        Call call = okHttpClient.newCall(request);
        // Callbacks run on an OkHttp worker thread, so results go through the Handler before
        // touching views.
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // The body string can be read only once, so the same string is parsed here and
                    // also forwarded as the error payload.
                    String data = response.body().string();
                    Gson gson = new Gson();
                    XunjiaDrawDetailBean bean = gson.fromJson(data, XunjiaDrawDetailBean.class);
                    // A parsed status means a normal reply. Without one, the raw body is sent for
                    // error parsing.
                    if (bean.getStatus() != null) {
                        handler.obtainMessage(CONTENT,bean).sendToTarget();
                    } else {
                        handler.obtainMessage(ERROR,data).sendToTarget();
                    }
                } catch (Exception e) {
                    // A parse failure or an empty body is printed, and nothing is sent to the
                    // Handler.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Created without a Looper argument, so it delivers on the thread that built the activity,
     * which is the main thread.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case CONTENT:
                    XunjiaDrawDetailBean bean = (XunjiaDrawDetailBean) msg.obj;
                    // Only a "success" status leads to a table rebuild. Any other status is
                    // dropped without a message to the user.
                    if(bean.getStatus().equals("success")){
                        result = bean.getResult();
                        initFrag();
                    }
                    break;
                case ERROR:
                    // The raw error body is parsed, and its errmsg is shown as a toast.
                    BaseErrorBean baseErrorBean = GsonUtil.parseJson(msg.obj.toString(), BaseErrorBean.class);
                    AppUtils.showToast(baseErrorBean.getErrmsg());
                    break;
            }
        }
    };

    /**
     * Reads the activity's contentAllData and titleData directly, so both must be built before the
     * adapter is set. Filtering or restoring rows later needs a new adapter.
     */
    public class VHTableAdapter implements VHBaseAdapter {
        private Context context;

        public VHTableAdapter(Context context) {
            this.context = context;
            // These sizes are written to the outer activity's fields, so each new adapter
            // refreshes them.
            title0Width = getResources().getDimensionPixelSize(R.dimen.dimen_size_60dp);
            titleWidth = getResources().getDimensionPixelSize(R.dimen.dimen_size_95dp);
            titleHieght = getResources().getDimensionPixelSize(R.dimen.dimen_size_75dp);
            cellHieght = (int) getResources().getDimension(R.dimen.dimen_size_50dp);
            titleLeftPadding = getResources().getDimensionPixelSize(R.dimen.dimen_size_3dp);
        }

        @Override
        public int getContentRows() {
            return contentAllData.size();
        }

        @Override
        public int getContentColumn() {
            // The column count comes from titleData, so every content row must have at least this
            // many cells, or getTableCellView indexes past the end of the row.
            return titleData.size();
        }

        @Override
        public View getTitleView(int columnPosition, ViewGroup parent) {
            FrameLayout view = (FrameLayout) LayoutInflater.from(XunjiaDemoActivity.this).inflate(R.layout.item_xunjia_draw_title_bg, null);
            // The minimum width is taken from the title height dimension.
            view.setMinimumWidth(titleHieght);
            LinearLayout qps_bg = (LinearLayout) view.findViewById(R.id.item_table_title_bg);
            ImageView view1 = (ImageView) view.findViewById(R.id.yx_btn);
            TextView tvName = (TextView) view.findViewById(R.id.xunjia_draw_qps_name);
            XunjiaPartsBean partsBean = titleData.get(columnPosition);
            // Column 0 sits above the row-title column, so its supplier block is hidden.
            if(columnPosition==0) {
                qps_bg.setVisibility(View.GONE);
            }else {
                qps_bg.setVisibility(View.VISIBLE);
                tvName.setText(partsBean.getName());
            }
            return view;
        }

        @Override
        public View getTableCellView(final int contentRow, final int contentColum, View view,
                                     ViewGroup parent) {
            final TableCellView tableCellView;
            // View-holder pattern: the child views are found once and cached in the view's tag for
            // reuse.
            if (view == null) {
                tableCellView = new TableCellView();
                view = LayoutInflater.from(XunjiaDemoActivity.this).inflate(R.layout.item_xunjia_draw_tablecell_bg, null);
                tableCellView.price_bg = (LinearLayout) view.findViewById(R.id.xunjia_draw_price_bg);
                tableCellView.tvPrice = (TextView) view.findViewById(R.id.xunjia_draw_price);
                tableCellView.tvNeedType = (TextView) view.findViewById(R.id.xunjia_draw_needtype);
                tableCellView.tvOrigin = (TextView) view.findViewById(R.id.xunjia_draw_origin);
                view.setTag(tableCellView);
            } else {
                tableCellView = (TableCellView) view.getTag();
            }
            // Column 0 holds the row-title cell, so its price block is hidden.
            if(contentColum==0){
                tableCellView.price_bg.setVisibility(View.GONE);
            }
            List<XunjiaPartsBean> partsBeenItems = contentAllData.get(contentRow);
            XunjiaPartsBean partsBean = partsBeenItems.get(contentColum);
            int i1 = partsBeenItems.size();
            // These locals are computed but not used in the cell shown here.
            boolean same = partsBeenItems.get(0).isSame();
            double partPrice = partsBean.getPartPrice();
            String origin = partsBean.getOrigin();
            tableCellView.tvOrigin.setText(origin);
            tableCellView.tvNeedType.setText(partsBean.getNeedType());
            // The price text is set only when it differs from the current text, which skips
            // redundant updates on recycled views.
            if (!tableCellView.tvPrice.getText().equals(AppUtils.doubleToString(partPrice))) {
                tableCellView.tvPrice.setText(AppUtils.doubleToString(partPrice));
            }
            final boolean isFirstColum = contentColum==0;
            return view;
        }

        @Override
        public View getTableRowTitlrView(int contentRow, View view) {
            final TableRowTitlrView tableRowTitlrView;
            if (view == null) {
                tableRowTitlrView = new TableRowTitlrView();
                view = LayoutInflater.from(XunjiaDemoActivity.this).inflate(R.layout.item_xunjia_draw_parts_bg, null);
                tableRowTitlrView.tvPartName = (TextView) view.findViewById(R.id.xunjia_draw_partsname);
                tableRowTitlrView.tvOecode = (TextView) view.findViewById(R.id.xunjia_draw_oecode);
                view.setTag(tableRowTitlrView);
            } else {
                tableRowTitlrView = (TableRowTitlrView) view.getTag();
            }
            XunjiaPartsBean partsBean = contentAllData.get(contentRow).get(0);
            // Only a group's first row shows its title view, so each part name appears once per
            // group.
            int i = partsBean.isHeader() ? View.VISIBLE : View.GONE;
            if(i!=view.getVisibility()) view.setVisibility(i);
            if (!tableRowTitlrView.tvPartName.getText().equals(partsBean.getRowTitle()))
                tableRowTitlrView.tvPartName.setText(partsBean.getRowTitle());
            return view;
        }

        @Override
        public View getFooterView(ListView parent) {
            // A new footer is inflated on each call. It shows a fixed reference note, and the
            // subtitle is cleared.
            View footer = LayoutInflater.from(context).inflate(R.layout.layout_comparison_cell_footer, null);
            TextView tvTitle = (TextView) footer.findViewById(R.id.tv_title);
            TextView tvsubTitle = (TextView) footer.findViewById(R.id.tv_subtitle);
            footer.setBackgroundColor(getResources().getColor(R.color.white));
            tvTitle.setText("注:以上仅供参考,请以店内实车为准");
            tvTitle.setPadding(20,20,20,20);
            tvTitle.setTextColor(getResources().getColor(R.color.text_selected));
            tvsubTitle.setText(null);
            return footer;
        }

        @Override
        public Object getItem(int contentRow) {
            // Returns the whole row, title cell included, not a single cell.
            return contentAllData.get(contentRow);
        }

        @Override
        public void OnClickContentRowItem(int row, View view) {

        }

        /**
         * Cached child views of a price cell, stored in the view's tag.
         */
        class TableCellView {
            LinearLayout price_bg;
            TextView tvPrice;
            TextView tvNeedType;
            TextView tvOrigin;
        }

        /**
         * Cached child views of a row-title view. Only the part name is filled in by the adapter.
         */
        class TableRowTitlrView {
            TextView tvPartName;
            TextView tvOecode;
            TextView tvWoodFee;
        }
    }
}
