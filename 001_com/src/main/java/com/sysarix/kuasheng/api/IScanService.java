package com.sysarix.kuasheng.api;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 扫码Service
 */
public interface IScanService extends IProvider {

    /**
     * 启动扫码行为
     * @param activity
     * @param requestCode
     * @param scanResult
     */
    public void startScan(Activity activity, int requestCode, Observer<String> scanResult);

    /**
     * 启动扫码行为
     * @param activity
     * @param isWork         是否强制工作
     * @param accurateNote   判断第三方调用 是否为记录点调用（无锁屏等问题）
     * @param isLock         是否显示底部锁屏开关
     * @param requestCode
     * @param scanResult
     */
    public void startScan2(Activity activity, boolean isWork,  boolean accurateNote,  boolean isLock, int requestCode, Observer<String> scanResult);

    /**
     * 解析原始二维码
     */
    public String decodeWithBitmapGetOriginalValue(Context context, Bitmap barcodeBitmap);

    /**
     * 生成二维码Bitmap
     *
     * @param barcodeMessage 二维码内容
     * @return 二维码Bitmap
     */
    public Bitmap generateCodeBitmap(String barcodeMessage, int code_width, int code_height);

    /**
     * 注册扫码获取广播
     */
    public void registerScanObserver(Observer<String> receiver);

    /**
     * 解除注册扫码获取广播
     */
    public void unRegisterScanObserver(Observer<String> receiver);
}
