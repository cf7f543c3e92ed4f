package com.sysarix.kuasheng.im.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.sysarix.kimlib.sdk.models.Message;
import com.sysarix.kuasheng.Start;
import com.sysarix.kuasheng.biz.CoreUi;
import com.sysarix.kuasheng.common.kit.util.ViewClickUtil;
import com.sysarix.kuasheng.func.imsdk.ImSdkManager;
import com.sysarix.kuasheng.host.ShadowKimSDK;
import com.sysarix.kuasheng.im.ImUiKit;
import com.sysarix.kuasheng.im.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.Map;

/**
 * Shaking a colleague from the chat's "+" panel (ShakeExt, ShakeManager): 张伟 shakes
 * 李娜; the chat shows the shake and 李娜's devices receive it (a custom message of type 2 naming
 * him); her shake back shows in the open chat as hers.
 */
@RunWith(RobolectricTestRunner.class)
public class ShakeTest {

    @Test
    public void shakeReachesTheColleagueAndHersShowsInTheChat() throws Exception {
        Activity home = CoreUi.logIn("100001");
        ImUiKit.INSTANCE.startP2PSession(home, 10002L, 0L, null);
        Activity chat = Start.follow(home);
        CoreUi.settleUntil(() -> chat.findViewById(R.id.extImageView) != null);
        chat.findViewById(R.id.editText).requestFocus(); // in the input box
        chat.findViewById(R.id.extImageView).performClick(); // "+"
        String shake = chat.getString(R.string.shake);
        assertTrue(CoreUi.texts(chat).toString(), CoreUi.settleUntil(() -> CoreUi.texts(chat).contains(shake)));

        View action = CoreUi.find(chat.getWindow().getDecorView(), shake);
        while (!action.hasOnClickListeners()) {
            action = (View) action.getParent();
        }
        Map<?, ?> lastClicks = ReflectionHelpers.getStaticField(ViewClickUtil.class, "lastClickTimeMap");
        lastClicks.clear(); // the double-tap guard (the clock stands still)
        action.performClick();

        assertTrue(ShadowToast.getTextOfLatestToast(),
                CoreUi.settleUntil(() -> !ShadowKimSDK.historyOf(10002L, 10001L, 0).isEmpty()));
        List<Message> hers = ShadowKimSDK.historyOf(10002L, 10001L, 0);
        Message received = hers.get(hers.size() - 1);
        assertEquals(10001L, received.getSendId());
        assertEquals(100, received.getMsgType());
        assertTrue(received.getContent(), received.getContent().contains("\"type\":2"));
        String shown = chat.getString(R.string.shake_other);
        assertTrue(CoreUi.texts(chat).toString(), CoreUi.settleUntil(() -> CoreUi.texts(chat).contains(shown)));

        // 李娜 shakes back from her phone: the open chat shows it as hers
        Message back = ImSdkManager.INSTANCE.createCustomMessage(10001L, 0, "{\"type\":2,\"data\":{\"uid\":10002}}", "");
        back.setServerData(received.getServerData());
        ShadowKimSDK.sendFrom(10002L, back);
        String fromHer = chat.getString(R.string.shake_from_other);
        assertTrue(CoreUi.texts(chat).toString(), CoreUi.settleUntil(() -> CoreUi.texts(chat).contains(fromHer)));
    }
}
