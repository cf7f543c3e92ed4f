/*
 * Runs a search screen for apps, with a text field at the top, a tabbed pager of a history page
 * plus one page per category, and a separate search-results fragment. The view model's category
 * list arrives through observe(), which turns it into JSON in category, parses it back into
 * mSearchAppCategoryModels, then rebuilds the tab names, the fragments, the indicator and the
 * pager adapter in that order. Typing passes each non-empty text to the results fragment and hides
 * the pager; clearing the text shows the pager again. Touches outside the focused text field, page
 * changes and finishing the activity all hide the soft keyboard.
 */
package com.sysarix.kuasheng.workbench.ui.activity

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.gson.reflect.TypeToken
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.GsonUtils
import com.sysarix.kuasheng.common.kit.util.KeyboardUtils
import com.sysarix.kuasheng.common.kit.util.KyDisplayUtil
import com.sysarix.kuasheng.common.kit.util.KyStatusBar
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.common.ui.BaseActivity
import com.sysarix.kuasheng.common.ui.BaseFragment
import com.sysarix.kuasheng.common.ui.magicindicator.ViewPagerHelper
import com.sysarix.kuasheng.common.ui.magicindicator.buildins.commonnavigator.CommonNavigator
import com.sysarix.kuasheng.common.ui.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import com.sysarix.kuasheng.common.ui.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import com.sysarix.kuasheng.common.ui.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import com.sysarix.kuasheng.common.ui.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import com.sysarix.kuasheng.common.ui.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView
import com.sysarix.kuasheng.common.ui.widget.ClearableEditText
import com.sysarix.kuasheng.workbench.databinding.ActivitySearchAppBinding
import com.sysarix.kuasheng.workbench.model.AppModel
import com.sysarix.kuasheng.workbench.model.SearchAppCategoryModel
import com.sysarix.kuasheng.workbench.ui.fragment.SearchAppCategoryFragment
import com.sysarix.kuasheng.workbench.ui.fragment.SearchAppHistoryFragment
import com.sysarix.kuasheng.workbench.viewmodel.SearchAppViewModel
import com.umeng.analytics.autotrack.ClickTracker

/**
 * Every view access goes through the nullable binding with safe calls, so a call made before
 * onCreate inflates it does nothing rather than throwing.
 */
class SearchAppActivity : BaseActivity() {
    private var mSearchView: ClearableEditText? = null

    /**
     * Holds the latest category list as a JSON string, and getCategoryList asks the view model
     * only while it is null or empty.
     */
    var category: String? = null

    var viewModel: SearchAppViewModel? = null
    private val mItems = ArrayList<AppModel>()

    /**
     * 分类数据
     */
    private val mSearchAppCategoryModels: MutableList<SearchAppCategoryModel> = ArrayList()

    /**
     * 历史搜索页面
     */
    private var mSearchAppHistoryFragment: SearchAppHistoryFragment? = null

    /**
     * 分类列表tab
     */
    private val mTab: MutableList<String> = ArrayList()

    /**
     * 分类列表fragment
     */
    private val mFragments: MutableList<BaseFragment> = ArrayList()

    /**
     * Rebuilt by each initVp call; getCount and getItem read mFragments directly, so that list
     * must be complete before the adapter is set.
     */
    private var mPagerAdapter: PagerAdapter? = null
    /**
     * Results page created with argument 1, while the category pages in mFragments use 0 plus a
     * category id; it receives each typed keyword through setSearchKeyWord.
     */
    var searchFragment: SearchAppCategoryFragment? = null
    var binding: ActivitySearchAppBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        KyStatusBar.setStatusBar(this, true, Color.WHITE, false)
        binding = ActivitySearchAppBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        viewModel = ViewModelProvider(this).get(SearchAppViewModel::class.java)
        // The observer is registered before categoryList is requested, so a result posted by that
        // request reaches the observer that rebuilds the tabs.
        observe()
        getCategoryList()
        initSearchView()
        initSearchFragment()
        setViewListeners()
        // The keyboard request is deferred, so it runs after the other setup steps here.
        showKeyBoardDelay()
    }

    private fun observe() {
        // Each emission rebuilds everything, and the order matters: setCategoryList fills the
        // model list that initFragment reads, and initFragment fills mTab and mFragments, whose
        // sizes the indicator and pager adapters report.
        viewModel?.getSearchAppCategoryModel()?.observe(this) { searchAppCategoryModels ->
            category = GsonUtils.toJson(searchAppCategoryModels)
            KyLog.it("yvan", "category" + category)
            setCategoryList(category)
            initFragment()
            initMagicIndication()
            initVp()
        }
    }

    private fun getCategoryList() {
        if (TextUtils.isEmpty(category)) {
            viewModel?.categoryList()
        }
    }

    /**
     * Replaces the model list only for non-empty JSON; null or empty input leaves the previous
     * list in place.
     */
    fun setCategoryList(category: String?) {
        if (!TextUtils.isEmpty(category)) {
            mSearchAppCategoryModels.clear()
            mSearchAppCategoryModels.addAll(
                GsonUtils.fromJson<List<SearchAppCategoryModel>>(
                    category,
                    object :
                        TypeToken<List<SearchAppCategoryModel?>?>() {}.type
                )
            )
        }
    }

    /**
     * Replaces the model list only when category is non-null, so before any emission has set
     * category this overload changes nothing.
     */
    fun setCategoryList(models: List<SearchAppCategoryModel>) {
        if (category != null) {
            mSearchAppCategoryModels.clear()
            mSearchAppCategoryModels.addAll(models)
        }
    }

    /**
     * Builds one title per entry in mTab, so mTab must already hold the tab names when the
     * navigator first asks for its count.
     */
    private fun initMagicIndication() {
        val commonNavigator = CommonNavigator(this)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return mTab.size
            }

            override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                val simplePagerTitleView =
                    SimplePagerTitleView(context, KyDisplayUtil.dp2px(10f))
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                simplePagerTitleView.setSelectedTypeface(Typeface.BOLD)
                simplePagerTitleView.setNormalColor(
                    ContextCompat.getColor(
                        context!!,
                        com.sysarix.kuasheng.common.ui.R.color.color_666
                    )
                )
                simplePagerTitleView.selectedColor =
                    ContextCompat.getColor(
                        context,
                        com.sysarix.kuasheng.common.ui.R.color.color_1A
                    )
                simplePagerTitleView.text = mTab.get(index)
                // Tapping a title jumps straight to its page with no scroll animation, because
                // smoothScroll is false.
                simplePagerTitleView.setOnClickListener { v ->
                    binding?.vp?.setCurrentItem(index, false)
                    ClickTracker.trackViewOnClick(v)
                }
                return simplePagerTitleView
            }

            // The line indicator is 3 dp high, 24 dp wide and has 2 dp rounded corners, each
            // converted to pixels by dp2px.
            override fun getIndicator(context: Context?): IPagerIndicator {
                val indicator =
                    LinePagerIndicator(context)
                indicator.mode = 2
                indicator.lineHeight = KyDisplayUtil.dp2px(3f).toFloat()
                indicator.lineWidth = KyDisplayUtil.dp2px(24f).toFloat()
                indicator.roundRadius = KyDisplayUtil.dp2px(2f).toFloat()
                indicator.setColors(
                    ContextCompat.getColor(
                        this@SearchAppActivity,
                        com.sysarix.kuasheng.common.ui.R.color.color_7973FC
                    )
                )
                return indicator
            }
        }

        binding?.magicIndicator?.navigator = commonNavigator
        // Links the indicator to the pager so each one follows page changes made through the
        // other.
        ViewPagerHelper.bind(binding?.magicIndicator, binding?.vp)
    }

    /**
     * The history page is always tab 0 and is reused across rebuilds. A category with an empty id
     * is skipped together with its name, so mTab and mFragments always hold the same number of entries.
     */
    private fun initFragment() {
        mFragments.clear()
        mTab.clear()
        if (mSearchAppHistoryFragment == null) {
            mSearchAppHistoryFragment = SearchAppHistoryFragment.newInstance()
        }
        mFragments.add(mSearchAppHistoryFragment!!)
        mTab.add("搜索历史")
        val size = mSearchAppCategoryModels.size
        for (i in 0 until size) {
            KyLog.it("yvan", "id=" + mSearchAppCategoryModels[i]?.id)
            if (mSearchAppCategoryModels[i]?.id.isNullOrEmpty()) {
                KyLog.e("yvan", "initFragment id is null")
                continue
            }
            // The name is added together with its fragment, so each tab title matches its page.
            mTab.add(mSearchAppCategoryModels[i]?.categoryName ?: "")
            mFragments.add(
                SearchAppCategoryFragment.newInstance(
                    0,
                    mSearchAppCategoryModels[i]?.id
                )
            )
        }
    }

    private fun initVp() {
        mPagerAdapter = object :
            FragmentPagerAdapter(
                supportFragmentManager
            ) {
            override fun getCount(): Int {
                return mFragments.size
            }

            override fun getItemPosition(`object`: Any): Int {
                return super.getItemPosition(`object`)
            }

            override fun getItem(position: Int): Fragment {
                return mFragments[position]
            }
        }
        // Any page change while the search field has focus closes the keyboard and drops the
        // focus, so swiping tabs leaves the field idle.
        binding?.vp?.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                if (binding?.layoutSearch?.etSearch?.isFocused!!) {
                    KeyboardUtils.hideSoftInput(binding?.layoutSearch?.etSearch)
                    binding?.layoutSearch?.etSearch?.clearFocus()
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        binding?.vp?.adapter = mPagerAdapter
    }

    fun initSearchView() {
        binding?.layoutSearch?.etSearch?.hint = "搜索"
    }

    /**
     * 初始化搜索结果页面
     */
    fun initSearchFragment() {
        // Put into the fragment_search container with replace, which removes whatever fragment
        // that container held before.
        searchFragment = SearchAppCategoryFragment.newInstance(1)
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(
            com.sysarix.kuasheng.workbench.R.id.fragment_search,
            searchFragment!!
        )
            .commitAllowingStateLoss()
    }

    private fun setViewListeners() {
        // Installed before the listeners, so every character typed or pasted passes through
        // EMOJI_FILTER first.
        binding?.layoutSearch?.etSearch?.filters = arrayOf(EMOJI_FILTER)
        binding?.layoutSearch?.etSearch?.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtils.hideSoftInput(binding?.layoutSearch?.etSearch)
                val searchKeyWord = v.text.toString().trim()
                val isSeach = searchKeyWord.isNotEmpty()
                showVp(!isSeach)
                if (!isSeach) {
                    ToastUtil.showWarn("搜索内容需不少于1个字符")
                    return@setOnEditorActionListener true
                }
            }
            false
        }

        binding?.layoutSearch?.etSearch?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable) {
                KyLog.it("yvan", "afterTextChanged s = $s")
                var isSeach = false
                val view = binding?.layoutSearch?.ivSearchClear
                // Empty text hides the clear button and leaves isSeach false, so the pager
                // reappears. Any non-empty text, one character or more, goes to the results
                // fragment and hides the pager; for example, typing "a" sends "a" and hides
                // layoutVp.
                if (TextUtils.isEmpty(s)) {
                    view?.visibility = View.GONE
                } else {
                    view?.visibility = View.VISIBLE
                    isSeach = s.length >= 1
                    if (isSeach) {
                        searchFragment?.setSearchKeyWord(s.toString())
                    }
                }
                showVp(!isSeach)
            }
        })
        binding?.layoutSearch?.ivSearchClear?.setOnClickListener { v: View? ->
            binding?.layoutSearch?.etSearch?.setText("")
            ClickTracker.trackViewOnClick(v)
        }
        binding?.tvCancel?.setOnClickListener { v: View? ->
            finish()
            ClickTracker.trackViewOnClick(v)
        }
    }

    private fun showKeyBoardDelay() {
        // Focus and the keyboard are requested 200 ms later through the field's own message queue,
        // not straight away during onCreate.
        binding?.layoutSearch?.etSearch?.postDelayed({
            binding?.layoutSearch?.etSearch?.requestFocus()
            KeyboardUtils.showSoftInput(binding?.layoutSearch?.etSearch)
        }, 200)
    }

    private fun showVp(show: Boolean) {
        binding?.layoutVp?.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun onPause() {
        super.onPause()
        // Only when the activity is closing is the keyboard hidden; a plain pause leaves it as it
        // is.
        if (this.isFinishing) {
            KeyboardUtils.hideSoftInput(binding?.layoutSearch?.etSearch)
        }
    }

    /**
     * Only ACTION_DOWN is checked, and the event is always passed on afterwards, so the touched
     * view still receives the tap.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev != null) {
            if (ev.action == MotionEvent.ACTION_DOWN) {
                if (isShouldHideKeyboard(currentFocus, ev)) {
                    KeyboardUtils.hideSoftInput(this.currentFocus)
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Compares the raw touch point with the field's box in window coordinates. Example: a field at
     * left 40 and top 100 that is 200 wide and 50 high spans x 40 to 240 and y 100 to 150, so a
     * tap at (250, 120) is outside and returns true. Because the comparisons are strict, a tap
     * exactly on an edge also counts as outside, and a non-EditText focus returns false.
     */
    private fun isShouldHideKeyboard(v: View?, event: MotionEvent): Boolean {
        if (v is EditText) {
            val l = intArrayOf(0, 0)
            v.getLocationInWindow(l)
            val left = l[0]
            val top = l[1]
            val bottom = top + (v as EditText).height
            val right = left + (v as EditText).width
            return !(event.x > left && event.x < right && event.y > top && event.y < bottom)
        }
        return false
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(0, 0) //关闭左滑右滑动画
    }

    /**
     * Rejects the whole inserted chunk when any of its chars is a UTF-16 surrogate, as every
     * character above U+FFFF is, including most emoji. Returning "" drops all of it, so pasting
     * "ab" followed by such a character inserts nothing, while null keeps the input unchanged.
     */
    private val EMOJI_FILTER =
        InputFilter { source, start, end, dest, dstart, dend ->
            for (index in start until end) {
                val type = Character.getType(source[index])
                if (type == Character.SURROGATE.toInt()) {
                    return@InputFilter ""
                }
            }
            null
        }
}
