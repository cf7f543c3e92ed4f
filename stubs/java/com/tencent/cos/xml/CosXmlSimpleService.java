// Stand-in for the Tencent COS SDK (cos-xml/qcloud-core, not served): the storage service. Objects put through it are kept in this process (bucket + key -> bytes)
// and can be read back with getObject.
package com.tencent.cos.xml;

import android.content.Context;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.qcloud.core.auth.QCloudCredentialProvider;
import com.tencent.qcloud.core.auth.QCloudCredentials;
import com.tencent.qcloud.core.auth.QCloudLifecycleCredentials;
import com.tencent.qcloud.core.common.QCloudClientException;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CosXmlSimpleService {
    private static final Map<String, byte[]> OBJECTS = new ConcurrentHashMap<>();

    private final Context context;
    private final CosXmlServiceConfig config;
    private final QCloudCredentialProvider credentialProvider;

    public CosXmlSimpleService(Context context, CosXmlServiceConfig config, QCloudCredentialProvider credentialProvider) {
        this.context = context;
        this.config = config;
        this.credentialProvider = credentialProvider;
    }

    public CosXmlServiceConfig getConfig() { return config; }

    /** Checks the credentials as the service would: a key pair is needed and it must not have expired. */
    public void checkCredentials() throws CosXmlClientException, CosXmlServiceException {
        QCloudCredentials credentials;
        try {
            credentials = credentialProvider == null ? null : credentialProvider.getCredentials();
        } catch (QCloudClientException e) {
            throw new CosXmlClientException(10004, "get credentials failed", e);
        }
        if (credentials == null || credentials.getSecretId() == null || credentials.getSecretId().isEmpty()) {
            throw new CosXmlClientException(10001, "secretId is empty");
        }
        if (credentials instanceof QCloudLifecycleCredentials) {
            QCloudLifecycleCredentials lifecycle = (QCloudLifecycleCredentials) credentials;
            if (lifecycle.getSecretKey() == null || lifecycle.getSecretKey().isEmpty()) {
                throw new CosXmlServiceException("SignatureDoesNotMatch", "secretKey is empty");
            }
            if (!lifecycle.isValid()) {
                throw new CosXmlServiceException("AccessDenied", "Request has expired");
            }
        }
    }

    public String getAccessUrl(String bucket, String cosPath) {
        String region = config == null || config.getRegion() == null ? "" : config.getRegion();
        String key = cosPath.startsWith("/") ? cosPath.substring(1) : cosPath;
        return config.getProtocol() + "://" + bucket + ".cos." + region + ".myqcloud.com/" + key;
    }

    public void putObject(String bucket, String cosPath, byte[] bytes) throws CosXmlClientException {
        if (bucket == null || bucket.isEmpty()) {
            throw new CosXmlClientException(10000, "bucket must not be empty");
        }
        OBJECTS.put(bucket + "/" + strip(cosPath), bytes);
    }

    /** The bytes stored under bucket and key, null if none. */
    public static byte[] getObject(String bucket, String cosPath) {
        return OBJECTS.get(bucket + "/" + strip(cosPath));
    }

    private static String strip(String cosPath) {
        return cosPath != null && cosPath.startsWith("/") ? cosPath.substring(1) : String.valueOf(cosPath);
    }
}
