/*
 * Shows one row per quote detail in a RecyclerView, each with a yc price and a pp price side by
 * side, plus remarks, validity, wooden frame fee and a part image. MyHolder.onBind fills a row
 * from data at its layout position and wires three click handlers. The name area opens
 * ProDetailActivity using the car fields set by setMsg. The two add buttons either send an
 * insurance inquiry (after isFromInsuranceAdapter(true)) or add the part to the cart. Both network
 * paths show myDialog, send an OkHttp request with a Key header built from the stored user tid and
 * current time, and report success through EventBus.
 */
package pelnotor.com.bcecap.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.activity.ProDetailActivity;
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
import pelnotor.com.bcecap.widget.RoundImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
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

public class PurchaseQpsRightAdapter extends BaseRecycleViewAdapter {
    /**
     * Row source, kept by reference and indexed by layout position; click handlers and network
     * callbacks read it again later through the holder's pos.
     */
    List<XunjiaNewBean.DataBean.GysBean.GysdetailBean> data;
    /**
     * These three are filled only by setMsg and read only when the name area is clicked, so setMsg
     * must run before that click or the Intent extras are null.
     */
    String vincode;
    String brand;
    String cartype;
    /**
     * Read once from DataBase at construction and sent with every cart request, so a later change
     * in DataBase is not seen by this adapter.
     */
    String username;
    /**
     * Shown at the start of each request; only the failure callbacks dismiss it.
     */
    MyDialog myDialog;
    //是否是保险过来的 调用比价接口
    boolean isFromInsurance;

    /**
     * Passed unchanged as IsNeedInvoice in the cart request.
     */
    int isNeedInvoice;
    /**
     * Sent with the insurance inquiry; a null value is sent as an empty string.
     */
    String licenseno;

    /**
     * Read at click time rather than bind time, so switching it also changes the behaviour of rows
     * that are already on screen.
     */
    public void isFromInsuranceAdapter(boolean flag){
        isFromInsurance=flag;
    }
    public void setCph(String licenseno){
        this.licenseno=licenseno;
    }
    public PurchaseQpsRightAdapter(Context c, List<XunjiaNewBean.DataBean.GysBean.GysdetailBean> data, MyDialog myDialog,int isNeedInvoice) {
        super(c);
        this.data = data;
        this.myDialog=myDialog;
        this.isNeedInvoice=isNeedInvoice;
        this.username= DataBase.getString("username");
    }

    public void setMsg(String brand, String cartype, String vincode) {
        this.brand = brand;
        this.cartype = cartype;
        this.vincode = vincode;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(resIdToView(parent, R.layout.item_newmgj_qps));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyHolder holder1 = (MyHolder) holder;
        // Binding ignores the position argument; the holder reads its own layout position instead.
        holder1.onBind();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    /**
     * Holds every view of one row; onBind must run before any click, because the handlers use the
     * pos it stores.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        /**
         * Overwritten on each bind; the listeners and the async callbacks read data.get(pos) when
         * they run, not when they were created.
         */
        int pos;
        TextView pname, oecode, askremark1, askremark2, price_pp, price_yc, discount1, discount2, item_yc_menutime1, item_yc_menutime2, item_pp_woodfee;
        ImageView iv_pp_add, iv_yc_add;
        LinearLayout pp_bg, yc_bg, pname_bg;
        TextView ycIstime, ppIstime;//有效期剩余天数
        RoundImageView item_img;
        TextView item_qps_name_pp, item_qps_name_yc, item_isNeedShuiYc, item_isNeedShuiPp;

        public MyHolder(View itemView) {
            super(itemView);
            pname = (TextView) itemView.findViewById(R.id.item_qps_pname);
            oecode = (TextView) itemView.findViewById(R.id.item_qps_oecode);
            price_pp = (TextView) itemView.findViewById(R.id.item_qps_price_pp);
            iv_pp_add = (ImageView) itemView.findViewById(R.id.item_qps_pp_add);
            price_yc = (TextView) itemView.findViewById(R.id.item_qps_price_yc);
            iv_yc_add = (ImageView) itemView.findViewById(R.id.item_qps_yc_add);
            pp_bg = (LinearLayout) itemView.findViewById(R.id.item_pj_pp_bg);
            yc_bg = (LinearLayout) itemView.findViewById(R.id.item_pj_yc_bg);
            pname_bg = (LinearLayout) itemView.findViewById(R.id.pname_bg);
            item_img = (RoundImageView) itemView.findViewById(R.id.item_qps_img);
            item_qps_name_pp = (TextView) itemView.findViewById(R.id.item_qps_name_pp);
            item_qps_name_yc = (TextView) itemView.findViewById(R.id.item_qps_name_yc);
            item_isNeedShuiYc= (TextView) itemView.findViewById(R.id.item_isNeedShuiYc);
            item_isNeedShuiPp= (TextView) itemView.findViewById(R.id.item_isNeedShuiPp);

            ycIstime = (TextView) itemView.findViewById(R.id.item_yc_istime);
            ppIstime = (TextView) itemView.findViewById(R.id.item_pp_istime);
            askremark1 = (TextView) itemView.findViewById(R.id.item_qps_askremark1);
            askremark2 = (TextView) itemView.findViewById(R.id.item_qps_askremark2);
            discount1 = (TextView) itemView.findViewById(R.id.helpfind_yc_discount1);
            discount2 = (TextView) itemView.findViewById(R.id.helpfind_yc_discount2);
            item_yc_menutime1 = (TextView) itemView.findViewById(R.id.item_yc_menutime1);
            item_yc_menutime2= (TextView) itemView.findViewById(R.id.item_yc_menutime2);
            item_pp_woodfee = (TextView) itemView.findViewById(R.id.item_pp_woodfee);

        }

        void onBind() {
            pos = getLayoutPosition();
            // Hands this row's position to the base adapter's item-click registration, so a
            // recycled view is re-registered with its new position.
            registerOnItemClickListener(pos, itemView);
            pname.setText(data.get(pos).getPname());
            askremark1.setText("备注 : " + data.get(pos).getMemo1());
            askremark2.setText("备注 : " + data.get(pos).getMemo2());
            item_yc_menutime1.setText("订货情况 : " + data.get(pos).getAsk_remark1());
            item_yc_menutime2.setText("订货情况 : " + data.get(pos).getAsk_remark2());
            double woodenFrameFee = data.get(pos).getWoodenFrameFee();
            item_pp_woodfee.setText("木架费 : " + AppUtils.doubleToString(woodenFrameFee));

            // Declared final so the add-button listeners below can capture it; its value is fixed
            // at bind time.
            final int isaddcart = data.get(pos).getIsaddcart();//1 可用 有效  0 无效 不可买
            int daysremain = data.get(pos).getDaysremain();

            //展示的是有折扣的图标
            if (data.get(pos).getIsUnSaleParts() ==1){
                discount1.setVisibility(View.VISIBLE);
                discount2.setVisibility(View.VISIBLE);
            }else{
                discount1.setVisibility(View.GONE);
                discount2.setVisibility(View.GONE);
            }
            //根据isaddcart显示有效期和添加按钮
            if (isaddcart == 0) {
                ycIstime.setText("有效期剩余: 已失效");
                ppIstime.setText("有效期剩余: 已失效");
                iv_pp_add.setVisibility(View.GONE);
                iv_yc_add.setVisibility(View.GONE);
            } else {
                ycIstime.setText("有效期剩余" + daysremain + "天");
                ppIstime.setText("有效期剩余" + daysremain + "天");
                iv_pp_add.setVisibility(View.VISIBLE);
                iv_yc_add.setVisibility(View.VISIBLE);
            }

            String origin1 = data.get(pos).getOrigin();
            // A null or empty origin leaves the label's existing text in place instead of clearing
            // it.
            if (origin1 != null&&!origin1.isEmpty()) {//如果有品牌
                item_qps_name_pp.setText(origin1);
            }
            String origin2 = data.get(pos).getOrigin1();
            if (origin2 != null&&!origin2.isEmpty()) {//如果有原厂
                item_qps_name_yc.setText(origin2);
            }

            oecode.setText("OE号: " + data.get(pos).getOecode());
            String price_yc = null;
            String price_pp = null;

            String filename = data.get(pos).getFilename();
            RequestOptions options = new RequestOptions()
                    .error(R.mipmap.error_image);
            //根据图片信息去加载图片
            Glide.with(c).load(GlobalContant.IMAGE_BASE_URL + filename).apply(options).into(item_img);

            // price1 feeds the yc column and price2 the pp column; each stays null when the bean
            // has no value.
            if (data.get(pos).getPrice1() != null) {
                price_yc = data.get(pos).getPrice1().toString();
            }
            if (data.get(pos).getPrice2() != null) {
                price_pp = data.get(pos).getPrice2().toString();
            }
            // The string forms "", "0", "0.0" and "0.00" count as no quote. This check runs after
            // the isaddcart block, so a missing price hides the add button even for a valid item.
            // INVISIBLE keeps the button's layout space.
            if (price_pp == null || price_pp.equals("") || price_pp.equals("0") || price_pp.equals("0.00") || price_pp.equals("0.0")) {
                price_pp = "暂无报价";
                this.price_pp.setTextColor(Color.parseColor("#2E2E2E"));
                this.price_pp.setText(price_pp);
                iv_pp_add.setVisibility(View.INVISIBLE);
                item_isNeedShuiPp.setVisibility(View.GONE);
            } else {
                this.price_pp.setText("¥ " + price_pp);
                this.price_pp.setTextColor(Color.parseColor("#F03B48"));
                item_isNeedShuiPp.setVisibility(View.VISIBLE);
            }

            if (price_yc == null || price_yc.equals("") || price_yc.equals("0") || price_yc.equals("0.00") || price_yc.equals("0.0")) {
                price_yc = "暂无报价";
                this.price_yc.setTextColor(Color.parseColor("#2E2E2E"));
                this.price_yc.setText(price_yc);
                iv_yc_add.setVisibility(View.INVISIBLE);
                item_isNeedShuiYc.setVisibility(View.GONE);
            } else {
                this.price_yc.setText("¥ " + price_yc);
                this.price_yc.setTextColor(Color.parseColor("#F03B48"));
                item_isNeedShuiYc.setVisibility(View.VISIBLE);
            }


            pname_bg.setClickable(true);
            // Opens the detail screen with the car info from setMsg plus this row's part name, OE
            // code, remark and origin.
            pname_bg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(c, ProDetailActivity.class);
                    intent.putExtra("cartype", cartype);
                    intent.putExtra("brandname", brand);
                    intent.putExtra("pname", data.get(pos).getPname());
                    intent.putExtra("oecode", data.get(pos).getOecode());
                    intent.putExtra("remark", data.get(pos).getRemark());
                    intent.putExtra("origin", data.get(pos).getOrigin());
                    intent.putExtra("VIN", vincode);
                    c.startActivity(intent);
                }
            });
            iv_pp_add.setImageResource(data.get(pos).isPPCheck() ? R.mipmap.icon_add_off : R.mipmap.icon_add_on);

            iv_pp_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // In insurance mode the isaddcart check is skipped entirely. In cart mode only
                    // isaddcart 1 adds the item; any other value shows a toast.
                    if (isFromInsurance){//走保险接口
                        sendInsuranceXj(1);
                    }else {
                        if (isaddcart==1){
                            saveContentToShop(1);
                        }else{
                            AppUtils.showToast("该商品已失效");
                        }
                    }
                }
            });
            iv_pp_add.setClickable(data.get(pos).isPPCheck() ? false : true);

            iv_yc_add.setImageResource(data.get(pos).isYcCheck() ? R.mipmap.icon_add_off : R.mipmap.icon_add_on);
            iv_yc_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isFromInsurance){//走保险
                        // The yc button always uses type 0, which means original factory in both
                        // request paths; the pp button uses 1.
                        sendInsuranceXj(0);
                    }else {
                        if (isaddcart==1){
                            saveContentToShop(0);
                        }else{
                            AppUtils.showToast("该商品已失效");
                        }
                    }
                }
            });
            iv_yc_add.setClickable(data.get(pos).isYcCheck() ? false : true);

        }

        /**
         * 发送保险询价
         *
         * @param type 0 原厂 其他 品牌
         */
        private void sendInsuranceXj(final int type) {
            // Builds a one-item list for this row. The kind string follows type (0 gives
            // "originalFactory", anything else "brand"), and delivery mode is fixed at 1.
            myDialog.dialogShow();
            List<InsuranceXjItemBean> datalist = new ArrayList<InsuranceXjItemBean>();
            // "brand"品牌 "originalFactory"原厂; 配送方式 1 送货
            InsuranceXjItemBean itemBean = new InsuranceXjItemBean(data.get(pos).getAsklist_tid(), type == 0 ? "originalFactory" : "brand", 1);
            datalist.add(itemBean);
            Gson gson = new Gson();
            String s = gson.toJson(datalist);
            // The item list is already a JSON string and is embedded as a field of the outer bean,
            // so the items reach the server JSON-encoded twice inside the single "data" form
            // field.
            InsuranceShopBean itemBean1 = new InsuranceShopBean("AskListToBjd", s, licenseno==null?"":licenseno);
            String parts = new Gson().toJson(itemBean1);

            String time = AppUtils.getTime();
            // The Key header is the MD5 of user tid + time + a constant, followed by the plain tid
            // and time. For example, tid 42 and time T give md5("42"+T+constant)+"42"+T. The cart
            // request builds it the same way.
            String md5Org = DataBase.getInt(GlobalContant.USER_TID) + time + "YOUR_API_SALT";
            String Key = StringUtil.makeMd5(md5Org) + DataBase.getInt(GlobalContant.USER_TID) + time;
            String URL = GlobalContant.INDEX1;

            FormBody.Builder params = new FormBody.Builder();
            params.add("data",parts);

            FormBody build = params.build();
            // A new client is created for each click, with a 10 s connect timeout and a 20 s read
            // timeout.
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .build();
            final Request request = new Request.Builder()
                    .addHeader("Key", Key)
                    .url(URL).post(build)
                    .build();
            final Call call = okHttpClient.newCall(request);
            // OkHttp runs these callbacks on its own worker thread, not on the main thread.
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    AppUtils.showToast("网络连接失败，请稍后重试");
                    myDialog.dialogDismiss();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // The body can be read only once, so the same string is parsed twice: first as
                    // the error envelope, then as the detail bean.
                    String data = response.body().string();
                    Gson gson = new Gson();
                    BaseErrorBean baseErrorBean = GsonUtil.parseJson(data, BaseErrorBean.class);
                    // A non-zero errcode shows the server's errmsg. Zero posts an
                    // InsuranceEventBusBean carrying the parsed detail, this row's pos, its OE
                    // code and the type.
                    if (baseErrorBean.getErrcode() != 0){
                        AppUtils.showToast(baseErrorBean.getErrmsg());
                    }else {
                        InsuranceXjDetailBean bean = gson.fromJson(data, InsuranceXjDetailBean.class);
                        // The qualified PurchaseQpsRightAdapter.this.data is needed because the
                        // local String named data shadows the list here.
                        EventBus.getDefault().post(new InsuranceEventBusBean(bean,pos,PurchaseQpsRightAdapter.this.data.get(pos).getOecode(),type));
                    }

                }
            });

        }

        /**
         * 将商品数据加入到购物车
         */
        private void saveContentToShop(final int type) {

            String price1 = data.get(pos).getPrice1();
            String price2 = data.get(pos).getPrice2();

            myDialog.dialogShow();
            String URL = GlobalContant.INDEX;
            // The cart request is a GET with this JSON appended to INDEX. Type 0 takes price1,
            // ask_remark1, memo1 and the literal 原厂 origin; any other type takes price2,
            // ask_remark2, memo2 and the row's own origin. The count is always "1".
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("function", "Add_Cart");
                jsonObject.put("count", "1");
                jsonObject.put("price", type != 0 ? price2 : price1);
                jsonObject.put("StockingCycle", type == 0 ? data.get(pos).getAsk_remark1() : data.get(pos).getAsk_remark2());
                jsonObject.put("Memo", type == 0 ? data.get(pos).getMemo1() : data.get(pos).getMemo2());
                jsonObject.put("username", username);
                jsonObject.put("origin", type == 0 ? "原厂" : data.get(pos).getOrigin());
                jsonObject.put("tid", data.get(pos).getAsklist_tid());
                jsonObject.put("IsNeedInvoice", isNeedInvoice);
            } catch (JSONException e) {
                // On a JSONException the trace is printed and the request still goes out with
                // whatever fields were put before the failure.
                e.printStackTrace();
            }

            // The JSON text is appended to the URL as is.
            URL += jsonObject.toString();
            String time = AppUtils.getTime();
            String md5Org = DataBase.getInt(GlobalContant.USER_TID) + time + "YOUR_API_SALT";
            String Key = StringUtil.makeMd5(md5Org) + DataBase.getInt(GlobalContant.USER_TID) + time;

            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .build();
            final Request request = new Request.Builder()
                    .addHeader("Key", Key)
                    .url(URL)
                    .build();
            final Call call = okHttpClient.newCall(request);
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    AppUtils.showToast("网络连接失败，请稍后重试");
                    myDialog.dialogDismiss();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    final String data = response.body().string();
                    BaseErrorBean baseErrorBean = GsonUtil.parseJson(data, BaseErrorBean.class);
                    // Only errcode 0 goes on to parsing. Any other code ends silently, with no
                    // toast.
                    if (baseErrorBean.getErrcode() == 0) {
                        parseJsonData(data,type);
                    }
                }
            });


        }

        /**
         * Works out the amount to add to the running total from the row's own price strings, not
         * from the server reply. A null or empty price counts as 0.0, and a non-numeric string
         * makes Double.valueOf throw.
         */
        private void parseJsonData(String result,int type) {
            Double dPrice1 = 0.0;
            Double dPrice2 = 0.0;
            String price1 = data.get(pos).getPrice1();
            String price2 = data.get(pos).getPrice2();
            double woodenFrameFee = data.get(pos).getWoodenFrameFee();
            if (price1 != null && !price1.isEmpty()) {
                dPrice1 = Double.valueOf(price1);
            }
            if (price2 != null && !price2.isEmpty()) {
                dPrice2 = Double.valueOf(price2);
            }

            Gson gson=new Gson();
            XunjiaShopBean bean = gson.fromJson(result, XunjiaShopBean.class);
            if (bean.isSuccess()) {//添加购物成功
                // The wooden frame fee is added for both types. For example, type 0, price1
                // "120.5" and fee 15 post 135.5; type 1 with an empty price2 and fee 15 posts
                // 15.0.
                Double price = type == 0 ?dPrice1+woodenFrameFee:dPrice2+woodenFrameFee;
                EventBus.getDefault().post(new PJAddNumEventBean(price));
            }
        }

    }
}
