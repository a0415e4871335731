/*
 * Shows a repair order's contact details, parts and labour lists and total, then settles payment
 * for it. Order data arrives through the launching Intent in initData, which also builds the three
 * popups; initView then hands the filled lists to the two adapters. Tapping the account view opens
 * the payment popup, whose listener records the chosen payment type and, on confirm, SendToBalance
 * posts the form asynchronously. The Handler receives the parsed reply on the main thread and
 * shows either the confirmation popup or a failure toast. Closing the confirmation posts a
 * list-update event and finishes the activity.
 */
package pelnotor.com.bcecap.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.adapter.SaasBalanceGsAdapter;
import pelnotor.com.bcecap.adapter.SaasBalncePjAdapter;
import pelnotor.com.bcecap.bean.SaasBalanceSureBean;
import pelnotor.com.bcecap.bean.SaasDetailBean;
import pelnotor.com.bcecap.bean.SaasGsBean;
import pelnotor.com.bcecap.bean.SaasListUpdateEventBean;
import pelnotor.com.bcecap.bean.SaasPjBean;
import pelnotor.com.bcecap.global.GlobalContant;
import pelnotor.com.bcecap.widget.MyDialog;
import pelnotor.com.bcecap.widget.SaasBalancePopWin;
import pelnotor.com.bcecap.widget.SaasBalancePushPopWin;
import pelnotor.com.bcecap.widget.SaasBalanceSurePopWin;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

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

public class SaasBalanceActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.saas_balance_moving)
    TextView tv_moving;
    @BindView(R.id.saas_balance_account)
    TextView tv_account;
    @BindView(R.id.saas_name)
    EditText et_name;
    @BindView(R.id.saas_phone)
    EditText et_phone;
    @BindView(R.id.saas_type)
    TextView et_type;
    @BindView(R.id.gujia_explain)
    EditText et_explain;
    @BindView(R.id.gujia_wxexplain)
    EditText et_wxexplain;
    @BindView(R.id.saas_balance_pj_rv)
    RecyclerView pj_rv;
    @BindView(R.id.saas_balance_gs_rv)
    RecyclerView gs_rv;
    @BindView(R.id.saas_balance_gs_price)
    TextView tv_gsprice;

    @BindView(R.id.saas_balance_gspj_bg)
    LinearLayout gspj_bg;
    @BindView(R.id.saas_balance_qrcode)
    ImageView iv_qrcode;

    MyDialog myDialog;
    SaasBalncePjAdapter pjAdapter;
    SaasBalanceGsAdapter gsAdapter;
    List<SaasDetailBean.ResultBean.RepairItemsBean> gsdata;
    List<SaasDetailBean.ResultBean.RepairPartsBean> pjdata;

    SaasBalancePopWin balancePopWin;
    SaasBalanceSurePopWin surePopWin;
    SaasBalancePushPopWin pushPopWin;

    /**
     * Message code shared by the network callbacks and the Handler; only this value is acted on in
     * handleMessage.
     */
    private static final  int SEND_CONTENT=1;

    /**
     * selectType stays null until a payment option is tapped in the payment popup; the other
     * strings come from Intent extras and are null when the caller omits them.
     */
    String token,contactName,contactPhone,propertieName,repairRemark,repairMoney,remark,selectType;
    double price;
    long repairID;
    SaasPjBean pjBean;
    SaasGsBean gsBean;

    /**
     * Created during construction on the main thread, so the no-argument Handler binds to the main
     * Looper and handleMessage runs where views may be touched, even though the OkHttp callbacks
     * post from a worker thread.
     */
    Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case SEND_CONTENT:
                    SaasBalanceSureBean sureBean= (SaasBalanceSureBean) msg.obj;
                    // A null obj (sent by onFailure, or when Gson returns null for an empty body)
                    // and any status other than exactly "Success" both fall to the failure branch;
                    // the progress dialog is dismissed in either branch.
                    if(sureBean!=null&&"Success".equals(sureBean.getStatus())){
                        myDialog.dialogDismiss();
                        balancePopWin.dismiss();
                        // The payment popup is closed before the confirmation popup opens at the
                        // bottom of the root layout; its dismiss listener resets the window alpha
                        // to 1f, so the confirmation appears over an undimmed window.
                        surePopWin.showAtLocation((View) findViewById(R.id.activity_saas_balance), Gravity.BOTTOM, 0, 0);
                    }else{
                        myDialog.dialogDismiss();
                        Toast.makeText(SaasBalanceActivity.this,"结算失败",Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saas_balance);
        // Binding must come before initData, which dereferences the bound toolbar and text views.
        ButterKnife.bind(this);
        setTtileHide();
        initData();
        // initView runs last because the adapters are constructed around the pjdata and gsdata
        // lists that initData creates and fills.
        initView();
    }

    private void initView() {
        pjAdapter=new SaasBalncePjAdapter(this,pjdata);
        pj_rv.setLayoutManager(new LinearLayoutManager(this));
        pj_rv.setAdapter(pjAdapter);
        pjAdapter.notifyDataSetChanged();

        gsAdapter=new SaasBalanceGsAdapter(this,gsdata);
        gs_rv.setLayoutManager(new LinearLayoutManager(this));
        gs_rv.setAdapter(gsAdapter);
        gsAdapter.notifyDataSetChanged();
    }

    private void initData() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Fresh lists are made on each creation, so the clear() guards below find them empty on
        // this path.
        pjdata=new ArrayList<>();
        gsdata=new ArrayList<>();

        tv_account.setClickable(true);
        tv_moving.setClickable(true);

        // Both views route to this activity's own onClick, which switches on the view id.
        tv_account.setOnClickListener(this);
        tv_moving.setOnClickListener(this);

        Intent intent=getIntent();
        contactName=intent.getStringExtra("name");
        contactPhone=intent.getStringExtra("phone");
        propertieName=intent.getStringExtra("propertieName");
        repairRemark=intent.getStringExtra("repairRemark");
        repairMoney=intent.getStringExtra("repairMoney");
        remark=intent.getStringExtra("remark");
        token=intent.getStringExtra("token");
        // Defaults to 0 when the extra is absent.
        repairID=intent.getLongExtra("repairID",0);
        pjBean= (SaasPjBean) intent.getSerializableExtra("pjdata");
        gsBean= (SaasGsBean) intent.getSerializableExtra("gsdata");
        if(remark!=null)et_wxexplain.setText(remark);

        // Each bean wraps a list; a null or empty list leaves the matching field list empty.
        List<SaasDetailBean.ResultBean.RepairPartsBean> pdata=pjBean.getPjdata();
        List<SaasDetailBean.ResultBean.RepairItemsBean> gdata=gsBean.getGsdata();
        // Shows the repair money exactly as passed, prefixed with the currency sign: an extra of
        // "120" displays as ¥120.
        tv_gsprice.setText("¥"+repairMoney);
        if(pdata!=null&&pdata.size()!=0){
            if(pjdata.size()!=0)pjdata.clear();
            pjdata.addAll(pdata);
        }
        if(gdata!=null&&gdata.size()!=0){
            if(gsdata.size()!=0)gsdata.clear();
            gsdata.addAll(gdata);
        }
        // The parts and labour section is hidden only when both lists ended up empty; one
        // non-empty list is enough to show it.
        if(pjdata.size()==0&&gsdata.size()==0){
            gspj_bg.setVisibility(View.GONE);
        }else{
            gspj_bg.setVisibility(View.VISIBLE);
        }

        et_name.setText(contactName);
        et_phone.setText(contactPhone);
        et_type.setText(propertieName);
        et_explain.setText(repairRemark);

        //触摸时让输入框可获得焦点
        et_wxexplain.setOnTouchListener(new View.OnTouchListener() {
            // Returning false leaves the touch unconsumed, so the EditText still handles it and
            // can take focus and raise the keyboard in the same tap.
            public boolean onTouch(View v, MotionEvent event) {
                et_wxexplain.setFocusable(true);
                et_wxexplain.setFocusableInTouchMode(true);
                return false;
            }
        });

        myDialog=new MyDialog(this);
        balancePopWin=new SaasBalancePopWin(this,balanceListener);
        // Each popup's dismiss listener restores the window alpha to 1f, undoing the 0.2f dim
        // applied when it was shown.
        balancePopWin.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                darkenBackground(1f);
            }
        });

        surePopWin=new SaasBalanceSurePopWin(this,sureListener);
        surePopWin.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                darkenBackground(1f);
            }
        });

        pushPopWin=new SaasBalancePushPopWin(this,pushListener);
        pushPopWin.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                darkenBackground(1f);
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.saas_balance_moving:
                // Dim first, then show the popup anchored to the bottom of the activity's root
                // layout.
                darkenBackground(0.2f);
                pushPopWin.showAtLocation((View) findViewById(R.id.activity_saas_balance), Gravity.BOTTOM, 0, 0);
                break;
            case R.id.saas_balance_account:
                darkenBackground(0.2f);
                balancePopWin.showAtLocation((View) findViewById(R.id.activity_saas_balance), Gravity.BOTTOM, 0, 0);
                break;
        }
    }

    private View.OnClickListener balanceListener=new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()){
                // Each payment option stores its label in selectType, which SendToBalance later
                // sends as payType, and passes it to the popup to mark the selection; tapping
                // another option overwrites it.
                case R.id.saas_ll_money:
                    selectType="现金";
                    balancePopWin.setSelectType(selectType);
                    break;
                case R.id.saas_ll_wx:
                    selectType="微信";
                    balancePopWin.setSelectType(selectType);
                    break;
                case R.id.saas_ll_zfb:
                    selectType="支付宝";
                    balancePopWin.setSelectType(selectType);
                    break;
                case R.id.saas_ll_card:
                    selectType="刷卡";
                    balancePopWin.setSelectType(selectType);
                    break;
                // Confirm sends whatever selectType holds at that moment.
                case R.id.saas_sure:
                    SendToBalance();
                    break;
                case R.id.saas_balance_close:
                    balancePopWin.dismiss();
                    break;
            }
        }
    };

    private void SendToBalance() {
        // Read at send time, so edits made while the popup is open are included.
        String wxexplain=et_wxexplain.getText().toString().trim();
        myDialog.dialogShow();
        Gson gson=new Gson();
        String URL= GlobalContant.SAAS_URL;
        FormBody.Builder params=new FormBody.Builder();
        params.add("svcName","Web_GatheringRepair");
        // Each value is Gson-encoded before being added as a form field, so strings go out with
        // JSON quotes and numbers bare: a token abc is sent as "abc" including the quotes, a
        // repairID of 42 as 42.
        params.add("token",gson.toJson(token));
        params.add("repairID",gson.toJson(repairID));
        params.add("receiveMoney",gson.toJson(repairMoney));
        params.add("payType",gson.toJson(selectType));
        // Always 0, encoded as the JSON number 0.
        params.add("usePreMoney",gson.toJson(0));
        params.add("remark",wxexplain==null?gson.toJson(""):gson.toJson(wxexplain));
        FormBody build=params.build();

        //设置超时
        OkHttpClient okHttpClient=new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20,TimeUnit.SECONDS)
                .build();

        // A new client is built per send with a 10 s connect and 20 s read timeout; enqueue runs
        // the call off the main thread, and both callbacks deliver their result to the Handler.
        Request request=new Request.Builder().url(URL).post(build).build();
        Call call=okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Network errors and timeouts post a null payload, which handleMessage treats as
                // failure.
                handler.obtainMessage(SEND_CONTENT,null).sendToTarget();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read once as a string and parsed whatever the HTTP status code; only
                // the status field of the parsed bean decides the outcome.
                String data=response.body().string();
                Gson gson=new Gson();
                final SaasBalanceSureBean bean=gson.fromJson(data,SaasBalanceSureBean.class);
                handler.obtainMessage(SEND_CONTENT,bean).sendToTarget();
            }
        });

    }

    private View.OnClickListener sureListener=new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()){
                case R.id.saas_balance_sure_close:
                    // Tells subscribers that the order list should refresh before this screen
                    // closes.
                    EventBus.getDefault().post(new SaasListUpdateEventBean(true));
                    balancePopWin.dismiss();
                    finish();
                    break;
            }
        }
    };

    private View.OnClickListener pushListener=new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()){

            }
        }
    };

    /**
     * Sets the whole window's alpha: 0.2f while a popup is open, 1f on dismiss. FLAG_DIM_BEHIND is
     * added on every call and never cleared here.
     */
    private void darkenBackground(Float bgcolor) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgcolor;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

}
