/*
 * Shows one card per group with a name, two read-only star ratings parsed from strings and a
 * nested vertical list of the group's entries. The nested list is filled through
 * MyEvaulateItemAdapter. Every bind builds a new inner adapter and layout manager for the card.
 */
package pelnotor.com.bcecap.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.bean.MyEvaulateBean;

import com.hedgehog.ratingbar.RatingBar;

import java.util.List;

public class MyEvaulateAdapter extends BaseRecycleViewAdapter {
  /**
   * Held by reference; its size is the card count.
   */
  List<MyEvaulateBean.DataBeanX> pjdata;

  public MyEvaulateAdapter(Context c, List<MyEvaulateBean.DataBeanX> pjdata) {
    super(c);
    this.pjdata = pjdata;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new MyHolder(resIdToView(parent, R.layout.item_eva_gys));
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
    MyEvaulateItemAdapter adapter;
    TextView tvGysname;
    RecyclerView rv;
    /**
     * Receives the service star value, while rating_wl receives the fastmail value.
     */
    RatingBar rating_mj;
    RatingBar rating_wl;

    public MyHolder(View itemView) {
      super(itemView);
      tvGysname = (TextView) itemView.findViewById(R.id.myeva_gysname);
      rv = (RecyclerView) itemView.findViewById(R.id.myeva_rv);
      rating_mj = (RatingBar) itemView.findViewById(R.id.myeva_gys_mj);
      rating_wl = (RatingBar) itemView.findViewById(R.id.myeva_gys_wl);
    }

    void onBind() {
      pos = getLayoutPosition();
      //供应商名字
      String gysname = pjdata.get(pos).getGysname();
      tvGysname.setText(gysname);
      //快递速度星级
      String starnum_fastmail = pjdata.get(pos).getStarnum_fastmail();
      //快递服务质量
      String starnum_service = pjdata.get(pos).getStarnum_service();
      // Integer.valueOf turns "4" into 4 stars; a null or non-numeric string throws
      // NumberFormatException and stops the bind.
      rating_wl.setStar(Integer.valueOf(starnum_fastmail));
      // Disabling clicks makes the bar display-only.
      rating_wl.setmClickable(false);
      rating_mj.setStar(Integer.valueOf(starnum_service));
      rating_mj.setmClickable(false);

      List<MyEvaulateBean.DataBeanX.DataBean> data = pjdata.get(pos).getData();
      // With null data the nested list keeps whatever this holder showed at its previous bind.
      if (data != null) {
        adapter = new MyEvaulateItemAdapter(c, data);
        LinearLayoutManager layoutManager = new LinearLayoutManager(c);
        layoutManager.setSmoothScrollbarEnabled(true);
        // Auto-measure with nested scrolling off lets the inner list take its full content height
        // and scroll with the outer list instead of on its own.
        layoutManager.setAutoMeasureEnabled(true);
        rv.setLayoutManager(layoutManager);
        rv.setHasFixedSize(true);
        rv.setNestedScrollingEnabled(false);
        rv.setAdapter(adapter);
        adapter.notifyDataSetChanged();
      }


    }
  }
}
