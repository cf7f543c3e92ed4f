/*
 * Base type for login parameters; each subclass names its login method.
 */
package com.tencent.wemeet.sdk.auth.model

abstract class AuthParam {
    abstract val loginMethod: String
}
