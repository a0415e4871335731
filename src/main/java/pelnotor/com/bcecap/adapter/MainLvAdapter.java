/*
 * Shows MainLvBean entries as rows with company, car type, licence, part and time. Taps on a row's
 * layout go to a MainLvClickObserver along with the row position. getView reuses rows through a
 * tagged ViewHolder and hides the divider on the last row.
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
import pelnotor.com.bcecap.bean.MainLvBean;
import pelnotor.com.bcecap.listener.MainLvClickObserver;
import pelnotor.com.bcecap.utils.DateUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

public class MainLvAdapter extends BaseAdapter {

    private MainLvBean list;
    private Context context;
    private LayoutInflater inflater;
    private MainLvClickObserver mainLvClickObserver;

    /**
     * Shared by all rows. The position is read back from the tag that getView puts on layTv, so
     * the cast depends on that tag being an Integer.
     */
    View.OnClickListener itemClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int p = (int) v.getTag();
            mainLvClickObserver.itemLvClick(v, p);
        }
    };

    public MainLvAdapter(Context context, MainLvBean list, MainLvClickObserver mainLvClickObserver) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(this.context);
        this.mainLvClickObserver = mainLvClickObserver;
    }

    @Override
    public int getCount() {
        // The bean is held by reference and its list read on each call, so the row count follows
        // the list at the time of the call.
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
            convertView = View.inflate(context, R.layout.item_main_lv, null);
            mHolder = new ViewHolder(convertView);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }
        mHolder.tvCompany.setText(list.getData().get(position).getCompany());
        mHolder.tvCarType.setText(list.getData().get(position).getCatType());
        mHolder.tvCarLic.setText(list.getData().get(position).getCarLic());
        mHolder.tvCarPart.setText("配件：" + list.getData().get(position).getCarPart());
        mHolder.tvCarTtime.setText(DateUtils.timedate(list.getData().get(position).getCarTtime()));
        // Re-tagging on every bind keeps a reused row's click tied to its current position.
        mHolder.layTv.setTag(position);
        mHolder.layTv.setOnClickListener(itemClick);
        // The divider is hidden only on the final row: with 5 entries, position 4 hides it and
        // positions 0 to 3 show it. Setting visibility in both branches clears whatever state a
        // reused row carried.
        if (position == list.getData().size() - 1) {
            mHolder.tvLine.setVisibility(View.GONE);
        } else {
            mHolder.tvLine.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_company)
        TextView tvCompany;
        @BindView(R.id.tv_car_type)
        TextView tvCarType;
        @BindView(R.id.tv_car_lic)
        TextView tvCarLic;
        @BindView(R.id.tv_car_part)
        TextView tvCarPart;
        @BindView(R.id.tv_car_ttime)
        TextView tvCarTtime;
        @BindView(R.id.tv_line)
        View tvLine;
        @BindView(R.id.lay_tv)
        LinearLayout layTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
