/*
 * Holds the integer IDs for a small video window's user-list property and its swap and
 * update-visible-video actions, plus string keys for the user id and stream id fields of each list
 * entry.
 */
package com.tencent.wemeet.sdk.appcommon.define.resource.idl.video_float;

/**
 * The user list and the update action carry the same two fields under different key strings, so
 * the keys must match the ID in use.
 */
public class WRViewModel {
	/**
	 * 视频小窗布局
	 */
	public static final int Prop_VideoFloat_kArrayUserList = 331201; //ARRAY
	// 用户id
	public static final String Prop_VideoFloat_UserListFields_kStringUserInfoUserId = "VideoFloatUserListFields_kStringUserInfoUserId"; //STRING
	// 视频流id
	public static final String Prop_VideoFloat_UserListFields_kStringUserInfoStreamId = "VideoFloatUserListFields_kStringUserInfoStreamId"; //STRING
	/**
	 * 交换视频
	 */
	public static final int Action_VideoFloat_kMapSwap = 414400; // MAP
	/**
	 * 更新小窗显示视频
	 */
	public static final int Action_VideoFloat_kArrayUpdateVisibleVideo = 870254; // ARRAY
	// 用户id
	public static final String Action_VideoFloat_UpdateVisibleVideoFields_kStringUserInfoUserId = "VideoFloatUpdateVisibleVideoFields_kStringUserInfoUserId"; // STRING
	// 视频流id
	public static final String Action_VideoFloat_UpdateVisibleVideoFields_kStringUserInfoStreamId = "VideoFloatUpdateVisibleVideoFields_kStringUserInfoStreamId"; // STRING
}
