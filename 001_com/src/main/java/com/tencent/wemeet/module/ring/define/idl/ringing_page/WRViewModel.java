/*
 * Holds the IDs for the ringing page view model: two actions, three map properties, and string
 * keys for fields read from the ui data and ringing state maps.
 */
package com.tencent.wemeet.module.ring.define.idl.ringing_page;

public class WRViewModel {
	/**
	 * Underscores in these hex literals are only digit separators and do not change the values.
	 */
	public static final int Action_RingingPage_kMapAccept =                               0x5_03_96;
	public static final int Action_RingingPage_kMapDecline =                              0x4_14_D9;


	public static final int Prop_RingingPage_kMapInviter =                                0x5_E7_FD;
	public static final int Prop_RingingPage_kMapRingingState =                           0xB_27_EB;
	public static final int Prop_RingingPage_kMapUiData =                                 0x1_86_FB;
	public static final String Prop_RingingPage_UiDataFields_kStringHeadline =            "RingingPageUiDataFields_kStringHeadline";
	public static final String Prop_RingingPage_UiDataFields_kStringEyebrowHeadline =     "RingingPageUiDataFields_kStringEyebrowHeadline";
	public static final String Prop_RingingPage_RingingStateFields_kBooleanRinging =      "RingingPageRingingStateFields_kBooleanRinging";
	public static final String Prop_RingingPage_RingingStateFields_kStringUri =           "RingingPageRingingStateFields_kStringUri";
}
