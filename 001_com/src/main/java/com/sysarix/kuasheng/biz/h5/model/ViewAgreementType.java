/*
 * Two int codes naming status bar visibility and status bar setting requests.
 */
package com.sysarix.kuasheng.biz.h5.model;

public class ViewAgreementType {

    public static  final  int TYPE_STATUS_BAR_VISIBILITY = 1;
    public static  final  int TYPE_STATUS_BAR_SETTING = 2;

}
