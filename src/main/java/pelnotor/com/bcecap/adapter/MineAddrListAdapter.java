/*
 * Renders each address from the list as a row showing name, masked phone, the four address parts
 * joined together, and a marker when the entry's default flag equals 1. The list is held by
 * reference, and its size sets the row count. Each bind looks up the row's position with
 * getLayoutPosition rather than taking the position parameter. That position is reused when the
 * edit area is tapped, which opens MineAddrEditActivity with every field of the entry as an Intent
 * extra.
 */
package pelnotor.com.bcecap.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.activity.MineAddrEditActivity;
import pelnotor.com.bcecap.bean.MineAddrListBean;
import pelnotor.com.bcecap.utils.AppUtils;

import java.util.List;

public class MineAddrListAdapter extends BaseRecycleViewAdapter {
  /**
   * Assigned, not copied, so callers that change this list must notify the adapter before the row
   * count and binds match it.
   */
  List<MineAddrListBean.DataBean> listdata;

  public MineAddrListAdapter(Context c, List<MineAddrListBean.DataBean> listdata) {
    super(c);
    this.listdata = listdata;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // All rows share one layout, so viewType is ignored.
    return new MyHolder(resIdToView(parent, R.layout.item_mine_addr_list));
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // The cast holds because onCreateViewHolder only ever creates MyHolder.
    MyHolder holder1 = (MyHolder) holder;
    holder1.onBind();
  }

  @Override
  public int getItemCount() {
    return listdata.size();
  }

  class MyHolder extends RecyclerView.ViewHolder {
    /**
     * Rewritten on every bind; the edit listener reads it when clicked, so the tap uses the
     * position from the holder's latest bind.
     */
    int pos;
    TextView tvName;
    TextView tvPhone;
    TextView tvAddr;
    LinearLayout bg_edit;
    TextView tvMoren;

    public MyHolder(View itemView) {
      super(itemView);
      tvName = (TextView) itemView.findViewById(R.id.mine_addr_list_name);
      tvPhone = (TextView) itemView.findViewById(R.id.mine_addr_list_phone);
      tvAddr = (TextView) itemView.findViewById(R.id.mine_addr_list_addr);
      bg_edit = (LinearLayout) itemView.findViewById(R.id.mine_addr_list_bj);
      tvMoren = (TextView) itemView.findViewById(R.id.mine_addr_list_moren);
    }

    void onBind() {
      pos = getLayoutPosition();
      registerOnItemClickListener(pos, itemView);
      //收货人
      String fldUserName = listdata.get(pos).getFldUserName();
      tvName.setText(fldUserName);
      //手机号
      String fldPhone = listdata.get(pos).getFldPhone();
      // The phone number is shown in the form AppUtils.replaceString2Star returns for arguments 3
      // and 4.
      tvPhone.setText(AppUtils.replaceString2Star(fldPhone, 3, 4));
      //地址
      String fldProvince = listdata.get(pos).getFldProvince();
      String fldCity = listdata.get(pos).getFldCity();
      String fldRegion = listdata.get(pos).getFldRegion();
      String fldAddress = listdata.get(pos).getFldAddress();
      // Parts are joined with no separator, e.g. "A"+"B"+"C"+"12 Road" gives "ABC12 Road"; a null
      // part appears as the text "null".
      tvAddr.setText(fldProvince + fldCity + fldRegion + fldAddress);
      //是否是默认
      int isdefault = listdata.get(pos).getIsdefault();
      // Only the exact value 1 shows the marker. Both branches set visibility because recycled
      // holders keep the last state.
      if (isdefault == 1) {
        tvMoren.setVisibility(View.VISIBLE);
      } else {
        tvMoren.setVisibility(View.GONE);
      }
      bg_edit.setClickable(true);
      // Each bind installs a new listener that replaces the previous one; the extras are read from
      // the list at tap time, not at bind time.
      bg_edit.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          Intent intent = new Intent(c, MineAddrEditActivity.class);
          intent.putExtra("Province", listdata.get(pos).getFldProvince());
          intent.putExtra("City", listdata.get(pos).getFldCity());
          intent.putExtra("Region", listdata.get(pos).getFldRegion());
          intent.putExtra("name", listdata.get(pos).getFldUserName());
          intent.putExtra("phone", listdata.get(pos).getFldPhone());
          intent.putExtra("addr", listdata.get(pos).getFldAddress());
          intent.putExtra("zipcode", listdata.get(pos).getZipcode());
          intent.putExtra("isdefault", listdata.get(pos).getIsdefault());
          intent.putExtra("tid", listdata.get(pos).getTid());
          c.startActivity(intent);
        }
      });

    }
  }
}
