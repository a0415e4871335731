/*
 * Shows evaluation records in tabs grouped by status. onCreate binds the views, creates the
 * progress dialog and the list, reads the starting tab from the intent, then posts a JSON request
 * for the status list. The OkHttp callback hands the reply to parseJsonData on a worker thread,
 * which parses it with Gson and posts all view work to the UI thread. A successful reply refills
 * mResultBeans, drops statuses without a tab, builds the pager adapter and tabs, attaches the tab
 * listener and jumps to the requested tab. A "return" status sends the user to LoginActivity and
 * closes this screen.
 */
package pelnotor.com.bcecap.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.adapter.ViewPagerAdapterBj;
import pelnotor.com.bcecap.bean.EvaluateStatusBean;
import pelnotor.com.bcecap.fragment.EvaluateManageFragment;
import pelnotor.com.bcecap.global.GlobalContant;
import pelnotor.com.bcecap.utils.AppUtils;
import pelnotor.com.bcecap.view.HeaderBar;
import pelnotor.com.bcecap.widget.MyDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class EvaluateManageActivity extends BaseActivity {

    @BindView(R.id.evaluate_hb_title)
    HeaderBar mEvaluateHbTitle;
    @BindView(R.id.evaluate_tabLayout)
    TabLayout mEvaluateTabLayout;
    @BindView(R.id.evaluate_viewpager)
    ViewPager mEvaluateViewpager;
    /**
     * Status entries behind the tabs; created empty in initData, then cleared and refilled in
     * place on each successful reply before being handed to the adapter.
     */
    private List<EvaluateStatusBean.ResultBean> mResultBeans;
    /**
     * Index of the last selected tab, set by the tab listener and reset to 0 whenever the tabs are
     * rebuilt.
     */
    private int position = 0;
    private ViewPagerAdapterBj adapter;
    /**
     * Progress dialog for the request; it must exist before getUrlStatusData runs, since that
     * method shows it directly.
     */
    private MyDialog mMyDialog;
    /**
     * Starting tab as text from the "tab" intent extra; it is later read with Integer.parseInt, so
     * it is expected to hold a page index such as "2".
     */
    private String tab = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate_manage);
        // Binding has to come before initData, which sets the title on the bound header bar.
        ButterKnife.bind(this);
        rlTitle.setVisibility(View.GONE);
        initData();

        tab = getIntent().getStringExtra("tab");
        // Runs after initData because the request shows mMyDialog, and after the tab extra is read
        // so the index is ready when the reply arrives.
        getUrlStatusData();

    }

    /**
     * Posts the status query and returns at once; the reply is handled on an OkHttp worker thread.
     */
    private void getUrlStatusData() {
        mMyDialog.dialogShow();
        String url = GlobalContant.ZB_GetStatusInfo;
        MediaType mediaType = MediaType.parse("application/json");
        // With a version name of 1.2 the body becomes
        // {"flag":"All","app":"Android1.2","tableName":"LossList"}.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("flag", "All");
            jsonObject.put("app", "Android" + AppUtils.getVersionName(this));
            jsonObject.put("tableName", "LossList");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A new client per call, with a 30 s connect and 31 s read limit; a request that exceeds
        // either ends in onFailure.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(31, TimeUnit.SECONDS)
                .build();
        RequestBody body = RequestBody.create(mediaType, jsonObject.toString());
        Request request = new Request.Builder().url(url).post(body).build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Only timeouts and failed connections get a message; any other IOException just
                // closes the dialog.
                if (e instanceof SocketTimeoutException) {
                    AppUtils.showToast("请求超时");
                }
                if (e instanceof ConnectException) {
                    AppUtils.showToast("无网络连接");
                }
                if (mMyDialog != null) {
                    mMyDialog.dialogDismiss();
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // string() reads the whole body and closes it, so the body can be read only once.
                String data = response.body().string();
                Log.e("wwww", data.toString());
                parseJsonData(data);

            }
        });
    }

    /**
     * Called on the worker thread: Gson parsing happens here and each view change is posted
     * through runOnUiThread. An exception thrown while parsing lands in the catch, which still
     * closes the dialog.
     */
    private void parseJsonData(String data) {
        Gson gson = new Gson();
        try {
            final EvaluateStatusBean bean = gson.fromJson(data, EvaluateStatusBean.class);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mMyDialog != null) {
                        mMyDialog.dialogDismiss();
                    }
                    // Gson yields null for an empty body, which is reported as a server error.
                    if (bean == null) {
                        AppUtils.showToast("服务器异常");
                        return;
                    }
                    // Success is judged by the message text; only otherwise is the status field
                    // checked, first for fail or error, then for return, then a catch-all.
                    if (bean.getMessage().equals("成功")) {
                        List<EvaluateStatusBean.ResultBean> data = bean.getResult();
                        // A null result list leaves the current tabs as they are.
                        if (data != null) {
                            mResultBeans.clear();
                            mResultBeans.addAll(data);
                            // keep only the statuses that get their own tab
                            for (int i = mResultBeans.size()-1; i >= 0; i--) {
                                // The walk runs from the end so removing index i never shifts an
                                // entry not yet checked; with 8 entries, removing index 7 leaves 0
                                // to 6 in place.
                                if (!mResultBeans.get(i).getStatus().equals("全部")&&
                                        !mResultBeans.get(i).getStatus().equals("创建中")&&
                                        !mResultBeans.get(i).getStatus().equals("待提交")&&
                                        !mResultBeans.get(i).getStatus().equals("核价中")&&
                                        !mResultBeans.get(i).getStatus().equals("已审核")&&
                                        !mResultBeans.get(i).getStatus().equals("已确定")) {
                                    mResultBeans.remove(i);
                                }
                            }
                            adapter = new ViewPagerAdapterBj(EvaluateManageActivity.this, getSupportFragmentManager(), mResultBeans);
                            mEvaluateViewpager.setAdapter(adapter);
                            mEvaluateTabLayout.setupWithViewPager(mEvaluateViewpager);
                            // A limit equal to the page count keeps every page alive once created;
                            // 6 tabs give a limit of 6.
                            mEvaluateViewpager.setOffscreenPageLimit(mResultBeans.size());
                            mEvaluateTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
                            position = 0;
                            // Attached only after the adapter exists, since the tab callbacks call
                            // adapter.getItem.
                            initListener();
                            // ViewPager clamps an index past the last page to the last page.
                            mEvaluateViewpager.setCurrentItem(Integer.parseInt(tab), true);

                        }
                    } else if (bean.getStatus().equals("fail") || bean.getStatus().equals("error")) {
                        AppUtils.showToast("" + bean.getMessage());
                    } else if (bean.getStatus().equals("return")) {
                        if (!TextUtils.isEmpty(bean.getMessage())) {
                            AppUtils.showToast("" + bean.getMessage());
                        } else {
                            AppUtils.showToast("登录失效");
                        }
                        // A "return" status is taken as an expired login; finishing this screen
                        // keeps back from returning to it.
                        Intent intent = new Intent(EvaluateManageActivity.this, LoginActivity.class);
                        startActivity(intent);
                        finish();
                    } else {
                        AppUtils.showToast("" + bean.getMessage());
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.showToast("服务器异常");
            // Dismissal is posted to the UI thread because this catch runs on the worker thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mMyDialog != null) {
                        mMyDialog.dialogDismiss();
                    }
                }
            });
        }
    }

    private void initData() {
        mMyDialog = new MyDialog(this);
        mEvaluateHbTitle.setTitle("保险单");
        mResultBeans = new ArrayList<>();
    }


    /**
     * Ties tab selection to the pager and to the page fragments: the newly selected page gets
     * onSelected and the page being left gets onUnSelected.
     */
    private void initListener() {
        mEvaluateTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Log.e("onTabSelected-->", "" + tab.getPosition());
                position = tab.getPosition();
                mEvaluateViewpager.setCurrentItem(tab.getPosition(), true);
                // Only pages that are EvaluateManageFragment instances receive the callbacks.
                Fragment fragment = adapter.getItem(tab.getPosition());
                if (fragment instanceof EvaluateManageFragment) {
                    ((EvaluateManageFragment) fragment).onSelected();
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                Fragment fragment = adapter.getItem(tab.getPosition());
                if (fragment instanceof EvaluateManageFragment) {
                    ((EvaluateManageFragment) fragment).onUnSelected();
                }
                Log.e("onTabUnselected-->", "" + tab.getPosition());
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                Log.e("onTabReselected-->", "" + tab.getPosition());

            }
        });
        mEvaluateViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @OnClick({R.id.evaluate_bt_cphc, R.id.evaluate_bt_gttz, R.id.evaluate_bt_dlt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.evaluate_bt_cphc:
                break;
            case R.id.evaluate_bt_gttz:
                break;
            case R.id.evaluate_bt_dlt:
                break;
        }
    }

}
