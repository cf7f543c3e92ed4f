/*
 * Turns bitmaps into Base64-encoded JPEG strings and makes reduced-size copies of bitmaps.
 * bitmap2Base64 writes the image as JPEG into memory and encodes the bytes with the given Base64
 * flags. comp re-encodes the image as PNG, reads only its dimensions, chooses an integer sample
 * size that shrinks it toward 480 by 800, and decodes it in RGB_565. bitmap2Base64Comp chains comp
 * into bitmap2Base64.
 */
package com.sysarix.baselib.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

/**
 * Base64 util
 */
public class Base64Util {
    public static String bitmap2Base64(Bitmap bit, int quality) {
        // NO_WRAP keeps the output on one line, with no newline every 76 characters.
        return bitmap2Base64(bit, quality, Base64.NO_WRAP);
    }

    public static String bitmap2Base64(Bitmap bit, int quality, int crlf) {
        // A null bitmap yields an empty string rather than an exception, and compareTwoFace treats
        // an empty result as a failure.
        if (bit == null) return "";

        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bit.compress(Bitmap.CompressFormat.JPEG, quality, stream);
        byte[] byteArray = stream.toByteArray();

        return Base64.encodeToString(byteArray, crlf);
    }

    public static Bitmap comp(Bitmap image, int quality) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.PNG, 100, baos);
        // Dividing by 1024 gives the size in KB, so the branch runs when the PNG is larger than
        // 1024 KB.
        if (baos.toByteArray().length / 1024 > 1024) {
            baos.reset();
            image.compress(Bitmap.CompressFormat.PNG, 50, baos);
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        // A bounds-only decode returns null and fills only outWidth and outHeight, so the full
        // image is not allocated yet.
        newOpts.inJustDecodeBounds = true;
        Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, newOpts);
        newOpts.inJustDecodeBounds = false;
        int w = newOpts.outWidth;
        int h = newOpts.outHeight;

        float hh = 800f;
        float ww = 480f;

        int be = 1;
        // Landscape images are scaled by width against 480 and portrait ones by height against
        // 800. For example, 1920x1080 gives be = (int)(1920/480) = 4, and 1080x1920 gives be =
        // (int)(1920/800) = 2.
        if (w >= h && w > ww) {
            be = (int) (newOpts.outWidth / ww );
        } else if (w < h && h > hh) {
            be = (int) (newOpts.outHeight / hh );
        }
        // An image that is already small keeps be=1.
        if (be <= 0)
            be = 1;
        newOpts.inSampleSize = be;
        // RGB_565 uses 2 bytes per pixel instead of ARGB_8888's 4 and drops alpha.
        newOpts.inPreferredConfig = Bitmap.Config.RGB_565;

        // A fresh stream is needed because the bounds-only decode already consumed the previous
        // one.
        isBm = new ByteArrayInputStream(baos.toByteArray());
        bitmap = BitmapFactory.decodeStream(isBm, null, newOpts);

        return bitmap;
    }

    public static String bitmap2Base64Comp(Bitmap image, int quality) {
        return bitmap2Base64(comp(image, quality), quality);
    }
}
