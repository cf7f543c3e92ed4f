/*
 * Receives notice of a native TOID logout; may throw RemoteException.
 */
package com.tencent.wemeet.sdk.auth.toid

import android.os.RemoteException

interface ToidLogoutCallback {
    @Throws(RemoteException::class)
    fun onToidLogout()
}
