/*
 * Shows the shopping list grouped by car type: each group row has a check circle and a nested list
 * of its items, drawn by ShopListItemAdapter. Group and item check flags live in the caller's bean
 * objects and are changed in place. A group tap sets the group and all its items to the same flag,
 * then posts a "select" event; a long press on an item posts that item's tid for deletion. Both
 * lists are refreshed after each change so icons follow the flags.
 */
package pelnotor.com.bcecap.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.bean.ShopItemLongDeleteEventBean;
import pelnotor.com.bcecap.bean.ShopItemSelectEventBean;
import pelnotor.com.bcecap.bean.ShopListBean;
import pelnotor.com.bcecap.listener.OnListItemClickListener;
import pelnotor.com.bcecap.listener.OnListItemLongClickListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ShopListAdapter extends BaseRecycleViewAdapter {
    List<ShopListBean.DataBeanX> listdata;
    ShopListItemAdapter adapter;
    /**
     * Given to each nested adapter as it is created on bind; setBJ does not refresh, so a new
     * value takes effect only after the caller notifies the adapter.
     */
    boolean isbj;
    public ShopListAdapter(Context c, List<ShopListBean.DataBeanX> data) {
        super(c);
        this.listdata=data;
    }
    public void setBJ(boolean isbj){
        this.isbj = isbj;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(resIdToView(parent, R.layout.item_shoplist));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyHolder holder1=(MyHolder)holder;
        holder1.onBind();
    }

    @Override
    public int getItemCount() {
        return listdata.size();
    }

    class MyHolder extends RecyclerView.ViewHolder{
        TextView carname;
        ImageView select;
        RecyclerView rv;
        int pos;
        public MyHolder(View itemView) {
            super(itemView);
            select = itemView.findViewById(R.id.shop_select_car);
            carname = itemView.findViewById(R.id.shop_carname);
            rv = itemView.findViewById(R.id.shop_rv);
        }

        void onBind(){
            pos = getLayoutPosition();
            registerOnItemClickListener(pos,itemView);
            carname.setText(listdata.get(pos).getCartype());
            // A checked group shows the red circle, otherwise the unchecked icon.
            select.setImageResource(listdata.get(pos).isCheck()?R.mipmap.shop_red_circle:R.mipmap.check_off);
            // The nested adapter receives this group's item list by reference, so flag changes
            // made below show after its notify.
            List<ShopListBean.DataBeanX.DataBean> itemdata = listdata.get(pos).getData();
            // Created fresh on every bind and stored in the shared field, which therefore refers
            // to the adapter of the most recently bound row.
            adapter = new ShopListItemAdapter(c,itemdata,isbj);
            adapter.setOnListItemLongClickListener(new OnListItemLongClickListener() {
                @Override
                public void onItemLongClickListener(int position, View v) {
                    // Only the item's tid is posted; removing it and refreshing the list is left
                    // to the event's subscriber.
                    EventBus.getDefault().post(new ShopItemLongDeleteEventBean(itemdata.get(position).getTid()));
                }
            });
            rv.setLayoutManager(new LinearLayoutManager(c));
            rv.setAdapter(adapter);

            adapter.notifyDataSetChanged();

            adapter.setOnListItemClickListener(new OnListItemClickListener() {
                @Override
                public void onItemClickListener(int position, View v) {
                }
            });

            select.setClickable(true);
            select.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Flips the group flag and copies the new value to every item, whatever each
                    // item held before: a checked group with three mixed items becomes unchecked
                    // with all three unchecked.
                    if(listdata.get(pos).isCheck()){
                        listdata.get(pos).setCheck(false);
                        for(int i=0;i<listdata.get(pos).getData().size();i++){
                            listdata.get(pos).getData().get(i).setCheck(false);
                        }
                    }else {
                        listdata.get(pos).setCheck(true);
                        for(int i=0;i<listdata.get(pos).getData().size();i++){
                            listdata.get(pos).getData().get(i).setCheck(true);
                        }
                    }
                    // The event carries only the fixed "select" text, so a subscriber must read
                    // the check flags itself.
                    EventBus.getDefault().post(new ShopItemSelectEventBean("select"));
                    // Both the nested adapter and the outer list are refreshed so the group circle
                    // and the item icons redraw together.
                    adapter.notifyDataSetChanged();
                    notifyDataSetChanged();
                }
            });
        }
    }
}
