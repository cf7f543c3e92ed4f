/*
 * Shows one team's members for multi-selection, with a paged list and a separate search list, and
 * sends the chosen set to a confirm action. onCreate builds the views, then the observers, then
 * starts loading, so the adapters and observers exist before the view model delivers items.
 * Selection state is shared through two singletons: SelectContactsManager holds the picked
 * contacts, and SingleTeamSelManager holds a select-all flag (1 all, 0 none, any other value
 * meaning all except ignoreOpenIds). The contacts-change observer and returnBeanLD keep the two in
 * step, and each change ends in setSelCountText and adapter refreshes.
 */
package com.sysarix.kuasheng.biz.selectcontacts.ui.single_team

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.sysarix.kuasheng.api.IUserService
import com.sysarix.kuasheng.biz.selectcontacts.R
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.ContactItem
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.SelContactItem
import com.sysarix.kuasheng.biz.selectcontacts.data.item.SelAction
import com.sysarix.kuasheng.biz.selectcontacts.databinding.ActivitySelSingleTeamBinding
import com.sysarix.kuasheng.biz.selectcontacts.helper.SelContactsChange
import com.sysarix.kuasheng.biz.selectcontacts.helper.SelectContactsManager
import com.sysarix.kuasheng.biz.selectcontacts.ui.SelContactsTopFragment
import com.sysarix.kuasheng.biz.selectcontacts.viewbinder.contacts.SelContactsItemEncryptNameBinder
import com.sysarix.kuasheng.biz.selectcontacts.viewbinder.contacts.SelContactsItemSearchBinder
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.kit.util.KeyboardUtils
import com.sysarix.kuasheng.common.kit.util.KyStatusBar
import com.sysarix.kuasheng.common.ui.BaseActivity
import com.sysarix.kuasheng.common.ui.recyclerview.adapter.KyeMultiTypeAdapter
import com.sysarix.kuasheng.common.ui.watermark.WaterMarkHelper
import com.sysarix.kuasheng.router.PluginService
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.umeng.analytics.autotrack.ClickTracker
import kotlin.LazyThreadSafetyMode

class SingleTeamSelItemActivity : BaseActivity() {
    companion object {
        val TAG = SingleTeamSelItemActivity::class.simpleName
    }

    /**
     * Inflating inside lazy also calls setContentView, so the first touch of mBinding, in
     * initView, is what puts the layout on screen.
     */
    private val mBinding: ActivitySelSingleTeamBinding by lazy(LazyThreadSafetyMode.NONE) { ActivitySelSingleTeamBinding.inflate(layoutInflater).apply { setContentView(root) } }

    private val teamMemberViewModel: SingleTeamSelMemberViewModel by viewModels()

    private val topFragment: SelContactsTopFragment by lazy { SelContactsTopFragment() }

    /**
     * A missing intent or extra yields team id 0, which is passed to the view model unchanged.
     */
    private val mTeamId: Long by lazy { intent?.getLongExtra("extra_id", 0) ?: 0 }
    private val isEncryptUserName: Boolean by lazy { intent?.getBooleanExtra("extra_is_encrypt_user_name", false) ?: false}

    /**
     * These adapters and the binder are lateinit and are only assigned in initAdapter, so the
     * search callback and the observers must not fire before initView has run.
     */
    private lateinit var mAdapter: KyeMultiTypeAdapter
    private lateinit var mSearchAdapter: KyeMultiTypeAdapter
    private lateinit var searchBinder: SelContactsItemSearchBinder

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        KyStatusBar.setStatusBar(this, true, -1, true)
        SelectContactsManager.option.title
        initView()
        initObserve()
        initData()
    }

    private fun initData() {
        // teamId must be set before loadData, because loading reads it from the view model.
        teamMemberViewModel.teamId = mTeamId
        teamMemberViewModel.loadData()
    }

    private fun initView() {
        mBinding.actionBar.setTitleTxt(SelectContactsManager.option.title)
        supportFragmentManager.beginTransaction()
            .replace(R.id.select_container_top, topFragment)
            .commitAllowingStateLoss()
        topFragment.run {
            // Search input is capped at 20 characters.
            setSearchFilters(arrayOf<InputFilter>(InputFilter.LengthFilter(20)))
            observeSearchStatusChanged {

            }
            observeSearchTxtChanged {
                // The binder gets the key before the search runs, so rows drawn from the new
                // results use the current key.
                searchBinder.key = it
                teamMemberViewModel.onSearch(it)
                // A non-blank key swaps the paged list for the search list, and clearing the key
                // swaps back; whitespace alone counts as blank.
                if (it.isNotBlank()) {
                    mBinding.searchRv.visibility = View.VISIBLE
                    mBinding.refreshLayout.visibility = View.GONE
                } else {
                    mBinding.searchRv.visibility = View.GONE
                    mBinding.refreshLayout.visibility = View.VISIBLE
                }
            }
        }

        initAdapter()

        initRefreshLayout()

        mBinding.run {
            imgSelect.setOnClickListener {

                // Toggles between select-all (1) and none (0); any other state, including the
                // partial state 2, counts as not all and becomes 1.
                SingleTeamSelManager.update(if(SingleTeamSelManager.isSelAll != 1) 1 else 0)

                ClickTracker.trackViewOnClick(it)
            }
            btnSelect.setOnClickListener { view ->
                val action = SelectContactsManager.actionMap[SelAction.ConfirmBtnClick] as ((Activity, String, (Boolean) -> Unit) -> Unit)?
                val bean = SingleTeamSelManager.bean.copy().apply {
                    inviters.clear()
                    // Inviters are filled only when the flag is 0, from the picked contacts'
                    // employee numbers plus the current user's when the user service gives one; in
                    // other states the list is sent empty.
                    if (SingleTeamSelManager.isSelAll == 0) {
                        inviters.addAll(SelectContactsManager.contacts.mapNotNull { it.value.employeeNumber })
                        PluginService.getService(IUserService::class.java)?.employeeNumber?.let { inviters.add(it) }
                    }
                }
                // The button stays disabled with the spinner showing until the action calls back;
                // a null action leaves it that way.
                btnSelect.isEnabled = false
                btnProgressBar.visibility = View.VISIBLE
                // The bean goes to the action as JSON; on true the screen returns RESULT_OK and
                // closes, on false the button is enabled again.
                action?.invoke(this@SingleTeamSelItemActivity, CommonHelper.toJson(bean), { isLoginSuccess ->
                    if (isLoginSuccess) {
                        setResult(Activity.RESULT_OK)
                        finish()
                    } else {
                        btnSelect.isEnabled = true
                        btnProgressBar.visibility = View.GONE
                    }
                })
                ClickTracker.trackViewOnClick(view)
            }
            // The spinner drawable is tinted with the white colour resource in MULTIPLY mode.
            btnProgressBar.indeterminateDrawable.setColorFilter(
                ContextCompat.getColor(
                    this@SingleTeamSelItemActivity,
                    com.sysarix.kuasheng.common.ui.R.color.white
                ), PorterDuff.Mode.MULTIPLY
            );
            tvNumTip.setOnClickListener {
                // The selected-people screen opens only when at least one contact is picked.
                if(SelectContactsManager.contacts.isNotEmpty()) ARouter.getInstance().build("/biz_select_contacts/TeamAllSelectedActivity").navigation(this@SingleTeamSelItemActivity)
                ClickTracker.trackViewOnClick(it)
            }
        }
    }

    private fun initObserve() {
        teamMemberViewModel.run {
            // Each data change ends the load-more spinner, and load more stays on only while the
            // view model reports more pages.
            dataChangeLD.observe(this@SingleTeamSelItemActivity) { isFromClean ->
                mBinding.refreshLayout.run {
                    finishLoadMore()
                    setEnableLoadMore(hasLoadMore)
                }
                mAdapter.notifyDataSetChanged()
            }
            searchItemLD.observe(this@SingleTeamSelItemActivity) {
                // Search results replace the search adapter's items wholesale, unlike the main
                // list, which shares mItems by reference.
                mSearchAdapter.items = (it)
                mSearchAdapter.notifyDataSetChanged()
            }
            loadingStatus.observe(this@SingleTeamSelItemActivity) {
                if (it.first) {
                    showLoading()
                } else {
                    dismissLoading()
                }
            }
        }

        // Registers the shared observer; onDestroy removes it with false, so the singleton keeps
        // no reference after the activity dies.
        SelectContactsManager.observeContactsChange(observer, true)

        // A returned bean with flag 1 puts all loaded members into the selection and flag 0
        // removes them; for any other value the selection is left as it is and only the count and
        // checkbox refresh.
        SingleTeamSelManager.returnBeanLD.observe(this) {
            mBinding.imgSelect.isSelected = it.isSelAll == 1
            if(it.isSelAll == 1){
                SelectContactsManager.putAll(teamMemberViewModel.mItems)
            }else if(it.isSelAll == 0){
                SelectContactsManager.removeAll(teamMemberViewModel.mItems)
            }
            setSelCountText()
        }


    }

    override fun onPause() {
        super.onPause()
        KeyboardUtils.hideSoftInput(mBinding.selectContainerTop)
    }

    override fun onBackPressed() {
        // The top fragment may consume back first, such as to leave search; only otherwise does
        // the activity close.
        if (!topFragment.onBackPressed()) {
            super.onBackPressed()
        }
    }

    private fun setSelCountText() {
        val selAll = SingleTeamSelManager.isSelAll
        // The count depends on the mode: the picked contacts when none is selected, the team total
        // when all are, otherwise the total less the ignored ids, floored at 0 when the total is
        // not positive.
        val totalCount = when (selAll) {
            0 -> SelectContactsManager.contacts.size
            1 -> teamMemberViewModel.totalCount
            else -> {
                if(teamMemberViewModel.totalCount <= 0 ) {
                    0
                }else{
                    teamMemberViewModel.totalCount - SingleTeamSelManager.ignoreOpenIds.size
                }
            }
        }
        val builder = SpannableStringBuilder.valueOf("（已选").apply {
            append(totalCount.toString())
            append("人）")
        }
        val span = ForegroundColorSpan(Color.parseColor("#7972fe"))
        // end skips the closing bracket, so the span covers the number and the character after it;
        // for a count of 12 the text has 8 characters, end is 7, and indices 3 to 6 are coloured.
        val end = builder.length - 1
        builder.setSpan(span, 3, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        // Counts of zero or below show a fixed uncoloured zero text instead of the builder.
        mBinding.tvNumTip.text = if (totalCount > 0) builder else "（已选0人）"
        mBinding.imgSelect.isSelected = selAll == 1
    }

    /**
     * Runs on every shared selection change and turns it into a select-all state.
     */
    private val observer: (SelContactsChange, List<SelContactItem>) -> Unit = { it, items ->
        when (it) {
            SelContactsChange.Add -> {
                // Once the picked count reaches the team total, the state becomes all-selected
                // with an empty ignore set.
                if(SelectContactsManager.contacts.size >= teamMemberViewModel.totalCount){
                    SingleTeamSelManager.update(1, ignoreOpenIds = LinkedHashSet())
                }else{
                    if(SingleTeamSelManager.isSelAll != 0){
                        SingleTeamSelManager.apply {
                            // In all or partial mode, adding contacts takes their employee numbers
                            // back out of the ignore set, mutating the existing set before passing
                            // it to update.
                            update(ignoreOpenIds = ignoreOpenIds.apply {
                                removeAll(items.mapNotNull { item -> (item as? ContactItem)?.employeeNumber })
                            })
                        }
                    }else{
                        setSelCountText()
                    }
                }

            }
            SelContactsChange.Remove -> {
                if(SingleTeamSelManager.isSelAll != 0){
                    SingleTeamSelManager.apply {
                        // Removing contacts in all or partial mode switches to state 2 and adds
                        // their employee numbers to the ignore set, so the count becomes the total
                        // minus the ignored.
                        update(2, ignoreOpenIds = ignoreOpenIds.apply {
                            addAll(items.mapNotNull { item -> (item as? ContactItem)?.employeeNumber })
                        })
                    }
                }else{
                    setSelCountText()
                }

            }
            else -> {
                setSelCountText()
            }
        }
        mSearchAdapter.notifyDataSetChanged()
        mAdapter.notifyDataSetChanged()
    }

    private fun initAdapter() {
        mBinding.recycler.run {
            layoutManager = LinearLayoutManager(this@SingleTeamSelItemActivity)
            mAdapter = KyeMultiTypeAdapter().apply {
                // Main-list rows use the binder that masks names when the intent asked for it;
                // search rows use the search binder without that flag.
                register(ContactItem::class.java, SelContactsItemEncryptNameBinder(isEncryptUserName))
            }
            adapter = mAdapter
            // The adapter shares the view model's mItems list, so later loads only need
            // notifyDataSetChanged.
            mAdapter.items = (teamMemberViewModel.mItems)
        }


        mBinding.searchRv.run {
            layoutManager = LinearLayoutManager(this@SingleTeamSelItemActivity)
            mSearchAdapter = KyeMultiTypeAdapter().apply {
                searchBinder = SelContactsItemSearchBinder()
                register(ContactItem::class.java, searchBinder)
            }
            adapter = mSearchAdapter
        }

        mBinding.searchRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Starting a drag on the search results hides the keyboard.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    KeyboardUtils.hideSoftInput(mBinding.searchRv)
                }
            }
        })


        // Both lists get the watermark, since either can be on screen.
        WaterMarkHelper.setWaterMark(mBinding.recycler)
        WaterMarkHelper.setWaterMark(mBinding.searchRv)
    }

    override fun onDestroy() {
        super.onDestroy()
        SelectContactsManager.observeContactsChange(observer, false)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any OK result from a launched screen is passed back up with its data and this screen
        // closes as well.
        if (resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK, data)
            finish()
        }
    }

    private fun initRefreshLayout() {
        mBinding.refreshLayout.run {
            // Pull to refresh is off; the layout only pages forward through load more, which asks
            // the view model for the next page.
            setEnableRefresh(false)
            setEnableAutoLoadMore(true)
            setOnLoadMoreListener {
                teamMemberViewModel.onLoadMore()
            }
            setRefreshHeader(ClassicsHeader(this@SingleTeamSelItemActivity))
            setRefreshFooter(ClassicsFooter(this@SingleTeamSelItemActivity))
            setHeaderMaxDragRate(2.0f)
        }
    }



}
