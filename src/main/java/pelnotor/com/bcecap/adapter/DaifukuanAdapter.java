/*
 * Binds each order in a list of InMenuBean.DataBeanX to an item_inmenu row, with a nested
 * RecyclerView listing that order's line items through DaifukuanItemAdapter. onBindViewHolder
 * hands off to MyHolder.onBind. That method reads the order at the holder's layout position, picks
 * the labels and visibility of the two action buttons from the order's type and ispay, and wires
 * clicks. The buttons do no work themselves: they post SureShouhuoEventBean, GoOnPayEventBean or
 * DfkDelEventBean on the default EventBus with the row position, for a subscriber to handle.
 * Tapping any nested line item starts PayActivity for the parent order.
 */
package pelnotor.com.bcecap.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.activity.PayActivity;
import pelnotor.com.bcecap.bean.DfkDelEventBean;
import pelnotor.com.bcecap.bean.GoOnPayEventBean;
import pelnotor.com.bcecap.bean.InMenuBean;
import pelnotor.com.bcecap.bean.SureShouhuoEventBean;
import pelnotor.com.bcecap.listener.OnListItemClickListener;
import pelnotor.com.bcecap.utils.AppUtils;
import pelnotor.com.bcecap.utils.UiUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DaifukuanAdapter extends BaseRecycleViewAdapter {

    /**
     * Orders shown, one row per entry; getItemCount follows its size and each row indexes it by
     * layout position.
     */
    List<InMenuBean.DataBeanX> listdata;
    /**
     * Passed unchanged into every DfkDelEventBean posted from the cancel button.
     */
    int inmenuType;
    /**
     * Overwritten on every bind, so it holds the nested adapter of whichever row was bound last.
     */
    DaifukuanItemAdapter adapter ;

    public DaifukuanAdapter(Context c, List<InMenuBean.DataBeanX> listdata,int inmenu) {
        super(c);
        this.listdata = listdata;
        this.inmenuType=inmenu;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,int viewType){
        return new MyHolder(resIdToView(parent, R.layout.item_inmenu));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position){
        MyHolder holder1 = (MyHolder) holder;
        holder1.onBind();
    }

    @Override
    public int getItemCount() {
        return listdata.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {

        TextView isover, gysname, ispay, goodsnum, goodsprice, type,inmenu_item_ordertype,tv_b2b;
        RecyclerView rv;

        public MyHolder(View itemView) {
            super(itemView);
            gysname = (TextView) itemView.findViewById(R.id.inmenu_item_gysname);
            ispay = (TextView) itemView.findViewById(R.id.inmenu_item_ispay);
            rv = (RecyclerView) itemView.findViewById(R.id.inmenu_item_rv);
            goodsnum = (TextView) itemView.findViewById(R.id.inmenu_item_num);
            goodsprice = (TextView) itemView.findViewById(R.id.inmenu_item_price);
            type = (TextView) itemView.findViewById(R.id.inmenu_item_type);
            isover = (TextView) itemView.findViewById(R.id.inmenu_item_isover);
            inmenu_item_ordertype= (TextView) itemView.findViewById(R.id.inmenu_item_ordertype);
            tv_b2b= (TextView) itemView.findViewById(R.id.inmenu_item_b2b);
        }

        /**
         * Set on each bind and read by the click listeners only when a click happens, so a
         * recycled holder's listeners act on the row it currently shows.
         */
        int pos;

        void onBind(){
            pos=getLayoutPosition();
            registerOnItemClickListener(pos,itemView);
            gysname.setText(listdata.get(pos).getGysname());
            //禁止recycleview的滑动事件
            rv.setFocusable(false);
            rv.setFocusableInTouchMode(false);

            String Menutype = listdata.get(pos).getType();
            //0未结款，1已结款
            String ispay = listdata.get(pos).getIspay();
            this.ispay.setText(listdata.get(pos).getSendOrderTypeName());
            String paytype=listdata.get(pos).getPaytype();
            // Rows are recycled, so visibility is reset before the branches hide anything;
            // otherwise a GONE from an earlier row would carry over.
            type.setVisibility(View.VISIBLE);
            isover.setVisibility(View.VISIBLE);
            tv_b2b.setVisibility(View.GONE);
            // Type "1" with ispay "0" gives 取消订单 and 付款; type "1" paid shows only 提醒发货; type "2"
            // gives 查看物流 and 确认收货; type "3" keeps only 查看物流.
            if (Menutype.equals("1")&&ispay.equals("0")) {
                type.setText("取消订单");
                isover.setText("付款");
                // For an unpaid order, paytype "btbPay" swaps the 付款 button for the tv_b2b label;
                // any other or empty paytype keeps 付款 and hides tv_b2b.
                if(!TextUtils.isEmpty(paytype)){
                    if(paytype.equals("btbPay")){
                        isover.setVisibility(View.GONE);
                        tv_b2b.setVisibility(View.VISIBLE);
                    }else{
                        isover.setVisibility(View.VISIBLE);
                        tv_b2b.setVisibility(View.GONE);
                    }
                }else{
                    isover.setVisibility(View.VISIBLE);
                    tv_b2b.setVisibility(View.GONE);
                }
            } else if (Menutype.equals("1")&&ispay.equals("1")) {
                type.setVisibility(View.GONE);
                isover.setText("提醒发货");
            } else if (Menutype.equals("2")) {
                type.setText("查看物流");
                isover.setText("确认收货");
            } else if (Menutype.equals("3")) {
                type.setText("查看物流");
                isover.setVisibility(View.GONE);
            }

            // A 付款 label gets 15 instead of 6 for the horizontal values passed to UiUtil.dip2px;
            // the vertical value stays 4.
            if(isover.getText().equals("付款")){
                isover.setPadding(UiUtil.dip2px(15),UiUtil.dip2px(4),UiUtil.dip2px(15),UiUtil.dip2px(4));
            }else{
                isover.setPadding(UiUtil.dip2px(6),UiUtil.dip2px(4),UiUtil.dip2px(6),UiUtil.dip2px(4));
            }
            //确认收货
            isover.setClickable(true);
            isover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Decides from ispay on the data at click time, not from the label: a paid
                    // order posts SureShouhuoEventBean, anything else posts GoOnPayEventBean with
                    // this row's paytype, both tagged 待付款.
                    if(listdata.get(pos).getIspay().equals("1")){
                        EventBus.getDefault().post(new SureShouhuoEventBean(pos,"待付款"));
                    }else{
                        EventBus.getDefault().post(new GoOnPayEventBean(pos,"待付款",paytype));
                    }
                }
            });
            //取消订单
            type.setClickable(true);
            type.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new DfkDelEventBean(inmenuType,pos));
                }
            });
            // Built as 共 + total + 件商品, so a total of 3 reads 共3件商品.
            goodsnum.setText("共" + listdata.get(pos).getTotal() + "件商品");
            //显示总价
           double payAmount=listdata.get(pos).getPayAmount();
            goodsprice.setText(AppUtils.doubleToString(payAmount));
            //订单类型
            String orderType = listdata.get(pos).getOrderType();
            inmenu_item_ordertype.setText(orderType);
            adapter = new DaifukuanItemAdapter(c, listdata.get(pos).getData());
            rv.setLayoutManager(new LinearLayoutManager(c));
            rv.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            //子item点击事件
            adapter.setOnListItemClickListener(new OnListItemClickListener() {
                @Override
                public void onItemClickListener(int position, View v) {
                    Intent intent = new Intent(c, PayActivity.class);
                    intent.putExtra("payorder", listdata.get(pos).getOrdernumber());
                    c.startActivity(intent);
                }
            });
        }
    }
}
