package com.tencent.wemeet.sdk.util.constant

/**
 * 权限常量: the system permissions a requested permission key stands for.
 */
object PermissionConstant {

    /**
     * The keys callers request are single system permissions (android.Manifest.permission), each
     * standing for itself.
     */
    @JvmStatic
    fun getPermissions(permission: String): Array<String> = arrayOf(permission)
}
