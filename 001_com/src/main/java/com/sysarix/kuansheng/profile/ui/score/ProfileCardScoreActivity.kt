/*
 * Shows one person's profile card: the avatar with an activity or medal frame, the name, an
 * average score and a list of labels, plus a bundled web page that draws appraise statistics.
 * onCreate injects the routed extras and builds the views. It then renders the locally stored
 * profile at once and asks the view model for a remote copy, and the observer renders that copy
 * again when it arrives. Each render starts a statistics request. The statistics JSON reaches the
 * page by one of two routes: onPageFinished injects the data if it is already present, or the
 * request's success handler injects it if the page has already finished loading.
 * mAppraisestaticsData and isWebPageFinished are shared between these two routes so that either
 * order of arrival works.
 */
package com.sysarix.kuansheng.profile.ui.score

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.bumptech.glide.Glide
import com.google.android.flexbox.FlexboxLayoutManager
import com.torrelia.xfyun.speech.util.DensityUtil
import com.sysarix.kuansheng.biz_profile.R
import com.sysarix.kuansheng.biz_profile.databinding.ActivityProfileCardScoreBinding
import com.sysarix.kuansheng.profile.ActResourceDataManager
import com.sysarix.kuansheng.profile.ProfileCardManager
import com.sysarix.kuansheng.profile.net.req.ScoreGetAppraiseStaticsReqInfo
import com.sysarix.kuansheng.profile.net.res.AliveActivityVo
import com.sysarix.kuansheng.profile.net.res.AliveMedalVO
import com.sysarix.kuansheng.profile.net.res.ContactDetailInfoVO
import com.sysarix.kuansheng.profile.net.res.KsEmployeeAppraiseResultVo
import com.sysarix.kuansheng.profile.net.res.PersonDetailInfo
import com.sysarix.kuansheng.profile.net.res.ScoreGetRespInfo
import com.sysarix.kuansheng.profile.ui.OnResponseListener
import com.sysarix.kuangsheng.biz.medal.help.metal.MetalResourceDataManager
import com.sysarix.kuasheng.common.http.util.KvEnvironmentKvUtils
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.GsonUtils
import com.sysarix.kuasheng.common.kit.util.KyStatusBar
import com.sysarix.kuasheng.common.kit.util.StringUtils
import com.sysarix.kuasheng.common.ui.BaseActivity
import com.sysarix.kuasheng.common.ui.recyclerview.adapter.KyeMultiTypeAdapter
import com.sysarix.kuasheng.router.navigation.RouterManager
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import com.umeng.analytics.autotrack.ClickTracker

/**
 * 评分界面
 */
class ProfileCardScoreActivity : BaseActivity() {

    /**
     * Defaults to 0 and is replaced by the injector from "extra_im_user_id". It is the key for the
     * statistics cache in ScoreHelper and for the stored profile.
     */
    @JvmField
    var imUserId: Long? = 0

    /**
     * Set by the router injector from the "extra_info" serializable extra.
     */
    @JvmField
    var scoreInfo: KsEmployeeAppraiseResultVo? = null

    private lateinit var viewModel: ProfileCardScoreViewMode

    private lateinit var mBinding: ActivityProfileCardScoreBinding

    /**
     * Created in initView. setScore checks it for null before giving it labels.
     */
    private var mLabelAdapter: KyeMultiTypeAdapter? = null

    /**
     * When this is false, the label box is in its folded state. It is flipped only after the click
     * handler has acted on the current value.
     */
    private var isLabelListExpand = false //标签列表是否展开

    /**
     * Holds the appraise statistics as a JSON string. It is seeded from the ScoreHelper cache,
     * replaced by each successful fetch, and passed as the argument to the page's
     * getEvaluateReportForms function.
     */
    private var mAppraisestaticsData: String? = null

    /**
     * Set once the web page finishes loading. After that, a late statistics result is injected
     * directly instead of waiting for onPageFinished.
     */
    private var isWebPageFinished = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before initView and loadData, because both of them read imUserId.
        ARouter.getInstance().inject(this)
        KyStatusBar.setStatusBar(this, false, 0, true)
        mBinding = ActivityProfileCardScoreBinding.inflate(
            layoutInflater
        )
        viewModel = ViewModelProvider(this).get(ProfileCardScoreViewMode::class.java)
        setContentView(mBinding.root)
        initView()
        // Must come after initView: setScore needs mLabelAdapter, and onPageFinished may read the
        // cached statistics that initView loads.
        loadData()
    }

    private fun initView() {
        initTopBar()
        // Cached statistics from an earlier visit let the chart draw before the network answers.
        mAppraisestaticsData = ScoreHelper.get(imUserId)
        mLabelAdapter = KyeMultiTypeAdapter().also {
            it.register(ScoreGetRespInfo.Label::class.java, ScoreLabelBinder())
        }
        mBinding.rvScoreRecycler.adapter = mLabelAdapter
        // Flexbox wraps the label chips into rows instead of a single column.
        mBinding.rvScoreRecycler.layoutManager = FlexboxLayoutManager(this)
        mBinding.ivScoreRaw.setOnClickListener { view ->
            if (isLabelListExpand) {
                foldLabelList()
            } else {
                expandLabelList()
            }
            mBinding.ivScoreRaw.pivotX = mBinding.ivScoreRaw.width / 2f
            mBinding.ivScoreRaw.pivotY = mBinding.ivScoreRaw.height / 2f
            // The arrow turns about its centre. It goes to 180° while the list expands and back to
            // 0° while it folds.
            mBinding.ivScoreRaw.rotation = if (isLabelListExpand) 0f else 180f
            isLabelListExpand = !isLabelListExpand
            ClickTracker.trackViewOnClick(view)
        }
    }

    private fun loadData() {
        viewModel.personDetailInfo.observe(this) { personDetailInfo ->
            loadProfileCardUI(personDetailInfo)
        }
        /*
        远程请求用户档案信息，同时先从本地加载档案信息让界面迅速展示出来，远程请求返回后通过观察者刷新界面。
         */
        imUserId?.let {
            // The remote result arrives through the personDetailInfo observer registered above.
            viewModel.getProfileCardData(it, null)
        }
        // Renders the stored copy synchronously. If no usable profile comes back,
        // loadProfileCardUI does nothing for a null value.
        loadProfileCardUI(
            GsonUtils.fromJson(
                imUserId?.let { ProfileCardManager.getProfileCardPersonData(it) },
                PersonDetailInfo::class.java
            )
        )
        initWebView()
    }

    private fun initWebView() {
        // Each opening starts the chart page with cleared history and cache.
        mBinding.webChart.clearHistory()
        mBinding.webChart.clearCache(true)
        val webSetting = mBinding.webChart.settings
        // An empty version makes the user agent end in "ksapp-".
        setUserAgent(webSetting, "")
        webSetting.loadWithOverviewMode = true // 缩放至屏幕的大小
        webSetting.saveFormData = true // 保存表单数据
        webSetting.setSupportZoom(true) // 是否支持缩放
        webSetting.builtInZoomControls = true // 设置内置的缩放控件，若为false，则该WebView不可缩放
        webSetting.displayZoomControls = false // 隐藏原生的缩放控件
        webSetting.setAppCacheEnabled(true) // 启用应用缓存
        webSetting.cacheMode = WebSettings.LOAD_DEFAULT // 设置缓存模式
        webSetting.useWideViewPort = true// 将图片调整到适合手机屏幕容器（WebView）的大小
        webSetting.javaScriptEnabled = true // 设置支持使用JavaScript脚本
        webSetting.blockNetworkImage = false // 解决图片不显示
        webSetting.domStorageEnabled = true // 启用或禁用DOM缓存
        webSetting.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS // 排布算法
        webSetting.setSupportMultipleWindows(true) // 允许多窗口
        if (Build.VERSION.SDK_INT >= 21) {
            webSetting.mixedContentMode = 0; // 混合模式全允许
        }
        webSetting.textZoom = 100 // 根据指定的缩放比例设置webView的缩放比例

        mBinding.webChart.setWebViewClient(object : WebViewClient() {

            // Every URL passed to this overload loads inside the same WebView, and returning true
            // means the page is never handed to another app.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                view.loadUrl(url)
                return true
            }

            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest
            ): Boolean {
                // The request-based overload leaves the decision to the default client behaviour.
                return super.shouldOverrideUrlLoading(view, request)
            }

            // The flag is set even when no data is available yet. In that case the progress view
            // stays visible until a fetch succeeds and injects the data.
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                isWebPageFinished = true
                //web页面加载完成后，注入js
                if (!StringUtils.isNullOrEmpty(mAppraisestaticsData)) {
                    // The JSON is pasted in raw as an object literal. For example, statistics
                    // {"a":1} produce javascript:window.getEvaluateReportForms({"a":1}).
                    val js = "javascript:window.getEvaluateReportForms($mAppraisestaticsData)"
                    // evaluateJavascript is used from API 19 onward. Older releases run the script
                    // through loadUrl instead.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        mBinding.webChart.evaluateJavascript(js, null)
                    } else {
                        mBinding.webChart.loadUrl(js)
                    }
                    mBinding.webProgress.visibility = View.GONE
                }
            }
        })
        // The chart page ships inside the app assets, so no network is needed to load it.
        mBinding.webChart.loadUrl("file:///android_asset/distscore/index.html")
    }

    private fun initTopBar() {
        // The transparent top bar is pushed below the status bar, plus 10dp of extra spacing.
        val topPadding =
            QMUIStatusBarHelper.getStatusbarHeight(this) + DensityUtil.dip2px(this, 10f)
        var params: RelativeLayout.LayoutParams =
            mBinding.topBar.layoutParams as RelativeLayout.LayoutParams
        params.setMargins(0, topPadding, 0, 0)
        mBinding.topBar.layoutParams = params
        mBinding.topBar.setLeftBackIconRes(R.mipmap.kye_icon_back_white)
        mBinding.topBar.setLeftBackIconMargin(DensityUtil.dip2px(this, 4f))
        mBinding.topBar.setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * Expanding lets the box wrap the full label list. With auto-measure on, flexbox reports every
     * row, and with nested scrolling off the outer content does the scrolling.
     */
    private fun expandLabelList() {
        var params = mBinding.llScoreRecyclerContainer.getLayoutParams()
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        mBinding.llScoreRecyclerContainer.layoutParams = params
        val layoutManager = mBinding.rvScoreRecycler.layoutManager as FlexboxLayoutManager
        layoutManager.isAutoMeasureEnabled = true
        mBinding.rvScoreRecycler.setHasFixedSize(true)
        mBinding.rvScoreRecycler.isNestedScrollingEnabled = false
    }

    /**
     * Folding caps the box at 208dp. With nested scrolling on, the labels scroll inside that box.
     */
    private fun foldLabelList() {
        var params = mBinding.llScoreRecyclerContainer.getLayoutParams()
        params.height = DensityUtil.dip2px(this, 208f)
        mBinding.llScoreRecyclerContainer.layoutParams = params
        val layoutManager = mBinding.rvScoreRecycler.layoutManager as FlexboxLayoutManager
        layoutManager.isAutoMeasureEnabled = false
        mBinding.rvScoreRecycler.setHasFixedSize(false)
        mBinding.rvScoreRecycler.isNestedScrollingEnabled = true
    }

    /**
     * @param personDetailInfo 档案信息
     */
    private fun loadProfileCardUI(personDetailInfo: PersonDetailInfo?) {
        if (personDetailInfo != null) {
            // item may be null, so each use below goes through a safe call.
            val item = personDetailInfo.contactDetailInfoVO
            // Every render, whether from the stored copy or the remote one, issues a statistics
            // request keyed by employee number.
            getAppraiseStatics(item)
            // The value returned by loadBuddyAvatar is passed on to the full-screen head image
            // screen when the avatar is tapped.
            val headUrl = mBinding.headImageView.loadBuddyAvatar(item?.headUrl)
            item?.let {
                mBinding.headImageView.setHeadState(it.state, true)
            }
            mBinding.headImageView.setOnClickListener { view ->
                RouterManager.jumpHeadImgActivity(this, item?.headUrl, headUrl);
                overridePendingTransition(
                    com.sysarix.kuasheng.common.ui.R.anim.fade_in,
                    com.sysarix.kuasheng.common.ui.R.anim.fade_out
                );
                ClickTracker.trackViewOnClick(view)
            }
            mBinding.cardName.text = item?.getEmployeeNameOnlyV1()
            // An activity frame takes priority over a medal frame; an activity without a code (an
            // empty JSON object parses to one) counts as having none.
            if (null != item?.aliveActivityVo && !item.aliveActivityVo?.activityCode.isNullOrEmpty()) {
                //如果存在活动头像框则不显示勋章头像
                setActBigRoundPicFrame(item.aliveActivityVo, mBinding.metalHeadFrame)
            } else {
                if (null != item?.aliveMedalVO && !"{}".equals(item.aliveMedalVO)) {
                    setMetalBigRoundPicFrame(item.aliveMedalVO, mBinding.metalHeadFrame)
                }
            }
            //设置评分相关
            setScore(personDetailInfo.ksEmployeeAppraiseResultVo)
        }
    }

    /**
     * A null target does nothing and null medal info hides the frame. If the info has no code, no
     * resource or no picture, the frame's visibility is left as it was. The frame is shown only
     * when a picture loads.
     */
    private fun setMetalBigRoundPicFrame(
        userMetalInfo: AliveMedalVO?,
        targetView: ImageView?
    ) {
        if (targetView == null) {
            return
        }
        val metalCode = userMetalInfo?.headCode
        if (userMetalInfo != null) {
            if (!TextUtils.isEmpty(metalCode)) {
                //获取勋章对应的大头像框资源
                val metalResourceInfo = MetalResourceDataManager.getInstance()
                    .getMedalResource(metalCode)
                if (null != metalResourceInfo) {
                    val bigHeadPic = metalResourceInfo.bigHeadPic
                    if (!TextUtils.isEmpty(bigHeadPic)) {
                        Glide.with(this)
                            .load(bigHeadPic)
                            .into(targetView)
                        targetView.visibility = View.VISIBLE
                        return
                    }
                }
            }
        } else {
            targetView.visibility = View.GONE
        }
    }

    /**
     * Follows the same rules as the medal frame, using activity resources looked up by activity
     * code.
     */
    private fun setActBigRoundPicFrame(
        userActInfo: AliveActivityVo?,
        targetView: ImageView?
    ) {
        if (targetView == null) {
            return
        }
        val actCode = userActInfo?.activityCode
        if (userActInfo != null) {
            if (!TextUtils.isEmpty(actCode)) {
                //获取活动对应的大头像框资源
                val actResourceInfo = ActResourceDataManager.getInstance()
                    .getActResource(actCode)
                KyLog.dt("UserStateHelper2", "actResourceInfo = " + JSON.toJSONString(userActInfo))
                if (null != actResourceInfo) {
                    val bigHeadPic = actResourceInfo.bigHeadPic
                    if (!TextUtils.isEmpty(bigHeadPic)) {
                        Glide.with(this)
                            .load(bigHeadPic)
                            .into(targetView)
                        targetView.visibility = View.VISIBLE
                        return
                    }
                }
            }
        } else {
            targetView.visibility = View.GONE
        }
    }

    /**
     * On success, the response is serialized to JSON, stored in the field and in the ScoreHelper
     * cache under imUserId, and injected at once if the page is ready. Otherwise onPageFinished
     * picks it up. A failure leaves any cached data in place.
     */
    private fun getAppraiseStatics(item: ContactDetailInfoVO?) {
        viewModel.getAppraiseStatics(
            ScoreGetAppraiseStaticsReqInfo(item?.employeeNumber),
            object :
                OnResponseListener {
                override fun onSuccess(any: Any?) {
                    val appraisestaticsData = JSONObject.toJSONString(any)
                    mAppraisestaticsData = appraisestaticsData
                    ScoreHelper.put(imUserId, mAppraisestaticsData)
                    if (isWebPageFinished) { //如果页面已经加载完成则直接向其注入js数据
                        val js = "javascript:window.getEvaluateReportForms($appraisestaticsData)"
                        mBinding.webChart.evaluateJavascript(js, null)
                        mBinding.webProgress.visibility = View.GONE
                    }
                }

                override fun onFailure(code: Int, msg: String?) {
                }
            }
        )
    }

    /**
     * 判断标签列表是否可以滚动
     * @return bool
     */
    private fun isLabelListCanScroll(): Boolean {
        // Returns true when content extends past either edge, which means the labels are taller
        // than their container.
        return mBinding.rvScoreRecycler.canScrollVertically(1) || mBinding.rvScoreRecycler.canScrollVertically(
            -1
        )
    }

    /**
     * @param respInfo 设置分数等信息
     */
    private fun setScore(respInfo: KsEmployeeAppraiseResultVo?) {
        // A score is shown only above zero. A totalAvg of 0 shows the no-data text with a grader
        // count of 0.
        if (respInfo != null && respInfo.totalAvg > 0) {
            mBinding.scoreView.visibility = View.VISIBLE
            mBinding.scoreView.setScore(respInfo.totalAvg)
            mBinding.scoreView.setTvNumberOfGraderIsVisible(false)
            val labelList = respInfo.data
            // Labels are bound only when the adapter exists and the list has at least one entry.
            // Otherwise the score is shown together with the no-data text.
            if (mLabelAdapter != null && labelList != null && !labelList.isEmpty()) {
                mLabelAdapter?.items = labelList
                mLabelAdapter?.notifyDataSetChanged()
                // The 100 ms delay gives the RecyclerView time to lay out the new items before its
                // scroll range is measured.
                Handler(Looper.getMainLooper()).postDelayed({
                    val canScroll = isLabelListCanScroll()
                    if (canScroll) {
                        mBinding.ivScoreRaw.visibility = View.VISIBLE
                    } else {
                        mBinding.ivScoreRaw.visibility = View.GONE
                        //如果列表不可滚动，则强制让列表只显示包裹内容高度，避免出现一定的空白区域
                        val params = mBinding.llScoreRecyclerContainer.layoutParams
                        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        mBinding.llScoreRecyclerContainer.layoutParams = params
                    }
                }, 100L)
                mBinding.tvNoData.visibility = View.GONE
            } else {
                mBinding.tvNoData.visibility = View.VISIBLE
            }
        } else {
            mBinding.tvNoData.visibility = View.VISIBLE
            mBinding.scoreView.setNumberOfGrader(0)
        }
    }

    /**
     * 设置UserAgent
     *
     * @param webSettings WebView设置
     * @param version     版本
     */
    private fun setUserAgent(webSettings: WebSettings, version: String) {
        // The result is base + tag + " " + platform + " ksapp-" + version, with no space between
        // the base and the tag. For example, a base of "X" in prod gives "Xprod KuaSheng-2.0 NewKS
        // pingjia <platform> ksapp-".
        val userAgent = webSettings.userAgentString
        val platform = KvEnvironmentKvUtils.getCurrentEnvironment()
        val environmentType = KvEnvironmentKvUtils.getEnvironmentType(0)
        // Only an environment type of exactly 0 gets the prod tag. A null or any other value gets
        // the dev tag.
        if (environmentType == null || environmentType != 0) {
            val newUserAgent =
                String.format(
                    "%s%s %s ksapp-%s",
                    userAgent,
                    "dev KuaSheng-2.0 NewKS pingjia",
                    platform,
                    version
                )
            webSettings.userAgentString = newUserAgent
        } else {
            val newUserAgent =
                String.format(
                    "%s%s %s ksapp-%s",
                    userAgent,
                    "prod KuaSheng-2.0 NewKS pingjia",
                    platform,
                    version
                )
            webSettings.userAgentString = newUserAgent
        }
    }
}
