/*
 * Shows a list of groups, each row with a title and an inner vertical list of its entries. Binding
 * a row builds a XunjiaPJDetailItemAdapter from the group's data list, its gyscode, gysname and
 * gystel, and the pname set through setPname.
 */
package pelnotor.com.bcecap.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.bean.XunjiaPJDetailBean;

import java.util.List;

public class XunjiaPJDetailAdapter extends BaseRecycleViewAdapter{

    /**
     * Read at bind time, so it must be set before rows bind to reach their inner adapters.
     */
    String pname;
    List<XunjiaPJDetailBean.DataBeanXX.DataBeanX> dataList;
    /**
     * Shared by all rows and overwritten on each bind, so it only refers to the inner adapter of
     * the last row bound.
     */
    XunjiaPJDetailItemAdapter adapter;

    public XunjiaPJDetailAdapter(Context c, List<XunjiaPJDetailBean.DataBeanXX.DataBeanX> dataList) {
        super(c);
        this.dataList = dataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(resIdToView(parent, R.layout.item_xunjia_detail));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyHolder holder1 = (MyHolder) holder;
        holder1.onBind();
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public void setPname(String pname){
        this.pname = pname;
    }

    class MyHolder extends RecyclerView.ViewHolder{
        LinearLayout title_bg;
        TextView title;
        RecyclerView rv;
        int pos;

        public MyHolder(View itemView) {
            super(itemView);
            title_bg = itemView.findViewById(R.id.xunjia_detail_title_bg);
            title = itemView.findViewById(R.id.xunjia_detail_title);
            rv = itemView.findViewById(R.id.xunjia_rv);
        }

        void onBind(){
            // Position is taken from the layout rather than from the onBindViewHolder argument.
            pos = getLayoutPosition();
            registerOnItemClickListener(pos,itemView);

            title.setText(dataList.get(pos).getGysname());

            List<XunjiaPJDetailBean.DataBeanXX.DataBeanX.DataBean> data = dataList.get(pos).getData();
            String gyscode = dataList.get(pos).getGyscode();
            String gysname = dataList.get(pos).getGysname();
            String gystel = dataList.get(pos).getGystel();

            // A new inner adapter and layout manager are created on every bind, so a recycled row
            // never keeps the previous group's entries.
            adapter = new XunjiaPJDetailItemAdapter(c,data,gyscode,gysname,gystel,pname);
            rv.setLayoutManager(new LinearLayoutManager(c));
            rv.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    }
}
