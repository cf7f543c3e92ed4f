/*
 * Integer codes returned by getItemType that tell row kinds apart; the four values 1 to 4 are
 * distinct.
 */
package com.sysarix.kuasheng.contacts.model;

public class ContactViewType {
    public static final int CONTACT = 1;
    public static final int CONTACT_DEPARTMENT = 2;
    public static final int CONTACT_EMPTY = 3;
    public static final int CONTACT_LABEL = 4;
}
