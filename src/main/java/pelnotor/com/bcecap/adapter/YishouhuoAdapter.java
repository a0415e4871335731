/*
 * Renders a list of orders, each with its supplier, status text, item count, paid total and a
 * nested list of goods built with DaifukuanItemAdapter. Each order's type and ispay fields pick
 * the labels of two action buttons. Taps on those buttons become EventBus events carrying the row
 * position, and whatever screen subscribes does the work. Only the "评价成功" action and taps on the
 * nested list open activities directly.
 */
package pelnotor.com.bcecap.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.activity.MyEvaulateActivity;
import pelnotor.com.bcecap.activity.PayActivity;
import pelnotor.com.bcecap.bean.GoOnPayEventBean;
import pelnotor.com.bcecap.bean.InMenuBean;
import pelnotor.com.bcecap.bean.InMenuDelEventBean;
import pelnotor.com.bcecap.bean.PingjiaEventBean;
import pelnotor.com.bcecap.bean.SureShouhuoEventBean;
import pelnotor.com.bcecap.bean.YanjianEventBean;
import pelnotor.com.bcecap.listener.OnListItemClickListener;
import pelnotor.com.bcecap.utils.AppUtils;
import pelnotor.com.bcecap.utils.UiUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class YishouhuoAdapter  extends BaseRecycleViewAdapter{

    List<InMenuBean.DataBeanX> listdata;
    DaifukuanItemAdapter adapter;
    /**
     * Forwarded unchanged in the delete-order event so the receiver can tell which list the order
     * came from.
     */
    int inmenuType;

    public YishouhuoAdapter(Context c, List<InMenuBean.DataBeanX> listdata, int inmenuType) {
        super(c);
        this.listdata = listdata;
        this.inmenuType = inmenuType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(resIdToView(parent, R.layout.item_inmenu));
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

        int pos;
        TextView type,gysname,ispay,goodsnum,goodsprice,isover,delete,inmenu_item_yanjian,inmenu_item_ordertype;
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
            delete = (TextView) itemView.findViewById(R.id.inmenu_item_delete);
            inmenu_item_yanjian = (TextView) itemView.findViewById(R.id.inmenu_item_yanjian);
            inmenu_item_ordertype = (TextView) itemView.findViewById(R.id.inmenu_item_ordertype);
        }

        void onBind() {
            // Cached position read by every click listener set below.
            pos = getLayoutPosition();
            registerOnItemClickListener(pos, itemView);
            // The delete button is hidden on every bind, though a listener is still attached to it
            // further down.
            delete.setVisibility(View.GONE);

            gysname.setText(listdata.get(pos).getGysname());
            // The nested list is made non-focusable so it does not take focus from the outer list.
            rv.setFocusable(false);
            rv.setFocusableInTouchMode(false);

            String Menutype = listdata.get(pos).getType();
            String ispay = listdata.get(pos).getIspay();
            this.ispay.setText(listdata.get(pos).getSendOrderTypeName());

            // Type and ispay choose the labels. Type 1 unpaid shows a visible delete button with a
            // pay action; type 1 paid shows a shipping reminder; type 2 shows confirm receipt;
            // type 3 shows review. Any other type leaves both labels as they were from an earlier
            // bind of this reused holder.
            if (Menutype.equals("1") && ispay.equals("False")) {
                type.setText("删除订单");
                type.setVisibility(View.VISIBLE);
                isover.setText("付款");
            } else if (Menutype.equals("1") && ispay.equals("True")) {
                type.setText("配件询价");
                type.setVisibility(View.GONE);
                isover.setText("提醒发货");
            } else if (Menutype.equals("2")) {
                type.setText("配件询价");
                type.setVisibility(View.GONE);
                isover.setText("确认收货");
            } else if (Menutype.equals("3")) {
                type.setText("配件询价");
                type.setVisibility(View.GONE);
                isover.setText("商品评价");
            }
            // A commented order overrides the action label whatever its type, which also changes
            // what a tap on it does below.
            if (listdata.get(pos).getIscommented() == 1) {
                isover.setText("评价成功");
            }
            if (type.getText().equals("付款")) {
                type.setPadding(UiUtil.dip2px(15), UiUtil.dip2px(4), UiUtil.dip2px(15), UiUtil.dip2px(4));
            } else {
                type.setPadding(UiUtil.dip2px(6), UiUtil.dip2px(5), UiUtil.dip2px(6), UiUtil.dip2px(5));
            }

            // Only the pay label gets the wider horizontal padding.
            if (isover.getText().equals("付款")) {
                isover.setPadding(UiUtil.dip2px(15), UiUtil.dip2px(4), UiUtil.dip2px(15), UiUtil.dip2px(4));
            } else {
                isover.setPadding(UiUtil.dip2px(6), UiUtil.dip2px(4), UiUtil.dip2px(6), UiUtil.dip2px(4));
            }

            delete.setClickable(true);
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new SureShouhuoEventBean(pos,"删除订单"));
                }
            });

            isover.setClickable(true);
            // The action is chosen from the current label text, not from the data. Any label not
            // matched here, including pay and the shipping reminder, posts a GoOnPayEventBean.
            isover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isover.getText().toString().equals("确认收货")) {
                        EventBus.getDefault().post(new SureShouhuoEventBean(pos, "已收货"));
                    } else if (isover.getText().toString().equals("商品评价")) {
                        EventBus.getDefault().post(new PingjiaEventBean(pos, "已收货"));
                    } else if (isover.getText().toString().equals("评价成功")) {
                        Intent intent = new Intent(c, MyEvaulateActivity.class);
                        intent.putExtra("orderid", listdata.get(pos).getOrdernumber());
                        c.startActivity(intent);
                    } else {
                        EventBus.getDefault().post(new GoOnPayEventBean(pos, "已收货",""));
                    }
                }
            });

            type.setClickable(true);
            type.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Delete carries this adapter's inmenuType; the inquiry label sends a fixed 3
                    // instead. Every branch that sets the inquiry label also hides the button.
                    if(type.getText().toString().equals("删除订单")){
                        EventBus.getDefault().post(new InMenuDelEventBean(inmenuType,pos));
                    }else if(type.getText().toString().equals("配件询价")){
                        EventBus.getDefault().post(new InMenuDelEventBean(3,pos));
                    }
                }
            });

            int isNeedCheck = listdata.get(pos).getIsNeedCheck();
            String orderType = listdata.get(pos).getOrderType();
            inmenu_item_ordertype.setText(orderType);
            // Only an isNeedCheck of 1 shows the inspection button; its listener is attached
            // either way.
            if(isNeedCheck==1){
                inmenu_item_yanjian.setVisibility(View.VISIBLE);
            }else{
                inmenu_item_yanjian.setVisibility(View.GONE);
            }
            inmenu_item_yanjian.setClickable(true);
            inmenu_item_yanjian.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new YanjianEventBean(pos,"已收货"));
                }
            });

            // For example, a total of 3 reads "共3件商品".
            goodsnum.setText("共"+listdata.get(pos).getTotal()+"件商品");

            double payAmount = listdata.get(pos).getPayAmount();
            goodsprice.setText(AppUtils.doubleToString(payAmount));
            // Each bind builds a new nested adapter from this order's own goods list.
            adapter = new DaifukuanItemAdapter(c, listdata.get(pos).getData());
            rv.setLayoutManager(new LinearLayoutManager(c));
            rv.setAdapter(adapter);
            adapter.notifyDataSetChanged();

            // A tap on any goods line opens the pay screen with this order's number, whichever
            // line was tapped.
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
