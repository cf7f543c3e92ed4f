// Stand-in for Huawei HMS ScanKit's ScanUtil (not served): decodes and draws codes with ZXing.
package com.huawei.hms.hmsscankit;

import android.content.Context;
import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.EncodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.qrcode.QRCodeMultiReader;
import com.huawei.hms.ml.scan.HmsBuildBitmapOption;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;

import java.util.EnumMap;
import java.util.Map;

public class ScanUtil {

    public static HmsScan[] decodeWithBitmap(Context context, Bitmap bitmap, HmsScanAnalyzerOptions options) {
        if (bitmap == null) {
            return new HmsScan[0];
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        Result result = decode(new RGBLuminanceSource(w, h, pixels));
        return result == null ? new HmsScan[0] : new HmsScan[]{toHmsScan(result)};
    }

    static Result decode(LuminanceSource source) {
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(source));
        try {
            return new MultiFormatReader().decode(image, hints);
        } catch (NotFoundException e) {
            // ZXing's finder misses some clean drawn codes, alone (buildBitmap's) or beside text in a picture:
            // try each trio of finder patterns, then read the image as one code.
        }
        try {
            return new QRCodeMultiReader().decodeMultiple(image, hints)[0];
        } catch (NotFoundException e) {
            hints.put(DecodeHintType.PURE_BARCODE, Boolean.TRUE);
        }
        try {
            return new MultiFormatReader().decode(image, hints);
        } catch (NotFoundException e) {
            return null;
        }
    }

    static HmsScan toHmsScan(Result result) {
        int type = result.getBarcodeFormat() == BarcodeFormat.QR_CODE ? HmsScan.QRCODE_SCAN_TYPE : HmsScan.OTHER_SCAN_TYPE;
        return new HmsScan(result.getText(), type);
    }

    /** type 0 (all) or QRCODE_SCAN_TYPE draws a QR code. */
    public static Bitmap buildBitmap(String content, int type, int width, int height, HmsBuildBitmapOption option) {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, option.margin);
        BitMatrix matrix;
        try {
            matrix = new MultiFormatWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
        } catch (WriterException e) {
            throw new IllegalArgumentException(e);
        }
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? option.bitmapColor : option.backgroundColor;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
