/*
 * Abstract base for fragments that records how far each instance has moved through its lifecycle
 * in fragmentState, logs every callback, and reports events to the analytics FragmentTracker.
 * onCreate registers the fragment with FragmentStackManager and delivers the stored intent, and
 * onDestroy unregisters it. onCreateView inflates the subclass's layoutId, and onActivityCreated
 * then runs three init hooks in a fixed order. Back-stack pops are deferred to the next onResume
 * when the fragment is paused or later. Hide/show and user-visible-hint changes are sent to
 * registered listeners, and onAttach requires a FragmentNavigationHost host, which
 * navigateFragment relies on.
 */
package com.tencent.wemeet.sdk.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.tencent.wemeet.ktextensions.visibleToUser
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.base.router.FragmentNavigationHost
import com.tencent.wemeet.sdk.fragment.IFragmentStack
import com.tencent.wemeet.sdk.fragment.ObservableFragment
import com.tencent.wemeet.sdk.fragment.OnFragmentVisibilityChangedListener
import com.tencent.wemeet.sdk.uikit.toast.WmToast
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.umeng.analytics.autotrack.FragmentTracker
import java.util.concurrent.CopyOnWriteArrayList

abstract class BaseFragment : Fragment(), ObservableFragment, IFragmentStack {
    companion object {
        private const val TAG = "BaseFragment"

        // Fragment 初始状态，即：unInit
        const val FRAGMENT_STATE_UNINIT = -1

        // Fragment生命周期状态
        const val FRAGMENT_STATE_ON_CREATE = 0
        /**
         * The states are numbered in lifecycle order so that popBackStack can use a single >=
         * comparison: ON_PAUSE (5) and every later state count as "not resumed".
         */
        const val FRAGMENT_STATE_ON_CREATE_VIEW = 1
        const val FRAGMENT_STATE_ON_ACTIVITY_CREATED = 2
        const val FRAGMENT_STATE_ON_START = 3
        const val FRAGMENT_STATE_ON_RESUME = 4
        const val FRAGMENT_STATE_ON_PAUSE = 5
        const val FRAGMENT_STATE_ON_STOP = 6
        const val FRAGMENT_STATE_ON_DESTROY_VIEW = 7
        const val FRAGMENT_STATE_ON_DESTROY = 8
        const val FRAGMENT_STATE_ON_DETACH = 9
    }

    /**
     * 当前 Fragment 的 mRootView
     */
    protected lateinit var mRootView: View

    /**
     * Set in onAttach from the host context; navigateFragment called before onAttach throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mBaseFragmentSwitcher: FragmentNavigationHost

    /**
     * Set to true in onCreateView and never reset here, so it stays true after onDestroyView.
     */
    protected var mViewCreated: Boolean = false

    /**
     * Back-stack name saved by popBackStack while the fragment is paused or later; onResume
     * replays it and then clears it. An empty string means a plain pop, which is distinct from
     * null (nothing pending).
     */
    private var mPopBackStackTagOnResumed: String? = null

    /**
     * Copy-on-write, so a listener may add or remove listeners during notification without a
     * ConcurrentModificationException; each loop works on a snapshot.
     */
    override val fragmentVisibilityChangedListeners = CopyOnWriteArrayList<OnFragmentVisibilityChangedListener>()
    override fun addOnHiddenChangedObserver(listener: OnFragmentVisibilityChangedListener) =
        super.addOnHiddenChangedObserver(listener)

    override fun removeOnHiddenChangedObserver(listener: OnFragmentVisibilityChangedListener) =
        super.removeOnHiddenChangedObserver(listener)

    /** For [IFragmentStack] */
    override val fActivity: FragmentActivity?
        get() = activity

    override fun moveToFront() {
    }

    override fun finish() {
        // An empty tag selects the plain popBackStack() branch, which pops only the top back-stack
        // entry.
        this.popBackStack("")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FragmentTracker.onFragmentViewCreated(this, view, savedInstanceState)
    }

    /**
     * 返回当前 Fragment 的生命周期状态
     */
    protected var fragmentState: Int = FRAGMENT_STATE_UNINIT
        /**
         * Only this class writes the state, so subclasses can read it but cannot fake a lifecycle
         * stage.
         */
        private set

    /**
     * Starts as an empty Intent, so onCreate can always pass a non-null value to onNewIntent even
     * when setNewIntent was never called.
     */
    protected var mNewIntent: Intent = Intent()

    open fun getEnterExitAnim(): Pair<Int, Int> {
        return Pair(R.anim.wm_slide_enter_left, R.anim.wm_slide_exit_left)
    }

    /**
     * Call before onCreate for the subclass to see this intent there, because onCreate is where
     * onNewIntent(mNewIntent) runs.
     */
    fun setNewIntent(newIntent: Intent) {
        this.mNewIntent = newIntent
        // Arguments mirror the intent's extras; an intent with no extras leaves arguments null.
        this.arguments = newIntent.extras
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        // Listeners receive the combined visibleToUser value rather than the raw hidden flag, so
        // hide/show and the user-visible hint are reported the same way.
        for (listener in fragmentVisibilityChangedListeners) {
            listener.onFragmentVisibilityChanged(this, this.visibleToUser)
        }

        LoggerHolder.log(
            6, LogTag.DEFAULT.name,
            "${this::class.java.simpleName}: hidden = $hidden, userVisibleHint = $userVisibleHint",
            null, "unknown_file", "unknown_method", 0
        )

        FragmentTracker.trackOnHiddenChanged(this, hidden)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        for (listener in fragmentVisibilityChangedListeners) {
            listener.onFragmentVisibilityChanged(this, this.visibleToUser)
        }

        LoggerHolder.log(
            6, LogTag.DEFAULT.name,
            "${this::class.java.simpleName}: isVisibleToUser = $isVisibleToUser, hidden = $isHidden",
            null, "unknown_file", "unknown_method", 0
        )

        FragmentTracker.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Moving the state off UNINIT here is what later lets onDestroy know that registration
        // with FragmentStackManager took place.
        this.fragmentState = FRAGMENT_STATE_ON_CREATE
        LoggerHolder.log(
            7, LogTag.DEFAULT.name,
            this::class.java.simpleName + ", mActivity: " + activity,
            null, "unknown_file", "unknown_method", 0
        )
        // Runs before registration and before any view exists, so onNewIntent overrides must not
        // touch mRootView.
        onNewIntent(mNewIntent)
        FragmentStackManager.add(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view returned by super is ignored; the root view always comes from layoutId.
        super.onCreateView(inflater, container, savedInstanceState)

        this.fragmentState = FRAGMENT_STATE_ON_CREATE_VIEW

        mViewCreated = true
        LoggerHolder.log(
            7, LogTag.DEFAULT.name,
            this::class.java.simpleName,
            null, "unknown_file", "unknown_method", 0
        )
        // attachToRoot is false because the FragmentManager attaches the returned view to the
        // container itself.
        mRootView =
            inflater.inflate(this.layoutId, container, false)
        return mRootView
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        LoggerHolder.log(
            6, LogTag.DEFAULT.name,
            "${this::class.java.simpleName} mViewCreated $mViewCreated",
            null, "unknown_file", "unknown_method", 0
        )
        // Hooks run in this order: views first, then the view model, then wiring between the two.
        // fragmentState is still ON_CREATE_VIEW while they run.
        this.initView()
        this.initViewModel()
        this.initViewWithViewModel()
        this.fragmentState = FRAGMENT_STATE_ON_ACTIVITY_CREATED
    }

    override fun onStart() {
        super.onStart()

        // Coming back from onStop takes the state from 6 back to 3 and then 4 in onResume, so a
        // deferred pop is not recorded again once the fragment resumes.
        this.fragmentState = FRAGMENT_STATE_ON_START

        LoggerHolder.log(
            6, LogTag.DEFAULT.name,
            "${this::class.java.simpleName}: hidden = $isHidden, userVisibleHint = $userVisibleHint",
            null, "unknown_file", "unknown_method", 0
        )
    }

    override fun onResume() {
        super.onResume()
        this.fragmentState = FRAGMENT_STATE_ON_RESUME
        LoggerHolder.log(
            7, LogTag.DEFAULT.name,
            this::class.java.simpleName,
            null, "unknown_file", "unknown_method", 0
        )

        // Example: finish() while paused (state 5) stores the tag ""; here the state is 4, so
        // popBackStack("") takes the immediate branch and calls fragmentManager.popBackStack().
        val tag = mPopBackStackTagOnResumed
        if (tag != null) {
            LoggerHolder.log(
                6, LogTag.DEFAULT.name,
                "${javaClass.name}: popBackStackOnResumed: tag = $tag",
                null, "unknown_file", "unknown_method", 0
            )
            this.popBackStack(tag)
            // Cleared after the pop so the same entry is not popped again on the next resume.
            mPopBackStackTagOnResumed = null
        }

        FragmentTracker.trackFragmentResume(this)
    }

    override fun onPause() {
        super.onPause()
        this.fragmentState = FRAGMENT_STATE_ON_PAUSE
        LoggerHolder.log(
            7, LogTag.DEFAULT.name,
            this::class.java.simpleName,
            null, "unknown_file", "unknown_method", 0
        )

        FragmentTracker.trackFragmentPause(this)
    }

    override fun onStop() {
        super.onStop()
        this.fragmentState = FRAGMENT_STATE_ON_STOP
        LoggerHolder.log(
            6, LogTag.DEFAULT.name,
            this::class.java.simpleName,
            null, "unknown_file", "unknown_method", 0
        )
        // Only logs which case applies, depending on whether AppGlobals reports a foreground
        // activity; no visibility state is changed here.
        when (val activity = AppGlobals.foregroundActivity) {
            null -> {
                LoggerHolder.log(
                    6, LogTag.DEFAULT.name,
                    "${this::class.java.simpleName}: retain visible/invisible state, current activity = null",
                    null, "unknown_file", "unknown_method", 0
                )
            }
            else -> {
                LoggerHolder.log(
                    6, LogTag.DEFAULT.name,
                    "${this::class.java.simpleName}: set to invisible, current activity = $activity",
                    null, "unknown_file", "unknown_method", 0
                )
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // UNINIT means onCreate never ran, so FragmentStackManager.add never happened; returning
        // early keeps add and remove paired.
        if (this.fragmentState == FRAGMENT_STATE_UNINIT) {
            LoggerHolder.log(
                4, LogTag.DEFAULT.name,
                "fragment state is uninit",
                null, "unknown_file", "unknown_method", 0
            )
            return
        }
        this.fragmentState = FRAGMENT_STATE_ON_DESTROY
        LoggerHolder.log(
            6, LogTag.DEFAULT.name,
            this::class.java.simpleName,
            null, "unknown_file", "unknown_method", 0
        )
        FragmentStackManager.remove(this)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        LoggerHolder.log(
            7, LogTag.DEFAULT.name,
            "onAttach " + this::class.java.simpleName,
            null, "unknown_file", "unknown_method", 0
        )
        // Any host activity that does not implement FragmentNavigationHost makes the attach fail
        // with a RuntimeException.
        if (context !is FragmentNavigationHost) {
            throw RuntimeException("$context must implement BaseFragmentListener")
        } else {
            mBaseFragmentSwitcher = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        this.fragmentState = FRAGMENT_STATE_ON_DETACH
        LoggerHolder.log(
            7, LogTag.DEFAULT.name,
            "onDetach " + this::class.java.simpleName,
            null, "unknown_file", "unknown_method", 0
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this.fragmentState = FRAGMENT_STATE_ON_DESTROY_VIEW
        LoggerHolder.log(
            7, LogTag.DEFAULT.name,
            "onDestroyView " + this::class.java.simpleName,
            null, "unknown_file", "unknown_method", 0
        )
    }

    /**
     * Resource inflated by onCreateView; each subclass must supply it.
     */
    protected abstract val layoutId: Int

    open fun initView() {}

    open fun initViewModel() {}

    open fun initViewWithViewModel() {}

    protected fun popBackStackToFirst() {
        // Takes the second fragment in the manager's list; with fewer than two fragments, or no
        // manager, nothing happens.
        val fragment: Fragment = fragmentManager?.fragments?.getOrNull(1) ?: return
        // That fragment's tag is used as the back-stack name and popped inclusively; a null tag
        // throws NullPointerException.
        this.popBackStack(fragment.tag!!)
    }

    /**
     * 如果当前页面处于[FRAGMENT_STATE_ON_PAUSE]及之后的生命周期，则记下 tag，在 onResume() 中自动进行popBackStack。
     *
     * @param tag 该Fragment声明的 tag
     */
    private fun popBackStack(tag: String) {
        // The current view is painted white even when the pop is only deferred; activity!! throws
        // if the fragment is detached while its view still exists.
        view?.let {
            it.setBackgroundColor(
                ContextCompat.getColor(
                    activity!!,
                    android.R.color.white
                )
            )
        }
        when {
            // Covers PAUSE, STOP, DESTROY_VIEW, DESTROY and DETACH. A later call overwrites an
            // earlier pending tag, so only the last request survives until onResume.
            this.fragmentState >= FRAGMENT_STATE_ON_PAUSE -> {
                LoggerHolder.log(
                    6, LogTag.DEFAULT.name,
                    "${this::class.java.name}: popBackStackOnResumed: mFragmentState = ${this.fragmentState}, tag = $tag",
                    null, "unknown_file", "unknown_method", 0
                )
                mPopBackStackTagOnResumed = tag
            }
            else -> {
                LoggerHolder.log(
                    6, LogTag.DEFAULT.name,
                    "popBackStack: mFragmentState = ${this.fragmentState}, tag = $tag",
                    null, "unknown_file", "unknown_method", 0
                )
                if (tag.isEmpty()) {
                    fragmentManager?.popBackStack()
                } else {
                    // POP_BACK_STACK_INCLUSIVE pops the named entry too, not just the entries
                    // above it.
                    fragmentManager?.popBackStack(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                }
            }
        }
    }

    fun navigateFragment(
        fragmentClass: Class<out Fragment>,
        intent: Intent = Intent()
    ) {
        // Requires a public no-argument constructor; reflection exceptions propagate to the
        // caller.
        val fragment = fragmentClass.newInstance()
        // The host decides how the new fragment is shown and what it does with the intent.
        mBaseFragmentSwitcher.navigateFragment(fragment, intent)

    }

    protected fun showToast(
        textId: Int,
        @WmToast.Duration time: Int = 0
    ) {
        val text = getString(textId)
        showToast(text, time)
    }

    protected fun showToast(text: String, @WmToast.Duration time: Int = 0) {
        // context!! throws NullPointerException if this runs while the fragment is not attached.
        WmToast.makeText(context!!, text, time).show()
    }

    /**
     * Default only logs; subclasses override to read the intent, which onCreate passes on the
     * first create.
     */
    open fun onNewIntent(newIntent: Intent) {
        LoggerHolder.log(
            7, LogTag.DEFAULT.name,
            null,
            null, "unknown_file", "unknown_method", 0
        )
    }
}
