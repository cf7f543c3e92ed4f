/*
 * One mailbox entry with its address, type, status and permission code.
 */
package com.sysarix.kuasheng.biz.email.bean;

/**
 * 邮箱item
 */
public class EmailInfoItem {
    String authStatus;
    String email;
    String emailType;
    String status;
}
