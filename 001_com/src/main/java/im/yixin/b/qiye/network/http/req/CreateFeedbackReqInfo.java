/*
 * Request body for submitting user feedback: the phone model, OS and app version, the text, a
 * picture, the feedback type, the platform, extra parameters and a log file URL. Every setter
 * stores its value as given with no validation or trimming, so callers must fill each field the
 * server needs before sending.
 */
package im.yixin.b.qiye.network.http.req;

import java.io.Serializable;

public class CreateFeedbackReqInfo implements Serializable {

    private static final long serialVersionUID = 882721572822199004L;

    private String feedClient;// 手机客户端型号

    private String feedContent;// 反馈内容

    private String feedOS;// 系统版本

    private String feedPic;// 图片

    /**
     * Set to 0 explicitly, which matches the int default, so an unset platform is sent as 0.
     */
    private int feedPlat = 0;// 平台类型

    /**
     * Has no initializer, so an unset feedback type is also 0.
     */
    private int feedType;// 反馈类型

    private String feedVersion;// 版本号

    /**
     * Extra parameters are carried as one opaque string whose format is left to the caller.
     */
    private String feedExtends;// 附属参数

    /**
     * Holds the URL string of a log file, not the log content itself.
     */
    private String logUrl;// 日志文件URL

    public String getFeedClient() {
        return feedClient;
    }

    public void setFeedClient(String feedClient) {
        this.feedClient = feedClient;
    }

    public String getFeedContent() {
        return feedContent;
    }

    public void setFeedContent(String feedContent) {
        this.feedContent = feedContent;
    }

    public String getFeedOS() {
        return feedOS;
    }

    public void setFeedOS(String feedOS) {
        this.feedOS = feedOS;
    }

    public String getFeedPic() {
        return feedPic;
    }

    public void setFeedPic(String feedPic) {
        this.feedPic = feedPic;
    }

    public int getFeedPlat() {
        return feedPlat;
    }

    public void setFeedPlat(int feedPlat) {
        this.feedPlat = feedPlat;
    }

    public int getFeedType() {
        return feedType;
    }

    public void setFeedType(int feedType) {
        this.feedType = feedType;
    }

    public String getFeedVersion() {
        return feedVersion;
    }

    public void setFeedVersion(String feedVersion) {
        this.feedVersion = feedVersion;
    }

    public String getFeedExtends() {
        return feedExtends;
    }

    public void setFeedExtends(String feedExtends) {
        this.feedExtends = feedExtends;
    }

    public String getLogUrl() {
        return logUrl;
    }

    public void setLogUrl(String logUrl) {
        this.logUrl = logUrl;
    }
}
