/*
 * Shows search results as RecyclerView rows that reuse the right-hand item layout, with a title,
 * the raw hours value and a check state for each result. Each row registers its layout position
 * with the base adapter's click handling on every bind.
 */
package pelnotor.com.bcecap.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.bean.GSRightBean;
import pelnotor.com.bcecap.utils.UiUtil;

import java.util.List;

public class GsSearchAdapter extends BaseRecycleViewAdapter {
	List<GSRightBean.DataBean> searchData;

	public GsSearchAdapter(Context c, List<GSRightBean.DataBean> searchData) {
		super(c);
		this.searchData = searchData;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new MyHolder(resIdToView(parent, R.layout.item_gs_right));
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		MyHolder holder1 = (MyHolder) holder;
		holder1.onBind();
	}

	@Override
	public int getItemCount() {
		return searchData.size();
	}

	class MyHolder extends RecyclerView.ViewHolder {
		int pos;
		TextView title, time;
		ImageView iv;
		LinearLayout bg2;
		public MyHolder(View itemView) {
			super(itemView);
			title = (TextView) itemView.findViewById(R.id.gs_right_title);
			time = (TextView) itemView.findViewById(R.id.gs_right_time);
			iv = (ImageView) itemView.findViewById(R.id.gs_right_check);
			// Looks up gs_right_bg2, a different container from the gs_right_bg that the list
			// adapter finds in the same layout.
			bg2 = (LinearLayout) itemView.findViewById(R.id.gs_right_bg2);
		}
		void onBind() {
			pos = getLayoutPosition();
			registerOnItemClickListener(pos, itemView);
			// Applies the same converted 10-unit padding on all four sides on every bind.
			bg2.setPadding(UiUtil.dip2px(10),UiUtil.dip2px(10),UiUtil.dip2px(10),UiUtil.dip2px(10));
			title.setText(searchData.get(pos).getWxxm());
			// The hours value is shown as is, with no label or unit.
			time.setText(searchData.get(pos).getGs());
			iv.setImageResource(searchData.get(pos).isCheck()?R.mipmap.check:R.mipmap.check1);
			// Checked results get the check icon and a red title, and others get the alternate
			// icon and a gray title.
			title.setTextColor(searchData.get(pos).isCheck()?Color.parseColor("#FF0000"):Color.parseColor("#8E8E8E"));
		}
	}
}
