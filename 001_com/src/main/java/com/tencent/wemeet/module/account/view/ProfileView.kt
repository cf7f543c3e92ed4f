/*
 * Renders the account profile screen from maps that a stateful view model pushes, and sends user
 * taps back to it as numeric handle codes. Methods annotated with VMProperty receive the data, and
 * onBindUIData splits the top-level map among the header, personal meeting code, business card,
 * practice-center cards, menu list and identity-switch binders. A practice-center card whose image
 * has no local path puts its ImageView, tagged with the image URL, into one of two pending lists.
 * A later onBindUIConfigImageLoadSuccess call then loads the downloaded file into every view whose
 * tag matches. Menu entries become MenuItem objects for the list view, whose click and long-click
 * lambdas dispatch on each item's cell type.
 */
package com.tencent.wemeet.module.account.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.tencent.wemeet.components.webview.activity.GestureUIWebViewActivity
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.ktextensions.toColorOrDefault
import com.tencent.wemeet.module.account.R
import com.tencent.wemeet.module.account.activity.HelpCenterActivity
import com.tencent.wemeet.module.account.databinding.WmProfileViewBinding
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.Variant.Map
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.ktextensions.dp
import com.tencent.wemeet.sdk.loginutlis.AuthController
import com.tencent.wemeet.sdk.meeting.inmeeting.BeautifulCodeUtil
import com.tencent.wemeet.sdk.meeting.inmeeting.view.MessageMenu
import com.tencent.wemeet.sdk.meeting.premeeting.home.view.CheckUpdateView
import com.tencent.wemeet.sdk.util.ClipboardUtil
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.EngineType
import com.tencent.wemeet.sdk.util.GlideLoader
import com.tencent.wemeet.sdk.util.ImageEngineWrapper
import com.tencent.wemeet.sdk.util.ImageTarget
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.setMarginEnd
import com.tencent.wemeet.sdk.view.setMarginRight
import com.tencent.wemeet.sdk.view.setVisible
import com.umeng.analytics.autotrack.ClickTracker

/**
 * The class is its own click and long-click listener for the fixed views, so onClick and
 * onLongClick below receive every view that initClickListener registers.
 */
@WemeetModule(name = "account")
class ProfileView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs),
    View.OnClickListener, View.OnLongClickListener, MVVMView<StatefulViewModel> {
    /**
     * CONFIG_ID_* values are compared with the config_id of practice_center_list entries, ICON_*
     * values with the tip_icon of the pmi map, and MIN_BOUND is the free-width fraction used by
     * resizeSPIfNeeded.
     */
    companion object {
        private const val TAG = "ProfileView"
        const val CONFIG_ID_PRACTICE: Long = 1
        const val CONFIG_ID_SHARE_TO_OTHER: Long = 2
        const val ICON_NONE = 0
        const val ICON_NEW = 1
        const val ICON_FREE = 2
        /**
         * With MIN_BOUND at 0.4, the nickname is shrunk once it is wider than 60% of the screen.
         */
        const val MIN_BOUND = 0.4
    }

    override val viewModelType: Int
        get() = 4

    private var hasShownUpdateDialog = false
    /**
     * Inflating with this as the parent attaches the layout's children during construction, so
     * binding fields and findViewById work before onFinishInflate runs.
     */
    val binding = WmProfileViewBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Stored by onBindProfile and read only when a cell type 3 row is tapped, so the most recent
     * binding decides whether the byWeChat login flow starts.
     */
    private var mIsBindWechat: Boolean = false

    /**
     * Rebuilt from scratch on every onBindProfileList and handed to the list view; clearing it
     * first keeps rows from piling up across binds.
     */
    private val mProfileList: MutableList<MenuView.MenuItem> = mutableListOf()
    /**
     * Image views that wait for a downloaded image, each tagged with its URL; this list holds
     * static images and the next list holds animated GIFs, and both are emptied at the start of
     * every practice-center bind.
     */
    private val mImageViewForLoadListener = ArrayList<ImageView>()
    private val mImageViewForGifLoadListener = ArrayList<ImageView>()

    /**
     * Copy of the last header map, kept so the name-row long-press menu can read longpress_action
     * after the bind call has returned.
     */
    private var headerParam: Map? = null

    /**
     * LayoutInflater calls onFinishInflate when it builds the view from XML, which fits the
     * constructor that requires an AttributeSet; a view created in code would get no click
     * listeners.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        initClickListener()
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super<MVVMView>.onViewModelAttached(vm)
        // Sends code 0 as soon as the view model attaches, before any user input.
        vm.handle(0)
    }

    /**
     * Maps each fixed view's id to one handle code; the avatar and the name row send the same
     * code, and an id not listed sends nothing.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnProfileLogout -> {

                getViewModel().handle(15)
            }
            R.id.clProfileNameItem, R.id.ivProfileAvatar -> {

                getViewModel().handle(1)
            }
            R.id.tvProfileNickname -> {

                getViewModel().handle(17)
            }
            R.id.clPersonalMeetingCode -> {
                getViewModel().handle(23)
            }
            R.id.btnSwitchIdentity -> {
                getViewModel().handle(24)
            }
            R.id.clPracticeCenter -> {
                getViewModel().handle(25)
            }
            R.id.clRecommend -> {
                getViewModel().handle(7)
            }
            R.id.clBusinessCardInfo -> {
                getViewModel().handle(30)
            }
        }

        // Tracking runs after the dispatch for every click, including ids that matched no branch.
        ClickTracker.trackViewOnClick(v)
    }

    @VMProperty(name = 442100)
    fun onBindUIData(data: Map) {
        // Each section map is optional: when a key is missing, that section keeps whatever it last
        // showed, except the business card and personal meeting code rows, which are hidden
        // through has() checks.
        data.getMap("header")?.let { onBindHeader(it) }
        data.getMap("logout_btn")?.let { onBindLogOutBtn(it) }
        data.getMap("pmi")?.let { onBindPersonalMeetingCode(it) }
        binding.clBusinessCardInfo.setVisible(data.has("business_card"))
        data.getMap("business_card")?.let { onBindBusinessCard(it) }
        // The practice-center list is bound before the menu list, and onBindPracticeCenter clears
        // the pending image lists, so a load-success callback only reaches views from this bind.
        onBindPracticeCenter(data.get("practice_center_list").asList().copy())
        onBindProfileList(data.get("list").asList())
        binding.clPersonalMeetingCode.isVisible = data.has("pmi")
        data.getMap("switch_identity_btn")?.let { onBindSwitchIdentityBtn(it) }
    }

    @VMProperty(name = 441900)
    fun onBindProfile(data: Map) {
        // Only the flag is stored here; nothing is redrawn.
        mIsBindWechat = data.getBoolean("is_bind_wechat")
    }

    @VMProperty(name = 239959)
    fun onBindSwitchIdentityBtnVisible(visible: Boolean) {
        // isVisible = false sets GONE, and the arrow copies the button's exact visibility value so
        // the two never differ.
        binding.btnSwitchIdentity.isVisible = visible
        binding.switchArrow.visibility = binding.btnSwitchIdentity.visibility
    }

    /**
     * Receives a finished download, its source URL and its local path, and loads the file into
     * each pending view whose tag equals that URL.
     */
    @VMProperty(name = 442102)
    fun onBindUIConfigImageLoadSuccess(data: Map) {
        val url = data.getString("url")
        val path = data.getString("path")
        if (url.isBlank() || path.isBlank()) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "image load result wrong url:$url path:$path", null,
                "unknown_file", "unknown_method", 0)
            return
        }
        val imageEngine = ImageEngineWrapper.createImageLoader(EngineType.Glide)
        // Tags are compared by equality with the URL string that showItemByTemplateId stored.
        // Views stay in the lists after loading, so a repeated callback for the same URL loads the
        // image again.
        mImageViewForLoadListener.forEach { imageView ->
            if (imageView.tag == url) {
                imageEngine.loadImage(
                    activity.application,
                    "file://$path",
                    ImageTarget(imageView, 0)
                )
            }
        }
        // The GIF list is checked separately and loads through loadAsGifImage, so a URL registered
        // in both lists fills both kinds of view.
        mImageViewForGifLoadListener.forEach { imageView ->
            if (imageView.tag == url) {
                imageEngine.loadAsGifImage(activity.application, "file://$path", ImageTarget(imageView, 0))
            }
        }
    }

    private fun onBindPersonalMeetingCode(data: Map) {
        binding.tvPersonalMeetingCodeTitle.text = data.getString("title")
        // Example: tip_icon 2 shows the free badge, 1 shows the new badge, and 0 or any unknown
        // value hides the badge.
        when (data.getInt("tip_icon")) {
            ICON_NONE -> {
                binding.ivNewVersion.visibility = GONE
            }
            ICON_NEW -> {
                binding.ivNewVersion.visibility = VISIBLE
                binding.ivNewVersion.setImageResource(R.drawable.wm_new_version)
            }
            ICON_FREE -> {
                binding.ivNewVersion.visibility = VISIBLE
                binding.ivNewVersion.setImageResource(R.drawable.wm_pim_free)
            }
            else -> {
                binding.ivNewVersion.visibility = GONE
            }
        }
        binding.tvPersonalMeetingCode.text = data.getString("text")
        binding.tvPersonalMeetingCode.setTextColor(data.getString("text_color").toColorOrDefault())
        // Runs after the text and colour are set and receives the whole pmi map, so it can work
        // from the already-filled view and the same data.
        BeautifulCodeUtil.updateBeautifulCodePic(binding.tvPersonalMeetingCode, data)
        // When can_click is false the row stops taking taps, so onClick never sends code 23 for
        // it.
        binding.clPersonalMeetingCode.isClickable = data.getBoolean("can_click")
    }

    private fun onBindBusinessCard(data: Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "business_card: data=$data", null,
            "unknown_file", "unknown_method", 0)
        binding.tvProfileBusinessCard.text = data.getString("title")
        // The row's visibility was already set from has("business_card") in onBindUIData; this
        // only sets its title and whether it can be tapped.
        binding.clBusinessCardInfo.isClickable = data.getBoolean("can_click")
    }

    private fun onBindHeader(headerParam: Map) {
        binding.tvProfileNickname.text = headerParam.getString("nick_name")
        binding.tvProfileNickname.setTextColor(headerParam.getString("nick_name_color").toColorOrDefault())
        // The header is copied before the remaining steps, so the long-press handler reads a
        // snapshot instead of the caller's map.
        this.headerParam = headerParam.copy()
        // This measures the nickname's current width, which comes from the last layout pass; on
        // the first bind the width can still be 0, and then no resize happens.
        resizeSPIfNeeded()
        // The nickname has its own click flag, separate from can_click, which controls the arrow,
        // the row and the avatar together.
        binding.tvProfileNickname.isEnabled = headerParam.getBoolean("nick_name_can_click")
        binding.ivProfileRightArrow.isVisible = headerParam.getBoolean("can_click")
        binding.clProfileNameItem.isEnabled = headerParam.getBoolean("can_click")
        // A disabled view takes no clicks, so with can_click false neither the avatar nor the row
        // sends code 1.
        binding.ivProfileAvatar.isEnabled = headerParam.getBoolean("can_click")
        val corpNameView = binding.tvCorpName
        corpNameView.isVisible = headerParam.getBoolean("corp_name_visible")
        corpNameView.text = headerParam.getString("corp_name")
        corpNameView.setTextColor(headerParam.getString("corp_name_color").toColorOrDefault())
        LoggerHolder.log(6, LogTag.DEFAULT.name, "pay_tag_visible = ${headerParam.getBoolean("pay_tag_visible")}",
            null, "unknown_file", "unknown_method", 0)
        // Reflection calls every method named setActionFrom that is declared directly on the
        // runtime class of aivProfileCardInfo, passing 0; inherited methods are not found, and if
        // none match nothing is called.
        binding.aivProfileCardInfo::class.java.declaredMethods.filter {
            it.name == "setActionFrom"
        }.forEach {
            it.invoke(binding.aivProfileCardInfo, 0)
        }
        updatePayTagImage(headerParam)
    }

    /**
     * Padding for both cards is set from the whole list first, then each entry is routed by
     * config_id to its card; entries with any other config_id are skipped.
     */
    private fun onBindPracticeCenter(param: Variant.List) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, param.toString(), null, "unknown_file", "unknown_method", 0)
        setMiddleItemPadding(param)
        // Views from the previous bind are dropped here, so only views registered during this bind
        // can receive later load results.
        mImageViewForLoadListener.clear()
        mImageViewForGifLoadListener.clear()
        for (variant in param) {
            val map = variant.asMap()
            val configId = map.getInteger("config_id")
            val templateId = map.getInteger("item_ui_style")
            val practiceCenterView = findViewById<View>(R.id.clPracticeCenter)
            val recommendView = findViewById<View>(R.id.clRecommend)
            if (CONFIG_ID_PRACTICE == configId) {
                // This method only ever makes cards visible; a card missing from the list keeps
                // its current visibility.
                showItemByTemplateId(templateId, map, practiceCenterView)
            } else if (CONFIG_ID_SHARE_TO_OTHER == configId) {
                showItemByTemplateId(templateId, map, recommendView)
            }
        }
    }

    private fun setMiddleItemPadding(param: Variant.List) {
        var showRecommend = false
        var showPracticeCenter = false
        for (variant in param) {
            val map = variant.asMap()
            // A card counts only when its item_ui_style equals 1, the same value
            // showItemByTemplateId treats as the background-image layout.
            val showDisplayView = CONFIG_ID_PRACTICE == map.getInteger("item_ui_style")
            val configId = map.getInteger("config_id")
            if (CONFIG_ID_PRACTICE == configId && showDisplayView) {
                showPracticeCenter = true
            } else if (CONFIG_ID_SHARE_TO_OTHER == configId && showDisplayView) {
                showRecommend = true
            }
        }
        val top = 16.dp
        val sub = 14.dp
        val topBig = 4.dp
        val bottomBig = 7.dp
        val practiceCenterView = findViewById<View>(R.id.clPracticeCenter)
        val recommendView = findViewById<View>(R.id.clRecommend)
        // Both cards shown: practice gets 4dp top and 7dp bottom, recommend gets 7dp top and 4dp
        // bottom. Only one shown: that card gets 4dp and 14dp. Neither: padding is left unchanged.
        // Sides are 16dp in every case.
        if (showPracticeCenter && showRecommend) {
            practiceCenterView.setPadding(top, topBig, top, bottomBig)
            recommendView.setPadding(top, bottomBig, top, topBig)
        } else if (showPracticeCenter) {
            practiceCenterView.setPadding(top, topBig, top, sub)
        } else if (showRecommend) {
            recommendView.setPadding(top, sub, top, topBig)
        }
    }

    private fun updatePayTagImage(headerParam: Map) {
        val isVisibility = headerParam.getBoolean("pay_tag_visible")
        binding.ivPayTagType.isVisible = isVisibility
        val payTag = headerParam.getInt("pay_tag")
        // The white background is set on every call, before the tag is checked, so a team-edition
        // background from an earlier bind does not stay after pay_tag changes.
        binding.clProfileNameItem.setBackgroundColor(Color.WHITE)
        if (isVisibility) {
            when (payTag) {
                // Example: pay_tag 2 shows the enterprise icon, 11 also swaps in the team-edition
                // background, and any other value loads pay_tag_icon as a URL.
                2 -> {
                    binding.ivPayTagType.setImageResource(R.drawable.wm_ic_profile_account_enterprise)
                }
                11 -> {
                    binding.clProfileNameItem.setBackgroundResource(R.drawable.wm_bg_team_edition)
                    binding.ivPayTagType.setImageResource(R.drawable.wm_team_edition)
                }
                else -> {
                    binding.ivPayTagType.setImageUrl(headerParam.getString("pay_tag_icon"))
                }
            }

        }
    }

    private fun resizeSPIfNeeded() {
        val screenWidth = AppGlobals.application.resources.displayMetrics.widthPixels
        val tvProfileNicknameWidth = binding.tvProfileNickname.width
        LoggerHolder.log(6, LogTag.DEFAULT.name,
            "tvProfileNickname width = $tvProfileNicknameWidth,Screen width = $screenWidth", null,
            "unknown_file", "unknown_method", 0)
        // Example: screen 1080px and nickname 700px gives 380 < 432, so the text is set to the
        // 16dp size; a nickname 500px wide gives 580, so the size stays as it is.
        if (screenWidth - tvProfileNicknameWidth < screenWidth * MIN_BOUND) {
            binding.tvProfileNickname.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                DimenUtil.dp2px(R.dimen.wm_textSize16dp).toFloat())
        }
    }

    private fun onBindLogOutBtn(param: Map) {
        binding.btnProfileLogout.text = param.getString("title")
    }

    private fun onBindSwitchIdentityBtn(param: Map) {
        binding.btnSwitchIdentity.text = param.getString("title")
        // sub_title is written whether or not the button is visible; the arrow copies the button's
        // visibility afterwards.
        binding.btnSwitchIdentity.isVisible = param.getBoolean("visible")
        binding.newAccountText.text = param.getString("sub_title")
        binding.switchArrow.visibility = binding.btnSwitchIdentity.visibility
    }

    private fun copyMenuItemToClipboard(menuItem: MenuView.MenuItem) {
        // Copies the second element of the item's longpress pair, which addItem fills from
        // copy_content.
        ClipboardUtil.copyTextToClipboard(context, menuItem.longpressContent?.second.toString())
    }

    private fun onBindProfileList(itemSrc: Variant.List) {
        // The list is cleared before items are added, and the click lambdas are reassigned on
        // every bind, so each lambda acts on the current list.
        mProfileList.clear()
        val items = itemSrc.copy()
        items.forEach { item: Variant ->
            addItem(item.asMap())
        }

        binding.rvProfileItems.run {
            setMenuItems(mProfileList)
            // Only cell types listed in longClickList (1, 2, 3) open the copy menu, anchored to
            // the child view at the tapped position; menu id 1 copies the item's content.
            itemOnLongClickListener = { position, menuItem ->
                if (longClickList.contains(menuItem.cellType)) {
                    val itemView = getChildAt(position)
                    MessageMenu.showMessageMenu(itemView, 1, object : MessageMenu.OnMenuListener {
                        override fun onMenuItemClick(menuId: Int) {
                            if (menuId == 1) {
                                copyMenuItemToClipboard(menuItem)
                            }
                        }
                    })
                }
            }
            // Every branch first checks isClickable, so a row the model marks as not clickable
            // does nothing. Cell types without a branch, including space rows, are ignored.
            itemOnClickListener = { position, menuItem ->
                when (menuItem.cellType) {
                    1 -> {
                        if (menuItem.isClickable) {
                            // Cell type 1 sends the action_id that addItem read from the item's
                            // nested action map, not a fixed code.
                            getViewModel().handle(menuItem.action_id)
                        }
                    }
                    2 -> {
                        if (menuItem.isClickable) {
                            getViewModel().handle(5)
                        }
                    }
                    3 -> {
                        // Login starts only while no account is bound; on success the auth code is
                        // sent with code 16 under the key auth_code.
                        if (!mIsBindWechat && menuItem.isClickable) {
                            AuthController.withView(this@ProfileView).byWeChat()
                                .login {
                                    getViewModel().handle(
                                        16,
                                        Variant.ofMap("auth_code" to it.authCode)
                                    )
                                }
                        }
                    }
                    5 -> {
                        if (menuItem.isClickable) {
                            getViewModel().handle(7)
                        }
                    }
                    6 -> {
                        if (menuItem.isClickable) {
                            getViewModel().handle(8)
                        }
                    }
                    7 -> {
                        if (menuItem.isClickable) {
                            getViewModel().handle(9)
                        }
                    }
                    9 -> {
                        if (menuItem.isClickable) {
                            getViewModel().handle(13)
                        }
                    }
                    10 -> {
                        if (menuItem.isClickable) {
                            // The code is sent before the web view opens, and no page opens when
                            // the item has no URL.
                            getViewModel().handle(20)
                            menuItem.url?.let {
                                GestureUIWebViewActivity.openUrl(activity, it, true)
                            }
                        }
                    }
                    11 -> {
                        if (menuItem.isClickable) {
                            // After sending code 19, the click is passed on to the row only if
                            // that child is a CheckUpdateView.
                            getViewModel().handle(19)
                            (binding.rvProfileItems.getChildAt(position) as? CheckUpdateView)?.onClick()
                        }
                    }
                    12 -> {
                        if (menuItem.isClickable) {
                            getViewModel().handle(14)
                        }
                    }
                    13 -> {
                        if (menuItem.isClickable) {
                            getViewModel().handle(25)
                        }
                    }
                    14 -> {
                        if (menuItem.isClickable) {
                            getViewModel().handle(20)
                            menuItem.url?.let {
                                val intent = Intent(activity, HelpCenterActivity::class.java)
                                intent.putExtra("docs_list_url", it)
                                intent.putExtra("subject", menuItem.labelStr)
                                intent.putExtra("show_sub_title", false)
                                intent.putExtra("useWebTitle", true)
                                intent.putExtra("only_fix_first_page_title", true)
                                // The help center opens with request code 10003, so its result
                                // goes to the hosting activity's onActivityResult. Cell type 24
                                // below builds the same intent but sends code 32 first.
                                activity.startActivityForResult(intent, 10003)
                            }
                        }
                    }
                    20 -> {
                        if (menuItem.isClickable) {
                            // Unlike cell type 10, this opens the page with the item's label as
                            // its title, before sending code 27.
                            openGestureUIWebView(menuItem, activity)
                            getViewModel().handle(27)
                        }
                    }
                    21 -> {
                        if (menuItem.isClickable) {
                            getViewModel().handle(28)
                        }
                    }
                    22 -> {
                        if (menuItem.isClickable) {
                            getViewModel().handle(29)
                        }
                    }
                    23 -> {
                        if (menuItem.isClickable) {
                            getViewModel().handle(31)
                        }
                    }
                    24 -> {
                        if (menuItem.isClickable) {
                            getViewModel().handle(32)
                            menuItem.url?.let {
                                val intent = Intent(activity, HelpCenterActivity::class.java)
                                intent.putExtra("docs_list_url", it)
                                intent.putExtra("subject", menuItem.labelStr)
                                intent.putExtra("show_sub_title", false)
                                intent.putExtra("useWebTitle", true)
                                intent.putExtra("only_fix_first_page_title", true)
                                activity.startActivityForResult(intent, 10003)
                            }
                        }
                    }
                    25 -> {
                        if (menuItem.isClickable) {
                            getViewModel().handle(33)
                        }
                    }
                }
            }
        }
    }

    private fun openGestureUIWebView(menuItem: MenuView.MenuItem, activity: Activity) {
        // Returns without opening anything when the item has no URL.
        val url = menuItem.url ?: return
        GestureUIWebViewActivity.openUrl(activity, url, true, menuItem.labelStr.toString())
    }

    /**
     * Turns one entry map into a MenuItem and appends it, so the order of calls sets the row
     * order.
     */
    private fun addItem(itemData: Map) {
        // menu view type: 0 normal, 1 space, 2 check update, 4 help center
        val viewType = if (itemData.getInt("cell_type") == 0)
            1
        else if (itemData.getInt("cell_type") == 11)
            2
        else if (itemData.getInt("cell_type") == 24)
            4
        else 0
        // Example: cell_type 0 becomes a bare space row, 11 the check-update row, 24 the
        // help-center row, and any other value, such as 5, a normal row whose viewId comes from
        // the table below.
        when (viewType) {
            2 -> {
                mProfileList.add(MenuView.MenuItem(2).apply {
                    cellType = itemData.getInt("cell_type")
                    labelStr = itemData.getString("title")
                    // A missing text becomes an empty string; text_color is applied only when
                    // present and non-empty, otherwise the MenuItem keeps its own default colour.
                    content = if (itemData.has("text")) itemData.getString("text") else ""
                    if (itemData.has("text_color") && !TextUtils.isEmpty(itemData.getString("text_color"))) {
                        contentColor = itemData.getString("text_color").toColorOrDefault()
                    }
                    hasRedDot = itemData.getBoolean("red_dot")
                    isClickable = itemData.getBoolean("can_click")
                    viewId = R.id.profile_item_checkupgrade
                })
            }
            4 -> {
                mProfileList.add(MenuView.MenuItem(4).apply {
                    cellType = itemData.getInt("cell_type")
                    labelStr = itemData.getString("title")
                    content = if (itemData.has("text")) itemData.getString("text") else ""
                    if (itemData.has("text_color") && !TextUtils.isEmpty(itemData.getString("text_color"))) {
                        contentColor = itemData.getString("text_color").toColorOrDefault()
                    }
                    url = if (itemData.has("url")) itemData.getString("url") else ""
                    isClickable = itemData.getBoolean("can_click")
                    // The help-center row uses a fixed red-dot path and does not read red_dot.
                    redDotPath = "home://app.profile.switch_help_center"
                    viewId = R.id.profile_item_new_help_center
                })
            }
            1 -> {
                // A space row gets no cell type, title or clickability.
                mProfileList.add(MenuView.MenuItem(1))
            }
            else -> {
                mProfileList.add(MenuView.MenuItem(0).apply {
                    this.cellType = itemData.getInt("cell_type")
                    labelStr = itemData.getString("title")
                    content = if (itemData.has("text")) itemData.getString("text") else ""
                    if (itemData.has("text_color") && !TextUtils.isEmpty(itemData.getString("text_color"))) {
                        contentColor = itemData.getString("text_color").toColorOrDefault()
                    }
                    hasRedDot = itemData.getBoolean("red_dot")
                    // Optional keys such as is_new, red_dot_path, tip_icon and action only
                    // override the MenuItem defaults when present.
                    if (itemData.has("is_new")) {
                        isNew = itemData.getBoolean("is_new")
                    }
                    isClickable = itemData.getBoolean("can_click")
                    url = if (itemData.has("url")) itemData.getString("url") else ""
                    if (itemData.has("red_dot_path")) {
                        redDotPath = itemData.getString("red_dot_path")
                    }
                    if (itemData.has("tip_icon")) {
                        tipIcon = itemData.getInteger("tip_icon")
                    }
                    if (itemData.has("action")) {
                        action_id = itemData.get("action").asMap().getInt("action_id")
                    }
                    if (itemData.has("longpress_action")) {
                        itemData.getMap("longpress_action")?.let {
                            longpressContent = Pair(it.getString("title"), it.getString("copy_content"))
                        }
                    }
                    // Uses the cellType just assigned; a cell type not in this table gets viewId
                    // 0.
                    viewId = when (cellType) {
                        1 -> R.id.profile_item_phone
                        2 -> R.id.profile_item_email
                        3 -> R.id.profile_item_wechat
                        5 -> R.id.profile_item_sharetoother
                        6 -> R.id.profile_item_password
                        7 -> R.id.profile_item_settings
                        9 -> R.id.profile_item_aboutus
                        10 -> R.id.profile_item_feedback
                        12 -> R.id.profile_item_onlineservice
                        17 -> R.id.profile_item_personal_meetingid
                        25 -> R.id.profile_item_my_order_entrance
                        14 -> R.id.profile_item_helpcenter
                        15 -> R.id.profile_item_webaccount_center
                        else -> 0
                    }
                })
            }
        }

    }

    /**
     * Fills a practice or recommend card. Style 1 shows a full background image with white text
     * and removes the card's own background. Style 2 shows an icon with an optional label badge.
     * Any other style only fills the texts and shows the card.
     */
    private fun showItemByTemplateId(itemUiStyle: Long, data: Map, parent: View) {
        parent.visibility = VISIBLE
        val bgImg = parent.findViewById<ImageView>(R.id.bgImg)
        val ivIcon: ImageView = parent.findViewById(R.id.ivIcon)
        val ivLab: ImageView = parent.findViewById(R.id.ivLab)
        val tvTitle: TextView = parent.findViewById(R.id.tvTitle)
        val tvDesc: TextView = parent.findViewById(R.id.tvDesc)
        val tvAction: TextView = parent.findViewById(R.id.tvAction)
        tvTitle.text = data.getString("title")
        tvDesc.text = data.getString("description")
        tvAction.text = data.getString("btnTitle")
        val iconUrl = if (data.has("icon_url")) data.getString("icon_url") else ""
        val iconDynamicUrl = if (data.has("icon_dynamic_url")) data.getString("icon_dynamic_url") else ""
        val path = if (data.has("path")) data.getString("path") else ""
        val dynamicPath = if (data.has("dynamic_path")) data.getString("dynamic_path") else ""

        if (itemUiStyle == 1L) {
            ivLab.visibility = GONE
            ivIcon.visibility = GONE
            bgImg.visibility = VISIBLE
            // With no local path, the view is tagged with the URL and waits for
            // onBindUIConfigImageLoadSuccess; otherwise the local file loads at once with a
            // placeholder.
            if (path.isBlank()) {
                bgImg.tag = iconUrl
                mImageViewForLoadListener.add(bgImg)
            } else {
                GlideLoader.loadImageWhitPlaceHolder(
                    activity.application,
                    "file://$path",
                    ImageTarget(bgImg, R.drawable.wm_item_default_bg)
                )
            }

            tvTitle.setTextColor(ContextCompat.getColor(context, R.color.wm_white))
            tvDesc.setTextColor(ContextCompat.getColor(context, R.color.wm_white))
            tvAction.setTextColor(ContextCompat.getColor(context, R.color.wm_white))
            tvAction.setBackgroundResource(R.drawable.wm_bg_profile_practice_center_text_bg_round)
            tvAction.setMarginEnd(DimenUtil.dp2px(12f))
            tvAction.setMarginRight(DimenUtil.dp2px(12f))

            parent.background = null
        } else if (itemUiStyle == 2L) {
            val iconTipType = data.getInteger("tip_icon")
            // tip_icon 1 or 2 picks the hot label and 3 the new label; any other value leaves
            // ivLab's image untouched.
            if (iconTipType == 1L || iconTipType == 2L) {
                ivLab.setImageResource(R.drawable.wm_lab_hot_en)
            } else if (iconTipType == 3L) {
                ivLab.setImageResource(R.drawable.wm_lab_new)
            }

            // icon_type 2 marks an animated GIF; a missing key gives -1, which selects the static
            // image path.
            val iconType = if (data.has("icon_type")) data.getInteger("icon_type") else -1L // 2: gif
            // The GIF path is used only when a dynamic URL is present and the type is 2; otherwise
            // the static icon is loaded, through the same wait-or-load-now choice.
            if (iconDynamicUrl.isNotEmpty() && 2L == iconType) {
                if (dynamicPath.isBlank()) {
                    ivIcon.tag = iconDynamicUrl
                    mImageViewForGifLoadListener.add(ivIcon)
                } else {
                    GlideLoader.loadAsGifImage(
                        activity.application,
                        "file://$dynamicPath",
                        ImageTarget(ivIcon, R.drawable.wm_icon_default_bg)
                    )
                }
            } else {
                if (path.isBlank()) {
                    ivIcon.tag = iconUrl
                    mImageViewForLoadListener.add(ivIcon)
                } else {
                    GlideLoader.loadImageWhitPlaceHolder(
                        activity.application,
                        "file://$path",
                        ImageTarget(ivIcon, R.drawable.wm_icon_default_bg)
                    )
                }
            }
        }
    }

    private fun initClickListener() {
        // Throttled listeners all route to onClick; the name row also gets a long-click listener
        // for the copy menu.
        binding.btnProfileLogout.setOnThrottleClickListener(this)
        binding.ivProfileAvatar.setOnThrottleClickListener(this)
        binding.clProfileNameItem.setOnThrottleClickListener(this)
        binding.clProfileNameItem.setOnLongClickListener(this)
        binding.tvProfileNickname.setOnThrottleClickListener(this)
        binding.clPersonalMeetingCode.setOnThrottleClickListener(this)
        binding.btnSwitchIdentity.setOnThrottleClickListener(this)
        val practiceCenterView = findViewById<View>(R.id.clPracticeCenter)
        val recommendView = findViewById<View>(R.id.clRecommend)
        practiceCenterView.setOnThrottleClickListener(this)
        recommendView.setOnThrottleClickListener(this)
        binding.clBusinessCardInfo.setOnThrottleClickListener(this)
    }

    /**
     * Cell types whose rows offer the copy-to-clipboard menu on long press.
     */
    private val longClickList: List<Int> by lazy { listOf(1, 2, 3) }

    /**
     * Shows the copy menu anchored to the name row; menu id 1 copies copy_content from the stored
     * header's longpress_action, and nothing is copied when no header or no such map has been
     * bound.
     */
    override fun onLongClick(v: View?): Boolean {
        if (v?.id == R.id.clProfileNameItem){
            MessageMenu.showMessageMenu(binding.clProfileNameItem,
                1,
                object : MessageMenu.OnMenuListener{
                override fun onMenuItemClick(menuId: Int) {
                    if (menuId == 1){
                        headerParam?.getMap("longpress_action")?.let {
                            ClipboardUtil.copyTextToClipboard(context, it.getString("copy_content"))
                        }
                    }
                }
            })
        }
        // The long press is consumed when the menu has been shown, so no normal click follows it.
        return v?.id == R.id.clProfileNameItem
    }
}
