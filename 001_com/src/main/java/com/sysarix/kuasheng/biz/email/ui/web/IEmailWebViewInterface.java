/*
 * Receives page-finished URLs; EmailJsSdkManager fans them out to registered listeners.
 */
package com.sysarix.kuasheng.biz.email.ui.web;

public interface IEmailWebViewInterface {

    void onPageFinished(String url);
}
