/*
 * Fragment base that adds a loading dialog, visibility callbacks and a Single that completes once
 * the view exists. withViewCreated emits true at once if the view already exists, otherwise it
 * parks the emitter in a list; onViewCreated sets the flag and hands the parked emitters to
 * CommonHelper.launchOnMain, which completes them with false and clears the list.
 * onUserVisibleChanged is driven both by onResume and by setUserVisibleHint. viewModelFromActivity
 * scopes a ViewModel to the host activity instead of the fragment.
 */
package com.sysarix.kuasheng.common.ui

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import com.sysarix.kuasheng.api.IConfigService
import com.sysarix.kuasheng.api.IUserService
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.ui.dialog.KyeLoadingDialog
import com.sysarix.kuasheng.router.PluginService
import com.umeng.analytics.autotrack.FragmentTracker
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import kotlin.LazyThreadSafetyMode

abstract class BaseFragment(@LayoutRes contentLayoutId: Int  = 0) : Fragment(contentLayoutId), ILoading {

    /**
     * 所属容器id，用于接收fragment切换时为哪个容器添加数据
     */
    open var containerId = 0

    /**
     * Emitters that subscribed before the view existed; they are completed and removed in
     * onViewCreated.
     */
    protected val viewCreatedSingleEmitters: MutableList<SingleEmitter<Boolean>> by lazy { mutableListOf() }

    /**
     * Set in onViewCreated and never reset here, so it stays true after onDestroyView.
     */
    protected var isViewCreated = false

    private var mTipDialog: KyeLoadingDialog? = null


    fun showLoading(msg: String) {
        // Unlike the activity version, dismissLoading also drops the reference.
        dismissLoading()
        mTipDialog = KyeLoadingDialog.Builder(activity)
            .setIconType(1)
            .setTipWord(msg)
            .create(true)?.apply {
                show()
            }
    }

    override fun dismissLoading() {
        mTipDialog?.dismiss()
        mTipDialog = null
    }

    override fun showLoading() {
        dismissLoading()
        mTipDialog = KyeLoadingDialog.Builder(activity)
            .setIconType(1)
            .setTipWord(getString(com.sysarix.kuasheng.common.ui.R.string.dialog_loading))
            .create(true)?.apply {
                show()
            }
    }

    open fun onKeyEvent(keyCode: Int?, event: KeyEvent?): Boolean? {
        // The default does not consume the event.
        return false
    }


    open val isActive: Boolean
        get() = activity != null && !requireActivity().isFinishing

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isViewCreated = true
        CommonHelper.launchOnMain(1) {
            viewCreatedSingleEmitters.forEach {
                if (it.isDisposed.not()) {
                    // Waiting subscribers receive false, while those subscribing after creation
                    // receive true, which tells the two cases apart; emitters disposed while
                    // waiting are skipped.
                    it.onSuccess(false)
                }
            }
            viewCreatedSingleEmitters.clear()
        }

        FragmentTracker.onFragmentViewCreated(this@BaseFragment, view, savedInstanceState);
    }

    /**
     * 回调当前ViewCreated状态，对应生命周期{[view onViewCreated]}，会调用到onViewCreated代码内
     */
    protected fun withViewCreated(): Single<Boolean> {
        return Single.create { emitter: SingleEmitter<Boolean> ->
            if (isViewCreated) {
                emitter.onSuccess(true)
            } else {
                viewCreatedSingleEmitters.add(emitter)
            }
        }
    }

    /**
     * 当前fragment是否可见
     */
    open fun onUserVisibleChanged(isVisibleToUser: Boolean) {}

    /**
     * 是否是指定帐号
     */
    val isSpecialAccount: Boolean
        get() {
            val employeeNumber: String =
                PluginService.getService(IUserService::class.java).employeeNumber
            return PluginService.getService(IConfigService::class.java).globalBossAccountMap.contains(employeeNumber)
        }

    override fun onResume() {
        super.onResume()
        KyLog.it(tag, "onResume")
        // userVisibleHint defaults to true, so a fragment whose hint is never changed gets
        // onUserVisibleChanged(true) on every resume.
        if (userVisibleHint) {
            onUserVisibleChanged(true)
        }
        FragmentTracker.trackFragmentResume(this@BaseFragment)
    }

    override fun onPause() {
        super.onPause()
        KyLog.it(tag, "onPause")
        FragmentTracker.trackFragmentPause(this@BaseFragment);
    }

    override fun onDetach() {
        super.onDetach()
        KyLog.it(tag, "onPause")
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        KyLog.it(tag, "onPause")
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Before the first resume the hint is only stored; onResume reports it later.
        if (isResumed) { // 不是首次
            onUserVisibleChanged(isVisibleToUser)
        }
        FragmentTracker.trackFragmentSetUserVisibleHint(this@BaseFragment, isVisibleToUser);
    }

    open val isVisibleToUser: Boolean
        get() = isResumed && userVisibleHint

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTracker.trackOnHiddenChanged(this@BaseFragment, hidden);
    }
}

inline fun <reified VM : ViewModel> Fragment.viewModelFromActivity(): Lazy<VM> {
    // The activity is resolved only when the ViewModel is first read, so the delegate can be
    // declared before attach; reading it while detached throws in requireActivity.
    val owner = lazy(LazyThreadSafetyMode.NONE) { requireActivity() }
    return createViewModelLazy(
        VM::class,
        { owner.value.viewModelStore },
        {
            val owner = owner.value
            // An activity without a default factory gets empty creation extras.
            if (owner is HasDefaultViewModelProviderFactory) {
                owner.defaultViewModelCreationExtras
            } else {
                CreationExtras.Empty
            }
        },
        {
            val owner = owner.value
            if (owner is HasDefaultViewModelProviderFactory) {
                owner.defaultViewModelProviderFactory
            } else {
                // Falls back to the fragment's own default factory while still storing the
                // ViewModel in the activity's store.
                defaultViewModelProviderFactory
            }
        }
    )
}
