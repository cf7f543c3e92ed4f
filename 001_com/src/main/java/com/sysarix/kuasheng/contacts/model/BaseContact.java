/*
 * Common base for contact list entries; each subclass reports its row kind through getItemType.
 */
package com.sysarix.kuasheng.contacts.model;

public abstract class BaseContact {
    public abstract int getItemType();
}
