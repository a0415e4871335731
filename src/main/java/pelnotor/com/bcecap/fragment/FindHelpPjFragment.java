/*
 * Supplies its layout to BaseFragment through getContentResourseId and holds eight views that
 * FindHelpPjFragment_ViewBinding assigns. It also acts as a click listener for any view it is
 * registered on.
 */
package pelnotor.com.bcecap.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.adapter.FindHelpPjRightAdapter;
import pelnotor.com.bcecap.adapter.HelpFindPjLeftAdapter;
import pelnotor.com.bcecap.widget.MyDialog;
import pelnotor.com.bcecap.widget.RoundImageView;

import butterknife.BindView;

public class FindHelpPjFragment extends BaseFragment implements View.OnClickListener {


    private static final int CONTENT  = 1;
    HelpFindPjLeftAdapter leftAdapter;
    FindHelpPjRightAdapter rightAdapter;
    MyDialog myDialog;
    /**
     * Bound fields are package-private so that the binding class in the same package can assign
     * and clear them directly.
     */
    @BindView(R.id.pj_left_rv)
    RecyclerView left_rv;
    @BindView(R.id.purchase_pj_img)
    RoundImageView roundImageView;
    @BindView(R.id.purchase_pj_oecode)
    TextView tvOecode;
    @BindView(R.id.purchase_pj_imgnumber)
    TextView tvImgnumber;
    @BindView(R.id.purchase_pj_4s)
    TextView tv4sprice;
    @BindView(R.id.pj_null_bg)
    LinearLayout null_bg;
    @BindView(R.id.pj_msg_bg)
    LinearLayout pj_msg_bg;
    @BindView(R.id.pj_right_rv)
    RecyclerView right_rv;

    String vinCode;
    String username;
    String cartype;
    String brandname;
    int isNeedInvoice;
    String cgorder;
    int leftPos = 0;
    /**
     * Overrides BaseFragment's hook and returns the layout used by this screen.
     */
    @Override
    protected int getContentResourseId() {
        return R.layout.fragment_find_help_pj;
    }

    @Override
    protected void init() {
    }

    private void initData() {
    }

    private void initView() {
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }
}
