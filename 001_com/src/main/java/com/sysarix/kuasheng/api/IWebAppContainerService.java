/*
 * Declares the controls a web-app container exposes through ARouter: close button, navigation and
 * status bar visibility and style, full screen, screenshot permission, orientation and reloading
 * the web view.
 */
package com.sysarix.kuasheng.api;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * webapp
 */
public interface IWebAppContainerService extends IProvider {
    void setCloseViewVisible(boolean visible);
    void setNavigationBarVisible(boolean visible);
    void setFullScreen(boolean boolVal);
    void allowScreenshots(boolean boolVal);

    void setCloseStyle(String styleStr);

    void setStatusBarVisible(boolean boolVal);

    void setStatusBarStyle(String styleStr, int bgColor, int textColor);

    void refreshWebView();

    /**
     * 设置屏幕显示方式。1 横向，2 纵向
     * @param orientation
     */
    void setOrientation(int orientation);
}
