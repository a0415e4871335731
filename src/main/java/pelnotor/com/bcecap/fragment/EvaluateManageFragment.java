/*
 * Shows a paged, searchable list of evaluation records, filtered by the status passed in the
 * fragment argument "ZB_LossListStatus". onCreateView binds the views, then initAdapter sets up
 * the list and requests page 1. initListener reloads page 1 when Enter is released in the search
 * box or when the box is cleared. getUrlData posts a JSON body with a signed "Key" header through
 * OkHttp, and parseJsonData turns the reply into rows on the UI thread: page 1 replaces dataList
 * and later pages are appended. Pull-to-refresh resets pageIndex to 1, while load-more raises it
 * by one after a one-second delay.
 */
package pelnotor.com.bcecap.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.activity.DsdNewDetailActivity;
import pelnotor.com.bcecap.activity.LoginActivity;
import pelnotor.com.bcecap.adapter.EvaluateListAdapter;
import pelnotor.com.bcecap.bean.EvaluateListBean;
import pelnotor.com.bcecap.bean.SwitchBarEvent2Bean;
import pelnotor.com.bcecap.global.GlobalContant;
import pelnotor.com.bcecap.listener.OnListItemClickListener;
import pelnotor.com.bcecap.utils.AppUtils;
import pelnotor.com.bcecap.utils.DataBase;
import pelnotor.com.bcecap.utils.StringUtils;
import pelnotor.com.bcecap.widget.ClearEditText;
import pelnotor.com.bcecap.widget.MyDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.refreshview.CustomRefreshView;
import com.google.gson.Gson;
import com.netease.nim.uikit.common.util.string.StringUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers itself as the CustomRefreshView load listener in initAdapter, so the widget calls
 * onRefresh and onLoadMore below.
 */
public class EvaluateManageFragment extends BaseFragment implements CustomRefreshView.OnLoadListener {


    /**
     * Assigned by EvaluateManageFragment_ViewBinding and set back to null when unbinder.unbind()
     * runs in onDestroyView.
     */
    @BindView(R.id.evaluate_ce_search)
    ClearEditText evaluate_ce_search;
    @BindView(R.id.fragment_evaluate_crv)
    CustomRefreshView mFragmentEvaluateCrv;
    /**
     * Holds the binding returned by ButterKnife.bind in onCreateView, and is released once in
     * onDestroyView.
     */
    Unbinder unbinder;

    /**
     * Written by onSelected and onUnSelected, and read only by autoRefresh.
     */
    private boolean mIsSelected = false;//当前fragment是否处于选中状态

    private RecyclerView recyclerView;
    private EvaluateListAdapter mEvaluateListAdapter;

    /**
     * 1-based page number sent as "pageIndex"; every reload path sets it to 1, and onLoadMore
     * increments it.
     */
    private int pageIndex = 1;
    /**
     * Also the load-more threshold: a page that returns at least this many rows leaves load-more
     * enabled.
     */
    private int pageSize = 10;     //每页总数
    /**
     * Read from the arguments and sent as "LossListStatus"; the value "0" also makes the first
     * load show the progress dialog.
     */
    private String ZB_LossListStatus;

    /**
     * Passed to the adapter by reference, so it is cleared and appended in place and is never
     * reassigned after initAdapter.
     */
    private List<EvaluateListBean.ResultBean.ListBean> dataList;
    private String keyword;

    /**
     * Shown only when the status is "0", but dismissed after every response, parse error or
     * network failure.
     */
    private MyDialog mMyDialog;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_evaluate_manage, container, false);
        unbinder = ButterKnife.bind(this, view);
        // getArguments() must not be null here, so whoever creates this fragment has to supply a
        // Bundle.
        ZB_LossListStatus = getArguments().getString("ZB_LossListStatus");
        // Must run after ButterKnife.bind because it uses the bound refresh view, and it also
        // starts the first request.
        initAdapter();
        initListener();
        return view;

    }

    private void initListener() {

        //搜索框监听
        evaluate_ce_search.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {

                // onKey fires on both press and release, so filtering on ACTION_UP turns one Enter
                // press into one request. Returning false leaves the key for the edit text to
                // handle as well.
                if (keyEvent != null && keyEvent.getAction() == KeyEvent.ACTION_UP) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_ENTER:
                            // A new search starts again at page 1 so that parseJsonData clears the
                            // old rows instead of appending to them.
                            pageIndex = 1;
                            getUrlData();
                            break;
                        default:
                            break;
                    }

                }
                return false;
            }
        });


        evaluate_ce_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // Only an emptied box triggers a reload, which brings back the unfiltered list
                // from page 1; typing non-empty text waits for Enter.
                boolean isEmpty = StringUtils.isEmpty(charSequence.toString());
                if (isEmpty) {
                    pageIndex = 1;
                    getUrlData();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * 网络请求
     */
    private void getUrlData() {
        // Read at request time, so load-more requests reuse whatever text is currently in the box.
        keyword = evaluate_ce_search.getText().toString().trim();
        JSONObject tempStrJson = new JSONObject();
        try {
            tempStrJson.put("flag", "All");
            tempStrJson.put("app", "Android" + AppUtils.getVersionName(getActivity()));
            tempStrJson.put("keyword", keyword);
            tempStrJson.put("LossListStatus", ZB_LossListStatus);
            tempStrJson.put("pageIndex", pageIndex + "");
            tempStrJson.put("pageSize", pageSize + "");
            tempStrJson.put("sysRegion", "0");
            tempStrJson.put("userTid", DataBase.getString("userTid"));
            tempStrJson.put("userToken", DataBase.getString(GlobalContant.USER_YUNXIN_PWD));
            tempStrJson.put("repairUserName", DataBase.getString(GlobalContant.USER_NAME));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        //生成Key
        String time = AppUtils.getTime();
        // The signature input is userTid, then the timestamp, then a fixed salt string.
        String md5Org = DataBase.getString("userTid") + time + "YOUR_SIGN_SALT";
        // The header is makeMd5 of that input followed by userTid and the time in plain text, e.g.
        // userTid "42" and time T give makeMd5("42"+T+salt)+"42"+T.
        String key = StringUtil.makeMd5(md5Org) + DataBase.getString("userTid") + time;

        OkHttpClient client = new OkHttpClient();
        // FormBody.create resolves to the inherited static RequestBody.create, so the body is the
        // raw JSON text with a JSON media type, not form fields.
        RequestBody requestBody = FormBody.create(MediaType.parse("application/json; charset=utf-8"), tempStrJson.toString());
        final Request request = new Request.Builder()
                .url(GlobalContant.ZB_GetLossListInfo)
                .addHeader("Key",key)
                .post(requestBody)
                .build();
        // enqueue returns at once; OkHttp runs the callbacks on a worker thread, which is why
        // parseJsonData posts its UI work to the main thread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // On a network failure only the dialog is closed; dataList and pageIndex keep
                // their values.
                mMyDialog.dialogDismiss();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                mMyDialog.dialogDismiss();
                // The body can be read only once, so it is stored before it is logged and parsed.
                String tempResponse = response.body().string();
                Log.e("-------------成功", "" + tempResponse);
                parseJsonData(tempResponse);
            }
        });
    }

    /**
     * 处理请求到的json数据
     */
    private void parseJsonData(String data) {
        Gson gson = new Gson();
        try {
            // Gson returns null for empty input and throws on malformed JSON; the throw is handled
            // by the catch below.
            final EvaluateListBean bean = gson.fromJson(data, EvaluateListBean.class);
            // If the fragment is no longer attached, the parsed result is dropped without touching
            // the list.
            if (getActivity() != null)
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (bean == null) {
                            AppUtils.showToast("服务器异常");
                            if (mMyDialog != null) {
                                mMyDialog.dialogDismiss();
                            }
                            return;
                        }
                        // Success is recognised by the message text, not the status field, and is
                        // checked before any status branch.
                        if ("成功".equals(bean.getMessage())) {
                            List<EvaluateListBean.ResultBean.ListBean> data = bean.getResult().getList();

                            // Page 1 replaces the rows and later pages append, e.g. page 1 with 10
                            // rows and then page 2 with 4 rows leaves 14 rows.
                            if (pageIndex == 1) {
                                dataList.clear();

                            }
                            if (data.size() != 0) {
                                dataList.addAll(data);
                            }

                            mEvaluateListAdapter.notifyDataSetChanged();

                            // With pageSize 10, a page of 10 rows keeps load-more on, while a page
                            // of 4 rows is treated as the last and turns it off.
                            if (data.size() >= pageSize) {
                                if (mFragmentEvaluateCrv != null) {
                                    mFragmentEvaluateCrv.setLoadMoreEnable(true);
                                }
                            } else {
                                if (mFragmentEvaluateCrv != null) {
                                    mFragmentEvaluateCrv.setLoadMoreEnable(false);
                                }
                            }

                        } else if ("fail".equals(bean.getStatus()) || "error".equals(bean.getStatus())) {
                            AppUtils.showToast("" + bean.getMessage());
                        } else if ("return".equals(bean.getStatus())) {

                            if (!TextUtils.isEmpty(bean.getMessage())) {
                                AppUtils.showToast("" + bean.getMessage());
                            } else {
                                AppUtils.showToast("登录失效");
                            }
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            startActivity(intent);
                            getActivity().finish();
                        } else {

                            AppUtils.showToast("" + bean.getMessage());
                        }


                        // Runs after every branch, including the login redirect.
                        if (mMyDialog != null) {
                            mMyDialog.dialogDismiss();
                        }

                    }
                });


        } catch (Exception e) {
            // Catches only exceptions raised while parsing; the posted Runnable runs later on the
            // UI thread, outside this try.
            e.printStackTrace();
            AppUtils.showToast("服务器异常");
            if (getActivity() != null)
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        if (mMyDialog != null) {
                            mMyDialog.dialogDismiss();
                        }
                    }
                });

        }

    }


    private void initAdapter() {
        // The dialog and the list must exist before getUrlData or the adapter use them.
        mMyDialog = new MyDialog(getActivity());
        dataList = new ArrayList<>();
        mEvaluateListAdapter = new EvaluateListAdapter(c, dataList);
        mFragmentEvaluateCrv.setOnLoadListener(this);
        // Load-more starts off and is switched on by parseJsonData once a full page arrives.
        mFragmentEvaluateCrv.setLoadMoreEnable(false);
        mFragmentEvaluateCrv.setRefreshing(false);
        recyclerView= mFragmentEvaluateCrv.getRecyclerView();
        recyclerView.setBackgroundColor(getActivity().getResources().getColor(R.color.base_bg));

        // Allows pull-to-refresh only while the first visible child's top is not above the list
        // edge; a negative top means the list is scrolled away from its start.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // With no rows, the refresh-enabled state is left as it was.
                if (dataList == null || dataList.size() == 0) {
                    return;
                }
                int topRowVerticalPosition = recyclerView.getChildAt(0).getTop();
                if (recyclerView == null || recyclerView.getChildCount() == 0) {
                    topRowVerticalPosition = 0;
                }

                //                判断列表是否滑动到顶部
                if (topRowVerticalPosition < 0) {
                    if (null != mFragmentEvaluateCrv) {

                        mFragmentEvaluateCrv.setRefreshEnable(false);
                    }
                } else {
                    if (null != mFragmentEvaluateCrv) {
                        mFragmentEvaluateCrv.setRefreshEnable(true);
                    }

                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        // 没有数据时显示的视图
        View v = LayoutInflater.from(getContext()).inflate(R.layout.item_nodata, null);
        mFragmentEvaluateCrv.setCreateView(v);
        mFragmentEvaluateCrv.setAdapter(mEvaluateListAdapter);
        mFragmentEvaluateCrv.setFocusable(false);


        //点击进入详情
        mEvaluateListAdapter.setOnListItemClickListener(new OnListItemClickListener() {
            @Override
            public void onItemClickListener(int position, View v) {

                Intent intent = new Intent(getActivity(), DsdNewDetailActivity.class);
                // Appending to "" passes the rate as a String extra.
                intent.putExtra("directIncreaseRate", dataList.get(position).getDirectIncreaseRate() + "");
                intent.putExtra("LossListTid", dataList.get(position).getLossListTid());
                intent.putExtra("statusName", dataList.get(position).getStatusName());
                intent.putExtra("lossListOrderNo", dataList.get(position).getLossListOrderNo());
                startActivity(intent);

            }
        });
        // Only status "0" shows the dialog for the first load; other statuses load without it.
        if (!TextUtils.isEmpty(ZB_LossListStatus) && ZB_LossListStatus.equals("0")) {
            mMyDialog.dialogShow();
        }
        pageIndex = 1;
        getUrlData();

    }

    @Override
    public void onResume() {
        super.onResume();
        // DataBase.getString must not return null here. The flag is set back to "0" before the
        // event is posted and the activity finishes, so it takes effect once.
        String status = DataBase.getString("newcapaddshop");
        if (status.equals("1")) {
            DataBase.saveString("newcapaddshop", "0");
            EventBus.getDefault().post(new SwitchBarEvent2Bean(true));
            getActivity().finish();

        }
    }

    public void onSelected() {
        mIsSelected = true;
        autoRefresh();
    }

    public void onUnSelected() {
        mIsSelected = false;
    }

    private void autoRefresh() {
        if (mIsSelected) {

        }
    }

    @Override
    protected int getContentResourseId() {
        return R.layout.fragment_evaluate_manage;
    }

    @Override
    protected void init() {

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; calling unbind a second time throws in the binding class.
        unbinder.unbind();
    }

    @OnClick(R.id.fragment_evaluate_crv)
    public void onViewClicked() {
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        getUrlData();
        // complete() is called right after the request is queued, so the refresh indicator stops
        // before the reply arrives.
        mFragmentEvaluateCrv.complete();
    }

    @Override
    public void onLoadMore() {
        // The Handler is tied to the calling thread's looper, so the Runnable runs on that same
        // thread about 1000 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                // The views may have been unbound during the delay, in which case no page is
                // requested.
                if (mFragmentEvaluateCrv == null) {
                    return;
                }
                // Incremented before the request, e.g. from 1 to 2, so parseJsonData appends the
                // second page rather than replacing rows.
                pageIndex++;
                getUrlData();
                mFragmentEvaluateCrv.complete();

            }
        }, 1 * 1000);

    }
}
