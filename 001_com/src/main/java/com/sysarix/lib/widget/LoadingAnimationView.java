/*
 * Draws three filled circles in a row, at x 20, 90 and 160 on y 20, whose radii each bounce
 * between 5 and 15 one pixel per frame. onDraw paints the current radii, steps them, then asks for
 * another draw 25 ms later, so the animation keeps itself going while the view is drawn. Different
 * starting radii and directions keep the three circles out of step.
 */
package com.sysarix.lib.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.sysarix.lib.R;

/**
 * 加载动画进度条
 * 
 */
public class LoadingAnimationView extends View {

	private int loadingColor = getResources().getColor(R.color.gray_color_loading);

	/**
	 * Starting at 5, 10 and 15 staggers the phases. A full cycle is 21 frames, because 15 is drawn
	 * twice, once before and once after the direction flips, while at 5 the flip and the step up
	 * happen in the same frame.
	 */
	private int radius1 = 5;
	private int radius2 = 10;
	private int radius3 = 15;

	/** 表示当前小球是否正在扩张大小标识位 */
	private boolean expanding3 = true;

	/** 表示当前小球是否正在扩张大小标识位 */
	private boolean expanding2 = true;

	/** 表示当前小球是否正在扩张大小标识位 */
	private boolean expanding1 = false;

	private Paint paint; // 画笔

	public LoadingAnimationView(Context context) {
		this(context, null);
	}

	public LoadingAnimationView(Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * @param context
	 * @param attrs
	 * @param defStyleAttr
	 *            指向应用的主题的一个属性。如果不想使用一个主题属性，只使用一个资源标识符提供一个默认值，则传入0。
	 */
	public LoadingAnimationView(Context context, @Nullable AttributeSet attrs,
			int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		paint = new Paint();
		paint.setColor(loadingColor);
		paint.setAntiAlias(true); // 设置抗锯齿
	}

	/**
	 * 测量控件大小：未指定精确值时，默认宽180、高40<br>
	 * 
	 * @param widthMeasureSpec
	 * @param heightMeasureSpec
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
		int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
		int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
		int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
		// The 180 by 40 default just fits the circles in pixels: the right one reaches 160 + 15 =
		// 175 and all of them reach down to 20 + 15 = 35. Under AT_MOST the default is capped, so
		// wrap_content inside a 100 px wide parent gives width 100 and clips the third circle.
		int width = 180;
		if (widthSpecMode == MeasureSpec.EXACTLY) {
			width = widthSpecSize;
		} else if (widthSpecMode == MeasureSpec.AT_MOST) {
			width = Math.min(180, widthSpecSize);
		}
		int height = 40;
		if (heightSpecMode == MeasureSpec.EXACTLY) {
			height = heightSpecSize;
		} else if (heightSpecMode == MeasureSpec.AT_MOST) {
			height = Math.min(40, heightSpecSize);
		}
		setMeasuredDimension(width, height);
	}

	/**
	 * 绘制：画布+工具来实现。<br>
	 * 
	 * @param canvas
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawCircle(20, 20, radius1, paint);
		canvas.drawCircle(90, 20, radius2, paint);
		canvas.drawCircle(160, 20, radius3, paint);
		if (expanding1) {
			if (radius1 == 15) {
				// 如果当前已经扩张到最大半径，则开始缩小半径
				expanding1 = false;
			} else {
				radius1++;
			}
		} else {
			if (radius1 == 5) {
				// 如果当前已经缩小到最小半径，则开始扩张半径
				expanding1 = true;
				radius1++;
			} else {
				radius1--;
			}
		}

		if (expanding2) {
			if (radius2 == 15) {
				// 如果当前已经扩张到最大半径，则开始缩小半径
				expanding2 = false;
			} else {
				radius2++;
			}
		} else {
			if (radius2 == 5) {
				// 如果当前已经缩小到最小半径，则开始扩张半径
				expanding2 = true;
				radius2++;
			} else {
				radius2--;
			}
		}

		if (expanding3) {
			if (radius3 == 15) {
				// 如果当前已经扩张到最大半径，则开始缩小半径
				expanding3 = false;
			} else {
				radius3++;
			}
		} else {
			if (radius3 == 5) {
				// 如果当前已经缩小到最小半径，则开始扩张半径
				expanding3 = true;
				radius3++;
			} else {
				radius3--;
			}
		}

		// 让视图在25毫秒之后重绘，使动画效果更加连贯。
		postInvalidateDelayed(25);
	}
}
