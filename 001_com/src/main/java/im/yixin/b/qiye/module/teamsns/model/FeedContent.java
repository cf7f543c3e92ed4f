package im.yixin.b.qiye.module.teamsns.model;

import java.io.Serializable;
import java.util.List;

/** What a team-feed post holds (its content JSON): the text, the pictures and a shared link. */
public class FeedContent implements Serializable {
    private String text;
    private List<ResImage> images;
    private UrlShare urlshare;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public List<ResImage> getImages() {
        return images;
    }

    public void setImages(List<ResImage> images) {
        this.images = images;
    }

    public UrlShare getUrlshare() {
        return urlshare;
    }

    public void setUrlshare(UrlShare urlshare) {
        this.urlshare = urlshare;
    }
}
