/*
 * Callback interface that lets a web view ask for a title change.
 */
package com.dd.es.h5.sdk;

interface IWebViewCallBack {

    void changeTitle(String title);
}
