// Stand-in for the Tencent COS SDK (cos-xml/qcloud-core, not served): result of a request (status and the object's address).
package com.tencent.cos.xml.model;

public class CosXmlResult {
    public int httpCode;
    public String httpMessage;
    public String accessUrl;
    public String eTag;
}
