/*
 * Lists SelectTJBean.DataBean entries as single-line text rows showing each entry's simple_name.
 * Each row is built by ContentListHolder, whose Bind reads the entry at the holder's layout
 * position. Bind also registers that position with the base adapter's item-click hook, so taps on
 * a row are reported by position.
 */
package pelnotor.com.bcecap.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.bean.SelectTJBean;

import java.util.List;

public class NewSelectTjAdapter extends BaseRecycleViewAdapter{

    /**
     * Held by reference and never copied, so changes made by the caller show up once the adapter
     * is notified.
     */
    List<SelectTJBean.DataBean> tjData;

    public NewSelectTjAdapter(Context c, List<SelectTJBean.DataBean> tjData) {
        super(c);
        this.tjData = tjData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ContentListHolder(resIdToView(parent, R.layout.item_select_content_list));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ContentListHolder contentListHolder = (ContentListHolder) holder;
        contentListHolder.Bind();
    }

    @Override
    public int getItemCount() {
        // The list must be non-null; an empty list gives no rows.
        return tjData.size();
    }

    class ContentListHolder extends RecyclerView.ViewHolder{
        int pos;
        TextView tv;

        public ContentListHolder(View itemView) {
            super(itemView);
            tv = itemView.findViewById(R.id.select_content_list_name);
        }

        void Bind() {
            // The layout position is stored in pos, then used both to register the row for item
            // clicks and to pick the entry whose name is shown.
            pos = getLayoutPosition();
            registerOnItemClickListener(pos, itemView);
            tv.setText(tjData.get(pos).getSimple_name());
        }
    }
}
