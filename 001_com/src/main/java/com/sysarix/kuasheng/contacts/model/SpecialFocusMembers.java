/*
 * Holds a tip status code and a list of SpecialFocusMember entries, with plain getters and
 * setters. The fields are package-private, so classes in this package can also read and write them
 * directly.
 */
package com.sysarix.kuasheng.contacts.model;

import java.util.List;

public class SpecialFocusMembers {
    int tipStatus;
    List<SpecialFocusMember> specialFollowerVOList;

    public int getTipStatus() {
        return tipStatus;
    }

    public void setTipStatus(int tipStatus) {
        this.tipStatus = tipStatus;
    }

    public List<SpecialFocusMember> getSpecialFollowerVOList() {
        return specialFollowerVOList;
    }

    public void setSpecialFollowerVOList(List<SpecialFocusMember> specialFollowerVOList) {
        this.specialFollowerVOList = specialFollowerVOList;
    }
}
