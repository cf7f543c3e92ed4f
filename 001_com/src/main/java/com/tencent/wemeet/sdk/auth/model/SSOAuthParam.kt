/*
 * Login parameters holding an optional Variant.Map, with an empty auth code and method "SSO".
 */
package com.tencent.wemeet.sdk.auth.model

import com.tencent.wemeet.sdk.appcommon.Variant

class SSOAuthParam(val param: Variant.Map?) : OAuth2Param("", "SSO")
