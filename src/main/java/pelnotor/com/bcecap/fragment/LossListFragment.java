/*
 * Shows a paged list of loss records filtered by a status taken from the fragment arguments,
 * fetched with a GET request that carries the stored token. onCreateView shows a loading dialog
 * and requests page one. The request callback dismisses the dialog, parses the reply and hands it
 * to setLostListData, which either replaces the list or appends the new page to the accumulated
 * bean. Pull-down reloads page one, pull-up requests the next page and appends it, and onResume
 * reloads page one once an adapter exists. Row taps branch on the row's status, and only confirmed
 * rows open the detail screen.
 */
package pelnotor.com.bcecap.fragment;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.activity.LossDetailConfirmActivity;
import pelnotor.com.bcecap.adapter.LossListItemAdapter;
import pelnotor.com.bcecap.bean.QueryLossBean;
import pelnotor.com.bcecap.global.GlobalContant;
import pelnotor.com.bcecap.http.OkHttpUtils;
import pelnotor.com.bcecap.http.builder.GetBuilder;
import pelnotor.com.bcecap.http.callback.StringCallback;
import pelnotor.com.bcecap.listener.LossListItemClickObserver;
import pelnotor.com.bcecap.utils.AppUtils;
import pelnotor.com.bcecap.utils.DataBase;
import pelnotor.com.bcecap.utils.GsonUtil;
import pelnotor.com.bcecap.utils.LogUtil;
import pelnotor.com.bcecap.utils.ToastUtil;
import pelnotor.com.bcecap.widget.MyDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;

public class LossListFragment extends BaseFragment implements LossListItemClickObserver {
    @BindView(R.id.ptrlv)
    PullToRefreshListView ptrlv;

    //页码
    private int pageIndex = 1;
    private int pageSize = 10;

    private boolean isMore = false;

    /**
     * Shown once in onCreateView and dismissed in both the error and success callbacks of every
     * request.
     */
    private MyDialog mMyDialog;
    private LossListItemAdapter lossListItemAdapter;
    /**
     * moreQueryLossBean accumulates rows across pages and backs both the adapter and the click
     * handler; queryLossBean holds only the latest parsed reply.
     */
    private QueryLossBean moreQueryLossBean, queryLossBean;
    private View mView;
    /**
     * Status filter read once from the arguments and sent as lossStatus on every reload and page
     * request.
     */
    private String enumName;

    @Override
    protected int getContentResourseId() {
        // The layout is inflated directly in onCreateView below, so no resource id is returned
        // here.
        return 0;
    }

    @Override
    protected void init() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_loss_list, container, false);
        mMyDialog = new MyDialog(getActivity());
        mMyDialog.dialogShow();
        // The fragment must be created with an arguments bundle, because getArguments() returns
        // null otherwise and this line throws.
        enumName = getArguments().getString("enumName");
        LogUtil.e("----------enumName=", enumName+"");
        // First load: empty keyword, page 1, isMore false, so the result replaces the list instead
        // of being appended.
        getLossListData("", enumName, "" + pageIndex, "" + pageSize, false);
        ButterKnife.bind(this, mView);
        return mView;

    }

    //获取损失列表数据
    public void getLossListData(String keyWord, String lossStatus, String pageIndex, String pageSize, final boolean isMore) {
        String token = DataBase.getString("token");
        // LinkedHashMap keeps the query parameters in the order they are put.
        Map<String, String> paramsget = new LinkedHashMap<String, String>();
        paramsget.put("keyWord", keyWord);
        paramsget.put("lossStatus", lossStatus);
        paramsget.put("pageIndex", pageIndex);
        paramsget.put("pageSize", pageSize);
        ((GetBuilder) OkHttpUtils
                .get()
                .addHeader("Authorization", "Bearer "+token)
                .url(GlobalContant.QUERYLOSS))
                .params(paramsget)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On failure the dialog is closed and the error is only logged, with no
                        // retry, and the list keeps its previous contents.
                        mMyDialog.dialogDismiss();

                        LogUtil.e("--------------get失败", "-------异常" + e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        mMyDialog.dialogDismiss();
                        LogUtil.e("--------------get成功", "参数" +
                                "\n：" + "keyWord=" + keyWord + "  lossStatus=" + lossStatus + "  pageIndex=" + pageIndex + "  pageSize=" + pageSize
                                + "\n-------res->" + response + "<-");
                        // Status 1 passes the raw text on to be parsed again and shown, status 2
                        // shows the server message, and any other status leaves the screen
                        // unchanged.
                        queryLossBean = GsonUtil.parseJson(response, QueryLossBean.class);
                        if (queryLossBean.getStatus() == 1) {
                            setLostListData(response, isMore);
                        } else if (queryLossBean.getStatus() == 2) {
                            AppUtils.showToast(queryLossBean.getMessage());
                        }
                    }
                });
    }

    private void setLostListData(String m_queryLossBean, boolean isMore) {
        // Replace path: pageIndex returns to 1, and only a non-empty page becomes the new
        // accumulated bean, so an empty first page leaves any earlier list on screen.
        if (!isMore) {
            pageIndex = 1;
            queryLossBean = GsonUtil.parseJson(m_queryLossBean, QueryLossBean.class);
            if (queryLossBean.getData().size() != 0) {
                moreQueryLossBean = queryLossBean;
                // The refresh listener is installed only once data has arrived, so pulling is
                // unavailable until a first non-empty page loads.
                ptrlv.setOnRefreshListener(new BodyPtrsvOnRefreshListener());
                ptrlv.setMode(PullToRefreshBase.Mode.BOTH);
                lossListItemAdapter = new LossListItemAdapter(getActivity(), queryLossBean, this);
                ptrlv.setAdapter(lossListItemAdapter);
            }
        } else {
            queryLossBean = GsonUtil.parseJson(m_queryLossBean, QueryLossBean.class);
            if (queryLossBean.getData().size() != 0) {
                ptrlv.setOnRefreshListener(new BodyPtrsvOnRefreshListener());
                ptrlv.setMode(PullToRefreshBase.Mode.BOTH);
                // Relies on moreQueryLossBean having been set by an earlier non-empty first page,
                // and appends into that list in place before the adapter is rebuilt over it.
                moreQueryLossBean.getData().addAll(queryLossBean.getData());
                lossListItemAdapter = new LossListItemAdapter(getActivity(), moreQueryLossBean, this);
                ptrlv.setAdapter(lossListItemAdapter);
                // Scrolls near the start of the new page; for example, pageIndex 3 gives
                // (3-1)*10+1 = 21.
                ptrlv.getRefreshableView().setSelection((pageIndex - 1) * 10 + 1);
            }
        }
    }


    @Override
    public void itemLossListClick(View view, int pos) {
        LogUtil.e("-------------------tid=", "" + moreQueryLossBean.getData().get(pos).getLossListTid());
        if (moreQueryLossBean.getData().get(pos).getLossStatus().equals("All")) {
            AppUtils.showToast("状态异常，请刷新重试");
        } else if (moreQueryLossBean.getData().get(pos).getLossStatus().equals("Inquiring")) {
            ToastUtil.show("请等待报价或定损员确认");
        } else if (moreQueryLossBean.getData().get(pos).getLossStatus().equals("UnSubmit")) {
            ToastUtil.show("请等待报价或定损员确认");
        } else if (moreQueryLossBean.getData().get(pos).getLossStatus().equals("Confirmed")) {
            Intent intent = new Intent(getContext(), LossDetailConfirmActivity.class);
            // The row object must implement Serializable, or this cast throws ClassCastException.
            intent.putExtra("extra", (Serializable) moreQueryLossBean.getData().get(pos));
            startActivity(intent);
        } else if (moreQueryLossBean.getData().get(pos).getLossStatus().equals("Checked")) {
            ToastUtil.show("请等待报价或定损员确认");
        }
    }

    /**
     * doInBackground does no work, so onPostExecute ends the pull indicator on the UI thread right
     * after the pull, without waiting for the request to finish.
     */
    private class ListViewOnFinish extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // The view may already be gone by the time this runs.
            if (ptrlv != null) {
                ptrlv.onRefreshComplete();
            }
        }
    }

    private class BodyPtrsvOnRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

        @Override
        public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
            LogUtil.e("--------------", "下拉");
            pageIndex = 1;
            getLossListData("", enumName, "1", "" + pageSize, false);
            new ListViewOnFinish().execute();
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
            LogUtil.e("--------------", "上拉");
            // pageIndex is advanced before the request, so after a failed or empty page the next
            // pull-up asks for the page after it.
            pageIndex += 1;
            getLossListData("", enumName, "" + pageIndex, "" + pageSize, true);
            new ListViewOnFinish().execute();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        LogUtil.e("---------------------resume", "----------refresh");
        pageIndex = 1;
        // Skipped until the first non-empty load has built an adapter, so the first resume does
        // not repeat the request started in onCreateView.
        if (lossListItemAdapter != null) {
            getLossListData("", enumName, "1", "" + pageSize, false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
