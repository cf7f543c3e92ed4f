// Stand-in for the Tencent COS SDK (cos-xml/qcloud-core, not served): one request (bucket and object key).
package com.tencent.cos.xml.model;

public class CosXmlRequest {
    public final String bucket;
    public final String cosPath;
    public CosXmlRequest(String bucket, String cosPath) { this.bucket = bucket; this.cosPath = cosPath; }
    public String getBucket() { return bucket; }
    public String getCosPath() { return cosPath; }
}
