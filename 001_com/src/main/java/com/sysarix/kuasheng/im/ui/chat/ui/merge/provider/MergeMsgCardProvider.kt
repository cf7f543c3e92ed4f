/*
 * Binds a contact-card row. After the shared header is bound, the JSON content is parsed into a
 * card bean whose employee name, department and avatar are shown, and a click on the row opens
 * that card's profile. Clicks are collected by a coroutine in the host activity's lifecycle scope,
 * and one job is kept per view holder so that each rebind cancels the previous collector before
 * starting a new one.
 */
package com.sysarix.kuasheng.im.ui.chat.ui.merge.provider

import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.kit.util.GsonUtils
import com.sysarix.kuasheng.common.kit.util.getActivity
import com.sysarix.kuasheng.common.ui.ext.loadCorner
import com.sysarix.kuasheng.func.imsdk.model.ImMessage
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.model.MessageCardBean
import com.sysarix.kuasheng.router.navigation.RouterManager

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * @Description 二级消息自定义消息布局
 */
class MergeMsgCardProvider : MergeMsgBaseProvider() {
    override val itemViewType = 101

    /**
     * Maps each view holder to its current click-collecting job. A holder has at most one entry,
     * and it is replaced on every bind.
     */
    private val clickJobs = java.util.WeakHashMap<BaseViewHolder, Job>()

    override fun contentResId(): Int? =
        R.layout.view_merge_msg_viewholder_card

    override fun convert(helper: BaseViewHolder, item: ImMessage) {
        super.convert(helper, item)
        // This is cancelled first so that a recycled holder stops acting on clicks for the item it
        // showed before.
        clickJobs.remove(helper)?.cancel()
        // An empty or unparsable content skips binding, so the views are cleared first and a
        // recycled holder does not keep the previous item's name, department and avatar.
        helper.getView<TextView>(R.id.tvName).text = ""
        helper.getView<TextView>(R.id.tvDepartment).text = ""
        helper.getView<ImageView>(R.id.ivHead)
            .loadCorner("", CommonHelper.dp2px(8f), com.sysarix.kuasheng.common.ui.R.mipmap.icon_avatar_default)
        if (item.content.isNotEmpty()) {
            try {
                // Malformed JSON gives null here instead of throwing, so the row keeps the cleared
                // views.
                val bean =
                    runCatching { GsonUtils.fromJson(item.content, MessageCardBean::class.java) }.getOrNull()
                bean?.data?.let {
                    helper.getView<TextView>(R.id.tvName).text = it.employeeName
                    helper.getView<TextView>(R.id.tvDepartment).text = it.deptName
                    helper.getView<ImageView>(R.id.ivHead)
                        .loadCorner(
                            it.headUrl ?: "",
                            CommonHelper.dp2px(8f),
                            com.sysarix.kuasheng.common.ui.R.mipmap.icon_avatar_default
                        )
                    // The context serves as the activity whose lifecycle scopes and gates click
                    // collection.
                    val owner: FragmentActivity = CommonHelper.getAsLifecycleOwner(context)
                    val clicks = CommonHelper.clicks(helper.itemView, item)
                    // Collect item clicks only while the host is at least STARTED
                    clickJobs[helper] = owner.lifecycleScope.launch {
                        // Each bind replaces the holder's previous collector; collection pauses
                        // below STARTED and ends when the activity is destroyed.
                        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                            clicks.collect(object : FlowCollector<ImMessage?> {
                                override suspend fun emit(value: ImMessage?) {
                                    // The emitted value is ignored. The uid comes from the bean
                                    // parsed at bind time, and a null uid makes the click do
                                    // nothing.
                                    bean.data?.uid?.let { cardUserId ->
                                        RouterManager.jumpProfileCardActivity(context.getActivity(), cardUserId)
                                    }
                                }
                            })
                        }
                    }
                }
            } catch (e: Exception) {
                // Any other failure during binding, such as a view lookup or image load, is
                // printed and leaves the row partly bound.
                e.printStackTrace()
            }
        }
    }

}
