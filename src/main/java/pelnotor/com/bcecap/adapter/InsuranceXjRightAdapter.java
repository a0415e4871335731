/*
 * Shows one row per quoted part, with its image, name, OE code and wooden-crate fee, and nests a
 * second RecyclerView that lists that part's reply details through InsuranceXjRightItemAdapter.
 * The ask-list tid, the shared dialog and the addLoss flag are handed down to every nested adapter
 * so that its rows can post a selection. Each bind copies the current addLoss into a new child
 * adapter, so setAddLoss must be called before rows bind. Tapping the name area opens
 * ProDetailActivity for that part.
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
import pelnotor.com.bcecap.bean.InsuranceXjDetailNewBean;
import pelnotor.com.bcecap.global.GlobalContant;
import pelnotor.com.bcecap.utils.AppUtils;
import pelnotor.com.bcecap.widget.MyDialog;
import pelnotor.com.bcecap.widget.RoundImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class InsuranceXjRightAdapter extends BaseRecycleViewAdapter {

    /**
     * Backing list for the rows; getItemCount reads its size, so it must not be null.
     */
    List<InsuranceXjDetailNewBean.ResultBean.AskReplyInfoBean.PartsInfoBeanX> rightData;
    MyDialog myDialog;

    /**
     * Copied into each child adapter at bind time, where a tap is accepted only when it equals 1.
     */
    int addLoss;
    /**
     * Passed unchanged to every child adapter, which sends it in its post body.
     */
    int askListTid;

    public InsuranceXjRightAdapter(Context c, List<InsuranceXjDetailNewBean.ResultBean.AskReplyInfoBean.PartsInfoBeanX> rightData, MyDialog myDialog,
                                   int askListTid) {
        super(c);
        this.askListTid = askListTid;
        this.rightData = rightData;
        this.myDialog = myDialog;
    }

    /**
     * Only rows bound after this call see the new value; rows already bound keep the value their
     * child adapter was built with.
     */
    public void setAddLoss(int i) {
        addLoss = i;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(resIdToView(parent, R.layout.item_insurance_xj_new_right));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyHolder holder1 = (MyHolder) holder;
        holder1.onBind();
    }

    @Override
    public int getItemCount() {
        return rightData.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        int pos;
        TextView tvPname, tvOecode, tvWoodfee, item_pp_4sprice;
        RoundImageView ivImage;
        RecyclerView rv;
        InsuranceXjRightItemAdapter adapter;
        LinearLayout pname_bg;

        public MyHolder(View itemView) {
            super(itemView);
            ivImage = (RoundImageView) itemView.findViewById(R.id.item_qps_img);
            tvPname = (TextView) itemView.findViewById(R.id.item_qps_pname);
            tvOecode = (TextView) itemView.findViewById(R.id.item_qps_oecode);
            tvWoodfee = (TextView) itemView.findViewById(R.id.item_pp_woodfee);
            item_pp_4sprice = (TextView) itemView.findViewById(R.id.item_pp_4sprice);
            pname_bg = (LinearLayout) itemView.findViewById(R.id.pname_bg);
            rv = (RecyclerView) itemView.findViewById(R.id.insurance_right_rv);
        }

        void onBind() {
            // The click listener below reads this field, so it uses the row position from the most
            // recent bind.
            pos = getLayoutPosition();
            registerOnItemClickListener(pos, itemView);
            //显示图片 顺便不显示自家价格了
            item_pp_4sprice.setVisibility(View.GONE);
            String imgFileName = rightData.get(pos).getImgFileName();
            RequestOptions options = new RequestOptions().error(R.mipmap.error_image);
            // The URL is the image base URL followed by the file name; if the load fails, Glide
            // shows error_image instead.
            Glide.with(c).load(GlobalContant.IMAGE_BASE_URL + imgFileName).apply(options).into(ivImage);
            String partName = rightData.get(pos).getPartName();
            tvPname.setText(partName);
            String oeCode = rightData.get(pos).getOeCode();
            tvOecode.setText("OE号 : " + oeCode);
            double woodenPrice = rightData.get(pos).getWoodenPrice();
            tvWoodfee.setText("木架费 : " + AppUtils.doubleToString(woodenPrice));
            List<InsuranceXjDetailNewBean.ResultBean.AskReplyInfoBean.PartsInfoBeanX.AskReplyDetailInfoBean> askReplyDetailInfo = rightData.get(pos).getAskReplyDetailInfo();
            // A new child adapter is built on each bind, so a recycled holder never keeps the
            // previous part's detail rows.
            adapter = new InsuranceXjRightItemAdapter(c, askReplyDetailInfo, askListTid, myDialog, addLoss);
            rv.setLayoutManager(new LinearLayoutManager(c));
            rv.setAdapter(adapter);
            adapter.notifyDataSetChanged();

            pname_bg.setClickable(true);
            // The listener reads rightData at click time, using the pos stored at the last bind.
            pname_bg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(c, ProDetailActivity.class);
                    intent.putExtra("partsInfoTid", rightData.get(pos).getPartsInfoTid());
                    c.startActivity(intent);
                }
            });

        }
    }
}
