/*
 * Lists records as RecyclerView rows showing vehicle name, plate, store, creation date, a
 * formatted amount and a colored status label. Each row registers its layout position with the
 * base adapter's click handling, and the first row gets an extra top margin.
 */
package pelnotor.com.bcecap.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.bean.DingSunNewBean;
import pelnotor.com.bcecap.utils.AppUtils;
import pelnotor.com.bcecap.utils.UiUtil;

import java.util.List;

public class GujiaListAdapter extends BaseRecycleViewAdapter {
	List<DingSunNewBean.ResultBean> gujiaList;
	public GujiaListAdapter(Context c, List<DingSunNewBean.ResultBean> gujiaList) {
		super(c);
		this.gujiaList = gujiaList;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new MyHolder(resIdToView(parent,R.layout.item_dslist_new));
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		MyHolder holder1 = (MyHolder) holder;
		holder1.onBind();
	}

	@Override
	public int getItemCount() {
		return gujiaList.size();
	}

	class MyHolder extends RecyclerView.ViewHolder{
		int pos;
		TextView tv_car_type;
		TextView tv_car_num;
		TextView tv_number;
		TextView tv_repair;
		TextView tv_bill_time;
		TextView bond_price;
		TextView tv_status;
		LinearLayout bg;

		MyHolder(View itemView) {
			super(itemView);
			tv_car_type = (TextView) itemView.findViewById(R.id.tv_car_type);
			tv_car_num = (TextView) itemView.findViewById(R.id.tv_car_num);
			tv_number = (TextView) itemView.findViewById(R.id.tv_number);
			tv_repair = (TextView) itemView.findViewById(R.id.tv_repair);
			tv_bill_time = (TextView) itemView.findViewById(R.id.tv_bill_time);
			bond_price = (TextView) itemView.findViewById(R.id.bond_price);
			tv_status = (TextView) itemView.findViewById(R.id.tv_car_status);
			bg = (LinearLayout) itemView.findViewById(R.id.eva_bg);
		}

		void onBind(){
			pos = getLayoutPosition();
			registerOnItemClickListener(pos, itemView);
			tv_car_type.setText(gujiaList.get(pos).getVehicleName());
			String cph = gujiaList.get(pos).getCarLicense();
			// A null or empty plate or store name falls back to "暂无", so neither field is left
			// blank.
			tv_car_num.setText(cph==null||cph.equals("")?"暂无":cph);
			String repair_depot = gujiaList.get(pos).getStoreName();
			tv_repair.setText(repair_depot==null||repair_depot.equals("")?"暂无":repair_depot);
			String ttime = gujiaList.get(pos).getCreateDate();
			tv_bill_time.setText(ttime);
			double toTalPrice = gujiaList.get(pos).getAmount();
			// The double amount is turned into text by AppUtils.doubleToString rather than by
			// default double formatting.
			bond_price.setText(AppUtils.doubleToString(toTalPrice));
			String configStatusRepair = gujiaList.get(pos).getConfigStatusRepair();
			tv_status.setText(configStatusRepair);
			// The status must be non-null, since equals is called on it. "待确认" shows amber, "已失效"
			// shows dark slate, and any other status shows blue.
			if (configStatusRepair.equals("待确认")) {
				tv_status.setTextColor(Color.parseColor("#FFB800"));
			}else if(configStatusRepair.equals("已失效")){
				tv_status.setTextColor(Color.parseColor("#444E62"));
			}else {
				tv_status.setTextColor(Color.parseColor("#5882FF"));
			}
			// Only the row at position 0 gets a 10-unit top margin, written into the existing
			// layout params of the eva_bg container.
			if (pos==0){
				LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) bg.getLayoutParams();
				lp.setMargins(UiUtil.dip2px(0), UiUtil.dip2px(10), UiUtil.dip2px(0), UiUtil.dip2px(0));
			}
		}
	}
}
