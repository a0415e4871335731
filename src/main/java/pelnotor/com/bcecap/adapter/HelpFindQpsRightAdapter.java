/*
 * Backs a RecyclerView of parts-detail rows, one per PartsInfoBean in the list given to the
 * constructor, with each row inflated from item_new_qps. The constructor keeps that list, the
 * dialog and the invoice flag, and reads the user name once from DataBase, so later changes to the
 * stored name are not seen by this instance. setMsg can supply brand, car type and VIN afterwards.
 * Each bind records the row position and registers it with the inherited item-click handling.
 */
package pelnotor.com.bcecap.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.bean.HelpFindDetailBean;
import pelnotor.com.bcecap.utils.DataBase;
import pelnotor.com.bcecap.widget.MyDialog;
import pelnotor.com.bcecap.widget.RoundImageView;

import java.util.List;

public class HelpFindQpsRightAdapter extends BaseRecycleViewAdapter {
    //  工场点列表详情
    List<HelpFindDetailBean.ResultBean.EcapAskDetailBean.AskReplyInfoBean.PartsInfoBean> gysdetail;
    MyDialog myDialog;
    String username;
    /**
     * Filled only through setMsg, so they stay null until it is called.
     */
    String brand, cartype, vincode;
    int isNeedInvoice;

    public HelpFindQpsRightAdapter(Context c, List<HelpFindDetailBean.ResultBean.EcapAskDetailBean.AskReplyInfoBean.PartsInfoBean> gysdetail, MyDialog myDialog, int isNeedInvoice) {
        super(c);
        this.gysdetail = gysdetail;
        this.myDialog = myDialog;
        username = DataBase.getString("username");
        this.isNeedInvoice = isNeedInvoice;
    }

    /**
     * Overwrites all three values at once; pass every field again to keep the existing ones.
     */
    public void setMsg(String brand, String cartype, String vincode) {
        this.brand = brand;
        this.cartype = cartype;
        this.vincode = vincode;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(resIdToView(parent, R.layout.item_new_qps));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only ever returns MyHolder.
        MyHolder holder1 = (MyHolder) holder;
        holder1.onBind();

    }

    @Override
    public int getItemCount() {
        return gysdetail.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        int pos;
        /**
         * Looked up once in the constructor so that binding a recycled row needs no further
         * findViewById calls.
         */
        TextView pname, oecode, item_qps_name_pp, item_qps_name_yc, price_pp, price_yc, item_isNeedShuiYc, item_isNeedShuiPp, ycIstime, ppIstime,
                remark2, remark1, disocunt1, disocunt2, item_pp_woodfee;
        ImageView iv_pp_add, iv_yc_add;
        LinearLayout pp_bg, yc_bg, pname_bg;
        RoundImageView round_img;

        public MyHolder(View itemView) {
            super(itemView);
            pname = itemView.findViewById(R.id.item_qps_pname);
            oecode = itemView.findViewById(R.id.item_qps_oecode);
            item_qps_name_pp = itemView.findViewById(R.id.item_qps_name_pp);
            item_qps_name_yc = itemView.findViewById(R.id.item_qps_name_yc);
            price_pp = itemView.findViewById(R.id.item_qps_price_pp);
            iv_pp_add = itemView.findViewById(R.id.item_qps_pp_add);
            price_yc = itemView.findViewById(R.id.item_qps_price_yc);
            iv_yc_add = itemView.findViewById(R.id.item_qps_yc_add);
            pp_bg = itemView.findViewById(R.id.item_pj_pp_bg);
            yc_bg = itemView.findViewById(R.id.item_pj_yc_bg);
            pname_bg = itemView.findViewById(R.id.pname_bg);
            round_img = itemView.findViewById(R.id.item_qps_img);
            item_isNeedShuiYc = itemView.findViewById(R.id.item_isNeedShuiYc);
            item_isNeedShuiPp = itemView.findViewById(R.id.item_isNeedShuiPp);
            ycIstime = itemView.findViewById(R.id.item_yc_istime);
            ppIstime = itemView.findViewById(R.id.item_pp_istime);
            remark2 = itemView.findViewById(R.id.item_qps_askremark2);
            remark1 = itemView.findViewById(R.id.item_qps_askremark1);
            disocunt1 = itemView.findViewById(R.id.helpfind_yc_discount1);
            disocunt2 = itemView.findViewById(R.id.helpfind_yc_discount2);
            item_pp_woodfee = itemView.findViewById(R.id.item_pp_woodfee);

        }

        void onBind() {
            // Uses the holder's layout position rather than the position argument and keeps it in
            // pos; that index is what the click listener reports.
            pos = getLayoutPosition();
            registerOnItemClickListener(pos, itemView);
        }

        private void saveContentToShop(int i) {
        }

        private void parseJsonData(String data, int yc) {
        }
    }
}
