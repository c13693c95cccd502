/*
 * Draws the TextView's text itself, spacing the characters of each wrapped line so that the line
 * fills the view width. onDraw resets the shared fields, takes line bounds from the platform
 * Layout, and sends each line to one of three helpers: drawIndentedLine for a numbered item,
 * drawJustifiedLine to spread the characters, or drawChars to draw them with the spacing carried
 * over from the previous line. The helpers read and write the fields baseline, extraSpace,
 * lineWidth, lineIndex and lineCount, so they only work correctly when called from inside onDraw's
 * loop. The last two lines are drawn together in one step, and then the loop stops.
 */
package com.wellevio;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.strings.decoder.StringDecoder;

import app.util2.LogUtils;
import app.crypto2.Decryptor;

public class JustifiedTextView extends TextView {

    /**
     * Number of lines in the current Layout, set on each draw and read by drawIndentedLine to
     * leave the final line ragged.
     */
    private int lineCount;
    private int lineHeight; //text height line spacing

    private String lineText;
    private String lastSegment;


    private int lineStart;
    private int lineEnd;

    private int nextLineStart;
    private int nextLineEnd;

    /**
     * Gap added after each character by the last justified line; drawChars reuses it so an
     * unjustified line keeps the spacing of the line above.
     */
    private float extraSpace = 0f;
    private float lineWidth;

    /**
     * Y coordinate of the line being drawn; it starts at the text size and grows by lineHeight per
     * line.
     */
    private int baseline;

    private int viewWidth;

    private int lineIndex = 0;
    private int nextIndex = 0;


    public JustifiedTextView(Context context) {
        super(context);
    }

    public JustifiedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JustifiedTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public JustifiedTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Indentation line prefix draw.
     */
    private void drawIndentedLine(Canvas canvas, String line, float y) {
        // The first two characters are taken as the prefix, so shorter strings draw nothing.
        if (line == null || line.isEmpty() || line.length() < 2) return;

        String indent = line.substring(0, 2);
        String text = line.substring(2);

        canvas.drawText(indent, 0f, y, getPaint());
        // The start x is the sum of the two prefix characters measured one at a time, which can
        // differ from the width of the pair measured together.
        float xStart = StaticLayout.getDesiredWidth(indent.substring(0, 1), getPaint())
                + StaticLayout.getDesiredWidth(indent.substring(1, 2), getPaint());

        if (isWrappable(text)) {
            // The layout's final line is drawn with the carried-over spacing instead of being
            // stretched.
            if (lineIndex != (lineCount - 1)) {
                extraSpace = drawJustifiedLine(canvas, text, lineWidth, baseline, xStart);
            } else {
                drawChars(canvas, text, xStart);
            }
        } else {
            drawChars(canvas, text, xStart);
        }
    }

    /**
     * True only for a non-empty line that does not end in '\n'. A line ending at a hard break
     * closes a paragraph and is drawn without stretching.
     */
    private boolean isWrappable(String text) {
        return ((text != null) && (text.length() != 0) && (text.charAt(text.length() - 1) != '\n'));
    }

    /**
     * Draws the characters one by one, adding the same gap after each, and returns that gap so the
     * caller can store it in extraSpace for later lines.
     */
    private float drawJustifiedLine(Canvas canvas, String line, float lineWidth, int baseline, float start) {
        int lastCharInd;
        float spaceRemaining;
        float xCur;

        int firstCharInd = 0;

        boolean hasWhitespace;
        boolean hasKueteItem;

        float firstWidth;

        String firstChar;

        String firstTwo;


        hasWhitespace = hasIndent(line);
        xCur = start;


        if (hasWhitespace) {
            // For a line starting with two spaces, a decoded prefix string is drawn and x advances
            // by the width of another decoded string; the first three characters are then dropped.
            firstChar = StringDecoder.decode(new byte[]{}, 181);

            canvas.drawText(firstChar, xCur, baseline, getPaint());
            xCur += StaticLayout.getDesiredWidth(StringDecoder.decode(new byte[]{}, 8), getPaint());
            line = line.substring(3);
        }
        lastCharInd = line.length() - 1;


        if (line.length() > 2) {
            // two leading full-width spaces are drawn as one block without extra spacing
            hasKueteItem = line.charAt(0) == '\u3000' && line.charAt(1) == '\u3000';

            if (hasKueteItem) {
                firstTwo = line.substring(0, 2);
                firstWidth = StaticLayout.getDesiredWidth(firstTwo, getPaint());

                canvas.drawText(firstTwo, xCur, baseline, getPaint());
                firstCharInd = 2;
                xCur += firstWidth;
            }
        }

        // The free width is shared out over the gaps between characters. For example, with
        // viewWidth 500, lineWidth 460 and 11 characters, lastCharInd is 10 and the gap is 4.
        // lineWidth was measured before any prefix characters were removed.
        spaceRemaining = (viewWidth - lineWidth) / lastCharInd;

        for (int i = firstCharInd; i < line.length(); i++) {
            char c = line.charAt(i);
            String s = String.valueOf(c);
            float s_width = StaticLayout.getDesiredWidth(s, getPaint());


            canvas.drawText(s, xCur, baseline, getPaint());
            xCur += (s_width + spaceRemaining);
        }

        return spaceRemaining;
    }

    /**
     * True for a line longer than three characters that starts with two ASCII spaces (0x20).
     */
    private boolean hasIndent(String line) {
        boolean res = false;

        if (line.length() > (3) && line.charAt(0) == 0x20 && line.charAt(1) == 0x20) {
            res = true;
        }

        return res;
    }

    /**
     * Replays the character advances from xCur with the given gap. If the end position plus the
     * width of the last character reaches viewWidth, the gap is cut by a third, so 6 becomes 4;
     * otherwise it is returned unchanged. Only one cut is applied.
     */
    private float computeSpacing(String line, float xCur, float spaceRemaining) {
        float result;
        char c;
        float str_width;

        float tailWidth;

        if (line == null || TextUtils.isEmpty(line)) return spaceRemaining;

        tailWidth = StaticLayout.getDesiredWidth(line.substring(line.length() - 1), getPaint());

        for (int i = 0; i < line.length(); i++) {
            c = line.charAt(i);
            str_width = StaticLayout.getDesiredWidth(String.valueOf(c), getPaint());

            xCur += (str_width + spaceRemaining);
        }

        // shrink the spacing when the line would overflow the view
        if (xCur + tailWidth >= viewWidth) {
            result = spaceRemaining - spaceRemaining / 3;
        } else {
            result = spaceRemaining;
        }

        return result;
    }

    /**
     * Clears all per-draw state, so each onDraw starts at the top with no spacing carried over.
     */
    private void resetState() {
        baseline = 0;
        extraSpace = 0f;
        lineStart = 0;
        lineEnd = 0;
        nextLineStart = 0;
        nextLineEnd = 0;
        lineWidth = 0f;
        lineText = "";
        lastSegment = "";
        lineHeight = 0;
        lineIndex = 0;
        nextIndex = 0;
    }

    /**
     * True when the text is longer than two characters and starts with a digit followed by '.',
     * such as "3. item". "10. item" fails because its second character is '0'.
     */
    private boolean isNumberedItem(String text) {
        if (text == null) return false;

        if (!text.isEmpty() && (text.length() > 2)) {
            return Character.isDigit(text.charAt(0)) && text.charAt(1) == '.';
        } else {
            return false;
        }
    }

    private void drawChars(Canvas canvas, String text, float xCur) {
        char c;
        String str_c;
        float str_width;

        // A negative carried gap is clamped to zero, then adjusted so the line does not run past
        // the view edge.
        extraSpace = (extraSpace < 0) ? 0f : extraSpace;
        extraSpace = computeSpacing(text, xCur, extraSpace);

        for (int i = 0; i < text.length(); i++) {
            c = text.charAt(i);
            str_c = String.valueOf(c);
            str_width = StaticLayout.getDesiredWidth(str_c, getPaint());
            canvas.drawText(str_c, xCur, baseline, getPaint());
            xCur += (str_width + extraSpace);
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // super.onDraw is never called, so this method replaces the platform's text drawing.
        resetState();

        TextPaint textPaint = getPaint();
        textPaint.setColor(getCurrentTextColor());
        textPaint.drawableState = getDrawableState();
        viewWidth = getMeasuredWidth();

        String text = getText().toString();

        // The first baseline is set to the text size, measured from the top of the canvas.
        baseline += getTextSize();

        LogUtils.debugTagged(StringDecoder.decode(new byte[]{}, 143),
                StringDecoder.decode(new byte[]{}, 106) + (text != null ? "" + text.length() : StringDecoder.decode(new byte[]{}, 216)));

        Layout layout = getLayout();
        // Before a Layout exists (for example, before measuring), nothing is drawn.
        if (layout == null)
            return;

        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        // Line height is ceil(descent - ascent), scaled by the layout's multiplier plus its extra
        // spacing and then truncated. For example, ascent -30 and descent 8 give 38; with a
        // multiplier of 1.2 and 2 added this gives 47.6, stored as 47.
        lineHeight = (int) Math.ceil(fontMetrics.descent - fontMetrics.ascent);
        lineHeight = (int) (lineHeight * layout.getSpacingMultiplier() + layout.getSpacingAdd());

        lineCount = layout.getLineCount();
        LogUtils.debugTagged(StringDecoder.decode(new byte[]{}, 106), StringDecoder.decode(new byte[]{}, 108) + lineCount);


        if (lineCount == 1) {
            // A single line is drawn as-is, with no justification.
            canvas.drawText(text, 0f, baseline, getPaint());
        } else if (lineCount > 1) {
            // A numbered first line in the last-two-lines step is indented only when the text has
            // exactly two lines.
            boolean isSecond = lineCount == 2;
            boolean last;
            for (lineIndex = 0; lineIndex < lineCount; ++lineIndex) {
                nextIndex = lineIndex + 1;
                // True when the next line is the final one. With two lines this already holds at
                // lineIndex 0.
                last = (nextIndex == (lineCount - 1));

                // the last two lines are drawn together
                if (last) {
                    LogUtils.debugTagged(Decryptor.decrypt(new byte[]{}, 42), StringDecoder.decode(new byte[]{}, 106));

                    lineStart = layout.getLineStart(lineIndex);
                    lineEnd = layout.getLineEnd(lineIndex);

                    nextLineStart = layout.getLineStart(nextIndex);
                    nextLineEnd = layout.getLineEnd(nextIndex);

                    LogUtils.debugTagged(StringDecoder.decode(new byte[]{}, 66),
                            StringDecoder.decode(new byte[]{}, 172) + lineStart + Decryptor.decrypt(new byte[]{}, 50) + lineEnd);
                    LogUtils.debugTagged(StringDecoder.decode(new byte[]{}, 128), Decryptor.decrypt(new byte[]{}, 120) + nextLineStart + StringDecoder.decode(new byte[]{}, 11) + nextLineEnd + Decryptor.decrypt(new byte[]{}, 179) + (nextLineEnd - nextLineStart));
                    // When the final line has fewer than three characters, the last character of
                    // the line before it is moved to the start of the final line (lineEnd - 1 and
                    // nextLineStart - 1). This avoids a tiny trailing fragment, and the
                    // penultimate line is measured without that character.
                    if ((nextLineEnd - nextLineStart) < 3) {

                        LogUtils.debugTagged(Decryptor.decrypt(new byte[]{}, 188), StringDecoder.decode(new byte[]{}, 18));

                        lineWidth = StaticLayout.getDesiredWidth(text, lineStart, lineEnd - 1, getPaint());
                        lineText = text.substring(lineStart, lineEnd - 1);
                        lastSegment = text.substring(nextLineStart - 1, nextLineEnd);

                        LogUtils.debugTagged(StringDecoder.decode(new byte[]{}, 143), Decryptor.decrypt(new byte[]{}, 44) + lastSegment + Decryptor.decrypt(new byte[]{}, 42) + lineText + Decryptor.decrypt(new byte[]{}, 67) + lineWidth);
                    } else {

                        LogUtils.debugTagged(Decryptor.decrypt(new byte[]{}, 151), StringDecoder.decode(new byte[]{}, 216));

                        lineWidth = StaticLayout.getDesiredWidth(text, lineStart, lineEnd, getPaint());
                        lineText = text.substring(lineStart, lineEnd);
                        lastSegment = text.substring(nextLineStart, nextLineEnd);
                        LogUtils.debugTagged(StringDecoder.decode(new byte[]{}, 20), StringDecoder.decode(new byte[]{}, 170) + lastSegment + StringDecoder.decode(new byte[]{}, 159) + lineText + Decryptor.decrypt(new byte[]{}, 100) + lineWidth);
                    }

                    if (isSecond && isNumberedItem(lineText)) {
                        LogUtils.debugTagged(StringDecoder.decode(new byte[]{}, 104), StringDecoder.decode(new byte[]{}, 53));
                        LogUtils.debugTagged(Decryptor.decrypt(new byte[]{}, 67), StringDecoder.decode(new byte[]{}, 191) + lineText + StringDecoder.decode(new byte[]{}, 70) + lineWidth + StringDecoder.decode(new byte[]{}, 179) + baseline);
                        drawIndentedLine(canvas, lineText, baseline);
                    } else {
                        extraSpace = drawJustifiedLine(canvas, lineText, lineWidth, baseline, 0f);
                    }

                    // The final line is drawn one line lower, using the gap returned for the line
                    // before it.
                    baseline += lineHeight;
                    drawChars(canvas, lastSegment, 0f);

                    // Both remaining lines have been drawn, so the loop ends here.
                    break;
                }


                lineStart = layout.getLineStart(lineIndex);
                lineEnd = layout.getLineEnd(lineIndex);

                lineWidth = StaticLayout.getDesiredWidth(text, lineStart, lineEnd, getPaint());


                LogUtils.debugTagged(StringDecoder.decode(new byte[]{}, 199), StringDecoder.decode(new byte[]{}, 211) + (lineEnd - lineStart) + StringDecoder.decode(new byte[]{}, 32) + lineStart + Decryptor.decrypt(new byte[]{}, 208) + lineEnd);
                lineText = text.substring(lineStart, lineEnd);

                // In the general path, only the first line is checked for a numbered-item prefix.
                if ((lineIndex == 0) && isNumberedItem(lineText)) {
                    LogUtils.debugTagged(StringDecoder.decode(new byte[]{}, 169), Decryptor.decrypt(new byte[]{}, 27));
                    LogUtils.debugTagged(StringDecoder.decode(new byte[]{}, 133), StringDecoder.decode(new byte[]{}, 249) + lineText + Decryptor.decrypt(new byte[]{}, 101) + lineWidth + Decryptor.decrypt(new byte[]{}, 70) + baseline);
                    drawIndentedLine(canvas, lineText, baseline);
                } else {

                    if (isWrappable(lineText)) {
                        if (lineIndex != (lineCount - 1)) {
                            extraSpace = drawJustifiedLine(canvas, lineText, lineWidth, baseline, 0f);
                        } else {
                            drawChars(canvas, lineText, 0f);
                        }
                    } else {
                        drawChars(canvas, lineText, 0f);
                    }
                }

                baseline += lineHeight;
            }
        }
    }

}
