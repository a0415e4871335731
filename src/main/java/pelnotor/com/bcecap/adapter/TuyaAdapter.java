/*
 * Binds a grid of coloured cells laid out seven per row. For each bound cell it computes nine
 * reference points in the list's coordinate space: the four corners, the four edge midpoints and
 * the center. It stores those points back on that row's TuyaBean through setIvPontList. Cell
 * measurements are kept in adapter-wide fields that persist across binds, so a cell bound before
 * layout reuses the last nonzero size and edges seen by an earlier bind. setXcount and setYcount
 * write the same column and row counters that onBind overwrites from the position.
 */
package pelnotor.com.bcecap.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import pelnotor.com.bcecap.R;
import pelnotor.com.bcecap.bean.PointBean;
import pelnotor.com.bcecap.bean.TuyaBean;

import java.util.ArrayList;
import java.util.List;

public class TuyaAdapter extends BaseRecycleViewAdapter {
    int XCount;
    int YCount;
    int width,Viewheight;
    int startX1;
    int endX1;
    int endY1;
    int endX;
    int endY;
    List<TuyaBean> data;
    int height;

    /**
     * height is the total height the cells share; each cell is made one tenth of it.
     */
    public TuyaAdapter(Context c, List<TuyaBean> data, int height) {
        super(c);
        this.data=data;
        this.height=height;
    }

    public void setXcount(int XCount) {
        this.XCount = XCount;
    }
    public void setYcount(int YCount) {
        this.YCount = YCount;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(resIdToView(parent, R.layout.item_tuya));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyHolder holder1= (MyHolder) holder;
        holder1.onBind();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
    
    class MyHolder extends RecyclerView.ViewHolder {
        int pos;
        ImageView iv;
        List<PointBean> ivPontList;
        public MyHolder(View itemView) {
            super(itemView);
            iv = (ImageView) itemView.findViewById(R.id.tuya_img);
        }

        /**
         * Column and row come from pos % 7 and pos / 7, and the offsets are the measured cell
         * width and height times those. Worked example with width 100, Viewheight 80, left 0, top
         * 0, right 100, bottom 80 and pos 9: column 2 and row 1 give startX 200, endX 300, startY
         * 80, endY 160, centerX 250 and centerY 120.
         */
        void onBind() {
            pos = getLayoutPosition();
            LinearLayout.LayoutParams params= (LinearLayout.LayoutParams) iv.getLayoutParams();
            params.height=height/10;
            iv.setLayoutParams(params);
            // Color.parseColor throws IllegalArgumentException if the bean's colour string cannot
            // be parsed.
            iv.setBackgroundColor(Color.parseColor(data.get(pos).getColor()));
            
            ivPontList = new ArrayList<>();
            startX1 = iv.getLeft();
            // A zero edge means the view is not laid out yet, so the earlier nonzero value is
            // kept.
            if(iv.getRight()!=0)  endX1 = iv.getRight();
            if(iv.getBottom()!=0)  endY1 = iv.getBottom();
            
            int startX = iv.getLeft();
            int startY=iv.getTop();
            if(iv.getRight()!=0)  endX = iv.getRight();
            if(iv.getBottom()!=0)  endY = iv.getBottom();
            if(iv.getWidth()!=0) width=iv.getWidth();
            if(iv.getHeight()!=0) Viewheight=iv.getHeight();
            // End coordinates are taken from the shared endX1 and endY1, replacing the values read
            // just above.
            endX=endX1;
            endY=endY1;
            if (pos % 7 == 0 && pos != 0) {
                XCount = 0;
                YCount=YCount+1;
                startX = startX1;
                
            } 
            XCount = pos % 7;
            YCount = pos / 7;
            startX=startX+width * XCount;
            endX=endX+width* XCount;
            // Positions 7 to 69 (rows 1 through 9) are shifted down by Viewheight times the row.
            // Positions 0 to 6, and any position above 69, get no vertical offset.
            if (pos>=7 && pos<=13) {
                startY=startY+Viewheight;
                endY=endY+Viewheight;
            } 
            if (pos>=14 && pos<=20) {
                startY=startY+Viewheight*2;
                endY=endY+Viewheight*2;
            }
            if (pos>=21 && pos<=27) {
                startY=startY+Viewheight*3;
                endY=endY+Viewheight*3;
            }if (pos>=28 && pos<=34) {
                startY=startY+Viewheight*4;
                endY=endY+Viewheight*4;
            } if (pos>=35 && pos<=41) {
                startY=startY+Viewheight*5;
                endY=endY+Viewheight*5;
            } if (pos>=42 && pos<=48) {
                startY=startY+Viewheight*6;
                endY=endY+Viewheight*6;
            }if (pos>=49 && pos<=55) {
                startY=startY+Viewheight*7;
                endY=endY+Viewheight*7;
            }if (pos>=56 && pos<=62) {
                startY=startY+Viewheight*8;
                endY=endY+Viewheight*8;
            }  if (pos>=63 && pos<=69) {
                startY=startY+Viewheight*9;
                endY=endY+Viewheight*9;
            }

            //数据填充 往后面推一格
            ivPontList.add(new PointBean(startX, startY));
            // The centers add half the span to the column or row offset rather than to the start
            // coordinate. That gives the true midpoint when the cell's left and top are 0.
            int centerX = (endX - startX) / 2 + width * XCount;
            ivPontList.add(new PointBean(centerX, startY));
            ivPontList.add(new PointBean(endX, startY));

            int  centerY = (endY - startY) / 2 +  Viewheight * YCount;

            ivPontList.add(new PointBean(startX, centerY));
            ivPontList.add(new PointBean(centerX, centerY));
            ivPontList.add(new PointBean(endX, centerY));

            ivPontList.add(new PointBean(startX, endY));
            ivPontList.add(new PointBean(centerX, endY));
            ivPontList.add(new PointBean(endX, endY));
            data.get(pos).setIvPontList(ivPontList);
            XCount++;
        }
    }
}
