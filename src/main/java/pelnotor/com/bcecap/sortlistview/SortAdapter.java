/*
 * Feeds a list of SortModel entries to a ListView, one row per entry, showing its name, its logo
 * loaded through Glide and a letter header. getView asks getSectionForPosition for the row's first
 * letter and getPositionForSection for where that letter first appears. Only the row at that
 * position shows the header, so with letters A, A, B the rows at 0 and 2 carry headers. Every
 * entry needs a non-empty sort-letter string, since both lookups read its first character.
 */
package pelnotor.com.bcecap.sortlistview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import pelnotor.com.bcecap.R;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 按首字母分组的品牌列表，每组第一条显示字母
 */
public class SortAdapter extends BaseAdapter implements SectionIndexer {

    /**
     * Read directly on every adapter call, so changes to this list show after
     * notifyDataSetChanged.
     */
    private List<SortModel> list;
    private Context mContext;

    public SortAdapter(Context mContext, List<SortModel> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * A recycled view brings its ViewHolder along, so the three findViewById lookups run once per
     * inflated row.
     */
    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder viewHolder;
        SortModel mContent = list.get(position);
        if (view == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.item_sort_list, parent, false);
            viewHolder.tvLetter = (TextView) view.findViewById(R.id.catalog);
            viewHolder.ivLogo = (ImageView) view.findViewById(R.id.sort_logo);
            viewHolder.tvTitle = (TextView) view.findViewById(R.id.title);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // 该组第一条显示首字母
        int section = getSectionForPosition(position);
        // A recycled row may still have its header visible, so the GONE branch is needed to hide
        // it again.
        if (position == getPositionForSection(section)) {
            viewHolder.tvLetter.setVisibility(View.VISIBLE);
            viewHolder.tvLetter.setText(mContent.getSortLetters());
        } else {
            viewHolder.tvLetter.setVisibility(View.GONE);
        }
        viewHolder.tvTitle.setText(mContent.getName());
        Glide.with(mContext).load(mContent.getPicLog()).into(viewHolder.ivLogo);
        return view;
    }

    static class ViewHolder {
        TextView tvLetter;
        ImageView ivLogo;
        TextView tvTitle;
    }

    /**
     * 条目所在分组的首字母
     */
    @Override
    public int getSectionForPosition(int position) {
        // The section is the character code itself, for example 66 for 'B', not an index.
        return list.get(position).getSortLetters().charAt(0);
    }

    /**
     * 首字母第一次出现的位置，没有返回 -1
     */
    @Override
    public int getPositionForSection(int section) {
        // Scans linearly, so each header check costs up to getCount() steps; -1 means no entry
        // starts with that code.
        for (int i = 0; i < getCount(); i++) {
            char firstChar = list.get(i).getSortLetters().toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public Object[] getSections() {
        return null;
    }
}
