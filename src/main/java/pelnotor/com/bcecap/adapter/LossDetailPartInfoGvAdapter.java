/*
 * Grid adapter for the part names of a loss-assessment detail, one TextView cell per entry in the
 * bean's part name list. Each cell stores its position in its tag and shares one click listener.
 * That listener passes the clicked view and the position to the LossGvItemClickObserver.
 */
package pelnotor.com.bcecap.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.bean.LossDetailBean;
import pelnotor.com.bcecap.listener.LossGvItemClickObserver;

/**
 * 定损单详情的配件名宫格，点击配件名回调LossGvItemClickObserver
 */
public class LossDetailPartInfoGvAdapter extends BaseAdapter {

    private LossDetailBean list;
    private Context context;
    private LossGvItemClickObserver lossGvItemClickObserver;

    /**
     * A single listener serves every cell; the position comes from the tag set in getView, so the
     * tag and the listener must be set together.
     */
    View.OnClickListener itemClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int p = (int) v.getTag();
            lossGvItemClickObserver.itemLossPartNameClick(v, p);
        }
    };

    public LossDetailPartInfoGvAdapter(Context context, LossDetailBean list, LossGvItemClickObserver lossGvItemClickObserver) {
        this.context = context;
        this.list = list;
        this.lossGvItemClickObserver = lossGvItemClickObserver;
    }

    @Override
    public int getCount() {
        return list.getData().getPartNames().size();
    }

    @Override
    public Object getItem(int position) {
        return list.getData().getPartNames().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The layout's root is cast straight to TextView, so item_loss_detail_part_info_gv
            // must have a TextView as its root.
            convertView = View.inflate(context, R.layout.item_loss_detail_part_info_gv, null);
        }
        TextView tvName = (TextView) convertView;
        tvName.setText(list.getData().getPartNames().get(position).getPartName());
        tvName.setTag(position);
        tvName.setOnClickListener(itemClick);
        return convertView;
    }
}
