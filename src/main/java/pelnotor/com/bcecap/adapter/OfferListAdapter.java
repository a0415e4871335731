/*
 * Builds the offer list rows: each OfferListBean.DataBean becomes a row showing an order number, a
 * brand line, part names, a formatted time and an amount. onBindViewHolder hands off to the
 * holder, which finds its data by layout position and registers the item click with that index.
 * Only the first row gets explicit margins on its background layout.
 */
package pelnotor.com.bcecap.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.bean.OfferListBean;
import pelnotor.com.bcecap.utils.DateUtils;
import pelnotor.com.bcecap.utils.UiUtil;

import java.util.List;

public class OfferListAdapter extends BaseRecycleViewAdapter {

    List<OfferListBean.DataBean> ofdata;

    public OfferListAdapter(Context c, List<OfferListBean.DataBean> ofdata) {
        super(c);
        this.ofdata = ofdata;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(resIdToView(parent, R.layout.item_new_offerlistitem));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyHolder myHolder = (MyHolder) holder;
        // Binding uses the holder's layout position rather than the position argument.
        myHolder.onBind();

    }

    @Override
    public int getItemCount() {
        return ofdata.size();
    }


    class MyHolder extends RecyclerView.ViewHolder {

        LinearLayout ll_bg;
        TextView order;
        TextView brand;
        TextView pname;
        TextView time;
        TextView price;
        int pos;

        public MyHolder(View itemView) {
            super(itemView);
            order = (TextView) itemView.findViewById(R.id.offerlist_menu);
            brand = (TextView) itemView.findViewById(R.id.offerlist_brand);
            pname = (TextView) itemView.findViewById(R.id.offerlist_pname);
            time = (TextView) itemView.findViewById(R.id.offerlist_time);
            price = (TextView) itemView.findViewById(R.id.offerlist_price);
            ll_bg = (LinearLayout) itemView.findViewById(R.id.offerlist_bg);
        }

        void onBind() {
            pos = getLayoutPosition();
            registerOnItemClickListener(pos, itemView);
            // Only row 0 receives new wrap-content LayoutParams, with a margin of
            // UiUtil.dip2px(10) on each side.
            if (pos == 0) {
                LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                lp2.setMargins(UiUtil.dip2px(10), UiUtil.dip2px(10), UiUtil.dip2px(10), UiUtil.dip2px(10));
                ll_bg.setLayoutParams(lp2);
            }
            order.setText("单号: " + ofdata.get(pos).getOrder());
            String groupname = ofdata.get(pos).getGroupname();
            String pl = ofdata.get(pos).getPl();
            // Brand line: with no group name, the car type is shown. With a group name, pl is
            // appended after a space unless pl is null, empty or "0". For example, groupname "A"
            // with pl "2" gives "A 2", and with pl "0" gives "A".
            if (groupname == null || groupname.equals("")) {
                brand.setText(ofdata.get(pos).getCartype());
            } else {
                if (pl == null || pl.equals("") || pl.equals("0")) {
                    brand.setText(groupname);
                } else {
                    brand.setText(groupname + " " + pl);
                }
            }
            pname.setText(ofdata.get(pos).getNameList());
            // The raw time value is formatted by DateUtils.timet before display.
            time.setText(DateUtils.timet(ofdata.get(pos).getTime()));
            // The empty-string prefix turns the amount into text whatever its type. If the amount
            // were an int, setText would otherwise take it as a resource id.
            price.setText("" + ofdata.get(pos).getAmount());
        }

    }


}
