/*
 * Lays out children like a LinearLayout and paints an expanding, fading circle over them after a
 * touch, reporting the click through listener only when that circle finishes. Touches reach a
 * GestureDetector from onTouchEvent and, while interceptEnabled is on, from onInterceptTouchEvent,
 * so touches on children start the ripple too. startRipple fixes the centre and maximum radius and
 * sets rippling; each later draw paints one frame, posts invalidateRunnable frameRate ms ahead and
 * counts elapsedFrames until elapsedFrames * frameRate reaches rippleDuration. An AdapterView
 * parent's item listeners are called at the touch itself.
 */
package com.sysarix.lib.widget.actionbar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.sysarix.lib.R;

public class LinearRippleView extends LinearLayout {

	private int viewWidth;
	private int viewHeight;

	private int rippleColor;
	private Integer rippleType;
	private Boolean zoom;
	private Boolean centered;
	/** 涟漪周期 */
	private int rippleDuration = 100;
	/**
	 * frameRate is both the delay between frames in ms and the time each frame counts for: with
	 * 100 and 10 a ripple paints elapsedFrames 0 to 9 and ends on the draw where 10 * 10 reaches
	 * 100.
	 */
	private int frameRate = 10;
	private int rippleAlpha = 90;
	private int ripplePadding;
	private Handler handler;

	private Paint paint;
	private GestureDetector gestureDetector;
	private float zoomScale;
	private ScaleAnimation zoomAnimation;
	private int zoomDuration;
	private Bitmap cachedBitmap;

	/**
	 * maxRadius and the centre are fixed by startRipple; typeDuration and animFrame drive the
	 * DOUBLE style's inner reveal, and -1 marks typeDuration as not yet set.
	 */
	private float maxRadius = 0.0F;
	private boolean rippling = false;
	private int elapsedFrames = 0;
	private int animFrame = 0;
	private int typeDuration = -1;
	private float centerX = -1.0F;
	private float centerY = -1.0F;
	public ViewClickListener listener;
	private final Runnable invalidateRunnable = new Runnable() {
		@Override
		public final void run() {
			invalidate();
		}
	};

	private boolean interceptEnabled = true;
	/** 触摸来源：1 为自身触摸，2 为拦截到的触摸 */
	private int touchSource;
	/** 当前涟漪由长按开始，结束时不回调点击 */
	private boolean longPressed;

	/**
	 * 涟漪的样式
	 */
	public static enum RippleType {
		SIMPLE(0), DOUBLE(1), RECTANGLE(2);
		int type;

		private RippleType(int type) {
			this.type = type;
		}
	}

	public LinearRippleView(Context paramContext) {
		super(paramContext);
		this.rippleColor = getResources().getColor(R.color.rippelColor);
		// Without attributes the view uses these code defaults, the same ones init falls back to.
		this.rippleType = Integer.valueOf(0);
		this.zoom = Boolean.valueOf(false);
		this.centered = Boolean.valueOf(false);
		this.ripplePadding = 0;
		this.handler = new Handler();
		this.zoomScale = 1.03F;
		this.zoomDuration = 200;

		this.paint = new Paint();
		this.paint.setAntiAlias(true);
		this.paint.setStyle(Paint.Style.FILL);
		this.paint.setColor(this.rippleColor);
		this.paint.setAlpha(this.rippleAlpha);
		setWillNotDraw(false);
		this.gestureDetector = new GestureDetector(paramContext,// 当前的上下文
				new GestureDetector.SimpleOnGestureListener() {// 简单手势检测器
					/**
					 * 返回true表示当前事件已经被处理
					 */
					@Override
					public final boolean onSingleTapConfirmed(MotionEvent arg1) {
						return true;
					}

					@Override
					public final boolean onSingleTapUp(MotionEvent arg1) {
						return true;
					}

					/**
					 * Touch停了一段时间 长按
					 * 
					 * @param event
					 *            按下操作
					 */
					@Override
					public final void onLongPress(MotionEvent event) {
						super.onLongPress(event);
						// Only a long press that begins a new ripple is marked, so the finishing
						// draw skips listener. The parent's long-click listener is still told at
						// once.
						if (!rippling) {
							longPressed = true;
						}
						startRipple(event);
						performAdapterClick(Boolean.valueOf(true));
					}
				});
		/**
		 * Enables or disables the drawing cache. When the drawing cache is
		 * enabled, subsequent calls to buildDrawingCache() will attempt to draw
		 * the view content to a cache bitmap.And by the method of draw()
		 * 
		 * note : the cache bitmap is cleared while detached from a window
		 */
		setDrawingCacheEnabled(true);

		/**
		 * 将当前view设置为clickable
		 * 
		 * note::注意如果View的clickable属性是false，那么该view将不会接收一系列的触摸事件
		 */
		setClickable(true);
	}

	public LinearRippleView(Context paramContext, AttributeSet paramAttributeSet) {
		super(paramContext, paramAttributeSet);
		init(paramContext, paramAttributeSet);
	}

	@SuppressLint("NewApi")
	public LinearRippleView(Context paramContext, AttributeSet paramAttributeSet, int paramInt) {
		super(paramContext, paramAttributeSet, paramInt);
		init(paramContext, paramAttributeSet);
	}

	private void init(Context context, AttributeSet attrs) {

		// 编辑模式下不做初始化
		if (isInEditMode())
			return;
		// 获得自定义样式
		TypedArray styled = context.obtainStyledAttributes(attrs, R.styleable.RippleView);

		rippleColor = styled.getColor(R.styleable.RippleView_rv_color, getResources().getColor(R.color.rippelColor));
		rippleType = styled.getInt(R.styleable.RippleView_rv_type, 0);
		zoom = styled.getBoolean(R.styleable.RippleView_rv_zoom, false);
		centered = styled.getBoolean(R.styleable.RippleView_rv_centered, false);
		// duration
		rippleDuration = styled.getInteger(R.styleable.RippleView_rv_rippleDuration, rippleDuration);
		frameRate = styled.getInteger(R.styleable.RippleView_rv_framerate, frameRate);
		rippleAlpha = styled.getInteger(R.styleable.RippleView_rv_alpha, rippleAlpha);
		ripplePadding = styled.getDimensionPixelSize(R.styleable.RippleView_rv_ripplePadding, 0);
		handler = new Handler();
		zoomScale = styled.getFloat(R.styleable.RippleView_rv_zoomScale, 1.03f);
		zoomDuration = styled.getInt(R.styleable.RippleView_rv_zoomDuration, 200);

		// note: 一定要将styled回收
		styled.recycle();

		// Creating the paint
		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(rippleColor);
		paint.setAlpha(rippleAlpha);

		/**
		 * Sets whether this view will be drawn. This method can be used to
		 * explicitly set the draw bit on a View. This is useful, for instance,
		 * when a ViewGroup's children are drawn, but it's own should not be.
		 */
		setWillNotDraw(false);
		// 手势检测器
		this.gestureDetector = new GestureDetector(context,// 上下文
				new GestureDetector.SimpleOnGestureListener() {// 简单手势监听器

					@Override
					public final boolean onSingleTapConfirmed(MotionEvent arg1) {
						return true;
					}

					@Override
					public final boolean onSingleTapUp(MotionEvent arg1) {
						return true;
					}

					/**
					 * @param event
					 *            传进来的MotionEvent.
					 * 
					 *            长按时开始涟漪并通知长按
					 */
					@Override
					public final void onLongPress(MotionEvent event) {
						super.onLongPress(event);
						if (!rippling) {
							longPressed = true;
						}
						startRipple(event);
						performAdapterClick(Boolean.valueOf(true));
					}
				});
		// 开启绘图缓存
		setDrawingCacheEnabled(true);
		// 设置是否点击
		setClickable(true);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.view.View#draw(android.graphics.Canvas)
	 */
	@Override
	public void draw(Canvas paramCanvas) {
		super.draw(paramCanvas);
		try {
			if ((this.rippling) && (isEnabled())) {
				// 涟漪周期结束：复位并回调点击
				if (rippleDuration <= elapsedFrames * frameRate) {
					rippling = false;
					elapsedFrames = 0;
					typeDuration = -1;
					animFrame = 0;
					paramCanvas.save();
					paramCanvas.restore();
					invalidate();
					// The click counts when the last touch came from this view itself or
					// interception is on, and was no long press.
					if ((listener != null) && (isEnabled()) && !longPressed && ((touchSource == 1) || (interceptEnabled))) {
						listener.onViewClicked(this);
					}
					return;
				}
				// invalidate after an amount time to trigger another frame
				// 请求重绘
				handler.postDelayed(invalidateRunnable, frameRate);
				if (elapsedFrames == 0) {
					paramCanvas.save();
				}
				// 按动画进度绘制扩散的圆
				paramCanvas.drawCircle(centerX, centerY, maxRadius
						* (((float) elapsedFrames * this.frameRate) / this.rippleDuration), this.paint);
				// DOUBLE only: once progress passes 0.4, a second circle reveals the cached view
				// image. typeDuration is the time left then: first seen at elapsedFrames 5, it is
				// 100 - 50 = 50 ms, and cr starts at 150 * 10 / 50 = 30.
				if ((this.rippleType.intValue() == 1) && (cachedBitmap != null)
						&& (((float) elapsedFrames * this.frameRate) / this.rippleDuration > 0.4F)) {
					if (typeDuration == -1) {
						typeDuration = this.rippleDuration - elapsedFrames
								* this.frameRate;
					}
					animFrame++;

					int cr = (int) (maxRadius
							* (((float) animFrame * frameRate) / typeDuration));
					if (cachedBitmap.isRecycled()) {
						cachedBitmap = getDrawingCache();
					}
					Bitmap result = Bitmap.createBitmap(
							cachedBitmap.getWidth(),
							cachedBitmap.getHeight(), Bitmap.Config.ARGB_8888);
					Canvas canvas = new Canvas(result);
					Paint paint = new Paint();

					Rect frame = new Rect((int) (centerX - cr),
							(int) (centerY - cr), (int) (centerX + cr),
							(int) (centerY + cr));
					paint.setAntiAlias(true);
					canvas.drawARGB(0, 0, 0, 0);
					canvas.drawCircle(centerX, centerY, cr, paint);
					// SRC_IN keeps the cached image's pixels only where the circle was just drawn,
					// giving a circular window onto the view content.
					paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

					canvas.drawBitmap(cachedBitmap, frame, frame, paint);
					paramCanvas.drawBitmap(result, 0.0F, 0.0F, this.paint);
					result.recycle();
				}

				// The alpha set below applies to the next frame, since this frame's circle is
				// already drawn. The first frame's radius is 0, so alpha left over from an earlier
				// ripple stays unseen.
				paint.setColor(rippleColor);
				if (rippleType.intValue() == 1) {
					// DOUBLE keeps full alpha until progress passes 0.6, then fades by the inner
					// reveal's own progress.
					if (((float) elapsedFrames * frameRate) / rippleDuration > 0.6f) {
						paint.setAlpha((int) (rippleAlpha - (float) rippleAlpha
								* (((float) animFrame * frameRate) / typeDuration)));
					} else {
						// This makes sure that the reveal area won't affect the
						// ripple colors
						paint.setAlpha(rippleAlpha);
					}
				} else {
					// At elapsedFrames 5 of 10 the alpha becomes 90 - 90 * 0.5 = 45.
					paint.setAlpha((int) (rippleAlpha - (float) rippleAlpha
							* (((float) elapsedFrames * frameRate) / rippleDuration)));
				}
				elapsedFrames++;
			}
		} catch (Exception e) {
			// Any failure while drawing ends the ripple and resets its counters, so a new touch
			// can start one again.
			rippling = false;
			elapsedFrames = 0;
			typeDuration = -1;
			animFrame = 0;
			Log.d("LinearRippleView", "error==" + e.toString());
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.view.View#onSizeChanged(int, int, int, int)
	 */
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// The size feeds startRipple's radius. The zoom scales to zoomScale over zoomDuration ms
		// and reverses once, so by default the view grows 3% and returns over 400 ms.
		viewWidth = w;
		viewHeight = h;
		zoomAnimation = new ScaleAnimation(1.0f, zoomScale, 1.0f, zoomScale, w / 2, h / 2);
		zoomAnimation.setDuration(zoomDuration);
		zoomAnimation.setRepeatMode(Animation.REVERSE);
		zoomAnimation.setRepeatCount(1);
	}

	/**
	 * 开始ripple，通过touch events来开始运行并划出点
	 * 
	 * @param event
	 *            触摸事件
	 */
	public final void startRipple(MotionEvent event) {
		float eventX = event.getX();
		float eventY = event.getY();
		// 根据当前是否启动来决定是否draw
		if (isEnabled() && (!rippling)) {
			// 是否要缩放
			if (zoom) {
				startAnimation(zoomAnimation);
			}
			// For a 300 by 100 view this gives 150 for SIMPLE and DOUBLE, and 300 for RECTANGLE,
			// which is not halved; ripplePadding is then subtracted.
			maxRadius = Math.max(viewWidth, viewHeight);
			// 如果不是矩形
			if (rippleType.intValue() != 2) {
				maxRadius /= 2;
			}
			maxRadius -= ripplePadding;
			// 如果是在中心点或者是双ripple模式
			if (centered.booleanValue() || rippleType.intValue() == 1) {
				centerX = getMeasuredWidth() / 2;
				centerY = getMeasuredHeight() / 2;
			} else {
				centerX = eventX;
				centerY = eventY;
			}
			rippling = true;
			// Creating the cached bitmap
			if ((rippleType.intValue() == 1) && (cachedBitmap == null)) {
				cachedBitmap = getDrawingCache(true);
			}
			// 请求重绘
			invalidate();
		}
	}

	/**
	 * 通过Touch来获取View的Ripple事件
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The detector reports a handled event when a tap ends, since onSingleTapUp returns true.
		// A short tap starts the ripple here and clears longPressed.
		if (gestureDetector.onTouchEvent(event)) {
			touchSource = 1;
			longPressed = false;
			startRipple(event);
			// 通知AdapterView条目点击
			performAdapterClick(Boolean.valueOf(false));
		}
		return super.onTouchEvent(event);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		if (interceptEnabled) {
			// Intercepted events go through the same tap handling, so touches on children also
			// ripple; touchSource is then overwritten to 2.
			onTouchEvent(event);
			touchSource = 2;
		}
		return super.onInterceptTouchEvent(event);
	}

	/**
	 * 通知父AdapterView的条目点击或长按监听
	 * 
	 * @param longPress
	 *            是否是长点击
	 */
	private void performAdapterClick(Boolean longPress) {
		// Because this view is clickable it consumes its own touches, so as a list row it calls
		// the parent AdapterView's listeners directly with its position and item id.
		if ((getParent() instanceof AdapterView<?>)) {
			AdapterView parent = (AdapterView) getParent();
			int position = parent.getPositionForView(LinearRippleView.this);
			long id = parent.getItemIdAtPosition(position);
			if (longPress.booleanValue()) {
				if (parent.getOnItemLongClickListener() != null) {
					parent.getOnItemLongClickListener().onItemLongClick(parent, this, position, id);
				}
			} else if (parent.getOnItemClickListener() != null) {
				parent.getOnItemClickListener().onItemClick(parent, this, position, id);
			}
		}
	}
}
