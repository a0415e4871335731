/*
 * Lists history vehicles in a RecyclerView inside a popup and posts the tapped row's position over
 * EventBus for whoever subscribes. Selecting a row does not close the popup; it closes only when a
 * touch is released above the list panel. The window spans the screen width and is as tall as its
 * content.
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
import pelnotor.com.bcecap.adapter.HistoryCarAdapter;
import pelnotor.com.bcecap.bean.HistoryCarBean;
import pelnotor.com.bcecap.bean.HistoryCarEventBean;
import pelnotor.com.bcecap.listener.OnListItemClickListener;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 历史车辆（VIN）下拉弹窗，点击后把位置发给首页
 */
public class HistoryCarPopWin extends PopupWindow {

    private View view;
    Context context;
    RecyclerView rv;
    HistoryCarAdapter adapter;

    public HistoryCarPopWin(Context context, List<HistoryCarBean.DataBean> data) {
        super(context);
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.pop_history_car, null);
        rv = (RecyclerView) view.findViewById(R.id.history_car_rv);
        adapter = new HistoryCarAdapter(context, data);
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        adapter.setOnListItemClickListener(new OnListItemClickListener() {
            @Override
            public void onItemClickListener(int position, View v) {
                // Only the position is sent, so the receiving side has to resolve it against the
                // same list passed in here. If that list changes afterwards, the position may
                // refer to a different vehicle.
                EventBus.getDefault().post(new HistoryCarEventBean(position));
            }
        });
        this.setOutsideTouchable(true);
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // An ACTION_UP whose y lies above the panel's top, as reported relative to its
                // parent, dismisses the popup; returning true consumes touches that reach the
                // root.
                int height = view.findViewById(R.id.history_car_pop).getTop();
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
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体可聚焦
        this.setFocusable(true);
    }
}
