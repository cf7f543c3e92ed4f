/*
 * Caches two groups of display state pushed by the view model, an upgrade button and a tip text,
 * and forwards them to one IInviteUserTips callback. Each group holds a visible flag, a string and
 * a color. Each @VMProperty method updates only the keys present in its map, then replays the full
 * cached triple to the callback if one is set. setTipsCallBack replays both cached groups at once,
 * so the callback gets the latest values whether it is registered before or after the view model
 * pushes data. The two click methods send user actions back to the view model as plain handle
 * calls.
 */
package com.tencent.wemeet.module.companycontacts.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel

@WemeetModule(name = "company_contacts")
class InviteUserTipsLogicView @JvmOverloads constructor(
    context: Context? = null, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr), MVVMView<StatefulViewModel> {

    /**
     * Single receiver for both groups, set by setTipsCallBack and cleared in onFinishInflate;
     * while it is null, incoming updates are still cached but not forwarded.
     */
    private var mInviteUserTipsCallback: IInviteUserTips? = null

    // Upgrade按钮的显示相关
    private var mUpgradeVisible: Boolean = false
    private var mUpgradeStringText: String = ""
    /**
     * Kept as a Long because it is filled from Variant asInteger; it stays 0 until the view model
     * sends a color.
     */
    private var mUpgradeStringColor: Long = 0L

    // 文本提示按钮的显示相关
    private var mTipsVisible: Boolean = false
    private var mTipsStringText: String = ""
    private var mTipsStringColor: Long = 0L

    override fun onFinishInflate() {
        super.onFinishInflate()
        mInviteUserTipsCallback = null
    }

    /**
     * Type id reported through MVVMView to choose the view model this view is bound to.
     */
    override val viewModelType = 8;

    // 外部类调用设置回调-刷新按钮
    fun setTipsCallBack(itemCallBack: IInviteUserTips) {
        this.mInviteUserTipsCallback = itemCallBack
        // Replays the cached state right away, so a late-registered callback still sees the last
        // pushed values; before any push it gets false, an empty string and color 0.
        itemCallBack?.onUpdateShowTips(mUpgradeVisible, mUpgradeStringText, mUpgradeStringColor)
        mInviteUserTipsCallback?.onTipsInfo(mTipsVisible, mTipsStringText, mTipsStringColor)
    }

    // 点击观事件回调，转交核心处理
    public fun clickClose() {
        viewModel.handle(895426)
    }

    // 点击观事件回调，转交核心处理
    public fun clickUpgrade() {
        viewModel.handle(377030)
    }

    /**
     * 处理SDK到上层的信息回调
     */
    // 回调显示的Upgrade按钮信息-刷新数据
    @VMProperty(1003067)
    fun onShowTips(data: Variant.Map) {
        // 获取bool值,显示隐藏按钮
        if (data.has("LargeRoomPromotionUpgradeBtnFields_kBooleanVisible")) {
            // Keys are applied one by one, so a map holding only the visible flag keeps the
            // earlier text and color, and the callback still receives all three current values.
            mUpgradeVisible =
                data.get("LargeRoomPromotionUpgradeBtnFields_kBooleanVisible")
                    .asBoolean()
        }

        // 获取文案资源-展示按钮文案
        if (data.has("LargeRoomPromotionUpgradeBtnFields_kStringText")) {
            mUpgradeStringText =
                data.get("LargeRoomPromotionUpgradeBtnFields_kStringText").asString()
        }

        // 文案颜色
        if (data.has("LargeRoomPromotionUpgradeBtnFields_kIntegerTextColor")) {
            mUpgradeStringColor =
                data.get("LargeRoomPromotionUpgradeBtnFields_kIntegerTextColor")
                    .asInteger()
        }

        // 回调出去刷新按钮信息
        mInviteUserTipsCallback?.onUpdateShowTips(mUpgradeVisible, mUpgradeStringText, mUpgradeStringColor)
    }


    // tips文案时刷新数据
    @VMProperty(184907)
    fun onTipsInfo(data: Variant.Map) {
        // 获取bool值,显示隐藏按钮
        if (data.has("LargeRoomPromotionTipsInfoFields_kBooleanVisible")) {
            // Same partial-update rule as the upgrade button: a missing key leaves the previous
            // value in place.
            mTipsVisible =
                data.get("LargeRoomPromotionTipsInfoFields_kBooleanVisible").asBoolean()
        }

        // 获取文案资源-展示提示文案
        if (data.has("LargeRoomPromotionTipsInfoFields_kStringText")) {
            mTipsStringText =
                data.get("LargeRoomPromotionTipsInfoFields_kStringText")
                    .asString()
        }

        // 文案颜色
        if (data.has("LargeRoomPromotionTipsInfoFields_kIntegerTextColor")) {
            mTipsStringColor =
                data.get("LargeRoomPromotionTipsInfoFields_kIntegerTextColor")
                    .asInteger()
        }

        // 回调出去刷新TIPS文本信息
        mInviteUserTipsCallback?.onTipsInfo(mTipsVisible, mTipsStringText, mTipsStringColor)
    }

}
