/*
 * Shows an offer's parts as a RecyclerView list, one row per OfferBean.DataBean, where the user
 * can open a part's detail screen, change its quantity, delete it or type its price. Quantity
 * changes and deletes go through saveContent, which sends an EditOrDeleteParts request with the
 * row's part ID, count and price. A successful reply is applied to pjData on the UI thread and
 * announced with an OfferUpdateEventBean. Price edits are written straight into pjData and
 * reported through the updatePjMoney listener, which must be set with setmSendMoney before the
 * user types. The constructor keeps the caller's list object itself, so rows removed here are
 * removed from the caller's list too.
 */
package pelnotor.com.bcecap.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.activity.ProDetailActivity;
import pelnotor.com.bcecap.bean.BaseErrorBean;
import pelnotor.com.bcecap.bean.MyJudgeGsBean;
import pelnotor.com.bcecap.bean.OfferBean;
import pelnotor.com.bcecap.bean.OfferDeleEventBean;
import pelnotor.com.bcecap.bean.OfferUpdateBean;
import pelnotor.com.bcecap.bean.OfferUpdateEventBean;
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

/**
 * Every row reads and writes the shared pjData list through its own pos index.
 */
public class OfferAdapter extends BaseRecycleViewAdapter {

    /**
     * Backing list for getItemCount and for each holder's pos lookups; parseJsonData removes
     * entries from it when the server reports a count of zero.
     */
    List<OfferBean.DataBean> pjData;
    /**
     * Passed unchanged to ProDetailActivity as the cartype and brandname extras; both stay null
     * until setCarimg is called.
     */
    String cartype, brand;

    int type = 0;

    public OfferAdapter(Context c, List<OfferBean.DataBean> pjData) {
        super(c);
        this.pjData = pjData;
    }

    public void setCarimg(String cartype, String brand) {
        this.cartype = cartype;
        this.brand = brand;
    }

    public void setPriceChange(int type) {
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // All rows use the same layout, so viewType is ignored.
        return new MyHolder(resIdToView(parent, R.layout.item_offer_pj));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyHolder holder1 = (MyHolder) holder;
        // Binding reads the holder's own layout position rather than the position argument.
        holder1.onBind();
    }

    @Override
    public int getItemCount() {
        return pjData.size();
    }

    /**
     * Holds one row's views plus per-row state: count is the quantity being sent to the server,
     * pos is the list index from the last bind, and priceWatcher is the listener attached to the
     * price field by that bind.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        TextView oecode, price, num, remark, pname, addgs, price4s;
        LinearLayout add, minus, del_bg;
        ImageView img_minus, del;

        int count, pos;
        String pjprice;
        TextWatcherAdapter priceWatcher;

        public MyHolder(View itemView) {
            super(itemView);
            del_bg = (LinearLayout) itemView.findViewById(R.id.offer_item_del);
            del = (ImageView) itemView.findViewById(R.id.offer_item_del_img);
            pname = (TextView) itemView.findViewById(R.id.offer_item_pname);
            addgs = (TextView) itemView.findViewById(R.id.offer_item_addgs);
            oecode = (TextView) itemView.findViewById(R.id.offer_item_oecode);
            price = (TextView) itemView.findViewById(R.id.offer_item_price);
            add = (LinearLayout) itemView.findViewById(R.id.offer_item_add);
            minus = (LinearLayout) itemView.findViewById(R.id.offer_item_minus);
            num = (TextView) itemView.findViewById(R.id.offer_item_num);
            img_minus = (ImageView) itemView.findViewById(R.id.offer_item_minus_img);
            remark = (TextView) itemView.findViewById(R.id.offer_item_remark);
            price4s = (TextView) itemView.findViewById(R.id.offer_item_price_4s);
        }

        void onBind() {
            // pos is stored here and read later by every click handler and by the price watcher,
            // so they all act on the entry this row showed at its latest bind.
            pos = getLayoutPosition();
            registerOnItemClickListener(pos, itemView);

            pname.setText(pjData.get(pos).getPname());
            pname.setClickable(true);
            pname.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the detail screen with the part's name, OE code, remark and origin,
                    // plus the car type and brand given to setCarimg.
                    Intent intent = new Intent(c, ProDetailActivity.class);
                    intent.putExtra("cartype", cartype);
                    intent.putExtra("brandname", brand);
                    intent.putExtra("pname", pjData.get(pos).getPname());
                    intent.putExtra("oecode", pjData.get(pos).getOecode());
                    intent.putExtra("remark", pjData.get(pos).getRemark());
                    intent.putExtra("origin", pjData.get(pos).getOrigin());
                    c.startActivity(intent);
                }
            });

            // count starts from the stored quantity. The minus icon is shown switched off at 1
            // because the minus handler never goes below 1.
            count = pjData.get(pos).getCount();
            num.setText(count + "");
            remark.setText("备注: " + pjData.get(pos).getRemark());
            price4s.setText(pjData.get(pos).getPrice_4s());
            img_minus.setImageResource(count == 1 ? R.mipmap.icon_minus_off : R.mipmap.icon_minus_on);
            oecode.setText("OE号: " + pjData.get(pos).getOecode());

            addgs.setClickable(true);
            addgs.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Posts the part's hkscode with a true flag on the default EventBus; whichever
                    // subscriber takes MyJudgeGsBean handles it.
                    EventBus.getDefault().post(new MyJudgeGsBean(true, pjData.get(pos).getHkscode()));
                }
            });

            add.setClickable(true);
            add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The local count changes before the request is sent, while the pjData entry
                    // only takes the count from the server reply in parseJsonData. For example, at
                    // 2 a tap sends 3, and the list keeps 2 until a successful reply arrives.
                    count++;
                    saveContent();
                }
            });
            minus.setClickable(true);
            minus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 1 is the floor for this button; a count of 0 is only sent from the delete
                    // dialogs.
                    if (count > 1) {
                        count--;
                        saveContent();
                    }
                }
            });

            del.setClickable(true);
            del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When a single part is left, the dialog warns that the order will be
                    // cancelled; otherwise a plain confirmation is shown.
                    if (pjData.size() == 1) {
                        showDelDialog();
                    } else {
                        showNormalDialog();
                    }
                }
            });

            // The old watcher is detached before setText, so filling in the stored price does not
            // run afterTextChanged, which would write it back into pjData and call updatePJprice
            // during binding.
            if (priceWatcher != null) {
                price.removeTextChangedListener(priceWatcher);
            }
            // A stored price of 0 shows as an empty field; any other value is shown by string
            // concatenation.
            price.setText(pjData.get(pos).getPartsprice() == 0 ? "" : pjData.get(pos).getPartsprice() + "");
            priceWatcher = new TextWatcherAdapter() {
                @Override
                public void afterTextChanged(Editable s) {
                    super.afterTextChanged(s);
                    pjprice = s.toString();
                    // Drops a leading zero unless a decimal point follows: "05" becomes "5", while
                    // "0.5" stays. Replacing the Editable's content inside afterTextChanged runs
                    // the watcher again on the shorter text.
                    if (price.length() >= 2) {
                        String first = pjprice.substring(0, 1);
                        String second = pjprice.substring(1, 2);
                        if (first.equals("0") && !second.equals(".")) {
                            s.clear();
                            s.append(second);
                        }
                    }
                    // Empty text and a lone "0" store a price of 0. Anything else is parsed as a
                    // double, and text that fails to parse, such as ".", also stores 0.
                    if (price.getText().toString() != null
                            && !price.getText().toString().equals("")
                            && !price.getText().toString().equals("0")) {
                        Double aDouble;
                        try {
                            aDouble = Double.valueOf(pjprice);
                        } catch (NumberFormatException e) {
                            aDouble = Double.valueOf(0);
                        }
                        pjData.get(pos).setPartsprice(aDouble);
                        // Every accepted edit notifies the listener with the fixed string "1".
                        updatePjMoney.updatePJprice("1");
                    } else {
                        pjData.get(pos).setPartsprice(Double.valueOf(0));
                        updatePjMoney.updatePJprice("1");
                    }
                }
            };
            price.addTextChangedListener(priceWatcher);
        }

        /**
         * Confirmation for deleting the last remaining part; the cancel button only closes the
         * dialog.
         */
        private void showDelDialog() {
            AlertDialog.Builder normaldialog =
                    new AlertDialog.Builder(c);
            normaldialog.setTitle("提示");
            normaldialog.setMessage("删除后订单将会被取消,确定吗？");
            normaldialog.setPositiveButton("确定",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Count 0 makes saveContent ask the server to delete the part.
                            // OfferDeleEventBean is posted right away and does not wait for the
                            // reply.
                            count = 0;
                            saveContent();
                            EventBus.getDefault().post(new OfferDeleEventBean(true));
                        }
                    });
            normaldialog.setNegativeButton("取消",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
            // 显示
            normaldialog.show();
        }

        private void showNormalDialog() {
            AlertDialog.Builder normaldialog =
                    new AlertDialog.Builder(c);
            normaldialog.setTitle("消息");
            normaldialog.setMessage("确定删除吗?");
            normaldialog.setPositiveButton("确定",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Sends the same delete request as the last-part dialog but posts no
                            // OfferDeleEventBean.
                            count = 0;
                            saveContent();
                        }
                    });
            normaldialog.setNegativeButton("取消",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
            // 显示
            normaldialog.show();
        }

        /**
         * Builds a GET request to GlobalContant.INDEX with the JSON object appended as text to the
         * URL. The request runs asynchronously, and any accepted reply reaches parseJsonData on
         * the UI thread.
         */
        private void saveContent() {
            String URL = GlobalContant.INDEX;
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("function", "EditOrDeleteParts");
                jsonObject.put("partsID", pjData.get(pos).getPartsID());
                jsonObject.put("count", count);
                jsonObject.put("price", pjData.get(pos).getPartsprice());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            URL = URL + jsonObject.toString();

            String time = AppUtils.getTime();
            // The Key header is the MD5 of the user tid, the current time and a fixed string,
            // followed by the same tid and time as plain text.
            String md5Org = DataBase.getInt(GlobalContant.USER_TID) + time + "YOUR_SIGN_SALT";
            String key = StringUtil.makeMd5(md5Org) + DataBase.getInt(GlobalContant.USER_TID) + time;

            // A new client with a 10 s connect timeout and a 20 s read timeout is built for each
            // request.
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)//设置连接超时时间
                    .readTimeout(20, TimeUnit.SECONDS)//设置读取超时时间
                    .build();
            Request request = new Request.Builder()
                    .addHeader("Key", key)
                    .url(URL)
                    .build();
            Call call = okHttpClient.newCall(request);
            // On failure nothing is done, so pjData keeps its previous quantity.
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // onResponse runs on an OkHttp worker thread, so only the errcode check
                    // happens here. The list change is moved to the UI thread, which requires the
                    // context c to be an Activity.
                    final String data = response.body().string();
                    BaseErrorBean baseErrorBean = GsonUtil.parseJson(data, BaseErrorBean.class);
                    if (baseErrorBean.getErrcode() == 0) {
                        ((Activity) c).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                parseJsonData(data);
                            }
                        });
                    }
                }
            });
        }

        private void parseJsonData(String data) {
            Gson gson = new Gson();
            OfferUpdateBean bean = gson.fromJson(data, OfferUpdateBean.class);
            // On success the server's count replaces the local one, and a count of 0 removes the
            // entry at pos from pjData. No notify method is called here; OfferUpdateEventBean is
            // posted for subscribers instead.
            if (bean.isSuccess()) {
                count = Integer.valueOf(bean.getCount());
                pjData.get(pos).setCount(count);
                if (count == 0) {
                    pjData.remove(pos);
                }
                EventBus.getDefault().post(new OfferUpdateEventBean(true));
            }
        }
    }

    /**
     * Price listener, reachable both directly and through getmSendMoney and setmSendMoney.
     */
    public updatePjMoney updatePjMoney;

    public updatePjMoney getmSendMoney() {
        return updatePjMoney;
    }

    public void setmSendMoney(updatePjMoney updatePjMoney) {
        this.updatePjMoney = updatePjMoney;
    }

    /**
     * Called by the price watcher after every change to a row's price field.
     */
    public interface updatePjMoney {
        void updatePJprice(String money);
    }
}
