/*
 * Fills the left-hand selection column with one text row per DataBean, showing its pname. A row's
 * colours follow the bean's check flag: checked rows get blue text on white, unchecked rows dark
 * grey text on light grey. The adapter never sets that flag; whoever changes selection must update
 * the beans and refresh the adapter.
 */
package pelnotor.com.bcecap.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.bean.NewContentSecondBean;

import java.util.List;

public class NewSelectLeftAdapter extends BaseRecycleViewAdapter{

    List<NewContentSecondBean. DataBeanX.DataBean> leftData;

    public NewSelectLeftAdapter(Context c, List<NewContentSecondBean. DataBeanX.DataBean> leftData) {
        super(c);
        this.leftData = leftData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(resIdToView(parent, R.layout.item_left_select_new));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyHolder myHolder = (MyHolder) holder;
        myHolder.onBind();
    }

    @Override
    public int getItemCount() {
        return leftData.size();
    }

    class MyHolder extends RecyclerView.ViewHolder{

        int pos;
        TextView tv;

        public MyHolder(View itemView) {
            super(itemView);
            tv = itemView.findViewById(R.id.tv_name);
        }

        void onBind() {
            // The layout position picks the bean and is also registered with the base adapter's
            // item-click hook.
            pos = getLayoutPosition();
            registerOnItemClickListener(pos, itemView);

            tv.setText(leftData.get(pos).getPname());
            // Both colours come from the same isCheck value, so text and background always switch
            // together when a row is rebound.
            tv.setTextColor(leftData.get(pos).isCheck() ? Color.parseColor("#5882FF") : Color.parseColor("#2E2E2E"));
            tv.setBackgroundColor(leftData.get(pos).isCheck() ? Color.WHITE : Color.parseColor("#F7F7F7"));

        }
    }
}
