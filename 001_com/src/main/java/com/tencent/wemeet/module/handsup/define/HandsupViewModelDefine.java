/*
 * Defines the integer ids the hands-up view model works with: a view-model type, property keys,
 * button states and action codes. Each group has a SOURCE-retention IntDef, so lint can check int
 * arguments while nothing is kept at run time.
 */
package com.tencent.wemeet.module.handsup.define;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class HandsupViewModelDefine {
    /**
     * kViewModelBegin is only a base and is left out of HandsupViewModelType; the raise-hand
     * button type derives from it as 1 + 1 = 2.
     */
    public static final int kViewModelBegin = 1;
    // 举手按钮
    public static final int kViewModelRaiseHandBtn = kViewModelBegin + 1;


    @IntDef({
            kViewModelRaiseHandBtn,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface HandsupViewModelType {
    }

    // view model property
    public static final int Prop_HandsupVm_kBtnState =  1000;
    public static final int Prop_HandsupVm_kBtnMainText = 1001;
    public static final int Prop_HandsupVm_kBtnHoverTextNotAllowRaiseHand = 1002;
    public static final int Prop_HandsupVm_kBtnClickable = 1003;
    public static final int Prop_HandsupVm_kIconEnable= 1004;
    public static final int Prop_HandsupVm_kShowBalloonTips = 1005;
    public static final int Prop_HandsupVm_kShowGuidePopover = 1006;


    /**
     * Covers all seven property keys, 1000 through 1006, so lint flags any other int passed where
     * PropHandsupVmRaiseHandBtn is applied.
     */
    @IntDef({
            Prop_HandsupVm_kBtnState,
            Prop_HandsupVm_kBtnMainText,
            Prop_HandsupVm_kBtnHoverTextNotAllowRaiseHand,
            Prop_HandsupVm_kBtnClickable,
            Prop_HandsupVm_kIconEnable,
            Prop_HandsupVm_kShowBalloonTips,
            Prop_HandsupVm_kShowGuidePopover
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface PropHandsupVmRaiseHandBtn {
    }
    /**
     * The button states are 0 and 1, and 1 also equals kViewModelBegin, so only the
     * RaiseHandBtnstate annotation tells these values apart at a call site.
     */
    public static final int RaiseHandBtn_kHandsDown = 0;
    public static final int RaiseHandBtn_kRasingHand = 1;

    @IntDef({
            RaiseHandBtn_kHandsDown,
            RaiseHandBtn_kRasingHand
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface RaiseHandBtnstate {
    }
    // action
    public static final int RaiseHandBtn_kActionHandleRaiseHand = 1100;
    public static final int RaiseHandBtn_kActionHandleHoverHand = 1101;
    public static final int RaiseHandBtn_kActionHandleHideTips = 1102;
    public static final int RaiseHandBtn_kActionHandleClickGuidePopover = 1103;
    /**
     * Action codes run 1100 to 1103, clear of the 1000 to 1006 property keys, so no action shares
     * an id with a property in this class.
     */
    @IntDef({
            RaiseHandBtn_kActionHandleRaiseHand,
            RaiseHandBtn_kActionHandleHoverHand,
            RaiseHandBtn_kActionHandleHideTips,
            RaiseHandBtn_kActionHandleClickGuidePopover
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface RaiseHandBtnAction {
    }
}
