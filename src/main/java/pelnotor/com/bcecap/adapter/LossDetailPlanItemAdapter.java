/*
 * Shows the plans of a loss-detail bean as rows, one per entry of getData().getPlans(). getView
 * inflates each row once, keeps its ViewHolder in the view tag, and fills in the plan name and two
 * rounded amounts. It styles the row by whether the plan is current. The bean is held by reference
 * and read on each call, so counts and rows follow its plan list as it stands at that moment.
 */
package pelnotor.com.bcecap.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.bean.LossDetailBean;

import butterknife.BindView;
import butterknife.ButterKnife;

public class LossDetailPlanItemAdapter extends BaseAdapter {
    private LossDetailBean list;
    private Context context;
    private LayoutInflater inflater;


    public LossDetailPlanItemAdapter(Context context, LossDetailBean list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getCount() {
        // An empty plan list gives no rows; a null bean, data or list throws.
        return list.getData().getPlans().size();
    }

    @Override
    public Object getItem(int position) {
        return list.getData().getPlans().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mHolder = null;
        // Only new rows are inflated and looked up. The cast in the else branch relies on each
        // convertView having been built here, with its holder in the tag.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_loss_detail_plan, null);
            mHolder = new ViewHolder(convertView);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }
        mHolder.tvLossDetailPlanPlan.setText(list.getData().getPlans().get(position).getPlanName());
        // Double.valueOf and then the (int) cast drop the fraction toward zero: 1234.99 shows as
        // ￥1234, and -5.7 as ￥-5.
        mHolder.tvLossDetailPlanLr.setText("￥" + (int) Double.valueOf(list.getData().getPlans().get(position).getIncomeAmount()).doubleValue());
        mHolder.tvLossDetailPlanDs.setText("￥" + (int) Double.valueOf(list.getData().getPlans().get(position).getAmount()).doubleValue());
        // 0 means an ordinary plan; any other value turns the row red and swaps the name for a
        // fixed label. Both branches set all three backgrounds and the title colour, so a reused
        // row never keeps the other style.
        if (list.getData().getPlans().get(position).getIsCurrentPlan()==0) {
            mHolder.tvLossDetailPlanPlan.setBackgroundResource(R.drawable.bg_loss_detail_plan_title_normal_center2_gray);
            mHolder.tvLossDetailPlanLr.setBackgroundResource(R.drawable.bg_loss_detail_plan_title_normal_center2);
            mHolder.tvLossDetailPlanDs.setBackgroundResource(R.drawable.bg_loss_detail_plan_title_normal_center2);
            mHolder.tvLossDetailPlanPlan.setTextColor(context.getResources().getColor(R.color.new_pelnotor_black_21_text));
            mHolder.tvLossDetailPlanPlan.setText(list.getData().getPlans().get(position).getPlanName());
        } else {
            mHolder.tvLossDetailPlanPlan.setBackgroundResource(R.drawable.bg_loss_detail_plan_title_normal_center2_red);
            mHolder.tvLossDetailPlanLr.setBackgroundResource(R.drawable.bg_loss_detail_plan_title_normal_center2_red0);
            mHolder.tvLossDetailPlanDs.setBackgroundResource(R.drawable.bg_loss_detail_plan_title_normal_center2_red0);
            mHolder.tvLossDetailPlanPlan.setText("当前方案");
            mHolder.tvLossDetailPlanPlan.setTextColor(context.getResources().getColor(R.color.white));
        }
        return convertView;
    }

    /**
     * Static, so it holds no adapter reference; ButterKnife.bind fills its annotated fields from
     * the row passed in.
     */
    static class ViewHolder {
        @BindView(R.id.tv_loss_detail_plan_plan)
        TextView tvLossDetailPlanPlan;
        @BindView(R.id.tv_loss_detail_plan_lr)
        TextView tvLossDetailPlanLr;
        @BindView(R.id.tv_loss_detail_plan_ds)
        TextView tvLossDetailPlanDs;
        @BindView(R.id.tv_loss_detail_plan_status)
        TextView tvLossDetailPlanStatus;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
