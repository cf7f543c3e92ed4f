/*
 * Shows a search screen over the members of an announcement's read list and opens a member's
 * profile card when a result row is tapped. onCreateView inflates the binding, reads the session
 * and announcement ids from the arguments, and wires up the search field, the list and the cancel
 * button. onActivityCreated hands the ids to the view model and observes its
 * announceSearchResults, which feeds updateSearchResult. Text changes either start a search or
 * clear the results, and the user info observer registered on creation is released in onDestroy.
 */
package com.sysarix.kuasheng.im.ui.team.announcement.search

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.kit.util.AppGlobals
import com.sysarix.kuasheng.common.kit.util.KeyboardUtils
import com.sysarix.kuasheng.common.kit.util.NetworkUtils
import com.sysarix.kuasheng.common.kit.util.SpannableStringUtil
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.common.ui.BaseFragment
import com.sysarix.kuasheng.common.ui.recyclerview.layoutmanager.KyeLinearLayoutManger
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.databinding.FragmentAnnounceReadSearchBinding
import com.sysarix.kuasheng.im.model.AnnounceReadListMember
import com.sysarix.kuasheng.router.navigation.RouterManager
import com.umeng.analytics.autotrack.ClickTracker

class AnnounceReadSearchFragment : BaseFragment(), View.OnClickListener {

    companion object {
        fun newInstance(): AnnounceReadSearchFragment {
            return AnnounceReadSearchFragment()
        }
    }

    private lateinit var mBinding:FragmentAnnounceReadSearchBinding
    /**
     * Scoped to this fragment, so the view model survives view recreation but not the fragment
     * itself.
     */
    private val mViewModel:AnnounceReadSearchViewModel by viewModels()
    //公告id
    private var mAnnouncementId:Long = 0
    //会话id
    private var mSessionId:Long = 0

    /**
     * Stays null until initAdapter runs, hence the safe calls elsewhere.
     */
    private var mAdapter:AnnounceReadSearchAdapter?=null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentAnnounceReadSearchBinding.inflate(inflater,container,false)
        // Must run before onActivityCreated calls init, otherwise the view model receives the
        // default 0 ids.
        initArgs()
        initSearch()
        initAdapter()
        initEvent()
        return mBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mViewModel.init(mAnnouncementId, mSessionId)
        // Passing true registers the observer; onDestroy passes false to undo it, so the two calls
        // must stay paired.
        mViewModel.registerUserInfoObserver(true)
        // Bound to viewLifecycleOwner, so results stop arriving once the view is destroyed.
        mViewModel.announceSearchResults.observe(viewLifecycleOwner, {
            updateSearchResult(it)
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        mViewModel.registerUserInfoObserver(false)
    }

    private fun initArgs(){
        arguments?.let {
            // Bundle.getLong yields 0 when a key is absent, so missing arguments leave both ids at
            // 0.
            mSessionId = it.getLong("session_id")
            mAnnouncementId = it.getLong("extra_id")
        }
    }

    private fun initSearch(){

        mBinding.etSearch.requestFocus()
        // The keyboard opens 300 ms after focus is requested, giving the field time to attach.
        mBinding.etSearch.postDelayed({
           KeyboardUtils.showSoftInput(mBinding.etSearch)
        }, 300)
        mBinding.etSearch.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Whitespace-only input such as "  " counts as blank and takes the reset branch
                // instead of searching.
                if(!s.isNullOrBlank()){
                    if(NetworkUtils.isAvailable(AppGlobals.get())){
                        // Every non-blank edit issues a new search with the full current text.
                        mViewModel.onSearch(mAnnouncementId, mSessionId, s.toString())
                    }else{
                        ToastUtil.showWarn(resources.getString(R.string.team_announce_network_toast))
                    }
                }else{
                    //重置
                    mBinding.etSearch.postDelayed({
                        // Posting null drives updateSearchResult into its empty branch; because
                        // the field is empty then, the empty label is cleared rather than filled.
                        mViewModel.announceSearchResults.value =null
                  }, 300)
                }
            }

        })

    }

    private fun initAdapter() {
        mBinding.rvSearch.layoutManager = KyeLinearLayoutManger(context,
            RecyclerView.VERTICAL,false)
        mAdapter = AnnounceReadSearchAdapter()
        mBinding.rvSearch.adapter = mAdapter

        // A row whose imUserId is null shows a warning toast instead of navigating.
        mAdapter?.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as AnnounceReadListMember
            item.imUserId?.let {
                RouterManager.jumpProfileCardActivity(requireActivity(),
                    it
                )
            }?: run{
                ToastUtil.showWarn("该用户数据异常")
            }
        }
    }

    private fun initEvent(){
        mBinding.tvCancel.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.tvCancel->{
                // Cancel simply behaves like the back key on the host activity.
                activity?.onBackPressed()
            }
        }
        // Runs for every click, including ids not matched above.
        ClickTracker.trackViewOnClick(v)
    }

    private fun updateSearchResult(searchResult: List<AnnounceReadListMember>?) {
        // Null and an empty list are handled alike: the list is hidden and the empty view is
        // shown.
        if (searchResult == null || searchResult.isEmpty()) {
            CommonHelper.visible(mBinding.rvSearch, false)
            CommonHelper.visible(mBinding.llEmpty, true)
            val content = mBinding.etSearch.text.toString()
            if (content.isEmpty()) {
                mBinding.tvEmpty.text = ""
            } else {
                // Typing "ab" with no matches builds the message around "ab" and passes "ab"
                // separately as the keyword argument.
                mBinding.tvEmpty.text = SpannableStringUtil.searchSetSpan(
                    requireActivity(), "未找到“" + content + "”的相关结果", content)
            }
        } else {
            // Keywords are set before setList, so rows bound by the new list already see the
            // current query.
            mAdapter?.setSearchKeyWords( mBinding.etSearch.text.toString())
            CommonHelper.visible(mBinding.rvSearch, true)
            CommonHelper.visible( mBinding.llEmpty,false)
            mAdapter?.setList(searchResult)
        }
    }
}
