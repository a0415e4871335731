/*
 * Binds parts search results to an ExpandableListView. Each group row is a part, and its children
 * are the related parts in that part's hidendata list. Each row shows up to two prices, or an
 * inquiry button in a free price slot. Tapping a price records the chosen one in the shared flag
 * field and posts a ResultSelectBean. Tapping the inquiry button sends an inquiry request and then
 * a push request. Tapping the add area sends the item with the chosen price to the add endpoint,
 * and a successful reply posts a SelectTidBean, so results leave the adapter through EventBus
 * while network callbacks run on OkHttp threads.
 */
package pelnotor.com.bcecap.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.bean.AddValueBean;
import pelnotor.com.bcecap.bean.BaseErrorBean;
import pelnotor.com.bcecap.bean.BezierBean;
import pelnotor.com.bcecap.bean.ExpandBean;
import pelnotor.com.bcecap.bean.NewResultBean;
import pelnotor.com.bcecap.bean.ResultSelectBean;
import pelnotor.com.bcecap.bean.SelectTidBean;
import pelnotor.com.bcecap.global.GlobalContant;
import pelnotor.com.bcecap.utils.AppUtils;
import pelnotor.com.bcecap.utils.DataBase;
import pelnotor.com.bcecap.utils.GsonUtil;
import pelnotor.com.bcecap.utils.PrefUtil;
import pelnotor.com.bcecap.utils.ToastUtil;
import pelnotor.com.bcecap.widget.MyDialog;

import com.google.gson.Gson;
import com.netease.nim.uikit.common.util.string.StringUtil;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * State such as flag, isZhankai and tid is held once per adapter rather than per row, so a choice
 * made on one row is what the next add request from any row reads.
 */
public class MyExpandableListViewAdapter extends BaseExpandableListAdapter {

    Context context;   //上下文对象

    /**
     * Group i is dataset.get(i) and its children are dataset.get(i).getHidendata(); the adapter
     * changes these beans in place with setAsk(true) when an inquiry is sent, so a later rebind
     * draws that inquiry as pending.
     */
    List<NewResultBean.DetailBean> dataset; //数据源

    /**
     * Order id sent in every add payload; while it is null or empty, the first successful add
     * replaces it with the tid returned by the server in parseJsonData, and getTid can also set it
     * from outside.
     */
    String tid;

    /**
     * Read from preferences once when the adapter is built, defaulting to null, and sent in both
     * the inquiry query and the add payload.
     */
    String username;

    /**
     * Vehicle model, sent as mxcx in both the inquiry query and the add payload.
     */
    String carName;
    /**
     * Only the inquiry query uses this city.
     */
    String city;
    /**
     * Used by the inquiry query only; the add methods declare a local brandname that shadows this
     * field, so their payload carries the item's own brand.
     */
    String brandname;

    /**
     * Shown when an add area is tapped and dismissed from the add request's callbacks.
     */
    MyDialog dialog;
    /**
     * One expand state for every group row; each tap posts the value before flipping it, so the
     * very first tap anywhere posts false.
     */
    boolean isZhankai;//是否展开

    /**
     * Keeps the list and dialog references as passed in; tid may be null or empty when no order
     * exists yet.
     */
    public MyExpandableListViewAdapter(List<NewResultBean.DetailBean> dataset, Context context, MyDialog dialog,String tid,String carname,String city,String brandname) {
        this.dataset = dataset;
        this.context = context;
        this.dialog = dialog;
        this.tid = tid;

        username = PrefUtil.getString(context, GlobalContant.USER_NAME, null);
        this.carName= carname;
        this.city = city;
        this.brandname = brandname;
    }

    @Override
    public int getGroupCount() {
        return dataset.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // An empty hidendata list means the group has no children, and getGroupView then hides
        // that group's expand arrow and touch area.
        return dataset.get(groupPosition).getHidendata().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return dataset.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {

        return  dataset.get(groupPosition).getHidendata().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions and hasStableIds returns false, so the list does not rely on ids
        // surviving data changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        // A recycled row keeps whatever the previous bind set, which is why visibility, text and
        // backgrounds are assigned again below for each state the row can reach.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.item_select_result_2, null);
        }
        convertView.setTag(R.layout.item_select_result_2,groupPosition);
        convertView.setTag(R.layout.item_select_result_2,-1);
        LinearLayout ll_bg = (LinearLayout) convertView.findViewById(R.id.ll_item_bg);
        // Group rows are always drawn on white, while child rows get a shadow or grey background
        // in getChildView.
        ll_bg.setBackgroundColor(Color.WHITE);
        final TextView title = (TextView) convertView.findViewById(R.id.select_result_list_title);
        final TextView oe = (TextView) convertView.findViewById(R.id.select_result_list_oe);
        final TextView guige = (TextView) convertView.findViewById(R.id.select_result_list_guige);

        final ImageView iv = (ImageView) convertView.findViewById(R.id.iv_expand);

        final LinearLayout tianjia_bg = (LinearLayout) convertView.findViewById(R.id.select_result_tianjia_bg);
        LinearLayout expandbg = (LinearLayout) convertView.findViewById(R.id.select_result_expand_bg);
        // The expand arrow and its touch area appear only when the group has children.
        if (dataset.get(groupPosition).getHidendata().size() != 0){
            iv.setVisibility(View.VISIBLE);
            expandbg.setVisibility(View.VISIBLE);
        }else {
            iv.setVisibility(View.INVISIBLE);
            expandbg.setVisibility(View.INVISIBLE);
        }
       final ImageView tianjian = (ImageView) convertView.findViewById(R.id.select_result_list_tianjia);
        final TextView price1 = (TextView) convertView.findViewById(R.id.select_result_list_price1);
        final TextView price2 = (TextView) convertView.findViewById(R.id.select_result_list_price2);


        title.setText(dataset.get(groupPosition).getPname());

            oe.setText("OE号:" + dataset.get(groupPosition).getOecode());

        guige.setText("规格:" + dataset.get(groupPosition).getRemark());
        // price2 is made visible first because the no-price branch hides it, and this view may
        // come from such a row.
        price2.setVisibility(View.VISIBLE);
        // Two price entries: the one whose origin is not 原厂 goes on price1 and the other on
        // price2, each shown as origin + ":" + price; for entries [原厂 120, 副厂 80] the else branch
        // runs, giving price1 "副厂:80" and price2 "原厂:120".
        if (dataset.get(groupPosition).getPricedetail().size()==2){
            if (!dataset.get(groupPosition).getPricedetail().get(0).getOrigin().equals("原厂")){
                price1.setText(dataset.get(groupPosition).getPricedetail().get(0).getOrigin()+":"+dataset.get(groupPosition).getPricedetail().get(0).getPrice());
                price2.setText(dataset.get(groupPosition).getPricedetail().get(1).getOrigin()+":"+dataset.get(groupPosition).getPricedetail().get(1).getPrice());
            }else {
                price2.setText(dataset.get(groupPosition).getPricedetail().get(0).getOrigin()+":"+dataset.get(groupPosition).getPricedetail().get(0).getPrice());
                price1.setText(dataset.get(groupPosition).getPricedetail().get(1).getOrigin()+":"+dataset.get(groupPosition).getPricedetail().get(1).getPrice());
            }
            tianjia_bg.setVisibility(View.VISIBLE);
        }else if (dataset.get(groupPosition).getPricedetail().size()==1){
            if (!dataset.get(groupPosition).getPricedetail().get(0).getOrigin().equals("原厂")){
                price1.setText(dataset.get(groupPosition).getPricedetail().get(0).getOrigin()+":"+dataset.get(groupPosition).getPricedetail().get(0).getPrice());
                if (dataset.get(groupPosition).isAsk()){
                    price2.setText("原厂:询价中");
                    price2.setClickable(false);
                    price2.setBackgroundResource(R.drawable.bg_select_result_xunjia);
                    price2.setTextColor(Color.parseColor("#969696"));
                }else {
                    price2.setText("原厂:点击询价");
                    price2.setClickable(true);
                    price2.setBackgroundResource(R.drawable.black_line);
                    price2.setTextColor(Color.BLACK);
                }

            }else {
                price2.setText(dataset.get(groupPosition).getPricedetail().get(0).getOrigin()+":"+dataset.get(groupPosition).getPricedetail().get(0).getPrice());
                if (dataset.get(groupPosition).isAsk()){
                    price1.setText("原厂:询价中");
                    price1.setClickable(false);
                    price1.setBackgroundResource(R.drawable.bg_select_result_xunjia);
                    price1.setTextColor(Color.parseColor("#969696"));
                }else {
                    price1.setText("原厂:点击询价");
                    price1.setClickable(true);
                    price1.setBackgroundResource(R.drawable.black_line);
                    price1.setTextColor(Color.BLACK);
                }

            }
            tianjia_bg.setVisibility(View.VISIBLE);
        }else if (dataset.get(groupPosition).getPricedetail().size()==0){
            if (dataset.get(groupPosition).isAsk()){
                price2.setVisibility(View.INVISIBLE);
                price1.setText("原厂:询价中");
                tianjia_bg.setVisibility(View.INVISIBLE);
                price1.setClickable(false);
                price1.setBackgroundResource(R.drawable.bg_select_result_xunjia);
                price1.setTextColor(Color.parseColor("#969696"));
            }else {
                price2.setVisibility(View.INVISIBLE);
                price1.setText("原厂:点击询价");
                tianjia_bg.setVisibility(View.INVISIBLE);
                price1.setClickable(true);
                price1.setBackgroundResource(R.drawable.black_line);
                price1.setTextColor(Color.BLACK);
            }

        }

        // Listeners are set on every bind so that they capture this row's groupPosition and views,
        // replacing those left from the position the view showed before.
        tianjia_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog stays up until a callback in sendContent dismisses it; the BezierBean
                // carries the add icon view to whoever subscribes to that event.
                dialog.dialogShow();

                EventBus.getDefault().post(new BezierBean(tianjian));
                sendContent(groupPosition);
            }
        });

        expandbg.setClickable(true);
        expandbg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Both branches post the state before it changes, then switch the arrow icon: a
                // tap that starts from false shows the up arrow and sets true, the next tap shows
                // the down arrow and sets false.
                if (isZhankai){
                    EventBus.getDefault().post(new ExpandBean(groupPosition,isZhankai));
                    iv.setImageResource(R.mipmap.ic_expand_bottom);
                    isZhankai = false;
                }else {
                    EventBus.getDefault().post(new ExpandBean(groupPosition,isZhankai));
                    iv.setImageResource(R.mipmap.ic_expand_top);
                    isZhankai = true;
                }
            }
        });
        // The tap is decided by the label's text: a price label is selected, "原厂:点击询价" starts an
        // inquiry, and "原厂:询价中" does nothing; the two ifs never both run because the first
        // excludes both inquiry texts and the second requires one of them.
        price1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!price1.getText().toString().equals("原厂:点击询价")&&!price1.getText().toString().equals("原厂:询价中")){
                    // Selecting a price enables the add area and highlights this label, while the
                    // other label returns to grey if its inquiry is pending or to the black
                    // outline otherwise.
                    tianjia_bg.setClickable(true);
                    tianjian.setImageResource(R.mipmap.tianjia);
                    price1.setBackgroundResource(R.drawable.bg_select_result_price1);
                    price1.setTextColor(Color.WHITE);
                    if (price2.getText().toString().equals("原厂:询价中")){
                        price2.setBackgroundResource(R.drawable.bg_select_result_xunjia);
                        price2.setTextColor(Color.parseColor("#969696"));
                    }else {
                        price2.setBackgroundResource(R.drawable.black_line);
                        price2.setTextColor(Color.BLACK);
                    }

                    //item的position position:flag, false(不是询价)
                    EventBus.getDefault().post(new ResultSelectBean(groupPosition,-1,flag,false));
                    // The event carries flag as it was before this tap; setting it false
                    // afterwards makes sendContent take the non-原厂 entry, which is the one price1
                    // shows when two prices exist.
                    flag = false;
                }
                // Sends the inquiry, marks the bean as asked so later binds show "原厂:询价中", and
                // makes the label unclickable so this row cannot send it twice; the event's last
                // argument true marks an inquiry rather than a price choice.
                if (price1.getText().toString().equals("原厂:点击询价")){
                    sendMsgToXunjia(dataset.get(groupPosition).getPname(),dataset.get(groupPosition).getOecode());
                    price1.setBackgroundResource(R.drawable.bg_select_result_xunjia);
                    price2.setBackgroundResource(R.drawable.bg_select_result_price1);
                    price1.setTextColor(Color.parseColor("#969696"));
                    price1.setText("原厂:询价中");
                    price2.setTextColor(Color.WHITE);

                    EventBus.getDefault().post(new ResultSelectBean(groupPosition,-1,flag,true));
                    flag = false;
                    dataset.get(groupPosition).setAsk(true);
                    price1.setClickable(false);
                }
            }
        });
        price2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirror of price1's price branch; choosing price2 sets flag true after posting,
                // which makes sendContent take the 原厂 entry shown on price2.
                if (!price2.getText().toString().equals("原厂:点击询价")&&!price2.getText().toString().equals("原厂:询价中")){
                    tianjia_bg.setClickable(true);
                    tianjian.setImageResource(R.mipmap.tianjia);
                    price2.setBackgroundResource(R.drawable.bg_select_result_price1);
                    price2.setTextColor(Color.WHITE);
                    if (price1.getText().toString().equals("原厂:询价中")){
                        price1.setBackgroundResource(R.drawable.bg_select_result_xunjia);
                        price1.setTextColor(Color.parseColor("#969696"));
                    }else {
                        price1.setBackgroundResource(R.drawable.black_line);
                        price1.setTextColor(Color.BLACK);
                    }
                    EventBus.getDefault().post(new ResultSelectBean(groupPosition,-1,flag,false));
                    flag = true;
                }
                // Inquiry from the price2 slot, with the same bean update and disabling as for
                // price1.
                if (price2.getText().toString().equals("原厂:点击询价")){

                    sendMsgToXunjia(dataset.get(groupPosition).getPname(),dataset.get(groupPosition).getOecode());
                    price2.setBackgroundResource(R.drawable.bg_select_result_xunjia);
                    price1.setBackgroundResource(R.drawable.bg_select_result_price1);
                    price2.setTextColor(Color.parseColor("#969696"));
                    price1.setTextColor(Color.WHITE);
                    price2.setText("原厂:询价中");

                    dataset.get(groupPosition).setAsk(true);
                    EventBus.getDefault().post(new ResultSelectBean(groupPosition,-1,flag,true));
                    flag = false;
                    price2.setClickable(false);
                }
            }
        });

        return convertView;
    }

    /**
     * Which price entry the next add uses: true picks the 原厂 entry and false the other, as traced
     * in sendContent; it changes only when a price or inquiry label is tapped, on any row.
     */
    boolean flag;

    /**
     * Sends a GET to the inquiry endpoint with the part name, OE code, user, city, brand, model
     * and current time as query parameters, then calls JPUSH once a response arrives.
     */
    private void sendMsgToXunjia(String pname, String oecode) {
        String URL = GlobalContant.XUNJIA;

        // Values are concatenated as they are, and ttime is whole seconds from currentTimeMillis /
        // 1000, so 1000999 ms becomes 1000.
        String finalUrl = "pname=" + pname + "&ycbh=" + oecode + "&username=" + username + "&city=" + city + "&brandname=" + brandname + "&mxcx=" + carName + "&ttime=" + System.currentTimeMillis() / 1000;

        URL = URL + finalUrl;
        String time = AppUtils.getTime();
        // Key is the makeMd5 digest of user tid + time + a fixed string, followed by the tid and
        // time themselves; for tid 57 and time t it is makeMd5("57" + t + constant) + "57" + t.
        // JPUSH, sendContent and sendContent1 build it the same way.
        String md5Org = DataBase.getInt(GlobalContant.USER_TID) + time + "YOUR_API_SECRET";

        String key = StringUtil.makeMd5(md5Org) + DataBase.getInt(GlobalContant.USER_TID) + time;

        // A new client is built for each request, with a 10 second connect and 20 second read
        // timeout.
        OkHttpClient okHttpClient = new OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS).readTimeout(20, TimeUnit.SECONDS).build();

        Request request = new Request.Builder().addHeader("Key", key).url(URL).build();
        Call call = okHttpClient.newCall(request);
        // enqueue runs the call off the calling thread and invokes these callbacks on an OkHttp
        // thread; a failed call does nothing here.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read and dropped, and the push request follows any completed
                // response, since OkHttp calls onResponse whatever the HTTP status.
                response.body().string();
                JPUSH();
            }
        });
    }

    /**
     * Sends a MessagePush request whose JSON, with function and city fields, is appended directly
     * to the INDEX URL and signed with the same Key header; the reply is read and discarded and
     * failures do nothing.
     */
    private void JPUSH() {
        String URL = GlobalContant.INDEX;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("function","MessagePush");
            jsonObject.put("city","杭州市");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        URL = URL + jsonObject.toString();

        String time = AppUtils.getTime();
        String md5Org = DataBase.getInt(GlobalContant.USER_TID) + time + "YOUR_API_SECRET";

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
                response.body().string();
            }
        });
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.item_select_result_2, null);
        }

        convertView.setTag(R.layout.item_select_result_2,groupPosition);
        convertView.setTag(R.layout.item_select_result_2,childPosition);

        LinearLayout ll_bg = (LinearLayout) convertView.findViewById(R.id.ll_item_bg);
        // The first child gets the shadow background and later children a flat grey, setting them
        // apart from the white group row above.
        if (childPosition == 0){
            ll_bg.setBackgroundResource(R.mipmap.shadow);
        }else {
            ll_bg.setBackgroundColor(Color.parseColor("#F4F4F6"));
        }

        final TextView title = (TextView) convertView.findViewById(R.id.select_result_list_title);

        final TextView oe = (TextView) convertView.findViewById(R.id.select_result_list_oe);
        final TextView guige = (TextView) convertView.findViewById(R.id.select_result_list_guige);

        final ImageView iv = (ImageView) convertView.findViewById(R.id.iv_expand);
        final LinearLayout tianjia_bg = (LinearLayout) convertView.findViewById(R.id.select_result_tianjia_bg);
        LinearLayout expandbg = (LinearLayout) convertView.findViewById(R.id.select_result_expand_bg);
        expandbg.setVisibility(View.INVISIBLE);
        final ImageView tianjian = (ImageView) convertView.findViewById(R.id.select_result_list_tianjia);
        final TextView price1 = (TextView) convertView.findViewById(R.id.select_result_list_price1);
        final TextView price2 = (TextView) convertView.findViewById(R.id.select_result_list_price2);

        title.setText(dataset.get(groupPosition).getHidendata().get(childPosition).getPname());
        oe.setText("OE号:" + dataset.get(groupPosition).getHidendata().get(childPosition).getOecode());
        guige.setText("规格:" + dataset.get(groupPosition).getHidendata().get(childPosition).getRemark());
        price2.setVisibility(View.VISIBLE);
        // Same two-price rule as group rows: the non-原厂 entry on price1, the other on price2.
        if (dataset.get(groupPosition).getHidendata().get(childPosition).getPricedetail().size()==2){
            if (!dataset.get(groupPosition).getHidendata().get(childPosition).getPricedetail().get(0).getOrigin().equals("原厂")){
                price1.setText(dataset.get(groupPosition).getHidendata().get(childPosition).getPricedetail().get(0).getOrigin()+":"+dataset.get(groupPosition).getHidendata().get(childPosition).getPricedetail().get(0).getPrice());
                price2.setText(dataset.get(groupPosition).getHidendata().get(childPosition).getPricedetail().get(1).getOrigin()+":"+dataset.get(groupPosition).getHidendata().get(childPosition).getPricedetail().get(1).getPrice());
            }else {
                price2.setText(dataset.get(groupPosition).getHidendata().get(childPosition).getPricedetail().get(0).getOrigin()+":"+dataset.get(groupPosition).getHidendata().get(childPosition).getPricedetail().get(0).getPrice());
                price1.setText(dataset.get(groupPosition).getHidendata().get(childPosition).getPricedetail().get(1).getOrigin()+":"+dataset.get(groupPosition).getHidendata().get(childPosition).getPricedetail().get(1).getPrice());
            }
            tianjia_bg.setVisibility(View.VISIBLE);
        }else if (dataset.get(groupPosition).getHidendata().get(childPosition).getPricedetail().size()==1){
            if (!dataset.get(groupPosition).getHidendata().get(childPosition).getPricedetail().get(0).getOrigin().equals("原厂")){
                price1.setText(dataset.get(groupPosition).getHidendata().get(childPosition).getPricedetail().get(0).getOrigin()+":"+dataset.get(groupPosition).getHidendata().get(childPosition).getPricedetail().get(0).getPrice());
                    if (dataset.get(groupPosition).getHidendata().get(childPosition).isAsk()){
                        price2.setText("原厂:询价中");
                        price2.setClickable(false);
                        price2.setBackgroundResource(R.drawable.bg_select_result_xunjia);
                        price2.setTextColor(Color.parseColor("#969696"));
                    }else {
                        price2.setText("原厂:点击询价");
                        price2.setClickable(true);
                        price2.setBackgroundResource(R.drawable.black_line);
                        price2.setTextColor(Color.BLACK);
                    }

            }else {
                price2.setText(dataset.get(groupPosition).getHidendata().get(childPosition).getPricedetail().get(0).getOrigin()+":"+dataset.get(groupPosition).getHidendata().get(childPosition).getPricedetail().get(0).getPrice());
                if (dataset.get(groupPosition).isAsk()){
                    price1.setText("原厂:询价中");
                    price1.setClickable(false);
                    price1.setBackgroundResource(R.drawable.bg_select_result_xunjia);
                    price1.setTextColor(Color.parseColor("#969696"));
                }else {
                    price1.setText("原厂:点击询价");
                    price1.setClickable(true);
                    price1.setBackgroundResource(R.drawable.black_line);
                    price1.setTextColor(Color.BLACK);
                }
            }
            tianjia_bg.setVisibility(View.VISIBLE);
        }else if (dataset.get(groupPosition).getHidendata().get(childPosition).getPricedetail().size()==0){
            if (dataset.get(groupPosition).isAsk()){
                price1.setText("原厂:点击询价");
                price1.setBackgroundResource(R.drawable.black_line);
                price1.setTextColor(Color.BLACK);
                price1.setClickable(true);
            }else{
                price1.setText("原厂:询价中");
                price1.setClickable(false);
                price1.setBackgroundResource(R.drawable.bg_select_result_xunjia);
                price1.setTextColor(Color.parseColor("#969696"));
            }

            // With no prices, price2 and the add area are hidden, so sendContent1 cannot start
            // from this row.
            price2.setVisibility(View.INVISIBLE);
            tianjia_bg.setVisibility(View.INVISIBLE);
        }

        // Add tap for a child: shows the dialog, posts the icon view and sends this child item
        // with sendContent1.
        tianjia_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dialogShow();
                EventBus.getDefault().post(new BezierBean(tianjian));
                sendContent1(groupPosition,childPosition);
            }
        });

        price1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same text-based decision as the group row's price1 handler.
                if (!price1.getText().toString().equals("原厂:点击询价")&&!price1.getText().toString().equals("原厂:询价中")){
                    tianjia_bg.setClickable(true);
                    tianjian.setImageResource(R.mipmap.tianjia);
                    price1.setBackgroundResource(R.drawable.bg_select_result_price1);
                    price1.setTextColor(Color.WHITE);
                    if (price2.getText().toString().equals("原厂:询价中")){
                        price2.setBackgroundResource(R.drawable.bg_select_result_xunjia);
                        price2.setTextColor(Color.parseColor("#969696"));
                    }else {
                        price2.setBackgroundResource(R.drawable.black_line);
                        price2.setTextColor(Color.BLACK);
                    }

                    // Child rows post their real childPosition where group rows post -1; flag is
                    // then set false, so the non-原厂 entry is chosen.
                    EventBus.getDefault().post(new ResultSelectBean(groupPosition,childPosition,flag,false));
                    flag = false ;
                }
                if (price1.getText().toString().equals("原厂:点击询价")){

                    // The inquiry uses the child's own name and OE code and marks the child bean,
                    // not the group, as asked.
                    sendMsgToXunjia(dataset.get(groupPosition).getHidendata().get(childPosition).getPname(),dataset.get(groupPosition).getHidendata().get(childPosition).getOecode());
                    price1.setBackgroundResource(R.drawable.bg_select_result_xunjia);
                    price2.setBackgroundResource(R.drawable.bg_select_result_price1);
                    price2.setTextColor(Color.WHITE);
                    EventBus.getDefault().post(new ResultSelectBean(groupPosition,childPosition,flag,true));
                    flag = false;
                    price1.setTextColor(Color.parseColor("#969696"));

                    price1.setText("原厂:询价中");
                    price2.setTextColor(Color.BLACK);
                    dataset.get(groupPosition).getHidendata().get(childPosition).setAsk(true);
                    price1.setClickable(false);
                }
            }
        });
        price2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!price2.getText().toString().equals("原厂:点击询价")&&!price2.getText().toString().equals("原厂:询价中")){

                    tianjia_bg.setClickable(true);
                    tianjian.setImageResource(R.mipmap.tianjia);
                    price2.setBackgroundResource(R.drawable.bg_select_result_price1);
                    price2.setTextColor(Color.WHITE);
                    if (price1.getText().toString().equals("原厂:询价中")){
                        price1.setBackgroundResource(R.drawable.bg_select_result_xunjia);
                        price1.setTextColor(Color.parseColor("#969696"));
                    }else {
                        price1.setBackgroundResource(R.drawable.black_line);
                        price1.setTextColor(Color.BLACK);
                    }

                    // Choosing price2 on a child also sets flag true, selecting the 原厂 entry for
                    // the next add.
                    EventBus.getDefault().post(new ResultSelectBean(groupPosition,childPosition,flag,false));
                    flag = true;
                }

                if (price2.getText().toString().equals("原厂:点击询价")){
                    sendMsgToXunjia(dataset.get(groupPosition).getHidendata().get(childPosition).getPname(),dataset.get(groupPosition).getHidendata().get(childPosition).getOecode());
                    price2.setBackgroundResource(R.drawable.bg_select_result_xunjia);
                    price1.setBackgroundResource(R.drawable.bg_select_result_price1);
                    price1.setTextColor(Color.WHITE);
                    EventBus.getDefault().post(new ResultSelectBean(groupPosition,childPosition,flag,true));
                    flag = true;
                    price2.setTextColor(Color.parseColor("#969696"));
                    price2.setText("原厂:询价中");
                    dataset.get(groupPosition).getHidendata().get(childPosition).setAsk(true);
                    price2.setClickable(false);
                }
            }
        });
        return convertView;
    }


    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child row is selectable.
        return true;
    }


    /**
     * 把选中的配件添加到订单
     *
     * @params pos 点击是哪一个Item
     */

    private void sendContent(int pos) {

        // Collects the group item's fields and, from its price list, the supplier, origin, unit
        // and price of the entry that flag selects; these four stay empty strings when the list is
        // empty.
        String hkscode = dataset.get(pos).getHkscode();
        String brandname = dataset.get(pos).getBrandname();
        String remark = dataset.get(pos).getRemark();
        String oecode = dataset.get(pos).getOecode();
        String pname = dataset.get(pos).getPname();
        String gysname = "";
        String origin = "";
        String unit = "";
        String price = "";
        if (dataset.get(pos).getPricedetail().size() != 0) {
            //判断是原厂还是副厂
            if (flag) {
                // flag true: a second entry that is 原厂 is taken, otherwise the first; [副厂, 原厂]
                // gives entry 1 and [原厂, 副厂] gives entry 0, so the 原厂 entry wins either way, and a
                // single entry is always used.
                if (dataset.get(pos).getPricedetail().size() == 1 || !dataset.get(pos).getPricedetail().get(1).getOrigin().equals("原厂")) {
                    gysname = dataset.get(pos).getPricedetail().get(0).getGysname();
                    origin = dataset.get(pos).getPricedetail().get(0).getOrigin();
                    unit = dataset.get(pos).getPricedetail().get(0).getUnit();
                    price = dataset.get(pos).getPricedetail().get(0).getPrice();
                } else {
                    gysname = dataset.get(pos).getPricedetail().get(1).getGysname();
                    origin = dataset.get(pos).getPricedetail().get(1).getOrigin();
                    unit = dataset.get(pos).getPricedetail().get(1).getUnit();
                    price = dataset.get(pos).getPricedetail().get(1).getPrice();
                }
            } else {

                // flag false: the first entry is used unless it is 原厂 and a second exists; [原厂,
                // 副厂] gives entry 1 and [副厂, 原厂] gives entry 0, so the non-原厂 entry is taken.
                if (dataset.get(pos).getPricedetail().size() == 1 || !dataset.get(pos).getPricedetail().get(0).getOrigin().equals("原厂")) {
                    gysname = dataset.get(pos).getPricedetail().get(0).getGysname();
                    origin = dataset.get(pos).getPricedetail().get(0).getOrigin();
                    unit = dataset.get(pos).getPricedetail().get(0).getUnit();
                    price = dataset.get(pos).getPricedetail().get(0).getPrice();
                } else {
                    gysname = dataset.get(pos).getPricedetail().get(1).getGysname();
                    origin = dataset.get(pos).getPricedetail().get(1).getOrigin();
                    unit = dataset.get(pos).getPricedetail().get(1).getUnit();
                    price = dataset.get(pos).getPricedetail().get(1).getPrice();
                }
            }

        }


        // The order date is formatted as yyyy-MM-dd in the device's default time zone.
        Date date = new Date();
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String ttime = format.format(date);

        String url = GlobalContant.SELECT_RESULT_ADD;
        String time = AppUtils.getTime();
        String md5Org = DataBase.getInt(GlobalContant.USER_TID) + time + "YOUR_API_SECRET";

        String key = StringUtil.makeMd5(md5Org) + DataBase.getInt(GlobalContant.USER_TID) + time;

        // The payload is JSON text built by concatenation, with count fixed at 1 and addnew true;
        // it is appended to the add endpoint URL and sent as a GET carrying the Key header.
        String endUrl = "{\"oecode\":\"" + oecode + "\",\"remark\":\"" + remark + "\",\"pname\":\"" + pname + "\",\"price\":\"" + price + "\",\"unit\":\"" + unit + "\",\"origin\":\"" + origin + "\",\"gysname\":\"" + gysname + "\",\"brandname\":\"" + brandname + "\",\"count\":\"" + 1 + "\",\"tid\":\"" + tid + "\",\"username\":\"" + username + "\",\"addnew\":\"true\",\"ttime\":\"" + ttime + "\",\"mxcx\":\"" + carName + "\",\"hkscode\":\"" + hkscode + "\"}";
        url = url + endUrl;

        OkHttpClient okHttpClient = new OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS).readTimeout(20, TimeUnit.SECONDS).build();
        Request request = new Request.Builder().addHeader("Key", key).url(url).build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Dismissing here keeps the dialog opened by the tap from staying up after a
                // failed call.
                dialog.dialogDismiss();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // hasData is saved as true as soon as any response arrives, before errcode is
                // checked.
                DataBase.saveBoolean("hasData", true);


                String data = response.body().string();


                // errcode 0 means success, and parseJsonData then posts the result and dismisses
                // the dialog; any other code only dismisses it.
                BaseErrorBean baseErrorBean = GsonUtil.parseJson(data, BaseErrorBean.class);
                if (baseErrorBean.getErrcode() == 0) {

                    parseJsonData(data);
                } else {
                    dialog.dialogDismiss();
                }


            }
        });

    }

    /**
     * Parses the reply again as AddValueBean. When the adapter has no tid yet, the server's tid is
     * kept so that later adds from this adapter send it. In both cases a SelectTidBean with tid,
     * order number, time, score and parts count is posted before the dialog closes.
     */
    private void parseJsonData(String data) {
        Gson gson = new Gson();
        AddValueBean bean = gson.fromJson(data, AddValueBean.class);
        if (tid != null && !tid.equals("")) {
            EventBus.getDefault().post(new SelectTidBean(tid, bean.getOrderno(), bean.getTtime(), bean.getScore(), bean.getPartsCount()));
        } else {
            tid = bean.getTid();
            EventBus.getDefault().post(new SelectTidBean(tid, bean.getOrderno(), bean.getTtime(), bean.getScore(), bean.getPartsCount()));
        }
        dialog.dialogDismiss();
    }
    private void sendContent1(int groupPosition, int childPosition) {
        // Same flow as sendContent for a child item: the child supplies name, OE code, remark,
        // brand and prices, while hkscode is read from the parent group.
        String hkscode = dataset.get(groupPosition).getHkscode();
        String brandname = dataset.get(groupPosition).getHidendata().get(childPosition).getBrandname();
        String remark = dataset.get(groupPosition).getHidendata().get(childPosition).getRemark();
        String oecode = dataset.get(groupPosition).getHidendata().get(childPosition).getOecode();
        String pname = dataset.get(groupPosition).getHidendata().get(childPosition).getPname();
        String gysname = "";
        String origin = "";
        String unit = "";
        String price = "";
        if (dataset.get(groupPosition).getHidendata().get(childPosition).getPricedetail().size() != 0) {
            //判断是原厂还是副厂
            if (flag) {
                // localorigin is true only when a second entry exists and is 原厂, the same test as
                // sendContent's flag-true branch: [副厂, 原厂] gives entry 1, and a single entry gives
                // entry 0.
                boolean localorigin = dataset.get(groupPosition).getHidendata().get(childPosition).getPricedetail().size() > 1 && dataset.get(groupPosition).getHidendata().get(childPosition).getPricedetail().get(1).getOrigin().equals("原厂");
                if (!localorigin) {
                    gysname = dataset.get(groupPosition).getHidendata().get(childPosition).getPricedetail().get(0).getGysname();
                    origin = dataset.get(groupPosition).getHidendata().get(childPosition).getPricedetail().get(0).getOrigin();
                    unit = dataset.get(groupPosition).getHidendata().get(childPosition).getPricedetail().get(0).getUnit();
                    price = dataset.get(groupPosition).getHidendata().get(childPosition).getPricedetail().get(0).getPrice();
                } else {
                    gysname = dataset.get(groupPosition).getHidendata().get(childPosition).getPricedetail().get(1).getGysname();
                    origin = dataset.get(groupPosition).getHidendata().get(childPosition).getPricedetail().get(1).getOrigin();
                    unit = dataset.get(groupPosition).getHidendata().get(childPosition).getPricedetail().get(1).getUnit();
                    price = dataset.get(groupPosition).getHidendata().get(childPosition).getPricedetail().get(1).getPrice();
                }
            } else {

                // Same rule as sendContent's flag-false branch: the first entry unless it is 原厂
                // and a second exists.
                if (dataset.get(groupPosition).getHidendata().get(childPosition).getPricedetail().size() == 1 || !dataset.get(groupPosition).getHidendata().get(childPosition).getPricedetail().get(0).getOrigin().equals("原厂")) {
                    gysname = dataset.get(groupPosition).getHidendata().get(childPosition).getPricedetail().get(0).getGysname();
                    origin = dataset.get(groupPosition).getHidendata().get(childPosition).getPricedetail().get(0).getOrigin();
                    unit = dataset.get(groupPosition).getHidendata().get(childPosition).getPricedetail().get(0).getUnit();
                    price = dataset.get(groupPosition).getHidendata().get(childPosition).getPricedetail().get(0).getPrice();
                } else {
                    gysname = dataset.get(groupPosition).getHidendata().get(childPosition).getPricedetail().get(1).getGysname();
                    origin = dataset.get(groupPosition).getHidendata().get(childPosition).getPricedetail().get(1).getOrigin();
                    unit = dataset.get(groupPosition).getHidendata().get(childPosition).getPricedetail().get(1).getUnit();
                    price = dataset.get(groupPosition).getHidendata().get(childPosition).getPricedetail().get(1).getPrice();
                }
            }

        }


        Date date = new Date();
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String ttime = format.format(date);

        String url = GlobalContant.SELECT_RESULT_ADD;
        String time = AppUtils.getTime();
        String md5Org = DataBase.getInt(GlobalContant.USER_TID) + time + "YOUR_API_SECRET";

        String key = StringUtil.makeMd5(md5Org) + DataBase.getInt(GlobalContant.USER_TID) + time;

        // Same payload shape as sendContent, with count 1 and addnew true, sent to the same add
        // endpoint.
        String endUrl = "{\"oecode\":\"" + oecode + "\",\"remark\":\"" + remark + "\",\"pname\":\"" + pname + "\",\"price\":\"" + price + "\",\"unit\":\"" + unit + "\",\"origin\":\"" + origin + "\",\"gysname\":\"" + gysname + "\",\"brandname\":\"" + brandname + "\",\"count\":\"" + 1 + "\",\"tid\":\"" + tid + "\",\"username\":\"" + username + "\",\"addnew\":\"true\",\"ttime\":\"" + ttime + "\",\"mxcx\":\"" + carName + "\",\"hkscode\":\"" + hkscode + "\"}";
        url = url + endUrl;

        OkHttpClient okHttpClient = new OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS).readTimeout(20, TimeUnit.SECONDS).build();
        Request request = new Request.Builder().addHeader("Key", key).url(url).build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                dialog.dialogDismiss();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // As in sendContent, hasData is set for any response, and errcode 0 leads to
                // parseJsonData.
                DataBase.saveBoolean("hasData", true);


                String data = response.body().string();


                BaseErrorBean baseErrorBean = GsonUtil.parseJson(data, BaseErrorBean.class);
                if (baseErrorBean.getErrcode() == 0) {

                    parseJsonData(data);
                } else {
                    dialog.dialogDismiss();
                }


            }
        });

    }
    /**
     * Registers an expand listener on lv that shows a toast each time a group expands; it replaces
     * any expand listener already set on lv.
     */
    public void setTubiao(ExpandableListView lv){
        lv.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                ToastUtil.show("哈哈啊哈哈");
            }
        });
    }

    /**
     * Sets tid for later add requests; passing null or an empty string lets the next successful
     * add take the server's tid again.
     */
    public void getTid(String tid) {
        this.tid = tid;
    }

}
