/*
 * Simpler return form that shows the part, a quantity stepper and a reason box, with the photo
 * list hidden. Clicks are wired by hand to this activity's onClick. Submitting reuses
 * ApplyReturnNewActivity.applyReturnGoods with no images and passes this screen's handler and its
 * own SUBMIT and ERROR codes, so the shared request reports back here. The handler dismisses the
 * dialog on every message and, on success, posts a return event and closes.
 */
package pelnotor.com.bcecap.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.bean.BaseErrorBean;
import pelnotor.com.bcecap.bean.ReturnGoodsEventBean;
import pelnotor.com.bcecap.utils.AppUtils;
import pelnotor.com.bcecap.utils.GsonUtil;
import pelnotor.com.bcecap.widget.MyDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import org.greenrobot.eventbus.EventBus;

/**
 * 申请退货（配件、数量、退货原因）
 */
public class ApplyTuihuoActivity extends BaseActivity {

    @BindView(R.id.judgebj_back)
    LinearLayout title_back;
    @BindView(R.id.main_title)
    TextView main_title;
    @BindView(R.id.th_cartype)
    TextView th_cartype;
    @BindView(R.id.th_pname)
    TextView th_pname;
    @BindView(R.id.th_oecode)
    TextView th_oecode;
    @BindView(R.id.th_origin)
    TextView th_origin;
    @BindView(R.id.th_ettk)
    EditText th_ettk;
    @BindView(R.id.th_rcy)
    RecyclerView crv;
    @BindView(R.id.th_sm)
    TextView tvSm;
    @BindView(R.id.th_price)
    TextView tvPrice;
    @BindView(R.id.th_price_bg)
    LinearLayout price_bg;
    @BindView(R.id.th_minus_bg)
    ImageView bg_minus;
    @BindView(R.id.th_add_bg)
    ImageView bg_add;
    @BindView(R.id.th_et_count)
    TextView et_count;
    @BindView(R.id.th_sure)
    TextView th_sure;

    /**
     * These values differ from the other screen's codes, but they are passed to the shared request
     * explicitly, so it replies with these.
     */
    private static final int SUBMIT = 1;
    private static final int ERROR = 2;
    String type, tid;
    int maxCount, count;
    double price;
    MyDialog myDialog;

    /**
     * Runs on the main thread; the shared request's worker-thread callbacks send their results
     * here.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            myDialog.dialogDismiss();
            switch (msg.what) {
                case SUBMIT:
                    AppUtils.showToast("申请已提交，请等待审核");
                    EventBus.getDefault().post(new ReturnGoodsEventBean(true));
                    finish();
                    break;
                case ERROR:
                    BaseErrorBean baseErrorBean = GsonUtil.parseJson(msg.obj.toString(), BaseErrorBean.class);
                    AppUtils.showToast(baseErrorBean == null ? "服务器异常" : baseErrorBean.getErrmsg());
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_tuihuo);
        setTtileHide();
        ButterKnife.bind(this);
        myDialog = new MyDialog(this);
        Bundle extras = getIntent().getExtras();
        // The type defaults to 退货 when the extra is absent; it also sets the title, the
        // explanation label and the empty-reason toast.
        type = extras.getString("type") == null ? "退货" : extras.getString("type");
        tid = String.valueOf(extras.get("tid"));
        // Count and price may arrive as numbers or strings, so both are parsed from their text
        // form; the cast truncates, e.g. "2.0" becomes 2.
        maxCount = (int) Double.parseDouble(String.valueOf(extras.get("count")));
        price = Double.parseDouble(String.valueOf(extras.get("price")));
        count = maxCount;
        main_title.setText("申请" + type);
        th_cartype.setText(extras.getString("cartype"));
        th_pname.setText(extras.getString("pname"));
        th_oecode.setText("OE号 : " + extras.getString("oecode"));
        th_origin.setText("品质 : " + extras.getString("origin"));
        tvSm.setText(type + "说明");
        // This form takes no photos, so the image list is hidden.
        crv.setVisibility(View.GONE);
        setCount();
        // Each view is made clickable and routed to onClick, which switches on the view id.
        View[] views = {title_back, bg_minus, bg_add, th_sure};
        for (View view : views) {
            view.setClickable(true);
            view.setOnClickListener(this);
        }
    }

    private void setCount() {
        et_count.setText(String.valueOf(count));
        // The total is count times the unit price; this screen shows no wood frame fee.
        tvPrice.setText("¥" + AppUtils.doubleToString(count * price));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.judgebj_back:
                finish();
                break;
            case R.id.th_minus_bg:
                if (count > 1) {
                    count--;
                    setCount();
                }
                break;
            case R.id.th_add_bg:
                // At the maximum the plus button does nothing and shows no toast.
                if (count < maxCount) {
                    count++;
                    setCount();
                }
                break;
            case R.id.th_sure:
                submit();
                break;
        }
    }

    private void submit() {
        String reason = th_ettk.getText().toString().trim();
        if (reason.isEmpty()) {
            AppUtils.showToast("请输入" + type + "原因");
            return;
        }
        myDialog.dialogShow();
        // With null images the request carries no imageTemp field.
        ApplyReturnNewActivity.applyReturnGoods(tid, count, reason, type, null, handler, SUBMIT, ERROR);
    }
}
