/*
 * Lists recommended entries, one row per item, each showing the item's short name from
 * getSimple_name. Taps are registered with the base adapter using the row's layout position, so
 * the listener maps a click back to the item by that index in the shared list.
 */
package pelnotor.com.bcecap.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.bean.SelectTuijianBean;

import java.util.List;

public class SelectTJAdapter extends BaseRecycleViewAdapter {
    /**
     * Kept by reference, so getItemCount and each bind reflect the caller's current list.
     */
    List<SelectTuijianBean.DataInfoBean> data;
    public SelectTJAdapter(Context c, List<SelectTuijianBean.DataInfoBean> data) {
        super(c);
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ContentListHolder(resIdToView(parent, R.layout.item_select_content_list));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ContentListHolder holder1=(ContentListHolder)holder;
        holder1.Bind();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class ContentListHolder extends RecyclerView.ViewHolder{
        TextView tv;
        int pos;
        public ContentListHolder(View itemView) {
            super(itemView);
            tv = itemView.findViewById(R.id.select_content_list_name);
        }

        void Bind(){
            // The position is taken when the row binds and passed with the row view to the base
            // adapter's item-click registration.
            pos = getLayoutPosition();
            registerOnItemClickListener(pos,itemView);
            tv.setText(data.get(pos).getSimple_name());
        }
    }
}
