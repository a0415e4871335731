/*
 * Binds one row per entry of `data`, each with a nested `OrderItemAdapter` for that entry's item
 * list, an item count, and a total of item prices plus the wooden-frame fee. The row's invoice,
 * message and toggle fields are filled from the entry and edits are written back into it. The
 * shared list therefore serves as both display source and form state. The invoice toggle flips
 * `isFp` and redraws every row. The `cunzhang` button and the invoice-type row only post EventBus
 * events carrying the row position; what follows depends on the subscribers.
 */
package pelnotor.com.bcecap.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.bean.OrderInvoiceTypeEventBean;
import pelnotor.com.bcecap.bean.OrderczEventBean;
import pelnotor.com.bcecap.bean.OrderqpsBean;
import pelnotor.com.bcecap.utils.AppUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OrderAdapter extends BaseRecycleViewAdapter{
    List<OrderqpsBean.DataBeanX> data;
    /**
     * Reassigned on every bind, so it holds only the nested adapter of the row bound most
     * recently.
     */
    OrderItemAdapter adapter;
    /**
     * When true, the title and number fields show the zpzz values, and typing in them is not saved
     * back to the entry.
     */
    boolean isZpzz;
    public OrderAdapter(Context c, List<OrderqpsBean.DataBeanX> data) {
        super(c);
        this.data=data;
    }

    /**
     * Does not call notify, so rows already on screen keep their old title and number until they
     * are bound again.
     */
    public void setZpzzContent(boolean isZpzz){
        this.isZpzz=isZpzz;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(resIdToView(parent, R.layout.item_order_cartype));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyHolder myHolder=(MyHolder)holder;
        myHolder.onBind();
    }

    @Override
    public int getItemCount() {
        // The row count follows the list passed to the constructor; a null list would throw here.
        return data.size();
    }

    class MyHolder extends RecyclerView.ViewHolder{
        TextView name,order_woodfee, tv_invoice_type,goodsnum,goodsprice,tv_logistics;
        RecyclerView rv;
        EditText msg,et_fp_title,et_fp_number;
        LinearLayout cunzhang,fptype,fapiao,fp_bg;
        ImageView fpimg,iv_cunzhang_btn;
        /**
         * Read by every listener set in `onBind` through the holder, so a recycled holder's
         * listeners act on its current position.
         */
        int pos;
        Double mAmount = 0.0;
        int mCount = 0;
        public MyHolder(View itemView) {
            super(itemView);
            name=(TextView)itemView.findViewById(R.id.order_carname);
            order_woodfee=(TextView)itemView.findViewById(R.id.order_woodfee);
            rv=(RecyclerView)itemView.findViewById(R.id.order_rv);
            msg=(EditText)itemView.findViewById(R.id.order_msg);
            goodsnum=(TextView)itemView.findViewById(R.id.order_num);
            goodsprice=(TextView)itemView.findViewById(R.id.order_price);
            cunzhang =(LinearLayout)itemView.findViewById(R.id.order_cunz_btn);
            fapiao =(LinearLayout)itemView.findViewById(R.id.order_invoice_btn);
            fptype =(LinearLayout)itemView.findViewById(R.id.order_invoice_type);
            et_fp_title=(EditText)itemView.findViewById(R.id.et_fp_title);
            et_fp_number=(EditText)itemView.findViewById(R.id.et_fp_number);
            fp_bg =(LinearLayout)itemView.findViewById(R.id.fp_bg);
            fpimg=(ImageView)itemView.findViewById(R.id.fp_img);
            tv_invoice_type =(TextView)itemView.findViewById(R.id.tv_invoice_type);
            tv_logistics =(TextView)itemView.findViewById(R.id.order_logistics);
            iv_cunzhang_btn =(ImageView)itemView.findViewById(R.id.iv_cunzhang_btn);
        }
        void onBind(){
            // Holders are recycled, so without this reset a row's totals would add onto those of
            // the row bound before it.
            mAmount = 0.0;
            mCount = 0;
            pos=getLayoutPosition();
            registerOnItemClickListener(pos,itemView);
            name.setText(data.get(pos).getGysname());
            List<OrderqpsBean.DataBeanX.DataBean> itemdata= data.get(pos).getData();
            adapter=new OrderItemAdapter(c,itemdata);
            rv.setLayoutManager(new LinearLayoutManager(c));
            rv.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            // Example: items (count 2, price 10.5) and (count 1, price 4.0) give mCount 3 and
            // mAmount 25.0; a wooden-frame fee of 5.0 makes allamount 30.0.
            for (int i = 0; i < data.get(pos).getData().size(); i++){
                int count = data.get(pos).getData().get(i).getCount();
                double price = data.get(pos).getData().get(i).getPrice();
                mCount += count;
                mAmount = mAmount+(count*price);
            }
            //木架费总价
            double woodenFrameFeeAmount = data.get(pos).getWoodenFrameFeeAmount();
            //整单价格=商品价格+木架费
            double allamount = mAmount + woodenFrameFeeAmount;
            order_woodfee.setText("¥"+AppUtils.doubleToString(woodenFrameFeeAmount));
            goodsnum.setText("共" + mCount + "件商品");
            goodsprice.setText(AppUtils.doubleToString(allamount));
            // The `cunzhang` image only reflects the stored flag; the click below does not change
            // it.
            iv_cunzhang_btn.setImageResource(data.get(pos).isCunzhang()? R.mipmap.invoice_btn_on : R.mipmap.invoice_btn_off);
            // With no selected type, the row defaults to "普通发票". The next line writes the shown
            // text back, so the entry always carries a type.
            tv_invoice_type.setText(data.get(pos).isSelectType()? data.get(pos).getInvoiceType() : "普通发票");
            data.get(pos).setInvoiceType(tv_invoice_type.getText().toString());
            String invoiceTitle = data.get(pos).getInvoiceTitle();
            String zpzztitle = data.get(pos).getZpzztitle();
            // A non-empty stored value is shown and the field is made non-clickable and
            // non-focusable, so a prefilled title cannot be edited. With an empty value the field
            // keeps whatever state it already had.
            if (isZpzz){
                if (zpzztitle != null && !zpzztitle.isEmpty()){
                    et_fp_title.setText(zpzztitle);
                    et_fp_title.setClickable(false);
                    et_fp_title.setFocusable(false);
                    et_fp_title.setFocusableInTouchMode(false);
                }
            }else {
                if (invoiceTitle != null && !invoiceTitle.isEmpty()){
                    et_fp_title.setText(invoiceTitle);
                    et_fp_title.setClickable(false);
                    et_fp_title.setFocusable(false);
                    et_fp_title.setFocusableInTouchMode(false);
                }
            }
            String dutyparagraph = data.get(pos).getDutyparagraph();
            String zpzznumber = data.get(pos).getZpzznumber();
            // Same choice as for the title: the zpzz number or the dutyparagraph, with the field
            // locked once filled.
            if (isZpzz){
                if (zpzznumber != null && !zpzznumber.isEmpty()){
                    et_fp_number.setText(zpzznumber);
                    et_fp_number.setClickable(false);
                    et_fp_number.setFocusable(false);
                    et_fp_number.setFocusableInTouchMode(false);
                }
            }else {
                if (dutyparagraph != null && !dutyparagraph.isEmpty()){
                    et_fp_number.setText(dutyparagraph);
                    et_fp_number.setClickable(false);
                    et_fp_number.setFocusable(false);
                    et_fp_number.setFocusableInTouchMode(false);
                }
            }
            // Touching the message field makes it focusable again. Returning false lets the
            // EditText still handle the touch itself.
            msg.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    msg.setFocusable(true);
                    msg.setFocusableInTouchMode(true);
                    return false;
                }
            });
            // The text is set before this bind's watcher is added, so the new watcher does not see
            // the initial fill. After that, each change is copied into the entry and survives
            // rebinding.
            msg.setText(data.get(pos).getMsg());
            msg.addTextChangedListener(new TextWatcherAdapter(){
                @Override
                public void afterTextChanged(Editable s) {
                    super.afterTextChanged(s);
                    String s1 = s.toString();
                    data.get(pos).setMsg(s1);
                }
            });

            fpimg.setImageResource(data.get(pos).isFp()? R.mipmap.invoice_btn_on : R.mipmap.invoice_btn_off);
            fp_bg.setVisibility(data.get(pos).isFp()? View.VISIBLE : View.GONE);
            fapiao.setClickable(true);
            // Flips `isFp` and updates the image and panel at once. `notifyDataSetChanged` then
            // rebinds all rows from the updated data.
            fapiao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(data.get(pos).isFp()){
                        fpimg.setImageResource(R.mipmap.invoice_btn_off);
                        fp_bg.setVisibility(View.GONE);
                        data.get(pos).setFp(false);
                    }else{
                        fpimg.setImageResource(R.mipmap.invoice_btn_on);
                        fp_bg.setVisibility(View.VISIBLE);
                        data.get(pos).setFp(true);
                    }
                    notifyDataSetChanged();
                }
            });
            cunzhang.setClickable(true);
            cunzhang.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only posts the "pwd" event with this row's position and changes nothing
                    // locally.
                    EventBus.getDefault().post(new OrderczEventBean("pwd",pos));

                }
            });

            et_fp_title.addTextChangedListener(new TextWatcherAdapter(){
                @Override
                public void afterTextChanged(Editable s) {
                    super.afterTextChanged(s);
                    // Skipped in zpzz mode, so text shown from the zpzz values is never stored as
                    // the plain invoice title.
                    if (!isZpzz){
                        String fptitle = s.toString();
                        data.get(pos).setInvoiceTitle(fptitle);
                    }
                }
            });

            et_fp_number.addTextChangedListener(new TextWatcherAdapter(){
                @Override
                public void afterTextChanged(Editable s) {
                    super.afterTextChanged(s);
                    // As with the title, only the non-zpzz number (dutyparagraph) is updated from
                    // typing.
                    if (!isZpzz){
                        String fpnumber = s.toString();
                        data.get(pos).setDutyparagraph(fpnumber);
                    }
                }
            });

            fptype.setClickable(true);
            fptype.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only posts the position; the label shows a new type after a rebind, once the
                    // entry's selected-type flag and type are set.
                    EventBus.getDefault().post(new OrderInvoiceTypeEventBean(pos));
                }
            });
        }

    }

}
