/*
 * Lists car classification entries, showing each entry's classify text in the item_selectcar_class
 * layout and registering each row for clicks with its layout position. SetBrand stores a brand
 * string on the adapter next to the data list, which is held by reference and supplies the item
 * count.
 */
package pelnotor.com.bcecap.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.bean.ClassifyDataBean;

import java.util.List;

public class SelectCarClassAdapter extends BaseRecycleViewAdapter {

    List<ClassifyDataBean.ClassifyListBean> data;
    String brand;

    public SelectCarClassAdapter(Context c, List<ClassifyDataBean.ClassifyListBean> data) {
        super(c);
        this.data = data;
    }

    /**
     * Only replaces the stored brand; it does not notify the RecyclerView, so no row is rebound by
     * this call.
     */
    public void SetBrand(String brand) {
        this.brand = brand;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(resIdToView(parent, R.layout.item_selectcar_class));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyHolder myHolder = (MyHolder) holder;
        myHolder.onBind();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {

        TextView name;
        RecyclerView rv;

        int pos;

        public MyHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.selectcar_class_carname);
            rv = (RecyclerView) itemView.findViewById(R.id.selectcar_class_rv);
        }

        /**
         * The row text comes from data.get(pos).getClassify(), where pos is the holder's current
         * layout position.
         */
        void onBind() {
            pos = getLayoutPosition();
            registerOnItemClickListener(pos, itemView);
            name.setText(data.get(pos).getClassify());
        }
    }

}
