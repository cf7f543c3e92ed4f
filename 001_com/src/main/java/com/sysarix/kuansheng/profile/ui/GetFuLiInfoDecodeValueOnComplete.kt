/*
 * Completion handler for the decode-value request, with an empty invoke body.
 */
package com.sysarix.kuansheng.profile.ui

object GetFuLiInfoDecodeValueOnComplete : () -> Unit {
    override fun invoke() {
    }
}
