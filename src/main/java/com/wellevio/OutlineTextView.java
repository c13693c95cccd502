package com.wellevio;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import com.xxz.sjzhfd.R;

public class OutlineTextView extends TextView {
	private TextView outlineView;
	private int strokeColor = Color.BLACK;
	private int strokeWidth = 10;

	public OutlineTextView(Context context) {
		super(context);
		outlineView = new TextView(context);
		init(null);
	}

	public OutlineTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		outlineView = new TextView(context, attrs);
		init(attrs);
	}

	public OutlineTextView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		outlineView = new TextView(context, attrs, defStyleAttr);
		init(attrs);
	}

	public void init(AttributeSet attrs) {
		TypedArray a = getContext().obtainStyledAttributes(attrs, new int[] {
				R.attr.y4h,
				R.attr.u4g});
		if (a != null) {
			strokeColor = a.getColor(1, Color.BLACK);
			strokeWidth = a.getInt(0, 2);
			a.recycle();
		}

		TextPaint textPaint = outlineView.getPaint();
		textPaint.setStrokeWidth(strokeWidth);
		textPaint.setStyle(Paint.Style.STROKE);
		outlineView.setTextColor(strokeColor);
		outlineView.setGravity(this.getGravity());
	}

	@Override
	public void onDraw(Canvas canvas) {
		outlineView.draw(canvas);
		super.onDraw(canvas);
	}

	@Override
	public void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		outlineView.layout(left, top, right, bottom);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		final CharSequence text = outlineView.getText();
		if (text == null || !text.equals(this.getText())) {
			outlineView.setText(this.getText());
			this.postInvalidate();
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		outlineView.measure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	public void setLayoutParams(ViewGroup.LayoutParams params) {
		super.setLayoutParams(params);
		outlineView.setLayoutParams(params);
	}
}
