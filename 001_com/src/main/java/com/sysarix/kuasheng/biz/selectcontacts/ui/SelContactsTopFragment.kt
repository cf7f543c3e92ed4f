/*
 * Shows the strip of already selected contacts, teams, departments and organizations together with
 * a search field, and toggles between a collapsed search bar and that expanded strip. The
 * `isSearch` LiveData drives the layout switch and the keyboard, and `items` refills the
 * multi-type adapter. `SelectContactsManager` pushes Add or Remove changes, which are applied to
 * the view model only after any scrolling in the list has been stopped. A host receives the query
 * text and the search state through single-slot callbacks. Its setters are queued with
 * `withViewCreated()`, so they may be called before the view exists.
 */
package com.sysarix.kuasheng.biz.selectcontacts.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.SystemClock
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.sysarix.kuasheng.biz.selectcontacts.R
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.ContactItem
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.DeptNodeItem
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.OrganizationBean
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.SelContactItem
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.TeamItem
import com.sysarix.kuasheng.biz.selectcontacts.databinding.FragmentSelectContactsTopBinding
import com.sysarix.kuasheng.biz.selectcontacts.helper.SelContactsChange
import com.sysarix.kuasheng.biz.selectcontacts.helper.SelectContactsManager
import com.sysarix.kuasheng.biz.selectcontacts.ui.organization.SelContactsHeadOrganizationBinder
import com.sysarix.kuasheng.biz.selectcontacts.viewbinder.contacts.SelContactsHeadItemBinder
import com.sysarix.kuasheng.biz.selectcontacts.viewbinder.department.SelContactsHeadDepartmentBinder
import com.sysarix.kuasheng.biz.selectcontacts.viewbinder.team.SelContactsHeadTeamBinder
import com.sysarix.kuasheng.common.kit.ext.launchOnMain
import com.sysarix.kuasheng.common.kit.util.KeyboardUtils
import com.sysarix.kuasheng.common.ui.BaseFragment
import com.sysarix.kuasheng.common.ui.recyclerview.adapter.KyeMultiTypeAdapter
import com.sysarix.kuasheng.common.ui.utils.FragmentBindingProperty

class SelContactsTopFragment : BaseFragment(R.layout.fragment_select_contacts_top) {
	private val mBinding by FragmentBindingProperty(FragmentSelectContactsTopBinding::class.java)
	private val mViewModel by viewModels<SelContactsTopViewModel>()
	private lateinit var mAdapter: KyeMultiTypeAdapter
	
	private var itemBinder: SelContactsHeadItemBinder? = null
	private var deptBinder: SelContactsHeadDepartmentBinder? = null
	private var organizationBinder: SelContactsHeadOrganizationBinder? = null
	
	private var teamBinder: SelContactsHeadTeamBinder? = null
	
	/**
	 * Each of these holds one listener, so a later call to its `observe...` setter replaces the
	 * earlier one.
	 */
	private var searchStatusObserver: ((isSearch: Boolean) -> Unit)? = null
	private var searchTxtObserver: ((txt: String) -> Unit)? = null
	/**
	 * In `Click` mode the field only raises `isSearch`. The layout is then left to whoever listens
	 * to `searchStatusObserver`. In `Edit` mode this fragment switches the layout itself.
	 */
	var searchModel = SearchModel.Edit
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// The argument defaults to 1, and only the value 2 selects `Click`. Any other value, or
		// missing arguments (null), gives `Edit`.
		val intModel = arguments?.getInt("searchModel", 1)
		searchModel = when (intModel) {
			2 -> {
				SearchModel.Click
			}
			else -> {
				SearchModel.Edit
			}
		}
		// `initView` must run before `initObserve` because the `items` observer uses the lateinit
		// `mAdapter` and the binders created there.
		initView()
		initObserve()
		mViewModel.initData()
	}
	
	
	@SuppressLint("ClickableViewAccessibility")
	private fun initView() {
		mBinding.layoutSearch.root.setOnClickListener {
			mViewModel.isSearch.value = true
		}
		// `Click` mode returns true so the touch is consumed and the field never gets a cursor.
		// `Edit` returns false so normal focusing and typing continue.
		mBinding.viewSelContactsSearch.scEditQuery.setOnTouchListener { v, event ->
			if (searchModel == SearchModel.Click) {
				mViewModel.isSearch.value = true
				return@setOnTouchListener true
			} else {
				if (mViewModel.isSearch.value != true) {
					mViewModel.isSearch.value = true
				}
			}
			return@setOnTouchListener false
		}
		mBinding.viewSelContactsSearch.scEditQuery.addTextChangedListener(object : TextWatcher {
			override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
			
			}
			
			override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
			}
			
			override fun afterTextChanged(s: Editable?) {
				// The clear icon shows only while searching and while the text is non-blank.
				mBinding.viewSelContactsSearch.scVCancel.isGone =
					s == null || s.isBlank() || mViewModel.isSearch.value != true
				mViewModel.updateDelStatus()
				// A null Editable is reported to the host as an empty string.
				searchTxtObserver?.let { it(s?.toString() ?: "") }
			}
		})
		mBinding.viewSelContactsSearch.scEditQuery.setOnKeyListener(keyListener)
		mBinding.viewSelContactsSearch.scEditQuery.setOnFocusChangeListener { v, hasFocus ->
			if (!hasFocus) {
				mViewModel.add(emptyList())
			}
		}
		mBinding.viewSelContactsSearch.scTvCancel.setOnClickListener {
			onBackPressed()
		}
		mBinding.viewSelContactsSearch.scVCancel.setOnClickListener {
			clearSearchTxt(true)
		}
		
		mBinding.viewSelContactsSearch.scRecycler.layoutManager =
			SelContactsLayoutManager(context)
		// With no item animator, the full `notifyDataSetChanged` refresh redraws the heads without
		// animating them.
		mBinding.viewSelContactsSearch.scRecycler.itemAnimator = null
		// The binders are also kept in fields so the `items` observer can hand each of them the
		// current `delItem`.
		mAdapter = KyeMultiTypeAdapter().apply {
			itemBinder = SelContactsHeadItemBinder()
			register(ContactItem::class.java, itemBinder!!)
			teamBinder = SelContactsHeadTeamBinder()
			register(TeamItem::class.java, teamBinder!!)
			deptBinder = SelContactsHeadDepartmentBinder()
			register(DeptNodeItem::class.java, deptBinder!!)
			organizationBinder = SelContactsHeadOrganizationBinder()
			register(OrganizationBean::class.java, organizationBinder!!)
			// `adapterDataObserver` scrolls to the newest head after every kind of change.
			registerAdapterDataObserver(adapterDataObserver)
		}
		mBinding.viewSelContactsSearch.scRecycler.adapter = mAdapter
		mBinding.viewSelContactsSearch.scRecycler.addItemDecoration(
			SelContactsItemDecoration()
		)
	}
	
	private fun initObserve() {
		mViewModel.isSearch.observe(viewLifecycleOwner) {
			searchStatusObserver?.invoke(it)
			// The host is told the new state before this early return, so in `Click` mode it gets
			// the state but no layout change happens here.
			if (searchModel == SearchModel.Click) return@observe
			if (it) {
				mBinding.content.isVisible = true
				mBinding.layoutSearch.root.isGone = true
				mBinding.viewSelContactsSearch.scVCancel.isGone =
					mBinding.viewSelContactsSearch.scEditQuery.text.isNullOrBlank()
				// Clearing the text fires `afterTextChanged`, so entering search also sends "" to
				// `searchTxtObserver`.
				mBinding.viewSelContactsSearch.scEditQuery.setText("")
				mBinding.viewSelContactsSearch.scEditQuery.requestFocus()
				KeyboardUtils.showSoftInput(mBinding.viewSelContactsSearch.scEditQuery)
			} else {
				mBinding.viewSelContactsSearch.scEditQuery.setText("")
				//让搜索框失去焦点，方便隐藏键盘
				mBinding.viewSelContactsSearch.scEditQuery.clearFocus()
				KeyboardUtils.hideSoftInput(mBinding.viewSelContactsSearch.scEditQuery)
				// When search closes, the strip collapses back to the search bar only if nothing
				// is selected. Otherwise the heads stay visible with the clear icon hidden.
				if (mViewModel.items.value.isNullOrEmpty()) {
					mBinding.content.isGone = true
					mBinding.layoutSearch.root.isVisible = true
				} else {
					mBinding.content.isVisible = true
					mBinding.layoutSearch.root.isGone = true
					mBinding.viewSelContactsSearch.scVCancel.isGone = true
				}
			}
		}
		mViewModel.items.observe(
			viewLifecycleOwner
		) { items ->
			itemBinder?.delItem = mViewModel.selectedDelItem
			teamBinder?.delItem = mViewModel.selectedDelItem
			deptBinder?.delItem = mViewModel.selectedDelItem
			organizationBinder?.delItem = mViewModel.selectedDelItem
			// The list is copied so the adapter does not share the list object held by the
			// LiveData.
			mAdapter.items = (ArrayList(items))
			mAdapter.notifyDataSetChanged()
			val isSearch = mViewModel.isSearch.value
			val isEmpty = mBinding.viewSelContactsSearch.scEditQuery.text.isNullOrBlank()
			// For example, outside search with zero items, the collapsed bar is shown. While
			// searching with zero items, the content stays visible so the field remains usable.
			if (isSearch != true && items.isEmpty()) {
				mBinding.content.isGone = true
				mBinding.layoutSearch.root.isVisible = true
			} else {
				mBinding.content.isVisible = true
				mBinding.layoutSearch.root.isGone = true
				mBinding.viewSelContactsSearch.scVCancel.isGone = isSearch != true || isEmpty
				
			}
		}
		// Registers with true. `onDestroyView` unregisters with false and passes the same lambda
		// instance.
		SelectContactsManager.observeContactsChange(
			onObserveContactsChange, true
		)
	}
	
	private val keyListener = object : View.OnKeyListener {
		// Starting at `MAX_VALUE` means a key-up with no recorded key-down is never taken as a
		// Delete on an empty field.
		var lastLen = Integer.MAX_VALUE
		override fun onKey(v: View?, keyCode: Int, event: KeyEvent): Boolean {
			// Enter or Search hides the keyboard on key-up and consumes it. The matching key-down
			// is passed on.
			if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_SEARCH) {
				if (event.action == KeyEvent.ACTION_UP) {
					KeyboardUtils.hideSoftInput(mBinding.viewSelContactsSearch.scEditQuery)
					return true
				}
				return false
			}
			
			if (keyCode == KeyEvent.KEYCODE_DEL) {
				if (event.action == KeyEvent.ACTION_DOWN) {
					// Records the length before the editor applies the deletion.
					lastLen = mBinding.viewSelContactsSearch.scEditQuery.length()
					return false
				}
				if (event.action == KeyEvent.ACTION_UP) {
					val scEditQuery = mBinding.viewSelContactsSearch.scEditQuery
					val nowLength =
						mBinding.viewSelContactsSearch.scEditQuery.text.toString().length
					// While text remains, the cursor is kept at the end.
					if (nowLength > 0) {
						scEditQuery.setSelection(scEditQuery.text.length)
						lastLen = nowLength
						return false
					}
					// Delete pressed on an already empty query
					if (lastLen <= 0) {
						// For example, with "a" in the field, the first Delete records 1 on
						// key-down and sees 0 on key-up, so nothing happens and `lastLen` becomes
						// 0. The next Delete records 0, sees 0, and calls `onDelKeyDown`.
						mViewModel.onDelKeyDown()
					}
					lastLen = nowLength
				}
			}
			return false;
		}
		
	}
	
	private val adapterDataObserver = object : RecyclerView.AdapterDataObserver() {
		private fun update() {
			// Scrolls to the last position so the most recently added head stays in view.
			mBinding.viewSelContactsSearch.scRecycler.scrollToPosition(mAdapter.itemCount - 1)
		}
		
		override fun onChanged() {
			super.onChanged()
			update()
		}
		
		override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
			super.onItemRangeChanged(positionStart, itemCount)
			update()
		}
		
		override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
			super.onItemRangeInserted(positionStart, itemCount)
			update()
		}
		
		override fun onItemRangeMoved(
			fromPosition: Int,
			toPosition: Int,
			itemCount: Int
		) {
			super.onItemRangeMoved(fromPosition, toPosition, itemCount)
			update()
		}
		
		override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
			super.onItemRangeRemoved(positionStart, itemCount)
			update()
		}
	}
	/**
	 * The explicit Unit gives the lambda the `(SelContactsChange, List<SelContactItem>) -> Unit`
	 * shape expected by the manager.
	 */
	private val onObserveContactsChange = { type: SelContactsChange, items: List<SelContactItem> ->
		forceStopRecyclerViewScroll(
			mBinding.viewSelContactsSearch.scRecycler
		) {
			contactsChangeCallback(
				type, this, items
			)
		}
		Unit
	}
	
	// Cancels any touch or scroll in progress, then runs the callback shortly after
	private fun forceStopRecyclerViewScroll(scRecycler: RecyclerView, callback: () -> (Unit)) {
		// A synthetic `ACTION_CANCEL` aborts any drag in progress. Clearing the pool and stopping
		// both scroll kinds leave nothing in flight before the data changes.
		val cancelEvent = MotionEvent.obtain(
			SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
			MotionEvent.ACTION_CANCEL, 0f, 0f, 0
		)
		scRecycler.dispatchTouchEvent(cancelEvent)
		cancelEvent.recycle()
		scRecycler.recycledViewPool.clear()
		scRecycler.stopScroll()
		scRecycler.stopNestedScroll()
		// The change is applied on the view's message queue 20 ms later, not inside the current
		// call.
		scRecycler.postDelayed({ callback() }, 20)
	}
	
	override fun onDestroyView() {
		super.onDestroyView()
		// Removes the listener registered in `initObserve` so later selection changes stop
		// reaching this view.
		SelectContactsManager.observeContactsChange(onObserveContactsChange, false)
	}
	
	fun observeSearchTxtChanged(observer: (txt: String) -> (Unit)) {
		this.searchTxtObserver = observer
	}
	
	fun observeSearchStatusChanged(observer: (isSearch: Boolean) -> (Unit)) {
		this.searchStatusObserver = observer
	}
	
	/**
	 * Returns true only when the press was used to leave search. `Click` mode never consumes back.
	 */
	fun onBackPressed(): Boolean {
		if (mViewModel.isSearch.value == true && searchModel != SearchModel.Click) {
			mViewModel.isSearch.value = false
			return true
		}
		return false
	}
	
	fun setSearchHint(hint: String) {
		// Sets both the hint of the edit field and the label of the collapsed bar.
		withViewCreated().subscribe { _, _ ->
			mBinding.viewSelContactsSearch.scEditQuery.hint = hint
			mBinding.layoutSearch.tvSearch.text = hint
		}
	}
	
	fun setSearchFilters(filters: Array<InputFilter>) {
		withViewCreated().subscribe { _, _ ->
			mBinding.viewSelContactsSearch.scEditQuery.filters = filters
		}
	}
	
	/**
	 * Setting `isSearch` first lets its observer clear the text and hide the keyboard. The clear
	 * call then also notifies and hides the keyboard.
	 */
	fun exitSearchStatus() {
		withViewCreated().subscribe { _, _ ->
			mViewModel.isSearch.value = false
			clearSearchTxt(isNotify = true, isHideKeyboard = true)
		}
	}
	
	fun clearSearchTxt(
		isNotify: Boolean = false,
		isHideKeyboard: Boolean = false
	) {
		// The returned subscriber ignores both the created flag and the error, so it runs the same
		// way in every case.
		val subscriber = clearSearchSubscriber(isNotify, this, isHideKeyboard)
		withViewCreated().subscribe { created, error -> subscriber(created, error) }
	}
	
	fun requestFocus() {
		withViewCreated().subscribe { _, _ ->
			mViewModel.isSearch.value = true
		}
	}
	
	/**
	 * Hides the keyboard when the fragment is hidden. When it becomes visible again in search
	 * mode, it refocuses after a 200 ms delay and reopens the keyboard.
	 */
	override fun onUserVisibleChanged(isVisibleToUser: Boolean) {
		super.onUserVisibleChanged(isVisibleToUser)
		if (!isVisibleToUser) {
			KeyboardUtils.hideSoftInput(mBinding.viewSelContactsSearch.scEditQuery)
		} else if (mViewModel.isSearch.value == true) {
			launchOnMain(200L) {
				mBinding.viewSelContactsSearch.scEditQuery.requestFocus()
				KeyboardUtils.showSoftInput(mBinding.viewSelContactsSearch.scEditQuery)
			}
		}
	}
	
	/**
	 * Applies a selection change to the row of selected heads: added items are appended, and a
	 * removal rebuilds the row from the manager's current selection.
	 */
	private fun contactsChangeCallback(
		type: SelContactsChange,
		fragment: SelContactsTopFragment,
		items: List<SelContactItem>
	) {
		when (type) {
			// The fragment argument is always `this` here, so the change goes to this fragment's
			// own view model.
			SelContactsChange.Add -> fragment.mViewModel.add(items)
			SelContactsChange.Remove -> fragment.mViewModel.remove(items)
		}
	}
	
	/**
	 * Empties the search field once the view exists (its text watcher hands the empty text on when
	 * isNotify is set) and, with isHideKeyboard, closes the keyboard.
	 */
	private fun clearSearchSubscriber(
		isNotify: Boolean,
		fragment: SelContactsTopFragment,
		isHideKeyboard: Boolean
	) : (Boolean?, Throwable?) -> Unit = { _, _ ->
		val edit = fragment.mBinding.viewSelContactsSearch.scEditQuery
		if (isNotify || !edit.text.isNullOrEmpty()) {
			// With `isNotify` the text is reset even when already empty, so the watcher still
			// fires and the host receives "".
			edit.setText("")
		}
		if (isHideKeyboard) {
			KeyboardUtils.hideSoftInput(edit)
		}
	}
	
	/**
	 * Holds `Edit` and `Click`. It is chosen from the "searchModel" argument as 1 or 2.
	 */
	enum class SearchModel {
		Edit,
		Click
	}
}
