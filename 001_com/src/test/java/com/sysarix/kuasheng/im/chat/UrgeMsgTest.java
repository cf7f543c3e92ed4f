package com.sysarix.kuasheng.im.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.SoundPool;
import android.view.View;
import android.widget.TextView;

import com.lzf.easyfloat.EasyFloat;
import com.sysarix.kimlib.sdk.models.Message;
import com.sysarix.kuasheng.Start;
import com.sysarix.kuasheng.biz.CoreUi;
import com.sysarix.kuasheng.func.imsdk.ImSdkManager;
import com.sysarix.kuasheng.host.ShadowKimSDK;
import com.sysarix.kuasheng.im.R;
import com.sysarix.kuasheng.im.data.UrgeMsgSoundManager;
import com.sysarix.kuasheng.im.ui.chat.P2pMessageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.util.ReflectionHelpers;

/**
 * An urge ("催办") from a colleague (UrgeMsgManager): 李娜 urges 张伟 about her message
 * (a copy labelled 2); on 张伟's phone the urge ring plays and the urge banner floats over home
 * with her name; "立即查看" opens the chat with her.
 */
@RunWith(RobolectricTestRunner.class)
public class UrgeMsgTest {

    @Test
    public void urgeFromAColleagueFloatsABannerThatOpensTheChat() throws Exception {
        ShadowSettings.setCanDrawOverlays(true); // the overlay permission granted
        Activity home = CoreUi.logIn("100001");

        Message urge = ImSdkManager.INSTANCE.createTextMessage(10001L, 0, "报价单请今天确认");
        urge.setServerData("{\"labelType\":2}");
        ShadowKimSDK.sendFrom(10002L, urge);

        assertTrue(CoreUi.settleUntil(() -> EasyFloat.isShow("UrgeMsgManager")));
        View banner = EasyFloat.getFloatView("UrgeMsgManager");
        assertEquals("李娜", ((TextView) banner.findViewById(R.id.urge_notify_title)).getText().toString());
        SoundPool sound = ReflectionHelpers.getField(UrgeMsgSoundManager.sInstance, "mSoundPool");
        assertTrue(shadowOf(sound).wasResourcePlayed(R.raw.cuibanyinxiao)); // the urge ring

        banner.findViewById(R.id.tv_look_now).performClick();
        Activity chat = Start.follow(home);
        assertEquals(P2pMessageActivity.class, chat.getClass());
        assertTrue(CoreUi.texts(chat).toString(), CoreUi.settleUntil(() -> CoreUi.texts(chat).contains("报价单请今天确认")));
        assertTrue(!EasyFloat.isShow("UrgeMsgManager"));
    }
}
