/*
 * Holds the integer IDs shared with the red packet view models: view model types 1 to 5, icon
 * actions, and icon and sender property keys. Each group gets a source-retained IntDef, so the
 * annotations only guide lint and code checks and are gone at run time, and callers still pass
 * plain ints. Icon actions and icon properties reuse the same values 0x3e8 to 0x3ea (1000 to
 * 1002). A number therefore means nothing until it is known whether it is an action or a property.
 * Sender property keys run on from 0x44c (1100) to 0x453 (1107).
 */
package com.tencent.wemeet.module.redpacket.define;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Constants only; nothing here is instantiated or holds state. A new sender property needs a value
 * other than 0x44c to 0x453 and must be added to the PropRedPacketSenderVmRedPacketSenderVm list,
 * because lint accepts only the values named in that list. The same holds for icon properties and
 * their IntDef.
 */
public class RedPacketViewModelDefine {
	// The ViewModel Type of ViewModel.
	// kViewModelRedPacketIcon
	public static final int kViewModelRedPacketIcon = 0x1;
	// kViewModelRedPacketSender
	public static final int kViewModelRedPacketSender = 0x2;
	// kViewModelRedPacketGallery
	public static final int kViewModelRedPacketGallery = 0x3;
	// kViewModelRedPacketBase
	public static final int kViewModelRedPacketBase = 0x4;
	// kViewModelRedPacketReceiver
	public static final int kViewModelRedPacketReceiver = 0x5;

	// Actions of viewmodel.
	// kActionClickSendRedPacket
	public static final int RedPacketIcon_kActionClickSendRedPacket = 0x3e8;
	// kActionHideTips
	public static final int RedPacketIcon_kActionHideTips = 0x3e9;
	// kActionHideAllItemTips
	public static final int RedPacketIcon_kActionHideAllItemTips = 0x3ea;

	// kRedPacketNewVersionTipsVisible
	public static final int Prop_RedPacketIconVm_kRedPacketNewVersionTipsVisible = 0x3e8;
	// kIconEnable
	public static final int Prop_RedPacketIconVm_kIconEnable = 0x3e9;
	// kIconInfo
	public static final int Prop_RedPacketIconVm_kIconInfo = 0x3ea;
	// kShowBalloonTips
	public static final int Prop_RedPacketIconVm_kShowBalloonTips = 0x3eb;

	// @property 统一管理的 UI 状态
	// kStatelessUiData
	public static final int Prop_RedPacketSenderVm_kStatelessUiData = 0x44c;
	// 总金额的输入 + 个数的输入
	// kMoneyInputUi
	public static final int Prop_RedPacketSenderVm_kMoneyInputUi = 0x44d;
	// kMoneySummary
	public static final int Prop_RedPacketSenderVm_kMoneySummary = 0x44e;
	// 错误内容的气泡文案
	// kLimitTips
	public static final int Prop_RedPacketSenderVm_kLimitTips = 0x44f;
	// 是否能够点击发送按钮
	// kEnableSend
	public static final int Prop_RedPacketSenderVm_kEnableSend = 0x450;
	// kMoneyNumberInput
	public static final int Prop_RedPacketSenderVm_kMoneyNumberInput = 0x451;
	// kWishingInput
	public static final int Prop_RedPacketSenderVm_kWishingInput = 0x452;
	// 关闭红包发送对话框
	// kCloseView
	public static final int Prop_RedPacketSenderVm_kCloseView = 0x453;

	/**
	 * kViewModelRedPacketIcon(0x1);kViewModelRedPacketSender(0x2);kViewModelRedPacketGallery(0x3)
	 * kViewModelRedPacketBase(0x4);kViewModelRedPacketReceiver(0x5)
	 */
	@IntDef({kViewModelRedPacketIcon, kViewModelRedPacketSender, kViewModelRedPacketGallery, kViewModelRedPacketBase, kViewModelRedPacketReceiver})
	@Retention(RetentionPolicy.SOURCE)
	public @interface RedPacketViewModelType {}

	/**
	 * kActionClickSendRedPacket(0x3e8);kActionHideTips(0x3e9);kActionHideAllItemTips(0x3ea)
	 */
	@IntDef({RedPacketIcon_kActionClickSendRedPacket, RedPacketIcon_kActionHideTips, RedPacketIcon_kActionHideAllItemTips})
	@Retention(RetentionPolicy.SOURCE)
	public @interface RedPacketIconAction {}

	/**
	 * kRedPacketNewVersionTipsVisible(0x3e8);kIconEnable(0x3e9);kIconInfo(0x3ea);kShowBalloonTips(0x3eb)
	 */
	@IntDef({Prop_RedPacketIconVm_kRedPacketNewVersionTipsVisible, Prop_RedPacketIconVm_kIconEnable, Prop_RedPacketIconVm_kIconInfo, Prop_RedPacketIconVm_kShowBalloonTips})
	@Retention(RetentionPolicy.SOURCE)
	public @interface PropRedPacketIconVmRedPacketIconVm {}

	/**
	 * kStatelessUiData(0x44c);kMoneyInputUi(0x44d);kMoneySummary(0x44e)
	 * kLimitTips(0x44f);kEnableSend(0x450)
	 */
	@IntDef({Prop_RedPacketSenderVm_kStatelessUiData, Prop_RedPacketSenderVm_kMoneyInputUi, Prop_RedPacketSenderVm_kMoneySummary, Prop_RedPacketSenderVm_kLimitTips, Prop_RedPacketSenderVm_kEnableSend, Prop_RedPacketSenderVm_kMoneyNumberInput, Prop_RedPacketSenderVm_kWishingInput, Prop_RedPacketSenderVm_kCloseView})
	@Retention(RetentionPolicy.SOURCE)
	public @interface PropRedPacketSenderVmRedPacketSenderVm {}

}
