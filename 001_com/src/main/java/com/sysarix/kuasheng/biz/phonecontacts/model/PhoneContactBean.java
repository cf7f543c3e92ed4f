/*
 * Wraps an address book as a TreeMap from a string key to a list of PhoneContactSubBean entries.
 * Iteration follows the keys' sorted order.
 */
package com.sysarix.kuasheng.biz.phonecontacts.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.TreeMap;

/**
 * 通讯录实体
 */
public class PhoneContactBean implements Serializable {

    private TreeMap<String, ArrayList<PhoneContactSubBean>> addressBookDict;

    /**
     * Keeps the caller's map object itself, so later changes to it show through the getter.
     */
    public PhoneContactBean(TreeMap<String, ArrayList<PhoneContactSubBean>> addressBookDict) {
        this.addressBookDict = addressBookDict;
    }

    public TreeMap<String, ArrayList<PhoneContactSubBean>> getAddressBookDict() {
        return addressBookDict;
    }

    public void setAddressBookDict(TreeMap<String, ArrayList<PhoneContactSubBean>> addressBookDict) {
        this.addressBookDict = addressBookDict;
    }
}
