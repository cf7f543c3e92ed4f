package com.tencent.wemeet.sdk.base

import android.os.Bundle
import com.tencent.wemeet.sdk.activity.IntentSafeActivity
import com.tencent.wemeet.sdk.appcommon.MainImmediateScope
import com.tencent.wemeet.sdk.appcommon.modularization.NavigatorContexts
import com.tencent.wemeet.sdk.appcommon.remote.RemoteManager
import com.tencent.wemeet.sdk.appcommon.remote.RemoteViewModel
import com.tencent.wemeet.sdk.os.isWemeetMainProcessAlive
import com.tencent.wemeet.sdk.util.ProcessUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * The view model lives in a remote service, so it is bound asynchronously after creation; callers
 * must check isViewModelAlive before touching viewModel.
 */
abstract class BaseRemoteActivity @JvmOverloads constructor(private val dependsOnAppCommon: Boolean = false) : IntentSafeActivity(), CoroutineScope by MainImmediateScope() {
    lateinit var viewModel: RemoteViewModel
        protected set

    companion object {
        private const val TAG = "BaseRemoteActivity"
    }

    abstract fun getViewModelType(): Int
    protected open fun onRemoteViewModelCreated(viewModel: RemoteViewModel) {}
    /**
     * Covers the case where the view model arrives after onResume already ran, so the first resume
     * is not skipped.
     */
    internal fun tryResumeViewModelAfterCreate() {
        if (this::viewModel.isInitialized) {
            viewModel.resume()
        }
    }

    override fun getDependsOnAppCommon(): Boolean {
        return dependsOnAppCommon
    }

    protected fun isViewModelAlive(): Boolean {
        return this::viewModel.isInitialized
    }

    override fun onCreateSafely(savedInstanceState: Bundle?) {
        super.onCreateSafely(savedInstanceState)
        LoggerHolder.log(6, LogTag.DEFAULT.name, "Web: RemoteActivity onCreate time ${System.currentTimeMillis()}", null, "unknown_file", "unknown_method", 0)
        // Without the main process there is no view model service to bind to, so the activity
        // closes instead of staying blank.
        if (!this.isWemeetMainProcessAlive()) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "main process died,finish self", null, "unknown_file", "unknown_method", 0)
            finish()
            return
        }

        launch {
            val service = RemoteManager.getVmService()
            LoggerHolder.log(6, LogTag.DEFAULT.name, "${TAG}: new2 viewModelService is ${service}", null, "unknown_file", "unknown_method", 0)
            if (service == null) {
                LoggerHolder.log(3, LogTag.DEFAULT.name, "getViewModelService fail", null, "unknown_file", "unknown_method", 0)
                // A missing service leaves this process unable to work, so the whole process is
                // killed rather than just this screen.
                ProcessUtil.killSelf()
                return@launch
            }
            LoggerHolder.log(6, LogTag.DEFAULT.name, "start create viewModelType:${getViewModelType()}", null, "unknown_file", "unknown_method", 0)
            // Weak reference so the pending callback doesn't keep the activity alive
            val ref = WeakReference(this@BaseRemoteActivity)
            RemoteViewModel.create(service, getViewModelType()) { vm ->
                if (vm == null) {
                    LoggerHolder.log(3, LogTag.DEFAULT.name, "should wait StartUpActivity launch over", null, "unknown_file", "unknown_method", 0)
                    ref.get()?.finish()
                    return@create
                }
                // If the activity was already collected, the created view model is dropped and
                // never assigned.
                ref.get()
                    ?.let {
                        it.viewModel = vm
                        it.onRemoteViewModelCreated(vm)
                        it.tryResumeViewModelAfterCreate()
                    }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (this::viewModel.isInitialized)
            viewModel.resume()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (this::viewModel.isInitialized) {
            // The view model is only destroyed if it was ever assigned; the navigator context id
            // comes from the launch intent extras.
            viewModel.destroy(NavigatorContexts.getNavigatorContextIdFromBundle(intent.extras))
        }
        // Cancelling the scope stops a pending view model request from running after destroy.
        cancel()
    }

    override fun getEnableMVVMLifecycle(): Boolean {
        return false
    }

    fun printLog(content: String) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, content, null, "unknown_file", "unknown_method", 0)
    }
}
