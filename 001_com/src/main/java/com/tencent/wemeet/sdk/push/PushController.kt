/*
 * Exposes the push implementation callers use, fixed to EmptyPushController.
 */
package com.tencent.wemeet.sdk.push

object PushController {

    val pushImpl: IPushController = EmptyPushController
}
