package com.tencent.wemeet.module.account;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sysarix.kuasheng.host.MeetingCore;
import com.tencent.wemeet.module.MeetingSdk;
import com.tencent.wemeet.module.account.activity.businesscard.BusinessCardListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The business cards the core lists show as rows; "edit" on one hands that card to the core. */
@RunWith(RobolectricTestRunner.class)
public class BusinessCardListTest {

    @Test
    public void theCoresCardsShowAsRows() {
        MeetingSdk.start();
        BusinessCardListActivity activity =
                MeetingSdk.open("wemeet://page/profile/business_card_list", BusinessCardListActivity.class);
        MeetingCore.Vm vm = MeetingSdk.viewModel("account", 12);
        Map<String, Object> card = new HashMap<>();
        card.put("id", "card-1");
        card.put("name", "Han Meimei");
        card.put("position", "Engineer");
        card.put("company", "Sysarix");
        card.put("avatar", "");
        card.put("avatar_name", "Han");
        card.put("default_text", "Default");
        card.put("delete_text", "Delete");
        card.put("edit_text", "Edit");
        vm.setProp(929443, false);
        vm.setProp(483065, Collections.singletonList(card));
        MeetingSdk.settle();

        RecyclerView list = activity.findViewById(R.id.businessCardList);
        assertEquals(1, list.getChildCount());
        TextView name = list.getChildAt(0).findViewById(R.id.tvBusinessCardName);
        assertEquals("Han Meimei", name.getText().toString());

        list.getChildAt(0).findViewById(R.id.tvBusinessCardEdit).performClick();
        List<MeetingCore.Call> actions = vm.actions();
        MeetingCore.Call edit = actions.get(actions.size() - 1);
        assertEquals(923718, edit.func);
        assertEquals("card-1", ((Map<?, ?>) edit.params).get("id"));
    }
}
