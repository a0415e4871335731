/*
 * Base RecyclerView adapter that inflates row layouts and wires row clicks and long clicks to one
 * shared pair of listeners. Subclasses call registerOnItemClickListener and
 * registerOnItemLongClickListener while binding a row. The listener fields are read only when the
 * event fires, so they can be set before or after rows are bound.
 */
package pelnotor.com.bcecap.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import pelnotor.com.bcecap.listener.OnListItemClickListener;
import pelnotor.com.bcecap.listener.OnListItemLongClickListener;

/**
 * RecyclerView 适配器基类：布局加载与条目点击/长按的注册
 */
public abstract class BaseRecycleViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected Context c;

    private OnListItemClickListener onListItemClickListener;
    private OnListItemLongClickListener onListItemLongClickListener;

    public BaseRecycleViewAdapter(Context c) {
        this.c = c;
    }

    /**
     * 加载条目布局
     */
    public View resIdToView(ViewGroup parent, int resId) {
        // Passing false for attachToRoot lets RecyclerView attach the row itself, while parent
        // still supplies the layout params.
        return LayoutInflater.from(parent.getContext()).inflate(resId, parent, false);
    }

    public void setOnListItemClickListener(OnListItemClickListener onListItemClickListener) {
        this.onListItemClickListener = onListItemClickListener;
    }

    public void setOnListItemLongClickListener(OnListItemLongClickListener onListItemLongClickListener) {
        this.onListItemLongClickListener = onListItemLongClickListener;
    }

    /**
     * 给条目（或条目中的控件）注册点击，回调 OnListItemClickListener
     */
    public void registerOnItemClickListener(final int position, View v) {
        // The position is captured when this method runs, so the callback reports the position the
        // row had when it was bound.
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onListItemClickListener != null) {
                    onListItemClickListener.onItemClickListener(position, view);
                }
            }
        });
    }

    /**
     * 给条目注册长按，回调 OnListItemLongClickListener
     */
    public void registerOnItemLongClickListener(final int position, View v) {
        v.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (onListItemLongClickListener != null) {
                    onListItemLongClickListener.onItemLongClickListener(position, view);
                    // Returning true consumes the long press; with no listener set it returns
                    // false so the view's normal handling continues.
                    return true;
                }
                return false;
            }
        });
    }
}
