/*
 * Shows the auto distributor screen. onCreate sets the layout, which BaseActivity wraps in its
 * title bar frame, and ButterKnife then fills the annotated fields from that view tree.
 */
package pelnotor.com.bcecap.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import pelnotor.com.bcecap.R;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * Auto组匹配配件
 */

public class AutoDistributorActivity extends BaseActivity{
    @BindView(R.id.auto_gysname)
    TextView gysname;
    @BindView(R.id.auto_gz)
    TextView gys_gz;
    @BindView(R.id.auto_rv)
    RecyclerView rv;
    @BindView(R.id.auto_name)
    TextView Name;
    @BindView(R.id.auto_gysphone)
    TextView gysphone;
    @BindView(R.id.auto_gysaddr)
    TextView gysaddr;
    @BindView(R.id.auto_time)
    TextView gystime;
    @BindView(R.id.auto_call)
    TextView gyscall;
    @BindView(R.id.auto_msg)
    TextView autoMsg;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auto_distributor);
        // Binding must follow setContentView, because each @BindView id is looked up in the
        // content already set on the activity.
        ButterKnife.bind(this);
    }
}
