/*
 * Drives a RecyclerView grid of picked images, one cell per LocalMedia, plus one trailing add cell
 * while adding is allowed and the list is under the cap. The adapter keeps the caller's list and
 * changes it in place, so the owner and the grid share the same items. Cells report taps through
 * three listener interfaces. setShowLargeAndDelete installs handlers that open a full-size view or
 * remove the item and refresh the affected rows.
 */
package pelnotor.com.bcecap.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.activity.ProDetailImgLargeActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.yalantis.ucrop.entity.LocalMedia;

import java.util.List;

/**
 * 选择图片的宫格：已选图片（可预览、删除），末尾一格为添加按钮（未达到最大数量时）
 */
public class ShowImgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * TYPE_ADD is used only for the trailing add cell; every image cell is TYPE_PICTURE.
     */
    private static final int TYPE_ADD = 1;
    private static final int TYPE_PICTURE = 2;

    private Context c;
    private List<LocalMedia> list;
    private boolean isCanAdd;
    /**
     * Compared with list.size(); with the default 9, a ninth image removes the add cell.
     */
    private int maxImageNumber = 9;
    /**
     * Cells per row; left at 0, onCreateViewHolder keeps the layout's own image height.
     */
    private int spanCount;
    private int type;
    private OnItemAddClickListener onItemAddClickListener;
    private OnImgItemClickListener onImgItemClickListener;
    private OnItemImgDeletListener onItemImgDeletListener;

    public ShowImgAdapter(Context c, List<LocalMedia> list, boolean isCanAdd) {
        this.c = c;
        this.list = list;
        this.isCanAdd = isCanAdd;
    }

    public void setMaxImageNumber(int maxImageNumber) {
        this.maxImageNumber = maxImageNumber;
    }

    /**
     * 每行的数量，用来让每格为正方形
     */
    public void setspanCount(int spanCount) {
        this.spanCount = spanCount;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * 用选择结果替换显示的图片
     */
    public void update(List<LocalMedia> list, int type) {
        // Skips the copy when handed the adapter's own list, since clear() would empty it before
        // addAll read it.
        if (this.list != list) {
            this.list.clear();
            this.list.addAll(list);
        }
        this.type = type;
        notifyDataSetChanged();
    }

    /**
     * The add cell exists only if adding is allowed and the list is under the cap, e.g. 8 images
     * with cap 9.
     */
    private boolean showAdd() {
        return isCanAdd && list.size() < maxImageNumber;
    }

    @Override
    public int getItemViewType(int position) {
        // The add cell takes index list.size(): with 3 images, positions 0–2 are pictures and 3 is
        // the add cell.
        return showAdd() && position == list.size() ? TYPE_ADD : TYPE_PICTURE;
    }

    @Override
    public int getItemCount() {
        return showAdd() ? list.size() + 1 : list.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_show_img, parent, false);
        // Height = parent width / spanCount, e.g. 400 px over 4 columns gives 100 px; skipped
        // while the parent is unmeasured and its width is still 0.
        if (spanCount > 0 && parent.getWidth() > 0) {
            view.findViewById(R.id.show_img).getLayoutParams().height = parent.getWidth() / spanCount;
        }
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((MyHolder) holder).onBind();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        ImageView img;
        View delete;

        public MyHolder(View itemView) {
            super(itemView);
            img = (ImageView) itemView.findViewById(R.id.show_img);
            delete = itemView.findViewById(R.id.show_img_delete);
        }

        void onBind() {
            // Captured at bind time and used by every click handler, so rows must be rebound after
            // items move to keep it right.
            final int pos = getLayoutPosition();
            if (getItemViewType() == TYPE_ADD) {
                img.setImageResource(R.drawable.add_picture);
                delete.setVisibility(View.GONE);
                img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemAddClickListener != null) {
                            onItemAddClickListener.onItemAddClick(pos);
                        }
                    }
                });
            } else {
                // Delete shows only in an editable grid, so a read-only one offers no removal.
                delete.setVisibility(isCanAdd ? View.VISIBLE : View.GONE);
                // Crops to fill the cell and shows error_image if the path cannot be loaded.
                RequestOptions options = new RequestOptions().centerCrop().error(R.mipmap.error_image);
                Glide.with(c).load(list.get(pos).getPath()).apply(options).into(img);
                img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onImgItemClickListener != null) {
                            onImgItemClickListener.onImgClick(pos);
                        }
                    }
                });
                delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemImgDeletListener != null) {
                            onItemImgDeletListener.onDeleteImg(pos);
                        }
                    }
                });
            }
        }
    }

    public void setOnItemAddClickListener(OnItemAddClickListener listener) {
        this.onItemAddClickListener = listener;
    }

    public void setOnImgItemClickListener(OnImgItemClickListener listener) {
        this.onImgItemClickListener = listener;
    }

    public void setOnItemImgDeletListener(OnItemImgDeletListener listener) {
        this.onItemImgDeletListener = listener;
    }

    /**
     * 点图片看大图，点删除从列表中移除（帮我找、估价、保险询价的照片宫格）
     */
    public void setShowLargeAndDelete() {
        // Opens the full-size viewer with the tapped item's path in the filename extra.
        setOnImgItemClickListener(new OnImgItemClickListener() {
            @Override
            public void onImgClick(int pos) {
                Intent intent = new Intent(c, ProDetailImgLargeActivity.class);
                intent.putExtra("filename", list.get(pos).getPath());
                c.startActivity(intent);
            }
        });
        setOnItemImgDeletListener(new OnItemImgDeletListener() {
            @Override
            public void onDeleteImg(int pos) {
                // showAdd is compared before and after removal: if a full grid drops below the
                // cap, the add cell appears and the row count stays the same, so rows from pos on
                // are only rebound. E.g. cap 9, 9 images, delete pos 2: 8 images plus add = 9
                // rows, rows 2–8 change.
                boolean hadAdd = showAdd();
                list.remove(pos);
                if (!hadAdd && showAdd()) {
                    notifyItemRangeChanged(pos, getItemCount() - pos);
                } else {
                    // Otherwise one row disappears and the rows after it are rebound, so their
                    // captured positions drop by one.
                    notifyItemRemoved(pos);
                    notifyItemRangeChanged(pos, list.size());
                }
            }
        });
    }

    public interface OnItemAddClickListener {
        void onItemAddClick(int pos);
    }

    public interface OnImgItemClickListener {
        void onImgClick(int pos);
    }

    public interface OnItemImgDeletListener {
        void onDeleteImg(int pos);
    }
}
