/*
 * Renders work-hour entries into RecyclerView rows, each showing a name, a total, a rate and hours
 * taken from the bean as text. No click listener is registered, so the rows are display only.
 */
package pelnotor.com.bcecap.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.bean.DingSunBean;

import java.util.List;

public class GujiaGsAdapter extends BaseRecycleViewAdapter {

	List<DingSunBean.DataBean.ModelWorkhourBean> gsdata;

	public GujiaGsAdapter(Context c, List<DingSunBean.DataBean.ModelWorkhourBean> gsdata) {
		super(c);
		this.gsdata = gsdata;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new MyHolder(resIdToView(parent, R.layout.item_dingsun_gs));
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		MyHolder holder1 = (MyHolder) holder;
		holder1.onBind();
	}

	@Override
	public int getItemCount() {
		return gsdata.size();
	}

	class MyHolder extends RecyclerView.ViewHolder{
		int pos;
		TextView tvTitle,tvPrice,tvTime,tvAllPrice;
		public MyHolder(View itemView) {
			super(itemView);
			tvTitle = (TextView) itemView.findViewById(R.id.item_ds_name);
			tvPrice = (TextView) itemView.findViewById(R.id.item_ds_price);
			tvTime = (TextView) itemView.findViewById(R.id.item_ds_time);
			tvAllPrice = (TextView) itemView.findViewById(R.id.item_ds_allprice);
		}
		/**
		 * Each value is concatenated after a fixed prefix. For example, an amount "120" shows as
		 * "¥ 120" and hours "1.5" as "工时 : 1.5".
		 */
		void onBind(){
			pos = getLayoutPosition();
			String flmc = gsdata.get(pos).getWorkname();
			tvTitle.setText(flmc);
			String total = gsdata.get(pos).getAmount();
			tvAllPrice.setText("¥ "+total);
			String price = gsdata.get(pos).getPrice();
			tvPrice.setText("工时费 : " + price);
			String workhour = gsdata.get(pos).getWorkhour();
			tvTime.setText("工时 : " + workhour);
		}
	}
}
