/*
 * Shows a product detail screen. onCreate inflates the layout, then ButterKnife.bind fills every
 * @BindView field from it, and setTopView from BaseActivity is called last. The plain fields below
 * the bindings hold screen state and start at the values given. For example, isNull, isNull2 and
 * flag start true, while isShipeiChaxun, isOEsearch and isFlag start false.
 */
package pelnotor.com.bcecap.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.bean.ProductDetailBean;
import pelnotor.com.bcecap.widget.MyDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class ProductDetailActivity extends BaseActivity {
    @BindView(R.id.detail_title)
    TextView title;
    @BindView(R.id.detail_carsize)
    TextView carSize;
    @BindView(R.id.detail_oe)
    TextView OEcode;
    @BindView(R.id.detail_error)
    TextView error;
    @BindView(R.id.detail_share)
    TextView share;
    @BindView(R.id.detail_guige)
    TextView guige;
    @BindView(R.id.detail_peijian1)
    LinearLayout ll1;
    @BindView(R.id.detail_select_1)
    ImageView select1;
    @BindView(R.id.detail_price_1)
    TextView price1;
    @BindView(R.id.detail_pinpai_1)
    TextView pinpai1;
    @BindView(R.id.detail_company_1)
    TextView company1;
    @BindView(R.id.detail_phone_1)
    ImageView phone1;
    @BindView(R.id.detail_peijian2)
    LinearLayout ll2;
    @BindView(R.id.detail_select_2)
    ImageView select2;
    @BindView(R.id.detail_price_2)
    TextView price2;
    @BindView(R.id.detail_pinpai_2)
    TextView pinpai2;
    @BindView(R.id.detail_company_2)
    TextView company2;
    @BindView(R.id.detail_phone_2)
    ImageView phone2;
    @BindView(R.id.detail_chat_1)
    ImageView chat1;
    @BindView(R.id.detail_chat_2)
    ImageView chat2;
    @BindView(R.id.detail_sure)
    TextView sure;
    /**
     * Declared as a plain View, so whatever view type carries this id in the layout fits the
     * field.
     */
    @BindView(R.id.detail_view)
    View lineView;

    List<ProductDetailBean.DetailBean> detailList;
    /**
     * Price1 and Price2 differ from the bound TextViews price1 and price2 only by case; they are
     * separate String fields, and mixing them up still compiles wherever a String and a TextView
     * are both accepted.
     */
    String Price1, Price2;
    private boolean isNull = true;
    boolean isNull2 = true;
    /**
     * Held as an instance field with the value 100 rather than as a constant, so each activity
     * instance carries its own copy.
     */
    int REQUEST_CODE_ASK_CALL_PHONE = 100;
    MyDialog dialog;
    int priceCount;
    boolean isLeftSelect;
    String remark;
    String oecode;
    String hkscode;
    String gysname = "";
    String origin = "";
    String unit = "";
    String price = "";
    boolean flag = true;
    boolean isShipeiChaxun = false;
    String username;
    boolean isOEsearch = false;
    boolean isFlag = false;
    String tid;
    String gyscall;
    String carName;
    String brandname;
    String pname;
    String unit1;
    String unit2;
    String origin1;
    String origin2;
    String gysname1;
    String gysname2;
    String gyscall1;
    String gyscall2;
    int size;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_detail);
        // bind must follow setContentView, because the lookups search the content that was just
        // inflated. A required id that is missing makes bind throw instead of leaving the field
        // null.
        ButterKnife.bind(this);
        // Runs only after binding, so every @BindView field is already set when the base class
        // method executes.
        setTopView(true, "");
    }
}
