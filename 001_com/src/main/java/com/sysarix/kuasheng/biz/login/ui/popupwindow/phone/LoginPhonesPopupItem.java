/*
 * Mutable entry for the phone popup: a key, an icon id, the shown title and a selected flag that
 * the popup rewrites on each click.
 */
package com.sysarix.kuasheng.biz.login.ui.popupwindow.phone;

public class LoginPhonesPopupItem {
    public String key; // phone
    public int icon;
    public String title; // phone
    public boolean selected; // 选中

    public LoginPhonesPopupItem(String key, int icon, String title, boolean select) {
        this.key = key;
        this.icon = icon;
        this.title = title;
        this.selected = select;
    }
}
