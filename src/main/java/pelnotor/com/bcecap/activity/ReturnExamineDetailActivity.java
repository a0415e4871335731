/*
 * Shows the approval steps of a return as a list, taking everything from the launching Intent: the
 * step list under "list", the current step, a status and a tid. The adapter receives the list and
 * the current step. The tid is only passed on when the right-hand title action opens
 * LogisticsStatusActivity, and the back control finishes the screen.
 */
package pelnotor.com.bcecap.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.adapter.ReturnDetailExamineDetailAdapter;
import pelnotor.com.bcecap.bean.ReturnDetailNewBean;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

public class ReturnExamineDetailActivity extends BaseActivity {

    @BindView(R.id.title_back)
    LinearLayout title_back;
    @BindView(R.id.main_right)
    TextView main_right;
    @BindView(R.id.rv)
    RecyclerView rv;
    int status;
    int currentStep;
    int tid;
    ReturnDetailExamineDetailAdapter adapter;
    List<ReturnDetailNewBean.DataBean.ApprovalBean.ProcessListBean> processList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_return_examine_detail);
        setTtileHide();
        // Must come before initData, which uses the bound rv.
        ButterKnife.bind(this);
        initData();
        initView();
    }

    private void initView() {

    }

    private void initData() {
        Intent intent = getIntent();
        // Missing int extras fall back to 0.
        status = intent.getIntExtra("status", 0);
        currentStep = intent.getIntExtra("currentStep", 0);
        tid = intent.getIntExtra("tid", 0);
        // The list arrives as a Serializable and is cast unchecked; if the extra is absent, the
        // result is null.
        processList = (List<ReturnDetailNewBean.DataBean.ApprovalBean.ProcessListBean>) intent.getSerializableExtra("list");
        // Without a list, no adapter or layout manager is set, so the RecyclerView stays empty.
        if (processList != null) {
            // currentStep goes to the adapter together with the steps.
            adapter = new ReturnDetailExamineDetailAdapter(this, processList, currentStep);
            rv.setLayoutManager(new LinearLayoutManager(ReturnExamineDetailActivity.this));
            rv.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.title_back,R.id.main_right})
    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.main_right:
                Intent i = new Intent(ReturnExamineDetailActivity.this, LogisticsStatusActivity.class);
                // Passes 0 if the launching intent carried no tid.
                i.putExtra("tid", tid);
                startActivity(i);
                break;
        }
    }
}
