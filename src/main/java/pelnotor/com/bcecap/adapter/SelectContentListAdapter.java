/*
 * Renders the second-level type cells of one first-level group, showing each entry's pname and
 * styling the cell from its check flag. SelectContentAdapter creates one of these per outer row
 * and refreshes it after a tap, so each cell's look follows the current isCheck value in the
 * shared list.
 */
package pelnotor.com.bcecap.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.bean.SelectNewBean;

import java.util.List;

public class SelectContentListAdapter extends BaseRecycleViewAdapter {

    List<SelectNewBean.DataBean.SecondTypeBean> content;

    public SelectContentListAdapter(Context c, List<SelectNewBean.DataBean.SecondTypeBean> content) {
        super(c);
        this.content = content;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ContentListHolder(resIdToView(parent, R.layout.item_select_content_list));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ContentListHolder myHolder = (ContentListHolder) holder;
        myHolder.Bind();
    }

    @Override
    public int getItemCount() {
        return content.size();
    }

    class ContentListHolder extends RecyclerView.ViewHolder{

        TextView tv;

        int pos;

        public ContentListHolder(View itemView) {
            super(itemView);
            tv = (TextView) itemView.findViewById(R.id.select_content_list_name);
        }

        void Bind() {
            pos = getLayoutPosition();
            registerOnItemClickListener(pos, itemView);
            tv.setText(content.get(pos).getPname());
            // Checked cells get text color #5882FF and the quick_checkbg background, and unchecked
            // cells get #444E62 and black_rectangle. Both properties are set on every bind, so a
            // recycled cell never keeps the previous entry's checked style.
            tv.setTextColor(content.get(pos).isCheck() ?Color.parseColor("#5882FF") :  Color.parseColor("#444E62"));
            tv.setBackgroundResource(content.get(pos).isCheck() ? R.mipmap.quick_checkbg : R.drawable.black_rectangle);
        }
    }

}
