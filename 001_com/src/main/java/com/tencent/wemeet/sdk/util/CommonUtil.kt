/*
 * Builds ShareActionSheetItem entries for share menus. The sheet-building calls delegate to a
 * replaceable factory. The transform helpers turn resolved activities into items whose args hold
 * the package and activity names. A null ResolveInfo yields a blank item, and a null list yields
 * an empty list. Icons come from the package manager, a caller-supplied Drawable, or a resource
 * id, depending on the overload.
 */
package com.tencent.wemeet.sdk.util

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.drawable.Drawable
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.webview.ShareActionSheetItem

object CommonUtil {

    /**
     * Mutable, so the three factory-backed methods below read whichever implementation is assigned
     * at call time.
     */
    var actionSheetFactory: IActionSheetFactory = ActionSheetFactoryDefault()

    const val WE_WORK_PACKAGE_NAME = "com.tencent.wework"
    fun createShareActionSheetItems(context: Context, isHostOrCoHost: Boolean = false, isLive: Boolean = false): Array<List<ShareActionSheetItem>> {
        return actionSheetFactory.createShareActionSheetItems(context, isHostOrCoHost, isLive)
    }

    fun addScheduleActionSheetItems(context: Context, qrVisible: Boolean, mraVisible: Boolean, contactsVisible: Boolean, calendarVisible: Boolean, origin: Array<List<ShareActionSheetItem>>): Array<List<ShareActionSheetItem>> {
        return actionSheetFactory.addScheduleActionSheetItems(context, qrVisible, mraVisible, contactsVisible, calendarVisible, origin)
    }

    fun createCloudRecordShareActionSheetItems(showWeWork: Boolean, showWeChat: Boolean, showQQ: Boolean, showWeChatMoments: Boolean): java.util.ArrayList<ShareActionSheetItem> {
        return actionSheetFactory.createCloudRecordShareActionSheetItems(showWeWork, showWeChat, showQQ, showWeChatMoments)
    }

    /**
     * Unlike the private createItem overloads, this sets args to an empty string, as no activity
     * is involved.
     */
    fun createShareActionSheetItem(label: String, icon: Int, iconNeedBg: Boolean, action: Int): ShareActionSheetItem {
        return ShareActionSheetItem().apply {
            this.label = label
            this.icon = icon
            this.iconNeedBg = iconNeedBg
            this.action = action
            args = ""
        }
    }
    /**
     * Returns null both when packageName is null, because let is skipped, and when the package is
     * not installed. The NameNotFoundException is logged.
     */
    fun getAppDrawable(context: Context, packageName: String?): Drawable? {
        return try {
            packageName?.let { context.packageManager.getApplicationIcon(it) }
        } catch (e: PackageManager.NameNotFoundException) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "getAppDrawable error: ${e.message}", null, "unknown_file", "unknown_method", 0)
            null
        }
    }

    /**
     * Sets iconDrawable rather than icon, and leaves iconNeedBg at whatever ShareActionSheetItem
     * defaults to.
     */
    private fun createItem(label: String, icon: Drawable?, args: String, action: Int): ShareActionSheetItem {
        return ShareActionSheetItem().apply {
            this.label = label
            this.iconDrawable = icon
            this.args = args
            this.action = action
        }
    }

    private  fun createItem(label: String, icon: Int, iconNeedBg: Boolean, args: String, action: Int): ShareActionSheetItem {
        return ShareActionSheetItem().apply {
            this.label = label
            this.icon = icon
            this.iconNeedBg = iconNeedBg
            this.args = args
            this.action = action
        }
    }

    /**
     * Fetches the icon from the activity's package. args joins package and activity name with a
     * comma, for example "com.example.app,com.example.app.ShareActivity". If activityInfo is null,
     * interpolation gives "null,null".
     */
    internal fun transformToItem(context: Context, resolveInfos: ResolveInfo?, action: Int): ShareActionSheetItem {
        return if (resolveInfos == null) {
            ShareActionSheetItem()
        } else {
            createItem(
                    label = resolveInfos.loadLabel(context.packageManager).toString(),
                    icon = getAppDrawable(context, resolveInfos.activityInfo?.packageName), args = "${resolveInfos.activityInfo?.packageName},${resolveInfos.activityInfo?.name}",
                    action = action
            )
        }
    }
    /**
     * Same as the internal overload, but uses the given Drawable instead of looking up the app
     * icon.
     */
    fun transformToItem(context: Context, resolveInfos: ResolveInfo?, icon: Drawable?, action: Int): ShareActionSheetItem {
        return if (resolveInfos == null) {
            ShareActionSheetItem()
        } else {
            createItem(
                    label = resolveInfos.loadLabel(context.packageManager).toString(),
                    icon = icon, args = "${resolveInfos.activityInfo?.packageName},${resolveInfos.activityInfo?.name}",
                    action = action
            )
        }
    }
    /**
     * Uses a resource icon and background flag instead of a Drawable. Label and args are built the
     * same way.
     */
    fun transformToItem(context: Context, resolveInfos: ResolveInfo?, icon: Int, iconNeedBg: Boolean, action: Int): ShareActionSheetItem {
        return if (resolveInfos == null) {
            ShareActionSheetItem()
        } else {
            createItem(
                    label = resolveInfos.loadLabel(context.packageManager).toString(),
                    icon = icon,
                    iconNeedBg = iconNeedBg,
                    args = "${resolveInfos.activityInfo?.packageName},${resolveInfos.activityInfo?.name}",
                    action = action
            )
        }
    }
    /**
     * Each entry goes through the internal overload, so every item triggers its own
     * package-manager icon lookup.
     */
    fun transformToItems(context: Context, resolveInfos: List<ResolveInfo>?, action: Int): List<ShareActionSheetItem> {
        return if (resolveInfos == null) {
            arrayListOf()
        } else {
            resolveInfos.map {
                transformToItem(context, it, action)
            }
        }
    }
    /**
     * Wraps the list as the only element of an array, matching the Array<List> shape returned by
     * createShareActionSheetItems.
     */
    fun transformToItemArray(context: Context, resolveInfos: List<ResolveInfo>?, action: Int): Array<List<ShareActionSheetItem>> {
        return arrayOf(transformToItems(context, resolveInfos, action))
    }
}
