/*
 * Shows the parts of an OfferSureBean, one row per PartsBean, with name, OE code, remark, count, a
 * main price and a 4S price block whose visibility is set per part. Tapping a part's name opens
 * ProDetailActivity with that part's details plus the car type and brand stored by setCarimg. The
 * type string given to the constructor chooses which value fills the main price field.
 */
package pelnotor.com.bcecap.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.activity.ProDetailActivity;
import pelnotor.com.bcecap.bean.OfferSureBean;

import java.util.List;

public class OfferSurePjAdapter extends BaseRecycleViewAdapter {

    List<OfferSureBean.PartsBean> data;

    boolean isShow;

    /**
     * Must not be null, because each bind calls type.equals; "0" selects the amount and anything
     * else selects the 4S price.
     */
    String type;
    String cartype;
    String brand;

    public OfferSurePjAdapter(Context c, List<OfferSureBean.PartsBean> data, String type) {
        super(c);
        this.data = data;
        this.type = type;
    }

    /**
     * These values are read when a name is clicked, not when a row is bound, so a call made after
     * binding still reaches the extras. Before any call, both are null.
     */
    public void setCarimg(String cartype, String brand) {
        this.cartype = cartype;
        this.brand = brand;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(resIdToView(parent, R.layout.item_offersure_pj));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyHolder myHolder = (MyHolder) holder;
        myHolder.onBind();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    class MyHolder extends RecyclerView.ViewHolder {

        int pos;
        TextView name;
        TextView oecode;
        TextView price;
        TextView price4s;
        TextView count;
        LinearLayout price4s_bg;
        TextView remark;

        public MyHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.offer_item_pname);
            oecode = (TextView) itemView.findViewById(R.id.offer_item_oecode);
            price = (TextView) itemView.findViewById(R.id.offer_item_price);
            remark = (TextView) itemView.findViewById(R.id.offer_item_remark);
            price4s = (TextView) itemView.findViewById(R.id.offer_price_4s);
            count = (TextView) itemView.findViewById(R.id.offer_count);
            price4s_bg = (LinearLayout) itemView.findViewById(R.id.offer_price4s_bg);
        }

        void onBind() {
            // The pos field is overwritten on every bind, and the click listener below reads it at
            // click time, so the click sends the part currently bound to this holder.
            pos = getLayoutPosition();
            registerOnItemClickListener(pos, itemView);
            name.setText(data.get(pos).getPname());
            // The name gets its own click handling, separate from the row-level listener
            // registered above.
            name.setClickable(true);
            name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The extras carry the car type and brand from setCarimg together with this
                    // part's name, OE code, remark and origin.
                    Intent intent = new Intent(c, ProDetailActivity.class);
                    intent.putExtra("cartype", cartype);
                    intent.putExtra("brandname", brand);
                    intent.putExtra("pname", data.get(pos).getPname());
                    intent.putExtra("oecode", data.get(pos).getOecode());
                    intent.putExtra("remark", data.get(pos).getRemark());
                    intent.putExtra("origin", data.get(pos).getOrigin());
                    c.startActivity(intent);
                }
            });

            remark.setText("备注: " + data.get(pos).getRemark());
            price4s.setText(data.get(pos).getPrice_4s());
            count.setText("" + data.get(pos).getCount());
            oecode.setText("OE号: " + data.get(pos).getOecode());

            // When isShow4s is false, the 4S price block is set to GONE, so it takes no space in
            // the row.
            price4s_bg.setVisibility(data.get(pos).isShow4s() ? View.VISIBLE : View.GONE);

            // With type "0" the amount is shown, for example amount 120 gives "120". Any other
            // type repeats the 4S price in the main price field.
            price.setText(type.equals("0") ? data.get(pos).getAmount() + ""
                    : data.get(pos).getPrice_4s());
        }

    }


}
