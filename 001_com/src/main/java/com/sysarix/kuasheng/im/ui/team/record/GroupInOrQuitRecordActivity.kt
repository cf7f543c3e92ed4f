/*
 * Shows a two-tab pager of group join and leave records for one session, with one
 * GroupInOrQuitRecordFragment per tab. onCreate reads the session id, session type, operation day
 * and initial type from the intent. It then builds the pager adapter, the two fragments and the
 * tab indicator in that order. The fragments get the same session and day arguments and differ
 * only in extra_type, 1 for joins and 2 for leaves. The activity listens for page changes, keeps
 * the selected index in mSelectedPageIndex and has the navigator rebuild its titles so the
 * selected tab is drawn bold.
 */
package com.sysarix.kuasheng.im.ui.team.record

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.util.SparseArray
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.sysarix.kuasheng.common.kit.util.KyDisplayUtil
import com.sysarix.kuasheng.common.ui.BaseActivity
import com.sysarix.kuasheng.common.ui.BaseFragment
import com.sysarix.kuasheng.common.ui.magicindicator.ViewPagerHelper
import com.sysarix.kuasheng.common.ui.magicindicator.abs.IPagerNavigator
import com.sysarix.kuasheng.common.ui.magicindicator.buildins.commonnavigator.CommonNavigator
import com.sysarix.kuasheng.common.ui.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import com.sysarix.kuasheng.common.ui.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import com.sysarix.kuasheng.common.ui.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import com.sysarix.kuasheng.common.ui.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import com.sysarix.kuasheng.common.ui.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView
import com.sysarix.kuasheng.common.ui.watermark.WaterMarkHelper
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.databinding.ActivityGroupInOrQuitRecordBinding
import com.umeng.analytics.autotrack.ClickTracker

class GroupInOrQuitRecordActivity : BaseActivity(), ViewPager.OnPageChangeListener {

    internal lateinit var mBinding: ActivityGroupInOrQuitRecordBinding
    private var mSessionId: Long = 0
    private var mSessionType = 0

    // 操作时间,记录时间，以天为单位
    private var mOperationDay = ""

    // 为 2 时默认选中退群记录页
    private var mType = 0
    /**
     * Backing list for the pager adapter; its order sets the page index, with join records at 0
     * and leave records at 1.
     */
    private val mFragments: MutableList<BaseFragment> = ArrayList<BaseFragment>()
    private lateinit var mInFragment: GroupInOrQuitRecordFragment
    private lateinit var mQuitFragment: GroupInOrQuitRecordFragment
    private val mTabTitleTextViews = SparseArray<TextView>()
    private var mTabNavigator: CommonNavigator? = null
    /**
     * Index of the page whose title is drawn bold; read by getTitleView and updated in
     * onPageSelected.
     */
    internal var mSelectedPageIndex = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityGroupInOrQuitRecordBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        parseIntent()
        initActionBar()
        // The adapter is set before the fragments are added, so initFragments ends by notifying it
        // of the new count. initMagicIndicator runs last because it binds to the pager and may
        // move it to page 1.
        initPagerAdapter()
        initFragments()
        initMagicIndicator()
        WaterMarkHelper.setWaterMark(mBinding.waterView)
    }

    private fun parseIntent() {
        val intent = getIntent()
        if (null != intent) {
            // Missing extras fall back to 0 or an empty day string, and these values pass
            // unchanged into both fragment bundles.
            mSessionId = intent.getLongExtra("flag_session_id", 0)
            mSessionType = intent.getIntExtra("flag_session_type", 0)
            mOperationDay = intent.getStringExtra("extra_data") ?: ""
            mType = intent.getIntExtra("extra_type", 0)
        }
    }

    private fun initActionBar() {
        mBinding.actionBar.setLineShow(false)
    }

    private fun initPagerAdapter() {
        val adapter: FragmentPagerAdapter =
            object : FragmentPagerAdapter(supportFragmentManager) {
                override fun getCount(): Int {
                    return mFragments.size
                }

                // Returns the fragment instance held in mFragments rather than creating one, so
                // position must be below mFragments.size.
                override fun getItem(position: Int): Fragment {
                    return mFragments.get(position)
                }
            }
        mBinding.viewPager?.setAdapter(adapter)
    }

    private fun initFragments() {
        mInFragment = GroupInOrQuitRecordFragment.newInstance()
        val inBundle = Bundle()
        inBundle.putLong("flag_session_id", mSessionId)
        inBundle.putInt("flag_session_type", mSessionType)
        // Type 1 matches the join record type noted in the view model; the leave fragment below
        // gets 2.
        inBundle.putInt("extra_type", 1)
        inBundle.putString("extra_data", mOperationDay)
        mInFragment.setArguments(inBundle)
        mQuitFragment = GroupInOrQuitRecordFragment.newInstance()
        val quitBundle = Bundle()
        quitBundle.putLong("flag_session_id", mSessionId)
        quitBundle.putInt("flag_session_type", mSessionType)
        quitBundle.putInt("extra_type", 2)
        quitBundle.putString("extra_data", mOperationDay)
        mQuitFragment.setArguments(quitBundle)


        mFragments.add(mInFragment)
        mFragments.add(mQuitFragment)

        // Registers this activity so that onPageSelected can track the current tab.
        mBinding?.viewPager?.addOnPageChangeListener(this)
        val adapter = mBinding?.viewPager?.getAdapter()
        adapter?.notifyDataSetChanged()
    }

    private fun initMagicIndicator() {
        mTabTitleTextViews.clear()
        val list: MutableList<String> = ArrayList<String>()
        list.add(getString(R.string.team_group_in))
        list.add(getString(R.string.team_group_out))

        mTabNavigator = CommonNavigator(this)
        mTabNavigator?.setAdjustMode(true)
        mTabNavigator?.setAdapter(object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return list.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = SimplePagerTitleView(context)
                simplePagerTitleView.textSize = 16f
                simplePagerTitleView.setNormalColor(Color.parseColor("#858793"))
                simplePagerTitleView.setSelectedColor(Color.parseColor("#03050D"))
                simplePagerTitleView.text = list.get(index)
                // Tapping a title moves the pager, and the resulting onPageSelected call updates
                // which title is bold.
                simplePagerTitleView.setOnClickListener(View.OnClickListener { v: View? ->
                    mBinding.viewPager.setCurrentItem(index)
                    ClickTracker.trackViewOnClick(v)
                })

                // Styling depends on mSelectedPageIndex when the title is built, which is why
                // onPageSelected calls notifyDataSetChanged to rebuild the titles.
                if (index == mSelectedPageIndex) {
                    simplePagerTitleView.typeface = Typeface.DEFAULT_BOLD
                    simplePagerTitleView.setTextColor(Color.parseColor("#03050D"))
                } else {
                    simplePagerTitleView.typeface = Typeface.DEFAULT
                    simplePagerTitleView.setTextColor(Color.parseColor("#858793"))
                }
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.setMode(2)
                indicator.setLineHeight(KyDisplayUtil.dp2px(3f).toFloat())
                indicator.setLineWidth(KyDisplayUtil.dp2px(20f).toFloat())
                indicator.setRoundRadius(KyDisplayUtil.dp2px(2f).toFloat())
                indicator.setColors(Color.parseColor("#7972FE"))
                return indicator
            }
        })
        mBinding.magicIndicator.navigator = mTabNavigator as IPagerNavigator
        ViewPagerHelper.bind(mBinding.magicIndicator, mBinding.viewPager)
        // An incoming type of 2 opens on the leave records tab; any other value stays on the join
        // tab at index 0.
        if (mType == 2) {
            mBinding.viewPager.currentItem = 1
        }
    }

    fun refreshTitleTextStyle(selectIndex: Int) {
        val size = mTabTitleTextViews.size()

        for (i in 0 until size) {
            val textView = mTabTitleTextViews[i]
            if (i == selectIndex) {
                textView.typeface = Typeface.DEFAULT_BOLD
            } else {
                textView.typeface = Typeface.DEFAULT
            }
        }
    }

    override fun onPageSelected(position: Int) {
        // Skips the rebuild when the page already selected is reported again.
        if (position != mSelectedPageIndex) {
            mSelectedPageIndex = position
            mTabNavigator?.notifyDataSetChanged()
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageScrollStateChanged(state: Int) {
    }
}
