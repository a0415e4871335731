/*
 * Renders help-search request rows from FindHelpListBean results: VIN, part description, creation
 * date, order number, vehicle name and a status label colored by its text. Each bound row
 * registers its position for clicks with the base adapter, and the first row gets extra top
 * spacing.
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
import pelnotor.com.bcecap.bean.FindHelpListBean;
import pelnotor.com.bcecap.utils.UiUtil;

import java.util.List;

public class FindHelpListAdapter extends BaseRecycleViewAdapter {

    /**
     * Stored by reference, so getItemCount follows the list's current size.
     */
    List<FindHelpListBean.ResultBean> listData;
    public FindHelpListAdapter(Context c, List<FindHelpListBean.ResultBean> listData) {
        super(c);
        this.listData=listData;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(resIdToView(parent, R.layout.item_helpfindlist_new));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyHolder holder1= (MyHolder) holder;
        holder1.onBind();
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }
    class MyHolder extends RecyclerView.ViewHolder{
        TextView order,brand,pname,time,status,offerlist_vin;
        LinearLayout ll_bg;
        int pos;

        public MyHolder(View itemView) {
            super(itemView);
            order= (TextView) itemView.findViewById(R.id.offerlist_menu);
            brand= (TextView) itemView.findViewById(R.id.offerlist_brand);
            pname= (TextView) itemView.findViewById(R.id.offerlist_pname);
            time= (TextView) itemView.findViewById(R.id.offerlist_time);
            ll_bg= (LinearLayout) itemView.findViewById(R.id.offerlist_bg);
            status= (TextView) itemView.findViewById(R.id.offerlist_status);
            offerlist_vin = (TextView) itemView.findViewById(R.id.offerlist_vin);
        }
        void onBind(){
            pos=getLayoutPosition();
            registerOnItemClickListener(pos, itemView);
            // Only position 0 gets new wrap-content params with a 10dp top margin; other positions
            // leave the container's params untouched.
            if(pos==0){
                LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                lp2.setMargins(UiUtil.dip2px(0),UiUtil.dip2px(10),UiUtil.dip2px(0),UiUtil.dip2px(0));
                ll_bg.setLayoutParams(lp2);
            }
            offerlist_vin.setText(listData.get(pos).getVin());
            pname.setText(listData.get(pos).getPartsMessage());
            String createDate = listData.get(pos).getCreateDate();
            time.setText(createDate);
            // The order number is shown after the "单号: " label, e.g. number N appears as "单号: N".
            order.setText("单号: "+listData.get(pos).getHelpMeSearchOrderNo());
            brand.setText(listData.get(pos).getVehicleName());
            // Set visible on every bind so a reused view always shows the status.
            status.setVisibility(View.VISIBLE);
            String helpMeSearchStatus = listData.get(pos).getHelpMeSearchStatus();
            status.setText(helpMeSearchStatus);
            // The status text picks the color: "已报价" blue #5882FF, "已失效" slate #444E62, and any
            // other text amber #FFB800. Matching is exact string equality, so variants such as
            // added spaces fall to amber.
            if (helpMeSearchStatus.equals("已报价")){
                status.setTextColor(Color.parseColor("#5882FF"));
            } else if (helpMeSearchStatus.equals("已失效")){
                status.setTextColor(Color.parseColor("#444E62"));
            } else {
                status.setTextColor(Color.parseColor("#FFB800"));
            }
        }
    }

}
