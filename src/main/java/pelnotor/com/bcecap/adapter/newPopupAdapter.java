/*
 * Supplies rows for a list of BrandNameAndGroup items, filling the single text view of the
 * item_new_popup layout with each item's getGroup value. The caller's list is held by reference,
 * so edits to it show once the adapter is notified.
 */
package pelnotor.com.bcecap.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.bean.BrandNameAndGroup;

import java.util.ArrayList;

/**
 * 选车页弹窗里的车系列表，右边的iv_classidy由页面在点击时处理
 */
public class newPopupAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<BrandNameAndGroup> list;

    public newPopupAdapter(Context context, ArrayList<BrandNameAndGroup> list) {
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
        // Position doubles as the id, so ids change when items move.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates only when nothing is recycled; a reused row keeps its views and only its text
        // is replaced below.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_new_popup, null);
        }
        TextView tvGroup = (TextView) convertView.findViewById(R.id.new_popup_group);
        tvGroup.setText(list.get(position).getGroup());
        return convertView;
    }
}
