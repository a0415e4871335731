/*
 * Shows the sub-parts nested under one part row of SelectPicAdapter, each with its picture number,
 * name and a check icon drawn from the item's check flag. The list is held by reference, so flags
 * flipped by the outer adapter's click handler show on the next notifyDataSetChanged.
 */
package pelnotor.com.bcecap.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.bean.SelectPicExpandBean;

import java.util.List;

public class SelectPicExpandAdapter extends BaseRecycleViewAdapter{
    /**
     * Not copied: SelectPicAdapter passes its holder's list, which it clears and refills on each
     * bind.
     */
    List<SelectPicExpandBean.DataBean> data;
    public SelectPicExpandAdapter(Context c,List<SelectPicExpandBean.DataBean> data) {
        super(c);
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(resIdToView(parent,R.layout.item_pic_pj_expand));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyHolder holder1=(MyHolder)holder;
        holder1.onBind();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class MyHolder extends RecyclerView.ViewHolder{
        int pos;
        TextView oecode,pname;
        ImageView iv;
        LinearLayout bg;
        public MyHolder(View itemView) {
            super(itemView);
            oecode = itemView.findViewById(R.id.pic_expand_oe);
            pname = itemView.findViewById(R.id.pic_expand_pname);
            iv = itemView.findViewById(R.id.pic_expand_iv);
            bg = itemView.findViewById(R.id.pic_expand_bg);
        }

        void onBind(){
            // The layout position is given, along with the row view, to the base adapter's click
            // registration, so a tap reports this index into data.
            pos = getLayoutPosition();
            registerOnItemClickListener(pos,itemView);
            // This view shows the picture number (getNpjbh), not the OE code.
            oecode.setText(data.get(pos).getNpjbh());
            pname.setText(data.get(pos).getPname());
            iv.setImageResource(data.get(pos).isCheck()?R.mipmap.quick_check:R.mipmap.quick_nocheck);
        }
    }
}
