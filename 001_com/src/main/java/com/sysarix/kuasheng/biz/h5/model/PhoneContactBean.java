/*
 * A serializable wrapper around an address book map from string keys to lists of contact entries.
 * As a TreeMap, it iterates keys in their natural sorted order. The constructor and setter keep
 * the given map object itself.
 */
package com.sysarix.kuasheng.biz.h5.model;

import com.sysarix.kuasheng.biz.phonecontacts.model.PhoneContactSubBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.TreeMap;

public class PhoneContactBean implements Serializable {
    private TreeMap<String, ArrayList<PhoneContactSubBean>> addressBookDict;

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
