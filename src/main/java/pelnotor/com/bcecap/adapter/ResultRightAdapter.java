/*
 * Lists supplier groups of part results, each row showing the group's gysname as a title above a
 * nested list of its parts drawn by ResultRightItemAdapter. Each bind makes a new nested adapter
 * for that group. Tapping a part copies it into a ShopListBean.DataBeanX.DataBean, which is sent
 * with the car name to ProDetailActivity.
 */
package pelnotor.com.bcecap.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.activity.ProDetailActivity;
import pelnotor.com.bcecap.bean.PeijianBean;
import pelnotor.com.bcecap.bean.ShopListBean;
import pelnotor.com.bcecap.listener.OnListItemClickListener;

import java.util.List;

public class ResultRightAdapter extends BaseRecycleViewAdapter {
    List<PeijianBean.DataBeanXX.DataBeanX> data;
    String carName;
    /**
     * Holds only the nested adapter from the latest bind; each bind overwrites it.
     */
    ResultRightItemAdapter adapter;


    public ResultRightAdapter(Context c, List<PeijianBean.DataBeanXX.DataBeanX> data,String carName) {
        super(c);
        this.carName=carName;
        this.data = data;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(resIdToView(parent, R.layout.item_peijian_right));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyHolder holder1 = (MyHolder) holder;
        holder1.onBind();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {

        TextView cpname;
        RecyclerView rv;
        int pos;
        LinearLayout item_peijian_title;

        public MyHolder(View itemView) {
            super(itemView);
            cpname = (TextView) itemView.findViewById(R.id.result_pj_cpname);
            rv = (RecyclerView) itemView.findViewById(R.id.result_pj_rv);
            item_peijian_title = (LinearLayout) itemView.findViewById(R.id.item_peijian_title);
        }

        void onBind() {
            pos = getLayoutPosition();
            registerOnItemClickListener(pos, itemView);
            cpname.setText(data.get(pos).getGysname());
            // An empty gysname hides the whole title bar rather than showing a blank one; a null
            // gysname throws here, since equals is called on it.
            if (data.get(pos).getGysname().equals("")) {
                item_peijian_title.setVisibility(View.GONE);
            } else {
                item_peijian_title.setVisibility(View.VISIBLE);
            }
            // This local list shadows the field and is captured by the click listener, so the
            // listener reads the parts of the group bound here.
            final List<PeijianBean.DataBeanXX.DataBeanX.DataBean> data = ResultRightAdapter.this.data.get(pos).getData();

            adapter = new ResultRightItemAdapter(c, data,carName);
            rv.setLayoutManager(new LinearLayoutManager(c));
            rv.setAdapter(adapter);
            // Adapter, layout manager and item listener are all replaced on each bind, so a
            // recycled row shows the new group's parts.
            adapter.notifyDataSetChanged();

            adapter.setOnListItemClickListener(new OnListItemClickListener() {
                @Override
                public void onItemClickListener(int position, View v) {
                    PeijianBean.DataBeanXX.DataBeanX.DataBean Bean = data.get(position);
                    // Copies the part's fields one by one: oecode goes to pcode, gysusername to
                    // gyscode and gyscall to gystel, the rest by the same name; it is passed as
                    // "databean" along with "cartype".
                    ShopListBean.DataBeanX.DataBean dataBean = new ShopListBean.DataBeanX.DataBean();
                    dataBean.setBrandname(Bean.getBrandname());
                    dataBean.setPname(Bean.getPname());
                    dataBean.setRemark(Bean.getRemark());
                    dataBean.setPcode(Bean.getOecode());
                    dataBean.setPrice(Bean.getPrice());
                    dataBean.setUnit(Bean.getUnit());
                    dataBean.setGyscode(Bean.getGysusername());
                    dataBean.setGysname(Bean.getGysname());
                    dataBean.setGystel(Bean.getGyscall());
                    dataBean.setOrigin(Bean.getOrigin());
                    Intent intent = new Intent(c, ProDetailActivity.class);
                    intent.putExtra("databean", dataBean);
                    intent.putExtra("cartype",carName);
                    c.startActivity(intent);
                }
            });

        }
    }
}
