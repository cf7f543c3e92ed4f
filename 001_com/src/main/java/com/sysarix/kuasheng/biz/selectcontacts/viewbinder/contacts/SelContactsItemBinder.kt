/*
 * Binds a full contact row: the name through the overridable setName, then the avatar, a hidden
 * department line, a medal frame, a work-status view and a work notice. The medal frame is handled
 * only for CustomContactItem. Work type, notice text and notice icon each come from the item first
 * and otherwise from WorkStatusHelper.mWorkTypes, looked up by employee number.
 */
package com.sysarix.kuasheng.biz.selectcontacts.viewbinder.contacts

import android.text.TextUtils
import android.view.View
import com.bumptech.glide.Glide
import com.sysarix.kuasheng.api.IMedalService
import com.sysarix.kuasheng.api.IUserService
import com.sysarix.kuasheng.api.IWorkStatusService
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.ContactItem
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.CustomContactItem
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.WorkTypesResInfo
import com.sysarix.kuasheng.biz.selectcontacts.databinding.ItemSelContactsItemBinding
import com.sysarix.kuasheng.biz.selectcontacts.helper.WorkStatusHelper
import com.sysarix.kuasheng.biz.selectcontacts.util.AvatarUtil
import com.sysarix.kuasheng.common.kit.util.KyDisplayUtil
import com.sysarix.kuasheng.common.ui.R
import com.sysarix.kuasheng.common.ui.recyclerview.adapter.BaseItemViewBinder
import com.sysarix.kuasheng.router.PluginService
import com.liulishuo.okdownload.OkDownloadProvider

open class SelContactsItemBinder :
        BaseItemViewBinder<ContactItem, ItemSelContactsItemBinding>() {

  override fun onBindViewHolder(binding: ItemSelContactsItemBinding, item: ContactItem, position: Int) { // 名字
    setName(binding, item, position)
    AvatarUtil.setUserHeadUrl(binding.imgHead, item, KyDisplayUtil.dp2px(8f), R.mipmap.icon_avatar_default)
     binding.tvDepartment.visibility = View.GONE
    // 勋章
    try {
      binding.metalFrame.visibility = View.GONE
      if (item is CustomContactItem) {
        if (item.aliveMedalVO != null && item.aliveMedalVO?.headCode != null){
          binding.metalFrame.visibility = View.VISIBLE
          PluginService.getService(IMedalService::class.java).setHeadMetalByHeadCode(item.aliveMedalVO?.headCode, binding.metalFrame)
        }else{
          PluginService.getService(IUserService::class.java).userInfo
        }
      }
    }catch (e:Exception){
      e.printStackTrace()
    }
    // 设置工作状态
    var workID: Int? = item.workType
    val workTypesResInfo: WorkTypesResInfo? = WorkStatusHelper.mWorkTypes[item.employeeNumber]
    if (workID == null) {
      workID = workTypesResInfo?.workType
    }
    PluginService.getService(IWorkStatusService::class.java).setWorkStatusViewData(binding.viewWorkStatus, workID ?: item.workStatus)
    // 设置工作通知
    val workingContent: String? = if (!TextUtils.isEmpty(item.workingContent)) {
      item.workingContent
    } else {
      workTypesResInfo?.workingContent
    }
    val workingIconUrl: String? = if (!TextUtils.isEmpty(item.workingIconUrl)) {
      item.workingIconUrl
    } else {
      workTypesResInfo?.workingIconUrl
    }
    if (!TextUtils.isEmpty(workingContent) && !TextUtils.isEmpty(workingIconUrl)) {
      binding.workRootContent.visibility = View.VISIBLE
      binding.tvWorkContent.text = workingContent
      Glide.with(OkDownloadProvider.context).load(workingIconUrl).into(binding.ivWorkContent)
    } else {
      binding.workRootContent.visibility = View.GONE
    }
  }

  /**
   * Open so subclasses can render the name differently. They receive the row position as well as
   * the item.
   */
  open fun setName(binding: ItemSelContactsItemBinding, item: ContactItem, position: Int) {
    binding.tvName.text = item.employeeName
  }
}
