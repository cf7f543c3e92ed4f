/*
 * Builds a tappable list of four account-security entries and opens a screen chosen by the tapped
 * entry's label text. The email entry is kept in a field. onResume then sets its subtext to the
 * address returned by the email plugin service, or to a placeholder when that address is null or
 * blank. The list is built when the view is created, so the entry exists before onResume refreshes
 * it.
 */
package com.sysarix.kuasheng.biz.security.ui.security

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.sysarix.kuasheng.api.IEmailService
import com.sysarix.kuasheng.biz.security.R
import com.sysarix.kuasheng.biz.security.databinding.FragmentAccountSecurityBinding
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.common.ui.BaseFragment
import com.sysarix.kuasheng.common.ui.grouplist.Section
import com.sysarix.kuasheng.common.ui.utils.FragmentBindingProperty
import com.sysarix.kuasheng.common.ui.watermark.WaterMarkHelper
import com.sysarix.kuasheng.router.PluginService
import com.sysarix.kuasheng.router.navigation.RouterManager

class AccountSecurityFragment : BaseFragment(R.layout.fragment_account_security) {

    /**
     * The binding is resolved from the binding class, and both the list setup and the resume
     * refresh read through it.
     */
    private val _binding: FragmentAccountSecurityBinding by FragmentBindingProperty(
        FragmentAccountSecurityBinding::class.java
    )
    private val viewModel: AccountSecurityViewModel by viewModels()

    /**
     * Kept so onResume can update this entry's subtext. It stays null until initGroupList runs.
     */
    private var emailSection: Section? = null

    companion object {
        fun newInstance(): AccountSecurityFragment {
            return AccountSecurityFragment()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initGroupList()
    }

    private fun initGroupList() {
        val list = mutableListOf<Section>()
        list.add(Section.newSection().setItemType(0).setText("人脸识别"))
        list.add(Section.newSection().setItemType(0).setText("修改密码"))
        list.add(Section.newSection().setItemType(0).setText("设备解绑"))
        emailSection = Section.newSection().setItemType(0).setText("绑定邮箱")
        list.add(emailSection!!)
        _binding.groupList.setSectionItems(list)
        // Dispatch matches on the item's text, so changing a label also means changing its branch.
        // Any unmatched text shows a warning toast.
        _binding.groupList.setOnItemClick { item, _ ->
            when (item.getText()) {
                "人脸识别" -> {
                    RouterManager.router("/module_login/FaceRegisterActivity")
                }

                "修改密码" -> {
                    val argMap =
                        mutableMapOf<String, Any>("extra_type" to 0)
                    RouterManager.router("/module_login/ResetPwdActivity", argMap)
                }

                "设备解绑" -> {
                    RouterManager.router("/module_login/BoundDevicesActivity")
                }

                "绑定邮箱" -> {
                    // When no email service is registered, the safe call makes this tap do
                    // nothing.
                    PluginService.getService(IEmailService::class.java)?.toBindAct(requireContext())
                }

                else -> {
                    ToastUtil.showWarn("正在开发中..")
                }
            }
        }

        WaterMarkHelper.setWaterMark(_binding.groupList)
    }

    override fun onResume() {
        super.onResume()
        PluginService.getService(IEmailService::class.java)?.also {
            it.getAccountEmail({ email ->
                val internalEmail = email.takeIf {
                    it.isNullOrBlank().not()
                } ?: "未绑定"

                emailSection?.setSubText(internalEmail)
                // setSubText only changes the section model, so the list must be told to redraw.
                _binding.groupList.notifyDataSetChanged()
            })

        }
    }
}
