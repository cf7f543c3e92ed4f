package im.yixin.b.qiye.module.teamsns.model;

import java.io.Serializable;

public class UrlShare implements Serializable {
    private String title;

    private String icon;

    private String desc;

    private String url;

    /** The name of the site the page is on (its host when the page names none). */
    private String siteName;

    /**
     * The page's picture as fetched when the link was parsed; not part of the post's content.
     */
    private transient byte[] thumb;

    public static UrlShare create(String title, byte[] thumb, String desc, String url) {
        UrlShare share = new UrlShare();
        share.title = title;
        share.thumb = thumb;
        share.desc = desc;
        share.url = url;
        return share;
    }

    public static UrlShare create(String title, String desc, String siteName, String url) {
        UrlShare share = new UrlShare();
        share.title = title;
        share.desc = desc;
        share.siteName = siteName;
        share.url = url;
        return share;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSiteName() {
        return siteName;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }
}
