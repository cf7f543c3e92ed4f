package com.sysarix.navilibrary.bean.upfile;

/**
 * One uploaded file: its url.
 */
public class Data {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
