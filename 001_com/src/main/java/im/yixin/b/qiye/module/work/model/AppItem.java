package im.yixin.b.qiye.module.work.model;

import java.io.Serializable;

import im.yixin.b.qiye.module.work.WorkConfig;

/**
 * One application of a company's work space, as the app list reply (GetAppListResInfo) gives it
 * and FNPreferences.APPLIST keeps it as JSON; type and count are the red dot the app shows, set
 * at run time (AppHelper.setRedDot).
 */
public class AppItem implements Serializable {
    private String appId;
    private String appName;
    private String icon;
    private String url;
    private String mobileUrl;
    private int visible;
    private String sortNum;
    private transient WorkConfig.RedDotType type = WorkConfig.RedDotType.NO_RED_DOT;
    private transient int count;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getMobileUrl() {
        return mobileUrl;
    }

    public void setMobileUrl(String mobileUrl) {
        this.mobileUrl = mobileUrl;
    }

    public int getVisible() {
        return visible;
    }

    public void setVisible(int visible) {
        this.visible = visible;
    }

    public String getSortNum() {
        return sortNum;
    }

    public void setSortNum(String sortNum) {
        this.sortNum = sortNum;
    }

    public WorkConfig.RedDotType getType() {
        return type;
    }

    public void setType(WorkConfig.RedDotType type) {
        this.type = type;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
