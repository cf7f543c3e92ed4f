/*
 * Plain status bar style data with public fields and no methods.
 */
package com.sysarix.kuasheng.biz.h5.model;

public class StatusBarStyleModel {


    public int statusBarFontColor;
    public int statusBarType;
    public String  color;

}
