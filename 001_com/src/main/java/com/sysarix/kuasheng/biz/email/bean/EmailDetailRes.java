package com.sysarix.kuasheng.biz.email.bean;

/**
 * Answer of kuasheng.ksEmail.getDetails: the mailbox (as EmailInfoRes) and the id of the mail in
 * it, to open it in the web mail.
 */
public class EmailDetailRes extends EmailInfoRes {
    private String emailId;

    public String getEmailId() {
        return emailId;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }
}
