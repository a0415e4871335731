/*
 * Lists search results, one row per item, each showing the item's part name. Taps go through the
 * base adapter's item-click registration with the row's layout position, so the listener looks up
 * the item by that index in the same list.
 */
package pelnotor.com.bcecap.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.bean.SelectSearchBean;

import java.util.List;

public class SelectSearchAdapter extends  BaseRecycleViewAdapter {
    /**
     * Held by reference; a caller that changes this list must notify the adapter before the next
     * layout.
     */
    List<SelectSearchBean.DataBean> data;
    public SelectSearchAdapter(Context c, List<SelectSearchBean.DataBean> data) {
        super(c);
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(resIdToView(parent, R.layout.item_select_search));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyHolder holder1=(MyHolder)holder;
        holder1.onBind();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class MyHolder extends RecyclerView.ViewHolder{
        int pos;
        TextView tv;
        public MyHolder(View itemView) {
            super(itemView);
            tv = itemView.findViewById(R.id.select_search_tv);
        }

       void onBind(){
           // Read at bind time and used for the click registration below, so reported positions
           // match this row's index in data.
           pos = getLayoutPosition();
           registerOnItemClickListener(pos,itemView);
           tv.setText(data.get(pos).getPname());
       }
    }
}
