package com.tencent.wemeet.sdk.appcommon.define.resource.idl.picture_in_picture_recv_vm;

/**
 * Ids and field keys for the picture-in-picture receiver view model; the same pattern holds, with
 * "kMap" ids taking a map keyed by the matching Fields strings.
 */
public class WRViewModel {
    /**
     * Clearing user info takes no fields, while setting it takes a stream id and a user id
     * together.
     */
    public static final int Action_PictureInPictureRecvVm_kClearUserInfo = 404670;//Action_PictureInPictureRecvVm_kClearUserInfo ClearUserInfo
    /**
     * The image query map pairs a stream id and size with a "ptr" field, the one non-scalar type
     * in these files; its value is passed as a pointer-type entry rather than a copy of the
     * pixels.
     */
    public static final int Action_PictureInPictureRecvVm_kMapQueryPicInPicImageData = 221506;//Action_PictureInPictureRecvVm_QueryPicInPicImageDataFields with fields in Action_PictureInPictureRecvVm_QueryPicInPicImageDataFields
    public static final int Action_PictureInPictureRecvVm_kMapSetTargetViewSize = 286647;//Action_PictureInPictureRecvVm_SetTargetViewSizeFields with fields in Action_PictureInPictureRecvVm_SetTargetViewSizeFields
    public static final int Action_PictureInPictureRecvVm_kMapSetUserInfo = 705613;//Action_PictureInPictureRecvVm_SetUserInfoFields with fields in Action_PictureInPictureRecvVm_SetUserInfoFields
    /**
     * The redraw property only names the stream id, so the receiver is expected to query the image
     * data for that stream afterwards.
     */
    public static final int Prop_PictureInPictureRecvVm_kMapReceiverImageRedraw = 961336;//Prop_PictureInPictureRecvVm_ReceiverImageRedrawFields with fields in Prop_PictureInPictureRecvVm_ReceiverImageRedrawFields
    public static final String Action_PictureInPictureRecvVm_QueryPicInPicImageDataFields_kIntegerHeight = "PictureInPictureRecvVmQueryPicInPicImageDataFields_kIntegerHeight";// int  height    in property in Action_PictureInPictureRecvVm_QueryPicInPicImageDataFields_kIntegerHeight
    public static final String Action_PictureInPictureRecvVm_QueryPicInPicImageDataFields_kIntegerWidth = "PictureInPictureRecvVmQueryPicInPicImageDataFields_kIntegerWidth";// int  width    in property in Action_PictureInPictureRecvVm_QueryPicInPicImageDataFields_kIntegerWidth
    public static final String Action_PictureInPictureRecvVm_QueryPicInPicImageDataFields_kPtrData = "PictureInPictureRecvVmQueryPicInPicImageDataFields_kPtrData";// ptr  data    in property in Action_PictureInPictureRecvVm_kMapQueryPicInPicImageData
    public static final String Action_PictureInPictureRecvVm_QueryPicInPicImageDataFields_kStringStreamId = "PictureInPictureRecvVmQueryPicInPicImageDataFields_kStringStreamId";// String  streamId    in property in Action_PictureInPictureRecvVm_kMapQueryPicInPicImageData
    /**
     * Target view width and height are sent as plain integers, with no unit stated here.
     */
    public static final String Action_PictureInPictureRecvVm_SetTargetViewSizeFields_kIntegerHeight = "PictureInPictureRecvVmSetTargetViewSizeFields_kIntegerHeight";// int  height    in property in Action_PictureInPictureRecvVm_SetTargetViewSizeFields_kIntegerHeight
    public static final String Action_PictureInPictureRecvVm_SetTargetViewSizeFields_kIntegerWidth = "PictureInPictureRecvVmSetTargetViewSizeFields_kIntegerWidth";// int  width    in property in Action_PictureInPictureRecvVm_SetTargetViewSizeFields_kIntegerWidth
    public static final String Action_PictureInPictureRecvVm_SetUserInfoFields_kStringStreamId = "PictureInPictureRecvVmSetUserInfoFields_kStringStreamId";// String  streamId    in property in Action_PictureInPictureRecvVm_kMapSetUserInfo
    public static final String Action_PictureInPictureRecvVm_SetUserInfoFields_kStringUserId = "PictureInPictureRecvVmSetUserInfoFields_kStringUserId";// String  userId    in property in Action_PictureInPictureRecvVm_kMapSetUserInfo
    public static final String Prop_PictureInPictureRecvVm_ReceiverImageRedrawFields_kStringStreamId = "PictureInPictureRecvVmReceiverImageRedrawFields_kStringStreamId";// String  streamId    in property in Prop_PictureInPictureRecvVm_kMapReceiverImageRedraw
}
