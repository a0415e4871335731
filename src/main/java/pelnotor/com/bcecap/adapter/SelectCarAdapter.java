/*
 * Shows a plain list of strings, one per row in the item_selectcar layout, and registers each row
 * for click handling through the base adapter. The constructor's list is held by reference, so its
 * current size and contents are what the RecyclerView sees on the next layout or notify call.
 */
package pelnotor.com.bcecap.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import pelnotor.com.bcecap.R;

import java.util.List;

public class SelectCarAdapter extends BaseRecycleViewAdapter {

    private List<String> popupData;

    public SelectCarAdapter(Context c, List<String> popupData) {
        super(c);
        this.popupData = popupData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(resIdToView(parent, R.layout.item_selectcar));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyHolder myHolder = (MyHolder) holder;
        myHolder.onBind();
    }

    @Override
    public int getItemCount() {
        return popupData.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {

        TextView name;

        int pos;

        public MyHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.selectcar_name);
        }

        /**
         * Indexes popupData by the holder's layout position and passes that same position with
         * itemView to the base registration.
         */
        void onBind() {
            pos = getLayoutPosition();
            registerOnItemClickListener(pos, itemView);
            name.setText(popupData.get(pos));
        }
    }


}
