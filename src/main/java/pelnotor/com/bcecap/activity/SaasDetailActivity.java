/*
 * Shows the details of one repair order fetched from a remote service and forwards that order's
 * data to a billing screen. onCreate binds the views, then initData reads the order id and token
 * from the launching Intent, creates the lists and the adapter, and starts the request; only after
 * that does initView attach the adapter to the grid. The HTTP response is parsed on an OkHttp
 * worker thread and handed as a message to the handler. The handler fills the form fields, the
 * image grid and the item lists on the main thread, then closes the progress dialog. The confirm
 * button passes the stored values and lists on to SaasBalanceActivity.
 */
package pelnotor.com.bcecap.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.adapter.SaasImageAdapter;
import pelnotor.com.bcecap.bean.SaasDetailBean;
import pelnotor.com.bcecap.bean.SaasGsBean;
import pelnotor.com.bcecap.bean.SaasPjBean;
import pelnotor.com.bcecap.global.GlobalContant;
import pelnotor.com.bcecap.listener.OnListItemClickListener;
import pelnotor.com.bcecap.widget.MyDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.luck.picture.lib.model.FunctionConfig;
import com.luck.picture.lib.ui.PicturePreviewActivity;
import com.yalantis.ucrop.entity.LocalMedia;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class SaasDetailActivity extends BaseActivity{

    /**
     * Message code for the detail response; the failure callback and the success callback both
     * post under this code, so they share one handler case.
     */
    private static final int CONTENT = 0x01;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.img_jieche)
    ImageView img_xsz;
    @BindView(R.id.saas_cph)
    EditText tv_cph;
    @BindView(R.id.saas_vin)
    EditText tv_vin;
    @BindView(R.id.saas_brand)
    EditText tv_brand;
    @BindView(R.id.saas_cartype)
    EditText tv_cartype;
    @BindView(R.id.saas_displacement)
    EditText tv_displacement;
    @BindView(R.id.saas_gearbox)
    EditText tv_gearbox;
    @BindView(R.id.saas_motor)
    EditText tv_motor;
    @BindView(R.id.saas_regtime)
    TextView tv_regtime;
    @BindView(R.id.saas_name)
    EditText tv_name;
    @BindView(R.id.saas_phone)
    EditText tv_phone;
    @BindView(R.id.saas_type)
    TextView tv_type;
    @BindView(R.id.gujia_explain)
    EditText tv_explain;
    @BindView(R.id.saas_submit_rv)
    RecyclerView rv;
    @BindView(R.id.saas_sure)
    TextView tv_sure;

    /**
     * Stays 0 when the Intent carries no non-empty repairID string.
     */
    long repairID;
    String token;
    SaasImageAdapter adapter;
    List<SaasDetailBean.ResultBean.ImageListBean> imgData;
    MyDialog myDialog;
    /**
     * Preview entries built from the file paths of the image list, appended in the same order as
     * imgData, so a tapped grid position is used as the index into this list.
     */
    List<LocalMedia> localMediaList;
    /**
     * Holds the car document image that is loaded into img_xsz; it is opened in the preview at
     * position 0.
     */
    List<LocalMedia> localMediaListCarFile;
    /**
     * Repair and pricing item lists that the handler fills and the confirm button ships to the
     * billing screen; they stay empty until a successful response with items arrives.
     */
    List<SaasDetailBean.ResultBean.RepairItemsBean> gsdata;
    List<SaasDetailBean.ResultBean.RepairPartsBean> pjdata;
    /**
     * These start as null and are set only by the handler, so tapping confirm before the response
     * arrives forwards null extras.
     */
    String contactName,contactPhone,repairMoney,remark,repairRemark,propertieName;//预约人名字，预约人电话，整体费用，备注，说明，服务类型
    /**
     * Default preview options, passed unchanged to every PicturePreviewActivity launch.
     */
    FunctionConfig config = new FunctionConfig();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saas_detail);
        ButterKnife.bind(this);
        setTtileHide();
        // initData must run first because it creates the adapter that initView hands to the
        // RecyclerView; with the order swapped, initView would call notifyDataSetChanged on a null
        // adapter.
        initData();
        initView();
    }

    private void initView() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //三列网格布局
        GridLayoutManager gridLayout = new GridLayoutManager(this, 3);
        gridLayout.setSmoothScrollbarEnabled(true);
        gridLayout.setAutoMeasureEnabled(true);
        rv.setLayoutManager(gridLayout);
        rv.setHasFixedSize(true);
        // Nested scrolling is turned off so the grid does not scroll separately from its parent.
        rv.setNestedScrollingEnabled(false);
        rv.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        adapter.setOnListItemClickListener(new OnListItemClickListener() {
            @Override
            public void onItemClickListener(int positon, View view) {
                // The tapped adapter position goes straight into the preview as the index into
                // localMediaList.
                Intent intent = new Intent();
                intent.putExtra("previewList", (Serializable) localMediaList);
                intent.putExtra("previewSelectList", (Serializable) localMediaList);
                intent.putExtra("position", positon);
                intent.putExtra("bottom_preview", true);
                intent.putExtra("function_config", config);
                intent.putExtra("hide_bottom", true);
                intent.putExtra("save_image", true);
                intent.setClass(SaasDetailActivity.this, PicturePreviewActivity.class);
                startActivity(intent);
            }
        });

        img_xsz.setClickable(true);
        img_xsz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the same preview screen on the car document list, starting at its first
                // entry.
                Intent intent = new Intent();
                intent.putExtra("previewList", (Serializable) localMediaListCarFile);
                intent.putExtra("previewSelectList", (Serializable) localMediaListCarFile);
                intent.putExtra("position", 0);
                intent.putExtra("bottom_preview", true);
                intent.putExtra("function_config", config);
                intent.putExtra("hide_bottom", true);
                intent.putExtra("save_image", true);
                intent.setClass(SaasDetailActivity.this, PicturePreviewActivity.class);
                startActivity(intent);
            }
        });
    }

    private void initData() {

        gsdata = new ArrayList<>();
        pjdata = new ArrayList<>();

        Intent intent = getIntent();
        // The id arrives as a string; "42" gives 42, while a non-empty non-numeric value such as
        // "12a" makes Long.valueOf throw NumberFormatException.
        String srepairID = intent.getStringExtra("repairID");
        if(!TextUtils.isEmpty(srepairID)){
            repairID = Long.valueOf(srepairID);
        }

        token = intent.getStringExtra("token");
        imgData = new ArrayList<>();
        myDialog = new MyDialog(this);
        localMediaList = new ArrayList<>();
        localMediaListCarFile = new ArrayList<>();

        // The handler refills imgData in place rather than replacing it, then calls
        // notifyDataSetChanged on this adapter.
        adapter = new SaasImageAdapter(this, imgData);
        tv_sure.setClickable(true);
        // The activity itself handles the confirm click, in onClick below.
        tv_sure.setOnClickListener(this);
        // The request starts here, before initView runs, but its result is delivered through the
        // main thread's message queue, so it is handled only after onCreate returns.
        getContent();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.saas_sure:

                //计费项目
                SaasPjBean pjBean = new SaasPjBean(pjdata);
                Bundle pjbundle = new Bundle();
                pjbundle.putSerializable("pjdata", pjBean);

                //维修项目
                SaasGsBean gsBean = new SaasGsBean(gsdata);
                Bundle gsbundle = new Bundle();
                gsbundle.putSerializable("gsdata", gsBean);

                Intent intent = new Intent(this,SaasBalanceActivity.class);
                intent.putExtra("name",contactName);
                intent.putExtra("phone",contactPhone);
                intent.putExtra("propertieName",propertieName);
                intent.putExtra("repairRemark",repairRemark);
                intent.putExtra("token",token);
                // repairID is sent as a long extra, so the receiving screen has to read it with a
                // long getter.
                intent.putExtra("repairID",repairID);
                intent.putExtra("repairMoney",repairMoney);
                intent.putExtra("remark",remark);
                // Both bundles are merged into the Intent's extras; their keys, pjdata and gsdata,
                // differ, so neither overwrites the other.
                intent.putExtras(pjbundle);
                intent.putExtras(gsbundle);
                startActivity(intent);
                break;
        }
    }

    private void getContent() {
        // The dialog stays up until the handler runs; both callbacks post a message, so the dialog
        // is also dismissed when the request fails.
        myDialog.dialogShow();
        Gson gson = new Gson();
        //posturl
        String URL = GlobalContant.SAAS_URL;
        FormBody.Builder params = new FormBody.Builder();
        params.add("svcName", "Web_GetRepairOrderG");
        // Gson encodes each value as JSON text: a token abc is sent as the quoted string "abc",
        // repairID 42 is sent as 42, and a null token becomes the text null.
        params.add("token", gson.toJson(token));
        params.add("repairID", gson.toJson(repairID));
        FormBody build = params.build();
        // A new client is built for each request, with a 10 second connect timeout and a 20 second
        // read timeout.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();

        Request request = new Request.Builder()
                .url(URL)
                .post(build)
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure posts a null payload, which the handler treats the same as an
                // unsuccessful status.
                handler.obtainMessage(CONTENT, null).sendToTarget();
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                SaasDetailBean bean = null;
                try {
                    // This runs on an OkHttp background thread, so the body is only read and
                    // parsed here and no view is touched; an unreadable body or malformed JSON
                    // leaves bean null.
                    String data = response.body().string();
                    Gson gson = new Gson();
                    bean = gson.fromJson(data,SaasDetailBean.class);
                } catch (IOException | JsonParseException e) {
                    e.printStackTrace();
                }
                handler.obtainMessage(CONTENT, bean).sendToTarget();
            }
        });

    }

    /**
     * The handler is created during construction on the main thread, so messages posted from the
     * OkHttp thread are handled on the main thread, where views may be updated.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case CONTENT:
                    SaasDetailBean detailBean = (SaasDetailBean) msg.obj;
                    // Only a non-null bean whose status equals Success updates the screen; every
                    // other case falls through to dismissing the dialog.
                    if(detailBean != null && "Success".equals(detailBean.getStatus())){

                        SaasDetailBean.ResultBean result = detailBean.getResult();
                        //维修项目
                        List<SaasDetailBean.ResultBean.RepairItemsBean> repairItems = result.getRepairItems();
                        // Existing items are replaced only when the response holds a non-empty
                        // list; a null or empty list leaves the previous contents in place.
                        if(repairItems!=null&&repairItems.size()!=0){
                            if(gsdata.size()!=0){
                                gsdata.clear();
                            }
                            gsdata.addAll(repairItems);
                        }
                        //定价项目
                        List<SaasDetailBean.ResultBean.RepairPartsBean> repairParts = result.getRepairParts();
                        if(repairParts!=null&&repairParts.size()!=0){
                            if(pjdata.size()!=0){
                                pjdata.clear();
                            }
                            pjdata.addAll(repairParts);
                        }
                        String carFilePath = result.getCarFilePath();
                        RequestOptions options=new RequestOptions()
                                .placeholder(R.drawable.ic_placeholder)//占位图，加载的过程中显示的图片
                                .error(R.drawable.ic_placeholder)//加载错误的图片
                                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)//缓存处理后的图片
                                .centerCrop();
                        Glide.with(SaasDetailActivity.this)
                                .load(carFilePath)
                                .transition(new DrawableTransitionOptions().crossFade())
                                .apply(options)
                                .into(img_xsz);
                        // The same path is also wrapped as a preview entry, so tapping img_xsz can
                        // show the picture full screen.
                        LocalMedia localMedia1 = new LocalMedia(carFilePath);
                        localMediaListCarFile.add(localMedia1);
                        //合计金额
                        repairMoney = result.getRepairMoney();
                        remark = result.getRemark();
                        //汽车品牌
                        String carBrand = result.getCarBrand();
                        tv_brand.setText(carBrand);
                        //车型排量
                        String carValue = result.getCarValue();
                        tv_displacement.setText(carValue);
                        //变速箱
                        String carTran = result.getCarTran();
                        tv_gearbox.setText(carTran);
                        //车牌号
                        String plateNo = result.getPlateNo();
                        tv_cph.setText(plateNo);
                        //车架号
                        String vinCode = result.getVINCode();
                        tv_vin.setText(vinCode);
                        //车型
                        String carModel = result.getCarModel();
                        tv_cartype.setText(carModel);
                        //车发动机号
                        String engine = result.getCarEngine();
                        tv_motor.setText(engine);
                        //注册时间
                        String repairDate = result.getDateRegister();
                        tv_regtime.setText(repairDate);

                        //联系人
                        contactName = result.getContactName();
                        tv_name.setText(contactName);
                        //联系人电话
                        contactPhone = result.getContactPhone();
                        tv_phone.setText(contactPhone);
                        //服务类型
                        propertieName = result.getPropertieName();
                        tv_type.setText(propertieName);
                        //说明
                        repairRemark = result.getRepairRemark();
                        tv_explain.setText(repairRemark);
                        //图片
                        List<SaasDetailBean.ResultBean.ImageListBean> imageList = result.getImageList();
                        if(imageList!=null&&imageList.size()!=0){
                            if(imgData.size()!=0){
                                imgData.clear();
                            }
                            imgData.addAll(imageList);
                            // Appends one preview entry per image in grid order; for three images,
                            // localMediaList gains three entries.
                            for (int i=0;i<imgData.size();i++){
                                LocalMedia localMedia = new LocalMedia(imgData.get(i).getFilePath());
                                localMediaList.add(localMedia);
                            }
                            // The adapter is notified only when new images arrived.
                            adapter.notifyDataSetChanged();
                        }

                    }
                    // The dialog is dismissed for every outcome, including a failure and a
                    // non-Success status.
                    myDialog.dialogDismiss();
                    break;
            }
        }
    };
}
