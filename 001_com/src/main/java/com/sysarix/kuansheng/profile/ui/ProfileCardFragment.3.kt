package com.sysarix.kuansheng.profile.ui

import android.text.TextUtils
import android.view.View
import android.view.ViewStub
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.alibaba.fastjson.JSONObject
import com.sysarix.kuansheng.biz_profile.R
import com.sysarix.kuansheng.biz_profile.databinding.FragmentProfileCardBinding
import com.sysarix.kuansheng.profile.net.res.PersonDetailInfo
import com.sysarix.kuasheng.api.IScanService
import com.sysarix.kuasheng.common.kit.util.ViewClickUtil
import com.sysarix.kuasheng.common.ui.BaseFragment
import com.sysarix.kuasheng.common.ui.imageview.MaskImageView
import com.sysarix.kuasheng.module.api.IImKitService
import com.sysarix.kuasheng.module.api.IWorkService
import com.sysarix.kuasheng.router.PluginService
import com.sysarix.kuasheng.router.navigation.RouterManager
import com.umeng.analytics.autotrack.ClickTracker

class ProfileCardFragment : BaseFragment() {

    private var needRefresh = false

    /** ProfileCardFragment 中主页的背景颜色是否是白色*/
    var isWhiteTop: Boolean = true

    private var imUserId: Long? = 0L

    internal var mBinding: FragmentProfileCardBinding? = null

    private fun onNormalUiClick(
        recommendEnable: Boolean,
        self: ProfileCardFragment,
        targetImUserId: String?,
        v: View
    ) {
        // A rapid repeat tap is still recorded by the tracker, but it starts no scan or work app.
        if (ViewClickUtil.isFastDoubleClick(v)) {
            ClickTracker.trackViewOnClick(v)
            return
        }
        // Without recommendation the user scans a code; with it, the target's IM id is passed to
        // the work app as "code".
        if (!recommendEnable) {
            // Set before leaving the page, so the card can reload when the user comes back.
            self.needRefresh = true
            val iScanService = PluginService.getService(IScanService::class.java)
            iScanService.startScan(self.activity, 10001011) { result ->
                val imKitService = PluginService.getService(IImKitService::class.java)
                // If the IM kit service is absent, the scan result is dropped.
                imKitService?.handleScanResult(self.activity, result)
            }
        } else {
            self.needRefresh = true
            val jsonObject = JSONObject()
            jsonObject["code"] = targetImUserId
            jsonObject["type"] = "20"
            val service = PluginService.getService(IWorkService::class.java)
            service.startWorkApp("3fb65797c5684a85a26a4eca2c011440", jsonObject.toJSONString())
        }
        ClickTracker.trackViewOnClick(v)
    }

    private fun loadProfileCardDismissUi(data: PersonDetailInfo, networkAvailable: Boolean) {
        val topView = mBinding?.topBar?.getRightView()
        topView?.visibility = View.GONE
        // A ViewStub is replaced in the hierarchy once inflated, so this lookup finds it only the
        // first time and the leaver view is built once; later calls only hide the top bar's right
        // view.
        mBinding?.root?.findViewById<ViewStub>(R.id.dismiss_view_stub)?.let { viewStub ->
            mBinding?.bottomButtonViewParent?.root?.visibility = View.GONE
            val inflate = viewStub.inflate()
            val dismiss_head_img = inflate.findViewById<View>(R.id.dimission_head_img) as MaskImageView
            data.contactDetailInfoVO?.headUrl?.let { dismiss_head_img.loadBuddyAvatarForProfile(it) }
            data.contactDetailInfoVO?.let { dismiss_head_img.setHeadState(it.state, true) }
            val enter_view = inflate.findViewById<View>(R.id.btn_enter)
            inflate.findViewById<TextView?>(R.id.dimission_name)?.text =
                data.contactDetailInfoVO?.employeeName
            enter_view?.setOnClickListener {
                needRefresh = true
                // With a null imUserId no chat is opened, but the tap is still tracked.
                imUserId?.toLong()?.let { id -> RouterManager.jumpP2pMessageActivity(context, id) }
                ClickTracker.trackViewOnClick(it)
            }
            val textViewDec: TextView = inflate.findViewById(R.id.communication_person_dec)
            val textView: TextView = inflate.findViewById(R.id.communication_person_value)
            val workHandoverView: LinearLayoutCompat =
                inflate.findViewById(R.id.workHandoverView)
            val no_net_submit_txt = inflate.findViewById<TextView>(R.id.no_net_submit_txt)
            // The offline hint is shown only when there is no handover contact, because the block
            // below hides it again.
            if (!networkAvailable) {
                no_net_submit_txt.visibility = View.VISIBLE
            }
            val workHandoverNameAndPositionTitle =
                data.contactDetailInfoVO?.workHandoverNameAndPositionTitle
            // Handles both a null and an empty title; in either case the handover row stays as the
            // layout defines it.
            if (!TextUtils.isEmpty(workHandoverNameAndPositionTitle)) {
                textViewDec.visibility = View.VISIBLE
                workHandoverView.visibility = View.VISIBLE
                // A handover contact takes priority over the offline hint, so the hint stays
                // hidden even when the network is unavailable.
                no_net_submit_txt.visibility = View.GONE
                textView.text =
                    workHandoverNameAndPositionTitle
                textView.setOnClickListener {
                    this.needRefresh = true;
                    data.contactDetailInfoVO?.workHandoverPersonImUserId?.let { it1 ->
                        RouterManager.jumpP2pMessageActivity(
                            context,
                            it1.toLong()
                        )
                    }
                    ClickTracker.trackViewOnClick(it)
                }
            }
        }
    }

}
