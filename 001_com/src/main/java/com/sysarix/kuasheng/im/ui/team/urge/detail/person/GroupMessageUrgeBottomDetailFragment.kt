package com.sysarix.kuasheng.im.ui.team.urge.detail.person

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import com.sysarix.kuasheng.common.ui.BaseFragment
import com.sysarix.kuasheng.common.ui.magicindicator.ViewPagerHelper
import com.sysarix.kuasheng.common.ui.magicindicator.buildins.commonnavigator.CommonNavigator
import com.sysarix.kuasheng.common.ui.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import com.sysarix.kuasheng.common.ui.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import com.sysarix.kuasheng.common.ui.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import com.sysarix.kuasheng.common.ui.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import com.sysarix.kuasheng.common.ui.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView
import com.sysarix.kuasheng.func.imsdk.model.ImMessage
import com.sysarix.kuasheng.im.databinding.FragmentGroupMessageUrgeDetailBinding

/**
 * Lower half of the read-detail screen: "已读" and "未读" pages of the message's readers. Loads
 * the first page of both lists (the pages load further pages themselves), shows the counts in
 * the tab titles, and passes the urge selection between the unread page and the search screen.
 */
class GroupMessageUrgeBottomDetailFragment : BaseFragment() {

    private lateinit var mBinding: FragmentGroupMessageUrgeDetailBinding

    private var mImMessage: ImMessage? = null
    private var mOrganizationalRouteIdStr: String? = null
    private var mOrganizationalRouteNameStr: String? = null
    private var mOrganizationReadNum = 0
    private var mIndex = 0

    private val mReadFragment = GroupMessageUrgeReadFragment.newInstance()
    private val mUnReadFragment = GroupMessageUrgeUnReadFragment.newInstance()

    private val mReadModel by lazy {
        ViewModelProvider(this).get("read", GroupMessageUrgeDetailViewModel::class.java)
    }
    private val mUnReadModel by lazy {
        ViewModelProvider(this).get("unread", GroupMessageUrgeDetailViewModel::class.java)
    }

    private val mTitles = arrayListOf("已读", "未读")
    private var mNavigatorAdapter: CommonNavigatorAdapter? = null

    /** Users chosen on the unread page to be urged. */
    var selectUserIds: LongArray?
        get() = mUnReadFragment.getSelectUserIds().toLongArray()
        set(value) = mUnReadFragment.setSelectUserIds(value)

    /** In select-all mode: the users taken out of the selection. */
    val invertSelectUserIds: LongArray
        get() = mUnReadFragment.getInvertSelectUserIds().toLongArray()

    var urgeLimit: Boolean = false
        set(value) {
            field = value
            mUnReadFragment.setUrgeLimit(value)
        }

    fun getIsAllSelect(): Boolean = mUnReadFragment.getIsAllSelect()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = FragmentGroupMessageUrgeDetailBinding.inflate(inflater, container, false)
        arguments?.let {
            mImMessage = it.getSerializable("flag_data") as ImMessage?
            mOrganizationalRouteIdStr = it.getString("extra_organization_id")
            mOrganizationalRouteNameStr = it.getString("extra_organization_name")
            mOrganizationReadNum = it.getInt("extra_organization_read_num", 0)
            mIndex = it.getInt("extra_organization_index", 0)
        }
        mReadFragment.arguments = Bundle(arguments)
        mUnReadFragment.arguments = Bundle(arguments)
        mOrganizationalRouteNameStr?.takeIf { it.isNotEmpty() }?.let {
            mBinding.navigation.setItems(mutableListOf(com.sysarix.kuasheng.common.ui.navigationlayout.NavigationLayout.Item(it)))
        }
        initPager()
        return mBinding.root
    }

    private fun initPager() {
        mBinding.viewPager.adapter = object : FragmentPagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int = 2
            override fun getItem(position: Int): Fragment = if (position == 0) mReadFragment else mUnReadFragment
        }
        val navigator = CommonNavigator(requireContext())
        navigator.isAdjustMode = true
        val adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int = mTitles.size

            override fun getTitleView(context: Context?, index: Int): IPagerTitleView =
                SimplePagerTitleView(context).apply {
                    text = mTitles[index]
                    normalColor = Color.DKGRAY
                    selectedColor = Color.BLACK
                    setOnClickListener { mBinding.viewPager.setCurrentItem(index, false) }
                }

            override fun getIndicator(context: Context?): IPagerIndicator =
                LinePagerIndicator(context).apply {
                    mode = LinePagerIndicator.MODE_WRAP_CONTENT
                    setColors(Color.parseColor("#498bff"))
                }
        }
        mNavigatorAdapter = adapter
        navigator.adapter = adapter
        mBinding.magicIndicator.navigator = navigator
        ViewPagerHelper.bind(mBinding.magicIndicator, mBinding.viewPager)
        mBinding.viewPager.currentItem = mIndex
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val msg = mImMessage ?: return
        val route = mOrganizationalRouteIdStr.orEmpty()
        val name = mOrganizationalRouteNameStr.orEmpty()
        mReadModel.init(msg, route, name, mOrganizationReadNum, 1)
        mUnReadModel.init(msg, route, name, mOrganizationReadNum, 2)
        mReadModel.urgeMsgDetailBean.observe(viewLifecycleOwner) {
            it?.let { setTitles(it.readCount, it.unreadCount) }
            mReadFragment.refreshMsgDetail(it)
        }
        mUnReadModel.urgeMsgDetailBean.observe(viewLifecycleOwner) {
            it?.let { setTitles(it.readCount, it.unreadCount) }
            mUnReadFragment.refreshMsgDetail(it)
        }
        onRefresh()
    }

    private fun setTitles(readCount: Int, unreadCount: Int) {
        mTitles[0] = "已读($readCount)"
        mTitles[1] = "未读($unreadCount)"
        mNavigatorAdapter?.notifyDataSetChanged()
    }

    /** Loads the first page of both lists again. */
    fun onRefresh() {
        val msg = mImMessage ?: return
        mReadModel.reset()
        mUnReadModel.reset()
        mReadModel.getReadMsgUserList(msg.message)
        mUnReadModel.getReadMsgUserList(msg.message)
    }

    companion object {
        fun newInstance(): GroupMessageUrgeBottomDetailFragment = GroupMessageUrgeBottomDetailFragment()
    }
}
