/*
 * Feeds an Android list that shows quoted parts without editing. The type string picks the source:
 * "into" reads the list bean from the first constructor, and any other value reads the plan bean
 * from the second. getView reuses tagged row holders. It fills each row with a 1-based number, the
 * part name, the count with 件 appended, the rounded loss price after ￥, and the origin with the
 * factory in brackets when one is present.
 */
package pelnotor.com.bcecap.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.bean.GetAskReplyGoodPlanDetailListByLossListTidBean;
import pelnotor.com.bcecap.bean.NewCapZicaiCurPlanBean;
import pelnotor.com.bcecap.utils.LogUtil;

import butterknife.BindView;
import butterknife.ButterKnife;

public class NewCapBaojiadanListAdapter extends BaseAdapter {

    private Context context;
    private GetAskReplyGoodPlanDetailListByLossListTidBean list;
    private LayoutInflater inflater;
    /**
     * Must agree with the constructor: "into" needs list, and any other value needs planList.
     */
    private String type;
    private NewCapZicaiCurPlanBean planList;

    public NewCapBaojiadanListAdapter(Context context,
            GetAskReplyGoodPlanDetailListByLossListTidBean list, String type) {
        this.context =context;
        this.list = list;
        inflater = LayoutInflater.from(context);
        this.type = type;
    }

    public NewCapBaojiadanListAdapter(Context context,
            NewCapZicaiCurPlanBean list, String type) {
        this.context =context;
        this.planList = list;
        inflater = LayoutInflater.from(context);
        this.type = type;
    }

    @Override
    public int getCount() {
        return type.equals("into")?list.getData().size():planList.getData().size();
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
        // A new row is inflated and its holder stored in the tag; a recycled row reuses the holder
        // from its tag.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_new_cap_baojiadan_list, null);
            mHolder = new ViewHolder(convertView);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }
        if(type.equals("into")){
            // position + 1 is computed before the string is appended, so position 0 shows "1".
            mHolder.itemTvNum.setText(position + 1 +"");
            mHolder.itemTvPartName.setText(list.getData().get(position).getPartName());
            // This view shows the count with 件 appended, e.g. a count of 3 gives "3件".
            mHolder.itemTvPart4sp.setText(list.getData().get(position).getCount() + "件");
            // The loss price is rounded to a whole number after ￥, e.g. 250.5 gives "￥251".
            mHolder.itemTvPartLookP.setText("￥"+Math.round(list.getData().get(position).getLossPrice())+"");
            // With an empty or null factory only the origin is shown; otherwise origin A and
            // factory B give "A(B)".
            if(!TextUtils.isEmpty(list.getData().get(position).getFactory())){
                mHolder.itemTvPartOrg.setText(list.getData().get(position).getOrigin()+"("+list.getData().get(position).getFactory()+")");
            }else {
                mHolder.itemTvPartOrg.setText(list.getData().get(position).getOrigin());
            }
        } else {
            mHolder.itemTvNum.setText(position + 1 +"");
            mHolder.itemTvPartName.setText(planList.getData().get(position).getPartName());
            mHolder.itemTvPart4sp.setText(planList.getData().get(position).getPartCount() + "件");
            // Only logs the 4S price; no view in the row is set from it.
            LogUtil.e("----his---",planList.getData().get(position).getPrice_4s()+"--");
            // The plan's loss price is a string that is parsed first, e.g. "80.4" gives "￥80";
            // text that is not a number throws NumberFormatException.
            mHolder.itemTvPartLookP.setText("￥"+Math.round(Double.parseDouble(planList.getData().get(position).getLossPrice()))+"");
            if(!TextUtils.isEmpty(planList.getData().get(position).getFactory())){
                mHolder.itemTvPartOrg.setText(planList.getData().get(position).getOrigin()+"("+planList.getData().get(position).getFactory()+")");
            }else {
                mHolder.itemTvPartOrg.setText(planList.getData().get(position).getOrigin());
            }

        }
        return convertView;
    }

    /**
     * Holder filled by ButterKnife from the generated binding; the price field is a plain TextView
     * because the row is not edited.
     */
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

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
