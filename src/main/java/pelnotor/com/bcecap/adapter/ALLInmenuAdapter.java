/*
 * Binds a list of orders to rows, one row per order. Each row shows a supplier name, a status
 * label, an item count, an amount and a nested list of the order's goods. onBind chooses the
 * visible buttons and their labels from the order's type and pay flag. Click handlers then branch
 * on those labels, so the text set during binding decides what a tap does. Most taps post an
 * EventBus event carrying the row position and the tag "全部"; the rest start an activity.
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
import pelnotor.com.bcecap.activity.MyEvaulateActivity;
import pelnotor.com.bcecap.activity.PayActivity;
import pelnotor.com.bcecap.bean.AllInmenuDelEventBean;
import pelnotor.com.bcecap.bean.GoOnPayEventBean;
import pelnotor.com.bcecap.bean.InMenuBean;
import pelnotor.com.bcecap.bean.PingjiaEventBean;
import pelnotor.com.bcecap.bean.SureShouhuoEventBean;
import pelnotor.com.bcecap.bean.YanjianEventBean;
import pelnotor.com.bcecap.listener.OnListItemClickListener;
import pelnotor.com.bcecap.utils.AppUtils;
import pelnotor.com.bcecap.utils.UiUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ALLInmenuAdapter extends BaseRecycleViewAdapter {
    List<InMenuBean.DataBeanX> listdata;
    /**
     * Shared by all holders and replaced on every bind, so it only ever refers to the nested
     * adapter of the row bound last.
     */
    DaifukuanItemAdapter adapter;
    int inmenuType;


    public ALLInmenuAdapter(Context c, List<InMenuBean.DataBeanX> listdata,int inmenuType) {
        super(c);
        this.listdata = listdata;
        this.inmenuType=inmenuType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout; viewType is ignored.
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


    /**
     * Holds one row's views. pos is reset on each bind, and every click listener reads this field
     * when the tap happens, not when the listener was made.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        TextView gysname, ispayType, goodsnum, goodsprice, type, isover,delete,inmenu_item_yanjian,tv_b2b;


        RecyclerView rv;
        int pos;
        View line;
        TextView inmenu_item_ordertype;
        public MyHolder(View itemView) {
            super(itemView);
            gysname = itemView.findViewById(R.id.inmenu_item_gysname);
            ispayType = itemView.findViewById(R.id.inmenu_item_ispay);
            rv = itemView.findViewById(R.id.inmenu_item_rv);
            goodsnum = itemView.findViewById(R.id.inmenu_item_num);
            goodsprice = itemView.findViewById(R.id.inmenu_item_price);
            type = itemView.findViewById(R.id.inmenu_item_type);
            isover = itemView.findViewById(R.id.inmenu_item_isover);
            delete = itemView.findViewById(R.id.inmenu_item_delete);
            inmenu_item_yanjian = itemView.findViewById(R.id.inmenu_item_yanjian);
            line = itemView.findViewById(R.id.menu_line);
            inmenu_item_ordertype = itemView.findViewById(R.id.inmenu_item_ordertype);
            tv_b2b=itemView.findViewById(R.id.inmenu_item_b2b);
        }

        void onBind() {
            // The position is read when binding starts and is then used both to index listdata and
            // as the position sent in events.
            pos = getLayoutPosition();
            registerOnItemClickListener(pos, itemView);
            gysname.setText(listdata.get(pos).getGysname());
            final String paytype= listdata.get(pos).getPaytype();

            // The nested goods list is kept from taking focus.
            rv.setFocusable(false);
            rv.setFocusableInTouchMode(false);
            // Menutype must be non-null. ispay is only dereferenced when Menutype is "1", so ispay
            // may be null for the other types.
            String Menutype = listdata.get(pos).getType();
            String ispay = listdata.get(pos).getIspay();
            int isNeedCheck = listdata.get(pos).getIsNeedCheck();//是否需要验货 0不要验货，1需要验货
            ispayType.setText(listdata.get(pos).getSendOrderTypeName());
            // Hidden before the branches so only the btbPay pending-payment case can show it.
            tv_b2b.setVisibility(View.GONE);
            // A Menutype outside "1" to "4" matches no branch. The row's buttons then keep
            // whatever state the recycled holder last had.
            if (Menutype.equals("1")&&ispay.equals("0")){
                //待付款
                line.setVisibility(View.VISIBLE);
                delete.setVisibility(View.VISIBLE);
                type.setText("取消订单");
                type.setVisibility(View.VISIBLE);
                isover.setText("付款");
                isover.setVisibility(View.VISIBLE);

                if (!TextUtils.isEmpty(paytype)){
                    // With btbPay the 付款 button is replaced by the b2b label. A null or empty
                    // paytype keeps 付款 visible.
                    if (paytype.equals("btbPay")){
                        isover.setVisibility(View.GONE);
                        tv_b2b.setVisibility(View.VISIBLE);
                    }else{
                        isover.setVisibility(View.VISIBLE);
                        tv_b2b.setVisibility(View.GONE);
                    }

                }
                inmenu_item_yanjian.setVisibility(View.GONE);

            }else if (Menutype.equals("1")&&ispay.equals("1")){
                //待发货
                line.setVisibility(View.GONE);
                delete.setVisibility(View.GONE);
                type.setText("配件询价");
                type.setVisibility(View.GONE);
                isover.setText("提醒发货");
                isover.setVisibility(View.GONE);
                inmenu_item_yanjian.setVisibility(View.GONE);


            }else if (Menutype.equals("2")){
                //待收货
                line.setVisibility(View.VISIBLE);
                delete.setVisibility(View.GONE);
                type.setText("配件询价");
                type.setVisibility(View.GONE);
                isover.setText("确认收货");
                isover.setVisibility(View.VISIBLE);
                // The inspection button appears only in the 待收货 and 待评价 states, and only when
                // isNeedCheck is 1.
                if (isNeedCheck == 1) {
                    inmenu_item_yanjian.setVisibility(View.VISIBLE);
                } else {
                    inmenu_item_yanjian.setVisibility(View.GONE);
                }
            }else if (Menutype.equals("3")){
                //待评价
                line.setVisibility(View.VISIBLE);
                delete.setVisibility(View.GONE);
                type.setText("配件询价");
                type.setVisibility(View.GONE);
                isover.setText("商品评价");
                isover.setVisibility(View.VISIBLE);
                if (isNeedCheck == 1) {
                    inmenu_item_yanjian.setVisibility(View.VISIBLE);
                } else {
                    inmenu_item_yanjian.setVisibility(View.GONE);
                }


            }else if (Menutype.equals("4")){

                //已完成
                line.setVisibility(View.VISIBLE);
                delete.setVisibility(View.GONE);
                // The label is cleared here as well as hidden, so no stale label from a recycled
                // row can drive the isover click handler.
                isover.setText("");
                isover.setVisibility(View.GONE);
                type.setText("删除订单");
                type.setVisibility(View.VISIBLE);

            }

            delete.setClickable(true);
            // Posts event code 0 with the row position. This is the same event the 取消订单 and 删除订单
            // labels post below.
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //删除订单
                    EventBus.getDefault().post(new AllInmenuDelEventBean(0, pos));
                }
            });
            //1评价成功
            if (listdata.get(pos).getIscommented() == 1) {
                isover.setText("评价成功");
            }

            // The 付款 label gets 15dp horizontal padding and every other label gets 6dp. type's
            // vertical padding is 5dp in its default case, while isover's is 4dp.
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
            isover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 提醒发货 is excluded first, so tapping it does nothing.
                    if (!isover.getText().toString().equals("提醒发货")) {
                        // For 确认收货, codpay orders continue to payment (GoOnPayEventBean) and all
                        // other orders post a receipt confirmation. "codpay".equals(paytype) is
                        // null-safe, so a null paytype counts as not codpay.
                        if (isover.getText().toString().equals("确认收货")&&!"codpay".equals(paytype)) {
                            EventBus.getDefault().post(new SureShouhuoEventBean(pos,"全部"));
                        } else if (isover.getText().toString().equals("商品评价")) {
                            EventBus.getDefault().post(new PingjiaEventBean(pos,"全部"));
                        }else if (isover.getText().toString().equals("评价成功")) {
                            Intent intent = new Intent(c, MyEvaulateActivity.class);
                            intent.putExtra("orderid", listdata.get(pos).getOrdernumber());
                            c.startActivity(intent);
                        } else if (isover.getText().toString().equals("确认收货")&&"codpay".equals(paytype)){
                            EventBus.getDefault().post(new GoOnPayEventBean(pos,"全部",paytype));
                        } else if (isover.getText().toString().equals("付款")){
                            // Both the 付款 case and the codpay 确认收货 case post the same payment
                            // event with the order's paytype.
                            EventBus.getDefault().post(new GoOnPayEventBean(pos,"全部",paytype));
                        }
                    }
                }
            });
            type.setClickable(true);
            type.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 取消订单 and 删除订单 both post event code 0, and 配件询价 posts code 3. The handler
                    // compares the label text at tap time.
                    if (type.getText().toString().equals("取消订单") || type.getText().toString().equals("删除订单")) {
                        //删除订单
                        EventBus.getDefault().post(new AllInmenuDelEventBean(0, pos));
                    } else if (type.getText().toString().equals("配件询价")) {
                        EventBus.getDefault().post(new AllInmenuDelEventBean(3, pos));
                    }
                }
            });

            String orderType = listdata.get(pos).getOrderType();
            inmenu_item_ordertype.setText(orderType);

            inmenu_item_yanjian.setClickable(true);
            inmenu_item_yanjian.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Posts an inspection event for this row.
                    EventBus.getDefault().post(new YanjianEventBean(pos,"全部"));
                }
            });

            // For example, a total of 3 is shown as 共3件商品.
            goodsnum.setText("共" + listdata.get(pos).getTotal() + "件商品");
            double v = listdata.get(pos).getPayAmount();
            goodsprice.setText(AppUtils.doubleToString(v));

            // A new nested adapter is built from this order's goods on every bind.
            adapter = new DaifukuanItemAdapter(c, listdata.get(pos).getData());
            rv.setLayoutManager(new LinearLayoutManager(c));
            rv.setAdapter(adapter);
            adapter.notifyDataSetChanged();

            adapter.setOnListItemClickListener(new OnListItemClickListener() {
                @Override
                public void onItemClickListener(int position, View v) {
                    // Whichever goods item is tapped, this opens payment for the whole order.
                    // sendOrderNo is always taken from the first item, so the order's goods list
                    // must not be empty.
                    Intent intent = new Intent(c, PayActivity.class);
                    intent.putExtra("payorder", listdata.get(pos).getOrdernumber());
                    intent.putExtra("sendOrderNo",listdata.get(pos).getData().get(0).getBaseorderno());
                    c.startActivity(intent);
                }
            });

        }
    }

}
