/*
 * Draws a circular countdown: a filled disc, a stroked arc that grows clockwise from twelve
 * o'clock while a CountDownTimer ticks, and a wrapped label placed at the disc's centre. The
 * constructor reads six styled attributes, then initPaints builds the paints and the text layout
 * that onMeasure and onDraw both rely on. startCountDown restarts the timer, whose callbacks set
 * sweepAngle and call invalidate. The listener hears onStart before the timer starts and onFinish
 * after the arc is set to a full circle.
 */
package com.sdk.core;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.CountDownTimer;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.strings.codec.StringDecoder;
import com.xxz.sjzhfd.R;

import app.crypto2.Decryptor;

public class CountDownView extends View {
    public static final String TAG = CountDownView.class.getSimpleName();

    public Paint backgroundPaint;
    public Paint arcPaint;

    public int backgroundColor;  // 倒计时背景颜色
    public float strokeWidth;  // 弧线的宽度
    public int arcColor;  // 弧线的颜色
    public String text;  // 要显示的文本内容
    public float textSize;  // 文字的大小
    public int textColor;  // 文字的颜色
    public float sweepAngle = 0f;  // 弧度角度

    public StaticLayout textLayout;  // 用于显示文本的布局
    public long duration = 4000;  //倒计时时长  ms
    public CountDownListener listener;

    public CountDownTimer timer;

    public CountDownView(Context context) {
        this(context, null);
    }

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // 获取自定义属性值
        TypedArray typedArray = context.obtainStyledAttributes(attrs, new int[]{
                R.attr.aui,
                R.attr.u8m,
                R.attr.hr3,
                R.attr.haz,
                R.attr.nq,
                R.attr.lbn
        });
        // Indices are positions in the array above: 0 background colour, 1 arc colour, 2 stroke
        // width, 3 text, 4 text colour, 5 text size; unset attributes take the defaults given, in
        // pixels for dimensions.
        backgroundColor = typedArray.getColor(0, 0x50555555);
        strokeWidth = typedArray.getDimension(2, 15);
        arcColor = typedArray.getColor(1, 0xFF6ADBFE);
        text = typedArray.getString(3);
        // initPaints calls text.length(), so a missing label falls back to a fixed decoded string
        // instead of staying null.
        if (text == null) {
            text = StringDecoder.decode(new byte[]{}, 230);
        }
        textSize = typedArray.getDimension(5, 50);
        textColor = typedArray.getColor(4, Color.WHITE);
        typedArray.recycle();
        initPaints();
    }

    public void startCountDown() {
        Log.d(TAG, Decryptor.decode(new byte[]{}, 112) + sweepAngle);
        if (listener != null) {
            listener.onStart();
        }

        // Cancelling the old timer and zeroing the angle lets a repeat call restart from an empty
        // arc, with no second timer still updating sweepAngle.
        if (timer != null) {
            timer.cancel();
        }

        sweepAngle = 0;

        timer =
                new CountDownTimer(duration, 50) {

                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Elapsed fraction of a full turn: with 1000 ms left of 4000, (3000 /
                        // 4000) * 360 = 270 degrees; the float cast happens before the division,
                        // so the result does not truncate to 0.
                        sweepAngle = (float) (duration - millisUntilFinished) / duration * 360f;
                        Log.d(TAG, StringDecoder.decode(new byte[]{}, 0) + sweepAngle);
                        invalidate();
                    }

                    @Override
                    public void onFinish() {
                        // The last tick can fire before zero is reached, so the arc is forced to a
                        // full 360 degrees before the listener is told.
                        sweepAngle = 360f;
                        invalidate();
                        Log.d(TAG, StringDecoder.decode(new byte[]{}, 152) + sweepAngle);
                        if (listener != null) {
                            listener.onFinish();
                        }
                    }
                };
        timer.start();
    }

    public final void initPaints() {
        // 初始化 Paint 对象
        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setDither(true);
        backgroundPaint.setColor(backgroundColor);
        backgroundPaint.setStyle(Paint.Style.FILL);

        // 初始化文字画笔
        TextPaint textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);

        // 初始化弧线画笔
        arcPaint = new Paint();
        arcPaint.setAntiAlias(true);
        arcPaint.setDither(true);
        arcPaint.setColor(arcColor);
        arcPaint.setStrokeWidth(strokeWidth);
        arcPaint.setStyle(Paint.Style.STROKE);

        // 初始化文本布局
        int center = (text.length() + 1) / 2;
        int targetWidth = (int) textPaint.measureText(text.substring(0, center));
        textLayout = new StaticLayout(text, textPaint, targetWidth, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
    }

    @Override
    public void onDraw(Canvas canvas) {

        int viewWidth = getMeasuredWidth();  //获取画布宽度
        int viewHeight = getMeasuredHeight();
        int maxSize = Math.min(viewWidth, viewHeight);

        float circleX = viewWidth / 2;
        float circleY = viewHeight / 2;
        float radius = maxSize / 2;

        // 绘制背景圆
        canvas.drawCircle(circleX, circleY, radius, backgroundPaint);

        // 绘制弧线
        final RectF rectF;
        // A stroke straddles its path, so half its width is inset on each side; either branch
        // gives a square of side maxSize minus the stroke, centred on the disc.
        float s = strokeWidth / 2;
        // 宽不大于高时按宽确定弧线区域，否则按高确定
        if (viewHeight >= viewWidth) {
            rectF = new RectF(
                    s, circleY - radius + s, viewWidth - s, (circleY + radius) - s);

        } else {
            rectF = new RectF(
                    circleX - radius + s, 0 + s, circleX + radius - s, viewHeight - s);
        }
        canvas.drawArc(rectF, -90, sweepAngle, false, arcPaint);

        //将画布的原点移至所需位置
        canvas.translate(circleX, circleY - textLayout.getHeight() / 2);
        // 绘制文本
        textLayout.draw(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heghtSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        // Unless the parent gives an EXACTLY size, the view takes the text layout's width or
        // height, so a wrap_content view's disc is only as large as the label's smaller side.
        int wrapWidth = widthMode != MeasureSpec.EXACTLY ? textLayout.getWidth() : widthSize;
        int wrapHeight = heightMode != MeasureSpec.EXACTLY ? textLayout.getHeight() : heghtSize;
        //动态调整自己布局大小
        setMeasuredDimension(wrapWidth, wrapHeight);

    }

    /**
     * Cancelling also suppresses onFinish, so the listener is not told of a stopped countdown and
     * the arc keeps its last angle.
     */
    public void stopCountDown() {
        if (timer != null) {
            timer.cancel();
        }
    }

    public void setCountDownTimerListener(CountDownListener listener) {
        this.listener = listener;
    }

    public interface CountDownListener {

        void onStart();

        void onFinish();
    }
}
