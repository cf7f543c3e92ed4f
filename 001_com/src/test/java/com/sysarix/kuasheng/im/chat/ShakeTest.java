package com.sysarix.kuasheng.im.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.sysarix.kimlib.sdk.models.Message;
import com.sysarix.kuasheng.Start;
import com.sysarix.kuasheng.biz.CoreUi;
import com.sysarix.kuasheng.common.kit.util.ViewClickUtil;
import com.sysarix.kuasheng.host.ShadowKimSDK;
import com.sysarix.kuasheng.im.ImUiKit;
import com.sysarix.kuasheng.im.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.Map;

/**
 * P03 job 6, shaking a colleague from the chat's "+" panel (ShakeExt, ShakeManager): 张伟 shakes
 * 李娜; the chat shows the shake and 李娜's devices receive it (a custom message of type 2 naming
 * him). A second shake within five minutes is not sent.
 */
@RunWith(RobolectricTestRunner.class)
public class ShakeTest {

    @Test
    public void shakeReachesTheColleagueOnceWithinTheInterval() throws Exception {
        Activity home = CoreUi.logIn("100001");
        ImUiKit.INSTANCE.startP2PSession(home, 10002L, 0L, null);
        Activity chat = Start.follow(home);
        CoreUi.settleUntil(() -> chat.findViewById(R.id.extImageView) != null);
        chat.findViewById(R.id.extImageView).performClick();
        ((ViewPager2) chat.findViewById(R.id.ext_btn)).setCurrentItem(1, false); // its second page
        String shake = chat.getString(R.string.shake);
        assertTrue(CoreUi.texts(chat).toString(), CoreUi.settleUntil(() -> CoreUi.texts(chat).contains(shake)));

        View action = CoreUi.find(chat.getWindow().getDecorView(), shake);
        while (!action.hasOnClickListeners()) {
            action = (View) action.getParent();
        }
        action.performClick();

        String shown = chat.getString(R.string.shake_other);
        assertTrue(CoreUi.texts(chat).toString(), CoreUi.settleUntil(() -> CoreUi.texts(chat).contains(shown)));
        List<Message> hers = ShadowKimSDK.historyOf(10002L, 10001L, 0);
        Message received = hers.get(hers.size() - 1);
        assertEquals(10001L, received.getSendId());
        assertEquals(100, received.getMsgType());
        assertTrue(received.getContent(), received.getContent().contains("\"type\":2"));

        ((Map<?, ?>) ReflectionHelpers.getStaticField(ViewClickUtil.class, "lastClickTimeMap")).clear();
        action.performClick();
        CoreUi.settleUntil(() -> false);
        assertEquals(hers.size(), ShadowKimSDK.historyOf(10002L, 10001L, 0).size());
    }
}
