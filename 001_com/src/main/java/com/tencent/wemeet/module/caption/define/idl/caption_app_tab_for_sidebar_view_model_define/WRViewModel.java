/*
 * Holds the property id and field key for the caption sidebar app tab view model. Its one
 * notifiable property is a map, and the URL string inside that map is read under the key below.
 */
package com.tencent.wemeet.module.caption.define.idl.caption_app_tab_for_sidebar_view_model_define;

@SuppressWarnings({"unused", "WeakerAccess"})
public class WRViewModel {

    /**
     * @Identifier 309711
     * @ArgsStruct MapUIDataArgs
     * @Notifiable
     * @ArgsFields
     * ==============================================================================
     * |      FieldName                             |     FieldId           |   type        |
     * ==============================================================================
     * |   CaptionAppTabForSidebarUIDataFields_kStringUrl  |   Prop_...._kStringUrl  |   string  |
     * ==============================================================================
     */
    public final static int Prop_CaptionAppTabForSidebar_kMapUIData = 309711;

    // Key into the map of property 309711. It must equal the FieldName in the table above
    // character for character, or the lookup finds nothing.
    public final static String Prop_CaptionAppTabForSidebar_UIDataFields_kStringUrl = "CaptionAppTabForSidebarUIDataFields_kStringUrl";

}
