package im.yixin.b.qiye.module.work.email.attachment;

import com.netease.nimlib.sdk.msg.attachment.FileAttachment;

import im.yixin.b.qiye.common.util.hash.HashUtil;
import im.yixin.biz.qiye.common.util.storage.StorageUtil;

import java.io.File;
import java.io.Serializable;

/** An attachment of a mail: where it is downloaded from (or uploaded to, with the request's headers and the mail
 * session's cookie), the mail it belongs to, its name, type and size, and its local path. */
public class EmailAttachment implements Serializable {
    private String url;
    private String displayName;
    private String extension;
    private long size;
    private String contentType;
    private String path;
    private String headers;
    private String cookie;
    private String mid;
    private Serializable extra;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getHeaders() {
        return headers;
    }

    public void setHeaders(String headers) {
        this.headers = headers;
    }

    public String getCookie() {
        return cookie;
    }

    public void setCookie(String cookie) {
        this.cookie = cookie;
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public Serializable getExtra() {
        return extra;
    }

    /** what the opener keeps with the attachment (the favourites list: its favourite) */
    public void setExtra(Serializable extra) {
        this.extra = extra;
    }

    /** Takes over an IM file's address, name, extension and size, and its place on the device (the mail
     * attachments' folder when it has none yet). */
    public void init(FileAttachment attachment) {
        url = attachment.getUrl();
        displayName = attachment.getDisplayName();
        extension = attachment.getExtension();
        size = attachment.getSize();
        path = attachment.getPath() != null ? attachment.getPath()
                : StorageUtil.getDirectory("mail_attachment") + File.separatorChar + HashUtil.hash(url);
    }
}
