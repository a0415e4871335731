/*
 * Shows a list of part items from a shared list, one row each, in either a plain count layout or a
 * quote count layout chosen by `isbj`. Binding a row caches the item's count, unit price and
 * wooden-rack fee in the holder, writes the line total back into the item, and attaches select,
 * minus, plus and name-click handlers. Selecting toggles the item's check flag, posts a select
 * event and redraws the whole list. Minus or plus changes only the holder's count and amount at
 * first, then sends an `Update_Cart` request. The item's count and amount are overwritten, and an
 * update event is posted, only when the reply has errcode 0 and reports success.
 */
package pelnotor.com.bcecap.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.activity.ProDetailActivity;
import pelnotor.com.bcecap.bean.BaseErrorBean;
import pelnotor.com.bcecap.bean.FindHelpShopItemUpdateBean;
import pelnotor.com.bcecap.bean.ShopItemEventBusBean;
import pelnotor.com.bcecap.bean.ShopItemSelectEventBean;
import pelnotor.com.bcecap.bean.ShopListBean;
import pelnotor.com.bcecap.global.GlobalContant;
import pelnotor.com.bcecap.utils.AppUtils;
import pelnotor.com.bcecap.utils.DataBase;
import pelnotor.com.bcecap.utils.GsonUtil;
import pelnotor.com.bcecap.widget.RoundImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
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

public class ShopListItemAdapter extends BaseRecycleViewAdapter {
    /**
     * The list shared with the caller, indexed by adapter position; handlers write check state,
     * count and amount straight into its elements.
     */
    List<ShopListBean.DataBeanX.DataBean> data;
    String username;
    /**
     * True shows `bj_bg` with the bare count in `bjNum`; false shows `bg` with the count as "x"
     * plus the number in `num`.
     */
    boolean isbj;   //是否是报价

    public ShopListItemAdapter(Context c, List<ShopListBean.DataBeanX.DataBean> data,boolean isbj) {
        super(c);
        this.data = data;
        this.isbj = isbj;
        username = DataBase.getString("username");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(resIdToView(parent, R.layout.item_shop_type_new));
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
        /**
         * Holder-local working copies of the bound item's values; the click handlers change these
         * first and copy count and amount into the item only after a successful server reply.
         */
        int count; //数量
        int pos;
        double amount = 0.00;   //金额
        double mPrice = 0.00;   //单价
        double mWoodFee = 0.00; //木架费

        TextView typename;//项目名称
        TextView qpc;   //汽配商
        TextView origin;    //品质
        TextView price; //价格
        TextView num;   //数量
        RoundImageView roundImageView;  //图片
        View line;  //分割线
        ImageView select;   //选择按钮
        ImageView jian;
        ImageView jia;
        LinearLayout bg;
        LinearLayout bj_bg;
        TextView bjNum;
        TextView tvWoodrackfee; //木架费
        TextView tvPcode;   //件号信息
        TextView remark;    //备注

        public MyHolder(View itemView) {
            super(itemView);
            select = (ImageView) itemView.findViewById(R.id.shop_item_select);
            typename = (TextView) itemView.findViewById(R.id.shop_item_typename);
            qpc = (TextView) itemView.findViewById(R.id.shop_item_qpc);
            origin = (TextView) itemView.findViewById(R.id.shop_item_origin);
            price = (TextView) itemView.findViewById(R.id.shop_item_price);
            tvPcode = (TextView) itemView.findViewById(R.id.shop_item_pcode);
            num = (TextView) itemView.findViewById(R.id.shop_item_num);
            remark = (TextView) itemView.findViewById(R.id.shop_item_remark);
            tvWoodrackfee = (TextView) itemView.findViewById(R.id.shop_item_woodrackfee);
            roundImageView = (RoundImageView) itemView.findViewById(R.id.shop_item_img);
            line = itemView.findViewById(R.id.shop_item_line);
            jian = (ImageView) itemView.findViewById(R.id.shop_item_jian);
            jia = (ImageView) itemView.findViewById(R.id.shop_item_jia);
            bg = (LinearLayout) itemView.findViewById(R.id.shop_item_bg);
            bj_bg = (LinearLayout) itemView.findViewById(R.id.shop_item_bj_bg);
            bjNum = (TextView) itemView.findViewById(R.id.shop_item_bj_num);

        }

        void onBind() {
            // Every listener below reads the `pos` field when it fires, not a captured value, so
            // it acts on whichever item was bound to this holder most recently.
            pos = getLayoutPosition();
            registerOnItemClickListener(pos, itemView);
            registerOnItemLongClickListener(pos, itemView);
            //如果是报价界面
            if (isbj) {
                bg.setVisibility(View.GONE);
                bj_bg.setVisibility(View.VISIBLE);
            } else {
                bg.setVisibility(View.VISIBLE);
                bj_bg.setVisibility(View.GONE);
            }
            if (pos == data.size() - 1) {
                line.setVisibility(View.GONE);
            }
            //木架费
            mWoodFee = data.get(pos).getWoodenFrameFee();
            tvWoodrackfee.setText("木架费 : " + AppUtils.doubleToString(mWoodFee));
            //件号信息
            tvPcode.setText("OE号 : " + data.get(pos).getPcode());
            //数量
            count = data.get(pos).getCount();
            //单价
            mPrice = data.get(pos).getPrice();

            typename.setText(data.get(pos).getPname());
            qpc.setText("汽配商 : " + data.get(pos).getGysname());  //汽配商名称
            //备注
            String remark1 = data.get(pos).getRemark();
            remark.setText("备注 : " + (remark1 == null ? "暂无" : remark1));

            String origin1 = data.get(pos).getOrigin(); //产地
            //新增原厂件的判断
            //公司名包含指定关键字时  针对产地为原厂件或配套件的判断
            if (data.get(pos).getCompanyname() != null) {
                if (data.get(pos).getCompanyname().contains("大地")) {
                    if ("原厂件".equals(origin1)) {
                        origin.setText("品质:A类件");
                    } else if (origin1 != null && origin1.contains("配套")) {
                        origin.setText("品质:B类件");
                    } else if ("市场原厂件".equals(origin1)) {
                        origin.setText("品质:B类件");
                    } else if (origin1 != null && origin1.contains("品牌")) {
                        origin.setText("品质:C类件");
                    } else {
                        origin.setText("品质 : " + (origin1 == null ? "暂无" : origin1));
                    }
                } else {
                    origin.setText("品质 : " + (origin1 == null ? "暂无" : origin1));
                }
            } else {
                origin.setText("品质 : " + (origin1 == null ? "暂无" : origin1));
            }

            price.setText(AppUtils.doubleToString(mPrice)); //设置单价
            num.setText("x" + count);
            bjNum.setText(count + "");
            // Shows the error image in the round view when Glide cannot load the item's file name.
            RequestOptions options = new RequestOptions()
                    .error(R.mipmap.error_image);
            Glide.with(c).load(data.get(pos).getFilename()).apply(options).into(roundImageView);
            select.setImageResource(data.get(pos).isCheck() ? R.mipmap.shop_red_circle : R.mipmap.check_off);
            select.setClickable(true);
            jian.setClickable(true);
            jia.setClickable(true);

            //金额
            amount = mPrice + mWoodFee;
            data.get(pos).setAmount(amount * count);
            //选择
            select.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Flips the check flag in place, then posts the event so listeners can react
                    // to the changed selection; the full refresh redraws every row's check icon
                    // from its flag.
                    if (data.get(pos).isCheck()) {
                        data.get(pos).setCheck(false);
                    } else {
                        data.get(pos).setCheck(true);
                    }
                    EventBus.getDefault().post(new ShopItemSelectEventBean("select"));
                    notifyDataSetChanged(); //刷新列表
                }
            });

            //数量减少
            jian.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Count never drops below 1, and a click at 1 does nothing. Going from 2 to 1
                    // switches to the white minus icon; any other result uses the normal one.
                    if (count > 1) {
                        count--;
                        if (count == 1) {
                            jian.setImageResource(R.mipmap.new_minus_white);
                        } else {
                            jian.setImageResource(R.mipmap.new_minus);
                        }
                        // From here on `amount` is the line total, for example 4 × (100 + 20) =
                        // 480; this is the value stored in the item if the update succeeds.
                        amount = count * (mPrice + mWoodFee);
                        updataContent();
                    }
                }
            });
            //数量增加
            jia.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The code sets no upper limit; each click raises the count by one and sends a
                    // request right away.
                    count++;
                    amount = count * (mPrice + mWoodFee);
                    updataContent();
                }
            });

            //产品点击
            typename.setClickable(true);
            typename.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the product detail screen with the item's car type, brand, name, OE
                    // code, remark and origin; VIN is always passed as an empty string.
                    Intent i = new Intent(c, ProDetailActivity.class);
                    i.putExtra("cartype", data.get(pos).getCartype());
                    i.putExtra("brandname", data.get(pos).getBrandname());
                    i.putExtra("pname", data.get(pos).getPname());
                    i.putExtra("oecode", data.get(pos).getPcode());
                    i.putExtra("remark", data.get(pos).getRemark());
                    i.putExtra("origin", data.get(pos).getOrigin());
                    i.putExtra("VIN", "");
                    c.startActivity(i);
                }
            });
        }


        /**
         * Builds a GET URL by appending the JSON text (function, tid, count) to the base index
         * address. The Key header is the MD5 of user tid + time + a constant string, followed by
         * the user tid and the same time.
         */
        private void updataContent() {
            String URL = GlobalContant.INDEX;
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("function", "Update_Cart");
                jsonObject.put("tid", data.get(pos).getTid());
                jsonObject.put("count", count);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            URL = URL + jsonObject.toString();
            String time = AppUtils.getTime();
            String md5Org = DataBase.getInt(GlobalContant.USER_TID) + time + "YOUR_API_SECRET";
            String key = StringUtil.makeMd5(md5Org) + DataBase.getInt(GlobalContant.USER_TID) + time;

            // A new client is built for each quantity change, with a 10 s connect timeout and a 20
            // s read timeout.
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .build();

            Request request = new Request.Builder().addHeader("Key", key).url(URL).build();
            Call call = okHttpClient.newCall(request);
            // `enqueue` runs the call asynchronously, so the callbacks run on an OkHttp worker
            // thread, not the UI thread.
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // This local `data` shadows the adapter's list and holds the raw reply body,
                    // which can be read only once and is reused for both parses.
                    final String data = response.body().string();
                    BaseErrorBean baseErrorBean = GsonUtil.parseJson(data, BaseErrorBean.class);
                    // The reply goes on to the second parse only when errcode is 0.
                    if (baseErrorBean.getErrcode() == 0) {
                        parseJsonData(data);
                    }
                }
            });
        }

        /**
         * Reparses the same JSON as the update bean. On success it copies the holder's current
         * count and line total into the item at `pos` and posts an "update" event so listeners can
         * recompute from the list.
         */
        private void parseJsonData(String json) {
            Gson gson = new Gson();
            FindHelpShopItemUpdateBean bean = gson.fromJson(json, FindHelpShopItemUpdateBean.class);
            if (bean.isSuccess()) {
                data.get(pos).setCount(count);
                data.get(pos).setAmount(amount);
                EventBus.getDefault().post(new ShopItemEventBusBean("update"));
            }
        }


    }
}
