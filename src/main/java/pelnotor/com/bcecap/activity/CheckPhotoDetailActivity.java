/*
 * Sets up a photo-check detail screen. On creation it inflates the layout, hides the base title,
 * and binds the back area, background container and recycler view. It then creates a loading
 * dialog and reads the stored user name.
 */
package pelnotor.com.bcecap.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.global.GlobalContant;
import pelnotor.com.bcecap.utils.DataBase;
import pelnotor.com.bcecap.widget.MyDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

public class CheckPhotoDetailActivity extends BaseActivity {

    @BindView(R.id.title_back)
    LinearLayout title_back;
    @BindView(R.id.check_photo_bg)
    LinearLayout check_bg;
    @BindView(R.id.check_photo_rv)
    RecyclerView rv;
    MyDialog myDialog;

    String username;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_photo_detail);
        setTtileHide();
        // Binding happens before initData and initView, so both can rely on the bound fields.
        ButterKnife.bind(this);
        initData();
        initView();
    }

    private void initView() {
    }

    private void initData() {
        myDialog = new MyDialog(this);
        username = DataBase.getString(GlobalContant.USER_NAME);
    }
}
