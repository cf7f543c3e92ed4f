package com.tencent.wemeet.module.companycontacts;

import static org.junit.Assert.assertEquals;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sysarix.kuasheng.host.MeetingCore;
import com.tencent.wemeet.module.MeetingSdk;
import com.tencent.wemeet.module.companycontacts.activity.ContactsInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A colleague's card in the company address book; a copyable detail goes to the clipboard. */
@RunWith(RobolectricTestRunner.class)
public class ContactInfoTest {

    @Test
    public void theColleaguesMailIsCopied() {
        MeetingSdk.start();
        ContactsInfoActivity activity = MeetingSdk.open("wemeet://page/company_contact_info", ContactsInfoActivity.class);
        MeetingCore.Vm vm = MeetingSdk.viewModel("company_contacts", 12);

        Map<String, Object> header = new HashMap<>();
        header.put("ContactInfoHeaderViewFields_kStringNickname", "张三");
        header.put("ContactInfoHeaderViewFields_kStringJobTitle", "工程师");
        vm.setProp(200951, header);
        Map<String, Object> mail = new HashMap<>();
        mail.put("ContactInfoDetailInfoFields_kIntegerInfoInfoType", 1);
        mail.put("ContactInfoDetailInfoFields_kStringInfoTitle", "邮箱");
        mail.put("ContactInfoDetailInfoFields_kStringInfoDataText", "zhangsan@example.com");
        vm.setProp(795421, Arrays.asList(mail));
        MeetingSdk.settle();

        assertEquals("张三", ((TextView) activity.findViewById(R.id.tvName)).getText().toString());
        RecyclerView details = activity.findViewById(R.id.rvMoreInfoListView);
        details.getChildAt(0).performClick();
        MeetingSdk.settle();

        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("zhangsan@example.com", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        List<MeetingCore.Call> actions = vm.actions();
        assertEquals(561205, actions.get(actions.size() - 1).func);
    }
}
