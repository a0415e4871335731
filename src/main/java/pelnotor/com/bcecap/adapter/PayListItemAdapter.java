/*
 * List adapter for the payment methods in the pay dialog, with one TextView row per entry in the
 * bean's data showing that entry's name.
 */
package pelnotor.com.bcecap.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.bean.PayMethodBean;

/**
 * 支付弹窗里服务器下发的支付方式列表
 */
public class PayListItemAdapter extends BaseAdapter {

    private Context context;
    private PayMethodBean bean;
    private String price;

    public PayListItemAdapter(Context context, PayMethodBean bean, String price) {
        this.context = context;
        this.bean = bean;
        this.price = price;
    }

    @Override
    public int getCount() {
        // The row count follows bean.getData() and is read on each call, so changes to that list
        // show after notifyDataSetChanged.
        return bean.getData().size();
    }

    @Override
    public Object getItem(int position) {
        return bean.getData().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The layout's root view is used as the TextView directly, so item_pay_list must be a
            // single TextView.
            convertView = View.inflate(context, R.layout.item_pay_list, null);
        }
        ((TextView) convertView).setText(bean.getData().get(position).getName());
        return convertView;
    }
}
