/*
 * Feeds an Android list of quoted parts whose quote price can be edited in place. The type string
 * picks the data source for every call: "into" reads the list bean from the first constructor, and
 * any other value reads the plan bean from the second. getView reuses row views through a tagged
 * holder and fills in the name, 4S price, rounded quote price, count and origin. It also hooks a
 * text watcher that reports price edits, with their row position, to the price listener only while
 * the price field has focus. Taps on a row's delete icon go to the observer with that row's
 * position.
 */
package pelnotor.com.bcecap.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.bean.GetAskReplyGoodPlanDetailListByLossListTidBean;
import pelnotor.com.bcecap.bean.NewCapZicaiCurPlanBean;
import pelnotor.com.bcecap.listener.NewCapOrderItemEditDelClickObserver;
import pelnotor.com.bcecap.listener.OnTextChangeListener;
import pelnotor.com.bcecap.utils.LogUtil;

import butterknife.BindView;
import butterknife.ButterKnife;

public class NewCapBaojiadanEditListAdapter extends BaseAdapter{

    private Context context;
    private LayoutInflater inflater;
    private GetAskReplyGoodPlanDetailListByLossListTidBean list;
    private NewCapZicaiCurPlanBean planBean;
    /**
     * "into" selects list and any other value selects planBean; it must match the constructor
     * used, because the other source stays null.
     */
    private String type;
    private NewCapOrderItemEditDelClickObserver newCapOrderItemEditDelClickObserver;
    /**
     * Called from the row watchers with the row position and the field text; it must be set
     * through setOnTextChangeListenerPrice before a focused price field is edited.
     */
    private OnTextChangeListener mTextListenerPrice; //报价监听

    /**
     * Constructor for type "into"; planBean stays null.
     */
    public NewCapBaojiadanEditListAdapter(Context context,
            GetAskReplyGoodPlanDetailListByLossListTidBean list, String type,
            NewCapOrderItemEditDelClickObserver newCapOrderItemEditDelClickObserver) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(this.context);
        this.type = type;
        this.newCapOrderItemEditDelClickObserver = newCapOrderItemEditDelClickObserver;
    }

    /**
     * Constructor for types other than "into"; list stays null.
     */
    public NewCapBaojiadanEditListAdapter(Context context, NewCapZicaiCurPlanBean planBean,
            String type, NewCapOrderItemEditDelClickObserver newCapOrderItemEditDelClickObserver) {
        this.context = context;
        this.planBean = planBean;
        this.type = type;
        inflater = LayoutInflater.from(this.context);
        this.newCapOrderItemEditDelClickObserver = newCapOrderItemEditDelClickObserver;
    }

    public void setOnTextChangeListenerPrice(OnTextChangeListener onTextChangeListener){
        this.mTextListenerPrice = onTextChangeListener;
    }

    @Override
    public int getCount() {
        // Row count comes from whichever source type selects, e.g. type "into" with 5 entries in
        // list's data gives 5 rows.
        return type.equals("into")?list.getData().size():planBean.getData().size();
    }

    @Override
    public Object getItem(int position) {
        return 0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder mHolder;
        // A new row is inflated and its holder stored as the view's tag; a recycled row gets its
        // holder back from the tag, so every row view carries one holder.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_new_cap_baojiadan_edit_list, null);
            mHolder = new ViewHolder(convertView);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }
        // A recycled row still carries the watcher from the position it showed before. That
        // watcher is detached before the setText calls below, so loading this position's price is
        // not reported under the old position.
        if (mHolder.priceWatcher != null) {
            mHolder.itemTvPartLookP.removeTextChangedListener(mHolder.priceWatcher);
            mHolder.priceWatcher = null;
        }
        if(type.equals("into")){
            // position + 1 is added before the empty string is appended, giving a 1-based number:
            // position 0 shows "1".
            mHolder.itemTvNum.setText(position + 1 +"");
            mHolder.itemTvPartName.setText(list.getData().get(position).getPartName());
            mHolder.itemTvPart4sp.setText(list.getData().get(position).getPrice_4s()+"");
            // The quote price is rounded to the nearest whole number, e.g. 12.5 shows "13" and
            // 12.4 shows "12".
            mHolder.itemTvPartLookP.setText(Math.round(list.getData().get(position).getPrice()) + "");
            mHolder.itemTvPartCount.setText(list.getData().get(position).getCount());
            // The factory is shown in brackets when one is set, e.g. origin A with factory B gives
            // "A(B)"; with an empty or null factory only the origin is shown.
            if(!TextUtils.isEmpty(list.getData().get(position).getFactory())){
                mHolder.itemTvPartOrg.setText(list.getData().get(position).getOrigin()+"("+list.getData().get(position).getFactory()+")");
            }else {
                mHolder.itemTvPartOrg.setText(list.getData().get(position).getOrigin());
            }

            //报价编辑框获得焦点时添加监听，失去焦点时移除
            final ViewHolder finalMHolder = mHolder;
            // A new watcher is made on each getView call and captures this position, so each
            // report carries the row the view is showing now.
            final TextWatcher textWatcherPrice = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }
                @Override
                public void afterTextChanged(Editable s) {
                    LogUtil.e("-----------textWatcher", "-----");
                    // The focus check keeps text changes made while the field is unfocused from
                    // being reported.
                    if (finalMHolder.itemTvPartLookP.hasFocus()) {
                        mTextListenerPrice.onTextChanged(position, finalMHolder.itemTvPartLookP.getText().toString());
                    }
                }
            };
            // Kept on the holder so the next getView on this view can detach it.
            mHolder.priceWatcher = textWatcherPrice;
            // If the field already has focus when it is re-bound, no focus change will follow to
            // attach the watcher, so it is attached here.
            if (mHolder.itemTvPartLookP.hasFocus()) {
                mHolder.itemTvPartLookP.addTextChangedListener(textWatcherPrice);
            }

            // This replaces the focus listener from the previous binding, so only this position's
            // watcher is added when the field gains focus and removed when it loses it.
            mHolder.itemTvPartLookP.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean b) {
                    LogUtil.e("-----------Price-的Pos 和 焦点： pos=", position+ "  焦点="+b);
                    if (b) {
                        finalMHolder.itemTvPartLookP.addTextChangedListener(textWatcherPrice);
                        LogUtil.e("-------添加Price监听", position + "");
                    } else {
                        finalMHolder.itemTvPartLookP.removeTextChangedListener(textWatcherPrice);
                        LogUtil.e("------移除Price监听", position + "");
                    }
                }
            });

        } else {
            // Same steps as the "into" branch, but read from the plan bean.
            mHolder.itemTvNum.setText(position + 1 +"");
            mHolder.itemTvPartName.setText(planBean.getData().get(position).getPartName());
            mHolder.itemTvPart4sp.setText(planBean.getData().get(position).getPrice_4s());
            // The plan's loss price is a string that is parsed as a double before rounding, e.g.
            // "99.6" shows "100"; text that is not a number makes parseDouble throw
            // NumberFormatException.
            mHolder.itemTvPartLookP.setText(Math.round(Double.parseDouble(planBean.getData().get(position).getLossPrice()))+"");
            // The part count is turned into text by appending an empty string.
            mHolder.itemTvPartCount.setText(planBean.getData().get(position).getPartCount()+"");
            if(!TextUtils.isEmpty(planBean.getData().get(position).getFactory())){
                mHolder.itemTvPartOrg.setText(planBean.getData().get(position).getOrigin()+"("+planBean.getData().get(position).getFactory()+")");
            }else {
                mHolder.itemTvPartOrg.setText(planBean.getData().get(position).getOrigin());
            }

            //报价编辑框获得焦点时添加监听，失去焦点时移除
            final ViewHolder finalMHolder = mHolder;
            final TextWatcher textWatcherPrice = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }
                @Override
                public void afterTextChanged(Editable s) {
                    LogUtil.e("-----------textWatcher", "-----");
                    if (finalMHolder.itemTvPartLookP.hasFocus()) {
                        mTextListenerPrice.onTextChanged(position, finalMHolder.itemTvPartLookP.getText().toString());
                    }
                }
            };
            mHolder.priceWatcher = textWatcherPrice;
            if (mHolder.itemTvPartLookP.hasFocus()) {
                mHolder.itemTvPartLookP.addTextChangedListener(textWatcherPrice);
            }
            mHolder.itemTvPartLookP.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean b) {
                    LogUtil.e("-----------Price-的Pos 和 焦点： pos=", position+ "  焦点="+b);
                    if (b) {
                        finalMHolder.itemTvPartLookP.addTextChangedListener(textWatcherPrice);
                        LogUtil.e("-------添加Price监听", position + "");
                    } else {
                        finalMHolder.itemTvPartLookP.removeTextChangedListener(textWatcherPrice);
                        LogUtil.e("------移除Price监听", position + "");
                    }
                }
            });

        }

        // The row's position travels in the delete icon's tag, so one shared click listener can
        // serve all rows.
        mHolder.itemIvPartDel.setTag(position);
        mHolder.itemIvPartDel.setOnClickListener(itemDelClick);

        return convertView;
    }

    /**
     * Reads the position back from the tag, unboxing the stored Integer, and passes the clicked
     * view and that position to the observer.
     */
    View.OnClickListener itemDelClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int pos = (int) view.getTag();
            newCapOrderItemEditDelClickObserver.itemOrderEditDelClick(view, pos);
        }
    };

    /**
     * ButterKnife fills only the annotated fields, through the generated binding class.
     */
    static class ViewHolder {
        @BindView(R.id.item_tv_num)
        TextView itemTvNum;
        @BindView(R.id.item_tv_part_name)
        TextView itemTvPartName;
        @BindView(R.id.item_tv_part_4sp)
        TextView itemTvPart4sp;
        @BindView(R.id.item_tv_part_look_p)
        EditText itemTvPartLookP;
        @BindView(R.id.item_tv_part_count)
        TextView itemTvPartCount;
        @BindView(R.id.item_iv_part_del)
        ImageView itemIvPartDel;
        @BindView(R.id.item_tv_part_org)
        TextView itemTvPartOrg;
        /**
         * Watcher last created for this row, or null; it is not a bound view.
         */
        TextWatcher priceWatcher;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
