/*
 * Maps router requests onto Android activity and fragment navigation. The main router entry takes
 * the top activity from ActivityStackManager and runs the web-process intercept, which can clear
 * the destroy bit. It then picks one action flag and hands off to a private navigate that builds
 * an Intent or gives a fragment to a FragmentNavigationHost. Push, pop and browser requests have
 * their own entry points, and browser requests do nothing until setBrowserNavigator has been
 * called. Every activity start on an activity context goes through startActivityWithTransition,
 * which reads the target class's RouterAnimOptions annotation.
 */
package com.tencent.wemeet.sdk.base.router

import android.app.Activity
import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.fragment.app.Fragment
import com.tencent.wemeet.ktextensions.asActivity
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.modularization.NavigatorContexts
import com.tencent.wemeet.sdk.appcommon.modularization.RouterActivityTarget
import com.tencent.wemeet.sdk.appcommon.modularization.RouterFragmentParams
import com.tencent.wemeet.sdk.appcommon.modularization.RouterFragmentTarget
import com.tencent.wemeet.sdk.appcommon.modularization.RouterNavigator
import com.tencent.wemeet.sdk.appcommon.modularization.RouterNavigator.BrowserNavigation
import com.tencent.wemeet.sdk.appcommon.modularization.RouterNavigator.NavigationPopAction
import com.tencent.wemeet.sdk.appcommon.modularization.RouterNavigator.NavigationPushAction
import com.tencent.wemeet.sdk.appcommon.modularization.RouterNavigator.NavigatorPop
import com.tencent.wemeet.sdk.appcommon.modularization.RouterNavigator.NavigatorPush
import com.tencent.wemeet.sdk.appcommon.modularization.RouterNavigator.RouterNavigation
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMLifecycleOwner
import com.tencent.wemeet.sdk.appcommon.mvvm.NavigatorOwner
import com.tencent.wemeet.sdk.appcommon.remote.RemoteManager
import com.tencent.wemeet.sdk.base.ActivityRecord
import com.tencent.wemeet.sdk.base.ActivityStackManager
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.base.FragmentStackManager
import com.tencent.wemeet.sdk.base.os.Processes
import com.tencent.wemeet.sdk.os.isWemeetMainProcess
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.logInfo
import com.tencent.wemeet.sdk.wmp.Constant.RouterActionFlag.kRouterActionFlagBringToFront
import com.tencent.wemeet.sdk.wmp.Constant.RouterActionFlag.kRouterActionFlagClear
import com.tencent.wemeet.sdk.wmp.Constant.RouterActionFlag.kRouterActionFlagDestroy
import com.tencent.wemeet.sdk.wmp.Constant.RouterActionFlag.kRouterActionFlagNoHistory
import com.tencent.wemeet.sdk.wmp.Constant.RouterActionFlag.kRouterActionFlagPresentNewNavigation

object WeMeetRouterNavigator : RouterNavigator {

    fun init() {
        // Installs this singleton as RouterNavigator's global navigator.
        RouterNavigator.setGlobal(this)
    }

    override fun navigate(routerNavigation: RouterNavigation) {
        val activity = ActivityStackManager.top()
        // With no tracked activity the request falls back to the application context. Action flags
        // are ignored on this path and the web intercept is skipped; the private navigate adds
        // FLAG_ACTIVITY_NEW_TASK because the context is not an activity.
        if (activity == null) {
            LogTag.DEFAULT.e("current activity is not exist.")
            navigate(AppGlobals.application, routerNavigation)
            return
        }
        // Must run before flags are read below, since it may clear the destroy bit and change
        // which branch runs.
        webProcessNavigateIntercept(routerNavigation)
        val flags = routerNavigation.actionFlags
        // Only the first matching branch runs, so order is priority. For example, flags holding
        // both Clear and Destroy start the target with FLAG_ACTIVITY_CLEAR_TOP and do not finish
        // the current activity.
        when {
            (flags and kRouterActionFlagBringToFront.flag) != 0 -> bringToFront(activity, routerNavigation)

            (flags and kRouterActionFlagNoHistory.flag) != 0 -> {
                // Other activities are finished first, so only the current activity and the new
                // one remain.
                ActivityStackManager.finishAllExceptThis(activity)
                navigate(activity, routerNavigation)
            }

            (flags and kRouterActionFlagClear.flag) != 0 -> navigate(
                activity,
                routerNavigation,
                Intent.FLAG_ACTIVITY_CLEAR_TOP
            )

            (flags and kRouterActionFlagDestroy.flag) != 0 -> {
                // The target starts with FLAG_ACTIVITY_SINGLE_TOP, and then the activity that
                // launched it is finished.
                navigate(
                    activity,
                    routerNavigation,
                    Intent.FLAG_ACTIVITY_SINGLE_TOP
                )
                activity.finish()
            }

            // Even without parentheses this parses as (flags and flag) != 0, because named infix
            // calls bind tighter than !=.
            flags and kRouterActionFlagPresentNewNavigation.flag != 0 -> {
                navigate(activity, routerNavigation)
                activity.finish()
            }

            else -> navigate(activity, routerNavigation)
        }
    }

    /**
     * Stays null until setBrowserNavigator runs, and the safe call below then drops browser
     * requests without logging.
     */
    private var mBrowserNavigator: BrowserNavigator? = null
    fun setBrowserNavigator(browserNavigator: BrowserNavigator) {
        logInfo("browser navigator set")
        mBrowserNavigator = browserNavigator
    }

    override fun navigate(navigation: BrowserNavigation) {
        val activity = ActivityStackManager.top()
        // Unlike router navigation, a missing top activity drops the request instead of falling
        // back to the application context.
        if (activity == null) {
            LogTag.DEFAULT.d("top activity is null")
            return
        }
        logInfo("Navigate to browser: ${navigation.url}")
        mBrowserNavigator?.openUrl(
            activity,
            navigation.url,
            navigation.useInnerWebView,
            addNewTaskFlag = navigation.newTask
        )
    }

    override fun navigatePush(push: NavigatorPush) {
        // Takes the top activity from AppGlobals.topActivity, not from ActivityStackManager.top()
        // as navigate does.
        val topActivity = AppGlobals.topActivity
        if (topActivity == null) {
            LogTag.DEFAULT.e("current activity is not exist.")
            navigate(AppGlobals.application, push)
            return
        }

        // PushWithClosingOthers finishes every other tracked activity before the target is started
        // from the remaining one.
        when (push.pushAction) {
            NavigationPushAction.Push -> {
                navigate(topActivity, push)
            }
            NavigationPushAction.PushWithClosingOthers -> {
                ActivityStackManager.finishAllExceptThis(topActivity)
                navigate(topActivity, push)
            }
        }
    }

    override fun navigatePop(pop: NavigatorPop) {
        logInfo("NavigatePop: the path is ${pop.params}")
        when (pop.popAction) {
            NavigationPopAction.Pop -> {
                // This scheme is compared with the "scheme" entry of each activity's navigator
                // context to find what to close.
                val scheme = pop.params.getString("scheme")
                //如果是fragment就不能finishactivity
                when (val target = pop.target) {
                    !is RouterFragmentTarget -> {
                        // Keeps only records whose activity is a NavigatorOwner whose context
                        // holds an equal scheme; every other activity is skipped.
                        val activities = ActivityStackManager.getActivities().filter { record ->
                            val activity = record.activity
                            if (activity is NavigatorOwner) {
                                val map = activity.navigatorContext.asMap()
                                map.has("scheme") && map.getString("scheme") == scheme
                            } else false
                        }
                        if (activities.isEmpty()) {
                            // An empty match with scheme "none" returns without logging.
                            if (scheme != "none")
                                LogTag.DEFAULT.d("no activity for scheme $scheme")
                            return
                        }
                        // 存在多个activity的情况，先按照pageId获取
                        if (activities.size == 1) {
                            activities.first().activity.finish()
                            return
                        }
                        // With several matches, closes the one whose page_id equals the pop's
                        // page_id, falling back to the first match.
                        findByPageId(activities, pop, activities.first()).activity.finish()
                    }
                    is RouterFragmentTarget -> {
                        val topActivity = AppGlobals.topActivity
                        if (topActivity == null) {
                            LogTag.DEFAULT.e("current activity is null")
                            return
                        }
                        LogTag.DEFAULT.v("activity = ${target.activity}  fragment = ${target.fragment}")
                        // The fragment is popped only when the top activity is a
                        // FragmentNavigationHost whose exact class is the target's activity class.
                        if (topActivity !is FragmentNavigationHost) return
                        if (target.activity == topActivity::class.java) {
                            topActivity.popFragment(RouterFragmentParams(target, scheme, null))
                        }

                    }
                    else -> {
                    }
                }
            }
            NavigationPopAction.PopUntil -> {
                val scheme = pop.params.getString("scheme")
                // The predicate matches an MVVMLifecycleOwner whose context scheme equals the
                // requested one; the result is used only for the log below.
                val success = ActivityStackManager.popUntil { it is MVVMLifecycleOwner && it.navigatorContext.asMap().getString("scheme") == scheme }
                // For "none", after popUntil the code finishes every activity except the current
                // top.
                if (scheme == "none") {
                    val activity = ActivityStackManager.top() ?: return
                    ActivityStackManager.finishAllExceptThis(activity)
                    return
                }
                if (!success)
                    LogTag.DEFAULT.d("popUtil target not found: $pop")
            }

        }
    }

    /**
     * Thrown by getAnimOptionOrNull when the annotated animation class cannot be instantiated
     * reflectively.
     */
    class AnimOptionsIllegalException(message: String, e: Throwable) :
        RuntimeException(message, e)

    /**
     * Returns the first record whose BaseActivity context has a page_id equal to the pop's, else
     * orElse. For example, page_id values 3 and 7 with a pop for 7 give the second record.
     */
    private fun findByPageId(records: List<ActivityRecord>, pop: NavigatorPop, orElse: ActivityRecord): ActivityRecord {
        return records.firstOrNull {
            val activity = it.activity
            activity is BaseActivity && activity.navigatorContext.asMap()
                .getInt("page_id") == pop.params.getInt("page_id")
        } ?: orElse
    }

    private fun navigate(
        context: Context,
        push: NavigatorPush,
        flag: Int = 0
    ) {

        // Both branches copy the navigator context and valid router params into extras, differing
        // only in the Boolean passed to putInBundle, which is true when the target runs in the web
        // process.
        fun navigateX(target: Class<*>): Boolean {
            val isWebProcess = Processes.isWebProcess(target)
            if (isWebProcess) {
                NavigatorContexts.putInBundle(push.extras, push.navigatorContext, true)
                if (push.routerParams.isValid()) push.extras.putAll(push.routerParams.asMap().toBundle())
            } else {
                NavigatorContexts.putInBundle(push.extras, push.navigatorContext, false)
                if (push.routerParams.isValid()) push.extras.putAll(push.routerParams.asMap().toBundle())
            }

            val intent = Intent(context, target)
                .putExtras(push.extras)
                .setData(Uri.parse(push.path))
            // A non-zero flag replaces the Intent's flags instead of adding to them; NEW_TASK is
            // added afterwards for non-activity contexts.
            if (flag != 0) intent.flags = flag
            val activity = context.asActivity()
            if (activity == null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            } else {
                startActivityWithTransition(activity, target, intent)
            }
            // navateX has no path that returns false, so the check at its call site always
            // returns.
            return true

        }
        // A push without a target does nothing.
        val target = push.target ?: return
        if (target is RouterFragmentTarget) {
            NavigatorContexts.putInBundle(push.extras, push.navigatorContext, false)
            if (push.routerParams.isValid()) push.extras.putAll(push.routerParams.asMap().toBundle())
            val activity =
                ActivityStackManager.getActivities().lastOrNull { it.activity::class.java == target.activity }?.activity
            if (activity is FragmentNavigationHost) {
                activity.pushFragment(RouterFragmentParams(target, push.path, push.extras))
            } else LogTag.DEFAULT.d("activity is no FragmentNavigationHost: $activity, target = $target, push = $push")

            return
        }
        if (target is RouterActivityTarget) {
            if (navigateX(target.activity)) {
                return
            }
        }
    }

    private fun navigate(
        context: Context,
        routerNavigation: RouterNavigation,
        intentFlags: Int = 0
    ) {
        val target = routerNavigation.target ?: return
        // topScheme is updated before the fragment or activity is started.
        AppGlobals.topScheme = routerNavigation.path
        // 处理Fragment加载
        if (Fragment::class.java.isAssignableFrom(target)) {
            val intent = Intent()
            intent.putExtras(routerNavigation.extras)
            // Needs a public no-argument constructor on the fragment class, and the context must
            // be a FragmentNavigationHost or the cast throws.
            val fragment = target.newInstance() as Fragment
            (context as FragmentNavigationHost).navigateFragment(fragment, intent)
            // 通用处理Activity跳转
        } else {
            val intent = Intent(context, target)
                .putExtras(routerNavigation.extras)
                .setData(Uri.parse(routerNavigation.path))
                .addFlags(intentFlags)
                .addFlags(routerNavigation.intentFlags)

            val activity = context.asActivity()
            if (activity == null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            } else {
                startActivityWithTransition(activity, target, intent)
            }
        }
    }

    /**
     * Builds a new AnimOption instance on each call from the class named in the target's
     * RouterAnimOptions annotation, or returns null when there is no annotation.
     */
    private fun getAnimOptionOrNull(target: Class<*>): AnimOption? {
        val routerAnimOptions = target.getAnnotation(RouterAnimOptions::class.java)
        if (routerAnimOptions != null)
            try {
                return routerAnimOptions.animOption.java.newInstance()
            } catch (e: Exception) {
                // Reflection access and instantiation failures are wrapped with a message about
                // the required constructor; every other exception is rethrown unchanged.
                if (e is IllegalAccessException || e is InstantiationException) {
                    throw AnimOptionsIllegalException(
                        "${routerAnimOptions.animOption.java} must have a public constructor without any params.",
                        e
                    )
                }
                throw e
            }
        return null
    }

    private fun startActivityWithTransition(activity: Activity, target: Class<*>, intent: Intent) {
        val animOption = getAnimOptionOrNull(target)
        if (animOption == null) {
            activity.startActivity(intent)
        } else {
            // A scene transition passes makeSceneTransitionAnimation options, which need Lollipop
            // or later.
            if (animOption.sceneTransition) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                    activity.startActivity(
                        intent,
                        ActivityOptions.makeSceneTransitionAnimation(activity).toBundle()
                    )
            } else {
                activity.startActivity(intent)
                // The pending transition must be overridden right after startActivity so that the
                // annotation's enter and exit animations apply to this launch.
                activity.overridePendingTransition(
                    animOption.enterAnimRes,
                    animOption.exitAnimRes
                )
            }
        }
    }

    private fun bringToFront(
        context: Context,
        routerNavigation: RouterNavigation
    ) {
        val target = routerNavigation.target ?: return
        if (Fragment::class.java.isAssignableFrom(target)) {
            // The host activity of the fragment record is moved to the top with the extras before
            // the fragment itself is moved within FragmentStackManager.
            val fragmentRecord = FragmentStackManager.get(target)
            fragmentRecord?.fActivity?.let {
                with(ActivityStackManager) { it.moveToTop(routerNavigation.extras) }
            }
            FragmentStackManager.moveToTop(fragmentRecord)
        } else {
            val record = ActivityStackManager.get(target)
            logInfo("ActivityStackManager--: $record, ${ActivityStackManager.get(target)}")
            // A target class with no record in ActivityStackManager is ignored.
            record?.let { with(ActivityStackManager) { it.moveToTop(routerNavigation.extras) } }
        }
    }

    private fun webProcessNavigateIntercept(routerNavigation: RouterNavigation) {
        if (!AppGlobals.application.isWemeetMainProcess()) {
            LogTag.DEFAULT.v("current process is not main process, cant do this")
        } else {
            // Only a Boolean true in "from_webView", together with the destroy bit, triggers the
            // intercept.
            val trigger = routerNavigation.extras.get("from_webView")
            if (trigger is Boolean && trigger && (routerNavigation.actionFlags and kRouterActionFlagDestroy.flag) != 0) {
                logInfo("this is finish top activity action")
                RemoteManager.handleAction(1)
                // Clearing the destroy bit sends the request to a later branch. For example, flags
                // holding only Destroy become 0 and take the plain else branch, so the current
                // activity is not finished.
                routerNavigation.actionFlags = routerNavigation.actionFlags and kRouterActionFlagDestroy.flag.inv()
            }
        }
    }
}
