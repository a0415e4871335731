/*
 * Lists loss records from a QueryLossBean, one row per entry in getData(), and forwards row taps
 * to a LossListItemClickObserver. getView reuses rows through a tagged ViewHolder and fills in
 * vehicle, licence, VIN, company and creation time. It tags the row layout with its position and
 * picks a status icon and summary text by matching the record's status label. The single itemClick
 * listener is shared by all rows and reads the tapped row's position back from the view tag, so
 * the tag set in getView must stay an Integer.
 */
package pelnotor.com.bcecap.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.bean.QueryLossBean;
import pelnotor.com.bcecap.listener.LossListItemClickObserver;
import pelnotor.com.bcecap.utils.DateUtil;

import butterknife.BindView;
import butterknife.ButterKnife;

public class LossListItemAdapter extends BaseAdapter {
    private QueryLossBean list;
    private Context context;
    private LayoutInflater inflater;
    private LossListItemClickObserver lossListItemClickObserver;

    /**
     * One listener serves every row. The position comes from the view's tag, set in getView, and
     * the unboxing cast throws if the tag is missing or not an Integer.
     */
    View.OnClickListener itemClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int p = (int) v.getTag();
            // Called on the observer passed to the constructor; a null observer makes every tap
            // throw.
            lossListItemClickObserver.itemLossListClick(v, p);
        }
    };

    public LossListItemAdapter(Context context, QueryLossBean list, LossListItemClickObserver lossListItemClickObserver) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(this.context);
        this.lossListItemClickObserver = lossListItemClickObserver;
    }

    @Override
    public int getCount() {
        // Read live from the bean on each call; an empty list gives no rows and a null one throws.
        return list.getData().size();
    }

    @Override
    public Object getItem(int position) {
        return list.getData().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mHolder = null;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_loss_list, null);
            mHolder = new ViewHolder(convertView);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }
        mHolder.tvLossItemBah.setText(list.getData().get(position).getVehicleName());
        mHolder.tvLossItemCx.setText(list.getData().get(position).getCarLicense());
        mHolder.tvLossItemVin.setText(list.getData().get(position).getVin());
        mHolder.tvLossItemBx.setText(list.getData().get(position).getCompanyName());
        // createTime is turned into a String by concatenating an empty string, whatever its type,
        // before the DateUtil call.
        mHolder.tvLossItemDate.setText(DateUtil.parseSecond2String(list.getData().get(position).getCreateTime() + ""));
        // Tag and listener are set again on each bind, so a reused row reports its new position,
        // not the one it was first built for.
        mHolder.layItem.setTag(position);
        mHolder.layItem.setOnClickListener(itemClick);
        // Nine status labels are matched, with equals called on the label, so a null label throws.
        // Only 已确认 gets a different summary, showing both income and amount; the rest show the
        // same income line. A label outside the nine leaves the icon and summary as the reused row
        // last had them.
        if (list.getData().get(position).getLossStatusName().equals("创建中")) {
            mHolder.ivStatus.setBackgroundResource(R.drawable.item_loss_bjz);
            mHolder.tvLossItemSummary.setText("预估利润   ￥" + list.getData().get(position).getIncomeAmount());
        } else if (list.getData().get(position).getLossStatusName().equals("待提交")) {
            mHolder.ivStatus.setBackgroundResource(R.drawable.item_loss_dtj);
            mHolder.tvLossItemSummary.setText("预估利润   ￥" + list.getData().get(position).getIncomeAmount());
        } else if (list.getData().get(position).getLossStatusName().equals("核价中")) {
            mHolder.ivStatus.setBackgroundResource(R.drawable.item_loss_hjz);
            mHolder.tvLossItemSummary.setText("预估利润   ￥" + list.getData().get(position).getIncomeAmount());
        } else if (list.getData().get(position).getLossStatusName().equals("核损中")) {
            mHolder.ivStatus.setBackgroundResource(R.drawable.item_loss_hsz);
            mHolder.tvLossItemSummary.setText("预估利润   ￥" + list.getData().get(position).getIncomeAmount());
        } else if (list.getData().get(position).getLossStatusName().equals("已审核")) {
            mHolder.ivStatus.setBackgroundResource(R.drawable.item_loss_ysh);
            mHolder.tvLossItemSummary.setText("预估利润   ￥" + list.getData().get(position).getIncomeAmount());
        } else if (list.getData().get(position).getLossStatusName().equals("已确认")) {
            mHolder.ivStatus.setBackgroundResource(R.drawable.item_loss_yqr);
            mHolder.tvLossItemSummary.setText("直供利润   ￥" + list.getData().get(position).getIncomeAmount() + "  定损价格 ￥" + list.getData().get(position).getAmount());
        } else if (list.getData().get(position).getLossStatusName().equals("已采购")) {
            mHolder.ivStatus.setBackgroundResource(R.drawable.item_loss_ycg);
            mHolder.tvLossItemSummary.setText("预估利润   ￥" + list.getData().get(position).getIncomeAmount());

        } else if (list.getData().get(position).getLossStatusName().equals("不通过")) {
            mHolder.ivStatus.setBackgroundResource(R.drawable.item_loss_btg);
            mHolder.tvLossItemSummary.setText("预估利润   ￥" + list.getData().get(position).getIncomeAmount());

        } else if (list.getData().get(position).getLossStatusName().equals("补单中")) {
            mHolder.ivStatus.setBackgroundResource(R.drawable.item_loss_bdz);
            mHolder.tvLossItemSummary.setText("预估利润   ￥" + list.getData().get(position).getIncomeAmount());

        }
        return convertView;
    }

    /**
     * Non-static inner class, so each holder keeps a reference to its adapter; ButterKnife.bind
     * fills the annotated fields from the row.
     */
    class ViewHolder {
        @BindView(R.id.tv_loss_item_bah)
        TextView tvLossItemBah;
        @BindView(R.id.tv_loss_item_cx)
        TextView tvLossItemCx;
        @BindView(R.id.tv_loss_item_vin)
        TextView tvLossItemVin;
        @BindView(R.id.tv_loss_item_company)
        TextView tvLossItemCompany;
        @BindView(R.id.tv_loss_item_date)
        TextView tvLossItemDate;
        @BindView(R.id.tv_loss_item_bx)
        TextView tvLossItemBx;
        @BindView(R.id.tv_loss_item_summary)
        TextView tvLossItemSummary;
        @BindView(R.id.iv_status)
        ImageView ivStatus;
        @BindView(R.id.lay_item)
        RelativeLayout layItem;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
