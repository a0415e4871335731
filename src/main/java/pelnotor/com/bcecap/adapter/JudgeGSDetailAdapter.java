/*
 * Binds an editable list of GSADDBean.DataBean rows showing the wxxm title, the gs_4s text and an
 * entered price. When isFlag is set, each row's EditText writes the typed price back into its data
 * item and then calls the sendMoney callback. When isDel is set, a delete icon opens a
 * confirmation dialog, and confirming posts a JudgeGsDelBean on the default EventBus. The data
 * list passed in is the one changed in place.
 */
package pelnotor.com.bcecap.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.bean.GSADDBean;
import pelnotor.com.bcecap.bean.JudgeGsDelBean;

import java.text.DecimalFormat;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class JudgeGSDetailAdapter extends BaseRecycleViewAdapter {
    String itemmoney;
    /**
     * Callback registered through setmSendMoney. With isFlag on it has to be set before any text
     * is edited, because the watcher calls it directly. Each call passes the string "1".
     */
    public sendMoney mSendMoney;
    List<GSADDBean.DataBean> data;
    /**
     * Turns on price editing with write-back into data.
     */
    boolean isFlag;
    /**
     * Shows the delete icon and the gs_edit layout together; when false, both are hidden.
     */
    boolean isDel;


    public JudgeGSDetailAdapter(Context context, List<GSADDBean.DataBean> data, boolean isFlag, boolean isDel) {
        super(context);
        this.data = data;
        this.isFlag = isFlag;
        this.isDel = isDel;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(resIdToView(parent, R.layout.item_offersure_gs));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final MyHolder holder1 = (MyHolder) holder;
        holder1.onBind();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public interface sendMoney {
        void sendItemMoney(String st);
    }

    public sendMoney getmSendMoney() {
        return mSendMoney;
    }

    public void setmSendMoney(sendMoney mSendMoney) {
        this.mSendMoney = mSendMoney;
    }

    class MyHolder extends RecyclerView.ViewHolder {
        TextView title;
        EditText tmoney;
        int pos;
        String price;
        LinearLayout ll;
        TextView price4s;
        ImageView gs_del;
        /**
         * The watcher attached at the last bind, kept so it can be removed before this holder is
         * bound again.
         */
        TextWatcherAdapter watcher;

        public MyHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.judge_gs_title);
            tmoney = (EditText) itemView.findViewById(R.id.judge_gs_item_tmoney);
            ll = (LinearLayout) itemView.findViewById(R.id.gs_edit);
            price4s = (TextView) itemView.findViewById(R.id.offer_gs_4s);
            gs_del = (ImageView) itemView.findViewById(R.id.judge_gs_del);
            gs_del.setClickable(true);
        }

        void onBind() {
            DecimalFormat df = new DecimalFormat("#0.00");
            pos = getLayoutPosition();
            registerOnItemClickListener(pos, itemView);
            if (isDel) {
                gs_del.setVisibility(View.VISIBLE);
                ll.setVisibility(View.VISIBLE);
            } else {
                gs_del.setVisibility(View.GONE);
                ll.setVisibility(View.GONE);
            }

            price4s.setText(data.get(pos).getGs_4s());
            title.setText(data.get(pos).getWxxm());
            itemView.setTag(pos);
            data.get(pos).getGs();
            // Removing the old watcher before setText stops the text loaded from data from being
            // written back as if the user typed it. It also stops a recycled holder from keeping a
            // listener for its previous row.
            if (watcher != null) {
                tmoney.removeTextChangedListener(watcher);
            }
            // A null, empty or "0" price shows an empty field; for example "25" shows "25" and "0"
            // shows "".
            if (data.get(pos).getPrice() != null && !data.get(pos).getPrice().equals("")) {
                if (!data.get(pos).getPrice().equals("0")) {
                    tmoney.setText(data.get(pos).getPrice());
                } else {
                    tmoney.setText("");
                }
            } else {
                tmoney.setText("");
            }
            gs_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDelDialog();
                }
            });
            if (isFlag) {
                tmoney.addTextChangedListener(watcher = new TextWatcherAdapter() {      //监听输入框变化
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        super.onTextChanged(s, start, before, count);
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        super.afterTextChanged(s);
                        price = s.toString();
                        // A leading zero not followed by a dot is dropped, so "05" becomes "5"
                        // while "0.5" is kept. Editing s here re-enters afterTextChanged, and the
                        // nested calls update price before this call continues.
                        if (price.length() >= 2) {
                            String firstChar = price.substring(0, 1);
                            String secondChar = price.substring(1, 2);
                            if (firstChar.equals("0") && !secondChar.equals(".")) {
                                s.clear();
                                s.append(secondChar);
                            }
                        }
                        // Empty or "0" text stores "0". Otherwise the text must parse as a double:
                        // "." fails and stores "0", while "12.5" is stored as typed. The parsed
                        // value serves only as a check; the string itself is what gets saved.
                        if (tmoney.getText().toString() != null && !tmoney.getText().toString().equals("") && !tmoney.getText().toString().equals("0")) {
                            Double prices;
                            try {
                                prices = Double.valueOf(price);
                            } catch (NumberFormatException e) {
                                data.get(pos).setPrice("0");
                                mSendMoney.sendItemMoney("1");
                                return;
                            }
                            data.get(pos).setPrice(price);
                            mSendMoney.sendItemMoney("1");
                        } else {
                            data.get(pos).setPrice("0");
                            mSendMoney.sendItemMoney("1");
                        }
                    }
                });
            }
        }

        private void showDelDialog() {
            AlertDialog.Builder normaldialog = new AlertDialog.Builder(c);
            normaldialog.setTitle("提示");
            normaldialog.setMessage("确定删除吗？");
            normaldialog.setPositiveButton("确定",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // pos is read when the confirm button is pressed, so the event carries
                            // the row this holder was last bound to. Removing the row depends on
                            // whoever subscribes to the event.
                            EventBus.getDefault().post(new JudgeGsDelBean("gsdel", pos));
                        }
                    });
            normaldialog.setNegativeButton("取消",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
            normaldialog.show();
        }
    }
}
