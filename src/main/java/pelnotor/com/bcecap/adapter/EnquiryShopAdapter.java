/*
 * Shows the enquiry shopping cart with a name, an amount and an editable count per row. Every
 * count change goes to one OnTextChangeListener as a (position, text) pair. Changes come from
 * three places: the minus and plus buttons send the stored count minus or plus one, and typing in
 * the count box is forwarded only while that box has focus. The adapter never changes shoplist
 * itself; the caller has to update the data and rebind for a new count to appear.
 */
package pelnotor.com.bcecap.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.bean.EnquiryShopDetailBean;
import pelnotor.com.bcecap.listener.OnTextChangeListener;

import java.util.List;

/**
 * 询价单购物车：加减或输入数量时通过OnTextChangeListener回传（数量为0时页面删除该条）
 */
public class EnquiryShopAdapter extends BaseRecycleViewAdapter {
    List<EnquiryShopDetailBean.ResultBean.CartListBean> shoplist;
    /**
     * Optional; while it is null, textChanged drops every change.
     */
    private OnTextChangeListener mTextListener;

    public EnquiryShopAdapter(Context c, List<EnquiryShopDetailBean.ResultBean.CartListBean> shoplist) {
        super(c);
        this.shoplist = shoplist;
    }

    public void setOnTextChangeListener(OnTextChangeListener onTextChangeListener) {
        this.mTextListener = onTextChangeListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(resIdToView(parent, R.layout.item_enquiry_shop));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyHolder holder1 = (MyHolder) holder;
        holder1.onBind();
    }

    @Override
    public int getItemCount() {
        return shoplist.size();
    }

    private void textChanged(int pos, String str) {
        if (mTextListener != null) {
            mTextListener.onTextChanged(pos, str);
        }
    }

    class MyHolder extends RecyclerView.ViewHolder {
        int pos;
        TextView tvName, tvAmount, tvMinus, tvAdd;
        EditText etCount;

        public MyHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.enquiry_shop_name);
            tvAmount = (TextView) itemView.findViewById(R.id.enquiry_shop_amount);
            tvMinus = (TextView) itemView.findViewById(R.id.enquiry_shop_minus);
            tvAdd = (TextView) itemView.findViewById(R.id.enquiry_shop_add);
            etCount = (EditText) itemView.findViewById(R.id.enquiry_shop_count);
            //输入框获得焦点时才回传输入的数量
            etCount.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // onBind calls setText on etCount, which also fires this watcher; the focus
                    // check keeps those programmatic updates from being reported as user edits.
                    if (etCount.hasFocus()) {
                        textChanged(pos, s.toString());
                    }
                }
            });
            tvMinus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the count stored in shoplist, not the text in etCount: with a stored
                    // count of 3, minus sends "2" and plus sends "4".
                    textChanged(pos, String.valueOf(getCount() - 1));
                }
            });
            tvAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    textChanged(pos, String.valueOf(getCount() + 1));
                }
            });
        }

        int getCount() {
            // The bean's count is turned into text and parsed back to an int, so a value whose
            // text is not a plain integer makes parseInt throw NumberFormatException.
            return Integer.parseInt(String.valueOf(shoplist.get(pos).getCount()));
        }

        void onBind() {
            // pos is refreshed on every bind, and the listeners created in the constructor read it
            // when the event fires, so a recycled holder reports its current row.
            pos = getLayoutPosition();
            EnquiryShopDetailBean.ResultBean.CartListBean bean = shoplist.get(pos);
            tvName.setText(bean.getPartName());
            tvAmount.setText("¥" + bean.getAmount());
            etCount.setText(String.valueOf(bean.getCount()));
        }
    }
}
