package com.sysarix.kuansheng.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.sysarix.kuansheng.biz_profile.R;
import com.sysarix.kuansheng.profile.ui.ProfileCardActivity;
import com.sysarix.kuansheng.profile.widget.ProfileCardTopActionBar;
import com.sysarix.kuasheng.Start;
import com.sysarix.kuasheng.biz.CoreUi;
import com.sysarix.kuasheng.host.Gateway;
import com.sysarix.kuasheng.router.navigation.RouterManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * P09 job 1: signed in, a colleague's profile card opens from the route the app uses and shows the
 * gateway's name, department path and position of that employee. Job 3: the card's special-attention
 * icon adds the colleague to the caller's list the gateway keeps.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileCardTest {

    @Test
    public void colleagueCardShowsNameDepartmentAndDuty() throws Exception {
        Activity card = openCardOf(10002L);
        assertTrue(CoreUi.texts(card).toString(),
                CoreUi.texts(card).containsAll(java.util.List.of("李娜", "跨声科技/人力资源中心/招聘部", "招聘专员 ｜ 100002")));
    }

    @Test
    public void specialAttentionIconAddsTheColleague() throws Exception {
        Activity card = openCardOf(10003L);
        ProfileCardTopActionBar topBar = card.findViewById(R.id.topBar);
        topBar.getIv1RightIcon().performClick();
        Gateway gateway = Gateway.shared();
        CoreUi.settleUntil(() -> !gateway.filter("specialFollowers", "owner", "100001").isEmpty());
        assertEquals("100003", gateway.filter("specialFollowers", "owner", "100001").get(0).get("employeeNumber").getAsString());
    }

    private static Activity openCardOf(long imUserId) throws Exception {
        CoreUi.logIn("100001");
        RouterManager.INSTANCE.jumpProfileCardActivity(RuntimeEnvironment.getApplication(), imUserId);
        Activity card = Start.follow(null);
        assertEquals(ProfileCardActivity.class, card.getClass());
        CoreUi.settleUntil(() -> CoreUi.texts(card).stream().anyMatch(t -> t.startsWith("跨声科技/")));
        return card;
    }
}
