/*
 * Holds one process-wide copy of the Tencent Cloud storage configuration. getInstance lazily
 * creates the single helper with double-checked locking, and qcloudConfig either answers from the
 * cached item or asks IConfigService for a JSON string, parses it, decrypts its fields in place
 * and caches the result for every later caller.
 */
package com.sysarix.kuasheng.func.qcloud;

import android.util.Log;

import com.sysarix.kuasheng.api.IConfigService;
import com.sysarix.kuasheng.common.kit.util.AESUtil;
import com.sysarix.kuasheng.common.kit.util.GsonUtils;
import com.sysarix.kuasheng.router.PluginService;

public class TencentQcloudHelper {
    private static TencentQcloudHelper sTencentQcloudHelper;
    private static final String TAG = TencentQcloudHelper.class.getSimpleName();
    private QcloudConfigItem mQcloudConfigItem;

    public static TencentQcloudHelper getInstance() {
        /**避免多余的同步操作，这里需要再判断一次 **/
        if (sTencentQcloudHelper == null) {
            /** 避免并发 加锁保证在同一时刻只会有一个线程访问 **/
            synchronized (TencentQcloudHelper.class) {
                /** 创建前判断 避免已经创建过了再次创建 **/
                if (sTencentQcloudHelper == null) {
                    sTencentQcloudHelper = new TencentQcloudHelper();
                }
            }
        }
        return sTencentQcloudHelper;
    }

    /** 私有化构造方法 防止外部创建 **/
    private TencentQcloudHelper() {
    }

    public interface OnQcloudConfigListener {
        void onResult(QcloudConfigItem item);

        void onFail(int code, String msg);
    }

    public void qcloudConfig(OnQcloudConfigListener listener) {

        // Cached answers are delivered synchronously, before qcloudConfig returns.
        if (mQcloudConfigItem != null) {
            if (listener != null) {
                listener.onResult(mQcloudConfigItem);
            }
            return;
        }

        // Until a result is cached, each call starts its own request.
        PluginService.getService(IConfigService.class).qcloudConfig(jsonStr -> {
            if (jsonStr != null) {
                Log.i(TAG, "qcloudConfig received");
                // If parsing yields null, neither onResult nor onFail is called.
                mQcloudConfigItem = GsonUtils.fromJson(jsonStr, QcloudConfigItem.class);
                if (mQcloudConfigItem != null) {
                    // 赋值
                    mQcloudConfigItem.setAppId(AESUtil.decryptAES(mQcloudConfigItem.getAppId()));
                    mQcloudConfigItem.setBucketName(AESUtil.decryptAES(mQcloudConfigItem.getBucketName()));
                    mQcloudConfigItem.setRegion(AESUtil.decryptAES(mQcloudConfigItem.getRegion()));
                    mQcloudConfigItem.setCosEndPoint(AESUtil.decryptAES(mQcloudConfigItem.getCosEndPoint()));
                    mQcloudConfigItem.setSecretId(AESUtil.decryptAES(mQcloudConfigItem.getSecretId()));
                    mQcloudConfigItem.setSecretKey(AESUtil.decryptAES(mQcloudConfigItem.getSecretKey()));
                    Log.i(TAG, "qcloudConfig item decrypted");
                    if (listener != null) {
                        listener.onResult(mQcloudConfigItem);
                    }
                }

            } else {
                // A null string is reported as code -1 with a fixed message.
                if (listener != null) {
                    listener.onFail(-1, "获取qcloudConfig异常");
                }
            }
        });

    }

}
