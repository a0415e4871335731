/*
 * Shows the answer to a parts inquiry as two linked lists: suppliers on the left, and the parts
 * offered by the selected supplier on the right. The supplier list arrives as a serializable
 * fragment argument. The first supplier's parts fill the shared gysdetail list, which the right
 * adapter displays. Tapping a left row refills that same list and moves the check mark to the
 * tapped row. A bottom popup offers dialing the customer-service phone or opening an IM chat, and
 * the window is dimmed while the popup is open. The fragment is subscribed to EventBus from init
 * until onDestroy, and it closes the shared dialog when an add event arrives.
 */
package pelnotor.com.bcecap.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.activity.QpsDetailActivity;
import pelnotor.com.bcecap.adapter.HelpFindPartNewAdapter;
import pelnotor.com.bcecap.adapter.HelpFindQpsLeftAdapter;
import pelnotor.com.bcecap.bean.HelpFindAddEventBean;
import pelnotor.com.bcecap.bean.HelpFindDetailBean;
import pelnotor.com.bcecap.listener.OnListItemClickListener;
import pelnotor.com.bcecap.utils.AppUtils;
import pelnotor.com.bcecap.utils.DataBase;
import pelnotor.com.bcecap.widget.CustomPopWin;
import pelnotor.com.bcecap.widget.MyDialog;

import butterknife.BindView;

import com.netease.nim.uikit.api.NimUIKit;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 询价结果：左侧汽配商列表，右侧所选汽配商的配件列表
 */

public class HelpFindQpsFragment extends BaseFragment implements View.OnClickListener {
    private static final int CONTENT = 1;
    private static final int CUSTOM = 2;
    private static final int GETORDERCONTENT = 2;
    @BindView(R.id.qps_call_bg)
    LinearLayout call_bg;
    @BindView(R.id.findhelp_nsl)
    NestedScrollView nsl;
    @BindView(R.id.qps_detail)
    LinearLayout qps_detail_to;
    @BindView(R.id.qps_right_rv)
    RecyclerView right_rv;
    @BindView(R.id.qps_left_rv)
    RecyclerView left_rv;
    String cgorder;
    String bcTel;
    String serviceID;
    boolean isNeedInvoice;
    int tid;
    List<HelpFindDetailBean.ResultBean.EcapAskDetailBean.AskReplyInfoBean> gysData;
    /**
     * The right adapter is built with this instance and notified after every refill. After
     * initData the list is only cleared and refilled in place, never reassigned.
     */
    List<HelpFindDetailBean.ResultBean.EcapAskDetailBean.AskReplyInfoBean.PartsInfoBean> gysdetail;
    String username;

    String gyscode;

    HelpFindQpsLeftAdapter leftAdapter;
    HelpFindPartNewAdapter rightAdapter;
    /**
     * Stays null when the supplier list is empty, because initData returns before creating the
     * popup; onClick checks for that.
     */
    CustomPopWin customPopWin;
    /**
     * Handed to the right adapter and dismissed by getPriceFromAdd, so both sides work on the same
     * dialog.
     */
    MyDialog myDialog;

    @Override
    protected int getContentResourseId() {
        return R.layout.fragment_help_find_qps;
    }

    @Override
    protected void init() {
        // EventBus throws if the same subscriber registers twice, so the check keeps a repeated
        // init from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Created before initData because initView passes it to the right adapter.
        myDialog = new MyDialog(getActivity());
        initData();
    }

    private void initData() {
        username = DataBase.getString("username");
        call_bg.setClickable(true);
        qps_detail_to.setClickable(true);

        call_bg.setOnClickListener(this);
        qps_detail_to.setOnClickListener(this);
        gysdetail = new ArrayList<>();
        // The fragment must be created with arguments; a null bundle would throw on the next line.
        Bundle arguments = getArguments();
        cgorder = arguments.getString("cgorder");
        bcTel = arguments.getString("bcTel");
        serviceID = arguments.getString("serviceID");
        isNeedInvoice = arguments.getBoolean("isNeedInvoice", false);
        // Unchecked cast: "listdata" must hold a Serializable List of supplier replies.
        gysData = (List<HelpFindDetailBean.ResultBean.EcapAskDetailBean.AskReplyInfoBean>) arguments.getSerializable("listdata");
        // A missing or empty list stops here: no popup is created, no adapters are set and both
        // lists stay blank.
        if (gysData == null || gysData.size() == 0) {
            return;
        }
        // The first supplier is preselected, so its parts are what the right list shows first.
        List<HelpFindDetailBean.ResultBean.EcapAskDetailBean.AskReplyInfoBean.PartsInfoBean> partsInfo = gysData.get(0).getPartsInfo();
        gysdetail.addAll(partsInfo);

        // The popup receives onClickListener, which handles its phone and online-chat buttons.
        customPopWin = new CustomPopWin(getActivity(), onClickListener);
        // Any dismissal, whether by a button or outside touch, restores full opacity set by
        // darkenBackground.
        customPopWin.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //设置背景颜色变化为1f也就是完全不透明
                darkenBackground(1f);
            }
        });

        initView();
    }

    private void initView() {
        leftAdapter = new HelpFindQpsLeftAdapter(getActivity(), gysData);
        left_rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        left_rv.setAdapter(leftAdapter);
        leftAdapter.notifyDataSetChanged();
        leftAdapter.setOnListItemClickListener(new OnListItemClickListener() {
            @Override
            public void onItemClickListener(int position, View v) {
                // Example: tapping row 2 replaces the right list with row 2's parts, then clears
                // every check and marks only row 2.
                List<HelpFindDetailBean.ResultBean.EcapAskDetailBean.AskReplyInfoBean.PartsInfoBean> partsInfo = gysData.get(position).getPartsInfo();
                gysData.get(position).getStarLevel();
                if (gysdetail.size() != 0) {
                    gysdetail.clear();
                }
                gysdetail.addAll(partsInfo);
                rightAdapter.notifyDataSetChanged();

                for (int i = 0; i < gysData.size(); i++) {
                    gysData.get(i).setCheck(false);
                }
                gysData.get(position).setCheck(true);
                leftAdapter.notifyDataSetChanged();
            }
        });

        // The right list cannot scroll by itself and has nested scrolling disabled, so it lays out
        // all rows and the enclosing NestedScrollView does the scrolling.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rightAdapter = new HelpFindPartNewAdapter(getActivity(), gysdetail, myDialog, tid, isNeedInvoice);
        right_rv.setLayoutManager(layoutManager);
        right_rv.setNestedScrollingEnabled(false);
        right_rv.setAdapter(rightAdapter);
        rightAdapter.notifyDataSetChanged();

        // Initial state: only the first supplier is checked, matching the parts loaded in
        // initData.
        for (int i = 0; i < gysData.size(); i++) {
            gysData.get(i).setCheck(false);
        }
        gysData.get(0).setCheck(true);
        leftAdapter.notifyDataSetChanged();

        // Returning false leaves the scroll view's own handling intact; the listener only decides
        // whether the parent may intercept the gesture.
        nsl.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                ViewGroup viewGroup = (ViewGroup) v.getParent();
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        //设置是否交给父类处理，viewGroup.requestDisallowInterceptTouchEvent(false)代表其父类可以处理，相反亦然
                        viewGroup.requestDisallowInterceptTouchEvent(false);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        //如果上下滑动事件
                        //nsl.canScrollVertically(-1) 代表是否还能向顶部滚动：能则交给父类处理，已到顶部则不让父类拦截
                        boolean b = nsl.canScrollVertically(-1);
                        if (b) {
                            viewGroup.requestDisallowInterceptTouchEvent(false);
                        } else {
                            viewGroup.requestDisallowInterceptTouchEvent(true);
                        }
                        break;
                }
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.qps_call_bg:
                if (customPopWin == null) {
                    break;
                }
                // Dims the window to 0.2 before showing; the dismiss listener sets it back to 1.
                darkenBackground(0.2f);
                // The popup is anchored to the host activity's activity_findhelp view, so the host
                // layout must contain that id.
                customPopWin.showAtLocation((View) getActivity().findViewById(R.id.activity_findhelp), Gravity.BOTTOM, 0, 0);
                break;
            case R.id.qps_detail:
                // A null or empty supplier code shows a toast and opens nothing.
                if (gyscode == null || gyscode.equals("")) {
                    AppUtils.showToast("该汽配商暂无信息");
                    return;
                }
                Intent intent = new Intent(c, QpsDetailActivity.class);
                intent.putExtra("gyscode", gyscode);
                c.startActivity(intent);
                break;

        }
    }

    /**
     * Handles clicks on the popup's buttons; the two ids belong to the popup's layout.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            switch (v.getId()) {

                case R.id.tv_cus_phone:

                    // 跳转到拨号界面，同时传递电话号码
                    if (!TextUtils.isEmpty(bcTel)) {
                        Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + bcTel));
                        dialIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(dialIntent);
                    } else {
                        AppUtils.showToast("暂无客服电话");
                    }
                    break;
                case R.id.tv_cus_online:
                    // serviceID is the IM account used to open a one-to-one chat.
                    if (!TextUtils.isEmpty(serviceID)) {
                        NimUIKit.startP2PSession(getActivity(), serviceID);
                    } else {
                        AppUtils.showToast("暂无客服联系方式");
                    }
                    break;
            }
        }
    };

    /**
     * Sticky delivery means an event posted before registration is still received on register;
     * MAIN mode runs it on the UI thread where the dialog can be dismissed.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getPriceFromAdd(HelpFindAddEventBean helpFindEventBean) {
        myDialog.dialogDismiss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in init so the destroyed fragment stops receiving events.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 背景变暗的设置
     *
     * @param bgcolor 窗口透明度
     */
    private void darkenBackground(Float bgcolor) {

        // Changes the alpha of the whole activity window. A null Float would throw when unboxed.
        // FLAG_DIM_BEHIND is added on every call, and 1f restores full opacity.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgcolor;
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getActivity().getWindow().setAttributes(lp);

    }
}
