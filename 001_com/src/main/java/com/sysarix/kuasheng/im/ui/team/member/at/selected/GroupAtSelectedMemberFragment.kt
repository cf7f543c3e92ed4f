/*
 * Shows the members already picked for an @-mention, lets the user remove them, open a member's
 * profile or filter them locally, and returns the resulting list to the host activity.
 * onCreateView reads the arguments, wires the adapter, buttons and search box, and
 * onActivityCreated fills the list only once the view model reports the group role.
 * selectedGroupMembers is the shared working selection: row removal, entering search and the
 * result intents all read or change it in place. Search text goes to the view model's
 * searchByLocal, and results come back through searchList as a pair of result list and query.
 */
package com.sysarix.kuasheng.im.ui.team.member.at.selected

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.kit.util.KeyboardUtils
import com.sysarix.kuasheng.common.kit.util.SpannableStringUtil
import com.sysarix.kuasheng.common.kit.util.ViewClickUtil
import com.sysarix.kuasheng.common.ui.BaseFragment
import com.sysarix.kuasheng.common.ui.recyclerview.layoutmanager.KyeLinearLayoutManger
import com.sysarix.kuasheng.func.imsdk.model.ImGroupMember
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.databinding.FragmentGroupAtSelectedMemberBinding
import com.sysarix.kuasheng.im.ui.team.GroupHelper
import com.sysarix.kuasheng.im.utils.KyeModulePermissionUtils
import com.sysarix.kuasheng.router.navigation.RouterManager

class GroupAtSelectedMemberFragment : BaseFragment(), View.OnClickListener {

    /**
     * Assigned in onCreateView; touching it before then throws, because it is lateinit.
     */
    private lateinit var mBinding: FragmentGroupAtSelectedMemberBinding
    private val mViewModel: GroupAtSelectedMemberModel by viewModels()
    private var mSessionId: Long = 0
    private var mSessionType: Int = 0
    /**
     * Set only by initArgs; if the arguments are missing it stays uninitialized, and the first
     * read (watcher, cancel, remove or role observer) throws.
     */
    private lateinit var selectedGroupMembers: ArrayList<ImGroupMember>
    private var mMemberAdapter: GroupAtSelectedMemberAdapter? = null

    companion object {
        /**
         * Creates the fragment with no arguments, so the caller must set arguments carrying the
         * keys initArgs reads.
         */
        fun newInstance(): GroupAtSelectedMemberFragment {
            return GroupAtSelectedMemberFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentGroupAtSelectedMemberBinding.inflate(inflater, container, false)
        // Runs before the adapter and listeners are wired, so the session fields and selection
        // exist before any callback can fire.
        initArgs()
        initAdapter()
        initEvent()
        initSearch()
        return mBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The adapter stays empty until groupRole emits; until then the screen shows no rows.
        mViewModel.getGroupMemberInfo(mSessionId)
        mViewModel.groupRole.observe(viewLifecycleOwner) {
            // For session type 2, real names only for owners/managers or with the plaintext permission
            if (mSessionType == 2) {
                mMemberAdapter?.setShowNormalName(
                    GroupHelper.instance.isOwnerOrManager(
                        it
                    ) || KyeModulePermissionUtils.hasUserNamePlaintextShowOp()
                )
            } else {
                mMemberAdapter?.setShowNormalName(true)
            }
            // Set after the name mode so rows render with it; each groupRole emission resets the
            // list to the full selection, even while a search is shown.
            mMemberAdapter?.setList(selectedGroupMembers)
            // The title counts the whole selection, e.g. three selected members format the string
            // with 3.
            val title = getString(
                R.string.team_select_at_member_num, selectedGroupMembers.size
            )
            updateSelectTitle(title)
        }

        mViewModel.searchList.observe(viewLifecycleOwner) {
            // it.first is the result list and it.second the query; null or empty results show the
            // no-match message for that query.
            if (it.first.isNullOrEmpty()) {
                setSearchEmpty(it.second)
            } else {
                CommonHelper.visible(mBinding.rvMembers, true)
                CommonHelper.visible(mBinding.llEmpty, false)
                mMemberAdapter?.setList(it.first)
            }
        }
    }

    private fun initArgs() {
        arguments?.let {
            // A missing key leaves session id and type at 0, and type 0 takes the branch that
            // shows real names.
            mSessionId = it.getLong("flag_session_id", 0)
            mSessionType = it.getInt("flag_session_type", 0)
            // The key must be present: a null from getSerializable fails the cast to the non-null
            // list type.
            selectedGroupMembers =
                it.getSerializable("extra_data") as ArrayList<ImGroupMember>
        }
    }

    private fun initAdapter() {
        mBinding.rvMembers.layoutManager =
            KyeLinearLayoutManger(
                context,
                LinearLayoutManager.VERTICAL,
                false
            )

        mMemberAdapter = GroupAtSelectedMemberAdapter()
        mBinding.rvMembers.adapter = mMemberAdapter
        // Only taps on these two row views reach onItemChildClickListener.
        mMemberAdapter?.addChildClickViewIds(R.id.ivRemove, R.id.ivHead)
        mMemberAdapter?.setOnItemChildClickListener(onItemChildClickListener)
    }


    private fun initEvent() {
        mBinding.tvSelect.setOnClickListener(this)
        mBinding.tvSearch.setOnClickListener(this)
        mBinding.tvCancel.setOnClickListener(this)
    }

    private fun initSearch() {
        mBinding.etSearch.addTextChangedListener(object : TextWatcher {
            // Only acts while the single-search panel is visible; text entered while it is hidden
            // is cleared instead.
            override fun afterTextChanged(s: Editable?) {
                // Blank covers whitespace-only input, so "  " restores the full selection rather
                // than searching.
                if (s.isNullOrBlank()) {
                    if (mBinding.llSingleSearch.visibility == View.VISIBLE) {
                        if (selectedGroupMembers.size > 0) {
                            CommonHelper.visible(mBinding.coverView, true)
                            CommonHelper.visible(mBinding.rvMembers, true)
                            CommonHelper.visible(mBinding.llEmpty, false)
                            mMemberAdapter?.setList(selectedGroupMembers)
                        } else {
                            CommonHelper.visible(mBinding.coverView, true)
                            CommonHelper.visible(mBinding.rvMembers, false)
                            CommonHelper.visible(mBinding.llEmpty, true)
                            CommonHelper.visible(mBinding.ivEmpty, true)
                            mBinding.tvEmpty.text =
                                resources.getString(R.string.team_at_select_empty)
                        }
                    }

                } else {
                    if (mBinding.llSingleSearch.visibility == View.VISIBLE) {
                        CommonHelper.visible(mBinding.coverView, false)
                        val searchValue = s.toString().trim()
                        // The query is trimmed, e.g. " ann " searches for "ann".
                        mViewModel.searchByLocal(searchValue, selectedGroupMembers)
                    } else {
                        // setText("") re-enters this callback with blank text; that branch changes
                        // nothing because the panel is not visible.
                        mBinding.etSearch.setText("")
                    }
                }
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
    }

    /**
     * Used for a search with no matches; the icon is hidden here, while the empty-selection state
     * shows it.
     */
    private fun setSearchEmpty(searchValue: String) {
        CommonHelper.visible(mBinding.llEmpty, true)
        CommonHelper.visible(mBinding.rvMembers, false)
        CommonHelper.visible(mBinding.ivEmpty, false)

        val strSearch = "\u201c$searchValue\u201d"
        // The quoted query is passed separately to searchSetSpan so that part of the message can
        // be styled.
        val tipText = "没有找到${strSearch}相关结果"
        mBinding.tvEmpty.text = SpannableStringUtil.searchSetSpan(
            requireContext(), tipText, strSearch
        )

    }

    private val onItemChildClickListener = OnItemChildClickListener { adapter, view, position ->
        if (ViewClickUtil.isFastDoubleClick(view)) {
            return@OnItemChildClickListener
        }
        when (view.id) {
            R.id.ivHead -> {
                RouterManager.jumpProfileCardActivity(
                    requireContext(), (adapter.getItem(position) as ImGroupMember).userId
                )
            }
            R.id.ivRemove -> {
                // Matches by userId because position indexes the adapter, which may hold a
                // filtered subset. Example: selection [A, B, C], search shows [B]; tapping remove
                // at position 0 deletes B at index 1 of the selection and row 0 of the adapter.
                val userId = mMemberAdapter?.getItem(position)?.userId ?: 0L
                var index = -1
                for (i in 0 until selectedGroupMembers.size) {
                    if (selectedGroupMembers[i].userId == userId) {
                        index = i
                        break
                    }
                }
                // With no match (e.g. a missing item gives userId 0), only the adapter row is
                // removed.
                if (index > -1) {
                    selectedGroupMembers.removeAt(index)
                }
                mMemberAdapter?.removeAt(position)
                // An empty adapter with an empty query means the selection itself is empty, so the
                // bottom select bar is hidden; with a query only the no-match message is shown.
                if (mMemberAdapter?.data.isNullOrEmpty()) {
                    CommonHelper.visible(mBinding.rvMembers, false)
                    CommonHelper.visible(mBinding.llEmpty, true)

                    val searchValue = mBinding.etSearch.text.toString().trim()
                    if (searchValue.isEmpty()) {
                        CommonHelper.visible(mBinding.rlBottomSelect, false)
                        CommonHelper.visible(mBinding.ivEmpty, true)
                        mBinding.tvEmpty.text =
                            getString(R.string.team_at_select_empty)
                    } else {
                        CommonHelper.visible(mBinding.ivEmpty, false)
                        val strSearch = "\u201c$searchValue\u201d"
                        val tipText = "没有找到${strSearch}相关结果"
                        mBinding.tvEmpty.text = SpannableStringUtil.searchSetSpan(
                            requireContext(), tipText, strSearch
                        )
                    }

                } else {
                    CommonHelper.visible(mBinding.llEmpty, false)
                    CommonHelper.visible(mBinding.rvMembers, true)
                    CommonHelper.visible(mBinding.rlBottomSelect, true)
                }
                // The title uses the selection size, not the number of rows left in a filtered
                // view.
                val title = getString(
                    R.string.team_select_at_member_num, selectedGroupMembers.size
                )
                updateSelectTitle(title)
            }
        }
    }

    /**
     * Does nothing unless the host is GroupAtSelectedMemberActivity.
     */
    fun updateSelectTitle(title: String) {
        if (activity is GroupAtSelectedMemberActivity) {
            (activity as GroupAtSelectedMemberActivity).updateTitle(title)
        }
    }

    override fun onClick(v: View) {
        if (ViewClickUtil.isFastDoubleClick(v)) {
            return
        }
        when (v.id) {
            R.id.tvSelect -> {
                val intent = Intent()
                // Returns the edited selection with RESULT_OK, including members removed during a
                // search.
                intent.putExtra("extra_data", selectedGroupMembers)
                activity?.setResult(Activity.RESULT_OK, intent)
                activity?.finish()
            }
            R.id.tvSearch -> {
                // Hides the action bar and swaps the default search bar for the editable panel,
                // with the cover view over the list until text is typed.
                showActionBar(false)
                CommonHelper.visible(mBinding.flDefaultSearch, false)
                CommonHelper.visible(mBinding.llSingleSearch, true)
                CommonHelper.visible(mBinding.coverView, true)
                mBinding.etSearch.requestFocus()
                KeyboardUtils.showSoftInput(mBinding.etSearch)

                // Entering search rebuilds selectedGroupMembers from what the adapter currently
                // shows, so local search (searchByLocal) filters the list as edited so far. An
                // empty adapter (the group role has not arrived yet) leaves the selection as it
                // is. The list is cleared before addAll, so clearing it must not drop the
                // adapter's own data.
                val data = mMemberAdapter?.data
                if (!data.isNullOrEmpty()) {
                    selectedGroupMembers.clear()
                    selectedGroupMembers.addAll(data)
                }
            }
            R.id.tvCancel -> {
                // Hides the keyboard only if the activity has a focused view.
                activity?.currentFocus?.let { KeyboardUtils.hideSoftInput(it) }
                CommonHelper.visible(mBinding.flDefaultSearch, true)
                CommonHelper.visible(mBinding.llSingleSearch, false)
                CommonHelper.visible(mBinding.coverView, false)
                showActionBar(true)
                // Clearing the text fires the watcher; the list and empty state are then set
                // directly from the selection in the lines below.
                mBinding.etSearch.setText("")
                mBinding.etSearch.clearFocus()
                // Restores the full selection, undoing any filter that was shown.
                if (selectedGroupMembers.size > 0) {
                    CommonHelper.visible(mBinding.rvMembers, true)
                    CommonHelper.visible(mBinding.llEmpty, false)
                    mMemberAdapter?.setList(selectedGroupMembers)
                } else {
                    CommonHelper.visible(mBinding.rvMembers, false)
                    CommonHelper.visible(mBinding.llEmpty, true)
                    CommonHelper.visible(mBinding.ivEmpty, true)
                    mBinding.tvEmpty.text = resources.getString(R.string.team_at_select_empty)
                }
            }
        }
    }

    /**
     * Delegates only when hosted by GroupAtSelectedMemberActivity; otherwise no effect.
     */
    private fun showActionBar(isShow: Boolean) {
        if (activity is GroupAtSelectedMemberActivity) {
            (activity as GroupAtSelectedMemberActivity).showActionBar(isShow)
        }
    }

    /**
     * Not a framework override, so it runs only when the host activity calls it.
     */
    fun onBackPressed() {
        val intent = Intent()
        // Back returns the whole selection list, including removals, with RESULT_CANCELED, also
        // before the group role has filled the adapter and while a search shows a filtered subset.
        intent.putExtra("extra_data", selectedGroupMembers)
        activity?.setResult(Activity.RESULT_CANCELED, intent)
        activity?.finish()
    }
}
