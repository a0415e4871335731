/*
 * Shows a user's repayment records. On creation it reads the stored user name, sends one signed
 * GET request to the server and fills a RecyclerView from the reply. The request runs on an OkHttp
 * worker thread, and its callback hands the result to a main-thread Handler through Message codes,
 * so the list and the adapter are only touched on the UI thread. The list object is created before
 * the adapter and afterwards edited in place by the handler.
 */
package pelnotor.com.bcecap.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.adapter.OnAccountReturnListAdapter;
import pelnotor.com.bcecap.bean.BaseErrorBean;
import pelnotor.com.bcecap.bean.OnAccountReturnListBean;
import pelnotor.com.bcecap.global.GlobalContant;
import pelnotor.com.bcecap.utils.AppUtils;
import pelnotor.com.bcecap.utils.DataBase;
import pelnotor.com.bcecap.utils.GsonUtil;
import pelnotor.com.bcecap.view.HeaderBar;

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

import org.json.JSONException;
import org.json.JSONObject;

public class OnAccountReturnListActivity extends BaseActivity {
  /**
   * Message codes for the handler: GETCONTENT carries a parsed list bean, and ERROR carries the
   * raw reply string.
   */
  private static final int GETCONTENT = 1;
  private static final int ERROR = 3;
  @BindView(R.id.hb_onaccount_return_list)
  HeaderBar headerBar;
  @BindView(R.id.cv_onaccount_return_list)
  RecyclerView rv;
  String username;

  OnAccountReturnListAdapter adapter;
  List<OnAccountReturnListBean.DataBean> returndata;
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_on_account_return_list);
    ButterKnife.bind(this);
    setTtileHide();
    // initData must run first because it creates returndata, which initView passes to the adapter.
    // Its reply is handled on the main thread only after onCreate returns, so the adapter already
    // exists by then.
    initData();
    initView();
  }

  private void initView() {
    adapter=new OnAccountReturnListAdapter(OnAccountReturnListActivity.this,returndata);
    rv.setLayoutManager(new LinearLayoutManager(OnAccountReturnListActivity.this));
    rv.setAdapter(adapter);
    adapter.notifyDataSetChanged();
  }

  private void initData() {
    headerBar.setTitle("还款记录");
    returndata=new ArrayList<>();
    username=DataBase.getString(GlobalContant.USER_NAME);
    getContent();
  }

  private void getContent() {
    String URL = GlobalContant.INDEX;
    JSONObject jsonObject = new JSONObject();
    try {
      jsonObject.put("function", "GetRepaymentList");
      jsonObject.put("username",username);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    // The JSON text is appended directly to the base URL, giving INDEX followed by
    // {"function":"GetRepaymentList","username":"..."}.
    URL+= jsonObject.toString();
    String time = AppUtils.getTime();
    // The Key header is the MD5 of tid, time and a fixed salt, followed by the plain tid and time.
    // For example, tid 7 and time T give md5("7"+T+salt)+"7"+T.
    String md5Org = DataBase.getInt(GlobalContant.USER_TID) + time +
        "YOUR_MD5_SALT";
    String key = StringUtil.makeMd5(md5Org) + DataBase.getInt(GlobalContant.USER_TID) + time;

    OkHttpClient okHttpClient = new OkHttpClient.Builder()
        .connectTimeout(10, TimeUnit.SECONDS)
        .readTimeout(20, TimeUnit.SECONDS)
        .build();
    Request request = new Request.Builder()
        .addHeader("Key", key)
        .url(URL)
        .build();

    Call call = okHttpClient.newCall(request);
    call.enqueue(new okhttp3.Callback() {
      @Override
      public void onFailure(Call call, IOException e) {

      }

      @Override
      public void onResponse(Call call, Response response) throws IOException {
        String data = response.body().string();

        // The reply is first read only for errcode. Any nonzero value sends the raw string to the
        // ERROR branch, and only errcode 0 is parsed in full into the list bean.
        BaseErrorBean baseErrorBean = GsonUtil.parseJson(data, BaseErrorBean.class);

        if (baseErrorBean.getErrcode() != 0) {
          handler.obtainMessage(ERROR, data).sendToTarget();
        } else {
          Gson gson=new Gson();
          OnAccountReturnListBean bean=gson.fromJson(data,OnAccountReturnListBean.class);
          handler.obtainMessage(GETCONTENT,bean).sendToTarget();
        }

      }
    });
  }

  /**
   * Created with the no-argument constructor while the activity is built on the main thread, so it
   * uses the main looper and messages posted from the network callback are handled there.
   */
  Handler handler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      switch (msg.what) {
        case GETCONTENT:
          OnAccountReturnListBean onAccountReturnListBean=(OnAccountReturnListBean) msg.obj;
          // A reply that parses but does not report success leaves the current list and display
          // unchanged.
          if(onAccountReturnListBean.isSuccess()){
            if(returndata.size()!=0){
              // Cleared and refilled rather than replaced, so returndata stays the same list
              // object that initView gave to the adapter.
              returndata.clear();
            }
           List<OnAccountReturnListBean.DataBean> data=onAccountReturnListBean.getData();
           if(data!=null&&data.size()!=0){
               returndata.addAll(data);
           }
           // Notified even when the new data is null or empty, so a cleared list is shown as
           // empty.
           adapter.notifyDataSetChanged();
          }
          break;
        case ERROR:
          // Parses the raw reply again to show its errmsg as a toast.
          BaseErrorBean baseErrorBean = GsonUtil.parseJson(msg.obj.toString(), BaseErrorBean.class);
          AppUtils.showToast(baseErrorBean.getErrmsg());
          break;
      }
    }
  };
}
