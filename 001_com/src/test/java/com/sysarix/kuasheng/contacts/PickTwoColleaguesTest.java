package com.sysarix.kuasheng.contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.sysarix.kuasheng.Start;
import com.sysarix.kuasheng.api.ISelectContactsService;
import com.sysarix.kuasheng.api.SelectOption;
import com.sysarix.kuasheng.biz.selectcontacts.ui.main.SelectContactsActivity;
import com.sysarix.kuasheng.func.SignedIn;
import com.sysarix.kuasheng.router.PluginService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * P05 picker: a screen asks ISelectContactsService for colleagues; the picker lists the caller's
 * recent contacts, two are ticked and "完成" hands both back to the caller.
 */
@RunWith(RobolectricTestRunner.class)
public class PickTwoColleaguesTest {

    @Test
    public void pickingTwoColleaguesReturnsBothToTheCaller() throws Exception {
        SignedIn.as("100001");
        FragmentActivity caller = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<String> returned = new ArrayList<>();
        PluginService.getService(ISelectContactsService.class).toSelect(SelectOption.Companion.formNormal(), caller, null,
                (context, data, finish) -> {
                    returned.add(data);
                    finish.invoke(true);
                    return Unit.INSTANCE;
                });
        Ui.settle();
        Activity picker = Start.follow(caller);
        assertEquals(SelectContactsActivity.class, picker.getClass());
        Ui.settle();
        assertTrue(Ui.texts(picker).toString(), Ui.texts(picker).containsAll(List.of("组织架构", "李娜", "王强")));

        Ui.tap(picker, "李娜");
        Ui.tap(picker, "王强");
        Ui.tap(picker, "完成");

        assertEquals(1, returned.size());
        assertTrue(returned.get(0), returned.get(0).contains("100002") && returned.get(0).contains("100003"));
    }
}
