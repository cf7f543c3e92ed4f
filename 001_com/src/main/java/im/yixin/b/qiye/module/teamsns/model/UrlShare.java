package im.yixin.b.qiye.module.teamsns.model;

import java.io.Serializable;

public class UrlShare implements Serializable {
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
