// Stands in for the WeCom (WeWork) open SDK's OpenData (not served): a WeCom contact asked for by its open id
// (type 1: a user) and, once the WeCom app answers, its name.
package com.tencent.wework.api.model;

public class OpenData {
    public int type;
    public String id;
    public String name;
}
