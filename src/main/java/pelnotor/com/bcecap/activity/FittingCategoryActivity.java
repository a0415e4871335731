/*
 * Shows a screen of tappable part labels and returns the text of the one the user taps to the
 * activity that started it. onCreate inflates the layout, initView looks up all 66 labels by id
 * and keeps them in fields, and initData sets the title and registers this activity as the click
 * listener of each label, so these three steps must run in that order. Every tap arrives in
 * onClick, which maps the view id to its field, reads and trims that label's text, and hands it to
 * backFittingInfo. backFittingInfo puts the text in a result Intent under the key "fittingInfo",
 * sets result code 2 and closes the activity.
 */
package pelnotor.com.bcecap.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import pelnotor.com.bcecap.R;

/**
 * The choices come from views in the layout, not from a list or adapter. Adding a choice therefore
 * means adding a layout id, a field, a lookup in initView, a listener line in initData and a case
 * in onClick, and all five must use the same id.
 */
public class FittingCategoryActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Result code passed to setResult when a label is chosen. Its value is 2, which differs from
     * the platform's RESULT_OK (-1) and RESULT_CANCELED (0), so the starting activity has to
     * compare the resultCode it receives against 2 to recognise a selection. Leaving with the back
     * button sets no result here, so the caller gets RESULT_CANCELED with no data.
     */
    private static final int FITTING_INFO_CODE = 2;

    /**
     * One field per label, grouped by the prefix of their layout ids: five each in the maintain,
     * motor, electric, car body, chassis and chemicla groups, thirteen car appliance labels and
     * twenty-three car tool labels, 66 in all. They stay null until initView runs, and only
     * initData and onClick read them afterwards.
     */
    private TextView tvMaintain1;
    private TextView tvMaintain2;
    private TextView tvMaintain3;
    private TextView tvMaintain4;
    private TextView tvMaintain5;
    private TextView tvMotor1;
    private TextView tvMotor2;
    private TextView tvMotor3;
    private TextView tvMotor4;
    private TextView tvMotor5;
    private TextView tvElectric1;
    private TextView tvElectric2;
    private TextView tvElectric3;
    private TextView tvElectric4;
    private TextView tvElectric5;
    private TextView tvCarBody1;
    private TextView tvCarBody2;
    private TextView tvCarBody3;
    private TextView tvCarBody4;
    private TextView tvCarBody5;
    private TextView tvChassis1;
    private TextView tvChassis2;
    private TextView tvChassis3;
    private TextView tvChassis4;
    private TextView tvChassis5;
    private TextView tvChemicla1;
    private TextView tvChemicla2;
    private TextView tvChemicla3;
    private TextView tvChemicla4;
    private TextView tvChemicla5;
    /**
     * Thirteen labels, tv_car_appliance1 to tv_car_appliance13, each with its own case in onClick.
     */
    private TextView tvCarAppliance1;
    private TextView tvCarAppliance2;
    private TextView tvCarAppliance3;
    private TextView tvCarAppliance4;
    private TextView tvCarAppliance5;
    private TextView tvCarAppliance6;
    private TextView tvCarAppliance7;
    private TextView tvCarAppliance8;
    private TextView tvCarAppliance9;
    private TextView tvCarAppliance10;
    private TextView tvCarAppliance11;
    private TextView tvCarAppliance12;
    private TextView tvCarAppliance13;
    /**
     * Twenty-three labels, tv_car_tool1 to tv_car_tool23, the largest group; each has a matching
     * lookup, listener line and onClick case.
     */
    private TextView tvCarTool1;
    private TextView tvCarTool2;
    private TextView tvCarTool3;
    private TextView tvCarTool4;
    private TextView tvCarTool5;
    private TextView tvCarTool6;
    private TextView tvCarTool7;
    private TextView tvCarTool8;
    private TextView tvCarTool9;
    private TextView tvCarTool10;
    private TextView tvCarTool11;
    private TextView tvCarTool12;
    private TextView tvCarTool13;
    private TextView tvCarTool14;
    private TextView tvCarTool15;
    private TextView tvCarTool16;
    private TextView tvCarTool17;
    private TextView tvCarTool18;
    private TextView tvCarTool19;
    private TextView tvCarTool20;
    private TextView tvCarTool21;
    private TextView tvCarTool22;
    private TextView tvCarTool23;

    /**
     * Trimmed text of the label most recently tapped. onClick overwrites it on every handled tap
     * and passes it straight to backFittingInfo, which takes the value as a parameter, so nothing
     * relies on the field keeping a value between taps.
     */
    private String text;

    /**
     * The content view is set first because findViewById in initView searches the inflated layout;
     * without it every lookup would find nothing. initView must come before initData, since
     * initData calls setOnClickListener on the fields that initView fills.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The superclass call runs first, as the platform requires for onCreate.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fitting_category);
        initView();
        initData();
    }

    /**
     * Finds each label in the inflated layout by its resource id and stores it in the matching
     * field. Each id must exist in activity_fitting_category; a missing one leaves its field null,
     * and initData then throws a NullPointerException when it registers the listener. The cast
     * assumes each id belongs to a TextView or a subclass; otherwise a ClassCastException is
     * thrown here.
     */
    private void initView() {
        // Five maintain labels, ids tv_maintain1 to tv_maintain5; the same five-id pattern repeats
        // below for the motor, electric, car body, chassis and chemicla groups.
        tvMaintain1 = (TextView) findViewById(R.id.tv_maintain1);
        tvMaintain2 = (TextView) findViewById(R.id.tv_maintain2);
        tvMaintain3 = (TextView) findViewById(R.id.tv_maintain3);
        tvMaintain4 = (TextView) findViewById(R.id.tv_maintain4);
        tvMaintain5 = (TextView) findViewById(R.id.tv_maintain5);
        tvMotor1 = (TextView) findViewById(R.id.tv_motor1);
        tvMotor2 = (TextView) findViewById(R.id.tv_motor2);
        tvMotor3 = (TextView) findViewById(R.id.tv_motor3);
        tvMotor4 = (TextView) findViewById(R.id.tv_motor4);
        tvMotor5 = (TextView) findViewById(R.id.tv_motor5);
        tvElectric1 = (TextView) findViewById(R.id.tv_electric1);
        tvElectric2 = (TextView) findViewById(R.id.tv_electric2);
        tvElectric3 = (TextView) findViewById(R.id.tv_electric3);
        tvElectric4 = (TextView) findViewById(R.id.tv_electric4);
        tvElectric5 = (TextView) findViewById(R.id.tv_electric5);
        tvCarBody1 = (TextView) findViewById(R.id.tv_car_body1);
        tvCarBody2 = (TextView) findViewById(R.id.tv_car_body2);
        tvCarBody3 = (TextView) findViewById(R.id.tv_car_body3);
        tvCarBody4 = (TextView) findViewById(R.id.tv_car_body4);
        tvCarBody5 = (TextView) findViewById(R.id.tv_car_body5);
        tvChassis1 = (TextView) findViewById(R.id.tv_chassis1);
        tvChassis2 = (TextView) findViewById(R.id.tv_chassis2);
        tvChassis3 = (TextView) findViewById(R.id.tv_chassis3);
        tvChassis4 = (TextView) findViewById(R.id.tv_chassis4);
        tvChassis5 = (TextView) findViewById(R.id.tv_chassis5);
        tvChemicla1 = (TextView) findViewById(R.id.tv_chemicla1);
        tvChemicla2 = (TextView) findViewById(R.id.tv_chemicla2);
        tvChemicla3 = (TextView) findViewById(R.id.tv_chemicla3);
        tvChemicla4 = (TextView) findViewById(R.id.tv_chemicla4);
        tvChemicla5 = (TextView) findViewById(R.id.tv_chemicla5);
        // The appliance group is longer, so its ids run up to tv_car_appliance13.
        tvCarAppliance1 = (TextView) findViewById(R.id.tv_car_appliance1);
        tvCarAppliance2 = (TextView) findViewById(R.id.tv_car_appliance2);
        tvCarAppliance3 = (TextView) findViewById(R.id.tv_car_appliance3);
        tvCarAppliance4 = (TextView) findViewById(R.id.tv_car_appliance4);
        tvCarAppliance5 = (TextView) findViewById(R.id.tv_car_appliance5);
        tvCarAppliance6 = (TextView) findViewById(R.id.tv_car_appliance6);
        tvCarAppliance7 = (TextView) findViewById(R.id.tv_car_appliance7);
        tvCarAppliance8 = (TextView) findViewById(R.id.tv_car_appliance8);
        tvCarAppliance9 = (TextView) findViewById(R.id.tv_car_appliance9);
        tvCarAppliance10 = (TextView) findViewById(R.id.tv_car_appliance10);
        tvCarAppliance11 = (TextView) findViewById(R.id.tv_car_appliance11);
        tvCarAppliance12 = (TextView) findViewById(R.id.tv_car_appliance12);
        tvCarAppliance13 = (TextView) findViewById(R.id.tv_car_appliance13);
        // Tool ids run from tv_car_tool1 to tv_car_tool23.
        tvCarTool1 = (TextView) findViewById(R.id.tv_car_tool1);
        tvCarTool2 = (TextView) findViewById(R.id.tv_car_tool2);
        tvCarTool3 = (TextView) findViewById(R.id.tv_car_tool3);
        tvCarTool4 = (TextView) findViewById(R.id.tv_car_tool4);
        tvCarTool5 = (TextView) findViewById(R.id.tv_car_tool5);
        tvCarTool6 = (TextView) findViewById(R.id.tv_car_tool6);
        tvCarTool7 = (TextView) findViewById(R.id.tv_car_tool7);
        tvCarTool8 = (TextView) findViewById(R.id.tv_car_tool8);
        tvCarTool9 = (TextView) findViewById(R.id.tv_car_tool9);
        tvCarTool10 = (TextView) findViewById(R.id.tv_car_tool10);
        tvCarTool11 = (TextView) findViewById(R.id.tv_car_tool11);
        tvCarTool12 = (TextView) findViewById(R.id.tv_car_tool12);
        tvCarTool13 = (TextView) findViewById(R.id.tv_car_tool13);
        tvCarTool14 = (TextView) findViewById(R.id.tv_car_tool14);
        tvCarTool15 = (TextView) findViewById(R.id.tv_car_tool15);
        tvCarTool16 = (TextView) findViewById(R.id.tv_car_tool16);
        tvCarTool17 = (TextView) findViewById(R.id.tv_car_tool17);
        tvCarTool18 = (TextView) findViewById(R.id.tv_car_tool18);
        tvCarTool19 = (TextView) findViewById(R.id.tv_car_tool19);
        tvCarTool20 = (TextView) findViewById(R.id.tv_car_tool20);
        tvCarTool21 = (TextView) findViewById(R.id.tv_car_tool21);
        tvCarTool22 = (TextView) findViewById(R.id.tv_car_tool22);

        // This is the last lookup; once it returns, all 66 fields are set and initData can run.
        tvCarTool23 = (TextView) findViewById(R.id.tv_car_tool23);
    }

    /**
     * Sets the title and makes this activity the single click listener for all 66 labels, so every
     * tap is routed through onClick and is told apart only by its view id. A label left out here
     * would still be shown but would do nothing when tapped, even though onClick has a case for
     * it.
     */
    private void initData() {
        // tvCenter is not declared in this class and is inherited; here it receives a fixed title.
        tvCenter.setText("配件分类");
        // Passing this works because the class implements View.OnClickListener. Because one
        // listener is shared by every label, onClick has to switch on the id.
        tvMaintain1.setOnClickListener(this);
        tvMaintain2.setOnClickListener(this);
        tvMaintain3.setOnClickListener(this);
        tvMaintain4.setOnClickListener(this);
        tvMaintain5.setOnClickListener(this);
        tvMotor1.setOnClickListener(this);
        tvMotor2.setOnClickListener(this);
        tvMotor3.setOnClickListener(this);
        tvMotor4.setOnClickListener(this);
        tvMotor5.setOnClickListener(this);
        tvElectric1.setOnClickListener(this);
        tvElectric2.setOnClickListener(this);
        tvElectric3.setOnClickListener(this);
        tvElectric4.setOnClickListener(this);
        tvElectric5.setOnClickListener(this);
        tvCarBody1.setOnClickListener(this);
        tvCarBody2.setOnClickListener(this);
        tvCarBody3.setOnClickListener(this);
        tvCarBody4.setOnClickListener(this);
        tvCarBody5.setOnClickListener(this);
        tvChassis1.setOnClickListener(this);
        tvChassis2.setOnClickListener(this);
        tvChassis3.setOnClickListener(this);
        tvChassis4.setOnClickListener(this);
        tvChassis5.setOnClickListener(this);
        tvChemicla1.setOnClickListener(this);
        tvChemicla2.setOnClickListener(this);
        tvChemicla3.setOnClickListener(this);
        tvChemicla4.setOnClickListener(this);
        tvChemicla5.setOnClickListener(this);
        tvCarAppliance1.setOnClickListener(this);
        tvCarAppliance2.setOnClickListener(this);
        tvCarAppliance3.setOnClickListener(this);
        tvCarAppliance4.setOnClickListener(this);
        tvCarAppliance5.setOnClickListener(this);
        tvCarAppliance6.setOnClickListener(this);
        tvCarAppliance7.setOnClickListener(this);
        tvCarAppliance8.setOnClickListener(this);
        tvCarAppliance9.setOnClickListener(this);
        tvCarAppliance10.setOnClickListener(this);
        tvCarAppliance11.setOnClickListener(this);
        tvCarAppliance12.setOnClickListener(this);
        tvCarAppliance13.setOnClickListener(this);
        // The 23 tool labels are registered last, in the same order as their fields and their
        // onClick cases.
        tvCarTool1.setOnClickListener(this);
        tvCarTool2.setOnClickListener(this);
        tvCarTool3.setOnClickListener(this);
        tvCarTool4.setOnClickListener(this);
        tvCarTool5.setOnClickListener(this);
        tvCarTool6.setOnClickListener(this);
        tvCarTool7.setOnClickListener(this);
        tvCarTool8.setOnClickListener(this);
        tvCarTool9.setOnClickListener(this);
        tvCarTool10.setOnClickListener(this);
        tvCarTool11.setOnClickListener(this);
        tvCarTool12.setOnClickListener(this);
        tvCarTool13.setOnClickListener(this);
        tvCarTool14.setOnClickListener(this);
        tvCarTool15.setOnClickListener(this);
        tvCarTool16.setOnClickListener(this);
        tvCarTool17.setOnClickListener(this);
        tvCarTool18.setOnClickListener(this);
        tvCarTool19.setOnClickListener(this);
        tvCarTool20.setOnClickListener(this);
        tvCarTool21.setOnClickListener(this);
        tvCarTool22.setOnClickListener(this);
        tvCarTool23.setOnClickListener(this);
    }

    /**
     * Receives every tap on the registered labels. The switch compares v.getId() with the R.id
     * values and, for the match, reads the text from the field tied to that id rather than from v
     * itself. Each case must therefore name the field looked up with the same id in initView;
     * pairing an id with the wrong field would send back another label's text.
     */
    @Override
    public void onClick(View v) {
        // Each case does the same read, trim and return; only the field differs.
        switch (v.getId()) {
            case R.id.tv_maintain1:
                // getText returns a CharSequence, so toString is needed before trim. trim removes
                // leading and trailing whitespace, so a label whose text is "  abc " is sent back
                // as "abc". A label holding only whitespace is sent back as an empty string, and
                // no case checks for that.
                text = tvMaintain1.getText().toString().trim();
                // backFittingInfo sets the result and closes the screen, so nothing runs in the
                // case after it except the break.
                backFittingInfo(text);
                break;
            case R.id.tv_maintain2:
                text = tvMaintain2.getText().toString().trim();
                backFittingInfo(text);
                break;
            case R.id.tv_maintain3:
                text = tvMaintain3.getText().toString().trim();
                backFittingInfo(text);
                break;
            case R.id.tv_maintain4:
                text = tvMaintain4.getText().toString().trim();
                backFittingInfo(text);
                break;
            case R.id.tv_maintain5:
                text = tvMaintain5.getText().toString().trim();
                backFittingInfo(text);
                break;
            case R.id.tv_motor1:
                text = tvMotor1.getText().toString().trim();
                backFittingInfo(text);
                break;
            case R.id.tv_motor2:
                text = tvMotor2.getText().toString().trim();
                backFittingInfo(text);
                break;
            case R.id.tv_motor3:
                text = tvMotor3.getText().toString().trim();
                backFittingInfo(text);
                break;
            case R.id.tv_motor4:
                text = tvMotor4.getText().toString().trim();
                backFittingInfo(text);
                break;
            case R.id.tv_motor5:
                text = tvMotor5.getText().toString().trim();
                backFittingInfo(text);
                break;
            case R.id.tv_electric1:
                text = tvElectric1.getText().toString().trim();
                backFittingInfo(text);
                break;
            case R.id.tv_electric2:
                text = tvElectric2.getText().toString().trim();
                backFittingInfo(text);
                break;
            case R.id.tv_electric3:
                text = tvElectric3.getText().toString().trim();
                backFittingInfo(text);
                break;
            case R.id.tv_electric4:
                text = tvElectric4.getText().toString().trim();
                backFittingInfo(text);
                break;
            case R.id.tv_electric5:
                text = tvElectric5.getText().toString().trim();
                backFittingInfo(text);
                break;
            case R.id.tv_car_body1:
                text = tvCarBody1.getText().toString().trim();
                backFittingInfo(text);
                break;
            case R.id.tv_car_body2:
                text = tvCarBody2.getText().toString().trim();
                backFittingInfo(text);
                break;
            case R.id.tv_car_body3:
                text = tvCarBody3.getText().toString().trim();
                backFittingInfo(text);
                break;
            case R.id.tv_car_body4:
                text = tvCarBody4.getText().toString().trim();
                backFittingInfo(text);
                break;
            case R.id.tv_car_body5:
                text = tvCarBody5.getText().toString().trim();
                backFittingInfo(text);
                break;
            case R.id.tv_chassis1:
                text = tvChassis1.getText().toString().trim();
                backFittingInfo(text);
                break;
            case R.id.tv_chassis2:
                text = tvChassis2.getText().toString().trim();
                backFittingInfo(text);
                break;
            case R.id.tv_chassis3:
                text = tvChassis3.getText().toString().trim();
                backFittingInfo(text);
                break;
            case R.id.tv_chassis4:
                text = tvChassis4.getText().toString().trim();
                backFittingInfo(text);
                break;
            case R.id.tv_chassis5:
                text = tvChassis5.getText().toString().trim();
                backFittingInfo(text);
                break;
            case R.id.tv_chemicla1:
                text = tvChemicla1.getText().toString().trim();
                backFittingInfo(text);
                break;
            case R.id.tv_chemicla2:
                text = tvChemicla2.getText().toString().trim();
                backFittingInfo(text);
                break;
            case R.id.tv_chemicla3:
                text = tvChemicla3.getText().toString().trim();
                backFittingInfo(text);
                break;
            case R.id.tv_chemicla4:
                text = tvChemicla4.getText().toString().trim();
                backFittingInfo(text);
                break;
            case R.id.tv_chemicla5:
                text = tvChemicla5.getText().toString().trim();
                backFittingInfo(text);
                break;
            // The appliance cases follow the same pattern, from tv_car_appliance1 through
            // tv_car_appliance13.
            case R.id.tv_car_appliance1:
                text = tvCarAppliance1.getText().toString().trim();
                backFittingInfo(text);
                break;
            case R.id.tv_car_appliance2:
                text = tvCarAppliance2.getText().toString().trim();
                backFittingInfo(text);
                break;
            case R.id.tv_car_appliance3:
                text = tvCarAppliance3.getText().toString().trim();
                backFittingInfo(text);
                break;
            case R.id.tv_car_appliance4:
                text = tvCarAppliance4.getText().toString().trim();
                backFittingInfo(text);
                break;
            case R.id.tv_car_appliance5:
                text = tvCarAppliance5.getText().toString().trim();
                backFittingInfo(text);
                break;
            case R.id.tv_car_appliance6:
                text = tvCarAppliance6.getText().toString().trim();
                backFittingInfo(text);
                break;
            case R.id.tv_car_appliance7:
                text = tvCarAppliance7.getText().toString().trim();
                backFittingInfo(text);
                break;
            case R.id.tv_car_appliance8:
                text = tvCarAppliance8.getText().toString().trim();
                backFittingInfo(text);
                break;
            case R.id.tv_car_appliance9:
                text = tvCarAppliance9.getText().toString().trim();
                backFittingInfo(text);
                break;
            case R.id.tv_car_appliance10:
                text = tvCarAppliance10.getText().toString().trim();
                backFittingInfo(text);
                break;
            case R.id.tv_car_appliance11:
                text = tvCarAppliance11.getText().toString().trim();
                backFittingInfo(text);
                break;
            case R.id.tv_car_appliance12:
                text = tvCarAppliance12.getText().toString().trim();
                backFittingInfo(text);
                break;
            case R.id.tv_car_appliance13:
                text = tvCarAppliance13.getText().toString().trim();
                backFittingInfo(text);
                break;
            // The tool cases cover tv_car_tool1 through tv_car_tool23.
            case R.id.tv_car_tool1:
                text = tvCarTool1.getText().toString().trim();
                backFittingInfo(text);
                break;
            case R.id.tv_car_tool2:
                text = tvCarTool2.getText().toString().trim();
                backFittingInfo(text);
                break;
            case R.id.tv_car_tool3:
                text = tvCarTool3.getText().toString().trim();
                backFittingInfo(text);
                break;
            case R.id.tv_car_tool4:
                text = tvCarTool4.getText().toString().trim();
                backFittingInfo(text);
                break;
            case R.id.tv_car_tool5:
                text = tvCarTool5.getText().toString().trim();
                backFittingInfo(text);
                break;
            case R.id.tv_car_tool6:
                text = tvCarTool6.getText().toString().trim();
                backFittingInfo(text);
                break;
            case R.id.tv_car_tool7:
                text = tvCarTool7.getText().toString().trim();
                backFittingInfo(text);
                break;
            case R.id.tv_car_tool8:
                text = tvCarTool8.getText().toString().trim();
                backFittingInfo(text);
                break;
            case R.id.tv_car_tool9:
                text = tvCarTool9.getText().toString().trim();
                backFittingInfo(text);
                break;
            case R.id.tv_car_tool10:
                text = tvCarTool10.getText().toString().trim();
                backFittingInfo(text);
                break;
            case R.id.tv_car_tool11:
                text = tvCarTool11.getText().toString().trim();
                backFittingInfo(text);
                break;
            case R.id.tv_car_tool12:
                text = tvCarTool12.getText().toString().trim();
                backFittingInfo(text);
                break;
            case R.id.tv_car_tool13:
                text = tvCarTool13.getText().toString().trim();
                backFittingInfo(text);
                break;
            case R.id.tv_car_tool14:
                text = tvCarTool14.getText().toString().trim();
                backFittingInfo(text);
                break;
            case R.id.tv_car_tool15:
                text = tvCarTool15.getText().toString().trim();
                backFittingInfo(text);
                break;
            case R.id.tv_car_tool16:
                text = tvCarTool16.getText().toString().trim();
                backFittingInfo(text);
                break;
            case R.id.tv_car_tool17:
                text = tvCarTool17.getText().toString().trim();
                backFittingInfo(text);
                break;
            case R.id.tv_car_tool18:
                text = tvCarTool18.getText().toString().trim();
                backFittingInfo(text);
                break;
            case R.id.tv_car_tool19:
                text = tvCarTool19.getText().toString().trim();
                backFittingInfo(text);
                break;
            case R.id.tv_car_tool20:
                text = tvCarTool20.getText().toString().trim();
                backFittingInfo(text);
                break;
            case R.id.tv_car_tool21:
                text = tvCarTool21.getText().toString().trim();
                backFittingInfo(text);
                break;
            case R.id.tv_car_tool22:
                text = tvCarTool22.getText().toString().trim();
                backFittingInfo(text);
                break;
            // This is the last case; the 66 cases match the 66 registrations in initData one to
            // one.
            case R.id.tv_car_tool23:
                text = tvCarTool23.getText().toString().trim();
                backFittingInfo(text);
                break;
            // An id with no case is ignored: no result is set and the activity stays open.
            default:
                break;
        }
    }

    /**
     * Returns the chosen label to the activity that started this one, then closes this one. The
     * text goes in the result Intent as a String extra under "fittingInfo", which the receiver
     * must read with the same key, for example getStringExtra("fittingInfo"). The result code is
     * FITTING_INFO_CODE, which is 2.
     */
    private void backFittingInfo(String text) {
        // An Intent with no target is enough here, because it only carries the extra back to the
        // caller.
        Intent intent = new Intent();
        intent.putExtra("fittingInfo", text);
        // The result is set before finish so that it is in place when the activity closes and the
        // platform delivers it to the caller's onActivityResult. The caller receives it only if it
        // started this activity for a result.
        setResult(FITTING_INFO_CODE, intent);
        // Closing here makes the tap a single choice, and the user returns to the previous screen
        // carrying the selection.
        finish();
    }
}
