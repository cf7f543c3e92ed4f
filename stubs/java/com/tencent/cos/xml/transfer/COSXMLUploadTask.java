// Stand-in for the Tencent COS SDK (cos-xml/qcloud-core, not served): one upload, read from the file in slices on a worker thread, with progress and cancel.
package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.CosXmlSimpleService;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class COSXMLUploadTask {
    private final CosXmlSimpleService service;
    private final TransferConfig config;
    private final CosXmlRequest request;
    private final String srcPath;
    private final String uploadId;
    private volatile boolean canceled;
    private CosXmlProgressListener progressListener;
    private long progressComplete, progressTarget;
    private CosXmlResultListener resultListener;
    /** The outcome once the worker is done, delivered when a result listener is there. */
    private CosXmlResult result;
    private CosXmlClientException clientException;
    private CosXmlServiceException serviceException;
    private boolean done;
    private boolean delivered;

    COSXMLUploadTask(CosXmlSimpleService service, TransferConfig config, String bucket, String cosPath, String srcPath, String uploadId) {
        this.service = service;
        this.config = config;
        this.request = new CosXmlRequest(bucket, cosPath);
        this.srcPath = srcPath;
        this.uploadId = uploadId;
    }

    public String getUploadId() { return uploadId; }

    void start() {
        Thread worker = new Thread(this::run, "cos-upload");
        worker.setDaemon(true);
        worker.start();
    }

    /** A listener set after the upload has begun hears the progress made so far. */
    public void setCosXmlProgressListener(CosXmlProgressListener listener) {
        long complete, target;
        synchronized (this) { progressListener = listener; complete = progressComplete; target = progressTarget; }
        if (listener != null && target > 0) listener.onProgress(complete, target);
    }

    public void setCosXmlResultListener(CosXmlResultListener listener) {
        synchronized (this) { resultListener = listener; }
        deliver();
    }

    public void cancel() { canceled = true; }

    private void run() {
        try {
            service.checkCredentials();
            File file = new File(srcPath);
            if (!file.isFile()) {
                throw new CosXmlClientException(10000, "upload file does not exist: " + srcPath);
            }
            long target = file.length();
            long slice = config == null || config.sliceSizeForUpload <= 0 ? 1024 * 1024 : config.sliceSizeForUpload;
            ByteArrayOutputStream out = new ByteArrayOutputStream((int) Math.min(target, Integer.MAX_VALUE));
            byte[] buffer = new byte[(int) Math.min(slice, 1024 * 1024)];
            long complete = 0;
            try (InputStream in = new FileInputStream(file)) {
                int n;
                while ((n = in.read(buffer)) > 0) {
                    if (canceled) {
                        throw new CosXmlClientException(-10002, "upload canceled");
                    }
                    out.write(buffer, 0, n);
                    complete += n;
                    CosXmlProgressListener listener;
                    synchronized (this) { listener = progressListener; progressComplete = complete; progressTarget = target; }
                    if (listener != null) listener.onProgress(complete, target);
                }
            }
            service.putObject(request.bucket, request.cosPath, out.toByteArray());
            CosXmlResult r = new CosXmlResult();
            r.httpCode = 200;
            r.httpMessage = "OK";
            r.accessUrl = service.getAccessUrl(request.bucket, request.cosPath);
            finish(r, null, null);
        } catch (CosXmlClientException e) {
            finish(null, e, null);
        } catch (CosXmlServiceException e) {
            finish(null, null, e);
        } catch (IOException e) {
            finish(null, new CosXmlClientException(10000, e.getMessage(), e), null);
        }
    }

    private void finish(CosXmlResult r, CosXmlClientException ce, CosXmlServiceException se) {
        synchronized (this) {
            result = r;
            clientException = ce;
            serviceException = se;
            done = true;
        }
        deliver();
    }

    private void deliver() {
        CosXmlResultListener listener;
        synchronized (this) {
            if (!done || delivered || resultListener == null) return;
            delivered = true;
            listener = resultListener;
        }
        if (result != null) {
            listener.onSuccess(request, result);
        } else {
            listener.onFail(request, clientException, serviceException);
        }
    }
}
