/*
 * Opens an order's review screen. The first request, GetEvaluate, either returns an existing
 * review, which is shown read-only, or leads to GetEvaluateParts, which loads the order's parts
 * and shows the form with two overall star bars. Every request runs on OkHttp's worker thread and
 * reports to the Handler by message code; the Handler dismisses the dialog and updates state on
 * the main thread. Images chosen for a part arrive as EvaImgAddEventBean, are uploaded, and their
 * file names are stored on that part. submit sends every part with up to three image names, then
 * opens EvaluteFinishActivity.
 */
package pelnotor.com.bcecap.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.adapter.EvaulateListAdapter;
import pelnotor.com.bcecap.adapter.MyEvaulateAdapter;
import pelnotor.com.bcecap.bean.BaseErrorBean;
import pelnotor.com.bcecap.bean.EvaImgAddEventBean;
import pelnotor.com.bcecap.bean.EvaListSendPartBean;
import pelnotor.com.bcecap.bean.EvaulateListBean;
import pelnotor.com.bcecap.bean.EvaulateSendBean;
import pelnotor.com.bcecap.bean.MyEvaulateBean;
import pelnotor.com.bcecap.bean.PingjiaEventBean;
import pelnotor.com.bcecap.global.GlobalContant;
import pelnotor.com.bcecap.utils.AppUtils;
import pelnotor.com.bcecap.utils.DataBase;
import pelnotor.com.bcecap.utils.GsonUtil;
import pelnotor.com.bcecap.widget.MyDialog;

import com.google.gson.Gson;
import com.hedgehog.ratingbar.RatingBar;
import com.netease.nim.uikit.common.util.string.StringUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订单评价：未评价时填写（星级、评论、图片），已评价时查看
 */
public class MyEvaulateActivity extends BaseActivity {

    /**
     * Looked up with findViewById in onCreate.
     */
    LinearLayout form_bg;
    TextView tv_gysname, tv_sure;
    RatingBar rating_fastmail, rating_service;
    RecyclerView rv;

    /**
     * Handler message codes. EVALUATE and PARTS carry parsed beans, IMAGE carries the part
     * position in arg1, and ERROR carries the raw response text.
     */
    private static final int EVALUATE = 1;
    private static final int PARTS = 2;
    private static final int IMAGE = 3;
    private static final int SUBMIT = 4;
    private static final int ERROR = 5;
    String orderid, username;
    /**
     * Both overall ratings start at 5 and change only through the rating bar listeners.
     */
    int starFastmail = 5, starService = 5;
    MyDialog myDialog;
    /**
     * Parts shown in the form. submit reads each part's starnum, comment, check flag and image
     * names directly from these objects, and IMAGE messages index into this list.
     */
    List<EvaulateListBean.DataBean> pjdata = new ArrayList<>();
    List<MyEvaulateBean.DataBeanX> evaData = new ArrayList<>();
    EvaulateListAdapter listAdapter;

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            myDialog.dialogDismiss();
            switch (msg.what) {
                case EVALUATE:
                    MyEvaulateBean evaulateBean = (MyEvaulateBean) msg.obj;
                    // Success with at least one entry means the order has already been reviewed.
                    if (evaulateBean.isSuccess() && evaulateBean.getData() != null && evaulateBean.getData().size() != 0) {
                        //已评价：查看评价
                        setTopView(true, "我的评价");
                        evaData.addAll(evaulateBean.getData());
                        rv.setAdapter(new MyEvaulateAdapter(MyEvaulateActivity.this, evaData));
                    } else {
                        //未评价：取订单配件填写评价
                        sendContent(json("GetEvaluateParts"), PARTS, EvaulateListBean.class);
                    }
                    break;
                case PARTS:
                    EvaulateListBean listBean = (EvaulateListBean) msg.obj;
                    setTopView(true, "商品评价");
                    form_bg.setVisibility(View.VISIBLE);
                    tv_sure.setVisibility(View.VISIBLE);
                    // The supplier name is set even when the parts request reports failure, and
                    // the form then has no rows.
                    tv_gysname.setText(listBean.getGysname());
                    if (listBean.isSuccess() && listBean.getData() != null) {
                        pjdata.addAll(listBean.getData());
                    }
                    listAdapter = new EvaulateListAdapter(MyEvaulateActivity.this, pjdata, myDialog);
                    rv.setAdapter(listAdapter);
                    break;
                case IMAGE:
                    //图片上传成功，记下文件名
                    EvaulateListBean.DataBean part = pjdata.get(msg.arg1);
                    List<String> imgFileNameList = part.getImgFileNameList();
                    if (imgFileNameList == null) {
                        imgFileNameList = new ArrayList<>();
                        part.setImgFileNameList(imgFileNameList);
                    }
                    imgFileNameList.add(msg.obj.toString());
                    break;
                case SUBMIT:
                    // The result is posted before finish so screens still listening can refresh.
                    EventBus.getDefault().post(new PingjiaEventBean(0, "评价成功"));
                    Intent intent = new Intent(MyEvaulateActivity.this, EvaluteFinishActivity.class);
                    intent.putExtra("orderid", orderid);
                    startActivity(intent);
                    finish();
                    break;
                case ERROR:
                    BaseErrorBean baseErrorBean = GsonUtil.parseJson(msg.obj.toString(), BaseErrorBean.class);
                    AppUtils.showToast(baseErrorBean.getErrmsg());
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_evaulate);
        setTopView(true, "商品评价");
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        orderid = getIntent().getStringExtra("orderid");
        username = DataBase.getString(GlobalContant.USER_NAME);
        myDialog = new MyDialog(this);
        form_bg = (LinearLayout) findViewById(R.id.eva_form_bg);
        tv_gysname = (TextView) findViewById(R.id.eva_gysname);
        tv_sure = (TextView) findViewById(R.id.eva_sure);
        rating_fastmail = (RatingBar) findViewById(R.id.eva_rating_fastmail);
        rating_service = (RatingBar) findViewById(R.id.eva_rating_service);
        rv = (RecyclerView) findViewById(R.id.eva_rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setNestedScrollingEnabled(false);
        // The bars are set to the starting values, so untouched bars submit 5.
        rating_fastmail.setStar(starFastmail);
        rating_service.setStar(starService);
        rating_fastmail.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                // The cast drops any fractional part, for example 3.5 becomes 3.
                starFastmail = (int) RatingCount;
            }
        });
        rating_service.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                starService = (int) RatingCount;
            }
        });
        // Handled by the onClick override below.
        tv_sure.setOnClickListener(this);
        // The form stays hidden until PARTS arrives, so an order that was already reviewed never
        // shows it.
        form_bg.setVisibility(View.GONE);
        tv_sure.setVisibility(View.GONE);
        sendContent(json("GetEvaluate"), EVALUATE, MyEvaulateBean.class);
    }

    @Override
    public void onClick(View view) {
        // BaseActivity's click handling runs first; only eva_sure submits.
        super.onClick(view);
        if (view.getId() == R.id.eva_sure) {
            submit();
        }
    }

    /**
     * Builds the fields shared by every request (function, username, orderid), and each caller
     * adds its own extras.
     */
    private JSONObject json(String function) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("function", function);
            jsonObject.put("username", username);
            jsonObject.put("orderid", orderid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    private void submit() {
        List<EvaulateSendBean> parts = new ArrayList<>();
        for (EvaulateListBean.DataBean part : pjdata) {
            // The first part without a rating stops submission with a toast naming it, and nothing
            // is sent.
            if (part.getStarnum() == 0) {
                AppUtils.showToast("请为" + part.getPname() + "评分");
                return;
            }
            // Up to three image names fill fixed slots, and empty slots become "". Example: two
            // images give img1, img2, "". Any images beyond the third are not sent.
            List<String> imgs = part.getImgFileNameList() == null ? new ArrayList<String>() : part.getImgFileNameList();
            parts.add(new EvaulateSendBean(part.getPname(), part.getPcode(), part.getOrigin(), part.getStarnum(),
                    part.getComment() == null ? "" : part.getComment(), part.isCheck(),
                    imgs.size() > 0 ? imgs.get(0) : "", imgs.size() > 1 ? imgs.get(1) : "", imgs.size() > 2 ? imgs.get(2) : ""));
        }
        Gson gson = new Gson();
        // The parts list is serialized to a JSON string and stored inside the outer bean, so it
        // appears as a string value in the final JSON.
        EvaListSendPartBean sendBean = new EvaListSendPartBean("AddEvaluate", orderid, starFastmail, starService,
                username, gson.toJson(parts));
        // With a null image bean the success path in postContent sends SUBMIT.
        postContent(gson.toJson(sendBean), SUBMIT, null);
    }

    /**
     * 评价图片：上传后把文件名记到对应配件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addImage(EvaImgAddEventBean bean) {
        // Adds the Base64 of the image bytes and the file name to the base request fields.
        JSONObject jsonObject = json("UploadEvaluateImg");
        try {
            jsonObject.put("imagedata", Base64.encodeToString(bean.getImageBean().getStr(), Base64.DEFAULT));
            jsonObject.put("filename", bean.getImageBean().getFileName());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The event is passed on so a successful reply reaches IMAGE with the part position and
        // file name.
        postContent(jsonObject.toString(), IMAGE, bean);
    }

    /**
     * Posts the data as form field "data" to INDEX1 with the same signed Key header as
     * sendContent. A nonzero errcode sends ERROR with the raw text. Otherwise, an image upload
     * sends IMAGE with the position in arg1 and the file name that was sent as obj, and any other
     * post sends the what code with no object.
     */
    private void postContent(String data, final int what, final EvaImgAddEventBean imgBean) {
        myDialog.dialogShow();
        String time = AppUtils.getTime();
        String md5Org = DataBase.getInt(GlobalContant.USER_TID) + time + "YOUR_API_SECRET";
        String key = StringUtil.makeMd5(md5Org) + DataBase.getInt(GlobalContant.USER_TID) + time;
        FormBody formBody = new FormBody.Builder().add("data", data).build();
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
        Request request = new Request.Builder().addHeader("Key", key).url(GlobalContant.INDEX1).post(formBody).build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String result = response.body().string();
                BaseErrorBean baseErrorBean = GsonUtil.parseJson(result, BaseErrorBean.class);
                if (baseErrorBean.getErrcode() != 0) {
                    handler.obtainMessage(ERROR, result).sendToTarget();
                } else if (imgBean != null) {
                    handler.obtainMessage(IMAGE, imgBean.getPos(), 0, imgBean.getImageBean().getFileName()).sendToTarget();
                } else {
                    handler.obtainMessage(what).sendToTarget();
                }
            }
        });
    }

    /**
     * Sends the JSON appended to INDEX as a GET. On errcode 0 it parses the full body into cls and
     * passes that object to the Handler under what.
     */
    private void sendContent(JSONObject jsonObject, final int what, final Class<?> cls) {
        myDialog.dialogShow();
        String URL = GlobalContant.INDEX + jsonObject.toString();
        String time = AppUtils.getTime();
        String md5Org = DataBase.getInt(GlobalContant.USER_TID) + time + "YOUR_API_SECRET";
        String key = StringUtil.makeMd5(md5Org) + DataBase.getInt(GlobalContant.USER_TID) + time;
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
        Request request = new Request.Builder().addHeader("Key", key).url(URL).build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String result = response.body().string();
                BaseErrorBean baseErrorBean = GsonUtil.parseJson(result, BaseErrorBean.class);
                // The body is parsed twice: first as BaseErrorBean to check errcode, then into the
                // requested class.
                if (baseErrorBean.getErrcode() != 0) {
                    handler.obtainMessage(ERROR, result).sendToTarget();
                } else {
                    handler.obtainMessage(what, new Gson().fromJson(result, cls)).sendToTarget();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
