/*
 * Binds one video participant row. It loads the avatar through Glide with a center crop and 8dp
 * rounded corners, shows "name-duty" and the department, and opens the profile card on tap. A
 * single search key, set by updateKey, is shared by every row bound afterward. When that key is
 * non-blank, castIndexText colors the matched part of each text.
 */
package com.sysarix.android.app.site.ui.employeelist

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.sysarix.android.app.site.R
import com.sysarix.android.app.site.data.net.req.SurveillanceVideoEmployeeInfo
import com.sysarix.android.app.site.databinding.ItemSiteVideoMemeberBinding
import com.sysarix.kuasheng.common.kit.util.SpannableStringUtil
import com.sysarix.kuasheng.common.kit.util.TextQuery
import com.sysarix.kuasheng.common.kit.util.TextSearcher
import com.sysarix.kuasheng.common.ui.adapter.BaseItemViewBinder
import com.sysarix.kuasheng.common.ui.widget.xpopup.util.ScreenUtil
import com.sysarix.kuasheng.router.navigation.RouterManager
import com.qmuiteam.qmui.kotlin.onClick
import java.util.Locale

/**
 * 视频参加人员Binder
 */
class VideoEmployeeBinder : BaseItemViewBinder<SurveillanceVideoEmployeeInfo, ItemSiteVideoMemeberBinding>() {
  override fun layoutResId(): Int = R.layout.item_site_video_memeber
  /**
   * Holds the current search key; null or blank turns highlighting off.
   */
  private var key: String? = null
  /**
   * 绑定数据
   */
  override fun onBindViewHolder(binding: ItemSiteVideoMemeberBinding, item: SurveillanceVideoEmployeeInfo, position: Int) {
    val options = RequestOptions().transform(CenterCrop(), RoundedCorners(ScreenUtil.dp2px(binding.root.context, 8f)))
    Glide.with(binding.contactsItemHead)
        .load(item.picUrl)
        .apply(options)
        .placeholder(com.sysarix.kuasheng.common.ui.R.mipmap.icon_avatar_default)
        .into(binding.contactsItemHead)
    //搜索高亮效果
    if (!key.isNullOrBlank()) {
      val query = TextQuery(key.toString())
        // The name and duty are joined with "-" before matching, so the key is searched in the
        // combined string.
        binding.contactsItemName.text = castIndexText(binding.contactsItemName.context, query, item.name + "-" + item.duty)
      binding.contactsItemDesc.text = castIndexText(binding.contactsItemDesc.context, query, item.department?:"")
    } else {
      binding.contactsItemName.text = item.name + "-" + item.duty
      binding.contactsItemDesc.text = item.department?:""
    }

    binding.root.onClick {
      // Rows without an openId ignore taps.
      item.openId?.let { openId ->
        RouterManager.jumpProfileCardActivity(binding.root.context, openId.toLong())
      }
    }

  }

  //高亮索引色
  private fun castIndexText(contx: Context, query: TextQuery, s: String): CharSequence {
    // Returns s unchanged unless a case-insensitive contains check passes and TextSearcher gives a
    // range. For example, with s "Li Wei-Manager" and query "wei", a returned [3, 6] cuts out
    // "Wei", which is then styled. A null result from either helper falls back to s.
    var spanned: CharSequence = s
    //  先确定是否含有索引值
    if (spanned.toString().lowercase(Locale.getDefault()).contains(query.text.lowercase(Locale.getDefault()), false)) {
      //拿出字符串中在索引值中的位置
      val indexes = TextSearcher.indexOf(
          query.t9, s, query.text.lowercase(
          Locale.getDefault()
      )
      )?: return s
      // The cut keeps the case of s, so the styled text matches what is displayed, not what was
      // typed.
      val key = s.substring(indexes[0], indexes[1])
      spanned = SpannableStringUtil.searchSetSpan(contx, s, key) ?: s
    }
    return spanned
  }

  /**
   * Only stores the key; rows already on screen keep their old highlight until they are bound
   * again.
   */
  fun updateKey(key: String?) {
    this.key = key
  }
}
