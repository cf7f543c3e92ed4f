/*
 * Displays message thumbnails, optionally clipped to a placeholder drawable's shape. When a
 * placeholder is set, it is drawn into an offscreen layer and the image is composited onto it in a
 * second layer. Without a placeholder the view draws as a plain ImageView.
 */
package im.yixin.b.qiye.common.ui.views.imageview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import im.yixin.qiye.R;

public class MsgThumbImageView extends ImageView {

	/**
	 * Shared by all thumbnails. It caches in memory and on disk, shows a loading image, clears the
	 * view before loading, downsamples by powers of two, applies EXIF data and decodes as RGB_565.
	 */
	public static DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
			.cacheInMemory(true)
			.cacheOnDisk(true)
            .showImageOnLoading(R.drawable.im_picture_image_loading)
            .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
            .resetViewBeforeLoading(true)
            .considerExifParams(true)
			.bitmapConfig(Bitmap.Config.RGB_565).build();

	private Drawable placeholder;

	private static final Paint maskPaint = new Paint();
	static {
		maskPaint.setAntiAlias(true);
		maskPaint.setFilterBitmap(true);
		maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
	}

	@Override
	public boolean isOpaque() {
		// Reports non-opaque because pixels outside the placeholder shape stay transparent.
		return false;
	}

	public MsgThumbImageView(Context context) {
		super(context);
	}

	public MsgThumbImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MsgThumbImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (placeholder == null) {
			super.onDraw(canvas);
		} else {
			int w = getWidth();
			int h = getHeight();
			// The placeholder is drawn first into this outer layer at full view size, so the mask
			// compositing affects only the layer and not the window.
			canvas.saveLayer(0f, 0f, (float)w, (float)h, null, Canvas.MATRIX_SAVE_FLAG | Canvas.CLIP_SAVE_FLAG | Canvas.HAS_ALPHA_LAYER_SAVE_FLAG | Canvas.FULL_COLOR_LAYER_SAVE_FLAG | Canvas.CLIP_TO_LAYER_SAVE_FLAG);
			{
				if (placeholder != null) {
					placeholder.setBounds(0, 0, w, h);
					placeholder.draw(canvas);
				}

				// The image is drawn only where the placeholder shape is opaque (SRC_IN).
				canvas.saveLayer(0f, 0f, (float)w, (float)h, maskPaint, Canvas.MATRIX_SAVE_FLAG | Canvas.CLIP_SAVE_FLAG | Canvas.HAS_ALPHA_LAYER_SAVE_FLAG | Canvas.FULL_COLOR_LAYER_SAVE_FLAG | Canvas.CLIP_TO_LAYER_SAVE_FLAG);
				{
					super.onDraw(canvas);
				}
				// Restoring the inner layer merges it into the outer one through maskPaint. The
				// outer restore then draws the combined result onto the canvas.
				canvas.restore();
			}
			canvas.restore();
		}
	}



	public final void setPlaceholderResId(int resId) {
		// A resId of 0 removes the mask. The change shows at the next draw.
		this.placeholder = resId != 0 ? getResources().getDrawable(resId) : null;
	}
}
