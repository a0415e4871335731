/*
 * Turns a ScrollView's touch and scroll events into callbacks on one registered listener.
 * onTouchEvent stores the finger's start point on press or cancel. On each move it reports whether
 * the finger went down or up from that point. onScrollChanged compares old and new offsets to
 * report scroll direction and reaching the top or bottom edge. A Handler clears the edge flags 100
 * ms later so each edge fires once per arrival. Every touch event is still passed to ScrollView,
 * so normal scrolling is unchanged.
 */
package pelnotor.com.bcecap.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

public class CusScrollview extends ScrollView {

    /**
     * A scroll step counts as a direction change only when it moves more than this many pixels;
     * for oldt=10, t=8 the difference is 2 > 1, so it counts.
     */
    private static final int SCROLLLIMIT = 1;

    private static final int CODE_TO_START = 1;
    private static final int CODE_TO_END = 2;
    private static final int CODE_TO_DOWN = 3;
    private static final int CODE_TO_UP = 4;
    private static final int CODE_TO_DOWN_CANNOT_SCROLL = 5;
    private static final int CODE_TO_UP_CANNOT_SCROLL = 6;

    /**
     * Edge latches: once set, the matching edge callback is suppressed until the handler's delayed
     * message clears the flag.
     */
    private boolean isScrollToStart = false;
    private boolean isScrollToEnd = false;

    /**
     * This class only ever sets it to true, on the first scroll change; both touch branches below
     * currently do the same work either way.
     */
    public boolean isCanScroll = false;
    private OnScrollChangeListener mOnScrollChangeListener;

    /**
     * Only the START and END messages change state here, each releasing its edge latch; other
     * message codes fall through with no effect.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case CODE_TO_START:
                    isScrollToStart = false;
                    break;
                case CODE_TO_END:
                    isScrollToEnd = false;
                    break;
            }
        }
    };

    /**
     * Touch origin from the last press or cancel; move directions are measured against it, not
     * against the previous move.
     */
    private float tempx;
    private float tempy;
    private boolean isCanNotScrollUp = false;


    public CusScrollview(Context context) {
        super(context);
    }

    public CusScrollview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CusScrollview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        switch (ev.getAction()){
            case MotionEvent.ACTION_DOWN:

                if (isCanScroll){
                    tempx = ev.getX();
                    tempy = ev.getY();
                }else {
                    tempx = ev.getX();
                    tempy = ev.getY();
                    LogUtil.e("----------touch","----down点下去");
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (isCanScroll){
                    // For example, a press at y=300 and a move to y=320 give +20, reported as
                    // down; a difference of zero counts as up.
                    if (ev.getY() - tempy > 0){
                        isCanNotScrollUp = false;
                        LogUtil.e("----------touch","----move下移动");
                        if (mOnScrollChangeListener != null) {
                            mOnScrollChangeListener.onScrollToDownCanNotScroll();
                        }
                    }else {
                        isCanNotScrollUp = true;
                        LogUtil.e("----------touch","----move上移动");
                        if (mOnScrollChangeListener != null) {
                            mOnScrollChangeListener.onScrollToUpCanNotScroll();
                        }
                    }
                }else {
                    if (ev.getY() - tempy > 0){
                        isCanNotScrollUp = false;
                        LogUtil.e("----------touch","----move下移动");
                        if (mOnScrollChangeListener != null) {
                            mOnScrollChangeListener.onScrollToDownCanNotScroll();
                        }
                    }else {
                        isCanNotScrollUp = true;
                        LogUtil.e("----------touch","----move上移动");
                        if (mOnScrollChangeListener != null) {
                            mOnScrollChangeListener.onScrollToUpCanNotScroll();
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (isCanScroll){

                }else {
                    LogUtil.e("----------touch","----up松手");
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                if (isCanScroll){

                }else {
                    LogUtil.e("----------touch","----cancel取消");
                }
                // a cancel resets the touch origin just like a new press
                if (isCanScroll){
                    tempx = ev.getX();
                    tempy = ev.getY();
                }else {
                    tempx = ev.getX();
                    tempy = ev.getY();
                    LogUtil.e("----------touch","----down点下去");
                }
                break;
        }
        // Delegating to ScrollView keeps its own dragging and flinging; the method only observes.
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Marks that the view has really scrolled at least once; nothing here resets it.
        isCanScroll = true;
        LogUtil.e("---------------onScrollChanged","l="+l+"     t="+t+"     oldl="+oldl+"    oldt="+oldt+"   listerer="+mOnScrollChangeListener);
        if (mOnScrollChangeListener != null) {
            Log.e("-------CustomScrollView", "scrollY:" + getScrollY());

            // A smaller new offset means the content moved back toward its top: oldt=50, t=47
            // differ by 3 and fire onScrollToDown.
            if (oldt > t && (oldt - t)>SCROLLLIMIT) {
                //to down
                mHandler.sendEmptyMessageDelayed(CODE_TO_DOWN, 100);
                Log.e("------CustomScrollView", "toDown");
                mOnScrollChangeListener.onScrollToDown();
            } else if(oldt < t && (t-oldt)>SCROLLLIMIT) {
                //to up
                mHandler.sendEmptyMessageDelayed(CODE_TO_UP, 100);
                Log.e("-------CustomScrollView", "toUp");
                mOnScrollChangeListener.onScrollToUp();
            }

            // At offset 0 onScrollToStart fires once; further calls within 100 ms are ignored
            // until the handler clears the latch.
            if (getScrollY() == 0) {
                if (!isScrollToStart) {
                    isScrollToStart = true;
                    mHandler.sendEmptyMessageDelayed(CODE_TO_START, 100);
                    Log.e("------CustomScrollView", "toStart");
                    mOnScrollChangeListener.onScrollToStart();
                }
            } else {
                View contentView = getChildAt(0);
                // The bottom is detected only on exact equality: a child 2000 px tall in an 800 px
                // view triggers at scrollY 1200.
                if (contentView != null && contentView.getMeasuredHeight() == getScrollY() + getHeight()) {
                    if (!isScrollToEnd) {
                        isScrollToEnd = true;
                        mHandler.sendEmptyMessageDelayed(CODE_TO_END, 100);
                        Log.e("-----CustomScrollView", "toEnd,scrollY:" + getScrollY());
                        mOnScrollChangeListener.onScrollToEnd();
                    }
                }
            }
        }
    }

    /**
     * With no listener set, onScrollChanged only logs and sets isCanScroll; no callbacks or
     * messages are sent.
     */
    public void setOnScrollChangeListener(OnScrollChangeListener onScrollChangeListener) {
        this.mOnScrollChangeListener = onScrollChangeListener;
    }


    public interface OnScrollChangeListener {
        void onScrollToStart();

        void onScrollToEnd();

        void onScrollToDown();

        void onScrollToUp();

        void onScrollToDownCanNotScroll();

        void onScrollToUpCanNotScroll();
    }


}
