package com.netease.nimlib.sdk.msg.attachment;

import java.io.File;

/**
 * Stand-in (NetEase IM SDK): a file sent with a message: its local path, name, size, MD5, and URL once
 * uploaded.
 */
public class FileAttachment implements MsgAttachment {
    protected String path;
    protected String md5;
    protected String displayName;
    protected long size;
    protected String url;
    protected String extension;

    public FileAttachment() {
    }

    public FileAttachment(File file) {
        this.path = file.getAbsolutePath();
        this.displayName = file.getName();
        this.size = file.length();
        int dot = displayName.lastIndexOf('.');
        this.extension = dot >= 0 ? displayName.substring(dot + 1) : "";
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFileName() {
        return displayName;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    @Override
    public String toJson(boolean send) {
        com.alibaba.fastjson.JSONObject o = new com.alibaba.fastjson.JSONObject();
        o.put("path", path);
        o.put("name", displayName);
        o.put("size", size);
        o.put("url", url);
        o.put("ext", extension);
        return o.toJSONString();
    }

    /** the file back from its toJson form */
    public FileAttachment(String attach) {
        com.alibaba.fastjson.JSONObject o = com.alibaba.fastjson.JSON.parseObject(attach);
        path = o.getString("path");
        displayName = o.getString("name");
        size = o.getLongValue("size");
        url = o.getString("url");
        extension = o.getString("ext");
    }

    /** where the file is kept on the device: its path once there, else (not fetched yet) its URL names it */
    public String getPathForSave() {
        return path != null ? path : url;
    }
}
