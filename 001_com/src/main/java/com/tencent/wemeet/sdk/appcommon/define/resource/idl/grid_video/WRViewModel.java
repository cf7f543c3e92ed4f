package com.tencent.wemeet.sdk.appcommon.define.resource.idl.grid_video;

/**
gridVideoWRViewModel
*/
public class WRViewModel {

    // background image path
    public static final int Prop_GridVideo_kStringBackgroundImagePath = 0xA8C56; // type:string

    // user list
    public static final int Prop_GridVideo_kArrayUserList = 0x3AE58; // type:array contents:Struct{kIntegerUserInfoWidth,kIntegerUserInfoHeight,kIntegerUserInfoLeft,kIntegerUserInfoTop,kIntegerUserInfoSeatId,kStringUserInfoUserId,kStringUserInfoExtensionId,kStringUserInfoStreamId,kStringUserInfoContributesId}

    // user info width
    public static final String Prop_GridVideo_UserListFields_kIntegerUserInfoWidth = "GridVideoUserListFields_kIntegerUserInfoWidth"; // type:integer

    // user info height
    public static final String Prop_GridVideo_UserListFields_kIntegerUserInfoHeight = "GridVideoUserListFields_kIntegerUserInfoHeight"; // type:integer

    // user info left
    public static final String Prop_GridVideo_UserListFields_kIntegerUserInfoLeft = "GridVideoUserListFields_kIntegerUserInfoLeft"; // type:integer

    // user info top
    public static final String Prop_GridVideo_UserListFields_kIntegerUserInfoTop = "GridVideoUserListFields_kIntegerUserInfoTop"; // type:integer

    // user info seat id
    public static final String Prop_GridVideo_UserListFields_kIntegerUserInfoSeatId = "GridVideoUserListFields_kIntegerUserInfoSeatId"; // type:integer

    // user info user id
    public static final String Prop_GridVideo_UserListFields_kStringUserInfoUserId = "GridVideoUserListFields_kStringUserInfoUserId"; // type:string

    // user info extension id
    public static final String Prop_GridVideo_UserListFields_kStringUserInfoExtensionId = "GridVideoUserListFields_kStringUserInfoExtensionId"; // type:string

    // user info stream id
    public static final String Prop_GridVideo_UserListFields_kStringUserInfoStreamId = "GridVideoUserListFields_kStringUserInfoStreamId"; // type:string

    // user info contributes id
    public static final String Prop_GridVideo_UserListFields_kStringUserInfoContributesId = "GridVideoUserListFields_kStringUserInfoContributesId"; // type:string

    // next button enable
    public static final int Prop_GridVideo_kBooleanNextBtnEnable = 0xA9DBD; // type:boolean

    // prev page
    public static final int Action_GridVideo_kIntegerPrevPage = 0x80B76; // type:integer

    // prev button enable
    public static final int Prop_GridVideo_kBooleanPrevBtnEnable = 0x709A5; // type:boolean

    // immersive mode
    public static final int Prop_GridVideo_kBooleanImmersiveMode = 0x38BAC; // type:boolean

    // request leave immersive mode
    public static final int Action_GridVideo_kIntegerRequestLeaveImmersiveMode = 0xB0B12; // type:integer

    // request enter immersive mode
    public static final int Action_GridVideo_kIntegerRequestEnterImmersiveMode = 0x399F0; // type:integer

    // set frame size
    public static final int Action_GridVideo_kMapSetFrameSize = 0xCCE08; // type:map

    // set frame size fields
    public static final String Action_GridVideo_SetFrameSizeFields_kIntegerFrameSizeWidth = "GridVideoSetFrameSizeFields_kIntegerFrameSizeWidth"; // type:integer
    /**
     * Keys for the map sent with Action_GridVideo_kMapSetFrameSize; width and height both travel
     * in that one map, and this key's string must not collide with the width key's.
     */
    public static final String Action_GridVideo_SetFrameSizeFields_kIntegerFrameSizeHeight = "GridVideoSetFrameSizeFields_kIntegerFrameSizeHeight"; // type:integer

    // prev button visible
    public static final int Prop_GridVideo_kBooleanPrevBtnVisible = 0x9F380; // type:boolean

    // swap action
    public static final int Action_GridVideo_kMapSwapAction = 0xFB660; // type:map

    // swap action fields
    public static final String Action_GridVideo_SwapActionFields_kIntegerUserInfoWidth = "GridVideoSwapActionFields_kIntegerUserInfoWidth"; // type:integer
    /**
     * The swap action map reuses the nine field names of a user list entry, but every key carries
     * the SwapActionFields prefix, so a map built with UserListFields keys will not match these.
     */
    public static final String Action_GridVideo_SwapActionFields_kIntegerUserInfoHeight = "GridVideoSwapActionFields_kIntegerUserInfoHeight"; // type:integer
    /**
     * Left, top, width and height are integer entries in the same swap map and go together to
     * place one tile; the declared type of each is integer.
     */
    public static final String Action_GridVideo_SwapActionFields_kIntegerUserInfoLeft = "GridVideoSwapActionFields_kIntegerUserInfoLeft"; // type:integer
    /**
     * Keep this key's string in line with the others of the swap group: only the exact text is
     * matched, not the constant name.
     */
    public static final String Action_GridVideo_SwapActionFields_kIntegerUserInfoTop = "GridVideoSwapActionFields_kIntegerUserInfoTop"; // type:integer
    /**
     * Seat id is an integer here, while the user, extension, stream and contributes ids below are
     * strings.
     */
    public static final String Action_GridVideo_SwapActionFields_kIntegerUserInfoSeatId = "GridVideoSwapActionFields_kIntegerUserInfoSeatId"; // type:integer
    /**
     * The string ids in the swap map follow the same order as the struct listed for
     * Prop_GridVideo_kArrayUserList.
     */
    public static final String Action_GridVideo_SwapActionFields_kStringUserInfoUserId = "GridVideoSwapActionFields_kStringUserInfoUserId"; // type:string
    /**
     * Extension id is a string entry of the swap map, separate from the user id above.
     */
    public static final String Action_GridVideo_SwapActionFields_kStringUserInfoExtensionId = "GridVideoSwapActionFields_kStringUserInfoExtensionId"; // type:string
    /**
     * Stream id is a string entry of the swap map.
     */
    public static final String Action_GridVideo_SwapActionFields_kStringUserInfoStreamId = "GridVideoSwapActionFields_kStringUserInfoStreamId"; // type:string
    /**
     * Last field of the struct listed for the user list; a field added there needs a matching
     * SwapActionFields key here as well.
     */
    public static final String Action_GridVideo_SwapActionFields_kStringUserInfoContributesId = "GridVideoSwapActionFields_kStringUserInfoContributesId"; // type:string

    // next page
    public static final int Action_GridVideo_kIntegerNextPage = 0x59126; // type:integer

    // next button visible
    public static final int Prop_GridVideo_kBooleanNextBtnVisible = 0x64726; // type:boolean
}
