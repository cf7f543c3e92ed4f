// Stands in for the WeCom (WeWork) open SDK's OpenData (not served): a WeCom user's or department's open data,
// asked for by type and id, answered with its name.
package com.tencent.wework.api.model;

public class OpenData {
    public int type;
    public String id;
    public String name;
}
