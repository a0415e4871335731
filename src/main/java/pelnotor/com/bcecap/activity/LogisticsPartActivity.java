/*
 * Shows a read-only list of sent part entries handed over by the caller through the intent; it
 * makes no request of its own. initData reads the list and sets up the RecyclerView, and initView
 * only wires the back button to finish.
 */
package pelnotor.com.bcecap.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.adapter.LogisticsPartAdapter;
import pelnotor.com.bcecap.bean.PayNewBean;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class LogisticsPartActivity extends BaseActivity {
    @BindView(R.id.log_rv)
    RecyclerView rv;
    @BindView(R.id.title_back)
    LinearLayout title_back;

    List<PayNewBean.DataBean.SendInfoBean.SendPartInfoBean> sendPartInfo;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logistics_part);
        setTtileHide();
        ButterKnife.bind(this);
        initData();
        initView();
    }

    private void initView() {
        title_back.setClickable(true);
        title_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    LogisticsPartAdapter adapter;
    private void initData() {
        Intent intent =getIntent();
        // The caller must put a Serializable list of SendPartInfoBean under the extra "listdata";
        // the cast is unchecked, and a missing extra yields null, which goes to the adapter as it
        // is.
        sendPartInfo = (List<PayNewBean.DataBean.SendInfoBean.SendPartInfoBean>) intent.getSerializableExtra("listdata");
        adapter = new LogisticsPartAdapter(this, sendPartInfo);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }
}
