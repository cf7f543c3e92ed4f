/*
 * Callback pair through which the phone popup reports a chosen entry and each time it closes.
 */
package com.sysarix.kuasheng.biz.login.ui.popupwindow.phone;

public interface LoginPhonesListener {

    void onItemClick(LoginPhonesPopupItem item);

    void onDismiss();
}
