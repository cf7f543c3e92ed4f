/*
 * Declares int codes for document messages, as paired call-function and event ids, plus
 * upload-permission types, each with a source-only @IntDef for lint. The call set and the event
 * set list the same five names in the same order. As a result, each call id equals the event id
 * with the matching name.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.inmeeting.docs;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 文档资源
 **/
public class ModelDefine {
    /**
    * 方法
    **/
    @IntDef({
        DocsMessage_kCallFuncGetDocsEntranceShield,
        DocsMessage_kCallFuncQueryDocsListUrl,
        DocsMessage_kCallFuncSetDocsAllowUploadPermission,
        DocsMessage_kCallFuncDocsInfoUpdate,
        DocsMessage_kCallFuncDocsAllowUploadPermission,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetDocsMessageDocsMessageCallFunc {}
    public static final int DocsMessage_kCallFuncGetDocsEntranceShield = 0;
    public static final int DocsMessage_kCallFuncQueryDocsListUrl = 1;
    public static final int DocsMessage_kCallFuncSetDocsAllowUploadPermission = 2;
    public static final int DocsMessage_kCallFuncDocsInfoUpdate = 3;
    public static final int DocsMessage_kCallFuncDocsAllowUploadPermission = 4;
    /**
    * 事件
    **/
    @IntDef({
        // Keep this order matched to the call ids above. For example, GetDocsEntranceShield is 0
        // and DocsAllowUploadPermission is 4 in both sets.
        DocsMessage_kEventGetDocsEntranceShield,
        DocsMessage_kEventQueryDocsListUrl,
        DocsMessage_kEventSetDocsAllowUploadPermission,
        DocsMessage_kEventDocsInfoUpdate,
        DocsMessage_kEventDocsAllowUploadPermission,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetDocsMessageDocsMessageEvent {}
    public static final int DocsMessage_kEventGetDocsEntranceShield = 0;
    public static final int DocsMessage_kEventQueryDocsListUrl = 1;
    public static final int DocsMessage_kEventSetDocsAllowUploadPermission = 2;
    public static final int DocsMessage_kEventDocsInfoUpdate = 3;
    public static final int DocsMessage_kEventDocsAllowUploadPermission = 4;
    /**
    * 文档上传权限类型
    **/
    @IntDef({
        // Unlike the other sets here, upload permission starts at 1. So 0, the default value of an
        // int field, is not a valid permission.
        Docs_kUploadPermissionHost,
        Docs_kUploadPermissionAll,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface wemeetDocsUploadPermission {}
    public static final int Docs_kUploadPermissionHost = 1;
    public static final int Docs_kUploadPermissionAll = 2;
}
