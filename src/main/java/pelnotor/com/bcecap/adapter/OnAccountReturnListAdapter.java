/*
 * Lists repayment records, one row per OnAccountReturnListBean entry, showing the paid amount with
 * a 元 suffix and the pay time formatted by DateUtils. As in the other adapters, each holder reads
 * its entry by layout position and registers the item click with that index.
 */
package pelnotor.com.bcecap.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.bean.OnAccountReturnListBean;
import pelnotor.com.bcecap.utils.AppUtils;
import pelnotor.com.bcecap.utils.DateUtils;

import java.util.List;

public class OnAccountReturnListAdapter extends BaseRecycleViewAdapter{

    List<OnAccountReturnListBean.DataBean> returndata;

    public OnAccountReturnListAdapter(Context c,List<OnAccountReturnListBean.DataBean> returndata){
        super(c);

        this.returndata=returndata;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new MyHolder(resIdToView(parent, R.layout.item_onaccount_return_list));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyHolder myHolder=(MyHolder)holder;
        // The holder binds from its own layout position, not from the position argument.
        myHolder.onBind();

    }

    @Override
    public int getItemCount() {
        return returndata.size();
    }


    class MyHolder extends RecyclerView.ViewHolder {

        TextView tvPrice;
        TextView tvTime;
        int pos;

        public MyHolder(View itemView) {
            super(itemView);
            tvPrice = (TextView) itemView.findViewById(R.id.onaccount_return_list_price);
            tvTime = (TextView) itemView.findViewById(R.id.onaccount_return_list_time);
        }

        void onBind() {
            pos = getLayoutPosition();

            registerOnItemClickListener(pos, itemView);

            // The amount goes through AppUtils.doubleToString before the unit is appended.
            double payAmount = returndata.get(pos).getPayAmount();
            tvPrice.setText(AppUtils.doubleToString(payAmount) + "元");

            // The pay time is an int; it is turned into its decimal string, and that string is
            // what is passed to DateUtils.time.
            int payTime = returndata.get(pos).getPayTime();
            String stime = String.valueOf(payTime);
            tvTime.setText(stime == null ? "" : DateUtils.time(stime));
        }

    }


}
