/*
 * Supplies a fixed layout resource through getLayoutId and holds nullable view, user and location
 * state plus a late-set view model.
 */
package com.sysarix.kuansheng.profile.ui

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.sysarix.kuansheng.biz_profile.R
import com.sysarix.kuansheng.biz_profile.databinding.FragmentProfileCardBinding
import com.sysarix.kuansheng.profile.net.res.LocationInfo
import com.sysarix.kuansheng.profile.net.res.PersonDetailInfo
import com.sysarix.kuasheng.api.IMedalService
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.kit.util.AppGlobals
import com.sysarix.kuasheng.common.kit.util.GsonUtils
import com.sysarix.kuasheng.common.kit.util.KyDisplayUtil
import com.sysarix.kuasheng.common.kit.util.ListUtil
import com.sysarix.kuasheng.common.ui.BaseFragment
import com.sysarix.kuasheng.router.PluginService
import com.sysarix.kuasheng.router.navigation.RouterManager

class ProfileCardFragment : BaseFragment() {
    /**
     * Starts as null, so code reading it must handle the null case until a binding is assigned.
     */
    var mBinding: FragmentProfileCardBinding? = null
    var imUserId: Long? = null
    private var localAddressReportTime: String? = null
    private var localDestination: String? = null
    /**
     * Declared lateinit, so reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: ProfileCardViewMode
    /**
     * Returns the same layout id on every call, with no dependence on instance state.
     */
    override fun getLayoutId(): Int {
        return R.layout.fragment_profile_card
    }

}
