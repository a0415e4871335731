/*
 * Lays a transparent 7-column, 70-cell grid under a drawing surface and numbers the inner cells,
 * then waits for the drawing surface to report a closed outline as a sticky event. On that event
 * it tests each cell's sample points against the outline polygon and collects the numbers of the
 * cells hit. It sends them as the ramNum field of a signed request, with a progress dialog open
 * until the reply or failure. The activity registers on the event bus in onCreate and unregisters
 * in onDestroy.
 */
package pelnotor.com.bcecap.activity;

import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.adapter.TuyaAdapter;
import pelnotor.com.bcecap.bean.PointBean;
import pelnotor.com.bcecap.bean.SurfaceViewToActEventBean;
import pelnotor.com.bcecap.bean.TuyaBean;
import pelnotor.com.bcecap.global.GlobalContant;
import pelnotor.com.bcecap.utils.AppUtils;
import pelnotor.com.bcecap.utils.DataBase;
import pelnotor.com.bcecap.utils.UiUtil;
import pelnotor.com.bcecap.view.HeaderBar;
import pelnotor.com.bcecap.view.MySurfaceView;
import pelnotor.com.bcecap.widget.MyDialog;
import pelnotor.com.bcecap.widget.SpatialRelationUtil;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.netease.nim.uikit.common.util.string.StringUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class TuyaDemo2Activity extends BaseActivity {


    @BindView(R.id.hb_tydemo)
    HeaderBar headerBar;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_name)
    TextView tvname;
    @BindView(R.id.myfurcae)
    MySurfaceView mySurfaceView;



    TuyaAdapter adapter;

    /**
     * One bean per grid cell, in adapter order; each bean later carries the sample points tested
     * against the drawn outline.
     */
    List<TuyaBean> data;

    int widthPixels;

    int heightPixels;

    /**
     * Comma-separated cell numbers (itemPos) of the cells inside the last outline; it is rebuilt
     * on every event.
     */
    String name = "";

    /**
     * Comma-separated 1-based adapter positions of the same cells, built alongside name.
     */
    String Pos="";

    MyDialog myDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tuya_demo2);
        ButterKnife.bind(this);
        setTtileHide();
        // Checked first because registering the same subscriber twice makes EventBus throw.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        myDialog = new MyDialog(this);
        DisplayMetrics dm = getResources().getDisplayMetrics();
         widthPixels = dm.widthPixels;
         heightPixels = dm.heightPixels;

        // Reserves 100dp of screen height; the reduced height is handed to both the drawing
        // surface and the adapter so they size to the same area.
        heightPixels = heightPixels - UiUtil.dip2px(100);
        // Puts the surface above the window with a translucent format so the grid beneath stays
        // visible through it.
        mySurfaceView.setZOrderOnTop(true);
        mySurfaceView.getHeightAndWidth(widthPixels,heightPixels);
        mySurfaceView.getHolder().setFormat(PixelFormat.TRANSLUCENT);
        data = new ArrayList<>();
        int item = 0;

        // 70 cells in a 7-column grid; the first and last column of each row get no number
        for(int i=0;i<70;i++){
            // Fully transparent colour, so empty cells show nothing.
            data.add(new TuyaBean("#00000000"));

              // Only the five inner columns are numbered, 1 to 50 in reading order; for example
              // i=8 (row 1, column 1) is the sixth numbered cell and gets itemPos 6, while i=7 and
              // i=13 get 0.
              if(i%7!=0&&i!=6&&i!=13&&i!=20&&i!=27&&i!=34&&i!=41&&i!=48&&i!=55&&i!=62&&i!=69){
                item++;

                data.get(i).setItemPos(item);
            }else {
                data.get(i).setItemPos(0);
            }
        }
        // The adapter gets the reduced height, presumably to size the ten rows of cells.
        adapter = new TuyaAdapter(this,data,heightPixels);
        rv.setLayoutManager(new GridLayoutManager(this,7));
        rv.setAdapter(adapter);

    }

    /**
     * Runs on every focus change, not only the first, so the adapter's x/y counters are reset and
     * every cell rebound each time.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        headerBar.getHeight();
        adapter.setXcount(0);
        adapter.setYcount(0);
        adapter.notifyDataSetChanged();
    }


    //SurfaceView返回的image框内的所有点
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void isLoginBack(SurfaceViewToActEventBean bean){
        // Both accumulators are cleared so results from an earlier outline never leak into this
        // one.
        name = "";
        Pos = "";
        List<PointBean> pointList = bean.getPointList();
             // Cells whose point list is still null are skipped, so they never count as inside.
             for(int i = 0;i<data.size();i++){
                 List<PointBean> ivPontList = data.get(i).getIvPontList();

                 if(ivPontList!=null) {
                    for(int j = 0;j<ivPontList.size();j++){

                        // Each of the cell's points is tested against the outline; the first hit
                        // counts the whole cell.
                        boolean pointInPolygonBoundary = SpatialRelationUtil.isPolygonContainsPoint(pointList, ivPontList.get(j));

                        if(pointInPolygonBoundary){
                            int itemPos = data.get(i).getItemPos();
                            name = name+itemPos+",";
                            // Edge-column cells have itemPos 0, so a hit there adds "0," to name
                            // while Pos still gets the real index.
                            Pos = Pos+(i+1)+",";
                            //判断当前点是否在框内的话，只要有一个点在框内，那么这个格子就可以算在框内，不需要再遍历后面的点了。
                            break;
                        }


                    }
                 }
             }




        // The label shows name before trimming, so it keeps its trailing comma.
        tvname.setText(name);

        // Drops only the trailing comma: "6,7," becomes "6,7"; with no hits name stays "" and is
        // still sent.
        if(name.length()>1){
            name = name.substring(0,name.length()-1);
        }

        getContent(name);

    }

    /**
     * The dialog opened here is dismissed in both callbacks, so the user is blocked until the call
     * ends either way.
     */
    private void getContent(String name) {
        myDialog.dialogShow();
        String URL= GlobalContant.INDEX;
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("function","SearchParts_Epc");
            jsonObject.put("source","买个件");
            jsonObject.put("brandname","一汽丰田");
            jsonObject.put("vin","LFMAP22CXE0643814");
            jsonObject.put("ramNum",name);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The JSON text is appended directly to the base URL, so the whole query travels in the
        // URL.
        URL=URL+jsonObject.toString();
        String time= AppUtils.getTime();
        // The Key header is the MD5 of user id, timestamp and salt, followed by the plain user id
        // and timestamp so the server can recompute it.
        String md5Org= DataBase.getInt(GlobalContant.USER_TID)+time+ "YOUR_API_SALT";
        String key=StringUtil.makeMd5(md5Org)+DataBase.getInt(GlobalContant.USER_TID)+time;
        // A new client is built per call, with 10 s to connect and 20 s to read.
        OkHttpClient okHttpClient=new OkHttpClient.Builder()
                .connectTimeout(10,TimeUnit.SECONDS)
                .readTimeout(20,TimeUnit.SECONDS)
                .build();
        final Request request=new Request.Builder()
                .addHeader("Key",key)
                .url(URL)
                .build();
        Call call=okHttpClient.newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // OkHttp callbacks run on a background thread, so dialog and toast work is posted
                // to the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        myDialog.dialogDismiss();
                        AppUtils.showToast("网络连接失败");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body can be read only once; it is read here on the network thread.
                String data = response.body().string();
                com.google.gson.Gson gson =new Gson();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        myDialog.dialogDismiss();
                    }
                });
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the bus from delivering events to, and holding on to, a destroyed
        // activity.
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

}
