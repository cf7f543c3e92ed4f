/*
 * Hosts a search screen for choosing whom to urge about a message, reading the message, all-select
 * flag, preset user ids and limit flag from the launching intent. A person-search fragment or an
 * organization-selection fragment from a plugin service fills the container, and debounced
 * search-box text goes to whichever one is current. Going back from the person fragment returns
 * its selected ids and limit flag as RESULT_OK. A JSON result from the organization fragment opens
 * a detail activity instead. onCreate must inflate the binding before parseIntent and set the
 * first fragment before search or back handling reads mCurrentFragment.
 */
package com.sysarix.kuasheng.im.ui.team.urge.search

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.sysarix.kuasheng.api.ISelectContactsService
import com.sysarix.kuasheng.api.SelOrganizationFragment
import com.sysarix.kuasheng.common.kit.ext.asLifecycleOwner
import com.sysarix.kuasheng.common.kit.ext.dp2px
import com.sysarix.kuasheng.common.kit.ext.launch
import com.sysarix.kuasheng.common.kit.ext.toJsonObj
import com.sysarix.kuasheng.common.kit.ext.visible
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.KeyboardUtils
import com.sysarix.kuasheng.common.kit.util.KyStatusBar
import com.sysarix.kuasheng.common.kit.util.ViewClickUtil
import com.sysarix.kuasheng.common.ui.BaseActivity
import com.sysarix.kuasheng.common.ui.popupmenu.ActionBarPopupMenu
import com.sysarix.kuasheng.common.ui.popupmenu.PopupMenuItem
import com.sysarix.kuasheng.common.ui.routerhelper.ResultCallback
import com.sysarix.kuasheng.common.ui.routerhelper.startForResult
import com.sysarix.kuasheng.common.ui.watermark.WaterMarkHelper
import com.sysarix.kuasheng.func.imsdk.model.ImMessage
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.databinding.ActivityGroupMessageUrgeSearchBinding
import com.sysarix.kuasheng.im.ui.team.urge.detail.organization.GroupMsgOrganizationDetailActivity
import com.sysarix.kuasheng.router.PluginService
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.debounce

class GroupMessageUrgeSearchActivity : BaseActivity(), View.OnClickListener {

    companion object {

        /**
         * Used as PopupMenuItem tags so the menu callback can tell the two choices apart.
         */
        const val SEL_ORGANIZATION = 1

        const val SEL_PERSON = 2
        /**
         * Passes its inputs under the same extra keys that parseIntent reads, and the callback
         * receives whatever onBackPressed sets as the result.
         */
        fun jumpUrgeSearchActivity(
            context: Context, imMessage: ImMessage,
            isAllSelect: Boolean, optUserIds: LongArray?, isUrgeLimit: Boolean = false,
            callback: ResultCallback
        ) {
            val activity = context.asLifecycleOwner
            val intent = Intent(context, GroupMessageUrgeSearchActivity::class.java).apply {
                putExtra("flag_data", imMessage)
                putExtra("extra_is_all_select", isAllSelect)
                putExtra("extra_urge_user_ids", optUserIds)
                putExtra("extra_urge_is_limit", isUrgeLimit)
            }
            activity.startForResult(intent, callback)
        }
    }

    /**
     * Assigned only by switchFragment; the search collector and onBackPressed check its type to
     * decide what to do.
     */
    lateinit var mCurrentFragment: Fragment
    private lateinit var mBinding: ActivityGroupMessageUrgeSearchBinding

    private var mIsOnlyPerson = true
    private var mImMessage: ImMessage? = null
    private var mIsAllSelect = false
    private var mOptUserIds: LongArray? = null
    /**
     * Assigned only when organization mode is picked; the search collector touches it only when
     * the current fragment is not the person fragment, which switchFragment(true) alone causes.
     */
    lateinit var mSelOrganizationFragment: SelOrganizationFragment
    private var mIsUrgeLimit = false

    /**
     * Has no replay, so text emitted while nothing collects is dropped rather than stored.
     */
    val textWatch by lazy { MutableSharedFlow<String?>() }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        KyStatusBar.setStatusBar(this, true, Color.WHITE, false)
        mBinding = ActivityGroupMessageUrgeSearchBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        parseIntent()
        switchFragment(false)
        initSearch()
        initEvent()
        WaterMarkHelper.setWaterMark(mBinding.container)
    }

    private fun parseIntent() {
        intent?.let {
            mImMessage = it.getSerializableExtra("flag_data") as ImMessage?
            mIsAllSelect = it.getBooleanExtra("extra_is_all_select", false)
            mOptUserIds = it.getLongArrayExtra("extra_urge_user_ids")
            mIsUrgeLimit = it.getBooleanExtra("extra_urge_is_limit", false)
            // sessionType 1 hides the organization/person toggle and shows a plain search icon;
            // any other value, or a null message, shows the toggle.
            if (mImMessage?.sessionType == 1) {
                mBinding.llSelOrganizationOrPerson.visible(false)
                mBinding.llSearchIcon.visible(true)
            } else {
                mBinding.llSelOrganizationOrPerson.visible(true)
                mBinding.llSearchIcon.visible(false)
            }

        }
    }

    private fun initSearch() {
        mBinding.searchView.hint = "搜索"
        // Limits typed queries to 20 characters.
        mBinding.searchView.filters = kotlin.arrayOf(InputFilter.LengthFilter(20))
        mBinding.tvCancel.setOnClickListener {
            KeyboardUtils.hideSoftInput(mBinding.searchView)
            onBackPressed()
        }
        // Returning true consumes every editor action, not only search; only search also hides the
        // keyboard.
        mBinding.searchView.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtils.hideSoftInput(mBinding.searchView)
            }
            true
        }
        mBinding.searchView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // emit is a suspend call, so each edit is pushed from a coroutine.
            override fun afterTextChanged(s: Editable?) {
                launch {
                    textWatch.emit(s?.toString())
                }
            }
        })
        // Focus is requested first so currentFocus is the search box when the keyboard is shown
        // 200 ms later.
        mBinding.searchView.requestFocus()
        currentFocus?.let { v ->
            KeyboardUtils.showKeyboardDelayed(
                v,
                200
            )
        }

        launch {// 监听搜索框变化
            // Only text that stays unchanged for 200 ms gets through; typing "ab" quickly yields
            // one "ab". The person fragment gets every key, including null and empty. The
            // organization fragment searches only when the key has two or more characters, so "a"
            // leaves its state as is, and an empty or null key turns its search status off.
            textWatch.debounce(200).collect { key ->
                (mCurrentFragment as? GroupMessageUrgeSearchFragment)?.run {
                    onSearch(key)
                } ?: run {
                    if ((key?.isNotEmpty()) == true) {
                        if (key.length > 1) {
                            mSelOrganizationFragment.isSearchStatus = true
                            mSelOrganizationFragment.onSearch(key)
                        }

                    } else {
                        mSelOrganizationFragment.isSearchStatus = false
                    }
                }
            }
        }
    }

    private fun initEvent() {
        mBinding.llSelOrganizationOrPerson.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        // Repeated fast taps on the toggle are ignored.
        if (ViewClickUtil.isFastDoubleClick(v)){
            return
        }
        when (v.id) {
            R.id.llSelOrganizationOrPerson -> {
                mutableListOf<PopupMenuItem>().apply {
                    add(PopupMenuItem(SEL_ORGANIZATION, "组织"))
                    add(PopupMenuItem(SEL_PERSON, "个人"))
                }.let {
                    ActionBarPopupMenu(this, it, { item ->
                        when (item.tag) {
                            SEL_ORGANIZATION -> {
                                mBinding.tvOrganizationOrPerson.text = "组织"
                                // Switches only when the mode really changes, so re-picking the
                                // current mode keeps the fragment and the typed text.
                                if (mCurrentFragment is GroupMessageUrgeSearchFragment) {
                                    switchFragment(true)
                                }
                            }

                            SEL_PERSON -> {
                                mBinding.tvOrganizationOrPerson.text = "个人"
                                if (mCurrentFragment !is GroupMessageUrgeSearchFragment) {
                                    switchFragment(false)
                                }
                            }
                        }
                    }, {
                        // Resets the arrow to point down.
                        mBinding.ivDownOrUp.setImageResource(R.mipmap.ic_arrow_down)
                    }, 4, false).run {
                        show(v, dp2px(5f), dp2px(13f))
                        // The arrow points up only if the menu actually showed.
                        if (isShowing) mBinding.ivDownOrUp.setImageResource(R.mipmap.ic_arrow_up)
                        else mBinding.ivDownOrUp.setImageResource(R.mipmap.ic_arrow_down)
                    }
                }
            }
        }
    }

    /**
     * Clearing the text fires afterTextChanged, so a debounced empty key later reaches whichever
     * fragment is current by then.
     */
    private fun switchFragment(isOrganization: Boolean = false) {
        mBinding.searchView.setText("")
        if (isOrganization) {
            // A fresh organization fragment is fetched from the plugin service on each switch and
            // starts out of search status.
            mSelOrganizationFragment =
                PluginService.getService(ISelectContactsService::class.java).selOrganizationFragment
            mSelOrganizationFragment.isSearchStatus = false
            mSelOrganizationFragment.setOnResultCallback { value ->
                KyLog.d("organization", "$value")
                setOrganizationCallBack(value)
            }
            mCurrentFragment = mSelOrganizationFragment as Fragment
            // commitNow attaches the fragment synchronously, so it is in place when this method
            // returns.
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, mCurrentFragment)
                .commitNow()
        } else {
            // A new person fragment gets the original intent values each time, so choices made in
            // an earlier person fragment do not carry over after switching modes.
            mCurrentFragment = GroupMessageUrgeSearchFragment.newInstance().apply {
                arguments = Bundle().apply {
                    putSerializable("flag_data", mImMessage)
                    putBoolean("extra_is_all_select", mIsAllSelect)
                    putLongArray("extra_urge_user_ids", mOptUserIds)
                    putBoolean("extra_urge_is_limit", mIsUrgeLimit)
                }
            }
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, mCurrentFragment)
                .commitNow()
        }
    }

    /**
     * Only the person fragment yields a result; in organization mode nothing is set, so the caller
     * gets the activity's default result. A null id array leaves that extra out.
     */
    override fun onBackPressed() {
        (mCurrentFragment as? GroupMessageUrgeSearchFragment)?.run {
            val userIds = getSelectUserIds()
            val intent = Intent().apply {
                putExtra("extra_urge_is_limit", isUrgeLimit())
                if (userIds != null) {
                    putExtra("extra_urge_user_ids", userIds)
                }
            }
            setResult(Activity.RESULT_OK, intent)
        }
        super.onBackPressed()
    }

    /**
     * runCatching swallows JSON parse errors; an empty result does nothing, and missing keys
     * become empty strings before the detail activity starts.
     */
    private fun setOrganizationCallBack(result: String) {
        runCatching {
            if (!result.isNullOrEmpty()) {
                val json = result.toJsonObj()
                val departmentIdRoute = json?.getString("departmentIdRoute") ?: ""
                val departmentRoute = json?.getString("departmentRoute") ?: ""
                GroupMsgOrganizationDetailActivity.start(
                    this,
                    mImMessage,
                    departmentIdRoute,
                    departmentRoute
                )
            }
        }

    }

    override fun onStop() {
        super.onStop()
        // Hides the keyboard whenever the screen stops being visible.
        KeyboardUtils.hideSoftInput(mBinding.searchView)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Checks only on finger-down; the event is still dispatched normally whether or not the
        // keyboard is hidden.
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            if (isShouldHideKeyboard(
                    currentFocus,
                    ev
                )
            ) {
                KeyboardUtils.hideSoftInput(currentFocus)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * True only when the focused view is an EditText and the touch lies outside its window bounds.
     * The comparisons are strict, so a touch exactly on an edge counts as outside: with left 20
     * and width 300, x = 20 or x = 320 hides the keyboard. Any other focused view, or none, gives
     * false.
     */
    private fun isShouldHideKeyboard(v: View?, event: MotionEvent): Boolean {
        if (v is EditText) {
            val l = intArrayOf(0, 0)
            v.getLocationInWindow(l)
            val left = l[0]
            val top = l[1]
            val bottom = top + v.height
            val right = left + v.width
            return !(event.x > left && event.x < right
                    && event.y > top && event.y < bottom);
        }
        return false
    }
}
