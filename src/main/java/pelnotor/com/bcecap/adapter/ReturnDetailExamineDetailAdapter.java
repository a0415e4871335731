/*
 * Renders an approval-process timeline with one row per step in processList. Each row has a dot
 * (jindu_top), an upper connector (jindu_line_1) and a lower connector (jindu_line). Their look
 * depends on where the step's process code sits relative to currentStep. The adapter methods only
 * create, bind and count rows. Each holder's onBind reads its own layout position and pulls that
 * step's name, status, approvers and time from the shared list. The list is stored by reference,
 * so later edits to it show only after the adapter is notified.
 */
package pelnotor.com.bcecap.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.bean.ReturnDetailNewBean;
import pelnotor.com.bcecap.utils.DateUtils;
import pelnotor.com.bcecap.utils.UiUtil;

import java.util.List;

public class ReturnDetailExamineDetailAdapter extends BaseRecycleViewAdapter {
    List<ReturnDetailNewBean.DataBean.ApprovalBean.ProcessListBean> processList;
    /**
     * Compared with each step's getProcessCode(). With currentStep 3, code 3 is the current row,
     * code 2 is the previous row, code 1 falls to the last branch and code 4 is hidden.
     */
    int currentStep;

    public ReturnDetailExamineDetailAdapter(Context c, List<ReturnDetailNewBean.DataBean.ApprovalBean.ProcessListBean> processList, int currentStep) {
        super(c);
        this.processList = processList;
        this.currentStep = currentStep;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(resIdToView(parent, R.layout.item_return_detail_examine_detail));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyHolder holder1 = (MyHolder) holder;
        holder1.onBind();
    }

    @Override
    public int getItemCount() {
        return processList.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        int pos;
        TextView tvPerson, tvTime, tvstatusName, tvProcessName;
        View jindu_line;
        View jindu_line_1;
        LinearLayout examine_bg;
        LinearLayout jindu_top;

        public MyHolder(View itemView) {
            super(itemView);
            jindu_top = (LinearLayout) itemView.findViewById(R.id.jindu_top);

            jindu_line = (View) itemView.findViewById(R.id.jindu_line);
            jindu_line_1 = (View) itemView.findViewById(R.id.jindu_line_1);

            tvProcessName = (TextView) itemView.findViewById(R.id.return_detail_examine_detail_processname);
            tvPerson = (TextView) itemView.findViewById(R.id.return_detail_examine_detail_person);
            tvTime = (TextView) itemView.findViewById(R.id.return_detail_examine_detail_time);
            tvstatusName = (TextView) itemView.findViewById(R.id.return_detail_examine_detail_statusname);
            examine_bg = (LinearLayout) itemView.findViewById(R.id.examine_bg);
        }

        void onBind() {
            // The layout position, not the position argument, indexes processList for every lookup
            // below.
            pos = getLayoutPosition();


            // The last row hides its lower connector so the line stops at the final step.
            // INVISIBLE keeps the space. The else branch restores it because holders are recycled
            // between rows.
            if (pos == processList.size() - 1) {
                jindu_line.setVisibility(View.INVISIBLE);
            } else {
                jindu_line.setVisibility(View.VISIBLE);
            }

            String processName = processList.get(pos).getProcessName();
            tvProcessName.setText(processName);
            String statusName = processList.get(pos).getStatusName();
            tvstatusName.setText("(" + statusName + ")");
            int status = processList.get(pos).getStatus();
            List<ReturnDetailNewBean.DataBean.ApprovalBean.ProcessListBean.UserListBean> userList = processList.get(pos).getUserList();
            // A null or empty user list clears the text, so a recycled row does not keep names
            // from an earlier row.
            if (userList != null && userList.size() != 0) {
                String personName = "";
                for (int i = 0; i < userList.size(); i++) {
                    String zbUserName = userList.get(i).getZbUserName();
                    String userTypeName = userList.get(i).getUserTypeName();
                    // Only users whose type name equals this literal are added, each followed by a
                    // space. Two matches A and B give "A B ". If none match, the label is shown
                    // with no names.
                    if (!TextUtils.isEmpty(userTypeName) && userTypeName.equals("审批人")) {
                        personName = personName + zbUserName + " ";
                    }
                }


                tvPerson.setText("审批人: " + personName);
            } else {
                tvPerson.setText("");
            }
            // The int timestamp is passed to DateUtils.timedate as its decimal string.
            int createTime = processList.get(pos).getCreateTime();

            tvTime.setText(DateUtils.timedate(String.valueOf(createTime)));


            int processCode = processList.get(pos).getProcessCode();

            // GONE removes the content area and its space for steps after the current one.
            if (processCode > currentStep) {
                examine_bg.setVisibility(View.GONE);
            } else {
                examine_bg.setVisibility(View.VISIBLE);
            }


            // The current step gets 40dp of top padding and no upper connector. Status 0 or 3
            // selects the off dot and the grey lower line; any other status selects the active dot
            // and line.
            if (processCode == currentStep) {
                examine_bg.setPadding(0, UiUtil.dip2px(40), 0, 0);
                jindu_line_1.setVisibility(View.INVISIBLE);
                if (status == 0 || status == 3) {
                    jindu_top.setBackgroundResource(R.drawable.return_detail_examine_detail_oval_off);
                    jindu_line.setBackgroundColor(Color.parseColor("#D1D8DD"));
                } else {
                    jindu_top.setBackgroundResource(R.drawable.return_detail_examine_detail_oval);
                    jindu_line.setBackgroundColor(Color.parseColor("#5882FF"));
                }

            } else if (processCode == currentStep - 1) {
                // For the step just before the current one, the dot and lower line are always
                // active. Only the upper connector follows this row's status 0/3 test.
                jindu_top.setBackgroundResource(R.drawable.return_detail_examine_detail_oval);
                jindu_line.setBackgroundColor(Color.parseColor("#5882FF"));
                if (status == 0 || status == 3) {
                    jindu_line_1.setBackgroundColor(Color.parseColor("#D1D8DD"));

                } else {
                    jindu_line_1.setBackgroundColor(Color.parseColor("#5882FF"));
                }

            } else {
                // Earlier steps are drawn fully active. Later steps also reach this branch, but
                // their examine_bg is already GONE.
                jindu_top.setBackgroundResource(R.drawable.return_detail_examine_detail_oval);
                jindu_line.setBackgroundColor(Color.parseColor("#5882FF"));
                jindu_line_1.setBackgroundColor(Color.parseColor("#5882FF"));
            }


        }


    }
}
