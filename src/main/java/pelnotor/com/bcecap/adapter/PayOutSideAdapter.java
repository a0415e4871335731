/*
 * Binds one card per sub-order from dataOrderList. Each card shows the sub-order number, a nested
 * list of its parts through a new PayAdapter, and action buttons. The order status and isPay
 * values come from the first entry of dataList, read at the same position, and these choose which
 * buttons appear and what they say. Button clicks post EventBus events that carry the row
 * position, and each click handler picks its action from the button's current label text rather
 * than from the order data, so labels and handlers must stay in step.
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
import pelnotor.com.bcecap.bean.AllInmenuDelEventBean;
import pelnotor.com.bcecap.bean.GoOnPayEventBean;
import pelnotor.com.bcecap.bean.PayNewBean;
import pelnotor.com.bcecap.bean.PingjiaEventBean;
import pelnotor.com.bcecap.bean.SureShouhuoEventBean;
import pelnotor.com.bcecap.bean.YanjianEventBean;
import pelnotor.com.bcecap.utils.UiUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PayOutSideAdapter extends BaseRecycleViewAdapter {
    List<PayNewBean.DataBean> dataList;
    List<PayNewBean.DataBean.OrderBean> dataOrderList;
    /**
     * Holds the PayAdapter made by the most recent bind, so it points at whichever row was bound
     * last, not at a particular row.
     */
    PayAdapter adapter;
    private String sendType;
    /**
     * These three and isNeedCheck are adapter-wide scratch values that each bind overwrites; they
     * are only meaningful during the onBind that set them.
     */
    private String childOrderType;
    private String childOrderIsPay;
    private String paytype,isNeedCheck;
    /**
     * Overwritten by every onBind with the bound row's parsed type and ispay, so values set
     * through setTypeAndIsPay last only until the next bind.
     */
    int type;
    int ispay;
    String companyName;
    boolean isOnaccount;//是否是月结
    boolean isLose;//是否是推损订单
    int GoodType;



    public PayOutSideAdapter(Context c, List<PayNewBean.DataBean> dataList, List<PayNewBean.DataBean.OrderBean> dataOrderList,String sendType) {
        super(c);
        this.dataList = dataList;
        this.dataOrderList = dataOrderList;
        this.sendType = sendType;
    }

    public void setTypeAndIsPay(int type, int ispay) {
        this.type = type;
        this.ispay = ispay;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setOnaccount(boolean onaccount) {
        isOnaccount = onaccount;
    }

    public void setLose(boolean lose) {
        isLose = lose;
    }

    public void setType(int type) {
        GoodType = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(resIdToView(parent, R.layout.item_order_outside_pay));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyHolder myHolder = (MyHolder) holder;
        myHolder.onBind();
    }

    @Override
    public int getItemCount() {
        // The row count comes from dataOrderList, while onBind also indexes
        // dataList.get(0).getOrder() by the same position, so that order list must be at least as
        // long as dataOrderList.
        return dataOrderList.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        TextView tv_item_order_outside_no;
        RecyclerView order_rv_outside;
        TextView inmenu_item_yanjian;
        TextView inmenu_item_type;
        TextView inmenu_item_isover;
        TextView inmenu_item_delete;
        /**
         * Position captured at bind time; the click listeners below read this field when clicked,
         * so they act on whatever row this holder last showed.
         */
        int pos;


        public MyHolder(View itemView) {
            super(itemView);
            tv_item_order_outside_no = (TextView) itemView.findViewById(R.id.tv_item_order_outside_no);
            order_rv_outside = (RecyclerView) itemView.findViewById(R.id.order_rv_outside);
            inmenu_item_yanjian = (TextView) itemView.findViewById(R.id.inmenu_item_yanjian);
            inmenu_item_type = (TextView) itemView.findViewById(R.id.inmenu_item_type);
            inmenu_item_isover = (TextView) itemView.findViewById(R.id.inmenu_item_isover);
            inmenu_item_delete = (TextView) itemView.findViewById(R.id.inmenu_item_delete);
        }

        void onBind() {
            pos = getLayoutPosition();
            // Status fields come from dataList's first entry, but the number, parts and parsed
            // ints below come from dataOrderList; both lists are expected to describe the same
            // sub-order at this position.
            childOrderType = dataList.get(0).getOrder().get(pos).getType();
            childOrderIsPay = dataList.get(0).getOrder().get(pos).getIspay();
            paytype = dataList.get(0).getOrder().get(pos).getPaytype();
            isNeedCheck= dataList.get(0).getOrder().get(pos).getIsNeedCheck();
            tv_item_order_outside_no.setText("子订单号："+dataOrderList.get(pos).getOrderno());
            adapter = new PayAdapter(c, dataOrderList.get(pos).getParts());
            // Integer.parseInt throws NumberFormatException if type or ispay is null or not
            // numeric, for example "", so the server values must be digit strings.
            type = Integer.parseInt(dataOrderList.get(pos).getType());
            ispay = Integer.parseInt(dataOrderList.get(pos).getIspay());
            adapter.setTypeAndIsPay(type, ispay);
            // A fresh layout manager and adapter are set on every bind, which replaces whatever
            // the recycled nested list showed before.
            order_rv_outside.setLayoutManager(new LinearLayoutManager(c));
            order_rv_outside.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            // Status "1" with isPay "0" is an unpaid order and shows the cancel button; status "1"
            // with isPay "1", "2", "3" and "4" each set their own labels, and any other status
            // leaves the views as the previous bind left them.
            if (childOrderType.equals("1") && childOrderIsPay.equals("0")) {
                inmenu_item_type.setText("取消订单");
                inmenu_item_type.setVisibility(View.VISIBLE);
                inmenu_item_isover.setText("付款");
                if (!TextUtils.isEmpty(paytype)) {
                    if (paytype.equals("btbPay")) {
                        inmenu_item_isover.setVisibility(View.GONE);
                    } else {
                        inmenu_item_isover.setVisibility(View.GONE);
                    }
                }
                inmenu_item_yanjian.setVisibility(View.GONE);
            } else if (childOrderType.equals("1") && childOrderIsPay.equals("1")) {
                inmenu_item_delete.setVisibility(View.GONE);
                inmenu_item_type.setText("配件询价");
                inmenu_item_type.setVisibility(View.GONE);
                inmenu_item_isover.setText("提醒发货");
                inmenu_item_isover.setVisibility(View.GONE);
                inmenu_item_yanjian.setVisibility(View.GONE);
            } else if (childOrderType.equals("2")) {
                inmenu_item_delete.setVisibility(View.GONE);
                inmenu_item_type.setText("配件询价");
                inmenu_item_type.setVisibility(View.GONE);
                inmenu_item_isover.setText("确认收货");
                inmenu_item_isover.setVisibility(View.VISIBLE);
                // Status "2" shows the confirm-receipt button; the inspection button appears only
                // when isNeedCheck is exactly "1".
                if (isNeedCheck.equals("1")){
                    inmenu_item_yanjian.setVisibility(View.VISIBLE);
                }else {
                    inmenu_item_yanjian.setVisibility(View.GONE);
                }

            } else if (childOrderType.equals("3")) {
                inmenu_item_delete.setVisibility(View.GONE);
                inmenu_item_type.setText("配件询价");
                inmenu_item_type.setVisibility(View.GONE);
                inmenu_item_isover.setText("商品评价");
                inmenu_item_isover.setVisibility(View.VISIBLE);
                if (isNeedCheck.equals("1")){
                    inmenu_item_yanjian.setVisibility(View.VISIBLE);
                }else {
                    inmenu_item_yanjian.setVisibility(View.GONE);
                }

            }else if (childOrderType.equals("4")){
                inmenu_item_delete.setVisibility(View.GONE);
                inmenu_item_isover.setText("");
                inmenu_item_isover.setVisibility(View.GONE);
                inmenu_item_type.setText("删除订单");
                inmenu_item_type.setVisibility(View.VISIBLE);

            }

            inmenu_item_delete.setClickable(true);
            // Assigning a listener on each bind replaces the one from the previous row. sendType
            // must parse as an int here, or the click throws.
            inmenu_item_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new AllInmenuDelEventBean(Integer.parseInt(sendType), pos));
                }
            });
            // A "付款" label gets 15dp horizontal padding; every other label gets 6dp.
            if (inmenu_item_type.getText().equals("付款")) {
                inmenu_item_type.setPadding(UiUtil.dip2px(15), UiUtil.dip2px(4), UiUtil.dip2px(15), UiUtil.dip2px(4));
            } else {
                inmenu_item_type.setPadding(UiUtil.dip2px(6), UiUtil.dip2px(5), UiUtil.dip2px(6), UiUtil.dip2px(5));
            }
            if (inmenu_item_isover.getText().equals("付款")) {
                inmenu_item_isover.setPadding(UiUtil.dip2px(15), UiUtil.dip2px(4), UiUtil.dip2px(15), UiUtil.dip2px(4));
            } else {
                inmenu_item_isover.setPadding(UiUtil.dip2px(6), UiUtil.dip2px(4), UiUtil.dip2px(6), UiUtil.dip2px(4));

            }
            inmenu_item_isover.setClickable(true);
            inmenu_item_isover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The remind-shipping label deliberately posts nothing.
                    if (inmenu_item_isover.getText().toString().equals("提醒发货")) {

                    } else if (inmenu_item_isover.getText().toString().equals("确认收货")) {
                        // Receipt confirmation posts an event only when the order's paytype is not
                        // "codpay"; a null paytype still posts.
                        if (!"codpay".equals(dataList.get(0).getOrder().get(pos).getPaytype())) {
                            EventBus.getDefault().post(new SureShouhuoEventBean(pos, "待收货"));
                        }

                    } else if (inmenu_item_isover.getText().toString().equals("商品评价")) {
                        EventBus.getDefault().post(new PingjiaEventBean(pos, "已收货"));
                    } else if (inmenu_item_isover.getText().toString().equals("评价成功")) {
                        // Opens MyEvaulateActivity with this sub-order's order number in the
                        // "orderid" extra.
                        Intent intent = new Intent(c, MyEvaulateActivity.class);
                        intent.putExtra("orderid", dataList.get(0).getOrder().get(pos).getOrderno());
                        c.startActivity(intent);
                    } else if (inmenu_item_isover.getText().toString().equals("付款")) {
                        EventBus.getDefault().post(new GoOnPayEventBean(pos, "待收货", dataList.get(0).getOrder().get(pos).getPaytype()));
                    }
                }
            });
            inmenu_item_type.setClickable(true);
            inmenu_item_type.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancel and delete share one event with code 0, and the parts-inquiry label
                    // uses code 3; the subscriber tells the actions apart by that code.
                    if (inmenu_item_type.getText().toString().equals("取消订单") || inmenu_item_type.getText().toString().equals("删除订单")) {
                        EventBus.getDefault().post(new AllInmenuDelEventBean(0, pos));
                    } else if (inmenu_item_type.getText().toString().equals("配件询价")) {
                        EventBus.getDefault().post(new AllInmenuDelEventBean(3, pos));
                    }

                }
            });
            inmenu_item_yanjian.setClickable(true);
            inmenu_item_yanjian.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new YanjianEventBean(pos, "全部"));
                }
            });
        }
    }
}
