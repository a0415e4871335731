/*
 * Shows the material-cost lines of a quotation as numbered rows in a ListView. getCount takes the
 * size of the bean's data list. getView inflates a new row or reuses a recycled one through its
 * tag-held ViewHolder, then fills only rows of one item type and hides the rest. Row numbers
 * continue from an offset passed in as a string.
 */
package pelnotor.com.bcecap.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.bean.NewCapOrderPriceItemInfoBean;

import butterknife.BindView;
import butterknife.ButterKnife;

public class NewCapBaojiadanWlListAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private NewCapOrderPriceItemInfoBean planList;
    /**
     * A numeric offset kept as text and parsed for each shown row; a non-numeric value makes
     * Integer.parseInt throw when such a row is drawn.
     */
    private String count;

    public NewCapBaojiadanWlListAdapter(Context context, NewCapOrderPriceItemInfoBean planList, String count) {
        this.context = context;
        this.planList = planList;
        inflater = LayoutInflater.from(this.context);
        this.count = count;
    }


    @Override
    public int getCount() {
        return planList.getData().size();
    }

    @Override
    public Object getItem(int position) {
        return 0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mHolder;
        // A recycled row already carries its holder in the tag, so inflation and binding happen
        // only for new rows.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_new_cap_baojiadan_list, null);
            mHolder = new ViewHolder(convertView);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }


        // Hidden rows keep their list index, so the numbering counts them: with count "3",
        // position 0 shows 4 and position 2 shows 6 even when position 1 is gone.
        if(planList.getData().get(position).getItemtype().equals("物料费用")){
            mHolder.lay.setVisibility(View.VISIBLE);
            mHolder.itemTvNum.setText((position + 1 + Integer.parseInt(count)) + "");
            mHolder.itemTvPartName.setText(planList.getData().get(position).getItemname());
            mHolder.itemTvPart4sp.setText(planList.getData().get(position).getCount() + "件");
            // Math.round gives a whole number, so an amount of 12.5 shows as 13.
            mHolder.itemTvPartLookP.setText("￥" + Math.round(planList.getData().get(position).getAmount()));
        }else{
            mHolder.lay.setVisibility(View.GONE);
        }


        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.item_tv_num)
        TextView itemTvNum;
        @BindView(R.id.item_tv_part_name)
        TextView itemTvPartName;
        @BindView(R.id.item_tv_part_4sp)
        TextView itemTvPart4sp;
        @BindView(R.id.item_tv_part_look_p)
        TextView itemTvPartLookP;
        @BindView(R.id.item_tv_part_org)
        TextView itemTvPartOrg;
        @BindView(R.id.lay)
        LinearLayout lay;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
