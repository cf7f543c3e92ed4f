/*
 * Holds the ids for a select-document web share view model: seven int property ids, two int action
 * ids, and string keys for fields of the layout style and UI data properties. The int values are
 * distinct within this class and carry no order, so only the constants themselves identify an
 * entry.
 */
package com.tencent.wemeet.module.webshare.define.idl.web_share_select_doc_extension_view_model;

public class WRViewModel {
    public static final int Prop_WebShareSelectDocExtensionViewModel_kStringWebViewUrl = 145459;
    public static final int Prop_WebShareSelectDocExtensionViewModel_kBooleanTipsViewVisible = 1019888;
    public static final int Prop_WebShareSelectDocExtensionViewModel_kMapUiData = 1077941;
    public static final int Prop_WebShareSelectDocExtensionViewModel_kBooleanWebViewVisible = 401099;
    public static final int Prop_WebShareSelectDocExtensionViewModel_kMapChangeWindowLayoutStyle = 861152;
    public static final int Prop_WebShareSelectDocExtensionViewModel_kBooleanStartShareButtonEnabled = 511286;
    public static final int Prop_WebShareSelectDocExtensionViewModel_kBooleanStartShareButtonLoading = 978690;
    /**
     * The two action values, 309047 and 1035943, fall inside the spread of the property values, so
     * no numeric range separates actions from properties.
     */
    public static final int Action_WebShareSelectDocExtensionViewModel_kClickLogin = 309047;
    public static final int Action_WebShareSelectDocExtensionViewModel_kClickStartShare = 1035943;

    /**
     * One key belongs to the layout style property and the three below belong to the UI data
     * property. Each value is its name without Prop_ and without the underscore after the view
     * model name.
     */
    public static final String Prop_WebShareSelectDocExtensionViewModel_ChangeWindowLayoutStyleFields_kBooleanWindowLayoutStyleIsLanguageCn = "WebShareSelectDocExtensionViewModelChangeWindowLayoutStyleFields_kBooleanWindowLayoutStyleIsLanguageCn";
    public static final String Prop_WebShareSelectDocExtensionViewModel_UiDataFields_kStringUiDataTipsLoginText = "WebShareSelectDocExtensionViewModelUiDataFields_kStringUiDataTipsLoginText";
    public static final String Prop_WebShareSelectDocExtensionViewModel_UiDataFields_kStringUiDataTipsLoginDesc = "WebShareSelectDocExtensionViewModelUiDataFields_kStringUiDataTipsLoginDesc";
    public static final String Prop_WebShareSelectDocExtensionViewModel_UiDataFields_kStringUiDataStartShareButtonText = "WebShareSelectDocExtensionViewModelUiDataFields_kStringUiDataStartShareButtonText";
}
