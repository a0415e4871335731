/*
 * Builds a two-level car selection list: each outer row shows a series name and hosts a vertical
 * inner list of its group names. A click on an inner row becomes an EventBus event carrying the
 * brand name, series name and group name. When the clicked group has a non-empty catalog, a
 * SelectCarSecClickEventBean with that catalog is posted in place of a SelectCarItemEventBean.
 * Every bind creates a new SelectCarNewBrandItemAdapter for the row's groups and stores it in the
 * shared adapter field, so that field refers to the inner adapter of the most recently bound row.
 */
package pelnotor.com.bcecap.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.bean.SelectCarItemEventBean;
import pelnotor.com.bcecap.bean.SelectCarNewBrandBean;
import pelnotor.com.bcecap.bean.SelectCarSecClickEventBean;
import pelnotor.com.bcecap.listener.OnListItemClickListener;
import pelnotor.com.bcecap.widget.VinSearchPopWin;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SelectCarNewBrandAdapter extends BaseRecycleViewAdapter {

    SelectCarNewBrandItemAdapter adapter;

    VinSearchPopWin vinSearchPopWin;

    List<SelectCarNewBrandBean.DataBean> newdata;

    public SelectCarNewBrandAdapter(Context c, List<SelectCarNewBrandBean.DataBean> newdata) {
        super(c);
        this.newdata = newdata;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(resIdToView(parent, R.layout.item_selectcar_new_brand));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyHolder myHolder = (MyHolder) holder;
        myHolder.onBind();
    }

    @Override
    public int getItemCount() {
        return newdata.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {

        TextView tv;
        RecyclerView rv;

        int pos;

        public MyHolder(View itemView) {
            super(itemView);
            tv = (TextView) itemView.findViewById(R.id.selectcar_brand);
            rv = (RecyclerView) itemView.findViewById(R.id.selectcar_rv);
        }

        /**
         * Runs on every bind, including when a recycled holder is reused, so the inner
         * RecyclerView gets a new layout manager, adapter and listener each time.
         */
        void onBind() {
            pos = getLayoutPosition();
            registerOnItemClickListener(pos, itemView);
            tv.setText(newdata.get(pos).getCxname());
            List<SelectCarNewBrandBean.DataBean.GroupnameallBean> groupnames = newdata.get(pos).getGroupnameall();
            adapter = new SelectCarNewBrandItemAdapter(c, groupnames);
            rv.setLayoutManager(new LinearLayoutManager(c));
            rv.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            // The listener captures this row's groupnames list, while the brand and series names
            // are read through the holder's pos field, which holds the position from this holder's
            // latest bind.
            adapter.setOnListItemClickListener(new OnListItemClickListener() {
                @Override
                public void onItemClickListener(int position, View v) {
                    String groupname = groupnames.get(position).getGroupname();
                    String brandname = newdata.get(pos).getBrandname();
                    String cxname = newdata.get(pos).getCxname();
                    String catalog = groupnames.get(position).getCatalog();
                    // A null or empty catalog selects the plain item event: catalog "" posts
                    // SelectCarItemEventBean(brandname, cxname, groupname), while any other value
                    // posts SelectCarSecClickEventBean with the catalog first and brandname last.
                    if (catalog == null || catalog.equals("")) {
                        EventBus.getDefault().post(new SelectCarItemEventBean(brandname, cxname, groupname));
                    } else {
                        EventBus.getDefault().post(new SelectCarSecClickEventBean(catalog, cxname, groupname, brandname));
                    }
                }
            });
        }
    }
}
