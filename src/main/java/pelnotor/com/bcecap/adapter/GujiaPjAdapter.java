/*
 * Shows the part lines of a detail record as RecyclerView rows and, in edit mode, lets the user
 * change each part's quantity in place. Each bind reads the part bean at the holder's layout
 * position and fills in price, wooden-frame fee, OE code, origin, factory text, reference price,
 * remark, stock type and purchase status. It also registers click and long-click handling with the
 * base adapter. The edit flag lives on the adapter and is read on every bind, while the plus and
 * minus buttons write the new count straight back into the bean in the shared list.
 */
package pelnotor.com.bcecap.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.bean.DingSunDetailNewBean;
import pelnotor.com.bcecap.utils.AppUtils;
import pelnotor.com.bcecap.widget.MyDialog;

import java.util.List;

public class GujiaPjAdapter extends BaseRecycleViewAdapter {
    List<DingSunDetailNewBean.ResultBean.LossDetailInfoBean> data;
    boolean isEdit;
    String licenseno;
    MyDialog myDialog;
    /**
     * Sets the flag that each bind checks, so rows already on screen keep their old layout until
     * they are bound again.
     */
    public void isEditToAdapter(boolean isEdit){
        this.isEdit = isEdit;
    }
    public GujiaPjAdapter(Context c, List<DingSunDetailNewBean.ResultBean.LossDetailInfoBean> data, MyDialog myDialog, String licenseno) {
        super(c);
        this.data = data;
        this.licenseno = licenseno;
        this.myDialog = myDialog;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(resIdToView(parent,R.layout.item_dsdetail_pj_new));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyHolder holder1 = (MyHolder) holder;
        holder1.onBind();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
    class MyHolder extends RecyclerView.ViewHolder{
        /**
         * pos and pjCount are per-holder state, shared with the click listeners created in onBind.
         */
        int pos,pjCount;
        TextView tvTitle,tvPrice,tvOecode,tvOrigin,judge_remark,gujia_item_4s,
                tvNum,edit_num,judge_cg,judge_woodfee,judge_pp_extra,gujia_item_goodtype;
        LinearLayout edit_bg;
        ImageView edit_minus,edit_add;
        public MyHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.judge_title);
            tvPrice = (TextView) itemView.findViewById(R.id.judge_price);
            tvOecode = (TextView) itemView.findViewById(R.id.judge_oe);
            tvOrigin = (TextView) itemView.findViewById(R.id.judge_company);
            judge_remark = (TextView) itemView.findViewById(R.id.judge_remark);
            gujia_item_4s = (TextView) itemView.findViewById(R.id.gujia_item_4s);
            tvNum = (TextView) itemView.findViewById(R.id.judge_num1);
            edit_bg = (LinearLayout) itemView.findViewById(R.id.ds_edit_bg);
            edit_minus = (ImageView) itemView.findViewById(R.id.edit_minus);
            edit_add = (ImageView) itemView.findViewById(R.id.edit_add);
            edit_num = (TextView) itemView.findViewById(R.id.edit_num);

            judge_cg = (TextView) itemView.findViewById(R.id.judge_cg);
            judge_woodfee = (TextView) itemView.findViewById(R.id.judge_woodfee);
            judge_pp_extra = (TextView) itemView.findViewById(R.id.judge_pp_extra);
            gujia_item_goodtype = (TextView) itemView.findViewById(R.id.gujia_item_goodtype);
        }

        void onBind(){
            pos = getLayoutPosition();

            registerOnItemClickListener(pos, itemView);
            registerOnItemLongClickListener(pos,itemView);

            // The order status must be non-null, since equals is called on it. "未采购" picks one
            // background, and any other status picks the other.
            String procurement = data.get(pos).getOrderStatus();
            int buyPartsCount = data.get(pos).getBuyPartsCount();
            if (procurement.equals("未采购")) {
                judge_cg.setBackgroundResource(R.drawable.gujia_caigou_has_bg);
            }else{
                judge_cg.setBackgroundResource(R.drawable.gujia_caigou_bg);
            }
            // With no bought parts the label is the status alone, and otherwise the count is
            // appended: status S with 2 bought shows "S x 2".
            if(buyPartsCount==0){
                judge_cg.setText(procurement);
            }else{
                judge_cg.setText(procurement+" x "+buyPartsCount);
            }
            String pname = data.get(pos).getPartName();
            tvTitle.setText(pname);
            double price = data.get(pos).getPartPrice();
            tvPrice.setText(AppUtils.doubleToString(price));
            double woodenPrice = data.get(pos).getWoodenPrice();
            judge_woodfee.setText("(包含木架费 ¥ "+AppUtils.doubleToString(woodenPrice)+")");
            String oecode = data.get(pos).getOeCode();
            tvOecode.setText("OE号 : "+oecode);
            String origin = data.get(pos).getOrigin();
            // A null or empty origin falls back to "暂无".
            tvOrigin.setText(origin==null||origin.equals("")?"暂无":origin);
            String factory = data.get(pos).getFactory();
            data.get(pos).getOriginSort();
            judge_pp_extra.setText(factory);
            // TextUtils.isEmpty treats null and "" alike, so the factory label is hidden for both.
            if (!TextUtils.isEmpty(factory)){
                judge_pp_extra.setVisibility(View.VISIBLE);
            }else {
                judge_pp_extra.setVisibility(View.GONE);
            }
            double price_4s = data.get(pos).getPrice_4s();
            gujia_item_4s.setText("参考4S价 : "+AppUtils.doubleToString(price_4s));
            String needGoodRemark = data.get(pos).getNeedGoodRemark();
            judge_remark.setText(needGoodRemark);

            String needGoodType = data.get(pos).getNeedGoodType();
            gujia_item_goodtype.setText(needGoodType);
            // Only null hides the stock-type label, so an empty string stays visible. "现货" gets
            // the amber text with item_gujia_price_has, and any other value gets the teal text
            // with item_gujia_price_no.
            if(needGoodType!=null){
                gujia_item_goodtype.setVisibility(View.VISIBLE);
                if(needGoodType.equals("现货")){
                    gujia_item_goodtype.setBackgroundResource(R.drawable.item_gujia_price_has);
                    gujia_item_goodtype.setTextColor(Color.parseColor("#F7B123"));
                }else{
                    gujia_item_goodtype.setTextColor(Color.parseColor("#01D6BA"));
                    gujia_item_goodtype.setBackgroundResource(R.drawable.item_gujia_price_no);
                }

            }else {
                gujia_item_goodtype.setVisibility(View.GONE);
            }

            pjCount = data.get(pos).getPartCount();
            // The same count feeds both the read-only label and the editable number, so 3 gives
            // "x3" and "3".
            tvNum.setText("x"+pjCount);
            edit_num.setText(""+pjCount);
            // A count of 1 shows the white minus icon, matching the minus handler, which does not
            // go below 1.
            edit_minus.setImageResource(pjCount==1?R.mipmap.new_minus_white:R.mipmap.new_minus);
            // Edit mode swaps the read-only count for the plus and minus controls, and view mode
            // does the reverse.
            if(isEdit){
                edit_bg.setVisibility(View.VISIBLE);
                tvNum.setVisibility(View.GONE);
            }else {
                edit_bg.setVisibility(View.GONE);
                tvNum.setVisibility(View.VISIBLE);
            }
            edit_minus.setClickable(true);
            edit_add.setClickable(true);
            // Listeners are replaced on every bind, so through the pos and pjCount fields they
            // always act on the item last bound to this holder.
            edit_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Increments with no upper limit and stores the count in the bean. The "x"
                    // label and the minus icon refresh only when the row is bound again.
                    pjCount++;
                    edit_num.setText(pjCount+"");
                    data.get(pos).setPartCount(pjCount);
                }
            });
            edit_minus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Decrements only while the count is above 1. For example, 2 goes to 1 and
                    // further clicks at 1 do nothing, and a count that starts at 0 or less stays
                    // where it is.
                    if(pjCount>1){
                        pjCount--;
                        edit_num.setText(pjCount+"");
                        data.get(pos).setPartCount(pjCount);
                    }
                }
            });
        }
    }
}
