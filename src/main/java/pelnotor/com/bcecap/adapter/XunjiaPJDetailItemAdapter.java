/*
 * Binds each part-detail row of a RecyclerView that shows up to two priced offers, and adds the
 * tapped offer to a cart over HTTP. onBind hides an offer block and its divider when that offer's
 * price string is null or empty. It also wires each cart icon to saveContentToShop with offer 1 or
 * 2, and to an EventBus BezierBean carrying that icon. saveContentToShop builds a JSON query,
 * appends it to GlobalContant.INDEX, signs the request with a Key header and sends it
 * asynchronously. When errcode is 0, parseJsonData re-parses the body and posts a
 * PJAddNumEventBean with the chosen offer's price; the supplier fields and pname from the
 * constructor are shared by every row.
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
import pelnotor.com.bcecap.bean.BaseErrorBean;
import pelnotor.com.bcecap.bean.BezierBean;
import pelnotor.com.bcecap.bean.PJAddNumEventBean;
import pelnotor.com.bcecap.bean.PjAddBean;
import pelnotor.com.bcecap.bean.XunjiaPJDetailBean;
import pelnotor.com.bcecap.global.GlobalContant;
import pelnotor.com.bcecap.utils.AppUtils;
import pelnotor.com.bcecap.utils.DataBase;
import pelnotor.com.bcecap.utils.GsonUtil;

import com.google.gson.Gson;
import com.netease.nim.uikit.common.util.string.StringUtil;

import java.io.IOException;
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

public class XunjiaPJDetailItemAdapter extends BaseRecycleViewAdapter {
    /**
     * Backing rows; getItemCount returns its size, so it must be non-null before the adapter is
     * attached.
     */
    List<XunjiaPJDetailBean.DataBeanXX.DataBeanX.DataBean> dataList;

    /**
     * Supplier code, name and phone plus the part name given to the constructor; the same values
     * go into every row's cart request.
     */
    String gyscode;
    String gysname;
    String gystel;
    String pname;
    String username;

    public XunjiaPJDetailItemAdapter(Context c, List<XunjiaPJDetailBean.DataBeanXX.DataBeanX.DataBean> dataList, String gyscode, String gysname, String gystel, String panme) {
        super(c);
        this.dataList = dataList;

        this.gyscode = gyscode;
        this.gysname = gysname;
        this.gystel = gystel;
        this.pname = panme;
        // Read once at construction, so a username stored later does not reach this adapter's
        // requests.
        username = DataBase.getString("username");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(resIdToView(parent, R.layout.item_xunjia_detail_item));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates MyHolder.
        MyHolder holder1 = (MyHolder) holder;
        holder1.onBind();
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        TextView pname1;
        TextView remark1;
        TextView price1;
        ImageView shop1;
        TextView pname2;
        TextView remark2;
        TextView price2;
        ImageView shop2;
        LinearLayout bg_1;
        LinearLayout bg_2;
        View line1;
        View line2;

        /**
         * Captured at each bind; the click handlers and the network callbacks read this field, so
         * they use whichever row the holder was most recently bound to.
         */
        int pos;

        public MyHolder(View itemView) {
            super(itemView);
            pname1 = (TextView) itemView.findViewById(R.id.xunjia_detail_pname_1);
            remark1 = (TextView) itemView.findViewById(R.id.xunjia_detail_remark_1);
            price1 = (TextView) itemView.findViewById(R.id.xunjia_detail_price_1);
            shop1 = (ImageView) itemView.findViewById(R.id.xunjia_detail_shop_1);
            pname2 = (TextView) itemView.findViewById(R.id.xunjia_detail_pname_2);
            remark2 = (TextView) itemView.findViewById(R.id.xunjia_detail_remark_2);
            price2 = (TextView) itemView.findViewById(R.id.xunjia_detail_price_2);
            shop2 = (ImageView) itemView.findViewById(R.id.xunjia_detail_shop_2);
            bg_1 = (LinearLayout) itemView.findViewById(R.id.xunjia_detail_item_1);
            bg_2 = (LinearLayout) itemView.findViewById(R.id.xunjia_detail_item_2);
            line1 = itemView.findViewById(R.id.xunjia_detail_line_1);
            line2 = itemView.findViewById(R.id.xunjia_detail_line_2);
        }

        void onBind() {

            // Uses the holder's layout position rather than the position argument of
            // onBindViewHolder; item clicks are registered through the base adapter.
            pos = getLayoutPosition();
            registerOnItemClickListener(pos, itemView);

            // Both offer blocks show the same remark from the row.
            remark1.setText(dataList.get(pos).getRemark());
            remark2.setText(dataList.get(pos).getRemark());

            // Offer 1 is shown only for a non-null, non-empty price; for example price "" sets
            // bg_1 and line1 to GONE so they take no space. The else branch matters because
            // holders are recycled and would otherwise stay visible from an earlier row.
            if ((dataList.get(pos).getPrice() != null) && !dataList.get(pos).getPrice().equals("")) {
                bg_1.setVisibility(View.VISIBLE);
                line1.setVisibility(View.VISIBLE);
                price1.setText(dataList.get(pos).getPrice());
            } else {
                bg_1.setVisibility(View.GONE);
                line1.setVisibility(View.GONE);
            }

            if ((dataList.get(pos).getPrice2() != null) && !dataList.get(pos).getPrice2().equals("")) {
                bg_2.setVisibility(View.VISIBLE);
                line2.setVisibility(View.VISIBLE);
                price2.setText(dataList.get(pos).getPrice2());
            } else {
                bg_2.setVisibility(View.GONE);
                line2.setVisibility(View.GONE);
            }


            // Listeners are set again on every bind, replacing those from the row the recycled
            // view showed before.
            shop1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    saveContentToShop(1);
                    // Posted right after the request is queued, without waiting for the response,
                    // so it fires whether or not the cart insert succeeds.
                    EventBus.getDefault().post(new BezierBean(shop1));
                }
            });

            shop2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    saveContentToShop(2);
                    EventBus.getDefault().post(new BezierBean(shop2));
                }
            });
        }

        /**
         * type 1 sends price; any other value sends price2.
         */
        private void saveContentToShop(final int type) {
            String URL = GlobalContant.INDEX;
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("function", "cart_insert");
                jsonObject.put("pcode", dataList.get(pos).getOe());
                jsonObject.put("pname", pname);
                // count is fixed at "1", which is why amount is set to the same value as the unit
                // price.
                jsonObject.put("count", "1");
                if (type == 1) {

                    jsonObject.put("price", dataList.get(pos).getPrice());
                    jsonObject.put("amount", dataList.get(pos).getPrice());
                } else {

                    jsonObject.put("price", dataList.get(pos).getPrice2());
                    jsonObject.put("amount", dataList.get(pos).getPrice2());
                }

                jsonObject.put("remark", dataList.get(pos).getRemark());
                jsonObject.put("gyscode", gyscode);
                jsonObject.put("gysname", gysname);
                jsonObject.put("gystel", gystel);
                jsonObject.put("username", username);
                jsonObject.put("origin", dataList.get(pos).getOrigin());
                jsonObject.put("brandname", dataList.get(pos).getBrandname());
                jsonObject.put("cartype", dataList.get(pos).getCartype());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The JSON text is appended directly to the base URL and becomes the request target.
            URL = URL + jsonObject.toString();


            final String time = AppUtils.getTime();
            // The key is the MD5 of user tid, time and a fixed salt string, followed by the tid
            // and time in clear so the server can recompute it; for tid 7 and time T it is md5(7 +
            // T + salt) + "7" + T.
            String md5Org = DataBase.getInt(GlobalContant.USER_TID) + time + "YOUR_KEY_SALT";
            String key = StringUtil.makeMd5(md5Org) + DataBase.getInt(GlobalContant.USER_TID) + time;

            // A new client with 10 s connect and 20 s read timeouts is built on each tap.
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .build();

            final Request request = new Request.Builder().addHeader("Key", key).url(URL).build();

            Call call = okHttpClient.newCall(request);
            // enqueue sends off the UI thread, and both callbacks run on OkHttp's worker thread.
            call.enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {

                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // A response body can be read only once, so the same string is passed to both
                    // parsers.
                    String data = response.body().string();
                    BaseErrorBean baseErrorBean = GsonUtil.parseJson(data, BaseErrorBean.class);
                    // Only errcode 0 continues; other codes and failed calls produce no event.
                    if (baseErrorBean.getErrcode() == 0) {
                        parseJsonData(data, type);
                    }
                }
            });

        }

        /**
         * Parses the body again as PjAddBean and re-checks errcode. It then turns the chosen
         * offer's price string into a double (for example "128.50" becomes 128.5) and posts it in
         * a PJAddNumEventBean.
         */
        private void parseJsonData(String data, int type) {

            Gson gson = new Gson();
            PjAddBean bean = gson.fromJson(data, PjAddBean.class);
            if (bean.getErrcode() == 0) {
                double price;
                if (type == 1) {
                    price = Double.valueOf(dataList.get(pos).getPrice());
                } else {
                    price = Double.valueOf(dataList.get(pos).getPrice2());
                }

                // Posted from OkHttp's callback thread, not the main thread.
                EventBus.getDefault().post(new PJAddNumEventBean(price));
            }
        }
    }
}
