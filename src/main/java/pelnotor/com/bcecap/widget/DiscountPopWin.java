/*
 * Popup that lists discount strings. Tapping a row posts a DiscountEventBean carrying true and the
 * tapped string on the default EventBus, so subscribers to that event learn of the choice rather
 * than a direct listener. The popup sizes itself to its content and closes on a release above the
 * list block.
 */
package pelnotor.com.bcecap.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.adapter.PopDiscountAdapter;
import pelnotor.com.bcecap.bean.DiscountEventBean;
import pelnotor.com.bcecap.listener.OnListItemClickListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DiscountPopWin extends PopupWindow {

    private View view;
    Context context;
    RecyclerView rv;
    PopDiscountAdapter adapter;
    List<String> data;
    public DiscountPopWin(Context context, List<String> data) {
        super(context);
        this.context = context;
        this.data = data;
        view = LayoutInflater.from(context).inflate(R.layout.pop_discount, null);
        rv= (RecyclerView)view.findViewById(R.id.pop_discount_rv);
        adapter = new PopDiscountAdapter(context, data);
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        adapter.setOnListItemClickListener(new OnListItemClickListener() {
            @Override
            public void onItemClickListener(int position, View v) {
                // Posting the event does not dismiss the popup; this listener leaves it open.
                EventBus.getDefault().post(new DiscountEventBean(true,data.get(position)));
            }
        });
        this.setOutsideTouchable(true);
        // A release above the top of history_car_pop dismisses: with that top at 120 px, a release
        // at y = 80 closes the popup and one at y = 200 does not. Every event that reaches the
        // root is consumed.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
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

        // Only the size is set after the content, and no focusability or animation is configured
        // here, so PopupWindow's defaults apply to both.
        this.setContentView(view);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
