/*
 * Uploads a picture file to Tencent Cloud COS and reports the resulting access URL or a failure
 * through OnUploadListener. Construction already asks TencentQcloudHelper for the bucket
 * configuration and builds a TransferManager from it; postPic uploads at once when that is ready
 * and otherwise fetches the configuration again and uploads from its callback. The upload listener
 * is read when each callback fires, so it must be set before results arrive.
 */
package com.sysarix.kuasheng.func.qcloud;

import android.content.Context;
import android.text.TextUtils;

import com.sysarix.kuasheng.common.kit.log.KyLog;
import com.sysarix.kuasheng.common.kit.util.AppGlobals;
import com.tencent.cos.xml.CosXmlServiceConfig;
import com.tencent.cos.xml.CosXmlSimpleService;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.transfer.TransferConfig;
import com.tencent.cos.xml.transfer.TransferManager;
import com.tencent.qcloud.core.auth.ShortTimeCredentialProvider;

public class PostTencentHelper {

    private TransferManager transferManager;
    private QcloudConfigItem mQcloudConfigItem;
    private OnUploadListener listener;

    private Context mContext;

    /**
     * Never assigned in this class, so every upload passes null here.
     */
    private String uploadId = null;

    public PostTencentHelper(Context mContext) {
        this.mContext = mContext;
        initTransferManager();
    }

    public PostTencentHelper() {
        initTransferManager();
    }

    /**
     * 配置腾讯的配置信息
     */
    public void initTransferManager() {
        qcloudConfig(null);
    }

    /**
     * 获取腾讯云的配置信息
     */
    private void qcloudConfig(OnTransferManagerListener listener) {
        // The helper may answer synchronously from its cache or later from a network fetch, so
        // transferManager can still be null right after the constructor returns.
        TencentQcloudHelper.getInstance().qcloudConfig(new TencentQcloudHelper.OnQcloudConfigListener() {
            @Override
            public void onResult(QcloudConfigItem item) {
                mQcloudConfigItem = item;
                CosXmlServiceConfig cosXmlServiceConfig = new CosXmlServiceConfig.Builder()
                        .setRegion(item.getRegion())
                        .isHttps(true).setDebuggable(true)
                        .builder();
                // Credentials are built from the decrypted secret id and key with a duration
                // argument of 300.
                ShortTimeCredentialProvider shortTimeCredentialProvider = new ShortTimeCredentialProvider(
                        item.getSecretId(), item.getSecretKey(), 300L);
                CosXmlSimpleService cosService = new CosXmlSimpleService(AppGlobals.get(), cosXmlServiceConfig,
                        shortTimeCredentialProvider);
                TransferConfig transferConfig = new TransferConfig.Builder().build();
                transferManager = new TransferManager(cosService, transferConfig);
                // The transfer listener is how postPic resumes its upload once the manager exists.
                if (listener != null) {
                    listener.onResult();
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (!TextUtils.isEmpty(msg)) {
                    KyLog.i(new Object[]{"code:" + code + " msg:" + msg});
                }
                // Failures are forwarded only when a transfer listener was passed, that is, for
                // calls from postPic; failures of the constructor-time fetch are only logged.
                if (listener != null && PostTencentHelper.this.listener != null) {
                    PostTencentHelper.this.listener.onFail();
                }
            }
        });
    }

    /**
     * 上传图片
     */
    public void postPic(String outMachineId, String picFilePath) {
        // Both fields are set together in onResult, so either being null means configuration has
        // not yet arrived.
        if (transferManager == null || mQcloudConfigItem == null) {
            qcloudConfig(() -> upload(outMachineId, picFilePath));
        } else {
            upload(outMachineId, picFilePath);
        }
    }

    private void upload(String outMachineId, String picFilePath) {
        // outMachineId becomes the object key inside the configured bucket and picFilePath is the
        // local source file.
        transferManager.upload(mQcloudConfigItem.getBucketName(), outMachineId, picFilePath, uploadId)
                .setCosXmlResultListener(new CosXmlResultListener() {
            @Override
            public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                if (listener != null) {
                    listener.onSuccess(result.accessUrl);
                }
            }

            @Override
            public void onFail(CosXmlRequest request, CosXmlClientException clientException, CosXmlServiceException serviceException) {
                if (listener != null) {
                    listener.onFail();
                }
            }
        });
    }

    public void setOnUploadListener(OnUploadListener listener) {
        this.listener = listener;
    }

    public interface OnUploadListener {
        void onSuccess(String path);

        void onFail();
    }

    public interface OnTransferManagerListener {
        void onResult();
    }

}
