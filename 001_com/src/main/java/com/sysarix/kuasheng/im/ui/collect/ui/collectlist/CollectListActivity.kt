/*
 * Shows the user's collected items in five pager tabs of CollectFragment, plus a search list that
 * uses its own KyeMultiTypeAdapter. It also reacts to clicks and long clicks on items by opening,
 * forwarding, copying or deleting them. The view model is the hub: its searchMode and
 * onGetSearchDataMLD LiveData both feed handleSearch, and forwardMLD delivers either a warning
 * string or a ready Message to send. The fields selectMode, sessionId and sessionType come from
 * intent extras and decide whether a tap forwards straight into a conversation or opens a detail
 * screen. The point field is updated on every touch and later anchors the long-press menu.
 * onCreate must build the view model before initViews, which reads and writes its LiveData, and
 * initData runs last to attach observers and start loading.
 */
package com.sysarix.kuasheng.im.ui.collect.ui.collectlist

import android.content.Context
import android.graphics.Point
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.util.SparseArray
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.activity.ComponentActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ky.android.photo.bean.ImageModel
import com.sysarix.kimlib.sdk.models.Message
import com.sysarix.kimlib.sdk.models.elem.AudioElem
import com.sysarix.kimlib.sdk.models.elem.FileElem
import com.sysarix.kimlib.sdk.models.elem.ImageElem
import com.sysarix.kuasheng.api.IMapService
import com.sysarix.kuasheng.api.IUserService
import com.sysarix.kuasheng.api.IWxShareService
import com.sysarix.kuasheng.common.http.api.parseObj
import com.sysarix.kuasheng.common.kit.app.BaseApplication
import com.sysarix.kuasheng.common.kit.ext.asLifecycleOwner
import com.sysarix.kuasheng.common.kit.ext.dp2px
import com.sysarix.kuasheng.common.kit.ext.launch
import com.sysarix.kuasheng.common.kit.ext.notEmpty
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.ClipboardUtil
import com.sysarix.kuasheng.common.kit.util.GsonUtils
import com.sysarix.kuasheng.common.kit.util.ImStorageUtils
import com.sysarix.kuasheng.common.kit.util.KyDisplayUtil
import com.sysarix.kuasheng.common.kit.util.RxPermissionsManager
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.common.kit.util.ViewClickUtil
import com.sysarix.kuasheng.common.kit.util.getActivity
import com.sysarix.kuasheng.common.ui.BaseFragment
import com.sysarix.kuasheng.common.ui.dialog.KyeAlertDialog
import com.sysarix.kuasheng.common.ui.grouplist.Section
import com.sysarix.kuasheng.common.ui.magicindicator.ViewPagerHelper
import com.sysarix.kuasheng.common.ui.magicindicator.buildins.commonnavigator.CommonNavigator
import com.sysarix.kuasheng.common.ui.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import com.sysarix.kuasheng.common.ui.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import com.sysarix.kuasheng.common.ui.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import com.sysarix.kuasheng.common.ui.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import com.sysarix.kuasheng.common.ui.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView
import com.sysarix.kuasheng.common.ui.popupmenu.MenuItem
import com.sysarix.kuasheng.common.ui.recyclerview.adapter.KyeMultiTypeAdapter
import com.sysarix.kuasheng.common.ui.recyclerview.flexibledivider.HorizontalDividerItemDecoration
import com.sysarix.kuasheng.common.ui.widget.xpopup.XPopup
import com.sysarix.kuasheng.func.imsdk.ImSdkManager
import com.sysarix.kuasheng.func.imsdk.model.ImMessage
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.data.TeamDataCache
import com.sysarix.kuasheng.im.model.MessageLinkBean
import com.sysarix.kuasheng.im.model.MessageLinkH5Bean
import com.sysarix.kuasheng.im.model.MessageLocationBean
import com.sysarix.kuasheng.im.ui.chat.MessageViewModel
import com.sysarix.kuasheng.im.ui.chat.ext.getThumbnailUrl
import com.sysarix.kuasheng.im.ui.chat.gallery.MessageGalleryHelper
import com.sysarix.kuasheng.im.ui.chat.viewhodler.LinkMessageProvider
import com.sysarix.kuasheng.im.ui.collect.CollectObserverManager
import com.sysarix.kuasheng.im.ui.collect.adapter.binder.CollectAudioBinder
import com.sysarix.kuasheng.im.ui.collect.adapter.binder.CollectFileBinder
import com.sysarix.kuasheng.im.ui.collect.adapter.binder.CollectH5ShareBinder
import com.sysarix.kuasheng.im.ui.collect.adapter.binder.CollectLinkBinder
import com.sysarix.kuasheng.im.ui.collect.adapter.binder.CollectLocationBinder
import com.sysarix.kuasheng.im.ui.collect.adapter.binder.CollectMergeNewBinder
import com.sysarix.kuasheng.im.ui.collect.adapter.binder.CollectPicBinder
import com.sysarix.kuasheng.im.ui.collect.adapter.binder.CollectReplyBinder
import com.sysarix.kuasheng.im.ui.collect.adapter.binder.CollectRichTextBinder
import com.sysarix.kuasheng.im.ui.collect.adapter.binder.CollectTextBinder
import com.sysarix.kuasheng.im.ui.collect.adapter.binder.CollectUnknownKoBinder
import com.sysarix.kuasheng.im.ui.collect.adapter.binder.CollectVideoBinder
import com.sysarix.kuasheng.im.ui.collect.adapter.binder.EmptyBinder
import com.sysarix.kuasheng.im.ui.collect.adapter.item.CollectTypeAudioItem
import com.sysarix.kuasheng.im.ui.collect.adapter.item.CollectTypeFileItem
import com.sysarix.kuasheng.im.ui.collect.adapter.item.CollectTypeLinkItem
import com.sysarix.kuasheng.im.ui.collect.adapter.item.CollectTypeLocationItem
import com.sysarix.kuasheng.im.ui.collect.adapter.item.CollectTypeMergeMsgNewItem
import com.sysarix.kuasheng.im.ui.collect.adapter.item.CollectTypeMiniAppShareItem
import com.sysarix.kuasheng.im.ui.collect.adapter.item.CollectTypePicItem
import com.sysarix.kuasheng.im.ui.collect.adapter.item.CollectTypeReplyItem
import com.sysarix.kuasheng.im.ui.collect.adapter.item.CollectTypeRichTextItem
import com.sysarix.kuasheng.im.ui.collect.adapter.item.CollectTypeTextItem
import com.sysarix.kuasheng.im.ui.collect.adapter.item.CollectTypeUnknownItem
import com.sysarix.kuasheng.im.ui.collect.adapter.item.CollectTypeVideoItem
import com.sysarix.kuasheng.im.ui.collect.adapter.item.EmptyItem
import com.sysarix.kuasheng.im.ui.collect.databean.CollectItemBase
import com.sysarix.kuasheng.im.ui.collect.event.CollectDataDelEvent
import com.sysarix.kuasheng.im.ui.collect.listenner.CollectItemClickListener
import com.sysarix.kuasheng.im.ui.collect.mode.CollectModel
import com.sysarix.kuasheng.im.ui.collect.ui.detail.CollectDetailActivity
import com.sysarix.kuasheng.im.ui.collect.utils.CollectUtils
import com.sysarix.kuasheng.im.ui.collect.view.FloatPopMenu
import com.sysarix.kuasheng.im.ui.forward.ForwardAlertDialog
import com.sysarix.kuasheng.im.ui.forward.ForwardManager
import com.sysarix.kuasheng.im.utils.UserUtils
import com.sysarix.kuasheng.im.utils.audio.AudioControl
import com.sysarix.kuasheng.im.utils.viewModel
import com.sysarix.kuasheng.module.api.IWorkService
import com.sysarix.kuasheng.router.PluginService
import com.sysarix.kuasheng.router.navigation.RouterManager
import com.lzf.easyfloat.utils.DisplayUtils

import java.io.File
import java.net.URLDecoder

open class CollectListActivity : BaseCollectSearchActivity() {


    private val Tag = "CollectListActivity"

    /**
     * Built by a direct constructor call in onCreate rather than through a ViewModelProvider, so a
     * recreated activity gets a fresh instance and starts with empty state.
     */
    private lateinit var mViewModel: MyCollectListViewMode

    /**
     * 是否是选择模式
     */
    @JvmField
    var selectMode = false

    /**
     * 不响应长按事件
     */
    @JvmField
    var cannotLongClick = false

    /**
     * Conversation type taken from the extra_session_type_enum extra. It is passed with sessionId
     * to forward, createMessage and sendTextMessage.
     */
    @JvmField
    var sessionType: Int = 0

    /**
     * Stays -1 when no extra_id extra is given. It is the destination used when forwarding or when
     * building messages from collected items.
     */
    @JvmField
    var sessionId: Long = -1L

    /**
     * The page-0 fragment. instantiateItem may replace it with a fragment the FragmentManager
     * restored, so audio play state is always sent to whichever instance is actually attached.
     */
    var mainFragment: CollectFragment? = null

    /**
     * Tab title views keyed by tab index. The navigator adapter fills this map, and
     * initMagicIndication clears it first.
     */
    val mTabTitleTextViews = SparseArray<TextView>()

    /**
     * Five pages whose order matches the titles returned by createTabText. The pager adapter reads
     * this list directly.
     */
    private val mRvFragments: ArrayList<BaseFragment> = ArrayList()

    /**
     * 最新点击的坐标
     */
    private val point = Point()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before initViews: initSearchRv reads onGetSearchDataMLD, and the search button
        // writes searchMode.
        mViewModel = MyCollectListViewMode(BaseApplication.application, 0)
        // Audio playback is bound to this activity before any item can start playing.
        this.getActivity()?.let { AudioControl.instance.init(it) }
        initViews()
        initData()
    }

    private fun initViews() {
        initTopBar()
        initSearchRv()
        initFragment()
        // initViewPager runs before initMagicIndication so that ViewPagerHelper.bind attaches the
        // indicator to a pager that already has its adapter.
        initViewPager()
        initMagicIndication()
    }

    override fun initTopBar() {
        super.initTopBar()
        mBinding.topBar.setTitleTxt("收藏")
        mBinding.searchBar.tvSearch.setHint("搜索")
        mBinding.searchBar.btnSearchView.setOnClickListener(View.OnClickListener {
            // Audio is stopped before entering search. Setting searchMode to true then triggers
            // the initData observer, which calls handleSearch and shows the search view.
            stopPlay()
            mViewModel.searchMode.value = true
        })
    }

    private var mSearchAdapter: KyeMultiTypeAdapter? = null

    /**
     * Registers every item binder on the search adapter and seeds it with any list already in
     * onGetSearchDataMLD. It also adds a 12dp divider above the first row, between rows, and after
     * the last row.
     */
    private fun initSearchRv() {
        with(this) {
            mSearchAdapter = KyeMultiTypeAdapter()
            registerBinder(mSearchAdapter)
            mViewModel.onGetSearchDataMLD.value?.let {
                mSearchAdapter?.items = it
            }
            LinearLayoutManager(this).apply {
                orientation = RecyclerView.VERTICAL
            }.apply {
                mBinding.searchRecyclerView.layoutManager = this
                mBinding.searchRecyclerView.adapter = mSearchAdapter
                mBinding.searchRecyclerView.addItemDecoration(
                    HorizontalDividerItemDecoration.Builder(this@CollectListActivity)
                        .sizeProvider { position, _ ->
                            if (position == 0) {
                                dp2px(12f)
                            } else {
                                dp2px(12f)
                            }
                        }.showTopDivider().showLastDivider()
                        .color(ContextCompat.getColor(this@CollectListActivity,
                            R.color.color_F0F3F9)).build())
            }
        }

    }

    /**
     * The list is cleared first, so a repeat call does not stack extra pages. Indexes 0 to 4 line
     * up with the five tab titles, and each page is told whether select mode is on.
     */
    private fun initFragment() {
        val list = mRvFragments
        list.clear()
        mainFragment = CollectFragment.newInstance(0, selectMode)
        list.add(mainFragment!!)
        list.add(CollectFragment.newInstance(1, selectMode))
        list.add(CollectFragment.newInstance(2, selectMode))
        list.add(CollectFragment.newInstance(3, selectMode))
        list.add(CollectFragment.newInstance(4, selectMode))
    }

    private fun initViewPager() {
        mBinding.viewPager.adapter =
            object : FragmentPagerAdapter(supportFragmentManager) {
                override fun getCount(): Int {
                    return mRvFragments.size
                }

                override fun getItemPosition(`object`: Any): Int {
                    return super.getItemPosition(`object`)
                }

                // FragmentPagerAdapter calls this only when no fragment for that position is
                // already in the FragmentManager. Otherwise the existing fragment is reused.
                override fun getItem(position: Int): Fragment {
                    return mRvFragments[position]
                }

                override fun instantiateItem(container: ViewGroup, position: Int): Any {
                    val fragment = super.instantiateItem(container, position)
                    // Keeps mainFragment pointing at the fragment actually shown at position 0,
                    // which can be a restored instance instead of the one built in initFragment.
                    if (position == 0) {
                        (fragment as? CollectFragment)?.let { mainFragment = it }
                    }
                    return fragment
                }
            }
    }

    private fun createTabText(): List<String> {
        val textList: MutableList<String> = ArrayList()
        textList.add(getString(R.string.collect_type_all))
        textList.add(getString(R.string.collect_type_image))
        textList.add(getString(R.string.collect_type_file))
        textList.add(getString(R.string.collect_type_link))
        textList.add(getString(R.string.collect_type_chat_record))
        return textList
    }

    private fun initMagicIndication() {
        mTabTitleTextViews.clear()
        val tabTextList = createTabText()
        val commonNavigator =
            CommonNavigator(this)
        commonNavigator.isAdjustMode = true
        commonNavigator.rightPadding = KyDisplayUtil.dp2px(10f)
        commonNavigator.adapter =
            object : CommonNavigatorAdapter() {
                override fun getCount(): Int {
                    return tabTextList.size
                }

                override fun getTitleView(
                    context: Context?,
                    index: Int,
                ): IPagerTitleView {
                    val simplePagerTitleView =
                        SimplePagerTitleView(context)
                    simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
                    simplePagerTitleView.setSelectedTypeface(Typeface.BOLD)
                    simplePagerTitleView.setPadding(0, 0, 0, 0)
                    simplePagerTitleView.setNormalColor(ContextCompat.getColor(this@CollectListActivity,
                        R.color.color_7F7F7F))
                    simplePagerTitleView.setSelectedColor(ContextCompat.getColor(this@CollectListActivity,
                        R.color.color_333333))
                    simplePagerTitleView.text = tabTextList[index]
                    // A tap on a title switches the pager. Swipes move the indicator through
                    // ViewPagerHelper.bind.
                    simplePagerTitleView.setOnClickListener {
                        mBinding.viewPager.currentItem = index
                    }
                    mTabTitleTextViews.put(index, simplePagerTitleView)
                    return simplePagerTitleView
                }

                override fun getIndicator(context: Context): IPagerIndicator {
                    val linePagerIndicator =
                        LinePagerIndicator(context)
                    linePagerIndicator.mode = 2
                    linePagerIndicator.lineHeight =
                        DisplayUtils.dp2px(context, 3F).toFloat()
                    linePagerIndicator.lineWidth =
                        DisplayUtils.dp2px(context, 24F).toFloat()
                    linePagerIndicator.roundRadius =
                        DisplayUtils.dp2px(context, 2F).toFloat()
                    linePagerIndicator.setColors(ContextCompat.getColor(this@CollectListActivity,
                        R.color.color_7972FE))
                    return linePagerIndicator
                }
            }
        mBinding.magicIndicator.navigator = commonNavigator
        ViewPagerHelper.bind(mBinding.magicIndicator, mBinding.viewPager)
    }

    /**
     * Session type 0 returns the avatar of recvId. Any other type looks the group up in
     * TeamDataCache by sessionId and gives null if it is not cached.
     */
    private fun getIconUrl(message: Message): String? {
        return if (message.sessionType == 0) //私聊
            UserUtils.getUserHead(message.recvId)
        else {
            val team = TeamDataCache.getGroupInfo(message.sessionId)
            team?.icon
        }
    }

    /**
     * Uses the same split as getIconUrl: the user name of recvId for type 0, otherwise the cached
     * group name, or null.
     */
    private fun getSessionTitle(message: Message): String? {
        return if (message.sessionType == 0) //私聊
            UserUtils.getUserName(message.recvId)
        else {
            val team = TeamDataCache.getGroupInfo(message.sessionId)
            team?.name
        }
    }

    private fun initData() {
        // Both observers feed handleSearch with the latest pair of mode and results, so a change
        // to either one re-renders the search list.
        mViewModel.searchMode.observe(this) {
            handleSearch(mViewModel.onGetSearchDataMLD.value, it)
        }
        mViewModel.onGetSearchDataMLD.observe(this) {
            handleSearch(it, mViewModel.searchMode.value)
        }
        // A String emission is only shown as a warning toast. A Message emission is the collected
        // item already turned into a chat message.
        mViewModel.forwardMLD?.observe(this) {
            when (it) {
                is String -> {
                    ToastUtil.showWarn(it)
                }
                is Message -> {
                    val message = it
                    val imMessageList: MutableList<ImMessage> = ArrayList()
                    imMessageList.add(ImMessage(message))
                    // In select mode the destination is already known, so a single Section
                    // describing the message's own conversation is built for the confirm dialog.
                    if (selectMode) {
                        KyLog.vt("CollectBinder",
                            "CollectListActivity直接发送消息")
                        val guideList = mutableListOf<Section>().apply {
                            val item = Section.newSection()
                            item.setSessionId(message.sessionId)
                            item.setIconUrl(getIconUrl(message))
                            item.setSessionType(message.sessionType)
                            item.setText(getSessionTitle(message))
                            // Session type 0 uses icon_avatar_default, 2 uses icon_corp_team_kye,
                            // and any other value uses icon_normal_team_kye.
                            item.setIconRes(
                                when (item.getSessionType()) {
                                    0 -> {
                                        com.sysarix.kuasheng.common.ui.R.mipmap.icon_avatar_default
                                    }
                                    2 -> {
                                        R.mipmap.icon_corp_team_kye
                                    }
                                    else -> {
                                        R.mipmap.icon_normal_team_kye
                                    }
                                }
                            )
                            add(item)
                        }
                        // On confirm, the message is sent as built. If the user typed a note, it
                        // is sent as a separate text message to this activity's sessionId and
                        // sessionType, and then the activity finishes. On cancel nothing is sent.
                        ForwardAlertDialog(
                            this,
                            imMessageList,
                            1,
                            guideList,
                            { confirm: Boolean, msg: String? ->
                                if (confirm) {
                                    (asLifecycleOwner as ComponentActivity).viewModel<MessageViewModel>()
                                        .let { model ->
                                            model.sendMsg(message, false)
                                            if (notEmpty(msg)) {
                                                model.sendTextMessage(
                                                    this.sessionId,
                                                    this.sessionType,
                                                    msg.toString()
                                                )
                                            }
                                        }
                                    this.finish()
                                }
                            },
                            KyDisplayUtil.getScreenWidth() - KyDisplayUtil.dp2px(80f),
                            -2
                        ).show()
                    } else {
                        KyLog.vt("CollectBinder",
                            "CollectListActivity通过选择对话发送消息")
                        // Outside select mode the user picks target conversations in
                        // ForwardManager's chooser. The completion callback is empty.
                        ForwardManager.forwardMessage(this,
                            imMessageList,
                            1) {
                        }
                    }
                }
            }
        }
        // Starts the network load, then calls snychDbToNet. Results arrive later through the view
        // model's LiveData.
        mViewModel.getDateByNet()
        mViewModel.snychDbToNet()
    }

    /**
     * A null mode is treated like false. Example: with mode true, an empty list and search key
     * "abc", the list is hidden and the no-data view shown. With an empty key, both stay hidden.
     * With mode false, the given list (the LiveData's current value) is cleared in place and both
     * views are hidden.
     */
    private fun handleSearch(data: ArrayList<CollectItemBase>?, mode: Boolean?) {
        if (mode == true) {
            if (isSearchVewShowing() == false) {
                KyLog.v("CollectBinder",
                    "showSearchView:正在执行显示搜索View")
                showSearchView()
            }
            if (data == null || data.size == 0) {
                mBinding.searchRecyclerView.visibility = View.GONE
                if (mViewModel.isEmptySearchKey()) {
                    hideNoDataView()
                } else {
                    showNoDataView()
                }
            } else {
                hideNoDataView()
                mBinding.searchRecyclerView.visibility = View.VISIBLE
            }
            (mSearchAdapter?.items as MutableList<Any>).apply {
                clear()
                data?.let { addAll(it) }
            }.apply {
                mSearchAdapter?.notifyDataSetChanged()
            }
        } else {
            data?.let {
                data.clear()
            }
            mBinding.searchRecyclerView.visibility = View.GONE
            mBinding.searchView.hideNoDataView()
        }
    }

    override fun onSearching(content: String?) {
        // The cover is hidden while there is text. Results come back asynchronously through
        // onGetSearchDataMLD.
        mBinding.searchView.hideCover(!TextUtils.isEmpty(content))
        mViewModel.queryData(content)
    }

    override fun onSearchViewVisible(isVisibleToUser: Boolean) {
        // Writing only on a real change matters because setting a LiveData value notifies
        // observers even when it is equal, which would rerun handleSearch.
        if (mViewModel.searchMode.value != isVisibleToUser)
            mViewModel.searchMode.value = isVisibleToUser
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Stores the latest touch position before dispatch, so a long click that fires later can
        // anchor its popup at the finger.
        ev?.let { setPoint(it.x.toInt(), it.y.toInt()) }
        return super.dispatchTouchEvent(ev)
    }

    private fun setPoint(x: Int, y: Int) {
        point.set(x, y)
    }

    /**
     * Maps each item class to its binder. Every binder except EmptyBinder shares
     * itemClickListener. A null adapter leaves nothing registered.
     */
    fun registerBinder(adapter: KyeMultiTypeAdapter?) {
        adapter?.register(EmptyItem::class.java, EmptyBinder())
        adapter?.register(CollectTypeUnknownItem::class.java, CollectUnknownKoBinder(itemClickListener))
        adapter?.register(CollectTypeTextItem::class.java, CollectTextBinder(this, itemClickListener))
        adapter?.register(CollectTypeRichTextItem::class.java,
            CollectRichTextBinder(this, itemClickListener))
        adapter?.register(CollectTypeAudioItem::class.java,
            CollectAudioBinder(this, itemClickListener))
        adapter?.register(CollectTypePicItem::class.java, CollectPicBinder(this, itemClickListener))
        adapter?.register(CollectTypeVideoItem::class.java, CollectVideoBinder(this, itemClickListener))
        adapter?.register(CollectTypeFileItem::class.java, CollectFileBinder(this, itemClickListener))
        adapter?.register(CollectTypeLocationItem::class.java,
            CollectLocationBinder(this, itemClickListener))
        adapter?.register(CollectTypeMergeMsgNewItem::class.java,
            CollectMergeNewBinder(this, itemClickListener))
        adapter?.register(CollectTypeReplyItem::class.java, CollectReplyBinder(this, itemClickListener))
        adapter?.register(CollectTypeMiniAppShareItem::class.java,
            CollectH5ShareBinder(this, itemClickListener))
        adapter?.register(CollectTypeLinkItem::class.java, CollectLinkBinder(this, itemClickListener))
    }

    /**
     * Initialized when the activity object is constructed, so it already exists when onCreate
     * reaches registerBinder.
     */
    private val itemClickListener: CollectItemClickListener =
        object : CollectItemClickListener {
            override fun onClick(item: CollectItemBase,
                view: View?,
            ) {
                val type = item.collectModel.type
                // For types 3, 10 and 4, a nonzero resouState drops the click. Other types ignore
                // resouState.
                val ret = item.collectModel.resouState
                //文件类型且资源不可用
                if ((type == 3 || type == 10 || type == 4)
                    && ret != 0
                ) {
                    return
                }
                // A click that isFastDoubleClick flags for this view with a 400 threshold is
                // ignored.
                if (ViewClickUtil.isFastDoubleClick(view, 400)) {
                    return
                }
                // In select mode the view model builds the message, and the result returns through
                // the forwardMLD observer. Otherwise the detail action runs, but only when a view
                // was supplied.
                if (selectMode) {
                    KyLog.vt("CollectBinder",
                        "CollectListActivity单击的itemClickListener发送消息")
                    mViewModel.forward(item, sessionId, sessionType)
                } else {
                    KyLog.vt("CollectBinder",
                        "CollectListActivity单击的itemClickListener进入收藏详情页")
                    view?.let { enter(item, it) }
                }
            }

            override fun onLongClick(item: CollectItemBase,
                view: View?,
            ) {
                // In select mode a long press forwards just like a tap, but without the fast-click
                // check.
                if (selectMode) {
                    val type = item.collectModel.type
                    val ret = item.collectModel.resouState
                    //文件类型且资源不可用
                    if ((type == 3 || type == 10 || type == 4)
                        && ret != 0
                    ) {
                        return
                    }
                    mViewModel.forward(item, sessionId, sessionType)
                } else {
                    // Builds the popup menu. Forward appears only for usable items of an allowed
                    // type, Copy only for type 1, and Delete always.
                    val items: ArrayList<MenuItem> = ArrayList()
                    val type = item.collectModel.type
                    val ret = item.collectModel.resouState
                    //文件类型且资源不可用
                    if ((type == 3 || type == 10 || type == 4)
                        && ret != 0
                    ) {
                        //不显示转发功能
                    } else {
                        //可转发消息类型
                        if (mViewModel.isAllowForward(item.collectModel.type)
                        ) { //1.转发
                            items.add(MenuItem("转发",
                                R.mipmap.icon_msg_opt_forward
                            ) { view, position ->
                                //1.将收藏消息类型转换为聊天消息类型
                                val message: Message = ImSdkManager.createMessage(sessionId,
                                    sessionType,
                                    getCollectMsgType(item.collectModel),
                                    getCollectMsgContent(item.collectModel))
                                val msgList = mutableListOf<ImMessage>()
                                msgList.add(ImMessage(message))
                                //2.进入选择转发对话框界面
                                this@CollectListActivity.getActivity()?.let {
                                    ForwardManager.forwardMessage(it, msgList, 1) { }
                                }
                            })
                        }
                    }
                    if (type == 1) { //2.文本类型可复制
                        items.add(MenuItem("复制",
                            R.mipmap.icon_msg_opt_copy
                        ) { view, position ->
                            if (item is CollectTypeTextItem) {
                                if (item.content != null) { //复制
                                    ClipboardUtil.clipboardCopyText(this@CollectListActivity,
                                        item.content)
                                    ToastUtil.showComplete("已复制")
                                }
                            }
                        })
                    }
                    items.add(MenuItem("删除",
                        R.mipmap.icon_msg_opt_delete
                    ) { view, position ->
                        val dialog =
                            KyeAlertDialog(this@CollectListActivity)
                                .setText("删除后无法恢复，确定删除？")
                        // After deletion in the view model, a delete event is published for other
                        // observers, and the search list is re-rendered from the current LiveData
                        // values.
                        dialog.setOkListener {
                            dialog.dismiss()
                            mViewModel.del(item)
                            this@CollectListActivity.getActivity()?.let {
                                CollectObserverManager.setCollectDelSynObserverEvent(CollectDataDelEvent(
                                    item))
                                handleSearch(mViewModel.onGetSearchDataMLD.value,
                                    mViewModel.searchMode.value)
                            }
                        }
                        dialog.show()
                    })
                    // The menu is anchored to the pressed view at the last touch point recorded by
                    // dispatchTouchEvent.
                    FloatPopMenu(this@CollectListActivity, items).apply {
                        XPopup.Builder(this@CollectListActivity).watchView(view,
                            point).asCustom(
                            this).show()
                    }
                }
            }

            override fun canLongClick(): Boolean {
                return !cannotLongClick
            }
        }

    /**
     * Clears the view model's play flag after stopping, then refreshes the search list so its play
     * indicators reset.
     */
    private fun stopPlay() {
        AudioControl.instance.stop()
        mViewModel.setAudioPlay(null, false)
        //刷新列表
        notifyAdapter()
    }

    /**
     * Only the search adapter is refreshed, and only while the search view is showing. Tab pages
     * learn about playback through mainFragment.
     */
    private fun notifyAdapter() {
        //刷新列表
        if (isSearchVewShowing() == true) {
            mSearchAdapter?.notifyDataSetChanged()
        }
    }

    protected fun enter(item: CollectItemBase,
        view: View,
    ) {
        // 不是点击音频item，停止内容页面的音频播放
        if (item !is CollectTypeAudioItem) stopPlay()

        // 点击跳转
        when (item.collectModel.type) {
            1, 11, 15 -> {
                CollectDetailActivity.jumpCollectDetailActivity(this, item.collectModel)
            }
            2 -> {
                // Type 2 plays audio inside a coroutine tied to the activity.
                this.getActivity()?.launch { onClickAudio(item) }
            }
            // For types 3 and 10, a message is built with the IM user id as its first argument, or
            // left null when there is no id. The gallery opens only if the content parses as an
            // ImageElem. The third ImageModel argument is 0 for type 3 and 1 for type 10.
            3, 10 -> {
                val message: Message?
                val imUserId = PluginService.getService(IUserService::class.java).getImUserId()
                message = if (imUserId != null) ImSdkManager.createMessage(imUserId.toLong(),
                    sessionType,
                    getCollectMsgType(item.collectModel),
                    getCollectMsgContent(item.collectModel)) else null

                val imageElem = runCatching {
                    val jo = getCollectMsgContent(item.collectModel)
                    jo.parseObj(
                        ImageElem::class.java)
                }.getOrNull()
                imageElem?.let {
                    val localImages: MutableList<ImageModel> =
                        ArrayList()
                    val imageModel = ImageModel(it.url,
                        it.getThumbnailUrl(),
                        if (item.collectModel.type == 3) 0 else 1)
                    imageModel.setData(message)
                    localImages.add(imageModel)
                    MessageGalleryHelper.startImagePreviewNone(this, localImages, 0, view)
                }
            }
            4 -> {
                //文件
                val parsyBean = runCatching {
                    GsonUtils.fromJson(getCollectMsgContent(item.collectModel),
                        FileElem::class.java)
                }.getOrNull()
                if (parsyBean != null) {
                    val fileName: String
                    val realFileName: String = URLDecoder.decode(parsyBean.fileName)
                    val fileDir = ImStorageUtils.fileDir
                    val localFile = File(fileDir, File(realFileName).name)
                    if (localFile.canonicalFile.parentFile != fileDir.canonicalFile) {
                        return
                    }
                    fileName = localFile.absolutePath
                    // The preview receives the session id string from CollectUtils, the decoded
                    // name, the remote url, the local target path and the size.
                    launch {
                        RouterManager.jumpFilePreviewActivity(this@CollectListActivity,
                            item.collectModel
                                .let { CollectUtils.getCollectMsgSessionId(it).toString() },
                            realFileName,
                            parsyBean.url,
                            fileName,
                            parsyBean.fileSize,
                        )
                    }
                }
            }
            7 -> {
                //点击跳转
                //链接
                val messageBean = item as CollectTypeLinkItem
                // The link content is parsed as MessageLinkBean. A parse failure or a null data
                // field does nothing, and otherwise LinkMessageProvider picks the destination.
                val table = runCatching {
                    GsonUtils.fromJson(messageBean.content,
                        MessageLinkBean::class.java)
                }.getOrNull()
                val linkBeanH5 = table?.data
                linkBeanH5?.let { LinkMessageProvider.jumpToLinkPageByType(this, it) }
            }
            8, 12 -> {
                // Types 8 and 12 share the same merged-message preview.
                CollectUtils.openMergeNewPreviewActivity(this.getActivity(), item)
            }
            9 -> {//点击跳转
                // For type 9, fine and coarse location permissions are requested. When granted,
                // the location content is parsed and the map is opened with a null description
                // passed as an empty string. When denied, only a toast is shown.
                RxPermissionsManager.get({ aBoolean: Boolean ->
                    if (aBoolean) {
                        //接下来进入定位逻辑
                        val messageBean = item as CollectTypeLocationItem
                        val bean = GsonUtils.fromJson(messageBean.content,
                            MessageLocationBean::class.java)
                        PluginService.getService(IMapService::class.java)
                            .locationLook(this,
                                bean.latitude,
                                bean.longitude,
                                bean.description ?: "")
                    } else {
                        ToastUtil.showWarn("你拒绝使用定位权限,定位功能无法继续使用.")
                    }
                },
                    *arrayOf("android.permission.ACCESS_FINE_LOCATION",
                        "android.permission.ACCESS_COARSE_LOCATION"))
            }
            14 -> {
                val collectModel = item.collectModel
                val table = runCatching {
                    // For type 14, content from CollectUtils is parsed as MessageLinkH5Bean.
                    // jumpType 0 opens a mini program and 1 starts a work app. A null or any other
                    // jumpType, or a failed parse, does nothing.
                    GsonUtils.fromJson(CollectUtils.getCollectMsgContent(collectModel), MessageLinkH5Bean::class.java)
                }.getOrNull()
                val linkBeanH5 = table?.data
                linkBeanH5?.let {
                    //判断类型 ,进行不同类型的跳转
                    if (linkBeanH5.jumpType != null) {
                        when (linkBeanH5.jumpType) {
                            0 -> {
                                // 小程序
                                PluginService.getService(IWxShareService::class.java)
                                    .openWXLaunchMiniProgram(linkBeanH5.appid,
                                        linkBeanH5.index,
                                        linkBeanH5.resId,
                                        linkBeanH5.miniprogramType!!) {
                                    }
                            }
                            1 -> {
                                // work 应用
                                PluginService.getService(IWorkService::class.java)
                                    .startWorkApp(linkBeanH5.moduleId, linkBeanH5.index)
                            }
                        }
                    }
                }
            }
            else -> {

            }
        }
    }

    /**
     * Any current playback is stopped before parsing, so a bad AudioElem still ends the old sound
     * and then returns. On success, the item is marked playing in the view model, search list and
     * mainFragment, and the emit callback reverses all three when playback ends.
     */
    private suspend fun onClickAudio(clickItem: CollectItemBase?) {
        AudioControl.instance.stop()
        val audioItem = clickItem as CollectTypeAudioItem
        val audioElem: AudioElem = runCatching {
            GsonUtils.fromJson(audioItem.content, AudioElem::class.java)
        }.getOrNull() ?: return
        mViewModel.setAudioPlay(audioItem, true)
        notifyAdapter()
        mainFragment?.setAudioPlay(audioElem, audioItem)
        AudioControl.instance.emit(audioElem) {
            mViewModel.setAudioPlay(audioItem, false)
            notifyAdapter()
            mainFragment?.stopAudioPlay(audioItem)
        }
    }

    /**
     * Thin delegates to CollectUtils, used when building messages for the forward menu and for
     * image previews.
     */
    private fun getCollectMsgType(collectModel: CollectModel): Int {
        return CollectUtils.getCollectMsgType(collectModel)
    }

    private fun getCollectMsgContent(collectModel: CollectModel): String {
        return CollectUtils.getCollectMsgContent(collectModel)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Sets the index-0 list-sync observer slot in CollectObserverManager to null when the
        // activity is destroyed.
        CollectObserverManager.setCollectListSynObserver(0, null)
    }
}
