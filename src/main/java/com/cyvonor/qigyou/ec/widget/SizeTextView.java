/*
 * A text view that shows 18 sp default-typeface text while selected and 14 sp sans-serif text
 * otherwise, applying the choice again on every draw.
 */
package com.cyvonor.qigyou.ec.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class SizeTextView extends AppCompatTextView {

	public SizeTextView(Context context)
	{
		super(context);
	}

	public SizeTextView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public SizeTextView(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
	}

	private void initSize(){
		if(isSelected()){
			setTextSize(18);
			setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
		}else{
			setTextSize(14);
			setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
		}

	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
		// Applied after the text is drawn, so a change in selected state shows up on the following
		// draw.
		initSize();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
}
