package com.android.volley.request;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.download.FileDownLoadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Stand-in (the Volley fork's file download request, which the served Volley 1.2.1 lacks): a GET whose
 * reply body is written to the file; the listener hears the size once the file is written (Volley hands
 * the body whole, so there is no progress on the way), then success or the error, then the finish, or
 * the cancel. Volley's own network checks the https certificates, whatever setUseHttpsVerify says.
 */
public class FileDownloadRequest extends Request<Void> {
    private final File storeFile;
    private FileDownLoadListener<Void> listener;
    private boolean useHttpsVerify = true;
    private long fileSize;

    public FileDownloadRequest(File storeFile, String url) {
        super(Method.GET, url, null);
        this.storeFile = storeFile;
    }

    public void setUseHttpsVerify(boolean useHttpsVerify) {
        this.useHttpsVerify = useHttpsVerify;
    }

    public void setFileDownLoadListener(FileDownLoadListener<Void> listener) {
        this.listener = listener;
    }

    @Override
    protected Response<Void> parseNetworkResponse(NetworkResponse response) {
        File dir = storeFile.getParentFile();
        if (dir != null) {
            dir.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(storeFile)) {
            out.write(response.data);
        } catch (IOException e) {
            return Response.error(new VolleyError(e));
        }
        fileSize = response.data.length;
        return Response.success(null, null);
    }

    @Override
    protected void deliverResponse(Void response) {
        listener.onProgressChange(fileSize, fileSize);
        listener.onSuccess(response);
        listener.onFinish();
    }

    @Override
    public void deliverError(VolleyError error) {
        listener.onError(error);
        listener.onFinish();
    }

    @Override
    public void cancel() {
        super.cancel();
        listener.onCancel();
    }
}
