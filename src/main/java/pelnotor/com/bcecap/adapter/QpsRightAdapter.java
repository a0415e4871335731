/*
 * Shows one row per supplier group from a quote result, each with the group's gysname and a nested
 * list of its parts drawn by QpsRightItemAdapter. Binding a row builds a fresh nested adapter for
 * that group's parts. Tapping a part copies its fields into a ShopListBean.DataBeanX.DataBean and
 * opens ProDetailActivity with it and the car name. A row whose part list is null or empty hides
 * the nested list and shows the btn_xunjia image instead.
 */
package pelnotor.com.bcecap.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.activity.ProDetailActivity;
import pelnotor.com.bcecap.bean.QpsBean;
import pelnotor.com.bcecap.bean.ShopListBean;
import pelnotor.com.bcecap.listener.OnListItemClickListener;

import java.util.List;

public class QpsRightAdapter extends BaseRecycleViewAdapter {
    List<QpsBean.DataBeanX> data;
    String carName;
    /**
     * Refers to the nested adapter made by the latest bind; each bind overwrites it, so it only
     * ever points at one row's list.
     */
    QpsRightItemAdapter adapter;

    public QpsRightAdapter(Context c, List<QpsBean.DataBeanX> data, String carName) {
        super(c);
        this.data = data;
        this.carName = carName;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(resIdToView(parent, R.layout.item_qps_right));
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

        TextView name;
        ImageView call, msg,xunjia;
        RecyclerView rv;
        /**
         * Set from getLayoutPosition() on every bind and used to pick this row's group out of
         * data.
         */
        int pos;

        public MyHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.qps_name);
            call = (ImageView) itemView.findViewById(R.id.qps_call);
            msg = (ImageView) itemView.findViewById(R.id.qps_msg);
            rv = (RecyclerView) itemView.findViewById(R.id.qps_rv);
            xunjia = (ImageView) itemView.findViewById(R.id.btn_xunjia);
        }

        void onBind() {
            pos = getLayoutPosition();
            registerOnItemClickListener(pos, itemView);
            name.setText(data.get(pos).getGysname());
            // This local list shadows the field and is captured by the click listener below, so
            // each listener reads the parts of the group bound here even after pos changes.
            final List<QpsBean.DataBeanX.DataBean> data = QpsRightAdapter.this.data.get(pos).getData();
            // A new nested adapter on each bind means a recycled row never keeps the previous
            // group's parts.
            adapter = new QpsRightItemAdapter(c, data, carName);
            rv.setLayoutManager(new LinearLayoutManager(c));
            rv.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            adapter.setOnListItemClickListener(new OnListItemClickListener() {
                @Override
                public void onItemClickListener(int position, View v) {
                    QpsBean.DataBeanX.DataBean Bean = data.get(position);
                    // Copies the part field by field into the bean sent as the "databean" extra:
                    // oecode becomes pcode, gysusername becomes gyscode and gyscall becomes
                    // gystel, the rest keep their names.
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
                    intent.putExtra("cartype", carName);
                    c.startActivity(intent);
                }
            });
            // Checked after the nested adapter is set, so the list stays attached but hidden when
            // empty; a group with zero parts shows btn_xunjia and no list.
            if(data==null||data.size()==0){
                xunjia.setVisibility(View.VISIBLE);
                rv.setVisibility(View.GONE);
            }else{
                xunjia.setVisibility(View.GONE);
                rv.setVisibility(View.VISIBLE);
            }




        }
    }
}
