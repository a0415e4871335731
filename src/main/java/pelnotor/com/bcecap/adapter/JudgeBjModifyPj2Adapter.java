/*
 * Binds a comparison table in which each row is one AskReplyDetailInfoBean, with a label from
 * getLv and three cells named yc, peitao and oring. Row 0 works as a header: its cells show the
 * getOrigin text of the first three details and are coloured by isSelect. Every other row puts
 * each detail's part price in the cell chosen by its originSort ("1", "2" or "3"), shows a marker
 * image where isGoodPlan is 1, and uses a second colour pair for isSelect. Unless isSel is set,
 * tapping a cell in a non-header row posts an EventMsg carrying the row position on the default
 * EventBus.
 */
package pelnotor.com.bcecap.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.bean.EventMsg;
import pelnotor.com.bcecap.bean.JudgeBjModifyPjBean;
import pelnotor.com.bcecap.utils.AppUtils;

import com.netease.nim.uikit.common.util.string.StringUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class JudgeBjModifyPj2Adapter extends BaseRecycleViewAdapter {

    /**
     * Rows of the table, indexed by layout position; index 0 is drawn as the header row rather
     * than as price data.
     */
    List<JudgeBjModifyPjBean.ResultBean.AskReplyDetailInfoBean> dataList;
    Context mContext;
    /**
     * When true, onBind attaches no cell click listeners, so the table only displays.
     */
    boolean isSel;

    public JudgeBjModifyPj2Adapter(Context context, List<JudgeBjModifyPjBean.ResultBean.AskReplyDetailInfoBean> data, boolean isSel) {
        super(context);
        dataList = data;
        mContext = context;
        this.isSel = isSel;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(resIdToView(parent, R.layout.item_judge_modify_pj_two));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final MyHolder holder1 = (MyHolder) holder;
        holder1.onBind();
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Holds one row's label, three cell texts and three marker images; pos is refreshed on each
     * bind and read later by the click listeners.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        TextView judge_bj_tv;
        TextView judge_bj_tv_yc;
        TextView judge_bj_tv_peitao;
        TextView judge_bj_tv_oring;
        ImageView judge_bj_iv_yc;
        ImageView judge_bj_iv_peitao;
        ImageView judge_bj_iv_oring;
        int pos;


        public MyHolder(View itemView) {
            super(itemView);
            judge_bj_tv = (TextView) itemView.findViewById(R.id.judge_bj_tv);
            judge_bj_tv_yc = (TextView) itemView.findViewById(R.id.judge_bj_tv_yc);
            judge_bj_tv_peitao = (TextView) itemView.findViewById(R.id.judge_bj_tv_peitao);
            judge_bj_tv_oring = (TextView) itemView.findViewById(R.id.judge_bj_tv_oring);
            judge_bj_iv_yc = (ImageView) itemView.findViewById(R.id.judge_bj_iv_yc);
            judge_bj_iv_peitao = (ImageView) itemView.findViewById(R.id.judge_bj_iv_peitao);
            judge_bj_iv_oring = (ImageView) itemView.findViewById(R.id.judge_bj_iv_oring);
        }

        void onBind() {
            // The position comes from getLayoutPosition rather than the adapter's position
            // argument. The same value indexes dataList, chooses the header or price layout, and
            // is posted with click events.
            pos = getLayoutPosition();
            registerOnItemClickListener(pos, itemView);
            if (dataList != null && dataList.size() != 0) {
                // A null or empty level string clears the label, so a recycled view does not keep
                // a previous row's text.
                if (!TextUtils.isEmpty(dataList.get(pos).getLv())){
                    judge_bj_tv.setText(dataList.get(pos).getLv());
                }else{
                    judge_bj_tv.setText("");
                }
                final List<JudgeBjModifyPjBean.ResultBean.AskReplyDetailInfoBean.AskReplyDetailBean> askReplyDetailBeans = dataList.get(pos).getAskReplyDetail();
                // When the detail list is null the cells are left as they were. When it is
                // present, both branches below read indexes 0, 1 and 2 directly, so a list with
                // fewer than three details throws IndexOutOfBoundsException.
                if (askReplyDetailBeans != null) {
                    // Header row: markers are hidden and the cells show each detail's origin text
                    // in list order, not by originSort.
                    if (pos == 0) {
                        judge_bj_iv_yc.setVisibility(View.GONE);
                        judge_bj_iv_peitao.setVisibility(View.GONE);
                        judge_bj_iv_oring.setVisibility(View.GONE);
                        judge_bj_tv_yc.setText(askReplyDetailBeans.get(0).getOrigin());
                        judge_bj_tv_peitao.setText(askReplyDetailBeans.get(1).getOrigin());
                        judge_bj_tv_oring.setText(askReplyDetailBeans.get(2).getOrigin());
                        // Selected header cells (isSelect == 1) get a login_button background with
                        // white text; the others get pop_bg with xjd_info_value2 text.
                        judge_bj_tv_yc.setBackgroundColor(askReplyDetailBeans.get(0).getIsSelect() == 1 ? mContext.getResources().getColor(R.color.login_button) : mContext.getResources().getColor(R.color.pop_bg));
                        judge_bj_tv_yc.setTextColor(askReplyDetailBeans.get(0).getIsSelect() == 1 ? mContext.getResources().getColor(R.color.white) : mContext.getResources().getColor(R.color.xjd_info_value2));
                        judge_bj_tv_peitao.setBackgroundColor(askReplyDetailBeans.get(1).getIsSelect() == 1 ? mContext.getResources().getColor(R.color.login_button) : mContext.getResources().getColor(R.color.pop_bg));
                        judge_bj_tv_peitao.setTextColor(askReplyDetailBeans.get(1).getIsSelect() == 1 ? mContext.getResources().getColor(R.color.white) : mContext.getResources().getColor(R.color.xjd_info_value2));
                        judge_bj_tv_oring.setBackgroundColor(askReplyDetailBeans.get(2).getIsSelect() == 1 ? mContext.getResources().getColor(R.color.login_button) : mContext.getResources().getColor(R.color.pop_bg));
                        judge_bj_tv_oring.setTextColor(askReplyDetailBeans.get(2).getIsSelect() == 1 ? mContext.getResources().getColor(R.color.white) : mContext.getResources().getColor(R.color.xjd_info_value2));
                    } else {
                        // Price cells are matched by originSort, so list order does not decide the
                        // price text: a detail with originSort "2" at index 0 still fills the
                        // peitao cell. If two details share a sort value, the later one in the
                        // list wins.
                        for (int i = 0; i < askReplyDetailBeans.size(); i++) {
                            if (askReplyDetailBeans.get(i).getOriginSort().equals("1")) {
                                if (askReplyDetailBeans.get(i).getIsGoodPlan() == 1) {
                                    judge_bj_iv_yc.setVisibility(View.VISIBLE);
                                } else {
                                    judge_bj_iv_yc.setVisibility(View.GONE);
                                }
                                if (askReplyDetailBeans.get(i).getOriginSort().equals("1")) {
                                    // A price of exactly 0.0 shows "-"; any other value, for
                                    // example 12.5, is formatted by AppUtils.doubleToString.
                                    if (askReplyDetailBeans.get(i).getPartPrice() != 0.0 && !StringUtil.isEmpty(String.valueOf(askReplyDetailBeans.get(i).getPartPrice()))) {
                                        judge_bj_tv_yc.setText(AppUtils.doubleToString(askReplyDetailBeans.get(i).getPartPrice()));
                                    } else {
                                        judge_bj_tv_yc.setText("-");
                                    }
                                } else {
                                    judge_bj_tv_yc.setText("-");
                                }
                            }
                            if (askReplyDetailBeans.get(i).getOriginSort().equals("2")) {
                                if (askReplyDetailBeans.get(i).getIsGoodPlan() == 1) {
                                    judge_bj_iv_peitao.setVisibility(View.VISIBLE);
                                } else {
                                    judge_bj_iv_peitao.setVisibility(View.GONE);
                                }
                                if (askReplyDetailBeans.get(i).getOriginSort().equals("2")) {
                                    if (askReplyDetailBeans.get(i).getPartPrice() != 0.0 && !StringUtil.isEmpty(String.valueOf(askReplyDetailBeans.get(i).getPartPrice()))) {
                                        judge_bj_tv_peitao.setText(AppUtils.doubleToString(askReplyDetailBeans.get(i).getPartPrice()));
                                    } else {
                                        judge_bj_tv_peitao.setText("-");
                                    }
                                } else {
                                    judge_bj_tv_peitao.setText("-");
                                }
                            }
                            if (askReplyDetailBeans.get(i).getOriginSort().equals("3")) {
                                if (askReplyDetailBeans.get(i).getIsGoodPlan() == 1) {
                                    judge_bj_iv_oring.setVisibility(View.VISIBLE);
                                } else {
                                    judge_bj_iv_oring.setVisibility(View.GONE);
                                }
                                if (askReplyDetailBeans.get(i).getOriginSort().equals("3")) {
                                    if (askReplyDetailBeans.get(i).getPartPrice() != 0.0 && !StringUtil.isEmpty(String.valueOf(askReplyDetailBeans.get(i).getPartPrice()))) {
                                        judge_bj_tv_oring.setText(AppUtils.doubleToString(askReplyDetailBeans.get(i).getPartPrice()));
                                    } else {
                                        judge_bj_tv_oring.setText("-");
                                    }
                                } else {
                                    judge_bj_tv_oring.setText("-");
                                }
                            }

                        }
                        // The highlight here follows list indexes 0 to 2, while the price text
                        // above follows originSort. Selected cells get a login_button_two
                        // background with login_button text; unselected cells get white with black
                        // text.
                        judge_bj_tv_yc.setBackgroundColor(askReplyDetailBeans.get(0).getIsSelect() == 1 ? mContext.getResources().getColor(R.color.login_button_two) : mContext.getResources().getColor(R.color.white));
                        judge_bj_tv_yc.setTextColor(askReplyDetailBeans.get(0).getIsSelect() == 1 ? mContext.getResources().getColor(R.color.login_button) : mContext.getResources().getColor(R.color.black));
                        judge_bj_tv_peitao.setBackgroundColor(askReplyDetailBeans.get(1).getIsSelect() == 1 ? mContext.getResources().getColor(R.color.login_button_two) : mContext.getResources().getColor(R.color.white));
                        judge_bj_tv_peitao.setTextColor(askReplyDetailBeans.get(1).getIsSelect() == 1 ? mContext.getResources().getColor(R.color.login_button) : mContext.getResources().getColor(R.color.black));
                        judge_bj_tv_oring.setBackgroundColor(askReplyDetailBeans.get(2).getIsSelect() == 1 ? mContext.getResources().getColor(R.color.login_button_two) : mContext.getResources().getColor(R.color.white));
                        judge_bj_tv_oring.setTextColor(askReplyDetailBeans.get(2).getIsSelect() == 1 ? mContext.getResources().getColor(R.color.login_button) : mContext.getResources().getColor(R.color.black));

                    }
                    // In editable mode every row's cells get listeners, header row included;
                    // header taps are filtered inside each listener by the pos check.
                    if (!isSel) {
                        judge_bj_tv_yc.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // pos is the holder field, read when the tap happens, so it
                                // reflects the holder's latest bind. askReplyDetailBeans is the
                                // list captured at the bind that created this listener.
                                if (pos != 0) {
                                    // An event is posted only when the detail at list index 0 has
                                    // valid == 1 and a non-zero part price. The EventMsg carries
                                    // the tag "modify_pj", the cell key "yctrue" and the row
                                    // position, for any subscriber on the default EventBus.
                                    if (askReplyDetailBeans.get(0).getValid() == 1 && askReplyDetailBeans.get(0).getPartPrice() != 0.0) {
                                        EventBus.getDefault().post(new EventMsg("modify_pj", "yctrue", pos));
                                    }
                                }
                            }
                        });

                        judge_bj_tv_peitao.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (pos != 0) {
                                    // Same rule as the yc cell, checked against the detail at
                                    // index 1 and posted with the key "peitaotrue".
                                    if (askReplyDetailBeans.get(1).getValid() == 1 && askReplyDetailBeans.get(1).getPartPrice() != 0.0) {
                                        EventBus.getDefault().post(new EventMsg("modify_pj", "peitaotrue", pos));
                                    }
                                }
                            }
                        });


                        judge_bj_tv_oring.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (pos != 0) {
                                    // Same rule again for the detail at index 2, posted with the
                                    // key "oringtrue".
                                    if (askReplyDetailBeans.get(2).getValid() == 1 && askReplyDetailBeans.get(2).getPartPrice() != 0.0) {
                                        EventBus.getDefault().post(new EventMsg("modify_pj", "oringtrue", pos));
                                    }
                                }
                            }
                        });
                    }
                }
            }
        }
    }

}
