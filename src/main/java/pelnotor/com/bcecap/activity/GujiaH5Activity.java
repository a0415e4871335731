/*
 * Screen with a header titled for case-type confirmation and a WebView with JavaScript turned on.
 * onCreate sets the layout, hides the title, binds the views, then fills them in initData.
 */
package pelnotor.com.bcecap.activity;

import android.os.Bundle;
import android.webkit.WebView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.view.HeaderBar;

import butterknife.BindView;
import butterknife.ButterKnife;

public class GujiaH5Activity extends BaseActivity {

    @BindView(R.id.hb_gujia_h5)
    HeaderBar headerBar;
    @BindView(R.id.gujia_wb)
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gujia_h5);
        setTtileHide();
        // Binding must follow setContentView so that initData finds both views set.
        ButterKnife.bind(this);

        initData();

    }

    private void initData() {
        headerBar.setTitle("案件类型确认");
        webView.getSettings().setJavaScriptEnabled(true);



    }

}
