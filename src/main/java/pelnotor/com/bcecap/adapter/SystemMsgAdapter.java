/*
 * Shows system notices, one row per element of the given list, with title, creation date and intro
 * text. A red dot marks notices whose status is false. Row clicks are wired through the base
 * adapter's item click registration, using the holder's layout position.
 */
package pelnotor.com.bcecap.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.bean.SystemMsgBean;

import java.util.List;

public class SystemMsgAdapter extends BaseRecycleViewAdapter {
    List<SystemMsgBean.ResultBean.SystemNoticeBean> listdata;

    public SystemMsgAdapter(Context c, List<SystemMsgBean.ResultBean.SystemNoticeBean> listdata) {
        super(c);
        this.listdata = listdata;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(resIdToView(parent, R.layout.item_systemmsg));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyHolder holder1 = (MyHolder) holder;
        holder1.onBind();
    }

    @Override
    public int getItemCount() {
        return listdata.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvTime;
        TextView tvContent;
        TextView reddot;
        int pos;

        public MyHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.item_sys_title);
            tvContent = (TextView) itemView.findViewById(R.id.item_sys_content);
            tvTime = (TextView) itemView.findViewById(R.id.item_sys_time);
            reddot = (TextView) itemView.findViewById(R.id.item_sys_reddot);
        }

        void onBind() {
            // The position comes from the layout position and is passed to the base class click
            // registration along with the whole row view.
            pos = getLayoutPosition();
            registerOnItemClickListener(pos, itemView);
            String title = listdata.get(pos).getNoticeTitle();
            tvTitle.setText(title);
            String createDate = listdata.get(pos).getCreateDate();
            tvTime.setText(createDate);
            String concise = listdata.get(pos).getNoticeIntro();
            tvContent.setText(concise);
            // Both branches set visibility, so a recycled row never keeps the dot from a previous
            // notice: status false shows the dot and true hides it.
            boolean status = listdata.get(pos).isStatus();
            if (!status) {
                reddot.setVisibility(View.VISIBLE);
            }else{
                reddot.setVisibility(View.GONE);
            }
        }
    }
}
