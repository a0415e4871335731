/*
 * Shows a list of part quotes, one row per item with its origin, price and remark, and lets the
 * user add a row to a shopping cart. Binding a row stores its layout position in the holder.
 * Tapping the row's shop icon builds a cart_insert JSON request from the item at that position,
 * sends it asynchronously with OkHttp, and posts a BezierBean carrying the icon. When the server
 * reply has errcode 0, the item's price is posted on EventBus in a PJAddNumEventBean. The list,
 * car name and username are fixed when the adapter is constructed.
 */
package pelnotor.com.bcecap.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.bean.BaseErrorBean;
import pelnotor.com.bcecap.bean.BezierBean;
import pelnotor.com.bcecap.bean.PJAddNumEventBean;
import pelnotor.com.bcecap.bean.PjAddBean;
import pelnotor.com.bcecap.bean.QpsBean;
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

public class QpsRightItemAdapter extends BaseRecycleViewAdapter {

    /**
     * Backing list; its size is the item count, and each row reads its item by layout position.
     */
    List<QpsBean.DataBeanX.DataBean> data;
    /**
     * Sent as cartype with every cart insert from this adapter.
     */
    String carName;
    String username;

    public QpsRightItemAdapter(Context c, List<QpsBean.DataBeanX.DataBean> data, String carName) {
        super(c);
        this.data = data;
        this.carName = carName;
        // Read once here, so a later change to the stored username is not seen by this adapter.
        username = DataBase.getString("username");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(resIdToView(parent, R.layout.item_pj_right_price));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyHolder holder1 = (MyHolder) holder;
        holder1.onBind();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        ImageView shop;
        TextView name, remark, price;

        /**
         * Position captured at bind time; the click handler and the network callback both read the
         * item through it.
         */
        int pos;

        public MyHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.result_pj_item_name);
            remark = (TextView) itemView.findViewById(R.id.result_pj_item_remark);
            price = (TextView) itemView.findViewById(R.id.result_pj_item_price);
            shop = (ImageView) itemView.findViewById(R.id.result_pj_item_shop);

        }

        void onBind() {
            // The holder's layout position is used rather than the position argument passed to
            // onBindViewHolder.
            pos = getLayoutPosition();
            registerOnItemClickListener(pos, itemView);
            name.setText(data.get(pos).getOrigin());
            // Appending an empty string turns the numeric price into text for setText.
            price.setText(data.get(pos).getPrice() + "");
            remark.setText(data.get(pos).getRemark());

            shop.setClickable(true);
            shop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The request is only enqueued here, so the BezierBean below is posted right
                    // away, before any server reply arrives.
                    saveContentToShop();
                    EventBus.getDefault().post(new BezierBean(shop));

                }
            });

        }
            /**
             * The request is the JSON text appended directly to the base URL. price and amount
             * both take the item price because count is fixed at 1.
             */
            private void saveContentToShop() {

            String URL = GlobalContant.INDEX;
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("function", "cart_insert");
                jsonObject.put("pcode", data.get(pos).getOecode());
                jsonObject.put("pname", data.get(pos).getPname());
                jsonObject.put("count", "1");
                jsonObject.put("price", data.get(pos).getPrice());
                jsonObject.put("amount", data.get(pos).getPrice());
                jsonObject.put("unit", data.get(pos).getUnit());
                jsonObject.put("remark", data.get(pos).getRemark());
                jsonObject.put("gyscode", data.get(pos).getGysusername());
                jsonObject.put("gysname", data.get(pos).getGysname());
                jsonObject.put("gystel", data.get(pos).getGyscall());
                jsonObject.put("username", username);
                jsonObject.put("origin",data.get(pos).getOrigin());
                jsonObject.put("brandname",data.get(pos).getBrandname());
                jsonObject.put("cartype",carName);

            } catch (JSONException e) {
                // A JSONException is only printed, and the URL is still sent with whatever fields
                // were added before it.
                e.printStackTrace();
            }
            URL += jsonObject.toString();

            String time = AppUtils.getTime();
            // The Key header is the MD5 of the user tid, the current time and a constant suffix,
            // followed by the plain tid and time. For tid 7 and time T it is
            // md5("7"+T+suffix)+"7"+T.
            final String org = DataBase.getInt(GlobalContant.USER_TID) + time + "YOUR_APP_SECRET";
            String code = StringUtil.makeMd5(org) + DataBase.getInt(GlobalContant.USER_TID) + time;
            // A new client is built for each tap, with a 10 s connect timeout and a 20 s read
            // timeout.
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .build();
            Request request1 = new Request.Builder()
                    .addHeader("Key", code)
                    .url(URL)
                    .build();
            Call call = okHttpClient.newCall(request1);
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // On failure only a toast is shown and no count event is posted.
                    AppUtils.showToast("网络连接失败");
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // This callback runs on an OkHttp worker thread, not on the UI thread.
                    String data = response.body().string();
                    BaseErrorBean baseErrorBean = GsonUtil.parseJson(data, BaseErrorBean.class);
                    // Only an errcode of 0 leads to the count event; any other code produces no
                    // event.
                    if (baseErrorBean.getErrcode() == 0) {
                        parseJsonData(data);

                    }


                }
            });
        }
        /**
         * Parses the reply again as PjAddBean and checks errcode once more before posting.
         * QpsRightItemAdapter.this.data is used because the parameter named data hides the
         * adapter's list.
         */
        private void parseJsonData(String data) {
            Gson gson = new Gson();
            PjAddBean bean;
            bean = gson.fromJson(data, PjAddBean.class);
            if (bean.getErrcode() == 0) {
                double price=QpsRightItemAdapter.this.data.get(pos).getPrice();
                EventBus.getDefault().post(new PJAddNumEventBean(price));

            }
        }
    }


}
