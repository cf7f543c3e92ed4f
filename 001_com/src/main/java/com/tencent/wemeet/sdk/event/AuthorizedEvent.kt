/*
 * An event carrying two read-only string identifiers, appUid and appId.
 */
package com.tencent.wemeet.sdk.event

class AuthorizedEvent(val appUid: String, val appId: String)
