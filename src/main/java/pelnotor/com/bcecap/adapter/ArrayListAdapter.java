/*
 * Base ListView adapter that holds a list of items and leaves row views to subclasses through
 * getExView. It calls onReachTop when row 0 is built and onReachBottom when the last row is built.
 * setList replaces the whole list and asks the list view to redraw. A null list counts as zero
 * rows.
 */
package pelnotor.com.bcecap.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView 适配器基类：持有数据列表，滑到顶部/底部时回调
 */
public abstract class ArrayListAdapter<T> extends BaseAdapter {

    protected Context mContext;
    protected LayoutInflater mInflater;
    /**
     * Starts as an empty list, so getCount is 0 before setList is ever called.
     */
    protected List<T> list = new ArrayList<T>();

    public ArrayListAdapter(Context context) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
    }

    public void setList(List<T> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (position == 0) {
            onReachTop();
        }
        if (position == getCount() - 1) {
            onReachBottom();
        }
        return getExView(position, convertView, parent);
    }

    protected abstract View getExView(int position, View convertView, ViewGroup parent);

    protected abstract void onReachTop();

    protected abstract void onReachBottom();
}
