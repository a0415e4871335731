/*
 * Binds each supplier quote row for one part inquiry, showing the anonymised supplier, star
 * rating, wooden-frame fee, validity, and the yc (price1/ask_remark1/memo1) and pp
 * (price2/ask_remark2/memo2) quotes side by side. Each row's two add buttons lead to one of two
 * request paths. If isFromInsuranceAdapter(true) was called, sendInsuranceXj POSTs the quote to
 * INDEX1 and posts an InsuranceEventBusBean. Otherwise, for valid rows, saveContentToShop sends an
 * Add_Cart GET to INDEX, and on success parseJsonData posts the price plus frame fee as a
 * PJAddNumEventBean. Both paths share one MyDialog and sign a Key header from the stored user tid
 * and the current time.
 */
package pelnotor.com.bcecap.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.bean.BaseErrorBean;
import pelnotor.com.bcecap.bean.InsuranceEventBusBean;
import pelnotor.com.bcecap.bean.InsuranceShopBean;
import pelnotor.com.bcecap.bean.InsuranceXjDetailBean;
import pelnotor.com.bcecap.bean.InsuranceXjItemBean;
import pelnotor.com.bcecap.bean.PJAddNumEventBean;
import pelnotor.com.bcecap.bean.XunjiaNewBean;
import pelnotor.com.bcecap.bean.XunjiaShopBean;
import pelnotor.com.bcecap.global.GlobalContant;
import pelnotor.com.bcecap.utils.AppUtils;
import pelnotor.com.bcecap.utils.DataBase;
import pelnotor.com.bcecap.utils.GsonUtil;
import pelnotor.com.bcecap.widget.MyDialog;

import com.google.gson.Gson;
import com.hedgehog.ratingbar.RatingBar;
import com.netease.nim.uikit.common.util.string.StringUtil;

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
import org.json.JSONException;
import org.json.JSONObject;

public class PurchasePjItemAdapter extends BaseRecycleViewAdapter {
    /**
     * Row source with one entry per supplier quote; getItemCount returns its size, and holders
     * index it through their pos field.
     */
    List<XunjiaNewBean.DataBean.PartsBean.PartsdetailBean> data;
    MyDialog myDialog;//加载进度条
    String username;
    /**
     * Passed through unchanged as IsNeedInvoice in every Add_Cart request.
     */
    int isNeedInvoice;//是否需要发票
    /**
     * Read when a button is clicked, not when the row is bound, so setting it after binding still
     * changes which request the add buttons send; it defaults to false, which selects the cart
     * path.
     */
    boolean isFromInsurance;

    public void isFromInsuranceAdapter(boolean is) {
        isFromInsurance = is;
    }

    public PurchasePjItemAdapter(Context context, List<XunjiaNewBean.DataBean.PartsBean.PartsdetailBean> data, MyDialog myDialog, int isNeedInvoice) {
        super(context);
        this.data = data;
        this.myDialog = myDialog;
        this.isNeedInvoice = isNeedInvoice;
        // Read once here; every later Add_Cart request from this adapter sends this same value.
        username = DataBase.getString("username");

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new MyHolder(resIdToView(parent, R.layout.item_purchase_right_pj));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The position argument is not used; MyHolder.onBind takes the index from
        // getLayoutPosition itself.
        MyHolder h = (MyHolder) holder;
        h.onBind();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Holds the views for one quote row; pos is the index saved at bind time, and the click
     * handlers and request methods reuse it, so they act on the item last bound to this holder.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        int pos;
        TextView cname;//供应商名称
        TextView pp_price;//品牌价格
        TextView yc_price;//原厂价格
        TextView tvWoodFee;//木架费用
        TextView item_pj_name_pp;//品牌供应商名称
        TextView item_pj_name_yc;//原厂供应商名称
        LinearLayout pp_bg;//是 否参加询价
        LinearLayout pj_gysname;
        ImageView pp_add;//品牌添加到购物车
        LinearLayout yc_bg;//是否参加询价
        ImageView yc_add;//原厂添加到购物车
        TextView item_isNeedShuiYc;//是否含税
        TextView item_isNeedShuiPp;
        TextView ycIstime;//原厂配件失效时效
        TextView ppIstime;//品牌配件失效时效
        TextView item_yc_menutime1;//原厂订货情况
        TextView item_yc_menutime2;//品牌订货情况
        TextView item_yc_remark1;//原厂备注
        TextView item_yc_remark2;//品牌备注
        TextView helpfind_yc_discount1;//询价折扣
        TextView helpfind_yc_discount2;//询价折扣品牌
        RatingBar ratingBar;//评星

        public MyHolder(View itemView) {
            super(itemView);
            cname = (TextView) itemView.findViewById(R.id.pj_cname);
            pp_price = (TextView) itemView.findViewById(R.id.item_qps_price_pp);
            yc_price = (TextView) itemView.findViewById(R.id.item_qps_price_yc);
            item_pj_name_pp = (TextView) itemView.findViewById(R.id.item_pj_name_pp);
            item_pj_name_yc = (TextView) itemView.findViewById(R.id.item_pj_name_yc);
            pp_bg = (LinearLayout) itemView.findViewById(R.id.item_pj_pp_bg);
            pj_gysname = (LinearLayout) itemView.findViewById(R.id.pj_gysname);
            pp_add = (ImageView) itemView.findViewById(R.id.item_qps_pp_add);
            yc_bg = (LinearLayout) itemView.findViewById(R.id.item_pj_yc_bg);
            yc_add = (ImageView) itemView.findViewById(R.id.item_qps_yc_add);
            item_isNeedShuiYc = (TextView) itemView.findViewById(R.id.item_isNeedShuiYc);
            item_isNeedShuiPp = (TextView) itemView.findViewById(R.id.item_isNeedShuiPp);
            ycIstime = (TextView) itemView.findViewById(R.id.item_yc_istime);
            ppIstime = (TextView) itemView.findViewById(R.id.item_pp_istime);
            item_yc_menutime1 = (TextView) itemView.findViewById(R.id.item_yc_menutime1);
            item_yc_menutime2 = (TextView) itemView.findViewById(R.id.item_yc_menutime2);
            item_yc_remark1 = (TextView) itemView.findViewById(R.id.item_yc_remark1);
            item_yc_remark2 = (TextView) itemView.findViewById(R.id.item_yc_remark2);
            helpfind_yc_discount1 = (TextView) itemView.findViewById(R.id.helpfind_yc_discount1);
            helpfind_yc_discount2 = (TextView) itemView.findViewById(R.id.helpfind_yc_discount2);
            tvWoodFee = (TextView) itemView.findViewById(R.id.item_pp_woodfee);
            ratingBar = (RatingBar) itemView.findViewById(R.id.pj_rating);
        }

        /*根据原厂、品牌价格，从而判断是否添加到购物车*/
        void onBind() {
            pos = getLayoutPosition();

            // Registers the base adapter's item click for this row's position.
            registerOnItemClickListener(pos, itemView);//回调
            String anonymity = data.get(pos).getAnonymity();
            cname.setText(anonymity);

            /**
             * 木架费用
             */
            double woodenFrameFee = data.get(pos).getWoodenFrameFee();
            // The same fee is added to the chosen price in parseJsonData when an item is added to
            // the cart.
            tvWoodFee.setText("木架费 : " + AppUtils.doubleToString(woodenFrameFee));
            if (data.get(pos).getIsUnSaleParts() == 1) {// 0不要屏蔽，1屏蔽
                helpfind_yc_discount1.setVisibility(View.VISIBLE);
                helpfind_yc_discount2.setVisibility(View.VISIBLE);
            } else {
                helpfind_yc_discount1.setVisibility(View.GONE);
                helpfind_yc_discount2.setVisibility(View.GONE);
            }
            // Order status and memo are shown for both columns whatever the price state below.
            item_yc_menutime1.setText("订货情况 : " + data.get(pos).getAsk_remark1());
            item_yc_menutime2.setText("订货情况 : " + data.get(pos).getAsk_remark2());
            item_yc_remark1.setText("备注 : " + data.get(pos).getMemo1());
            item_yc_remark2.setText("备注 : " + data.get(pos).getMemo2());

            /**
             * 评星用的
             */
            String level_type = data.get(pos).getLevel_type();
            // The rating is display only, so taps do not change it.
            ratingBar.setmClickable(false);
            // Parsed with Integer.valueOf, so "4" gives four stars; a null or empty level skips
            // setStar and the bar keeps the value it already had.
            if (level_type != null && !level_type.isEmpty()) {
                ratingBar.setStar(Integer.valueOf(level_type));
            }

            /**
             * 品牌名称
             */
            String origin = data.get(pos).getOrigin();
            // When origin is null or empty the label is left unchanged, so a recycled row keeps
            // the text it showed before.
            if (origin != null && !origin.isEmpty()) {

                item_pj_name_pp.setText(origin + " : ");
            }

            /**
             * 原厂名称
             */
            String origin1 = data.get(pos).getOrigin1();
            if (origin1 != null && !origin1.isEmpty()) {

                item_pj_name_yc.setText(origin1 + " : ");
            }

            /**
             * 有效期，isaddcart==0,说明 已失效，不能点击
             */
            final int isaddcart = data.get(pos).getIsaddcart();
            // isaddcart is final so the click listeners below can capture it; daysremain is shown
            // only when isaddcart is not 0, e.g. 5 gives 有效期剩余5天.
            int daysremain = data.get(pos).getDaysremain();
            //0代表已失效，不能点击加入购物车。
            if (isaddcart == 0) {
                ycIstime.setText("有效期剩余: 已失效");
                ppIstime.setText("有效期剩余: 已失效");
                // Any isaddcart other than 0 leaves the buttons visible; a value such as 2 then
                // reaches the toast branch in the listeners instead of adding to the cart.
                pp_add.setVisibility(View.GONE);
                yc_add.setVisibility(View.GONE);
            } else {
                ycIstime.setText("有效期剩余" + daysremain + "天");
                ppIstime.setText("有效期剩余" + daysremain + "天");
                pp_add.setVisibility(View.VISIBLE);
                yc_add.setVisibility(View.VISIBLE);
            }
            // A missing price stays null and falls into the 暂无报价 branch below.
            String yc = null;
            String pp = null;
            if (data.get(pos).getPrice1() != null) {
                yc = data.get(pos).getPrice1().toString();
            }
            if (data.get(pos).getPrice2() != null) {
                pp = data.get(pos).getPrice2().toString();
            }
            // A price counts only if it is non-empty and not exactly "0": "85" shows ¥ 85 in red
            // with the tax label, while "0" shows 暂无报价 in grey and hides the label. A string like
            // "0.00" is not equal to "0", so it is displayed as a price.
            if (pp != null && !pp.equals("") && !pp.equals("0")) {
                pp_price.setText("\u00a5 " + pp);
                pp_price.setTextColor(Color.parseColor("#F03B48"));
                item_isNeedShuiPp.setVisibility(View.VISIBLE);
            } else {
                // Overwriting pp changes only the displayed text; the stored price2 used by the
                // requests is untouched.
                pp = "暂无报价";
                pp_price.setTextColor(Color.parseColor("#2E2E2E"));
                pp_price.setText(pp);
                item_isNeedShuiPp.setVisibility(View.GONE);
            }
            if (yc != null && !yc.equals("") && !yc.equals("0")) {
                yc_price.setText("\u00a5 " + yc);
                yc_price.setTextColor(Color.parseColor("#F03B48"));
                item_isNeedShuiYc.setVisibility(View.VISIBLE);
            } else {
                yc = "暂无报价";
                yc_price.setTextColor(Color.parseColor("#2E2E2E"));
                yc_price.setText(yc);
                item_isNeedShuiYc.setVisibility(View.GONE);
            }
            // Brand column; type 1 selects price2, ask_remark2, memo2 and the row's origin in the
            // requests.
            pp_add.setClickable(true);
            pp_add.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (isFromInsurance) {
                                sendInsuranceXj(1);
                            } else if (isaddcart == 1) {
                                saveContentToShop(1);//添加到购物车
                            } else {
                                AppUtils.showToast("该商品已失效");
                            }
                        }
                    });
            // Original-factory column; type 0 selects price1, ask_remark1, memo1 and the fixed
            // origin 原厂.
            yc_add.setClickable(true);
            yc_add.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (isFromInsurance) {
                                sendInsuranceXj(0);
                            } else if (isaddcart == 1) {
                                saveContentToShop(0);
                            } else {
                                AppUtils.showToast("该商品已失效");
                            }
                        }
                    });
            pj_gysname.setClickable(true);
            pj_gysname.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
        }

        /**
         * Builds a one-item list of InsuranceXjItemBean from the row's asklist tid, the column
         * name (originalFactory for type 0, otherwise brand) and quantity 1. It wraps that JSON in
         * an InsuranceShopBean with action AskListToBjd and POSTs the result as the form field
         * data.
         */
        private void sendInsuranceXj(int type) {
            myDialog.dialogShow();
            List<InsuranceXjItemBean> datalist = new ArrayList<>();
            InsuranceXjItemBean iiBean = new InsuranceXjItemBean(data.get(pos).getAsklist_tid()
                    , type == 0 ? "originalFactory" : "brand"
                    , 1
            );
            datalist.add(iiBean);
            Gson gson = new Gson();
            String json = gson.toJson(datalist);
            InsuranceShopBean shopBean = new InsuranceShopBean("AskListToBjd", json, "");
            String parts = new Gson().toJson(shopBean);
            String time = AppUtils.getTime();
            // The Key is md5(tid + time + fixed suffix) followed by the plain tid and time; tid 42
            // and time T give md5("42"+T+suffix)+"42"+T.
            String md5Org = DataBase.getInt(GlobalContant.USER_TID) + time + "YOUR_API_SALT";
            String key = StringUtil.makeMd5(md5Org) + DataBase.getInt(GlobalContant.USER_TID) + time;

            final String URL = GlobalContant.INDEX1;
            FormBody.Builder params = new FormBody.Builder();
            params.add("data", parts);
            FormBody build = params.build();
            // A new client with a 10 s connect timeout and a 20 s read timeout is built on each
            // click.
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .build();
            Request request = new Request.Builder()
                    .addHeader("Key", key)
                    .url(URL)
                    .post(build)
                    .build();
            Call call = okHttpClient.newCall(request);
            // enqueue returns at once, and the callbacks run later on an OkHttp worker thread
            // rather than the UI thread.
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    AppUtils.showToast("网络连接失败，请稍后重试");
                    myDialog.dialogDismiss();
                }

                @Override
                public void onResponse(final Call call, final Response response) throws IOException {
                    // The body can be consumed only once, so it is read into a string and then
                    // parsed twice: first as BaseErrorBean to get errcode, then as the full detail
                    // bean.
                    final String responseData = response.body().string();
                    Gson gson = new Gson();
                    BaseErrorBean baseErrorBean = GsonUtil.parseJson(responseData, BaseErrorBean.class);
                    // A non-zero errcode shows the server's errmsg; zero hands the parsed detail
                    // to EventBus subscribers.
                    if (baseErrorBean.getErrcode() != 0) {
                        AppUtils.showToast(baseErrorBean.getErrmsg());
                    } else {
                        InsuranceXjDetailBean bean = gson.fromJson(responseData, InsuranceXjDetailBean.class);
                        EventBus.getDefault().post(new InsuranceEventBusBean(bean));
                    }
                }
            });
        }

        /*发送请求保存到购物车*/
        private void saveContentToShop(final int type) {
            // price1 feeds the yc column and price2 the pp column; type 0 selects the first
            // throughout the JSON below.
            String price = data.get(pos).getPrice1();
            String price1 = data.get(pos).getPrice2();
            myDialog.dialogShow();
            String URL = GlobalContant.INDEX;
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("function", "Add_Cart");
                jsonObject.put("count", "1");//每次加入购物车的个数都是一个
                jsonObject.put("price", type == 0 ? price : price1);
                jsonObject.put("StockingCycle", type == 0 ? data.get(pos).getAsk_remark1() : data.get(pos).getAsk_remark2());
                jsonObject.put("Memo", type == 0 ? data.get(pos).getMemo1() : data.get(pos).getMemo2());
                jsonObject.put("username", username);
                // Type 0 sends the literal 原厂 and type 1 sends the row's own origin.
                jsonObject.put("origin", type == 0 ? "原厂" : data.get(pos).getOrigin());
                jsonObject.put("tid", data.get(pos).getAsklist_tid());//加入购物车，必须传tid。
                jsonObject.put("IsNeedInvoice", isNeedInvoice);//是否需要发票
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The whole JSON object is appended straight to the INDEX URL and sent as a GET with
            // no body.
            URL += jsonObject.toString();
            String time = AppUtils.getTime();
            // Same Key header scheme as in sendInsuranceXj.
            String md5Org = DataBase.getInt(GlobalContant.USER_TID) + time + "YOUR_API_SALT";
            String key = StringUtil.makeMd5(md5Org) + DataBase.getInt(GlobalContant.USER_TID) + time;

            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .build();
            Request request = new Request.Builder()
                    .addHeader("Key", key)
                    .url(URL)
                    .build();
            Call call = okHttpClient.newCall(request);
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    AppUtils.showToast("网络连接失败，请稍后重试");
                    myDialog.dialogDismiss();
                }

                @Override
                public void onResponse(Call call, final Response response) throws IOException {
                    final String responseData = response.body().string();
                    BaseErrorBean baseErrorBean = GsonUtil.parseJson(responseData, BaseErrorBean.class);
                    // Only errcode 0 continues to parseJsonData; any other result ends here with
                    // no message.
                    if (baseErrorBean.getErrcode() == 0) {
                        parseJsonData(responseData, type);
                    }
                }
            });
        }

        /**
         * Computes the added item's total from the row's stored prices, not from the response.
         * Null or empty prices count as 0.0, and the wooden frame fee is added to both. With
         * price1 "120.5", price2 "98" and fee 30, type 0 posts 150.5 and type 1 posts 128.0.
         */
        private void parseJsonData(final String responseData, final int type) {

            Double yc = 0.0;
            Double pp = 0.0;
            String price = data.get(pos).getPrice1();
            String price1 = data.get(pos).getPrice2();
            double woodenFrameFee = data.get(pos).getWoodenFrameFee();
            if (price != null && !price.isEmpty()) {
                yc = Double.valueOf(price);
            }
            if (price1 != null && !price1.isEmpty()) {
                pp = Double.valueOf(price1);
            }
            Gson gson = new Gson();
            XunjiaShopBean bean = gson.fromJson(responseData, XunjiaShopBean.class);
            // The event is posted only if XunjiaShopBean also reports success, on top of the
            // errcode 0 check made earlier.
            if (bean.isSuccess()) {
                Double v = yc + woodenFrameFee;
                Double v1 = pp + woodenFrameFee;
                double v2 = type == 0 ? v : v1;
                EventBus.getDefault().post(new PJAddNumEventBean(v2));
            }
        }
    }
}
