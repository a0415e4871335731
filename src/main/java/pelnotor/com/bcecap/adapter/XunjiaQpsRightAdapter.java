/*
 * Shows one supplier's quote block as a single row whose nested vertical list renders every quoted
 * part through XunjiaQpsRightItemAdapter. The supplier name, code and phone stored by setGys are
 * read only at bind time and handed to the nested adapter, so setGys has to run before the row
 * binds for them to show.
 */
package pelnotor.com.bcecap.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.bean.XunjiaQpsBean;

import java.util.List;

public class XunjiaQpsRightAdapter extends BaseRecycleViewAdapter {
    /**
     * Passed whole to each nested adapter; this adapter never reads its entries itself.
     */
    List<XunjiaQpsBean.DataBeanXX.DataBeanX.DataBean> rightData;
    XunjiaQpsRightItemAdapter adapter;
    String gysname,gyscode,gystel;

    public XunjiaQpsRightAdapter(Context c, List<XunjiaQpsBean.DataBeanXX.DataBeanX.DataBean> rightData) {
        super(c);
        this.rightData = rightData;
    }

    /**
     * Only stores the values that the next onBind copies into a new nested adapter; calling it
     * does not redraw the row.
     */
    public void setGys(String gysname,String gyscode,String gystel){
        this.gysname = gysname;
        this.gyscode = gyscode;
        this.gystel = gystel;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(resIdToView(parent, R.layout.item_qps_right));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyHolder holder1 = (MyHolder) holder;
        holder1.onBind();
    }

    @Override
    public int getItemCount() {
        // Always exactly one row; the number of parts is handled by the nested list.
        return 1;
    }
    class MyHolder extends RecyclerView.ViewHolder {

        int pos;
        TextView name;
        ImageView call,msg,xunjia;
        RecyclerView rv;

        public MyHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.qps_name);
            call = (ImageView) itemView.findViewById(R.id.qps_call);
            msg = (ImageView) itemView.findViewById(R.id.qps_msg);
            rv = (RecyclerView) itemView.findViewById(R.id.qps_rv);
            xunjia = (ImageView) itemView.findViewById(R.id.btn_xunjia);
        }

        void onBind() {
            pos = getLayoutPosition();
            registerOnItemClickListener(pos, itemView);
            name.setText(gysname);
            // A new nested adapter and layout manager are created on every bind, replacing the
            // ones left in the adapter field by the previous bind.
            adapter = new XunjiaQpsRightItemAdapter(c,rightData,gyscode,gysname,gystel);
            rv.setLayoutManager(new LinearLayoutManager(c));
            rv.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    }
}
