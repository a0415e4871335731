/*
 * Shows a read-only detail screen for one vehicle type. On creation it inflates the layout, hides
 * the base title, binds the views, and then copies string extras from the launching Intent into
 * eight text views. The activity is its own click listener, and tapping the back area closes the
 * screen.
 */
package pelnotor.com.bcecap.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import pelnotor.com.bcecap.R;

import butterknife.BindView;
import butterknife.ButterKnife;

public class CartypeDetailActivity extends BaseActivity{

    @BindView(R.id.title_back)
    LinearLayout title_back;
    @BindView(R.id.cartype_detail_brand)
    TextView tvBrand;
    @BindView(R.id.cartype_detail_group)
    TextView tvGroup;
    @BindView(R.id.cartype_detail_pl)
    TextView tvPl;
    @BindView(R.id.cartype_detail_box)
    TextView tvBox;
    @BindView(R.id.cartype_detail_fdj)
    TextView tvFdj;
    @BindView(R.id.cartype_detail_vin)
    TextView tvVin;
    @BindView(R.id.cartype_detail_ggh)
    TextView tvGgh;
    @BindView(R.id.cartype_detail_time)
    TextView tvTime;

    /**
     * Each field is overwritten in initData by getStringExtra, which returns null when the extra
     * is missing, so the "" start value of bjdid does not survive.
     */
    String bjdid = "",brand,familyName,groupName,engineDesc,VIN,careinfo,catalog,marketData,engineStyle,gearboxName,yearPattern;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cartype_detail);
        setTtileHide();
        // Binding has to come before initData, because initData dereferences the bound views and
        // would otherwise hit null fields.
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        title_back.setClickable(true);
        // Clicks on the back area are routed to onClick below, which finishes the activity.
        title_back.setOnClickListener(this);
        Intent intent = getIntent();
        careinfo = intent.getStringExtra("careinfo");
        brand = intent.getStringExtra("brand");
        familyName = intent.getStringExtra("familyName");
        groupName = intent.getStringExtra("groupName");
        engineDesc = intent.getStringExtra("engineDesc");
        bjdid = intent.getStringExtra("BJDID");
        VIN = intent.getStringExtra("VIN");
        catalog = intent.getStringExtra("catalog");
        marketData = intent.getStringExtra("marketData");
        engineStyle = intent.getStringExtra("engineStyle");
        gearboxName = intent.getStringExtra("gearboxName");
        yearPattern = intent.getStringExtra("yearPattern");


        // A TextView shows empty text when given null, so a missing extra leaves its row blank
        // instead of failing.
        tvBrand.setText(brand);
        tvGroup.setText(groupName);
        tvPl.setText(engineDesc);
        tvFdj.setText(engineStyle);
        tvVin.setText(VIN);
        tvTime.setText(yearPattern);
        // The extra keys do not match the field names one to one: "careinfo" fills tvGgh,
        // "engineStyle" fills tvFdj and "engineDesc" fills tvPl.
        tvGgh.setText(careinfo);
        tvBox.setText(gearboxName);


    }

    @Override
    public void onClick(View v) {
        // Only the back view's id is handled, and clicks from any other view are ignored.
        switch (v.getId()){
            case R.id.title_back:
                finish();
                break;
        }
    }
}
