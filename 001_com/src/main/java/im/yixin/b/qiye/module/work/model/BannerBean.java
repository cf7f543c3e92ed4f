package im.yixin.b.qiye.module.work.model;

import java.io.Serializable;

/** One banner of a company's work space: the picture and the page it opens. */
public class BannerBean implements Serializable {
    private String imageUrl;
    private String url;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
