package com.galravio.bysk.entity;

/**
 * The user the BSJ services act for: user name and session id (token).
 */
public class User {
    public String name;
    public String sid;
}
