/*
 * Shows a swipeable series of full-screen guide images, then opens either the home screen or the
 * login screen. onCreate builds the pager first, then places the skip label, then wires the
 * listeners. That order matters because the page listener reads mImageResId, which the viewList
 * getter fills. Screen size picks one of two default image sets and the bottom margins of tvJump
 * and indicator, unless mImageResId is already set. Both tvJump and tvSkip lead to doNext, which
 * checks login state through the view model, asks PluginService for the next screen and finishes
 * shortly after.
 */
package com.sysarix.kuasheng.biz.guide.ui

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import androidx.viewpager.widget.ViewPager.LayoutParams
import com.sysarix.kuasheng.api.IHomeService
import com.sysarix.kuasheng.api.ILoginService
import com.sysarix.kuasheng.biz.guide.R
import com.sysarix.kuasheng.biz.guide.databinding.ActivityGuideBinding
import com.sysarix.kuasheng.common.kit.util.KyDisplayUtil
import com.sysarix.kuasheng.common.kit.util.KyFlowBus
import com.sysarix.kuasheng.common.kit.util.KyStatusBar
import com.sysarix.kuasheng.common.kit.util.MainHandler
import com.sysarix.kuasheng.common.kit.util.ViewClickUtil
import com.sysarix.kuasheng.common.ui.BaseActivity
import com.sysarix.kuasheng.router.PluginService
import kotlinx.coroutines.launch

class GuideActivity : BaseActivity() {
    private lateinit var mBinding: ActivityGuideBinding
    private lateinit var mPagerAdapter: GuidePagerAdapter
    private lateinit var mViewModel: GuideViewModel

    /**
     * Image resource IDs, one per page. JvmField makes this a plain public field so the autowired
     * injector can assign it directly; if it is still null when the pager is built, the viewList
     * getter fills it with a default set.
     */
    @kotlin.jvm.JvmField
    var mImageResId: IntArray? = null

    companion object {
        /**
         * Default pages for screens that are not judged big; same count and order as the
         * big-screen set.
         */
        private val mDefaultImages = intArrayOf(
            R.mipmap.bg_guid1, R.mipmap.bg_guid2, R.mipmap.bg_guid3, R.mipmap.bg_guid4
        )

        private var mDefaultBigSizeImages = intArrayOf(
            R.mipmap.bg_guid1_b, R.mipmap.bg_guid2_b, R.mipmap.bg_guid3_b, R.mipmap.bg_guid4_b
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        KyStatusBar.setStatusBar(this, true, 0, true)
        mBinding = ActivityGuideBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        // Scoped to this activity, so the same instance survives configuration changes.
        mViewModel = ViewModelProvider(this, GuideViewModelFactory()).get(
            GuideViewModel::class.java
        )
        // Must run before initEvent, since onPageSelected dereferences mImageResId with !! and
        // only the viewList getter guarantees it is non-null.
        initViewPager()
        initSkipView()
        initEvent()
    }

    private fun initSkipView() {
        val statusbarHeigh: Int =
            KyStatusBar.getStatusbarHeight(applicationContext)
        val params: ConstraintLayout.LayoutParams =
            mBinding.tvSkip.layoutParams as ConstraintLayout.LayoutParams
        // For example, a 72 px status bar plus 10 dp at density 3 (30 px) gives a top margin of
        // 102 px.
        params.topMargin = statusbarHeigh + KyDisplayUtil.dp2px(10f)
        mBinding.tvSkip.layoutParams = params
    }

    private fun initViewPager() {
        // The viewList getter runs once here; besides building pages it sets bottom margins and
        // fills mImageResId.
        mPagerAdapter = GuidePagerAdapter(viewList)
        mBinding.viewPager.adapter = mPagerAdapter
        mBinding.indicator.attachToViewPager(mBinding.viewPager)
    }

    /**
     * 事件
     */
    private fun initEvent() {
        mBinding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int,
            ) {
            }

            override fun onPageSelected(position: Int) {
                // With four images, only position 3 shows tvJump and hides the indicator;
                // positions 0 to 2 do the reverse.
                if (position == mImageResId!!.size - 1) {
                    mBinding.tvJump.visibility = View.VISIBLE
                    mBinding.indicator.visibility = View.GONE
                } else {
                    mBinding.tvJump.visibility = View.GONE
                    mBinding.indicator.visibility = View.VISIBLE
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })

        mBinding.tvJump.setOnClickListener {
            // Drops a quick repeated tap so doNext is not called a second time.
            if (ViewClickUtil.isFastDoubleClick(it)) {
                return@setOnClickListener
            }
            doNext()
        }

        // Skip behaves exactly like tvJump but is usable from any page.
        mBinding.tvSkip.setOnClickListener {
            if (ViewClickUtil.isFastDoubleClick(it)) {
                return@setOnClickListener
            }
            doNext()
        }
    }

    /**
     * 根据图片ID，返回View
     *
     * @return List<View> view列表
     */
    private val viewList: List<View>
        get() {
            // A getter, so every read builds new views and re-applies margins; it is read only in
            // initViewPager.
            val viewList: MutableList<View> = ArrayList()
            val width = KyDisplayUtil.getScreenWidth(applicationContext)
            val height = KyDisplayUtil.getScreenHeight(applicationContext)
            // 1080x2340 counts as big; 1080x1920 does not (height not above 1920); 1440x2560 does
            // not, because height equals 2560.
            val isBigScreen =
                width >= 1080 && height > 1920 && (width != 1400 && height != 2560)
            setBottomMargin(isBigScreen)
            if (isBigScreen) {
                // An array already set wins regardless of screen size; the size only picks the
                // fallback.
                if (mImageResId == null) {
                    mImageResId = mDefaultBigSizeImages
                }
            } else {
                if (mImageResId == null) {
                    mImageResId = mDefaultImages
                }
            }
            for (id in mImageResId!!) {
                viewList.add(generateView(id))
            }
            return viewList
        }

    /**
     * Each page is an ImageView filling the pager; CENTER_CROP keeps the aspect ratio and trims
     * the overflow.
     */
    private fun generateView(id: Int): View {
        val imageView = ImageView(this)
        val params = LayoutParams()
        params.width = LayoutParams.MATCH_PARENT
        params.height = LayoutParams.MATCH_PARENT
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        imageView.layoutParams = params
        imageView.setImageResource(id)
        return imageView
    }

    /**
     * 设置tvJump 重新设置margin
     *
     * @param boo 是否大屏
     */
    private fun setBottomMargin(boo: Boolean) {
        // Big screens get 50/67 dp, others 30/47 dp; in both cases the indicator sits 17 dp higher
        // than tvJump.
        if (boo) {
            var params: ConstraintLayout.LayoutParams =
                mBinding.tvJump.layoutParams as ConstraintLayout.LayoutParams
            params.bottomMargin = KyDisplayUtil.dp2px(50f)
            mBinding.tvJump.layoutParams = params
            params = mBinding.indicator.layoutParams as ConstraintLayout.LayoutParams
            params.bottomMargin = KyDisplayUtil.dp2px(67f)
            mBinding.indicator.layoutParams = params
        } else {
            var params: ConstraintLayout.LayoutParams =
                mBinding.tvJump.layoutParams as ConstraintLayout.LayoutParams
            params.bottomMargin = KyDisplayUtil.dp2px(30f)
            mBinding.tvJump.layoutParams = params
            params = mBinding.indicator.layoutParams as ConstraintLayout.LayoutParams
            params.bottomMargin = KyDisplayUtil.dp2px(47f)
            mBinding.indicator.layoutParams = params
        }
    }

    /**
     * 转到下一个界面
     */
    private fun doNext() {
        // Read at tap time through the view model, so a login made elsewhere meanwhile is seen.
        if (mViewModel.loginState) {
            val toMainService = PluginService.getService(IHomeService::class.java)
            toMainService?.toHome(this, false, 3)
            lifecycleScope.launch {
                // Only the logged-in branch announces start_count_down, with no payload.
                KyFlowBus.with<Unit>("start_count_down").post(Unit)
            }
        } else {
            val loginService = PluginService.getService(ILoginService::class.java)
            loginService?.toLogin(this, false)
        }
        // Both branches end here; the guide closes 200 ms later rather than at once.
        MainHandler.postDelay(200) { finish() }
    }

}
