package im.yixin.b.qiye.module.work.model;

import java.io.Serializable;

/** One banner of a company's work space: the picture (url) and the page it opens (link). */
public class BannerBean implements Serializable {
    private String url;
    private String link;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
