/*
 * Lists the parts of an enquiry, each row showing the part name and its OE code. A tap reports the
 * row's position through the base class click listener, and the caller decides what happens next.
 */
package pelnotor.com.bcecap.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.bean.EnquiryDetailBean;

import java.util.List;

/**
 * 询价单的配件目录（侧滑栏），点击后表格滚动到该配件
 */
public class EnquiryPartListAdapter extends BaseRecycleViewAdapter {
    List<EnquiryDetailBean.ResultBean.EcapAskDetailBean.PartsInfoBean> partsList;

    public EnquiryPartListAdapter(Context c, List<EnquiryDetailBean.ResultBean.EcapAskDetailBean.PartsInfoBean> partsList) {
        super(c);
        this.partsList = partsList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(resIdToView(parent, R.layout.item_enquiry_part_list));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyHolder holder1 = (MyHolder) holder;
        holder1.onBind();
    }

    @Override
    public int getItemCount() {
        return partsList.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        int pos;
        TextView tvName;
        TextView tvOecode;

        public MyHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.enquiry_part_name);
            tvOecode = (TextView) itemView.findViewById(R.id.enquiry_part_oecode);
        }

        void onBind() {
            // pos is set from the layout position at bind time and is used both for the click
            // callback and to index partsList.
            pos = getLayoutPosition();
            registerOnItemClickListener(pos, itemView);
            tvName.setText(partsList.get(pos).getPartName());
            // The OE code is shown after the fixed label "OE号:", so a code of 12345 is displayed
            // as OE号:12345.
            tvOecode.setText("OE号:" + partsList.get(pos).getOeCode());
        }
    }
}
