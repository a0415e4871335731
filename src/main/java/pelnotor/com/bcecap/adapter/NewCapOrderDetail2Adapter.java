/*
 * Lists the parts of an order as numbered, selectable rows, read from one of two sources chosen by
 * the into string. The first constructor supplies a current-plan bean and the second a copied
 * selection bean. When into equals "second", getCount and getView read the copied list, otherwise
 * the plan data. Each row stores its position in view tags, so two shared click listeners can
 * report the clicked row to the observer. Check marks follow mCountList, which the adapter only
 * reads.
 */
package pelnotor.com.bcecap.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.bean.NewCapFun1Bean;
import pelnotor.com.bcecap.bean.NewCapSelectCheckBean;
import pelnotor.com.bcecap.bean.NewCapZicaiCurPlanBean;
import pelnotor.com.bcecap.listener.NewCapOrderItemClickObserver;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class NewCapOrderDetail2Adapter extends BaseAdapter {
    private Context context;
    private NewCapZicaiCurPlanBean curPlanBean;
    private NewCapFun1Bean list;
    private NewCapSelectCheckBean copyList;
    /**
     * Must be non-null, because getCount and getView call equals on it; only the exact value
     * "second" selects the copied list.
     */
    private String into;
    private NewCapOrderItemClickObserver newCapOrderItemClickObserver;
    private  String status;
    /**
     * Holds one entry per row, where "1" draws the checked image. When it is non-empty it needs at
     * least as many entries as there are rows, or get(i) throws.
     */
    private List<String> mCountList;


    /**
     * Leaves copyList null, so an instance built this way must not have into set to "second".
     */
    public NewCapOrderDetail2Adapter(Context ctx,NewCapZicaiCurPlanBean curPlanBean, NewCapFun1Bean list, NewCapOrderItemClickObserver newCapOrderItemClickObserver,String into, String status, List<String> mCountList) {
        this.context = ctx;
        this.list = list;
        this.curPlanBean = curPlanBean;
        this.newCapOrderItemClickObserver = newCapOrderItemClickObserver;
        this.into=into;
        this.status=status;
        this.mCountList=mCountList;
    }

    /**
     * Leaves curPlanBean null, so into must be "second" here for getCount and getView to find
     * their data.
     */
    public NewCapOrderDetail2Adapter(Context ctx,NewCapSelectCheckBean copyList, NewCapFun1Bean list, NewCapOrderItemClickObserver newCapOrderItemClickObserver,String into, String status, List<String> mCountList) {
        this.context = ctx;
        this.copyList = copyList;
        this.list = list;
        this.newCapOrderItemClickObserver = newCapOrderItemClickObserver;
        this.into=into;
        this.status=status;
        this.mCountList=mCountList;
    }


    @Override
    public int getCount() {
        if (into.equals("second")){
            return copyList.getPart().size();
        }else {
            return curPlanBean.getData().size();
        }

    }

    @Override
    public Object getItem(int i) {
        return curPlanBean.getData().get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder mHolder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_new_cap_order_lauch_zicai, null);
            mHolder = new ViewHolder(convertView);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }

        if (into.equals("second")){

            // Row views are recycled, so the position tag and listener are rewritten on every
            // bind; the listeners later read the tag back as the row index.
            mHolder.tvPartBj.setTag(i);
            mHolder.tvPartBj.setOnClickListener(itemBjClick);
            mHolder.lay.setTag(i);
            mHolder.lay.setOnClickListener(itemPartSelectClick);
            mHolder.tvPartNum.setText((i + 1) + "");
            // Name and quantity share one text view on two lines, the second ending in 件.
            mHolder.tvPartName.setText(copyList.getPart().get(i).getPartName()+"\n"+copyList.getPart().get(i).getPartCount()+"件");
            // Prices arrive as strings: Double.parseDouble throws on null or non-numeric text, and
            // Math.round gives the nearest whole value, so "99.5" shows as ￥100.
            mHolder.tvPartCaigouP.setText("￥" + Math.round (Double.parseDouble(copyList.getPart().get(i).getPrice())));
            mHolder.tvPartXiaoshouP.setText("￥" + Math.round(Double.parseDouble(copyList.getPart().get(i).getSellPrice())));
            mHolder.tvPartPp.setText(copyList.getPart().get(i).getOrigin());
            mHolder.tvPartFrom.setText(copyList.getPart().get(i).getFactory());
            mHolder.tvPartTime.setText(copyList.getPart().get(i).getNeedGoodType());
            // The last row gets a bottom background whose shade follows its parity, and the other
            // rows alternate. With three rows, index 0 gets __ng, index 1 gets __nw, and index 2,
            // which is last and even, gets _g.
            if (i == copyList.getPart().size() - 1) {
                if (i % 2 == 0) {
                    mHolder.lay.setBackgroundResource(R.drawable.bg_new_cap_order_bottom_g);
                } else {
                    mHolder.lay.setBackgroundResource(R.drawable.bg_new_cap_order_bottom_w);
                }
            } else {
                if (i % 2 == 1) {
                    mHolder.lay.setBackgroundResource(R.drawable.bg_new_cap_order_bottom__nw);
                } else {
                    mHolder.lay.setBackgroundResource(R.drawable.bg_new_cap_order_bottom__ng);
                }
            }

            // With an empty list the image is left as it was, so a recycled row keeps whatever
            // check state it last showed.
            if (mCountList.size()!=0){
                if (mCountList.get(i).equals("1")){
                    mHolder.tvPartSelect.setImageResource(R.drawable.ic_cb_check);
                }else {
                    mHolder.tvPartSelect.setImageResource(R.drawable.ic_cb_uncheck);
                }
            }

        }else {


        mHolder.tvPartBj.setTag(i);
        mHolder.tvPartBj.setOnClickListener(itemBjClick);
        mHolder.lay.setTag(i);
        mHolder.lay.setOnClickListener(itemPartSelectClick);
        mHolder.tvPartNum.setText((i + 1) + "");
        mHolder.tvPartName.setText(curPlanBean.getData().get(i).getPartName()+"\n"+curPlanBean.getData().get(i).getPartCount()+"件");
        mHolder.tvPartCaigouP.setText("￥" + Math.round (Double.parseDouble(curPlanBean.getData().get(i).getPartPrice())));
        mHolder.tvPartXiaoshouP.setText("￥" + Math.round(Double.parseDouble(curPlanBean.getData().get(i).getLossPrice())));
        mHolder.tvPartPp.setText(curPlanBean.getData().get(i).getOrigin());
        mHolder.tvPartFrom.setText(curPlanBean.getData().get(i).getFactory());
        mHolder.tvPartTime.setText(curPlanBean.getData().get(i).getNeedGoodType());
        if (i == curPlanBean.getData().size() - 1) {
            if (i % 2 == 0) {
                mHolder.lay.setBackgroundResource(R.drawable.bg_new_cap_order_bottom_g);
            } else {
                mHolder.lay.setBackgroundResource(R.drawable.bg_new_cap_order_bottom_w);
            }
        } else {
            if (i % 2 == 1) {
                mHolder.lay.setBackgroundResource(R.drawable.bg_new_cap_order_bottom__nw);
            } else {
                mHolder.lay.setBackgroundResource(R.drawable.bg_new_cap_order_bottom__ng);
            }
        }

            // Same check rule as the copied-list branch, indexed by the plan row.
            if (mCountList.size()!=0){
                if (mCountList.get(i).equals("1")){
                    mHolder.tvPartSelect.setImageResource(R.drawable.ic_cb_check);
                }else {
                    mHolder.tvPartSelect.setImageResource(R.drawable.ic_cb_uncheck);
                }
            }

            }

        return convertView;
    }

    /**
     * The cast unboxes the Integer tag set in getView, and that position goes to the observer
     * together with the clicked view.
     */
    View.OnClickListener itemBjClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          int i = (int)view.getTag();
            newCapOrderItemClickObserver.itemOrderBjClick(view,i);
        }
    };
    /**
     * Fires on taps on the whole row container and passes the same tagged position on for
     * selection handling.
     */
    View.OnClickListener itemPartSelectClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int i = (int)view.getTag();
            newCapOrderItemClickObserver.itemOrderSelectClick(view,i);

        }
    };


    /**
     * Holds the row's looked-up views so recycled rows skip repeated id lookups; ButterKnife fills
     * the annotated fields in the constructor.
     */
    static class ViewHolder {
        @BindView(R.id.hit_lay_select)
        LinearLayout hitLaySelect;
        @BindView(R.id.tv_part_select)
        ImageView tvPartSelect;
        @BindView(R.id.tv_part_num)
        TextView tvPartNum;
        @BindView(R.id.tv_part_name)
        TextView tvPartName;
        @BindView(R.id.tv_part_caigou_p)
        TextView tvPartCaigouP;
        @BindView(R.id.tv_part_xiaoshou_p)
        TextView tvPartXiaoshouP;
        @BindView(R.id.tv_part_pp)
        TextView tvPartPp;
        @BindView(R.id.tv_part_from)
        TextView tvPartFrom;
        @BindView(R.id.tv_part_time)
        TextView tvPartTime;
        @BindView(R.id.tv_part_bj)
        TextView tvPartBj;
        @BindView(R.id.lay)
        LinearLayout lay;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
