/*
 * Fragment that holds a single FreeRecyclerView. In init it copies the supplier-reply arguments
 * into fields, using the same keys HelpFindQpsFragment reads; initView leaves the bound list
 * unchanged.
 */
package pelnotor.com.bcecap.fragment;

import android.os.Bundle;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.bean.HelpFindDetailBean;
import pelnotor.com.bcecap.view.FreeRecyclerView;

import butterknife.BindView;

import java.util.List;

public class HorScrollQpsFragment extends BaseFragment {
    @BindView(R.id.hor_scroll_rv)
    FreeRecyclerView rv;


    String cgorder;
    String bcTel;
    String serviceID;
    boolean isNeedInvoice;
    int tid;
    List<HelpFindDetailBean.ResultBean.EcapAskDetailBean.AskReplyInfoBean> gysData;
    String username;

    String gyscode;


    @Override
    protected int getContentResourseId() {
        return R.layout.fragment_hor_scroll_qps;
    }

    @Override
    protected void init() {
        // Arguments are read before initView runs.
        initData();
        initView();
    }

    private void initView() {
    }

    private void initData() {
        // Requires arguments; a null bundle throws on the next line.
        Bundle arguments = getArguments();
        cgorder = arguments.getString("cgorder");
        bcTel = arguments.getString("bcTel");
        serviceID = arguments.getString("serviceID");
        isNeedInvoice = arguments.getBoolean("isNeedInvoice", false);
        // Unchecked cast: "listdata" must hold a Serializable List of supplier replies.
        gysData = (List<HelpFindDetailBean.ResultBean.EcapAskDetailBean.AskReplyInfoBean>) arguments.getSerializable("listdata");

    }
}
