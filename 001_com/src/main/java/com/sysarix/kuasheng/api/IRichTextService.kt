/*
 * Declares one method that turns an HTML string into a Spanned, with optional callbacks for the
 * @-avatar image type, which @ mentions show, and clicks on @ tags, file tags and regex matches.
 */
package com.sysarix.kuasheng.api

import android.text.Spanned
import android.view.View
import com.alibaba.android.arouter.facade.template.IProvider

/**
 * Each click callback returns a Boolean that decides whether the default touch span is taken.
 */
interface IRichTextService : IProvider {
    /**
     * fromHtml 所需参数，同[Html.fromHtml]
     * @param atImageType AtImageSpan 里面头像加载，type（1：个人、2：所有岗位、3：非个人）5是图片
     * @param needShowAt @是否需要显示，传入所需显示目录，可以过滤@频道所有员工
     * @param atTagClick @点击事件，为不需要响应都自行处理，返回值，是否需要获取默认的触摸span span不获取不触发
     */
    fun setHtml(
        html: String,
        atImageType: ((img: String) -> Int)? = null,
        needShowAt: ((imUserId: String) -> Boolean)? = null,
        atTagClick: ((view: View, imUserId: String) -> Boolean)? = null,
        fileTagClick: ((view: View, imUserId: String, fileId: String, uactionCode: Int) -> Boolean)? = null,
        regularClick: ((view: View, regularId: String, regularType: String, regularValue: String) -> Boolean)? = null
    ): Spanned
}
