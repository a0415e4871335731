/*
 * Shows an on-account summary header followed by one row per OnAccountListBean entry. Adapter
 * position 0 is always the header, filled from the first OnAccountBean entry. Positions 1 onward
 * map to listdata indices shifted down by one, so the item count is the list size plus one.
 * getItemViewType decides which holder is created, and onBindViewHolder repeats that decision to
 * cast the holder and bind it.
 */
package pelnotor.com.bcecap.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.bean.OnAccountBean;
import pelnotor.com.bcecap.bean.OnAccountListBean;
import pelnotor.com.bcecap.utils.AppUtils;

import java.util.List;

public class OnAccountListAdapter extends BaseRecycleViewAdapter {

    List<OnAccountListBean.DataBean> listdata;
    /**
     * Only the first entry is read, and only by the header.
     */
    List<OnAccountBean.DataBean> onaccountdata;

    /**
     * View type ids; the header id is returned for position 0 alone.
     */
    private int ITEM_TYPE_NORMAL = 0;
    private int ITEM_TYPE_HEADER = 1;

    public OnAccountListAdapter(Context c, List<OnAccountListBean.DataBean> listdata,
                                List<OnAccountBean.DataBean> onaccountdata) {
        super(c);

        this.listdata = listdata;
        this.onaccountdata = onaccountdata;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Creates the header layout for the header type and the normal row layout for every other
        // type.
        return viewType == ITEM_TYPE_HEADER ? new HeaderHolder(resIdToView(parent, R.layout.item_onaccount_list_header))
                : new MyHolder(resIdToView(parent, R.layout.item_onaccount));
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? ITEM_TYPE_HEADER
                : ITEM_TYPE_NORMAL;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Deriving the type from the position again keeps the cast in step with the holder created
        // for that position.
        int type = getItemViewType(position);

        if (type == ITEM_TYPE_HEADER) {
            HeaderHolder myHolder = (HeaderHolder) holder;
            myHolder.onBind();

        } else {

            MyHolder myHolder = (MyHolder) holder;
            myHolder.onBind();

        }
    }

    @Override
    public int getItemCount() {
        // The extra slot is the header, so 3 entries give 4 positions, and an empty listdata still
        // yields the header row.
        return listdata.size() + 1;
    }


    class HeaderHolder extends RecyclerView.ViewHolder {
        TextView allprice;
        TextView nowprice;
        TextView continueprice;
        TextView onaccount_time;

        public HeaderHolder(View itemView) {
            super(itemView);

            allprice = (TextView) itemView.findViewById(R.id.onaccount_allprice);
            nowprice = (TextView) itemView.findViewById(R.id.onaccount_nowprice);
            continueprice = (TextView) itemView.findViewById(R.id.onaccount_continue);
            onaccount_time = (TextView) itemView.findViewById(R.id.onaccount_time);

        }

        void onBind() {
            // With no summary data the header returns early, and its views keep whatever the
            // layout supplies.
            if (onaccountdata == null || onaccountdata.size() == 0) {
                return;
            }

            double onAccount = onaccountdata.get(0).getOnAccount();
            // Each amount passes through AppUtils.doubleToString and is prefixed with a yuan sign.
            allprice.setText("¥" + AppUtils.doubleToString(onAccount));

            double onAccouuntNowAmount = onaccountdata.get(0).getOnAccouuntNowAmount();
            nowprice.setText("¥" + AppUtils.doubleToString(onAccouuntNowAmount));

            double continueCanOnAccountAmount = onaccountdata.get(0).getContinueCanOnAccountAmount();

            continueprice.setText("¥" + AppUtils.doubleToString(continueCanOnAccountAmount));

            String repaymentTime = onaccountdata.get(0).getRepaymentTime();

            onaccount_time.setText("结算日 " +repaymentTime);
            // The settlement date line is hidden only when the current on-account amount is
            // exactly 0. Any other value, including a negative one, shows it.
            if (onAccouuntNowAmount == 0) {
                onaccount_time.setVisibility(View.GONE);
            } else {
                onaccount_time.setVisibility(View.VISIBLE);
            }
        }

    }


    class MyHolder extends RecyclerView.ViewHolder {

        TextView tvGys;
        TextView tvNum;
        TextView tvPrice;
        int pos;

        public MyHolder(View itemView) {
            super(itemView);
            tvGys = (TextView) itemView.findViewById(R.id.item_onaccount_gysname);
            tvNum = (TextView) itemView.findViewById(R.id.item_onaccount_num);
            tvPrice = (TextView) itemView.findViewById(R.id.item_onaccount_price);
        }

        void onBind() {
            // the header occupies position 0
            pos = getLayoutPosition() - 1;
            // Registration gets the listdata index, not the adapter position, so the row at
            // position 3 reports 2.
            registerOnItemClickListener(pos, itemView);

            String gysName = listdata.get(pos).getGysName();
            tvGys.setText(gysName);

            int partsCount = listdata.get(pos).getPartsCount();
            // The count text wraps the number, for example 5 parts gives 共5件商品.
            tvNum.setText("共" + partsCount + "件商品");

            double amount = listdata.get(pos).getAmount();
            tvPrice.setText("¥" + AppUtils.doubleToString(amount));

        }

    }


}
