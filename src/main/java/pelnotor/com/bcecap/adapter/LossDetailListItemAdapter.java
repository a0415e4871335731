/*
 * Builds the rows of a ListView of damaged parts from one LossDetailBean, one row per entry of
 * data.parts. Each row has a collapsed upper section and an expanded lower section. getView reuses
 * a tagged ViewHolder, fills both sections from the part, and picks a mode from isConfirmNoClick:
 * read-only with purchase status, or editable with subtract, add and delete controls. Taps are not
 * handled here; each clickable view carries its row index as a tag, and a shared listener passes
 * the view and index to the observer. The single expanded row is kept in checkPosition and changed
 * through setCheckPosition.
 */
package pelnotor.com.bcecap.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.bean.LossDetailBean;
import pelnotor.com.bcecap.listener.LossDetailListItemClickObserver;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class LossDetailListItemAdapter extends BaseAdapter {

    private Context context;
    /**
     * The whole response bean is kept, and every read goes through getData().getParts(). Row count
     * and row contents therefore follow the bean's current parts list.
     */
    private LossDetailBean list;
    private LayoutInflater inflater;
    private LossDetailListItemClickObserver lossListItemClickObserver;

    /**
     * Holds the expanded row's index as a string. The empty starting value equals no
     * String.valueOf(i), so every row starts collapsed.
     */
    private String checkPosition = "";

    private String isConfirmNoClick;//为"1"时只展示采购状态，不可修改数量


    public LossDetailListItemAdapter(Context mContext, LossDetailBean list, LossDetailListItemClickObserver lossListItemClickObserver, String isConfirmNoClick) {
        this.context = mContext;
        this.list = list;
        inflater = LayoutInflater.from(context);
        this.lossListItemClickObserver = lossListItemClickObserver;
        // isConfirmNoClick is compared with equals on every getView, so it must not be null. Any
        // value other than "1" gives the editable mode.
        this.isConfirmNoClick = isConfirmNoClick;
    }

    @Override
    public int getCount() {
        // The bean, its data and the parts list must all be non-null here. An empty parts list
        // gives an empty list view.
        return list.getData().getParts().size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {


        LossDetailListItemAdapter.ViewHolder mHolder = null;
        // A new row is inflated, with its holder stored as the tag, only when the list view offers
        // no recycled row. Otherwise the holder stored earlier is reused, so everything below must
        // set every property it relies on.
        if (view == null) {
            view = View.inflate(context, R.layout.item_loss_detail_list, null);
            mHolder = new LossDetailListItemAdapter.ViewHolder(view);
            view.setTag(mHolder);

        } else {
            mHolder = (LossDetailListItemAdapter.ViewHolder) view.getTag();
        }

        //上截事件-------
        mHolder.layUp.setTag(i);
        // Tags are reset on every bind because a recycled row would otherwise report the position
        // it showed before.
        mHolder.layUp.setOnClickListener(itemUpClick);
        //上截事件结束---------


        if (isConfirmNoClick.equals("1")) {

            //1.是采购按钮的显示
            mHolder.ivCgStatus.setVisibility(View.VISIBLE);
            mHolder.tvCgStatus.setVisibility(View.VISIBLE);

            // An isBuy of 0 gives the unpurchased look. Any other value, not only 1, gets the
            // purchased icon and blue text.
            if (list.getData().getParts().get(i).getIsBuy() == 0) {
                //未采购
                mHolder.ivCgStatus.setBackgroundResource(R.drawable.ic_wcg);
                mHolder.tvCgStatus.setTextColor(context.getResources().getColor(R.color.new_pelnotor_red_text));
                mHolder.tvCgStatus.setText("未采购");
            } else {
                //已采购
                mHolder.ivCgStatus.setBackgroundResource(R.drawable.ic_ycg);
                mHolder.tvCgStatus.setTextColor(context.getResources().getColor(R.color.new_pelnotor_blue_text));
                mHolder.tvCgStatus.setText("已采购");
            }

            //2.是供价材质显示
            mHolder.tvGoodType.setText(list.getData().getParts().get(i).getNeedGoodType() + "");
            //3.隐藏加减数量和删除按钮


            mHolder.tvSub.setTag(i);
            // In this mode the quantity and delete controls are tagged and hidden but get no
            // listener. layS2a loses its background (resource 0 clears it) and the dividers are
            // hidden, so the count reads as plain text such as "x2".
            mHolder.tvSub.setVisibility(View.INVISIBLE);
            mHolder.tvAdd.setTag(i);
            mHolder.tvAdd.setVisibility(View.INVISIBLE);
            mHolder.ivDel.setTag(i);
            mHolder.ivDel.setVisibility(View.INVISIBLE);

            mHolder.layS2a.setBackgroundResource(0);
            mHolder.vS2aLeft.setVisibility(View.INVISIBLE);
            mHolder.vS2aRight.setVisibility(View.INVISIBLE);

            mHolder.tvCount.setText("x" + list.getData().getParts().get(i).getPartCount());


        } else {
            //1.采购状态不显示
            mHolder.ivCgStatus.setVisibility(View.GONE);
            mHolder.tvCgStatus.setVisibility(View.GONE);

            //2.数量控件显示
            mHolder.tvSub.setTag(i);
            mHolder.tvSub.setVisibility(View.VISIBLE);
            mHolder.tvSub.setOnClickListener(itemSubClick);

            mHolder.tvAdd.setTag(i);
            mHolder.tvAdd.setVisibility(View.VISIBLE);
            mHolder.tvAdd.setOnClickListener(itemAddClick);

            mHolder.ivDel.setTag(i);
            mHolder.ivDel.setVisibility(View.VISIBLE);
            mHolder.ivDel.setOnClickListener(itemDelClick);
            mHolder.layS2a.setBackgroundResource(R.drawable.btn_sub_add);
            mHolder.vS2aLeft.setVisibility(View.VISIBLE);
            mHolder.vS2aRight.setVisibility(View.VISIBLE);

            //数量控件显示
            mHolder.tvCount.setText("" + list.getData().getParts().get(i).getPartCount());


        }


        //上截数字显示-----
        mHolder.itemTvNum.setText(String.valueOf(i + 1));

        // Like the upper section, the lower section shows the one-based row number, so index 0
        // appears as "1".
        mHolder.itemTvNumShow.setText(String.valueOf(i + 1));

        //上截数字显示结束------

        //配件名
        mHolder.itemTvName.setText(list.getData().getParts().get(i).getPartName());//配件名
        mHolder.itemTvNameShow.setText(list.getData().getParts().get(i).getPartName());//配件名

        //中间件类型名
        if (list.getData().getParts().get(i).getOrigin().contains("品牌")) {
            // The origin text chooses the tag layout. An origin containing the first keyword shows
            // a left and right pair. The second keyword does the same unless the factory is empty.
            // The third shows only a centred left tag and hides the right one. The checks run in
            // that order, so an origin containing several keywords takes the first match, and
            // getOrigin must not be null.
            mHolder.itemTvCenterLeftName.setVisibility(View.VISIBLE);
            mHolder.itemTvCenterLeftNameShow.setVisibility(View.VISIBLE);
            mHolder.itemTvCenterRightName.setVisibility(View.VISIBLE);
            mHolder.itemTvCenterRightNameShow.setVisibility(View.VISIBLE);

            mHolder.itemTvCenterLeftName.setBackgroundResource(R.drawable.item_cq_left);
            mHolder.itemTvCenterLeftNameShow.setBackgroundResource(R.drawable.item_cq_left);
            mHolder.itemTvCenterRightName.setBackgroundResource(R.drawable.item_cq_right);
            mHolder.itemTvCenterRightNameShow.setBackgroundResource(R.drawable.item_cq_right);

        } else if (list.getData().getParts().get(i).getOrigin().contains("配套")) {

            // An empty factory leaves nothing for the right tag, so the left tag alone takes the
            // centred background. getFactory must not be null here.
            if (list.getData().getParts().get(i).getFactory().equals("")) {
                mHolder.itemTvCenterLeftName.setVisibility(View.VISIBLE);
                mHolder.itemTvCenterLeftNameShow.setVisibility(View.VISIBLE);
                mHolder.itemTvCenterRightName.setVisibility(View.INVISIBLE);
                mHolder.itemTvCenterRightNameShow.setVisibility(View.INVISIBLE);

                mHolder.itemTvCenterLeftName.setBackgroundResource(R.drawable.item_cq_center);
                mHolder.itemTvCenterLeftNameShow.setBackgroundResource(R.drawable.item_cq_center);
            } else {
                mHolder.itemTvCenterLeftName.setVisibility(View.VISIBLE);
                mHolder.itemTvCenterRightName.setVisibility(View.VISIBLE);

                mHolder.itemTvCenterLeftName.setBackgroundResource(R.drawable.item_cq_left);
                mHolder.itemTvCenterRightName.setBackgroundResource(R.drawable.item_cq_right);

                mHolder.itemTvCenterLeftNameShow.setVisibility(View.VISIBLE);
                mHolder.itemTvCenterRightNameShow.setVisibility(View.VISIBLE);

                mHolder.itemTvCenterLeftNameShow.setBackgroundResource(R.drawable.item_cq_left);
                mHolder.itemTvCenterRightNameShow.setBackgroundResource(R.drawable.item_cq_right);
            }


        } else if (list.getData().getParts().get(i).getOrigin().contains("原厂")) {


            mHolder.itemTvCenterLeftName.setVisibility(View.VISIBLE);

            mHolder.itemTvCenterRightName.setVisibility(View.INVISIBLE);
            mHolder.itemTvCenterLeftName.setBackgroundResource(R.drawable.item_cq_center);

            mHolder.itemTvCenterLeftNameShow.setVisibility(View.VISIBLE);
            mHolder.itemTvCenterRightNameShow.setVisibility(View.INVISIBLE);
            mHolder.itemTvCenterLeftNameShow.setBackgroundResource(R.drawable.item_cq_center);

        }

        // The texts are set after the layout choice, so a hidden right tag still receives the
        // factory text.
        mHolder.itemTvCenterLeftName.setText(list.getData().getParts().get(i).getOrigin());
        mHolder.itemTvCenterRightName.setText(list.getData().getParts().get(i).getFactory());

        mHolder.itemTvCenterLeftNameShow.setText(list.getData().getParts().get(i).getOrigin());
        mHolder.itemTvCenterRightNameShow.setText(list.getData().getParts().get(i).getFactory());

        mHolder.itemTvPartNum.setText("x" + list.getData().getParts().get(i).getPartCount());//配件数量
        // Double.valueOf followed by intValue drops the fraction. A sale price of 12.8 therefore
        // shows as ￥12 here, while the lower summary shows the full 12.8.
        mHolder.itemTvPartMoney.setText("￥" + Double.valueOf(list.getData().getParts().get(i).getSalePrice()).intValue());//配件金额

        mHolder.tvLossItemSummary.setText("单价￥"+ list.getData().getParts().get(i).getSalePrice() );
        mHolder.tvLossItemSummary2.setText("(含木架费￥"+ list.getData().getParts().get(i).getWoodenPrice()+ ")");


        // A null or empty OE code is replaced by the placeholder text rather than leaving a bare
        // prefix.
        mHolder.tvOe4s.setText("OE：" + (TextUtils.isEmpty(list.getData().getParts().get(i).getOeCode()) ? "暂无" : list.getData().getParts().get(i).getOeCode()));//oe码
        //选中状态-------
        if (checkPosition.equals(String.valueOf(i))) {
            // Only the row whose index string equals checkPosition shows its lower section and
            // hides the upper one. With checkPosition "2", the third row is expanded and all
            // others are collapsed.
            mHolder.layDown.setVisibility(View.VISIBLE);
            mHolder.layUp.setVisibility(View.GONE);
            mHolder.itemTvNumShow.setBackgroundResource(R.drawable.item_left_icon_check);
        } else {
            mHolder.layDown.setVisibility(View.GONE);
            mHolder.layUp.setVisibility(View.VISIBLE);
            mHolder.itemTvNum.setBackgroundResource(R.drawable.item_left_icon);
        }

        //选中状态结束--------

        return view;
    }

    /**
     * Each of the four listeners is a single instance shared by all rows. It reads the row index
     * back from the clicked view's tag, unboxing the Integer set in getView, and passes the view
     * and index to the matching observer method.
     */
    View.OnClickListener itemUpClick = v -> {

        int position = (int) v.getTag();
        lossListItemClickObserver.itemLossListClick(v, position);
    };

    View.OnClickListener itemSubClick = v -> {

        int position = (int) v.getTag();
        lossListItemClickObserver.itemLossListSubClick(v, position);

    };

    View.OnClickListener itemAddClick = v -> {

        int position = (int) v.getTag();
        lossListItemClickObserver.itemLossListAddClick(v, position);

    };

    View.OnClickListener itemDelClick = v -> {

        int position = (int) v.getTag();
        lossListItemClickObserver.itemLossListDelClick(v, position);

    };

    /**
     * Stores the expanded row and redraws the list, so the old row collapses and the new one
     * opens. A string that matches no index collapses every row.
     */
    public void setCheckPosition(String pos, List<String> curTab) {
        checkPosition = pos;
        this.notifyDataSetChanged();
    }

    /**
     * ButterKnife fills these fields when the holder is built, and they stay bound for the life of
     * the row view that carries the holder as its tag.
     */
    static class ViewHolder {
        @BindView(R.id.item_tv_num)
        TextView itemTvNum;
        @BindView(R.id.item_tv_name)
        TextView itemTvName;
        @BindView(R.id.item_tv_center_left_name)
        TextView itemTvCenterLeftName;
        @BindView(R.id.item_tv_center_right_name)
        TextView itemTvCenterRightName;
        @BindView(R.id.item_tv_part_num)
        TextView itemTvPartNum;
        @BindView(R.id.item_tv_part_money)
        TextView itemTvPartMoney;
        @BindView(R.id.lay_up)
        LinearLayout layUp;

        @BindView(R.id.item_tv_num_show)
        TextView itemTvNumShow;
        @BindView(R.id.item_tv_name_show)
        TextView itemTvNameShow;
        @BindView(R.id.iv_del)
        ImageView ivDel;
        @BindView(R.id.tv_oe_4s)
        TextView tvOe4s;
        @BindView(R.id.item_tv_center_left_name_show)
        TextView itemTvCenterLeftNameShow;
        @BindView(R.id.item_tv_center_right_name_show)
        TextView itemTvCenterRightNameShow;
        @BindView(R.id.tv_sub)
        TextView tvSub;
        @BindView(R.id.v_s2a_left)
        View vS2aLeft;
        @BindView(R.id.tv_count)
        TextView tvCount;
        @BindView(R.id.v_s2a_right)
        View vS2aRight;
        @BindView(R.id.tv_add)
        TextView tvAdd;
        @BindView(R.id.lay_s2a)
        LinearLayout layS2a;
        @BindView(R.id.tv_loss_item_summary)
        TextView tvLossItemSummary;
        @BindView(R.id.tv_loss_item_summary2)
        TextView tvLossItemSummary2;
        @BindView(R.id.lay_down)
        LinearLayout layDown;
        @BindView(R.id.iv_cg_status)
        ImageView ivCgStatus;
        @BindView(R.id.tv_cg_status)
        TextView tvCgStatus;
        @BindView(R.id.tv_good_type)
        TextView tvGoodType;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


}
