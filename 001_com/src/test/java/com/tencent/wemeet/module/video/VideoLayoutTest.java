package com.tencent.wemeet.module.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.sysarix.kuasheng.biz.CoreUi;
import com.sysarix.kuasheng.host.MeetingCore;
import com.tencent.wemeet.module.video.view.InMeetingVideoContainer;
import com.tencent.wemeet.module.video.view.LockButton;
import com.tencent.wemeet.module.video.view.VideoTileItemView;
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingActivity;
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingScreen;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Video layouts: the meeting's video area shows the members' tiles; its rotate-lock button reaches the core. */
@RunWith(RobolectricTestRunner.class)
public class VideoLayoutTest {
    private static final int STATE = android.R.attr.theme; // a view model's state, as StatefulViewModel binds it

    @Test
    public void theVideoAreaShowsTheMembersAndItsRotateLockReachesTheCore() throws InterruptedException {
        InMeetingActivity activity = InMeetingScreen.open();
        InMeetingScreen.placeExtension("video", "extension:video.video_layout", MeetingCore.viewModel(227));
        InMeetingVideoContainer videos = InMeetingScreen.find(activity.getWindow().getDecorView(), InMeetingVideoContainer.class);
        MeetingCore.Vm meeting = InMeetingScreen.viewModel("app", 16);
        meeting.setProp(STATE, Collections.singletonMap("state", 8)); // the core: the meeting's media joined
        meeting.setProp(905158, 2); // the video layout
        MeetingCore.Vm list = InMeetingScreen.viewModel("video", 13);

        Map<String, Object> member = new LinkedHashMap<>();
        member.put("user_id", "u1");
        member.put("nickname", "张三");
        list.setProp(370014, 2); // the second page holds the tiles
        list.setProp(370000, Collections.singletonList(member));
        assertTrue(CoreUi.settleUntil(() -> InMeetingScreen.find(videos, VideoTileItemView.class) != null));
        VideoTileItemView tile = InMeetingScreen.find(videos, VideoTileItemView.class);
        MeetingCore.Vm cell = InMeetingScreen.viewModel("video", 5); // the tile hands the core its member
        assertEquals("u1", ((Map<?, ?>) cell.actions().get(cell.actions().size() - 1).params).get("user_id"));
        cell.setProp(370100, member); // the core: the member to show
        assertEquals("张三", ((TextView) tile.findViewById(R.id.inMeetingNickname)).getText().toString());

        MeetingCore.Vm rotate = InMeetingScreen.viewModel("video", 16);
        Map<String, Object> lockInfo = new LinkedHashMap<>();
        lockInfo.put("visible", true);
        lockInfo.put("locked", false);
        rotate.setProp(370011, lockInfo); // the core: the rotation lock is offered
        LockButton lock = InMeetingScreen.find(activity.getWindow().getDecorView(), LockButton.class);
        assertTrue(lock.isShown());
        lock.performClick();
        assertEquals(10, rotate.actions().get(rotate.actions().size() - 1).func);
    }
}
