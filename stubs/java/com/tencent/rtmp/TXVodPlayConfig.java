// Stand-in for the LiteAV SDK's on-demand play config (com.tencent.rtmp, not served): keeps what it is given.
package com.tencent.rtmp;

import java.util.HashMap;
import java.util.Map;

public class TXVodPlayConfig {
    private String cacheFolderPath;
    private int progressInterval = 500;
    private Map<String, String> headers = new HashMap<>();

    public void setCacheFolderPath(String path) { cacheFolderPath = path; }
    public String getCacheFolderPath() { return cacheFolderPath; }
    public void setProgressInterval(int intervalMs) { progressInterval = intervalMs; }
    public int getProgressInterval() { return progressInterval; }
    public void setHeaders(Map<String, String> headers) { this.headers = headers; }
    public Map<String, String> getHeaders() { return headers; }
}
