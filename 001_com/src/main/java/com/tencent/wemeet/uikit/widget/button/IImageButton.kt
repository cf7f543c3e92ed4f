/*
 * Joins the theming and view-state contracts with a string image resource id, giving image buttons
 * one shared type.
 */
package com.tencent.wemeet.uikit.widget.button

import com.tencent.wemeet.uikit.theme.IThemeView
import com.tencent.wemeet.uikit.widget.IStatefulView

interface IImageButton : IThemeView, IStatefulView {
    var imageResId: String
}
