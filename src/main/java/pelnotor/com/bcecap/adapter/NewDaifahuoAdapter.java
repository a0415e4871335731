/*
 * Renders a list of orders in a RecyclerView, one card per order, each with a nested RecyclerView
 * of its sub-orders. Binding reads the order at the holder's layout position and picks a status
 * label and button set from the string codes ispay and type. Most taps are not handled here; they
 * become EventBus events carrying the row position. Review taps and sub-order taps start
 * activities directly. The list passed to the constructor is held by reference and read at bind
 * and click time, so it must match what the adapter was last notified of.
 */
package pelnotor.com.bcecap.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import pelnotor.com.bcecap.bean.NewOrderInMenuBean;
import pelnotor.com.bcecap.bean.PingjiaEventBean;
import pelnotor.com.bcecap.bean.SureShouhuoEventBean;
import pelnotor.com.bcecap.bean.YanjianEventBean;
import pelnotor.com.bcecap.listener.OnListItemClickListener;
import pelnotor.com.bcecap.utils.AppUtils;
import pelnotor.com.bcecap.utils.UiUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NewDaifahuoAdapter extends BaseRecycleViewAdapter {
    /**
     * Backing list shared with the caller; getItemCount and every bind read it live, so changes
     * must be followed by a notify call before the next layout.
     */
    List<NewOrderInMenuBean.DataBeanX.DataBean> listdata;
    /**
     * Overwritten on each bind with that row's new nested adapter, so it only ever refers to the
     * most recently bound row.
     */
    NewAllInItemAdapter adapter;
    int inmenuType;
    public NewDaifahuoAdapter(Context c, List<NewOrderInMenuBean.DataBeanX.DataBean> listdata,int inmenuType ) {
        super(c);
        this.listdata = listdata;
        this.inmenuType = inmenuType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same card layout; the holder looks up its child views once, and later
        // binds reuse them.
        return new MyHolder(resIdToView(parent, R.layout.item_newinmenu));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NewDaifahuoAdapter.MyHolder holder1 = (NewDaifahuoAdapter.MyHolder) holder;
        // The position argument is not passed on; onBind takes its position from the holder
        // itself.
        holder1.onBind();
    }

    @Override
    public int getItemCount() {
        return listdata.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        /**
         * Set on every bind and read by the click listeners when tapped, so a tap reports the row
         * this holder was last bound to.
         */
        int pos;
        //订单号
        TextView gysname;
        //支付状态
        TextView ispayType;
        RecyclerView rv;
        TextView tv_b2b;
        //每个订单有多个商品信息
        TextView goodsnum;
        TextView goodsprice;
        TextView type;
        TextView isover;
        TextView delete;
        TextView inmenu_item_yanjian;
        View line;
        //订单生成时间
        TextView inmenu_item_ordertype;
        TextView inmenu_item_car_type;
        TextView inmenu_item_vin;
        //保险公司
        TextView inmenu_item_company;
        //零件名
        TextView inmenu_item_partname;

        public MyHolder(View itemView) {
            super(itemView);
            gysname = itemView.findViewById(R.id.inmenu_item_gysname);
            ispayType = itemView.findViewById(R.id.inmenu_item_ispay);
            rv = itemView.findViewById(R.id.inmenu_item_rv);
            goodsnum = itemView.findViewById(R.id.inmenu_item_num);
            goodsprice = itemView.findViewById(R.id.inmenu_item_price);
            type = itemView.findViewById(R.id.inmenu_item_type);//删除or取消订单
            isover = itemView.findViewById(R.id.inmenu_item_isover);//是否完成
            delete = itemView.findViewById(R.id.inmenu_item_delete);//删除
            inmenu_item_yanjian = itemView.findViewById(R.id.inmenu_item_yanjian);//验件文本
            line = itemView.findViewById(R.id.menu_line);
            inmenu_item_ordertype = itemView.findViewById(R.id.inmenu_item_ordertype);
            tv_b2b = itemView.findViewById(R.id.inmenu_item_b2b);
            inmenu_item_car_type = itemView.findViewById(R.id.inmenu_item_car_type);
            inmenu_item_vin = itemView.findViewById(R.id.inmenu_item_vin);
            inmenu_item_company = itemView.findViewById(R.id.inmenu_item_company);
            inmenu_item_partname = itemView.findViewById(R.id.inmenu_item_partname);
        }

        void onBind() {
            // Layout position is the row's index in listdata, which holds as long as the adapter
            // was notified of every list change.
            pos = getLayoutPosition();
            NewDaifahuoAdapter.this.registerOnItemClickListener(pos, itemView);
            gysname.setText("订单号:"+listdata.get(pos).getBaseOrderNo());
            final String paytype=listdata.get(pos).getPaytype();
            rv.setFocusable(false);
            rv.setFocusableInTouchMode(false);
            final String Menutype = listdata.get(pos).getType();
            final String ispay = listdata.get(pos).getIspay();
            // Status label from the two codes: ispay "0" with type "1" is awaiting payment in red;
            // ispay "1" with type "1", "2" or "3" is awaiting shipment, awaiting receipt or
            // received. Other combinations set nothing here.
            if(listdata.get(pos).getIspay().equals("0")&&listdata.get(pos).getType().equals("1")){
                ispayType.setText("待付款");
                ispayType.setTextColor(Color.parseColor("#E80B0B"));
            }else if(listdata.get(pos).getIspay().equals("1")&&listdata.get(pos).getType().equals("1")){
                ispayType.setText("待发货");
                // Both counts are strings parsed as ints, so a non-numeric value throws
                // NumberFormatException. Example: sendPartCount "2" and partNumber "5" give 2 < 5,
                // so the label becomes "2/5待发货" in red.
                if(Integer.parseInt(listdata.get(pos).getSendPartCount())<Integer.parseInt(listdata.get(pos).getPartNumber())){
                    ispayType.setText(listdata.get(pos).getSendPartCount()+"/"+listdata.get(pos).getPartNumber()+"待发货");
                    ispayType.setTextColor(Color.parseColor("#E80B0B"));
                }
            }else if(listdata.get(pos).getIspay().equals("1")&&listdata.get(pos).getType().equals("2")){
                ispayType.setText("待收货");
                ispayType.setTextColor(Color.parseColor("#1A76FF"));

                // When only part of the order has shipped, the label shows the count in blue, for
                // example "3/4待收货". Once every part has shipped, the plain label turns red
                // instead.
                if(Integer.parseInt(listdata.get(pos).getSendPartCount())<Integer.parseInt(listdata.get(pos).getPartNumber())){
                    ispayType.setText(listdata.get(pos).getSendPartCount()+"/"+listdata.get(pos).getPartNumber()+"待收货");
                    ispayType.setTextColor(Color.parseColor("#1A76FF"));
                }else{
                    ispayType.setTextColor(Color.parseColor("#E80B0B"));
                }
            }else if(listdata.get(pos).getIspay().equals("1")&&listdata.get(pos).getType().equals("3")){
                ispayType.setText("已收货");
                ispayType.setTextColor(Color.parseColor("#1A76FF"));

            }
            inmenu_item_car_type.setText("车型:"+listdata.get(pos).getCarType());
            inmenu_item_vin.setText("VIN:"+listdata.get(pos).getVin());
            inmenu_item_company.setText(listdata.get(pos).getInsCompany());
            inmenu_item_partname.setText(listdata.get(pos).getPartNames());
            final  int isNeedCheck= listdata.get(pos).getIsNeedCheck();
            // Hidden by default on every bind; only the unpaid btbPay case below shows it, so a
            // recycled card never keeps it from an earlier row.
            tv_b2b.setVisibility(View.GONE);
            // Button set chosen by order type. The 待付款 branch also needs ispay "0", and the 待发货
            // branch needs ispay "1".
            if (Menutype.equals("1") && ispay.equals("0")) {
                //待付款状态
                line.setVisibility(View.VISIBLE);
                type.setText("取消订单");
                isover.setText("付款");
                isover.setVisibility(View.VISIBLE);
                // A null or empty paytype skips this check, so the 付款 button stays visible. Only
                // "btbPay" swaps it for the b2b label.
                if(!TextUtils.isEmpty(paytype)){
                    if(paytype.equals("btbPay")){
                        isover.setVisibility(View.GONE);
                        tv_b2b.setVisibility(View.VISIBLE);
                    }else{
                        isover.setVisibility(View.VISIBLE);
                        tv_b2b.setVisibility(View.GONE);
                    }
                }
                inmenu_item_yanjian.setVisibility(View.GONE);
                type.setVisibility(View.GONE);
                delete.setVisibility(View.GONE);
            } else if (Menutype.equals("1") && ispay.equals("1")) {
                //待发货状态
                line.setVisibility(View.GONE);
                delete.setVisibility(View.GONE);
                type.setText("配件询价");
                type.setVisibility(View.GONE);
                isover.setText("提醒发货");
                isover.setVisibility(View.GONE);
                inmenu_item_yanjian.setVisibility(View.GONE);
            }
            else if (Menutype.equals("2")) {
                //待收货
                line.setVisibility(View.VISIBLE);
                delete.setVisibility(View.GONE);
                type.setText("配件询价");
                type.setVisibility(View.GONE);
                isover.setText("确认收货");
                if(isNeedCheck==1){
                    inmenu_item_yanjian.setVisibility(View.GONE);
                }else{
                    inmenu_item_yanjian.setVisibility(View.GONE);
                }

                isover.setVisibility(View.GONE);
            }
            else if (Menutype.equals("3")) {
                //已收货
                line.setVisibility(View.VISIBLE);
                delete.setVisibility(View.GONE);
                type.setText("配件询价");
                type.setVisibility(View.GONE);
                isover.setText("商品评价");
                if(isNeedCheck==1){
                    inmenu_item_yanjian.setVisibility(View.GONE);
                }else{
                    inmenu_item_yanjian.setVisibility(View.GONE);
                }
                isover.setVisibility(View.GONE);
            } else if (Menutype.equals("4")) {
                //取消  这三个地方都不显示  默认视图
                line.setVisibility(View.VISIBLE);
                delete.setVisibility(View.GONE);
                isover.setText("");
                isover.setVisibility(View.GONE);
                type.setText("删除订单");
                type.setVisibility(View.GONE);
                inmenu_item_yanjian.setVisibility(View.GONE);
            }

            //删除按钮
            delete.setClickable(true);
            // The delete tap posts code 0 with the row position; a subscriber elsewhere performs
            // the delete.
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new AllInmenuDelEventBean(0, pos));
                }
            });
            // Text is compared at bind time; a 付款 label gets 15dp of horizontal padding, and any
            // other label gets 6dp.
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
            // The handler branches on the button's label when tapped, so the bind branch above
            // decides which event is sent.
            isover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //已发货 点击这里 确认收货
                    if (!isover.getText().toString().equals("提醒发货")) {
                        // For "确认收货" the payment type picks the event. Example: with paytype
                        // "codpay" this test fails, and the later codpay branch posts
                        // GoOnPayEventBean. Any other paytype posts SureShouhuoEventBean.
                        if(isover.getText().toString().equals("确认收货")&&!paytype.equals("codpay")){
                            EventBus.getDefault().post(new SureShouhuoEventBean(pos, "待发货"));
                        }else if(isover.getText().toString().equals("商品评价")){
                            EventBus.getDefault().post(new PingjiaEventBean(pos, "待发货"));
                        }else if(isover.getText().toString().equals("评价成功")){
                            // "评价成功" opens the review screen for this order, passing the base
                            // order number as "orderid".
                            Intent intent = new Intent(c, MyEvaulateActivity.class);
                            intent.putExtra("orderid", listdata.get(pos).getBaseOrderNo());
                            c.startActivity(intent);
                        }
                        else if(isover.getText().toString().equals("确认收货")&&paytype.equals("codpay")){
                            EventBus.getDefault().post(new GoOnPayEventBean(pos, "待发货", paytype));
                        }else if(isover.getText().toString().equals("付款")){
                            // Unpaid orders post the same continue-payment event as
                            // cash-on-delivery receipt, carrying the payment type for the
                            // subscriber.
                            EventBus.getDefault().post(new GoOnPayEventBean(pos, "待发货", paytype));
                        }
                    }
                }
            });
            type.setClickable(true);
            // Cancel and delete both post code 0, and 配件询价 posts code 3. Other labels do nothing.
            type.setOnClickListener(new View.OnClickListener() {
                //取消订单
                @Override
                public void onClick(View v) {
                    // 删除订单
                    if (type.getText().toString().equals("取消订单") ||type.getText().toString().equals("删除订单")) {
                        EventBus.getDefault().post(new AllInmenuDelEventBean(0, pos));
                    }
                    //配件询价
                    else if (type.getText().toString().equals("配件询价")) {
                        EventBus.getDefault().post(new AllInmenuDelEventBean(3, pos));
                    }
                }
            });

            // Creation time is formatted by AppUtils.timedate before display.
            inmenu_item_ordertype.setText(AppUtils.timedate(listdata.get(pos).getCreatetime()));
            inmenu_item_yanjian.setClickable(true);
            inmenu_item_yanjian.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //待发货的     验件
                    EventBus.getDefault().post(new YanjianEventBean(pos,"待发货"));

                }
            });
            // Part count and paid amount are shown as given, without formatting.
            goodsnum.setText("共" + listdata.get(pos).getPartCount() + "件");
            goodsprice.setText("实付:" + listdata.get(pos).getPayAmount());
            // The nested list is built only when the order has a sub-order list. A new adapter and
            // layout manager are created on every bind.
            if (listdata.get(pos).getOderlist() != null) {
                adapter = new NewAllInItemAdapter(c, listdata.get(pos).getOderlist());
                rv.setLayoutManager(new LinearLayoutManager(c));
                rv.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                //全部订单 接单商品列表
                adapter.setOnListItemClickListener(new OnListItemClickListener() {
                    @Override
                    public void onItemClickListener(int position, View v) {
                        // position indexes the nested sub-order list, while pos indexes the outer
                        // order list. The payment screen receives sendType "1", the sub-order
                        // number and the parent base order number.
                        Intent intent = new Intent(c, PayActivity.class);
                        intent.putExtra("sendType", "1");
                        intent.putExtra("payorder",listdata.get(pos).getOderlist().get(position).getOrderno());
                        intent.putExtra("sendOrderNo",listdata.get(pos).getBaseOrderNo());

                        c.startActivity(intent);
                    }
                });
            }
        }
    }

}
