/*
 * Shows the urge-detail screen for one group message, with a top fragment and a bottom fragment
 * stacked in the layout. The message and organization route extras are read from the launching
 * Intent, and then both fragments are created and committed. The top fragment gets only the
 * message. The bottom fragment gets the message plus every route extra under the same keys. A
 * search icon in the action bar opens GroupMessageUrgeSearchActivity with the bottom fragment's
 * current selection. When a result comes back, it is written into the bottom fragment's urgeLimit
 * and selectUserIds fields.
 */
package com.sysarix.kuasheng.im.ui.team.urge.detail.person

import android.graphics.Color
import android.os.Bundle
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.sysarix.kuasheng.common.ui.BaseActivity
import com.sysarix.kuasheng.func.imsdk.model.ImMessage
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.databinding.ActivityGroupMessageUrgeDetailBinding
import com.sysarix.kuasheng.im.ui.team.urge.detail.GroupMsgTopDetailFragment
import com.sysarix.kuasheng.im.ui.team.urge.search.GroupMessageUrgeSearchActivity

class GroupMessageUrgeDetailActivity : BaseActivity() {
    private lateinit var mBinding: ActivityGroupMessageUrgeDetailBinding
    private lateinit var mTopFragment: GroupMsgTopDetailFragment
    private lateinit var mBottomFragment: GroupMessageUrgeBottomDetailFragment

    private var mImMessage: ImMessage? = null
    private var mOrganizationReadNum: Int = 0
    private var mIndex: Int = 0
    private var mOrganizationalRouteIdStr: String? = null
    private var mOrganizationalRouteNameStr: String? = null

    /**
     * parseIntent must run before addFragment, because the fragment arguments are built from the
     * fields it fills. mBottomFragment is lateinit and is set in addFragment, and the search click
     * handler reads it later.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityGroupMessageUrgeDetailBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        parseIntent()
        initActionBar()
        addFragment()
    }

    private fun parseIntent() {
        intent?.apply {
            // Missing extras leave the route fields null, and the two numeric fields default to 0.
            mImMessage = getSerializableExtra("flag_data") as ImMessage?
            mOrganizationalRouteIdStr = getStringExtra("extra_organization_id")
            mOrganizationalRouteNameStr = getStringExtra("extra_organization_name")
            mOrganizationReadNum = getIntExtra("extra_organization_read_num", 0)
            mIndex = getIntExtra("extra_organization_index", 0)
        }
    }


    private fun initActionBar() {
        with(mBinding.actionBar) {
            setLineShow(false)
            ImageView(this@GroupMessageUrgeDetailActivity).also {
                it.setImageDrawable(
                    ContextCompat.getDrawable(
                        this@GroupMessageUrgeDetailActivity,
                        R.mipmap.ic_msg_read_detail_search
                    )?.also { drawable ->
                        DrawableCompat.setTint(drawable, Color.parseColor("#181818"))
                    })
                it.scaleType = ImageView.ScaleType.CENTER
                // A click does nothing when no message was passed in. When the bottom fragment
                // reports all members selected, it sends invertSelectUserIds, meaning the excluded
                // ids. Otherwise it sends the explicit selectUserIds.
                it.setOnClickListener { v ->
                    mImMessage?.also { imMessage ->
                        GroupMessageUrgeSearchActivity.jumpUrgeSearchActivity(
                            v.context,
                            imMessage,
                            mBottomFragment.getIsAllSelect(),
                            if (mBottomFragment.getIsAllSelect()) mBottomFragment.invertSelectUserIds
                            else mBottomFragment.selectUserIds
                        ) { result ->
                            result?.apply {
                                data?.apply {
                                    val isLimit =
                                        getBooleanExtra(
                                            "extra_urge_is_limit",
                                            false
                                        )
                                    val userIdsLong =
                                        getLongArrayExtra(
                                            "extra_urge_user_ids"
                                        )
                                    // When the search screen reports a limit, urgeLimit is set and
                                    // the selection is cleared. Otherwise the selection is
                                    // replaced by the returned ids, which are null if that extra
                                    // is absent. This branch never sets urgeLimit back to false.
                                    if (isLimit) {
                                        mBottomFragment.urgeLimit = isLimit
                                        mBottomFragment.selectUserIds = null
                                    } else {
                                        mBottomFragment.selectUserIds = userIdsLong
                                    }
                                }
                            }

                        }
                    }

                }
                // Puts the tinted search icon in the action bar's right slot.
                setRightCustom(it)
            }
        }
    }

    private fun addFragment() {
        mTopFragment = GroupMsgTopDetailFragment.newInstance()
        mTopFragment.apply {
            // The top fragment reuses the "flag_data" key that the Intent used for the message.
            Bundle().also {
                it.putSerializable("flag_data", mImMessage)
                arguments = it
            }
        }
        // commitNow attaches the fragment before the call returns, rather than queuing the
        // transaction for later.
        supportFragmentManager.beginTransaction().replace(R.id.topContainer, mTopFragment)
            .commitNow()

        mBottomFragment = GroupMessageUrgeBottomDetailFragment.newInstance()
        mBottomFragment.apply {
            Bundle().also {
                it.putSerializable("flag_data", mImMessage)
                // Forwards the route id, name, read count and index unchanged, under the same keys
                // the Intent used.
                it.putString("extra_organization_id", mOrganizationalRouteIdStr)
                it.putString("extra_organization_name", mOrganizationalRouteNameStr)
                it.putInt("extra_organization_read_num", mOrganizationReadNum)
                it.putInt("extra_organization_index", mIndex)
                arguments = it
            }
        }
        supportFragmentManager.beginTransaction()
            .replace(R.id.bottomContainer, mBottomFragment).commitNow()
    }
}
