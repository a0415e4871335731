/*
 * Grid adapter for the home screen's function tiles, each showing an icon resource and a function
 * name from MainGvClassBean. Each cell carries its position in its tag. One shared click listener
 * forwards the view and that position to MainGVClickObserver.
 */
package pelnotor.com.bcecap.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.bean.MainGvClassBean;
import pelnotor.com.bcecap.listener.MainGVClickObserver;

/**
 * 首页功能宫格，点击回调MainGVClickObserver
 */
public class MainGvAdapter extends BaseAdapter {

    private MainGvClassBean list;
    private Context context;
    private MainGVClickObserver mainGVClickObserver;

    View.OnClickListener itemClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag is unboxed as an int, so it must hold the Integer set in getView.
            int p = (int) v.getTag();
            mainGVClickObserver.itemGvClick(v, p);
        }
    };

    public MainGvAdapter(Context context, MainGvClassBean list, MainGVClickObserver mainGVClickObserver) {
        this.context = context;
        this.list = list;
        this.mainGVClickObserver = mainGVClickObserver;
    }

    @Override
    public int getCount() {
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
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_main_gv, null);
        }
        // Child views are looked up with findViewById on every call, including for recycled cells.
        ImageView ivIcon = (ImageView) convertView.findViewById(R.id.main_gv_icon);
        TextView tvName = (TextView) convertView.findViewById(R.id.main_gv_name);
        ivIcon.setImageResource(list.getData().get(position).getIcon());
        tvName.setText(list.getData().get(position).getFunName());
        // The tag and listener are set again on each call, so a recycled cell reports its new
        // position.
        convertView.setTag(position);
        convertView.setOnClickListener(itemClick);
        return convertView;
    }
}
