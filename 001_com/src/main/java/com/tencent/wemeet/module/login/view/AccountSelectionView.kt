/*
 * Shows the accounts a user can sign in as and sends the chosen one to the view model.
 * onFinishInflate reads the launching activity's intent extras into the m-prefixed fields and a
 * CorpInfo list, then gives the list to AccountAdapter. The adapter holds the selected row index:
 * it starts at the first recommended entry, a passed selected_corp_id can override it, and
 * touching a row moves it. Lifting the finger performs a click, which runs confirmLogin.
 * confirmLogin merges adapter.currentItem with the stored extras and calls viewModel.handle(1,
 * ...) unless the last accepted confirm was under MIN_CLICK_DURATION ago.
 */
package com.tencent.wemeet.module.login.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wemeet.module.login.R
import com.tencent.wemeet.module.login.databinding.WmActivityAccountSelectionBinding
import com.tencent.wemeet.module.login.databinding.WmItemAccountCropBinding
import com.tencent.wemeet.sdk.account.view.TwoLineText
import com.tencent.wemeet.sdk.account.view.WebImageView
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.toVariant
import com.tencent.wemeet.sdk.base.widget.HeaderView
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.umeng.analytics.autotrack.ClickTracker

@WemeetModule(name = "login")
open class AccountSelectionView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs), MVVMView<StatefulViewModel> {
    override val viewModelType: Int
        get() = 10

    /**
     * Writes through the lateinit binding, so a push before onFinishInflate has set binding would
     * throw.
     */
    @VMProperty(name = 441000)
    fun onBindTextTitle(title: String) {
        binding.tvTitle.text = title
    }

    @VMProperty(name = 441001)
    fun onBindTextSubtitle(subtitle: String) {
        binding.tvSubtitle.text = subtitle
    }

    /**
     * Sends a caller-built map through the same action id as confirmLogin, bypassing the click
     * debounce and the intent-derived fields; it is open to subclasses.
     */
    protected fun autoSwitchAccount(params: Variant.Map) {
        viewModel.handle(1, params)
    }

    /**
     * Bound in onFinishInflate against this already-inflated layout, not inflated here.
     */
    private lateinit var binding: WmActivityAccountSelectionBinding
    /**
     * Null until the end of onFinishInflate; while it is null, confirmLogin falls back to the
     * identity_type 1 map.
     */
    private var mAdapter: AccountAdapter? = null

    /**
     * This field and the m-prefixed fields below are copied from the intent extras in
     * onFinishInflate and echoed unchanged in every confirmLogin map. They keep their initial
     * values when the activity has no extras.
     */
    private var mAuthCode: String? = null

    private var mIsRegister: Boolean = false

    private var mPhone: String = ""

    private var mRegisterAuthCode: String = ""

    private var mAreaCode: String = ""

    private var mLoginMode: Long = 0

    /**
     * Becomes 2 when extras exist but lack a from key; the initial 0 remains only when there are
     * no extras at all.
     */
    private var mFrom: Long = 0

    private var mSelectedCorpId: String = ""

    // 确认登录时用于防止连续点击
    var lastClickTime = 0L

    override fun onFinishInflate() {
        super.onFinishInflate()
        // bind expects the child views to already exist in this view, which is why it runs here
        // rather than in the constructor.
        binding = WmActivityAccountSelectionBinding.bind(this)
        binding.headerView.apply {
            setLeftImage(R.drawable.wm_back_normal, R.string.wm_abt_common_back)
            setLeftClickListener {
                activity.finish()
                ClickTracker.trackViewOnClick(it)
            }
        }
        val corpInfoList = mutableListOf<CorpInfo>()
        // Null when the activity has no intent or no extras; the list then stays empty and every
        // field keeps its default.
        val params = activity.intent?.extras?.toVariant()
        LoggerHolder.log(7, LogTag.DEFAULT.name, "onFinishInflate params: $params", null, "unknown_file", "unknown_method", 0)
        params?.let { param ->
            mAuthCode = param.getString("auth_code")
            mSelectedCorpId = if (param.has("selected_corp_id")) param.getString("selected_corp_id") else ""
            // corp_detail is read without a has() check, unlike the optional keys, and each
            // element must be a map.
            param.get("corp_detail").asList().forEach {
                val map = it.asMap()
                // Arguments are positional, so their order must match CorpInfo's constructor. A
                // missing pay_tag becomes -1, which fillPayTagByType shows as the personal tag on
                // personal rows and hides on corporate rows. A missing account_status_alpha
                // becomes 1.0, which is fully opaque.
                val corpInfo = CorpInfo(
                    map.getString("corp_name"),
                    map.getString("corp_icon"),
                    map.getString("corp_title"),
                    map.getString("corp_desc"),
                    map.getString("corp_id"),
                    if (map.has("uid")) map.getString("uid") else "",
                    map.getBoolean("is_recommend"),
                    map.getInt("identity_type"),
                    if (map.has("pay_tag")) map.getInt("pay_tag") else -1,
                    if (map.has("pay_tag_url")) map.getString("pay_tag_url") else "",
                    if (map.has("account_status_desc")) map.getString("account_status_desc") else "",
                    map.getString("pay_tag_name"),
                    map.getBoolean("is_logined"),
                    if (map.has("account_status_color")) map.getString("account_status_color") else "",
                    if (map.has("account_status_bg_color")) map.getString("account_status_bg_color") else "",
                    if (map.has("account_status_stroke_color")) map.getString("account_status_stroke_color") else "",
                    if (map.has("account_status_alpha")) map.getDouble("account_status_alpha") else 1.0,
                    if (map.has("corp_type")) map.getString("corp_type") else ""
                )
                corpInfoList.add(corpInfo)
            }
            mIsRegister = param.getBoolean("is_register")
            mRegisterAuthCode = if (param.has("register_auth_code")) param.getString("register_auth_code") else ""
            mPhone = if (param.has("phone")) param.getString("phone") else ""
            mAreaCode = if (param.has("area")) param.getString("area") else ""
            mLoginMode = if (param.has("login_mode")) param.getInteger("login_mode") else 0
            mFrom = if (param.has("from")) param.getInteger("from") else 2
        }

        // The callback runs on every row click. The touch listener has already moved the selection
        // on touch-down, so confirmLogin reads the touched row.
        mAdapter = AccountAdapter(corpInfoList) {
            confirmLogin()
        }.apply {
            // Applied after construction, so a non-empty selected_corp_id that matches a row
            // replaces the recommended-row default set in the adapter's init.
            setSelectedCorpId(this@AccountSelectionView.mSelectedCorpId)
        }
        binding.rvAccountList.adapter = mAdapter
        binding.rvAccountList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    }

    private fun confirmLogin() {
        val currentTime = System.currentTimeMillis()
        // Example: a confirm accepted at t=5000 ms blocks one at 5600 ms (600 < 1000), and one at
        // 6000 ms passes and becomes the new lastClickTime. Rejected clicks do not move
        // lastClickTime.
        if (currentTime - lastClickTime < MIN_CLICK_DURATION) {
            LoggerHolder.log(4, LogTag.DEFAULT.name, "Click too frequently", null, "unknown_file", "unknown_method", 0)
            return
        }
        lastClickTime = currentTime
        val currentAccount = mAdapter?.currentItem
        // With no current item, such as an empty list, or no recommended row and no preselection,
        // the map carries only identity_type 1, with no corp_id or corp_type.
        val param = currentAccount?.let {
            Variant.ofMap(
                "identity_type" to it.identityType,
                "corp_id" to it.cid,
                "corp_type" to it.corpType,
            )
        } ?: Variant.ofMap("identity_type" to 1)

        // These keys are added to whichever map was built above, so the view model always receives
        // the extras-derived values. A null mAuthCode is sent as an empty string.
        param.also {
            it.set("auth_code", mAuthCode ?: "")
            it.set("is_register", mIsRegister)
            it.set("phone", mPhone)
            it.set("area", mAreaCode)
            it.set("register_auth_code", mRegisterAuthCode)
            it.set("login_mode", mLoginMode)
            it.set("from", mFrom)
        }

        viewModel.handle(1, param)
    }

    /**
     * One row's data, parsed from a single corp_detail entry in onFinishInflate.
     */
    private data class CorpInfo(
        val name: String,
        val icon: String,
        val title: String,
        val desc: String,
        val cid: String,
        val uid: String,
        val isRecommend: Boolean,
        val identityType: Int,
        val payTag: Int,  // 1代表专业版
        val payTagUrl: String, // 付费标识图标
        val accoutStatusDesc: String, // 账号状态
        val payTagName: String,
        val isLogined: Boolean,
        val accountStatusTextColor: String,
        val accountStatusBgColor: String,
        val accountStatusStrokeColor: String,
        val accountStatusAlpha: Double,
        val corpType: String,
    )

    /**
     * Holds the selection index that the view reads through currentItem. Every row uses the same
     * layout, whatever getItemViewType returns.
     */
    private class AccountAdapter(
        private val data: List<CorpInfo>,
        private val callback: (() -> Unit)? = null,
    ) : RecyclerView.Adapter<AccountViewHolder>() {

        /**
         * Returned by getItemViewType only; onCreateViewHolder ignores the view type.
         */
        companion object {
            private const val ACCOUNT_TYPE_PERSONAL = 1
            private const val ACCOUNT_TYPE_CORP = 0
        }

        private var selectedCorpId = ""
        private var currentSelection = 0

        /**
         * Finds the index of the first row with isRecommend; the labeled return leaves forEach
         * early. Example: flags false, false, true give 2. With no recommended row, selection ends
         * at data.size, so currentItem stays null until a row is touched or setSelectedCorpId
         * matches.
         */
        init {
            var selection = 0
            run loop@{
                data.forEach { corpInfo ->
                    if (corpInfo.isRecommend) {
                        return@loop
                    }
                    selection++
                }
            }
            currentSelection = selection
        }

        val currentItem get() = data.getOrNull(currentSelection)

        /**
         * An empty id, or one that matches no row, keeps the init selection. The id is still
         * stored so onBindViewHolder can reapply it.
         */
        fun setSelectedCorpId(corpId: String) {
            this.selectedCorpId = corpId;
            val index = data.indexOfFirst { it.cid == corpId }
            if (corpId.isNotEmpty() && index >= 0) {
                currentSelection = index
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AccountViewHolder {
            val root = LayoutInflater.from(parent.context).inflate(R.layout.wm_item_account_crop, parent, false)
            return AccountViewHolder(root)
        }

        override fun onBindViewHolder(holder: AccountViewHolder, position: Int) {
            // The tag records the position this holder was last filled for. A rebind at the same
            // position skips the listeners and content and only refreshes the highlight below.
            // onViewRecycled clears the tag, so a recycled holder is always refilled.
            if (holder.itemView.tag != position){
                holder.itemView.tag = position
                // Consumes every touch event. Any non-up event on an unselected row moves the
                // selection, highlights this row and sends a false payload to the previous row.
                // The up event only performs a click, which reaches the click listener set below.
                holder.itemView.setOnTouchListener(View.OnTouchListener { v, event ->
                    LoggerHolder.log(7, LogTag.DEFAULT.name, "holder.itemView.setOnTouchListener:$v, event:$event", null, "unknown_file", "unknown_method", 0)
                    if (event?.action == MotionEvent.ACTION_UP) {
                        v?.performClick()
                        return@OnTouchListener true
                    }
                    if (currentSelection != position) {
                        val prevSelection = currentSelection
                        currentSelection = position
                        holder.frameContainer.isSelected = true
                        notifyItemChanged(prevSelection, false)
                    }
                    return@OnTouchListener true
                })

                val element = data[position]

                // identityType 2 is drawn as corporate and every other value as personal. A
                // personal row with no icon URL gets a default head, chosen by whether payTag is
                // 1.
                if (element.identityType != 2) { // 个人账号
                    /*不同身份使用不同的头像地址*/
                    holder.titleAndInfo.mFirstColor = (ContextCompat.getColor(holder.rootLayout.context, R.color.wm_account_select_personal_item_first_color))
                    if (element.icon.isEmpty()) {
                        if (element.payTag == 1) {
                            holder.icon.setImageResource(R.drawable.wm_login_profession_head_default)
                        } else {
                            holder.icon.setImageResource(R.drawable.wm_login_head_default)
                        }
                    } else {
                        holder.icon.setImageUrl(element.icon)
                    }
                    // The second line is filled only when both title and desc are non-empty;
                    // otherwise the title appears with an empty second line.
                    if (element.title.isNotEmpty() && element.desc.isNotEmpty()) {
                        holder.titleAndInfo.setFirstText(element.title)
                        holder.titleAndInfo.setSecondText(element.desc)
                    } else {
                        holder.titleAndInfo.setFirstText(element.title)
                        holder.titleAndInfo.setSecondText("")
                    }
                } else {
                    /*不同身份使用不同的头像地址*/
                    holder.titleAndInfo.mFirstColor = (ContextCompat.getColor(holder.rootLayout.context, R.color.wm_account_select_company_item_first_color))
                    holder.icon.setImageUrl(element.icon)
                    if (element.title.isNotEmpty() && element.desc.isNotEmpty()) {
                        holder.titleAndInfo.setFirstText(element.title)
                        holder.titleAndInfo.setSecondText(element.desc)
                    } else {
                        holder.titleAndInfo.setFirstText(element.title)
                        holder.titleAndInfo.setSecondText("")
                    }
                }

                // A non-empty status text shows a badge whose fill, stroke and text colors, along
                // with the row alpha, come from the entry. The cast requires the badge background
                // to be a GradientDrawable. Without status text the badge is hidden and the row
                // fully opaque.
                if (element.accoutStatusDesc.isNotEmpty()) {
                    holder.accoutStatusDesc.visibility = View.VISIBLE
                    holder.accoutStatusDesc.text = element.accoutStatusDesc
                    (holder.accoutStatusDesc.background as GradientDrawable).apply {
                        this.setColor(Color.parseColor(element.accountStatusBgColor))
                        this.setStroke(1, Color.parseColor(element.accountStatusStrokeColor))
                    }
                    holder.accoutStatusDesc.setTextColor(Color.parseColor(element.accountStatusTextColor))
                    holder.frame.alpha = element.accountStatusAlpha.toFloat()
                } else {
                    holder.frame.alpha = 1f
                    holder.accoutStatusDesc.visibility = View.GONE
                }

                fillPayTagByType(element.identityType, element.payTag, holder)

                holder.itemView.setOnClickListener { v ->
                    LoggerHolder.log(7, LogTag.DEFAULT.name, "holder.itemView.setOnClickListener:$v", null, "unknown_file", "unknown_method", 0)
                    callback?.invoke()
                    ClickTracker.trackViewOnClick(v)
                }

                // A preselected corp id overrides the recommended row. setSelectedCorpId already
                // applies it before the first bind.
                if (selectedCorpId.isNotEmpty() && selectedCorpId == element.cid) {
                    currentSelection = position
                }

                holder.redDot.visibility = if (element.isLogined) View.GONE else View.VISIBLE
            }

            // Runs on every full bind, whether or not the tag matched, so the highlight always
            // follows currentSelection.
            holder.frameContainer.isSelected = currentSelection == position
        }

        /**
         * Payload binds come from the touch listener's notifyItemChanged(prev, false) and only
         * change the highlight, avoiding a full refill. A non-Boolean payload deselects the row.
         */
        override fun onBindViewHolder(holder: AccountViewHolder, position: Int, payloads: MutableList<Any>) {
            if (payloads.isNotEmpty()) {
                holder.frameContainer.isSelected = payloads.first() as? Boolean ?: false
            } else {
                super.onBindViewHolder(holder, position, payloads)
            }
        }

        override fun getItemViewType(position: Int): Int {
            return if (data[position].identityType == 2) {
                ACCOUNT_TYPE_CORP
            } else {
                ACCOUNT_TYPE_PERSONAL
            }
        }

        override fun getItemCount(): Int = data.size

        override fun onViewRecycled(holder: AccountViewHolder) {
            super.onViewRecycled(holder)
            // Clearing the tag forces the next bind to repopulate this holder; the pending icon
            // load is cancelled so a late image cannot land on a reused row.
            holder.itemView.tag = null
            holder.icon.cancelLoad()
        }

        /**
         * Corporate rows show a tag and set the frame background only for pay types 2, 11, 15 and
         * 16; any other value hides the tag and leaves the frame background as it was. Personal
         * rows always show a tag: type 1 gets the professional one, and any other value, including
         * the -1 default, gets the personal one.
         */
        private fun fillPayTagByType(idt: Int, payType: Int, holder: AccountViewHolder) {
            if (idt == 2) {//企业用户
                holder.payTagImg.isVisible = true

                when (payType) {
                    2 -> {
                        holder.payTagImg.setImageResource(R.drawable.wm_list_pay_tag_company_whole)
                        holder.frame.setBackgroundResource(R.drawable.wm_bg_enterprise_normal)
                    }
                    11 -> {
                        holder.payTagImg.setImageResource(R.drawable.wm_list_pay_tag_team_whole)
                        holder.frame.setBackgroundResource(R.drawable.wm_bg_business_normal)
                    }
                    15 -> {
                        holder.payTagImg.setImageResource(R.drawable.wm_list_pay_tag_company_free_whole)
                        holder.frame.setBackgroundResource(R.drawable.wm_bg_enterprise_normal)
                    }
                    16 -> { // edu_edition
                        holder.payTagImg.setImageResource(R.drawable.wm_list_pay_tag_education_whole)
                        holder.frame.setBackgroundResource(R.drawable.wm_bg_edu_normal)
                    }
                    else -> holder.payTagImg.isVisible = false
                }
            } else { //个人用户
                when (payType) {
                    1 -> { // 专业版用户
                        holder.payTagImg.setImageResource(R.drawable.wm_list_pay_tag_profession_whole)
                        holder.frame.setBackgroundResource(R.drawable.wm_bg_business_normal)
                    }
                    else -> {
                        holder.payTagImg.setImageResource(R.drawable.wm_list_pay_tag_personal_whole)
                        holder.frame.setBackgroundResource(R.drawable.wm_bg_personal_normal)
                    }
                }
            }
        }
    }

    /**
     * Binds the item layout once per holder and exposes its views, so the adapter does no lookups
     * on each bind.
     */
    private class AccountViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val binding = WmItemAccountCropBinding.bind(view)

        val icon: WebImageView = binding.ivLogo
        val accoutStatusDesc: TextView = binding.tvAccountStatus
        val titleAndInfo: TwoLineText = binding.tvTitleAndInfo
        val redDot: View = binding.redDot
        val payTagImg: ImageView = binding.payTagImg
        val frame: View = binding.frame
        val rootLayout: ConstraintLayout = binding.itemAccountLayout
        val frameContainer: View = binding.frameContainer
    }

    companion object {
        /**
         * Minimum gap in milliseconds between accepted confirmLogin calls, compared against
         * differences of System.currentTimeMillis.
         */
        val MIN_CLICK_DURATION = 1000
    }
}
