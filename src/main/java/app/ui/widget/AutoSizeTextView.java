/*
 * Shrinks the view's text size so the text, measured as one line, fits the width available.
 * onMeasure stores the parent's offered width minus a right margin. onDraw then measures the text
 * at the maximum size and, if it is too wide, scales the size down in proportion. It clamps the
 * size between the minimum and maximum and applies it in pixels before drawing. The bounds and
 * margin start from converted defaults that XML attributes can override.
 */
package app.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.s.j.StringDecoder;

import app.crypto2.Decryptor;
import app.toast.DensityUtil;
import app.util2.LogUtils;

/*
 * 文字自动大小的TextView
 *
 */
@SuppressLint("AppCompatCustomView")
public class AutoSizeTextView extends TextView {


	//最小文字大小
	private float minTextSize = 4.0F;
	//最大文字大小
	private float maxTextSize = 10.0F;
	//右边距
	private float margin = 6.0F;
	//最大宽度
	private int maxWidth;
	
	public AutoSizeTextView(Context context) {
		this(context, null);
		
		loadAttributes(context, null);
	}
	public AutoSizeTextView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
		
		loadAttributes(context, attrs);
	}
	public AutoSizeTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		
		loadAttributes(context, attrs);
	}

	/**
	 * 加载XML中设置的属性
	 * @param context
	 * @param attrs
	 */
	private void loadAttributes(Context context, AttributeSet attrs) {
		//原始值
		minTextSize = 8;
		maxTextSize = 14;
		margin = 6;

		//转换为设备的尺寸值（像素）
		minTextSize = DensityUtil.dip2px(context, minTextSize);
		maxTextSize = DensityUtil.dip2px(context, maxTextSize);
		margin = DensityUtil.dip2px(context, margin);

		if (attrs != null){
			TypedArray a = context.obtainStyledAttributes(attrs, new int[]{
					com.xxz.sjzhfd.R.attr.jln,
					com.xxz.sjzhfd.R.attr.z92,
					com.xxz.sjzhfd.R.attr.ofa,
			});
			// Indexes follow the order of the attribute array above: 2 is the third attribute, 1
			// the second and 0 the first. A missing attribute keeps the converted default.
			minTextSize = a.getDimension(2, minTextSize);//获取设置的最小文字尺寸(单位PX)
			maxTextSize = a.getDimension(1, maxTextSize);//获取设置的最大文字尺寸(单位PX)
			margin = a.getDimension(0, margin);//获取设置的右边距
			a.recycle();//回收
		}
	}
	
	public float getmMargin() {
		return margin;
	}
	public float getmMaxTextSize() {
		return maxTextSize;
	}
	public float getmMinTextSize() {
		return minTextSize;
	}
	
	/**
	 * 计算文本在单行显示的宽度
	 * @param pTestPaint 用于测量的画笔
	 * @param tString 要测量的文本
	 * @return 文本在单行显示的宽度
	 */
	public int measureText(Paint pTestPaint, String tString) {
		if(tString == null||tString.length()<=0){
		   return 0;
		}
		
		int aBorderXWidth=0;
		
		float[] widths=new float[tString.length()];
		int aLetterX;
		pTestPaint.getTextWidths(tString, widths);
		 
		// Each glyph width is rounded up before summing, so the total can exceed the paint's
		// fractional measure; widths 3.2 and 4.1 give 4 + 5 = 9.
		for (int i=0; i< widths.length; i++){
			aLetterX= (int) Math.ceil(widths[i]);
			
			aBorderXWidth += aLetterX;
		}
		
		return aBorderXWidth;
	}
	
	/*
	 * (non-Javadoc)
	 * @see android.widget.TextView#onDraw(android.graphics.Canvas)
	 */
	@Override
	public void onDraw(Canvas canvas) {
		float hl_textSize = maxTextSize;
		// Measuring uses a copy of the view's paint, so setting the test size does not change the
		// paint the view draws with.
		Paint paint = new Paint(this.getPaint());
		paint.setTextSize(hl_textSize);
		
		float textWidth = measureText(paint, getText().toString());
		
		if (textWidth > maxWidth){
			// Text width grows linearly with size, so this is the size at which the text just
			// fills maxWidth: at 28 px, text 400 px wide with maxWidth 300 gives 300 / (400 / 28)
			// = 21 px.
			hl_textSize = maxWidth / (textWidth / hl_textSize);
		}
		
		// Before the first onMeasure, maxWidth is 0, so any non-empty text computes size 0 and is
		// raised to the minimum here.
		if (hl_textSize < minTextSize){
			hl_textSize = minTextSize;
		}
		if (hl_textSize > maxTextSize){
			hl_textSize = maxTextSize;
		}
		
		LogUtils.debug(Decryptor.decrypt2(new byte[]{}, 193), StringDecoder.decode(new byte[]{}, 59) + hl_textSize);
		LogUtils.debug(StringDecoder.decode(new byte[]{}, 37), StringDecoder.decode(new byte[]{}, 79) + maxTextSize);

		this.setTextSize(TypedValue.COMPLEX_UNIT_PX, hl_textSize);
		
		super.onDraw(canvas);
	}
	
	/*
	 * (non-Javadoc)
	 * @see android.widget.TextView#onMeasure(int, int)
	 */
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The offered width minus the margin becomes the limit onDraw fits text into; for example,
		// a 320 px spec with a 12 px margin gives 308.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		
		//取得父窗体的允许的最大宽度
		maxWidth = (int) (MeasureSpec.getSize(widthMeasureSpec) - margin);
	}	
	
	/**
	 * Setters take pixel values and request no redraw; onDraw reads the fields on its next pass.
	 */
	public void setmMargin(float mRightMin) {
		this.margin = mRightMin;
	}
	public void setmMaxTextSize(float mMaxTextSize) {
		this.maxTextSize = mMaxTextSize;
	}
	public void setmMinTextSize(float mMinTextSize) {
		this.minTextSize = mMinTextSize;
	}
}
