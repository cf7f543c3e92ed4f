/*
 * Country picker screen that fills a list from view-model data and reports the chosen country.
 * After inflation it reads the caller's "from" extra, binds the layout and wires the search box,
 * list and letter side bar. Attaching the view model sends action 1 with that value, and every
 * search edit sends action 1 again with the trimmed key. Property 561004 rebuilds the shared
 * country list and side bar, a list tap sends action 4 with the row position, and property 561001
 * posts the chosen country on EventBus and closes the activity.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.AdapterView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.toVariant
import com.tencent.wemeet.sdk.databinding.WmActivityChooseCountryBinding
import com.tencent.wemeet.sdk.event.SelectCountryCodeEvent
import com.sysarix.kuasheng.common.kit.util.CharacterParser
import com.tencent.wemeet.sdk.meeting.inmeeting.view.countrylist.CountryListAdapter
import com.tencent.wemeet.sdk.meeting.inmeeting.view.countrylist.CountryModel
import com.tencent.wemeet.sdk.meeting.inmeeting.view.countrylist.GetCountryNameSort
import com.tencent.wemeet.sdk.util.KeyboardUtil
import com.umeng.analytics.autotrack.ClickTracker
import org.greenrobot.eventbus.EventBus

@WemeetModule(name = "app")
class ChooseCountyView : LinearLayout, MVVMView<StatefulViewModel>,
    AdapterView.OnItemClickListener {
    /**
     * Value of the "from" extra, 0 when absent; it is sent with both kinds of action 1 request.
     */
    private var mFrom: Long = 0L
    override val viewModelType: Int = 74
    private lateinit var mAdapter: CountryListAdapter
    /**
     * The adapter is given this same list instance, so updateCountryList clears and refills it in
     * place rather than replacing it.
     */
    private val mAllCountryList: MutableList<CountryModel> = ArrayList()
    private lateinit var binding: WmActivityChooseCountryBinding
    override fun onFinishInflate() {
        super.onFinishInflate()
        // Each step of the chain is null-safe, so a missing intent, extras bundle or key leaves
        // mFrom at 0.
        mFrom = activity.intent?.extras?.toVariant()?.getInteger("from") ?: 0L
        // initView reads binding, so it must be assigned first or the lateinit access throws.
        binding = WmActivityChooseCountryBinding.bind(this)
        initView()
    }

    fun initView() {
        // The adapter starts empty; rows appear only after updateCountryList fills
        // mAllCountryList.
        mAdapter = CountryListAdapter(activity, mAllCountryList)
        binding.lvChooseCountryList.adapter = mAdapter
        binding.lvChooseCountryList.onItemClickListener = this
        binding.chooseCountryActivityHeaderView.apply {
            setDefaultAction(activity)
            setMiddleText(R.string.wm_choose_country_title)
        }
        // 设置联系人搜索输入框监听器
        binding.etChooseCountrySearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence, start: Int,
                count: Int, after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence, start: Int,
                before: Int, count: Int
            ) {
            }

            // Fires after every edit, so each keystroke sends a new search request; the `<= ' '`
            // trim also strips control characters, and an all-space entry becomes an empty key.
            override fun afterTextChanged(s: Editable) {
                // 去除文本字段开头和结尾的空白
                onSearchContactsTextChanged(s.toString().trim { it <= ' ' })
            }
        })
        // The underline under the search box takes the focus color while the box has focus and the
        // default color otherwise.
        binding.etChooseCountrySearch.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus ->
                binding.vSearchContactsInputLine.setBackgroundColor(
                    ContextCompat.getColor(
                        activity,
                        if (hasFocus) R.color.wm_choose_country_code_input__dev_line_focus else R.color.wm_choose_country_code_input__dev_line_default
                    )
                )
            }
        // A click on a box that already has focus fires no focus change, so the focus color is set
        // here as well.
        binding.etChooseCountrySearch.setOnClickListener {
            binding.vSearchContactsInputLine.setBackgroundColor(
                ContextCompat.getColor(
                    activity,
                    R.color.wm_choose_country_code_input__dev_line_focus
                )
            )
            ClickTracker.trackViewOnClick(it)
        }
        // Touching the list hides the keyboard and resets the underline; returning false leaves
        // the touch to the list, so scrolling and item clicks still work.
        binding.lvChooseCountryList.setOnTouchListener { v, event ->
            KeyboardUtil.hideSoftInput(this)
            binding.vSearchContactsInputLine.setBackgroundColor(
                ContextCompat.getColor(
                    activity,
                    R.color.wm_choose_country_code_input__dev_line_default
                )
            )
            false
        }
        // The first character's code of the touched letter is looked up as a section; -1 means no
        // row starts with it, and the list stays where it is.
        binding.sbChooseCountry.setOnTouchingLetterChangedListener { s ->
            //该字母首次出现的位置
            val position = mAdapter.getPositionForSection(s[0].code)
            if (position != -1) {
                binding.lvChooseCountryList.setSelection(position)
            }
        }
    }

    /**
     * GONE removes the search box from layout instead of leaving a blank gap.
     */
    @VMProperty(name = 561005)
    fun setSearchVisibility(visible :Boolean){
        binding.etChooseCountrySearch.visibility = if(visible) View.VISIBLE else View.GONE
    }

    /**
     * The event carries the name, display code and dial code and is posted before the activity
     * finishes, so subscribers get the choice as the screen closes.
     */
    @VMProperty(name = 561001)
    fun SelectCountryComplete(data: Variant.Map) {
        EventBus.getDefault().post(
            SelectCountryCodeEvent(
                CountryModel(
                    data.getString("country_name"),
                    data.getString("show_country_code"),
                    data.getString("dial_country_code")
                )
            )
        )
        activity.finish()
    }

    /**
     * Builds the full action 1 request: the trimmed key plus fixed language, query type, result
     * count, page index and scene values, and the caller's from value.
     */
    fun onSearchContactsTextChanged(searchKey: String) {
        val d = binding.lvChooseCountryList
        viewModel.handle(
            1, Variant.ofMap(
                "search_key" to searchKey,
                "language" to "zh_CN",
                "query_type" to 0,
                "result_count" to 0,
                "pagination_index" to 0,
                "scene" to 0,
                "from" to mFrom
            )
        )
    }

    /**
     * Each incoming row is a map with country_name, show_country_code, dial_country_code and
     * section_name.
     */
    @VMProperty(name = 561004)
    fun updateCountryList(newValue: Variant.List) {
        // Works on a copy of the incoming list, then clears the shared list so the adapter sees
        // only the new rows.
        val listResult = newValue.copy()
        mAllCountryList.clear()
        val arr = mutableListOf<String>()
        var hasSection = false
        for (i in 0 until listResult.size) {
            val map = listResult[i].asMap()
            val countryName = map.getString("country_name")
            val showCountryCode = map.getString("show_country_code")
            val dialCountryCode = map.getString("dial_country_code")
            val sectionName = map.getString("section_name")
            val firstKey = sectionName
            // A non-empty section_name is collected for the side bar, and hasSection records that
            // at least one row had one.
            if (firstKey.isNotEmpty()) {
                arr.add(firstKey)
                hasSection = true
            }
            // The pinyin of the name is used only when section_name is empty.
            val pinyin: String = CharacterParser.getInstance().getSelling(countryName)
            val model = CountryModel(countryName, showCountryCode, dialCountryCode)
            // Sort letter choice: section_name if set, else the letter from the pinyin, and if
            // that is null, the letter from the raw country name. For example, a row with
            // section_name "A" sorts under "A" whatever its name.
            val sortString: String? = firstKey.ifEmpty {
                //名称排序字母
                GetCountryNameSort.getSortLetterBySortKey(pinyin)
            } ?: GetCountryNameSort.getSortLetterBySortKey(countryName)
            model.sortLetters = sortString
            mAllCountryList.add(model)
        }

        // The side bar letters are replaced only when some row had a section; distinct keeps first
        // occurrences, so A, A, B gives A, B. Without sections the bar keeps its earlier letters.
        if (hasSection) {
            binding.sbChooseCountry.setB(arr.distinct().toTypedArray())
        }
        //更新列表数据
        mAdapter.updateListView(mAllCountryList, binding.etChooseCountrySearch.text.toString().trim().isNotEmpty())
        // When the trimmed search text is non-empty, the adapter is told so, and the side bar is
        // hidden with INVISIBLE, which keeps its space. An empty search shows the bar again.
        binding.sbChooseCountry.visibility =
            if (!binding.etChooseCountrySearch.text.toString().trim()
                    .isNotEmpty()
            ) View.VISIBLE else View.INVISIBLE
        //是否显示没有找到结果
        if (mAllCountryList.isEmpty()) {
            // An empty result swaps the list container for the no-result text; both use INVISIBLE,
            // so the layout does not shift.
            binding.tvChooseCountryNoResult.visibility = View.VISIBLE
            binding.llChooseCountryListContainer.visibility = View.INVISIBLE
        } else {
            binding.tvChooseCountryNoResult.visibility = View.INVISIBLE
            binding.llChooseCountryListContainer.visibility = View.VISIBLE
        }
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    )

    override fun onViewModelAttached(vm: StatefulViewModel) {
        // Unlike the search path, this first action 1 sends only the from value, with no key or
        // paging fields.
        super.onViewModelAttached(vm)
        //国家列表页面初始化方法
        viewModel.handle(
            1, Variant.ofMap(
                "from" to mFrom
            )
        )
    }

    /**
     * Sends the tapped row's position in the currently shown list as a plain int for action 4, not
     * the country data itself.
     */
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        KeyboardUtil.hideSoftInput(this)
        //选中第几个
        //国家列表选中方法
        viewModel.handle(
            4, Variant.ofInt(
                position
            )
        )
        ClickTracker.trackListView(parent, view, position)
    }

}
