/*
 * Loads the user's coupons for one couponUsedStatus value with a single request when init runs.
 * The coupons are shown in rv, and tvNull is shown instead when there are none. getContent sends a
 * signed GET, and its worker-thread callback passes either the raw error text or a parsed
 * VoucherBean to handler. handler refills listdata and refreshes the adapter. Subclasses change
 * only the layout and the status, and they set the status before calling super.init.
 */
package pelnotor.com.bcecap.fragment;

import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.adapter.VoucherAdapter;
import pelnotor.com.bcecap.bean.BaseErrorBean;
import pelnotor.com.bcecap.bean.VoucherBean;
import pelnotor.com.bcecap.global.GlobalContant;
import pelnotor.com.bcecap.utils.AppUtils;
import pelnotor.com.bcecap.utils.DataBase;
import pelnotor.com.bcecap.utils.GsonUtil;

import butterknife.BindView;

import com.google.gson.Gson;
import com.netease.nim.uikit.common.util.string.StringUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 未使用的优惠券列表
 */

public class VoucherNousedFragment extends BaseFragment {
    @BindView(R.id.voucher_rv)
    RecyclerView rv;
    @BindView(R.id.voucher_null)
    TextView tvNull;

    /**
     * 优惠券状态：0 未使用，1 已使用，2 已过期
     */
    int couponUsedStatus = 0;

    /**
     * Created with the fragment and shared by reference with the adapter, so it is cleared and
     * filled in place rather than replaced.
     */
    List<VoucherBean.ResultBean> listdata = new ArrayList<>();

    VoucherAdapter adapter;

    private static final int CONTENT = 1;
    private static final int ERROR = 2;

    /**
     * Constructed without a Looper argument, so messages run on the thread that created the
     * fragment.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case CONTENT:
                    VoucherBean voucherBean = (VoucherBean) msg.obj;
                    // Each reply replaces the whole list, with no paging; a status other than
                    // "success" or a null result leaves it empty and shows tvNull.
                    listdata.clear();
                    if (voucherBean.getStatus().equals("success") && voucherBean.getResult() != null) {
                        listdata.addAll(voucherBean.getResult());
                    }
                    tvNull.setVisibility(listdata.size() == 0 ? View.VISIBLE : View.GONE);
                    adapter.notifyDataSetChanged();
                    break;
                case ERROR:
                    // The raw error JSON is parsed here only to show errmsg.
                    BaseErrorBean baseErrorBean = GsonUtil.parseJson(msg.obj.toString(), BaseErrorBean.class);
                    AppUtils.showToast(baseErrorBean.getErrmsg());
                    break;
            }
        }
    };

    @Override
    protected int getContentResourseId() {
        return R.layout.fragment_voucher_noused;
    }

    @Override
    protected void init() {
        // The adapter and layout manager are attached before getContent, so the reply always has
        // an adapter to notify.
        adapter = new VoucherAdapter(c, listdata);
        rv.setLayoutManager(new LinearLayoutManager(c));
        rv.setAdapter(adapter);
        getContent();
    }

    private void getContent() {
        String URL = GlobalContant.INDEX;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("function", "GetCouponUserList");
            // 0 unused, 1 used or 2 expired, as set by this class or a subclass.
            jsonObject.put("couponUsedStatus", couponUsedStatus);
            jsonObject.put("userName", DataBase.getString(GlobalContant.USER_NAME));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The whole JSON query is appended to the base URL instead of being sent as a body.
        URL = URL + jsonObject.toString();
        String time = AppUtils.getTime();
        // The int tid turns into digits by concatenation; the Key is the MD5 of tid + time + a
        // fixed string, then tid and time in plain text.
        String md5Org = DataBase.getInt(GlobalContant.USER_TID) + time + "YOUR_API_SALT";
        String key = StringUtil.makeMd5(md5Org) + DataBase.getInt(GlobalContant.USER_TID) + time;
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
        Request request = new Request.Builder().addHeader("Key", key).url(URL).build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Runs on an OkHttp worker thread, so views are updated only through handler.
                String data = response.body().string();
                BaseErrorBean baseErrorBean = GsonUtil.parseJson(data, BaseErrorBean.class);
                // A nonzero errcode sends the unparsed text; zero leads to a full VoucherBean
                // parse.
                if (baseErrorBean.getErrcode() != 0) {
                    handler.obtainMessage(ERROR, data).sendToTarget();
                } else {
                    handler.obtainMessage(CONTENT, new Gson().fromJson(data, VoucherBean.class)).sendToTarget();
                }
            }
        });
    }

}
