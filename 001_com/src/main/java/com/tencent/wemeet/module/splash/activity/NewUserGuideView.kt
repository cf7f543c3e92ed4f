/*
 * Renders the new-user guide pages as a paged list with a dot indicator and a skip button, and
 * relays user actions to its view model. The view model pushes the skip text, the image paths and
 * a has-url flag through the annotated setters. Page changes, item taps and the skip tap go back
 * through handle calls with numeric ids. When the view model reports state 2, onStateChange opens
 * a scheme or a web page according to the reason, then finishes the hosting activity. binding is
 * only set in onFinishInflate, so every other member needs inflation to have finished first.
 */
package com.tencent.wemeet.module.splash.activity

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import com.tencent.wemeet.module.splash.R
import com.tencent.wemeet.module.splash.databinding.WmActivityNewUserGuideBinding
import com.tencent.wemeet.module.splash.view.NewUserGuideRecycleView
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.base.widget.IndicatorData
import com.tencent.wemeet.sdk.util.DeviceUtil
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.umeng.analytics.autotrack.ClickTracker

@WemeetModule(name = "splash")
class NewUserGuideView : RelativeLayout, MVVMView<StatefulViewModel>, View.OnClickListener {

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    private lateinit var binding: WmActivityNewUserGuideBinding
    /**
     * Index of the page shown, updated by the list's page listener; isLastPage reads it, and it is
     * sent to the view model on each page change.
     */
    var currentPage: Int = 0
    /**
     * Set only by initUi and read only by the item-click log line.
     */
    var hasUrl: Boolean = false

    override val viewModelType: Int = 4

    override fun onFinishInflate() {
        super.onFinishInflate()

        binding = WmActivityNewUserGuideBinding.bind(this)

        binding.pageDotView.setCurrentPageDrawable(R.drawable.wm_bg_indicator_splash_use_state)
        binding.pageDotView.setOtherPageDrawable(R.drawable.wm_bg_indicator_splash_un_use_state)
        // Scales a 130dp margin by screen height over 667dp: on a screen exactly as tall as
        // dp2px(667f) the margin is dp2px(130f), and a screen twice that height gets twice the
        // margin.
        val indicatorMarginBottom = DimenUtil.dp2px(130f) * (DeviceUtil.getScreenHeightPixel() / DimenUtil.dp2px(667f))
        LoggerHolder.log(6, LogTag.DEFAULT.name, "userGuide , indicator bottomMargin=$indicatorMarginBottom", null, "unknown_file", "unknown_method", 0)
        val params = binding.pageDotView.layoutParams as ViewGroup.MarginLayoutParams
        // Changes the bottom margin on the params object the dot view already holds, rather than
        // assigning new params.
        params.bottomMargin = indicatorMarginBottom.toInt()

        binding.userGuideList.mPageChangeListener = (object :
            NewUserGuideRecycleView.OnPageChangeListener {
            // Stores the position first, so the indicator refresh and the view-model message both
            // see the new page.
            override fun onPageSelected(position: Int, count: Int) {
                this@NewUserGuideView.currentPage = position

                this@NewUserGuideView.freshIndicator(currentPage, count)

                this@NewUserGuideView.getViewModel().handle(
                    1076331,
                    Variant.ofMap("select_page" to this@NewUserGuideView.currentPage)
                )
            }
        })
        // 点击列表
        binding.userGuideList.mItemCLickListener = (object :
            NewUserGuideRecycleView.OnItemClickListener {
            override fun onItemClick(position: Int) {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "userGuide , item  click , isLastPage=${this@NewUserGuideView.isLastPage()}  hasUrl=${this@NewUserGuideView.hasUrl}", null, "unknown_file", "unknown_method", 0)
                // Only the tapped position goes to the view model; isLastPage and hasUrl appear
                // solely in the log line above.
                this@NewUserGuideView.getViewModel().handle(
                    205127,
                    Variant.ofMap("index" to position)
                )
            }
        })
        binding.btnSkip.setOnClickListener(this)
    }

    /**
     * 是否是最后一页
     */
    private fun isLastPage(): Boolean {
        // An unset adapter counts as zero items, so an empty list never reports a last page; with
        // 3 items, page 2 is the last.
        val itemCount = binding.userGuideList.adapter?.itemCount ?: 0
        return itemCount > 0 && currentPage == itemCount - 1
    }

    /**
     * 设置跳过按钮文案
     */
    @VMProperty(name = 864981)
    fun setSkipText(skipBtnText: String) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, skipBtnText, null, "unknown_file", "unknown_method", 0)
        binding.btnSkip.text = skipBtnText
    }

    /**
     * 设置图片列表
     */
    @VMProperty(name = 231604)
    fun setPathList(list: Variant.List) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, list.toString(), null, "unknown_file", "unknown_method", 0)
        val pathList = ArrayList<Variant.Map>()
        for (item in list) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, item.toString(), null, "unknown_file", "unknown_method", 0)
            // Each entry is rebuilt as a map holding only its path string, so any other keys in
            // the incoming items are dropped.
            pathList.add(Variant.ofMap("path" to item.asMap().getString("path")))
        }
        binding.userGuideList.notifyListSetChanged(pathList)
        // The indicator restarts at page 0 for the new list size.
        freshIndicator(0, list.sizeDeprecated())
    }

    /**
     * 初始化跳转url参数
     */
    @VMProperty(name = 137693)
    fun initUi(newValue: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, newValue.toString(), null, "unknown_file", "unknown_method", 0)
        this@NewUserGuideView.hasUrl =
            newValue.getBoolean("SplashUiDataFields_kBooleanHasUrl")
    }

    /**
     * 刷新指示器
     */
    private fun freshIndicator(current: Int, count: Int) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "userGuide , current=${current}|count=${count}", null, "unknown_file", "unknown_method", 0)
        // With 0 or 1 page the indicator is hidden; with 4 pages while on page 1 it receives
        // IndicatorData(4, 1).
        if (count > 1) {
            val indicatorData = IndicatorData(count, current)
            binding.pageDotView.update(indicatorData)
        } else {
            binding.pageDotView.visibility = GONE
        }
    }

    override fun onClick(v: View) {
        if (v.id == R.id.btnSkip) {
            this.getViewModel().handle(1098646)
        }
        // Every click is passed to the tracker, whether or not it came from the skip button.
        ClickTracker.trackViewOnClick(v)
    }

    override fun onStateChange(value: Variant.Map) {
        super.onStateChange(value)
        LoggerHolder.log(6, LogTag.DEFAULT.name, "userGuide, state=${value}", null, "unknown_file", "unknown_method", 0)
        // Only state 2 triggers any action; any other state is just logged.
        if (value.getInt("state") == 2) {
            val data = value["data"].asMap()
            val scheme = data.getString("scheme")
            val url = data.getString("url")
            val reason = data.getInt("reason")
            when (reason) {
                // Reasons 2 and 6 navigate by scheme alone, and an empty scheme does nothing.
                2, 6 -> {
                    if (scheme.isNotEmpty()) {
                        ModuleRuntime.app.routerService.navigate(scheme)
                    }
                }
                3 -> {
                    // For reason 3 the scheme is used only when there is no url. Any non-empty url
                    // opens SplashWebActivity with both url and scheme, and when both are empty
                    // nothing opens.
                    if (url.isEmpty() && scheme.isNotEmpty()) {
                        ModuleRuntime.app.routerService.navigate(
                            scheme
                        )
                    } else {
                        if (url.isNotEmpty()) {
                            val intent = Intent(this.getActivity(), SplashWebActivity::class.java)
                            intent.putExtra("url", url)
                            intent.putExtra("scheme", scheme)
                            this.getActivity().startActivity(intent)
                        }
                    }
                }
                7 -> {
                    // Reason 7 passes time_stamp and scheme_router_action from router_data along
                    // with the scheme, without checking that the scheme is non-empty.
                    val routerData = data["router_data"].asMap()
                    ModuleRuntime.app.routerService.navigate(
                        scheme,
                        Variant.ofMap(
                            "time_stamp" to routerData.getInteger("time_stamp"),
                            "scheme_router_action" to routerData.getInteger("scheme_router_action")
                        )
                    )
                }
            }
            // Runs for every state-2 update, including reasons not matched above, so the guide
            // closes even when nothing was opened.
            this.getActivity().finish()
        }
    }
}
