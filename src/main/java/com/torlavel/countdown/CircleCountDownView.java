/*
 * Draws a filled circle with a progress ring that grows clockwise from the top, and shows the
 * remaining seconds as centered text while running its own countdown. The constructor reads
 * colors, stroke width, text and text size from styled attributes, then builds the paints that
 * onDraw uses. setTimeLength sets the total length and the initial text. start cancels any running
 * timer, can resume part-way through, and creates a CountDownTimer whose 50 ms ticks update
 * sweepAngle and displayText and redraw the view. The listener, if set, hears onStartCount before
 * the timer begins and onFinishCount when it runs out.
 */
package com.torlavel.countdown;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.CountDownTimer;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.strings.decoder.StringDecoder;
import com.xxz.sjzhfd.R;

import app.util2.LogUtils;
import app.crypto2.Decryptor;

public class CircleCountDownView extends View
{
    private static final float DEFAULT_TEXT_SIZE = 50.0f;
    private static final int DEFAULT_TEXT_COLOR = -1;
    private static final float DEFAULT_STROKE_WIDTH = 5.0f;
    private static final int DEFAULT_STROKE_COLOR = -9774082;
    private static final int DEFAULT_FILL_COLOR = 1347769685;
    private static final String TAG;
    /**
     * Degrees of ring drawn from the top: 0 when a full count begins and 360 after it finishes.
     */
    private float sweepAngle;
    private Paint ringPaint;
    private Paint fillPaint;
    private TextPaint textPaint;
    /**
     * Built once in initPaints from the text and text width at construction time; onMeasure and
     * onDraw use its size, and later text changes do not rebuild it.
     */
    private StaticLayout textLayout;
    private int fillColor;
    private int strokeColor;
    private int textColor;
    private float strokeWidth;
    private float textSize;
    private String displayText;
    private String defaultEndText;
    private CountDownListener listener;
    /**
     * Total countdown length in milliseconds, 5000 unless setTimeLength changes it; every
     * sweepAngle computation divides by it.
     */
    private long timeLength;
    /**
     * The running timer, if any; start cancels it before replacing it and stop cancels it.
     */
    public CountDownTimer countDownTimer;
    
    public CircleCountDownView(final Context context) {
        this(context, null);
    }
    
    public CircleCountDownView(final Context context, final AttributeSet set) {
        super(context, set);
        this.defaultEndText = "";
        this.sweepAngle = 0.0f;
        this.timeLength = 5000L;
        this.countDownTimer = null;
        // The indices read below are positions in this array, not attribute ids: 0 fill color, 1
        // stroke color, 2 stroke width, 3 text, 4 text color, 5 text size.
        final TypedArray obtainStyledAttributes = context.obtainStyledAttributes(set, new int[] { R.attr.aui, R.attr.u8m, R.attr.hr3, R.attr.haz, R.attr.nq, R.attr.lbn });
        this.fillColor = obtainStyledAttributes.getColor(0, 1347769685);
        this.strokeWidth = obtainStyledAttributes.getDimension(2, 5.0f);
        this.strokeColor = obtainStyledAttributes.getColor(1, -9774082);
        this.displayText = obtainStyledAttributes.getString(3);
        // A missing text attribute falls back to the empty end text, so measureText and the
        // StaticLayout in initPaints get a non-null string.
        if (this.displayText == null) {
            this.displayText = this.defaultEndText;
        }
        this.textSize = obtainStyledAttributes.getDimension(5, 50.0f);
        this.textColor = obtainStyledAttributes.getColor(4, -1);
        // recycle must follow the last read; every value needed has already been copied into a
        // field.
        obtainStyledAttributes.recycle();
        this.initPaints();
    }
    
    private void initPaints() {
        (this.fillPaint = new Paint()).setAntiAlias(true);
        this.fillPaint.setDither(true);
        this.fillPaint.setColor(this.fillColor);
        this.fillPaint.setStyle(Paint.Style.FILL);
        (this.textPaint = new TextPaint()).setAntiAlias(true);
        this.textPaint.setDither(true);
        this.textPaint.setColor(this.textColor);
        this.textPaint.setTextSize(this.textSize);
        this.textPaint.setTextAlign(Paint.Align.CENTER);
        (this.ringPaint = new Paint()).setAntiAlias(true);
        this.ringPaint.setDither(true);
        this.ringPaint.setColor(this.strokeColor);
        this.ringPaint.setStrokeWidth(this.strokeWidth);
        this.ringPaint.setStyle(Paint.Style.STROKE);
        // The layout width is the pixel width of the initial text, so an empty text gives a
        // zero-width layout.
        this.textLayout = new StaticLayout(this.displayText, this.textPaint, (int)this.textPaint.measureText(this.displayText), Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
    }
    
    @Override
    public void onDraw(final Canvas canvas) {
        final int measuredWidth = this.getMeasuredWidth();
        final int measuredHeight = this.getMeasuredHeight();
        // The circle and ring fit the centered square whose side is the smaller dimension.
        if (measuredWidth > measuredHeight) {
            // Landscape: the radius is half the height and the square is centered horizontally.
            // With 300×200 and stroke 5 the arc bounds are 52.5, 2.5, 247.5, 197.5, inset by half
            // the stroke so the ring stays inside the fill circle.
            final int centerX = measuredWidth / 2;
            final int radius = measuredHeight / 2;
            canvas.drawCircle(measuredWidth / 2, measuredHeight / 2, (float)(measuredHeight / 2), this.fillPaint);
            // A start angle of -90 degrees puts the arc's start at the top, a positive sweepAngle
            // runs clockwise, and useCenter false draws only the ring segment.
            canvas.drawArc(new RectF(centerX - radius + this.strokeWidth / 2.0f, this.strokeWidth / 2.0f, centerX + radius - this.strokeWidth / 2.0f, measuredHeight - this.strokeWidth / 2.0f), -90.0f, this.sweepAngle, false, this.ringPaint);
            // The baseline is the vertical center minus the descent plus half the text size, which
            // roughly centers the glyphs on the middle; the paint's CENTER alignment centers them
            // on the x coordinate.
            canvas.drawText(this.displayText, (float)(measuredWidth / 2), measuredHeight / 2 - this.textPaint.descent() + this.textPaint.getTextSize() / 2.0f, this.textPaint);
        }
        else {
            // Portrait or square: the radius is half the width and the square is centered
            // vertically.
            final int radius = measuredWidth / 2;
            final int centerY = measuredHeight / 2;
            canvas.drawCircle(measuredWidth / 2, measuredHeight / 2, (float)(measuredWidth / 2), this.fillPaint);
            canvas.drawArc(new RectF(this.strokeWidth / 2.0f, centerY - radius + this.strokeWidth / 2.0f, measuredWidth - this.strokeWidth / 2.0f, centerY - this.strokeWidth / 2.0f + radius), -90.0f, this.sweepAngle, false, this.ringPaint);
            canvas.drawText(this.displayText, (float)(measuredWidth / 2), measuredHeight / 2 - this.textPaint.descent() + this.textPaint.getTextSize() / 2.0f, this.textPaint);
        }
        // The translation comes after the other draws, so it moves only the StaticLayout, whose
        // top ends up half its height above the view center.
        canvas.translate((float)(measuredWidth / 2), (float)(measuredHeight / 2 - this.textLayout.getHeight() / 2));
        this.textLayout.draw(canvas);
    }
    
    @Override
    public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        final int size = View.MeasureSpec.getSize(widthMeasureSpec);
        final int mode = View.MeasureSpec.getMode(widthMeasureSpec);
        final int size2 = View.MeasureSpec.getSize(heightMeasureSpec);
        final int mode2 = View.MeasureSpec.getMode(heightMeasureSpec);
        // 1073741824 is MeasureSpec.EXACTLY; an exact size is taken as given, and any other mode
        // falls back to the StaticLayout's size, which comes from the initial text.
        this.setMeasuredDimension((mode == 1073741824) ? size : this.textLayout.getWidth(), (mode2 == 1073741824) ? size2 : this.textLayout.getHeight());
    }
    
    public void setCountDownTimerListener(final CountDownListener listener) {
        this.listener = listener;
    }
    
    public void setEndText(final String displayText) {
        this.displayText = displayText;
        // When the new text equals a decoded string, the text size drops to 35 px; nothing resets
        // it, so the smaller size also applies to later texts.
        if (this.textPaint != null && !TextUtils.isEmpty(displayText) && displayText.equals(Decryptor.decrypt(new byte[0], 171))) {
            this.textPaint.setTextSize(35.0f);
        }
        this.invalidate();
    }
    
    public void setTimeLength(final long timeLength) {
        this.timeLength = timeLength;
        // Shows whole seconds, truncated: 4500 ms gives "4". A timer that is already running is
        // not restarted.
        this.displayText = String.valueOf(timeLength / 1000L);
        this.invalidate();
    }
    
    /**
     * Begins a count; offset is a millisecond position within timeLength. The listener is notified
     * first, before the old timer is cancelled.
     */
    public void start(final long offset) {
        if (this.listener != null) {
            this.listener.onStartCount();
        }
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
        }
        long startOffset;
        if (offset > 0L) {
            startOffset = offset;
            // The ring starts at (timeLength - offset)/timeLength of a turn: 5000 and 2000 give
            // 216 degrees, and the text shows offset in whole seconds, here "2".
            this.sweepAngle = (float)(this.timeLength - offset) / this.timeLength * 360.0f;
            this.displayText = String.valueOf(offset / 1000L);
            // When that text equals a decoded string and offset is at least 50 ms, a second
            // decoded string is shown instead.
            if (this.displayText.equals(Decryptor.decrypt(new byte[0], 23)) && offset / 50L > 0L) {
                this.displayText = Decryptor.decrypt(new byte[0], 15);
            }
            this.invalidate();
        }
        else {
            // A zero or negative offset starts from an empty ring and runs the full length.
            this.sweepAngle = 0.0f;
            startOffset = 0L;
        }
        LogUtils.debug(CircleCountDownView.TAG, Decryptor.decrypt(new byte[0], 15) + this.timeLength + Decryptor.decrypt(new byte[0], 146) + startOffset);
        // Runs for timeLength minus startOffset with a tick every 50 ms; the anonymous timer
        // writes straight into this view's fields.
        this.countDownTimer = new CountDownTimer(this.timeLength - startOffset, 50L) {
            @Override
            public void onFinish() {
                // Sets a full ring on finish, because the last tick can still report a little time
                // left.
                CircleCountDownView.this.sweepAngle = 360.0f;
                CircleCountDownView.this.invalidate();
                if (CircleCountDownView.this.listener != null) {
                    CircleCountDownView.this.listener.onFinishCount();
                }
            }
            
            @Override
            public void onTick(final long millisUntilFinished) {
                // The fraction elapsed is taken over the whole length: 1250 ms left of 5000 gives
                // 3750/5000 × 360 = 270 degrees and the text "1".
                CircleCountDownView.this.sweepAngle = (CircleCountDownView.this.timeLength - millisUntilFinished) / (float)CircleCountDownView.this.timeLength * 360.0f;
                CircleCountDownView.this.displayText = String.valueOf(millisUntilFinished / 1000L);
                // The same substitution as in start, using strings from a different decoder,
                // applied while at least 50 ms remain.
                if (CircleCountDownView.this.displayText.equals(StringDecoder.decode(new byte[] { -102 }, 77)) && millisUntilFinished / 50L > 0L) {
                    CircleCountDownView.this.displayText = StringDecoder.decode(new byte[] { 49 }, 200);
                }
                CircleCountDownView.this.invalidate();
            }
        }.start();
    }
    
    /**
     * Cancelling does not call onFinishCount and leaves sweepAngle and the text as they were.
     */
    public void stop() {
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
        }
    }
    
    static {
        TAG = CircleCountDownView.class.getSimpleName();
    }
    
    /**
     * onStartCount fires on every call to start; onFinishCount fires only when a timer runs out,
     * not after stop.
     */
    public interface CountDownListener
    {
        void onStartCount();
        
        void onFinishCount();
    }
}
