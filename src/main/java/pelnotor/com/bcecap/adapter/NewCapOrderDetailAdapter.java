/*
 * Fills each row of a list of order parts. Part data (name, price, count, origin, factory, need
 * type, direct-supply flag) comes from copyList's parts, while the per-item order status comes
 * from list's loss detail entries at the same index. getView reuses rows through a ViewHolder and
 * re-attaches three shared click listeners, each carrying its row index in the view's tag. It then
 * styles the row in layered steps: company-dependent origin label, price with optional
 * direct-supply markup, striped background, document status, company-dependent visibility, and
 * finally a per-item lock that overrides the earlier steps. Clicks are forwarded to the observer.
 */
package pelnotor.com.bcecap.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.bean.NewCapFun1Bean;
import pelnotor.com.bcecap.bean.NewCapSelectCheckBean;
import pelnotor.com.bcecap.listener.NewCapOrderItemClickObserver;
import pelnotor.com.bcecap.utils.DataBase;
import pelnotor.com.bcecap.utils.LogUtil;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.text.DecimalFormat;

public class NewCapOrderDetailAdapter extends BaseAdapter {
    private Context context;
    /**
     * Source of each row's order status. Its loss detail list is indexed by the same position as
     * copyList's parts, so it needs at least as many entries.
     */
    private NewCapFun1Bean list;
    /**
     * Source of every displayed part field and of the row count.
     */
    private NewCapSelectCheckBean copyList;
    /**
     * Matched exactly against fixed strings in getView and dereferenced on every bind, so it must
     * not be null.
     */
    private String status;
    private String into;
    /**
     * An empty string means no company, which gives raw origin labels and a hidden direct-supply
     * section; it must not be null.
     */
    private String company;
    private NewCapOrderItemClickObserver newCapOrderItemClickObserver;

    public NewCapOrderDetailAdapter(Context context, NewCapSelectCheckBean copyList, NewCapFun1Bean list, NewCapOrderItemClickObserver newCapOrderItemClickObserver, String into, String status, String company) {
        this.context = context;
        this.list = list;
        this.copyList = copyList;
        this.newCapOrderItemClickObserver = newCapOrderItemClickObserver;
        this.into = into;
        this.status = status;
        this.company = company;
    }

    @Override
    public int getCount() {
        // The row count follows copyList's parts, not list.
        return copyList.getPart().size();
    }

    @Override
    public Object getItem(int position) {
        return list.getResult().getLossDetailInfo().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * One listener instance serves every row. The row index is read back from the tag that getView
     * sets on the clicked view, unboxed from Integer.
     */
    View.OnClickListener itemBjClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int pos = (int) view.getTag();
            newCapOrderItemClickObserver.itemOrderBjClick(view, pos);
        }
    };

    /**
     * Same tag scheme as above, for the direct-supply icon.
     */
    View.OnClickListener itemZgClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int pos = (int) view.getTag();
            newCapOrderItemClickObserver.itemOrderSelectClick(view, pos);
        }
    };

    /**
     * Same tag scheme, for the delete text.
     */
    View.OnClickListener itemDelClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int pos = (int) view.getTag();
            newCapOrderItemClickObserver.itemOrderDelClick(view, pos);
        }
    };

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mHolder;
        // New rows are inflated and get a fresh holder stored as the row's tag, while recycled
        // rows reuse theirs. Every setting below must be reapplied, because a recycled row still
        // carries the previous position's state.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_new_cap_order_lauch_bx, null);
            mHolder = new ViewHolder(convertView);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }
        //处理Item子项中的具体事件及内容
        mHolder.orderPartFunBj.setTag(position);
        // Setting a click listener also makes the view clickable again, undoing a
        // setClickable(false) left by an earlier bind. The status checks below may then disable it
        // once more.
        mHolder.orderPartFunBj.setOnClickListener(itemBjClick);
        mHolder.orderIvZhigong.setTag(position);
        mHolder.orderIvZhigong.setOnClickListener(itemZgClick);
        mHolder.orderPartDel.setTag(position);
        mHolder.orderPartDel.setOnClickListener(itemDelClick);
        // The int addition runs before the string concatenation, so position 0 shows "1".
        mHolder.orderMNum.setText(position + 1 + "");
        mHolder.orderPartName.setText(copyList.getPart().get(position).getPartName());
        mHolder.orderPartCgP.setText("￥" + copyList.getPart().get(position).getPrice());
        mHolder.orderPartNum.setText("x" + copyList.getPart().get(position).getPartCount());
        // With an empty company the raw origin label is shown.
        if (company.equals("")) {
            mHolder.orderPartOrg.setText(copyList.getPart().get(position).getOrigin());
        } else {
            // For companies whose name contains this fragment, known origin labels are renamed to
            // A/B/C class labels. The exact match on "原厂件" comes first and does not catch "市场原厂件",
            // which the later exact match turns into "B类件". Example: "原厂件" becomes "A类件".
            if (company.contains("大地")) {
                if (copyList.getPart().get(position).getOrigin().equals("原厂件")) {
                    mHolder.orderPartOrg.setText(copyList.getPart().get(position).getOrigin().replaceAll("原厂", "A类"));
                } else if (copyList.getPart().get(position).getOrigin().contains("配套")) {
                    mHolder.orderPartOrg.setText(copyList.getPart().get(position).getOrigin().replaceAll("配套", "B类"));
                } else if (copyList.getPart().get(position).getOrigin().equals("市场原厂件")) {
                    mHolder.orderPartOrg.setText(copyList.getPart().get(position).getOrigin().replaceAll("市场原厂件", "B类件"));
                } else if (copyList.getPart().get(position).getOrigin().contains("品牌")) {
                    mHolder.orderPartOrg.setText(copyList.getPart().get(position).getOrigin().replaceAll("品牌", "C类"));
                }
            } else {
                mHolder.orderPartOrg.setText(copyList.getPart().get(position).getOrigin());
            }

        }


        mHolder.orderPartFac.setText(copyList.getPart().get(position).getFactory());
        mHolder.orderPartNeed.setText(copyList.getPart().get(position).getNeedGoodType());
        //配件是否需要特殊处理
        if (copyList.getPart().get(position).getNeedGoodType().contains("现")) {
            // Need types containing "现" are shown in black; all others are shown in red.
            mHolder.orderPartNeed.setTextColor(context.getResources().getColor(R.color.black));
        } else {
            mHolder.orderPartNeed.setTextColor(context.getResources().getColor(R.color.red));
        }
        //销售价随着直供进行调整
        DecimalFormat df = new DecimalFormat("0.0");
        //判断是否是直供则判断是否存在直供环节
        LogUtil.e("---------dir", DataBase.getString("directIncreaseRate"));
        // A directsupply of 0 gives the unchecked icon and a sell price that is only rounded.
        // Example: sellPrice "99.6" rounds to 100 and shows "￥100.0".
        if (copyList.getPart().get(position).getDirectsupply() == 0) {
            mHolder.orderIvZhigong.setImageResource(R.drawable.ic_req_unchecked);
            mHolder.orderPartXsP.setText("￥" + df.format(Math.round(Double.parseDouble(copyList.getPart().get(position).getSellPrice()))));
        } else {
            mHolder.orderIvZhigong.setImageResource(R.drawable.ic_req_check);
            // A nonzero flag multiplies the sell price by 1 plus the stored directIncreaseRate
            // before rounding to a whole number, and the "0.0" format adds one decimal. Example:
            // sellPrice "100" with rate "0.1" gives 100 × 1.1, which rounds to 110 and shows
            // "￥110.0". A rate string that is not a number throws NumberFormatException.
            mHolder.orderPartXsP.setText("￥" + df.format(Math.round(Double.parseDouble(copyList.getPart().get(position).getSellPrice()) * (1 + (Double.parseDouble(DataBase.getString("directIncreaseRate"))))))
            );
        }
        //背景部分处理
        if (position == (copyList.getPart().size() - 1)) {
            // The last row picks a bottom drawable by parity, and the other rows alternate the
            // striped ones. Example with three rows: position 0 gets __ng, 1 gets __nw, and 2,
            // being last and even, gets bottom_g.
            if (position % 2 == 0) {
                mHolder.lay.setBackgroundResource(R.drawable.bg_new_cap_order_bottom_g);
            } else {
                mHolder.lay.setBackgroundResource(R.drawable.bg_new_cap_order_bottom_w);
            }
        } else {
            if (position % 2 == 1) {
                mHolder.lay.setBackgroundResource(R.drawable.bg_new_cap_order_bottom__nw);
            } else {
                mHolder.lay.setBackgroundResource(R.drawable.bg_new_cap_order_bottom__ng);
            }
        }
        //根据单据的不同状态去做显示
        //显示---不同的给一个区分度
        if (status.equals("待提交")) {
            // In the "待提交" status the delete button returns and the edit control gets back the
            // original background, text and colors captured in the holder. This is needed because
            // a recycled row may still show the locked look of another status.
            mHolder.orderPartDel.setVisibility(View.VISIBLE);
            mHolder.orderPartFunBj.setBackgroundDrawable(mHolder.funBjBackground);
            mHolder.orderPartFunBj.setText(mHolder.funBjText);
            mHolder.orderPartFunBj.setTextColor(mHolder.funBjTextColors);
        } else if (status.equals("核价中")) {//核价中
            mHolder.orderPartDel.setVisibility(View.GONE);
            // In the "核价中" status the delete button is hidden and the edit control becomes a fixed
            // orange label. The direct-supply icon is greyed if set, and both controls are made
            // unclickable.
            mHolder.orderPartFunBj.setBackgroundResource(0);
            mHolder.orderPartFunBj.setClickable(false);
            mHolder.orderPartFunBj.setText("审核中");
            mHolder.orderPartFunBj.setTextColor(context.getResources().getColor(R.color.base_orange));
            if (copyList.getPart().get(position).getDirectsupply() == 0) {
                mHolder.orderIvZhigong.setImageResource(R.drawable.ic_req_unchecked);
            } else {
                mHolder.orderIvZhigong.setImageResource(R.drawable.ic_req_check_gray);
            }
            mHolder.orderIvZhigong.setClickable(false);
        } else if (status.equals("已审核")) {//已审核
            mHolder.orderPartDel.setVisibility(View.GONE);
            mHolder.orderPartFunBj.setBackgroundResource(0);
            mHolder.orderPartFunBj.setClickable(false);
            // Shows the item's own order status: statuses containing "已" use the login_button
            // color, and all others use red.
            mHolder.orderPartFunBj.setText(list.getResult().getLossDetailInfo().get(position).getOrderStatus());
            if (list.getResult().getLossDetailInfo().get(position).getOrderStatus().contains("已")) {
                mHolder.orderPartFunBj.setTextColor(context.getResources().getColor(R.color.login_button));
            } else {
                mHolder.orderPartFunBj.setTextColor(context.getResources().getColor(R.color.red));
            }
            if (copyList.getPart().get(position).getDirectsupply() == 0) {
                mHolder.orderIvZhigong.setImageResource(R.drawable.ic_req_unchecked);
            } else {
                mHolder.orderIvZhigong.setImageResource(R.drawable.ic_req_check_gray);
            }
            mHolder.orderIvZhigong.setClickable(false);
        } else if (status.equals("已确定")) {//已确定
            mHolder.orderPartDel.setVisibility(View.GONE);
            mHolder.orderPartFunBj.setBackgroundResource(0);
            mHolder.orderPartFunBj.setClickable(false);
            mHolder.orderPartFunBj.setText(list.getResult().getLossDetailInfo().get(position).getOrderStatus());
            if (list.getResult().getLossDetailInfo().get(position).getOrderStatus().contains("已")) {
                mHolder.orderPartFunBj.setTextColor(context.getResources().getColor(R.color.login_button));
            } else {
                mHolder.orderPartFunBj.setTextColor(context.getResources().getColor(R.color.red));
            }
            if (copyList.getPart().get(position).getDirectsupply() == 0) {
                mHolder.orderIvZhigong.setImageResource(R.drawable.ic_req_unchecked);
            } else {
                mHolder.orderIvZhigong.setImageResource(R.drawable.ic_req_check_gray);
            }
            mHolder.orderIvZhigong.setClickable(false);
        } else if (status.equals("创建中")) {//创建中
        }
        //根据所属公司判断显示与否直结
        if (company.equals("")) {
            // The direct-supply column is hidden when there is no company.
            mHolder.layZg.setVisibility(View.GONE);
        } else {
            // The column is shown only for these two exact company names; any other name hides it.
            if (company.equals("大地保险公司") || company.equals("浙商财产保险股份有限公司")) {
                mHolder.layZg.setVisibility(View.VISIBLE);
            } else {
                mHolder.layZg.setVisibility(View.GONE);
            }
        }
        //********************************************************************************
        //----------------------------------单个配件判断--------------------------------------
        //********************************************************************************
        //当配件被处理----表示不能再被操作--直接固定化
        if (list.getResult().getLossDetailInfo().get(position).getOrderStatus().contains("已")) {
            // This step runs last, so an item whose own status contains "已" is locked whatever the
            // document status. Its delete button is hidden, both controls are unclickable, and the
            // status is shown in the login_button color.
            mHolder.orderPartDel.setVisibility(View.GONE);
            mHolder.orderPartFunBj.setBackgroundResource(0);
            mHolder.orderPartFunBj.setClickable(false);
            mHolder.orderIvZhigong.setClickable(false);
            mHolder.orderPartFunBj.setText(list.getResult().getLossDetailInfo().get(position).getOrderStatus());
            mHolder.orderPartFunBj.setTextColor(context.getResources().getColor(R.color.login_button));
            if (copyList.getPart().get(position).getDirectsupply() == 0) {
                mHolder.orderIvZhigong.setImageResource(R.drawable.ic_req_unchecked);
            } else {
                mHolder.orderIvZhigong.setImageResource(R.drawable.ic_req_check_gray);
            }
        }
        return convertView;
    }

    static
    class ViewHolder {
        @BindView(R.id.order_m_num)
        TextView orderMNum;
        @BindView(R.id.order_part_name)
        TextView orderPartName;
        @BindView(R.id.order_part_num)
        TextView orderPartNum;
        @BindView(R.id.order_iv_zhigong)
        ImageView orderIvZhigong;
        @BindView(R.id.order_part_org)
        TextView orderPartOrg;
        @BindView(R.id.order_part_fac)
        TextView orderPartFac;
        @BindView(R.id.order_part_need)
        TextView orderPartNeed;
        @BindView(R.id.order_part_cg_p)
        TextView orderPartCgP;
        @BindView(R.id.order_part_xs_p)
        TextView orderPartXsP;
        @BindView(R.id.order_part_fun_bj)
        TextView orderPartFunBj;
        @BindView(R.id.order_part_del)
        TextView orderPartDel;
        @BindView(R.id.lay)
        LinearLayout lay;
        @BindView(R.id.lay_zg)
        LinearLayout layZg;
        /**
         * Snapshot of the edit control as inflated, used to restore it in the "待提交" status.
         */
        Drawable funBjBackground;
        CharSequence funBjText;
        ColorStateList funBjTextColors;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            // Captured right after binding, before any getView step changes the control, so the
            // values come from the layout itself.
            funBjBackground = orderPartFunBj.getBackground();
            funBjText = orderPartFunBj.getText();
            funBjTextColors = orderPartFunBj.getTextColors();
        }
    }
}
