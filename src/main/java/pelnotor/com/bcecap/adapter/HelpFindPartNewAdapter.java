/*
 * Lists the parts quoted in a help-find request, one row per part. Each row shows the part's
 * image, name and OE number, plus the reference 4S price and wooden-frame fee taken from its first
 * quote. Every row nests a non-scrolling vertical list driven by HelpFIndPartItemNewAdapter. That
 * list receives the part's quotes together with the MyDialog, askListTid and invoice flag given to
 * this adapter. Tapping the name area opens ProDetailActivity for the first quote's partsInfoTid,
 * and does nothing when the part has no quotes.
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
import pelnotor.com.bcecap.bean.HelpFindDetailBean;
import pelnotor.com.bcecap.utils.AppUtils;
import pelnotor.com.bcecap.widget.MyDialog;
import pelnotor.com.bcecap.widget.RoundImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class HelpFindPartNewAdapter extends BaseRecycleViewAdapter {
    /**
     * Parts backing the rows, kept by reference; its size is the row count, so it must not be
     * null.
     */
    List<HelpFindDetailBean.ResultBean.EcapAskDetailBean.AskReplyInfoBean.PartsInfoBean> rightData;
    int askListTid;
    MyDialog myDialog;
    /**
     * Passed through unchanged to each nested quote adapter.
     */
    boolean isNeedInvoice;

    public HelpFindPartNewAdapter(Context context, List<HelpFindDetailBean.ResultBean.EcapAskDetailBean.AskReplyInfoBean.PartsInfoBean> partsList, MyDialog myDialog,int askListTid,boolean isNeedInvoice) {
        super(context);
        this.rightData=partsList;
        this.myDialog = myDialog;
        this.askListTid =askListTid;
        this.isNeedInvoice = isNeedInvoice;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(resIdToView(parent,R.layout.item_insurance_xj_new_right));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyHolder myHolder= (MyHolder) holder;
        myHolder.onBind();
    }

    @Override
    public int getItemCount() {
        return rightData.size();
    }
    class MyHolder extends RecyclerView.ViewHolder{
        HelpFIndPartItemNewAdapter adapter;
        RoundImageView ivImage;
        TextView tvPname, tvOecode,tvWoodfee,item_pp_4sprice;
        int pos;
        RecyclerView rv;
        LinearLayout pname_bg;
        public MyHolder(View itemView) {
            super(itemView);
            ivImage =(RoundImageView) itemView.findViewById(R.id.item_qps_img);
            tvPname=(TextView) itemView.findViewById(R.id.item_qps_pname);
            tvOecode=(TextView) itemView.findViewById(R.id.item_qps_oecode);
            tvWoodfee=(TextView) itemView.findViewById(R.id.item_pp_woodfee);
            pname_bg= (LinearLayout) itemView.findViewById(R.id.pname_bg);
            item_pp_4sprice= (TextView) itemView.findViewById(R.id.item_pp_4sprice);
            rv= (RecyclerView) itemView.findViewById(R.id.insurance_right_rv);
        }

        void onBind() {
            // pos is kept so the name-area click handler reads the same part that was bound.
            pos=getLayoutPosition();
            registerOnItemClickListener(pos,itemView);
            //原厂名称的图片
            String imgFileName = rightData.get(pos).getImgFileName();
            RequestOptions options = new RequestOptions().error(R.mipmap.error_image);
            // imgFileName is handed to Glide as the image source; a failed load shows error_image.
            Glide.with(c).load(imgFileName).apply(options).into(ivImage);
            //原厂名称
            String partName = rightData.get(pos).getPartName();
            tvPname.setText(partName);
            //OE
            String oeCode = rightData.get(pos).getOeCode();
            tvOecode.setText("OE号" + " : " + oeCode);

           List<HelpFindDetailBean.ResultBean.EcapAskDetailBean.AskReplyInfoBean.PartsInfoBean.AskReplyDetailInfoBean> askReplyDetailInfo = rightData.get(pos).getAskReplyDetailInfo();
            // The nested list is shown only when the part has quotes. A null list and an empty
            // list both hide it.
            if(askReplyDetailInfo != null) {
                if (askReplyDetailInfo.size() != 0) {
                    //4s价
                    double price_4s = askReplyDetailInfo.get(0).getPrice_4s();
                    item_pp_4sprice.setText("参考4S价" + " : " + AppUtils.doubleToString(price_4s));
                    //木架费
                    double woodenPrice = askReplyDetailInfo.get(0).getWoodenPrice();
                    tvWoodfee.setText("木架费" + " : " + AppUtils.doubleToString(woodenPrice));
                    //报价明细的展示
                    adapter = new HelpFIndPartItemNewAdapter(c, askReplyDetailInfo, askListTid, myDialog, isNeedInvoice);
                    LinearLayoutManager manager = new LinearLayoutManager(c) {
                        @Override
                        public boolean canScrollVertically() {
                            // Turning off vertical scrolling lets vertical drags reach the
                            // enclosing list instead of the nested one.
                            return false;
                        }
                    };
                    rv.setLayoutManager(manager);
                    rv.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    // Visibility is set in every branch because holders are recycled. A row hidden
                    // for an empty part must be shown again when reused for a part with quotes.
                    rv.setVisibility(View.VISIBLE);
                } else {
                    rv.setVisibility(View.GONE);
                }
            }else {
                rv.setVisibility(View.GONE);
            }


            pname_bg.setClickable(true);
            pname_bg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<HelpFindDetailBean.ResultBean.EcapAskDetailBean.AskReplyInfoBean.PartsInfoBean.AskReplyDetailInfoBean> detailInfo = rightData.get(pos).getAskReplyDetailInfo();
                    //没有报价明细时无法打开详情
                    if (detailInfo == null || detailInfo.size() == 0) {
                        return;
                    }
                    Intent intent = new Intent(c, ProDetailActivity.class);
                    // The detail screen receives the first quote's partsInfoTid under the key
                    // partsInfoTid.
                    intent.putExtra("partsInfoTid",detailInfo.get(0).getPartsInfoTid());
                    c.startActivity(intent);
                }
            });
        }
    }
}
