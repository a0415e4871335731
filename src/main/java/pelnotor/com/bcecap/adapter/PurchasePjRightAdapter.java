/*
 * Shows the header of a part inquiry: image, OE code, local drawing number and 4S price, all taken
 * from the first entry of the item's inner data list. It also hosts a nested vertical RecyclerView
 * for supplier quotes. getItemCount gives 0 for an empty list and 1 otherwise, so only data.get(0)
 * is ever bound. The nested list uses whatever PurchasePjItemAdapter the adapter field holds at
 * bind time, and the item's second value decides whether that list or an empty-state panel is
 * visible.
 */
package pelnotor.com.bcecap.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.bean.PurchaseFragBean;
import pelnotor.com.bcecap.global.GlobalContant;
import pelnotor.com.bcecap.widget.MyDialog;
import pelnotor.com.bcecap.widget.RoundImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class PurchasePjRightAdapter extends BaseRecycleViewAdapter {
    List<PurchaseFragBean.DataBeanXX.DataBeanX> data;
    /**
     * Not set by the constructor, so it stays null until assigned; onBind attaches whatever it
     * holds on each bind.
     */
    PurchasePjItemAdapter adapter;
    MyDialog myDialog;
    String vinCode;

    public PurchasePjRightAdapter(Context context, List<PurchaseFragBean.DataBeanXX.DataBeanX> data, MyDialog myDialog, String vinCode) {
        super(context);
        this.data = data;
        this.myDialog = myDialog;
        this.vinCode = vinCode;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new MyHolder(resIdToView(parent, R.layout.item_purchase_right));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyHolder h = (MyHolder) holder;
        h.onBind();
    }

    @Override
    public int getItemCount() {
        // Any non-empty list is capped at a single row.
        return data.size() == 0 ? data.size() : 1;//否则，显示为0
    }

    class MyHolder extends RecyclerView.ViewHolder {
        int pos;
        RoundImageView img;
        TextView oecode;
        TextView imgnumber;
        TextView price4S;
        RecyclerView rv;
        LinearLayout null_bg;//有无配件详情


        public MyHolder(View itemView) {
            super(itemView);
            img = (RoundImageView) itemView.findViewById(R.id.purchase_pj_img);
            oecode = (TextView) itemView.findViewById(R.id.purchase_pj_oecode);
            imgnumber = (TextView) itemView.findViewById(R.id.purchase_pj_imgnumber);
            price4S = (TextView) itemView.findViewById(R.id.purchase_pj_4s);
            rv = (RecyclerView) itemView.findViewById(R.id.purchase_pj_rv);
            null_bg = (LinearLayout) itemView.findViewById(R.id.pj_null_bg);

        }

        void onBind() {
            pos = getLayoutPosition();
            registerOnItemClickListener(pos, itemView);//回调
            RequestOptions options = new RequestOptions()//加载失败，或者加载未成功状态，显示自定义图片
                    .error(R.mipmap.icon_img_sans)
                    .placeholder(R.mipmap.icon_img_fail);
            // getData().get(0) requires at least one inner entry; Glide loads IMAGE_BASE_URL plus
            // the file name, showing icon_img_fail while loading and icon_img_sans on error.
            Glide.with(c).load(GlobalContant.IMAGE_BASE_URL + data.get(pos).getData().get(0).getFilename()).apply(options).into(img);
            oecode.setText("OE号: " + data.get(pos).getData().get(0).getPcode());
            imgnumber.setText("图号: " + data.get(pos).getData().get(0).getNpjbh());//配件本地码
            // Concatenating with "" turns the value into text whatever its type before it reaches
            // setText.
            price4S.setText("" + data.get(pos).getData().get(0).getPrice_4s());//4s价格
            /*判断是否有对应配件详情*/
            if (data.get(pos).getSecond() != null && !data.get(pos).getSecond().equals("")) {
                // A non-null, non-empty second value shows the quote list; null or an empty string
                // shows the null_bg panel instead.
                null_bg.setVisibility(View.GONE);
                rv.setVisibility(View.VISIBLE);
            } else {
                null_bg.setVisibility(View.VISIBLE);
                rv.setVisibility(View.GONE);
            }
            /*供应商报价信息*/
            rv.setLayoutManager(new LinearLayoutManager(c));//第三级，垂直布局
            // A new LinearLayoutManager is set on every bind; notifyDataSetChanged makes a reused
            // adapter redraw with its current data and is skipped while the field is null.
            rv.setAdapter(adapter);
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }
}
