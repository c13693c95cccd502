/*
 * Draws a horizontal line across the view's middle with five evenly spaced vertical marks, each
 * half the view's height tall.
 */
package androidx.appcompat.widget.fontscale;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** The scale under the font-size choices: a line with one mark per size. */
public class FontScaleMarkView extends View {

    private static final int MARKS = 5;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public FontScaleMarkView(Context context) {
        this(context, null);
    }

    public FontScaleMarkView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#90A4AE"));
        // The stroke is 2dp, for example 6px at density 3.
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // One stroke width is kept off each padded edge, so the strokes of the end marks stay
        // inside the view.
        float inset = getPaddingLeft() + paint.getStrokeWidth();
        float width = getWidth() - inset - getPaddingRight() - paint.getStrokeWidth();
        float middle = getHeight() / 2f;
        canvas.drawLine(inset, middle, inset + width, middle, paint);
        for (int i = 0; i < MARKS; i++) {
            // Marks sit at i/4 of the line: with an inset of 6 and a width of 400, x is 6, 106,
            // 206, 306 and 406.
            float x = inset + width * i / (MARKS - 1);
            canvas.drawLine(x, middle - getHeight() / 4f, x, middle + getHeight() / 4f, paint);
        }
    }
}
