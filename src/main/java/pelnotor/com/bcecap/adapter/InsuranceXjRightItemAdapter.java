/*
 * Shows the quoted parts of one inquiry as a list, one row per part, with origin, maker, ordering
 * status, validity, remark and price, and lets the user add a single quote by tapping the row's
 * add area. Each row is read from the shared pjdata list by layout position. A tap goes on only
 * when the quote is not expired, addLoss is 1 and the row is unchecked; it then sends that one
 * detail id as JSON with a signed Key header. The shared MyDialog is shown before the request and
 * dismissed on network failure or a non-success status, while a success is published on the
 * default EventBus with the row position, the result and the id.
 */
package pelnotor.com.bcecap.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.bean.InsuranceNewEventBusBean;
import pelnotor.com.bcecap.bean.InsuranceXjDetailNewBean;
import pelnotor.com.bcecap.bean.InsuranceXjToDsAddNewBean;
import pelnotor.com.bcecap.bean.InsuranceXjToDsAddPostBean;
import pelnotor.com.bcecap.bean.askReplyDetailTidBean;
import pelnotor.com.bcecap.global.GlobalContant;
import pelnotor.com.bcecap.utils.AppUtils;
import pelnotor.com.bcecap.utils.DataBase;
import pelnotor.com.bcecap.widget.MyDialog;

import com.google.gson.Gson;
import com.netease.nim.uikit.common.util.string.StringUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class InsuranceXjRightItemAdapter extends BaseRecycleViewAdapter {
    /**
     * The adapter holds the caller's list itself, so getItemCount and binding always read its
     * current contents.
     */
    List<InsuranceXjDetailNewBean.ResultBean.AskReplyInfoBean.PartsInfoBeanX.AskReplyDetailInfoBean> pjdata;
    /**
     * Inquiry id placed in every add request body.
     */
    int askListTid;
    MyDialog myDialog;

    /**
     * Only the value 1 lets a tap send a request; any other value shows the already-submitted
     * toast.
     */
    int addLoss;
    String username;

    public InsuranceXjRightItemAdapter(Context c, List<InsuranceXjDetailNewBean.ResultBean.AskReplyInfoBean.PartsInfoBeanX.AskReplyDetailInfoBean> askReplyDetailInfo,
                                       int askListTid, MyDialog myDialog, int addLoss) {
        super(c);
        this.askListTid = askListTid;
        pjdata = askReplyDetailInfo;
        this.myDialog = myDialog;
        this.addLoss = addLoss;
        // Read once at construction, so a later change of the stored user name is not seen by this
        // adapter.
        username = DataBase.getString(GlobalContant.USER_NAME);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(resIdToView(parent, R.layout.item_insurance_right_item));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyHolder holder1 = (MyHolder) holder;
        // Binding takes its position from getLayoutPosition inside the holder rather than from the
        // position argument.
        holder1.onBind();
    }

    @Override
    public int getItemCount() {
        return pjdata.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {

        TextView tvOrigin, tvDiscount, tvHasTime, tvCycle, tvRemark, tvPrice, tvVat, item_qps_name_pp_factory;
        ImageView iv_bg;
        LinearLayout add_bg;
        /**
         * Set on every bind; the click listener and the EventBus post use this value, so a
         * recycled holder reports the row it was last bound to.
         */
        int pos;
        /**
         * Recreated on each bind and serialized as the request's id list.
         */
        List<askReplyDetailTidBean> askReplyDetailTids;

        public MyHolder(View itemView) {
            super(itemView);
            tvOrigin = (TextView) itemView.findViewById(R.id.item_qps_name_yc);
            tvDiscount = (TextView) itemView.findViewById(R.id.helpfind_yc_discount1);
            tvHasTime = (TextView) itemView.findViewById(R.id.item_yc_istime);
            tvCycle = (TextView) itemView.findViewById(R.id.item_yc_menutime1);
            tvRemark = (TextView) itemView.findViewById(R.id.item_qps_askremark1);
            tvPrice = (TextView) itemView.findViewById(R.id.item_qps_price_yc);
            tvVat = (TextView) itemView.findViewById(R.id.item_isNeedShuiYc);
            add_bg = (LinearLayout) itemView.findViewById(R.id.item_pj_yc_bg);
            iv_bg = (ImageView) itemView.findViewById(R.id.item_qps_yc_add);
            item_qps_name_pp_factory = (TextView) itemView.findViewById(R.id.item_qps_name_pp_factory);
        }

        void onBind() {
            pos = getLayoutPosition();
            registerOnItemClickListener(pos, itemView);
            askReplyDetailTids = new ArrayList<>();
            //原厂
            String origin = pjdata.get(pos).getOrigin();
            tvOrigin.setText(origin);
            String factory = pjdata.get(pos).getFactory();
            item_qps_name_pp_factory.setText(factory);
            //订货情况
            String needGoodType = pjdata.get(pos).getNeedGoodType();
            tvCycle.setText("订货情况 : " + needGoodType);
            //有效期
            String indate = pjdata.get(pos).getIndate();
            tvHasTime.setText("有效期 : " + indate);
            //备注信息
            String needGoodRemark = pjdata.get(pos).getNeedGoodRemark();
            tvRemark.setText("备注 : " + needGoodRemark);
            double partPrice = pjdata.get(pos).getPartPrice();
            tvPrice.setText("¥" + AppUtils.doubleToString(partPrice));
            //添加图片显示
            iv_bg.setImageResource(pjdata.get(pos).isCheck() ? R.mipmap.icon_add_off : R.mipmap.icon_add_on);
            if (indate != null) {
                if (indate.equals("已失效")) {
                    iv_bg.setImageResource(R.mipmap.icon_add_off);
                }
            }
            // The click handler below checks isCheck again, so a checked row never sends a request
            // even when a click reaches it.
            add_bg.setClickable(!pjdata.get(pos).isCheck());
            add_bg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A null validity is handled like an expired one and shows the expired-part
                    // toast.
                    if (indate != null && !indate.equals("已失效")) {
                        if (addLoss == 1) {
                            boolean check = pjdata.get(pos).isCheck();
                            if (!check) {
                                // Clearing before adding keeps exactly one id in the body, so two
                                // taps on the same holder send [id] each time, never [id, id].
                                if (askReplyDetailTids.size() != 0) {
                                    askReplyDetailTids.clear();
                                }
                                int askReplyDetailTid = pjdata.get(pos)
                                        .getAskReplyDetailTid();
                                askReplyDetailTids.add(new askReplyDetailTidBean(askReplyDetailTid));
                                sendInsuranceXj(askReplyDetailTid);
                            }
                        } else {
                            AppUtils.showToast("该单据已提交，不能更改");
                        }
                    } else {
                        AppUtils.showToast("该配件已失效");
                    }
                }
            });
        }

        private void sendInsuranceXj(final int askReplyDetailTid) {
            // The dialog is shown before any network work and stays up on success, since only the
            // failure paths dismiss it here.
            myDialog.dialogShow();
            InsuranceXjToDsAddPostBean postBean = new InsuranceXjToDsAddPostBean(askListTid, askReplyDetailTids, "Android", username);
            Gson gson = new Gson();
            String posJson = gson.toJson(postBean);
            String time = AppUtils.getTime();
            // The signed text is the user id, then the time, then a fixed suffix.
            String md5Org = DataBase.getInt(GlobalContant.USER_TID) + time + "YOUR_API_SALT";
            // The key is the MD5 of that text followed by the id and the time in plain, e.g. for
            // id 12 and time T it is md5("12"+T+suffix)+"12"+T.
            String key = StringUtil.makeMd5(md5Org) + DataBase.getInt(GlobalContant.USER_TID) + time;
            OkHttpClient client = new OkHttpClient();
            // The body is the JSON string sent as application/json with UTF-8, not form fields.
            RequestBody requestBody = FormBody.create(MediaType.parse("application/json; charset=utf-8"), posJson);
            Request request = new Request.Builder().addHeader("Key", key).url(GlobalContant.NEW_ADDXJTODS).post(requestBody).build();
            // OkHttp runs these callbacks on a background thread, so dialog work is posted through
            // runOnUiThread, which needs c to be an Activity.
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    Log.e("-------------post------", "------失败" + e);
                    ((Activity) c).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            myDialog.dialogDismiss();
                            AppUtils.showToast("网络连接失败");
                        }
                    });
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // The response body can be read only once, so it is turned into a string here.
                    String data = response.body().string();
                    Gson gson1 = new Gson();

                    InsuranceXjToDsAddNewBean bean = gson1.fromJson(data, InsuranceXjToDsAddNewBean.class);
                    // Only the exact status "success" counts; a null or any other status takes the
                    // else branch.
                    if (bean.getStatus() != null && bean.getStatus().equals("success")) {
                        InsuranceXjToDsAddNewBean.ResultBean result = bean.getResult();
                        // The event is posted from the network thread; subscribers choose the
                        // thread they run on.
                        EventBus.getDefault().post(new InsuranceNewEventBusBean(pos, result, askReplyDetailTid));
                    } else {
                        AppUtils.showToast("无效的请求");
                        ((Activity) c).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                myDialog.dialogDismiss();
                            }
                        });
                    }
                }
            });
        }
    }
}
