/*
 * Shows a list of plain strings, one per row of item_choice_single_item2. Each row registers its
 * click with the base adapter's registerOnItemClickListener, keyed by the row's layout position.
 */
package pelnotor.com.bcecap.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import pelnotor.com.bcecap.R;

import java.util.List;

public class ChoiceSingleTestAdapter extends BaseRecycleViewAdapter{
    /**
     * Kept by reference, so changes to it only show after a notify call on this adapter.
     */
    private List<String> listdata;

    public ChoiceSingleTestAdapter(Context c, List<String> listdata) {
        super(c);
        this.listdata = listdata;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(resIdToView(parent, R.layout.item_choice_single_item2));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyHolder holder1= (MyHolder) holder;
        holder1.onBind();
    }

    @Override
    public int getItemCount() {
        return listdata.size();
    }


    class MyHolder extends RecyclerView.ViewHolder {
        TextView tv_pop_sharehead2_options_list_name;
        int pos;

        public MyHolder(View itemView) {
            super(itemView);
            tv_pop_sharehead2_options_list_name = itemView.findViewById(R.id.tv_pop_sharehead2_options_list_name);


        }

        void onBind() {
            pos=getLayoutPosition();
            // Registering again on every bind keeps the click key equal to the row's current
            // layout position rather than the one it had when the holder was created.
            registerOnItemClickListener(pos,itemView);
            tv_pop_sharehead2_options_list_name.setText(listdata.get(pos));
        }

    }
}
