/*
 * Renders a network proxy settings screen whose state comes from a view model. Methods tagged with
 * VMProperty receive maps from the view model and fill in the inputs, the radio buttons, the
 * labels and the data behind the action sheets. Listeners set up in onFinishInflate send edits and
 * clicks back through getViewModel().handle. The binding is created in onFinishInflate, so every
 * handler assumes inflation has finished before the view model pushes data. netWorkDetectUIInit
 * builds the type and mode lists that the action sheets and onSelectedProxyTypeIndexChange read
 * later. proxyScope and the radio selection together decide whether the smart-scope tip shows, and
 * the tip is recomputed whenever either one changes.
 */
package com.tencent.wemeet.module.proxy.activity

import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.ktextensions.getColorCompat
import com.tencent.wemeet.module.proxy.R
import com.tencent.wemeet.module.proxy.databinding.WmSettingsActivitySettingNetworkProxyBinding
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.base.widget.actionsheet.ActionSheetHolder
import com.tencent.wemeet.sdk.base.widget.edittext.TextWatcherAdapter
import com.tencent.wemeet.sdk.uikit.btn.WmLoadingButton
import com.tencent.wemeet.sdk.util.ProcessUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.ACSIICodeFilter
import com.tencent.wemeet.uikit.widget.WMRadioButton
import com.umeng.analytics.autotrack.ClickTracker

@WemeetModule(name = "proxy")
class NetworkProxyView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr), MVVMView<StatefulViewModel> {
    override val viewModelType: Int
        get() = 4

    /**
     * Assigned in onFinishInflate; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: WmSettingsActivitySettingNetworkProxyBinding
    /**
     * Stays null until netWorkDetectUIInit runs; while it is null the mode action sheet silently
     * shows nothing.
     */
    private var modeDataList: ModeDataList? = null
    /**
     * Stays null until a list-typed type_list arrives; while it is null the type sheet shows
     * nothing and index updates are rejected.
     */
    private var proxyTypeDataList: ProxyTypeDataList? = null
    /**
     * Starts at 2, the value initModeDataList pairs with the smart-scope label, so the smart tip
     * can appear before onScopeChange ever arrives.
     */
    private var proxyScope: Int = 2

    /**
     * Initial setup from the view model: titles and placeholders for the four inputs, labels and
     * the button style, then the type list, mode list, header and status radio items, in that
     * order.
     */
    @VMProperty(name = 100700)
    fun netWorkDetectUIInit(value: Variant.Map) {
        // Only the IP field also gets the ASCII filter and the IME options value.
        binding.proxyInputIp.setTitle(value.getString("ip_address_title"))
            .setHint(value.getString("ip_address_placeholder")).setLeftMargin(true)
            .setContentImeOptions(Int.MIN_VALUE)
            .addContentFilter(ACSIICodeFilter())
        binding.proxyInputPort.setTitle(value.getString("port_title"))
            .setHint(value.getString("port_placeholder")).setLeftMargin(true)
        binding.proxyInputUsername.setTitle(value.getString("username_title"))
            .setHint(value.getString("username_placeholder")).setLeftMargin(true)
        binding.proxyInputPassword.setTitle(value.getString("password_title"))
            .setHint(value.getString("password_placeholder")).setLeftMargin(true)
            .setContentInputType(129)
        binding.layoutProxyType.tvSettingNetworkProxyText.text = value.getString("scope")
        binding.layoutProxyType.tvSettingNetworkProxyItem.setTextColor(context.getColorCompat(R.color.wm_k6))
        binding.layoutProxyProtocolType.tvSettingNetworkProxyItem.setTextColor(
            context.getColorCompat(
                R.color.wm_k6
            )
        )
        binding.layoutProxyProtocolType.tvSettingNetworkProxyText.text = value.getString("type_title")
        binding.subTitleLabSetting.text = value.getString("setting_mode_text")
        binding.openProxyBtn.style = WmLoadingButton.Companion.Style.Blue
        binding.scopeSmartTips.text = value.getString("scope_smart_tips")
        // Right-aligns the entered text in each of the four inputs.
        binding.proxyInputIp.also {
            it.setContentGravity(Gravity.END)
        }
        binding.proxyInputPort.also {
            it.setContentGravity(Gravity.END)
        }
        binding.proxyInputUsername.also {
            it.setContentGravity(Gravity.END)
        }
        binding.proxyInputPassword.also {
            it.setContentGravity(Gravity.END)
        }
        // Passed as a raw Variant because initTypeListData checks the variant type itself before
        // treating it as a list.
        initTypeListData(value["type_list"])
        initModeDataList(value)
        initHeaderView(value)
        initStatusList(value)
    }

    /**
     * When the proxy is currently on, the radio is forced to index 1 and disabled so the user
     * cannot switch it; otherwise it goes to index 0 and stays usable.
     */
    @VMProperty(name = 100714)
    fun onMobileProxyEnable(value: Variant.Map) {
        val enabled = value.getBoolean("current_proxy_enable")
        LoggerHolder.log(6, LogTag.DEFAULT.name, "enable: $enabled", null, "unknown_file", "unknown_method", 0)
        try {
            binding.proxyRadioBtn.isEnabled = !enabled
            binding.proxyRadioBtn.setSelectionIndex(if (enabled) 1 else 0)
        } catch (e: IndexOutOfBoundsException) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, e.localizedMessage, null, "unknown_file", "unknown_method", 0)
        }
    }

    /**
     * Builds the radio titles from each status_list entry's desc, in list order, so radio indices
     * match status_list positions.
     */
    private fun initStatusList(value: Variant.Map) {
        val titleList = ArrayList<String>()
        for (item in value["status_list"].asList()) {
            titleList.add(item.asMap().getString("desc"))
        }
        try {
            binding.proxyRadioBtn.setRadioItemList(titleList)
        } catch (e: IndexOutOfBoundsException) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, e.localizedMessage, null, "unknown_file", "unknown_method", 0)
        }
        binding.proxyRadioBtn.radioItemCheckedChangedListener = (object : WMRadioButton.OnRadioItemCheckedChangedListener {
            override fun onSelectionChanged(index: Int, title: String) {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "index: $index", null, "unknown_file", "unknown_method", 0)
                if (index > titleList.size) {
                    LoggerHolder.log(1, LogTag.DEFAULT.name, "unimplemented index: $index.", null, "unknown_file", "unknown_method", 0)
                } else {
                    // Index 0 hides the settings group and any other index shows it; with titles
                    // [off, on], picking "on" (index 1) shows the group.
                    setProxyEnable(index != 0)
                }
            }
        })
    }

    /**
     * Toggles the whole constraint group at once, then recomputes the smart tip, since the tip
     * also depends on the radio selection.
     */
    fun setProxyEnable(enable: Boolean) {
        if (enable) {
            binding.proxySettingGroup.visibility = View.VISIBLE
        } else {
            binding.proxySettingGroup.visibility = View.GONE
        }
        updateScopeSmartTipsVisible()
    }

    private fun initHeaderView(value: Variant.Map) {
        binding.headerView.also {
            it.setMiddleText(value.getString("title"))
            it.setMiddleTextColor(
                it.context.getColorCompat(R.color.wm_proxy_title_color)
            )
            // The back arrow finishes the hosting activity and records the click; the right-side
            // image is cleared by passing 0.
            it.setLeftOnlyImage(com.tencent.wemeet.module.base.R.drawable.wm_back_normal, true)
            it.setLeftClickListener { view ->
                getActivity().finish()
                ClickTracker.trackViewOnClick(view)
            }
            it.setRightTextImage(0)
        }
    }

    /**
     * Offers exactly two scopes, all (0) and smart (2); these ints are what the mode sheet sends
     * with handle(5) and what proxyScope is compared against.
     */
    private fun initModeDataList(value: Variant.Map) {
        modeDataList = ModeDataList(
            listOf(
                ModeData(value.getString("scope_all"), 0),
                ModeData(value.getString("scope_smart"), 2)
            )
        )
    }

    @VMProperty(name = 100710)
    fun confirmRestart() {
        ProcessUtil.rebootApp(context)
    }

    /**
     * Each ProxyTypeData gets its list position as its type, so the view model receives an index
     * through handle(1) and later sends that index back to onSelectedProxyTypeIndexChange. If the
     * value is not a list, the previous proxyTypeDataList is kept.
     */
    private fun initTypeListData(value: Variant) {
        // 7 is the list variant type
        if (value.type() == 7) {
            val list = mutableListOf<ProxyTypeData>()
            val variantList = value.asList()
            for (i in 0 until variantList.size) {
                val item = variantList[i]
                val typeDesc = item.asMap().getString("type_desc")
                list.add(ProxyTypeData(typeDesc, i))
            }
            proxyTypeDataList = ProxyTypeDataList(list)
        }
    }

    /**
     * Adds one button per proxy type, each sending its index through handle(1). The shared click
     * listener dismisses the sheet after any button, and nothing is shown if the list or the
     * holder is null.
     */
    private fun showTypeListActionSheet() {
        proxyTypeDataList?.run {
            val asi = ActionSheetHolder.get(this@NetworkProxyView)
            asi?.run {
                for (item in data) {
                    addButton(item.title, 0, 0, 0) { _, _, _ ->
                        getViewModel().handle(1, Variant.ofInt(item.type))
                    }
                }
                setOnButtonClickListener { _, _, _ -> asi.dismissAnimated() }
                addCancelButton(com.tencent.wemeet.module.base.R.string.wm_cancel)
                showAnimated()
            }
        }
    }

    /**
     * Same shape as the type sheet, but each button sends its scope value (0 or 2) through
     * handle(5).
     */
    private fun showModeListActionSheet() {
        modeDataList?.run {
            val asi = ActionSheetHolder.get(this@NetworkProxyView)
            asi?.run {
                for (item in data) {
                    addButton(item.title, 0, 0, 0) { _, _, _ ->
                        getViewModel().handle(5, Variant.ofInt(item.scope))
                    }
                }
                setOnButtonClickListener { _, _, _ -> asi.dismissAnimated() }
                addCancelButton(com.tencent.wemeet.module.base.R.string.wm_cancel)
                showAnimated()
            }
        }
    }

    /**
     * Shows the title of the chosen type; with three types, index 2 shows the third title and
     * index 3 is logged and ignored.
     */
    @VMProperty(name = 100702)
    fun onSelectedProxyTypeIndexChange(index: Int) {
        if (proxyTypeDataList == null || index >= proxyTypeDataList!!.data.size) {
            LoggerHolder.log(1, LogTag.DEFAULT.name, "illegal operation: init: ${proxyTypeDataList != null}", null, "unknown_file", "unknown_method", 0)
            return
        }
        binding.layoutProxyProtocolType.tvSettingNetworkProxyItem.text = proxyTypeDataList!!.data[index].title
    }

    /**
     * Applies the open button's enabled, loading and title state. can_choose enables or disables
     * both picker rows together, so scope and type are locked at the same time.
     */
    @VMProperty(name = 100709)
    fun onOpenProxyActionChange(value: Variant.Map) {
        val enable = value.getBoolean("enable")
        LoggerHolder.log(6, LogTag.DEFAULT.name, "value: $value", null, "unknown_file", "unknown_method", 0)
        binding.openProxyBtn.isEnabled = enable
        binding.openProxyBtn.loading = value.getBoolean("loading")
        binding.openProxyBtn.title = value.getString("title")
        value.getBoolean("can_choose").also {
            binding.layoutProxyType.root.isEnabled = it
            binding.layoutProxyProtocolType.root.isEnabled = it
        }
    }

    /**
     * value:
     * {
     * "enable" to Boolean,
     * "content" to String
     * }
     */
    @VMProperty(name = 100703)
    fun onPortChange(value: Variant.Map) {
        val enable = value.getBoolean("enable")
        // Only the inner EditText is disabled, so the title row stays enabled while the value
        // cannot be edited.
        binding.proxyInputPort.getContentEditText().isEnabled = enable
        val content = value.getString("content")
        binding.proxyInputPort.setContent(content)
        // After the content is replaced, the cursor moves to the end so further typing appends to
        // the text.
        binding.proxyInputPort.setSelection(binding.proxyInputPort.getContent().length)
    }

    /**
     * value:
     * {
     * "enable" to Boolean,
     * "content" to String
     * }
     */
    @VMProperty(name = 100704)
    fun onIPAddressChange(value: Variant.Map) {
        val enable = value.getBoolean("enable")
        // Same pattern as the port handler: lock the field if needed, replace its text, then put
        // the cursor at the end.
        binding.proxyInputIp.getContentEditText().isEnabled = enable
        val content = value.getString("content")
        binding.proxyInputIp.setContent(content)
        binding.proxyInputIp.setSelection(binding.proxyInputIp.getContent().length)
    }

    /**
     * value:
     * {
     * "enable" to Boolean,
     * "content" to String
     * }
     */
    @VMProperty(name = 100705)
    fun onUsernameChange(value: Variant.Map) {
        val enable = value.getBoolean("enable")
        // Same pattern for the username field.
        binding.proxyInputUsername.getContentEditText().isEnabled = enable
        val content = value.getString("content")
        binding.proxyInputUsername.setContent(content)
        binding.proxyInputUsername.setSelection(binding.proxyInputUsername.getContent().length)
    }

    /**
     * value:
     * {
     * "enable" to Boolean,
     * "content" to String
     * }
     */
    @VMProperty(name = 100706)
    fun onPasswordChange(value: Variant.Map) {
        val enable = value.getBoolean("enable")
        // Same pattern for the password field.
        binding.proxyInputPassword.getContentEditText().isEnabled = enable
        val content = value.getString("content")
        binding.proxyInputPassword.setContent(content)
        binding.proxyInputPassword.setSelection(binding.proxyInputPassword.getContent().length)
    }

    /**
     * value:
     * {
     * "enable" to Boolean,
     * "content" to SCOPE
     * "text" to String
     * }
     */
    @VMProperty(name = 100713)
    fun onScopeChange(value: Variant.Map) {
        // content carries the integer scope and text carries the label shown in the row; only
        // content affects the tip.
        LoggerHolder.log(6, LogTag.DEFAULT.name, "$value", null, "unknown_file", "unknown_method", 0)
        val enable = value.getBoolean("enable")
        binding.layoutProxyType.tvSettingNetworkProxyItem.isEnabled = enable
        val content = value.getString("text")
        binding.layoutProxyType.tvSettingNetworkProxyItem.text = content
        // Stored so updateScopeSmartTipsVisible can check it whenever the radio selection changes.
        proxyScope = value.getInt("content")
        updateScopeSmartTipsVisible()
    }

    /**
     * Shows the tip only when the scope is 2 and the radio is at index 1. For example, scope 0, or
     * scope 2 with index 0, hides it.
     */
    private fun updateScopeSmartTipsVisible() {
        val currentScope = proxyScope == 2
        val networkProxyEnable = binding.proxyRadioBtn.getSelectionIndex() == 1
        binding.scopeSmartTips.visibility = if (currentScope && networkProxyEnable) View.VISIBLE else View.GONE
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Binding must happen before the listeners below, since each of them reaches views through
        // binding.
        binding = WmSettingsActivitySettingNetworkProxyBinding.bind(this)
        // Each input reports text changes through handle(2), with change_from 0, 1, 2 or 3
        // identifying the IP, port, username or password field.
        binding.proxyInputIp.addContentTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(editable: Editable) {
                getViewModel().handle(2, Variant.ofMap(
                    "change_from" to 0,
                    "content" to editable.toString()
                ))
            }
        })
        binding.proxyInputPort.addContentTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(editable: Editable) {
                getViewModel().handle(2, Variant.ofMap(
                    "change_from" to 1,
                    "content" to editable.toString()
                ))
            }
        })
        binding.proxyInputUsername.addContentTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(editable: Editable) {
                getViewModel().handle(2, Variant.ofMap(
                    "change_from" to 2,
                    "content" to editable.toString()
                ))
            }
        })
        binding.proxyInputPassword.addContentTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(editable: Editable) {
                getViewModel().handle(2, Variant.ofMap(
                    "change_from" to 3,
                    "content" to editable.toString()
                ))
            }
        })
        // Setting visibility on the group applies it to these eight views, which is how
        // setProxyEnable hides or shows the whole settings area.
        binding.proxySettingGroup.referencedIds = intArrayOf(
            R.id.layoutProxyType,
            R.id.subTitleLabSetting,
            R.id.layoutProxyProtocolType,
            R.id.proxyInputIp,
            R.id.proxyInputPort,
            R.id.proxyInputUsername,
            R.id.proxyInputPassword,
            R.id.openProxyBtn
        )
        // The open button sends handle(3) with no payload; its resulting state comes back through
        // onOpenProxyActionChange.
        binding.openProxyBtn.setOnClickListener {
            getViewModel().handle(3)
            ClickTracker.trackViewOnClick(it)
        }
        binding.layoutProxyProtocolType.root.setOnClickListener {
            showTypeListActionSheet()
            ClickTracker.trackViewOnClick(it)
        }
        binding.layoutProxyType.root.setOnClickListener {
            showModeListActionSheet()
            ClickTracker.trackViewOnClick(it)
        }

    }
}
