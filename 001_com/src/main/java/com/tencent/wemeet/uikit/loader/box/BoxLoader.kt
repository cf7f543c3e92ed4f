/*
 * Supplies style data and icon images for text, password and search box widgets. Each data getter
 * parses its component's variant map from UiKitManager once and keeps the result until clearCache
 * sets all three fields back to null. The object registers itself with UiKitManager when it is
 * first initialised, which lets the manager reach clearCache. The image methods pick a path from
 * the matching data by widget type and pass it to the shared image loader.
 */
package com.tencent.wemeet.uikit.loader.box

import android.content.Context
import android.view.View
import android.widget.ImageView

import com.tencent.wemeet.uikit.annotation.UiKitParser
import com.tencent.wemeet.uikit.loader.protocol.IResourceLoader
import com.tencent.wemeet.uikit.theme.UiKitManager
import com.tencent.wemeet.uikit.widget.box.WMPasswordBox
import com.tencent.wemeet.uikit.widget.box.WMTextBox

object BoxLoader : IResourceLoader {

    /**
     * These fields are filled lazily by the matching load method. A null value means the data has
     * not been parsed yet or has been cleared.
     */
    private var textBoxUiData: TextBoxUiData? = null
    private var passwordUiData: PasswordBoxUiData? = null
    private var searchBoxUiData: SearchBoxUiData? = null

    init {
        UiKitManager.registerLoader(this)
    }

    /**
     * Returns the cached instance if there is one. Otherwise it queries "textbox_mobile", parses
     * the map and caches the result. If the parse gave null, the !! would throw.
     */
    fun loadTextBoxData(): TextBoxUiData {
        if (textBoxUiData != null) {
            return textBoxUiData!!
        }
        val variantMap = UiKitManager.queryComponent("textbox_mobile")
        textBoxUiData = UiKitParser.fromVariantMap(variantMap, TextBoxUiData::class.java)
        return textBoxUiData!!
    }

    fun loadPasswordBoxData(): PasswordBoxUiData {
        if (passwordUiData != null) {
            return passwordUiData!!
        }
        val variantMap = UiKitManager.queryComponent("passwordbox_mobile")
        passwordUiData = UiKitParser.fromVariantMap(variantMap, PasswordBoxUiData::class.java)
        return passwordUiData!!
    }

    /**
     * Works like the other getters, but reads the component named "search_box", which has no
     * "_mobile" suffix.
     */
    fun loadSearchBoxData(): SearchBoxUiData {
        if (searchBoxUiData != null) {
            return searchBoxUiData!!
        }
        val variantMap = UiKitManager.queryComponent("search_box")
        searchBoxUiData = UiKitParser.fromVariantMap(variantMap, SearchBoxUiData::class.java)
        return searchBoxUiData!!
    }

    fun loadClearImage(context: Context, currentView: View, imageView: ImageView) {
        // Any view that is neither a WMTextBox nor a WMPasswordBox falls through to the search
        // box's clear icon.
        val imagePath = when (currentView) {
            is WMTextBox -> loadTextBoxData().clearImagePath
            is WMPasswordBox -> loadPasswordBoxData().clearImagePath
            else -> loadSearchBoxData().clearImagePath
        }
        UiKitManager.imageLoader.loadFileToImageView(context, imageView, imagePath)
    }

    fun loadErrorImage(context: Context, currentView: View, imageView: ImageView) {
        // There is no search-box branch, so every view other than a WMTextBox uses the password
        // box's error icon.
        val imagePath = when (currentView) {
            is WMTextBox -> loadTextBoxData().errorImagePath
            else -> loadPasswordBoxData().errorImagePath
        }
        UiKitManager.imageLoader.loadFileToImageView(context, imageView, imagePath)
    }

    fun loadShowPasswordImage(context: Context, imageView: ImageView, show: Boolean) {
        // If show is true, the shown-password icon is used; if false, the hidden-password icon is
        // used.
        val imagePath =
            if (show) {
                loadPasswordBoxData().showImagePath
            } else {
                loadPasswordBoxData().hideImagePath
            }
        UiKitManager.imageLoader.loadFileToImageView(context, imageView, imagePath)
    }

    fun loadSearchImage(context: Context, imageView: ImageView) {
        UiKitManager.imageLoader
            .loadFileToImageView(context, imageView, loadSearchBoxData().iconSearchPath)
    }

    /**
     * The next load call after this re-queries UiKitManager and parses again.
     */
    override fun clearCache() {
        textBoxUiData = null
        passwordUiData = null
        searchBoxUiData = null
    }
}
