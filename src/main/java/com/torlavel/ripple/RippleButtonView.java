/*
 * Builds a pill-shaped button in a RelativeLayout: a colored rounded background with a centered
 * bold white label, two rounded ripple views drawn behind it, and three small dots drawn over its
 * right part. The constructor creates the children, but their sizes and animations wait for
 * onMeasure to see an exact width and height. The first time both are known, setupAnimations sizes
 * every child and starts all five looping AnimatorSets kept in animators. Colors come separately
 * from setButtonColor and setRipplesColor, and detaching from the window cancels and clears the
 * animations.
 */
package com.torlavel.ripple;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sdk.core.RoundedImageView;
import com.strings.decoder.StringDecoder;
import com.xxz.sjzhfd.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.toast.DensityUtil;
import app.crypto2.Decryptor;

public class RippleButtonView extends RelativeLayout
{
    /**
     * Every AnimatorSet that setupAnimations starts; onDetachedFromWindow cancels the sets and
     * empties the list.
     */
    private List<AnimatorSet> animators;
    private RoundedImageView firstRipple;
    /**
     * Set once the first sized layout has run, so later measure passes do not add and start a
     * second round of animations.
     */
    private boolean layoutDone;
    private RoundedImageView secondRipple;
    private TextView buttonText;
    private RoundedImageView buttonBackground;
    /**
     * Exact sizes from the latest EXACTLY measure specs; each stays 0 until such a spec arrives.
     */
    private int viewWidth;
    private int viewHeight;
    private ImageView firstDot;
    private ImageView secondDot;
    private ImageView thirdDot;
    
    public RippleButtonView(Context context) {
    	this(context, null);
    }
    
    public RippleButtonView(Context context, AttributeSet set) {
    	this(context, set, 0);
    }
    
    public RippleButtonView(Context context, AttributeSet set, int defStyleAttr) {
    	super(context, set, defStyleAttr);
        this.animators = new ArrayList<AnimatorSet>();
        this.initViews();
    }
    
    // Looping keyframe animation of one dot: 35 even steps, then 5 finer steps up to the end value.
    private AnimatorSet createDotAnimator(View view, long startDelay, int distance) {
        final float total = distance;
        // For distance 300, step is 10 and slowStep about 8.29, so the first 35 values climb from
        // 0 to about 281.7 and the last five are 292, 294, 296, 298 and 300.
        final float step = total / 30.0f;
        final float slowStep = 29.0f * step / 35.0f;
        final float[] values = new float[40];
        for (int i = 0; i < 35; ++i) {
            values[i] = i * slowStep;
        }
        final float fineStep = step / 5.0f;
        int count = 1;
        for (int j = 35; j < 40; ++j) {
            values[j] = total - step + count * fineStep;
            ++count;
        }
        // This animator takes the 40 values above, spaced evenly over the set's 2000 ms; its
        // property name is decoded at run time, as is the second animator's.
        final ObjectAnimator firstAnimator = ObjectAnimator.ofFloat(view, Decryptor.decrypt(new byte[0], 48), values);
        // These 40 values pair frame for frame with the first animator: they rise from 0 to 1 over
        // the first 11, hold at 1, then fall in steps of 1/24 back to 0.
        final float[] secondValues = { 0.0f, 0.15f, 0.2f, 0.3f, 0.4f, 0.5f, 0.6f, 0.7f, 0.8f, 0.9f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 0.9583334f, 0.9166667f, 0.875f, 0.8333334f, 0.7916667f, 0.75f, 0.7083334f, 0.6666667f, 0.625f, 0.5833334f, 0.5416667f, 0.5f, 0.45833334f, 0.4166667f, 0.375f, 0.33333334f, 0.2916667f, 0.25f, 0.20833334f, 0.16666667f, 0.125f, 0.083333336f, 0.041666668f, 0.0f };
        final ObjectAnimator secondAnimator = ObjectAnimator.ofFloat(view, StringDecoder.decode(new byte[0], 83), secondValues);
        // A repeat count of -1 (ValueAnimator.INFINITE) makes each child loop, and the set's start
        // delay applies only before the first run.
        firstAnimator.setRepeatCount(-1);
        secondAnimator.setRepeatCount(-1);
        final AnimatorSet set = new AnimatorSet();
        // The set's duration overrides the children's own, so every cycle lasts 2000 ms.
        set.setDuration(2000L);
        set.setStartDelay(startDelay);
        set.play(firstAnimator).with(secondAnimator);
        return set;
    }
    
    private void initViews() {
        this.firstRipple = new RoundedImageView(this.getContext());
        this.secondRipple = new RoundedImageView(this.getContext());
        this.buttonBackground = new RoundedImageView(this.getContext());
        this.buttonText = new TextView(this.getContext());
        this.firstDot = new ImageView(this.getContext());
        this.secondDot = new ImageView(this.getContext());
        this.thirdDot = new ImageView(this.getContext());
        this.addView(this.firstRipple);
        this.addView(this.secondRipple);
        this.addView(this.buttonBackground);
        this.addView(this.buttonText);
        this.addView(this.firstDot);
        this.addView(this.secondDot);
        this.addView(this.thirdDot);
        // The label has a transparent background and white bold text; gravity 17 is
        // Gravity.CENTER, so the text centers inside the button-sized box set later.
        this.buttonText.setBackgroundColor(0);
        this.buttonText.setId(R.id.lao);
        this.buttonText.setGravity(17);
        this.buttonText.setTypeface(Typeface.DEFAULT_BOLD);
        this.buttonText.setTextColor(-1);
        // setTextSize is passed the pixel count that DensityUtil returns for 9 dp.
        this.buttonText.setTextSize(DensityUtil.dpToPx(this.getContext(), 9.0f));
    }
    
    /**
     * Sizes a dot as a square one fifth of the button height, pins it to the right edge and
     * vertical center (rules 11 and 15 are ALIGN_PARENT_RIGHT and CENTER_VERTICAL), and queues its
     * animation.
     */
    private void addDot(final ImageView imageView, final long startDelay, final int buttonWidth, final int buttonHeight) {
        final int offset = DensityUtil.dpToPx(this.getContext(), 10.0f);
        final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(buttonHeight / 5, buttonHeight / 5);
        // With viewWidth 500 and a 400×100 button, the margin is (500 - 200)/2 - 25 = 125, while
        // the button's right edge sits (500 - 400)/2 = 50 from the view's edge.
        layoutParams.rightMargin = (this.viewWidth - buttonWidth / 2) / 2 - buttonHeight / 4;
        layoutParams.addRule(11);
        layoutParams.addRule(15);
        imageView.setLayoutParams(layoutParams);
        final int rightMargin = layoutParams.rightMargin;
        // The travel distance is the dot's gap to the button's right edge minus 10 dp, 125 - 50 -
        // offset in that example, so a short enough gap gives zero or less.
        this.animators.add(this.createDotAnimator(imageView, startDelay, rightMargin - (this.viewWidth - buttonWidth) / 2 - offset));
    }
    
    private AnimatorSet createRippleAnimator(final RoundedImageView ripple, final long startDelay, final int width, final int height) {
        final AnimatorSet set = new AnimatorSet();
        // Growth is two thirds of the space between the button height and the view height. With
        // viewHeight 150 and a 400×100 button, growth is 33, the width factor is 433/400 = 1.0825
        // and the height factor is 1.33, so both axes grow by the same number of pixels.
        final int growth = (this.viewHeight - height) * 2 / 3;
        final float widthScale = (width + growth) * 1.0f / width;
        final float heightScale = (height + growth) * 1.0f / height;
        // Each of the first two animators reaches two thirds of its increase halfway through the
        // cycle and the full factor at the end; the property names are decoded at run time.
        final ObjectAnimator firstAnimator = ObjectAnimator.ofFloat(ripple, Decryptor.decrypt(new byte[0], 230), new float[] { 1.0f, (widthScale - 1.0f) * 2.0f / 3.0f + 1.0f, widthScale });
        final ObjectAnimator secondAnimator = ObjectAnimator.ofFloat(ripple, Decryptor.decrypt(new byte[0], 163), new float[] { 1.0f, (heightScale - 1.0f) * 2.0f / 3.0f + 1.0f, heightScale });
        // The third animator falls from 1 to 0.7 halfway through each cycle and reaches 0 at its
        // end.
        final ObjectAnimator thirdAnimator = ObjectAnimator.ofFloat(ripple, Decryptor.decrypt(new byte[0], 153), new float[] { 1.0f, 0.7f, 0.0f });
        firstAnimator.setRepeatCount(-1);
        secondAnimator.setRepeatCount(-1);
        thirdAnimator.setRepeatCount(-1);
        set.setDuration(2000L);
        set.setStartDelay(startDelay);
        set.play(firstAnimator).with(secondAnimator).with(thirdAnimator);
        return set;
    }
    
    /**
     * Rule 13 is CENTER_IN_PARENT, and a corner radius of half the height gives fully rounded
     * ends. The cast relies on addView in initViews having given each child RelativeLayout params.
     */
    private void applyCenteredSize(final RoundedImageView roundedImageView, final int width, final int height) {
        final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)roundedImageView.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        layoutParams.addRule(13);
        roundedImageView.setLayoutParams(layoutParams);
        roundedImageView.setRadius(height / 2);
    }
    
    private void setupAnimations(final int width, final int height) {
        this.applyCenteredSize(this.buttonBackground, width, height);
        this.applyCenteredSize(this.firstRipple, width, height);
        // The ripples share the background's size and start 1000 ms apart, half a 2000 ms cycle,
        // so one is midway through while the other begins.
        this.animators.add(this.createRippleAnimator(this.firstRipple, 0L, width, height));
        this.applyCenteredSize(this.secondRipple, width, height);
        this.animators.add(this.createRippleAnimator(this.secondRipple, 1000L, width, height));
        final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)this.buttonText.getLayoutParams();
        layoutParams.height = height;
        layoutParams.width = width;
        layoutParams.addRule(13);
        this.buttonText.setLayoutParams(layoutParams);
        this.firstDot.setImageResource(R.drawable.quw);
        this.secondDot.setImageResource(R.drawable.quw);
        this.thirdDot.setImageResource(R.drawable.quw);
        // The dots start 400 ms apart within the same 2000 ms loop.
        this.addDot(this.firstDot, 0L, width, height);
        this.addDot(this.secondDot, 400L, width, height);
        this.addDot(this.thirdDot, 800L, width, height);
        // The animations start together, only after every child has its final layout params.
        for (final AnimatorSet set : this.animators) {
            set.start();
        }
    }
    
    public TextView getButtonView() {
        return this.buttonText;
    }
    
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        try {
            // Cancelling stops the infinite loops and clearing drops the references; any exception
            // raised here is ignored.
            final Iterator<AnimatorSet> iterator = this.animators.iterator();
            while (iterator.hasNext()) {
                iterator.next().cancel();
            }
            this.animators.clear();
        }
        catch (Exception ex) {}
    }
    
    @Override
    public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int mode = MeasureSpec.getMode(widthMeasureSpec);
        final int size = MeasureSpec.getSize(widthMeasureSpec);
        final int mode2 = MeasureSpec.getMode(heightMeasureSpec);
        final int size2 = MeasureSpec.getSize(heightMeasureSpec);
        // 1073741824 is MeasureSpec.EXACTLY; any other mode leaves the stored size unchanged.
        if (mode == 1073741824) {
            this.viewWidth = size;
        }
        if (mode2 == 1073741824) {
            this.viewHeight = size2;
        }
        // Lay out and start the animations once, as soon as both exact sizes are known.
        if (!this.layoutDone && this.viewWidth > 0 && this.viewHeight > 0) {
            this.layoutDone = true;
            // The button is two thirds of the view height tall, and its width is the smaller of
            // five heights and four fifths of the view width: 500×150 gives 100 tall and min(500,
            // 400) = 400 wide.
            final int buttonHeight = this.viewHeight * 2 / 3;
            this.setupAnimations(Math.min(buttonHeight * 5, this.viewWidth * 4 / 5), buttonHeight);
        }
    }
    
    public void setButtonColor(final int color) {
        // Each call replaces the background with a new ColorDrawable.
        this.buttonBackground.setImageDrawable(new ColorDrawable(color));
    }
    
    public void setRipplesColor(final int color) {
        // Both ripples share one drawable instance, so they show the same color.
        final ColorDrawable imageDrawable = new ColorDrawable(color);
        this.firstRipple.setImageDrawable(imageDrawable);
        this.secondRipple.setImageDrawable(imageDrawable);
    }
}
