/*
 * Lets the user tick labor items for a quote in a full-screen popup. Each tap flips the item's
 * checked flag in the caller's list, redraws that row, and posts a JudgePopGSADDbean with the
 * item's fields, the quote id and the new checked state, so the receiver can add or remove the
 * item as it happens. The back and confirm buttons both go to one caller listener, which tells
 * them apart by view id. A touch released above the panel closes the popup.
 */
package pelnotor.com.bcecap.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.adapter.JudgePopGsAdapter;
import pelnotor.com.bcecap.bean.JudgeGsAddBean;
import pelnotor.com.bcecap.bean.JudgePopGSADDbean;
import pelnotor.com.bcecap.listener.OnListItemClickListener;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 报价单添加工时的弹窗：勾选工时后通过EventBus把每条工时发给报价页，确定/取消由页面处理
 */
public class JudgeGSPopWin extends PopupWindow {

    private View view;
    Context context;
    RecyclerView rv;
    JudgePopGsAdapter adapter;
    List<JudgeGsAddBean.DataBean> data;
    String bjdid;

    public JudgeGSPopWin(Context context, View.OnClickListener itemsetonClick, final List<JudgeGsAddBean.DataBean> data, String bjdid) {
        this.context = context;
        this.data = data;
        this.bjdid = bjdid;
        view = LayoutInflater.from(context).inflate(R.layout.pop_judge_gs, null);
        view.findViewById(R.id.gs_pop_back).setOnClickListener(itemsetonClick);
        view.findViewById(R.id.gs_pop_sure).setOnClickListener(itemsetonClick);
        rv = (RecyclerView) view.findViewById(R.id.gs_pop_rv);
        adapter = new JudgePopGsAdapter(context, data);
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        adapter.setOnListItemClickListener(new OnListItemClickListener() {
            @Override
            public void onItemClickListener(int position, View v) {
                JudgeGsAddBean.DataBean bean = data.get(position);
                // The flag is changed on the bean inside the list the caller passed, so the caller
                // sees the same checked states after the popup closes. A second tap on the same
                // row posts the item again with isCheck false.
                bean.setCheck(!bean.isCheck());
                adapter.notifyItemChanged(position);
                // An event is posted on every tap, whether the item ends up checked or unchecked.
                // bjdid is the value given to the constructor and is the same for every item.
                EventBus.getDefault().post(new JudgePopGSADDbean(bean.getFldm(), bean.getWxxm(), bean.getGs(),
                        JudgeGSPopWin.this.bjdid, bean.getPrice(), bean.getPrice(), bean.isCheck(), bean.getXmdm(), bean.getTid()));
            }
        });
        this.setOutsideTouchable(true);
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int height = view.findViewById(R.id.pop_layout).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                return true;
            }
        });
        this.setContentView(view);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体可聚焦
        this.setFocusable(true);
    }
}
