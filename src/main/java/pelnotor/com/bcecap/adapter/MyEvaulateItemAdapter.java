/*
 * Binds one entry row: product name, code line, read-only star rating, comment, user name,
 * formatted time and a three-column image grid. The grid is built from the comma-separated imgurl
 * field. Each holder keeps a LocalMedia list that is cleared and refilled in the same order as the
 * grid's URL list. Tapping a grid image opens PicturePreviewActivity with that list and the tapped
 * index, so the preview starts on the same image.
 */
package pelnotor.com.bcecap.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.bean.MyEvaulateBean;
import pelnotor.com.bcecap.listener.OnListItemClickListener;
import pelnotor.com.bcecap.utils.DateUtils;

import com.hedgehog.ratingbar.RatingBar;
import com.luck.picture.lib.model.FunctionConfig;
import com.luck.picture.lib.ui.PicturePreviewActivity;
import com.yalantis.ucrop.entity.LocalMedia;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MyEvaulateItemAdapter extends BaseRecycleViewAdapter {
  List<MyEvaulateBean.DataBeanX.DataBean> pjdata;

  public MyEvaulateItemAdapter(Context c, List<MyEvaulateBean.DataBeanX.DataBean> pjdata) {
    super(c);
    this.pjdata = pjdata;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new MyHolder(resIdToView(parent, R.layout.item_evaluate));
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    MyHolder holder1 = (MyHolder) holder;
    holder1.onBind();
  }

  @Override
  public int getItemCount() {
    return pjdata.size();
  }

  class MyHolder extends RecyclerView.ViewHolder {
    int pos;
    ReturnGoodsDetaiImgAdapter imgAdapter;
    /**
     * One default config per holder, sent unchanged as the "function_config" extra.
     */
    FunctionConfig config = new FunctionConfig();
    /**
     * Created once per holder and reused across binds; the click listener sends this same list
     * object, so it reflects the latest bind.
     */
    List<LocalMedia> localMediaList;
    TextView tvPname;
    TextView tvOecode;
    RatingBar rating;
    TextView tvComment;
    RecyclerView imgrv;
    TextView tvTime;
    TextView tvAnnoymous;
    LinearLayout imgbg;

    public MyHolder(View itemView) {
      super(itemView);
      tvPname = (TextView) itemView.findViewById(R.id.myeva_item_pname);
      tvOecode = (TextView) itemView.findViewById(R.id.myeva_item_oecode);
      rating = (RatingBar) itemView.findViewById(R.id.myeva_item_rating);
      tvComment = (TextView) itemView.findViewById(R.id.myeva_item_comment);
      imgrv = (RecyclerView) itemView.findViewById(R.id.myeva_item_rv);
      tvTime = (TextView) itemView.findViewById(R.id.myeva_item_time);
      tvAnnoymous = (TextView) itemView.findViewById(R.id.myeva_item_annoymous);
      imgbg = (LinearLayout) itemView.findViewById(R.id.myeva_item_bg);
      localMediaList=new ArrayList<>();
    }

    void onBind() {
      pos = getLayoutPosition();
      //产品名称
      tvPname.setText(pjdata.get(pos).getPname());
      //产品型号
      tvOecode.setText("OE号 : " + pjdata.get(pos).getOecode());
      int starnum = pjdata.get(pos).getStarnum();
      //评价星级
      rating.setStar(starnum);
      rating.setmClickable(false);
      //评价内容
      String comment = pjdata.get(pos).getComment();
      tvComment.setText(comment);
      // Null or "" hides the comment; whitespace such as " " counts as non-empty and stays
      // visible.
      if (comment == null || comment.isEmpty()) {
        tvComment.setVisibility(View.GONE);
      } else {
        tvComment.setVisibility(View.VISIBLE);
      }
      //匿名内容
      String username = pjdata.get(pos).getUsername();
      tvAnnoymous.setText(username);
      //评价时间
      int createtime = pjdata.get(pos).getCreatetime();
      // The int timestamp is passed to DateUtils.timedate as its decimal string.
      String s = String.valueOf(createtime);
      tvTime.setText(DateUtils.timedate(s));
      List<String> imgData = new ArrayList<>();
      String imgurl = pjdata.get(pos).getImgurl();
      // With no URL, imgData stays empty, so the grid and the preview list both end up with zero
      // images.
      if (imgurl == null || imgurl.isEmpty()) {
        //没有图片
        imgrv.setVisibility(View.GONE);
      } else {
        // "a.jpg,b.jpg" splits into two URLs; String.split drops trailing empties, so "a.jpg,"
        // yields one, while "a,,b" keeps an empty middle entry.
        if (imgurl.contains(",")) {
          String[] split = imgurl.split(",");
          for (int i = 0; i < split.length; i++) {
            imgData.add(split[i]);
          }
        } else {
          imgData.add(imgurl);
        }
        imgrv.setVisibility(View.VISIBLE);
      }
      // Clearing first stops images from a previous bind on this recycled holder from remaining in
      // the preview list.
      if (localMediaList.size() != 0) {
        localMediaList.clear();
      }
      for (int i = 0; i < imgData.size(); i++) {
        // One LocalMedia per URL in the same order, so grid position i and preview index i refer
        // to the same image.
        localMediaList.add(new LocalMedia(imgData.get(i)));
      }
      // The whole block is hidden only when both comment and images are missing; either one alone
      // keeps it visible.
      if ((comment == null || comment.isEmpty()) && (imgurl == null || imgurl.isEmpty())) {
        //评论内容和评论图片都没有
        imgbg.setVisibility(View.GONE);
      }else{
        imgbg.setVisibility(View.VISIBLE);
      }
      imgAdapter = new ReturnGoodsDetaiImgAdapter(c, imgData);
      // Three columns: five images lay out as 3 + 2 across two rows.
      GridLayoutManager gridLayoutManager = new GridLayoutManager(c, 3);
      gridLayoutManager.setSmoothScrollbarEnabled(true);
      gridLayoutManager.setAutoMeasureEnabled(true);
      imgrv.setLayoutManager(gridLayoutManager);
      imgrv.setAdapter(imgAdapter);
      imgAdapter.notifyDataSetChanged();

      imgAdapter.setOnListItemClickListener(new OnListItemClickListener() {
        @Override
        public void onItemClickListener(int position, View v) {
          Intent intent = new Intent();
          // The cast is needed so the list can go through Intent.putExtra as a Serializable; the
          // ArrayList built in the constructor is one.
          intent.putExtra("previewList", (Serializable)localMediaList);
          intent.putExtra("previewSelectList", (Serializable)localMediaList);
          // Index of the tapped cell in imgData, which matches the same index in localMediaList.
          intent.putExtra("position", position);
          intent.putExtra("bottom_preview", true);

          intent.putExtra("function_config", config);
          intent.putExtra("hide_bottom", true);
          intent.putExtra("save_image", true);
          intent.setClass(c, PicturePreviewActivity.class);
          c.startActivity(intent);
        }
      });

    }
  }
}
