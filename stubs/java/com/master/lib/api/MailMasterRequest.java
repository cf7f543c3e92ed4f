package com.master.lib.api;

/**
 * Stand-in (NetEase MailMaster bridge, not served): what the mail app is asked to do (1 sign in, 2 write a mail,
 * 3 add the account and read its mail) and for which account.
 */
public class MailMasterRequest {
    public int type;
    public String account;
}
