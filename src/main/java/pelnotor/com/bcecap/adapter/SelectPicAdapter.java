/*
 * Builds the part-picture list: each row shows a part's OE number, picture number and name, a
 * banner of its pictures, a check icon and a nested list of related sub-parts. Rows read and
 * change the caller's SelectPicPjBean items in place, so check flags survive rebinds and are
 * visible to the owner of the list. Taps are not handled locally beyond flipping flags; instead
 * they post EventBus events (expand toggle, part select, sub-part select) for subscribers
 * elsewhere. After every flag change the whole list is rebound so icons match the data.
 */
package pelnotor.com.bcecap.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.activity.ProDetailImgLargeActivity;
import pelnotor.com.bcecap.bean.SelectPicEventBean;
import pelnotor.com.bcecap.bean.SelectPicExpandBean;
import pelnotor.com.bcecap.bean.SelectPicPJEventBean;
import pelnotor.com.bcecap.bean.SelectPicPjBean;
import pelnotor.com.bcecap.bean.SelectPicToLeftEventBean;
import pelnotor.com.bcecap.listener.OnListItemClickListener;
import pelnotor.com.bcecap.utils.DataBase;

import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SelectPicAdapter extends BaseRecycleViewAdapter {
    List<SelectPicExpandBean.DataBean> expandData1 = new ArrayList<>();
    SelectPicExpandAdapter adapter;
    List<SelectPicExpandBean.DataBean> adapterData = new ArrayList<>();
    /**
     * Held by reference, not copied; getItemCount follows its size, and the click handlers below
     * write check flags straight into these objects.
     */
    List<SelectPicPjBean.DataBean> picData;
    String careinfo;
    String brand;
    String username;
    String vin;
    public SelectPicAdapter(Context c,List<SelectPicPjBean.DataBean> picData, String careinfo, String brand,String vin) {
        super(c);
        this.picData=picData;
        this.careinfo = careinfo;
        this.brand = brand;
        this.vin = vin;
        // Read once from the DataBase store when the adapter is built, so a later change of the
        // stored name is not picked up by this instance.
        username = DataBase.getString("username");
    }
    /**
     * Replaces rather than appends: after the call the list holds exactly the given items, and a
     * null argument makes addAll throw.
     */
    public void setExpandContent(List<SelectPicExpandBean.DataBean> expandData){
        if(expandData1.size()!=0){
            expandData1.clear();
        }
        expandData1.addAll(expandData);
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(resIdToView(parent,R.layout.item_pic_pj));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyHolder holder1=(MyHolder)holder;
        holder1.onBind();
    }

    @Override
    public int getItemCount() {
        return picData.size();
    }

    class MyHolder extends RecyclerView.ViewHolder{
        TextView oecode,picnum,pname;
        LinearLayout expand;
        RecyclerView rv;
        LinearLayout select_bg;
        Banner banner;
        int pos;
        ImageView select_img;
        List<String>imgList;
        List<SelectPicExpandBean.DataBean> adapterData = new ArrayList<>();
        public MyHolder(View itemView) {
            super(itemView);
            oecode = itemView.findViewById(R.id.picbg_oecode);
            picnum = itemView.findViewById(R.id.picbg_picnum);
            expand = itemView.findViewById(R.id.picbg_expand);
            rv = itemView.findViewById(R.id.picbg_expand_rv);
            pname = itemView.findViewById(R.id.picbg_pname);
            banner = itemView.findViewById(R.id.banner);
            select_bg = itemView.findViewById(R.id.pj_select_bg);
            select_img = itemView.findViewById(R.id.pj_select_img);
        }

        void onBind(){
            // Captured at bind time; every listener created below reads this holder field, so a
            // recycled holder's listeners follow its latest bind.
            pos = getLayoutPosition();
            registerOnItemClickListener(pos,itemView);
            imgList = new ArrayList<>();
            oecode.setText("OE号: "+ picData.get(pos).getOecode());
            picnum.setText("图片编号: "+picData.get(pos).getNpjbh());
            pname.setText("配件名称: "+picData.get(pos).getPname());
            // The nested list shows only while the item's expand flag is true; the flag is not
            // changed in this adapter, so it opens or closes only after the flag is set elsewhere
            // and the row is rebound.
            rv.setVisibility(picData.get(pos).isExpand()?View.VISIBLE:View.GONE);
            // With exactly one part the check icon is hidden, though the row background below
            // still toggles the check flag.
            select_img.setVisibility(picData.size()==1?View.GONE:View.VISIBLE);
            select_img.setImageResource(picData.get(pos).isCheck()?R.mipmap.quick_check:R.mipmap.quick_nocheck);
            expand.setClickable(true);
            expand.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the row position is posted; whoever subscribes must flip isExpand and
                    // refresh this adapter.
                    EventBus.getDefault().post(new SelectPicEventBean(pos));
                }
            });
            List<SelectPicExpandBean.DataBean> expandData = picData.get(pos).getExpandData();
            // Holders are recycled, so the holder's list is cleared and refilled on every bind;
            // addAll copies references, so flags set on picData's sub-parts show in the nested
            // adapter. Null sub-part data leaves the nested list empty.
            if(adapterData.size()!=0){
                adapterData.clear();
            }
            if(expandData!=null){
                adapterData.addAll(expandData);
            }
            String imglist = picData.get(pos).getImglist();
            // For "a.jpg,b.jpg" the split gives two banner pages; a value without a comma becomes
            // a single page; null leaves the banner with no images.
            if(imglist!=null){
                if(imglist.contains(",")){
                    String[] split = imglist.split(",");
                    for(int i=0;i<split.length;i++){
                        imgList.add(split[i]);
                    }
                }else {
                    imgList.add(imglist);
                }
            }
            //轮播图
            banner.setImageLoader(new GlideImageLoader());
            banner.setImages(imgList);
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    // The tapped page index picks the name from imgList, which is sent to the
                    // large-image screen as the "filename" extra.
                    Intent intent = new Intent(c,ProDetailImgLargeActivity.class);
                    intent.putExtra("filename",imgList.get(position));
                    c.startActivity(intent);
                }
            });
            banner.start();

            select_bg.setClickable(true);
            select_bg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Flips the part's check flag, rebinds all rows so the icon redraws, and posts
                    // the part's OE code with the new state.
                    if(picData.get(pos).isCheck()){
                        String oecode = picData.get(pos).getOecode();
                        picData.get(pos).setCheck(false);
                        notifyDataSetChanged();
                        EventBus.getDefault().post(new SelectPicPJEventBean(oecode,false));
                    }else {
                        String oecode = picData.get(pos).getOecode();
                        picData.get(pos).setCheck(true);
                        notifyDataSetChanged();
                        EventBus.getDefault().post(new SelectPicPJEventBean(oecode,true));
                    }
                }
            });

            // A new nested adapter is made on every bind and stored in the shared field, so that
            // field refers to the adapter of the most recently bound row.
            adapter = new SelectPicExpandAdapter(c, adapterData);
            rv.setLayoutManager(new LinearLayoutManager(c));
            rv.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            adapter.setOnListItemClickListener(new OnListItemClickListener() {
                @Override
                public void onItemClickListener(int position, View v) {
                    // Flips the sub-part's flag on the object held by picData (the same object the
                    // nested adapter shows), posts the new state with the item, then refreshes
                    // both the nested and the outer list.
                    if(picData.get(pos).getExpandData().get(position).isCheck()){
                        picData.get(pos).getExpandData().get(position).setCheck(false);
                        EventBus.getDefault().post(new SelectPicToLeftEventBean(false,picData.get(pos).getExpandData().get(position)));
                    }else {
                        picData.get(pos).getExpandData().get(position).setCheck(true);
                        EventBus.getDefault().post(new SelectPicToLeftEventBean(true,picData.get(pos).getExpandData().get(position)));
                    }
                    adapter.notifyDataSetChanged();
                    notifyDataSetChanged();
                }
            });
        }
    }
}
