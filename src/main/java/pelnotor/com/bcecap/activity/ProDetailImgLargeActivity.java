/*
 * Shows one image full screen. onCreate reads the image location from the "filename" intent extra,
 * hides the plain ImageView and has Glide load that location into the zoomable PhotoView, with a
 * placeholder while loading and an error image on failure. The back bar closes the screen, and
 * onResume/onPause report the page to Umeng analytics.
 */
package pelnotor.com.bcecap.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import pelnotor.com.bcecap.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.umeng.analytics.MobclickAgent;

import uk.co.senab.photoview.PhotoView;

/**
 * 查看大图（配件图、车辆照片、行驶证）
 */
public class ProDetailImgLargeActivity extends BaseActivity {

    @BindView(R.id.large_img)
    ImageView iv;
    @BindView(R.id.title_back)
    LinearLayout title_back;
    @BindView(R.id.large_photo)
    PhotoView photoView;

    String filename;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pro_detail_img_large);
        ButterKnife.bind(this);
        setTtileHide();
        filename = getIntent().getStringExtra("filename");
        title_back.setClickable(true);
        title_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Only the PhotoView shows the image; the bound ImageView stays in the layout but is
        // hidden.
        iv.setVisibility(View.GONE);
        RequestOptions options = new RequestOptions()
                .error(R.mipmap.error_image)
                .placeholder(R.mipmap.icon_img_fail);
        // Glide.with(this) ties the request to this activity's lifecycle, so loading stops when
        // the screen is destroyed.
        Glide.with(this).load(filename).apply(options).into(photoView);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
