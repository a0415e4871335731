/*
 * Binds a list of category entries to RecyclerView rows, each showing the entry's name, a
 * bracketed count and a background color chosen from flags on the entry. The adapter keeps the
 * caller's list reference, so each bind reads the entry's current name, count and flags.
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
import pelnotor.com.bcecap.bean.GSLeftBean;

import java.util.List;

public class GSLeftAdapter extends BaseRecycleViewAdapter {
	/**
	 * Row data: the item count is its size, and rows index it by layout position.
	 */
	List<GSLeftBean.DataBean> leftData;
	public GSLeftAdapter(Context c, List<GSLeftBean.DataBean> leftData) {
		super(c);
		this.leftData = leftData;
	}
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new Myholder(resIdToView(parent, R.layout.item_gs_left));
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		Myholder myholder = (Myholder) holder;
		myholder.onBind();
	}

	@Override
	public int getItemCount() {
		return leftData.size();
	}
	class Myholder extends RecyclerView.ViewHolder{
		int pos;
		LinearLayout bg;
		TextView tv,checkNum;
		public Myholder(View itemView) {
			super(itemView);
			tv = (TextView) itemView.findViewById(R.id.gs_left_tv);
			checkNum = (TextView) itemView.findViewById(R.id.gs_left_num);
			bg = (LinearLayout) itemView.findViewById(R.id.gs_left_bg);
		}
		void onBind(){
			// The position comes from the holder rather than the bind argument, and the same value
			// keys both the click registration and every data lookup below.
			pos = getLayoutPosition();
			registerOnItemClickListener(pos, itemView);
			tv.setText(leftData.get(pos).getFlname());
			if(leftData.get(pos).isCheck()){
				checkNum.setText("("+leftData.get(pos).getCheckNum()+")");
				checkNum.setVisibility(View.VISIBLE);
			}else {
				checkNum.setVisibility(View.GONE);
			}
			// With the final block below, these checks leave the count label shown only when the
			// count is nonzero, whatever isCheck says. For example, isCheck false with count 3
			// still ends as "(3)", and isCheck true with count 0 ends hidden.
			if(leftData.get(pos).getCheckNum()==0){
				checkNum.setVisibility(View.GONE);
			}
			// Entries with the left-check flag get a white background, and all others get the
			// light tinted one.
			if(leftData.get(pos).isLeftCheck()){
				bg.setBackgroundColor(Color.parseColor("#ffffff"));
			}else{
				bg.setBackgroundColor(Color.parseColor("#F0EFF5"));
			}
			if(leftData.get(pos).getCheckNum()!=0){
				checkNum.setText("("+leftData.get(pos).getCheckNum()+")");
				checkNum.setVisibility(View.VISIBLE);
			}else {
				checkNum.setVisibility(View.GONE);
			}
		}
	}
}
