package im.yixin.b.qiye.module.teamsns.protocol.clipboarddetect;

/**
 * Pairs a url's parsed html info with the number of times it has been shown as a tip.
 */
public class UrlInfo {
    int count;
    HtmlInfo htmlInfo;

    public UrlInfo() {
        this.count = 0;
        this.htmlInfo = HtmlInfo.emptyInfo();
    }

    public UrlInfo(String title, String desc,String iconUrl, byte[] icon) {
        this.count = 0;
        this.htmlInfo = new HtmlInfo(title, desc, iconUrl, icon);
    }

    public String getTitle() {
        return htmlInfo.title;
    }

    public String getDesc() {
        return htmlInfo.desc;
    }
    public String getIconUrl() {
        return htmlInfo.iconUrl;
    }

    public byte[] getIcon() {
        return htmlInfo.icon;
    }

    /**
     * Replaces the whole HtmlInfo; the show count is kept.
     */
    public void setHtmlInfo(String title, String desc, String iconUrl, byte[] icon) {
        this.htmlInfo = new HtmlInfo(title, desc, iconUrl, icon);
    }
}
