/*
 * Shows one car's enquiry details taken from the launching Intent, namely the VIN, car type,
 * address and whether an invoice is needed, along with a three-column grid of part images.
 * initData reads the extras, fills the text views, and turns each image URL into a LocalMedia so
 * the list can be passed to the picture library's preview screen. initView then builds the adapter
 * from the same image list, and a tap opens the preview with the tapped position. The back item in
 * the header closes the screen.
 */
package pelnotor.com.bcecap.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.adapter.EnquiryImgAdapter;
import pelnotor.com.bcecap.bean.EnquiryDetailBean;
import pelnotor.com.bcecap.listener.OnListItemClickListener;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.luck.picture.lib.model.FunctionConfig;
import com.luck.picture.lib.ui.PicturePreviewActivity;
import com.yalantis.ucrop.entity.LocalMedia;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class EnquiryCardetailActivity extends BaseActivity {
    @BindView(R.id.title_back)
    LinearLayout title_back;
    @BindView(R.id.hb_cx)
    TextView tvCartype;
    @BindView(R.id.hb_vin)
    TextView tvVin;
    @BindView(R.id.hb_detail_rv)
    RecyclerView img_rv;
    EnquiryImgAdapter imgAdapter;
    /**
     * Comes straight from the 'imglist' extra; localMediaList holds one LocalMedia for each entry,
     * in the same order, so an index into one matches the other.
     */
    List<EnquiryDetailBean.ResultBean.PartsMatterImagesListBean> partsMatterImagesList;
    List<LocalMedia> localMediaList;
    @BindView(R.id.xunjia_new_addr)
    TextView tvAddr;
    @BindView(R.id.fp_tv)
    TextView tvFp;
    FunctionConfig config = new FunctionConfig();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enquiry_cardetail);
        // Binding must come before initData, which writes into the bound text views; initData must
        // in turn come before initView, which hands the loaded list to the adapter.
        ButterKnife.bind(this);
        setTtileHide();
        initData();
        initView();
    }

    private void initView() {
        imgAdapter = new EnquiryImgAdapter(this, partsMatterImagesList);
        img_rv.setLayoutManager(new GridLayoutManager(this, 3));
        img_rv.setHasFixedSize(true);
        img_rv.setNestedScrollingEnabled(false);
        img_rv.setAdapter(imgAdapter);
        imgAdapter.notifyDataSetChanged();
        imgAdapter.setOnListItemClickListener(new OnListItemClickListener() {
            @Override
            public void onItemClickListener(int position, View v) {
                Intent intent = new Intent();
                // The same ArrayList is sent as both lists, and the cast works because ArrayList
                // is Serializable. A tap on the third image sends position 2, which indexes the
                // third LocalMedia.
                intent.putExtra("previewList", (Serializable) localMediaList);
                intent.putExtra("previewSelectList", (Serializable) localMediaList);
                intent.putExtra("position", position);
                intent.putExtra("bottom_preview", true);
                intent.putExtra("function_config", config);
                intent.putExtra("hide_bottom", true);
                intent.putExtra("save_image", true);
                intent.setClass(EnquiryCardetailActivity.this, PicturePreviewActivity.class);
                startActivity(intent);
            }
        });
    }

    private void initData() {
        localMediaList = new ArrayList<>();
        Intent intent = getIntent();
        String vin = intent.getStringExtra("VIN");
        String cartype = intent.getStringExtra("cartype");
        // The 'imglist' extra must be present, because the loop below calls size() on it.
        partsMatterImagesList = (List<EnquiryDetailBean.ResultBean.PartsMatterImagesListBean>) intent.getSerializableExtra("imglist");
        String addr = intent.getStringExtra("addr");
        boolean IsNeedInvoice = intent.getBooleanExtra("fp",false);
        tvVin.setText(vin);
        tvCartype.setText(cartype);
        tvAddr.setText(addr);
        // A missing 'fp' extra counts as false, so the view then shows 否.
        tvFp.setText(IsNeedInvoice? "是" : "否");
        if (localMediaList.size() != 0) {
            localMediaList.clear();
        }
        for (int i = 0; i < partsMatterImagesList.size(); i++) {
            LocalMedia media = new LocalMedia();
            media.setPath(partsMatterImagesList.get(i).getImageUrl());
            localMediaList.add(media);
        }
    }

    @OnClick(R.id.title_back)
    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                // finish ends this activity and returns to the one beneath it.
                finish();
                break;
        }
    }
}
