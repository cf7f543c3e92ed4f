/*
 * Base for clients of a bound service, with hooks that are all no-ops here for subclasses to
 * override.
 */
package com.tencent.wemeet.sdk.appcommon.remote

import android.content.ComponentName
import android.content.Context
import android.content.ServiceConnection
import android.os.IBinder

open class BaseCommClient {
    protected open fun bindService() {}

    protected open fun onConnected(name: ComponentName?, service: IBinder) {}
    protected open fun onDisconnected(name: ComponentName?) {}
    protected open fun onBinderDead(deathRecipient: IBinder.DeathRecipient) {}

    /**
     * Forwards connect and disconnect callbacks to onConnected and onDisconnected, so subclasses
     * only override those hooks.
     */
    protected open val serviceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder) {
            onConnected(name, service)
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            onDisconnected(name)
        }
    }

    /**
     * Passes itself to onBinderDead, so a subclass can unlink this same recipient after linking it
     * to a binder.
     */
    protected val deathRecipient: IBinder.DeathRecipient = object : IBinder.DeathRecipient {
        override fun binderDied() {
            onBinderDead(this)
        }
    }

    protected val bindAutoCreate = Context.BIND_AUTO_CREATE
}
