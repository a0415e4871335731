/*
 * Draws a progress ring around a TextView's text. start resets progress to 0 or 100 according to
 * ProgressType and posts a task that moves it one step at a time. Each step is reported to the
 * listener with the caller's what code and redrawn, until progress passes the end. stop, start and
 * detaching from the window all remove the pending task.
 */
package pelnotor.com.bcecap.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 圆形进度条，中间显示文字；start()后进度按时间走完，每次变化回调OnCountdownProgressListener
 */
public class CircleTextProgressbar extends TextView {

    private int progressColor = Color.BLUE;
    private int progressLineWidth = 8;
    private ProgressType mProgressType = ProgressType.COUNT_BACK;
    /**
     * Length of a full run; each of the 100 steps waits timeMillis / 100 ms, which is 30 ms at the
     * default 3000.
     */
    private long timeMillis = 3000;
    private int progress = 100;
    private int listenerWhat = 0;
    private OnCountdownProgressListener mCountdownProgressListener;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mArcRect = new RectF();

    public CircleTextProgressbar(Context context) {
        super(context);
    }

    public CircleTextProgressbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgressColor(int progressColor) {
        this.progressColor = progressColor;
        invalidate();
    }

    /**
     * Resets progress for the new direction but does not start a run.
     */
    public void setProgressType(ProgressType progressType) {
        this.mProgressType = progressType;
        resetProgress();
        invalidate();
    }

    public void setCountdownProgressListener(int what, OnCountdownProgressListener listener) {
        this.listenerWhat = what;
        this.mCountdownProgressListener = listener;
    }

    private void resetProgress() {
        progress = mProgressType == ProgressType.COUNT ? 0 : 100;
    }

    public void start() {
        stop();
        resetProgress();
        post(progressChangeTask);
    }

    public void stop() {
        removeCallbacks(progressChangeTask);
    }

    private final Runnable progressChangeTask = new Runnable() {
        @Override
        public void run() {
            // Removes any other pending copy so only one chain of steps runs.
            removeCallbacks(this);
            progress += mProgressType == ProgressType.COUNT ? 1 : -1;
            // Counting back from 100, the listener sees 99 down to 0; the next run goes to -1, is
            // clamped to 0 and posts nothing, which ends the run.
            if (progress >= 0 && progress <= 100) {
                if (mCountdownProgressListener != null) {
                    mCountdownProgressListener.onProgress(listenerWhat, progress);
                }
                invalidate();
                postDelayed(progressChangeTask, timeMillis / 100);
            } else {
                progress = progress < 0 ? 0 : 100;
            }
        }
    };

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int size = Math.min(getWidth(), getHeight());
        float half = progressLineWidth / 2f;
        // The ring sits in a square of the smaller side, inset by half the stroke width so the
        // stroke is not clipped at the edge.
        mArcRect.set(half, half, size - half, size - half);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(progressLineWidth);
        mPaint.setColor(progressColor);
        // Starts at the top (-90 degrees) and sweeps clockwise in proportion; progress 25 draws 90
        // degrees.
        canvas.drawArc(mArcRect, -90, 360 * progress / 100f, false, mPaint);
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }

    public enum ProgressType {
        /** 进度从0到100 */
        COUNT,
        /** 进度从100到0 */
        COUNT_BACK
    }

    public interface OnCountdownProgressListener {
        void onProgress(int what, int progress);
    }
}
