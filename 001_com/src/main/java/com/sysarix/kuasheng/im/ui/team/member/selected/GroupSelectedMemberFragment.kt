/*
 * Shows the group members already selected, handed in through the "extra_data" argument, lets the
 * user filter them with a local search and remove entries, and returns the remaining list to the
 * host activity as its result. selectedGroupMembers is the shared master list: the adapter is
 * filled from it, the view model's searchByLocal filters it and posts (matches, key) pairs to
 * searchList, removal deletes from it by userId, and onBackPressed returns it. Search mode is
 * entered through tvSearch and left through tvCancel, and the text watcher only searches while
 * llSingleSearch is visible.
 */
package com.sysarix.kuasheng.im.ui.team.member.selected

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
import com.sysarix.kuasheng.common.ui.BaseFragment
import com.sysarix.kuasheng.common.ui.recyclerview.layoutmanager.KyeLinearLayoutManger
import com.sysarix.kuasheng.func.imsdk.model.ImGroupMember
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.databinding.FragmentGroupSelectedMemberBinding
import com.sysarix.kuasheng.router.navigation.RouterManager
import com.umeng.analytics.autotrack.ClickTracker

/**
 * <pre>
 * Description: 已有群成员
 *
 * </pre>
 */
class GroupSelectedMemberFragment : BaseFragment(), View.OnClickListener {

    companion object {
        fun newInstance() = GroupSelectedMemberFragment()
    }

    private lateinit var mBinding: FragmentGroupSelectedMemberBinding
    private val mViewModel: GroupSelectedMemberModel by viewModels()

    /**
     * Master list of selected members. It is lateinit, so the arguments must carry "extra_data"
     * before onCreateView calls initAdapter, which reads it; the filtered lists shown in the
     * adapter are subsets of it.
     */
    private lateinit var selectedGroupMembers: ArrayList<ImGroupMember>
    private var mMemberAdapter: GroupSelectedMemberAdapter? = null


    /**
     * initArgs has to run before initAdapter, because the adapter is filled from
     * selectedGroupMembers.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = FragmentGroupSelectedMemberBinding.inflate(inflater, container, false)

        initArgs()

        initAdapter()

        initEvent()

        initSearch()

        return mBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Each emission is a pair of the matching members and the key that was searched; a null or
        // empty match list switches to the no-result message built from that key.
        mViewModel.searchList.observe(viewLifecycleOwner) {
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
            selectedGroupMembers = it.getSerializable("extra_data") as ArrayList<ImGroupMember>
        }
    }

    private fun initAdapter() {
        mBinding.rvMembers.layoutManager = KyeLinearLayoutManger(context, LinearLayoutManager.VERTICAL, false)
        mMemberAdapter = GroupSelectedMemberAdapter()
        mBinding.rvMembers.adapter = mMemberAdapter
        // Only taps on the remove icon and the avatar reach onItemChildClickListener; other child
        // views of a row are not dispatched.
        mMemberAdapter?.addChildClickViewIds(R.id.ivRemove, R.id.ivHead)
        mMemberAdapter?.setOnItemChildClickListener(onItemChildClickListener)

        mMemberAdapter?.setList(selectedGroupMembers)
    }


    private fun initEvent() {
        mBinding.tvSearch.setOnClickListener(this)
        mBinding.tvCancel.setOnClickListener(this)
    }

    private fun initSearch() {
        mBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Blank text in search mode restores the full master list, or the empty state when the
            // list has no members. Non-blank text in search mode hides coverView and filters
            // through the view model. Outside search mode, any typed text is cleared at once,
            // which fires this watcher again with blank text and then does nothing.
            override fun afterTextChanged(s: Editable?) {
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
                            mBinding.tvEmpty.text = resources.getString(R.string.team_at_select_empty)
                        }
                    }
                } else {
                    if (mBinding.llSingleSearch.visibility == View.VISIBLE) {
                        CommonHelper.visible(mBinding.coverView, false)
                        val searchKey = s.toString().trim()
                        mViewModel.searchByLocal(searchKey, selectedGroupMembers)
                    } else {
                        mBinding.etSearch.setText("")
                    }
                }
            }

        })
    }

    private fun setSearchEmpty(searchValue: String) {
        CommonHelper.visible(mBinding.llEmpty, true)
        CommonHelper.visible(mBinding.rvMembers, false)
        CommonHelper.visible(mBinding.ivEmpty, false)

        // For a key of 张 the message becomes 没有找到“张”相关结果, and the quoted part is also passed on
        // its own to searchSetSpan as the span target.
        val formatValue = "“${searchValue}”"
        val show = "没有找到${formatValue}相关结果"
        mBinding.tvEmpty.text = SpannableStringUtil.searchSetSpan(requireContext(), show, formatValue)
    }

    /**
     * Finishes the host activity with RESULT_OK and the member list; if the fragment has no
     * activity, neither the result nor the finish happens.
     */
    fun onBackPressed() {
        val intent = Intent()
        val members = selectedGroupMembers
        // The result is selectedGroupMembers rather than the adapter's current list, so backing
        // out while a search filter is shown still returns every selected member.
        intent.putExtra("extra_data", members as ArrayList<ImGroupMember>)
        activity?.run {
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    /**
     * The safe cast means the action bar is left untouched when the fragment is hosted by any
     * other activity.
     */
    private fun showActionBar(isShow: Boolean) {
        (activity as? GroupSelectedMemberActivity)?.showActionBar(isShow)
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvSearch -> {
                showActionBar(false)

                CommonHelper.visible(mBinding.flDefaultSearch, false)
                CommonHelper.visible(mBinding.llSingleSearch, true)
                CommonHelper.visible(mBinding.coverView, true)
                mBinding.etSearch.requestFocus()
                KeyboardUtils.showSoftInput(mBinding.etSearch)

                // Rebuilds the master list from what the adapter shows at that moment, so the
                // search works on the list as last displayed. The list is changed in place, so
                // onBackPressed still sees the same object.
                selectedGroupMembers.clear()
                mMemberAdapter?.data?.let {
                    if (it.isNotEmpty()) {
                        selectedGroupMembers.addAll(it)
                    }
                }
            }
            R.id.tvCancel -> {
                activity?.currentFocus?.let {
                    KeyboardUtils.hideSoftInput(it)
                }

                CommonHelper.visible(mBinding.flDefaultSearch, true)
                CommonHelper.visible(mBinding.llSingleSearch, false)
                CommonHelper.visible(mBinding.coverView, false)

                showActionBar(true)


                // Clearing the text fires afterTextChanged, but llSingleSearch is already hidden,
                // so the watcher neither searches nor restores; the full list is restored
                // explicitly below.
                mBinding.etSearch.setText("")
                mBinding.etSearch.clearFocus()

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
        // Every click is reported to the analytics click tracker, including ids not matched above.
        ClickTracker.trackViewOnClick(v)
    }

    private val onItemChildClickListener = OnItemChildClickListener { adapter, view, position ->
        when (view?.id) {
            R.id.ivHead -> {
                // The avatar opens the profile card of the member in the tapped row.
                val userId = (adapter.getItem(position) as ImGroupMember).userId
                RouterManager.jumpProfileCardActivity(requireContext(), userId)
            }
            R.id.ivRemove -> {
                // While a filter is shown, adapter positions do not match the master list, so the
                // member is looked up in selectedGroupMembers by userId. Example: master [A, B, C]
                // filtered to [C] at position 0; C is found at index 2 and removed there, the
                // adapter drops position 0, and the title count becomes 2. If the adapter has no
                // item, userId falls back to 0L.
                val userId = mMemberAdapter?.getItem(position)?.userId ?: 0L
                var removePosition = -1
                for (i in 0 until selectedGroupMembers.size) {
                    if (selectedGroupMembers[i].userId == userId) {
                        removePosition = i
                        break
                    }
                }
                if (removePosition > -1) {
                    selectedGroupMembers.removeAt(removePosition)
                }
                // The adapter row is removed by its own position, separately from the master list,
                // so both stay in step whether or not a filter is shown.
                mMemberAdapter?.removeAt(position)

                val data = mMemberAdapter?.data
                // Once the last visible row is gone, the empty text depends on the search box:
                // with no key, the generic empty string shows with its icon; with a key, the
                // no-result message for that key shows without the icon.
                if (data.isNullOrEmpty()) {
                    CommonHelper.visible(mBinding.rvMembers, false)
                    CommonHelper.visible(mBinding.llEmpty, true)
                    val searchKey = mBinding.etSearch.text.toString().trim()
                    if (searchKey.isEmpty()) {
                        CommonHelper.visible(mBinding.ivEmpty, true)
                        mBinding.tvEmpty.text = resources.getString(R.string.team_at_select_empty)
                    } else {
                        CommonHelper.visible(mBinding.ivEmpty, false)
                        val formatValue = "“${searchKey}”"
                        val show = "没有找到${formatValue}相关结果"
                        mBinding.tvEmpty.text = SpannableStringUtil.searchSetSpan(requireContext(), show, formatValue)
                    }
                } else {
                    CommonHelper.visible(mBinding.llEmpty, false)
                    CommonHelper.visible(mBinding.rvMembers, true)
                }

                (activity as? GroupSelectedMemberActivity)?.updateActionBarTitle(getString(R.string.team_select_at_member_num, selectedGroupMembers.size))
            }
        }
    }
}
