/*
 * Numbers six caption view model kinds from 0 to 5 and gathers them in CaptionViewModelType, a
 * source-only IntDef, so lint can flag a plain int outside this set wherever the annotation is
 * used.
 */
package com.tencent.wemeet.module.caption.define;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class CaptionViewModelDefine {
    /**
     * A new kind needs both a constant below and an entry in this list, or lint will reject it.
     */
    @IntDef(value = {
            kViewModelCaptionControlIcon,
            kViewModelCaptionWholeIcon,
            kViewModelCaptionMenu,
            kViewModelCaptionMeetingText,
            kViewModelCaptionMeetingSetting,
            kViewModelCaptionAppTabForSidebar
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface CaptionViewModelType {
    }

    public final static int kViewModelCaptionControlIcon = 0;
    public final static int kViewModelCaptionWholeIcon = 1;
    public final static int kViewModelCaptionMenu = 2;
    public final static int kViewModelCaptionMeetingText = 3;
    public final static int kViewModelCaptionMeetingSetting = 4;
    public final static int kViewModelCaptionAppTabForSidebar = 5;
}
