/*
 * Loads an image from a content or file Uri as a downscaled Bitmap and turns it upright using its
 * EXIF or MediaStore orientation. The public loadBitmap computes a height limit from the shortest
 * screen side. Under a lock it then stores the Uri, orientation and decoded bitmap in instance
 * fields, decodes through loadScaledBitmap and scaleImage, and rotates the result with
 * rotateToPortrait. scaleImage and rotateToPortrait are static and also usable on their own. After
 * each successful load, a Runnable is posted to the Activity's UI thread.
 */
package im.yixin.b.qiye.module.teamsns.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Point;
import android.media.ExifInterface;
import android.net.Uri;
import android.opengl.GLES20;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import im.yixin.b.qiye.common.util.image.BitmapDecoder;
import im.yixin.b.qiye.common.util.image.SampleSizeHelper;
import im.yixin.b.qiye.common.util.log.LogUtil;
import im.yixin.b.qiye.model.account.AccountHelper;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

public class BitmapImageLoader {
    private static final String TAG = "BYXImageLoader";
    
    /**
     * Orientation codes follow the EXIF orientation tag values 1 to 8, so values read by
     * ExifInterface can be passed straight to rotateToPortrait.
     */
    public static final int ORI_NORMAL      = 1;
    public static final int ORI_FLIP_HOR   = 2;
    public static final int ORI_ROTATE_180 = 3;
    public static final int ORI_FLIP_VERT   = 4;
    public static final int ORI_TRANSPOSE   = 5;
    public static final int ORI_ROTATE_90   = 6;
    public static final int ORI_TRANSVERSE  = 7;
    public static final int ORI_ROTATE_270 = 8;
    /**
     * Size limit used instead of 720 for large images with an extreme aspect ratio.
     */
    static final int MAX_BITMAP_DIM = 1280;
    private Context mContext = null;
    private Activity mActivity = null;
    private Uri     mUri = null;
    private int     mOrientation = 0;
    private Bitmap mOriginalBitmap = null;
    
    public BitmapImageLoader(Activity activity, Context context){
        mContext = context;
        mActivity = activity;
    }

    /**
     * The limit is the shortest screen side, but never below 720; for example, a 1080x1920 screen
     * gives 1080 and a 480x800 screen gives 720.
     */
    public Bitmap loadBitmap(Uri uri){
        int screenImageSize = getScreenImageSize();
        boolean bRet = screenImageSize >= 720;
        int maxImageHeight = bRet ? screenImageSize:720;
        return loadBitmap(uri, maxImageHeight);
    }

    /**
     * The order matters: mUri must be set before loadScaledBitmap, because that method decodes
     * from mUri rather than its parameter. The lock keeps concurrent loads from mixing each
     * other's fields.
     */
    private synchronized Bitmap loadBitmap(Uri uri, final int maxImageHeight) {
        mUri = uri;
        mOrientation = getOrientation(mContext, mUri);
        mOriginalBitmap = loadScaledBitmap(uri, maxImageHeight);
        if(mOriginalBitmap != null){
            updateBitmaps();
        }
        
        return mOriginalBitmap;
    }

    /**
     * Only codes above ORI_NORMAL rotate; the failure results -1 and 0 from getOrientation skip
     * rotation and keep the bitmap as decoded.
     */
    private void updateBitmaps(){
        if(mOrientation > ORI_NORMAL){
            mOriginalBitmap = rotateToPortrait(mOriginalBitmap, mOrientation);
        }
        warnListeners();
    }

    private Runnable mWarnListenersRunnable = new Runnable() {
        @Override
        public void run() {
            
        }
    };
    private void warnListeners(){
        mActivity.runOnUiThread(mWarnListenersRunnable); 
    }

    /**
     * Builds one matrix for the EXIF code and redraws the whole bitmap through it;
     * Bitmap.createBitmap sizes the output from the transformed bounds, so a 400x300 input with
     * ORI_ROTATE_90 comes back 300x400. Codes 1 and unknown values return the same bitmap object.
     */
    public static Bitmap rotateToPortrait(Bitmap bitmap, int orientation) {
        Matrix matrix = new Matrix();
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int newWidth = width;
        int newHeight = height;
        
        if (orientation == ORI_ROTATE_90 || orientation == ORI_ROTATE_270 || orientation == ORI_TRANSPOSE || orientation == ORI_TRANSVERSE) {
          // Need to swap width/height of corrected image.
          newWidth = height;
          newHeight = width;
        }
        
        switch(orientation) {
          case ORI_FLIP_HOR:
              matrix.preScale(-1.0f, 1.0f);
              break;
          case ORI_ROTATE_180:
              matrix.setRotate(180.0f, (newWidth / 2.0f), (newHeight / 2.0f));
              break;
          case ORI_FLIP_VERT:
              matrix.preScale(1.0f, -1.0f);
              break;
          case ORI_ROTATE_90:
              matrix.setRotate(90.0f, (newWidth / 2.0f), (newHeight / 2.0f));
              break;
          case ORI_ROTATE_270:
              matrix.setRotate(270.0f, (newWidth / 2.0f), (newHeight / 2.0f));
              break;
          // preScale applies the vertical flip before the rotation set just above, giving a flip
          // along the main diagonal; ORI_TRANSVERSE does the same with 270 degrees.
          case ORI_TRANSPOSE:
              matrix.setRotate(90.0f, (newWidth / 2.0f), (newHeight / 2.0f));
              matrix.preScale(1.0f, -1.0f);
              break;
          case ORI_TRANSVERSE:
              matrix.setRotate(270.0f, (newWidth / 2.0f), (newHeight / 2.0f));
              matrix.preScale(1.0f, -1.0f);
              break;
          default:
              return bitmap;
        }
        
        Bitmap crop = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        return crop;
    }

    /**
     * The first pass decodes only the bounds, so no pixel memory is allocated. If opening or
     * decoding fails, width and height stay 0.
     */
    private Bitmap loadScaledBitmap(Uri uri, int maxImageHeight) {
        InputStream is = null;
        int mWidth = 0;
        int mHeight = 0;
        
        try {
            is = AccountHelper.getAppContext().getContentResolver().openInputStream(uri);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(is, null, options);
            mWidth = options.outWidth;
            mHeight = options.outHeight;
        } catch(Exception e){
            e.printStackTrace();
        } finally {
            closeStream(is);
        }
        
        // Very large images with an extreme aspect ratio get a bigger size limit
        boolean sizeLimitFlag = (mWidth*mHeight > 720*720);
        // Integer ratios are checked only after sizeLimitFlag, so zero sizes never reach the
        // division. For example, 4000x600 has area 2,400,000 > 518,400 and 4000/600 = 6 > 5,
        // giving 1280; 3000x600 has ratio 5 and stays at 720.
        boolean fSizeLimitFlag = sizeLimitFlag && ((mWidth/mHeight > 5) || (mHeight/mWidth > 5));
        int imageMaxHeight = 720;
        boolean fForceSizeLimit = sizeLimitFlag && fSizeLimitFlag;
        if(fForceSizeLimit){
            imageMaxHeight = MAX_BITMAP_DIM;
        }
        Bitmap bitmap = scaleImage(mUri, imageMaxHeight);
        return bitmap;
    }
    
    /**
     * Makes at most two attempts (nTryTime 1 and 2) and stops once a bitmap exists. A failed
     * decode is turned into OutOfMemoryError, so it takes the same path as a real OOM: garbage
     * collection, then a retry with a larger sample size.
     */
    private static Bitmap scaleImage(Uri uri, int imageMaxSize) {
        int nTryTime = 0;
        Bitmap retBitmap = null;
        while(retBitmap == null && ++nTryTime < 3){
            try {
                int dstWidth = 0;
                int dstHeight = 0;
                int sourceWidth = 0;
                int sourceHeight = 0;
                InputStream input = AccountHelper.getAppContext().getContentResolver().openInputStream(uri);
                int scaledSize = imageMaxSize;
                if(input != null){
                    int[] bounds = BitmapDecoder.getBounds(input);
                    sourceWidth = bounds[0];
                    sourceHeight = bounds[1];
                    int scaleSize;
                    if(sourceWidth > 0 && sourceHeight > 0){
                        // The factor is the square root of the area ratio, truncated. For
                        // 4000x3000 with limit 720, 12,000,000 / 518,400 ≈ 23.15, whose root 4.81
                        // becomes 4, so the target is 1000x750.
                        float scale =  (float)(sourceWidth*sourceHeight) / (float)(scaledSize * scaledSize);
                        scaleSize = (int) Math.sqrt(scale);
                        if(scaleSize > 1){
                            dstWidth = sourceWidth /scaleSize;
                            dstHeight = sourceHeight /scaleSize;
                        } else {
                            dstWidth = sourceWidth;
                            dstHeight = sourceHeight;
                            scaleSize = 1;
                        }
                    } else {
                        // When the bounds are unknown, the target becomes a limit-by-limit square
                        // and no extra sampling is requested.
                        dstWidth = dstHeight = scaledSize;
                        scaleSize = 1;
                    }

                    input.close();
                    
                    // The stream is reopened because the bounds read consumed the first one.
                    input = AccountHelper.getAppContext().getContentResolver().openInputStream(uri);
                    
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    if(nTryTime > 1){
                        // On the second attempt, the sample size from SampleSizeHelper is doubled
                        // ((2 - 1) * 2) to decode a smaller image after a failure.
                        options.inSampleSize = SampleSizeHelper.toSampleSize(scaleSize) * ((nTryTime - 1) * 2);  
                    } else {
                        options.inSampleSize = SampleSizeHelper.toSampleSize(scaleSize);
                    }
                    
                    Bitmap sourceBitmap = BitmapFactory.decodeStream(input, null, options);
                    if(input != null){
                        try {
                            input.close();
                            input = null;
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if(sourceBitmap == null){
                        throw new OutOfMemoryError();
                    }

                    // If sampling already made the bitmap no larger in area than the target, it is
                    // used as is; continue then ends the loop because retBitmap is set.
                    if(sourceBitmap.getWidth()*sourceBitmap.getHeight() <= dstWidth*dstHeight){
                        retBitmap = sourceBitmap;
                        sourceBitmap = null;
                        continue;
                    }

                    Matrix matrix = new Matrix();
                    // Scales each axis separately to the exact target size, then frees the larger
                    // decoded bitmap.
                    matrix.postScale((float)dstWidth / sourceBitmap.getWidth(),
                                     (float)dstHeight / sourceBitmap.getHeight());
                    retBitmap = Bitmap.createBitmap(sourceBitmap, 0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight(), matrix, true);
                    if(sourceBitmap != null){
                        sourceBitmap.recycle();
                        sourceBitmap = null;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
                if(retBitmap == null){
                    System.gc();
                }
            }
        }

        return retBitmap;
    }
    
    private void closeStream(Closeable stream) {
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * File Uris read the EXIF tag directly. Other Uris query the MediaStore orientation column,
     * which is in degrees, and map 0/90/180/270 to the matching EXIF code. No row or any other
     * angle gives -1, and a query exception gives 0. The cursor is closed in finally even after a
     * return.
     */
    public static int getOrientation(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return getOrientationFromPath(uri.getPath());
        }

        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[] { MediaStore.Images.ImageColumns.ORIENTATION}, null, null, null);
            if (cursor == null || !cursor.moveToNext()) {
                return -1;
            }
            int as = cursor.getInt(0);
            if (as == 0)
                return ORI_NORMAL;
            if (as == 270)
                return ORI_ROTATE_270;
            if (as == 180)
                return ORI_ROTATE_180;
            if (as == 90)
                return ORI_ROTATE_90;
            return -1;
        } catch (SQLiteException e) {
          return 0;
        } catch (IllegalArgumentException e) {
          return 0;
        } catch (Exception e) {
            return 0;
        } finally {
            closeSilently(cursor);
        }
    }
    
    static void closeSilently(Cursor cursor) {
        if (cursor != null) {
            try {
                cursor.close();
            } catch (Throwable t) {
                LogUtil.error(TAG, "fail to close", t);
            }
        }
    } 
    
    /**
     * Defaults to ORI_NORMAL when the tag is absent, and returns -1 if the file cannot be read.
     */
    static int getOrientationFromPath(String path) {
        ExifInterface exif;
        int i = 1;
        
        try {
            exif = new ExifInterface(path);
            i = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1);
        } catch (IOException e) {
            e.printStackTrace();
            i = -1;
        }
        
        return i;
    }

    /**
     * Returns the shorter display side in pixels, so the result is the same in portrait and
     * landscape.
     */
    private int getScreenImageSize(){
        return getScreenImageSizeAfterHoneyCombMr2();
    }
    
    /**
     * Display.getSize needs API level 13, which the annotation declares.
     */
    @TargetApi(android.os.Build.VERSION_CODES.HONEYCOMB_MR2)
    private int getScreenImageSizeAfterHoneyCombMr2(){
        DisplayMetrics dm = new DisplayMetrics();
        Display display = mActivity.getWindowManager().getDefaultDisplay();
        Point displayResolution = new Point();
        display.getSize(displayResolution);
        display.getMetrics(dm);
        return Math.min(displayResolution.x, displayResolution.y);
    }

    @SuppressWarnings("deprecation")
    private int getScreenImageSizeDefault(){
        DisplayMetrics dm = new DisplayMetrics();
        Display display = ((WindowManager)mActivity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        display.getMetrics(dm);

        int screenWidth = display.getWidth();
        int screenHeight = display.getHeight();
        
        return Math.min(screenWidth, screenHeight);
    }
    
    @SuppressWarnings("unused")
    private static final int getTextureSize() {
        int arrayOfInt[] = new int[1];
        GLES20.glGetIntegerv(3379, arrayOfInt, 0);
        return arrayOfInt[0];
    }
}
