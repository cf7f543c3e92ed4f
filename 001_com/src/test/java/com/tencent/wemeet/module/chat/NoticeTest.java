package com.tencent.wemeet.module.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.sysarix.kuasheng.host.MeetingCore;
import com.tencent.wemeet.module.chat.activity.NoticeActivity;
import com.tencent.wemeet.module.chat.databinding.WmNoticeMainViewBinding;
import com.tencent.wemeet.module.chat.view.NoticeMainView;
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The meeting notice (wemeet://page/meeting_notice): the core's notice is read; an edited one reaches the core. */
@RunWith(RobolectricTestRunner.class)
public class NoticeTest {
    @Test
    public void theNoticeIsReadAndAnEditedOneIsPosted() {
        InMeetingScreen.open();
        NoticeActivity notice = InMeetingScreen.openPage("chat", "wemeet://page/meeting_notice", NoticeActivity.class);
        MeetingCore.Vm vm = InMeetingScreen.viewModel("chat", 19);
        Map<String, Object> ui = new LinkedHashMap<>();
        ui.put("MeetingNoticeUiDataFields_kStringTitleStr", "会议公告");
        ui.put("MeetingNoticeUiDataFields_kStringCancelStr", "取消");
        ui.put("MeetingNoticeUiDataFields_kStringEditStr", "编辑");
        ui.put("MeetingNoticeUiDataFields_kStringSendStr", "发布");
        ui.put("MeetingNoticeUiDataFields_kStringPlaceholderStr", "请输入公告内容");
        ui.put("MeetingNoticeUiDataFields_kStringSetTopDisplayStr", "置顶显示");
        vm.setProp(219612, ui);
        vm.setProp(415870, info(false, "今天讨论第四季度的排班"));
        shadowOf(Looper.getMainLooper()).idle();

        WmNoticeMainViewBinding screen = InMeetingScreen.find(notice.getWindow().getDecorView(), NoticeMainView.class).getBinding();
        assertEquals("会议公告", screen.tvTitle.getText().toString());
        assertEquals("今天讨论第四季度的排班", screen.noticeDetailContent.getText().toString());
        assertEquals("韩梅梅", screen.noticeDetailNameTv.getText().toString());

        screen.editBtn.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(vm.actions().stream().anyMatch(c -> c.func == 766712));
        vm.setProp(415870, info(true, "今天讨论第四季度的排班")); // the core: edit it
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, screen.pushBtn.getVisibility());
        screen.noticeEditEt.setText("今天讨论第四季度的排班，请各组长准备数据");
        screen.pushBtn.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MeetingCore.Call posted = null;
        for (MeetingCore.Call c : vm.actions()) {
            if (c.func == 312581) {
                posted = c;
            }
        }
        assertEquals("今天讨论第四季度的排班，请各组长准备数据", posted.params);
    }

    private static Map<String, Object> info(boolean edit, String text) {
        Map<String, Object> content = new LinkedHashMap<>();
        content.put("MeetingNoticeMeetingNoticeInfoFields_kStringNoticeContentContent", text);
        content.put("MeetingNoticeMeetingNoticeInfoFields_kIntegerNoticeContentType", 1);
        List<Object> contents = new ArrayList<>();
        contents.add(content);
        Map<String, Object> sender = new LinkedHashMap<>();
        sender.put("nick_name", "韩梅梅");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("MeetingNoticeMeetingNoticeInfoFields_kBooleanIsEdit", edit);
        m.put("MeetingNoticeMeetingNoticeInfoFields_kBooleanCanEdit", true);
        m.put("MeetingNoticeMeetingNoticeInfoFields_kBooleanHaveNoticeContent", true);
        m.put("MeetingNoticeMeetingNoticeInfoFields_kIntegerMaxLength", 500);
        m.put("MeetingNoticeMeetingNoticeInfoFields_kArrayNoticeContent", contents);
        m.put("MeetingNoticeMeetingNoticeInfoFields_kStringSendTimeStr", "10:30");
        m.put("sender", sender);
        return m;
    }
}
