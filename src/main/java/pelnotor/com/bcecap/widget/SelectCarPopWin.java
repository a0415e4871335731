/*
 * Pops up a list of second-level entries and posts the tapped entry over EventBus as a
 * SelectPopMsgEvenBean. The window sizes itself to its content on both axes and does not close on
 * selection; it closes when a touch is released above the list panel.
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
import pelnotor.com.bcecap.adapter.SelectCarPopAdapter;
import pelnotor.com.bcecap.bean.NewContentSecondBean;
import pelnotor.com.bcecap.bean.SelectPopMsgEvenBean;
import pelnotor.com.bcecap.listener.OnListItemClickListener;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 选择二级配件的弹窗，选中后通过EventBus发给查找页面
 */
public class SelectCarPopWin extends PopupWindow {

    private View view;
    Context context;
    RecyclerView rv;
    SelectCarPopAdapter adapter;

    public SelectCarPopWin(Context context, final List<NewContentSecondBean.DataBeanX.DataBean> secData) {
        super(context);
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.pop_select_car, null);
        rv = (RecyclerView) view.findViewById(R.id.select_car_pop_rv);
        adapter = new SelectCarPopAdapter(context, secData);
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        adapter.setOnListItemClickListener(new OnListItemClickListener() {
            @Override
            public void onItemClickListener(int position, View v) {
                // The entry object from the caller's list is sent, not its position, so the
                // receiver gets the data without needing that list.
                EventBus.getDefault().post(new SelectPopMsgEvenBean(secData.get(position)));
            }
        });
        this.setOutsideTouchable(true);
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // getTop is relative to the panel's parent and is compared with the touch y in the
                // root view. Only an ACTION_UP above it dismisses the popup.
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
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体可聚焦
        this.setFocusable(true);
    }
}
