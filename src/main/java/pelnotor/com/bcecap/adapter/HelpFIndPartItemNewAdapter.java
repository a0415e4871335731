/*
 * Lists the individual quotes under one part and lets the user add one quote to the shopping cart
 * through a network call. Each row binds the quote's origin, factory, ordering status, validity,
 * remark and price. Tapping a row's add area puts that quote's reply-detail id into a one-element
 * list and posts it as JSON. The response is parsed on the HTTP callback, and the outcome is
 * posted as a HelpFindAddEventBean on the default EventBus. On success the event carries part
 * price plus wooden-frame price; on failure it carries 0.00 and a message. The MyDialog handed in
 * by the caller is shown when each request starts.
 */
package pelnotor.com.bcecap.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.bean.HelpFindAddEventBean;
import pelnotor.com.bcecap.bean.HelpFindAddResutBean;
import pelnotor.com.bcecap.bean.HelpFindAddToShopBean;
import pelnotor.com.bcecap.bean.HelpFindDetailBean;
import pelnotor.com.bcecap.bean.askReplyDetailTidBean;
import pelnotor.com.bcecap.global.GlobalContant;
import pelnotor.com.bcecap.utils.AppUtils;
import pelnotor.com.bcecap.utils.DataBase;
import pelnotor.com.bcecap.widget.MyDialog;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.netease.nim.uikit.common.util.string.StringUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class HelpFIndPartItemNewAdapter extends BaseRecycleViewAdapter {
    MyDialog myDialog;
    /**
     * Quotes backing the rows, kept by reference. getItemCount reads its size, so it must not be
     * null, and it is read again by position when a response arrives.
     */
    List<HelpFindDetailBean.ResultBean.EcapAskDetailBean.AskReplyInfoBean.PartsInfoBean.AskReplyDetailInfoBean> pjdata ;
    int askListTid;
    String username;
    boolean isNeedInvoice;

    public HelpFIndPartItemNewAdapter(Context c, List<HelpFindDetailBean.ResultBean.EcapAskDetailBean.AskReplyInfoBean.PartsInfoBean.AskReplyDetailInfoBean> askReplyDetailInfo,
                                      int askListTid, MyDialog myDialog , boolean isNeedInvoice) {
        super(c);
        this.askListTid=askListTid;
        this.pjdata = askReplyDetailInfo;
        this.myDialog = myDialog;
        this.isNeedInvoice = isNeedInvoice;
        // Read once from the local DataBase store when the adapter is built, not on each bind.
        username = DataBase.getString(GlobalContant.USER_NAME);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout; viewType is not consulted.
        return new MyHolder(resIdToView(parent,R.layout.item_insurance_right_item));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns MyHolder.
        MyHolder myHolder= (MyHolder) holder;
        myHolder.onBind();
    }

    @Override
    public int getItemCount() {
        return pjdata.size();
    }
    class MyHolder extends RecyclerView.ViewHolder{
        TextView tvOrigin,tvDiscount, tvHasTime,tvCycle,tvRemark,tvPrice, tvVat,item_qps_name_pp_factory;
        ImageView iv_bg;
        LinearLayout add_bg;
        /**
         * Ids sent in the add-to-cart body. A new list is made on every bind, and each tap refills
         * it.
         */
        List<askReplyDetailTidBean> askReplyDetailTids;
        int pos;
        public MyHolder(View itemView) {
            super(itemView);
            tvOrigin=(TextView) itemView.findViewById(R.id.item_qps_name_yc);
            tvDiscount =(TextView) itemView.findViewById(R.id.helpfind_yc_discount1);
            tvHasTime=(TextView) itemView.findViewById(R.id.item_yc_istime);
            tvCycle=(TextView) itemView.findViewById(R.id.item_yc_menutime1);
            tvRemark=(TextView) itemView.findViewById(R.id.item_qps_askremark1);
            tvPrice=(TextView) itemView.findViewById(R.id.item_qps_price_yc);
            tvVat=(TextView) itemView.findViewById(R.id.item_isNeedShuiYc);
            add_bg= (LinearLayout) itemView.findViewById(R.id.item_pj_yc_bg);
            iv_bg= (ImageView) itemView.findViewById(R.id.item_qps_yc_add);
            item_qps_name_pp_factory = (TextView) itemView.findViewById(R.id.item_qps_name_pp_factory);

        }

        void onBind() {
            // pos is kept on the holder and read later by the click handler and the response
            // callback. Those use the position captured at bind time, not the one at click or
            // response time.
            pos=getLayoutPosition();
            registerOnItemClickListener(pos, itemView);
            askReplyDetailTids = new ArrayList<>();
            //名称
            String origin=pjdata.get(pos).getOrigin();
            tvOrigin.setText(origin);

            String factory=pjdata.get(pos).getFactory();
            item_qps_name_pp_factory.setText(factory);

            //订货情况
            String needGoodType=pjdata.get(pos).getNeedGoodType();
            // The missing-value handling differs by field: here, a null needGoodType prints as the
            // text null through string concatenation.
            tvCycle.setText("订货情况" + " : " + needGoodType);
            //有效期
            String indate=pjdata.get(pos).getIndate();
            // Only the validity field has a placeholder: a null indate shows 暂无 instead of null.
            tvHasTime.setText("有效期" + " : " + (indate == null ? "暂无" : indate));
            //备注
            String needGoodRemark =pjdata.get(pos).getNeedGoodRemark();
            tvRemark.setText("备注" + " : " + needGoodRemark);
            //配件价格
            double partPrice = pjdata.get(pos).getPartPrice();
            tvPrice.setText("\u00a5" + AppUtils.doubleToString(partPrice ));

            add_bg.setClickable(true);
            add_bg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clearing before adding keeps exactly one id in the body, so repeated
                        // taps never resend earlier ids.
                        if(askReplyDetailTids.size() !=0){
                            askReplyDetailTids.clear();
                        }
                        askReplyDetailTids.add(new askReplyDetailTidBean(pjdata.get(pos).getAskReplyDetailTid()));
                        sendToShop( );
                    }
                });
        }

        private void sendToShop( ) {
            // The dialog is shown before the request is built, so it is visible while the call is
            // in flight.
            myDialog.dialogShow();
            Gson gson = new Gson();
            String time = AppUtils.getTime();
            // The Key header is the MD5 of user tid + time + a fixed suffix, followed by the plain
            // tid and time. For example, tid 42 and time T give md5("42"+T+suffix) + "42" + T.
            String md5Org = DataBase.getInt(GlobalContant.USER_TID) + time + "YOUR_API_SALT";
            String md5 = StringUtil.makeMd5(md5Org) + DataBase.getInt(GlobalContant.USER_TID) + time;

            String URL = GlobalContant.NEW_HELPSEARCH_ADDTOSHOP;
            HelpFindAddToShopBean postBean = new HelpFindAddToShopBean(askReplyDetailTids);
            String posJson = gson.toJson(postBean);
            // RequestBody.create is reached through FormBody here; the body is raw JSON text with
            // a JSON media type, not form fields.
            RequestBody requestBody = FormBody.create(MediaType.parse("application/json; charset=utf-8"), posJson);
            // A new client is built for every tap, with a 10 s connect timeout and a 20 s read
            // timeout.
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .build();
            final Request request = new Request.Builder()
                    .addHeader("Key", md5)
                    .url(URL)
                    .post(requestBody)
                    .build();
            Call call = okHttpClient.newCall(request);
            // enqueue returns at once. Both callbacks run on an OkHttp background thread, so the
            // EventBus posts below also come from that thread.
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {

                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // The body can be read only once, so it is copied to a string before parsing.
                    String data = response.body().string();
                    Gson gson = new Gson();
                    HelpFindAddResutBean addToShopResult = null;
                    try {
                        // A malformed body is caught and leaves the result null. Gson also returns
                        // null for an empty body, so both cases lead to the failure event below.
                        addToShopResult = gson.fromJson(data, HelpFindAddResutBean.class);
                    } catch (JsonParseException e) {
                        e.printStackTrace();
                    }
                    if (addToShopResult == null) {
                        // A parse failure is reported with price 0.00 and a fixed message rather
                        // than the server's.
                        EventBus.getDefault().post(new HelpFindAddEventBean(false, 0.00, "加入购物车失败"));
                        return;
                    }
                    String message = addToShopResult.getMessage();
                    //status为success时加入购物车成功，其余为失败
                    if ("success".equals(addToShopResult.getStatus())) {

                        double partPrice= pjdata.get(pos).getPartPrice();
                        double woodenPrice = pjdata.get(pos).getWoodenPrice();
                        // The event total adds the wooden-frame fee to the part price: for
                        // example, 120.5 + 30.0 gives 150.5.
                        double nowprice=partPrice+woodenPrice;
                        EventBus.getDefault().post(new HelpFindAddEventBean(true, nowprice,message));
                    } else {
                        //购物车导入失败
                        EventBus.getDefault().post(new HelpFindAddEventBean(false,0.00, message));
                    }
                }
            });
        }



    }
}
