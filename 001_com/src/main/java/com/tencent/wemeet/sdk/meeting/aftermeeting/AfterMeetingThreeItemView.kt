/*
 * Renders an after-meeting board with a title, content text, a background card and exactly three
 * clickable images, all fed by a StatefulViewModel. Once the view model is attached, the close
 * button is wired. The view model then pushes a Variant map into onReceiveData, which binds the
 * text, colors and images and gives each image a listener holding its own item map. Clicking an
 * image sends that item's url and id back to the view model, and an item list of any size other
 * than three closes the hosting activity.
 */
package com.tencent.wemeet.sdk.meeting.aftermeeting

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.databinding.WmAfterMeetingThreeItemViewBinding
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.umeng.analytics.autotrack.ClickTracker

/**
 * 会后展示板
 */
@WemeetModule(name = "app")
class AfterMeetingThreeItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs),
    MVVMView<StatefulViewModel> {

    /**
     * The binding is created with this view as parent during construction, so its child views
     * exist before any view model data arrives.
     */
    private val binding = WmAfterMeetingThreeItemViewBinding.inflate(LayoutInflater.from(context), this)

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        binding.btnClose.setOnClickListener {
            viewModel.handle(721329)
            ClickTracker.trackViewOnClick(it)
        }
    }

    /**
     * <p>通知ViewModel按样式预加载数据</p>
     */
    @VMProperty(name = 431789)
    @Suppress("unused", "UNUSED_PARAMETER")
    fun onPreLoadDataByStyle() {
        /** Data View内容
         *  // struct AfterMeetingAwardData
         *  map {
         *      // 标题
         *      "AfterMeetingAwardDataFields_kStringTitle" : "",
         *      // 标题颜色
         *      "AfterMeetingAwardDataFields_kStringTitleColor" : "#323233",
         *      // 内容
         *      "AfterMeetingAwardDataFields_kStringContent" : "xxx",
         *      // 内容颜色
         *      "AfterMeetingAwardDataFields_kStringContentColor" : "#969699",
         *      // 背景图
         *      "AfterMeetingAwardDataFields_kStringBackgroundUrl" : "",
         *      // 列表项(须与三个UI项一一对应)
         *      "AfterMeetingAwardDataFields_kStringItemList" : [
         *          // struct AfterMeetingAwardItem
         *          map {
         *              // 列表项背景图
         *              "AfterMeetingAwardDataFields_kStringIvBackgroundUrl" : "",
         *              // 跳转链接
         *              "AfterMeetingAwardDataFields_kStringOpenUrl" : "",
         *              "AfterMeetingAwardDataFields_kStringId" : "appid:123456"
         *          }
         *      ]
         *  }
         */
        viewModel.handle(744370)
    }

    @VMProperty(name = 547155)
    @Suppress("UNUSED_PARAMETER")
    fun onReceiveData(data: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "on receive after meeting three item data:$data", null, "unknown_file", "unknown_method", 0)
        // Color strings must be in a form that Color.parseColor accepts, such as #323233; any
        // other string makes it throw IllegalArgumentException.
        binding.tvTitle.text = data.getString("AfterMeetingAwardDataFields_kStringTitle")
        binding.tvTitle.setTextColor(
            Color.parseColor(
                data.getString("AfterMeetingAwardDataFields_kStringTitleColor")
            )
        )
        binding.tvContent.text = data.getString("AfterMeetingAwardDataFields_kStringContent")
        binding.tvContent.setTextColor(
            Color.parseColor(
                data.getString("AfterMeetingAwardDataFields_kStringContentColor")
            )
        )
        Glide.with(context)
            .load(data.getString("AfterMeetingAwardDataFields_kStringBackgroundUrl"))
            .into(binding.ivCardBg)
        val itemList = data.get("AfterMeetingAwardDataFields_kStringItemList").asList()
        // 必须正好三项，否则记录错误并关闭页面
        if (itemList.sizeDeprecated() != 3) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "after meeting three item must have three item", null, "unknown_file", "unknown_method", 0)
            // The title, content and background are already bound by this point, so a two-item
            // list still shows them until the activity finishes.
            activity.finish()
            return
        }
        // Views are paired with list items by position: index 0 goes to ivFirst, 1 to ivSecond and
        // 2 to ivThird, so the list order decides which image opens which link.
        listOf(binding.ivFirst, binding.ivSecond, binding.ivThird).forEachIndexed { index, imageView ->
            val itemData = itemList.get(index).asMap()
            // Each listener keeps the map returned by copy() for its own item, so a click reads
            // the values delivered in this update.
            imageView.setOnClickListener(OnItemClickListener(itemData.copy()))
            Glide.with(context)
                .load(itemData.getString("AfterMeetingAwardDataFields_kStringIvBackgroundUrl"))
                .into(imageView)
        }
    }

    override val viewModelType get() = 160

    /**
     * The class is inner so onClick can reach the enclosing view's viewModel; one instance is
     * built per image on each data update.
     */
    private inner class OnItemClickListener(private val itemData: Variant.Map) : View.OnClickListener {
        override fun onClick(v: View) {
            // Forwards the item's open URL and id under the keys "url" and "id", for example the
            // id appid:123456 from the documented sample.
            viewModel.handle(
                728343, Variant.ofMap(
                    "url" to itemData.getString("AfterMeetingAwardDataFields_kStringOpenUrl"),
                    "id" to itemData.getString("AfterMeetingAwardDataFields_kStringId")
                )
            )
            ClickTracker.trackViewOnClick(v)
        }
    }
}
