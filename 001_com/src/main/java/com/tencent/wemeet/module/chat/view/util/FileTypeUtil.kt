/*
 * Maps integer file-type codes used in chat to the drawable icon for that type, falling back to a
 * generic unknown-file icon for any other code.
 */
package com.tencent.wemeet.module.chat.view.util

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.res.ResourcesCompat
import com.tencent.wemeet.module.chat.R

/**
 * FileTypeUtil
 *
 * 聊天里文件类型的icon
 */
object FileTypeUtil {

    /**
     * Codes 1 to 9 each select their own icon in createDrawableWithIconType; 0 and every other
     * value fall through to the unknown icon.
     */
    private const val ChatFileInvalid = 0
    private const val ChatFileTypeWord = 1
    private const val ChatFileTypePPt = 2
    private const val ChatFileTypeExcel = 3
    private const val ChatFileTypePdf = 4
    private const val ChatFileTypeTxt = 5
    private const val ChatFileTypeVideo = 6
    private const val ChatFileTypeMind = 7
    private const val ChatFileTypeImage = 8
    private const val ChatFileTypeZip = 9

    private const val ChatFileTypeIconNamePrefix = "file_icon_"



    /**
     * Example: iconType 4 yields the pdf icon; iconType 42 or 0 yields wm_file_icon_unknown, so
     * the method always picks some resource.
     */
    fun createDrawableWithIconType(context: Context, iconType: Int): Drawable {
        val iconRes = when (iconType) {
            ChatFileTypeWord -> R.drawable.wm_file_icon_word
            ChatFileTypePPt -> R.drawable.wm_file_icon_ppt
            ChatFileTypeExcel -> R.drawable.wm_file_icon_excel
            ChatFileTypePdf -> R.drawable.wm_file_icon_pdf
            ChatFileTypeTxt -> R.drawable.wm_file_icon_txt
            ChatFileTypeVideo -> R.drawable.wm_file_icon_vid
            ChatFileTypeMind -> R.drawable.wm_file_icon_mind
            ChatFileTypeImage -> R.drawable.wm_file_icon_pic
            ChatFileTypeZip -> R.drawable.wm_file_icon_com
            else -> R.drawable.wm_file_icon_unknown
        }
        // Loaded with a null theme; the non-null assertion throws if the lookup returns null.
        return ResourcesCompat.getDrawable(context.resources, iconRes, null)!!
    }
}
