/*
 * Lists invoice entries, each a company name and tax number, as EditText pairs that are locked or
 * editable depending on type. Text watchers copy every edit back into the matching
 * FpDetailBean.DataBean, so fpdata itself holds the user's changes. Call setType before binding
 * (or rebind afterwards) for a change of mode to show.
 */
package pelnotor.com.bcecap.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.bean.FpDetailBean;

import java.util.List;

public class FpDetailAdapter extends BaseRecycleViewAdapter {
    List<FpDetailBean.DataBean> fpdata;
    /**
     * Only 0 and 1 are handled in onBind; any other value leaves each field's focus state as it
     * already was.
     */
    int type = 0; // 0 不可编辑   1 可编辑

    public FpDetailAdapter(Context c, List<FpDetailBean.DataBean> fpdata) {
        super(c);
        this.fpdata = fpdata;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(resIdToView(parent, R.layout.item_fp));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyHolder holder1 = (MyHolder) holder;
        holder1.onBind();
    }

    @Override
    public int getItemCount() {
        return fpdata.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        int pos;
        EditText title, number;

        public MyHolder(View itemView) {
            super(itemView);
            title = (EditText) itemView.findViewById(R.id.fp_title);
            number = (EditText) itemView.findViewById(R.id.fp_number);
        }

        void onBind() {
            pos = getLayoutPosition();
            registerOnItemClickListener(pos, itemView);
            title.setText(fpdata.get(pos).getCompanyname());
            number.setText(fpdata.get(pos).getTax());
            // Turning focus off lets the fields keep displaying text while they cannot receive
            // typing.
            if (type == 0) {
                title.setFocusable(false);
                number.setFocusable(false);
                title.setFocusableInTouchMode(false);
                number.setFocusableInTouchMode(false);
            } else if (type == 1) {
                title.setFocusable(true);
                number.setFocusable(true);
                title.setFocusableInTouchMode(true);
                number.setFocusableInTouchMode(true);
            }
            // The watchers read pos when the text changes, so each write goes to the row this
            // holder is bound to at that moment; setText above runs before this bind's watchers
            // are added.
            title.addTextChangedListener(new TextWatcherAdapter() {
                @Override
                public void afterTextChanged(Editable s) {
                    super.afterTextChanged(s);
                    String ettitle = s.toString();
                    // Writes the new text straight into the bean, e.g. typing a company name
                    // updates getCompanyname for that row at once.
                    fpdata.get(pos).setCompanyname(ettitle);
                }
            });
            number.addTextChangedListener(new TextWatcherAdapter() {

                @Override
                public void afterTextChanged(Editable s) {
                    super.afterTextChanged(s);
                    String etnumber = s.toString();
                    fpdata.get(pos).setTax(etnumber);
                }
            });
        }
    }

}
