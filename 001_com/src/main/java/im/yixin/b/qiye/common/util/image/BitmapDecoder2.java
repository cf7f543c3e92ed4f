package im.yixin.b.qiye.common.util.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import im.yixin.app.qiye.common.util.file.FileNameUtil;
import im.yixin.biz.qiye.common.util.storage.StorageFileType;
import im.yixin.biz.qiye.common.util.storage.StorageHelper;

/**
 * Where the files of the older app's messages lie on the device; and pictures made smaller for a page: a new
 * temporary file's path, a picture shrunk so its longer side is at most the given pixels and written in a format.
 */
public class BitmapDecoder2 {

    /** The local path of a message's file or picture, or null when it has none. */
    public static String getMessagePath(IMMessage message) {
        if (message.getAttachment() instanceof FileAttachment) {
            return ((FileAttachment) message.getAttachment()).getPath();
        }
        return null;
    }

    /** the key of the message's original picture among the fetches under way: its address on the server */
    public static String getOriginKey(IMMessage message) {
        return message.getAttachment() instanceof FileAttachment ? ((FileAttachment) message.getAttachment()).getUrl() : null;
    }

    /** whether the message's original picture is on the device (its attachment's file exists) */
    public static boolean isOriginDownloaded(IMMessage message) {
        String path = getMessagePath(message);
        return path != null && new File(path).exists();
    }

    /** the size in bytes of the message's original picture */
    public static long getOriginSize(IMMessage message) {
        return message.getAttachment() instanceof FileAttachment ? ((FileAttachment) message.getAttachment()).getSize() : 0;
    }

    /** a new file's path among the temporary files, with the given extension */
    /** @return {width, height} scaled down, the ratio kept, to fit within maxWidth x maxHeight */
    public static int[] calcDisplaySize(int width, int height, int maxWidth, int maxHeight) {
        float scale = Math.min(1f, Math.min((float) maxWidth / width, (float) maxHeight / height));
        return new int[]{(int) (width * scale), (int) (height * scale)};
    }

    public static String buildTempPath(String extension) {
        return StorageHelper.getWritePath(FileNameUtil.generateName() + "." + extension, StorageFileType.TYPE_TEMP);
    }

    /** writes src to dest in format and quality, its longer side at most maxSide pixels; false when it could not */
    public static boolean compressImage(File src, File dest, int maxSide, Bitmap.CompressFormat format, int quality) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(src.getAbsolutePath(), bounds);
        int longer = Math.max(bounds.outWidth, bounds.outHeight);
        if (longer <= 0) {
            return false;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (maxSide > 0 && longer / (options.inSampleSize * 2) >= maxSide) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(src.getAbsolutePath(), options);
        if (bitmap == null) {
            return false;
        }
        int side = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (maxSide > 0 && side > maxSide) {
            float scale = (float) maxSide / side;
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                    Math.round(bitmap.getHeight() * scale), true);
            bitmap.recycle();
            bitmap = scaled;
        }
        try (OutputStream out = new FileOutputStream(dest)) {
            return bitmap.compress(format, quality, out);
        } catch (Exception e) {
            return false;
        } finally {
            bitmap.recycle();
        }
    }
}
