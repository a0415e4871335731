/*
 * Binds each part line of a paid order into an item_order_pay row, showing its name, vehicle type,
 * OE code, VIN, wooden frame fee, quality, price, count, stocking cycle and memo, and wiring its
 * after-sale buttons. The owner builds the adapter with the part list and then stores order-wide
 * flags through the setters. onBind reads those flags on every bind, so they must be set before
 * the list is shown or be followed by a refresh. Which of the return row, the cancel row and the
 * three buttons are visible depends on those flags plus each part's THH_type. The exchange, refund
 * and return buttons each open ApplyReturnNewActivity with the same part extras and a different
 * type string, while the cancel button opens ReturnDetailNewActivity with the part's return order
 * tid.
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
import pelnotor.com.bcecap.activity.ApplyReturnNewActivity;
import pelnotor.com.bcecap.activity.ReturnDetailNewActivity;
import pelnotor.com.bcecap.bean.PayNewBean;
import pelnotor.com.bcecap.utils.AppUtils;

import java.util.List;

public class PayAdapter extends BaseRecycleViewAdapter {
    /**
     * The list is kept by reference, so changes the caller makes to it show up on the next bind;
     * getItemCount reads its size directly.
     */
    List<PayNewBean.DataBean.OrderBean.PartsBean> dataList;
    /**
     * type and ispay are read together in onBind to decide which of the refund, return and
     * exchange buttons to hide, and they apply the same way to every row.
     */
    int type;
    int ispay;
    String companyName;
    boolean isOnaccount;
    boolean isLose;
    int GoodType;
    public PayAdapter(Context c, List<PayNewBean.DataBean.OrderBean.PartsBean> dataList) {
        super(c);
        this.dataList=dataList;
    }

    /**
     * Both values feed the button table in onBind; for example, type 1 with ispay 1 hides only the
     * return and exchange buttons, leaving refund.
     */
    public void setTypeAndIsPay(int type,int ispay){
        this.type=type;
        this.ispay=ispay;
    }
    /**
     * Sent as the companyName extra by the three apply buttons; it is read at click time, so a
     * later call changes what later clicks send.
     */
    public void setCompanyName(String companyName){
        this.companyName=companyName;
    }
    /**
     * When true, onBind hides both the return and cancel rows after the THH_type check, overriding
     * its choice.
     */
    public void setOnaccount(boolean isOnaccount){
        this.isOnaccount=isOnaccount;
    }
    /**
     * Same effect as setOnaccount: true hides both rows whatever GoodType is.
     */
    public void setLose(boolean isLose){
        this.isLose=isLose;
    }
    /**
     * Only GoodType 0 makes onBind choose between the return row and the cancel row; any other
     * value leaves their visibility as set by the layout or an earlier bind.
     */
    public void setType(int GoodType){
        this.GoodType=GoodType;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(resIdToView(parent, R.layout.item_order_pay));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder comes from onCreateViewHolder, so the cast always holds.
        MyHolder holder1= (MyHolder) holder;
        holder1.onBind();
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Holds the views of one row and, through pos, which list entry its click listeners act on.
     */
    class MyHolder extends  RecyclerView.ViewHolder{
        TextView name,origin,qps,price,num;
        TextView tvOecode,tvVin;
        TextView pay_hh,pay_tk,pay_th,pay_th_type,pj_status;
        TextView tvMenuTime,item_yc_remark,order_item_woodfee;
        /**
         * Rewritten on every bind; the click listeners read it when clicked, so they act on the
         * entry this holder last showed.
         */
        int pos;
        LinearLayout return_bg,cancel_bg;
        TextView tv_cancel_content,tv_cancel_btn;
        public MyHolder(View itemView) {
            super(itemView);
            name= (TextView) itemView.findViewById(R.id.order_item_typename);
            qps= (TextView) itemView.findViewById(R.id.order_item_qpc);
            origin= (TextView) itemView.findViewById(R.id.order_item_origin);
            price= (TextView) itemView.findViewById(R.id.order_item_price);
            num= (TextView) itemView.findViewById(R.id.order_item_num);
            pay_th= (TextView) itemView.findViewById(R.id.pay_th);
            pay_hh= (TextView) itemView.findViewById(R.id.pay_hh);
            pay_th_type=(TextView) itemView.findViewById(R.id.pay_th_type);
            tvMenuTime= (TextView) itemView.findViewById(R.id.item_yc_istime);
            item_yc_remark= (TextView) itemView.findViewById(R.id.item_yc_remark);
            order_item_woodfee= (TextView) itemView.findViewById(R.id.order_item_woodfee);
            tvOecode= (TextView) itemView.findViewById(R.id.order_item_oecode);
            tvVin= (TextView) itemView.findViewById(R.id.item_yc_vin);
            return_bg= (LinearLayout) itemView.findViewById(R.id.pay_return_bg);
            cancel_bg= (LinearLayout) itemView.findViewById(R.id.pay_cancel_bg);
            tv_cancel_content= (TextView) itemView.findViewById(R.id.pay_cancel_content);
            tv_cancel_btn= (TextView) itemView.findViewById(R.id.pay_cancel);
            pj_status=(TextView) itemView.findViewById(R.id.pj_status);
            pay_tk=(TextView) itemView.findViewById(R.id.pay_tk);
        }

        void onBind(){
            // The position is taken from the holder instead of the position argument, and the same
            // value is passed to the base adapter's item click registration.
            pos=getLayoutPosition();
            registerOnItemClickListener(pos,itemView);
            name.setText(dataList.get(pos).getPname());
            qps.setText("车型 : "+dataList.get(pos).getCartype());
            String remark=dataList.get(pos).getOrigin();
            pj_status.setText(dataList.get(pos).getSendStatusName());
            String pcode=dataList.get(pos).getPcode();
            tvOecode.setText("OE号 : "+pcode);
            String vin=dataList.get(pos).getVin();
            tvVin.setText("VIN : "+vin);
            // The fee string is parsed before formatting; a null value throws NullPointerException
            // and non-numeric text throws NumberFormatException, failing the whole bind.
            double woodenFrameFee = Double.parseDouble(dataList.get(pos).getWoodenFrameFee());
            order_item_woodfee.setText("木架费 : "+ AppUtils.doubleToString(woodenFrameFee));
            // A null quality shows the placeholder 暂无 instead of the text null.
            origin.setText("品质 : "+(remark==null?"暂无":remark));
            price.setText(""+dataList.get(pos).getPrice());
            num.setText("x"+dataList.get(pos).getCount());
            tvMenuTime.setText("订货情况 : "+dataList.get(pos).getStockingCycle());
            item_yc_remark.setText("备注 : "+dataList.get(pos).getMemo());
            pay_th.setClickable(true);
            pay_hh.setClickable(true);
            pay_tk.setClickable(true);
            // Must be non-null when GoodType is 0, because equals is called on it.
            String thh_type=dataList.get(pos).getTHH_type();
            // The exact text 无退换货记录 shows the return row with its buttons; any other text shows
            // the cancel row with that text as its content, so a part that already has an
            // after-sale record offers only the link to it.
            if (GoodType==0){
                if (thh_type.equals("无退换货记录")){
                    return_bg.setVisibility(View.VISIBLE);
                    cancel_bg.setVisibility(View.GONE);
                }else {
                    return_bg.setVisibility(View.GONE);
                    cancel_bg.setVisibility(View.VISIBLE);
                    tv_cancel_content.setText(thh_type);
                }
            }
            // These two checks run after the THH_type branch, so either flag hides both rows even
            // when a record exists.
            if (isOnaccount){
            return_bg.setVisibility(View.GONE);
            cancel_bg.setVisibility(View.GONE);
            }
            if (isLose){
                return_bg.setVisibility(View.GONE);
                cancel_bg.setVisibility(View.GONE);
            }
            // Type 1 with ispay 0, type 2 and type 4 hide all three buttons; type 1 with ispay 1
            // keeps only refund; type 3 keeps return and exchange; any other type hides none.
            if (type==1&&ispay==0){
                pay_tk.setVisibility(View.GONE);
                pay_th.setVisibility(View.GONE);
                pay_hh.setVisibility(View.GONE);
            }else if (type==1&&ispay==1){
                pay_th.setVisibility(View.GONE);
                pay_hh.setVisibility(View.GONE);
            }else if (type==2){
                pay_tk.setVisibility(View.GONE);
                pay_th.setVisibility(View.GONE);
                pay_hh.setVisibility(View.GONE);
            }else if (type==3){
                pay_tk.setVisibility(View.GONE);
            }else if (type==4){
                pay_tk.setVisibility(View.GONE);
                pay_th.setVisibility(View.GONE);
                pay_hh.setVisibility(View.GONE);
            }
            // The three apply listeners send identical part extras and differ only in the type
            // extra: 换货 here, 退款 for pay_tk and 退货 for pay_th. Count, price, amount and woodfee
            // are sent with the types the bean getters return, so the receiving screen must read
            // them with matching getters.
            pay_hh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(c, ApplyReturnNewActivity.class);
                    intent.putExtra("pname", dataList.get(pos).getPname());
                    intent.putExtra("vin", dataList.get(pos).getVin());
                    intent.putExtra("cartype", dataList.get(pos).getCartype());
                    intent.putExtra("oecode", dataList.get(pos).getPcode());
                    intent.putExtra("origin", dataList.get(pos).getOrigin());
                    intent.putExtra("brand", dataList.get(pos).getBrandname());
                    intent.putExtra("count", dataList.get(pos).getCount());
                    intent.putExtra("price", dataList.get(pos).getPrice());
                    intent.putExtra("amount", dataList.get(pos).getAmount());
                    intent.putExtra("woodfee", dataList.get(pos).getWoodenFrameFee());
                    intent.putExtra("tid", dataList.get(pos).getTid());
                    intent.putExtra("needtype", dataList.get(pos).getStockingCycle());
                    intent.putExtra("type", "换货");
                    intent.putExtra("companyName", companyName);
                    c.startActivity(intent);
                }
            });
            pay_tk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(c, ApplyReturnNewActivity.class);
                    intent.putExtra("pname", dataList.get(pos).getPname());
                    intent.putExtra("vin", dataList.get(pos).getVin());
                    intent.putExtra("cartype", dataList.get(pos).getCartype());
                    intent.putExtra("oecode", dataList.get(pos).getPcode());
                    intent.putExtra("origin", dataList.get(pos).getOrigin());
                    intent.putExtra("brand", dataList.get(pos).getBrandname());
                    intent.putExtra("count", dataList.get(pos).getCount());
                    intent.putExtra("price", dataList.get(pos).getPrice());
                    intent.putExtra("amount", dataList.get(pos).getAmount());
                    intent.putExtra("woodfee", dataList.get(pos).getWoodenFrameFee());
                    intent.putExtra("tid", dataList.get(pos).getTid());
                    intent.putExtra("needtype", dataList.get(pos).getStockingCycle());
                    intent.putExtra("type", "退款");
                    intent.putExtra("companyName", companyName);
                    c.startActivity(intent);
                }
            });
            pay_th.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(c, ApplyReturnNewActivity.class);
                    intent.putExtra("pname", dataList.get(pos).getPname());
                    intent.putExtra("vin", dataList.get(pos).getVin());
                    intent.putExtra("cartype", dataList.get(pos).getCartype());
                    intent.putExtra("oecode", dataList.get(pos).getPcode());
                    intent.putExtra("origin", dataList.get(pos).getOrigin());
                    intent.putExtra("brand", dataList.get(pos).getBrandname());
                    intent.putExtra("count", dataList.get(pos).getCount());
                    intent.putExtra("price", dataList.get(pos).getPrice());
                    intent.putExtra("amount", dataList.get(pos).getAmount());
                    intent.putExtra("woodfee", dataList.get(pos).getWoodenFrameFee());
                    intent.putExtra("tid", dataList.get(pos).getTid());
                    intent.putExtra("needtype", dataList.get(pos).getStockingCycle());
                    intent.putExtra("type", "退货");
                    intent.putExtra("companyName", companyName);
                    c.startActivity(intent);
                }
            });
            tv_cancel_btn.setClickable(true);
            tv_cancel_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The detail screen gets the return order id as an int extra;
                    // getReturnOrderTid must hold decimal digits, otherwise Integer.parseInt
                    // throws NumberFormatException when the button is clicked.
                    Intent intent=new Intent(c,ReturnDetailNewActivity.class);
                    intent.putExtra("tid",Integer.parseInt(dataList.get(pos).getReturnOrderTid()));
                    c.startActivity(intent);
                }
            });
        }
    }
}
