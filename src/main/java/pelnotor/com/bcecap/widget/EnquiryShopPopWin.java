/*
 * Popup that lists enquiry cart items, shows a total-count label and offers two action blocks,
 * enquiry_shop_delete and enquiry_yhq. The caller keeps driving it after construction. It
 * refreshes the list through AdapterNoti, updates the label through setTvCount, and receives both
 * action clicks through the listener passed to the constructor. A release above pop_layout
 * dismisses it.
 */
package pelnotor.com.bcecap.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.adapter.EnquiryShopAdapter;
import pelnotor.com.bcecap.bean.EnquiryShopDetailBean;
import pelnotor.com.bcecap.view.MaxHeightRecyclerView;

import java.util.List;

public class EnquiryShopPopWin extends PopupWindow {

    private View view;
    private Context mContext;
    EnquiryShopAdapter adapter;
    MaxHeightRecyclerView rv;
    List<EnquiryShopDetailBean.ResultBean.CartListBean> shoplist;
    TextView tvCount;
    int count;
    LinearLayout tvDelete,tvYhq;

    /**
     * Returns the inflated root so the caller can find or adjust views inside the popup.
     */
    public View getView() {
        return view;
    }

    /**
     * Re-renders the list from the adapter's current data, for use after the cart items change.
     */
    public void AdapterNoti() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Keeps the count field and the label in step; a count of 3 renders as "(共3件)".
     */
    public void setTvCount(int count) {
        this.count = count;
        tvCount.setText("(共" + count + "件)");
    }

    public EnquiryShopPopWin(List<EnquiryShopDetailBean.ResultBean.CartListBean> shoplist, Context context, int count, View.OnClickListener itemsetonClick) {
        this.shoplist = shoplist;
        mContext = context;
        this.count = count;
        view = LayoutInflater.from(context).inflate(R.layout.enquiry_shop_pop_bg, null);
        rv = (MaxHeightRecyclerView) view.findViewById(R.id.enquiry_rv);
        tvCount = (TextView) view.findViewById(R.id.enquiry_shop_all_count);
        tvDelete = (LinearLayout) view.findViewById(R.id.enquiry_shop_delete);
        tvYhq = (LinearLayout) view.findViewById(R.id.enquiry_yhq);
        adapter = new EnquiryShopAdapter(context, shoplist);
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        tvCount.setText("(共" + count + "件)");
        tvDelete.setClickable(true);
        tvYhq.setClickable(true);
        // Both blocks share the caller's listener, which must tell them apart by view id; neither
        // click dismisses the popup here.
        tvDelete.setOnClickListener(itemsetonClick);
        tvYhq.setOnClickListener(itemsetonClick);

        this.setOutsideTouchable(true);
        // A release whose y lies above the top of pop_layout dismisses, and every event that
        // reaches the root is consumed.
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

        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体可聚焦
        this.setFocusable(true);
        // 设置弹出窗体动画效果
        this.setAnimationStyle(R.style.take_photo_anim);
    }
}
