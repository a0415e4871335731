/*
 * Caches child views per row in a SparseArray stored as the row view's tag, so each id is looked
 * up with findViewById only once per row view.
 */
package pelnotor.com.bcecap.adapter;

import android.util.SparseArray;
import android.view.View;

/**
 * ListView 条目控件缓存：控件按 id 存在 convertView 的 tag 里
 */
public class ViewHolder {

    @SuppressWarnings("unchecked")
    public static <T extends View> T get(View view, int id) {
        // The row's tag must be either null or this SparseArray; any other tag object fails this
        // cast.
        SparseArray<View> viewHolder = (SparseArray<View>) view.getTag();
        if (viewHolder == null) {
            viewHolder = new SparseArray<View>();
            view.setTag(viewHolder);
        }
        View childView = viewHolder.get(id);
        if (childView == null) {
            childView = view.findViewById(id);
            viewHolder.put(id, childView);
        }
        return (T) childView;
    }
}
