/*
 * Receives page titles that KyeEmailWebView forwards from its chrome client.
 */
package com.sysarix.kuasheng.biz.email.ui.web;

public interface IEmailWebViewCallBack {

    void changeTitle(String title);

}
