/*
 * Input-panel action that sends contact cards. On a tap it opens the contact picker. It then turns
 * each picked contact into a custom card message and sends it through the activity's
 * MessageViewModel. The view model is fetched from the host activity at click time and kept in
 * mViewModel, because the picker's callback runs later. The picker hands back its selection as
 * JSON, which is parsed, mapped to CustomElem payloads and sent one by one. The callback is then
 * told whether this worked.
 */
package com.sysarix.kuasheng.im.ui.chat.ext

import android.content.Context
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import com.google.gson.reflect.TypeToken
import com.sysarix.kimlib.sdk.models.elem.CustomElem
import com.sysarix.kuasheng.api.ISelectContactsService
import com.sysarix.kuasheng.api.IUserService
import com.sysarix.kuasheng.api.SelectOption
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.kit.util.GsonUtils
import com.sysarix.kuasheng.common.kit.util.ViewClickUtil
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.model.ContactBean
import com.sysarix.kuasheng.im.model.MessageCardBean
import com.sysarix.kuasheng.im.model.MessageCardInfoBean
import com.sysarix.kuasheng.im.ui.chat.MessageViewModel
import com.sysarix.kuasheng.router.PluginService

class CardExt : BaseExt() {
    /**
     * Assigned on each click and read inside the picker callback, so messages go to the view model
     * the latest click resolved.
     */
    private var mViewModel: MessageViewModel? = null
    override fun iconResId(): Int = R.drawable.input_panel_action_business_card

    override fun title(context: Context): String = context.getString(R.string.card)

    override fun onClick(view: View) {
        // A 1000 ms window stops a double tap from opening a second picker.
        if (ViewClickUtil.isFastDoubleClick(view, 1000L)) {
            return
        }

        val activity = CommonHelper.getAsLifecycleOwner(view.context) as ComponentActivity
        // viewModels is activity-scoped, so this is the same MessageViewModel instance that other
        // code in the activity gets.
        mViewModel = activity.viewModels<MessageViewModel>().value

        val selectOption = SelectOption.formNormal()
        selectOption.title = "选择发送的名片"
        // Up to 20 contacts can be chosen, and each one becomes a separate message.
        selectOption.selectLimit = 20

        val imUserId = PluginService.getService(IUserService::class.java).imUserId
        imUserId?.let {
            // The current user's IM id is added to selectedImIds. When that id is null, the list
            // stays as the default option built it.
            selectOption.selectedImIds.add(it.toLong())
        }
        PluginService.getService(ISelectContactsService::class.java)?.toSelect(
            selectOption
        ) { context, json, callback ->
            runCatching {
                // If parsing yields null, the safe calls skip mapping and sending, yet the picker
                // is still told true.
                val beans = GsonUtils.fromJson<ArrayList<ContactBean>?>(
                    json,
                    object :
                        TypeToken<ArrayList<ContactBean>>() {}.type
                )
                beans?.map {
                    CustomElem().apply {
                        this@apply.data = GsonUtils.toJson(
                            MessageCardBean(
                                1, MessageCardInfoBean(
                                    it.departmentName, it.employeeName,
                                    it.headUrl, it.imUserId
                                )
                            )
                        )
                        this@apply.extension = ""
                    }
                }?.forEach {
                    mViewModel?.sendCustomMessage(it, null)
                }

                // This runs only after every message has been handed to sendCustomMessage. An
                // exception in parsing, mapping or sending skips it, and onFailure reports false
                // instead.
                callback(true)
            }.onFailure {
                callback(false)
                it.printStackTrace()
            }
        }
    }
}
