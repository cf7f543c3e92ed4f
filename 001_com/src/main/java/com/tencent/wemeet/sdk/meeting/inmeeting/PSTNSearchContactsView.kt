/*
 * Runs a contact search screen. Text typed in the search field is trimmed and sent to the bound
 * view model. The view model sends back the hint, the placeholder, the result list, an action
 * sheet of choices and the final selected entry through the VMProperty methods. Results are copied
 * into a local list, handed to the list view, and swapped with a tips label when there are none. A
 * tapped row goes back to the view model, and a completed selection is posted on the default
 * EventBus just before the hosting activity finishes.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.base.widget.actionsheet.ActionSheetHolder
import com.tencent.wemeet.sdk.databinding.WmActivitySearchContactsBinding
import com.tencent.wemeet.sdk.event.SelectContactsEvent
import com.tencent.wemeet.sdk.meeting.inmeeting.view.SearchContactsListView
import com.tencent.wemeet.sdk.util.KeyboardUtil
import org.greenrobot.eventbus.EventBus

@WemeetModule(name = "app")
class PSTNSearchContactsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), MVVMView<StatefulViewModel>,
        SearchContactsListView.OnSelectItemListener {
    override val viewModelType: Int
        get() = 73

    /**
     * Set in onFinishInflate. Because it is lateinit, any member that reads it before inflation
     * ends throws.
     */
    private lateinit var binding: WmActivitySearchContactsBinding

    /**
     * Holds copies of the latest result maps and is cleared and refilled on every list update.
     */
    private val mContactsList = ArrayList<Variant.Map>()

    /**
     * Kept so that an empty search field can restore the view model's placeholder after a
     * no-result message has replaced the label text.
     */
    private var mPlaceholderText: String? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Binding has to come first, because initView reads every child view through it.
        binding = WmActivitySearchContactsBinding.bind(this)
        initView()
    }

    fun initView() {
        binding.searchContactsActivityHeaderView.setDefaultAction(this.getActivity())
        binding.searchContactsActivityHeaderView.setMiddleText(R.string.wm_search_contacts_title)
        binding.etSearchContactsSearch.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // Trimming drops every character up to the space, so a field holding only spaces
                // gives an empty key.
                onSearchContactsTextChanged(s.toString().trim { it <= ' ' })
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }
        })
        binding.lvSearchContactsListView.setOnSelectItemListener(this)
        // Hides the keyboard on any touch of the list. Returning false leaves the touch to the
        // list, so scrolling and row taps still work.
        binding.lvSearchContactsListView.setOnTouchListener { _, _ ->
            KeyboardUtil.hideSoftInput(this)
            return@setOnTouchListener false
        }
        // 打开时获取焦点并进入输入状态
        binding.etSearchContactsSearch.requestFocus()
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        initViewWithViewModel()
    }

    @VMProperty(name = 560900)
    fun queryHintSearchContacts(text: String) {
        binding.etSearchContactsSearch.hint = text
    }

    @VMProperty(name = 560901)
    fun queryPlaceholderContactsList(text: String) {
        mPlaceholderText = text
        binding.tvSearchContactsTips.text = text
    }

    fun initViewWithViewModel() {
        // The list view shares this view model, so it can only be wired once a view model is
        // attached.
        binding.lvSearchContactsListView.setViewModel(this.getViewModel())
    }

    @VMProperty(name = 560904)
    fun selectPhoneComplete(map: Variant.Map) {
        // The copy is posted before the activity finishes, so the event goes out while the screen
        // still exists.
        EventBus.getDefault().post(SelectContactsEvent(map.copy()))
        getActivity().finish()
    }

    @VMProperty(name = 560903)
    fun showMemberControlActionSheet(newValue: Variant.List) {
        val actionItem = newValue.copy()
        // Nothing is shown when no holder is found for this view. An empty list yields a sheet
        // with only the cancel button.
        val asi = ActionSheetHolder.get(this)
        asi?.let {
            val count = actionItem.sizeDeprecated()
            var i = 0
            if (i < count) {
                do {
                    val idx = i
                    // Each button captures its own idx rather than the loop counter. For items
                    // ["A", "B"], tapping B sends index 1 under code 3.
                    it.addButton(actionItem.get(i).asString(), 0) {_,_,_ ->
                        this.getViewModel().handle(3, Variant.ofInt(idx))
                    }
                } while (++i < count)
            }
            // Dismisses the sheet after a button tap.
            it.setOnButtonClickListener { _, _, _ ->
                asi.dismissAnimated(); }
            it.addCancelButton(R.string.wm_cancel)
            it.showAnimated()
        }
    }

    @VMProperty(name = 560905)
    fun onSearchContactsListUpdate(list: Variant.List) {
        this.mContactsList.clear()
        var j = 0
        while (j < list.sizeDeprecated()) {
            val iVal = j
            j++
            val map = list.get(iVal).asMap()
            this.mContactsList.add(map.copy())
        }
        binding.lvSearchContactsListView.notifyListSetChanged(this.mContactsList)
        // Empty results pick one of two tips. With an empty field it shows the tips image and the
        // stored placeholder; otherwise it shows the no-result image and a message built from the
        // field text. This check reads the untrimmed field, so a field of only spaces takes the
        // no-result branch.
        if (this.mContactsList.isEmpty()) {
            if (binding.etSearchContactsSearch.text.isEmpty()) {
                // tips
                binding.tvSearchContactsTips.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    R.drawable.wm_image_search_contacts_tips,
                    0,
                    0)
                mPlaceholderText?.let { binding.tvSearchContactsTips.text = it }
            } else {
                binding.tvSearchContactsTips.setCompoundDrawablesWithIntrinsicBounds(
                    0, R.drawable.wm_image_search_contacts_null, 0, 0)
                binding.tvSearchContactsTips.text =
                    this.getActivity().getString(R.string.wm_search_contacts_search_result_null,
                        binding.etSearchContactsSearch.text.toString())
            }
            // INVISIBLE rather than GONE keeps the layout space of both views while they swap.
            binding.lvSearchContactsListView.visibility = View.INVISIBLE
            binding.tvSearchContactsTips.visibility = View.VISIBLE
        } else {
            binding.lvSearchContactsListView.visibility = View.VISIBLE
            binding.tvSearchContactsTips.visibility = View.INVISIBLE
        }
    }

    fun onSearchContactsTextChanged(searchKey: String) {
        if (!TextUtils.isEmpty(searchKey)) {
            binding.lvSearchContactsListView
            this.getViewModel().handle(1,
                Variant.ofMap(
                    "query_key" to searchKey,
                    "query_type" to 0,
                    "result_count" to 0,
                    "pagination_index" to 0,
                    "scene" to 0
                ))
        } else {
            // An empty key sends code 4 and then runs the update locally with an empty list, so
            // the tips return without waiting for the view model.
            this.getViewModel().handle(4)
            onSearchContactsListUpdate(Variant.newList())
        }
    }

    override fun onSelectItem(index: Int) {
        // Hides the keyboard, then passes the tapped row index under code 2.
        KeyboardUtil.hideSoftInput(this)
        this.getViewModel().handle(2, Variant.ofInt(index))
    }
}
