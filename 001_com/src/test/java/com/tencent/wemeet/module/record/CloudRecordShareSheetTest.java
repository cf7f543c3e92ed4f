package com.tencent.wemeet.module.record;

import static com.tencent.wemeet.module.MeetingSdk.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.sysarix.kuasheng.biz.CoreUi;
import com.sysarix.kuasheng.host.MeetingCore;
import com.tencent.wemeet.module.MeetingSdk;
import com.tencent.wemeet.module.record.activity.cloudrecord.CloudRecordShareSheetActivity;
import com.tencent.wemeet.sdk.base.widget.actionsheet.ElasticHorScrView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.Map;

/** The cloud recording's share sheet the core opens from the record history; its copy-link item asks the core and copies the link it answers. */
@RunWith(RobolectricTestRunner.class)
public class CloudRecordShareSheetTest {
    @Test
    public void theCopyItemAsksTheCoreAndCopiesItsLink() {
        MeetingSdk.start();
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("id", "rec-20261214");
        record.put("tools", 1); // the copy tool
        CloudRecordShareSheetActivity page =
                MeetingSdk.open("wemeet://page/cloud_record_share_sheet", record, CloudRecordShareSheetActivity.class);
        MeetingCore.Vm sheetVm = MeetingSdk.viewModel("record", 3);
        assertEquals("rec-20261214", ((Map<?, ?>) ((Map<?, ?>) find(sheetVm, 430222).params).get("cloud_record_item")).get("id"));

        Map<String, Object> summary = new LinkedHashMap<>(); // the core: what the sheet says about the recording
        summary.put("CloudRecordShareSettingSummaryInfoFields_kStringTitle", "分享设置");
        summary.put("CloudRecordShareSettingSummaryInfoFields_kStringContent", "企业内成员可查看");
        summary.put("CloudRecordShareSettingSummaryInfoFields_kBooleanHasShare", true);
        summary.put("CloudRecordShareSettingSummaryInfoFields_kStringShareSheetTitle", "分享录制");
        sheetVm.setProp(768744, summary);
        MeetingSdk.settle();
        View copy = CoreUi.find(page.getWindow().getDecorView(), "复制直播信息");
        assertNotNull(copy);
        View item = copy;
        while (!(item.getParent() instanceof AdapterView)) {
            item = (View) item.getParent();
        }
        AdapterView<?> row = (AdapterView<?>) item.getParent();
        row.performItemClick(item, row.indexOfChild(item), 0);
        MeetingCore.Vm sharingVm = MeetingSdk.viewModel("record", 13);
        assertEquals(2L, ((Number) ((Map<?, ?>) find(sharingVm, 1).params).get("type")).longValue());

        Map<String, Object> data = new LinkedHashMap<>(); // the core: the link to copy
        data.put("message", "https://meeting.example/rec/rec-20261214");
        Map<String, Object> state = new LinkedHashMap<>();
        state.put("state", 1);
        state.put("data", data);
        sharingVm.setProp(android.R.attr.theme, state);
        MeetingSdk.settle();
        ClipboardManager clipboard = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://meeting.example/rec/rec-20261214", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(page.isFinishing());
    }

    @Test
    public void draggingAShareRowMovesItWithTheFinger() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View sheet = View.inflate(activity, com.tencent.wemeet.module.base.R.layout.wm_share_action_sheet, null);
        ElasticHorScrView row = sheet.findViewById(com.tencent.wemeet.module.base.R.id.scrollView1);
        row.findViewById(com.tencent.wemeet.module.base.R.id.gridRowView1).setLayoutParams(new LinearLayout.LayoutParams(2000, 100));
        row.setMove(true);
        row.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        row.layout(0, 0, 500, 100);
        row.scrollTo(500, 0); // between the two edges
        row.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 400, 50, 0));
        row.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 300, 50, 0)); // the drag starts
        int before = row.getScrollX();
        row.onTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, 250, 50, 0));
        assertEquals(before + 50, row.getScrollX());
    }
}
