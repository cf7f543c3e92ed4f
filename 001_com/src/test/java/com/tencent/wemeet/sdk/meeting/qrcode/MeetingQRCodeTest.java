package com.tencent.wemeet.sdk.meeting.qrcode;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.sysarix.kuasheng.host.MeetingCore;
import com.tencent.wemeet.module.MeetingSdk;
import com.tencent.wemeet.sdk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** The meeting's QR code page asks the core for the meeting by its code and shows what it answers. */
@RunWith(RobolectricTestRunner.class)
public class MeetingQRCodeTest {

    @Test
    public void thePageAsksForTheMeetingAndShowsIt() {
        MeetingSdk.start();
        MeetingQRCodeActivity page = MeetingSdk.open("wemeet://page/inmeeting/share_qrcode",
                Collections.singletonMap("meeting_code", "512340678"), MeetingQRCodeActivity.class);
        MeetingCore.Vm vm = MeetingCore.viewModel(173);
        MeetingCore.Call asked = vm.actions().get(vm.actions().size() - 1);
        assertEquals(936192, asked.func);
        assertEquals(Collections.singletonMap("MeetingQrcodeShareQueryByCodeFields_kStringMeetingCode", "512340678"),
                asked.params);

        Map<String, Object> data = new LinkedHashMap<>();
        data.put("MeetingQrcodeShareStateDataUpdateFields_kStringSubject", "移动端周会");
        data.put("MeetingQrcodeShareStateDataUpdateFields_kStringFormattedMeetingCode", "512 340 678");
        data.put("MeetingQrcodeShareStateDataUpdateFields_kStringMeetingUrl", "https://meeting.example/j/512340678");
        Map<String, Object> state = new LinkedHashMap<>();
        state.put("state", 438317);
        state.put("data", data);
        vm.setProp(android.R.attr.theme, state);
        MeetingSdk.settle();

        assertEquals("移动端周会", ((TextView) page.findViewById(R.id.qrCodeSubject)).getText().toString());
        assertEquals("512 340 678", ((TextView) page.findViewById(R.id.qrCodeMeetCode)).getText().toString());

        // the header's share button opens the share sheet once the code is made
        page.findViewById(R.id.headerView).findViewById(R.id.tvRight).performClick();
        assertEquals(644815, MeetingSdk.last(vm).func);
    }
}
