/*
 * Plain mutable holder for three integer counts, each read and written through its own getter and
 * setter, with no validation or links between them; every count starts at zero until set.
 */
package com.sysarix.kuasheng.im.model;

public class TopStateBean {

    private int dealLaterCount;
    private int atConversationCount;
    private int specialConversationCount;

    public int getDealLaterCount() {
        return dealLaterCount;
    }

    public void setDealLaterCount(int dealLaterCount) {
        this.dealLaterCount = dealLaterCount;
    }

    public int getAtConversationCount() {
        return atConversationCount;
    }

    public void setAtConversationCount(int atConversationCount) {
        this.atConversationCount = atConversationCount;
    }

    public int getSpecialConversationCount() {
        return specialConversationCount;
    }

    public void setSpecialConversationCount(int specialConversationCount) {
        this.specialConversationCount = specialConversationCount;
    }

}
