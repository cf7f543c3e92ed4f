/*
 * Binds the part that every merged-message row shares. A subclass's content layout is inflated
 * once into the container, then the avatar, sender name and send time are filled in, and the
 * avatar and name open the sender's profile. Subclasses supply their layout through contentResId
 * and call convert first; after that, contentContainer and item refer to the row being bound.
 */
package com.sysarix.kuasheng.im.ui.chat.ui.merge.provider

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.CallSuper

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sysarix.kuasheng.common.kit.util.TimeUtil
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.common.ui.ext.loadUrl
import com.sysarix.kuasheng.common.ui.imageview.MaskImageView
import com.sysarix.kuasheng.func.imsdk.model.ImMessage
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.utils.UserUtils
import com.sysarix.kuasheng.router.navigation.RouterManager

abstract class MergeMsgBaseProvider : BaseItemProvider<ImMessage>() {

    override val layoutId: Int
        get() = R.layout.view_merge_msg_viewholder_base

    /**
     * These are fields of the provider, not of each holder, so they hold the container and item
     * from the most recent convert call only.
     */
    lateinit var contentContainer: ViewGroup

    lateinit var item: ImMessage

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return super.onCreateViewHolder(parent, viewType)
    }

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onViewHolderCreated(viewHolder, viewType)
    }

    @CallSuper
    override fun convert(helper: BaseViewHolder, item: ImMessage) {
        this.item = item
        contentContainer = helper.getView(R.id.layout_container)
        // A recycled holder already has its content inflated, and inflating only into an empty
        // container avoids stacking duplicates. A null resource leaves the container empty.
        if (contentContainer.childCount == 0) {
            contentResId()?.let { contentResId ->
                View.inflate(context, contentResId, contentContainer)
            }
        }
        val onClickListener = View.OnClickListener {
            // A sendId of -1 marks an unknown sender, so a warning is shown instead of opening a
            // profile.
            if (item.message.sendId != -1L) {
                RouterManager.jumpProfileCardActivity(context, item.message.sendId)
            } else {
                ToastUtil.showWarn("userId异常!")
            }
        }
        // Only a run's first message shows an avatar. Later ones hide it with INVISIBLE so the
        // space stays, and they drop the listener so a reused holder cannot open an earlier
        // sender's profile.
        if (item.isFirstMessage) {
            helper.getView<ImageView>(R.id.head_image).visibility = View.VISIBLE
            helper.getView<MaskImageView>(R.id.head_image)
                .loadBuddyAvatar(
                    UserUtils.getUserHead(item.sendId),
                    com.sysarix.kuasheng.common.ui.R.mipmap.icon_avatar_default
                )
            helper.getView<ImageView>(R.id.head_image).setOnClickListener(onClickListener)
        } else {
            helper.getView<ImageView>(R.id.head_image).loadUrl(0)
            helper.getView<ImageView>(R.id.head_image).visibility = View.INVISIBLE
            helper.getView<ImageView>(R.id.head_image).setOnClickListener(null)
        }
        helper.setText(R.id.name_text, UserUtils.getUserName(item.sendId))
        helper.setText(R.id.time_text, TimeUtil.getTime2(item.sendTime))
        helper.getView<TextView>(R.id.name_text).setOnClickListener(onClickListener)
    }

    protected abstract fun contentResId(): Int?

    protected open fun setLayoutParams(width: Int, height: Int, vararg views: View) {
        views.forEach { view ->
            val layoutParams = view.layoutParams
            layoutParams.width = width
            layoutParams.height = height
            view.layoutParams = layoutParams
        }
    }
}
