package im.yixin.b.qiye.module.webview;

import com.alibaba.fastjson.JSONObject;

/**
 * The title bar of the screen that holds a web page (YXWebViewFragment): the page and its script set the title, its
 * colour, the more-menu and the two title buttons through it.
 */
public interface WebViewTitle {
    void afterLoaded();

    void resetTitleUi();

    void setTitleBgColor(String color);

    void setTitle(String title);

    void builtMoreMenu(boolean show, int[] items);

    void setFistVisible(boolean show, JSONObject result);

    void setSecondVisible(boolean show, JSONObject result);
}
