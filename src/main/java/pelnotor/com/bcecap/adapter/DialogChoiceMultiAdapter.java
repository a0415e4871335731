/*
 * Shows a list of strings as toggle rows for a multi-choice dialog. The chosen state of each
 * position lives in a static LinkedHashMap shared by every instance and exposed through
 * getIsSelected. Tapping a row flips its entry and recolors it at once. getExView also colors each
 * row from the map every time it is drawn, so reused rows match their entry.
 */
package pelnotor.com.bcecap.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.utils.LogUtil;

import java.util.LinkedHashMap;

public class DialogChoiceMultiAdapter extends ArrayListAdapter<String> {
    private String morenS = "";
    private String[] s2;

    public DialogChoiceMultiAdapter(Context c, String morenS, String[] s2) {
        super(c);
        // Creating an adapter replaces the static map with an empty one, which drops any earlier
        // selection. Every position must be put in the map before its row is drawn, because
        // get(position) is unboxed to boolean and a missing key throws.
        isSelected = new LinkedHashMap<Integer, Boolean>();
        this.morenS = morenS;
        this.s2 = s2;
        LogUtil.e("----morens-", "-->" + morenS + "<--");
        for (int i = 0; i < s2.length; i++) {
            LogUtil.e("----s2-", "-->" + s2[i] + "<--");
        }
    }

    @Override
    protected View getExView(final int position, View convertView, ViewGroup parent) {
        // Inflates only when no recycled view is passed in; otherwise the old row is rebound.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.dialog_item_multi_choice, parent, false);
        }
        final String bean = list.get(position);
        final CheckBox box = (CheckBox) ViewHolder.get(convertView, R.id.item_check_box);
        final RelativeLayout layRe = (RelativeLayout) ViewHolder.get(convertView, R.id.lay_re);
        final TextView nameTv = (TextView) ViewHolder.get(convertView, R.id.children_name);
        nameTv.setText(bean);
        final View finalConvertView = convertView;
        layRe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the map at click time and flips the entry: selected rows get btn_bc with
                // white text, unselected rows get btn_cancel with black text.
                if (isSelected.get(position)) {
                    LogUtil.e("----pos-", "false--");
                    isSelected.put(position, false);
                    setIsSelected(isSelected);
                    layRe.setBackgroundResource(R.drawable.btn_cancel);
                    nameTv.setTextColor(finalConvertView.getResources().getColor(R.color.black));
                } else {
                    isSelected.put(position, true);
                    LogUtil.e("----pos-", "true--");
                    setIsSelected(isSelected);
                    layRe.setBackgroundResource(R.drawable.btn_bc);
                    nameTv.setTextColor(finalConvertView.getResources().getColor(R.color.white));
                }


            }
        });
        // Applies the same colors on every draw, so a recycled convertView never keeps another
        // position's look.
        if (getIsSelected().get(position)) {
            layRe.setBackgroundResource(R.drawable.btn_bc);
            nameTv.setTextColor(finalConvertView.getResources().getColor(R.color.white));
        } else {
            layRe.setBackgroundResource(R.drawable.btn_cancel);
            nameTv.setTextColor(finalConvertView.getResources().getColor(R.color.black));
        }

        return convertView;
    }


    @Override
    protected void onReachTop() {

    }

    @Override
    protected void onReachBottom() {

    }


    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Keyed by list position rather than by the string shown, and static, so callers read the
     * selection through getIsSelected without a reference to the adapter.
     */
    private static LinkedHashMap<Integer, Boolean> isSelected;

    public static LinkedHashMap<Integer, Boolean> getIsSelected() {
        return isSelected;
    }

    public static void setIsSelected(LinkedHashMap<Integer, Boolean> isSelecteds) {
        isSelected = isSelecteds;
    }
}
