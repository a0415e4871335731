/*
 * Supplies rows for a classic AdapterView from a list of work items, showing a title, hours and a
 * check icon for each. getView reuses recycled row views through a tagged holder, so the child
 * lookups run only when a row is first inflated.
 */
package pelnotor.com.bcecap.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.bean.GsRightDetailBean;

import java.util.List;

public class GsRightAdapter extends BaseAdapter {

	List<GsRightDetailBean> rightData;
	Context context;
	LayoutInflater inflater;

	public GsRightAdapter(List<GsRightDetailBean> rightData, Context context) {
		this.rightData = rightData;
		this.context = context;
		inflater = LayoutInflater.from(context);
	}
	@Override
	public int getCount() {
		return rightData.size();
	}

	@Override
	public Object getItem(int position) {
		return rightData.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are simply list positions, not item identities.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A null convertView means no recycled row is available, so one is inflated and its
		// children are cached in a holder stored as the view's tag. Otherwise the tag gives back
		// that holder.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.item_gs_right, null);

			holder.tv_title = (TextView) convertView
					.findViewById(R.id.gs_right_title);
			holder.tv_time = (TextView) convertView
					.findViewById(R.id.gs_right_time);
			holder.iv_check = (ImageView) convertView
					.findViewById(R.id.gs_right_check);
			holder.bg = (LinearLayout) convertView
					.findViewById(R.id.gs_right_bg);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.tv_title.setText(rightData.get(position).getWxxm());
		// The hours label is built by concatenation, so a value of 2.5 gives "工时 : 2.5h".
		holder.tv_time.setText("工时 : "+rightData.get(position).getGs()+"h");
		// Checked items get the check icon and a red title, and unchecked ones get the alternate
		// icon and a gray title. Both are set on every call because a recycled row may carry the
		// other state.
		holder.iv_check.setImageResource(rightData.get(position).isCheck()?R.mipmap.check:R.mipmap.check1);
		holder.tv_title.setTextColor(rightData.get(position).isCheck()?Color.parseColor("#FF0000"):Color.parseColor("#8E8E8E"));
		return convertView;
	}
	private class ViewHolder {
		LinearLayout bg;
		TextView tv_title;
		TextView tv_time;
		ImageView iv_check;
	}
}
