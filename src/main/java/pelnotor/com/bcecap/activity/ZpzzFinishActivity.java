/*
 * Shows the user's VAT invoice qualification record with its review status and lets the user
 * delete it after confirming in a popup. onCreate binds the views, builds the progress dialog and
 * click handlers, starts the load request, then builds the delete popup. Both network calls run on
 * OkHttp threads and post their parsed result or error to the handler, which updates the views on
 * the thread that created it. The tid saved from the loaded record is what a later delete request
 * sends.
 */
package pelnotor.com.bcecap.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.bean.BaseErrorBean;
import pelnotor.com.bcecap.bean.ZpzzFinishBean;
import pelnotor.com.bcecap.bean.ZpzzFinishDeleteBean;
import pelnotor.com.bcecap.global.GlobalContant;
import pelnotor.com.bcecap.utils.AppUtils;
import pelnotor.com.bcecap.utils.DataBase;
import pelnotor.com.bcecap.utils.GsonUtil;
import pelnotor.com.bcecap.widget.MyDialog;
import pelnotor.com.bcecap.widget.ZpzzDeletePopWin;

import butterknife.BindView;
import butterknife.ButterKnife;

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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @描述 增票资质审核状态
 */
public class ZpzzFinishActivity extends BaseActivity {

    @BindView(R.id.main_back)
    LinearLayout title_back;
    @BindView(R.id.main_right)
    TextView main_right;
    @BindView(R.id.zpzz_finish_status)
    TextView tv_status;     //审核状态
    //未审核
    @BindView(R.id.tv_dsh)
    TextView tv_dsh;        //待审核
    @BindView(R.id.view_dsh)
    View view_dsh;
    @BindView(R.id.iv_sh)
    ImageView iv_sh;        //审核图标
    @BindView(R.id.textView7)
    TextView tv_sh;        //审核
    @BindView(R.id.view_sh)
    View view_sh;

    @BindView(R.id.zpzz_finish_dwname)
    TextView et_dwname;
    @BindView(R.id.zpzz_finish_nsr)
    TextView et_nsr;
    @BindView(R.id.zpzz_finish_addr)
    TextView et_addr;
    @BindView(R.id.zpzz_finish_call)
    TextView et_call;
    @BindView(R.id.zpzz_finish_bank)
    TextView et_bank;
    @BindView(R.id.zpzz_finish_bankname)
    TextView et_bankname;
    @BindView(R.id.zpzz_btn_sure)
    Button btn_delete;
    /**
     * Message codes the network callbacks use to tell the handler which kind of result msg.obj
     * holds: a ZpzzFinishBean, a ZpzzFinishDeleteBean, or an error JSON string.
     */
    private final static int CONTENT = 1;
    private final static int DELETE = 2;
    private final static int ERROR = 3;
    String username;
    /**
     * Set only when the load result arrives. Until then it keeps the int default 0, and
     * deleteContent sends that value.
     */
    int tid; // 返回的tid
    MyDialog myDialog;
    ZpzzDeletePopWin zpzzDeletePopWin;

    /**
     * Created as a field, so it is bound to the looper of the thread that builds the activity. The
     * OkHttp callbacks can therefore post results here and have the views touched on that thread
     * rather than their own.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            ZpzzFinishBean finishBean;
            ZpzzFinishDeleteBean deleteBean;
            List<ZpzzFinishBean.DataBean> data;
            switch (msg.what) {
                case CONTENT:
                    finishBean = (ZpzzFinishBean) msg.obj;
                    if (finishBean.isSuccess()) {
                        //显示信息
                        data = finishBean.getData();
                        if (data != null) {
                            // Only the first entry of the returned list is read; its tid is kept
                            // for deleteContent.
                            tid = data.get(0).getTid();
                            // Each field value goes through AppUtils.replaceString2Star with
                            // arguments 1 and 1 before display, so the views show that result
                            // rather than the raw server value.
                            String companyname = AppUtils.replaceString2Star(data.get(0).getCompanyname(), 1, 1);
                            et_dwname.setText(companyname);
                            String taxpayerid = AppUtils.replaceString2Star(data.get(0).getTaxpayerid(), 1, 1);
                            et_nsr.setText(taxpayerid);
                            String regaddress = AppUtils.replaceString2Star(data.get(0).getRegaddress(), 1, 1);
                            et_addr.setText(regaddress);
                            String regtel = AppUtils.replaceString2Star(data.get(0).getRegtel(), 1, 1);
                            et_call.setText(regtel);
                            String bankname = AppUtils.replaceString2Star(data.get(0).getBankname(), 1, 1);
                            et_bank.setText(bankname);
                            String bankaccount = AppUtils.replaceString2Star(data.get(0).getBankaccount(), 1, 1);
                            et_bankname.setText(bankaccount);
                            // Status drives the status banner and the progress indicators. -1 is
                            // the only case that makes the delete button visible. Any value other
                            // than -1, 1 or 2 leaves the layout's defaults untouched.
                            int status = data.get(0).getStatus();
                            if (status == -1) {
                                //审核未通过
                                tv_status.setText("审核未通过");
                                tv_status.setBackgroundColor(Color.parseColor("#FF8D95"));
                                btn_delete.setVisibility(View.VISIBLE);   //删除
                                tv_dsh.setTextColor(Color.parseColor("#8E8E8E"));  //待审核
                                view_dsh.setBackgroundColor(Color.parseColor("#8E8E8E"));//待审核
                                view_sh.setBackgroundColor(Color.parseColor("#8E8E8E"));//审核
                                iv_sh.setImageResource(R.mipmap.zzsh_no);//审核
                            } else if (status == 1) {
                                //审核中
                                tv_status.setText("已提交审核，请耐心等待");
                                tv_status.setBackgroundColor(Color.parseColor("#FFCB71"));
                                tv_dsh.setTextColor(Color.parseColor("#1E8AFF"));  //待审核
                                view_dsh.setBackgroundColor(Color.parseColor("#1E8AFF"));//待审核
                                view_sh.setBackgroundColor(Color.parseColor("#8E8E8E"));//审核
                                tv_sh.setTextColor(Color.parseColor("#8E8E8E"));
                                iv_sh.setImageResource(R.mipmap.zzsh_no);//审核
                            } else if (status == 2) {
                                //审核通过
                                tv_status.setText("恭喜您，审核通过");
                                tv_status.setBackgroundColor(Color.parseColor("#ACCCFF"));
                                tv_dsh.setTextColor(Color.parseColor("#1E8AFF"));  //待审核
                                view_dsh.setBackgroundColor(Color.parseColor("#1E8AFF"));//待审核
                                view_sh.setBackgroundColor(Color.parseColor("#1E8AFF"));//审核
                                tv_sh.setTextColor(Color.parseColor("#1E8AFF"));
                                iv_sh.setImageResource(R.mipmap.zzsh);//审核
                            }
                        }
                    }

                    // Reached whether or not isSuccess is true, so the dialog shown by getContent
                    // is closed in every outcome.
                    myDialog.dialogDismiss();
                    break;
                case DELETE:
                    deleteBean = (ZpzzFinishDeleteBean) msg.obj;
                    // A failed delete that still had errcode 0 only closes the dialog and leaves
                    // the screen as it is.
                    if (deleteBean.isSuccess()) {
                        AppUtils.showToast("删除单据成功");
                        // After a successful delete this screen is finished, so going back cannot
                        // return to the record that no longer exists.
                        Intent intent = new Intent(ZpzzFinishActivity.this, ZpzzActivity.class);
                        startActivity(intent);
                        finish();
                    }
                    myDialog.dialogDismiss();
                    break;

                case ERROR:
                    // Both failure kinds share this path: a real server error body, or the
                    // synthetic JSON built in onFailure. Either way errmsg becomes the toast text.
                    BaseErrorBean baseErrorBean = GsonUtil.parseJson(msg.obj.toString(), BaseErrorBean.class);
                    AppUtils.showToast(baseErrorBean.getErrmsg());
                    myDialog.dialogDismiss();
                    break;
            }
        }
    };
    /**
     * 判断哪个按钮被点击
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Only the popup's confirm button triggers a request; clicks with any other id fall
            // through the switch and do nothing.
            int i = v.getId();
            switch (i) {
                case R.id.zpzz_pop_yes:
                    //确认删除
                    deleteContent();
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zpzz_finish);
        ButterKnife.bind(this);
        setTtileHide();

        // initData starts the load request before initView builds the popup. Both run inside
        // onCreate, so the popup exists before any click can reach onClick.
        initData();
        initView();
    }

    // 初始化pop
    private void initView() {
        zpzzDeletePopWin = new ZpzzDeletePopWin(this, onClickListener);
        // Undoes the dimming done in onClick whenever the popup closes, by restoring full opacity.
        zpzzDeletePopWin.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                darkenBackground(1.0f);
            }
        });
    }

    private void initData() {
        myDialog = new MyDialog(ZpzzFinishActivity.this);
        //获取username数据
        username = DataBase.getString(GlobalContant.USER_NAME);
        // The activity itself is the listener, so the back button, the top-right text and the
        // delete button all land in the onClick below.
        btn_delete.setOnClickListener(this);
        //开放按钮点击事件
        title_back.setClickable(true);
        main_right.setClickable(true);
        title_back.setOnClickListener(this);
        main_right.setOnClickListener(this);
        btn_delete.setClickable(true);
        getContent();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.main_right:
                //右上角删除
                darkenBackground(0.2f);
                // The top-right text and the bottom delete button both dim the window to 0.2 and
                // show the same confirm popup centred on the root layout. Only the popup's confirm
                // button sends the delete request.
                zpzzDeletePopWin.showAtLocation((View) findViewById(R.id.activity_zpzz_finish), Gravity.CENTER, 0, 0);
                break;

            case R.id.main_back:
                finish();
                break;
            case R.id.zpzz_btn_sure:
                darkenBackground(0.2f);
                zpzzDeletePopWin.showAtLocation((View) findViewById(R.id.activity_zpzz_finish), Gravity.CENTER, 0, 0);
                break;
        }
    }

    //删除单据
    private void deleteContent() {
        myDialog.dialogShow();
        // The request data travels in the URL: the JSON text is appended directly after
        // GlobalContant.INDEX, giving something like INDEX followed by
        // {"function":"deleteVatInvoice","tid":7}.
        String URL = GlobalContant.INDEX;

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("function", "deleteVatInvoice");
            jsonObject.put("tid", tid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        URL += jsonObject.toString();


        String time = AppUtils.getTime();
        // The Key header is the MD5 of user tid + time + a fixed string, followed by the plain tid
        // and time. For user tid 42 and time t, the key is md5("42" + t + fixed) + "42" + t.
        String md5Org = DataBase.getInt(GlobalContant.USER_TID) + time + "YOUR_API_SECRET";
        String key = StringUtil.makeMd5(md5Org) + DataBase.getInt(GlobalContant.USER_TID) + time;

        //设置超时连接
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)//设置连接超时时间
                .readTimeout(20, TimeUnit.SECONDS)//设置读取超时时间
                .build();
        // A new client with 10 s connect and 20 s read timeouts is built for each call.
        Request request = new Request.Builder().addHeader("Key", key)
                .url(URL)
                .build();
        Call call = okHttpClient.newCall(request);
        // enqueue runs the callbacks on an OkHttp thread, so they never touch views and only post
        // messages to the handler.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A hand-written JSON error with errcode 1 is posted, so the handler can parse
                // network failures the same way as server errors.
                handler.obtainMessage(ERROR, "{\"errcode\":1,\"errmsg\":\"网络连接失败\"}").sendToTarget();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String result = response.body().string();
                BaseErrorBean baseErrorBean = GsonUtil.parseJson(result, BaseErrorBean.class);
                // Every reply is first parsed as BaseErrorBean. Any non-zero errcode sends the raw
                // body to the ERROR branch; only errcode 0 is parsed into the full bean.
                if (baseErrorBean.getErrcode() != 0) {
                    handler.obtainMessage(ERROR, result).sendToTarget();
                } else {
                    //解析成功
                    Gson gson = new Gson();
                    ZpzzFinishDeleteBean bean = gson.fromJson(result, ZpzzFinishDeleteBean.class);
                    handler.obtainMessage(DELETE, bean).sendToTarget();
                }
            }
        });
    }

    //展示单据
    private void getContent() {
        myDialog.dialogShow();
        // Same URL, signature and timeout scheme as deleteContent. Here the JSON asks for function
        // MyVatInvoice with the username read in initData.
        String URL = GlobalContant.INDEX;

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("function", "MyVatInvoice");
            jsonObject.put("username", username);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        URL += jsonObject.toString();

        String time = AppUtils.getTime();
        String md5Org = DataBase.getInt(GlobalContant.USER_TID) + time + "YOUR_API_SECRET";
        String key = StringUtil.makeMd5(md5Org) + DataBase.getInt(GlobalContant.USER_TID) + time;

        //设置超时连接
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)//设置连接超时时间
                .readTimeout(20, TimeUnit.SECONDS)//设置读取超时时间
                .build();
        Request request = new Request.Builder().addHeader("Key", key)
                .url(URL)
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.obtainMessage(ERROR, "{\"errcode\":1,\"errmsg\":\"网络连接失败\"}").sendToTarget();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String result = response.body().string();
                BaseErrorBean baseErrorBean = GsonUtil.parseJson(result, BaseErrorBean.class);
                // Only errcode 0 leads to the CONTENT branch; any other value is shown as a toast
                // through ERROR.
                if (baseErrorBean.getErrcode() != 0) {
                    handler.obtainMessage(ERROR, result).sendToTarget();
                } else {
                    //解析成功
                    Gson gson = new Gson();
                    ZpzzFinishBean bean = gson.fromJson(result, ZpzzFinishBean.class);
                    handler.obtainMessage(CONTENT, bean).sendToTarget();
                }
            }
        });
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgcolor 屏幕透明度0.0-1.0 1表示完全不透明
     */
    private void darkenBackground(Float bgcolor) {
        // Sets alpha on the whole activity window and adds FLAG_DIM_BEHIND. The popup's dismiss
        // listener passes 1.0 to restore it, while showing the popup passes 0.2.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgcolor;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }
}
