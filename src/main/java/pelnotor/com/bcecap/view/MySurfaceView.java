/*
 * Lets the user draw one finger stroke on a SurfaceView. Touch events build a shared Path and a
 * point list while holding the Path's lock. A thread started when the surface is created redraws
 * that Path in a loop until the surface is destroyed. On lift the point list is posted on the
 * default EventBus, and the next touch-down clears both the list and the Path.
 */
package pelnotor.com.bcecap.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import pelnotor.com.bcecap.bean.PointBean;
import pelnotor.com.bcecap.bean.SurfaceViewToActEventBean;
import pelnotor.com.bcecap.utils.UiUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MySurfaceView extends SurfaceView implements SurfaceHolder.Callback, Runnable {
    private SurfaceHolder mSurfaceHolder;
    private Canvas mCanvas;
    private boolean startDraw;
    private Path mPath = new Path();
    private Paint mpaint = new Paint();
    private List<PointBean> pointList = new ArrayList<PointBean>();
    private int width;
    private int height;
    int startX = 0;
    int startY = 0;

    public MySurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }
    //获取屏幕的宽度和高度
    public void getHeightAndWidth(int width, int height) {
        this.width = width;
        this.height = height;
    }


    private void initView() {
        mSurfaceHolder = getHolder();
        mSurfaceHolder.addCallback(this);
        setFocusable(true);
        setFocusableInTouchMode(true);
        setKeepScreenOn(true);
    }
    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        // The flag must be set before the thread starts, because run() loops only while it is
        // true.
        startDraw = true;
        new Thread(this).start();
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        // Clearing the flag ends the draw loop once its current pass finishes.
        startDraw = false;
    }

    @Override
    public void run() {
        // Redraws on every pass rather than only on change, so each frame shows the latest Path.
        while (startDraw) {
            draw();
        }
    }

    private void draw() {
        try {
            //获取Canvas 对象
            mCanvas = mSurfaceHolder.lockCanvas();
            //清屏
            mCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            mpaint.setStyle(Paint.Style.STROKE);
            mpaint.setStrokeWidth(UiUtil.px2dip(30));
            mpaint.setColor(Color.BLACK);
            // Holds the Path's lock so touch events cannot change the Path while it is drawn.
            synchronized (mPath) {
                mCanvas.drawPath(mPath, mpaint);
            }
        } catch (Exception e) {
        } finally {
            // lockCanvas can return null, so a canvas is posted back only when one was actually
            // locked.
            if (mCanvas != null) {
                mSurfaceHolder.unlockCanvasAndPost(mCanvas);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //获取点击的坐标
        int x = (int) event.getX();
        int y = (int) event.getY();
        synchronized (mPath) {
        switch (event.getAction()) {
            //触屏
            case MotionEvent.ACTION_DOWN:
                // Each touch-down starts a fresh stroke and discards the previous points and path.
                reset();
                pointList.add(new PointBean(x, y));
                mPath.moveTo(x, y);
                startX = x;
                startY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                mPath.lineTo(x, y);
                pointList.add(new PointBean(x, y));
                break;
            case MotionEvent.ACTION_UP:
                // On lift the path gets one more straight segment from the touch-down point to the
                // lift point; for example, down at (10,10) and up at (50,80) adds a line between
                // those two points.
                mPath.moveTo(startX, startY);
                mPath.lineTo(x, y);
                // Subscribers get the points gathered since touch-down; the lift point is drawn
                // but never added to the list.
                EventBus.getDefault().post(new SurfaceViewToActEventBean(pointList));
                break;
        }
        }
        // Consumes every event so the view keeps receiving the move and up events of the same
        // gesture.
        return true;
    }

    /**
     * Clearing the Path here makes the draw loop show an empty canvas on its next frame.
     */
    public void reset() {
        if (pointList.size() != 0) {
            pointList.clear();
        }
        synchronized (mPath) {
            mPath.reset();
        }

    }

}
