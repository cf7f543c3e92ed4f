/*
 * Shows a contact-card message row. inflateContentView must run first, because it fills the
 * lateinit views that bindContentView writes to. bindContentView parses msgInfo.content as a
 * MessageCardBean and shows the name, department and rounded avatar. It then sets a click that
 * opens the profile card for the card's uid. Parse errors are caught and printed, so the row keeps
 * whatever it showed before.
 */
package com.sysarix.kuasheng.im.ui.chat.viewhodler

import android.content.Context
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import android.widget.LinearLayout
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.kit.util.getActivity
import com.sysarix.kuasheng.common.kit.util.GsonUtils
import com.sysarix.kuasheng.common.kit.util.ViewClickUtil
import com.sysarix.kuasheng.common.ui.ext.loadCorner
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.model.MessageCardBean
import com.sysarix.kuasheng.router.navigation.RouterManager

class CardMessageProvider : BaseMsgViewHolder() {
    private lateinit var tvName: AppCompatTextView
    private lateinit var tvDepartment: AppCompatTextView
    private lateinit var ivHead: AppCompatImageView
    private lateinit var llCardRoot: LinearLayout
    override fun bindContentView() {
        // Null or empty content skips the whole bind, so a recycled row keeps the previous card's
        // text and click.
        msgInfo.content?.takeIf { it.isNotEmpty() }?.let { json ->
           try {
               val cardBean = GsonUtils.fromJson(json,MessageCardBean::class.java)
               cardBean.data?.let { data ->
                   tvName.text = "${data.employeeName}"
                   tvDepartment.text = data.deptName
                   // A missing headUrl is passed on as an empty string, with 8dp corners. The
                   // default avatar mipmap is passed as the third argument.
                   ivHead.loadCorner(data.headUrl ?: "", CommonHelper.dp2px(8F), com.sysarix.kuasheng.common.ui.R.mipmap.icon_avatar_default)
               }
               val lifecycleOwner = CommonHelper.getAsLifecycleOwner(context)
               llCardRoot.setOnClickListener {
                   // Taps that ViewClickUtil flags as a fast double click are dropped, so one tap
                   // opens one profile screen.
                   if (ViewClickUtil.isFastDoubleClick(it))
                       return@setOnClickListener
                   cardBean.data?.uid?.let { uid ->
                       RouterManager.jumpProfileCardActivity((context.getActivity()) as Context, uid)
                   }
               }
           }catch (e:Exception){
               e.printStackTrace()
           }
        }
    }

    /**
     * Row type code for cards. It differs from the 7 and 103 used by the chat-record and sticker
     * providers.
     */
    override val itemViewType: Int get() = 101

    override fun contentResId() = R.layout.message_item_card

    override fun inflateContentView(baseViewHolder: BaseViewHolder) {
        tvName = baseViewHolder.getView(R.id.tvName)
        tvDepartment = baseViewHolder.getView(R.id.tvDepartment)
        ivHead = baseViewHolder.getView(R.id.ivHead)
        llCardRoot = baseViewHolder.getView(R.id.llCardRoot)
    }
}
