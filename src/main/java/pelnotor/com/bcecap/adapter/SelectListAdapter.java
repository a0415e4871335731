/*
 * List adapter for the selected parts on the left of the search page, showing each item's simple
 * name. Rows whose isCheck is true are drawn with blue text on white. All other rows get dark grey
 * text on light grey.
 */
package pelnotor.com.bcecap.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.bean.NewContentSecondBean;

import java.util.List;

/**
 * 查找页左边已选的配件列表，选中的一项高亮
 */
public class SelectListAdapter extends BaseAdapter {

    private Context context;
    private List<NewContentSecondBean.DataBeanX.DataBean> data;

    public SelectListAdapter(Context context, List<NewContentSecondBean.DataBeanX.DataBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_select_list, null);
        }
        TextView tv = (TextView) convertView;
        tv.setText(data.get(position).getSimple_name());
        // Both colours are set on every call, because a recycled row may still carry the highlight
        // of the item it showed before.
        tv.setTextColor(data.get(position).isCheck() ? Color.parseColor("#1E88E5") : Color.parseColor("#333333"));
        tv.setBackgroundColor(data.get(position).isCheck() ? Color.WHITE : Color.parseColor("#F2F2F2"));
        return convertView;
    }
}
