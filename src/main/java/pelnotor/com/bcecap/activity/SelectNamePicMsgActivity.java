/*
 * Shows a parts diagram image with the list of parts on it and lets the user tick parts and add
 * them to a parts list. onCreate reads the diagram filename and vehicle details from the intent,
 * loads the image with Glide and calls getContent; saveBJD sends the ticked OE codes. Both
 * requests go through request, whose callback posts either the response text under the caller's
 * code or an error message to handler. handler runs on the main thread, dismisses the dialog, and
 * then refreshes the list or closes the screen. getKey builds a fresh Key header for every
 * request.
 */
package pelnotor.com.bcecap.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.adapter.SelectPicExpandAdapter;
import pelnotor.com.bcecap.bean.BaseErrorBean;
import pelnotor.com.bcecap.bean.OfferBean;
import pelnotor.com.bcecap.bean.SelectPicExpandBean;
import pelnotor.com.bcecap.bean.SelectPicMsgToOfferEventBean;
import pelnotor.com.bcecap.fragment.SelectCarNameFragment;
import pelnotor.com.bcecap.global.GlobalContant;
import pelnotor.com.bcecap.listener.OnListItemClickListener;
import pelnotor.com.bcecap.utils.AppUtils;
import pelnotor.com.bcecap.utils.DataBase;
import pelnotor.com.bcecap.utils.GsonUtil;
import pelnotor.com.bcecap.widget.MyDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.umeng.analytics.MobclickAgent;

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
import org.json.JSONException;
import org.json.JSONObject;

import uk.co.senab.photoview.PhotoView;

/**
 * 配件图详情：查看配件所在的配件图，勾选图上的其他配件加入配件清单
 */
public class SelectNamePicMsgActivity extends BaseActivity {
    /**
     * Message codes for handler: PIC_CONTENT and SAVE_CONTENT carry the raw response text, while
     * ERROR carries a message to show, or an empty string for none.
     */
    private static final int PIC_CONTENT = 1;
    private static final int SAVE_CONTENT = 2;
    private static final int ERROR = 3;

    PhotoView photoView;
    RecyclerView rv;
    TextView tvSure;

    /**
     * Intent extras plus the stored username; they fill both the diagram query and the save body.
     */
    String filename, pname, brand, careinfo, vin, bjdid, catalog, username;
    /**
     * Shared with the adapter: handler replaces its contents in place and the click listener
     * toggles check flags on its items.
     */
    List<SelectPicExpandBean.DataBean> data = new ArrayList<>();
    SelectPicExpandAdapter adapter;
    MyDialog myDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_name_pic_msg);
        filename = getIntent().getStringExtra("filename");
        pname = getIntent().getStringExtra("pname");
        brand = getIntent().getStringExtra("brand");
        careinfo = getIntent().getStringExtra("careinfo");
        vin = getIntent().getStringExtra("VIN");
        bjdid = getIntent().getStringExtra("BJDID");
        catalog = getIntent().getStringExtra("catalog");
        username = DataBase.getString("username");
        setTopView(true, pname);
        myDialog = new MyDialog(this);
        photoView = (PhotoView) findViewById(R.id.name_pic_img);
        rv = (RecyclerView) findViewById(R.id.name_pic_rv);
        tvSure = (TextView) findViewById(R.id.name_pic_sure);
        RequestOptions options = new RequestOptions()
                .error(R.mipmap.error_image)
                .placeholder(R.mipmap.icon_img_fail);
        // The image URL is IMAGE_BASE_URL followed by the filename extra; icon_img_fail shows
        // while loading and error_image if loading fails.
        Glide.with(this).load(GlobalContant.IMAGE_BASE_URL + filename).apply(options).into(photoView);
        adapter = new SelectPicExpandAdapter(this, data);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
        adapter.setOnListItemClickListener(new OnListItemClickListener() {
            @Override
            public void onItemClickListener(int position, View v) {
                // A tap only flips the item's flag and redraws; nothing is sent until tvSure is
                // clicked.
                data.get(position).setCheck(!data.get(position).isCheck());
                adapter.notifyDataSetChanged();
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveBJD();
            }
        });
        getContent();
    }

    private String getKey() {
        String time = AppUtils.getTime();
        // MD5 of user tid + time + a fixed salt, then tid and time appended; because it is called
        // once per request, each request carries its own time.
        String md5Org = DataBase.getInt(GlobalContant.USER_TID) + time + "YOUR_API_SALT";
        return StringUtil.makeMd5(md5Org) + DataBase.getInt(GlobalContant.USER_TID) + time;
    }

    private void request(Request request, final int what) {
        myDialog.dialogShow();
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure posts an empty message, so the dialog is dismissed but no
                // toast appears.
                handler.obtainMessage(ERROR, "").sendToTarget();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String data = response.body().string();
                BaseErrorBean baseErrorBean = GsonUtil.parseJson(data, BaseErrorBean.class);
                // An unparsable body or a non-zero errcode becomes ERROR, showing the server's
                // errmsg when present and "服务器异常" otherwise.
                if (baseErrorBean == null || baseErrorBean.getErrcode() != 0) {
                    handler.obtainMessage(ERROR, baseErrorBean == null || baseErrorBean.getErrmsg() == null ? "服务器异常" : baseErrorBean.getErrmsg()).sendToTarget();
                } else {
                    // On success the raw text is passed on and parsed into the matching bean in
                    // handler.
                    handler.obtainMessage(what, data).sendToTarget();
                }
            }
        });
    }

    /**
     * 配件图上的配件
     */
    private void getContent() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("function", "SearchParts_Epc");
            jsonObject.put("username", username);
            jsonObject.put("vehicleName", careinfo);
            jsonObject.put("hkscode", "");
            jsonObject.put("brandname", brand);
            jsonObject.put("vin", vin);
            jsonObject.put("catalog", catalog);
            jsonObject.put("filename", filename);
            jsonObject.put("source", "易车配");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A GET with the JSON appended to GlobalContant.INDEX; hkscode is sent empty.
        request(new Request.Builder().addHeader("Key", getKey()).url(GlobalContant.INDEX + jsonObject.toString()).build(), PIC_CONTENT);
    }

    /**
     * 勾选的配件加入配件清单
     */
    private void saveBJD() {
        String oecode = "";
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isCheck()) {
                // Ticked codes are joined with a trailing comma, e.g. A and B give "A,B,", which
                // the substring below cuts to "A,B".
                oecode += data.get(i).getOecode() + ",";
            }
        }
        // With nothing ticked the string stays empty, so the user is prompted and nothing is sent.
        if (oecode.equals("")) {
            AppUtils.showToast("请选择配件");
            return;
        }
        oecode = oecode.substring(0, oecode.length() - 1);
        // The form body comes from SelectCarNameFragment.saveBJDBody and is POSTed to
        // GlobalContant.INDEX1 rather than INDEX.
        FormBody build = SelectCarNameFragment.saveBJDBody(username, careinfo, brand, oecode, vin, bjdid, catalog);
        request(new Request.Builder().addHeader("Key", getKey()).url(GlobalContant.INDEX1).post(build).build(), SAVE_CONTENT);
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            myDialog.dialogDismiss();
            switch (msg.what) {
                case PIC_CONTENT:
                    SelectPicExpandBean bean = new Gson().fromJson(msg.obj.toString(), SelectPicExpandBean.class);
                    // Only a successful response with data replaces the rows; otherwise the
                    // previous list stays.
                    if (bean.isSuccess() && bean.getData() != null) {
                        data.clear();
                        data.addAll(bean.getData());
                        adapter.notifyDataSetChanged();
                    }
                    break;
                case SAVE_CONTENT:
                    OfferBean offerBean = new Gson().fromJson(msg.obj.toString(), OfferBean.class);
                    if (offerBean.isSuccess()) {
                        AppUtils.showToast("添加成功");
                        // Subscribers learn the parts were added before this screen closes; an
                        // unsuccessful save only dismisses the dialog.
                        EventBus.getDefault().post(new SelectPicMsgToOfferEventBean(true));
                        finish();
                    }
                    break;
                case ERROR:
                    if (!msg.obj.toString().equals("")) {
                        AppUtils.showToast(msg.obj.toString());
                    }
                    break;
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Reports page resume and pause to the Umeng analytics agent, paired across onResume and
        // onPause.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
