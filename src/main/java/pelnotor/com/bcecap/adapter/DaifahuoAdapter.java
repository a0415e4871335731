/*
 * Binds the same item_inmenu order card as ALLInmenuAdapter, but with fewer actions. Only the type
 * button posts events, as DfhDelEventBean; the isover listener is empty, and there is no delete,
 * inspection, b2b or review handling. Goods rows still open PayActivity, passing only the order
 * number.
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
import pelnotor.com.bcecap.activity.PayActivity;
import pelnotor.com.bcecap.bean.DfhDelEventBean;
import pelnotor.com.bcecap.bean.InMenuBean;
import pelnotor.com.bcecap.listener.OnListItemClickListener;
import pelnotor.com.bcecap.utils.AppUtils;
import pelnotor.com.bcecap.utils.UiUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DaifahuoAdapter extends BaseRecycleViewAdapter {
    List<InMenuBean.DataBeanX> listdata;
    DaifukuanItemAdapter adapter;
    /**
     * The caller's value for this field becomes the event code posted when an order is cancelled.
     */
    int inmenuType;


    public DaifahuoAdapter(Context c, List<InMenuBean.DataBeanX> listdata,int inmenuType) {
        super(c);
        this.listdata = listdata;
        this.inmenuType=inmenuType;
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
        /**
         * The ispay TextView is shadowed in onBind by a local String of the same name, so it is
         * reached there as this.ispay.
         */
        TextView gysname, ispay, goodsnum, goodsprice, type, isover;


        RecyclerView rv;

        int pos;
        View line;
        TextView inmenu_item_ordertype;
        public MyHolder(View itemView) {
            super(itemView);
            gysname = itemView.findViewById(R.id.inmenu_item_gysname);
            ispay = itemView.findViewById(R.id.inmenu_item_ispay);
            rv = itemView.findViewById(R.id.inmenu_item_rv);
            goodsnum = itemView.findViewById(R.id.inmenu_item_num);
            goodsprice = itemView.findViewById(R.id.inmenu_item_price);
            type = itemView.findViewById(R.id.inmenu_item_type);
            isover = itemView.findViewById(R.id.inmenu_item_isover);
            line = itemView.findViewById(R.id.menu_line);
            inmenu_item_ordertype = itemView.findViewById(R.id.inmenu_item_ordertype);
        }


        void onBind() {
            pos = getLayoutPosition();
            registerOnItemClickListener(pos, itemView);

            gysname.setText(listdata.get(pos).getGysname());

            rv.setFocusable(false);
            rv.setFocusableInTouchMode(false);
            // The divider is hidden for every order in this list.
            line.setVisibility(View.GONE);
            String Menutype = listdata.get(pos).getType();
            String ispay = listdata.get(pos).getIspay();
            this.ispay.setText(listdata.get(pos).getSendOrderTypeName());
            // The states match ALLInmenuAdapter, but there is no "4" branch, and type "3" hides
            // both buttons. Any unmatched value leaves the views as an earlier bind set them.
            if (Menutype.equals("1")&&ispay.equals("0")){


                type.setText("取消订单");
                type.setVisibility(View.VISIBLE);
                isover.setText("付款");
                isover.setVisibility(View.VISIBLE);

            }else if (Menutype.equals("1")&&ispay.equals("1")){
                type.setText("配件询价");

                type.setVisibility(View.GONE);
                isover.setText("提醒发货");
                isover.setVisibility(View.GONE);

            }else if (Menutype.equals("2")){
                type.setText("配件询价");

                type.setVisibility(View.GONE);
                isover.setText("确认收货");
                isover.setVisibility(View.VISIBLE);
            }else if (Menutype.equals("3")){
                type.setText("配件询价");
                type.setVisibility(View.GONE);

                // The isover text is left unchanged here, but the button is hidden, so a stale
                // label has no effect.
                isover.setVisibility(View.GONE);
            }

            // The padding rule matches ALLInmenuAdapter: 15dp sides for a "付款" label, otherwise
            // 6dp.
            if (type.getText().equals("付款")) {
                type.setPadding(UiUtil.dip2px(15), UiUtil.dip2px(4), UiUtil.dip2px(15), UiUtil.dip2px(4));
            } else {
                type.setPadding(UiUtil.dip2px(6), UiUtil.dip2px(5), UiUtil.dip2px(6), UiUtil.dip2px(5));
            }
            if (isover.getText().equals("付款")) {
                isover.setPadding(UiUtil.dip2px(15), UiUtil.dip2px(4), UiUtil.dip2px(15), UiUtil.dip2px(4));
            } else {
                isover.setPadding(UiUtil.dip2px(6), UiUtil.dip2px(4), UiUtil.dip2px(6), UiUtil.dip2px(4));
            }

            isover.setClickable(true);
            // This replaces any earlier listener with one that does nothing, so taps on isover
            // have no effect in this list.
            isover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            type.setClickable(true);
            type.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // "取消订单" posts the constructor's inmenuType as the code, so the caller chooses
                    // it. "配件询价" posts 3, although that label only appears while type is hidden.
                    if (type.getText().toString().equals("取消订单")) {
                        //取消订单
                        EventBus.getDefault().post(new DfhDelEventBean(inmenuType, pos));

                    } else if (type.getText().toString().equals("配件询价")) {
                        EventBus.getDefault().post(new DfhDelEventBean(3, pos));
                    }
                }
            });
            goodsnum.setText("共" + listdata.get(pos).getTotal() + "件商品");
            double v = listdata.get(pos).getPayAmount();
            goodsprice.setText(AppUtils.doubleToString(v));


            String orderType = listdata.get(pos).getOrderType();
            inmenu_item_ordertype.setText(orderType);

            // A fresh inner adapter is built per bind from this order's goods, so recycled cards
            // don't keep the previous order's rows.
            adapter = new DaifukuanItemAdapter(c, listdata.get(pos).getData());
            rv.setLayoutManager(new LinearLayoutManager(c));
            rv.setAdapter(adapter);
            adapter.notifyDataSetChanged();

            adapter.setOnListItemClickListener(new OnListItemClickListener() {
                @Override
                public void onItemClickListener(int position, View v) {
                    Intent intent = new Intent(c, PayActivity.class);
                    // Unlike ALLInmenuAdapter, no "sendOrderNo" extra is sent, so PayActivity
                    // receives only the order number.
                    intent.putExtra("payorder", listdata.get(pos).getOrdernumber());
                    c.startActivity(intent);
                }
            });

        }
    }

}
