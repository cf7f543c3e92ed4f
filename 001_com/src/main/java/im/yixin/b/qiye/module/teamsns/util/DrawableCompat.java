/*
 * Small static helpers that take a Bitmap out of a Drawable or resource, and wrap a Bitmap as a
 * BitmapDrawable.
 */
package im.yixin.b.qiye.module.teamsns.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public class DrawableCompat {

  /**
   * Returns a new immutable RGB_565 copy, which has no alpha channel.
   */
  public static final Bitmap getBitmapImmutableCopy(Resources resources, int resId) {
    // crash risk
    Drawable drawable = resources.getDrawable(resId);
    Bitmap bitmap = getBitmap(drawable);
    return bitmap.copy(Bitmap.Config.RGB_565, false);
  }
  
  public final static Bitmap getBitmap(Resources resources, int resId) {
    Drawable drawable = resources.getDrawable(resId);
    return getBitmap(drawable);  
  }
  
  /**
   * Returns the drawable's own backing bitmap, not a copy. Any drawable that is not a
   * BitmapDrawable gives null.
   */
  public final static Bitmap getBitmap(Drawable drawable) {
    if (drawable == null) return null;
    if (drawable instanceof BitmapDrawable) {
      return ((BitmapDrawable) drawable).getBitmap();
    }
    return null;
  }
  
  public final static boolean isBitmap(Drawable drawable) {
    return drawable == null ? false : drawable instanceof BitmapDrawable ; 
  }
  
  public final static Drawable createBitmap() {
    return new BitmapDrawable();
  }
  
  public final static Drawable createBitmap(Bitmap bmp) {
    return new BitmapDrawable(bmp);
  }
  
  public final static Drawable createBitmap(Resources res, Bitmap bmp) {
    return new BitmapDrawable(res, bmp);
  }
  
}
