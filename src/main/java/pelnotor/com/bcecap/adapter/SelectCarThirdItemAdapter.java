/*
 * Shows the car type text of each CarTypeListBean in its own row and registers each row for clicks
 * by layout position; the list passed in is held by reference and its size is the item count.
 */
package pelnotor.com.bcecap.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.bean.CarTypeDataBean;

import java.util.List;

public class SelectCarThirdItemAdapter extends BaseRecycleViewAdapter {

	List<CarTypeDataBean.CarTypeListBean> data;

	public SelectCarThirdItemAdapter(Context c, List<CarTypeDataBean.CarTypeListBean> data) {
		super(c);
		this.data = data;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new MyHolder(resIdToView(parent, R.layout.item_select_car_third_item));
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		MyHolder myHolder = (MyHolder) holder;
		myHolder.onBind();
	}

	@Override
	public int getItemCount() {
		return data.size();
	}

	class MyHolder extends RecyclerView.ViewHolder{
		TextView tv;

		int pos;

		public MyHolder(View itemView) {
			super(itemView);
			tv = (TextView) itemView.findViewById(R.id.third_item_tv);
		}

		/**
		 * Reads data at the holder's layout position; an empty list gives an item count of zero,
		 * so this is never reached.
		 */
		void onBind() {
			pos = getLayoutPosition();
			registerOnItemClickListener(pos, itemView);
			tv.setText(data.get(pos).getCartype());
		}
	}
}
