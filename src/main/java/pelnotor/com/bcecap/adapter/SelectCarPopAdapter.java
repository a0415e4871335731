/*
 * Shows the simple_name of each second-level part entry in the item_select_content_list layout,
 * which SelectContentListAdapter also inflates. Each row is registered for clicks with its layout
 * position, and secData is read through the reference passed to the constructor.
 */
package pelnotor.com.bcecap.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.bean.NewContentSecondBean;

import java.util.List;

public class SelectCarPopAdapter extends BaseRecycleViewAdapter {


    List<NewContentSecondBean.DataBeanX.DataBean>secData;

    public SelectCarPopAdapter(Context c, List<NewContentSecondBean.DataBeanX.DataBean> secData) {
        super(c);
        this.secData = secData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(resIdToView(parent, R.layout.item_select_content_list));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyHolder myHolder = (MyHolder) holder;
        myHolder.onBind();
    }

    @Override
    public int getItemCount() {
        return secData.size();
    }


    class MyHolder extends RecyclerView.ViewHolder{

        TextView tv;

        int pos;

        public MyHolder(View itemView) {
            super(itemView);
            tv = (TextView) itemView.findViewById(R.id.select_content_list_name);
        }
        /**
         * pos is refreshed on every bind, so the click registration and the shown name both use
         * the holder's current position.
         */
        void onBind() {
            pos = getLayoutPosition();
            registerOnItemClickListener(pos, itemView);
            tv.setText(secData.get(pos).getSimple_name());
        }
}}
