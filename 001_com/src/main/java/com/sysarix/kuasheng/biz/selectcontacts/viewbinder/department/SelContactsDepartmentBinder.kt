/*
 * Binds a department row in a contact-selection list, filling the name and a summary of
 * sub-department count, member count and owner. It then loads a square avatar through Glide with
 * center crop and rounded corners, showing the name's first character. drawHead draws each avatar
 * bitmap once per character and stores it in iconMap, so later binds reuse it. A null or empty
 * name gives Glide a null model, so the error image is shown.
 */
package com.sysarix.kuasheng.biz.selectcontacts.viewbinder.department

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.sysarix.kuasheng.biz.selectcontacts.data.bean.DeptNodeItem
import com.sysarix.kuasheng.biz.selectcontacts.databinding.ItemSelContactsDepartmentBinding
import com.sysarix.kuasheng.common.kit.util.KyDisplayUtil
import com.sysarix.kuasheng.common.ui.R
import com.sysarix.kuasheng.common.ui.recyclerview.adapter.BaseItemViewBinder

/**
 * 展示部门类型Item
 */
open class SelContactsDepartmentBinder : BaseItemViewBinder<DeptNodeItem, ItemSelContactsDepartmentBinding>() {
    
    // Cache of generated head bitmaps, keyed by the first character of the department name
    private val iconMap: HashMap<String, Bitmap> by lazy { HashMap() }
    
    override fun onBindViewHolder(binding: ItemSelContactsDepartmentBinding, item: DeptNodeItem, position: Int) {
        binding.tvName.text = item.departmentName ?: ""
        binding.tvNumber.text = ""
        // Missing counts show as 0, an empty owner shows "无", and departmentRole 30 appends "(兼)"
        // to the owner name.
        binding.tvDepartment.text = "下辖${item.departmentNum ?: 0}个部门，${item.userNum ?: 0}人，负责人：" + when {
            TextUtils.isEmpty(item.ownerName) -> "无"
            else                              -> item.ownerName + if (item.departmentRole == 30) "(兼)" else ""
        }
        Glide.with(binding.imgHead)
            .load(item.departmentName?.takeIf { it.isNotEmpty() }?.substring(0, 1)?.let { drawHead(it) })
            .apply(
                RequestOptions()
                    .transform(CenterCrop(), RoundedCorners(KyDisplayUtil.dp2px(6.5f).toInt()))
            )
            .error(R.mipmap.icon_session_organization)
            .into(binding.imgHead)
    }
    
    private fun drawHead(txt: String): Bitmap {
        // Cached bitmaps are shared by every row whose name starts with the same character.
        iconMap[txt]?.let { return it }
        
        val w = KyDisplayUtil.dp2px(28f + 8f).toInt()
        val h = KyDisplayUtil.dp2px(28f + 8f).toInt()
        // RGB_565 has no alpha, which is enough because drawColor fills every pixel.
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565)
        val canvas = Canvas(bitmap)
        val textPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DEV_KERN_TEXT_FLAG)
        textPaint.textSize = KyDisplayUtil.sp2px(18f)
        textPaint.typeface = Typeface.DEFAULT_BOLD
        textPaint.color = Color.WHITE
        canvas.drawColor(Color.parseColor("#7972fe"))
        val arr = FloatArray(txt.length)
        textPaint.getTextWidths(txt, arr)
        val d = textPaint.fontMetrics
        // x centres only the first character's width; the baseline is h + ascent - (ascent +
        // descent) / 2, so with h=100, ascent=-40, descent=10 it lands at 75.
        canvas.drawText(txt, w / 2 - arr[0] / 2,
            h - (d.descent + d.ascent) / 2 + d.ascent,
            textPaint)
        
        canvas.save()
        canvas.restore()
        
        iconMap[txt] = bitmap
        return bitmap
    }
}
