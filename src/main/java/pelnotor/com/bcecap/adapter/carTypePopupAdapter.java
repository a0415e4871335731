/*
 * Feeds a list widget from a list of NewCarType items, one row per element, showing each item's
 * getCartype and getEngineDesc text in the item_car_type_popup row layout. The adapter keeps the
 * caller's list reference rather than a copy, so the caller must change that same list and then
 * notify the adapter for the rows to update.
 */
package pelnotor.com.bcecap.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.bean.NewCarType;

import java.util.ArrayList;

/**
 * 选车页弹窗里的车型列表
 */
public class carTypePopupAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<NewCarType> list;

    public carTypePopupAdapter(Context context, ArrayList<NewCarType> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so an id names a slot in the list, not a particular car type.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated, without a parent, only when no recycled view is offered;
        // otherwise the old row is reused.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_car_type_popup, null);
        }
        // Both text views are looked up on every call because no holder is cached on the row; both
        // are overwritten each time, so a recycled row never keeps old text.
        TextView tvType = (TextView) convertView.findViewById(R.id.car_type_popup_type);
        TextView tvEngine = (TextView) convertView.findViewById(R.id.car_type_popup_engine);
        tvType.setText(list.get(position).getCartype());
        tvEngine.setText(list.get(position).getEngineDesc());
        return convertView;
    }
}
