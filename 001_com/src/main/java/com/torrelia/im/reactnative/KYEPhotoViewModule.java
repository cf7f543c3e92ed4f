/*
 * Serves image tasks requested from JavaScript, all of which report back through toasts or
 * activities rather than callbacks. It opens a full-screen viewer, either from strings turned into
 * files by FileEncoder.toFile or from plain paths. It saves an existing image file into the system
 * gallery. It also draws a QR code for a given text with the launcher icon in its centre, writes
 * it as a PNG under StoragePaths.getSaveDir(), and asks the media scanner to index the new file.
 */
package com.torrelia.im.reactnative;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.provider.MediaStore;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.torrelia.im.R;
import com.torrelia.im.utils.FileEncoder;
import com.torrelia.im.utils.StoragePaths;

import im.yixin.b.qiye.common.media.picker.activity.PreviewUrlOrFileActivity;
import im.yixin.b.qiye.common.util.toast.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Hashtable;

/**
 * 图片查看
 */
public class KYEPhotoViewModule extends ReactContextBaseJavaModule {
    private final static String TAG = KYEPhotoViewModule.class.getSimpleName();

    private ReactApplicationContext mContext;

    public KYEPhotoViewModule(ReactApplicationContext context) {
        super(context);
        mContext = context;
    }

    @Override
    public String getName() {
        return "KYEPhotoViewModule";
    }

    @ReactMethod
    public void photoBoswer(ReadableMap map) {
        // Each entry of "imageArr" is turned into a file through FileEncoder.toFile, and that
        // file's absolute path is passed to the viewer. "index" selects the image shown first.
        ReadableArray base64Arr = map.getArray("imageArr");
        ArrayList<String> imagePaths = new ArrayList<>();
        for (int i = 0; i < base64Arr.size(); i++) {
            imagePaths.add(FileEncoder.toFile(base64Arr.getString(i)).getAbsolutePath());
        }
        int index = map.getInt("index");
        PreviewUrlOrFileActivity.start(mContext, imagePaths, index, true);
    }

    @ReactMethod
    public void photoBoswerV2(ReadableMap map) {
        // Entries are passed to the viewer as given, with no conversion.
        ReadableArray filepathArr = map.getArray("imageArr");
        ArrayList<String> paths = new ArrayList<>();
        for (int i = 0; i < filepathArr.size(); i++) {
            paths.add(filepathArr.getString(i));
        }
        int index = map.getInt("index");
        PreviewUrlOrFileActivity.start(mContext, paths, index, true);
    }

    /**
     * 保存到相册
     */
    @ReactMethod
    public void saveToAlbum(String path) {
        // A missing file or any exception shows the failure toast, while success shows no toast.
        try {
            File file = new File(path);
            if (file.exists()) {
                //保存图片到系统相册
                MediaStore.Images.Media.insertImage(mContext.getContentResolver(), path, null, null);

                // After inserting the image into MediaStore, a scan broadcast for the original
                // file also makes it visible in gallery apps.
                Intent mediaScannerIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                Uri imgUri = Uri.fromFile(file);
                mediaScannerIntent.setData(imgUri);
                mContext.sendBroadcast(mediaScannerIntent);
            } else {
                ToastUtil.show(mContext, "保存失败");
            }
        } catch (Exception e) {

            ToastUtil.show(mContext, "保存失败");
        }
    }

    @ReactMethod
    public void screenCapture(String tip, String filename) {
        try {
            String content = tip;
            int QR_WIDTH = 800, QR_HEIGHT = 800;//定义二维码的宽高

            //获取二维码中间的logo图片
            Bitmap logo = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_launcher);

            //加载二维码格式
            BarcodeFormat format = BarcodeFormat.QR_CODE;

            //缩放logo图片到适当的大小
            Matrix m = new Matrix();

            // Scales the icon to 120 by 120 pixels; for example, a 192-pixel icon gives sx = sy =
            // 0.625.
            float sx = 120.0F / logo.getWidth();
            float sy = 120.0F / logo.getHeight();
            m.setScale(sx, sy);//设置缩放信息
            logo = Bitmap.createBitmap(logo, 0, 0, logo.getWidth(), logo.getHeight(), m, false);
            //----------logo图标处理---------------

            //----------初始化二维码的参数 和 生成二维码图片---------
            MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
            Hashtable hst = new Hashtable();

            hst.put(EncodeHintType.CHARACTER_SET, "UTF-8");//设置字符编码类型
            // The highest error-correction level lets the code still scan with its centre covered
            // by the logo.
            hst.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);//将错误纠正级别设置为高

            //生成二维矩阵,编码时指定大小
            BitMatrix bitMatrix = multiFormatWriter.encode(content, format, QR_WIDTH, QR_HEIGHT, hst);
            //----------初始化二维码的参数 和 生成二维码图片结束---------

            int width = bitMatrix.getWidth();//二维矩阵的宽度
            int height = bitMatrix.getHeight();//二维矩阵的高度

            // The logo window is the open range halfW-60 to halfW+60 on each axis. With an
            // 800-pixel matrix, x runs from 341 to 459, which maps to logo columns 1 to 119 and
            // stays inside the 120-pixel logo.
            int halfW = width / 2;
            int halfH = height / 2;

            int[] pixels = new int[width * height];

            for (int y = 0; y < height; y++) {//行扫描
                for (int x = 0; x < width; x++) {//列扫描

                    if (x > halfW - 60 && x < halfW + 60 && y > halfH - 60 && y < halfH + 60) {//该位置用于存放图片信息
                        //记录图片每个像素信息
                        pixels[y * width + x] = logo.getPixel(x - halfW + 60, y - halfH + 60);
                    } else {
                        if (bitMatrix.get(x, y)) {//如果有黑块点，记录信息
                            // Opaque black for set modules and opaque white otherwise, in ARGB
                            // form.
                            pixels[y * width + x] = 0xff000000;//记录黑块信息
                        } else {
                            pixels[y * width + x] = 0xffffffff;
                        }
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);//设置像素
            //-----------存储到手机----------

            String sDir = StoragePaths.getSaveDir();
            // An existing file with the same name is overwritten, since FileOutputStream truncates
            // by default.
            File file = new File(sDir, filename + ".png");
            FileOutputStream out = new FileOutputStream(file);
            // The quality value 90 is ignored for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.flush();
            out.close();
            // The bitmap is recycled only after the file has been written and closed.
            bitmap.recycle();
            //刷新图库
            mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
            ToastUtil.show(mContext, "保存成功");
        } catch (Exception e) {
            ToastUtil.show(mContext, "保存失败");
        }
    }
}
