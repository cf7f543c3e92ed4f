/*
 * Keeps typed references to the provider views placed in this container and wires corner buttons
 * and callbacks between them. initCornerButtonEntries asks the host for five button entries. When
 * a video or web share provider is added later, it receives its entries through the init helpers.
 * When that provider is removed, detachView is called on its entries. So the host must be set
 * before providers arrive, or those providers get no corner buttons. Visibility updates for either
 * provider toggle a host category. After each batch of child changes, the small video provider and
 * the video provider are connected to each other.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.container

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.tencent.wemeet.module.provider.InMeetingAudioProvider
import com.tencent.wemeet.module.provider.InMeetingCornerButtonProvider
import com.tencent.wemeet.module.provider.InMeetingSmallVideoProvider
import com.tencent.wemeet.module.provider.InMeetingVideoProvider
import com.tencent.wemeet.module.provider.InMeetingWebShareProvider
import com.tencent.wemeet.module.provider.InMeetingWebThirdAppProvider
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.ExtensionViewItem
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMViewGroup
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata

@WemeetModule(
    name = "app"
)
class InMeetingMainContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : FrameLayout(context, attrs, defStyle), MVVMViewGroup {

    /**
     * Set only in onViewAdded and cleared in onViewRemoved, so outside readers see null until a
     * matching child is attached.
     */
    var videoProvider: InMeetingVideoProvider? = null
        private set

    var audioProvider: InMeetingAudioProvider? = null
        private set

    var smallVideoProvider : InMeetingSmallVideoProvider? = null
        private set

    var webShareProvider: InMeetingWebShareProvider? = null
        private set

    var webThirdAppProvider: InMeetingWebThirdAppProvider? = null
        private set

    // 角按钮逻辑
    private var cornerButtonHost: InMeetingCornerButtonProvider.Host? = null
    /**
     * These entries stay null until initCornerButtonEntries runs, and the init helpers skip any
     * null entry.
     */
    private var rotateLockEntry: InMeetingCornerButtonProvider.Entry? = null
    private var rotateToggleLegacyEntry: InMeetingCornerButtonProvider.Entry? = null
    private var rotateToggleUnifiedEntry: InMeetingCornerButtonProvider.Entry? = null
    private var webShareDebugEntry: InMeetingCornerButtonProvider.Entry? = null
    private var webShareVideoEntry: InMeetingCornerButtonProvider.Entry? = null

    override val viewModelMetadata: ViewModelMetadata get() {
        return ViewModelMetadata.of(227)
    }

    /**
     * 初始化角按钮的 Entry
     */
    fun initCornerButtonEntries(host: InMeetingCornerButtonProvider.Host) {
        // The host is kept so onChildViewUpdate can toggle categories later; calling this again
        // replaces all five entries.
        cornerButtonHost = host
        rotateLockEntry = host.createButtonEntry(514)
        rotateToggleLegacyEntry = host.createButtonEntry(515)
        rotateToggleUnifiedEntry = host.createButtonEntry(516)
        webShareDebugEntry = host.createButtonEntry(1029)
        webShareVideoEntry = host.createButtonEntry(1031)
    }

    override fun onChildViewUpdate(childItem: ExtensionViewItem) {
        super.onChildViewUpdate(childItem)
        val child = childItem.view
        // Only the video and web share providers map to a host category; updates for any other
        // child get just the default handling.
        if (child == videoProvider) {
            cornerButtonHost?.setCategoryVisible(512, childItem.isVisible())
        } else if (child == webShareProvider) {
            cornerButtonHost?.setCategoryVisible(1024, childItem.isVisible())
        }
    }

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        // The checks are exclusive, so a child implementing several provider types is recorded
        // only under the first match; a second child of the same type replaces the stored
        // reference.
        if (child is InMeetingVideoProvider) {
            videoProvider = child.init()
        } else if (child is InMeetingAudioProvider) {
            audioProvider = child
        } else if (child is InMeetingWebShareProvider) {
            webShareProvider = child.init()
        } else if (child is InMeetingSmallVideoProvider) {
            smallVideoProvider = child
        } else if (child is InMeetingWebThirdAppProvider) {
            webThirdAppProvider = child
        }
    }

    override fun onViewRemoved(child: View) {
        super.onViewRemoved(child)
        // Slots are cleared by type alone; for video and web share, detachView is also called on
        // their corner entries.
        if (child is InMeetingVideoProvider) {
            removeVideoProvider()
        } else if (child is InMeetingAudioProvider) {
            audioProvider = null
        } else if (child is InMeetingWebShareProvider) {
            removeWebShareProvider()
        } else if (child is InMeetingWebThirdAppProvider) {
            removeWebThirdAppProvider()
        } else if (child is InMeetingSmallVideoProvider) {
            smallVideoProvider = null
        }
    }

    /**
     * 初始化 视频provider
     */
    private fun InMeetingVideoProvider.init(): InMeetingVideoProvider {
        // 旋转相关的角按钮
        rotateLockEntry?.let { onInitRotateLockButton(it) }
        rotateToggleLegacyEntry?.let { onInitRotateToggleButtonLegacy(it) }
        rotateToggleUnifiedEntry?.let { onInitRotateToggleButtonUnified(it) }
        return this
    }

    /**
     * 初始化共享视频provider
     */
    private fun InMeetingWebShareProvider.init(): InMeetingWebShareProvider {
        // WebShare 角按钮
        webShareDebugEntry?.let { onInitDebugButton(it) }
        webShareVideoEntry?.let { onInitRotationButton(it) }
        return this
    }

    /**
     * 移除视频provider
     */
    private fun removeVideoProvider() {
        videoProvider = null
        rotateLockEntry?.detachView()
        rotateToggleLegacyEntry?.detachView()
        rotateToggleUnifiedEntry?.detachView()
    }

    private fun removeWebShareProvider() {
        webShareProvider = null
        webShareDebugEntry?.detachView()
        webShareVideoEntry?.detachView()
    }

    private fun removeWebThirdAppProvider() {
        webThirdAppProvider = null
    }

    /**
     * Reads the item's visible flag, which drives both category toggles above.
     */
    private fun ExtensionViewItem.isVisible(): Boolean = properties.visible

    override fun onChildViewsChangedEnd() {
        // Runs after a batch of child changes, so both providers are wired once whichever order
        // they were added in; a missing video side passes null and clears the tap callback.
        smallVideoProvider?.let {
            it.setOnTapCallback(videoProvider?.getTapCallback())
        }

        // The visible-video callback is only handed over when both the video and small video
        // providers exist.
        videoProvider?.let {
            smallVideoProvider?.let { small -> it.setCollectVisibleVideoCallback(small.iCollectVisibleVideoCallback) }
        }
    }
}
