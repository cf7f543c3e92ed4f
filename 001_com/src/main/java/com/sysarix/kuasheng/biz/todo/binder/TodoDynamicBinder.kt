package com.sysarix.kuasheng.biz.todo.binder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.sysarix.kuasheng.biz.todo.R
import com.sysarix.kuasheng.biz.todo.databinding.ItemTodoDynamicBinding
import com.sysarix.kuasheng.biz.todo.entity.resp.TodoDynamicInfo
import com.sysarix.kuasheng.biz.todo.entity.resp.UserInfo
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.GsonUtils
import com.sysarix.kuasheng.common.kit.util.KyDisplayUtil
import com.sysarix.kuasheng.common.kit.util.TimeUtil
import com.sysarix.kuasheng.module.api.IImKitService
import com.sysarix.kuasheng.router.PluginService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TodoDynamicBinder : QuickViewBindingItemBinder<TodoDynamicInfo, ItemTodoDynamicBinding>() {

    /**
     * Cached after the first non-null result of getImKitService; while PluginService returns null
     * it stays null, and the service is asked for again on each call.
     */
    private var imKitService: IImKitService? = null

    override fun convert(holder: BinderVBHolder<ItemTodoDynamicBinding>, data: TodoDynamicInfo) {
        // Only isEnd == true gets the end-point drawable, no padding and no line below it. Null
        // and false are both drawn as a middle item, with a 3dp-padded dot and a visible line.
        if (data.isEnd == true) {
            holder.viewBinding.layoutLeft.setPadding(0, KyDisplayUtil.dp2px(2f), 0, 0)
            holder.viewBinding.viewLine.visibility = View.GONE
            holder.viewBinding.viewPoint.setPadding(0, 0, 0, 0)
            holder.viewBinding.viewPoint.setImageResource(R.drawable.shape_bg_todo_dynamic_end_point)
        } else {
            holder.viewBinding.layoutLeft.setPadding(0, KyDisplayUtil.dp2px(2f), 0, 0)
            holder.viewBinding.viewLine.visibility = View.VISIBLE

            val padding = KyDisplayUtil.dp2px(3f)
            holder.viewBinding.viewPoint.setPadding(padding, padding, padding, padding)
            holder.viewBinding.viewPoint.setImageResource(R.drawable.shape_bg_todo_dynamic_point)
        }
        // Cleared first so a recycled holder never shows the previous item's text while the lookup
        // runs. If the lookup never calls back, the text stays empty.
        holder.viewBinding.tvDesc.text = ""
        holder.viewBinding.tvDesc.tag = data
        getUserInfo(data.imUserId?.toLong(), Observer {
            // The text is set only if the holder still shows the item the lookup was made for.
            if (holder.viewBinding.tvDesc.tag === data) {
                holder.viewBinding.tvDesc.text = it.userName + " " + data.dynamicContent
            }
        })
        // A null creationDate leaves tvTime empty.
        holder.viewBinding.tvTime.text = ""
        data.creationDate?.let {
            holder.viewBinding.tvTime.text = TimeUtil.getDateTime9(it)
        }
    }

    override fun onCreateViewBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): ItemTodoDynamicBinding {
        val binding =
            ItemTodoDynamicBinding.inflate(layoutInflater, parent, false)
        return binding
    }

    private fun getImKitService(): IImKitService? {
        if (null == imKitService) {
            imKitService =
                PluginService.getService(IImKitService::class.java)
        }
        return this.imKitService
    }

    private fun getUserInfo(imUserId: Long?, observer: Observer<UserInfo>) {
        // Only positive ids are looked up. Null, zero or negative ids fall through to the error
        // log; for example, imUserId "0" is logged and the description stays blank. The log also
        // runs when getImKitService returns null, because the let then yields null.
        imUserId?.takeIf { it > 0 }?.let {
            getImKitService()?.getUserAsync(it) { data ->
                data?.let {
                    val userInfo = GsonUtils.fromJson(data, UserInfo::class.java)
                    // deliver the result on the main thread
                    CoroutineScope(Dispatchers.Main).launch {
                        observer.onChanged(userInfo)
                    }
                }
            }
        } ?: run {
            KyLog.e(arrayOf("TodoDynamicBinder", "getUserInfo imUserId is Empty!", true))
        }
    }
}
