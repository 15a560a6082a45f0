/*
 * A row of dot images where one dot at a time shows the selected drawable. The two-argument
 * constructor reads the count, the two drawables, the dot size and the spacing from XML
 * attributes, inflates the row, and builds the dots when the count is non-zero. setIndicatorsSize
 * rebuilds the dots with the first one selected. setSelectIndex swaps images between the dot
 * stored in beforeSelectIndex and the newly chosen one. Only that constructor inflates the layout,
 * so the other constructors leave indicatorLayout null and both public methods need a view built
 * from XML.
 */
package com.cyvonor.qigyou.ec.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lidroid.xutils.util.LogUtils;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.util.AbScreenUtils;

public class IndictorView extends LinearLayout {

	/** 指示图标所在视图 */
	private LinearLayout indicatorLayout;

	private int count = 0; // 指示图标的个数,默认个数为0
	private int selectIndicatorResid = R.drawable.dot_selected; // 选中的id
	private int noSelectIndicatorResid = R.drawable.dot_normal; // 未选中的

	/**
	 * These three hold pixel values read from attributes, despite the Dp suffixes.
	 */
	private int indicatorWidhtDp;
	private int indictorHeightDp;
	private int indicatorMarginLeft;

	/**
	 * Defaults in dp, passed through AbScreenUtils.dp2px before use as pixel fallbacks.
	 */
	private int indicatorWidhtDp_default = 7;
	private int indictorHeightDp_default = 7;
	private int indicatorMarginLeft_default = 3;

	private int beforeSelectIndex = 0; // 第一个index是显示的

	private View inflatedView;

	private Context context;

	public IndictorView(Context context) {
		super(context, null);
		LogUtils.e("count=" + count);
		this.context = context;
	}

	public IndictorView(Context context, AttributeSet attrs) {
		super(context, attrs, 0);
		this.context = context;
		TypedArray ta = context.obtainStyledAttributes(attrs,
				R.styleable.IndictorView);
		count = ta.getInteger(R.styleable.IndictorView_indicator_count, count);
		selectIndicatorResid = ta.getResourceId(
				R.styleable.IndictorView_indicator_s_resid,
				R.drawable.dot_selected);
		noSelectIndicatorResid = ta.getResourceId(
				R.styleable.IndictorView_indicator_n_resid,
				R.drawable.dot_normal);

		indicatorWidhtDp = ta.getDimensionPixelSize(R.styleable.IndictorView_indicator_width, AbScreenUtils.dp2px(context, indicatorWidhtDp_default));
		indictorHeightDp = ta.getDimensionPixelSize(R.styleable.IndictorView_indicator_width, AbScreenUtils.dp2px(context, indictorHeightDp_default));
		// getDimensionPixelOffset truncates the value to an integer pixel offset.
		indicatorMarginLeft = ta.getDimensionPixelOffset(R.styleable.IndictorView_indicator_margin_left, AbScreenUtils.dp2px(context, indicatorMarginLeft_default));
		
		ta.recycle();
		initViews();
	}

	public IndictorView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
	}

	/**
	 * 初始view
	 */
	private void initViews() {
		inflatedView = LayoutInflater.from(context).inflate(
				R.layout.widget_indicator, this);
		indicatorLayout = inflatedView
				.findViewById(R.id.widget_indicator_layout);

		if (count != 0) {
			setIndicatorsSize(count);
		}
	}

	/**
	 * 设置总共的指示器的数量
	 * 
	 * @param size
	 *            数量的长度
	 */
	public void setIndicatorsSize(int size) {
		// 先清空里面的indicator
		indicatorLayout.removeAllViews();
		// Reset to match dot 0, which is the one left showing the selected image below.
		beforeSelectIndex = 0;
		for (int i = 0; i < size; i++) {
			ImageView iv = new ImageView(context);
			// Every dot starts selected; every dot after the first is switched to unselected
			// further down.
			iv.setImageResource(selectIndicatorResid); // 设置选中的指示符号
			// The view is added before getLayoutParams is read, because the LinearLayout supplies
			// LayoutParams when adding it; before that the call would return null.
			indicatorLayout.addView(iv); // 添加到指示器布局
			// 获取LayoutParams
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) iv
					.getLayoutParams();
			params.height = indicatorWidhtDp; // 小圆点大小
			params.width = indictorHeightDp;
			// 设置小圆点的间距
			if (i != 0) {
				params.leftMargin = indicatorMarginLeft;
				iv.setImageResource(noSelectIndicatorResid); // 第一次第一个小圆点是显示选中的
			}
			iv.setLayoutParams(params);
		}
	}

	/**
	 * 设置选中的state
	 * 
	 * @param selectIndex
	 *            选中的下标
	 */
	public void setSelectIndex(final int selectIndex) {
		// getChildAt returns null for an out-of-range index, hence the checks; for example with 3
		// dots, setSelectIndex(5) clears the old dot, selects nothing and stores 5, so the next
		// call finds no previous dot to clear.
		ImageView beforeIv = (ImageView) indicatorLayout
				.getChildAt(beforeSelectIndex);
		ImageView afterIv = (ImageView) indicatorLayout
				.getChildAt(selectIndex);
		if (beforeIv != null) {
			beforeIv.setImageResource(noSelectIndicatorResid); // 将之前的小圆点设置为不选中状态
		}
		if (afterIv != null) {
			afterIv.setImageResource(selectIndicatorResid); // 将圆点设置为选中状态。
		}
		beforeSelectIndex = selectIndex;
	}

}
