/*
 * Drives a share sheet for a web page shown in a UIWebViewActivity, which it holds through a weak
 * reference so the activity can be freed. setUpConfig stores the config, may add a throttled share
 * button to the page header, and splits the configured items into two rows. handleSharingAction
 * takes a map from the page: it may replace the channels and the callback name, then builds a
 * WebUrlInfo and lazily builds and shows the sheet. A tap on a sheet item closes the sheet and
 * tells the page which channel was chosen if a callback name is set. It then passes the stored
 * info to the activity's sharing implementation for that action. The rows must exist before the
 * sheet is configured, or the sheet is built with no items.
 */
package com.tencent.wemeet.components.webview

import android.view.View
import android.widget.AdapterView
import com.tencent.wemeet.components.webview.activity.UIWebViewActivity
import com.tencent.wemeet.ktextensions.OnThrottleClickListener
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.base.widget.actionsheet.ShareActionSheet
import com.tencent.wemeet.sdk.sharing.SharingParams
import com.tencent.wemeet.sdk.sharing.thumb.Thumb
import com.tencent.wemeet.sdk.uikit.toast.WmToast
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.webview.ShareActionSheetItem
import com.umeng.analytics.autotrack.ClickTracker
import java.lang.ref.WeakReference

class WebUrlSharingToolKit(webAct: UIWebViewActivity) : WebBaseSharingToolKit(WeakReference(webAct)), AdapterView.OnItemClickListener {

    companion object {
        const val MODULE_NAME = "CommonPlugin"
        // 无场景
        const val NO_SCENE = 0
        /**
         * The limit is checked against a running index, so items 0 to 4 fill the first row. For
         * example, seven items give rows of five and two.
         */
        const val MAX_NUM_FOR_FIRSTROW = 5

        fun defaultEmptyConfig(): WebSharingConfig {
            return WebSharingConfig()
        }

        fun defaultSharingConfig(): WebSharingConfig {
            return WebSharingConfig()
                .enableSharing() // defualt title
                .useDefaultSharingSheetTitle()
                .setSharingScene(NO_SCENE)
                .useDefaultSharingApps()
        }

        // Runs func only when the collection holds items, otherwise reports the missing sharing tunnels
        inline fun <K, T : Collection<K>> T?.withNotNullNorEmpty(func: (T) -> Unit) {
            if (this != null && !this.isEmpty()) {
                func(this)
            } else {
                LoggerHolder.log(1, LogTag.DEFAULT.name, "you can`t open web sharing without providing sharing tunnels!", null, "unknown_file", "unknown_method", 0)
            }
        }
    }

    private lateinit var sharingSheet: ShareActionSheet
    /**
     * This config stays in place until setUpConfig replaces it, including when that call receives
     * a disabled config.
     */
    private var config: WebSharingConfig = defaultEmptyConfig()

    /**
     * This stays null until handleSharingAction gets all its required keys, and
     * doSharingToThirdApp refuses to share while it is null.
     */
    private var sharingInfo: WebUrlInfo? = null

    /**
     * Index 0 holds the first row and index 1 holds the rest. Only setSharingApps assigns this,
     * which is why configureSharingSheetByLazy checks that it is initialised.
     */
    private lateinit var sharingChannels: Array<List<ShareActionSheetItem>>

    /**
     * An empty value means the page asked for no click callback, so shareClickCallbackToWeb does
     * nothing.
     */
    private var mShareCallbackMethod: String = ""

    /**
     * The new config is stored before the enabled check, so a disabled config still replaces the
     * old one but adds no button and builds no rows.
     */
    override fun setUpConfig(config: WebSharingConfig) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "config setup, is enabled = ${config.enabled}", null, "unknown_file", "unknown_method", 0)
        this.config = config
        if (!this.config.enabled) {
            return
        }
        // A null list skips the block silently because of the safe call. Only an empty list
        // reaches the helper's log line.
        config.sharingItems?.withNotNullNorEmpty { _ ->
            if (this@WebUrlSharingToolKit.config.showShareByDefault) {
                showSharingUI()
            }
            setSharingApps()

        }
    }

    override fun handleSharingAction(newValue: Map<String, Any>) {
        // A missing or non-map "param" entry is ignored here before anything is logged.
        val param = newValue["param"] as? Map<*, *> ?: return
        LoggerHolder.log(6, LogTag.DEFAULT.name, "handleSharingAction param:${param}", null, "unknown_file", "unknown_method", 0)
        // Only a Long value is accepted, so a number of another boxed type is ignored. The Long is
        // narrowed with toInt before use.
        if (param.containsKey("channels") && param["channels"] is Long) {
            this.config.setSharingAppsByShareAppChannels((param["channels"] as Long).toInt())
            // The rows are rebuilt here, and they reach an already built sheet on the next
            // configureSharingSheetByLazy call, which runs before every show.
            setSharingApps()
        }
        if (param.containsKey("callbackMethod")) {
            val c = param["callbackMethod"]
            if (c is String) {
                mShareCallbackMethod = c
            }
        }
        param.apply {
            // The sheet opens only when all three of image_url, image_path and share_url are
            // present. "title" and "desc" fall back to empty text when missing.
            if (param.containsKey("image_url") && param.containsKey("image_path") && param.containsKey("share_url")) {
                // The key checks above only prove these values are present. A value that is
                // present but not a String makes this cast throw.
                val imageUrl = param["image_url"] as String
                val imagePath = param["image_path"] as String
                LoggerHolder.log(6, LogTag.DEFAULT.name, "get sharing info url=$imageUrl path=$imagePath", null, "unknown_file", "unknown_method", 0)
                val title = param["title"] as? String ?: ""
                val des = param["desc"] as? String ?: ""
                val url = param["share_url"] as String
                val thumb = Thumb(
                    "message_detail_thumb", R.mipmap.ic_logo, imageUrl, imagePath
                )
                sharingInfo = WebUrlInfo(title, des, url, thumb)
                // The sheet is built on first use and its items are reapplied, so channels changed
                // earlier in this call are the ones shown.
                configureSharingSheetByLazy()
                sharingSheet.apply {
                    // The sheet is shown only while the activity is neither finishing nor
                    // destroyed.
                    val resultActivity = webAct.get() as UIWebViewActivity?
                    if (resultActivity != null && !resultActivity.isFinishing && !resultActivity.isDestroyed) {
                        setActionSheetTitle(this@WebUrlSharingToolKit.config.sharingTitle)
                        show()
                    }
                }
            }
        }
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // A view with no tag is only reported to the click tracker, and the sheet stays open.
        val viewHolder: Any? = view?.tag
        if (viewHolder == null) {
            ClickTracker.trackListView(parent, view, position)
            return
        }

        if (sharingSheet.isShowing) {
            sharingSheet.dismiss()
        }

        // The tag is assumed to be the holder that ShareActionSheet attaches to its item views.
        val item = (viewHolder as ShareActionSheet.ActionSheetItemViewHolder).sheetItem
        item?.let {
            // The page is told which channel was chosen before sharing starts, so it is notified
            // even when sharing later fails or is refused.
            shareClickCallbackToWeb(it.action)
            doSharingToThirdApp(it.action)
        }
        ClickTracker.trackListView(parent, view, position)
    }

    private fun shareClickCallbackToWeb(action: Int) {
        if (mShareCallbackMethod.length > 0) {
            val resultActivity = webAct.get() as UIWebViewActivity?
            resultActivity?.handleExternalAction(MODULE_NAME, 21, mapOf("channel" to getShareChannelWithItemAction(action), "method_name" to mShareCallbackMethod))
        }
    }

    fun handleSharingActionDismiss() {
        // Unlike onItemClick, this can be reached before any sheet was built, so initialisation
        // is checked first.
        if (::sharingSheet.isInitialized && sharingSheet.isShowing) {
            sharingSheet.dismiss()
        }
    }

    /**
     * The sheet instance is created once and reused, while the click listener and items are set
     * again on every call.
     */
    private fun configureSharingSheetByLazy() {
        val resultActivity = webAct.get() as UIWebViewActivity?
        if (resultActivity != null) {
            if (!::sharingSheet.isInitialized) {
                sharingSheet = ShareActionSheet(resultActivity)
            }
            sharingSheet.setItemClickListener(this)
            if (::sharingChannels.isInitialized) {
                sharingSheet.setActionSheetItems(sharingChannels)
            } else {
                LoggerHolder.log(1, LogTag.DEFAULT.name, "ready to configure sharing sheet with empty sharing channels!", null, "unknown_file", "unknown_method", 0)
            }
        } else {
            // When the activity is gone, nothing is built, and the sheet may still be
            // uninitialised after this returns.
            LoggerHolder.log(6, LogTag.DEFAULT.name, "resultActivity = null", null, "unknown_file", "unknown_method", 0)
        }

    }

    /**
     * The button click is throttled to 300 ms. It forwards the scene value, scene source and URL
     * from the current config to the activity, rather than opening the sheet directly.
     */
    private fun showSharingUI() {
        val activity = webAct.get() as UIWebViewActivity?
        if (activity != null) {
            activity.rightBtnImgRes = R.drawable.wm_share_normal
            activity.rightBtnContentDescRes = R.string.wm_abt_common_share
            activity.rightBtnMode = 2
            activity.rightBtnVisible = true
            activity.getWebViewHeaderView()?.setRightBtnClickLister(
                OnThrottleClickListener({
                    activity.handleExternalAction(MODULE_NAME, 7, mapOf("scene" to config.sharingSceneValue, "scene_source" to config.sharingSceneSource, "url" to config.url))
                    ClickTracker.trackViewOnClick(it)
                }, 300)
            )
        }
    }

    /**
     * With three items, the first row gets all three and the second row is an empty list, so the
     * array always has two rows.
     */
    private fun setSharingApps() {
        val rowOne: MutableList<ShareActionSheetItem> = ArrayList()
        val rowTow: MutableList<ShareActionSheetItem> = ArrayList()
        var i = 0
        // This relies on sharingItems being non-null, which setUpConfig checks before it calls
        // here.
        config.sharingItems!!.forEach {
            if (i < MAX_NUM_FOR_FIRSTROW) {
                rowOne.add(it)
            } else {
                rowTow.add(it)
            }
            i++
        }
        sharingChannels = arrayOf(rowOne, rowTow)
        LoggerHolder.log(6, LogTag.DEFAULT.name, "total sharing app channels = ${config.sharingItems!!.size} with rowOne = ${rowOne.size} and rowTwo = ${rowTow.size}", null, "unknown_file", "unknown_method", 0)
    }

    private fun doSharingToThirdApp(action: Int) {
        // The checks run in order: the activity must be alive, the share info must be present, and
        // sharing must be enabled. Each failed check stops without sharing.
        val resultActivity = webAct.get() as UIWebViewActivity? ?: return
        if (resultActivity.isFinishing || resultActivity.isDestroyed) {
            return
        }
        if (sharingInfo == null) {
            LoggerHolder.log(1, LogTag.DEFAULT.name, "ready to share but sharing-info is empty!", null, "unknown_file", "unknown_method", 0)
            return
        }
        if (!config.enabled) {
            LoggerHolder.log(1, LogTag.DEFAULT.name, "sharing switch is not enabled!", null, "unknown_file", "unknown_method", 0)
            return
        }
        val title = sharingInfo!!.title
        val thumb = sharingInfo!!.thumb
        val description = sharingInfo!!.summary
        val appId = AppGlobals.application.packageName
        val appName = AppGlobals.application.getString(R.string.wm_wemeet_app_name)
        val webpageURL = sharingInfo!!.url

        val sharingParams = SharingParams(title, description, webpageURL, thumb, appId, appName, "", "")
        // This returns null when the activity has no sharing implementation for the action, and
        // nothing is sent in that case.
        val sharing = resultActivity.onRequireSharingImpl(action, sharingParams)
        if (sharing == null) {
            LoggerHolder.log(1, LogTag.DEFAULT.name, "can`t find corresponding sharingImp for action : $action, check your action <-> with sharing impl mappings!", null, "unknown_file", "unknown_method", 0)
            return
        }
        sharing.apply {
            // The completion and error handlers are attached before send, so they are in place
            // when the result arrives.
            onComplete {
                WmToast.makeText(AppGlobals.application, R.string.wm_meeting_sharing_success, WmToast.LENGTH_SHORT).show()
                LoggerHolder.log(6, LogTag.DEFAULT.name, "share COMPLETE for action : $action", null, "unknown_file", "unknown_method", 0)
            }
                .onError {
                    LoggerHolder.log(4, LogTag.DEFAULT.name, it.errorMessage, null, "unknown_file", "unknown_method", 0)
                    // error code 3: the target app is not installed
                    if (it.errorCode == 3) {
                        val tips = onAppNotInstalledTips()
                        // A positive value is used as a string resource id for the toast. Any
                        // other value throws from inside the error handler.
                        if (tips > 0) {
                            WmToast.makeText(AppGlobals.application, tips, WmToast.LENGTH_SHORT).show()
                        } else {
                            throw IllegalArgumentException("unknown sharing type: " + it.webpageSharing)
                        }
                    } else {
                        WmToast.makeText(AppGlobals.application, R.string.wm_message_center_share_error, WmToast.LENGTH_SHORT).show()
                    }
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "share ERROR for action : $action", null, "unknown_file", "unknown_method", 0)
                }
                .send(resultActivity)
        }

        LoggerHolder.log(6, LogTag.DEFAULT.name, "do share for action : $action", null, "unknown_file", "unknown_method", 0)
    }

    /**
     * Translates a sheet item action into the channel number reported to the page. For example,
     * action 3 gives 1 and action 7 gives 8, and any unlisted action logs and gives -1.
     */
    private fun getShareChannelWithItemAction(action: Int): Int {
        return when (action) {
            1 -> 4
            7 -> 8
            3 -> 1
            4 -> 2
            else -> {
                LoggerHolder.log(1, LogTag.DEFAULT.name, "unknow item action on ShareActionSheet", null, "unknown_file", "unknown_method", 0)
                -1
            }
        }
    }

    /**
     * Holds the title, description, page URL and thumbnail taken from the page's share request,
     * for use when sharing.
     */
    class WebUrlInfo(
        val title: String, val summary: String, val url: String, var thumb: Thumb
    )
}
