/*
 * Draws a circular progress ring: a full light track with a rounded blue arc over it that starts
 * at the top and sweeps clockwise in proportion to the stored progress. setProgress clamps the
 * value and asks for a redraw, and onDraw fits the square ring, centred, inside the view's bounds.
 */
package com.velraria;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The speaker cleaner's progress ring: {@link #setProgress(float)} takes 0–100 (one step per countdown tick)
 * and draws that share of a circle.
 */
public class LottieView extends View {

    /**
     * The value that fills the whole circle; setProgress clamps to 0..MAX and onDraw divides the
     * sweep by it.
     */
    private static final float MAX = 100f;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private float progress;

    public LottieView(Context context) {
        this(context, null);
    }

    public LottieView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 8 dp in pixels, shared by both paints so the arc lies exactly over the track; at density
        // 2.0 this is 16 px.
        float stroke = 8 * getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setColor(Color.parseColor("#D6E4F0"));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.parseColor("#1E88E5"));
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = Math.max(0f, Math.min(MAX, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Half the stroke is inset because a stroke is centred on its path; for a 200x100 view
        // with a 16 px stroke, size = 100 - 16 = 84, left = 58 and top = 8.
        float inset = progressPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth(), getHeight()) - 2 * inset;
        float left = (getWidth() - size) / 2;
        float top = (getHeight() - size) / 2;
        bounds.set(left, top, left + size, top + size);
        canvas.drawArc(bounds, 0, 360, false, trackPaint);
        // Starts at -90 degrees, which is 12 o'clock; progress 25 gives a 90 degree quarter arc.
        canvas.drawArc(bounds, -90, 360 * progress / MAX, false, progressPaint);
    }
}
