/*
 * Fills a RecyclerView with a grid of part quotes: each item of dataList becomes one row of three
 * columns, where row 0 works as a header naming the three origins and later rows show prices.
 * MyHolder looks up its views once, and onBind reads the item at the holder's layout position,
 * chooses the header or the price layout, and colours the cells marked by isSelect. When the
 * adapter was built with isSel false, onBind also attaches cell click handlers. A click that
 * passes the row and price checks is not handled here; it is posted on the default EventBus as a
 * "modify_pj" EventMsg carrying a column tag and the row position. The type, company and
 * directsupply values passed to the constructors control the header labels and the price markup.
 */
package pelnotor.com.bcecap.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.bean.EventMsg;
import pelnotor.com.bcecap.bean.NewCapFun4Bean;
import pelnotor.com.bcecap.utils.DataBase;

import com.netease.nim.uikit.common.util.string.StringUtil;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

/**
 * Binds one row per dataList item; all row logic lives in MyHolder.onBind, so the adapter itself
 * only inflates, counts and delegates.
 */
public class JudgeBjModifyPjAdapter extends BaseRecycleViewAdapter {

    /**
     * Row source: the item at index 0 is shown as the header row, and every later item is shown as
     * a price row; each item's getAskReplyDetail list feeds the three columns.
     */
    List<NewCapFun4Bean.ResultBean.AskReplyDetailInfoBean> dataList;
    Context mContext;
    /**
     * Adapter-wide switch; when false, every bound row gets cell click handlers that post EventBus
     * events, and when true, no handlers are attached.
     */
    boolean isSel;
    String hitOrgPrice;
    String hitOrgPp;
    /**
     * Only null and "zicai" change the header: null enables the company-based relabelling, "zicai"
     * hides the header icons and shows raw origin names. Any other value leaves the header label
     * text as the view already had it.
     */
    String type;
    /**
     * Only element 0 is read, and only when type is null, so in that mode this list must hold at
     * least one name.
     */
    List<String> company;
    /**
     * Stays -1 unless the seven-argument constructor sets it; only the value 1 adds the stored
     * increase rate to the sell price, and any other value shows plain prices.
     */
    int directsupply = -1;

    /**
     * Sets type explicitly, which selects the header labelling mode, and leaves directsupply at
     * -1, so price rows never get the increase markup.
     */
    public JudgeBjModifyPjAdapter(Context context, List<NewCapFun4Bean.ResultBean.AskReplyDetailInfoBean> dataList, boolean isSel, String hitOrgPrice, String hitOrgPp, String type, List<String> company) {
        super(context);
        this.dataList = dataList;
        this.mContext = context;
        this.isSel = isSel;
        this.hitOrgPrice = hitOrgPrice;
        this.hitOrgPp = hitOrgPp;
        this.type = type;
        this.company = company;
    }

    /**
     * Leaves type null and directsupply at -1: header labels go through the company check, and
     * prices are shown without markup.
     */
    public JudgeBjModifyPjAdapter(Context context, List<NewCapFun4Bean.ResultBean.AskReplyDetailInfoBean> dataList, boolean isSel, String hitOrgPrice, String hitOrgPp, List<String> company) {
        super(context);
        this.dataList = dataList;
        this.mContext = context;
        this.isSel = isSel;
        this.hitOrgPrice = hitOrgPrice;
        this.hitOrgPp = hitOrgPp;
        this.company = company;
    }

    /**
     * Like the six-argument constructor, but also sets directsupply; passing 1 turns on the
     * increase-rate markup in price rows.
     */
    public JudgeBjModifyPjAdapter(Context context, List<NewCapFun4Bean.ResultBean.AskReplyDetailInfoBean> dataList, boolean isSel, String hitOrgPrice, String hitOrgPp, List<String> company, int directsupply) {
        super(context);
        this.dataList = dataList;
        this.mContext = context;
        this.isSel = isSel;
        this.hitOrgPrice = hitOrgPrice;
        this.hitOrgPp = hitOrgPp;
        this.company = company;
        this.directsupply = directsupply;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row, header included, uses the same layout; header and price rows differ only in
        // which views onBind shows or hides.
        return new MyHolder(resIdToView(parent, R.layout.item_judge_modify_pj));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder parent, int position) {
        // The cast holds because onCreateViewHolder only ever creates MyHolder.
        MyHolder myHolder = (MyHolder) parent;
        myHolder.onBind();
    }

    @Override
    public int getItemCount() {
        // Requires a non-null dataList, even though onBind itself tolerates a null list.
        return dataList.size();
    }


    /**
     * Holds one row's views and the row position that its click handlers read when clicked.
     */
    class MyHolder extends RecyclerView.ViewHolder {

        TextView judge_bj_tv, judge_bj_tv_yc, judge_bj_tv_yc_chajia, judge_bj_tv_peitao, judge_bj_tv_peitao_chajia, judge_bj_tv_oring, judge_bj_tv_oring_chajia;
        /**
         * Set on every bind and read by the click handlers at click time, so a click reports the
         * position of the holder's most recent bind.
         */
        int pos;
        View v_oring, v_pt, v_yc;
        RelativeLayout lay_yc, lay_pt, lay_org;
        LinearLayout lay_ic_left, lay_ic_center, lay_ic_right;
        ImageView judge_bj_iv_yc, judge_bj_iv_peitao, judge_bj_iv_oring;
        TextView tv_need_yc, tv_need_pt, tv_need_org;

        public MyHolder(View view) {
            super(view);
            judge_bj_tv = view.findViewById(R.id.judge_bj_tv);
            judge_bj_tv_yc = view.findViewById(R.id.judge_bj_tv_yc);
            judge_bj_tv_yc_chajia = view.findViewById(R.id.judge_bj_tv_yc_chajia);
            judge_bj_tv_peitao = view.findViewById(R.id.judge_bj_tv_peitao);
            judge_bj_tv_peitao_chajia = view.findViewById(R.id.judge_bj_tv_peitao_chajia);
            judge_bj_tv_oring = view.findViewById(R.id.judge_bj_tv_oring);
            judge_bj_tv_oring_chajia = view.findViewById(R.id.judge_bj_tv_oring_chajia);

            v_oring = view.findViewById(R.id.v_oring);
            v_pt = view.findViewById(R.id.v_pt);
            v_yc = view.findViewById(R.id.v_yc);

            lay_yc = view.findViewById(R.id.lay_yc);
            lay_pt = view.findViewById(R.id.lay_pt);
            lay_org = view.findViewById(R.id.lay_org);

            lay_ic_left = view.findViewById(R.id.lay_ic_left);
            lay_ic_center = view.findViewById(R.id.lay_ic_center);
            lay_ic_right = view.findViewById(R.id.lay_ic_right);

            judge_bj_iv_yc = view.findViewById(R.id.judge_bj_iv_yc);
            judge_bj_iv_peitao = view.findViewById(R.id.judge_bj_iv_peitao);
            judge_bj_iv_oring = view.findViewById(R.id.judge_bj_iv_oring);

            tv_need_yc = view.findViewById(R.id.tv_need_yc);
            tv_need_pt = view.findViewById(R.id.tv_need_pt);
            tv_need_org = view.findViewById(R.id.tv_need_org);
        }

        void onBind() {
            // Uses the layout position rather than the position argument of onBindViewHolder, so
            // the row read here and the position in posted events match the holder's current
            // layout slot.
            pos = getLayoutPosition();
            // registerOnItemClickListener comes from BaseRecycleViewAdapter; it receives the
            // current position and the row's root view on every bind.
            registerOnItemClickListener(pos, itemView);
            final List<NewCapFun4Bean.ResultBean.AskReplyDetailInfoBean.AskReplyDetailBean> askReplyDetailBeans;
            // An empty or null list leaves the row unbound; the later get(pos) calls rely on pos
            // being inside the list.
            if (dataList != null && dataList.size() != 0) {
                if (!TextUtils.isEmpty(dataList.get(pos).getLv())) {
                    judge_bj_tv.setText(dataList.get(pos).getLv());
                } else {
                    judge_bj_tv.setText("");
                }
                askReplyDetailBeans = dataList.get(pos).getAskReplyDetail();
                // A null detail list leaves the row as recycled, with no text set and no click
                // handlers attached.
                if (askReplyDetailBeans != null) {
                    // Header row: hides every per-cell extra (good-plan icons, price differences,
                    // dividers, lead-time labels) so only the origin names remain. The header
                    // needs at least three detail entries, because indices 0, 1 and 2 are read
                    // directly.
                    if (pos == 0) {
                        judge_bj_iv_yc.setVisibility(View.GONE);
                        judge_bj_iv_peitao.setVisibility(View.GONE);
                        judge_bj_iv_oring.setVisibility(View.GONE);
                        judge_bj_tv_yc_chajia.setVisibility(View.GONE);
                        judge_bj_tv_peitao_chajia.setVisibility(View.GONE);
                        judge_bj_tv_oring_chajia.setVisibility(View.GONE);
                        v_oring.setVisibility(View.GONE);
                        v_pt.setVisibility(View.GONE);
                        v_yc.setVisibility(View.GONE);
                        tv_need_yc.setVisibility(View.GONE);
                        tv_need_pt.setVisibility(View.GONE);
                        tv_need_org.setVisibility(View.GONE);
                        // The three header icon groups are shown for every type except "zicai",
                        // including null.
                        if (type != null && type.equals("zicai")) {
                            lay_ic_left.setVisibility(View.GONE);
                            lay_ic_center.setVisibility(View.GONE);
                            lay_ic_right.setVisibility(View.GONE);
                        } else {
                            lay_ic_left.setVisibility(View.VISIBLE);
                            lay_ic_center.setVisibility(View.VISIBLE);
                            lay_ic_right.setVisibility(View.VISIBLE);
                        }
                        // With a null type, the first company name decides whether the origin
                        // names are rewritten as class labels. For example, entry 0 equal to "原厂件"
                        // becomes "A类件", and entry 1 "配套件" becomes "B类件". An entry that matches
                        // none of its tests keeps the view's earlier text.
                        if (type == null) {
                            if (company.get(0).contains("大地")) {
                                if (askReplyDetailBeans.get(0).getOrigin().equals("原厂件")) {
                                    judge_bj_tv_yc.setText(askReplyDetailBeans.get(0).getOrigin().replaceAll("原厂", "A类"));
                                }
                                if (askReplyDetailBeans.get(1).getOrigin().contains("配套")) {
                                    judge_bj_tv_peitao.setText(askReplyDetailBeans.get(1).getOrigin().replaceAll("配套", "B类"));
                                } else if (askReplyDetailBeans.get(1).getOrigin().equals("市场原厂件")) {
                                    judge_bj_tv_peitao.setText(askReplyDetailBeans.get(1).getOrigin().replaceAll("市场原厂件", "B类件"));
                                }
                                if (askReplyDetailBeans.get(2).getOrigin().contains("品牌")) {
                                    judge_bj_tv_oring.setText(askReplyDetailBeans.get(2).getOrigin().replaceAll("品牌", "C类"));
                                }
                            } else {
                                judge_bj_tv_yc.setText(askReplyDetailBeans.get(0).getOrigin());
                                judge_bj_tv_peitao.setText(askReplyDetailBeans.get(1).getOrigin());
                                judge_bj_tv_oring.setText(askReplyDetailBeans.get(2).getOrigin());
                            }
                        } else if (type != null && type.equals("zicai")) {
                            judge_bj_tv_yc.setText(askReplyDetailBeans.get(0).getOrigin());
                            judge_bj_tv_peitao.setText(askReplyDetailBeans.get(1).getOrigin());
                            judge_bj_tv_oring.setText(askReplyDetailBeans.get(2).getOrigin());
                        }

                        // Header cells are coloured by list position 0, 1 and 2: isSelect 1 gives
                        // the login_button background with white text, and anything else gives
                        // pop_bg with xjd_info_value2 text.
                        judge_bj_tv_yc.setBackgroundColor(askReplyDetailBeans.get(0).getIsSelect() == 1 ? mContext.getResources().getColor(R.color.login_button) : mContext.getResources().getColor(R.color.pop_bg));
                        judge_bj_tv_yc.setTextColor(askReplyDetailBeans.get(0).getIsSelect() == 1 ? mContext.getResources().getColor(R.color.white) : mContext.getResources().getColor(R.color.xjd_info_value2));
                        judge_bj_tv_peitao.setBackgroundColor(askReplyDetailBeans.get(1).getIsSelect() == 1 ? mContext.getResources().getColor(R.color.login_button) : mContext.getResources().getColor(R.color.pop_bg));
                        judge_bj_tv_peitao.setTextColor(askReplyDetailBeans.get(1).getIsSelect() == 1 ? mContext.getResources().getColor(R.color.white) : mContext.getResources().getColor(R.color.xjd_info_value2));
                        judge_bj_tv_oring.setBackgroundColor(askReplyDetailBeans.get(2).getIsSelect() == 1 ? mContext.getResources().getColor(R.color.login_button) : mContext.getResources().getColor(R.color.pop_bg));
                        judge_bj_tv_oring.setTextColor(askReplyDetailBeans.get(2).getIsSelect() == 1 ? mContext.getResources().getColor(R.color.white) : mContext.getResources().getColor(R.color.xjd_info_value2));

                    } else {
                        // Price row: dividers and difference labels start visible and the header
                        // icon groups are hidden; the loop below then hides the extras of any
                        // column with no price.
                        v_oring.setVisibility(View.VISIBLE);
                        v_pt.setVisibility(View.VISIBLE);
                        v_yc.setVisibility(View.VISIBLE);
                        judge_bj_tv_yc_chajia.setVisibility(View.VISIBLE);
                        judge_bj_tv_peitao_chajia.setVisibility(View.VISIBLE);
                        judge_bj_tv_oring_chajia.setVisibility(View.VISIBLE);
                        lay_ic_left.setVisibility(View.GONE);
                        lay_ic_center.setVisibility(View.GONE);
                        lay_ic_right.setVisibility(View.GONE);
                        // Each entry is routed to a column by originSort (1, 2 or 3), not by its
                        // index, so the entries may arrive in any order. A column with no matching
                        // entry keeps its earlier text and visibility, and if two entries share a
                        // sort value, the later one wins.
                        for (int i = 0; i < askReplyDetailBeans.size(); i++) {
                            if (askReplyDetailBeans.get(i).getOriginSort() == 1) {
                                // getIsGoodPlan equal to 1 shows this column's good-plan icon, and
                                // any other value hides it, so a recycled row cannot keep a stale
                                // icon.
                                if (askReplyDetailBeans.get(i).getIsGoodPlan() == 1) {
                                    judge_bj_iv_yc.setVisibility(View.VISIBLE);
                                } else {
                                    judge_bj_iv_yc.setVisibility(View.GONE);
                                }
                                if (askReplyDetailBeans.get(i).getOriginSort() == 1) {
                                    // A part price of exactly 0.0 means no quote: the cell shows
                                    // "-" and its difference, divider and lead-time label are
                                    // hidden.
                                    if (askReplyDetailBeans.get(i).getPartPrice() == 0.0 || StringUtil.isEmpty(String.valueOf(askReplyDetailBeans.get(i).getPartPrice()))) {
                                        judge_bj_tv_yc.setText("-");
                                        judge_bj_tv_yc_chajia.setVisibility(View.GONE);
                                        v_yc.setVisibility(View.GONE);
                                        tv_need_yc.setVisibility(View.GONE);
                                    } else {
                                        // needGoodType must be non-null here. When it contains "现"
                                        // or is empty, no lead-time label is shown; otherwise the
                                        // number pulled out by getStringTest is stacked vertically
                                        // between "订" and "天".
                                        if (askReplyDetailBeans.get(i).getNeedGoodType().contains("现") || askReplyDetailBeans.get(i).getNeedGoodType().equals("")) {
                                            tv_need_yc.setVisibility(View.GONE);
                                        } else {
                                            tv_need_yc.setVisibility(View.VISIBLE);
                                            tv_need_yc.setText("订\n" + getStringTest(askReplyDetailBeans.get(i).getNeedGoodType()) + "\n天");
                                        }
                                        // The cell text is "rounded partPrice/rounded sellPrice",
                                        // and the difference label is round(sellPrice -
                                        // lossDetailInfo partPrice). With directsupply 1,
                                        // sellPrice is first multiplied by 1 + directIncreaseRate
                                        // from DataBase. For example, partPrice 120.4, sellPrice
                                        // 150 and rate "0.1" give "120/165", and with a
                                        // loss-detail part price of 120.4 the difference is
                                        // round(44.6) = 45.
                                        if (directsupply != -1) {
                                            if (directsupply == 1) {
                                                // Double.parseDouble throws if the stored
                                                // directIncreaseRate is not a numeric string, so the
                                                // rate must be saved before a directsupply-1 adapter
                                                // binds a priced row.
                                                judge_bj_tv_yc.setText((int) Math.round(askReplyDetailBeans.get(i).getPartPrice()) + "/" + (int) Math.round(askReplyDetailBeans.get(i).getLossDetailInfo().getSellPrice() * (1 + Double.parseDouble(DataBase.getString("directIncreaseRate")))));
                                                judge_bj_tv_yc_chajia.setText((int) Math.round(askReplyDetailBeans.get(i).getLossDetailInfo().getSellPrice() * (1 + Double.parseDouble(DataBase.getString("directIncreaseRate"))) - askReplyDetailBeans.get(i).getLossDetailInfo().getPartPrice()) + "");
                                            } else {
                                                judge_bj_tv_yc.setText((int) Math.round(askReplyDetailBeans.get(i).getPartPrice()) + "/" + (int) Math.round(askReplyDetailBeans.get(i).getLossDetailInfo().getSellPrice()));
                                                judge_bj_tv_yc_chajia.setText((int) Math.round(askReplyDetailBeans.get(i).getLossDetailInfo().getSellPrice() - askReplyDetailBeans.get(i).getLossDetailInfo().getPartPrice()) + "");
                                            }
                                        } else {
                                            judge_bj_tv_yc.setText((int) Math.round(askReplyDetailBeans.get(i).getPartPrice()) + "/" + (int) Math.round(askReplyDetailBeans.get(i).getLossDetailInfo().getSellPrice()));
                                            judge_bj_tv_yc_chajia.setText((int) Math.round(askReplyDetailBeans.get(i).getLossDetailInfo().getSellPrice() - askReplyDetailBeans.get(i).getLossDetailInfo().getPartPrice()) + "");
                                        }
                                    }
                                } else {
                                    judge_bj_tv_yc.setText("-");
                                    v_yc.setVisibility(View.GONE);
                                    judge_bj_tv_yc_chajia.setVisibility(View.GONE);
                                    tv_need_yc.setVisibility(View.GONE);
                                }
                            }
                            // Same steps as the originSort 1 branch, applied to the second
                            // column's views (peitao icon, text, divider, difference and lead-time
                            // label).
                            if (askReplyDetailBeans.get(i).getOriginSort() == 2) {
                                if (askReplyDetailBeans.get(i).getIsGoodPlan() == 1) {
                                    judge_bj_iv_peitao.setVisibility(View.VISIBLE);
                                } else {
                                    judge_bj_iv_peitao.setVisibility(View.GONE);
                                }
                                if (askReplyDetailBeans.get(i).getOriginSort() == 2) {
                                    if (askReplyDetailBeans.get(i).getPartPrice() == 0.0 || StringUtil.isEmpty(String.valueOf(askReplyDetailBeans.get(i).getPartPrice()))) {
                                        judge_bj_tv_peitao.setText("-");
                                        v_pt.setVisibility(View.GONE);
                                        judge_bj_tv_peitao_chajia.setVisibility(View.GONE);
                                        tv_need_pt.setVisibility(View.GONE);
                                    } else {
                                        if (askReplyDetailBeans.get(i).getNeedGoodType().contains("现") || askReplyDetailBeans.get(i).getNeedGoodType().equals("")) {
                                            tv_need_pt.setVisibility(View.GONE);
                                        } else {
                                            tv_need_pt.setVisibility(View.VISIBLE);
                                            tv_need_pt.setText("订\n" + getStringTest(askReplyDetailBeans.get(i).getNeedGoodType()) + "\n天");
                                        }
                                        // Same price and difference formula as the first column,
                                        // including the directsupply 1 markup and its dependence
                                        // on a numeric directIncreaseRate.
                                        if (directsupply != -1) {
                                            if (directsupply == 1) {
                                                judge_bj_tv_peitao.setText((int) Math.round(askReplyDetailBeans.get(i).getPartPrice()) + "/" + (int) Math.round(askReplyDetailBeans.get(i).getLossDetailInfo().getSellPrice() * (1 + Double.parseDouble(DataBase.getString("directIncreaseRate")))));
                                                judge_bj_tv_peitao_chajia.setText((int) Math.round(askReplyDetailBeans.get(i).getLossDetailInfo().getSellPrice() * (1 + Double.parseDouble(DataBase.getString("directIncreaseRate"))) - askReplyDetailBeans.get(i).getLossDetailInfo().getPartPrice()) + "");
                                            } else {
                                                judge_bj_tv_peitao.setText((int) Math.round(askReplyDetailBeans.get(i).getPartPrice()) + "/" + (int) Math.round(askReplyDetailBeans.get(i).getLossDetailInfo().getSellPrice()));
                                                judge_bj_tv_peitao_chajia.setText((int) Math.round(askReplyDetailBeans.get(i).getLossDetailInfo().getSellPrice() - askReplyDetailBeans.get(i).getLossDetailInfo().getPartPrice()) + "");
                                            }
                                        } else {
                                            judge_bj_tv_peitao.setText((int) Math.round(askReplyDetailBeans.get(i).getPartPrice()) + "/" + (int) Math.round(askReplyDetailBeans.get(i).getLossDetailInfo().getSellPrice()));
                                            judge_bj_tv_peitao_chajia.setText((int) Math.round(askReplyDetailBeans.get(i).getLossDetailInfo().getSellPrice() - askReplyDetailBeans.get(i).getLossDetailInfo().getPartPrice()) + "");
                                        }
                                    }
                                } else {
                                    judge_bj_tv_peitao.setText("-");
                                    v_pt.setVisibility(View.GONE);
                                    judge_bj_tv_peitao_chajia.setVisibility(View.GONE);
                                    tv_need_pt.setVisibility(View.GONE);
                                }
                            }
                            // Same steps as the other columns, applied to the third column's views
                            // (oring icon, text, divider, difference and lead-time label).
                            if (askReplyDetailBeans.get(i).getOriginSort() == 3) {
                                if (askReplyDetailBeans.get(i).getIsGoodPlan() == 1) {
                                    judge_bj_iv_oring.setVisibility(View.VISIBLE);
                                } else {
                                    judge_bj_iv_oring.setVisibility(View.GONE);
                                }
                                if (askReplyDetailBeans.get(i).getOriginSort() == 3) {
                                    // Compares with the int 0, which Java widens to 0.0, so this
                                    // test matches the other columns' 0.0 test.
                                    if (askReplyDetailBeans.get(i).getPartPrice() == 0 || StringUtil.isEmpty(String.valueOf(askReplyDetailBeans.get(i).getPartPrice()))) {
                                        judge_bj_tv_oring.setText("-");
                                        v_oring.setVisibility(View.GONE);
                                        judge_bj_tv_oring_chajia.setVisibility(View.GONE);
                                        tv_need_org.setVisibility(View.GONE);
                                    } else {
                                        if (askReplyDetailBeans.get(i).getNeedGoodType().contains("现") || askReplyDetailBeans.get(i).getNeedGoodType().equals("")) {
                                            tv_need_org.setVisibility(View.GONE);
                                        } else {
                                            tv_need_org.setVisibility(View.VISIBLE);
                                            tv_need_org.setText("订\n" + getStringTest(askReplyDetailBeans.get(i).getNeedGoodType()) + "\n天");
                                        }
                                        // Same price and difference formula as the first column,
                                        // including the directsupply 1 markup.
                                        if (directsupply != -1) {
                                            if (directsupply == 1) {
                                                judge_bj_tv_oring.setText((int) Math.round(askReplyDetailBeans.get(i).getPartPrice()) + "/" + (int) Math.round(askReplyDetailBeans.get(i).getLossDetailInfo().getSellPrice() * (1 + Double.parseDouble(DataBase.getString("directIncreaseRate")))));
                                                judge_bj_tv_oring_chajia.setText((int) Math.round(askReplyDetailBeans.get(i).getLossDetailInfo().getSellPrice() * (1 + Double.parseDouble(DataBase.getString("directIncreaseRate"))) - askReplyDetailBeans.get(i).getLossDetailInfo().getPartPrice()) + "");
                                            } else {
                                                judge_bj_tv_oring.setText((int) Math.round(askReplyDetailBeans.get(i).getPartPrice()) + "/" + (int) Math.round(askReplyDetailBeans.get(i).getLossDetailInfo().getSellPrice()));
                                                judge_bj_tv_oring_chajia.setText((int) Math.round(askReplyDetailBeans.get(i).getLossDetailInfo().getSellPrice() - askReplyDetailBeans.get(i).getLossDetailInfo().getPartPrice()) + "");
                                            }
                                        } else {
                                            judge_bj_tv_oring.setText((int) Math.round(askReplyDetailBeans.get(i).getPartPrice()) + "/" + (int) Math.round(askReplyDetailBeans.get(i).getLossDetailInfo().getSellPrice()));
                                            judge_bj_tv_oring_chajia.setText((int) Math.round(askReplyDetailBeans.get(i).getLossDetailInfo().getSellPrice() - askReplyDetailBeans.get(i).getLossDetailInfo().getPartPrice()) + "");
                                        }
                                    }
                                } else {
                                    judge_bj_tv_oring.setText("-");
                                    v_oring.setVisibility(View.GONE);
                                    judge_bj_tv_oring_chajia.setVisibility(View.GONE);
                                    tv_need_org.setVisibility(View.GONE);
                                }
                            }
                        }
                        // Price-row highlight is by list index 0, 1 and 2, while the text above
                        // was placed by originSort, so the highlight lands on the priced entry
                        // only when the list is ordered by sort. Selected cells get login_button
                        // text on a login_button_two background, and the rest get black text on
                        // white.
                        judge_bj_tv_yc.setTextColor(askReplyDetailBeans.get(0).getIsSelect() == 1 ? mContext.getResources().getColor(R.color.login_button) : mContext.getResources().getColor(R.color.black));
                        judge_bj_tv_peitao.setTextColor(askReplyDetailBeans.get(1).getIsSelect() == 1 ? mContext.getResources().getColor(R.color.login_button) : mContext.getResources().getColor(R.color.black));
                        judge_bj_tv_oring.setTextColor(askReplyDetailBeans.get(2).getIsSelect() == 1 ? mContext.getResources().getColor(R.color.login_button) : mContext.getResources().getColor(R.color.black));
                        lay_yc.setBackgroundColor(askReplyDetailBeans.get(0).getIsSelect() == 1 ? mContext.getResources().getColor(R.color.login_button_two) : mContext.getResources().getColor(R.color.white));
                        lay_pt.setBackgroundColor(askReplyDetailBeans.get(1).getIsSelect() == 1 ? mContext.getResources().getColor(R.color.login_button_two) : mContext.getResources().getColor(R.color.white));
                        lay_org.setBackgroundColor(askReplyDetailBeans.get(2).getIsSelect() == 1 ? mContext.getResources().getColor(R.color.login_button_two) : mContext.getResources().getColor(R.color.white));
                    }

                    // Handlers are replaced on each bind and capture this bind's detail list. Each
                    // one fires only for rows other than the header, for entries with getValid 1,
                    // and for a non-zero part price, and posts the column tag "yctrue",
                    // "peitaotrue" or "oringtrue".
                    if (isSel == false) {
                        lay_yc.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Indexes the detail list by position 0 for this column, not by
                                // originSort, which matches the list-index highlighting above.
                                if (pos != 0 && askReplyDetailBeans.get(0).getValid() == 1 && askReplyDetailBeans.get(0).getPartPrice() != 0d) {
                                    EventBus.getDefault().post(new EventMsg("modify_pj", "yctrue", pos));
                                }
                            }
                        });

                        lay_pt.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Second-column handler; uses entry 1 and posts "peitaotrue" with
                                // the clicked row's position.
                                if (pos != 0 && askReplyDetailBeans.get(1).getValid() == 1 && askReplyDetailBeans.get(1).getPartPrice() != 0d) {
                                    EventBus.getDefault().post(new EventMsg("modify_pj", "peitaotrue", pos));
                                }
                            }
                        });

                        lay_org.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Third-column handler; uses entry 2 and posts "oringtrue" with
                                // the clicked row's position.
                                if (pos != 0 && askReplyDetailBeans.get(2).getValid() == 1 && askReplyDetailBeans.get(2).getPartPrice() != 0d) {
                                    EventBus.getDefault().post(new EventMsg("modify_pj", "oringtrue", pos));
                                }
                            }
                        });
                    }
                }
            }
        }

        // Splits the text into runs of Chinese characters or digits and returns the second run, or the first if there is only one
        private String getStringTest(String str) {
            // Gathers every match, each followed by a comma, then splits on commas. For example,
            // "订7天" gives runs "订", "7" and "天", so it returns "7", while "7" alone returns "7".
            // The regex never matches a comma, so the split cannot break a run apart. Input with
            // no match returns an empty string, because "".split(",") yields one empty element.
            String trueStr = "";
            String regex = "[\\u4e00-\\u9fa5]+|\\d+";
            Pattern p = Pattern.compile(regex);
            Matcher m = p.matcher(str);
            while (m.find()) {
                trueStr = trueStr + m.group() + ",";
            }
            return trueStr.split(",").length == 1 ? trueStr.split(",")[0] : trueStr.split(",")[1];
        }
    }
}
