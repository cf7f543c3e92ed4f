/*
 * Holds a table name shared by the message read-state code.
 */
package com.sysarix.kuasheng.func.imsdk.read;

public class MsgReadConstants {

    /**
     * 整合已读未读列表
     */
    public final static String MSG_READ_TABLE = "msg_read_table";
}
