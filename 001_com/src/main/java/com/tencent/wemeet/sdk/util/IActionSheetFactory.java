package com.tencent.wemeet.sdk.util;

import android.content.Context;

import com.tencent.wemeet.sdk.webview.ShareActionSheetItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the rows of the share sheet (CommonUtil.actionSheetFactory): ActionSheetFactoryDefault, or the SDK's
 * ActionSheetFactoryWithoutThirdAuth. A Java interface, since the two implement it with read-only and mutable rows.
 */
public interface IActionSheetFactory {
    List<ShareActionSheetItem>[] createShareActionSheetItems(Context context, boolean isHostOrCoHost, boolean isLive);

    List<ShareActionSheetItem>[] addScheduleActionSheetItems(Context context, boolean qrVisible, boolean mraVisible,
            boolean contactsVisible, boolean calendarVisible, List<ShareActionSheetItem>[] origin);

    ArrayList<ShareActionSheetItem> createCloudRecordShareActionSheetItems(boolean showWeWork, boolean showWeChat,
            boolean showQQ, boolean showWeChatMoments);

    List<ShareActionSheetItem> createQRCodeShareActionSheetItems();

    /** Whether sharing goes to the standalone (private) WeCom edition; set by PrivateWeworkHandler from the core. */
    boolean getSupportPrivateWework();

    void setSupportPrivateWework(boolean supportPrivateWework);
}
