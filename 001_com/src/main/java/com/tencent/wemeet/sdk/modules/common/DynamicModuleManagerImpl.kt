/*
 * Connects the Play Core split-install API to ModuleManager's module records and state events.
 * startInstall, install and startLoad all go through installOrLoad, which records each module with
 * addModule and submits one SplitInstallRequest for the whole batch. Results come back
 * asynchronously to a single SplitInstallStateUpdatedListener, which turns each session status
 * into notifyStateChanged or notifyStateEnd calls per module name. In this class that listener is
 * attached only from registerStateListener, so split events are forwarded only after it has been
 * called.
 */
package com.tencent.wemeet.sdk.modules.common

import com.tencent.wemeet.sdk.util.log.logD
import com.tencent.wemeet.sdk.util.log.logE
import com.tencent.wemeet.sdk.util.log.logI
import android.content.Context
import com.google.android.play.core.splitinstall.SplitInstallManager
import com.google.android.play.core.splitinstall.SplitInstallManagerFactory
import com.google.android.play.core.splitinstall.SplitInstallRequest
import com.google.android.play.core.splitinstall.SplitInstallStateUpdatedListener
import com.google.android.play.core.splitinstall.model.SplitInstallSessionStatus
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.module.AppDirManager
import com.tencent.wemeet.sdk.module.ModuleInfo
import com.tencent.wemeet.sdk.module.ModuleManager
import com.tencent.wemeet.sdk.module.ModuleMetaData
import com.tencent.wemeet.sdk.module.ModuleUpdateStateListener
import java.io.File
import java.io.IOException

class DynamicModuleManagerImpl : ModuleManager() {

    /**
     * Built when the instance is constructed, so AppGlobals.application must already be set by
     * then.
     */
    val installManager: SplitInstallManager = SplitInstallManagerFactory.create(AppGlobals.application.applicationContext)

    /**
     * Non-null once the split listener has been created and registered with installManager.
     */
    private var listener: SplitInstallStateUpdatedListener? = null

    private fun registerSplitStateLister() {
        // The early return keeps registration to one listener, however often registerStateListener
        // is called.
        listener?.apply {
            return@registerSplitStateLister
        }

        listener = SplitInstallStateUpdatedListener { state ->
            logD("dynamic loader load module status = ${state.status()}, error = ${state.errorCode()}, $state")
            // Passed to notifyStateEnd so an end event can be matched to its install session.
            val sessionId = state.sessionId()
            when (state.status()) {
                // Every module named in the session gets the raw errorCode as a change event with
                // loader type 1.
                SplitInstallSessionStatus.INSTALLING -> {
                    val errorCode = state.errorCode()
                    state.moduleNames().forEach { name ->
                        notifyStateChanged(name, errorCode, 1)
                    }
                }
                // error codes above 100 mark the end of the session, lower ones are progress updates
                SplitInstallSessionStatus.UNKNOWN -> {
                    val errorCode = state.errorCode()
                    state.moduleNames().forEach { name ->
                        if (errorCode > 100) {
                            notifyStateEnd(name, errorCode - 100, 1, sessionId, "$state")
                        } else {
                            notifyStateChanged(name, errorCode - 100, 1)
                        }
                    }
                }
                // The end code here is the fixed 20, whatever errorCode the state holds.
                SplitInstallSessionStatus.INSTALLED -> {
                    state.moduleNames().forEach { name ->
                        notifyStateEnd(name, 20, 1, sessionId, "$state")
                    }
                }
                // The Play Core error code is passed on unchanged; statuses not listed in this
                // when are only logged.
                SplitInstallSessionStatus.FAILED -> {
                    state.moduleNames().forEach { name ->
                        notifyStateEnd(name, state.errorCode(), 1, sessionId, "$state")
                    }
                }
            }
        }
        logD("dynamic loader registerListener")
        installManager.registerListener(listener)
    }

    override fun registerStateListener(listener: ModuleUpdateStateListener) {
        // The base registration runs first, then the split listener is attached once.
        super.registerStateListener(listener)

        registerSplitStateLister()
    }

    override fun startInstall(modules: List<ModuleMetaData>) {
        installOrLoad(modules, false, null)
    }

    /**
     * The load flag only picks the initial ModuleInfo state, 30 when loading and 10 when
     * installing. The file goes into every ModuleInfo. Every module shares one request, so they
     * end up in one session.
     */
    private fun installOrLoad(modules: List<ModuleMetaData>, load: Boolean, file: File?) {
        val request = SplitInstallRequest.newBuilder()
        modules.forEach {
            request.addModule(it.name)
            addModule(ModuleInfo(it, if (load) 30 else 10, file))
            logD("dynamic loader install dynamic module $it")
        }
        logD("modules.size = ${modules.size}")
        // This returns at once; the outcome arrives later through the split listener.
        installManager.startInstall(request.build())
    }

    override fun install(path: String, name: String, version: String): String {
        logD("dynamic loader install $path, $name, $version")
        val moduleData = ModuleMetaData(name, version)
        // If this directory exists and has entries, the module counts as installed and its
        // canonical path is returned. Otherwise an install is started and the empty return at the
        // end is reached.
        val assert = assetDir(AppGlobals.application, moduleData)

        try {
            // list() can return null, and `== true` treats that the same as an empty directory.
            if (assert.exists() && assert.list()?.isNotEmpty() == true) {
                logD("install module $name , $assert has installed")
                return assert.canonicalPath
            } else {
                installOrLoad(listOf(moduleData), false, File(path))
                logE("install module $name , $assert not ready")
            }
        } catch (ioe: IOException) {
            ioe.printStackTrace()
            // canonicalPath can throw, which is reported as an end event with code 10 and session
            // 0.
            notifyStateEnd(name, 10, 1, 0, ioe.message ?: "get canonicalPath fail, path = $assert")
        }

        return ""
    }

    private fun assetDir(context: Context, data: ModuleMetaData): File {
        return AppDirManager.getAssetDir(context, data.assetName, 9)
    }

    override fun startLoad(name: String, path: String) {
        logD("dynamic loader install dynamic module $name $path")
        // Only modules already recorded through addModule can be loaded; their stored metaData is
        // sent again with load set to true.
        if (getModules().containsKey(name)) {
            val module = getModuleByName(name)
            installOrLoad(listOf(module!!.metaData), true, File(path))
        } else {
            logI("module $name not installed !")
            notifyStateEnd(name, 30, 1, 0, "module $name not installed !")
        }
    }
}
