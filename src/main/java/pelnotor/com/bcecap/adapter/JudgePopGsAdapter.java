/*
 * Binds a list of selectable JudgeGsAddBean.DataBean rows, each showing its wxxm title, a "工时 :
 * <gs>h" label and a check image chosen from isCheck. Row clicks go through the base adapter's
 * registerOnItemClickListener. This adapter only reads isCheck and never sets it.
 */
package pelnotor.com.bcecap.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.bean.JudgeGsAddBean;

import java.util.List;

public class JudgePopGsAdapter extends BaseRecycleViewAdapter {
    List<JudgeGsAddBean.DataBean> data;

    public JudgePopGsAdapter(Context context, List<JudgeGsAddBean.DataBean> data) {
        super(context);
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(resIdToView(parent, R.layout.item_gs_right));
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

    class MyHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView time;
        ImageView check;
        int pos;

        public MyHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.gs_right_title);
            time = (TextView) itemView.findViewById(R.id.gs_right_time);
            check = (ImageView) itemView.findViewById(R.id.gs_right_check);
        }

        void onBind() {
            // The layout position indexes data and is passed, together with the row view, to
            // registerOnItemClickListener.
            pos = getLayoutPosition();
            registerOnItemClickListener(pos, itemView);
            title.setText(data.get(pos).getWxxm());
            // The gs value is concatenated as is, so a value of 2.5 reads "工时 : 2.5h".
            time.setText("工时 : " + data.get(pos).getGs() + "h");
            // true shows the check image and false shows check1, so each bind reflects the current
            // flag.
            check.setImageResource(data.get(pos).isCheck() ? R.mipmap.check : R.mipmap.check1);
        }

    }
}
