/*
 * Binds inquiry-list rows from XJphotoBean.ResultBean: order number, status, company name,
 * vehicle, VIN, creation date, and either a close reason or a blank. Each text field gets its
 * value when non-empty and an explicit empty string otherwise, so a recycled holder never shows an
 * earlier row's text. askListStatusSort decides the colour of the status and count views and
 * whether the supplier count is shown.
 */
package pelnotor.com.bcecap.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.bean.XJphotoBean;

import java.util.List;

public class XunjiaPhotoAdapter extends BaseRecycleViewAdapter {

    List<XJphotoBean.ResultBean> dataList;
    /**
     * Kept so onBind can look up colour resources.
     */
    Context mContext;

    public XunjiaPhotoAdapter(Context c, List<XJphotoBean.ResultBean> dataList) {
        super(c);
        this.dataList = dataList;
        mContext = c;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(resIdToView(parent, R.layout.item_xj_list));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyHolder holder1 = (MyHolder) holder;
        holder1.onBind();
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {

        TextView order;
        TextView ixj_item_tv_status_num;
        TextView ixj_item_tv_status;
        TextView ixj_item_tv_bah;
        TextView ixj_item_tv_chexing;
        TextView ixj_item_tv_company;
        TextView ixj_item_tv_vin;
        TextView time;

        int pos;

        public MyHolder(View itemView) {
            super(itemView);

            order = (TextView) itemView.findViewById(R.id.ixj_item_tv_danhao);
            ixj_item_tv_status_num = (TextView) itemView.findViewById(R.id.ixj_item_tv_status_num);
            ixj_item_tv_status = (TextView) itemView.findViewById(R.id.ixj_item_tv_status);
            ixj_item_tv_bah = (TextView) itemView.findViewById(R.id.ixj_item_tv_bah);
            ixj_item_tv_chexing = (TextView) itemView.findViewById(R.id.ixj_item_tv_chexing);
            ixj_item_tv_company = (TextView) itemView.findViewById(R.id.ixj_item_tv_company);
            ixj_item_tv_vin = (TextView) itemView.findViewById(R.id.ixj_item_tv_vin);
            time = (TextView) itemView.findViewById(R.id.ixj_item_tv_time);


        }

        void onBind() {
            pos = getLayoutPosition();
            registerOnItemClickListener(pos, itemView);
            // TextUtils.isEmpty treats null and "" alike, so both fall into the blank branch.
            if (!TextUtils.isEmpty(dataList.get(pos).getHelpMeSearchOrderNo())) {
                order.setText(dataList.get(pos).getHelpMeSearchOrderNo());
            } else {
                order.setText("");
            }

            if (!TextUtils.isEmpty(dataList.get(pos).getHelpMeSearchStatus())) {
                ixj_item_tv_status.setText(dataList.get(pos).getHelpMeSearchStatus());
            } else {
                ixj_item_tv_status.setText("");
            }


            if (!TextUtils.isEmpty(dataList.get(pos).getAskListStatusSort())) {
                final String askListStatusSort = dataList.get(pos).getAskListStatusSort();
                // Sort "3" and "2" show supplierCount followed by a suffix character, for example
                // 4 becomes "4" plus the suffix, in login_button or green colours. Sort "1" clears
                // the count and uses orange, and any other non-empty value clears it and uses red.
                switch (askListStatusSort) {
                    case "3":
                        ixj_item_tv_status_num.setText(dataList.get(pos).getSupplierCount() + "家");
                        ixj_item_tv_status_num.setTextColor(mContext.getResources().getColor(R.color.login_button));
                        ixj_item_tv_status.setTextColor(mContext.getResources().getColor(R.color.login_button));
                        break;
                    case "2":
                        ixj_item_tv_status_num.setText(dataList.get(pos).getSupplierCount() + "家");
                        ixj_item_tv_status_num.setTextColor(mContext.getResources().getColor(R.color.green));
                        ixj_item_tv_status.setTextColor(mContext.getResources().getColor(R.color.green));
                        break;
                    case "1":
                        ixj_item_tv_status_num.setText("");
                        ixj_item_tv_status_num.setTextColor(mContext.getResources().getColor(R.color.orange));
                        ixj_item_tv_status.setTextColor(mContext.getResources().getColor(R.color.orange));
                        break;
                    default:
                        ixj_item_tv_status_num.setText("");
                        ixj_item_tv_status_num.setTextColor(mContext.getResources().getColor(R.color.red));
                        ixj_item_tv_status.setTextColor(mContext.getResources().getColor(R.color.red));

                        break;
                }
            } else {
                // With no sort value only the count text is cleared; the text colours are left as
                // they were.
                ixj_item_tv_status_num.setText("");
            }
            // The company name goes into ixj_item_tv_bah, while ixj_item_tv_company is used
            // further down for the close reason.
            if (!TextUtils.isEmpty(dataList.get(pos).getCompanyName())) {
                ixj_item_tv_bah.setText(dataList.get(pos).getCompanyName());
            } else {
                ixj_item_tv_bah.setText("");
            }
            if (!TextUtils.isEmpty(dataList.get(pos).getVehicleName())) {
                ixj_item_tv_chexing.setText(dataList.get(pos).getVehicleName());
            } else {
                ixj_item_tv_chexing.setText("");
            }
            if (!TextUtils.isEmpty(dataList.get(pos).getVin())) {
                ixj_item_tv_vin.setText(dataList.get(pos).getVin());
            } else {
                ixj_item_tv_vin.setText("");
            }

            // The company view gets a label followed by dealReason only when the status contains
            // the literal checked here and dealReason is non-null. An empty reason still shows the
            // label alone, and any other status blanks the view.
            if (!TextUtils.isEmpty(dataList.get(pos).getHelpMeSearchStatus())
                    && dataList.get(pos).getHelpMeSearchStatus().contains("关闭")) {
                if (dataList.get(pos).getDealReason() != null) {
                    ixj_item_tv_company.setText("关闭原因：" + dataList.get(pos).getDealReason());
                } else {
                    ixj_item_tv_company.setText("");

                }
            } else {
                ixj_item_tv_company.setText("");

            }
            // The creation date is shown as received, with no formatting.
            if (!TextUtils.isEmpty(dataList.get(pos).getCreateDate())) {
                time.setText(dataList.get(pos).getCreateDate());
            } else {
                time.setText("");
            }


        }
    }
}
