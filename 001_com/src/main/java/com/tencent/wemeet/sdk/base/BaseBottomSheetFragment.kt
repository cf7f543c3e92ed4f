/*
 * Base class for dialog fragments shown as bottom sheets stacked in the host activity's fragment
 * manager. The companion's show adds a new sheet under a tag after hiding the last existing
 * sheet's dialog, and onDetach shows that earlier dialog again, so only the newest sheet is on
 * screen. Each lifecycle callback records its stage in mFragmentState, and popBackStack uses that
 * ordered number to put off a pop requested while paused or later until the next onResume.
 * onCreate and onDestroy register and unregister the instance with FragmentStackManager and
 * DialogManager. The host activity must implement FragmentNavigationHost, which onAttach checks
 * and navigateFragment uses, and the Host interface gives the companion helpers the activity to
 * work on.
 */
package com.tencent.wemeet.sdk.base

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.ktextensions.visibleToUser
import com.tencent.wemeet.sdk.appcommon.mvvm.ObservableLayoutInflater
import com.tencent.wemeet.sdk.appcommon.mvvm.component.MVVMDialogFragment
import com.tencent.wemeet.sdk.base.router.FragmentNavigationHost
import com.tencent.wemeet.sdk.base.widget.bottomsheet.BottomSheetFragment
import com.tencent.wemeet.sdk.fragment.IFragmentStack
import com.tencent.wemeet.sdk.manager.DialogManager
import com.tencent.wemeet.sdk.uikit.toast.WmToast
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

/**
 * 封装一层，托管从下弹起的BottomSheetFragment
 * */
abstract class BaseBottomSheetFragment : MVVMDialogFragment(), IFragmentStack {

    /**
     * The state constants count up from -1 in lifecycle order, so one >= comparison can test a
     * stage; ON_RESUME is 4, ON_PAUSE is 5, and ON_STOP, ON_DESTROY_VIEW, ON_DESTROY and ON_DETACH
     * are 6 to 9.
     */
    companion object {
        private const val TAG = "BaseFragment"

        /**初始状态*/
        const val FRAGMENT_STATE_UNINIT = -1
        /**onCreate*/
        const val FRAGMENT_STATE_ON_CREATE = 0
        /**onCreateView*/
        const val FRAGMENT_STATE_ON_CREATE_VIEW = FRAGMENT_STATE_ON_CREATE + 1
        /**onActivityCreated*/
        const val FRAGMENT_STATE_ON_ACTIVITY_CREATED = FRAGMENT_STATE_ON_CREATE_VIEW + 1
        /**onStart*/
        const val FRAGMENT_STATE_ON_START = FRAGMENT_STATE_ON_ACTIVITY_CREATED + 1
        /**onResume*/
        const val FRAGMENT_STATE_ON_RESUME = FRAGMENT_STATE_ON_START + 1
        /**onPause*/
        const val FRAGMENT_STATE_ON_PAUSE = FRAGMENT_STATE_ON_RESUME + 1
        /**onStop*/
        const val FRAGMENT_STATE_ON_STOP = FRAGMENT_STATE_ON_PAUSE + 1
        /**onDestroyView*/
        const val FRAGMENT_STATE_ON_DESTROY_VIEW = FRAGMENT_STATE_ON_STOP + 1
        /**onDestroy*/
        const val FRAGMENT_STATE_ON_DESTROY = FRAGMENT_STATE_ON_DESTROY_VIEW + 1
        /**onDetach*/
        const val FRAGMENT_STATE_ON_DETACH = FRAGMENT_STATE_ON_DESTROY + 1

        fun Host.getFragmentManager(): FragmentManager {
            return this.castActivity().supportFragmentManager
        }

        /**
         * Finds the last fragment of this base type and returns its dialog only if that fragment
         * is also a BottomSheetFragment; otherwise the result is null.
         */
        fun Host.getLastBottomSheetDialog(): Dialog? {
            return this.castActivity().supportFragmentManager.fragments.findLast { it is BaseBottomSheetFragment }?.let { it as? BottomSheetFragment }?.dialog
        }

        /**
         * Plain wrappers: hide keeps the dialog and its window so showInternal can bring it back,
         * unlike dismiss.
         */
        fun Dialog.hideInternal() {
            hide()
        }

        fun Dialog.showInternal() {
            show()
        }

        /**
         * 若 tag 对应的弹窗已存在则直接显示，否则隐藏上一个底部弹窗并添加新建的弹窗
         *
         * @param host 执行 show 的宿主，参照 [BaseBottomSheetFragment.Host]
         *
         * @return 表示 DialogFragment 是否被真正的 show 出来
         * */
        inline fun show(tag: String, host: Host, creator: () -> BaseBottomSheetFragment): Boolean {
            // The lookup is by tag, so calling show twice with the same tag reuses the first
            // instance and never calls creator the second time.
            var fragment = host.castActivity().supportFragmentManager.findFragmentByTag(tag)
            val fragmentDialog = (fragment as? BaseBottomSheetFragment)?.dialog
            // An existing dialog is only made visible again, and false tells the caller that
            // nothing new was added.
            if (fragmentDialog != null) {
                if (!fragmentDialog.isShowing) fragmentDialog.show()
                return false
            } else {
                // Hides rather than dismisses the current top sheet, so onDetach of the new sheet
                // can show it again later.
                host.castActivity().supportFragmentManager.fragments.findLast { it is BaseBottomSheetFragment }?.let {
                    (it as? BottomSheetFragment)?.dialog?.hide()
                }
                fragment = creator()
                // commitNowAllowingStateLoss runs the add at once and does not throw after the
                // activity state has been saved; the fragment is added without a container, as a
                // dialog.
                host.castActivity().supportFragmentManager.beginTransaction().add(fragment, tag).commitNowAllowingStateLoss()
                return true
            }
        }

        /**
         * Does nothing when no fragment has the tag or it is not of this type.
         */
        fun dismiss(tag: String, host: Host) {
            var fragment = host.castActivity().supportFragmentManager.findFragmentByTag(tag)
            (fragment as? BaseBottomSheetFragment)?.let {
                it.dismissAllowingStateLoss()
            }
        }
    }

    /**
     * Set in onAttach; navigateFragment throws if it runs before attachment.
     */
    private lateinit var mBaseFragmentSwitcher: FragmentNavigationHost
    /**
     * Read on each access, so this is null while the fragment is not attached.
     */
    override val fActivity: FragmentActivity?
        get() = activity
    /**
     * Tag of a pop that was requested while paused or later, replayed and cleared in onResume.
     */
    private var mPopBackStackTagOnResumed: String? = null

    /// 当前的 fragment 生命周期状态
    private var mFragmentState = FRAGMENT_STATE_UNINIT

    /**
     * Read-only view of mFragmentState for subclasses.
     */
    protected val fragmentState: Int
        get() = mFragmentState

    /**
     * onActivityCreated calls these three hooks in this order: initView, then initViewModel, then
     * initViewWithViewModel.
     */
    open fun initView() {}
    open fun initViewModel() {}
    open fun initViewWithViewModel() {}
    /**
     * Called from the final onCreateView with the inflater from getLayoutInflater, not the one
     * passed to onCreateView.
     */
    protected abstract fun inflateView(inflater: LayoutInflater, container: ViewGroup?): View?


    override fun moveToFront() {
        // to do  nothing
    }

    /**
     * Called from onDetach on the sheet that becomes the top one again after another sheet goes
     * away.
     */
    open fun onDialogFragmentShow() {}

    /**
     * The first value is the enter animation and the second the exit animation; subclasses
     * override this to change them.
     */
    open fun getEnterExitAnim(): Pair<Int, Int> {
        return Pair(
            R.anim.wm_slide_enter_left,
            R.anim.wm_slide_exit_left
        )
    }

    /**
     * Reads DialogFragment's private key name by reflection, once; if the lookup throws, the error
     * is logged and a fallback value is used instead.
     */
    private val SAVED_SHOWS_DIALOG: String? by lazy {
        try {
            val declaredField = DialogFragment::class.java.getDeclaredField("SAVED_SHOWS_DIALOG")
            declaredField.isAccessible = true
            declaredField.get(null) as? String
        } catch (e: Exception) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, null, e, "unknown_file", "unknown_method", 0)
            ""
        }
    }

    /**
     * The key is written after super so it replaces the value DialogFragment saved; on re-creation
     * DialogFragment reads this flag, so a restored instance does not act as a showing dialog.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // 将 DialogFragment 保存的 SAVED_SHOWS_DIALOG 覆盖为 false
        SAVED_SHOWS_DIALOG?.let {
            outState.putBoolean(it, false)
        }
    }

    /**
     * Swaps in the system inflater of the dialog's context only when the inherited inflater is an
     * ObservableLayoutInflater and a dialog exists; in every other case the inherited inflater is
     * kept.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val superLayoutInflater = super.onGetLayoutInflater(savedInstanceState)
        // 换成 dialog context 的原始 layoutInflater
        return if (superLayoutInflater is ObservableLayoutInflater && dialog != null) dialog!!.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater else superLayoutInflater
    }


    /**
     * Both visibility callbacks tell every registered listener the combined visibility, not just
     * the changed flag.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        fragmentVisibilityChangedListeners.forEach {
            it.onFragmentVisibilityChanged(this, this.visibleToUser)
        }
        LoggerHolder.log(6, LogTag.DEFAULT.name, "${this::class.java.simpleName}: hidden = $hidden, userVisibleHint = $userVisibleHint", null, "unknown_file", "unknown_method", 0)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        fragmentVisibilityChangedListeners.forEach {
            it.onFragmentVisibilityChanged(this, this.visibleToUser)
        }
        LoggerHolder.log(6, LogTag.DEFAULT.name, "${this::class.java.simpleName}: isVisibleToUser = $isVisibleToUser, hidden = $isHidden", null, "unknown_file", "unknown_method", 0)
    }

    /**
     * Registration happens here and is undone in onDestroy, so each instance is tracked from
     * create to destroy.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mFragmentState = FRAGMENT_STATE_ON_CREATE
        LoggerHolder.log(7, LogTag.DEFAULT.name, "${this::class.java.simpleName}, mActivity: $activity", null, "unknown_file", "unknown_method", 0)
        //把当前fragment信息加入一个管理类，用来管理所有打开的fragment
        FragmentStackManager.add(this)
        // 登记到 DialogManager
        DialogManager.instance.add(this)
    }

    /**
     * Final so subclasses supply their view through inflateView; getLayoutInflater returns the
     * inflater chosen in onGetLayoutInflater.
     */
    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        mFragmentState = FRAGMENT_STATE_ON_CREATE_VIEW
        LoggerHolder.log(7, LogTag.DEFAULT.name, this::class.java.simpleName, null, "unknown_file", "unknown_method", 0)
        val layoutInflater = getLayoutInflater()
        return inflateView(layoutInflater, container)
    }

    /**
     * The state is set only after the init hooks, so while they run fragmentState still reads
     * ON_CREATE_VIEW.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initView()
        initViewModel()
        initViewWithViewModel()
        mFragmentState = FRAGMENT_STATE_ON_ACTIVITY_CREATED
    }

    override fun onStart() {
        super.onStart()
        mFragmentState = FRAGMENT_STATE_ON_START
        LoggerHolder.log(6, LogTag.DEFAULT.name, "${this::class.java.simpleName}: hidden = $isHidden, userVisibleHint = $userVisibleHint", null, "unknown_file", "unknown_method", 0)
    }

    override fun onResume() {
        super.onResume()
        mFragmentState = FRAGMENT_STATE_ON_RESUME
        LoggerHolder.log(7, LogTag.DEFAULT.name, this::class.java.simpleName, null, "unknown_file", "unknown_method", 0)
        // Carries out a pop put off by popBackStack, after the fragment is resumed again.
        mPopBackStackTagOnResumed?.let {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "${this::class.java.name}: popBackStackOnResumed: tag = $it", null, "unknown_file", "unknown_method", 0)
            popBackStack(it)
            mPopBackStackTagOnResumed = null
        }
    }

    override fun onPause() {
        super.onPause()
        mFragmentState = FRAGMENT_STATE_ON_PAUSE
        LoggerHolder.log(7, LogTag.DEFAULT.name, this::class.java.simpleName, null, "unknown_file", "unknown_method", 0)
    }

    override fun onStop() {
        super.onStop()
        mFragmentState = FRAGMENT_STATE_ON_STOP
        LoggerHolder.log(6, LogTag.DEFAULT.name, this::class.java.simpleName, null, "unknown_file", "unknown_method", 0)
    }

    override fun onDestroy() {
        super.onDestroy()
        // UNINIT here means onCreate never set a state, so nothing was registered; returning keeps
        // the add and remove calls paired.
        if (mFragmentState == FRAGMENT_STATE_UNINIT) {
            LoggerHolder.log(4, LogTag.DEFAULT.name, "fragment state is uninit", null, "unknown_file", "unknown_method", 0)
            return
        }
        mFragmentState = FRAGMENT_STATE_ON_DESTROY
        LoggerHolder.log(6, LogTag.DEFAULT.name, this::class.java.simpleName, null, "unknown_file", "unknown_method", 0)
        // 删除当前fragment信息
        FragmentStackManager.remove(this)
        // 从 DialogManager 移除
        DialogManager.instance.remove(this)
    }

    /**
     * 宿主必须实现 [FragmentNavigationHost]
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        LoggerHolder.log(7, LogTag.DEFAULT.name, "onAttach ${this::class.java.simpleName}", null, "unknown_file", "unknown_method", 0)
        // Fails fast with a RuntimeException if the host activity cannot navigate, since
        // navigateFragment depends on it.
        if (context is FragmentNavigationHost) {
            mBaseFragmentSwitcher = context
        } else {
            throw RuntimeException("$context must implement BaseFragmentListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        mFragmentState = FRAGMENT_STATE_ON_DETACH
        (activity as? Host)?.apply {
            this.onBottomSheetFragmentDetach()
            // Finds the sheet left on top of the manager's list and shows its dialog, undoing the
            // hide done by show.
            val dialog = this.castActivity().supportFragmentManager.fragments.findLast { it is BaseBottomSheetFragment }?.let {
                (it as? BottomSheetFragment)?.dialog
            }
            // 重新显示上一个底部弹窗
            dialog?.show()
            // This call resolves to the fragment's own manager, which may be null, not to the
            // companion extension on Host.
            val fragmentManager = this@BaseBottomSheetFragment.getFragmentManager()
            fragmentManager?.fragments?.findLast { it is BaseBottomSheetFragment }?.let { fragment ->
                (fragment as BaseBottomSheetFragment).onDialogFragmentShow()
            }
        }
        LoggerHolder.log(7, LogTag.DEFAULT.name, "onDetach ${this::class.java.simpleName}", null, "unknown_file", "unknown_method", 0)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mFragmentState = FRAGMENT_STATE_ON_DESTROY_VIEW
        LoggerHolder.log(7, LogTag.DEFAULT.name, "onDestroyView ${this::class.java.simpleName}", null, "unknown_file", "unknown_method", 0)
    }

    /**
     * An empty tag makes popBackStack pop only the top back-stack entry.
     */
    override fun finish() {
        popBackStack("")
    }

    /**
     * Takes the second fragment in the manager's list; for fragments [A, B, C] it pops by B's tag
     * inclusively. It returns early with fewer than two fragments and throws if that fragment has
     * no tag.
     */
    protected fun popBackStackToFirst() {
        val fragment = getFragmentManager()?.fragments?.getOrNull(1) ?: return
        popBackStack(fragment.tag!!)
    }

    /**
     * The view background is set to white before any pop, whether it runs now or is put off.
     */
    private fun popBackStack(tag: String) {
        view?.apply {
            setBackgroundColor(ContextCompat.getColor(activity!!, android.R.color.white))
        }
        // From ON_PAUSE (5) through ON_DETACH (9) the pop is stored for onResume; from ON_RESUME
        // (4) down it runs at once. Only the latest put-off tag is kept.
        if (mFragmentState >= FRAGMENT_STATE_ON_PAUSE) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "${this::class.java.name}: popBackStackOnResumed: mFragmentState = $mFragmentState, tag = $tag", null, "unknown_file", "unknown_method", 0)
            mPopBackStackTagOnResumed = tag
        } else {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "popBackStack: mFragmentState = $mFragmentState, tag = $tag", null, "unknown_file", "unknown_method", 0)
            if (tag.isEmpty()) {
                getFragmentManager()?.popBackStack()
            } else {
                // POP_BACK_STACK_INCLUSIVE also removes the entry named by the tag, not just those
                // above it.
                getFragmentManager()?.popBackStack(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            }
        }
    }

    /**
     * newInstance needs a public no-argument constructor on the class; the fragment and intent are
     * handed to the host to show.
     */
    fun navigateFragment(fragmentClass: Class<out Fragment>, intent: Intent = Intent()) {
        val fragment = fragmentClass.newInstance()
        mBaseFragmentSwitcher.navigateFragment(fragment, intent)
    }

    protected fun showToast(
        textId: Int,
        @WmToast.Duration time: Int = Toast.LENGTH_SHORT
    ) {
        val string = getString(textId)
        showToast(string, time)
    }

    protected fun showToast(
        text: String,
        @WmToast.Duration time: Int = Toast.LENGTH_SHORT
    ) {
        // Throws if called while the fragment has no context, such as after detach.
        context!!.let {
            WmToast.makeText(it, text, time).show()
        }
    }

    /**子类复写*/
    open fun onNewIntent(newIntent: Intent) {
        // The default only logs; subclasses override it to handle a new intent.
        LoggerHolder.log(7, LogTag.DEFAULT.name, null, null, "unknown_file", "unknown_method", 0)
    }

    /**
     * Implemented by the activity so the companion helpers and onDetach can reach its
     * supportFragmentManager; onBottomSheetFragmentDetach does nothing by default.
     */
    interface Host {
        // 返回宿主 Activity
        fun castActivity(): BaseActivity

        /**
         * BaseBottomSheetFragment detach 时回调
         * */
        fun onBottomSheetFragmentDetach() {
        }
    }
}
