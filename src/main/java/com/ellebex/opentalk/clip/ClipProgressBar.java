/*
 * Draws a horizontal recording progress bar with segment markers. Callers set the maximum, minimum
 * and current durations and append segment boundaries with add. drawProgress, run from onDraw,
 * scales each value by mWidth/maxDuration into x positions, using the size measured in onMeasure.
 * A black marker shows the minimum, a filled bar shows current progress and white markers separate
 * segments. While prepareDeleteLastDuration(true) is in effect, the last segment is drawn in the
 * delete color until delete removes it or the flag is cleared.
 */
package com.ellebex.opentalk.clip;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.ellebex.opentalk.core.model.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class ClipProgressBar extends View {


    private final static String TAG = "ClipProgressBar";

    /**外部全局数据*/
    private List<Long> durations = new ArrayList<>();
    /**
     * Zero turns drawing off entirely; every x position is divided by this value.
     */
    private long maxDuration = 0;
    private long currentDuration = 0;
    private long minDuration = 0;
    private int colorNormal = Color.parseColor("#f99b35");
    private int colorDelete = Color.parseColor("#f13d40");
    private boolean prepareDelete = false;
    private Context context;

    /**画笔*/
    private Paint mPaintProgress;
    private Paint mPaintWhitePoint;
    private Paint mPaintBlackPoint;
    private Paint mPaintProgressDelete;

    /**自身参数*/
    private int mWidth;
    private int mHeight;

    /**构造*/
    public ClipProgressBar(Context context) {
        this(context, null);
    }

    public ClipProgressBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ClipProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    /**外部设置接口*/
    public void setMaxDuration(long maxDuration) {
        this.maxDuration = maxDuration;
    }

    public void setCurrentDuration(long currentDuration) {
        this.currentDuration = currentDuration;
    }

    public void setMinDuration(long minDuration) {
        this.minDuration = minDuration;
    }

    /**
     * Appends a boundary; nothing here triggers a redraw, so callers must invalidate the view
     * themselves.
     */
    public synchronized void add(long duration) {
        durations.add(duration);
    }

    /**
     * Removes only the newest boundary, so segments are undone newest first. An empty list is left
     * alone, but the delete highlight is always turned off.
     */
    public synchronized void delete() {
        if (!durations.isEmpty()) {
            durations.remove(durations.size() - 1);
        }
        prepareDelete = false;
    }

    public void prepareDeleteLastDuration(boolean prepare) {
        prepareDelete = prepare;
    }

    /**初始化*/
    private void init() {
        mPaintProgress = new Paint();
        mPaintProgress.setStyle(Paint.Style.FILL);
        mPaintProgress.setColor(colorNormal);
        mPaintProgress.setStrokeWidth(mHeight);

        mPaintProgressDelete = new Paint();
        mPaintProgressDelete.setStyle(Paint.Style.FILL);
        mPaintProgressDelete.setColor(colorDelete);
        mPaintProgressDelete.setStrokeWidth(mHeight);

        mPaintWhitePoint = new Paint();
        mPaintWhitePoint.setStyle(Paint.Style.FILL);
        mPaintWhitePoint.setColor(Color.parseColor("#ffffff"));
        mPaintWhitePoint.setStrokeWidth(mHeight);

        mPaintBlackPoint = new Paint();
        mPaintBlackPoint.setStyle(Paint.Style.FILL);
        mPaintBlackPoint.setColor(Color.parseColor("#000000"));
        mPaintBlackPoint.setStrokeWidth(mHeight);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // These cached sizes drive all x scaling and the bar height; before the first measure both
        // are 0, so nothing visible is drawn.
        mWidth = getMeasuredWidth();
        mHeight = getMeasuredHeight();
        LogUtils.LogShitou(TAG, "mWidth=" + mWidth + ", mHeight=" + mHeight);
    }

    /**
     * Moves current progress back to the last boundary, or to 0 when no segments remain.
     */
    public void reset2Last() {
        if (durations.size() > 0) {
            try {
                currentDuration = durations.get(durations.size() - 1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            currentDuration = 0;
        }
    }

    public void drawProgress(Canvas canvas) {
        long currentWidth;
        long startX;
        long endX;
        // Nothing is drawn until the maximum is set, since every position is scaled by it.
        if (maxDuration == 0) {
            return;
        }
        /**画黑点*/
        currentWidth = minDuration * mWidth / maxDuration;
        canvas.drawRect(currentWidth, 0, currentWidth + 2,
                mHeight, mPaintBlackPoint);

        /**画平时进度条*/
        currentWidth = currentDuration * mWidth / maxDuration;
        canvas.drawRect(0, 0, currentWidth,
                mHeight, mPaintProgress);

        /**画prepare删除进度条*/
        if (prepareDelete) {
            if (!durations.isEmpty()) {
                startX = 0;
                try {
                    // With a single segment there is no second-to-last entry. The lookup throws,
                    // the exception is caught, and startX stays 0, so the highlight starts at the
                    // left edge.
                    startX = durations.get(durations.size() - 2) * mWidth / maxDuration;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                endX = 0;
                try {
                    endX = durations.get(durations.size() - 1) * mWidth / maxDuration;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The 2-pixel shift keeps the highlight off the previous segment's white marker;
                // if that leaves no width, nothing is drawn.
                startX += 2;
                if (startX < endX) {
                    canvas.drawRect(startX, 0, endX, mHeight, mPaintProgressDelete);
                }
            }
        }

        /** 画白点*/
        if (durations.size() > 0) {
            // Markers go at every boundary except the last.
            for (int i = 0; i < durations.size() - 1; i++) {
                currentWidth = durations.get(i) * mWidth / maxDuration;
                canvas.drawRect(currentWidth, 0, currentWidth + 2, mHeight, mPaintWhitePoint);
            }
            // The last boundary gets a marker only once current progress is beyond it.
            if (currentDuration > durations.get(durations.size() - 1)) {
                currentWidth = durations.get(durations.size() - 1) * mWidth / maxDuration;
                canvas.drawRect(currentWidth, 0, currentWidth + 2, mHeight, mPaintWhitePoint);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawProgress(canvas);
    }
}
