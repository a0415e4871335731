/*
 * Binds a list of order records to RecyclerView rows, each showing the order number, a status
 * label, vehicle details, totals and a nested list of sub-orders. For each row, onBind reads the
 * record at the holder's layout position. It picks the status text and colour from the ispay and
 * type string codes, then sets which action buttons are visible and what they read. Clicks do not
 * change the list here: they post EventBus events carrying the row position or start activities,
 * so subscribers must map that position back into the same list. The list given to the constructor
 * is kept by reference, so getItemCount follows its current size.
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

public class NewYishouhuoAdapter extends BaseRecycleViewAdapter {
    /**
     * Reassigned on every bind whose record has a sub-order list, so it holds the nested adapter
     * of the most recently bound row, not one per row.
     */
    NewAllInItemAdapter adapter;
    List<NewOrderInMenuBean.DataBeanX.DataBean> listdata;
    int inmenuType;

    public NewYishouhuoAdapter(Context c, List<NewOrderInMenuBean.DataBeanX.DataBean> listdata, int inmenuType) {
        super(c);
        this.listdata = listdata;
        this.inmenuType = inmenuType;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row inflates the same item_newinmenu layout whatever the viewType.
        return new MyHolder(resIdToView(parent, R.layout.item_newinmenu));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates MyHolder.
        MyHolder holder1 = (MyHolder) holder;
        // onBind reads its own index through getLayoutPosition rather than using the position
        // argument.
        holder1.onBind();

    }

    @Override
    public int getItemCount() {
        return listdata.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        /**
         * Set at the start of each onBind and read by the click listeners made in that bind, so
         * events from this holder carry the index it was last bound to.
         */
        int pos;
        TextView ispayType,  gysname, delete, isover, type,  goodsnum, goodsprice, inmenu_item_ordertype, inmenu_item_car_type,
                inmenu_item_vin,inmenu_item_company,inmenu_item_partname,inmenu_item_yanjian,tv_b2b;
        View line;
        RecyclerView rv;

        public MyHolder(View itemView) {
            super(itemView);
            gysname = (TextView) itemView.findViewById(R.id.inmenu_item_gysname);
            ispayType = (TextView) itemView.findViewById(R.id.inmenu_item_ispay);

            rv = (RecyclerView) itemView.findViewById(R.id.inmenu_item_rv);
            goodsnum = (TextView) itemView.findViewById(R.id.inmenu_item_num);
            goodsprice = (TextView) itemView.findViewById(R.id.inmenu_item_price);
            type = (TextView) itemView.findViewById(R.id.inmenu_item_type);
            isover = (TextView) itemView.findViewById(R.id.inmenu_item_isover);
            delete = (TextView) itemView.findViewById(R.id.inmenu_item_delete);
            inmenu_item_yanjian = (TextView) itemView.findViewById(R.id.inmenu_item_yanjian);
            line = itemView.findViewById(R.id.menu_line);
            inmenu_item_ordertype = (TextView) itemView.findViewById(R.id.inmenu_item_ordertype);
            tv_b2b = (TextView)itemView.findViewById(R.id.inmenu_item_b2b);
            inmenu_item_car_type = (TextView) itemView.findViewById(R.id.inmenu_item_car_type);
            inmenu_item_vin = (TextView) itemView.findViewById(R.id.inmenu_item_vin);
            inmenu_item_company = (TextView) itemView.findViewById(R.id.inmenu_item_company);
            inmenu_item_partname = (TextView) itemView.findViewById(R.id.inmenu_item_partname);

        }

        void onBind() {
            pos = getLayoutPosition();
            registerOnItemClickListener(pos, itemView);
            gysname.setText("订单号:" + listdata.get(pos).getBaseOrderNo());

            final String paytype = listdata.get(pos).getPaytype();

            // The nested list is made non-focusable so it does not take focus inside the outer
            // row.
            rv.setFocusable(false);
            rv.setFocusableInTouchMode(false);
            final String Menutype = listdata.get(pos).getType();
            final  String ispay = listdata.get(pos).getIspay();
            // The status label depends on both codes, e.g. ispay "0" with type "1" gives "待付款" in
            // red. If no branch matches, such as ispay "0" with type "2", the text and colour keep
            // whatever this recycled view showed before.
            if (listdata.get(pos).getIspay().equals("0") && listdata.get(pos).getType().equals("1")) {
                ispayType.setText("待付款");
                ispayType.setTextColor(Color.parseColor("#E80B0B"));

            } else if (listdata.get(pos).getIspay().equals("1") && listdata.get(pos).getType().equals("1")){
                ispayType.setText("待发货");
                // Both counts are parsed as ints, e.g. sendPartCount "2" and partNumber "5" give
                // "2/5待发货" in red. A non-numeric value throws NumberFormatException. When the
                // counts are equal the plain label stays and this branch sets no colour.
                if(Integer.parseInt(listdata.get(pos).getSendPartCount())<Integer.parseInt(listdata.get(pos).getPartNumber())){
                    ispayType.setText(listdata.get(pos).getSendPartCount()+"/"+listdata.get(pos).getPartNumber()+"待发货");
                    ispayType.setTextColor(Color.parseColor("#E80B0B"));
                }
            }
            else if (listdata.get(pos).getIspay().equals("1") && listdata.get(pos).getType().equals("2")){
                ispayType.setText("待收货");
                ispayType.setTextColor(Color.parseColor("#1A76FF"));
                // For type "2", a partial shipment shows the count prefix in blue, while a fully
                // sent order keeps the plain label in red.
                if(Integer.parseInt(listdata.get(pos).getSendPartCount())<Integer.parseInt(listdata.get(pos).getPartNumber())){
                    ispayType.setText(listdata.get(pos).getSendPartCount()+"/"+listdata.get(pos).getPartNumber()+"待收货");
                    ispayType.setTextColor(Color.parseColor("#1A76FF"));
                }else{
                    ispayType.setTextColor(Color.parseColor("#E80B0B"));
                }

            }else if(listdata.get(pos).getIspay().equals("1") && listdata.get(pos).getType().equals("3")){
                ispayType.setText("已收货");
                ispayType.setTextColor(Color.parseColor("#1A76FF"));
            }
            inmenu_item_car_type.setText("车型:" + listdata.get(pos).getCarType());
            inmenu_item_vin.setText("VIN:" + listdata.get(pos).getVin());
            inmenu_item_company.setText(listdata.get(pos).getInsCompany());
            inmenu_item_partname.setText(listdata.get(pos).getPartNames());
            final int isNeedCheck = listdata.get(pos).getIsNeedCheck();
            // Hidden first so a recycled row does not keep it; only the unpaid type "1" branch
            // below can show it again.
            tv_b2b.setVisibility(View.GONE);

            // Button visibility and labels are chosen by type and ispay. The labels set here also
            // decide what a later click does, because the listeners compare the label text.
            if (Menutype.equals("1") && ispay.equals("0")) {
                line.setVisibility(View.VISIBLE);
                type.setText("取消订单");
                isover.setText("付款");
                isover.setVisibility(View.VISIBLE);
                //b2b订单
                if (!TextUtils.isEmpty(paytype)) {
                    if (paytype.equals("btbPay")) {
                        isover.setVisibility(View.GONE);
                        tv_b2b.setVisibility(View.VISIBLE);
                    } else {
                        isover.setVisibility(View.VISIBLE);
                        tv_b2b.setVisibility(View.GONE);
                    }
                }
                inmenu_item_yanjian.setVisibility(View.GONE);
                type.setVisibility(View.GONE);
                delete.setVisibility(View.GONE);
            } else if (Menutype.equals("1") && ispay.equals("1")) {
                line.setVisibility(View.GONE);
                delete.setVisibility(View.GONE);
                type.setText("配件询价");
                type.setVisibility(View.GONE);
                isover.setText("提醒发货");
                isover.setVisibility(View.GONE);
                inmenu_item_yanjian.setVisibility(View.GONE);
            }  else if (Menutype.equals("2")) {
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
            } else if (Menutype.equals("3")) {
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
                line.setVisibility(View.VISIBLE);
                delete.setVisibility(View.GONE);
                isover.setText("");
                isover.setVisibility(View.GONE);
                type.setText("删除订单");
                type.setVisibility(View.GONE);
                inmenu_item_yanjian.setVisibility(View.GONE);
            }


            delete.setClickable(true);
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Posts code 0 with the row index, the same code the cancel and delete labels
                    // on type send.
                    EventBus.getDefault().post(new AllInmenuDelEventBean(0, pos));
                }
            });
            // A "付款" label gets 15dp horizontal padding, any other label 6dp. Vertical padding is
            // 4dp for "付款" and 5dp otherwise for type, while isover always uses 4dp.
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
            // Dispatches on the label text at click time. "确认收货" posts SureShouhuoEventBean unless
            // paytype is "codpay", in which case it posts GoOnPayEventBean with the paytype. "付款"
            // also posts GoOnPayEventBean. "评价成功" opens MyEvaulateActivity with the order number
            // under "orderid".
            isover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isover.getText().toString().equals("提醒发货")) {

                    } else if (isover.getText().toString().equals("确认收货") && !paytype.equals("codpay")) {
                        EventBus.getDefault().post(new SureShouhuoEventBean(pos, "已收货"));

                    } else if (isover.getText().toString().equals("商品评价")) {
                        EventBus.getDefault().post(new PingjiaEventBean(pos, "已收货"));
                    } else if (isover.getText().toString().equals("评价成功")){
                        Intent intent = new Intent(c, MyEvaulateActivity.class);
                        intent.putExtra("orderid",listdata.get(pos).getBaseOrderNo());
                        c.startActivity(intent);
                    }else if(isover.getText().toString().equals("确认收货") && paytype.equals("codpay")){
                        EventBus.getDefault().post(new GoOnPayEventBean(pos, "已收货",paytype));
                    }else if(isover.getText().toString().equals("付款")){
                        EventBus.getDefault().post(new GoOnPayEventBean(pos, "已收货",paytype));
                    }
                }

            });
            type.setClickable(true);
            type.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancel and delete both post code 0, and "配件询价" posts code 3, each with the
                    // row index.
                    if (type.getText().toString().equals("取消订单")) {
                        EventBus.getDefault().post(new AllInmenuDelEventBean(0, pos));

                    } else if (type.getText().toString().equals("删除订单")) {
                        EventBus.getDefault().post(new AllInmenuDelEventBean(0, pos));

                    } else if (type.getText().toString().equals("配件询价")) {
                        EventBus.getDefault().post(new AllInmenuDelEventBean(3, pos));

                    }
                }
            });
            // The creation time is shown through AppUtils.timedate in the ordertype view.
            inmenu_item_ordertype.setText(AppUtils.timedate(listdata.get(pos).getCreatetime()));

            inmenu_item_yanjian.setClickable(true);
            // Posts YanjianEventBean for this row whenever the view is clicked, though every
            // branch above hides it.
            inmenu_item_yanjian.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new YanjianEventBean(pos, "已收货"));
                }
            });
            // Counts and amount are shown as the record gives them, with no formatting.
            goodsnum.setText("共" + listdata.get(pos).getPartCount() + "件");
            goodsprice.setText("实付:" + listdata.get(pos).getPayAmount());
            // When the record has no sub-order list, the nested view keeps whatever adapter a
            // previous bind of this recycled holder gave it. Otherwise a new adapter and
            // LinearLayoutManager are made on every bind.
            if(listdata.get(pos).getOderlist()!=null){
                adapter = new NewAllInItemAdapter(c, listdata.get(pos).getOderlist());
                rv.setLayoutManager(new LinearLayoutManager(c));
                rv.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                adapter.setOnListItemClickListener(new OnListItemClickListener() {
                    @Override
                    public void onItemClickListener(int position, View v) {
                        // Opens PayActivity with sendType "3", the tapped sub-order's number as
                        // payorder and the parent order number as sendOrderNo.
                        Intent intent = new Intent(c, PayActivity.class);
                                intent.putExtra("sendType", "3");
                                intent.putExtra("payorder", listdata.get(pos).getOderlist().get(position).getOrderno());
                                intent.putExtra("sendOrderNo", listdata.get(pos).getBaseOrderNo());
                                c.startActivity(intent);

                    }
                });
            }
        }
    }
}
