/*
 * Shows the screen that follows a finished evaluation: it hides the base title, binds the header
 * and a text view, and keeps the orderid passed in. Tapping the text opens MyEvaulateActivity with
 * the same orderid and finishes this screen, so back skips it.
 */
package pelnotor.com.bcecap.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.view.HeaderBar;

import butterknife.BindView;
import butterknife.ButterKnife;

public class EvaluteFinishActivity  extends BaseActivity {
    @BindView(R.id.hb_eva_finish)
    HeaderBar headerBar;
    @BindView(R.id.tv_eva_finish)
    TextView tv_finish;
    String orderid;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evalute_finish);
        setTtileHide();
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        headerBar.setTitle("评价成功");
        tv_finish.setClickable(true);
        // The activity itself can be the listener because the base class supplies onClick,
        // overridden below, which routes by view id.
        tv_finish.setOnClickListener(this);
         orderid = getIntent().getStringExtra("orderid");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_eva_finish:
                Intent intent = new Intent(EvaluteFinishActivity.this, MyEvaulateActivity.class);
                intent.putExtra("orderid",orderid);
                startActivity(intent);
                finish();
                break;

        }
    }
}
