package im.yixin.b.qiye.module.teamsns.model;

import java.io.Serializable;

public class UrlShare implements Serializable {
    private String title;

    private String icon;

    private String desc;

    private String url;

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
}
