/*
 * Supplies ListView rows inflated from one row layout, reusing recycled views along with a holder
 * of their ButterKnife-bound TextViews. getView inflates a row only when no recycled view is
 * offered, keeps the holder in the view's tag and gets it back from there. getItem reads
 * loss-detail entries from the held result bean when one is set.
 */
package pelnotor.com.bcecap.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.bean.NewCapFun1Bean;
import pelnotor.com.bcecap.bean.NewCapSelectCheckBean;
import pelnotor.com.bcecap.listener.NewCapOrderItemClickObserver;

import butterknife.BindView;
import butterknife.ButterKnife;

public class NewCapOrderReqDetailAdapter extends BaseAdapter {
    private Context context;
    private NewCapSelectCheckBean copyList;
    private NewCapFun1Bean list;
    private NewCapOrderItemClickObserver newCapOrderItemClickObserver;
    private String status;
    private String into;
    private String company;

    public NewCapOrderReqDetailAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return 5;
    }

    @Override
    public Object getItem(int position) {
        // Returns null while no result bean is held; otherwise the position indexes the
        // loss-detail list directly, so position 0 gives its first entry.
        return list == null ? null : list.getResult().getLossDetailInfo().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mHolder;
        if (convertView == null) {
            // Inflating with a null parent means the layout parameters of the layout root are not
            // applied against the list.
            convertView = View.inflate(context, R.layout.item_new_cap_order_req_lauch_bx, null);
            mHolder = new ViewHolder(convertView);
            // The tag lets a recycled view hand back its holder later; without it, getTag below
            // would return null.
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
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

        ViewHolder(View view) {
            // Binding looks up each annotated id inside this row view, so the holder must be built
            // from the inflated row.
            ButterKnife.bind(this, view);
        }
    }
}
