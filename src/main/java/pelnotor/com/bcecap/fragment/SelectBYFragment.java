/*
 * Fragment that reads car details from its arguments in init and shows the careinfo value in the
 * bound car-name text view.
 */
package pelnotor.com.bcecap.fragment;

import android.os.Bundle;
import android.widget.TextView;

import pelnotor.com.bcecap.R;

import butterknife.BindView;

/**
 * 选配件：保养
 */
public class SelectBYFragment extends BaseFragment {

    @BindView(R.id.select_by_carname)
    TextView select_carname;

    String careinfo;
    String brand;
    String tid = "";
    String VIN = "";

    @Override
    protected int getContentResourseId() {
        return R.layout.fragment_select_by;
    }

    @Override
    protected void init() {
        // With no arguments Bundle, all four fields keep their defaults and the text view is given
        // null, which TextView shows as empty. With a Bundle, any absent key replaces the
        // empty-string default of tid or VIN with null.
        Bundle arguments = getArguments();
        if (arguments != null) {
            careinfo = arguments.getString("careinfo");
            brand = arguments.getString("brand");
            tid = arguments.getString("tid");
            VIN = arguments.getString("VIN");
        }
        select_carname.setText(careinfo);
    }
}
