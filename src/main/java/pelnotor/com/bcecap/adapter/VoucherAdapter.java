/*
 * Shows a list of coupons where only entries with isCanUsed equal to 1 are selectable, and at most
 * one can be checked at a time. Usable coupons get darker text and a visible selection icon. A
 * click on that icon updates the check flags on the beans and refreshes the whole list with
 * notifyDataSetChanged, so every icon is redrawn from the beans on the next bind. The last row
 * also shows a rules link that opens XieYiWebActivity on the coupon rules page.
 */
package pelnotor.com.bcecap.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.activity.XieYiWebActivity;
import pelnotor.com.bcecap.bean.VoucherBean;
import pelnotor.com.bcecap.global.GlobalContant;
import pelnotor.com.bcecap.utils.AppUtils;

import java.util.List;

public class VoucherAdapter extends BaseRecycleViewAdapter {
    /**
     * The list is held by reference, so check flags set on its beans are visible to any other
     * holder of the same list.
     */
    List<VoucherBean.ResultBean> listdata;

    public VoucherAdapter(Context c, List<VoucherBean.ResultBean> listdata) {
        super(c);
        this.listdata = listdata;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(resIdToView(parent, R.layout.item_voucher_use));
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
        TextView tvPrice, tvLimit, tvName, tvTime, tvRmb, tvRule;
        boolean ifSured;
        ImageView ivSelect;
        int pos;
        LinearLayout rule_bg;

        public MyHolder(View itemView) {
            super(itemView);
            tvPrice = (TextView)itemView.findViewById(R.id.voucher_price);
            tvLimit = (TextView)itemView.findViewById(R.id.voucher_limit);
            tvName = (TextView)itemView.findViewById(R.id.voucher_name);
            tvTime = (TextView)itemView.findViewById(R.id.voucher_time);
            tvRmb = (TextView)itemView.findViewById(R.id.voucher_rmb);
            ivSelect = (ImageView)itemView.findViewById(R.id.voucher_img);
            rule_bg = (LinearLayout) itemView.findViewById(R.id.voucher_rule_bg);
            tvRule = (TextView)itemView.findViewById(R.id.voucher_rule);
        }

        /**
         * pos is the layout position at bind time, and it is what the click listeners read through
         * the holder.
         */
        void onBind() {
            pos = getLayoutPosition();
            int isCanUsed = listdata.get(pos).getIsCanUsed();
            if (isCanUsed == 1) {
                ifSured = true;
            } else {
                ifSured = false;
            }
            // Only the last row shows the rules banner. It is hidden on every other row so that
            // recycled views do not keep it.
            if (listdata.size() != 0) {
                if (pos == listdata.size() - 1) {
                    rule_bg.setVisibility(View.VISIBLE);
                } else {
                    rule_bg.setVisibility(View.GONE);
                }
            }
            tvRule.setClickable(true);
            // Opens the coupon rules page under GlobalContant.H5_BASE_URL with the title "Rule
            // description".
            tvRule.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(c, XieYiWebActivity.class);
                    intent.putExtra("web", GlobalContant.H5_BASE_URL + "/couponH5/couponRule.html");
                    intent.putExtra("title", "规则说明");
                    c.startActivity(intent);
                }
            });
            double couponAmount = listdata.get(pos).getCouponAmount();
            String myDouble = AppUtils.doubleToZeroString(couponAmount);
            tvPrice.setText(myDouble);
            // Usable coupons use the stronger red and dark gray; unusable ones use the lighter
            // tints.
            tvPrice.setTextColor(ifSured ? Color.parseColor("#F03B48") : Color.parseColor("#F57F88"));
            tvRmb.setTextColor(ifSured ? Color.parseColor("#F03B48") : Color.parseColor("#F57F88"));
            String couponName = listdata.get(pos).getCouponName();
            tvName.setText(couponName);
            tvName.setTextColor(ifSured ? Color.parseColor("#333333") : Color.parseColor("#7A7A7A"));
            String couponUsedLimit = listdata.get(pos).getCouponUsedLimit();
            tvLimit.setText(couponUsedLimit);
            tvLimit.setTextColor(ifSured ? Color.parseColor("#333333") : Color.parseColor("#7A7A7A"));
            String couponUsedTime = listdata.get(pos).getCouponUsedTime();
            tvTime.setText(couponUsedTime);
            tvTime.setTextColor(ifSured ? Color.parseColor("#333333") : Color.parseColor("#7A7A7A"));

            // INVISIBLE hides the icon for unusable coupons but keeps its space in the layout.
            ivSelect.setVisibility(ifSured ? View.VISIBLE : View.INVISIBLE);
            // check is fixed when the row is bound; the refresh after a click rebinds the row with
            // the new value.
            final boolean check = listdata.get(pos).isCheck();
            ivSelect.setImageResource(check ? R.mipmap.shop_red_circle : R.mipmap.check_off);
            if (ifSured == true) {
                ivSelect.setClickable(true);
                ivSelect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clicking the checked coupon unchecks it. Clicking another clears every
                        // flag first, so with coupon 0 checked, clicking coupon 2 leaves only
                        // coupon 2 checked.
                        if (check) {
                            listdata.get(pos).setCheck(false);
                        } else {
                            for (int i = 0; i < listdata.size(); i++) {
                                listdata.get(i).setCheck(false);
                            }
                            listdata.get(pos).setCheck(true);
                        }
                        notifyDataSetChanged();
                    }
                });
            }
        }
    }
}
