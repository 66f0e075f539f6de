// Stand-in for com.github.lzyzsd.circleprogress.DonutProgress (the circle-progress library),
// written for this app: only the calls the app makes.
package com.github.lzyzsd.circleprogress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring: the whole circle in the unfinished colour, and over it, from the top clockwise, the
 * arc for progress/max in the finished colour. With showText the percentage is drawn inside.
 */
public class DonutProgress extends View {

    /**
     * Draws the ring from values set only through its setters, since the constructor passes the
     * layout attributes to View without reading any of them, unlike the library, which takes
     * progress, max, colours and widths from layout attributes.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ring = new RectF();
    private boolean showText = true;
    private int finishedStrokeColor = Color.rgb(66, 145, 241);
    private int unfinishedStrokeColor = Color.rgb(204, 204, 204);
    private float finishedStrokeWidth;
    private float unfinishedStrokeWidth;
    private int max = 100;
    private float progress;

    public DonutProgress(Context context) {
        this(context, null);
    }

    public DonutProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        finishedStrokeWidth = unfinishedStrokeWidth = 10 * getResources().getDisplayMetrics().density;
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setShowText(boolean showText) {
        this.showText = showText;
        invalidate();
    }

    public void setFinishedStrokeColor(int finishedStrokeColor) {
        this.finishedStrokeColor = finishedStrokeColor;
        invalidate();
    }

    public void setUnfinishedStrokeColor(int unfinishedStrokeColor) {
        this.unfinishedStrokeColor = unfinishedStrokeColor;
        invalidate();
    }

    public void setFinishedStrokeWidth(float finishedStrokeWidth) {
        this.finishedStrokeWidth = finishedStrokeWidth;
        invalidate();
    }

    public void setUnfinishedStrokeWidth(float unfinishedStrokeWidth) {
        this.unfinishedStrokeWidth = unfinishedStrokeWidth;
        invalidate();
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        if (max > 0) {
            this.max = max;
            invalidate();
        }
    }

    public void setProgress(float progress) {
        // A progress above max is clamped to max here, so 150 of 100 draws a full ring, unlike the
        // library, which wraps it with the remainder, giving 50.
        this.progress = Math.min(progress, max);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        float inset = Math.max(finishedStrokeWidth, unfinishedStrokeWidth) / 2;
        ring.set(inset, inset, size - inset, size - inset);
        ring.offset((getWidth() - size) / 2, (getHeight() - size) / 2);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(unfinishedStrokeColor);
        paint.setStrokeWidth(unfinishedStrokeWidth);
        canvas.drawOval(ring, paint);
        paint.setColor(finishedStrokeColor);
        paint.setStrokeWidth(finishedStrokeWidth);
        canvas.drawArc(ring, -90, 360 * progress / max, false, paint);
        if (showText) {
            paint.setStyle(Paint.Style.FILL);
            paint.setTextSize(size / 5);
            canvas.drawText((int) (100 * progress / max) + "%", ring.centerX(), ring.centerY() + size / 15, paint);
        }
    }
}
