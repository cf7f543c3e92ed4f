package com.tencent.wemeet.module.webshare;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.sysarix.kuasheng.host.MeetingCore;
import com.tencent.wemeet.module.webshare.view.ShareDocWebView;
import com.tencent.wemeet.module.webshare.view.WebShareInmeetingView;
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingActivity;
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A shared web document loads in the meeting at the address the core gives; a failed load can be retried. */
@RunWith(RobolectricTestRunner.class)
public class WebShareTest {
    @Test
    public void theSharedDocumentLoadsInTheMeeting() {
        InMeetingActivity activity = InMeetingScreen.open();
        InMeetingScreen.placeExtension("web_share", "extension:web_share.web_share_layout", MeetingCore.viewModel(227));
        WebShareInmeetingView share = InMeetingScreen.find(activity.getWindow().getDecorView(), WebShareInmeetingView.class);
        MeetingCore.Vm vm = InMeetingScreen.viewModel("web_share", 5);

        vm.setProp(315042, "http://127.0.0.1/doc/1");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("http://127.0.0.1/doc/1", shadowOf(InMeetingScreen.find(share, WebView.class)).getLastLoadedUrl());

        vm.setProp(1002683, true); // the core: the document failed to load; the user retries
        shadowOf(Looper.getMainLooper()).idle();
        ShareDocWebView doc = InMeetingScreen.find(share, ShareDocWebView.class);
        assertEquals(View.VISIBLE, doc.getLoadFailedView().getVisibility());
        doc.getReloadingBtn().performClick();
        assertEquals(160535, vm.actions().get(vm.actions().size() - 1).func);
    }
}
